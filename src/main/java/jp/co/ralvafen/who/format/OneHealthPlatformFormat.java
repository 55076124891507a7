/*
 * Turns one FungusDrugRecordVO aggregate into comma-separated rows, one for each gender,
 * configured origin and age group combination. Each row carries the fixed report context columns,
 * then the counts for each susceptibility category. The constructor fixes the context, format
 * builds the rows, and getHeader gives the matching header line. A non-empty month marks a monthly
 * report, which adds a MONTH column and a trailing constant column, so getHeader(true) has the
 * same column count as monthly rows and getHeader(false) matches the others.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.who.common.MstWHO;
import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.FungusDrugRecordVO;

/**
 * OneHealthPlatform出力用Format
 *
 */
public class OneHealthPlatformFormat extends Format {

	/** ZERO */
	private static final String ZERO = "0";

	/** 月報のUNKNOWN_NO_BREAKPOINTS列に設定する値 */
	private static final String DEFAULT_VALUE_UNKNOWN_NO_BREAKPOINTS = "0";

	/** 区切り文字 */
	private static final String SEPARATOR = ",";

	/** 対象年 */
	private String year = "";

	/** 対象月 */
	private String month = "";

	/** 対象エリア */
	private String area = "";

	/** ベッドキー */
	private String bedKey = "";

	/** 対象起源 */
	private List<Integer> origin;


	/** コンストラクタ
	 * @param year 対象年
	 * @param month 対象月
	 * @param area 対象エリア
	 * @param bedKey ベッドキー
	 * @param origin 対象起源
	 */
	public OneHealthPlatformFormat(String year,
			String month,
			String area,
			String bedKey,
			String origin) {

		// Context values are copied into every row unchanged; an empty month selects the
		// non-monthly layout.
		this.year = year;
		this.month = month;
		this.area = area;
		this.bedKey = bedKey;
		// The origin string becomes a list of integer indexes; its order sets the order of origin
		// blocks in the output.
		this.origin = WHOUtil.toOnehealthOrigin(origin);
	}

	/* (非 Javadoc)
	 * @see java.text.Format#format(java.lang.Object, java.lang.StringBuffer, java.text.FieldPosition)
	 */
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

		// One entry per output line; if obj is not a FungusDrugRecordVO it stays empty and an
		// empty buffer is returned.
		List<String> records = new ArrayList<String>();

		if (obj instanceof FungusDrugRecordVO) {

			FungusDrugRecordVO result = (FungusDrugRecordVO)obj;

			// 6. AREA
			String outputArea = Commons.lPadding(area, ZERO, 4);

			// 8. SPECIMEN
			String sampleType = result.getSampleType();

			// 10. PATHOGEN
			String fungus = MstWHO.getOnhealthBacteriaName(result.getFungus());

			// 16. ANTIBIOTIC
			String drugShortName = MstWHO.getOnhealthDrugName(result.getDrug());

			//各項目についてループ
			for (int genderIndex = 0; genderIndex < WHOConst.GLASS_GENDER_SCALE.length; genderIndex++) {

				// Row count is GLASS_GENDER_SCALE.length × origin size × GLASS_AGE_SCALE.length,
				// e.g. 2 genders, 2 origins and 3 age groups give 12 rows, ordered by gender, then
				// origin, then age.
				for (int originIndex : this.origin) {

					for (int ageIndex = 0; ageIndex < WHOConst.GLASS_AGE_SCALE.length; ageIndex++) {

						// A new list per row, so columns from the previous combination do not
						// carry over.
						List<String> record = new ArrayList<String>();

						// 1. YEAR
						record.add(this.year);

						// 2. MONTH
						if (!"".equals(this.month)) {
							// Added only for monthly reports, keeping the column positions aligned
							// with getHeader(true).
							record.add(this.month);
						}

						// 6. AREA
						record.add(outputArea);

						// 7. BEDSIZE
						record.add(this.bedKey);

						// 8. SPECIMEN
						record.add(sampleType);

						// 10. PATHOGEN
						record.add(fungus);

						// 11. GENDER
						record.add(WHOUtil.toGlassGender(genderIndex));

						// 12. ORIGIN
						record.add(WHOUtil.toGlassOrigin(originIndex));

						// 14. AGEGROUP
						record.add(WHOUtil.toGlassAge(ageIndex));

						// 16. ANTIBIOTIC
						record.add(drugShortName);

						// 30. RESISTANT
						int valueR = result.get(ageIndex, genderIndex, originIndex, WHOUtil.toSirIndex("R"));

						// 31. INTERMEDIATE
						int valueI = result.get(ageIndex, genderIndex, originIndex, WHOUtil.toSirIndex("I"));

						// 33. NONSUSCEPTIBLE: NSとIRの合計
						int valueNSIR = result.get(ageIndex, genderIndex, originIndex, WHOUtil.toSirIndex("NS"))
								+ result.get(ageIndex, genderIndex, originIndex, WHOUtil.toSirIndex("IR"));

						// 29. SUSCEPTIBLE
						int valueS = result.get(ageIndex, genderIndex, originIndex, WHOUtil.toSirIndex("S"));

						// 32. UNKNOWN_SIR: SIRとSIの合計
						int valueSIR = result.get(ageIndex, genderIndex, originIndex, WHOUtil.toSirIndex("SIR"))
								+ result.get(ageIndex, genderIndex, originIndex, WHOUtil.toSirIndex("SI"));

						// 30. RESISTANT
						record.add(String.valueOf(valueR));

						// 31. INTERMEDIATE
						record.add(String.valueOf(valueI));

						// 33. NONSUSCEPTIBLE
						record.add(String.valueOf(valueNSIR));

						// 29. SUSCEPTIBLE
						record.add(String.valueOf(valueS));

						// 32. UNKNOWN_SIR
						record.add(String.valueOf(valueSIR));

						// 32. UNKNOWN_NO_BREAKPOINTS
						if (!"".equals(this.month)) {
							// 月報の場合のみ出力
							record.add(DEFAULT_VALUE_UNKNOWN_NO_BREAKPOINTS);
						}

						// The list order is the column order and must stay in step with getHeader;
						// values are joined as is, without quoting.
						records.add(String.join(SEPARATOR, record));
					}
				}
			}
		}

		// Rows are joined by the platform line separator with no trailing one; the result is a new
		// buffer, and toAppendTo is not written to.
		return new StringBuffer(String.join(System.lineSeparator(), records));
	}

	/* (非 Javadoc)
	 * @see java.text.Format#parseObject(java.lang.String, java.text.ParsePosition)
	 */
	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return null;
	}


	/**
	 * ヘッダの取得
	 *
	 * @param isMonth 月報フラグ(true:月報)
	 * @return ヘッダ文字列
	 */
	public static String getHeader(boolean isMonth) {

		// The column order here mirrors the order in which format adds values to each row.
		List<String> headerColumns = new ArrayList<>();
		headerColumns.add("YEAR");

		if (isMonth) {
			headerColumns.add("MONTH");
		}

		headerColumns.add("AREA");
		headerColumns.add("BEDSIZE");
		headerColumns.add("SPECIMEN");
		headerColumns.add("PATHOGEN");
		headerColumns.add("SEX");
		headerColumns.add("ORIGIN");
		headerColumns.add("AGEGROUP");
		headerColumns.add("ANTIBIOTIC");
		headerColumns.add("RESISTANT");
		headerColumns.add("INTERMEDIATE");
		headerColumns.add("NONSUSCEPTIBLE");
		headerColumns.add("SUSCEPTIBLE");

		// Monthly rows end with the summed SIR/SI count and the constant "0", which line up with
		// these two columns; other rows end with that summed count under UNKNOWN_SIR.
		if (isMonth) {
			// 月報とそれ以外で扱いが違う項目
			headerColumns.add("UNKNOWN_NO_AST");
			headerColumns.add("UNKNOWN_NO_BREAKPOINTS");

		} else {
			headerColumns.add("UNKNOWN_SIR");
		}

		return String.join(SEPARATOR, headerColumns);
	}
}
