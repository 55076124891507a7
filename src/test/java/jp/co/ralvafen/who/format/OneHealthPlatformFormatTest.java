/*
 * Checks that OneHealthPlatformFormat turns one FungusDrugRecordVO into comma-separated lines. The
 * record is filled through OneHealthPlatformSummaryVO.countUpByIndex and fetched by month, area
 * and bed key, then by specimen, pathogen and drug. The year, month, area and bed key in each
 * output line come from the format's constructor, not from the record. Setup fills formatResult
 * with the 44 lines expected for a single count, and areaBlankSetup overwrites it with the
 * blank-area variant. Other tests cover the yearly layout without a month column, the origin
 * filter, both header strings, parseObject and the stored constructor arguments.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.co.ralvafen.test.Accessor;
import jp.co.ralvafen.who.object.FungusDrugRecordVO;
import jp.co.ralvafen.who.object.OneHealthPlatformSummaryVO;

import org.hamcrest.CoreMatchers;
import org.hamcrest.MatcherAssert;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class OneHealthPlatformFormatTest {

	/**
	 * Reads fields of the format by name, so the constructor test can check stored values without
	 * getters.
	 */
	Accessor<OneHealthPlatformFormat> accessor = new Accessor<>();

	/**
	 * Keys passed to countUpByIndex; these values must match the literals the tests later pass to
	 * get, since records are looked up by the same month, area and bed key strings.
	 */
	final String month = "01";
	final String area = "0001";
	final String bedKey = "200-499";
	final String sampleType = "RESP";
	/**
	 * The raw pathogen and drug keys; the expected output shows them as ESCCOL and FOX, so the
	 * format translates keys into output codes.
	 */
	final String fungus = "大腸菌";
	final String drug = "1606";
	/**
	 * With every index at 0, the single count lands on the M, CO, <1 line, in the fourth count
	 * column of the expected text.
	 */
	final int ageIndex = 0;
	final int genderIndex = 0;
	final int originIndex = 0;
	final int sirIndex = 0;

	final String origin = "";

	/**
	 * Expected text for testFormat1; setup resets it before each test and areaBlankSetup replaces
	 * it, so its value depends on call order.
	 */
	String formatResult = "";

	@Test
	public void testOneHealthPlatformFormat() throws Exception {

		// Bed key "1" and an empty origin are accepted and stored as given, as the assertions
		// below show.
		OneHealthPlatformFormat ohpf = new OneHealthPlatformFormat("2018", "10", "0001", "1", "");

		String year = (String)accessor.get(ohpf, "year");
		// This local month hides the field of the same name for the rest of the method.
		String month = (String)accessor.get(ohpf, "month");
		String area = (String)accessor.get(ohpf, "area");
		String bedKey = (String)accessor.get(ohpf, "bedKey");

		MatcherAssert.assertThat(year, CoreMatchers.is("2018"));
		MatcherAssert.assertThat(month, CoreMatchers.is("10"));
		MatcherAssert.assertThat(area, CoreMatchers.is("0001"));
		MatcherAssert.assertThat(bedKey, CoreMatchers.is("1"));

	}

	@Test
	public void testFormat1() {

		// The format is built with month "10" while the data is counted under "01"; the expected
		// lines carry "10", showing that the month column comes from the constructor.
		OneHealthPlatformFormat ohpf = new OneHealthPlatformFormat("2018", "10", "0001", "200-499", "");

		OneHealthPlatformSummaryVO ohps = new OneHealthPlatformSummaryVO();
		ohps.countUpByIndex(month, area, bedKey, sampleType, fungus, drug, ageIndex, genderIndex, originIndex, sirIndex);

		FungusDrugRecordVO obj = ohps.get("01", "0001", "200-499").get("RESP", "大腸菌", "1606");

		// The result must equal all 44 lines joined by line separators, in the order setup builds
		// them, with no separator after the last line.
		String result = ohpf.format(obj, new StringBuffer(), new FieldPosition(0)).toString();
		MatcherAssert.assertThat(result, CoreMatchers.is(formatResult));

		// Passing the summary instead of a single record produces empty text.
		result = ohpf.format(ohps, new StringBuffer(), new FieldPosition(0)).toString();
		MatcherAssert.assertThat(result, CoreMatchers.is(""));

		// Blank area; the expected lines from areaBlankSetup carry 0000 in the area column, so the
		// format substitutes that for an empty area.
		OneHealthPlatformFormat ohpf2 = new OneHealthPlatformFormat("2018", "10", "", "200-499", "");

		OneHealthPlatformSummaryVO ohpsNotHaveAreaCode = new OneHealthPlatformSummaryVO();
		// Must run before the assertion that compares result2, because it replaces formatResult
		// with the 0000-area lines.
		areaBlankSetup();
		ohpsNotHaveAreaCode.countUpByIndex(month, "", bedKey, sampleType, fungus, drug, ageIndex, genderIndex,
				originIndex, sirIndex);

		// The record is fetched under the empty area key, the same key used when counting.
		FungusDrugRecordVO obj2 = ohpsNotHaveAreaCode.get("01", "", "200-499").get("RESP", "大腸菌", "1606");

		String result2 = ohpf2.format(obj2, new StringBuffer(), new FieldPosition(0)).toString();
		MatcherAssert.assertThat(result2, CoreMatchers.is(formatResult));
	}

	@Test
	public void testFormatMonth() {
		OneHealthPlatformFormat ohpf = new OneHealthPlatformFormat("2018", "01", "0001", "200-499", "");

		OneHealthPlatformSummaryVO ohps = new OneHealthPlatformSummaryVO();
		ohps.countUpByIndex(month, area, bedKey, sampleType, fungus, drug, ageIndex, genderIndex, originIndex, sirIndex);

		// separate line
		String[] results = ohpf.format(ohps.get("01", "0001", "200-499").get("RESP", "大腸菌", "1606")).split(System
				.lineSeparator());

		// Splitting on the line separator and loading a set checks only that a line is present,
		// not where it appears or how many lines there are.
		Set<String> resultsSet = new HashSet<>(Arrays.asList(results));
		// Monthly layout has 16 fields: year, month, area, bed key, specimen, pathogen, sex,
		// origin, age group, antibiotic, then six counts, with the 1 in the fourth.
		Assert.assertTrue(resultsSet.contains("2018,01,0001,200-499,RESP,ESCCOL,M,CO,<1,FOX,0,0,0,1,0,0"));
	}

	@Test
	public void testFormatYear() {
		// An empty month selects the yearly layout.
		OneHealthPlatformFormat ohpf = new OneHealthPlatformFormat("2018", "", "0001", "200-499", "");

		OneHealthPlatformSummaryVO ohps = new OneHealthPlatformSummaryVO();
		// Data is counted under the empty month key so the get below finds it.
		ohps.countUpByIndex("", area, bedKey, sampleType, fungus, drug, ageIndex, genderIndex, originIndex, sirIndex);

		// separate line
		String[] results = ohpf.format(ohps.get("", "0001", "200-499").get("RESP", "大腸菌", "1606")).split(System
				.lineSeparator());

		Set<String> resultsSet = new HashSet<>(Arrays.asList(results));
		// The yearly line has 14 fields: no month column, and a single trailing unknown count
		// instead of two, matching getHeader(false).
		Assert.assertTrue(resultsSet.contains("2018,0001,200-499,RESP,ESCCOL,M,CO,<1,FOX,0,0,0,1,0"));
	}

	@Test
	public void testFormatOriginVisit() {

		// Three formats differ only in origin: empty, visit and stay; the assertions show that
		// empty keeps all origins.
		OneHealthPlatformFormat ohpf = new OneHealthPlatformFormat("2018", "01", "0001", "200-499", "");
		OneHealthPlatformFormat ohpfVisit = new OneHealthPlatformFormat("2018", "01", "0001", "200-499", "visit");
		OneHealthPlatformFormat ohpfStay = new OneHealthPlatformFormat("2018", "01", "0001", "200-499", "stay");

		OneHealthPlatformSummaryVO ohpsVisit = new OneHealthPlatformSummaryVO();
		// originIndex 0 is expected to appear as origin CO.
		ohpsVisit.countUpByIndex(month, area, bedKey, sampleType, fungus, drug, ageIndex, genderIndex, originIndex,
				sirIndex);

		// separate line
		String[] results = ohpf.format(ohpsVisit.get("01", "0001", "200-499").get("RESP", "大腸菌", "1606")).split(System
				.lineSeparator());
		// The same record is formatted by each of the three formats, so any difference comes from
		// the origin argument alone.
		String[] resultsVisit = ohpfVisit.format(ohpsVisit.get("01", "0001", "200-499").get("RESP", "大腸菌", "1606")).split(
				System.lineSeparator());
		String[] resultsStay = ohpfStay.format(ohpsVisit.get("01", "0001", "200-499").get("RESP", "大腸菌", "1606")).split(
				System.lineSeparator());

		Set<String> resultsSet = new HashSet<>(Arrays.asList(results));
		Set<String> resultsSetVisit = new HashSet<>(Arrays.asList(resultsVisit));
		Set<String> resultsSetStay = new HashSet<>(Arrays.asList(resultsStay));

		// The one line holding the count for origin index 0.
		String visitLine = "2018,01,0001,200-499,RESP,ESCCOL,M,CO,<1,FOX,0,0,0,1,0,0";

		Assert.assertTrue(resultsSet.contains(visitLine));
		Assert.assertTrue(resultsSetVisit.contains(visitLine));
		// The stay format leaves out the CO line; this only proves that this line is absent, not
		// what the stay output does contain.
		Assert.assertFalse(resultsSetStay.contains(visitLine));

	}

	@Test
	public void testFormatOriginStay() {

		OneHealthPlatformFormat ohpf = new OneHealthPlatformFormat("2018", "01", "0001", "200-499", "");
		OneHealthPlatformFormat ohpfVisit = new OneHealthPlatformFormat("2018", "01", "0001", "200-499", "visit");
		OneHealthPlatformFormat ohpfStay = new OneHealthPlatformFormat("2018", "01", "0001", "200-499", "stay");

		OneHealthPlatformSummaryVO ohpsStay = new OneHealthPlatformSummaryVO();
		// originIndex + 1 = 1, which the expected line below shows as origin HO.
		ohpsStay.countUpByIndex(month, area, bedKey, sampleType, fungus, drug, ageIndex, genderIndex, originIndex + 1,
				sirIndex);

		// separate line
		String[] results = ohpf.format(ohpsStay.get("01", "0001", "200-499").get("RESP", "大腸菌", "1606")).split(System
				.lineSeparator());
		// Same record as above; only the origin filter changes between the three calls.
		String[] resultsVisit = ohpfVisit.format(ohpsStay.get("01", "0001", "200-499").get("RESP", "大腸菌", "1606")).split(
				System.lineSeparator());
		String[] resultsStay = ohpfStay.format(ohpsStay.get("01", "0001", "200-499").get("RESP", "大腸菌", "1606")).split(
				System.lineSeparator());

		Set<String> resultsSet = new HashSet<>(Arrays.asList(results));
		Set<String> resultsSetVisit = new HashSet<>(Arrays.asList(resultsVisit));
		Set<String> resultsSetStay = new HashSet<>(Arrays.asList(resultsStay));

		// The count line for origin index 1, which differs from visitLine only in HO.
		String stayLine = "2018,01,0001,200-499,RESP,ESCCOL,M,HO,<1,FOX,0,0,0,1,0,0";

		Assert.assertTrue(resultsSet.contains(stayLine));
		// The visit format leaves out the HO line, the mirror of the stay check in the test above.
		Assert.assertFalse(resultsSetVisit.contains(stayLine));
		Assert.assertTrue(resultsSetStay.contains(stayLine));
	}

	@Test
	public void testParseObject() {
		// The constructor arguments do not affect this check.
		OneHealthPlatformFormat ohpf = new OneHealthPlatformFormat("2018", "10", "0000", "1", "");

		// Parsing an empty string gives null.
		Assert.assertNull(ohpf.parseObject("", new ParsePosition(0)));
	}

	@Test
	public void testGetHeader() {
		// getHeader(true) lists 16 names, one per field of a monthly line, ending in two unknown
		// columns.
		MatcherAssert.assertThat(
				OneHealthPlatformFormat.getHeader(true),
				CoreMatchers.is("YEAR,MONTH,AREA,BEDSIZE,SPECIMEN,PATHOGEN,SEX,ORIGIN,AGEGROUP,ANTIBIOTIC,RESISTANT,INTERMEDIATE,NONSUSCEPTIBLE,SUSCEPTIBLE,UNKNOWN_NO_AST,UNKNOWN_NO_BREAKPOINTS"));

		// getHeader(false) lists 14 names: no MONTH, and a single UNKNOWN_SIR in place of the two
		// unknown columns.
		MatcherAssert.assertThat(
				OneHealthPlatformFormat.getHeader(false),
				CoreMatchers.is("YEAR,AREA,BEDSIZE,SPECIMEN,PATHOGEN,SEX,ORIGIN,AGEGROUP,ANTIBIOTIC,RESISTANT,INTERMEDIATE,NONSUSCEPTIBLE,SUSCEPTIBLE,UNKNOWN_SIR"));
	}

	/**
	 * Runs before each test, so every test starts with the area-0001 expected text whatever
	 * areaBlankSetup did earlier.
	 */
	@Before
	public void setup() {

		// The format separates lines with the platform separator, so expected text must use the
		// same one for the string comparison to pass.
		String enter = System.lineSeparator();

		StringBuffer sb = new StringBuffer();

		// Lines follow sex, then origin, then the 11 age groups; only this first line holds the 1,
		// for M, CO, <1.
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,<1,FOX,0,0,0,1,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,01<04,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,05<14,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,15<24,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,25<34,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,35<44,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,45<54,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,55<64,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,65<74,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,75<84,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,CO,85<,FOX,0,0,0,0,0,0");
		sb.append(enter);
		// Second block of 11 lines: M with origin HO, all counts zero.
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,<1,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,01<04,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,05<14,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,15<24,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,25<34,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,35<44,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,45<54,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,55<64,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,65<74,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,75<84,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,M,HO,85<,FOX,0,0,0,0,0,0");
		sb.append(enter);
		// Third block: F with origin CO.
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,<1,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,01<04,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,05<14,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,15<24,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,25<34,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,35<44,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,45<54,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,55<64,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,65<74,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,75<84,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,CO,85<,FOX,0,0,0,0,0,0");
		sb.append(enter);
		// Fourth block: F with origin HO; 2 sexes × 2 origins × 11 age groups = 44 lines.
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,<1,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,01<04,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,05<14,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,15<24,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,25<34,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,35<44,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,45<54,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,55<64,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,65<74,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,75<84,FOX,0,0,0,0,0,0");
		sb.append(enter);
		// The last line gets no separator after it, matching the format's output.
		sb.append("2018,10,0001,200-499,RESP,ESCCOL,F,HO,85<,FOX,0,0,0,0,0,0");

		// Overwrites the field read by testFormat1.
		formatResult = sb.toString();

	}

	/**
	 * Not annotated, so it runs only when testFormat1 calls it; it builds the same 44 lines with
	 * area 0000.
	 */
	public void areaBlankSetup() {

		String enter = System.lineSeparator();

		StringBuffer sb = new StringBuffer();

		// The blank area shows as 0000; the counts match the 0001 lines from setup.
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,<1,FOX,0,0,0,1,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,01<04,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,05<14,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,15<24,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,25<34,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,35<44,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,45<54,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,55<64,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,65<74,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,75<84,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,CO,85<,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,<1,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,01<04,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,05<14,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,15<24,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,25<34,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,35<44,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,45<54,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,55<64,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,65<74,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,75<84,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,M,HO,85<,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,<1,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,01<04,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,05<14,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,15<24,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,25<34,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,35<44,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,45<54,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,55<64,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,65<74,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,75<84,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,CO,85<,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,<1,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,01<04,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,05<14,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,15<24,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,25<34,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,35<44,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,45<54,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,55<64,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,65<74,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,75<84,FOX,0,0,0,0,0,0");
		sb.append(enter);
		sb.append("2018,10,0000,200-499,RESP,ESCCOL,F,HO,85<,FOX,0,0,0,0,0,0");

		// Replaces the 0001 text from setup, so later comparisons in the same test expect the 0000
		// lines.
		formatResult = sb.toString();

	}

}
