package jp.co.ralvafen.who.object;

import jp.co.ralvafen.who.common.WHOConst;

/**
 * Data Storage Class for the patients.
 *
 */
public class PatientRecordVO {

	/** 感染症の感染場所区分 */
	private int origin;

	/** 材料 */
	private String sampleType = "";
	/** カウント値 */
	public int values[][] = new int[WHOConst.AGE_SCALE_LENGTH][WHOConst.GENDER_SCALE_LENGTH];

	/**
	* Constructor
	*/
	public PatientRecordVO(int origin, String sampleType) {
		// origin is later used to index the origin header scale when formatting, so it must be
		// within that scale's range.
		this.origin = origin;
		this.sampleType = sampleType;
		// New int arrays are already zero, so this reset only confirms the initial state.
		reset();
	}

	/**
	* Constructor
	*/
	public PatientRecordVO() {
		reset();
	}

	/**
	* カウントアップ
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	*/
	public void countUpByIndex(int ageIndex, int genderIndex) {
		// Indexes must be within AGE_SCALE_LENGTH and GENDER_SCALE_LENGTH.
		values[ageIndex][genderIndex]++;
	}

	/**
	 * カウント値を返す
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	*/
	public int get( int ageIndex, int genderIndex) {

		return values[ageIndex][genderIndex];
	}

	/**
	 * @return origin
	 */
	public int getOrigin() {
		return origin;
	}

	/**
	 * @return sampleType
	 */
	public String getSampleType() {
		return sampleType;
	}

	/*
	 * 値をセットする
	*/
	private void reset() {
		for( int i=0; i<WHOConst.AGE_SCALE_LENGTH; i++) {
			for( int j=0; j<WHOConst.GENDER_SCALE_LENGTH; j++) {
				values[i][j] = 0;
			}
		}
	}
}
