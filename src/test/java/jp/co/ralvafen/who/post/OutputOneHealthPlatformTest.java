/*
 * JUnit 4 tests for OutputOneHealthPlatform. Each test counts one record into a fresh
 * OneHealthPlatformSummaryVO with countUpByIndex and writes it to a file in a temporary folder.
 * Each then either checks that an expected CSV line is present or counts the lines written.
 * Standard output is redirected to a buffer before each test and restored afterwards, so the
 * failure test can compare the printed message exactly.
 */
package jp.co.ralvafen.who.post;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.test.TestUtils;
import jp.co.ralvafen.who.object.OneHealthPlatformSummaryVO;

import org.hamcrest.CoreMatchers;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OutputOneHealthPlatformTest {
	/**
	 * The rule creates a new temporary folder for each test and deletes it afterwards, so output
	 * files never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	/**
	 * The expected lines show these inputs written as area 0001, bacterium ESCCOL and drug AMP.
	 */
	final String default_month = "01";
	final String default_area = "01";
	final String default_bedsize = "200-499";
	final String default_sampleType =  "BLOOD";
	final String default_fungus = "大腸菌";
	final String default_drug = "1216";
	
	/**
	 * With index 0 for age, gender and origin, the expected lines show <1, M and CO. With SIR
	 * index 0, the single count lands in the fourth count column.
	 */
	final int default_ageIndex = 0;
	final int default_genderIndex = 0;
	final int default_originIndex = 0;
	final int default_sirIndex = 0;
	/**
	 * JUnit 4 makes a new test-class instance for each test method, so every test starts from an
	 * empty summary.
	 */
	OneHealthPlatformSummaryVO opsvo = new OneHealthPlatformSummaryVO();

	/**
	 * Collects everything printed to standard output during a test.
	 */
	private final ByteArrayOutputStream outContent = new ByteArrayOutputStream();
	private final PrintStream originalOut = System.out;

	@After
	public void restoreStreams() {
	    System.setOut(originalOut);
	}
	/**
	 * Redirecting before each test captures only messages printed during that test.
	 */
	@Before
	public void setup() {
	    System.setOut(new PrintStream(outContent));
	}
	/**
	 * isMonthがtrueの場合
	 *
	 * @throws Exception
	 */
	@Test
	public void testOutputIsMonthTrue() throws Exception {
		String tempForderName = tempFolder.getRoot().toString() + "/";
		String oneHealthFileName = Commons.createFileName(tempForderName, "oneHealthPlatform", new Date());

		opsvo.countUpByIndex(default_month, default_area, default_bedsize, default_sampleType,
				default_fungus, default_drug, default_ageIndex, default_genderIndex,default_originIndex, default_sirIndex);

		// An empty origin string still produces CO in the expected line, which comes from origin
		// index 0.
		OutputOneHealthPlatform.output(opsvo, oneHealthFileName, "2018", true,"");

		Set<String> params = new HashSet<String>();
		// With isMonth true, the month follows the year and six counts follow the drug.
		params.add("2018,01,0001,200-499,BLOOD,ESCCOL,M,CO,<1,AMP,0,0,0,1,0,0");
		TestUtils.assertFileContainsAll(params, oneHealthFileName);
	}

	/**
	 * isMonthがfalseの場合
	 *
	 * @throws Exception
	 */
	@Test
	public void testOutputIsMonthFalse() throws Exception {
		String tempForderName = tempFolder.getRoot().toString() + "/";
		String oneHealthFileName = Commons.createFileName(tempForderName, "oneHealthPlatform", new Date());

		// The month is blank so the record is stored under the key reached when isMonth is false.
		opsvo.countUpByIndex("", default_area, default_bedsize, default_sampleType, default_fungus, default_drug,
				default_ageIndex, default_genderIndex, default_originIndex,
				default_sirIndex);

		OutputOneHealthPlatform.output(opsvo, oneHealthFileName, "2018", false,"");

		Set<String> params = new HashSet<String>();
		// Compared with the monthly case, this line has no month field and ends with five counts
		// instead of six.
		params.add("2018,0001,200-499,BLOOD,ESCCOL,M,CO,<1,AMP,0,0,0,1,0");
		TestUtils.assertFileContainsAll(params, oneHealthFileName);
	}
	
	
	/**
	 * OneHealthPlatformオリジンvisit
	 *
	 * @throws Exception
	 */
	@Test
	public void testOutputVisit() throws Exception {
		String tempForderName = tempFolder.getRoot().toString() + "/";
		String oneHealthFileName = Commons.createFileName(tempForderName, "oneHealthPlatform", new Date());

		opsvo.countUpByIndex(default_month, default_area, default_bedsize, default_sampleType, default_fungus, default_drug,
				default_ageIndex, default_genderIndex, default_originIndex,
				default_sirIndex);
		// Passing origin visit with origin index 0 gives the same line as the default case.
		OutputOneHealthPlatform.output(opsvo, oneHealthFileName, "2018", true, "visit");
		
		Set<String> paramsVisit = new HashSet<String>();
		paramsVisit.add("2018,01,0001,200-499,BLOOD,ESCCOL,M,CO,<1,AMP,0,0,0,1,0,0");
		TestUtils.assertFileContainsAll(paramsVisit, oneHealthFileName);
		
		

	}
	
	/**
	 * OneHealthPlatformオリジンstay
	 *
	 * @throws Exception
	 */
	@Test
	public void testOutputStay() throws Exception {
		String tempForderName = tempFolder.getRoot().toString() + "/";
		String oneHealthFileName = Commons.createFileName(tempForderName, "oneHealthPlatform", new Date());
		
		// Origin index 1 is expected to appear as HO instead of CO.
		int stay_originIndex = 1;
		opsvo.countUpByIndex(default_month, default_area, default_bedsize, default_sampleType, default_fungus, default_drug,
				default_ageIndex, default_genderIndex, stay_originIndex,
				default_sirIndex);
		OutputOneHealthPlatform.output(opsvo, oneHealthFileName, "2018", true, "stay");
		
		Set<String> paramsStay = new HashSet<String>();
		paramsStay.add("2018,01,0001,200-499,BLOOD,ESCCOL,M,HO,<1,AMP,0,0,0,1,0,0");
		TestUtils.assertFileContainsAll(paramsStay, oneHealthFileName);

	}

	/**
	 * 菌名が変換できない場合
	 *
	 * @throws IOException
	 */
	@Test
	public void testRecodeFaildOutput() throws IOException {
		String tempForderName = tempFolder.getRoot().toString() + "/";
		String oneHealthFileName = Commons.createFileName(tempForderName, "oneHealthPlatform", new Date());

		// The expected count of one line shows that only the header is written for this bacterium
		// name.
		opsvo.countUpByIndex(default_month, default_area, default_bedsize, default_sampleType, "黄色ブドウ球菌", default_drug,
				default_ageIndex, default_genderIndex, default_originIndex,
				default_sirIndex);

		OutputOneHealthPlatform.output(opsvo, oneHealthFileName, "2018", true, "");
		File ohpsvoCsv = new File(oneHealthFileName);
		int counter = 0;
		// Only lines are counted here, so the platform default character set does not affect the
		// result.
		try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(ohpsvoCsv)));) {
			String inputLine;
			while((inputLine = bufferedReader.readLine()) != null) {
				++counter;
			}
		}
		Assert.assertEquals(1, counter);
	}
	/**
	 * ファイルの出力に失敗した場合、「ファイルが正しく出力できませんでした。`ファイル名`」とエラー文を返す。
	 *
	 * @throws Exception
	 */
	@Test
	public void testExceptionOutput() throws Exception {
		String tempForderName = tempFolder.getRoot().toString() + "/";
		String oneHealthFileName = Commons.createFileName(tempForderName, "oneHealthPlatform", new Date());

		opsvo.countUpByIndex(default_month, default_area, default_bedsize, default_sampleType, default_fungus, default_drug,
				default_ageIndex, default_genderIndex, default_originIndex, default_sirIndex);

		OutputOneHealthPlatform.output(opsvo, oneHealthFileName, "2018", true,"");
		String filePath = oneHealthFileName;
		// Replaces the file with a folder of the same name so the second output call fails when
		// opening it for writing, also when run as root.
		File f = new File(filePath);
		f.delete();
		f.mkdir();
		OutputOneHealthPlatform.output(opsvo, oneHealthFileName, "2018", true,"");
		// The buffer must hold exactly this one line: the first successful call printed nothing,
		// and printStackTrace writes to standard error, which is not captured.
		Assert.assertThat("ファイルが正しく出力できませんでした。:" + oneHealthFileName + System.lineSeparator(), CoreMatchers.is(outContent.toString()));
	}

	/**
	 * Summaryが出ないデータパターンの場合
	 *
	 * @throws IOException
	 */
	@Test
	public void testSummaryFaildOutput() throws IOException {
		String tempForderName = tempFolder.getRoot().toString() + "/";
		String oneHealthFileName = Commons.createFileName(tempForderName, "oneHealthPlatform", new Date());

		// A blank bed size matches no bucket the output loops over, so the summary is never
		// reached and only the header remains.
		opsvo.countUpByIndex(default_month, default_area, "", default_sampleType, default_fungus, default_drug, default_ageIndex,
				default_genderIndex, default_originIndex, default_sirIndex);

		OutputOneHealthPlatform.output(opsvo, oneHealthFileName, "2018", true, "");
		File ohpsvoCsv = new File(oneHealthFileName);
		int counter = 0;
		try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(ohpsvoCsv)));) {
			String inputLine;
			while((inputLine = bufferedReader.readLine()) != null) {
				++counter;
			}
		}
		Assert.assertEquals(1, counter);

	}
}
