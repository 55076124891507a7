package jp.co.ralvafen.janis.object;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * <PRE>
 * 特定菌定義のmapping情報
 * blood_spinal.txt　の１行
 * blood_spinal.txt　の一部　＜コンフィグ＞
 * 00        01    02
 * 血液検体  1201  Enterococcus属
 */
public class DefinedBacteriaVO {

    /** 検体種別名称(列Aの0) */
    private String sampleType = null;

    /** 対象細菌CD Set(列Aの1) */
    private TreeSet<String> bacterias;

    /** 細菌種別名称(列Aの2) */
    private String bacteriaTypeName = null;

    /** この検体種別で、この対象細菌種別で、何人いるのか */
    private int patient = 0;

    /** 具体的な菌はどれがどれだけ含まれていたのか ≒ 具体的に何の菌が発生しているのか（菌名称毎のカウント） */
    private Map<String, Integer> bacteriaNameCounter = new TreeMap<String, Integer>();

    /**
     * コンストラクタ 　
     *
     * @param sampleType
     *            検体種別名称
     * @param bacterias
     *            対象細菌CD Set
     * @param bacteriaTypeName
     *            細菌種別名称
     */
    public DefinedBacteriaVO(String sampleType, TreeSet<String> bacterias,
            String bacteriaTypeName) {
        this.sampleType = sampleType;
        // The set passed in is stored as given, not copied, so later changes by the caller also
        // change matching.
        this.bacterias = bacterias;
        this.bacteriaTypeName = bacteriaTypeName;
    }

    /**
     * 特定菌種類をカウントアップ
     *
     * @param sampleType
     *            検体種別名称
     * @param bacteriaNames
     *            菌名称List (菌名称はテーブルに複数ある場合あり)
     * @param bacteriaCd
     *            細菌コード
     */
    public void countup(String sampleType, List<String> bacteriaNames, String bacteriaCd) {

        // Both filters must pass before anything is counted; a bacteria code outside the set or a
        // different sample type leaves the state unchanged.
        if (!this.bacterias.contains(bacteriaCd)) {
            return;
        }

        // The comparison is called on the argument, so a null sampleType throws
        // NullPointerException once the code check has passed.
        if (!sampleType.equals(this.sampleType)) {
            return;
        }

        // The patient count goes up once per matching call, however many names are in the list.
        ++this.patient;

        // Every name adds 1 to its own counter, so a name listed twice in one call gets 2; an
        // empty list counts the patient but no names.
        for (String bacteriaName : bacteriaNames) {
            int count = 0;
            if (this.bacteriaNameCounter.containsKey(bacteriaName)) {
                count = this.bacteriaNameCounter.get(bacteriaName);
            }

            ++count;
            this.bacteriaNameCounter.put(bacteriaName, count);
        }

    }

    /**
     * ある検体、ある細菌コードがこの対象細菌定義にマッチするかどうかを返す
     *
     * @param sampleType
     *            検体種別名称
     * @param bacteriaCd
     *            細菌コード
     * @return マッチする場合true
     */
    public boolean isMatch(String sampleType, String bacteriaCd) {

        if (!this.bacterias.contains(bacteriaCd)) {
            return false;
        }

        // Unlike countup, this compares from the stored sample type, so a null argument just
        // returns false.
        if (!this.sampleType.equals(sampleType)) {
            return false;
        }

        return true;
    }

    /**
     * bacteriasを返します。
     *
     * @return bacterias bacterias
     */
    public TreeSet<String> getBacterias() {
        return bacterias;
    }

    /**
     * bacteriasを設定します。
     *
     * @param bacterias
     *            bacterias
     */
    public void setBacterias(TreeSet<String> bacterias) {
        this.bacterias = bacterias;
    }

    /**
     * patientを返します。
     *
     * @return patient patient
     */
    public int getPatient() {
        return patient;
    }

    /**
     * patientを設定します。
     *
     * @param patient
     *            patient
     */
    public void setPatient(int patient) {
        this.patient = patient;
    }

    /**
     * sampleTypeを返します。
     *
     * @return sampleType sampleType
     */
    public String getSampleType() {
        return sampleType;
    }

    /**
     * sampleTypeを設定します。
     *
     * @param sampleType
     *            sampleType
     */
    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    /**
     * bacteriaTypeNameを返します。
     *
     * @return bacteriaTypeName bacteriaTypeName
     */
    public String getBacteriaTypeName() {
        return bacteriaTypeName;
    }

    /**
     * bacteriaTypeNameを設定します。
     *
     * @param bacteriaTypeName
     *            bacteriaTypeName
     */
    public void setBacteriaTypeName(String bacteriaTypeName) {
        this.bacteriaTypeName = bacteriaTypeName;
    }

    /**
     * bacteriaNameCounterを返します。
     *
     * @return bacteriaNameCounter bacteriaNameCounter
     */
    public Map<String, Integer> getBacteriaNameCounter() {
        return bacteriaNameCounter;
    }

    /**
     * bacteriaNameCounterを設定します。
     *
     * @param bacteriaNameCounter
     *            bacteriaNameCounter
     */
    public void setBacteriaNameCounter(Map<String, Integer> bacteriaNameCounter) {
        this.bacteriaNameCounter = bacteriaNameCounter;
    }
}
