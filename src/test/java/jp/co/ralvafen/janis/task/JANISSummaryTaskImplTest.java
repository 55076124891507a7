package jp.co.ralvafen.janis.task;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.test.TestUtils;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The JANIS jobs, each run through Main on test/res/jobs/input.csv: hospitals 13001 (Tokyo, 612
 * beds) and 27001 (Osaka, 320 beds); patient P001 has MRSA in blood twice within five days, P002
 * E. coli in urine twice with cefotaxime R then S, P003 an MDRP, P103 S. pneumoniae in CSF.
 */
public class JANISSummaryTaskImplTest {

	/**
	 * A fresh folder for each test method keeps readOutput from seeing another run's files, since
	 * it returns the first name that matches.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	@Test
	public void testJanisSummary() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-origin stay");

		// 3 patients, 5 samples, all positive, 7 isolates in 13001.
		assertThat(TestUtils.readOutput(root, "hospitalSummary", "csv"), hasItem(startsWith("13001,東京都,3,612,0,50,8,554,5,5,7,")));
		// The repeat MRSA sample of P001 is counted once.
		List<String> sir = TestUtils.readOutput(root, "mainBacteriaSIR", "csv");
		assertThat(sir, hasItem("13001,東京都,MRSA,1208,オキサシリン,0,0.000,0,0.000,0,0.000,0,0.000,1,1.000,0,0.000,0,0.000"));
		assertThat(TestUtils.readOutput(root, "mainBacteriaSIRAll", "csv"),
				hasItem("E. coli,1636,セフォタキシム,2,0.667,0,0.000,0,0.000,0,0.000,1,0.333,0,0.000,0,0.000"));
		assertThat(TestUtils.readOutput(root, "mainBacteriaSIRPrefectures", "csv"),
				hasItem("大阪府,E. faecalis,2301,バンコマイシン,0,0.000,0,0.000,0,0.000,0,0.000,1,1.000,0,0.000,0,0.000"));
		// P103's pneumococcus from CSF counts under the spinal name alone.
		assertThat(sir, hasItem("27001,大阪府,S. pneumoniae(髄液検体),1201,ベンジルペニシリン,0,0.000,0,0.000,0,0.000,0,0.000,1,1.000,0,0.000,0,0.000"));
		// Without this, a pneumococcus counted under both names would still pass the check above.
		Assert.assertFalse(sir.stream().anyMatch(line -> line.startsWith("27001,大阪府,S. pneumoniae(髄液検体以外)")));
		assertThat(TestUtils.readOutput(root, "mainBacteriaSpecificR", "txt"), hasItem("13001\tP. aeruginosa\tMDRP\t1\t1\t1.000"));
		assertThat(TestUtils.readOutput(root, "mainBacteriaSpecificRAll", "txt"), hasItem("P. aeruginosa\tMDRP\t1\t1\t1.000"));

		// Clindamycin ">0.25" of the MRSA (figure 602, row 103, Tokyo) lands in the "MIC >=0.5"
		// column of the MIC distribution.
		List<String> antibiogram = TestUtils.readOutput(root, "Antibiogram", "csv");
		// The column is found by its header text in the first line, so a change in column order
		// does not break the check.
		int column = Arrays.asList(antibiogram.get(0).split(",")).indexOf("MIC >=0.5");
		// The surrounding commas stop these values from matching inside longer fields. If no row
		// matches, get() throws instead of asserting.
		String row = antibiogram.stream().filter(line -> line.contains(",13,602,103,")).findFirst().get();
		Assert.assertEquals("1", row.split(",")[column]);
	}

	@Test
	public void testMonthAndBedSplit() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-unit month -bed 500");

		assertThat(TestUtils.readOutput(root, "hospitalSummaryOver500", "csv"), hasItem(startsWith("13001,2月,東京都,1,")));
		List<String> less = TestUtils.readOutput(root, "hospitalSummaryLess500", "csv");
		assertThat(less, hasItem(startsWith("27001,4月,大阪府,3,")));
		// The line count is exact, so an added or dropped row fails even when the 27001 row is
		// present.
		Assert.assertEquals(13, less.size());
	}

	@Test
	public void testDrugDiff() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-drug_diff test/res/jobs/drug_diff.txt -drug_diff_per_hospital");

		// P002's urine E. coli: ampicillin S with cefotaxime R, then all S.
		assertThat(TestUtils.readOutput(root, "DrugDiff", "txt"),
				hasItem("13001\tE. coli\t尿検体\t1216\t1636,2516\t1\t0\t0\t0\t0\t0\t0\t0\t1\t0"));
	}

	@Test
	public void testDefinedBacteria() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-specimen_target test/res/common/blood_spinal.txt");

		List<String> lines = TestUtils.readOutput(root, "definedBacteria", "csv");
		assertThat(lines, hasItem("血液検体　検体提出患者数,,2"));
		assertThat(lines, hasItem("Enterococcus属分離患者数,,1"));
		assertThat(lines, hasItem(",VRE,1"));
	}

	@Test
	public void testDuplicateCheckListing() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-specific_bacteria MRSA");

		// The last columns: has MRSA, counted in blood, counted in CSF; the repeat is not counted.
		List<String> lines = TestUtils.readOutput(root, "duplicateCheck", "csv");
		// Relies on the first P001 sample being at index 1 and the repeat at index 2.
		Assert.assertTrue(lines.get(1).startsWith("13001,P001,M,19500101,2,,,401,,20170110,") && lines.get(1).endsWith(",1,1,"));
		Assert.assertTrue(lines.get(2).startsWith("13001,P001,M,19500101,2,,,401,,20170115,") && lines.get(2).endsWith(",1,,"));
	}

	@Test
	public void testDuplicateDays() throws Exception {
		String root = tempFolder.getRoot().toString();
		// The repeat MRSA comes five days after the first: outside a window of 3 days it counts.
		TestUtils.runJob("input.csv", root, "-dup_days 3");

		assertThat(TestUtils.readOutput(root, "mainBacteriaSIR", "csv"),
				hasItem("13001,東京都,MRSA,1208,オキサシリン,0,0.000,0,0.000,0,0.000,0,0.000,2,1.000,0,0.000,0,0.000"));
	}

	@Test
	public void testFirstIsolate() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-first_isolate");

		// Only P002's first E. coli counts, so cefotaxime is 1 S (P001) and 1 R.
		assertThat(TestUtils.readOutput(root, "mainBacteriaSIR", "csv"),
				hasItem("13001,東京都,E. coli,1636,セフォタキシム,1,0.500,0,0.000,0,0.000,0,0.000,1,0.500,0,0.000,0,0.000"));

		// A separate empty folder, so the listing below shows only what the refused run wrote.
		File refused = tempFolder.newFolder();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream originalOut = System.out;
		// Autoflush and UTF-8 match how the buffer is decoded below.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			TestUtils.runJob("input.csv", refused.toString(), "-first_isolate -dup_by_specimen");
		} finally {
			// Restored in finally so that a run that throws does not leave later tests writing
			// into the buffer.
			System.setOut(originalOut);
		}
		Assert.assertTrue(out.toString("UTF-8").startsWith(Commons.ERROR_MESSAGE_FIRSTISOLATE_DUP));
		// Only the command log may exist, so no report file is written once the options are
		// refused.
		Assert.assertArrayEquals(new String[] { "T__command.log" }, refused.list());
	}
}
