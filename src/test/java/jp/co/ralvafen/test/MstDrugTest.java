/*
 * Runs the whole command line tool with -foreign on the same input. It then checks the two
 * breakpoints that MstDrug reports for one drug, year and specimen. The two cases differ in their
 * option strings, including -clsi 2012 in the second. That changes the expected pair from 22/18 to
 * 23/19.
 */
package jp.co.ralvafen.test;

import jp.co.ralvafen.app.Main;
import jp.co.ralvafen.common.MstDrug;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 薬剤マスタのテスト
 */
public class MstDrugTest {

	private static final String commonRoot = "test/res/common/";

	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	@Test
	public void setUpTest40_1() throws Exception {
		String inputFileName = "input_foreign.csv";
		String params = "-sum 1 -foreign -listall -old";
		String prefix = "TEST1_";

		String testRoot = tempFolder.getRoot().toString();
		// Output goes to a fresh temporary folder for each test. The assertions below then read
		// the MstDrug lookup after Main has run.
		Main.main(TestUtils.createParams(inputFileName, prefix, params, commonRoot, testRoot));

		// 薬剤マスタのチェック
		String[] breakPoints = MstDrug.getSIRValueForDisk("2011", "1421", "呼吸器系検体");
		Assert.assertEquals("22", breakPoints[0]);
		Assert.assertEquals("18", breakPoints[1]);
		Assert.assertEquals(2, breakPoints.length);
	}

	@Test
	public void setUpTest40_2() throws Exception {
		String inputFileName = "input_foreign.csv";
		String params = "-clsi 2012 -foreign -sum 1 -listall -old";
		String prefix = "TEST2_";

		String testRoot = tempFolder.getRoot().toString();
		Main.main(TestUtils.createParams(inputFileName, prefix, params, commonRoot, testRoot));

		// 薬剤マスタのチェック
		String[] breakPoints = MstDrug.getSIRValueForDisk("2011", "1421", "呼吸器系検体");
		Assert.assertEquals("23", breakPoints[0]);
		Assert.assertEquals("19", breakPoints[1]);
		Assert.assertEquals(2, breakPoints.length);
	}
}
