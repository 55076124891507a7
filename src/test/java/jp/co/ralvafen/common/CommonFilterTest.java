package jp.co.ralvafen.common;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;

import java.util.List;

import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.test.TestUtils;

import org.junit.After;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The input filters, run through Main on test/res/jobs/input.csv (hospitals 13001 and 27001).
 */
public class CommonFilterTest {

	/**
	 * Each test gets a new folder, which is removed afterwards.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	@After
	public void resetMethodLists() {
		// The method lists are static in SampleVO and would stay set for the next run.
		SampleVO.initialize();
	}

	private List<String> hospitalSummary(String params) throws Exception {
		// A new subfolder for each run keeps the output of the white and black runs apart, since
		// both write the same file names.
		String root = tempFolder.newFolder().toString();
		TestUtils.runJob("input.csv", root, params);
		return TestUtils.readOutput(root, "hospitalSummary", "csv");
	}

	@Test
	public void testHospitalLists() throws Exception {
		List<String> white = hospitalSummary("-white test/res/jobs/hospital_list.txt");
		// The summary has two lines with either list. Which hospital code appears shows which list
		// was applied.
		Assert.assertEquals(2, white.size());
		assertThat(white, hasItem(startsWith("13001,")));

		List<String> black = hospitalSummary("-black test/res/jobs/hospital_list.txt");
		Assert.assertEquals(2, black.size());
		assertThat(black, hasItem(startsWith("27001,")));

		// A list that cannot be read ends the run instead of admitting every hospital.
		Assert.assertThrows(IllegalStateException.class,
				() -> TestUtils.runJob("input.csv", tempFolder.newFolder().toString(), "-white test/res/jobs/missing.txt"));
	}

	@Test
	public void testSpecimenLists() throws Exception {
		// Only the blood samples: two in 13001 (one patient).
		assertThat(hospitalSummary("-specimen_white test/res/jobs/specimen_list.txt"), hasItem(startsWith("13001,東京都,1,612,0,50,8,554,2,2,3,")));
		// All but the blood samples: P002's two urine samples and P003's respiratory one.
		assertThat(hospitalSummary("-specimen_black test/res/jobs/specimen_list.txt"), hasItem(startsWith("13001,東京都,2,612,0,50,8,554,3,3,4,")));
	}

	@Test
	public void testMethodLists() throws Exception {
		String root = tempFolder.newFolder().toString();
		TestUtils.runJob("input.csv", root, "-ast_method_white test/res/jobs/method_list.txt");
		// Used as a white list, method_list.txt keeps 28 lines of mainBacteriaSIR. Used as a black
		// list below, it leaves 1.
		Assert.assertEquals(28, TestUtils.readOutput(root, "mainBacteriaSIR", "csv").size());
		// @After runs only once the test ends, so the method list from the first run is cleared
		// here before the second run.
		SampleVO.initialize();

		// Every result of the input was tested with method 11.
		root = tempFolder.newFolder().toString();
		TestUtils.runJob("input.csv", root, "-ast_method_black test/res/jobs/method_list.txt");
		Assert.assertEquals(1, TestUtils.readOutput(root, "mainBacteriaSIR", "csv").size());
	}
}
