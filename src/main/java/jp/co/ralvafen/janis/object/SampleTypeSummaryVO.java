/*
 * Keeps three running counters for one specimen category: all specimens, positive specimens and
 * fungus counts. Each starts at zero and rises one at a time through the count-up methods, or in
 * bulk through add, which merges another instance's counters. getKey prefixes a category name with
 * its three-digit code from SAMPLE_ORDER to build a lookup key.
 */
package jp.co.ralvafen.janis.object;

import java.util.HashMap;
import java.util.Map;

/**
 * 検体種のデータを保持するデータオブジェクトです。<br>
 */
public class SampleTypeSummaryVO {

    // 血液検体
    public static final String TYPE_KETSUEKI = "血液検体";

    // 呼吸器系検体
    public static final String TYPE_KOKYUKI = "呼吸器系検体";

    // 尿検体
    public static final String TYPE_NYOU = "尿検体";

    // 便検体
    public static final String TYPE_BEN = "便検体";

    // 髄液検体
    public static final String TYPE_ZUIEKI = "髄液検体";

    // その他
    public static final String TYPE_OTHER = "その他";

    // タイトル
    private String name;

    // 全検体
    private int sampleValue;

    // 検出数
    private int positiveSampleValue;

    // 真菌数
    private int fungusValue;

    /**
     * Every prefix has three digits, so comparing keys as strings puts 呼吸器系検体 (110) first and その他
     * (160) last, which is not the order of the constant declarations.
     */
    private static final Map<String, String> SAMPLE_ORDER = new HashMap<>();
    static {
        SAMPLE_ORDER.put(TYPE_KOKYUKI, "110");
        SAMPLE_ORDER.put(TYPE_NYOU, "120");
        SAMPLE_ORDER.put(TYPE_BEN, "130");
        SAMPLE_ORDER.put(TYPE_KETSUEKI, "140");
        SAMPLE_ORDER.put(TYPE_ZUIEKI, "150");
        SAMPLE_ORDER.put(TYPE_OTHER, "160");
    }

    /**
     * コンストラクタ。<br>
     *
     * @param name タイトル
     */
    public SampleTypeSummaryVO(String name) {
        this.name = name;
        this.sampleValue = 0;
        this.positiveSampleValue = 0;
        this.fungusValue = 0;
    }

    /**
     * 検体件数のカウントアップを行う。<br>
     *
     * @param isPositive 真菌有の場合にTrue
     */
    public void countUpSample(boolean isPositive) {
        // Every call raises the total, and the positive count rises only when the flag is true.
        this.sampleValue++;
        if (isPositive) {
            this.positiveSampleValue++;
        }
    }

    /**
     * 真菌件数のカウントアップを行う。<br>
     */
    public void countUpFungus() {
        this.fungusValue++;
    }

    /**
     * 指定データの加算を実施する。<br>
     *
     * @param addData 加算データ
     */
    public void add(SampleTypeSummaryVO addData) {
        // Only the counters are merged; name keeps this instance's value. There is no null check,
        // so a null argument throws NullPointerException.
        this.sampleValue += addData.getSampleValue();
        this.positiveSampleValue += addData.getPositiveSampleValue();
        this.fungusValue += addData.getFungusValue();
    }

    /**
     * 内部管理用キーを取得する。<br>
     *
     * @param sampleTypeName 検体タイプ
     * @return 内部管理用キー
     */
    public static String getKey(String sampleTypeName) {
        // Example: getKey("尿検体") gives "120:尿検体". A name missing from SAMPLE_ORDER gets a null
        // lookup, which string concatenation turns into "null:" followed by the name.
        return SAMPLE_ORDER.get(sampleTypeName) + ":" + sampleTypeName;
    }

    /**
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return sampleValue
     */
    public int getSampleValue() {
        return this.sampleValue;
    }

    /**
     * @return positiveSampleValue
     */
    public int getPositiveSampleValue() {
        return this.positiveSampleValue;
    }

    /**
     * @return fungusValue
     */
    public int getFungusValue() {
        return this.fungusValue;
    }

}
