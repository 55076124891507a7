/*
 * Groups RateVO tallies per resistance type for one hospital; the hospital-code constructor seeds
 * entries for MDRP and MDRA. Entries sit in a TreeMap under keys built by getKey, such as
 * "100:MDRP" and "110:MDRA", so getValues iterates them in order-code order. countup routes one
 * record to its type, and add merges another instance type by type.
 */
package jp.co.ralvafen.janis.object;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ResistBacteriaRateVO {
  private Map<String, RateVO> values = new TreeMap<>();
  private String hospitalCd;
  /** プロパティのkey取得用（タイプと菌名のソート用） */
  private static final Map<String, String> TYPE_ORDER_MAP = new HashMap<String, String>();
  /** プロパティのkey取得用（タイプと菌名のマッピング用） */
  private static final Map<String, String> TYPE_BACTERIA_MAP;
  static {
    TYPE_ORDER_MAP.put("MDRP", "100");
    TYPE_ORDER_MAP.put("MDRA", "110");

    TYPE_BACTERIA_MAP = new HashMap<String, String>();
    TYPE_BACTERIA_MAP.put("MDRP", "P. aeruginosa");
    TYPE_BACTERIA_MAP.put("MDRA", "Acinetobacter spp.");
  }

  /**
   * Leaves values empty, so countup ignores every call, and add throws NullPointerException when
   * it reaches the missing entry.
   */
  public ResistBacteriaRateVO() {

  }

  /**
   * コンストラクタ。
   *
   * @param hospitalCd 医療機関コード
   */
  public ResistBacteriaRateVO(String hospitalCd) {
    this.hospitalCd = hospitalCd;

    // HashMap key order is unspecified, but the TreeMap sorts the entries by key regardless of
    // insertion order.
    for (String typeName : TYPE_ORDER_MAP.keySet()) {
      String key = getKey(typeName);
      String bacteriaName = TYPE_BACTERIA_MAP.get(typeName);
      RateVO rate = new RateVO(this.hospitalCd, bacteriaName, typeName);
      this.values.put(key, rate);
    }
  }

  /**
   * 個数を加算する。
   *
   * @param bacteriaName
   * @param isMatch
   */
  public void countup(String bacteriaName, boolean isMatch) {
    // The argument is looked up in TYPE_ORDER_MAP, so it must be a type code such as "MDRP"; any
    // other string builds a key no entry has, and the call does nothing.
    String key = getKey(bacteriaName);
    RateVO rate = this.values.get(key);
    // 対象に分類されない場合nullが返却される
    if (rate == null) {
      return;
    }

    // インクリメント
    rate.countup(isMatch);
    values.put(key, rate);
  }

  /**
   * 加算処理を行う
   *
   * @param addData
   */
  public void add(ResistBacteriaRateVO addData) {
    for (String bacteriaName : TYPE_ORDER_MAP.keySet()) {
      // 菌名称のキー取得
      String bacteriaNameKey = getKey(bacteriaName);

      RateVO myRate = getValue(bacteriaNameKey);
      // Both instances must have been built with the hospital-code constructor; a missing entry on
      // either side ends in NullPointerException.
      RateVO addRate = addData.getValue(bacteriaNameKey);
      myRate.add(addRate);
      this.values.put(bacteriaNameKey, myRate);
    }
  }

  /**
   * キーの取得を行う
   *
   * @param bacteriaName 菌名称
   * @return 指定されたフォーマットのキー
   */
  private static String getKey(String bacteriaName) {
    // String.valueOf turns a missing order code into the text "null", so an unknown type yields a
    // key like "null:XYZ" instead of throwing.
    return new StringBuilder(String.valueOf(TYPE_ORDER_MAP.get(bacteriaName))).append(":")
        .append(bacteriaName).toString();
  }

  /**
   * 値単体の取得を行う
   *
   * @param bacteriaNameKey キー文字列
   * @return 値
   */
  private RateVO getValue(String bacteriaNameKey) {
    return this.values.get(bacteriaNameKey);
  }

  public Map<String, RateVO> getValues() {
    return values;
  }

  public String getHospitalCd() {
    return this.hospitalCd;
  }



}
