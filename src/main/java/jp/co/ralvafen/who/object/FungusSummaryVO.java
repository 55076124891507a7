package jp.co.ralvafen.who.object;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.co.ralvafen.who.common.MstWHO;

/**
 * Data Storage Class for the fungus.
 *
 */
public class FungusSummaryVO {

	/** 識別子(材料+真菌), データ */
	private Map<String, FungusRecordVO> values = new TreeMap<String, FungusRecordVO>();
	/** 識別子区切り文字 */
	private static final String KEY_SEPARATER = ":";

	/**
	* カウントアップ
	* @param sampleType 材料
	* @param fungus 真菌
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	* @param originIndex 感染場所区分のインデックス
	*/
	public void countUpByIndex(String sampleType, String fungus, int ageIndex, int genderIndex, int originIndex) {

		// Records are created lazily, so get returns null for a combination that was never
		// counted.
		String key = getKey(sampleType, fungus);
		FungusRecordVO record = values.get(key);
		if( record == null ) {
			record = new FungusRecordVO(sampleType, fungus);
		}

		record.countUpByIndex(ageIndex, genderIndex, originIndex);
		// Needed only the first time a key is seen; later calls re-put the same instance.
		values.put( key, record);
	}

	/**
	 * カウント値を返す
	 * @param sampleType 材料
	 * @param fungusName 真菌名
	 */
	public FungusRecordVO get( String sampleType, String fungusName) {
		return values.get(getKey(sampleType, fungusName));
	}

	/**
	 * カウント値を返す
	 * @param fungusNameKey 識別子(真菌+材料)
	 */
	public FungusRecordVO get( String fungusNameKey) {
		// Expects a key in the getKey format, with the order prefixes included.
		return values.get(fungusNameKey);
	}

	/**
	 * キーセットを返す
	 */
	public Set<String> keyset() {
		return values.keySet();
	}

	/**
	 * 識別子(材料+真菌)を返す
	 * @param sampleType 材料
	 * @param fungus 真菌
	 */
	public String getKey( String sampleType, String fungus) {
		// 材料と真菌から順序を取得
		String sampleTypeOrder = MstWHO.getSampleTypeOrder(sampleType);
		String fungusOrder = MstWHO.getFungusOrder(fungus);
		// Format is fungusOrder+fungus:sampleTypeOrder+sampleType; the prefixes make the TreeMap
		// sort by master order first.
		return new StringBuilder(String.valueOf(fungusOrder)).append(fungus).append(KEY_SEPARATER).append(sampleTypeOrder).append(sampleType).toString();
	}
}
