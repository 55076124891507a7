/*
 * Tallies isolates for twelve resistance categories in int counters that start at zero, following
 * the same flow as MainFungusVO. The countup methods add one, add merges another instance field by
 * field, and get maps a label to one counter. get returns that count and its share of a given
 * total as two strings. Only the set of labels get accepts differs, and most of them are written
 * as Unicode escapes.
 */
package jp.co.ralvafen.janis.object;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ResistFungusVO {
  /**
   * The same four-decimal zero text that divide produces at ROUND_SCALE, so both branches of get
   * print the same width.
   */
  private static final String RATE_ZERO = "0.0000";
  private static final int ROUND_SCALE = 4;

  // MRSA
  private int mrsa = 0;
  // MSSA
  private int mssa = 0;
  // VRSA
  private int vrsa = 0;
  // VRE
  private int vre = 0;
  // PRSP
  private int prsp = 0;
  // MDRP
  private int mdrp = 0;
  // MDRA
  private int mdra = 0;
  // CRE
  private int cre = 0;
  // CRPA
  private int crpa = 0;
  // CRKP
  private int crkp = 0;
  // CREC
  private int crec = 0;
  // FREC
  private int frec = 0;

  /**
   * 加算処理。
   *
   * @param addData 加算対象
   */
  public void add(ResistFungusVO addData) {
    // Sums each of the twelve counters from addData into this instance without changing addData. A
    // null argument throws NullPointerException, and adding this instance to itself doubles every
    // counter.
    this.mrsa += addData.getMrsa();
    this.mssa += addData.getMssa();
    this.vrsa += addData.getVrsa();
    this.vre += addData.getVre();
    this.prsp += addData.getPrsp();
    this.mdrp += addData.getMdrp();
    this.mdra += addData.getMdra();
    this.cre += addData.getCre();
    this.crpa += addData.getCrpa();
    this.crkp += addData.getCrkp();
    this.crec += addData.getCrec();
    this.frec += addData.getFrec();
  }

  /**
   * MRSAのカウントアップを行う。
   */
  public void countupMRSA() {
    // Each countup method raises one counter by one, with no upper bound check.
    this.mrsa += 1;
  }

  /**
   * MSSAのカウントアップを行う。
   */
  public void countupMSSA() {
    this.mssa += 1;
  }

  /**
   * VRSAのカウントアップを行う。
   */
  public void countupVRSA() {
    this.vrsa += 1;
  }

  /**
   * VREのカウントアップを行う。
   */
  public void countupVRE() {
    this.vre += 1;
  }

  /**
   * PRSPのカウントアップを行う。
   */
  public void countupPRSP() {
    this.prsp += 1;
  }

  /**
   * MDRPのカウントアップを行う。
   */
  public void countupMDRP() {
    this.mdrp += 1;
  }

  /**
   * MDRAのカウントアップを行う。
   */
  public void countupMDRA() {
    this.mdra += 1;
  }

  /**
   * CREのカウントアップを行う。
   */
  public void countupCRE() {
    this.cre += 1;
  }

  /**
   * CRPAのカウントアップを行う。
   */
  public void countupCRPA() {
    this.crpa += 1;
  }

  /**
   * CRKPのカウントアップを行う。
   */
  public void countupCRKP() {
    this.crkp += 1;
  }

  /**
   * CRECのカウントアップを行う。
   */
  public void countupCREC() {
    this.crec += 1;
  }

  /**
   * FRECのカウントアップを行う。
   */
  public void countupFREC() {
    this.frec += 1;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getMrsa() {
    return mrsa;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getMssa() {
    return mssa;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getVrsa() {
    return vrsa;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getVre() {
    return vre;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getPrsp() {
    return prsp;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getMdrp() {
    return mdrp;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getMdra() {
    return mdra;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getCre() {
    return cre;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getCrpa() {
    return crpa;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getCrkp() {
    return crkp;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getCrec() {
    return crec;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getFrec() {
    return frec;
  }

  /**
   * 菌の割合を取得する。<br>
   * 返却値について<br>
   * 0:件数<br>
   * 1:割合
   *
   * @param name 菌名
   * @param countAll 件数
   * @return 菌の割合
   */
  public List<String> get(String name, int countAll) {
    // 件数
    int targetCount = 0;
    // Labels are matched exactly, character for character once Java resolves the escapes, so a
    // caller must pass the identical string; a null name throws NullPointerException.
    switch (name) {
      case "\u30e1\u30c1\u30b7\u30ea\u30f3\u8010\u6027\u9ec4\u8272\u30d6\u30c9\u30a6\u7403\u83cc(MRSA)":
        targetCount = getMrsa();
        break;
      // This label is written in plain ASCII, unlike the escaped labels around it, but it is
      // matched the same way.
      case "Methicillin-susceptible Staphylococcus aureus(MSSA)":
        targetCount = getMssa();
        break;
      case "\u30d0\u30f3\u30b3\u30de\u30a4\u30b7\u30f3\u8010\u6027\u9ec4\u8272\u30d6\u30c9\u30a6\u7403\u83cc(VRSA)":
        targetCount = getVrsa();
        break;
      case "\u30d0\u30f3\u30b3\u30de\u30a4\u30b7\u30f3\u8010\u6027\u8178\u7403\u83cc(VRE)":
        targetCount = getVre();
        break;
      case "\u30da\u30cb\u30b7\u30ea\u30f3\u8010\u6027\u80ba\u708e\u7403\u83cc(PRSP)":
        targetCount = getPrsp();
        break;
      case "\u591a\u5264\u8010\u6027\u7dd1\u81bf\u83cc(MDRP)":
        targetCount = getMdrp();
        break;
      case "\u591a\u5264\u8010\u6027\u30a2\u30b7\u30cd\u30c8\u30d0\u30af\u30bf\u30fc\u5c5e(MDRA)":
        targetCount = getMdra();
        break;
      case "\u30ab\u30eb\u30d0\u30da\u30cd\u30e0\u8010\u6027\u8178\u5185\u7d30\u83cc\u79d1\u7d30\u83cc(CRE)":
        targetCount = getCre();
        break;
      // This label and the three after it carry no parenthesised abbreviation, so a caller passing
      // a form with one falls through to default.
      case "\u30ab\u30eb\u30d0\u30da\u30cd\u30e0\u8010\u6027\u7dd1\u81bf\u83cc":
        targetCount = getCrpa();
        break;
      case "\u7b2c\u4e09\u4e16\u4ee3\u30bb\u30d5\u30a1\u30ed\u30b9\u30dd\u30ea\u30f3\u8010\u6027\u80ba\u708e\u687f\u83cc":
        targetCount = getCrkp();
        break;
      case "\u7b2c\u4e09\u4e16\u4ee3\u30bb\u30d5\u30a1\u30ed\u30b9\u30dd\u30ea\u30f3\u8010\u6027\u5927\u8178\u83cc":
        targetCount = getCrec();
        break;
      case "\u30d5\u30eb\u30aa\u30ed\u30ad\u30ce\u30ed\u30f3\u8010\u6027\u5927\u8178\u83cc":
        targetCount = getFrec();
        break;
      // An unknown label leaves the count at 0, giving "0" and, for a nonzero total, "0.0000".
      default:
        break;
    }

    // 返却値
    List<String> ret = new ArrayList<String>();
    // The first entry is the count, and one ratio entry follows on either branch, so the list
    // holds two strings.
    ret.add(String.valueOf(targetCount));

    // 件数が0件の場合は処理しない
    if (countAll == 0) {
      // Skips the division, which would throw ArithmeticException on a zero total.
      ret.add(RATE_ZERO);
    } else {
      BigDecimal divisor = new BigDecimal(countAll);
      // Half-up to four places: 3 of 40 gives 0.0750, 1 of 6 gives 0.1667 and 5 of 5 gives 1.0000.
      ret.add(new BigDecimal(targetCount).divide(divisor, ROUND_SCALE, BigDecimal.ROUND_HALF_UP).toString());
    }
    return ret;
  }

}
