package jp.co.ralvafen.who.object;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.co.ralvafen.who.common.MstWHO;

/**
 * Summary Class for the fungus and drug.
 *
 */
public class FungusDrugSummaryVO {

	/** 識別子(真菌+材料+薬剤), データ */
	private Map<String, FungusDrugRecordVO> values = new TreeMap<String, FungusDrugRecordVO>();
	/** 識別子区切り文字 */
	private static final String KEY_SEPARATER = ":";

	/**
	* カウントアップ
	* @param sampleType 材料
	* @param fungus 真菌
	* @param drug 薬剤
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	* @param originIndex 感染症の感染場所区分のインデックス
	* @param sirIndex 感受性区分インデックス
	*/
	public void countUpByIndex(String sampleType, String fungus, String drug, int ageIndex, int genderIndex, int originIndex, int sirIndex) {

		// Keys start with the fungus order, then the sample type order, so TreeMap iteration
		// follows those orders rather than plain names.
		String key = getKey(sampleType, fungus, drug);
		FungusDrugRecordVO record = values.get(key);
		// The first count for a key creates its record.
		if( record == null ) {
			record = new FungusDrugRecordVO(sampleType, fungus, drug);
		}

		record.countUpByIndex(ageIndex, genderIndex, originIndex, sirIndex);
		// Putting the record back is harmless for an existing record and required for a new one.
		values.put( key, record);
	}

	/**
	 * カウント値を返す
	* @param sampleType 材料
	* @param fungus 真菌
	* @param drug 薬剤
	*/
	public FungusDrugRecordVO get( String sampleType, String fungus, String drug) {
		// Returns null when nothing was counted for this combination.
		return get( getKey(sampleType, fungus, drug));
	}

	/**
	 * カウント値を返す
	 * @param fungusDrugKey 識別子(真菌+材料+薬剤)
	 */
	public FungusDrugRecordVO get( String fungusDrugKey) {
		return values.get(fungusDrugKey);
	}

	/**
	 * キーセットを返す
	 */
	public Set<String> keyset() {
		return values.keySet();
	}

	/**
	 * 識別子(真菌+材料+薬剤)を返す
	 * @param sampleType 材料名
	 * @param fungus 真菌名
	 * @param drug 薬剤
	 */
	public String getKey( String sampleType, String fungus, String drug) {
		// 真菌と材料から順序を取得
		String sampleTypeOrder = MstWHO.getSampleTypeOrder(sampleType);
		String fungusOrder = MstWHO.getFungusOrder(fungus);
		// Format is fungusOrder+fungus:sampleTypeOrder+sampleType:drug. String.valueOf turns a
		// null order into the text "null".
		return new StringBuilder(String.valueOf(fungusOrder)).append(fungus).append(KEY_SEPARATER).append(sampleTypeOrder).append(sampleType).append(KEY_SEPARATER).append(drug).toString();
	}
}
