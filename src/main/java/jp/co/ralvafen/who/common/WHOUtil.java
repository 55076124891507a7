/*
 * Maps raw record values (age, gender, infection-origin code, SIR result, bed count, onehealth
 * origin) to the index positions and labels defined in WHOConst, so tallies can be kept in arrays
 * indexed by category. All methods are static, and the only state is infectionOrigin, which
 * setInfectionOrigin writes and getOriginScale, getOriginScaleLength and getHeaderOriginScale
 * read; it has to be set before those are called, and the value is shared by the whole process.
 * The toGlass methods take an index produced by the to*Index methods and look it up in the GLASS
 * label arrays.
 */
package jp.co.ralvafen.who.common;

import java.util.Arrays;
import java.util.List;

public class WHOUtil {

  /**
   * Only the value "WHONET" changes behaviour: it switches the origin scale and header to the
   * three-entry versions with an unknown column, while any other value, including this initial
   * empty string, keeps two entries.
   */
  private static String infectionOrigin = "";

  public static void setInfectionOrigin(String infectionOrigin) {
    WHOUtil.infectionOrigin = infectionOrigin;
  }

  // 性別のインデックス
  private static final int INDEX_GENDER_MALE = 0;
  private static final int INDEX_GENDER_FEMALE = 1;
  private static final int INDEX_GENDER_NODATA = 2;

  // 感染起源のインデックス
  private static final int INDEX_ORIGIN_VISIT = 0;
  private static final int INDEX_ORIGIN_STAY = 1;
  private static final int INDEX_ORIGIN_UNKNOWN = 2;
  // 感染起源(onehealth向け)
  private static final List<Integer> ORIGIN_VISIT_INDEX = Arrays.asList(INDEX_ORIGIN_VISIT);
  /**
   * Arrays.asList gives fixed-size lists, and toOnehealthOrigin hands these same instances to
   * every caller, so a caller setting an element would change the result of all later calls.
   */
  private static final List<Integer> ORIGIN_STAY_INDEX = Arrays.asList(INDEX_ORIGIN_STAY);
  private static final List<Integer> ORIGINS = Arrays.asList(INDEX_ORIGIN_VISIT, INDEX_ORIGIN_STAY);

  // SIR判定のインデックス
  private static final int INDEX_SIR_S = 0;
  private static final int INDEX_SIR_I = 1;
  private static final int INDEX_SIR_R = 2;
  private static final int INDEX_SIR_NS = 3;
  private static final int INDEX_SIR_SI = 4;
  private static final int INDEX_SIR_IR = 5;
  private static final int INDEX_SIR_SIR = 6;

  private static final String BED_UNDER_TWO_HUNDRED = "<200";
  private static final String BED_TWO_HUNDRED_TO_FIVE_HUNDRED = "200-499";
  private static final String BED_OVER_FIVE_HUNDRED = "500<=";

  /**
   * 年齢から年齢のインデックスに変更します
   * 
   * @param age 年齢
   * @return 年齢のインデックス
   */
  public static int toAgeIndex(int age) {

    // Any negative age, not only -1, is treated as missing and goes to the last slot, index 11.
    if (age <= WHOConst.AGE_NODATA)
      return WHOConst.AGE_NODATA_INDEX;

    // Returns the position of the first bound the age is below: for age 30 the bounds 1, 5, 15 and
    // 25 are passed and 30 < 35 stops at index 4. Ages of 85 and over pass all ten bounds and
    // return 10.
    int index = 0;
    for (int scale : WHOConst.AGE_SCALE) {
      if (age < scale) {
        return index;
      }

      index++;
    }

    return index;
  }

  /**
   * 性別を性別のインデックスに変更します
   * 
   * @param gender 性別
   * @return 性別のインデックス
   */
  public static int toGenderIndex(String gender) {

    if ("M".equals(gender))
      return INDEX_GENDER_MALE;
    if ("F".equals(gender))
      return INDEX_GENDER_FEMALE;
    return INDEX_GENDER_NODATA;

  }

  /**
   * 起源を起源のインデックスに変更します
   * 
   * @param origin 起源
   * @return 起源のインデックス
   */
  public static int toOriginIndex(String origin) {
    if ("1".equals(origin))
      return INDEX_ORIGIN_VISIT;
    if ("2".equals(origin))
      return INDEX_ORIGIN_STAY;

    // Null, blank and any code other than "1" or "2", including "3", land on index 2, the unknown
    // slot.
    return INDEX_ORIGIN_UNKNOWN;
  }

  /**
   * sirを、sirのインデックスに変更します
   * 
   * @param sir sir判定
   * @return sirのインデックス
   */
  public static int toSirIndex(String sir) {
    if ("S".equals(sir))
      return INDEX_SIR_S;
    if ("I".equals(sir))
      return INDEX_SIR_I;
    if ("R".equals(sir))
      return INDEX_SIR_R;
    if ("NS".equals(sir))
      return INDEX_SIR_NS;
    if ("SI".equals(sir))
      return INDEX_SIR_SI;
    if ("IR".equals(sir))
      return INDEX_SIR_IR;

    // SIR判定以外はすべてSIR判定不能扱いとする
    return INDEX_SIR_SIR;
  }

  /**
   * 年齢のインデックスをGLASS用に出力するageに変更します
   * 
   * @param ageIndex 年齢のインデックス
   * @return ageに対応した文字列
   */
  public static String toGlassAge(int ageIndex) {
    return WHOConst.GLASS_AGE_SCALE[ageIndex];
  }

  /**
   * genderIndex(数値)をGLASSで出力するgender(記号)に変更します
   * 
   * @param genderIndex 性別のインデックス
   * @return genderに対応した文字列
   */
  public static String toGlassGender(int genderIndex) {

    return WHOConst.GLASS_GENDER_SCALE[genderIndex];
  }

  /**
   * originIndex(数値)をGLASSで出力するorigin(記号)に変更します
   * 
   * @param originIndex 起源のインデックス
   * @return originに対応した文字列
   */
  public static String toGlassOrigin(int originIndex) {

    return WHOConst.GLASS_ORIGIN_SCALE[originIndex];

  }

  /**
   * 感染起源の定数を返すメソッド
   * 
   * @return 感染起源の定数
   */
  public static String[] getOriginScale() {

    if ("WHONET".equals(infectionOrigin))
      return WHOConst.ORIGIN_SCALE_WITH_UNKNOWN;

    return WHOConst.ORIGIN_SCALE_DEFAULT;
  }

  /**
   * 感染起源の定数のサイズを取得するメソッド
   * 
   * @return 感染起源の定数のサイズ
   */
  public static int getOriginScaleLength() {

    return getOriginScale().length;
  }

  /**
   * 感染起源のレポート出力用のヘッダーを返すメソッド
   * 
   * @return 感染起源のレポート出力用のヘッダー
   */
  public static String[] getHeaderOriginScale() {

    if ("WHONET".equals(infectionOrigin))
      return WHOConst.HEADER_ORIGIN_SCALE_WITH_UNKNOWN;

    return WHOConst.HEADER_ORIGIN_SCALE;
  }

  /**
   * bedInfoからレポートで使用するkeyを取得するメソッド
   * 
   * @param bedInfo ベッド数
   * @return 200床未満か、200床以上500床未満か、500床以上かの判定
   */
  public static String getBedKey(String bedInfo) {
    // A null or non-numeric value makes parseInt throw; the message is printed and the input
    // string itself is returned as the key.
    try {
      int bed = Integer.parseInt(bedInfo);

      if (bed < 200) {
        return BED_UNDER_TWO_HUNDRED;
      } else if (bed < 500) {
        return BED_TWO_HUNDRED_TO_FIVE_HUNDRED;
      } else if (500 > bed) {
        return bedInfo;
      } else {
        return BED_OVER_FIVE_HUNDRED;
      }

    } catch (Exception e) {
      System.out.println("病床数の値が不正です");
      return bedInfo;
    }
  }

  /**
   * 起源の定数を返すメソッド
   * 
   * @param origin 起源の定数
   * @return 外来(0)、入院(1)、またはその両方のインデックス
   */
  public static List<Integer> toOnehealthOrigin(String origin) {

    if ("visit".equals(origin))
      return ORIGIN_VISIT_INDEX;
    if ("stay".equals(origin))
      return ORIGIN_STAY_INDEX;

    // それ以外は外来・入院の両方を返す
    return ORIGINS;
  }
}
