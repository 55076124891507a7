/*
 * Holds the fixed header labels and format pieces for the aggregated hospital, sample and
 * susceptibility tables. These cover month and age columns, hospital and bed-count labels,
 * sample-type and per-sample count labels, S/I/R judgement count and rate labels, and numerator,
 * denominator and rate labels. Every member is a public static final constant, so no instance is
 * needed to read them.
 */
package jp.co.ralvafen.janis.common;

import java.util.Arrays;
import java.util.List;

public class JANISConst {

	public static final int COL_VALUE_HOSPITAL = 7;
	public static final int SAMPLETYPE_VALUE = 7;

	/**
	 * Joining two labels with this gives a compound header; for example, HEADER_SAMPLE_KOKYUKI +
	 * HEADER_JOINER + HEADER_SAMPLE_VALUE is "呼吸器系_検体数".
	 */
	public static final String HEADER_JOINER = "_";
	public static final String HEADER_MONTH = "月";
	public static final String HEADER_AGE = "年齢区分";
	/**
	 * Takes two %s arguments through String.format; for example, String.format(FORMAT_AGE, "0",
	 * "4") gives "0--4".
	 */
	public static final String FORMAT_AGE = "%s--%s";
	public static final String BLANK_AGE = "";

	//医療機関・検体のセルラベル
	public static final String HEADER_HOSPITAL_CODE = "医療機関コード";
	public static final String HEADER_HOSPITAL_PREF = "医療機関の所在地の都道府県";
	public static final String HEADER_PATIENT_COUNT = "検体提出患者数";
	public static final String HEADER_BED_TOTAL = "病床数（合計）";
	public static final String HEADER_BED_CONVALESCENCE = "病床数（療養）";
	public static final String HEADER_BED_PSYCHOPATHIC = "病床数（精神）";
	public static final String HEADER_BED_INFECTION = "病床数（結核感染症）";
	public static final String HEADER_BED_GENERAL = "病床数（一般）";
	public static final String HEADER_SAMPLE_ALL = "全検体";
	public static final String HEADER_SAMPLE_KOKYUKI = "呼吸器系";
	public static final String HEADER_SAMPLE_NYOU = "尿";
	public static final String HEADER_SAMPLE_STOOL = "便";
	public static final String HEADER_SAMPLE_BLOOD = "血液";
	public static final String HEADER_SAMPLE_SPINAL = "髄液";
	public static final String HEADER_SAMPLE_OTHER = "その他";
	public static final String HEADER_SAMPLE_VALUE = "検体数";
	public static final String HEADER_SAMPLE_POSITIVE_VALUE = "陽性検体数";
	public static final String HEADER_SANPLE_FUNGUS_VALUE = "分離菌数";
	public static final String HEADER_PATIENT_VALUE = "患者数";
	public static final String HEADER_FUNGUS_RATE_VALUE = "分離率";
	public static final String HEADER_MAIN_FUNGUS = "主要菌";
	public static final String HEADER_RESIST_FUNGUS = "特定の耐性菌";
	/**
	 * Arrays.asList returns a fixed-size list, so add or remove throws
	 * UnsupportedOperationException and the length stays at seven. The all-samples label comes
	 * first, followed by the six individual sample types.
	 */
	public static final List<String> HEADER_SAMPLE_TYPE =
		Arrays.asList(
				HEADER_SAMPLE_ALL
				,HEADER_SAMPLE_KOKYUKI
				,HEADER_SAMPLE_NYOU
				,HEADER_SAMPLE_STOOL
				,HEADER_SAMPLE_BLOOD
				,HEADER_SAMPLE_SPINAL
				,HEADER_SAMPLE_OTHER);

	/**
	 * Also a fixed-size list. It holds the three per-sample count labels in this order: samples,
	 * positive samples and isolated bacteria.
	 */
	public static final List<String> HEADER_SAMPLE_COLUMN =
		Arrays.asList(
				HEADER_SAMPLE_VALUE
				,HEADER_SAMPLE_POSITIVE_VALUE
				,HEADER_SANPLE_FUNGUS_VALUE
				);

	//感受性検査用のセルラベル
	public static final String HEADER_FUNGUSNAME     = "菌名";
	public static final String HEADER_DRUGCD         = "抗菌薬コード";
	public static final String HEADER_DRUGNAME       = "抗菌薬名";

	/**
	 * These are the count labels for each judgement class, including the mixed SI and IR classes.
	 * The rate labels below reuse the same class names with 率 in place of 数.
	 */
	public static final String HEADER_SIR_S          = "S判定数";
	public static final String HEADER_SIR_SI         = "SI判定数";
	public static final String HEADER_SIR_I          = "I判定数";
	public static final String HEADER_SIR_IR         = "IR判定数";
	public static final String HEADER_SIR_R          = "R判定数";

	public static final String HEADER_SIR_NS         = "NS判定数";
	public static final String HEADER_SIR_SIR        = "SIR判定数";

	public static final String HEADER_SIR_RATE_S     = "S判定率";
	public static final String HEADER_SIR_RATE_SI    = "SI判定率";
	public static final String HEADER_SIR_RATE_I     = "I判定率";
	public static final String HEADER_SIR_RATE_IR    = "IR判定率";
	public static final String HEADER_SIR_RATE_R     = "R判定率";

	public static final String HEADER_SIR_RATE_NS    = "NS判定率";
	public static final String HEADER_SIR_RATE_SIR   = "SIR判定率";

	//割合表示用のラベル（分子・分母・割合）
	public static final String HEADER_RATE_TYPE = "種類";
	/**
	 * These labels show a ratio as its parts: the kind, the numerator, the denominator and the
	 * resulting rate.
	 */
	public static final String HEADER_RATE_NUMERATOR = "分子";
	public static final String HEADER_RATE_DENOMINATOR = "分母";
	public static final String HEADER_RATE_RATE = "割合";

	// 抗菌薬検査情報の集計対象期間
	public static final String ANTIBIOGRAM_PERIOD_ALL = "0";

	// 検体タイプ毎の情報
	public static final List<String> SAMPLE_TYPE_NAMES =
		Arrays.asList(
				"呼吸器系検体"
				,"尿検体"
				,"便検体"
				,"血液検体"
				,"髄液検体"
				,"その他");
}
