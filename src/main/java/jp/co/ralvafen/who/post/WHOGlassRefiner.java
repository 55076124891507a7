/*
 * Reads a tab-separated file of counts (country, year, specimen, pathogen, gender, origin, age
 * group, antibiotic, six count columns, batch id) and rewrites it as comma-separated. The
 * constructor makes a first pass and records, for each key of the first seven columns, the largest
 * sum of the six count columns among its rows. refine then makes a second pass over the same file
 * and adds the gap between that maximum and the row's own sum to the no-AST column. Every row in a
 * key group therefore ends up with the same total. For example, group totals of 10 and 7 give the
 * second row 3 more no-AST.
 */
package jp.co.ralvafen.who.post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralvafen.io.file.FileReader;
import jp.co.ralvafen.io.file.FileWriter;

public class WHOGlassRefiner {
	/** 入力 インデックス */
	private static final int INPUT_INDEX_COUNTRY = 0;
	private static final int INPUT_INDEX_YEAR = 1;
	private static final int INPUT_INDEX_SPECIMEN = 2;
	private static final int INPUT_INDEX_PATHOGEN = 3;
	private static final int INPUT_INDEX_GENDER = 4;
	private static final int INPUT_INDEX_ORIGIN = 5;
	private static final int INPUT_INDEX_AGEGROUP = 6;
	private static final int INPUT_INDEX_ANTIBIOTIC = 7;
	private static final int INPUT_INDEX_RESISTANT = 8;
	private static final int INPUT_INDEX_INTERMEDIATE = 9;
	private static final int INPUT_INDEX_NONSUSCEPTIBLE = 10;
	private static final int INPUT_INDEX_SUSCEPTIBLE = 11;
	private static final int INPUT_INDEX_UNKNOWN_NO_AST = 12;
	private static final int INPUT_INDEX_UNKNOWN_NO_BREAKPOINTS = 13;
	private static final int INPUT_INDEX_BATCHID = 14;	
	/** 入力区切り ("\t" (=TAB)) */
	private static final String INPUT_SEPARATOR = "\t";
	/** 出力区切り ("," (=CSV)) */
	private static final String OUTPUT_SEPARATOR = ",";

	/** 最大人数保持用一時コレクション */
	private Map<String, Integer> highValues = new HashMap<String, Integer>();
	/** 読み込み対象ファイルパス */
	private String basicFilePath = null;

	/**
	 * コンストラクター
	 *
	 * 対象ファイルパスを指定して、最大人数保持用の計算を行う。
	 *
	 * @param filePath
	 */
	public WHOGlassRefiner(String filePath) {
		// The maximum table is filled here, so it is complete before refine runs. If reading fails
		// part way, only keys seen before the failure are present.
		this.basicFilePath = filePath;
		this.read(basicFilePath);
	}

	/**
	 * リファイン
	 *
	 * @param refineFilePath	補正ファイルのパス
	 */
	public void refine(String refineFilePath) {
		// Reads the same file given to the constructor a second time.
		this.refine(basicFilePath, refineFilePath);
	}

	/**
	 * 読み込み処理
	 *
	 * @param filePath	読み込み対象ファイルのパス
	 */
	private void read(String filePath) {
		// The header is not counted, so the message gives the 1-based data row that failed; for
		// example, a bad third data row reports 3.
		int counter = 0;
		try (FileReader reader = FileReader.createFileReader(filePath, "UTF-8");) {
			// ヘッダーを読飛ばす。
			String record = reader.readLine();

			while ((record = reader.readLine()) != null) {
				counter++;

				// String.split drops trailing empty strings, so a row whose last cells are empty
				// yields fewer cells, and indexing it throws and ends the read.
				String[] cols = record.split(INPUT_SEPARATOR);

				// キー項目列を作成
				String key = createKey(cols);
				// SIR項目列から合計値を取得
				int total = calcTotal(cols);

				// A key not yet seen starts at 0, so the stored maximum is never below 0.
				int highValue = 0;
				if(highValues.containsKey(key)) {
					highValue = highValues.get(key);
				}

				if(total > highValue) {
					highValue = total;
				}
				highValues.put(key, highValue);
			}
		} catch (Exception e) {
			// Reading stops at the first bad row. Rows after it contribute nothing to the
			// maximums.
			System.out.println("ファイル " + filePath + " の" + counter + "行目で読込エラーが発生しました。");
		}
	}

	/**
	 * 補正処理
	 *
	 * @param basicFilePath	基本ファイルのパス
	 * @param refineFilePath	補正ファイルのパス
	 */
	private void refine(String basicFilePath, String refineFilePath) {
		// Unlike read, this count includes the header, so the reported number is the physical
		// line.
		int counter = 0;
		try (FileReader reader = FileReader.createFileReader(basicFilePath, "UTF-8");
				FileWriter writer = FileWriter.createFileWriter(refineFilePath, "UTF-8");) {

			String record;

			// ヘッダー情報の出力
			if((record = reader.readLine()) != null) {
				counter++;

				// The header is split and copied cell by cell, so it too must have at least 15
				// cells.
				String[] cols = record.split(INPUT_SEPARATOR);

				List<String> outputRecord = new ArrayList<String>();
				// The input starts with a byte order mark and the writer adds its own, so the
				// input's mark is dropped from the first header cell.
				outputRecord.add(cols[INPUT_INDEX_COUNTRY].replace("\uFEFF", ""));
				outputRecord.add(cols[INPUT_INDEX_YEAR]);
				outputRecord.add(cols[INPUT_INDEX_SPECIMEN]);
				outputRecord.add(cols[INPUT_INDEX_PATHOGEN]);
				outputRecord.add(cols[INPUT_INDEX_GENDER]);
				outputRecord.add(cols[INPUT_INDEX_ORIGIN]);
				outputRecord.add(cols[INPUT_INDEX_AGEGROUP]);
				outputRecord.add(cols[INPUT_INDEX_ANTIBIOTIC]);
				outputRecord.add(cols[INPUT_INDEX_RESISTANT]);
				outputRecord.add(cols[INPUT_INDEX_INTERMEDIATE]);
				outputRecord.add(cols[INPUT_INDEX_NONSUSCEPTIBLE]);
				outputRecord.add(cols[INPUT_INDEX_SUSCEPTIBLE]);
				outputRecord.add(cols[INPUT_INDEX_UNKNOWN_NO_AST]);
				outputRecord.add(cols[INPUT_INDEX_UNKNOWN_NO_BREAKPOINTS]);
				outputRecord.add(cols[INPUT_INDEX_BATCHID]);

				writer.writeLine(String.join(OUTPUT_SEPARATOR, outputRecord));
			}

			// 出力情報(SIR項目含む)の作成
			while ((record = reader.readLine()) != null) {
				counter++;

				String[] cols = record.split(INPUT_SEPARATOR);

				// SIR項目列から合計値を取得
				int total = calcTotal(cols);

				// 菌別未知項目列の情報を取得
				int sirNoAst = Integer.parseInt(cols[INPUT_INDEX_UNKNOWN_NO_AST]);

				// キー項目列を作成
				String key = createKey(cols);
				// A key missing from the table (for example, after a failed first pass) gives 0
				// here, making the adjustment negative.
				int highValue = 0;
				if(highValues.containsKey(key)) {
					highValue = highValues.get(key);
				}

				// 補正値を算出して、菌別未知項目列の情報に加える
				int adjust = highValue - total;
				// Example: maximum 10, row total 7 and no-AST 2 give an adjustment of 3 and a new
				// no-AST of 5, so the row now totals 10.
				int sirNoAstAdjust = sirNoAst + adjust;

				List<String> outputRecord = new ArrayList<String>();
				// Only the header's first cell has the byte order mark removed; data cells are
				// copied as read.
				outputRecord.add(cols[INPUT_INDEX_COUNTRY]);
				outputRecord.add(cols[INPUT_INDEX_YEAR]);
				outputRecord.add(cols[INPUT_INDEX_SPECIMEN]);
				outputRecord.add(cols[INPUT_INDEX_PATHOGEN]);
				outputRecord.add(cols[INPUT_INDEX_GENDER]);
				outputRecord.add(cols[INPUT_INDEX_ORIGIN]);
				outputRecord.add(cols[INPUT_INDEX_AGEGROUP]);
				outputRecord.add(cols[INPUT_INDEX_ANTIBIOTIC]);
				outputRecord.add(cols[INPUT_INDEX_RESISTANT]);
				outputRecord.add(cols[INPUT_INDEX_INTERMEDIATE]);
				outputRecord.add(cols[INPUT_INDEX_NONSUSCEPTIBLE]);
				outputRecord.add(cols[INPUT_INDEX_SUSCEPTIBLE]);
				// The no-AST value is the only cell that is changed; all others pass through
				// unchanged.
				outputRecord.add(String.valueOf(sirNoAstAdjust));
				outputRecord.add(cols[INPUT_INDEX_UNKNOWN_NO_BREAKPOINTS]);
				outputRecord.add(cols[INPUT_INDEX_BATCHID]);

				writer.writeLine(String.join(OUTPUT_SEPARATOR, outputRecord));
			}
		} catch (Exception e) {
			// On failure, lines already written stay in the output file and the rest are missing.
			System.out.println("ファイル " + basicFilePath + " の" + counter + "行目で読込エラーが発生しました。");
		}
	}

	/**
	 * キー項目列を作成します。
	 *
	 * @param cols	入力対象の列情報
	 * @return キー項目列
	 */
	private static String createKey(String[] cols) {
		// Antibiotic and batch are excluded, so rows for different antibiotics under the same
		// country, year, specimen, pathogen, gender, origin and age group share one maximum.
		String country = cols[INPUT_INDEX_COUNTRY];
		// Joining with a tab keeps distinct combinations distinct, because cells split on tabs
		// never contain one.
		String year = cols[INPUT_INDEX_YEAR];
		String specimen = cols[INPUT_INDEX_SPECIMEN];
		String pathogen = cols[INPUT_INDEX_PATHOGEN];
		String gender = cols[INPUT_INDEX_GENDER];
		String origin = cols[INPUT_INDEX_ORIGIN];
		String ageGroup = cols[INPUT_INDEX_AGEGROUP];

		List<String> keys = new ArrayList<String>();
		keys.add(country);
		keys.add(year);
		keys.add(specimen);
		keys.add(pathogen);
		keys.add(gender);
		keys.add(origin);
		keys.add(ageGroup);

		return String.join(INPUT_SEPARATOR, keys);
	}

	/**
	 * SIR項目列から合計値を取得します
	 *
	 * @param cols	入力対象の列情報
	 * @return 合計値
	 */
	private static int calcTotal(String[] cols) {
		// A blank or non-numeric count makes parseInt throw, which ends the calling pass through
		// its catch.
		int sirR = Integer.parseInt(cols[INPUT_INDEX_RESISTANT]);
		int sirI = Integer.parseInt(cols[INPUT_INDEX_INTERMEDIATE]);
		int sirNS = Integer.parseInt(cols[INPUT_INDEX_NONSUSCEPTIBLE]);
		int sirS = Integer.parseInt(cols[INPUT_INDEX_SUSCEPTIBLE]);
		int sirNoAst = Integer.parseInt(cols[INPUT_INDEX_UNKNOWN_NO_AST]);
		int sirNoBreak = Integer.parseInt(cols[INPUT_INDEX_UNKNOWN_NO_BREAKPOINTS]);
		return sirR + sirI + sirNS + sirS + sirNoAst + sirNoBreak;
	}
}
