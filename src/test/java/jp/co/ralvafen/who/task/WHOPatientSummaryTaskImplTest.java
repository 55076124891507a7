/*
 * Runs the WHO jobs through Main with TestUtils.runJob, each writing into its own temporary
 * folder, then reads the named output files back and checks for expected rows. The "-sum" option
 * picks the job, and further switches such as "-onehealth" and "-postprocess 1" add outputs to it.
 * One test also calls WHOGlassRefiner directly on a tab-separated file it writes itself.
 */
package jp.co.ralvafen.who.task;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.MatcherAssert.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.test.TestUtils;
import jp.co.ralvafen.who.post.WHOGlassRefiner;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The WHO jobs, run through Main on test/res/jobs/input.csv (see JANISSummaryTaskImplTest).
 */
public class WHOPatientSummaryTaskImplTest {

	/**
	 * The rule gives each test a fresh folder and deletes it afterwards, so outputs of one run
	 * cannot be read by another.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	@Test
	public void testPatientSummary() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-sum 1");

		// P001, a 67 year old inpatient with two blood samples, is one patient.
		assertThat(TestUtils.readOutput(root, "patientGLASSSummary", "csv"), hasItem("2017,BLOOD,M,HO,65<74,1"));
		List<String> bacteria = TestUtils.readOutput(root, "bacteriaSummaryTotalInpatient", "csv");
		assertThat(bacteria, hasItem("メチシリン耐性黄色ブドウ球菌(MRSA),血液検体,1"));
		assertThat(bacteria, hasItem("バンコマイシン耐性腸球菌(VRE),血液検体,1"));
		// P002's urine E. coli: cefotaxime R, then S.
		assertThat(TestUtils.readOutput(root, "bacteriaDrugGLASSSummary", "csv"), hasItem("2017,URINE,ESCCOL,F,HO,35<44,CTX,1,0,0,1,0"));
		assertThat(TestUtils.readOutput(root, "bacteriaDrugGLASSSummary", "txt"),
				hasItem("JPN\t2017\tURINE\tESCCOL\tF\tHO\t35<44\tCTX\t1\t0\t0\t1\t0\t0\tDS1"));
	}

	@Test
	public void testOneHealthPlatform() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-sum 1 -onehealth");

		List<String> lines = TestUtils.readOutput(root, "onehealthPlatform", "csv");
		assertThat(lines, hasItem("2017,01,0013,500<=,BLOOD,STAAUR,M,HO,65<74,OXA,1,0,0,0,0,0"));
		assertThat(lines, hasItem("2017,01,0013,500<=,ALL,STAAUR,M,HO,65<74,VAN,0,0,0,1,0,0"));
	}

	@Test
	public void testGlassRefinement() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-sum 1 -postprocess 1");

		// P002 has two cefotaxime results but one amikacin result: the refinement adds the
		// missing one as UNKNOWN_NO_AST.
		List<String> lines = TestUtils.readOutput(root, "bacteriaDrugGLASSSummary", "txt_REFINE.csv");
		// The refined output is comma-separated with its own header row, unlike the tab-separated
		// txt it is built from.
		Assert.assertTrue(lines.get(0).startsWith("COUNTRY,YEAR,"));
		assertThat(lines, hasItem("JPN,2017,URINE,ESCCOL,F,HO,35<44,CTX,1,0,0,1,0,0,DS1"));
		assertThat(lines, hasItem("JPN,2017,URINE,ESCCOL,F,HO,35<44,AMK,0,0,0,1,1,0,DS1"));

		// Each year keeps its own total: the five isolates of 2018 add nothing to 2017.
		Path glass = tempFolder.newFile("glass.txt").toPath();
		// The header is reused with its commas turned into tabs, so the refiner reads the same
		// column names as in a real run.
		Files.write(glass, Arrays.asList(lines.get(0).replace(',', '\t'),
				"JPN\t2017\tURINE\tESCCOL\tF\tHO\t35<44\tCTX\t1\t0\t0\t1\t0\t0\tDS1",
				"JPN\t2018\tURINE\tESCCOL\tF\tHO\t35<44\tCTX\t0\t0\t0\t5\t0\t0\tDS1"));
		// The refiner reads the tab file and writes its result to the given path, here inside the
		// test folder.
		new WHOGlassRefiner(glass.toString()).refine(root + "/T_refined.csv");
		assertThat(Files.readAllLines(Paths.get(root, "T_refined.csv")), hasItem("JPN,2017,URINE,ESCCOL,F,HO,35<44,CTX,1,0,0,1,0,0,DS1"));
	}

	@Test
	public void testOrganismRate() throws Exception {
		String root = tempFolder.getRoot().toString();
		TestUtils.runJob("input.csv", root, "-sum 2 test/res/jobs/organism_rate.txt");

		List<String> lines = TestUtils.readOutput(root, "bacteriaRate", "csv");
		// The rate is the first count over the second: 1 of 3 isolates gives 0.333.
		assertThat(lines, hasItem("大腸菌,1636,セフォタキシム,0.333,1,3"));
		// Two drug codes joined by ";" share one row: 2 of 4 gives 0.500.
		assertThat(lines, hasItem("Staphylococcus aureus,1208;1606,オキサシリン;セフォキシチン,0.500,2,4"));
	}
}
