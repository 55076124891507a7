/*
 * Checks CheckDuplicate's repeat detection by calling its static checks in sequence and asserting
 * which calls count as repeats. It also compares two FungusDrugVO drug lists, reaching
 * checkDetailDuplicateDrugSIR by name through an accessor. setup truncates the stored data before
 * each test, so within one test the earlier calls are what later calls are matched against. Date
 * tests use yyyyMMdd strings whose gaps sit around the day count set through setDuplicateDateOver.
 * Drug tests change one DrugVO field at a time, built by the two helpers at the end.
 */
package jp.co.ralvafen.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.entity.DrugVO;
import jp.co.ralvafen.entity.FungusDrugVO;
import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.test.Accessor;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CheckDuplicateTest {
	/**
	 * One Accessor per test instance; the checkDetail tests hand it a fresh CheckDuplicate, the
	 * method name and the base and compare FungusDrugVO. They cast whatever execute returns to
	 * boolean.
	 */
	Accessor<CheckDuplicate> accessor = new Accessor<>();

	/**
	 * Runs before every test. Each test expects the first call with a given key to be a
	 * non-duplicate, so rows left by another test (JUnit fixes no test order) would flip those
	 * first assertions.
	 */
	@Before
	public void setup() {
		// テーブルをtruncate
		CheckDuplicate.truncate();
	}

	/**
	 * 重複検査(患者)テスト
	 */
	@Test
	public void isDuplicatePatientTest() {
		// With the table empty, 20180529 is expected new. 20180627 is 29 days later and expected a
		// duplicate. 20180629 is 31 days after 20180529 and 2 after 20180627, and is expected not
		// to be one.
		Assert.assertTrue(!CheckDuplicate.isDuplicatePatient("20180529"));
		Assert.assertTrue(CheckDuplicate.isDuplicatePatient("20180627"));
		Assert.assertTrue(!CheckDuplicate.isDuplicatePatient("20180629"));
	}

	/**
	 * 重複検査(患者)テスト2
	 * @throws Exception
	 */
	@Test
	public void isDuplicatePatientTest2() throws Exception {
		// The day count is set through a static call, so it outlives this test; 365 turns 20180629
		// into an expected duplicate, the opposite of isDuplicatePatientTest.
		CheckDuplicate.setDuplicateDateOver(365);
		Assert.assertFalse(CheckDuplicate.isDuplicatePatient("20180529"));
		Assert.assertTrue(CheckDuplicate.isDuplicatePatient("20180627"));
		Assert.assertTrue(CheckDuplicate.isDuplicatePatient("20180629"));
		// 20190629 is 396 days after 20180529 and 365 days after 20180629, and is expected not to
		// be a duplicate under the 365 setting.
		Assert.assertFalse(CheckDuplicate.isDuplicatePatient("20190629"));
		// Puts the count back to 30, because isDuplicatePatientTest expects 20180629 to be new,
		// which would not hold under 365.
		CheckDuplicate.setDuplicateDateOver(30);
	}

	/**
	 * 重複検査(真菌)テスト
	 */
	@Test
	public void isDuplicateFungusTest() {
		// MRSA on the same date as the VRE entry is expected new, so the organism name keeps
		// entries apart. The VRE dates then repeat the patient test's 29-day and 31-day gaps with
		// the same expectations.
		Assert.assertTrue(!CheckDuplicate.isDuplicateFungus("VRE", "20180529"));
		Assert.assertTrue(!CheckDuplicate.isDuplicateFungus("MRSA", "20180529"));
		Assert.assertTrue(CheckDuplicate.isDuplicateFungus("VRE", "20180627"));
		Assert.assertTrue(!CheckDuplicate.isDuplicateFungus("VRE", "20180629"));
	}

	/**
	 * 重複検査(細菌)テスト
	 */
	@Test
	public void isDuplicateBacteriaTest() {
		// No date is passed here. VRE is expected new on its first call and a duplicate on its
		// second, even with an MRSA call in between.
		Assert.assertTrue(!CheckDuplicate.isDuplicateBacteria("VRE"));
		Assert.assertTrue(!CheckDuplicate.isDuplicateBacteria("MRSA"));
		Assert.assertTrue(CheckDuplicate.isDuplicateBacteria("VRE"));
	}

	/**
	 * 重複検査(検体別細菌同定)テスト
	 */
	@Test
	public void isDuplicateSampleTypeBacteriaTest() {
		// Same date pattern as the fungus test with a sample type added. 髄液検体 on the same organism
		// and date is expected new, while 20180627 is expected to repeat the earlier 呼吸器系検体 entry.
		Assert.assertTrue(!CheckDuplicate.isDuplicateSampleTypeBacteria("呼吸器系検体", "VRE", "20180529"));
		Assert.assertTrue(!CheckDuplicate.isDuplicateSampleTypeBacteria("髄液検体", "VRE", "20180529"));
		Assert.assertTrue(CheckDuplicate.isDuplicateSampleTypeBacteria("呼吸器系検体", "VRE", "20180627"));
		Assert.assertTrue(!CheckDuplicate.isDuplicateSampleTypeBacteria("呼吸器系検体", "VRE", "20180629"));
	}

	/**
	 * 重複検査(薬剤別SIR)テスト
	 * @throws Exception
	 */
	@Test
	public void isDuplicateDrugSir1() throws Exception {
		// サンプルVO
		SampleVO sample1 = new SampleVO();
		SampleVO sample2 = new SampleVO();
		SampleVO sample3 = new SampleVO();
		// Submit dates are 31 days apart from 0529 to 0629, then 30 days apart from 0629 to 0729.
		sample1.setSubmitDate("20180529");
		sample2.setSubmitDate("20180629");
		sample3.setSubmitDate("20180729");
		// createDrug takes MIC third and sign fourth, so this is drug 1201, SIR S, MIC 16.0, sign
		// 1; the same instance is the drug argument and the only entry in the list.
		DrugVO drug = createDrug("1201", "S", "16.0", "1");
		// DrugVOリスト
		List<DrugVO> drugs = new ArrayList<>();
		drugs.add(drug);
		// 微生物VO
		FungusDrugVO bacteria = new FungusDrugVO();
		// No cd is set on this FungusDrugVO, unlike isDuplicateDrugSir2 where all three get 1301.
		bacteria.setDrugs(drugs);

		// 同じ細菌・同一薬剤で提出日だけを変えて判定する
		Assert.assertTrue(!CheckDuplicate.isDuplicateDrugSir("MRSA", bacteria, drug, sample1, false, ""));
		// 20180629 follows the first recorded sample by 31 days and is expected not to be a
		// duplicate.
		Assert.assertTrue(!CheckDuplicate.isDuplicateDrugSir("MRSA", bacteria, drug, sample2, false, ""));
		// 20180729 is 30 days after 20180629 and 61 after 20180529, and is expected to be a
		// duplicate.
		Assert.assertTrue(CheckDuplicate.isDuplicateDrugSir("MRSA", bacteria, drug, sample3, false, ""));
	}

	/**
	 * 重複検査(薬剤別SIR)テスト
	 * @throws Exception
	 */
	@Test
	public void isDuplicateDrugSir2() throws Exception {
		// サンプルVO
		SampleVO sample1 = new SampleVO();
		SampleVO sample2 = new SampleVO();
		sample1.setSubmitDate("20180529");
		sample2.setSubmitDate("20180628");
		sample2.setSubmitDate("20180727");
		// DrugVOリスト
		DrugVO drug1 = createDrug("1201", "S", "16.0", "1");
		// drug2a and drug2b share code 1202 and differ only in SIR; that single field is what
		// separates bacteria1 from bacteria2.
		DrugVO drug2a = createDrug("1202", "S", "16.0", "1");
		DrugVO drug2b = createDrug("1202", "R", "16.0", "1");
		DrugVO drug3 = createDrug("1203", "S", "16.0", "1");
		List<DrugVO> drugs1 = new ArrayList<>(Arrays.asList(drug1, drug2a));
		List<DrugVO> drugs2 = new ArrayList<>(Arrays.asList(drug1, drug2b));
		// drugs3 is drugs2 with 1203 appended.
		List<DrugVO> drugs3 = new ArrayList<>(Arrays.asList(drug1, drug2b, drug3));
		// 微生物VO
		FungusDrugVO bacteria1 = new FungusDrugVO();
		FungusDrugVO bacteria2 = new FungusDrugVO();
		FungusDrugVO bacteria3 = new FungusDrugVO();
		bacteria1.setDrugs(drugs1);
		bacteria2.setDrugs(drugs2);
		bacteria3.setDrugs(drugs3);
		// All three share cd 1301, so only their drug lists tell them apart.
		bacteria1.setCd("1301");
		bacteria2.setCd("1301");
		bacteria3.setCd("1301");

		// 様々な薬剤パターンの確認
		Assert.assertTrue(!CheckDuplicate.isDuplicateDrugSir(null, bacteria1, drug1, sample1, true, ""));
		// bacteria2 differs from bacteria1 only in 1202's SIR (R instead of S) and is expected not
		// to be a duplicate.
		Assert.assertTrue(!CheckDuplicate.isDuplicateDrugSir(null, bacteria2, drug1, sample1, true, ""));
		// Passing bacteria2 again unchanged is expected to be a duplicate.
		Assert.assertTrue(CheckDuplicate.isDuplicateDrugSir(null, bacteria2, drug1, sample1, true, ""));
		// bacteria3 holds every drug of bacteria2 plus 1203 and is still expected to be a
		// duplicate. This agrees with checkDetailDuplicateDrugSIR2 and 3, where drugs on one side
		// only do not prevent a match.
		Assert.assertTrue(CheckDuplicate.isDuplicateDrugSir(null, bacteria3, drug1, sample1, true, ""));
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIR1() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// 薬剤が同じセット
		drugs1.add(createDrug("1201", "S", "16.0", "1"));
		drugs2.add(createDrug("1201", "S", "16.0", "1"));
		drugs1.add(createDrug("1202", "S", "16.0", "2"));
		drugs2.add(createDrug("1202", "S", "16.0", "2"));
		drugs1.add(createDrug("1203", "S", "16.0", "3"));
		drugs2.add(createDrug("1203", "S", "16.0", "3"));
		drugs1.add(createDrug("1204", "S", "16.0", "4"));
		drugs2.add(createDrug("1204", "S", "16.0", "4"));
		// Codes, SIR and MIC agree throughout, but 1205 has sign 1 in the base list and 2 in the
		// compare list; the assertion expects this pair still to match.
		drugs1.add(createDrug("1205", "S", "16.0", "1"));
		drugs2.add(createDrug("1205", "S", "16.0", "2"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// 薬剤が同じセットで重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIR2() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// 薬剤が一部重複
		drugs1.add(createDrug("1201", "S", "16.0", "1"));
		drugs2.add(createDrug("1201", "S", "16.0", "1"));
		drugs1.add(createDrug("1202", "S", "16.0", "1"));
		drugs2.add(createDrug("1202", "S", "16.0", "1"));
		// 一方だけに薬剤が存在
		drugs2.add(createDrug("1203", "S", "16.0", "1"));
		drugs2.add(createDrug("1204", "S", "16.0", "1"));
		drugs2.add(createDrug("1205", "S", "16.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// 薬剤が一部重複で重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIR3() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// 薬剤が一部重複
		drugs1.add(createDrug("1201", "S", "16.0", "1"));
		drugs2.add(createDrug("1201", "S", "16.0", "1"));
		drugs1.add(createDrug("1202", "S", "16.0", "1"));
		drugs2.add(createDrug("1202", "S", "16.0", "1"));
		// 基準側だけに薬剤が存在
		drugs1.add(createDrug("1203", "S", "16.0", "1"));
		drugs1.add(createDrug("1204", "S", "16.0", "1"));
		drugs1.add(createDrug("1205", "S", "16.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// 薬剤が一部重複で重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト(正常系)
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf1() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// 薬剤が一部重複
		drugs1.add(createDrug("1201", "S", "16.0", "1"));
		drugs2.add(createDrug("1201", "S", "16.0", "1"));
		drugs1.add(createDrug("1202", "S", "16.0", "1"));
		drugs2.add(createDrug("1202", "S", "16.0", "1"));
		drugs1.add(createDrug("1203", "S", "16.0", "1"));
		drugs2.add(createDrug("1203", "S", "16.0", "1"));
		drugs1.add(createDrug("1204", "S", "16.0", "1"));
		// 比較側だけ薬剤番号が違う
		drugs2.add(createDrug("1304", "S", "16.0", "1"));
		drugs1.add(createDrug("1205", "S", "16.0", "1"));
		drugs2.add(createDrug("1305", "S", "16.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// 不重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf2() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// 薬剤番号は一緒だがSIRが違う
		drugs1.add(createDrug("1201", "S", "16.0", "1"));
		// f2 and f3 swap S and R between base and compare, so both argument orders of a SIR
		// mismatch are checked.
		drugs2.add(createDrug("1201", "R", "16.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// SIRが違うので不重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf3() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// 薬剤番号は一緒だがSIRが違う
		drugs1.add(createDrug("1201", "R", "16.0", "1"));
		drugs2.add(createDrug("1201", "S", "16.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// SIRが違うので不重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf4() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// micの値を変える
		drugs1.add(createDrug("1201", "R", "4.0", "1"));
		drugs2.add(createDrug("1201", "R", "16.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// micが違うので不重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf5() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// micの値を変える
		drugs1.add(createDrug("1201", "S", "4.0", "1"));
		// MIC differs the other way, base 4.0 above compare 1.0, with SIR S.
		drugs2.add(createDrug("1201", "S", "1.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// micが違うので不重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf6() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// signの値を変える
		drugs1.add(createDrug("1201", "S", "4.0", "1"));
		// Signs 1 and 3 with equal MIC. f6 to f11 list the sign pairs expected to differ, while 1
		// against 2 in checkDetailDuplicateDrugSIR1 is expected to match.
		drugs2.add(createDrug("1201", "S", "4.0", "3"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// signが違うので不重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf7() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// signの値を変える
		drugs1.add(createDrug("1201", "S", "4.0", "1"));
		// Signs 1 against 4.
		drugs2.add(createDrug("1201", "S", "4.0", "4"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		// signが違うので不重複
		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf8() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// micは同じだがsignが違うパターン
		drugs1.add(createDrug("1201", "S", "4.0", "2"));
		drugs2.add(createDrug("1201", "S", "4.0", "4"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf9() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// signを逆にしたパターン
		drugs1.add(createDrug("1201", "S", "4.0", "3"));
		drugs2.add(createDrug("1201", "S", "4.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf10() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// signを逆にしたパターン
		drugs1.add(createDrug("1201", "S", "4.0", "4"));
		drugs2.add(createDrug("1201", "S", "4.0", "1"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf11() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// signを逆にしたパターン
		drugs1.add(createDrug("1201", "S", "4.0", "4"));
		drugs2.add(createDrug("1201", "S", "4.0", "2"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);

		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertTrue(!result);
	}

	/**
	 * SIR同士の薬剤別感受性重複チェックテスト(ディスク拡散法)
	 * @throws Exception
	 */
	@Test
	public void checkDetailDuplicateDrugSIRf12() throws Exception {
		// 薬剤別サブデータ
		List<DrugVO> drugs1 = new ArrayList<>();
		List<DrugVO> drugs2 = new ArrayList<>();
		// 阻止円径は同じだがsignが違うパターン
		drugs1.add(createDrugForDisk("1201", "S", "4", "4"));
		drugs2.add(createDrugForDisk("1201", "S", "4", "2"));
		// 微生物VO
		FungusDrugVO baseData = new FungusDrugVO();
		FungusDrugVO compData = new FungusDrugVO();
		baseData.setDrugs(drugs1);
		compData.setDrugs(drugs2);


		boolean result = (boolean) accessor.execute(new CheckDuplicate(), "checkDetailDuplicateDrugSIR", baseData, compData);
		Assert.assertFalse(result);
	}

	// 薬剤VOを作成
	private DrugVO createDrug(String cd, String sir, String mic, String sign) {
		// Parameters run cd, sir, mic, sign while the setters run cd, sir, sign, mic. Callers must
		// pass MIC as the third string and sign as the fourth. Diameter stays unset.
		DrugVO drug = new DrugVO();
		drug.setCd(cd);
		drug.setSir(sir);
		drug.setSign(sign);
		drug.setMic(mic);
		return drug;
	}

	// 薬剤VOを作成(ディスク拡散法用)
	private DrugVO createDrugForDisk(String cd, String sir, String diameter, String sign) {
		// Same as createDrug but fills diameter instead of MIC, for the disk case in f12.
		DrugVO drug = new DrugVO();
		drug.setCd(cd);
		drug.setSir(sir);
		drug.setSign(sign);
		drug.setDiameter(diameter);
		return drug;
	}
}
