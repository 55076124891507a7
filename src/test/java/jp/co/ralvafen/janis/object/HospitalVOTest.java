/*
 * Unit tests for HospitalVO's constructor, accessors and the three sample-type countup methods,
 * each checked by counting once and then twice. The countup tests use the no-argument constructor,
 * so every entry they read was created lazily by the method under test.
 */
package jp.co.ralvafen.janis.object;

import jp.co.ralvafen.test.Accessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HospitalVOTest {
	Accessor<HospitalVO> accessor = new Accessor<HospitalVO>();

	/**
	 * The MainFungusVO and ResistFungusVO lookups are repeated, so a count of 1 also shows that
	 * get-or-create returns the same stored object on the second call.
	 */
	@Test
	public void constractorTest(){
		HospitalVO hospital = new HospitalVO("01002");

		assertEquals("01002",hospital.getHospitalCd());

		hospital.getMainFungus("呼吸器系検体").countupEColi();
		assertEquals(1,hospital.getMainFungus("呼吸器系検体").getEColi());

		hospital.getResistFungus("呼吸器系検体").countupMRSA();
		assertEquals(1,hospital.getResistFungus("呼吸器系検体").getMrsa());

		hospital.countupPatient();
		assertEquals(1,hospital.getPatientCount());

		hospital.setSubmitMonth("01");
		assertEquals("01",hospital.getSubmitMonth());
	}


	@Test
	public void countupSampleTypeSummaryTest() throws Exception{

		HospitalVO hospital = new HospitalVO();

		// 1件集計
		hospital.countupSampleTypeSummary("呼吸器系検体", false);
		assertEquals(1,((SampleTypeSummaryVO)hospital.getSampleTypeSummaryMap().get("110:呼吸器系検体")).getSampleValue());
		assertEquals(0,((SampleTypeSummaryVO)hospital.getSampleTypeSummaryMap().get("110:呼吸器系検体")).getPositiveSampleValue());
		// 2件集計
		hospital.countupSampleTypeSummary("呼吸器系検体", true);
		assertEquals(2,((SampleTypeSummaryVO)hospital.getSampleTypeSummaryMap().get("110:呼吸器系検体")).getSampleValue());
		assertEquals(1,((SampleTypeSummaryVO)hospital.getSampleTypeSummaryMap().get("110:呼吸器系検体")).getPositiveSampleValue());
	}

	@Test
	public void countupSampleTypeSummaryFungusTest() throws Exception{

		HospitalVO hospital = new HospitalVO();

		// 1件集計
		hospital.countupSampleTypeSummaryFungus("呼吸器系検体");
		assertEquals(1,((SampleTypeSummaryVO)hospital.getSampleTypeSummaryMap().get("110:呼吸器系検体")).getFungusValue());
		// 2件集計
		hospital.countupSampleTypeSummaryFungus("呼吸器系検体");
		assertEquals(2,((SampleTypeSummaryVO)hospital.getSampleTypeSummaryMap().get("110:呼吸器系検体")).getFungusValue());
	}

	@Test
	public void countupFungusSampleTypeSummaryTest() throws Exception{

		HospitalVO hospital = new HospitalVO();

		// 1件集計
		hospital.countupFungusSampleTypeSummary("呼吸器系検体", "1131");
		// The test expects organism code "1131" to be tallied under "Streptococcus pneumoniae"
		// inside the FungusSampleTypeSummaryVO.
		assertEquals(1,((FungusVO)((FungusSampleTypeSummaryVO)hospital.getFungusSampleTypeSummaryMap().get("呼吸器系検体")).getFungusValueMap().get("Streptococcus pneumoniae")).getFungusValue());
		// 2件集計
		hospital.countupFungusSampleTypeSummary("呼吸器系検体", "1131");
		assertEquals(2,((FungusVO)((FungusSampleTypeSummaryVO)hospital.getFungusSampleTypeSummaryMap().get("呼吸器系検体")).getFungusValueMap().get("Streptococcus pneumoniae")).getFungusValue());

		// 対象外のサンプルタイプは除外
		hospital.countupFungusSampleTypeSummary("便検体", "1131");
		assertNull(hospital.getFungusSampleTypeSummaryMap().get("便検体"));
	}

}
