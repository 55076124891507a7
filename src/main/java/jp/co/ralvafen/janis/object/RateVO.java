/*
 * Holds a matched/total tally for one hospital code, bacteria name and type: countup adds one
 * record at a time, add merges another tally, and getRate divides the two counts.
 */
package jp.co.ralvafen.janis.object;

import java.math.BigDecimal;

/**
 * 非重複保菌率/発症率算出VO
 *
 */
public class RateVO {
  /** 医療機関コード */
  private String hospitalCd;
  /** 提出月 */
  private String submitMonth;
  /** 菌分類 */
  private String bacteriaName;
  /** タイプ */
  private String type;
  /** 分子 */
  private int numerator = 0;
  /** 分母 */
  private int denominator = 0;

  /**
   * コンストラクタ。
   *
   * @param hospitalCd 医療機関コード
   * @param bacteriaName 菌名
   * @param type タイプ
   */
  public RateVO(String hospitalCd, String bacteriaName, String type) {
    this.hospitalCd = hospitalCd;
    this.bacteriaName = bacteriaName;
    this.type = type;
  }

  /**
   * 集計情報の加算処理を行う。
   *
   * @param addData 加算対象
   */
  public void add(RateVO addData) {
    // Only the two counts are merged; the hospital code, name, type and submit month of addData
    // are ignored.
    numerator += addData.getNumerator();
    denominator += addData.getDenominator();
  }

  /**
   * 個数を加算する。
   *
   * @param isMatch マッチ判定
   */
  public void countup(boolean isMatch) {
    if (isMatch) {
      this.numerator += 1;
    }
    // The denominator grows on every call and the numerator only on a match, so a tally built
    // solely by countup keeps its numerator at most its denominator.
    this.denominator += 1;
  }

  /** 分子の取得 */
  public int getNumerator() {
    return numerator;
  }

  /** 分母の取得 */
  public int getDenominator() {
    return denominator;
  }

  /** 医療機関コードの取得 */
  public String getHospitalCd() {
    return this.hospitalCd;
  }

  /** 菌名の取得 */
  public String getFungusName() {
    return this.bacteriaName;
  }

  /**
   * 割合を取得する。
   *
   * @return 割合（分母が0の場合は0）
   */
  public BigDecimal getRate() {
    // 分母
    if (this.denominator == 0) {
      return BigDecimal.ZERO;
    } else {
      // Rounded half-up to three places, for example 1 of 3 gives 0.333 and 2 of 3 gives 0.667; an
      // empty tally takes the branch above and returns 0 rather than dividing by zero.
      return new BigDecimal(this.numerator).divide(new BigDecimal(this.denominator),
          3, BigDecimal.ROUND_HALF_UP);
    }
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /** 提出月の取得 */
  public String getSubmitMonth() {
    return submitMonth;
  }

  /** 提出月の設定 */
  public void setSubmitMonth(String submitMonth) {
    this.submitMonth = submitMonth;
  }

}
