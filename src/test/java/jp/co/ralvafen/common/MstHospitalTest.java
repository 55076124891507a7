/*
 * Unit tests for MstHospital that go through its static lookups, so the first call loads the
 * hospital CSV and the bed expectations depend on the rows that file holds. testGetBedInfo checks
 * all five stored columns for four hospital codes, and testToPrefCd checks that the first two
 * characters of a code map to each of the 47 prefecture codes and that unmatched codes fall back
 * to the blank key.
 */
package jp.co.ralvafen.common;

import org.junit.Assert;
import org.junit.Test;

public class MstHospitalTest {

	@SuppressWarnings("static-access")
	@Test
	public void testGetBedInfo() {
		// MAPから参照
		Assert.assertEquals("273",MstHospital.getBedInfo("01002")[0]);
		// Index 1 is CSV column 2 of the row for 01002, because getBedInfo drops the hospital code
		// column; each call repeats the lookup and reads the same stored array.
		Assert.assertEquals("0", MstHospital.getBedInfo("01002")[1]);
		Assert.assertEquals("0", MstHospital.getBedInfo("01002")[2]);
		Assert.assertEquals("10",MstHospital.getBedInfo("01002")[3]);
		Assert.assertEquals("263",MstHospital.getBedInfo("01002")[4]);

		// A code missing from the file would still pass the zero checks here, since getBedInfo
		// then returns all "0", so the nonzero values at indexes 0 and 4 are what prove the row
		// was read.
		Assert.assertEquals("499",MstHospital.getBedInfo("01004")[0]);
		Assert.assertEquals("0",MstHospital.getBedInfo("01004")[1]);
		Assert.assertEquals("0", MstHospital.getBedInfo("01004")[2]);
		Assert.assertEquals("0",MstHospital.getBedInfo("01004")[3]);
		Assert.assertEquals("499",MstHospital.getBedInfo("01004")[4]);

		Assert.assertEquals("450",MstHospital.getBedInfo("01008")[0]);
		Assert.assertEquals("0",MstHospital.getBedInfo("01008")[1]);
		Assert.assertEquals("0", MstHospital.getBedInfo("01008")[2]);
		Assert.assertEquals("0",MstHospital.getBedInfo("01008")[3]);
		Assert.assertEquals("450",MstHospital.getBedInfo("01008")[4]);

		// 01009 is the only code here with a nonzero value at index 1, covering a column that is
		// zero for the other three codes.
		Assert.assertEquals("262",MstHospital.getBedInfo("01009")[0]);
		Assert.assertEquals("100",MstHospital.getBedInfo("01009")[1]);
		Assert.assertEquals("0",MstHospital.getBedInfo("01009")[2]);
		Assert.assertEquals("0", MstHospital.getBedInfo("01009")[3]);
		Assert.assertEquals("162",MstHospital.getBedInfo("01009")[4]);
	}

	/**
	 * These cases need no CSV row: toPrefCd checks only the two leading characters against the
	 * built-in prefecture map, so a code such as "47002" passes whether or not the file lists it.
	 */
	@Test
	public void testToPrefCd() {
		// MAPから参照
		Assert.assertEquals("01", MstHospital.toPrefCd("01002"));
		// Each line uses the next prefecture code, so together they cover every key from "01" to
		// "47".
		Assert.assertEquals("02", MstHospital.toPrefCd("02002"));
		Assert.assertEquals("03", MstHospital.toPrefCd("03002"));
		Assert.assertEquals("04", MstHospital.toPrefCd("04002"));
		Assert.assertEquals("05", MstHospital.toPrefCd("05002"));
		Assert.assertEquals("06", MstHospital.toPrefCd("06002"));
		Assert.assertEquals("07", MstHospital.toPrefCd("07002"));
		Assert.assertEquals("08", MstHospital.toPrefCd("08002"));
		Assert.assertEquals("09", MstHospital.toPrefCd("09002"));
		Assert.assertEquals("10", MstHospital.toPrefCd("10002"));

		Assert.assertEquals("11", MstHospital.toPrefCd("11002"));
		Assert.assertEquals("12", MstHospital.toPrefCd("12002"));
		Assert.assertEquals("13", MstHospital.toPrefCd("13002"));
		Assert.assertEquals("14", MstHospital.toPrefCd("14002"));
		Assert.assertEquals("15", MstHospital.toPrefCd("15002"));
		Assert.assertEquals("16", MstHospital.toPrefCd("16002"));
		Assert.assertEquals("17", MstHospital.toPrefCd("17002"));
		Assert.assertEquals("18", MstHospital.toPrefCd("18002"));
		Assert.assertEquals("19", MstHospital.toPrefCd("19002"));
		Assert.assertEquals("20", MstHospital.toPrefCd("20002"));

		Assert.assertEquals("21", MstHospital.toPrefCd("21002"));
		Assert.assertEquals("22", MstHospital.toPrefCd("22002"));
		Assert.assertEquals("23", MstHospital.toPrefCd("23002"));
		Assert.assertEquals("24", MstHospital.toPrefCd("24002"));
		Assert.assertEquals("25", MstHospital.toPrefCd("25002"));
		Assert.assertEquals("26", MstHospital.toPrefCd("26002"));
		Assert.assertEquals("27", MstHospital.toPrefCd("27002"));
		Assert.assertEquals("28", MstHospital.toPrefCd("28002"));
		Assert.assertEquals("29", MstHospital.toPrefCd("29002"));
		Assert.assertEquals("30", MstHospital.toPrefCd("30002"));

		Assert.assertEquals("31", MstHospital.toPrefCd("31002"));
		Assert.assertEquals("32", MstHospital.toPrefCd("32002"));
		Assert.assertEquals("33", MstHospital.toPrefCd("33002"));
		Assert.assertEquals("34", MstHospital.toPrefCd("34002"));
		Assert.assertEquals("35", MstHospital.toPrefCd("35002"));
		Assert.assertEquals("36", MstHospital.toPrefCd("36002"));
		Assert.assertEquals("37", MstHospital.toPrefCd("37002"));
		Assert.assertEquals("38", MstHospital.toPrefCd("38002"));
		Assert.assertEquals("39", MstHospital.toPrefCd("39002"));
		Assert.assertEquals("40", MstHospital.toPrefCd("40002"));

		Assert.assertEquals("41", MstHospital.toPrefCd("41002"));
		Assert.assertEquals("42", MstHospital.toPrefCd("42002"));
		Assert.assertEquals("43", MstHospital.toPrefCd("43002"));
		Assert.assertEquals("44", MstHospital.toPrefCd("44002"));
		Assert.assertEquals("45", MstHospital.toPrefCd("45002"));
		Assert.assertEquals("46", MstHospital.toPrefCd("46002"));
		Assert.assertEquals("47", MstHospital.toPrefCd("47002"));

		// 都道府県CDが見つからない場合は空Stringで返却
		Assert.assertEquals ("", MstHospital.toPrefCd("1"));
		// "00" has two characters but is not a prefecture key, covering the map-check fallback,
		// while "1" above covers the substring that throws because the code is too short.
		Assert.assertEquals ("", MstHospital.toPrefCd("00000"));

	}

}
