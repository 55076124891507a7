/*
 * Tests OutputAntibiogram.output by building a nested map with an empty MainFungusSIRVO for every
 * sample type, bed group, prefecture and period key. Each positive test counts one MRSA result for
 * drug 2301 in one cell, writes to a temporary folder, and checks that the file holds the expected
 * comma-joined row. The two positive tests differ in which grouping flags are on. The flags given
 * to createBlankParam must match those given to output, so that every key output looks up exists.
 * The error test passes an empty map and only checks that output returns without throwing.
 */
package jp.co.ralvafen.janis.post;

import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.co.ralvafen.janis.object.MainFungusSIRVO;
import jp.co.ralvafen.test.TestUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OutputAntibiogramTest {

	/**
	 * This list must cover every sample type output iterates when per-sample-type is on; a missing
	 * one ends the output through the caught exception.
	 */
	private static final List<String> SAMPLE_TYPES = Arrays.asList("呼吸器系検体", "尿検体", "便検体", "血液検体", "髄液検体", "その他");
	/**
	 * Lookups are by key, so this order need not match the order output writes in.
	 */
	private static final List<String> BED_KEYS = Arrays.asList("", "less", "over");
	/**
	 * Codes 01 to 47 plus 99. output reads its own prefecture list from MstHospital, so each of
	 * those codes must be present here.
	 */
	private static final List<String> PREF_KEYS = Arrays.asList("01"
			, "02"
			, "03"
			, "04"
			, "05"
			, "06"
			, "07"
			, "08"
			, "09"
			, "10"
			, "11"
			, "12"
			, "13"
			, "14"
			, "15"
			, "16"
			, "17"
			, "18"
			, "19"
			, "20"
			, "21"
			, "22"
			, "23"
			, "24"
			, "25"
			, "26"
			, "27"
			, "28"
			, "29"
			, "30"
			, "31"
			, "32"
			, "33"
			, "34"
			, "35"
			, "36"
			, "37"
			, "38"
			, "39"
			, "40"
			, "41"
			, "42"
			, "43"
			, "44"
			, "45"
			, "46"
			, "47"
			, "99"
	);
	/**
	 * Only "0", the period key that output reads.
	 */
	private static final List<String> MONTH_KEYS = Arrays.asList("0");

	/**
	 * Each test gets a fresh temporary folder, so outputTestE1 reusing the name test2.txt does not
	 * clash with outputTest2.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	@Test
	public void outputTest1() throws Exception {

		String fileName = Paths.get(tempFolder.getRoot().getPath().toString(), "test1.txt").toString();
		System.out.println(fileName);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		Date date = sdf.parse("2018/10/15 05:06:07");

		Map<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>> param
			= createBlankParam(true, true, true);

		// Fetches the cell that output will read for 呼吸器系検体, less, prefecture 12 and period 0.
		MainFungusSIRVO vo = param.get("呼吸器系検体").get("less").get("12").get("0");
		vo.countup("12345", "MRSA", "2301", "S", "16.0", "4");
		param.get("呼吸器系検体").get("less").get("12").put("0", vo);

		OutputAntibiogram.output(fileName, param, true, true, true, date, "2018");

		Set<String> expecteds = new HashSet<>();

		List<String> list = new ArrayList<>();
		list.add("2018/10/15 05:06:07");
		list.add("2018");
		list.add("0");
		list.add("3");
		list.add("12");
		// 602 is MRSA, second in BACTERIA_NAMES. 105 is drug 2301, fifth in MRSA's drug list,
		// numbered before the S-only switch at 2331.
		list.add("602");
		list.add("105");
		list.add("Staphylococcus aureus (MRSA)");
		list.add("VCM");
		list.add("0");
		list.add("感性(S)_件数");
		// This is the single S result counted above.
		list.add("1");
		list.add("SorI_件数");
		list.add("0");
		list.add("中間(I)_件数");
		list.add("0");
		list.add("IorR_件数");
		list.add("0");
		list.add("耐性(R)_件数");
		list.add("0");
		list.add("判定不能_件数");
		list.add("0");

		// 判定不能_件数+1～59 ... X列 (1 ~ 59)
		list.add("<i>Staphylococcus aureus</i> (MRSA)");
		list.add("0");
		list.add("検体材料名");
		list.add("呼吸器系検体");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		// The count columns are positional, so the one column holding 1 must come after exactly 32
		// zeros and before 16 more.
		for (int i = 1; i <= 32; i++) {
			list.add("0");
		}

		list.add("1");
		for (int i = 1; i <= 16; i++){
			list.add("0");
		}

		// Expected rows are whole comma-joined lines, so every column must match.
		expecteds.add(String.join(",", list));

		TestUtils.assertFileContainsAll(expecteds, fileName);
	}

	@Test
	public void outputTest2() throws Exception {

		String fileName = Paths.get(tempFolder.getRoot().getPath().toString(), "test2.txt").toString();
		System.out.println(fileName);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		Date date = sdf.parse("2018/10/15 05:06:07");

		Map<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>> param
			= createBlankParam(false, false, false);

		// With all flags off, the only keys are "", "", 99 and 0, matching output's defaults.
		MainFungusSIRVO vo = param.get("").get("").get("99").get("0");
		vo.countup("12345", "MRSA", "2301", "S", "16.0", "4");
		param.get("").get("").get("99").put("0", vo);

		OutputAntibiogram.output(fileName, param, false, false, false, date, "2018");

		Set<String> expecteds = new HashSet<>();

		List<String> list = new ArrayList<>();
		list.add("2018/10/15 05:06:07");
		list.add("2018");
		list.add("0");
		list.add("1");
		list.add("99");
		list.add("602");
		list.add("105");
		list.add("Staphylococcus aureus (MRSA)");
		list.add("VCM");
		list.add("0");
		list.add("感性(S)_件数");
		list.add("1");
		list.add("SorI_件数");
		list.add("0");
		list.add("中間(I)_件数");
		list.add("0");
		list.add("IorR_件数");
		list.add("0");
		list.add("耐性(R)_件数");
		list.add("0");
		list.add("判定不能_件数");
		list.add("0");

		// 判定不能_件数+1～59 ... X列 (1 ~ 59)
		list.add("<i>Staphylococcus aureus</i> (MRSA)");
		list.add("0");
		// No sample type is named in this run, so these columns stay empty where outputTest1 has
		// 検体材料名 and the sample type.
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		for(int i = 1; i <= 32; i++) {
			list.add("0");
		}

		list.add("1");

		for (int i = 1; i <= 16; i++){
			list.add("0");
		}

		expecteds.add(String.join(",", list));

		TestUtils.assertFileContainsAll(expecteds, fileName);
	}

	/**
	 * 異常系
	 *
	 * <pre>
	 * キーがない時→例外を捕捉して出力を終了する。
	 * </pre>
	 * @throws ParseException
	 */
	@Test
	public void outputTestE1() throws ParseException {
		String fileName = Paths.get(tempFolder.getRoot().getPath().toString(), "test2.txt").toString();
		System.out.println(fileName);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		Date date = sdf.parse("2018/10/15 05:06:07");

		Map<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>> param
			= new TreeMap<>();

		// get("") on the empty map returns null and the next get throws. output catches this after
		// writing the header, so the test passes by returning normally.
		OutputAntibiogram.output(fileName, param, false, false, false, date, "2018");
	}

	/**
	 * Builds the levels sample type, bed key, prefecture and period in the same nesting that
	 * output reads. Each leaf gets its own new MainFungusSIRVO, so counts added to one cell do not
	 * appear in any other.
	 */
	private static Map<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>> createBlankParam(boolean isSampleTypePer, boolean isBedPer,
			boolean isPrefPer) {
		Map<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>> blank = new TreeMap<>();

		List<String> sampleTypes = Arrays.asList("");
		if (isSampleTypePer) {
			sampleTypes = SAMPLE_TYPES;
		}

		List<String> bedKeys = Arrays.asList("");
		if (isBedPer) {
			bedKeys = BED_KEYS;
		}


		List<String> prefKeys = Arrays.asList("99");
		if (isPrefPer) {
			prefKeys = PREF_KEYS;
		}

		for (String sampleType : sampleTypes) {

			Map<String, Map<String, Map<String, MainFungusSIRVO>>> sampleTypeMap = new TreeMap<>();

			for (String bedKey : bedKeys) {

				Map<String, Map<String, MainFungusSIRVO>> bedMap = new TreeMap<>();

				for(String prefKey : prefKeys) {

					Map<String, MainFungusSIRVO> prefMap = new TreeMap<>();

					for (String monthKey : MONTH_KEYS) {
						prefMap.put(monthKey, new MainFungusSIRVO());
					}

					bedMap.put(prefKey, prefMap);
				}
				sampleTypeMap.put(bedKey, bedMap);
			}
			blank.put(sampleType, sampleTypeMap);
		}

		return blank;
	}

}
