package jp.co.ralvafen.entity;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.app.Main;
import jp.co.ralvafen.io.file.csv.CSVIOException;
import jp.co.ralvafen.test.TestUtils;

import org.junit.After;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The input formats, each read through Main into the JANIS summary.
 */
public class SampleVOTest {

	/**
	 * Each test writes under a fresh folder that JUnit deletes afterwards, so runs do not see each
	 * other's files.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	@After
	public void resetFormat() {
		// initialize is static, so without this the format chosen by a "-foreign" or "-clinics"
		// run would carry into the next test.
		SampleVO.initialize();
	}

	@Test
	public void testForeignFormat() throws Exception {
		String root = tempFolder.getRoot().toString();
		Main.main(TestUtils.createParams("input_foreign.csv", "T_", "-foreign", "test/res/common/", root));

		// Hospital 99001 is in no master. Cefoxitin has only a zone of 25 mm (S), vancomycin only
		// the file's own S.
		List<String> lines = TestUtils.readOutput(root, "mainBacteriaSIR", "csv");
		assertThat(lines, hasItem("99001,,S. aureus,1606,セフォキシチン,1,1.000,0,0.000,0,0.000,0,0.000,0,0.000,0,0.000,0,0.000"));
		assertThat(lines, hasItem("99001,,S. aureus,2301,バンコマイシン,1,1.000,0,0.000,0,0.000,0,0.000,0,0.000,0,0.000,0,0.000"));
	}

	@Test
	public void testClinicsFormat() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input_clinics.csv", root, "-clinics");

		// The clinics labels are read, and the results come in age bands.
		assertThat(TestUtils.readOutput(root, "mainBacteriaSIR", "csv"),
				hasItem("13001,東京都,1--14,S. pneumoniae(髄液検体以外),1201,ベンジルペニシリン,1,1.000,0,0.000,0,0.000,0,0.000,0,0.000,0,0.000,0,0.000"));

		// P001's vancomycin MIC 1 has no partition, so it counts as "other", not as ">=0.5".
		List<String> antibiogram = TestUtils.readOutput(root, "Antibiogram", "csv");
		// Columns are found by header name. indexOf gives -1 for a missing header, which makes the
		// row lookup throw and fails the test.
		List<String> header = Arrays.asList(antibiogram.get(0).split(","));
		// The row is found by its codes, not by its position. get() throws if no row matches.
		String[] row = antibiogram.stream().filter(line -> line.contains(",13,602,105,")).findFirst().get().split(",");
		Assert.assertEquals("0", row[header.indexOf("MIC >=0.5")]);
		Assert.assertEquals("1", row[header.indexOf("MIC その他")]);
	}

	@Test
	public void testGzipInput() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv.gz", root, "-origin stay");

		// Only the leading columns are pinned, so the rest of the row may change without failing
		// this test.
		assertThat(TestUtils.readOutput(root, "hospitalSummary", "csv"), hasItem(startsWith("13001,東京都,3,612,0,50,8,554,5,5,7,")));
	}

	@Test
	public void testUnreadableInput() throws Exception {
		String root = tempFolder.getRoot().toString();
		// A missing file, a ".gz" that is not gzip and a row cut short each end the run with an
		// error instead of a run that reports success.
		Assert.assertThrows(CSVIOException.class, () -> TestUtils.runJob("missing.csv", root, "-origin stay"));
		// The copy keeps plain text under a ".gz" name, so the file exists but does not hold gzip
		// data.
		Files.copy(Paths.get("test/res/jobs/input.csv"), Paths.get(root, "plain.csv.gz"));
		Assert.assertThrows(CSVIOException.class, () -> Main.main(TestUtils.createParams("plain.csv.gz", "T_", "-origin stay", root, root)));
		List<String> input = Files.readAllLines(Paths.get("test/res/jobs/input.csv"));
		// The file keeps the header and the first data row, cut to 100 characters.
		Files.write(Paths.get(root, "short.csv"), Arrays.asList(input.get(0), input.get(1).substring(0, 100)));
		Assert.assertThrows(RuntimeException.class, () -> Main.main(TestUtils.createParams("short.csv", "T_", "-origin stay", root, root)));
	}
}
