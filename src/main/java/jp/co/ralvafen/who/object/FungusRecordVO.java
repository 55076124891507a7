package jp.co.ralvafen.who.object;

import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;

/**
 * Data Storage Class for the fungus.
 *
 */
public class FungusRecordVO {

	/** 材料 */
	private String sampleType = "";

	/** 真菌 */
	private String fungus = "";
	/** カウント値 */
	public int values[][][] = new int[WHOConst.AGE_SCALE_LENGTH][WHOConst.GENDER_SCALE_LENGTH][WHOUtil.getOriginScaleLength()];

	/**
	* Constructor
	*/
	public FungusRecordVO(String sampleType, String fungus) {
		// The count array is sized from the origin scale length in effect when the object is
		// built.
		this.sampleType = sampleType;
		this.fungus = fungus;
		// Java already zero-fills new int arrays, so reset only sets values that are already zero.
		reset();
	}

	/**
	* Constructor
	*/
	public FungusRecordVO() {
		reset();
	}

	/**
	* カウントアップ
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	* @param originIndex 感染症の感染場所区分のインデックス
	*/
	public void countUpByIndex(int ageIndex, int genderIndex, int originIndex) {
		// Each index must be within its scale length, or ArrayIndexOutOfBoundsException is thrown.
		values[ageIndex][genderIndex][originIndex]++;
	}

	/**
	 * カウント値を返す
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	* @param originIndex 感染場所区分のインデックス
	*/
	public int get( int ageIndex, int genderIndex, int originIndex) {

		return values[ageIndex][genderIndex][originIndex];
	}

	/**
	 * @return sampleType
	 */
	public String getSampleType() {
		return sampleType;
	}

	/**
	 * @return fungus
	 */
	public String getFungus() {
		return fungus;
	}

	/*
	 * 値を初期化
	*/
	private void reset() {
		for( int i=0; i<WHOConst.AGE_SCALE_LENGTH; i++) {
			for( int j=0; j<WHOConst.GENDER_SCALE_LENGTH; j++) {
				for( int k=0; k<WHOUtil.getOriginScaleLength(); k++) {
					values[i][j][k] = 0;
				}
			}
		}
	}
}
