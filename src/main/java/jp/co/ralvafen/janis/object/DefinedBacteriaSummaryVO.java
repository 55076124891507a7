/*
 * Holds the bacteria definitions read from a tab-separated config, together with the patient
 * counters that go with them. Each line passed to loadConfig becomes one DefinedBacteriaVO
 * appended to the list, and its sample type is recorded in an insertion-ordered set. The list
 * therefore keeps file order, while the set keeps each sample type once. countupPatient and
 * countupSampleType each touch only their own counter. Getters return the live collections, so a
 * caller that mutates them changes this object's state.
 */
package jp.co.ralvafen.janis.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * <PRE>
 * 特定菌種カウントのVO
 */
public class DefinedBacteriaSummaryVO {

    /** 「特定菌種カウント対象」サマリーのリスト １つの検体種別の対象定義 */
    private List<DefinedBacteriaVO> definedBacteriaVOList = new ArrayList<DefinedBacteriaVO>();

    /** 患者数 */
    private int patient = 0;

    /** 菌検査検体種別毎の患者数(母数)カウントMap,Key:検体種別名称 */
    private Map<String, Integer> sampleTypeNameCountMap = new HashMap<String, Integer>();

    /** 検体種別Set */
    private Set<String> sampleTypes = new LinkedHashSet<String>();

    /** タブ */
    String SEPARATOR_COLUMN = "\t";

    /** カンマ */
    String SEPARATOR_BACTERIA = ",";

    /**
     * コンフィグファイルから１行ずつ読み込み、 対象のセマンティックスを生成（リストに１つずつ追加）
     *
     * @param definedBacteriaLine
     *            コンフィグファイルの1行
     */
    public void loadConfig(String definedBacteriaLine) {
        // The line needs at least three tab-separated columns. For a shorter or empty line, the
        // indexing below throws ArrayIndexOutOfBoundsException before anything is added. Columns
        // after the third are ignored.
        String[] delimitedLine = definedBacteriaLine.split(SEPARATOR_COLUMN);
        String sampleType = delimitedLine[0];
        // Column 1 is a comma list of bacteria codes. For example, "1201,1200,1201" yields the
        // sorted set {1200, 1201}: duplicates collapse and file order does not matter.
        TreeSet<String> bacterias = new TreeSet<String>(
                Arrays.asList(delimitedLine[1].split(SEPARATOR_BACTERIA)));
        String bacteriaTypeName = delimitedLine[2];

        // A sample type repeated on several lines stays once in the set, at its first position.
        // Each line still adds its own definition to the list.
        this.sampleTypes.add(sampleType);
        this.definedBacteriaVOList
                .add(new DefinedBacteriaVO(sampleType, bacterias, bacteriaTypeName));
    }

    /**
     * 全体的な対象患者数を１増やす
     */
    public void countupPatient() {
        ++this.patient;
    }

    /**
     * 指定の菌検査検体種別を持つ患者の数（母数）を１増やす
     *
     * @param sampleType
     *            検体種別名称
     */
    public void countupSampleType(String sampleType) {

        int count = 0;
        // A sample type not seen before starts from 0, so its first call stores 1.
        if (this.sampleTypeNameCountMap.containsKey(sampleType)) {
            count = this.sampleTypeNameCountMap.get(sampleType);
        }
        ++count;
        this.sampleTypeNameCountMap.put(sampleType, count);

    }

    /**
     * definedBacteriaVOListを返します。
     *
     * @return definedBacteriaVOList definedBacteriaVOList
     */
    public List<DefinedBacteriaVO> getDefinedBacteriaVOList() {
        return definedBacteriaVOList;
    }

    /**
     * definedBacteriaVOListを設定します。
     *
     * @param definedBacteriaVOList
     *            definedBacteriaVOList
     */
    public void setDefinedBacteriaVOList(List<DefinedBacteriaVO> definedBacteriaVOList) {
        this.definedBacteriaVOList = definedBacteriaVOList;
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
     * sampleTypeNameCountMapを返します。
     *
     * @return sampleTypeNameCountMap sampleTypeNameCountMap
     */
    public Map<String, Integer> getSampleTypeNameCountMap() {
        return sampleTypeNameCountMap;
    }

    /**
     * sampleTypeNameCountMapを設定します。
     *
     * @param sampleTypeNameCountMap
     *            sampleTypeNameCountMap
     */
    public void setSampleTypeNameCountMap(Map<String, Integer> sampleTypeNameCountMap) {
        this.sampleTypeNameCountMap = sampleTypeNameCountMap;
    }

    /**
     * sampleTypesを返します。
     *
     * @return sampleTypes sampleTypes
     */
    public Set<String> getSampleTypes() {
        return sampleTypes;
    }

    /**
     * sampleTypesを設定します。
     *
     * @param sampleTypes
     *            sampleTypes
     */
    public void setSampleTypes(Set<String> sampleTypes) {
        this.sampleTypes = sampleTypes;
    }

}
