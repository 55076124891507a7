/*
 * Loads the bacterium and drug master CSV files once in static blocks, loads breakpoint files for
 * a version through setVersion, and answers lookups and susceptibility judgements from the
 * resulting static maps. A bacterium code maps to a drug pattern code. That pattern plus a drug
 * code, joined by getKey, selects a pair of S and R breakpoints. getSir compares an MIC with that
 * pair, and getSirByDiskMethod compares a zone diameter with the disk pair. MIC breakpoints are
 * normalised by getMic while loading. setVersion must run before any breakpoint lookup, because
 * the breakpoint maps start empty; until then every lookup returns null, which both judgement
 * methods turn into "SIR".
 */
package jp.co.ralvafen.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.io.file.FileReader;

/**
 * Holds only static state shared by every caller, kept in HashMaps filled at class load and again
 * on each setVersion call.
 */
public final class MstDrug {

	/** 菌名コードと薬剤パターンコードのマッピング The mapping between the bacterial code and drug pattern code. */
	private static final Map<String, String> BACTERIA_DRUGPATTERN_MAP;

	/** 薬剤コードと薬剤名のマッピング The mapping between the drugname code and drugname. */
	private static final Map<String, String> DRUGCD_DRUGNAME_MAP;

	/** 薬剤コードと薬剤略名のマッピング The mapping between the drugname code and drugname short name. */
	private static final Map<String, String> DRUGCD_DRUGSHORTNAME_MAP;

	/** 薬剤パターンコード:薬剤コードとSR-Criterionのマッピング The mapping between drug pattern code:drug code and SR-criterion. */
	private static final Map<String, String[]> CLSI_MAP;

	/** 薬剤パターンコード:薬剤コードとSR-Criterionのマッピング(Disk用) The mapping between drug pattern code:drug code and SR-criterion for paper disk method. */
	private static final Map<String, String[]> CLSI_MAP_FOR_DISK;

	/** 薬剤パターンコードと薬剤コードリストのマッピング The mapping between the drug pattern code and drug code list. */
	private static final Map<String, List<String>> DRUGPATTERN_DRUGLIST_MAP;

	/** 菌マスタパス */
	private static final String FILEPATH_MST_BACTERIA = "res/mst/mst_fungus.csv";

	/** 薬剤コード(ST) */
	private static final String DRUG_CD_ST = "2726";

	/** 薬剤マスタパス */
	private static final String FILEPATH_MST_DRUG = "res/mst/mst_drug.csv";

	/** 菌マスタ列数 */
	private static final int COL_LENGTH_MST_BACTERIA = 2;

	/** 薬剤マスタ列数 */
	private static final int COL_LENGTH_MST_DRUG = 2;

	/** MSTのSR-Criterion の列数 */
	private static final int COL_LENGTH_MST_CLSI = 3;

	/**
	 * 列
	 */
	private static final int COL_MST_BACTERIA_CODE = 0;
	/**
	 * Index 1 of a bacteria row is stored as that bacterium's drug pattern code.
	 */
	private static final int COL_MST_BACTERIA_NAME = 1;
	//
	private static final int COL_MST_DRUG_CODE = 0;
	private static final int COL_MST_DRUG_NAME = 1;
	/**
	 * Index 2 is optional; a drug row with only two columns uses its name as its short name.
	 */
	private static final int COL_MST_DRUG_SHORT_NAME = 2;
	//
	private static final int COL_MST_CLSI_PATTERN = 0;
	/**
	 * Breakpoint rows are pattern, drug code, then a value whose ';'-separated first two parts are
	 * the S and R breakpoints.
	 */
	private static final int COL_MST_CLSI_CODE = 1;
	private static final int COL_MST_CLSI_VALUE = 2;

	/**
	 * 薬剤パターンコード
	 */
	private static final String DRUG_PATTERN_S_PNEUMONIAE = "08"; //肺炎球菌
	/**
	 * Pattern that replaces pattern "08" when the sample type is in
	 * Commons.SAMPLE_TYPE_CD_SET_ZUIEKI.
	 */
	private static final String DRUG_PATTERN_S_PNEUMONIAE_ZUIEKI = "20";

	/**
	 * ファイルから取得した値のMAP格納用キーの連結文字
	 */
	private static final String JOINER = ":";

	/**
	 * 薬剤名不明時の返却文字列
	 */
	private static final String DRUGNAME_UNKNOWN = "不明な薬剤";

	/**
	 * Row counter shared by every loader; each loader resets it to 0 so its messages give the row
	 * number within its own file.
	 */
	private static int counter = 0;

	static {

		counter = 0;
		BACTERIA_DRUGPATTERN_MAP = new HashMap<>();
		// The reader is closed by try-with-resources; an exception ends this file's load at the
		// current row, keeps the rows already put, and lets class initialisation finish with what
		// was read.
		try (FileReader reader = FileReader.createFileReader(FILEPATH_MST_BACTERIA, "UTF-8")) {

			String line = null;
			while ((line = reader.readLine()) != null) {

				counter++;
				// String.split drops trailing empty strings, so a row like "A," yields one column
				// and is skipped as malformed.
				String[] cols = line.split(",");

				// Needs exactly two columns, so a row with a third column is skipped too.
				if (cols.length != COL_LENGTH_MST_BACTERIA) {
					System.out.println("ファイル " + FILEPATH_MST_BACTERIA + " の" + counter + "行目は、既定のフォーマットでないためスキップします⇒" + line);
					continue;
				}

				final String bacteriaCd = cols[COL_MST_BACTERIA_CODE]; // 菌コード
				final String drugPatternCd = cols[COL_MST_BACTERIA_NAME]; //薬剤パターン
				// A repeated bacterium code overwrites the earlier row.
				BACTERIA_DRUGPATTERN_MAP.put(bacteriaCd, drugPatternCd);
			}
		} catch (Exception e) {
			System.out.println("ファイル " + FILEPATH_MST_BACTERIA + " の" + counter + "行目で読込エラーが発生しました。");
		}

		counter = 0;
		DRUGCD_DRUGNAME_MAP = new HashMap<>();
		DRUGCD_DRUGSHORTNAME_MAP = new HashMap<>();
		try (FileReader reader = FileReader.createFileReader(FILEPATH_MST_DRUG, "UTF-8")) {

			String line = null;
			while ((line = reader.readLine()) != null) {

				counter++;
				String[] cols = line.split(",");

				// Only a lower bound here: two columns or more are accepted and any column after
				// the third is ignored.
				if (cols.length < COL_LENGTH_MST_DRUG) {
					System.out.println("ファイル " + FILEPATH_MST_DRUG + " の" + counter + "行目は、既定のフォーマットでないためスキップします⇒" + line);
					continue;
				}

				final String drugCd = cols[COL_MST_DRUG_CODE]; // 薬剤コード
				final String drugName = cols[COL_MST_DRUG_NAME]; // 薬剤名
				String drugShortName = drugName;
				if (cols.length > COL_LENGTH_MST_DRUG) {
					drugShortName = cols[COL_MST_DRUG_SHORT_NAME]; // 薬剤略名
				}
				DRUGCD_DRUGNAME_MAP.put(drugCd, drugName);
				DRUGCD_DRUGSHORTNAME_MAP.put(drugCd, drugShortName);
			}
		} catch (Exception e) {
			System.out.println("ファイル " + FILEPATH_MST_DRUG + " の" + counter + "行目で読込エラーが発生しました。");
		}

		// SRCriterionはsetVersionで読み込む
		CLSI_MAP = new HashMap<>();
		// The breakpoint maps start empty and are filled only by setVersion.
		CLSI_MAP_FOR_DISK = new HashMap<>();
		DRUGPATTERN_DRUGLIST_MAP = new HashMap<>();
	}

	/**
	 * SRCriterionの取込
	 *
	 * @param filePath SRCriterion
	 */
	private static void loadCLSI(final String filePath) {

		String line = null;
		counter = 0;
		try (FileReader reader = FileReader.createFileReader(filePath, "UTF-8")) {

			while ((line = reader.readLine()) != null) {

				counter++;
				String[] cols = line.split(",");

				if (cols.length != COL_LENGTH_MST_CLSI) {
					System.out.println("ファイル " + filePath + " の" + counter + "行目は、既定のフォーマットでないためスキップします⇒" + line);
					continue;
				}

				final String drugPatternCd = cols[COL_MST_CLSI_PATTERN];
				final String drugCd = cols[COL_MST_CLSI_CODE];
				// For example "2;8" gives S "2" and R "8" before conversion.
				String[] sr = cols[COL_MST_CLSI_VALUE].split(";");

				// mic값 변환
				sr[0] = getMic(sr[0], drugCd);
				// A value with no second ';' part throws here, which ends this file's load at this
				// row through the catch below.
				sr[1] = getMic(sr[1], drugCd);

				// Breakpoints are stored already converted by getMic; for example "0.12" is stored
				// as "0.125", and getSir compares against those converted values.
				CLSI_MAP.put(getKey(drugPatternCd, drugCd), sr);

				// 薬剤パターンコードから薬剤コードリストを作成
				List<String> drugCdList = DRUGPATTERN_DRUGLIST_MAP.get(drugPatternCd);
				if (drugCdList == null) {
					drugCdList = new ArrayList<>();
				}
				// Codes are appended in file order; a repeated pattern:drug row adds the code a
				// second time.
				drugCdList.add(drugCd);
				// The put matters only for a newly created list; an existing list is the same
				// object already in the map.
				DRUGPATTERN_DRUGLIST_MAP.put(drugPatternCd, drugCdList);
			}
		} catch (Exception e) {
			System.out.println("ファイル " + filePath + " の" + counter + "行目で読込エラーが発生しました。");
		}
	}

	/**
	 * paper disk method用のSRCriterionの取込
	 *
	 * @param filePath
	 */
	private static void loadCLSIForDisk(String filePath) {

		counter = 0;
		try (FileReader reader = FileReader.createFileReader(filePath, "UTF-8")) {

			String line = null;
			while ((line = reader.readLine()) != null) {

				counter++;
				String[] cols = line.split(",");

				if (cols.length != COL_LENGTH_MST_CLSI) {
					System.out.println("ファイル " + filePath + " の" + counter + "行目は、既定のフォーマットでないためスキップします⇒" + line);
					continue;
				}

				final String drugPatternCd = cols[COL_MST_CLSI_PATTERN];
				final String drugCd = cols[COL_MST_CLSI_CODE];
				// Disk breakpoints are stored as read, without getMic, since getSirByDiskMethod
				// compares them with diameters.
				String[] sr = cols[COL_MST_CLSI_VALUE].split(";");

				CLSI_MAP_FOR_DISK.put(getKey(drugPatternCd, drugCd), sr);
			}
		} catch (Exception e) {
			System.out.println("ファイル " + filePath + " の" + counter + "行目で読込エラーが発生しました。");
		}
	}

	/**
	 * public method
	 */

	/**
	 * 薬剤コードから薬剤名を取得
	 *
	 * @param drugCd
	 * @return 薬剤名
	 */
	public static String getDrugName(final String drugCd) {
		// An unknown code yields a text containing the code rather than null.
		return DRUGCD_DRUGNAME_MAP.containsKey(drugCd) ? DRUGCD_DRUGNAME_MAP.get(drugCd) : "不明な薬剤(" + drugCd + ")";
	}

	/**
	 * 薬剤コードから薬剤略名を受け取る
	 *
	 * @param drugCd
	 * @return 薬剤略名
	 */
	public static String getDrugShortName(final String drugCd) {
		return DRUGCD_DRUGSHORTNAME_MAP.containsKey(drugCd) ? DRUGCD_DRUGSHORTNAME_MAP.get(drugCd) : "不明な薬剤(" + drugCd + ")";
	}

	/**
	 * 細菌コードから薬剤パターンコードを取得
	 *
	 * @param bacteriaCd 菌コード
	 * @return 薬剤パターンコード
	 */
	public static String getDrugPatternCd(final String bacteriaCd) {

		// An unknown bacterium gives an empty pattern code, so any breakpoint key built from it
		// becomes ":" plus the drug code.
		return BACTERIA_DRUGPATTERN_MAP.containsKey(bacteriaCd) ? BACTERIA_DRUGPATTERN_MAP.get(bacteriaCd) : "";
	}

	/**
	 * 細菌コードと検体区分から薬剤パターンコードを取得
	 *
	 * @param bacteriaCd 菌コード
	 * @param sampleTypeCd 検体区分コード
	 * @return 薬剤パターンコード
	 */
	public static String getDrugPatternCdWithSampleType(final String bacteriaCd, final String sampleTypeCd) {

		String drugPatternCd = BACTERIA_DRUGPATTERN_MAP.containsKey(bacteriaCd) ? BACTERIA_DRUGPATTERN_MAP.get(bacteriaCd) : "";

		//肺炎球菌(S.pneumoniae)の場合で分離部位が「髄液」の場合
		if (DRUG_PATTERN_S_PNEUMONIAE.equals(drugPatternCd) && Commons.SAMPLE_TYPE_CD_SET_ZUIEKI.contains(sampleTypeCd)) {
			// For example pattern "08" with a sample type in that set becomes "20"; any other
			// pattern is returned unchanged.
			drugPatternCd = DRUG_PATTERN_S_PNEUMONIAE_ZUIEKI;
		}

		return drugPatternCd;
	}

	/**
	 * 菌コードの薬剤パターンコードに該当する薬剤コードをすべて取得
	 *
	 * @param bacteriaCd 菌コード
	 * @return 薬剤コードのリスト
	 */
	public static List<String> getDrugCdList(final String bacteriaCd) {

		// Uses the pattern without the sample-type switch, so a pattern "08" bacterium always gets
		// the "08" list.
		String drugPatternCd = getDrugPatternCd(bacteriaCd);

		// 薬剤パターンコードから薬剤コードリストを取得
		List<String> drugCdList = DRUGPATTERN_DRUGLIST_MAP.get(drugPatternCd);
		if (drugCdList == null) {
			drugCdList = new ArrayList<>();
		}
		// Returns the list object held in the map, so a caller's changes alter it; the empty
		// fallback is a new list on each call.
		return drugCdList;
	}

	/**
	 * 薬剤パターンコードと薬剤コードに対するSRCriterionを取得（SRCriterionベース）
	 *
	 * @param drugPatternCd 薬剤パターンコード
	 * @param drugCd 薬剤コード
	 * @return SRValue SR-Criterion
	 */
	public static String[] getSIRValueByDrugPattern(final String drugPatternCd, final String drugCd) {

		// Returns null when the version loaded has no row for this pattern and drug.
		return CLSI_MAP.get(getKey(drugPatternCd, drugCd));
	}

	/**
	 * 薬剤コードに対するSRCriterionを取得（SRCriterionベース）
	 *
	 * @param bacteriaCd 菌コード
	 * @param drugCd 薬剤コード
	 * @param sampleType 検体区分
	 * @return SRValue SR-Criterion
	 */
	public static String[] getSIRValueByBacteriaCd(final String bacteriaCd, final String drugCd, final String sampleType) {

		// The sample type can move pattern "08" to "20" before the key is built.
		String drugPatternCd = MstDrug.getDrugPatternCdWithSampleType(bacteriaCd, sampleType);
		return CLSI_MAP.get(getKey(drugPatternCd, drugCd));
	}

	/**
	 * 菌コードと薬剤コードに対するSRCriterionを取得(paper disk method用)
	 *
	 * @param bacteriaCd 菌コード
	 * @param drugCd 薬剤コード
	 * @param sampleType 検体区分
	 * @return SRValue SR-Criterion
	 */
	public static String[] getSIRValueForDisk(final String bacteriaCd, final String drugCd, final String sampleType) {

		String drugPatternCd = MstDrug.getDrugPatternCdWithSampleType(bacteriaCd, sampleType);
		return CLSI_MAP_FOR_DISK.get(getKey(drugPatternCd, drugCd));
	}

	/**
	 * 버전 설정
	 *
	 * @param versionNo 버전번호
	 */
	public static void setVersion(final String versionNo, final boolean isForeignMode) {

		// Clearing first means no entry from a previously loaded version survives a file that
		// fails or lacks rows.
		DRUGPATTERN_DRUGLIST_MAP.clear();
		CLSI_MAP.clear();
		CLSI_MAP_FOR_DISK.clear();

		// Both modes load the same disk file first; foreign mode changes only the name of the MIC
		// breakpoint file.
		if (isForeignMode) {
			loadCLSIForDisk("res/mst/mst_clsi_disk_" + versionNo + ".csv");
			loadCLSI("res/mst/mst_clsi_foreign_" + versionNo + ".csv");
		} else {
			loadCLSIForDisk("res/mst/mst_clsi_disk_" + versionNo + ".csv");
			loadCLSI("res/mst/mst_clsi_" + versionNo + ".csv");
		}
	}

	/**
	 * ファイル読み込み時に、key1:key2の形式で、キーを作成する。
	 *
	 * @param key1
	 * @param key2
	 * @return key1:key2
	 */
	private static String getKey(final String key1, final String key2) {
		// For example pattern "08" and drug "2726" give the key "08:2726".
		return key1 + JOINER + key2;
	}

	/** MIC conversion mapping */
	public static final Map<String, String> MIC_CONVERSION_MAP;

	/** 薬剤コードがSTの時のMIC conversion mapping */
	public static final Map<String, String> ST_MIC_CONVERSION_MAP;

	/** Max of SR-Criterion */
	public static final int MAX_MIC_VALUE = 1024;

	static {

		/* MIC conversion mapping */
		MIC_CONVERSION_MAP = new HashMap<>();

		// 0.5
		MIC_CONVERSION_MAP.put("0.5", "0.5");

		// 0.25
		MIC_CONVERSION_MAP.put("0.3", "0.25");
		// Keys are shortened spellings of a MIC and values are the exact power of two, e.g. "0.12"
		// and "0.13" both give "0.125".
		MIC_CONVERSION_MAP.put("0.25", "0.25");
		MIC_CONVERSION_MAP.put("0.2", "0.25");

		// 0.125
		MIC_CONVERSION_MAP.put("0.13", "0.125");
		MIC_CONVERSION_MAP.put("0.125", "0.125");
		MIC_CONVERSION_MAP.put("0.12", "0.125");
		MIC_CONVERSION_MAP.put("0.1", "0.125");

		// 0.0625
		MIC_CONVERSION_MAP.put("0.063", "0.0625");
		MIC_CONVERSION_MAP.put("0.0625", "0.0625");
		MIC_CONVERSION_MAP.put("0.062", "0.0625");
		MIC_CONVERSION_MAP.put("0.06", "0.0625");

		// 0.03125
		MIC_CONVERSION_MAP.put("0.0313", "0.03125");
		MIC_CONVERSION_MAP.put("0.03125", "0.03125");
		MIC_CONVERSION_MAP.put("0.0312", "0.03125");
		MIC_CONVERSION_MAP.put("0.031", "0.03125");
		MIC_CONVERSION_MAP.put("0.03", "0.03125");

		// 0.015625
		MIC_CONVERSION_MAP.put("0.02", "0.015625");
		MIC_CONVERSION_MAP.put("0.016", "0.015625");
		MIC_CONVERSION_MAP.put("0.01563", "0.015625");
		MIC_CONVERSION_MAP.put("0.015625", "0.015625");
		MIC_CONVERSION_MAP.put("0.01562", "0.015625");
		MIC_CONVERSION_MAP.put("0.0156", "0.015625");
		MIC_CONVERSION_MAP.put("0.015", "0.015625");
		MIC_CONVERSION_MAP.put("0.01", "0.015625");

		// 0.0078125
		MIC_CONVERSION_MAP.put("0.008", "0.0078125");
		MIC_CONVERSION_MAP.put("0.007813", "0.0078125");
		MIC_CONVERSION_MAP.put("0.0078125", "0.0078125");
		MIC_CONVERSION_MAP.put("0.007812", "0.0078125");
		MIC_CONVERSION_MAP.put("0.00781", "0.0078125");
		MIC_CONVERSION_MAP.put("0.0078", "0.0078125");
		MIC_CONVERSION_MAP.put("0.007", "0.0078125");

		// 0.00390625
		MIC_CONVERSION_MAP.put("0.004", "0.00390625");
		MIC_CONVERSION_MAP.put("0.00391", "0.00390625");
		MIC_CONVERSION_MAP.put("0.0039062", "0.00390625");
		MIC_CONVERSION_MAP.put("0.003906", "0.00390625");
		MIC_CONVERSION_MAP.put("0.0039", "0.00390625");
		MIC_CONVERSION_MAP.put("0.003", "0.00390625");

		// 0.001953125
		MIC_CONVERSION_MAP.put("0.002", "0.001953125");
		MIC_CONVERSION_MAP.put("0.00019531", "0.001953125");
		MIC_CONVERSION_MAP.put("0.0001953", "0.001953125");
		MIC_CONVERSION_MAP.put("0.000195", "0.001953125");
		MIC_CONVERSION_MAP.put("0.00019", "0.001953125");

		/* 薬剤コードがSTの時のMIC conversion mapping */
		ST_MIC_CONVERSION_MAP = new HashMap<>();

		// Keys already on the ST scale map to themselves, so converting a converted value leaves
		// it as is; plain MIC keys map up the ST scale, e.g. "0.5" gives "10".
		ST_MIC_CONVERSION_MAP.put("0.3", "0.3");
		ST_MIC_CONVERSION_MAP.put("0.31", "0.3");

		ST_MIC_CONVERSION_MAP.put("0.6", "0.6");
		ST_MIC_CONVERSION_MAP.put("0.625", "0.6");
		ST_MIC_CONVERSION_MAP.put("0.63", "0.6");

		ST_MIC_CONVERSION_MAP.put("1.2", "1.2");
		ST_MIC_CONVERSION_MAP.put("1.25", "1.2");
		ST_MIC_CONVERSION_MAP.put("1.251", "1.2");
		ST_MIC_CONVERSION_MAP.put("1.26", "1.2");
		ST_MIC_CONVERSION_MAP.put("1.3", "1.2");

		ST_MIC_CONVERSION_MAP.put("2.5", "2.52");
		ST_MIC_CONVERSION_MAP.put("2.52", "2.52");

		ST_MIC_CONVERSION_MAP.put("5", "5");

		ST_MIC_CONVERSION_MAP.put("9", "10");
		ST_MIC_CONVERSION_MAP.put("10", "10");

		ST_MIC_CONVERSION_MAP.put("20", "20");

		ST_MIC_CONVERSION_MAP.put("39", "40");
		ST_MIC_CONVERSION_MAP.put("40", "40");

		ST_MIC_CONVERSION_MAP.put("79.5", "80");
		ST_MIC_CONVERSION_MAP.put("80", "80");

		ST_MIC_CONVERSION_MAP.put("160", "160");

		ST_MIC_CONVERSION_MAP.put("320", "320");

		ST_MIC_CONVERSION_MAP.put("640", "640");

		ST_MIC_CONVERSION_MAP.put("1280", "1280");

		ST_MIC_CONVERSION_MAP.put("0.03", "0.6");
		ST_MIC_CONVERSION_MAP.put("0.031", "0.6");
		ST_MIC_CONVERSION_MAP.put("0.032", "0.6");

		ST_MIC_CONVERSION_MAP.put("0.06", "1.2");
		ST_MIC_CONVERSION_MAP.put("0.062", "1.2");
		ST_MIC_CONVERSION_MAP.put("0.063", "1.2");

		ST_MIC_CONVERSION_MAP.put("0.12", "2.52");
		ST_MIC_CONVERSION_MAP.put("0.125", "2.52");
		ST_MIC_CONVERSION_MAP.put("0.13", "2.52");

		ST_MIC_CONVERSION_MAP.put("0.25", "5");

		ST_MIC_CONVERSION_MAP.put("0.5", "10");

		ST_MIC_CONVERSION_MAP.put("1", "20");

		ST_MIC_CONVERSION_MAP.put("2", "40");

		ST_MIC_CONVERSION_MAP.put("4", "80");

		ST_MIC_CONVERSION_MAP.put("8", "160");

		ST_MIC_CONVERSION_MAP.put("16", "320");

		ST_MIC_CONVERSION_MAP.put("32", "640");

		ST_MIC_CONVERSION_MAP.put("64", "1280");

		ST_MIC_CONVERSION_MAP.put("128", "2560");

		ST_MIC_CONVERSION_MAP.put("256", "5120");

		ST_MIC_CONVERSION_MAP.put("512", "10240");

		ST_MIC_CONVERSION_MAP.put("1024", "20480");

		// 기존 MIC값 => ST_MIC값
		ST_MIC_CONVERSION_MAP.put("0.295", "0.3");
		ST_MIC_CONVERSION_MAP.put("0.3", "0.3");

		ST_MIC_CONVERSION_MAP.put("0.59", "0.6");
		ST_MIC_CONVERSION_MAP.put("0.594", "0.6");
		ST_MIC_CONVERSION_MAP.put("0.6", "0.6");

		ST_MIC_CONVERSION_MAP.put("1.187", "1.2");
		ST_MIC_CONVERSION_MAP.put("1.188", "1.2");
		ST_MIC_CONVERSION_MAP.put("1.19", "1.2");
		ST_MIC_CONVERSION_MAP.put("1.2", "1.2");

		ST_MIC_CONVERSION_MAP.put("2.375", "2.52");
		ST_MIC_CONVERSION_MAP.put("2.38", "2.52");
		ST_MIC_CONVERSION_MAP.put("2.4", "2.52");

		ST_MIC_CONVERSION_MAP.put("4.75", "5");
		ST_MIC_CONVERSION_MAP.put("4.8", "5");

		ST_MIC_CONVERSION_MAP.put("9.5", "10");

		ST_MIC_CONVERSION_MAP.put("19", "20");
		ST_MIC_CONVERSION_MAP.put("380", "20");

		ST_MIC_CONVERSION_MAP.put("38", "40");

		ST_MIC_CONVERSION_MAP.put("76", "80");

		ST_MIC_CONVERSION_MAP.put("152", "160");

		ST_MIC_CONVERSION_MAP.put("304", "320");

		ST_MIC_CONVERSION_MAP.put("608", "640");

		ST_MIC_CONVERSION_MAP.put("1216", "1280");

	}

	/**
	 * Normalises one MIC string: drug ST uses only ST_MIC_CONVERSION_MAP, while every other drug
	 * uses the private overload, and any exception there yields "0".
	 */
	public static String getMic(final String mic, String drugCd) {

		// 薬剤コードがSTの時は別処理を行う(ST用MIC) ST(2726)
		if (DRUG_CD_ST.equals(drugCd)) {
			String convMic = mic;
			// A value missing from the ST map is returned unchanged, e.g. "3" stays "3".
			if (ST_MIC_CONVERSION_MAP.keySet().contains(mic)) {
				convMic = ST_MIC_CONVERSION_MAP.get(mic);
			}
			return convMic;
		} else {
			try {
				// A non-numeric value such as "abc" makes Double.parseDouble throw, so the result
				// is "0".
				return getMic(mic);
			} catch (Exception e) {
				System.out.println("不正なMIC値をスキップします。:" + mic);
				return "0";
			}
		}
	}

	/**
	 * Returns null, empty, "NaN" and "0" unchanged; otherwise uses the table or snaps the value to
	 * a power of two, and keeps the input when the result exceeds MAX_MIC_VALUE.
	 */
	private static String getMic(final String mic) {

		// mic값이 null, blank 또는 NaN이면 그대로 반환
		if (mic == null || "".equals(mic) || Double.isNaN(Double.parseDouble(mic))) {
			return mic;
		}

		// "0"인 경우는 그대로 반환
		if ("0".equals(mic)) {
			// Handled before the logarithm, since log2(0) is negative infinity.
			return mic;
		}

		String convMic = mic;
		// A table hit gives the exact text, e.g. "0.0156" gives "0.015625".
		if (MIC_CONVERSION_MAP.containsKey(convMic)) {
			convMic = MIC_CONVERSION_MAP.get(convMic);
		} else {
			// Trace for "3": log2(3) is 1.584962500721156, whose first decimal digit "5" is above
			// "0", so the exponent is rounded.
			double expMic = Math.log(Double.parseDouble(convMic)) / Math.log(2);
			// 소수점 첫째 자리가 0이 아닌 경우 올림, 내림처리
			if (String.valueOf(expMic).split("\\.")[1].substring(0, 1).compareTo("0") > 0) {
				// A positive exponent is rounded up and a negative one down, i.e. away from zero:
				// "0.4" gives log2 -1.32, floored to -2, which yields 0.25. Only the first decimal
				// digit is tested, so an exponent like 2.05 is not rounded.
				if (expMic >= 0) {
					expMic = Math.ceil(expMic);
				} else {
					expMic = Math.floor(expMic);
				}
			}

			// Math.pow returns a double, so the text ends in ".0", e.g. "3" becomes "4.0";
			// BigDecimal.compareTo in getSir ignores that scale.
			convMic = String.valueOf(Math.pow(2, expMic));
		}

		// MIC값이 1024 초과의 값이면 변환하지 않고 원래의 값 반환
		if (MAX_MIC_VALUE < Double.parseDouble(convMic)) {
			// For example "2000" snaps to 2048, which exceeds 1024, so "2000" is returned as
			// given.
			convMic = mic;

		}
		return convMic;
	}

	/**
	 * @param bacteriaCd 菌コード
	 * @param drugCd 薬剤コード
	 * @param partition 排菌部位
	 * @param mic MIC値
	 * @param sampleType 検体区分コード
	 *
	 * @return SIR
	 */
	public static String getSir(final String bacteriaCd, final String drugCd, final String partition, final String mic, final String sampleType) {

		// 薬剤コードがSTでST用MIC値ではない場合はSIR返却 ST(2726)
		if (DRUG_CD_ST.equals(drugCd) && !ST_MIC_CONVERSION_MAP.values().contains(mic)) {
			// For drug ST the MIC must already be a value of the ST map such as "10"; a plain MIC
			// like "3" gives "SIR" before any breakpoint lookup.
			return SIR_SIR;
		}

		// Null when setVersion has not loaded a row for this bacterium's pattern and drug, which
		// also gives "SIR".
		String[] sir = getSIRValueByBacteriaCd(bacteriaCd, drugCd, sampleType);

		String sirStr = "";

		if (sir == null) {
			return SIR_SIR;
		}

		// Each of the two breakpoints and the MIC must parse as a number, or the BigDecimal
		// constructor throws to the caller.
		BigDecimal sValue = new BigDecimal(sir[0]); // sir값의 S값
		BigDecimal rrValue = new BigDecimal(sir[1]); // sir값의 R값
		BigDecimal micValue = new BigDecimal(mic); // mic값

		// A nonzero R gives the S/I/R scales; R equal to zero switches to the S/NS scales below.
		if (rrValue.compareTo(BigDecimal.ZERO) != 0) { // R의 값이 0이아닐때
			switch (partition) {
			case " ":
				if (micValue.compareTo(sValue) <= 0) {
					sirStr = SIR_S;
				} else if (micValue.compareTo(rrValue) >= 0) {
					sirStr = SIR_R;
				} else {
					sirStr = SIR_I;
				}
				break;

			case "1":
			case "3":
				// Partitions "1" and "3": with S 2 and R 8, MIC 2 gives S, 4 gives SI, 8 gives
				// SIR.
				if (micValue.compareTo(sValue) <= 0) {
					sirStr = SIR_S;
				} else if (micValue.compareTo(rrValue) < 0) {
					sirStr = SIR_SI;
				} else {
					sirStr = SIR_SIR;
				}
				break;

			// The MIC is halved before the partition "2" rule applies. For example, 0.125 becomes
			// 0.0625.
			case "4":
				// MIC値を半分にしてから"2"と同じ判定を行う
				micValue = getHalfValue(micValue);
				// fall through
			case "2":
				// The R threshold is halved as well, so partition "2" compares against R/2. For
				// example, R 8 gives 4.
				if (micValue.compareTo(getHalfValue(rrValue)) >= 0) {
					// With S 2 and R 8, MIC 4 gives R, MIC 1 gives SIR and MIC 2 gives IR; under
					// partition "4" an MIC of 8 is halved to 4 first and gives R.
					sirStr = SIR_R;
				} else if (micValue.compareTo(sValue) < 0) {
					sirStr = SIR_SIR;
				} else {
					sirStr = SIR_IR;
				}
				break;

			// Any other partition text gives "SIR".
			default:
				sirStr = SIR_SIR;
				break;
			}
		} else {
			// With R zero only S matters: with S 1, partition " " gives S for MIC 1 and NS for MIC
			// 2.
			switch (partition) {
			case " ":
				sirStr = (micValue.compareTo(sValue) <= 0 ? SIR_S : SIR_NS);
				break;

			case "1":
			case "3":
				sirStr = (micValue.compareTo(sValue) <= 0 ? SIR_S : SIR_SNS);
				break;

			case "4":
				// MIC値を半分にしてから"2"と同じ判定を行う
				micValue = getHalfValue(micValue);
				// fall through
			case "2":
				// With S 1, MIC 1 gives NS and 0.5 gives SNS; under partition "4" MIC 2 is halved
				// to 1 and gives NS.
				sirStr = (micValue.compareTo(sValue) >= 0 ? SIR_NS : SIR_SNS);
				break;

			default:
				sirStr = SIR_SNS;
				break;
			}
		}

		return sirStr;
	}

	/**
	 * @param bacteriaCd 菌コード
	 * @param drugCd 薬剤コード
	 * @param diameter 阻止円の直径
	 * @param sampleType 検体区分コード
	 *
	 * @return SIR
	 */
	public static String getSirByDiskMethod(final String bacteriaCd, final String drugCd, final String diameter, final String sampleType) {

		// Uses the disk breakpoint map, where a larger diameter means more susceptible, so the
		// comparisons below run the opposite way to getSir.
		final String[] sir = getSIRValueForDisk(bacteriaCd, drugCd, sampleType);

		String sirStr = "";

		if (sir == null) {
			return SIR_SIR;
		}

		BigDecimal sValue = new BigDecimal(sir[0]); // sir값의 S값
		BigDecimal rrValue = new BigDecimal(sir[1]); // sir값의 R값
		// The diameter is rounded half up to two decimals, e.g. "17.125" becomes 17.13; it must
		// parse as a number.
		BigDecimal diameterValue = new BigDecimal(diameter).setScale(2, BigDecimal.ROUND_HALF_UP); // 阻止円の直径値

		if (rrValue.compareTo(BigDecimal.ZERO) != 0) { // R의 값이 0이아닐때
			if (diameterValue.compareTo(sValue) >= 0) {
				sirStr = SIR_S;
			} else if (diameterValue.compareTo(rrValue) <= 0) {
				sirStr = SIR_R;
			} else {
				sirStr = SIR_I;
			}
		} else {

			if (diameterValue.compareTo(sValue) >= 0) {
				sirStr = SIR_S;
			} else {
				sirStr = SIR_NS;
			}
		}

		return sirStr;
	}

	/**
	 * Used by partitions "2" and "4" of getSir to halve both the MIC and the R breakpoint.
	 */
	private static BigDecimal getHalfValue(BigDecimal value) {
		// Halving always terminates, so the exact half is kept. For example, 0.0625 gives 0.03125
		// and 1 gives 0.5.
		return value.divide(new BigDecimal(2)); // 0.5
	}

	/**
	 * SIR判定における結果の文字
	 */
	public static final String SIR_S = "S";

	public static final String SIR_I = "I";

	public static final String SIR_R = "R";

	public static final String SIR_SI = "SI";

	public static final String SIR_IR = "IR";

	public static final String SIR_NS = "NS";

	public static final String SIR_SNS = "SNS";

	public static final String SIR_SIR = "SIR";

	/**
	 * Lists all eight result strings in declaration order; Arrays.asList gives a fixed-size list.
	 */
	public static final List<String> SIR_ITEMS = Arrays.asList(SIR_S, SIR_I, SIR_R, SIR_SI, SIR_IR, SIR_NS, SIR_SNS, SIR_SIR);

	/**
	 * Every member is static, and this private constructor stops instances from being created.
	 */
	@Deprecated
	private MstDrug() {
	};
}
