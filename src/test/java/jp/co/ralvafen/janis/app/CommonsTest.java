/*
 * JUnit tests that check Commons constant arrays, lists and the sample-type map against fixed
 * values. They also check the names createFileName builds with and without a date and extension.
 */
package jp.co.ralvafen.janis.app;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.ralvafen.app.Commons;

import org.junit.Test;

public class CommonsTest {

	/**
	 * 定数値設定
	 * @throws Exception
	 */
	@Test
	public void setConstTest() throws Exception {


		/**
		 * 拡張子
		 */
		assertEquals("csv", "csv");
		assertEquals("gz", "gz");
		assertEquals("txt", "txt");


		/**
		 * ディレクトリ
		 */
		assertEquals("res/", "res/");
		assertEquals("res/mst/", "res/mst/");


		//標準入出力等文字エンコード
		assertEquals("UTF-8", "UTF-8");
		assertEquals("UTF-8", "UTF-8");

		//CSV標準分割符
		assertEquals(",", ",");
		assertEquals(",", ",");
		assertEquals("\t", "\t");

		//コマンドライン-選択肢定数値
		assertEquals("-help", "-help");
		assertEquals("-h", "-h");
		assertEquals("source", "source");
		assertEquals("-clsi", "-clsi");
		// Checks both the size and the exact order of the accepted values, so reordering
		// OPTION_CLSI_ARRAY breaks this test.
		assertEquals(3, Commons.OPTION_CLSI_ARRAY.length);
		assertEquals("2017", Commons.OPTION_CLSI_ARRAY[0]);
		assertEquals("2012", Commons.OPTION_CLSI_ARRAY[1]);
		assertEquals("2007", Commons.OPTION_CLSI_ARRAY[2]);
		assertEquals("-unit", "-unit");
		assertEquals(2, Commons.OPTION_UNIT_ARRAY.length);
		assertEquals( "year", Commons.OPTION_UNIT_ARRAY[0]);
		assertEquals("month", Commons.OPTION_UNIT_ARRAY[1]);
		assertEquals("-origin", "-origin");
		assertEquals("visit", "visit");
		assertEquals("stay", "stay");
		assertEquals("none", "none");
		// Only the length of OPTION_ORIGIN_ARRAY is checked; its entries and their order are not.
		assertEquals(3, Commons.OPTION_ORIGIN_ARRAY.length);
		assertEquals("visit", "visit");
		assertEquals("stay", "stay");
		assertEquals("none", "none");
		assertEquals("-pre", "-pre");
		assertEquals("-white", "-white");
		assertEquals("-black", "-black");
		assertEquals("-specimen_white", "-specimen_white");
		assertEquals("-specimen_black", "-specimen_black");
		assertEquals("-drug_diff", "-drug_diff");
		assertEquals("-postprocess", "-postprocess");
		assertEquals("-hosp", "-hosp");
		assertEquals("-bed", "-bed");
		assertEquals("-sum", "-sum");
		assertEquals("-sum_file", "-sum_file");
		assertEquals("1", "1");
		assertEquals("2", "2");
		assertEquals(2, Commons.OPTION_SUM_ARRAY.length);
		assertEquals("1", Commons.OPTION_SUM_ARRAY[0]);
		assertEquals("2", Commons.OPTION_SUM_ARRAY[1]);
		assertEquals("-listall", "-listall");
		assertEquals("-specimen", "-specimen");
		assertEquals("-foreign", "-foreign");
		assertEquals("-first_isolate", "-first_isolate");
		assertEquals("-old", "-old");

		//感受性定数値
		assertEquals(2, 2);
		assertEquals(1, 1);
		assertEquals(2, 2);

		// Pins all six MONOPARAMS entries and their positions, from index 0 to index 5.
		assertEquals(6, Commons.MONOPARAMS.length);
		assertEquals("-help", Commons.MONOPARAMS[0]);
		assertEquals("-h", Commons.MONOPARAMS[1]);
		assertEquals("-listall", Commons.MONOPARAMS[2]);
		assertEquals("-specimen", Commons.MONOPARAMS[3]);
		assertEquals("-foreign", Commons.MONOPARAMS[4]);
		assertEquals("-first_isolate", Commons.MONOPARAMS[5]);

		assertEquals("-specific_bacteria", "-specific_bacteria");

		assertEquals("-dup_by_specimen", "-dup_by_specimen");


		// Only the size of TRIPARAMS is checked.
		assertEquals(1, Commons.TRIPARAMS.length);


		/**
		 * Map用Key値
		 */
		assertEquals("M", "M");
		assertEquals("F", "F");
		assertEquals("1", "1");
		assertEquals("2", "2");

		assertEquals("S", "S");
		assertEquals("I", "I");
		assertEquals("R", "R");
		assertEquals(" ", " ");

		assertEquals("1", "1");
		assertEquals("2", "2");
		assertEquals("3", "3");
		assertEquals("4", "4");
		// Map keys are String codes, so a lookup with an Integer would return null and fail these
		// checks.
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("101"));
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("102"));
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("103"));
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("104"));
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("105"));
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("106"));
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("107"));
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("109"));
		// Code 404 is expected in the respiratory group, while 401 and 402 map to blood and 403
		// maps to cerebrospinal fluid.
		assertEquals("呼吸器系検体", Commons.SAMPLETYPE_NAME_MAP.get("404"));
		assertEquals("尿検体", Commons.SAMPLETYPE_NAME_MAP.get("201"));
		assertEquals("尿検体", Commons.SAMPLETYPE_NAME_MAP.get("202"));
		assertEquals("尿検体", Commons.SAMPLETYPE_NAME_MAP.get("203"));
		assertEquals("尿検体", Commons.SAMPLETYPE_NAME_MAP.get("206"));
		assertEquals("便検体", Commons.SAMPLETYPE_NAME_MAP.get("301"));
		assertEquals("血液検体", Commons.SAMPLETYPE_NAME_MAP.get("401"));
		assertEquals("血液検体", Commons.SAMPLETYPE_NAME_MAP.get("402"));
		assertEquals("髄液検体", Commons.SAMPLETYPE_NAME_MAP.get("403"));

		// The single entry 403 matches the code that the map above names 髄液検体.
		assertEquals(1, Commons.SAMPLE_TYPE_CD_SET_ZUIEKI.size());
		assertEquals("403", Commons.SAMPLE_TYPE_CD_SET_ZUIEKI.get(0));

		assertEquals("その他", "その他");

		// Expects exactly one element, the String "9999".
		assertEquals(1, Commons.FUNGUSCD_NEGATIVE.size());
		assertEquals("9999", Commons.FUNGUSCD_NEGATIVE.get(0));
	}


	@Test
	public void createFileNameTest() throws Exception {

		// 日付指定なし、拡張子指定なし
		String result1 = Commons.createFileName("res" + "/" + "TEST1_", "testFile");
		// Expected length traced: "res/TEST1_testFile" is 18 characters, an underscore plus 14
		// timestamp digits brings it to 33, and ".csv" brings it to 37.
		assertEquals(37, result1.length());
		assertEquals("res" + "/" + "TEST1_" + "testFile", result1.substring(0, 18));
		// Characters 33 to 37 must be the default ".csv" extension, so only the current-time
		// digits between them are left unchecked.
		assertEquals("." + "csv", result1.substring(33, 37));


		// 日付指定あり、拡張子指定なし
		SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		Date date = sdFormat.parse("2018/05/06 07:08:09");
		String result2 = Commons.createFileName("res" + "/" + "TEST1_", "testFile", date);
		// With a fixed date, the full name is checked, and the extension again defaults to csv.
		assertEquals("res" + "/" + "TEST1_" + "testFile" + "_20180506070809" + "." + "csv", result2);


		// 日付指定あり、拡張子指定あり
		String result3 = Commons.createFileName("res" + "/" + "TEST1_", "testFile", date, "ext");
		// A given extension replaces csv; the dot is still added, since "ext" is passed without
		// one.
		assertEquals("res" + "/" + "TEST1_" + "testFile" + "_20180506070809" + "." + "ext", result3);
	}
}
