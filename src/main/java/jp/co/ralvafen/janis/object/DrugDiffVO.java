/*
 * Tallies how one bacterium's drug susceptibility results (SIR values) fall across drug groups,
 * split by a hospital or prefecture key and by sample type. The constructor fixes the bacterium
 * name and the drug groups. Each countup call classifies one sample's drugs with matchUnderBorder
 * (fewer than three groups, named result codes) or matchOverBorder (three or more groups, one bit
 * per group). It then adds one to the matching cell of the nested count map. getValues and keySets
 * read the tallies back and apply the same group-count test, so a cell is read with the same key
 * layout it was written with.
 */
package jp.co.ralvafen.janis.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jp.co.ralvafen.common.MstHospital;
import jp.co.ralvafen.entity.DrugVO;

public class DrugDiffVO {

	public static final int MODE_HOSPITAL_PREF = 0;
	public static final int MODE_HOSPITAL_CD = 1;

	/**
	 * Result codes returned by matchUnderBorder; RESULT_NO_COUNT from either classifier means the
	 * sample is not tallied at all.
	 */
	public static final int RESULT_NO_COUNT = -1;
	public static final int RESULT_S = 0;
	public static final int RESULT_I = 1;
	public static final int RESULT_R = 2;
	public static final int RESULT_MATCH = 3;
	public static final int RESULT_SR = 4;
	public static final int RESULT_RS = 5;
	public static final int RESULT_UNMATCH = 6;
	public static final int RESULT_ERROR_1 = 7;
	public static final int RESULT_ERROR_2 = 8;
	public static final int RESULT_ERROR = 9;
	public static final String SIR_S = "S";
	public static final String SIR_R = "R";
	/**
	 * Binary digits that matchOverBorder substitutes for S and R when it builds a group bit
	 * string.
	 */
	public static final String SIR_S_BINARY = "1";
	public static final String SIR_R_BINARY = "0";

	/**
	 * Group count at which classification switches from named result codes to bit patterns.
	 */
	public static final int DRUG_DIFF_BORDER = 3;
	public static final int DRUGS_MIN = 2;

	String bacteriaName;

	/**
	 * One sorted set of drug codes per group, in the order the groups follow the bacterium name in
	 * the constructor array.
	 */
	List<Set<String>> drugs = new ArrayList<Set<String>>();

	/**
	 * Hospital or prefecture key, then sample type, then result code or bit pattern, mapped to its
	 * tally.
	 */
	Map<String, Map<String, Map<Integer, Integer>>> count = new HashMap<String, Map<String, Map<Integer, Integer>>>();

	int modeHospital = MODE_HOSPITAL_PREF;

	/***
	 * 区切り文字：列間
	 */
	String SEPARATOR_COLUMN = "\t";
	/***
	 * 区切り文字：抗菌薬間
	 */
	String SEPARATOR_DRUG = ",";


	/**
	 * drugDiffArray[0] is the bacterium name and each later element is one group of
	 * comma-separated drug codes; for example {name, "A,B", "C"} gives the two groups {A,B} and
	 * {C}. SEPARATOR_DRUG is already set here, since field initializers run before the constructor
	 * body.
	 */
	public DrugDiffVO(String[] drugDiffArray, int modeHospital) {
		bacteriaName = drugDiffArray[0];

		this.modeHospital = modeHospital;

		for (int i = 1; i < drugDiffArray.length; i++) {
			drugs.add(new TreeSet<String>(Arrays.asList(drugDiffArray[i].split(SEPARATOR_DRUG))));
		}
	}

	public String getBacteriaName() {
		return bacteriaName;
	}

	public Set<String> getDrugs1() {
		return drugs.get(0);
	}

	public Set<String> getDrugs2() {
		return drugs.get(1);
	}

	public List<Set<String>> getDrugGroups() {
		return drugs;
	}

	public int getDrugGroupsSize() {
		return drugs.size();
	}

	/**
	 * Number of possible S/R patterns, 2 to the power of the group count; three groups give 8.
	 */
	public int getDrugGroupsPattern() {
		return (int)(Math.pow(2, getDrugGroupsSize()));
	}

	/**
	 * digit数がボーダー未満かの判定
	 * @return
	 */
	public boolean isLowDrugDiffBorder() {

		if(DRUG_DIFF_BORDER > getDrugGroupsSize()) {return true;}

		return false;
	}

	/**
	 * Samples for another bacterium, or missing any drug of a group, come back as RESULT_NO_COUNT
	 * and leave the counts untouched.
	 */
	public void countup(String hospitalCd, String sampleType, String bacteriaName, List<DrugVO> checkDuplicatedDrugs) {
		int countupResult = RESULT_NO_COUNT;

		if(isLowDrugDiffBorder()) {
			countupResult =
				matchUnderBorder(bacteriaName, checkDuplicatedDrugs);
		}else {
			countupResult =
				matchOverBorder(bacteriaName, checkDuplicatedDrugs);
		}

		if(countupResult == RESULT_NO_COUNT) {return;}

		// 多段Mapにする場合、putするときにnewする
		String hospitalKey = getHospitalKey(hospitalCd);

		if(!count.containsKey(hospitalKey)) {
			count.put(hospitalKey, new HashMap<String, Map<Integer, Integer>>());
		}

		Map<Integer, Integer> sampleTypeSummary = count.get(hospitalKey).get(sampleType);

		// A new cell is seeded with zero for every key the chosen classifier can return, so the
		// increment below never reads null: 0 to 2^n-1 for n groups at or above the border,
		// otherwise the ten named codes.
		if(sampleTypeSummary == null) {
			sampleTypeSummary = new HashMap<Integer, Integer>();

	        // 初期値
			if(!isLowDrugDiffBorder()) {
				for(int i=0; i<getDrugGroupsPattern(); i++) {
					sampleTypeSummary.put(i, 0);
				}
	        }else {
		        sampleTypeSummary.put(RESULT_S, 0);
		        sampleTypeSummary.put(RESULT_I, 0);
		        sampleTypeSummary.put(RESULT_R, 0);
		        sampleTypeSummary.put(RESULT_MATCH, 0);
		        sampleTypeSummary.put(RESULT_SR, 0);
		        sampleTypeSummary.put(RESULT_RS, 0);
		        sampleTypeSummary.put(RESULT_UNMATCH, 0);
		        sampleTypeSummary.put(RESULT_ERROR_1, 0);
		        sampleTypeSummary.put(RESULT_ERROR_2, 0);
		        sampleTypeSummary.put(RESULT_ERROR, 0);
	        }
		}

		Integer value = sampleTypeSummary.get(countupResult);
		sampleTypeSummary.put(countupResult, ++value);
		count.get(hospitalKey).put(sampleType, sampleTypeSummary);

	}

	/**
	 * prefCd is whatever key countup stored, which is a hospital code in MODE_HOSPITAL_CD; returns
	 * null when that key or sample type was never counted.
	 */
	public Integer getValue(String prefCd, String sampleType, int resultCd) {

		if(count.containsKey(prefCd) && count.get(prefCd).containsKey(sampleType)) {
			return count.get(prefCd).get(sampleType).get(resultCd);
		}

		return null;

	}

	/**
	 * 件数
	 *
	 * @param prefCd
	 * @param sampleType
	 * @return
	 */
	public List<String> getValues(String prefCd, String sampleType) {
		Map<String, Map<Integer, Integer>> prefValue = count.get(prefCd);
		if(prefValue == null) { return null; }

		Map<Integer, Integer> sampleTypeValue = prefValue.get(sampleType);
		if(sampleTypeValue == null) { return null; }

		List<String> values = new ArrayList<String>();

		// S->1,R->0としたbit列の10進数値(0～2^n-1)ごとの件数を返す
		if(!isLowDrugDiffBorder()) {
			for (int i = 0; i < getDrugGroupsPattern(); i++) {
				values.add(String.valueOf(sampleTypeValue.get(i)));
			}

			return values;
		}

		// The order of these ten codes fixes the column order of the returned list.
		values.add(String.valueOf(sampleTypeValue.get(RESULT_S)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_I)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_R)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_MATCH)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_SR)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_RS)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_UNMATCH)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_ERROR_1)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_ERROR_2)));
		values.add(String.valueOf(sampleTypeValue.get(RESULT_ERROR)));

		return values;
	}

	public List<String> keySets() {
		List<String> keys = new ArrayList<String>(count.keySet());

		// Keys sort as strings, not as numbers.
		Collections.sort(keys);

		return keys;
	}

	/**
	 * DRUG_DIFF_BORDER(3)未満のdigit数設定時の判断ロジック
	 * @param checkDuplicatedDrugs
	 * @return
	 */
	public int matchUnderBorder(String bacteriaName, List<DrugVO> checkDuplicatedDrugs) {

		// Reads only groups 0 and 1 through getDrugs1 and getDrugs2, so at least two groups are
		// required.
		if(!this.bacteriaName.equals(bacteriaName)) {return RESULT_NO_COUNT;}

		// ロジック：
		// ・drugs1, drugs2の共通の薬検出＋その値が同じないしは異なる
		// ・上記以外
		int result = RESULT_ERROR;
		Set<String> drugCds = new HashSet<String>();
		boolean hasDiff1 = false;
		boolean hasDiff2 = false;

		String drug1SIR = null;
		String drug2SIR = null;
		for (DrugVO drug : checkDuplicatedDrugs) {
			String drugCd = drug.getCd();
			drugCds.add(drugCd);

			// A code listed in both groups updates both sides. Only the first SIR seen in a group
			// is kept for comparison, and any later differing value only raises that group's flag.
			if(getDrugs1().contains(drugCd)) {
				if(drug1SIR == null) {
					drug1SIR = drug.getSir();
				}

				if(!drug1SIR.equals(drug.getSir())) {
					// 本当は因子内で同じSIRであるべき
					hasDiff1 = true;
				}
			}

			if(getDrugs2().contains(drugCd)) {
				if(drug2SIR == null) {
					drug2SIR = drug.getSir();
				}

				if(!drug2SIR.equals(drug.getSir())) {
					// 本当は因子内で同じSIRであるべき
					hasDiff2 = true;
				}
			}

		}

		// Each group, built from split, holds at least one code, so once this passes at least one
		// drug of each group has been seen.
		if(!drugCds.containsAll(getDrugs1()) || !drugCds.containsAll(getDrugs2())) {
			// 説明：すべての薬剤が含まれているかの判定
			return RESULT_NO_COUNT;
		}

		if(hasDiff1 && hasDiff2) {

			result = RESULT_ERROR;

		}else if(hasDiff1) {

			result = RESULT_ERROR_1;

		}else if(hasDiff2) {

			result = RESULT_ERROR_2;

		}else {
			if(drug1SIR.equals(drug2SIR)) {

				if(SIR_S.equals(drug1SIR)) {

					result = RESULT_S;
				}else if("I".equals(drug1SIR)) {

					result = RESULT_I;
				}else if(SIR_R.equals(drug1SIR)) {

					result = RESULT_R;
				}else {

					result = RESULT_MATCH;
				}

			}else {
				if(SIR_S.equals(drug1SIR) && SIR_R.equals(drug2SIR)) {

					result = RESULT_SR;
				}else if(SIR_R.equals(drug1SIR) && SIR_S.equals(drug2SIR)) {

					result = RESULT_RS;
				}else {

					result = RESULT_UNMATCH;
				}
			}
		}


		return result;
	}

	/**
	 * DRUG_DIFF_BORDER(3)以上のdigit数設定時の判断ロジック
	 * @param checkDuplicatedDrugs
	 * @return
	 */
	public int matchOverBorder(String bacteriaName, List<DrugVO> checkDuplicatedDrugs) {

		if(!this.bacteriaName.equals(bacteriaName)) {return RESULT_NO_COUNT;}

		// ロジック：
		// ・drugsのグループ内全薬剤の存在有
		// ・drugsのグループ内全薬剤のIが存在しない
		// ・drugsのグループ内全薬剤のSIR値が同じ。Rは0、Sは1とした2進数を10進数に変換する
		// ・上記以外は、件数に含めない

		Set<String> drugCds = new HashSet<String>();
		// One slot per group, null until a drug of that group is seen.
		List<String> drugSIR = new ArrayList<String>(Collections.nCopies(getDrugGroupsSize(), null));

		int i = 0;
		for (Set<String> drugGroup : getDrugGroups()) {

			for (DrugVO drug : checkDuplicatedDrugs) {
				String drugCd = drug.getCd();
				drugCds.add(drugCd);

				if(drugGroup.contains(drugCd)) {
					// Any value other than S or R in any group drops the whole sample at once.
					if(!SIR_R.equals(drug.getSir()) && !SIR_S.equals(drug.getSir())) {
						// I場合
						return RESULT_NO_COUNT;
					}

					if(drugSIR.get(i) == null) {
						drugSIR.set(i, drug.getSir());
					}

					if(!drugSIR.get(i).equals(drug.getSir())) {
						// 本当は因子内で同じSIRであるべき
						return RESULT_NO_COUNT;
					}

				}
			}

			// drugCds already gathers every code of the sample during the first group's pass, so
			// this test checks each group against all of the sample's codes.
			if(!drugCds.containsAll(drugGroup)) {
				// 説明：すべての薬剤が含まれているかの判定
				return RESULT_NO_COUNT;
			}

			i++;
		}

		// Group 0 gives the highest bit: S, R, S join to "SRS", become "101" and parse to 5, which
		// lies in the 0 to 7 keys seeded for three groups.
		if(drugSIR.contains(null)) {
			// drugSIR全要素はnullではない…検査結果の網羅性の確認
			return RESULT_NO_COUNT;
		}

		// S->1,R->0に変換して2進数とみなし、10進変換
		return Integer.parseInt(String.join("", drugSIR)
				.replace(SIR_R, SIR_R_BINARY).replace(SIR_S, SIR_S_BINARY), 2);
	}

	/**
	 * 医療機関CD or 都道府県CD
	 * @param hospitalCd
	 * @return
	 */
	private String getHospitalKey(String hospitalCd) {
		// In MODE_HOSPITAL_PREF the key is whatever MstHospital.toPrefCd returns for the code; any
		// other mode keys by the hospital code itself.
		if(modeHospital == MODE_HOSPITAL_PREF) {
			return MstHospital.toPrefCd(hospitalCd);
		}

		return hospitalCd;
	}

	/**
	 * 都道府県CD or 医療機関CDでの集計かの判定
	 * @return
	 */
	public boolean isPrefMode() {
		if(modeHospital == MODE_HOSPITAL_PREF) {return true;}

		return false;
	}
}
