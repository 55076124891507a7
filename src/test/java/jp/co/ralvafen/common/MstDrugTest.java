/*
 * Unit tests pin down the static lookups of MstDrug under the 2017 setting that setup selects
 * before each test. They cover drug names, pattern codes by code and sample type, ordered drug
 * code lists, MIC and disk cutoff pairs, snapping of raw MIC strings to a drug's series, and S/I/R
 * judgement. The tests share no state except what setVersion leaves in the class, so every
 * expected value rests on that setting. loadFilesTest switches the version away and back, and
 * setup re-selects 2017 each time, so the other tests do not depend on run order.
 */
package jp.co.ralvafen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import jp.co.ralvafen.test.Accessor;

import org.junit.Before;
import org.junit.Test;

/**
 * MstDrugのテストクラス
 */
public class MstDrugTest  {

	/**
	 * Calls a MstDrug method named as a string with an Object[] of arguments; used for the load
	 * methods that this class does not call directly.
	 */
	Accessor<MstDrug> accessor = new Accessor<>();

	/**
	 * セットアップ
	 */
	@Before
	public void setup(){
		// Runs before every test, so a test that switches the version cannot carry the 2012
		// setting into the others; every expected value below assumes "2017" with true.
		MstDrug.setVersion("2017", true);
	}

	/**
	 * loadFiles
	 * @throws Exception
	 */
	@Test
	public void loadFilesTest() throws Exception {
		// 存在しないパスを指定した読込
		accessor.execute(MstDrug.class, "loadCLSI", new Object[]{"ERRORPATH"});
		// Both load variants get a nonexistent path and nothing is asserted, so the test fails
		// only if a call throws out through the accessor.
		accessor.execute(MstDrug.class, "loadCLSIForDisk", new Object[]{"ERRORPATH"});
		// Switching to 2012 and back checks that setVersion can be called repeatedly; the final
		// call restores the same setting that setup makes.
		MstDrug.setVersion("2012", false);
		MstDrug.setVersion("2017", true);
	}

	/**
	 * getDrugInfoのテスト
	 */
	@Test
	public void getDrugInfo() {
		// A known code yields both a full name and a separate short name.
		assertEquals("ベンジルペニシリン", MstDrug.getDrugName("1201"));
		assertEquals("PCG", MstDrug.getDrugShortName("1201"));
		// An unknown code yields a fallback label with the code in parentheses, the same for name
		// and short name, rather than null or an empty string.
		assertEquals("不明な薬剤(9999)", MstDrug.getDrugName("9999"));
		assertEquals("不明な薬剤(9999)", MstDrug.getDrugShortName("9999"));

		// Fungus
		assertEquals("08", MstDrug.getDrugPatternCd("1131"));
		// An unknown code yields an empty pattern code, not null.
		assertEquals("", MstDrug.getDrugPatternCd("8888"));

		// Fungus_SpecimenPattern
		assertEquals("08", MstDrug.getDrugPatternCdWithSampleType("1131", "401"));
		assertEquals("20", MstDrug.getDrugPatternCdWithSampleType("1131", "403"));
		// An unknown code still yields an empty string when a sample type is given.
		assertEquals("", MstDrug.getDrugPatternCdWithSampleType("8888", "301"));

		// Fungus_SensitiveDrug
		List<String> sensitiveList = MstDrug.getDrugCdList("1131");

		// Order is asserted index by index from 0 to 37 and runs in ascending code order; the size
		// is not checked, so entries after index 37 would not fail the test.
		assertEquals("1201", sensitiveList.get(0));
		assertEquals("1246", sensitiveList.get(1));
		assertEquals("1271", sensitiveList.get(2));
		assertEquals("1401", sensitiveList.get(3));
		assertEquals("1411", sensitiveList.get(4));
		assertEquals("1421", sensitiveList.get(5));
		assertEquals("1427", sensitiveList.get(6));
		assertEquals("1451", sensitiveList.get(7));
		assertEquals("1521", sensitiveList.get(8));
		assertEquals("1551", sensitiveList.get(9));
		assertEquals("1553", sensitiveList.get(10));
		assertEquals("1561", sensitiveList.get(11));
		assertEquals("1562", sensitiveList.get(12));
		assertEquals("1591", sensitiveList.get(13));
		assertEquals("1636", sensitiveList.get(14));
		assertEquals("1656", sensitiveList.get(15));
		assertEquals("1681", sensitiveList.get(16));
		assertEquals("1760", sensitiveList.get(17));
		assertEquals("1901", sensitiveList.get(18));
		assertEquals("1911", sensitiveList.get(19));
		assertEquals("1941", sensitiveList.get(20));
		assertEquals("1942", sensitiveList.get(21));
		assertEquals("1951", sensitiveList.get(22));
		assertEquals("2006", sensitiveList.get(23));
		assertEquals("2101", sensitiveList.get(24));
		assertEquals("2116", sensitiveList.get(25));
		assertEquals("2201", sensitiveList.get(26));
		assertEquals("2301", sensitiveList.get(27));
		assertEquals("2511", sensitiveList.get(28));
		assertEquals("2516", sensitiveList.get(29));
		assertEquals("2541", sensitiveList.get(30));
		assertEquals("2561", sensitiveList.get(31));
		assertEquals("2578", sensitiveList.get(32));
		assertEquals("2580", sensitiveList.get(33));
		assertEquals("2616", sensitiveList.get(34));
		assertEquals("2621", sensitiveList.get(35));
		assertEquals("2726", sensitiveList.get(36));
		assertEquals("2826", sensitiveList.get(37));

		// empty
		assertTrue(MstDrug.getDrugCdList("8888").isEmpty());

		// SIR_BreakPoint
		String[] cutoffList = MstDrug.getSIRValueByDrugPattern("08", "1201");
		assertEquals("2.0", cutoffList[0]);
		assertEquals("8.0", cutoffList[1]);

		// Fungus/Specimenから
		cutoffList = MstDrug.getSIRValueByBacteriaCd("1131", "1201", "401");
		// Code 1131 with sample 401 resolves to pattern "08", so this result must equal the direct
		// lookup just above.
		assertEquals("2.0", cutoffList[0]);
		assertEquals("8.0", cutoffList[1]);

		// 阻止円法Cutoff値取得テスト
		cutoffList = MstDrug.getSIRValueForDisk("1131", "1901", "401");
		assertEquals("21", cutoffList[0]);
		assertEquals("15", cutoffList[1]);
	}

	/**
	 * Checks how getMic snaps a raw MIC string onto a drug's series: 1201 gives decimal-formatted
	 * powers of two, while 2726 gives 0.3, 0.6, 1.2, 2.52, 5, 10 and then doublings up to 20480.
	 */
	@Test
	public void getMicTest() {
		// Null, empty and "0" are returned as given, with no snapping.
		assertEquals(null, MstDrug.getMic(null, "1201"));
		assertEquals("", MstDrug.getMic("","1201"));
		assertEquals("0", MstDrug.getMic("0", "1201"));

		// Penicilline
		assertEquals("0.25", MstDrug.getMic("0.2","1201"));
		assertEquals("2000", MstDrug.getMic("2000","1201"));
		assertEquals("64.0", MstDrug.getMic("40","1201"));
		assertEquals("0.0625", MstDrug.getMic("0.11", "1201"));
		assertEquals("0.25", MstDrug.getMic("0.3", "1201"));
		assertEquals("0.5", MstDrug.getMic("0.8", "1201"));
		assertEquals("1.0", MstDrug.getMic("1", "1201"));
		assertEquals("4.0", MstDrug.getMic("4", "1201"));
		assertEquals("8.0", MstDrug.getMic("7", "1201"));
		assertEquals("0.125", MstDrug.getMic("0.21", "1201"));
		assertEquals("0.25", MstDrug.getMic("0.35", "1201"));

		// For 2726, an input already near an entry of its own series lands on that entry, e.g.
		// 0.31 gives 0.3, 1.3 gives 1.2 and 9 gives 10.
		assertEquals("0.3", MstDrug.getMic("0.3", "2726"));
		assertEquals("0.3", MstDrug.getMic("0.31", "2726"));
		assertEquals("0.6", MstDrug.getMic("0.6", "2726"));
		assertEquals("0.6", MstDrug.getMic("0.625", "2726"));
		assertEquals("0.6", MstDrug.getMic("0.63", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.2", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.25", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.251", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.26", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.3", "2726"));
		assertEquals("2.52", MstDrug.getMic("2.5", "2726"));
		assertEquals("2.52", MstDrug.getMic("2.52", "2726"));
		assertEquals("5", MstDrug.getMic("5", "2726"));
		assertEquals("10", MstDrug.getMic("9", "2726"));
		assertEquals("10", MstDrug.getMic("10", "2726"));
		assertEquals("20", MstDrug.getMic("20", "2726"));
		assertEquals("40", MstDrug.getMic("39", "2726"));
		assertEquals("40", MstDrug.getMic("40", "2726"));
		assertEquals("80", MstDrug.getMic("79.5", "2726"));
		assertEquals("80", MstDrug.getMic("80", "2726"));
		assertEquals("160", MstDrug.getMic("160", "2726"));
		assertEquals("320", MstDrug.getMic("320", "2726"));
		assertEquals("640", MstDrug.getMic("640", "2726"));
		assertEquals("1280", MstDrug.getMic("1280", "2726"));
		// Inputs on the 0.03 to 1024 doubling scale move to the entry about twenty times larger,
		// e.g. 0.03 gives 0.6, 0.125 gives 2.52, 1 gives 20 and 1024 gives 20480, so 1 and 20 both
		// end up as 20.
		assertEquals("0.6", MstDrug.getMic("0.03", "2726"));
		assertEquals("0.6", MstDrug.getMic("0.031", "2726"));
		assertEquals("0.6", MstDrug.getMic("0.032", "2726"));
		assertEquals("1.2", MstDrug.getMic("0.06", "2726"));
		assertEquals("1.2", MstDrug.getMic("0.062", "2726"));
		assertEquals("1.2", MstDrug.getMic("0.063", "2726"));
		assertEquals("2.52", MstDrug.getMic("0.12", "2726"));
		assertEquals("2.52", MstDrug.getMic("0.125", "2726"));
		assertEquals("2.52", MstDrug.getMic("0.13", "2726"));
		assertEquals("5", MstDrug.getMic("0.25", "2726"));
		assertEquals("10", MstDrug.getMic("0.5", "2726"));
		assertEquals("20", MstDrug.getMic("1", "2726"));
		assertEquals("40", MstDrug.getMic("2", "2726"));
		assertEquals("80", MstDrug.getMic("4", "2726"));
		assertEquals("160", MstDrug.getMic("8", "2726"));
		assertEquals("320", MstDrug.getMic("16", "2726"));
		assertEquals("640", MstDrug.getMic("32", "2726"));
		assertEquals("1280", MstDrug.getMic("64", "2726"));
		assertEquals("2560", MstDrug.getMic("128", "2726"));
		assertEquals("5120", MstDrug.getMic("256", "2726"));
		assertEquals("10240", MstDrug.getMic("512", "2726"));
		assertEquals("20480", MstDrug.getMic("1024", "2726"));
		// Slightly lower inputs still reach the same entry, e.g. 0.295 gives 0.3, 4.75 gives 5, 38
		// gives 40 and 1216 gives 1280.
		assertEquals("0.3", MstDrug.getMic("0.295", "2726"));
		assertEquals("0.3", MstDrug.getMic("0.3", "2726"));
		assertEquals("0.6", MstDrug.getMic("0.59", "2726"));
		assertEquals("0.6", MstDrug.getMic("0.594", "2726"));
		assertEquals("0.6", MstDrug.getMic("0.6", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.187", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.188", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.19", "2726"));
		assertEquals("1.2", MstDrug.getMic("1.2", "2726"));
		assertEquals("2.52", MstDrug.getMic("2.375", "2726"));
		assertEquals("2.52", MstDrug.getMic("2.38", "2726"));
		assertEquals("2.52", MstDrug.getMic("2.4", "2726"));
		assertEquals("5", MstDrug.getMic("4.75", "2726"));
		assertEquals("5", MstDrug.getMic("4.8", "2726"));
		assertEquals("10", MstDrug.getMic("9.5", "2726"));
		assertEquals("20", MstDrug.getMic("19", "2726"));
		assertEquals("20", MstDrug.getMic("380", "2726"));
		assertEquals("40", MstDrug.getMic("38", "2726"));
		assertEquals("80", MstDrug.getMic("76", "2726"));
		assertEquals("160", MstDrug.getMic("152", "2726"));
		assertEquals("320", MstDrug.getMic("304", "2726"));
		assertEquals("640", MstDrug.getMic("608", "2726"));
		assertEquals("1280", MstDrug.getMic("1216", "2726"));
		// The text "null" and 99 come back unchanged, so such input passes through instead of
		// failing.
		assertEquals("null", MstDrug.getMic("null", "2726"));
		assertEquals("99", MstDrug.getMic("99", "2726"));
		// The same input 0.59 gives 0.5 for 1201 but 0.6 for 2726, so the series is chosen by drug
		// code.
		assertEquals("0.5", MstDrug.getMic("0.59", "1201"));
	}

	@Test
	public void getSirTest() {
		// For 2011 with 2726, MIC 40 gives S but 35 gives SIR, and code 4001 gives SIR at 40, the
		// same answer as the unknown pair 9999/9999 further down.
		assertEquals("S", MstDrug.getSir("2011", "2726", " ", "40", "401"));
		assertEquals("SIR", MstDrug.getSir("2011", "2726", " ", "35", "401"));
		assertEquals("SIR", MstDrug.getSir("4001", "2726", " ", "40", "401"));

		assertEquals("S", MstDrug.getSir("1131", "1201", " ", "2" , "401"));
		assertEquals("I", MstDrug.getSir("1131", "1201", " ", "4", "401"));
		assertEquals("R", MstDrug.getSir("1131", "1201", " ", "8", "401"));
		// A qualifier widens the answer to a set of categories: with "1" MIC 2 stays S, while with
		// "3" MIC 4 gives SI and MIC 8 gives SIR.
		assertEquals("S", MstDrug.getSir("1131", "1201", "1", "2", "401"));
		assertEquals("SI", MstDrug.getSir("1131", "1201", "3", "4", "401"));
		assertEquals("SIR", MstDrug.getSir("1131", "1201", "3", "8", "401"));

		// With "2" the lower categories drop out, so MIC 16 gives R alone and MIC 2 gives IR.
		assertEquals("R", MstDrug.getSir("1131", "1201", "2", "16", "401"));

		assertEquals("IR", MstDrug.getSir("1131", "1201", "2", "2", "401"));
		// Qualifiers "4" and "5" at MIC 2 leave all three categories.
		assertEquals("SIR", MstDrug.getSir("1131", "1201", "4", "2", "401"));
		assertEquals("SIR", MstDrug.getSir("1131", "1201", "5", "2", "401"));

		// Drug 1421 has only two categories, so the same qualifiers give S, NS or SNS, e.g. "2" at
		// MIC 1 gives NS and "3" at MIC 2 gives SNS.
		assertEquals("S", MstDrug.getSir("1131", "1421", " ", "1", "401"));
		assertEquals("NS", MstDrug.getSir("1131", "1421", " ", "2", "401"));
		assertEquals("S", MstDrug.getSir("1131", "1421", "1", "1", "401"));
		assertEquals("SNS", MstDrug.getSir("1131", "1421", "3", "2", "401"));
		assertEquals("NS", MstDrug.getSir("1131", "1421", "2", "1", "401"));
		assertEquals("SNS", MstDrug.getSir("1131", "1421", "4", "1", "401"));
		assertEquals("SNS", MstDrug.getSir("1131", "1421", "5", "2", "401"));

		// 対象外
		assertEquals("SIR", MstDrug.getSir("9999", "9999", "5", "2", "401"));

		assertEquals("S", MstDrug.getSir("2351", "2601", " ", "64", "401"));
		assertEquals("I", MstDrug.getSir("2351", "2601", " ", "128", "401"));
		assertEquals("R", MstDrug.getSir("2351", "2601", " ", "256", "401"));
		assertEquals("S", MstDrug.getSir("1301", "1281", " ", "8", "401"));
		assertEquals("I", MstDrug.getSir("1301", "1281", " ", "16", "401"));
		assertEquals("R", MstDrug.getSir("1301", "1281", " ", "32", "401"));
		assertEquals("S", MstDrug.getSir("1301", "1271", " ", "4", "401"));
		assertEquals("R", MstDrug.getSir("1301", "1271", " ", "8", "401"));
		assertEquals("S", MstDrug.getSir("1301", "1537", " ", "8", "401"));
		assertEquals("I", MstDrug.getSir("1301", "1537", " ", "16", "401"));
		assertEquals("R", MstDrug.getSir("1301", "1537", " ", "32", "401"));
		assertEquals("S", MstDrug.getSir("1301", "1411", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("1301", "1411", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("1301", "1411", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("1301", "1401", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("1301", "1401", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("1301", "1401", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("1312", "1537", " ", "8", "401"));
		assertEquals("I", MstDrug.getSir("1312", "1537", " ", "16", "401"));
		assertEquals("R", MstDrug.getSir("1312", "1537", " ", "32", "401"));
		assertEquals("S", MstDrug.getSir("1312", "1411", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("1312", "1411", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("1312", "1411", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("1312", "1401", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("1312", "1401", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("1312", "1401", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("1311", "1537", " ", "8", "401"));
		assertEquals("I", MstDrug.getSir("1311", "1537", " ", "16", "401"));
		assertEquals("R", MstDrug.getSir("1311", "1537", " ", "32", "401"));
		assertEquals("S", MstDrug.getSir("1311", "1411", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("1311", "1411", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("1311", "1411", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("1311", "1401", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("1311", "1401", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("1311", "1401", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("6101", "1537", " ", "8", "401"));
		assertEquals("I", MstDrug.getSir("6101", "1537", " ", "16", "401"));
		assertEquals("R", MstDrug.getSir("6101", "1537", " ", "32", "401"));
		assertEquals("S", MstDrug.getSir("6101", "1401", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("6101", "1401", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("6101", "1401", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("6101", "2006", " ", "0.5", "401"));
		assertEquals("I", MstDrug.getSir("6101", "2006", " ", "1", "401"));
		assertEquals("I", MstDrug.getSir("6101", "2006", " ", "2", "401"));
		assertEquals("R", MstDrug.getSir("6101", "2006", " ", "4", "401"));
		assertEquals("S", MstDrug.getSir("6101", "2301", " ", "4", "401"));
		assertEquals("NS", MstDrug.getSir("6101", "2301", " ", "8", "401"));
		assertEquals("S", MstDrug.getSir("6101", "1821", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("6101", "1821", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("6101", "1821", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("6101", "2516", " ", "2", "401"));
		assertEquals("I", MstDrug.getSir("6101", "2516", " ", "4", "401"));
		assertEquals("R", MstDrug.getSir("6101", "2516", " ", "8", "401"));
		assertEquals("S", MstDrug.getSir("6101", "2521", " ", "1", "401"));
		assertEquals("I", MstDrug.getSir("6101", "2521", " ", "2", "401"));
		assertEquals("R", MstDrug.getSir("6101", "2521", " ", "4", "401"));
		// Codes 3701, 3702 and 3700 get identical results for 1901, 2101 and 2521, which fits 3701
		// and 3702 both mapping to pattern C2 in getDrugPatternCdWithSampleTypeTest.
		assertEquals("S", MstDrug.getSir("3701", "1901", " ", "8", "401"));
		assertEquals("I", MstDrug.getSir("3701", "1901", " ", "16", "401"));
		assertEquals("R", MstDrug.getSir("3701", "1901", " ", "32", "401"));
		assertEquals("S", MstDrug.getSir("3701", "2101", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("3701", "2101", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("3701", "2101", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("3701", "2521", " ", "1", "401"));
		assertEquals("I", MstDrug.getSir("3701", "2521", " ", "2", "401"));
		assertEquals("R", MstDrug.getSir("3701", "2521", " ", "4", "401"));
		assertEquals("S", MstDrug.getSir("3702", "1901", " ", "8", "401"));
		assertEquals("I", MstDrug.getSir("3702", "1901", " ", "16", "401"));
		assertEquals("R", MstDrug.getSir("3702", "1901", " ", "32", "401"));
		assertEquals("S", MstDrug.getSir("3702", "2101", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("3702", "2101", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("3702", "2101", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("3702", "2521", " ", "1", "401"));
		assertEquals("I", MstDrug.getSir("3702", "2521", " ", "2", "401"));
		assertEquals("R", MstDrug.getSir("3702", "2521", " ", "4", "401"));
		assertEquals("S", MstDrug.getSir("3700", "1901", " ", "8", "401"));
		assertEquals("I", MstDrug.getSir("3700", "1901", " ", "16", "401"));
		assertEquals("R", MstDrug.getSir("3700", "1901", " ", "32", "401"));
		assertEquals("S", MstDrug.getSir("3700", "2101", " ", "4", "401"));
		assertEquals("I", MstDrug.getSir("3700", "2101", " ", "8", "401"));
		assertEquals("R", MstDrug.getSir("3700", "2101", " ", "16", "401"));
		assertEquals("S", MstDrug.getSir("3700", "2521", " ", "1", "401"));
		assertEquals("I", MstDrug.getSir("3700", "2521", " ", "2", "401"));
		assertEquals("R", MstDrug.getSir("3700", "2521", " ", "4", "401"));
	}

	@Test
	public void getSirByDiskMethodTest() {
		// 阻止円法のテスト
		assertEquals("S", MstDrug.getSirByDiskMethod("1131", "1901", "21", "401"));
		assertEquals("I", MstDrug.getSirByDiskMethod("1131", "1901", "20", "401"));
		assertEquals("R", MstDrug.getSirByDiskMethod("1131", "1901", "15", "401"));

		// Drug 1760 has two categories on disk as well: 26 gives S and 25 already gives NS.
		assertEquals("S", MstDrug.getSirByDiskMethod("1131", "1760", "26", "401"));
		assertEquals("NS", MstDrug.getSirByDiskMethod("1131", "1760", "25", "401"));

		// 対象外
		assertEquals("SIR", MstDrug.getSirByDiskMethod("9999", "9999", "2", "401"));
	}

	/**
	 * CLSI2017対応 各要求項目のテストケース
	 */
	@Test
	public void getDrugPatternCdWithSampleTypeTest() {
		// With sample type 401, 6101 maps to C1 and all four codes 3701 to 3704 map to C2, so
		// those four share one pattern.
		assertEquals("C1", MstDrug.getDrugPatternCdWithSampleType("6101", "401"));
		assertEquals("C2", MstDrug.getDrugPatternCdWithSampleType("3701", "401"));
		assertEquals("C2", MstDrug.getDrugPatternCdWithSampleType("3702", "401"));
		assertEquals("C2", MstDrug.getDrugPatternCdWithSampleType("3703", "401"));
		assertEquals("C2", MstDrug.getDrugPatternCdWithSampleType("3704", "401"));
	}
}
