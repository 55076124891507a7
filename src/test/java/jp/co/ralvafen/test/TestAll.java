/*
 * Drives the command line tool in the same process as a list of regression scenarios. Each
 * scenario prints its label, then run resets SampleVO, splits the option string on spaces and
 * hands it to Main.main. The scenarios in runOldTests write results under test/temp. They vary
 * options such as -sum, -origin, -white, -specimen_black, -clsi and -drug_diff over shared input
 * files. main calls runNewTests, whose body is empty.
 */
package jp.co.ralvafen.test;

import jp.co.ralvafen.app.Main;
import jp.co.ralvafen.entity.SampleVO;

/**
 * 全テストチェック
 */
public class TestAll {

	public static void main(String[] args) throws Exception {
		runNewTests();
	}

	/**
	 * 新規テスト項目
	 */
	private static void runNewTests() throws Exception {
	}

	/**
	 * コマンドラインツールのテスト
	 */
	private static void runOldTests() throws Exception {
		// Each println names the case just before its run, so console output from Main can be
		// matched to a case. Every -pre value in this method differs, so one case's output files
		// do not share a prefix with another's.
		System.out.println("テストケース_001：全件出力");
		run("test/res/input_detail.csv.gz -sum 1 -pre test/temp/TEST01_SUM1_全体_ -listall -old -clsi 2012");
		System.out.println("テストケース_002：通常出力");
		run("test/res/input_detail.csv.gz -sum 1 -pre test/temp/TEST02_SUM1_ -old -clsi 2012");
		System.out.println("テストケース_003：通常出力");
		run("test/res/input_detail.csv.gz -sum 1 -pre test/temp/TEST03_SUM1_ -white test/res/test_white.csv -old -clsi 2012");
		System.out.println("テストケース_004：集計フラグ２出力");
		// Unlike the -sum 1 cases, this one puts an extra file path, test_fungus.csv, after the
		// -sum value.
		run("test/res/input_detail.csv.gz -sum 2 test/res/test_fungus.csv -pre test/temp/TEST04_SUM2_ -old -clsi 2012");
		System.out.println("テストケース_005：JANIS正解データ出力");
		run("test/res/input_detail.csv.gz -origin visit -white test/res/test_white.csv -pre test/temp/TEST05_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_006：JANIS正解データ月別集計出力");
		run("test/res/input_detail.csv.gz -origin visit -white test/res/test_white.csv -pre test/temp/TEST06_JANIS_ -unit month -old -clsi 2012");
		System.out.println("テストケース_007：JANIS髄液検体出力");
		run("test/res/zuieki.csv -origin visit -white test/res/test_white.csv -pre test/temp/TEST07_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_008：JANIS複数医療機関");
		run("test/res/input_detail.csv.gz -origin visit -pre test/temp/TEST08_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_009：全件出力");
		run("test/res/kensa.csv -sum 1 -pre test/temp/TEST09_SUM1_全体_ -listall -old -clsi 2012");
		System.out.println("テストケース_010：BOM無し");
		run("test/res/kensa2.csv -sum 1 -pre test/temp/TEST10_SUM1_NOBOM_NOSIGN_ -listall -old -clsi 2012");
		System.out.println("テストケース_011_1：JANIS入院向け重複チェックルール（外来指定）");
		// Cases 011_1 and 011_2 read different inputs and switch -origin between visit and stay.
		run("test/res/test11_1.csv -origin visit -pre test/temp/TEST11_1_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_011_2：JANIS入院向け重複チェックルール（入院指定）");
		run("test/res/test11_2.csv -origin stay -pre test/temp/TEST11_2_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_012_1：JANIS特定の耐性菌判定新ルール（旧ルール指定）");
		// 012_1 and 012_2 read the same test12.csv with the same options except -old, which 012_2
		// leaves out.
		run("test/res/test12.csv -origin stay -pre test/temp/TEST12_1_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_012_2：JANIS特定の耐性菌判定新ルール（新ルール指定）");
		run("test/res/test12.csv -origin stay -pre test/temp/TEST12_2_JANIS_ -clsi 2012");
		System.out.println("テストケース_013：JANIS主要菌（Enterobacteriaceae）");
		run("test/res/test13.csv -origin stay -pre test/temp/TEST13_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_014：JANIS正解データ出力");
		run("test/res/test_pref.csv -origin visit -pre test/temp/TEST14_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_015：JANIS正解データ月別集計出力");
		run("test/res/test_pref.csv -origin visit -pre test/temp/TEST15_JANIS_ -unit month -old -clsi 2012");
		System.out.println("テストケース_016：JANIS正解データ月別集計・病床数別出力");
		run("test/res/test_pref.csv -origin visit -pre test/temp/TEST16_JANIS_ -old -bed 20 -clsi 2012");
		System.out.println("テストケース_017：JANIS MDRP,MDRA");
		run("test/res/test17.csv -pre test/temp/TEST17_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_018：JANISブラックリスト：便検体");
		run("test/res/input_detail.csv.gz -origin visit -white test/res/test_white.csv -specimen_black test/res/specimens_stool.csv -pre test/temp/TEST18_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_019：JANISホワイトリスト：便検体");
		run("test/res/input_detail.csv.gz -origin visit -white test/res/test_white.csv -specimen_white test/res/specimens_stool.csv -pre test/temp/TEST19_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_020：WHOブラックリスト：便検体");
		run("test/res/input_detail.csv.gz -sum 1 -pre test/temp/TEST20_SUM1_全体_ -specimen_black test/res/specimens_stool.csv -listall -old -clsi 2012");
		System.out.println("テストケース_021：WHOホワイトリスト：便検体");
		run("test/res/input_detail.csv.gz -sum 1 -pre test/temp/TEST21_SUM1_全体_ -specimen_white test/res/specimens_stool.csv -listall -old -clsi 2012");
		System.out.println("テストケース_022：JANISアンチバイオグラム：病床数指定あり・検体材料ごと指定なし");
		// 022 to 024 share test_input02001.csv. 022 and 023 pass -bed 200, 023 also adds
		// -specimen, and 024 passes neither.
		run("test/res/test_input02001.csv -origin visit -pre test/temp/TEST22_JANIS_ -old -bed 200 -clsi 2012");
		System.out.println("テストケース_023：JANISアンチバイオグラム：病床数指定あり・検体材料ごと指定あり");
		run("test/res/test_input02001.csv -origin visit -pre test/temp/TEST23_0_JANIS_ -old -bed 200 -specimen -clsi 2012");
		System.out.println("テストケース_024：JANISアンチバイオグラム：病床数設定なし・検体材料ごと指定なし");
		run("test/res/test_input02001.csv -origin visit -pre test/temp/TEST24_JANIS_ -old -clsi 2012");
		System.out.println("テストケース_025：WHO 後処理1");
		run("test/res/kensa.csv -sum 1 -pre test/temp/TEST25_SUM1_全体_ -listall -old -postprocess 1 -clsi 2012");
		System.out.println("テストケース_026：infection_origin1");
		// 026 and 027 pass neither -old nor -clsi, and add -infection_origin WHONET.
		run("test/res/kensa2.csv -sum 1 -pre test/temp/TEST26_ -listall -infection_origin WHONET");
		System.out.println("テストケース_027：infection_origin2");
		run("test/res/kensa3.csv -sum 1 -pre test/temp/TEST27_ -listall -infection_origin WHONET");
		System.out.println("テストケース_028：全件出力");
		// 028 and 029 use the same input and options apart from -pre.
		run("test/res/test_input2000inter.csv -sum 1 -pre test/temp/TEST28_SUM1_全体_ -listall -old -foreign -clsi 2012");
		System.out.println("テストケース_029：全件出力");
		run("test/res/test_input2000inter.csv -sum 1 -pre test/temp/TEST29_SUM1_全体_ -listall -old -foreign -clsi 2012");
		System.out.println("テストケース_030：JANIS：SIR判定不一致集計機能");
		// 030 and 032 likewise repeat one input and one -drug_diff file under different prefixes.
		run("test/res/common/input_drug_diff.csv -pre test/temp/TEST30_JANIS_ -old -drug_diff test/res/common/drug_diff.txt");
		System.out.println("テストケース_031：JANIS：検体ごとの分離患者数集計機能");
		run("test/res/testdata.csv.gz -pre test/temp/TEST31_JANIS_ -old -specimen_target test/res/common/blood_spinal.txt");
		System.out.println("テストケース_032：JANIS：SIR判定不一致集計機能");
		run("test/res/common/input_drug_diff.csv -pre test/temp/TEST32_JANIS_ -old -drug_diff test/res/common/drug_diff.txt");
		System.out.println("テストケース_033：JANIS：SIR判定不一致集計機能薬剤3つ");
		// 033 and 034 use -clsi 2017 with drug_diff_multiple.txt, and 034 adds
		// -drug_diff_duplicate.
		run("test/res/common/test_input02001.csv -pre test/temp/TEST33_JANIS_ -clsi 2017 -drug_diff test/res/common/drug_diff_multiple.txt");
		System.out.println("テストケース_034：JANIS：SIR判定不一致集計機能重複チェックあり");
		run("test/res/common/test_input02001.csv -pre test/temp/TEST34_JANIS_ -clsi 2017 -drug_diff_duplicate -drug_diff test/res/common/drug_diff_multiple.txt");

		System.out.println("テストケース_092_1：コマンドライン集計ツール 検査方法によるフィルタリング機能");
		// 092_1 and 092_2 pass the same method.csv once as a white list and once as a black list.
		run("test/res/common/filter/method_input.csv -listall -pre test/temp/TEST92_1_JANIS_ -ast_method_white test/res/common/filter/method.csv");
		System.out.println("テストケース_092_2：コマンドライン集計ツール 検査方法によるフィルタリング機能");
		run("test/res/common/filter/method_input.csv -listall -pre test/temp/TEST92_2_JANIS_ -ast_method_black test/res/common/filter/method.csv");

		System.out.println("テストケース_097：コマンドライン集計ツール 市中フォーマット対応");
		run("test/res/common/test_市中.csv -pre test/temp/TEST97_SUM1_全体_ -listall -old -clsi 2012 -clinics -origin visit");
		// This run has no label of its own, so its console output appears under the 097 label.
		// -dup_days is given -1 here.
		run("test/res/common/test_市中_SalmonellaCampylo.csv -pre test/temp/TEST100_JANIS_全体_ -listall -old -clsi 2012 -clinics -origin visit -dup_days -1");
	}

	/**
	 * 実行
	 */
	private static void run(String paramString) throws Exception {
		// SampleVO.initialize comes before every Main.main call, because all runs share one JVM
		// and so share any static state SampleVO holds.
		SampleVO.initialize();

		// Splitting on a single space means options must be separated by exactly one space, since
		// a double space would yield an empty argument. No path may contain a space.
		Main.main(paramString.split(" "));
	}
}
