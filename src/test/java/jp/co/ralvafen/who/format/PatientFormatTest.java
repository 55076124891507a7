/*
 * Checks the column order PatientFormat writes for one record while the WHONET origin setting is
 * active.
 */
package jp.co.ralvafen.who.format;

import jp.co.ralvafen.test.Accessor;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.PatientRecordVO;

import org.junit.Assert;
import org.junit.Test;

public class PatientFormatTest {
	Accessor<PatientFormat> accessor = new Accessor<>();
	PatientFormat format;
	PatientRecordVO record;
	
	/**
	 * Switches the shared origin setting first, then builds the formatter and a record with origin
	 * index 2.
	 */
	public void setupWHONET() {
		WHOUtil.setInfectionOrigin("WHONET");
		format = new PatientFormat();
		record = new PatientRecordVO(2, "sampleType");
	}
	public void setupNotWHONET() {
		WHOUtil.setInfectionOrigin("");
		format = new PatientFormat();
		record = new PatientRecordVO(2, "sampleType");
	}
	
	@Test
	public void testWHONETFormat() {
		setupWHONET();
		record.countUpByIndex(0, 0);
		record.countUpByIndex(0, 1);
		record.countUpByIndex(0, 2);
		record.countUpByIndex(1, 1);
		String result = format.format(record);
		// The origin label expected for index 2 comes from the header table chosen by the WHONET
		// setting.
		Assert.assertTrue(result.contains("不明,sampleType,1,1,1,0,1"));
		setupNotWHONET();
	}
	
}
