/*
 * Writes one RateVO as a tab-separated row of optional hospital code, optional month, fungus name,
 * type, numerator, denominator and rate, and getHeader gives the matching tab-separated labels.
 * Only MODE_HOSPITAL changes the layout, so MODE_ALL and MODE_PREFECTURES produce the same columns
 * here.
 */
package jp.co.ralvafen.janis.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.janis.object.RateVO;

/**
 * 集計テーブルをフォーマットするクラス
 */
public class ResistRateFormat extends Format {

	// 集計対象
	public static final int MODE_HOSPITAL		= 1;
	public static final int MODE_ALL			= 2;
	public static final int MODE_PREFECTURES	= 3;

	private boolean			isMonth;
	private int				mode;

	public ResistRateFormat() {

	}

	public ResistRateFormat(boolean isMonth,int mode) {
		this.isMonth = isMonth;
		this.mode = mode;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

		try{
			List<String>		record = new ArrayList<>();

			if(obj instanceof RateVO){
				RateVO result = (RateVO)obj;

				if(MODE_HOSPITAL == mode) record.add(result.getHospitalCd());
				// Parsing drops leading zeros, e.g. "03" becomes "3月".
				if(isMonth) record.add(Integer.parseInt(result.getSubmitMonth()) + "月");
				record.add(result.getFungusName());
				record.add(result.getType());
				record.add(String.valueOf(result.getNumerator()));
				record.add(String.valueOf(result.getDenominator()));
				record.add(String.valueOf(result.getRate()));
			}
			// Cells are joined with tabs rather than commas, matching getHeader; a non-RateVO
			// argument yields an empty buffer.
			return new StringBuffer(String.join("\t", record));
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return null;
	}

	public String getHeader(){

		List<String> writeList = new ArrayList<>();
		if(MODE_HOSPITAL == mode) writeList.add("医療機関コード");
		if(isMonth) writeList.add("月");
		writeList.add("菌名");
		writeList.add("種類");
		writeList.add("分子");
		writeList.add("分母");
		writeList.add("割合");
		return String.join("\t", writeList);
	}
}
