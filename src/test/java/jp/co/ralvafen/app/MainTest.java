/*
 * Tests startup by calling Main and setupToolEngine directly. Output goes to a JUnit temporary
 * folder. Parsed results are read from private ToolEngine fields by name through Accessor, so
 * renaming a field breaks these tests. The first parsing test fixes the defaults that the error
 * cases compare against. Console output is captured by swapping System.out and restoring it in a
 * finally block.
 */
package jp.co.ralvafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import jp.co.ralvafen.test.Accessor;
import jp.co.ralvafen.test.TestUtils;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	/**
	 * Runs the whole tool end to end on a shared input file, then checks only the command log
	 * written before the engine runs.
	 */
	@Test
	public void mainTest() throws Exception {
		Main app = new Main();
		final String inputFileName = "input_foreign.csv";
		final String params = "-sum 1";
		final String prefix = "TEST1_";
		final String testRoot = tempFolder.getRoot().toString();
		final String commonRoot = "test/res/common/";
		String[] args = TestUtils.createParams(inputFileName, prefix, params, commonRoot, testRoot);
		app.main(args);

		// The command log holds the time of the run and the arguments as given.
		List<String> log = Files.readAllLines(Paths.get(testRoot, prefix + "_command.log"));
		assertEquals(2, log.size());
		// Main logs String.join(" ", args), so the second line must match the arguments rejoined
		// exactly as passed.
		assertEquals(String.join(" ", args), log.get(1));
	}
	
	/**
	 * Both calls fail before printLog runs. Each prints one line, and the temporary folder must
	 * stay empty.
	 */
	@Test
	public void mainTestE() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream originalOut = System.out;
		// autoflush and UTF-8 make the captured bytes decode back to the Japanese messages
		// compared below.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// An empty array hits the args.length check and gives the first message.
			Main.main(new String[] {});
			// An option without its value is refused the same way, before anything is written.
			Main.main(TestUtils.createParams("input.csv", "E_", "-sum", "test/res/jobs/", tempFolder.getRoot().toString()));
		} finally {
			System.setOut(originalOut);
		}
		assertEquals("パラメータを指定してください。入力ファイル名は必須です。" + System.lineSeparator()
				+ "パラメータの指定が不正です。" + System.lineSeparator(), out.toString("UTF-8"));
		// An empty folder proves that neither call reached Commons.printLog.
		assertEquals(0, tempFolder.getRoot().list().length);
	}

	// 正常
	@Test
	public void testSetupToolEngine1() throws Exception {
		ToolEngine result;
		{
			// A single path splits to a one-element array. Only the source is set, so every other
			// field keeps its default.
			var params = "res/test/input_detail.csv.gz";
			result = Main.setupToolEngine(params.split(" "));
		}

		// 結果確認
		Accessor<ToolEngine> accessor = new Accessor<>();
		assertEquals("res/test/input_detail.csv.gz", accessor.get(result, "inputFilePath"));
		// These values are the defaults, for example CLSI 2017, bacteriaRule 2, origin none and an
		// empty prefix.
		assertEquals("2017", accessor.get(result, "clsiVersion"));
		assertEquals(2, accessor.get(result, "bacteriaRule"));
		assertEquals(0, accessor.get(result, "postProcess"));
		assertEquals(null, accessor.get(result, "aggregateUnit"));
		assertEquals("none", accessor.get(result, "origin"));
		assertEquals("", accessor.get(result, "prefix"));
		assertEquals(null, accessor.get(result, "whiteListFilePath"));
		assertEquals(null, accessor.get(result, "blackListFilePath"));
		assertEquals(null, accessor.get(result, "whiteSampleTypeListFilePath"));
		assertEquals(null, accessor.get(result, "blackSampleTypeListFilePath"));
		assertEquals(0, accessor.get(result, "bedValue"));
		assertEquals(null, accessor.get(result, "summaryFlag"));
		assertEquals("", accessor.get(result, "fungusMedicineListFilePath"));
		assertEquals(null, accessor.get(result, "drugDiffFilePath"));
		assertEquals(false, accessor.get(result, "isListAllFungusDrug"));
		assertEquals(false, accessor.get(result, "isSampleTypePer"));
		assertEquals(0, accessor.get(result, "inputFileFormat"));
		assertEquals(false, accessor.get(result, "isFirstIsolateMode"));
		assertEquals(null, accessor.get(result, "duplicateCheckBacteriaName"));
		assertEquals(false, accessor.get(result, "doDuplicateCheckBySampleType"));
	}

	// 正常
	@Test
	public void testSetupToolEngine2() throws Exception {
		ToolEngine result;
		{
			// Valued options come first and the no-value flags follow. A flag that wrongly
			// consumed a value would shift every later argument. "-sum 1" takes no file, because
			// only the second OPTION_SUM_ARRAY entry does.
			var params = "res/test/input_detail.csv.gz -sum 1 -unit month -origin visit -pre res/TEST01_全体_ -white res/white.txt -black res/black.txt -specimen_white res/spewhite.txt -specimen_black res/speblack.txt -bed 200 -drug_diff res/diff.txt -postprocess 2 -specific_bacteria VRE -dup_by_specimen -listall -specimen -foreign -clinics -first_isolate -old -clsi 2012";
			result = Main.setupToolEngine(params.split(" "));
		}

		// 結果確認
		Accessor<ToolEngine> accessor = new Accessor<>();
		assertEquals("res/test/input_detail.csv.gz", accessor.get(result, "inputFilePath"));
		assertEquals("2012", accessor.get(result, "clsiVersion"));
		assertEquals(1, accessor.get(result, "bacteriaRule"));
		assertEquals(2, accessor.get(result, "postProcess"));
		assertEquals("month", accessor.get(result, "aggregateUnit"));
		assertEquals("visit", accessor.get(result, "origin"));
		assertEquals("res/TEST01_全体_", accessor.get(result, "prefix"));
		assertEquals("res/white.txt", accessor.get(result, "whiteListFilePath"));
		assertEquals("res/black.txt", accessor.get(result, "blackListFilePath"));
		assertEquals("res/spewhite.txt", accessor.get(result, "whiteSampleTypeListFilePath"));
		assertEquals("res/speblack.txt", accessor.get(result, "blackSampleTypeListFilePath"));
		assertEquals(200, accessor.get(result, "bedValue"));
		// summaryFlag holds the -sum value as the string given, not as a number.
		assertEquals("1", accessor.get(result, "summaryFlag"));
		assertEquals("", accessor.get(result, "fungusMedicineListFilePath"));
		assertEquals("res/diff.txt", accessor.get(result, "drugDiffFilePath"));
		assertEquals(true, accessor.get(result, "isListAllFungusDrug"));
		assertEquals(true, accessor.get(result, "isSampleTypePer"));
		assertEquals(1, accessor.get(result, "inputFileFormat"));
		assertEquals(true, accessor.get(result, "isFirstIsolateMode"));
		assertEquals("VRE", accessor.get(result, "duplicateCheckBacteriaName"));
		assertEquals(true, accessor.get(result, "doDuplicateCheckBySampleType"));
	}
	
	// 正常
	@Test
	public void testSetupToolEngine3() throws Exception {
		ToolEngine result;
		{
			// Here "-sum 2" takes one more argument, which ends up in fungusMedicineListFilePath.
			// This shows "2" is the OPTION_SUM_ARRAY entry that needs a file.
			var params = "res/test/input_detail.csv.gz -sum 2 res/sum.txt";
			result = Main.setupToolEngine(params.split(" "));
		}

		// 結果確認
		Accessor<ToolEngine> accessor = new Accessor<>();
		assertEquals("res/test/input_detail.csv.gz", accessor.get(result, "inputFilePath"));
		assertEquals("res/sum.txt", accessor.get(result, "fungusMedicineListFilePath"));
	}
	
	@Test
	public void testSetupToolEngineE1() throws Exception {
		ToolEngine result;
		{
			// The trailing space yields no empty last element, because String.split drops trailing
			// empty strings. The array therefore ends with "error" and every option has its value.
			var params = "res/test/input_detail.csv.gz -bed error -origin error -clsi error -unit error -hoge error ";
			result = Main.setupToolEngine(params.split(" "));
		}

		// 結果確認
		Accessor<ToolEngine> accessor = new Accessor<>();
		// Bad values and the unknown -hoge still return an engine, and every field equals the
		// defaults from testSetupToolEngine1. So rejected values are not stored.
		assertEquals("res/test/input_detail.csv.gz", accessor.get(result, "inputFilePath"));
		assertEquals("2017", accessor.get(result, "clsiVersion"));
		assertEquals(2, accessor.get(result, "bacteriaRule"));
		assertEquals(0, accessor.get(result, "postProcess"));
		assertEquals(null, accessor.get(result, "aggregateUnit"));
		assertEquals("none", accessor.get(result, "origin"));
		assertEquals("", accessor.get(result, "prefix"));
		assertEquals(null, accessor.get(result, "whiteListFilePath"));
		assertEquals(null, accessor.get(result, "blackListFilePath"));
		assertEquals(null, accessor.get(result, "whiteSampleTypeListFilePath"));
		assertEquals(null, accessor.get(result, "blackSampleTypeListFilePath"));
		assertEquals(0, accessor.get(result, "bedValue"));
		assertEquals(null, accessor.get(result, "summaryFlag"));
		assertEquals("", accessor.get(result, "fungusMedicineListFilePath"));
		assertEquals(null, accessor.get(result, "drugDiffFilePath"));
		assertEquals(false, accessor.get(result, "isListAllFungusDrug"));
		assertEquals(false, accessor.get(result, "isSampleTypePer"));
		assertEquals(0, accessor.get(result, "inputFileFormat"));
		assertEquals(false, accessor.get(result, "isFirstIsolateMode"));
		assertEquals(null, accessor.get(result, "duplicateCheckBacteriaName"));
		assertEquals(false, accessor.get(result, "doDuplicateCheckBySampleType"));
	}

	@Test
	public void testSetupToolEngineE2() throws Exception {
		ToolEngine result;
		{
			// "".split(" ") gives the one-element array {""}, not an empty one. The length check
			// passes and the source becomes the empty string.
			var params = "";
			result = Main.setupToolEngine(params.split(" "));
		}

		// 結果確認
		Accessor<ToolEngine> accessor = new Accessor<>();
		assertEquals("", accessor.get(result, "inputFilePath"));
		assertEquals("2017", accessor.get(result, "clsiVersion"));
		assertEquals(2, accessor.get(result, "bacteriaRule"));
		assertEquals(0, accessor.get(result, "postProcess"));
		assertEquals(null, accessor.get(result, "aggregateUnit"));
		assertEquals("none", accessor.get(result, "origin"));
		assertEquals("", accessor.get(result, "prefix"));
		assertEquals(null, accessor.get(result, "whiteListFilePath"));
		assertEquals(null, accessor.get(result, "blackListFilePath"));
		assertEquals(null, accessor.get(result, "whiteSampleTypeListFilePath"));
		assertEquals(null, accessor.get(result, "blackSampleTypeListFilePath"));
		assertEquals(0, accessor.get(result, "bedValue"));
		assertEquals(null, accessor.get(result, "summaryFlag"));
		assertEquals("", accessor.get(result, "fungusMedicineListFilePath"));
		assertEquals(null, accessor.get(result, "drugDiffFilePath"));
		assertEquals(false, accessor.get(result, "isListAllFungusDrug"));
		assertEquals(false, accessor.get(result, "isSampleTypePer"));
		assertEquals(0, accessor.get(result, "inputFileFormat"));
		assertEquals(false, accessor.get(result, "isFirstIsolateMode"));
		assertEquals(null, accessor.get(result, "duplicateCheckBacteriaName"));
		assertEquals(false, accessor.get(result, "doDuplicateCheckBySampleType"));
	}
	
	@Test
	public void testSetupToolEngineE3() throws Exception {
		ToolEngine result;
		{
			// Only a truly empty array reaches the "input file required" branch and returns null.
			result = Main.setupToolEngine(new String[] {});
		}
		Assert.assertNull(result);
	}
	
	@Test
	public void testSetupToolEngineE4() throws Exception {
		ToolEngine result;
		{
			// "-sum 2" requires a file argument, which is absent. Reading past the array end is
			// caught and turned into null.
			var params = "filepath -sum 2";
			result = Main.setupToolEngine(params.split(" "));
		}
		Assert.assertNull(result);
	}

	@Test
	public void printLogTest() {
		// The prefix is the folder path plus "/", so printLog writes "_command.log" directly
		// inside the temporary folder.
		var tempForderName = new StringBuilder(tempFolder.getRoot().toString()).append("/").toString();
		
		var params = "res/test/input_detail.csv.gz";
		Main.setupToolEngine(params.split(" "));
		Commons.printLog(tempForderName, "TEST_LOG");

		var fileName = new StringBuilder(tempForderName).append("_command.log").toString();
		File logFile = new File(fileName);
		int counter = 0;
		// The reader only counts lines, so the platform default charset is enough here.
		try (BufferedReader bufferedReader =
				new BufferedReader(
						new InputStreamReader(
								new FileInputStream(logFile)))) {
			while (bufferedReader.readLine() != null) {
				counter++;
			}
		} catch (Exception e1) {
			fail("ファイル出力エラー");
		}
		// One printLog call writes two lines: the run time and the message, as the mainTest check
		// also expects.
		assertEquals(2, counter);
	}
}
