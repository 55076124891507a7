/*
 * Turns one HospitalVO into a comma-separated row of a per-hospital summary table, and getHeader
 * builds the matching header line. Both are driven by the two constructor flags: isMonth inserts a
 * month column after the hospital code, and isSampleTypePer decides whether the main and resistant
 * fungus blocks repeat per sample type. A row holds, in order: the hospital code, an optional
 * month, the prefecture and patient count, and five bed counts. Then come the sample totals
 * followed by per-sample-type counts, the fungus counts per sample type, and finally the values
 * for each main fungus and then each resistant fungus. Header and row stay aligned only because
 * both walk the same lists in the same order, so a column added to one must go into the other at
 * the same place.
 */
package jp.co.ralvafen.janis.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.common.MstFungus;
import jp.co.ralvafen.common.MstHospital;
import jp.co.ralvafen.janis.common.JANISConst;
import jp.co.ralvafen.janis.object.FungusSampleTypeSummaryVO;
import jp.co.ralvafen.janis.object.FungusVO;
import jp.co.ralvafen.janis.object.HospitalVO;
import jp.co.ralvafen.janis.object.MainFungusVO;
import jp.co.ralvafen.janis.object.ResistFungusVO;
import jp.co.ralvafen.janis.object.SampleTypeSummaryVO;

/**
 * 集計テーブルをフォーマットするクラス
 *
 */
public class HosiptalFormat extends Format {

	/**
	 * Adds a "月" column right after the hospital code, in both the header and each row.
	 */
	private boolean			isMonth;
	/**
	 * When true, the main and resistant fungus columns repeat for each entry of
	 * JANISConst.SAMPLE_TYPE_NAMES; when false they iterate Commons.BLANK_KEY_LIST instead.
	 */
	private boolean			isSampleTypePer;

	public HosiptalFormat(boolean isMonth,boolean isSampleTypePer) {
		this.isMonth = isMonth;
		this.isSampleTypePer = isSampleTypePer;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

		List<String>				record = new ArrayList<>();

		if(obj instanceof HospitalVO){
			HospitalVO result = (HospitalVO)obj;

			String hospitalCd = result.getHospitalCd();
			record.add(hospitalCd);
			
			// The month is parsed as an integer so leading zeros drop, e.g. "04" becomes "4月"; a
			// non-numeric month throws NumberFormatException, which this method does not catch.
			if(isMonth) record.add(Integer.parseInt(result.getSubmitMonth()) + "月");
			record.add(MstHospital.getPref(hospitalCd));
			record.add(String.valueOf(result.getPatientCount()));
			
			// Indexes 0 to 4 are written in the order the header labels them: total, 療養, 精神,
			// 結核感染症, 一般. A hospital with no bed info gets five "-" cells instead, so every later
			// column keeps its position.
			String[] bedInfo = MstHospital.getBedInfo(hospitalCd);
			if(bedInfo != null){
				record.add(bedInfo[0]);
				record.add(bedInfo[1]);
				record.add(bedInfo[2]);
				record.add(bedInfo[3]);
				record.add(bedInfo[4]);
			}
			else{
				record.add("-");
				record.add("-");
				record.add("-");
				record.add("-");
				record.add("-");
			}

			Map<String,SampleTypeSummaryVO>	sampleTypeSummaryMap = result.getSampleTypeSummaryMap();
			// The per-type triples are buffered while the totals are summed, because the three
			// totals must be written before them but are only known after the loop. Example: two
			// types with 10 and 5 samples give sampleTotal 15, written ahead of "10",…,"5",….
			int sampleTotal = 0;
			int positiveSampleTotal = 0;
			int fungusTotal = 0;
			List<String> sampleTypeItems = new ArrayList<>();
			for(Map.Entry<String, SampleTypeSummaryVO> value : sampleTypeSummaryMap.entrySet()){
				SampleTypeSummaryVO sampleTypeSummary = value.getValue();

				sampleTypeItems.add(String.valueOf(sampleTypeSummary.getSampleValue()));
				sampleTypeItems.add(String.valueOf(sampleTypeSummary.getPositiveSampleValue()));
				sampleTypeItems.add(String.valueOf(sampleTypeSummary.getFungusValue()));

				sampleTotal += sampleTypeSummary.getSampleValue();
				positiveSampleTotal += sampleTypeSummary.getPositiveSampleValue();
				fungusTotal += sampleTypeSummary.getFungusValue();
			}
			record.add(String.valueOf(sampleTotal));
			record.add(String.valueOf(positiveSampleTotal));
			record.add(String.valueOf(fungusTotal));
			record.addAll(sampleTypeItems);
			

			// Appends one count per fungus per sample type in map iteration order; the header
			// names these columns from the 呼吸器系, 尿, 血液 and 髄液 fungus lists.
			Map<String,FungusSampleTypeSummaryVO> fungusSampleTypeSummaryMap = result.getFungusSampleTypeSummaryMap();
			for(Map.Entry<String, FungusSampleTypeSummaryVO> sampleType : fungusSampleTypeSummaryMap.entrySet()){
				FungusSampleTypeSummaryVO sampleTypeSummary = sampleType.getValue();
				for(Map.Entry<String,FungusVO> fungus : sampleTypeSummary.getFungusValueMap().entrySet()){
					FungusVO fungusVO = fungus.getValue();
					record.add(String.valueOf(fungusVO.getFungusValue()));
				}
			}

			List<String>		sampleTypes = Commons.BLANK_KEY_LIST;
			if(isSampleTypePer){
				sampleTypes = JANISConst.SAMPLE_TYPE_NAMES;
			}
			// 出力順はMain真菌とRegist真菌で分けておく
			for(String bacteriaName:MstFungus.MAIN_FUNGUS_LIST){
				for(String sampleType:sampleTypes){
					MainFungusVO mainFungus = result.getMainFungus(sampleType);
					record.addAll(mainFungus.get(bacteriaName, result.getPatientCount()));
				}
			}
			for(String bacteriaName:MstFungus.REGIST_FUNGUS_LIST){
				for(String sampleType:sampleTypes){
					ResistFungusVO resistFungus = result.getResistFungus(sampleType);
					record.addAll(resistFungus.get(bacteriaName, result.getPatientCount()));
				}
			}
		}
		else{
			// Any object that is not a HospitalVO yields an empty buffer, not null.
			return new StringBuffer();
		}

		return new StringBuffer(String.join(",", record));
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return null;
	}

	/**
	 * Builds the header line; it lines up with rows from format only when both come from an
	 * instance built with the same flags.
	 */
	public String getHeader(){

		List<String> writeList = new ArrayList<>();
		writeList.add("医療機関コード");
		
		if(isMonth) writeList.add("月");
		writeList.add("医療機関の所在地の都道府県");
		writeList.add("検体提出患者数");
		writeList.add("病床数（合計）");
		writeList.add("病床数（療養）");
		writeList.add("病床数（精神）");
		writeList.add("病床数（結核感染症）");
		writeList.add("病床数（一般）");

		// 分離情報
		for(String sampleType : JANISConst.HEADER_SAMPLE_TYPE){
			for(String column : JANISConst.HEADER_SAMPLE_COLUMN){
				writeList.add(sampleType + "_" + column);
			}
		}

		for(String fungusName : FungusSampleTypeSummaryVO.FUNGUSLIST_KOKYUKI.keySet()){
			writeList.add("呼吸器系_"+fungusName);
		}
		for(String fungusName : FungusSampleTypeSummaryVO.FUNGUSLIST_NYOU.keySet()){
			writeList.add("尿_"+fungusName);
		}
		for(String fungusName : FungusSampleTypeSummaryVO.FUNGUSLIST_BLOOD.keySet()){
			writeList.add("血液_"+fungusName);
		}
		for(String fungusName : FungusSampleTypeSummaryVO.FUNGUSLIST_SPINAL.keySet()){
			writeList.add("髄液_"+fungusName);
		}

		// 分離情報
		List<String>		sampleTypes = Commons.BLANK_KEY_LIST;
		if(isSampleTypePer){
			sampleTypes = JANISConst.SAMPLE_TYPE_NAMES;
		}
		// 統計情報
		writeList.addAll(getHeaderBacteriaSet(MstFungus.MAIN_FUNGUS_LIST, sampleTypes));
		writeList.addAll(getHeaderBacteriaSet(MstFungus.REGIST_FUNGUS_LIST, sampleTypes));

		return String.join(",", writeList);
	}

	/**
	 * Example: names ["A"] with sample types ["X"] give "患者数_A_X" and "分離率_A_X". An empty sample
	 * type drops the suffix, giving "患者数_A" and "分離率_A".
	 */
	private static List<String> getHeaderBacteriaSet(List<String> bacteriaNames,List<String> sampleTypes){
		List<String> writeList = new ArrayList<>();
		for(String bacteriaName : bacteriaNames){
			for(String sampleType : sampleTypes){
				List<String> patient = new ArrayList<>();
				List<String> rate	= new ArrayList<>();

				patient.add("患者数");
				rate.add("分離率");
				patient.add(bacteriaName);
				rate.add(bacteriaName);

				if(!"".equals(sampleType)){
					patient.add(sampleType);
					rate.add(sampleType);
				}

				writeList.add(String.join("_", patient));
				writeList.add(String.join("_", rate));
			}
		}
		return writeList;
	}

}
