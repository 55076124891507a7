/*
 * Unit tests for Commons covering one padding case, the specimen list map, three option strings,
 * and a round trip through printLog. The printLog test writes into a JUnit temporary folder, reads
 * the file back and searches it for the message line.
 */
package jp.co.ralvafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonsTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so no log file
	 * carries over between runs.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	@Test
	public void lPaddingTest() {
		// Needs two padding characters, so it exercises the branch that builds padding rather than
		// the early return.
		assertEquals(
				"0001",
				Commons.lPadding("01", "0", 4));
	}

	@Test
	public void constantTest() {
		// contains checks membership only, so extra names in a list still pass. A missing key
		// makes get return null, and the test then errors with NullPointerException instead of
		// failing an assertion.
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("101").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("102").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("103").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("104").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("105").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("106").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("107").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("109").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("404").contains(Commons.SAMPLE_TYPE_NAME_KOKYU));

		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("201").contains(Commons.SAMPLE_TYPE_NAME_NYOU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("201").contains(Commons.SAMPLE_TYPE_NAME_GENITAL));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("202").contains(Commons.SAMPLE_TYPE_NAME_NYOU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("202").contains(Commons.SAMPLE_TYPE_NAME_GENITAL));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("203").contains(Commons.SAMPLE_TYPE_NAME_NYOU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("203").contains(Commons.SAMPLE_TYPE_NAME_GENITAL));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("204").contains(Commons.SAMPLE_TYPE_NAME_GENITAL));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("205").contains(Commons.SAMPLE_TYPE_NAME_GENITAL));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("206").contains(Commons.SAMPLE_TYPE_NAME_NYOU));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("206").contains(Commons.SAMPLE_TYPE_NAME_GENITAL));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("209").contains(Commons.SAMPLE_TYPE_NAME_GENITAL));

		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("301").contains(Commons.SAMPLE_TYPE_NAME_BEN));

		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("401").contains(Commons.SAMPLE_TYPE_NAME_BLOOD));
		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("402").contains(Commons.SAMPLE_TYPE_NAME_BLOOD));

		assertTrue(Commons.SAMPLETYPE_NAME_LIST_MAP.get("403").contains(Commons.SAMPLE_TYPE_NAME_ZUIEKI));

		// Compared against literals, so any change to these option strings fails here.
		assertEquals(
				"-ast_method_white",
				Commons.OPTION_WHITE_METHOD);

		assertEquals(
				"-ast_method_black",
				Commons.OPTION_BLACK_METHOD);

		assertEquals(
				"-clinics",
				Commons.OPTION_CLINICS_MODE);
	}

	@Test
	public void printLogTest() {

		// The trailing slash makes the folder itself the base, so the log lands at
		// <root>/_command.log, the path rebuilt below.
		String path = new StringBuilder().append(this.tempFolder.getRoot().toString()).append("/").toString();

		Commons.printLog(path, "TEST_LOG");

		String filePath = new StringBuilder().append(path).append("_command.log").toString();

		File file = new File(filePath);

		// Stays true unless some line equals the message exactly; the CRLF in the log format puts
		// the message on its own line, which readLine returns without the break.
		var isFail = true;

		// Reads with the platform default charset; the message is ASCII, so the charset does not
		// affect the match.
		try (
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {

			String str = null;
			while((str = br.readLine()) != null) {
				if("TEST_LOG".equals(str)) {
					isFail = false;
				}
			}

		} catch (Exception e) {
			// printLog swallows its own errors, so a failed write shows up here only as a missing
			// file when FileInputStream opens it.
			fail("ファイル出力エラー");
		}

		if(isFail) {
			fail("ファイル内容チェックエラー");
		}
	}
}
