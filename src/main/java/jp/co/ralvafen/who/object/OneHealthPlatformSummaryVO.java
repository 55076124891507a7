package jp.co.ralvafen.who.object;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.co.ralvafen.who.common.MstWHO;

/**
 * ワンヘルスプラットフォーム報告用のVO
 * ( 月-部門-(れべる?)-菌-薬剤   ..
 */
public class OneHealthPlatformSummaryVO {
	// 識別子(月-部門-(れべる?)), データ
	private Map<String, FungusDrugSummaryVO> values = new TreeMap<String, FungusDrugSummaryVO>();
	
	/** 識別子区切り文字 */
	private final static String KEY_SEPARATER = ":";

	/** Get Key Index Const */
	private static final int INDEX_MONTH = 0;
	/**
	 * These positions match the field order written by getKey.
	 */
	private static final int INDEX_AREA = 1;
	private static final int INDEX_BED_SIZE = 2;
	
	/**
	 * カウントアップ
	 * 
	 * @param month 月
	 * @param area 部門
	 * @param bedSize れべる?
	 * @param sampleType 材料
	 * @param fungus 真菌
	 * @param drug 薬剤コード
	 * @param ageIndex 年齢区分インデックス
	 * @param genderIndex 性別区分インデックス
	 * @param originIndex 感染場所区分インデックス
	 * @param sirIndex 感受性区分インデックス
	 */
	public void countUpByIndex(
			String month,
			String area,
			String bedSize,
			String sampleType,
			String fungus,
			String drug,
			int ageIndex,
			int genderIndex,
			int originIndex,
			int sirIndex
			) {
		
		// 細菌・材料・薬剤が報告対象か判定
		if(! MstWHO.isOutputOneHealth(fungus,drug,sampleType)) {
			// Combinations not selected for reporting are dropped silently, so no key is created
			// for them.
			return ;
		}

		// The outer map groups by month:area:bedSize, and each group holds a per fungus, sample
		// type and drug summary.
		String key = getKey(month, area, bedSize);
		FungusDrugSummaryVO summary = values.get(key);
		if( summary == null ) {
			summary = new FungusDrugSummaryVO();
		}
		summary.countUpByIndex(
				sampleType,
				fungus,
				drug,
				ageIndex,
				genderIndex,
				originIndex,
				sirIndex
				);
		// Needed only for a new group; for an existing one the same instance is stored again.
		values.put( key, summary);
	}

	/**
	 * 月-部門-(れべる?)単位でカウント値を返す
	 * 
	 * @param month 月
	 * @param area 部門
	 * @param bedSize れべる?
	 */
	public FungusDrugSummaryVO get(
			String month, 
			String area, 
			String bedSize) {
		
		return get( getKey(month,area,bedSize));
	}

	/**
	 * 月-部門-(れべる?)単位でカウント値を返す
	 * 
	 * @param monthAreaBedsizeKey 識別子
	 */
	public FungusDrugSummaryVO get(String monthAreaBedsizeKey) {
		return values.get(monthAreaBedsizeKey);
	}
	
	/**
	 * カウント値を返す
	 * 
	 * @param month 月
	 * @param area 部門
	 * @param bedSize れべる?
	 * @param sampleType 材料
	 * @param fungus 真菌
	 * @param drug 薬剤コード
	 */
	public FungusDrugRecordVO get( 
			String month,
			String area, 
			String bedSize,
			String sampleType,
			String fungus,
			String drug 
			) {
		return get( getKey(month,area,bedSize), sampleType, fungus, drug);
	}

	/**
	 * カウント値を返す
	 * 
	 * @param monthAreaBedsizeKey 識別子
	 * @param sampleType 材料
	 * @param fungus 真菌
	 * @param drug 薬剤
	 */
	public FungusDrugRecordVO get( 
			String monthAreaBedsizeKey,
			String sampleType,
			String fungus,
			String drug 
			) {
		// Throws NullPointerException if nothing was counted for this month, area and bedSize key.
		return get(monthAreaBedsizeKey).get(sampleType, fungus, drug);
	}

	/**
	 * キーセットを返す
	 */
	public Set<String> keyset() {
		return values.keySet();
	}

	/**
	 * 識別子(月-部門-(れべる?))を返す
	 * 
	 * @param month 月
	 * @param area 部門
	 * @param bedSize れべる?
	 */
	public String getKey(
			String month,
			String area,
			String bedSize) {
		// Any part that contains ":" breaks splitting the key later. For example "01","0000","1"
		// gives "01:0000:1".
		return new StringBuilder(String.valueOf(month))
				.append(KEY_SEPARATER)
				.append(area)
				.append(KEY_SEPARATER)
				.append(bedSize)
				.toString();
	}
	
	/**
	 * 識別子(月-部門-(れべる?))を分割して返す
	 * 
	 * @param monthAreaBedsizeKey Key
	 */
	public String[] getKeyParam(String monthAreaBedsizeKey) {
		// String.split drops trailing empty strings, so an empty bedSize gives two elements, and
		// getBedSize then throws.
		return monthAreaBedsizeKey.split(KEY_SEPARATER);
	}

	/**
	 * Key から月を取得する
	 * @return 月
	 */
	public static String getMonth(String monthAreaBedsizeKey) {
		String[] separateKey = monthAreaBedsizeKey.split(KEY_SEPARATER);
		// The key is split again on every call; it must be in the getKey format.
		return separateKey[INDEX_MONTH];
	}
	
	/**
	 * Key から部門を取得する
	 * @param monthAreaBedsizeKey Key
	 * @return 部門
	 */
	public static String getArea(String monthAreaBedsizeKey) {
		String[] separateKey = monthAreaBedsizeKey.split(KEY_SEPARATER);
		return separateKey[INDEX_AREA] ;
	}
	
	/**
	 * Key かられべる？を取得する
	 * @return れべる？
	 */
	public static String getBedSize(String monthAreaBedsizeKey) {
		String[] separateKey = monthAreaBedsizeKey.split(KEY_SEPARATER);
		return separateKey[INDEX_BED_SIZE] ;
	}
	
	
}
