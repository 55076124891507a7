/*
 * Fixed category tables that WHOUtil uses to turn an age, gender, infection origin or SIR result
 * into an array position, with matching label arrays for report headers and GLASS output. Code
 * arrays and label arrays are read by the same index, so a position must mean the same category in
 * each.
 */
package jp.co.ralvafen.who.common;

public class WHOConst {

  // 年齢の各段の区切り
  public static final int[] AGE_SCALE = new int[] {1, 5, 15, 25, 35, 45, 55, 65, 75, 85};

  /**
   * Ten age bounds give eleven bands (index 0 to 10), plus one slot for a missing age, so the
   * length is 12 and HEADER_AGE_SCALE has 12 labels to match.
   */
  public static final int AGE_SCALE_LENGTH = AGE_SCALE.length + 2;

  // 年齢未記録時の値
  public static final int AGE_NODATA = -1;

  // 年齢未記録時Indexの値
  public static final int AGE_NODATA_INDEX = AGE_SCALE_LENGTH - 1;

  // 性別
  public static final String[] GENDER_SCALE = new String[] {"M", "F", ""};

  // 性別のサイズ
  public static final int GENDER_SCALE_LENGTH = GENDER_SCALE.length;

  // 感染起源
  public static final String[] ORIGIN_SCALE_DEFAULT = new String[] {"1", "2"};

  public static final String[] ORIGIN_SCALE_WITH_UNKNOWN = new String[] {"1", "2", "3"};

  // 耐性
  public static final String[] SIR_SCALE = new String[] {"S", "I", "R", "SI", "IR", "NS", "SIR"};

  public static final int SIR_SCALE_LENGTH = SIR_SCALE.length;

  // 各段のヘッダ
  public static final String[] HEADER_AGE_SCALE = new String[] {"0 ~ 1", "1 ~ 4", "5 ~ 14", "15 ~ 24", "25 ~ 34", "35 ~ 44",
      "45 ~ 54", "55 ~ 64", "65 ~ 74", "75 ~ 84", "85 ~ ", "年齢不明"};

  public static final String[] GLASS_AGE_SCALE = new String[] {"<1", "01<04", "05<14", "15<24", "25<34", "35<44", "45<54", "55<64",
      "65<74", "75<84", "85<"};

  public static final String[] HEADER_GENDER_SCALE = new String[] {"男性", "女性", "不明"};

  public static final String[] GLASS_GENDER_SCALE = new String[] {"M", "F"};

  public static final String[] HEADER_ORIGIN_SCALE = new String[] {"外来", "入院"};

  public static final String[] HEADER_ORIGIN_SCALE_WITH_UNKNOWN = new String[] {"外来", "入院", "不明"};

  // GLASS出力用の感染起源
  public static final String[] GLASS_ORIGIN_SCALE = new String[] {"CO", "HO", "UNK"};

  /**
   * Ordered by the indexes toSirIndex returns (NS at 3, SI at 4, IR at 5, anything else at 6), not
   * by the order of SIR_SCALE.
   */
  public static final String[] HEADER_SIR_SCALE = new String[] {"S", "I", "R", "NS", "SorI", "IorR", "判定不能"};

  public static final String[] HEADER_FUNGUS_TOTAL_SCALE = new String[] {"菌名", "検体名", "患者数"};

}
