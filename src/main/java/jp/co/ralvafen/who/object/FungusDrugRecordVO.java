package jp.co.ralvafen.who.object;

import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;

/**
 * Data Storage Class for the fungus and drug.
 *
 */
public class FungusDrugRecordVO {

	/** 真菌 */
	private String fungus;
	/** 材料 */
	private String sampleType;
	/** 薬剤  */
	private String drug;
	/** カウント値 */
	private int values[][][][] = new int[WHOConst.AGE_SCALE_LENGTH][WHOConst.GENDER_SCALE_LENGTH][WHOUtil.getOriginScaleLength()][WHOConst.SIR_SCALE_LENGTH];

	/**
	* Constructor
	*/
	public FungusDrugRecordVO(String sampleType, String fungus, String drug) {
		// The count array is sized when the object is built, using the origin scale length in
		// effect at that moment; a later change to that length does not resize existing records.
		this.sampleType = sampleType;
		this.fungus = fungus;
		this.drug = drug;
	}

	/**
	* カウントアップ
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	* @param originIndex 感染症の感染場所区分のインデックス
	* @param sirIndex 感受性区分のインデックス
	*/
	public void countUpByIndex(int ageIndex, int genderIndex, int originIndex, int sirIndex) {
		// Each index must be within its scale length, or ArrayIndexOutOfBoundsException is thrown;
		// int cells start at zero.
		values[ageIndex][genderIndex][originIndex][sirIndex]++;
	}

	/**
	 * カウント値を返す
	* @param ageIndex 年齢区分のインデックス
	* @param genderIndex 性別区分のインデックス
	* @param originIndex 感染症の感染場所区分のインデックス
	* @param sirIndex 感受性区分のインデックス
	*/
	public int get( int ageIndex, int genderIndex, int originIndex, int sirIndex) {

		// Same index bounds as countUpByIndex; a cell that was never counted returns 0.
		return values[ageIndex][genderIndex][originIndex][sirIndex];
	}

	/**
	 * @return fungus
	 */
	public String getFungus() {
		return fungus;
	}

	/**
	 * @param fungus セットする fungus
	 */
	public void setFungus(String fungus) {
		this.fungus = fungus;
	}

	/**
	 * @return drug
	 */
	public String getDrug() {
		return drug;
	}

	/**
	 * @param drug セットする drug
	 */
	public void setDrug(String drug) {
		this.drug = drug;
	}

	/**
	 * @return sampleType
	 */
	public String getSampleType() {
		return sampleType;
	}

	/**
	 * @param sampleType セットする sampleType
	 */
	public void setSampleType(String sampleType) {
		this.sampleType = sampleType;
	}
}
