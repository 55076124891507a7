/*
 * Writes a OneHealthPlatformSummaryVO to a UTF-8 file as one header line followed by one line per
 * stored record. The nested loops walk months (or a single blank key), prefecture codes and the
 * three bed-size buckets, and look up a summary for each combination. For every summary found, a
 * new format carrying that group's year, month, area, bed size and origin is set on the writer.
 * Then each sample type, bacterium and drug is looked up, and only the records present are
 * written. Any failure is printed rather than thrown.
 */
package jp.co.ralvafen.who.post;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.common.MstHospital;
import jp.co.ralvafen.io.file.csv.process.DataWriter;
import jp.co.ralvafen.who.common.MstWHO;
import jp.co.ralvafen.who.format.OneHealthPlatformFormat;
import jp.co.ralvafen.who.object.FungusDrugRecordVO;
import jp.co.ralvafen.who.object.FungusDrugSummaryVO;
import jp.co.ralvafen.who.object.OneHealthPlatformSummaryVO;

public class OutputOneHealthPlatform {
	private static final List<String> LIST_AREA = MstHospital.getPrefCds();
	/**
	 * Summaries are looked up only under these exact strings, so one stored under any other
	 * bed-size key is never written.
	 */
	private static final List<String> LIST_BEDSIZE = new ArrayList<String>(Arrays.asList("<200", "200-499", "500<="));
	private static final List<String> LIST_FUNGUS_NAME = MstWHO.WHO_ONEHEALTH_BACTERIA_NAME_LIST;
	private static final List<String> LIST_DRUG_CD = MstWHO.WHO_ONEHEALTH_DRUG_CODE_LIST;
	private static final List<String> LIST_SAMPLETYPE = MstWHO.WHO_ONEHEALTH_SAMPLETYPE_NAME_LIST;

	public static void output(OneHealthPlatformSummaryVO obj, String fileName, String year, boolean isMonth,
			String origin) {
		try (DataWriter oneHealthWriter = new DataWriter(fileName, "UTF-8")) {
			oneHealthWriter.writeLine(OneHealthPlatformFormat.getHeader(isMonth));
			// With isMonth false, only summaries stored under the blank keys are reached, and the
			// header also differs.
			List<String> monthList = isMonth ? Commons.MONTH_LIST : Commons.BLANK_KEY_LIST;
			for (String month : monthList) {
				for (String area : LIST_AREA) {
					for (String bedsize : LIST_BEDSIZE) {
						FungusDrugSummaryVO summary = obj.get(month, area, bedsize);
						if (summary == null) {
							continue;
						}

						OneHealthPlatformFormat oneHealthFormat = new OneHealthPlatformFormat(year, month, area, bedsize,
								origin);
						// The format is replaced before each group's records, so each written
						// record carries the keys of the group it came from.
						oneHealthWriter.setFormat(oneHealthFormat);
						for (String sampleType : LIST_SAMPLETYPE) {
							for (String fungus : LIST_FUNGUS_NAME) {
								for (String drug : LIST_DRUG_CD) {
									FungusDrugRecordVO record = summary.get(sampleType, fungus, drug);
									if (record == null) {
										continue;
									}
									oneHealthWriter.writeObject(record);
								} // drug
							} // fungus
						} // sampletype
					} // bedsize
				} // area
			} // month
		} catch (Exception e) { // ログは標準出力
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
			e.printStackTrace();
		}
	}
}
