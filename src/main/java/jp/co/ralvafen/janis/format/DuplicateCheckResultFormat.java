/*
 * Turns one SampleVO into a CSV line made of its original line data plus three flag columns, and
 * builds the header that matches those columns. Each flag is "1" or empty. The first flag is set
 * whenever the instance was built with hasTarget. The second or third is set only when isCounted
 * is also on and the sample type name is the blood or spinal-fluid name. getHeader appends its
 * three labels in the same order, so header and rows stay aligned.
 */
package jp.co.ralvafen.janis.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.entity.SampleVO;

/**
 * 重複処理チェック結果の該当を出力するクラス。
 */
public class DuplicateCheckResultFormat extends Format {

	private boolean isCounted;

	private boolean hasTarget;

	private static final String HAS_VALUE = "1";

	private static final String NO_VALUE = "";

	private static final String LABEL_FORMAT_BLOOD = "血液検体で重複処理した%s";

	private static final String LABEL_FORMAT_ZUIEKI = "髄液検体で重複処理した%s";

	/**
	 *
	 * @param hasTarget	対象となる菌種であるか
	 * @param isCounted	カウント済みの重複分であるか
	 */
	public DuplicateCheckResultFormat(boolean hasTarget, boolean isCounted) {
		this.hasTarget = hasTarget;
		this.isCounted = isCounted;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

		List<String> record = new ArrayList<>();
		// Any other input, including null, yields an empty buffer with no columns.
		if (obj instanceof SampleVO == false) {
			return new StringBuffer();
		}
		SampleVO result = (SampleVO) obj;
		String allValue = NO_VALUE;
		String bloodValue = NO_VALUE;
		String zuiekiValue = NO_VALUE;
		//対象となる菌種の場合
		if (hasTarget) {
			allValue = HAS_VALUE;
			//カウントされている重複分の場合
			if (isCounted) {
				String sampleTypeName = result.getSampleTypeName();
				// With both flags on, a blood sample ends in "1,1,", a spinal-fluid sample ends in
				// "1,,1", and any other name ends in "1,,".
				if ("血液検体".equals(sampleTypeName)) {
					bloodValue = HAS_VALUE;
				}
				if ("髄液検体".equals(sampleTypeName)) {
					zuiekiValue = HAS_VALUE;
				}
			}
		}
		//元のレコードにつなげる。
		record.addAll(Arrays.asList(result.getLineData()));
		// Empty flags still emit their separating commas, so every line gets exactly three extra
		// columns.
		record.add(allValue);
		record.add(bloodValue);
		record.add(zuiekiValue);
		return new StringBuffer(String.join(",", record));
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		// Parsing is not supported here and always returns null.
		return null;
	}

	/**
	 * ヘッダデータを取得する。
	 * @param bacteriaName	ヘッダ用の菌名
	 * @return	作成したヘッダデータ。
	 */
	public static String getHeader(String bacteriaName) {

		// The list is copied into an ArrayList because the list from Arrays.asList has a fixed
		// size and cannot take the three added labels.
		List<String> headerColumns = new ArrayList<>(Arrays.asList(SampleVO.getHeaderColumns()));
		headerColumns.add(bacteriaName);
		headerColumns.add(String.format(LABEL_FORMAT_BLOOD, bacteriaName));
		headerColumns.add(String.format(LABEL_FORMAT_ZUIEKI, bacteriaName));
		return String.join(",", headerColumns);
	}

}
