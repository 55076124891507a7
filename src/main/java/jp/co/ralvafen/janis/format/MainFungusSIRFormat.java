/*
 * Formats one SIRVO as a comma-separated row of susceptibility results per fungus and drug, and
 * getHeader produces the matching column names. The mode and the two flags, fixed at construction,
 * decide the leading key columns. The hospital code appears only in MODE_HOSPITAL, and the
 * prefecture in MODE_HOSPITAL or MODE_PREFECTURES; month and age division follow when their flags
 * are set. After the fungus name, drug code and the drug name looked up in MstDrug, the row takes
 * whatever SIRVO.getAll returns. The header names those cells as count and rate pairs for S, SI,
 * I, IR, R, NS and SIR.
 */
package jp.co.ralvafen.janis.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.common.MstHospital;
import jp.co.ralvafen.janis.object.SIRVO;

/**
 * 集計テーブルをフォーマットするクラス
 */
public class MainFungusSIRFormat extends Format {

	// 集計対象
	public static final int MODE_HOSPITAL		= 1;
	public static final int MODE_ALL			= 2;
	public static final int MODE_PREFECTURES	= 3;

	private boolean			printsMonth;
	private boolean			printsAge;
	private int				mode;

	/**
	 * Leaves both flags false and mode 0. Since 0 matches no mode constant, the output starts
	 * directly at the fungus name, the same as MODE_ALL without month or age.
	 */
	public MainFungusSIRFormat() {

	}

	public MainFungusSIRFormat(boolean printsMonth,boolean printsAge,int mode) {
		this.printsMonth = printsMonth;
		this.printsAge = printsAge;
		this.mode = mode;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

		try{
			List<String>		record = new ArrayList<>();

			if(obj instanceof SIRVO){
				SIRVO result = (SIRVO)obj;

				if(MODE_HOSPITAL == mode) record.add(result.getHospitalCd());
				if(MODE_HOSPITAL == mode || MODE_PREFECTURES == mode) record.add(MstHospital.getPref(result.getHospitalCd()));

				// Parsing drops leading zeros, so "07" becomes "7月".
				if(printsMonth) record.add(Integer.parseInt(result.getSubmitMonth()) + "月");
				if(printsAge) record.add(result.getAgeDivision());

				record.add(result.getBacteriaName());
				record.add(result.getDrugCd());
				record.add(MstDrug.getDrugName(result.getDrugCd()));
				record.addAll(result.getAll());
			}
			return new StringBuffer(String.join(",", record));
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
		if(MODE_HOSPITAL == mode || MODE_PREFECTURES == mode) writeList.add("医療機関の所在地の都道府県");
		if(printsMonth) writeList.add("月");
		if(printsAge) writeList.add("年齢区分");
		writeList.add("菌名");
		writeList.add("抗菌薬コード");
		writeList.add("抗菌薬名");
		writeList.add("S判定数");
		writeList.add("S判定率");
		writeList.add("SI判定数");
		writeList.add("SI判定率");
		writeList.add("I判定数");
		writeList.add("I判定率");
		writeList.add("IR判定数");
		writeList.add("IR判定率");
		writeList.add("R判定数");
		writeList.add("R判定率");
		writeList.add("NS判定数");
		writeList.add("NS判定率");
		writeList.add("SIR判定数");
		writeList.add("SIR判定率");
		
		return String.join(",", writeList);
	}
}
