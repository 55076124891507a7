package jp.co.ralvafen.who;

import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.csv.process.ProcessDataTask;

/**
 * A per-record task for the patient summary. All settings are supplied through setters, which must
 * be called before records are processed.
 */
public interface WHOPatientSummaryTask extends ProcessDataTask<SampleVO> {

  /**
   * 各VOの要素に対した処理を実装するタスクのメソッド
   */
  @Override
  public void taskRun(SampleVO bean);

  /**
   * 出力ファイルの接頭語のセッターメソッド
   *
   * @param prefix 出力ファイルの接頭語
   */
  public void setPrefix(String prefix);

  /**
   * リストを全て出力するかのセッターメソッド
   *
   * @param isListingAll 全て出力するかのフラグ
   */
  public void setListAll(boolean isListingAll);

  /**
   * 菌のルールのセッターメソッド
   *
   * @param bacteriaRule 菌のルール
   */
  public void setBacteriaRule(int bacteriaRule);


  /**
   * 後処理のセッターメソッド
   *
   * @param postProcess 後処理
   */
  public void setPostProcess(int postProcess);

  /**
   * onehealthのフラグをセットします
   *
   * @param onehealthMode onehealthのフラグ
   */
  public void setOnehealthMode(boolean onehealthMode);

  /**
   * 月単位の集計にするかのセッターメソッド
   *
   * @param isMonth true 月単位 false 年単位
   */
  public void setIsMonth(boolean isMonth);

  /**
   * 分離菌記録回数をもつかのセッターメソッド
   *
   * @param hasIsolateCount 出力するかのフラグ
   */
  public void setHasIsolateCount(boolean hasIsolateCount);

  /**
   * 外来、入院かのセッターメソッド
   *
   * @param origin 外来、入院
   */
  public void setOrigin(String origin);

  /**
   * 検体種別による重複チェックを行うかのセッターメソッド
   *
   * @param doDuplicateCheckBySampleType 重複チェックを行うかのフラグ
   */
  public void setDoDuplicateCheckBySampleType(boolean doDuplicateCheckBySampleType);

  /**
   * 国コードのセッターメソッド
   *
   * @param code 国コード
   */
  public void setCountryCode(String code);

  /**
   * 感染起源の種別のセッターメソッド
   * 
   * @param infectionOrigin 感染起源の種別
   */
  public void setInfectionOrigin(String infectionOrigin);

}
