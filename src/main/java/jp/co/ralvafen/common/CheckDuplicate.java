/*
 * Decides whether each incoming record repeats an earlier one, using static state shared by every
 * caller. Each isDuplicate method builds a key (patient, bacterium, sample type, sample type with
 * bacterium, or bacterium with drug, judgement and sample type) and looks up the date last
 * accepted for it. The record counts as new when there is no base or the gap exceeds
 * duplicateDateOver days, and only then does its date become the new base. The base sets keep
 * growing until truncate is called, and the drug-judgement check can also compare MIC values and
 * signs in detail.
 */
package jp.co.ralvafen.common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralvafen.entity.DrugVO;
import jp.co.ralvafen.entity.FungusDrugVO;
import jp.co.ralvafen.entity.SampleVO;

/**
 * 重複チェック クラス
 *
 */
public class CheckDuplicate {

	/** 重複チェック：比較母集団（患者） */
	static String baseDateData = null;

	/** 重複チェック：比較母集団（菌） */
	static Map<String, String> baseBacteriaDataMap = new HashMap<String, String>();

	/** 重複チェック：比較母集団（検体種類） */
	static Map<String, String> baseSampleTypeDataMap = new HashMap<String, String>();

	/** 重複チェック：比較母集団（検体種類-菌）　*/
	static Map<String, String> baseSampleTypeBacteriaMap = new HashMap<String, String>();

	/** 重複チェック：比較母集団（菌-薬剤-判定） */
	static Map<String, SampleVO> baseDrugSirDataMap = new HashMap<String, SampleVO>();

	/** 重複チェック：比較母集団（全ての菌） */
	static Set<String> baseBacteriaSet = new HashSet<String>();

	/** 重複連続  許容日数(元MAPへの追加を行わない) */
	private static int duplicateDateOver = 30;

	/** MIC重複チェック幅 */
	private static final int DUPLICATE_MIC_SCALE = 4;

	/** 基準以上の一致とみなす薬剤数*/
	private static final int DUPLICATE_SAME_MEDECINE_VALUE = 5;

	/** MIC記号：－ */
	private static final String SIGN_MINUS = "1";

	/** MIC記号：＋可変 */
	private static final String SIGN_PLUS = "2";

	/** MIC記号：＋(2管) */
	private static final String SIGN_PLUS_DOUBLE = "3";

	/** MIC記号：＋(3管) */
	private static final String SIGN_PLUS_TRIPLE = "4";

	/** 重複チェックの比較母集団をクリア */
	public static void truncate() {
		// Drops every base so the next population starts empty; the window set by
		// setDuplicateDateOver is kept.
		baseDateData = null;
		baseBacteriaDataMap = new HashMap<String, String>();
		baseSampleTypeDataMap = new HashMap<String, String>();
		baseDrugSirDataMap = new HashMap<String, SampleVO>();
		baseBacteriaSet = new HashSet<String>();
		baseSampleTypeBacteriaMap = new HashMap<String, String>();
	}

	/**
	 * 患者重複データチェック
	 *
	 * @param compDate
	 *            比較対象日付
	 * @return 重複有無結果(true:重複 false:重複なし)
	 */
	public static boolean isDuplicatePatient(String compDate) {
		boolean isDuplicate = true;
		// The base moves only when a record is accepted, so the window is anchored to the last
		// accepted date. With a window of 30, records on days 0, 20, 40 and 65 give new,
		// duplicate, new (gap 40), duplicate (gap 25). A gap of exactly 30 still counts as a
		// duplicate, and a date earlier than the base gives a negative gap, which also counts as a
		// duplicate.
		if (baseDateData == null || duplicateDateOver < getDiffDate(baseDateData, compDate)) {
			isDuplicate = false;
			baseDateData = compDate;
		}
		return isDuplicate;
	}

	/**
	 * 菌重複データチェック
	 *
	 * @param compBacteriaName
	 *            比較対象菌
	 * @param compDate
	 *            比較対象日付
	 * @return 重複有無結果(true:重複 false:重複なし)
	 */
	public static boolean isDuplicateFungus(String compBacteriaName, String compDate) {
		boolean isDuplicate = true;
		String baseDate = baseBacteriaDataMap.get(compBacteriaName);
		// Same window rule as for the patient, but each bacterium name keeps its own base date.
		if (baseDate == null || duplicateDateOver < getDiffDate(baseDate, compDate)) {
			isDuplicate = false;
		}
		if (!isDuplicate) {
			baseBacteriaDataMap.put(compBacteriaName, compDate);
		}
		return isDuplicate;
	}

	/**
	 * 検体種類重複データチェック
	 *
	 * @param compSampleType
	 *            比較対象検体種類
	 * @param compDate
	 *            比較対象日付
	 * @return 重複有無結果(true:重複 false:重複なし)
	 */
	public static boolean isDuplicateSampleType(String compSampleType, String compDate) {
		boolean isDuplicate = true;
		String baseDate = baseSampleTypeDataMap.get(compSampleType);
		if (baseDate == null || duplicateDateOver < getDiffDate(baseDate, compDate)) {
			isDuplicate = false;
		}
		if (!isDuplicate) {
			baseSampleTypeDataMap.put(compSampleType, compDate);
		}
		return isDuplicate;
	}

	/**
	 * 検体種類-菌重複データチェック
	 */
	public static boolean isDuplicateSampleTypeBacteria(String sampleType, String bacteriaName, String compDate) {
		boolean isDuplicate = true;
		// String.valueOf turns a null sample type into the text "null", so such records share one
		// key.
		String compKey = new StringBuilder(String.valueOf(sampleType)).append("-").append(bacteriaName).toString();
		String baseDate = baseSampleTypeBacteriaMap.get(compKey);
		if (baseDate == null || duplicateDateOver < getDiffDate(baseDate, compDate)) {
			isDuplicate = false;
		}
		if (!isDuplicate) {
			baseSampleTypeBacteriaMap.put(compKey, compDate);
		}
		return isDuplicate;
	}

	/**
	 * 検体検査結果-菌重複データチェック
	 *
	 * @param compBacteriaName
	 *            比較対象菌
	 * @return 重複有無結果(true:重複 false:重複なし)
	 */
	public static boolean isDuplicateBacteria(String compBacteriaName) {
		// Set.add returns false when the name is already present; no date window applies, and only
		// truncate forgets names.
		return !baseBacteriaSet.add(compBacteriaName);
	}

	/**
	 * 菌-薬剤-判定重複データチェック
	 *
	 * @param bacteriaName
	 *            菌CD
	 * @param bacteria
	 *            菌情報
	 * @param drug
	 *            薬剤情報
	 * @param compData
	 *            比較対象データ
	 * @return 重複有無結果(true:重複 false:重複なし)
	 */
	public static boolean isDuplicateDrugSir(String bacteriaName, FungusDrugVO bacteria, DrugVO drug, SampleVO compData,
			boolean checkDetail, String sampleTypeName) {
		boolean isDuplicate = true;

		FungusDrugVO baseBacteria = null;
		// 菌cd
		String bacteriaNameKey = (bacteriaName == null) ? bacteria.getCd() : bacteriaName;

		// 重複チェックのキー値生成
		String createKey = bacteriaNameKey + drug.getCd() + drug.getSir() + sampleTypeName;

		// 検体情報を取得する
		SampleVO baseData = baseDrugSirDataMap.get(createKey);

		// 比較元が無い場合、または許容日数を超えている場合は重複なし
		if (baseData == null
				|| duplicateDateOver < getDiffDate(baseData.getSubmitDate(), compData.getSubmitDate())) {
			isDuplicate = false;
		}

		// 重複の場合で、詳細チェックが必要な場合は詳細チェック
		if (checkDetail && isDuplicate) {
			// baseData is non-null here, because isDuplicate is still true only when a base was
			// found. Stored entries always hold exactly one fungus, so index 0 is that entry.
			baseBacteria = (baseData.getFunguses()).get(0);
			isDuplicate = checkDetailDuplicateDrugSIR(baseBacteria, bacteria);
		}

		if (!isDuplicate) {
			// 重複でない場合はマップに登録
			SampleVO newBaseData = new SampleVO();
			// The accepted record replaces any older base and keeps a reference to the caller's
			// bacteria object.
			newBaseData.setSubmitDate(compData.getSubmitDate());
			List<FungusDrugVO> newBacterias = new ArrayList<FungusDrugVO>();
			newBacterias.add(bacteria);
			newBaseData.setFunguses(newBacterias);
			baseDrugSirDataMap.put(createKey, newBaseData);
		} else {
			// 重複の場合で、登録済みの薬剤数が比較対象より少ない場合
			if (checkDetail && baseBacteria.getDrugs().size() < bacteria.getDrugs().size()) {
				// 薬剤数の多い方の薬剤情報を採用（MAP内の値を直接更新）
				baseBacteria.setDrugs(bacteria.getDrugs());
			}
		}

		return isDuplicate;
	}

	/**
	 * 菌-薬剤-判定 の詳細判定
	 *
	 */
	private static boolean checkDetailDuplicateDrugSIR(FungusDrugVO baseData, FungusDrugVO compData) {

		// Counts the drugs that have an MIC on both sides, share a code and pass every agreement
		// test; any single conflict ends the check as not a duplicate.
		int sameCount = 0;
		// 薬剤が同一の場合のみ、比較
		for (DrugVO baseDrugData : baseData.getDrugs()) {
			// 比較元にMICが無い場合はスキップ
			String baseDrugCd = baseDrugData.getCd();
			if (!baseDrugData.hasMic()) {
				continue;

			}
			for (DrugVO compDrugData : compData.getDrugs()) {
				// 比較先にMICが無い場合はスキップ
				if (!compDrugData.hasMic()) {
					continue;
				}
				// 薬剤が一致する場合のみ処理実行
				if (baseDrugCd.equals(compDrugData.getCd())) {
					// 判定値がSとRで異なる場合は不一致
					if (("S".equals(baseDrugData.getSir()) && "R".equals(compDrugData.getSir()))
							|| ("R".equals(baseDrugData.getSir()) && "S".equals(compDrugData.getSir())) ) {
						return false;
					}

					// MIC値の倍率
					double scaleMIC = 0.0;
					// MIC値を比較
					if (Double.parseDouble(baseDrugData.getRegardMic()) > Double.parseDouble(compDrugData.getRegardMic())) {
						// The ratio is always the larger MIC over the smaller, so it is at least
						// 1. For example, 2 against 8 gives 4, which fails, while 2 against 4
						// gives 2, which passes.
						scaleMIC = Double.parseDouble(baseDrugData.getRegardMic()) / Double.parseDouble(compDrugData.getRegardMic());
					} else {
						scaleMIC = Double.parseDouble(compDrugData.getRegardMic()) / Double.parseDouble(baseDrugData.getRegardMic());
					}
					// 基準以上に乖離している場合は不一致
					if (DUPLICATE_MIC_SCALE <= scaleMIC) {
						return false;
					}

					// MIC記号が大きく異なる場合は不一致とする
					String basePlusMinus = baseDrugData.getSign();
					String compPlusMinus = compDrugData.getSign();
					// Fails when the sign is minus on one side and plus with two or three tubes on
					// the other, or variable plus against plus with three tubes, in either order.
					if ((SIGN_MINUS.equals(basePlusMinus) && SIGN_PLUS_DOUBLE.equals(compPlusMinus))
							|| (SIGN_MINUS.equals(basePlusMinus) && SIGN_PLUS_TRIPLE.equals(compPlusMinus))
							|| (SIGN_PLUS.equals(basePlusMinus) && SIGN_PLUS_TRIPLE.equals(compPlusMinus))
							|| (SIGN_PLUS_DOUBLE.equals(basePlusMinus) && SIGN_MINUS.equals(compPlusMinus))
							|| (SIGN_PLUS_TRIPLE.equals(basePlusMinus) && SIGN_MINUS.equals(compPlusMinus))
							|| (SIGN_PLUS_TRIPLE.equals(basePlusMinus) && SIGN_PLUS.equals(compPlusMinus))
							) {
						return false;
					}

					// 一致する薬剤が存在した場合、件数を一つ追加
					sameCount += 1;
					// 薬剤が一致した場合、次の薬剤へ
					break;
				}
			}
		}

		// 一致した薬剤数が基準未満で、どちらの薬剤数とも一致しない場合は不一致
		if (DUPLICATE_SAME_MEDECINE_VALUE > sameCount && compData.getDrugs().size() != sameCount
				&& baseData.getDrugs().size() != sameCount) {
			// Five or more matches count as a duplicate, and so do fewer when they cover every
			// drug of either list. For example, a base of 3 drugs with all 3 matched among 6 is a
			// duplicate, while 4 matched out of 6 and 7 is not. Drugs without an MIC still count
			// toward the list sizes.
			return false;
		}

		return true;
	}

	/**
	 * 日付差分取得
	 *
	 * @param dateFrom
	 *            比較元日付
	 * @param dateTo
	 *            比較先日付
	 * @return 日差分
	 */
	private static int getDiffDate(String dateFrom, String dateTo) {
		int result = 366;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

		try {
			// Integer division drops any part of a day, and the result is negative when dateTo is
			// earlier than dateFrom.
			result = (int) ((format.parse(dateTo).getTime() - format.parse(dateFrom).getTime())
					/ (1000 * 60 * 60 * 24));
		} catch (Exception e) {
			// 解析できない場合は初期値(366)を返す
		}

		// A date that cannot be parsed leaves 366, which exceeds the default window of 30, so the
		// record counts as new.
		return result;
	}

	/**
	 * @param inputDuplicate the duplicateDateOver to set
	 */
	public static void setDuplicateDateOver(int inputDuplicate) {
		// Applies to every date-window check from the next call on, and truncate does not restore
		// it.
		duplicateDateOver = inputDuplicate;
	}

}
