package jp.co.ralvafen.who.object;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.co.ralvafen.who.common.MstWHO;

/**
 * Summary Class for the patients.
 *
 */
public class PatientSummaryVO {

	/** 識別子(感染場所区分+材料), データ */
	private Map<String, PatientRecordVO> values = new TreeMap<String, PatientRecordVO>();
	/** 識別子区切り文字 */
	private static final String KEY_SEPARATER = ":";

	/**
	* カウントアップ
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	* @param originIndex 感染場所区分のインデックス
	* @param sampleType 材料
	*/
	public void countUpByIndex(int ageIndex, int genderIndex, int originIndex, String sampleType) {

		// Keyに対応した患者報告Objectを取得
		String key = getKey(originIndex,sampleType);
		// Each key gets one record holding the age by gender grid for that origin and sample type.
		PatientRecordVO record = values.get(key);
		if(record == null) {
			record = new PatientRecordVO(originIndex, sampleType);
		}

		// カウントアップ
		record.countUpByIndex(ageIndex, genderIndex);
		// Needed the first time a key is seen; otherwise this stores the same instance again.
		values.put(key,record);
	}

	/**
	 * カウント値を返す
	 * @param originIndex 感染場所区分のインデクス
	 * @param sampleType 材料
	 */
	public PatientRecordVO get( int originIndex, String sampleType) {

		// Returns null when nothing was counted for this origin and sample type.
		return values.get(getKey(originIndex, sampleType ));
	}

	/**
	 * カウント値を返す
	 * @param patientNameKey 識別子(originIndex+sampleType)
	 */
	public PatientRecordVO get( String patientNameKey) {
		return values.get(patientNameKey);
	}

	/**
	 * キーセットを返す
	 */
	public Set<String> keyset() {
		return values.keySet();
	}

	/**
	 * 識別子(感染場所区分インデクス+材料)を返す
	 * @param originIndex 感染場所
	 * @param sampleType 材料
	 */
	public String getKey( int originIndex, String sampleType) {
		// 感染場所と材料から順序を取得
		String originOrder = MstWHO.getOriginOrder(originIndex);
		String sampleTypeOrder = MstWHO.getSampleTypeOrder(sampleType);

		// Format is originOrder:sampleTypeOrder+sampleType, so TreeMap iteration follows the
		// master orders.
		return new StringBuilder(String.valueOf(originOrder)).append(KEY_SEPARATER).append(sampleTypeOrder).append(sampleType).toString();
	}


}
