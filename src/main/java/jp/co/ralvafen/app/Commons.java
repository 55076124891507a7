/*
 * Holds the application's shared constants and a few static helpers. The constants cover
 * command-line option names and their allowed values, separators, encodings, result and specimen
 * codes, and error messages. The helpers name output files, left-pad strings and append
 * timestamped log entries. The specimen-code maps are filled in static blocks when the class is
 * first loaded. Those maps, the Arrays.asList lists and the HashSet are shared objects behind
 * final references, so a caller that changes one changes it for every other caller.
 */
package jp.co.ralvafen.app;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralvafen.io.file.FileWriter;

public final class Commons {

	/**
	 * Private and empty, so the class is used only through its static members.
	 */
	private Commons() {
	}

	/**
	 * Extensions carry no leading dot; createFileNameBody inserts the dot itself.
	 */
	public static final String EXTENTION_CSV = "csv";
	public static final String EXTENTION_GZ = "gz";
	public static final String EXTENTION_TXT = "txt";

	public static final String ROOT = "res/";

	public static final String MST_PATH = "res/mst/";
	/**
	 * ENCODE is the charset name printLog passes when opening its log file; DECODE holds the same
	 * value.
	 */
	public static final String DECODE = "UTF-8";
	public static final String ENCODE = "UTF-8";

	public static final String DATAS_SEPARATOR_INPUT = ",";
	public static final String DATAS_SEPARATOR_OUTPUT = ",";
	public static final String DATAS_SEPARATOR_OUTPUT_TYPE_2 = "\t";
	/**
	 * Message saying the program will terminate because an invalid parameter was given; the next
	 * constant starts with the same sentence.
	 */
	public static final String ERROR_MESSAGE_PARAMETER = "不正なパラメータが指定されたためプログラムを終了します。" ;
	/**
	 * Built once at class load, and System.lineSeparator() makes the break between its two
	 * sentences platform-dependent. The second sentence says -first_isolate cannot be combined
	 * with -dup_by_specimen, -dup isolate or -clinics.
	 */
	public static final String ERROR_MESSAGE_FIRSTISOLATE_DUP =
			new StringBuilder()
			.append("不正なパラメータが指定されたためプログラムを終了します。")
			.append(System.lineSeparator())
			.append("-first_isolateと-dup_by_specimen, -dup isolate, -clinicsは同時に設定できません。")
			.toString() ;

	/**
	 * Says -dup_days must be numeric and that the default of 30 is set instead; the 30 exists only
	 * inside this text, not as a constant of its own.
	 */
	public static final String ERROR_MESSAGE_DUP_DAYS =
			new StringBuilder()
			.append("-dup_daysは数値である必要があります。")
			.append(System.lineSeparator())
			.append("デフォルトの値(30)をセットします。")
			.toString() ;

	public static final String OPTION_HELP = "-help";
	public static final String OPTION_HELP_CHAR = "-h";

	public static final String OPTION_SOURCE = "source";

	public static final String OPTION_CLSI= "-clsi";
	/**
	 * The *_ARRAY constants are final only as references, so writing an element changes it for
	 * every reader.
	 */
	public static final String[] OPTION_CLSI_ARRAY = { "2017", "2012", "2007" };

	public static final String OPTION_UNIT = "-unit";
	public static final String OPTION_UNIT_YEAR = "year";
	public static final String OPTION_UNIT_MONTH = "month";
	public static final String[] OPTION_UNIT_ARRAY = { OPTION_UNIT_YEAR, OPTION_UNIT_MONTH };

	public static final String OPTION_ORIGIN = "-origin";
	public static final String OPTION_ORIGIN_VISIT = "visit";
	public static final String OPTION_ORIGIN_STAY = "stay";
	public static final String OPTION_ORIGIN_NONE = "none";
	public static final String[] OPTION_ORIGIN_ARRAY = { OPTION_ORIGIN_VISIT, OPTION_ORIGIN_STAY, OPTION_ORIGIN_NONE };

	public static final String OPTION_PRE = "-pre";

	public static final String OPTION_WHITE = "-white";
	public static final String OPTION_BLACK = "-black";

	public static final String OPTION_WHITE_SAMPLE_TYPE = "-specimen_white";
	public static final String OPTION_BLACK_SAMPLE_TYPE = "-specimen_black";
	public static final String OPTION_WHITE_METHOD = "-ast_method_white";
	public static final String OPTION_BLACK_METHOD = "-ast_method_black";

	public static final String OPTION_DRUG_DIFF = "-drug_diff";

	public static final String OPTION_POST_PROCESS = "-postprocess";

	public static final String OPTION_HOSP = "-hosp";

	public static final String OPTION_BED = "-bed";

	public static final String OPTION_SUM = "-sum";
	public static final String OPTION_SUM_FILE = "-sum_file";

	public static final String OPTION_SUM_MODE1 = "1";
	public static final String OPTION_SUM_MODE2 = "2";
	public static final String[] OPTION_SUM_ARRAY = { OPTION_SUM_MODE1, OPTION_SUM_MODE2 };

	public static final String OPTION_LISTALL = "-listall";
	public static final String OPTION_SAMPLE_TYPE_PER = "-specimen";

	public static final String OPTION_FOREIGN_MODE = "-foreign";

	public static final String OPTION_CLINICS_MODE = "-clinics";

	public static final String OPTION_INFECTION_ORIGIN = "-infection_origin";
	public static final String OPTION_INFECTION_ORIGIN_WHONET = "WHONET";

	public static final String OPTION_FIRST_ISOLATE_MODE = "-first_isolate";

	public static final String OPTION_DUPLICATE_CHECK_BY_SPECIFIC = "-dup_by_specimen";

	public static final String OPTION_DUPLICATE_CHECK_RULE_FOR_BACTERIA = "-dup";

	public static final String OPTION_DUPLICATE_CHECK_RULE_FOR_BACTERIA_PATIENT = "patient";

	public static final String OPTION_DUPLICATE_CHECK_RULE_FOR_BACTERIA_ISOLATE = "isolate";

	/**
	 * Values accepted after -dup; ERROR_MESSAGE_FIRSTISOLATE_DUP names the isolate value as one
	 * that clashes with -first_isolate.
	 */
	public static final String[] OPTION_DUPLICATE_CHECK_RULE_FOR_BACTERIA_ARRAY = {
			Commons.OPTION_DUPLICATE_CHECK_RULE_FOR_BACTERIA_PATIENT,
			Commons.OPTION_DUPLICATE_CHECK_RULE_FOR_BACTERIA_ISOLATE
	};

	public static final String OPTION_SPECIFIC_BACTERIA = "-specific_bacteria";

	public static final String OPTION_SPECIMEN_TARGET = "-specimen_target";

	public static final String OPTION_ONEHEALTH = "-onehealth";

	public static final String OPTION_DRUG_DIFF_DUPLICATE = "-drug_diff_duplicate";

	public static final String OPTION_DRUG_DIFF_HOSPITAL = "-drug_diff_per_hospital";

	public static final String OPTION_OLD_BACTERIA_RULE = "-old";
	/**
	 * BACTERIA_RULE_DEFAULT aliases NEWEST, so the default is 2. As compile-time constants these
	 * values are copied into the classes that read them, and those classes must be recompiled if
	 * the values change.
	 */
	public static final int BACTERIA_RULE_NEWEST = 2;
	public static final int BACTERIA_RULE_1 = 1;

	public static final int BACTERIA_RULE_DEFAULT = Commons.BACTERIA_RULE_NEWEST;

	public static final String OPTION_DUP_DAYS = "-dup_days";

	public static final String OPTION_COUNTRY = "-country";

	/**
	 * Groups six option names into one array, while TRIPARAMS holds -sum alone; neither array
	 * holds -sum_file or any option value.
	 */
	public static final String[] MONOPARAMS = { OPTION_HELP, OPTION_HELP_CHAR,
			OPTION_LISTALL, OPTION_SAMPLE_TYPE_PER, OPTION_FOREIGN_MODE, OPTION_FIRST_ISOLATE_MODE };

	public static final String[] TRIPARAMS = { OPTION_SUM };

	public static final String GENDER_MALE = "M";
	public static final String GENDER_FEMALE = "F";

	/**
	 * Origin codes are the strings "1" to "3", which differ from the words accepted after -origin.
	 */
	public static final String ORIGIN_VISIT = "1";
	public static final String ORIGIN_STAY = "2";
	public static final String ORIGIN_UNKNOWN = "3";

	public static final String SIR_S = "S";
	public static final String SIR_I = "I";
	public static final String SIR_R = "R";

	/**
	 * Comparison marks are one-character codes, and equality is a single space rather than an
	 * empty string, so a trimmed field will not match it.
	 */
	public static final String PARTITION_EQ = " ";
	public static final String PARTITION_LT = "1";
	public static final String PARTITION_GT = "2";
	public static final String PARTITION_LE = "3";
	public static final String PARTITION_GE = "4";
	/**
	 * Holds the five codes in EQ, LT, GT, LE, GE order; Arrays.asList gives a fixed-size list, so
	 * add or remove throws UnsupportedOperationException.
	 */
	public static final List<String> PARTITION_ITEMS = Arrays.asList(
			Commons.PARTITION_EQ,
			Commons.PARTITION_LT,
			Commons.PARTITION_GT,
			Commons.PARTITION_LE,
			Commons.PARTITION_GE);

	public static final String SAMPLE_TYPE_NAME_KOKYU = "呼吸器系検体";
	public static final String SAMPLE_TYPE_NAME_NYOU = "尿検体";
	public static final String SAMPLE_TYPE_NAME_GENITAL = "GENITAL";
	public static final String SAMPLE_TYPE_NAME_BEN = "便検体";
	public static final String SAMPLE_TYPE_NAME_BLOOD = "血液検体";
	public static final String SAMPLE_TYPE_NAME_ZUIEKI = "髄液検体";

	/**
	 * Maps a specimen code to one name. Codes absent from it, such as 204, 205 and 209, make get
	 * return null, and no code maps to GENITAL, unlike in SAMPLETYPE_NAME_LIST_MAP.
	 */
	public static final Map<String, String> SAMPLETYPE_NAME_MAP;
	static {
		SAMPLETYPE_NAME_MAP = new HashMap<String, String>();

		// 404 sits with the KOKYU codes, not with the BLOOD codes 401 and 402.
		SAMPLETYPE_NAME_MAP.put("101", SAMPLE_TYPE_NAME_KOKYU);
		SAMPLETYPE_NAME_MAP.put("102", SAMPLE_TYPE_NAME_KOKYU);
		SAMPLETYPE_NAME_MAP.put("103", SAMPLE_TYPE_NAME_KOKYU);
		SAMPLETYPE_NAME_MAP.put("104", SAMPLE_TYPE_NAME_KOKYU);
		SAMPLETYPE_NAME_MAP.put("105", SAMPLE_TYPE_NAME_KOKYU);
		SAMPLETYPE_NAME_MAP.put("106", SAMPLE_TYPE_NAME_KOKYU);
		SAMPLETYPE_NAME_MAP.put("107", SAMPLE_TYPE_NAME_KOKYU);
		SAMPLETYPE_NAME_MAP.put("109", SAMPLE_TYPE_NAME_KOKYU);
		SAMPLETYPE_NAME_MAP.put("404", SAMPLE_TYPE_NAME_KOKYU);

		SAMPLETYPE_NAME_MAP.put("201", SAMPLE_TYPE_NAME_NYOU);
		SAMPLETYPE_NAME_MAP.put("202", SAMPLE_TYPE_NAME_NYOU);
		SAMPLETYPE_NAME_MAP.put("203", SAMPLE_TYPE_NAME_NYOU);
		SAMPLETYPE_NAME_MAP.put("206", SAMPLE_TYPE_NAME_NYOU);

		SAMPLETYPE_NAME_MAP.put("301", SAMPLE_TYPE_NAME_BEN);
		SAMPLETYPE_NAME_MAP.put("401", SAMPLE_TYPE_NAME_BLOOD);
		SAMPLETYPE_NAME_MAP.put("402", Commons.SAMPLE_TYPE_NAME_BLOOD);
		SAMPLETYPE_NAME_MAP.put("403", Commons.SAMPLE_TYPE_NAME_ZUIEKI);
	}

	/**
	 * One-element list holding 403, the code both maps give the ZUIEKI name.
	 */
	public static final List<String> SAMPLE_TYPE_CD_SET_ZUIEKI = Arrays.asList("403");

	public static final String SAMPLE_TYPE_NAME_OTHER = "その他";

	/**
	 * Maps a specimen code to every name it counts under. For example, 201, 202, 203 and 206 give
	 * both NYOU and GENITAL, while 204, 205 and 209 give GENITAL only. Each value is a fixed-size
	 * list, and unknown codes return null.
	 */
	public static final Map<String, List<String>> SAMPLETYPE_NAME_LIST_MAP;
	static {
		SAMPLETYPE_NAME_LIST_MAP = new HashMap<>();

		SAMPLETYPE_NAME_LIST_MAP.put("101", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));
		SAMPLETYPE_NAME_LIST_MAP.put("102", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));
		SAMPLETYPE_NAME_LIST_MAP.put("103", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));
		SAMPLETYPE_NAME_LIST_MAP.put("104", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));
		SAMPLETYPE_NAME_LIST_MAP.put("105", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));
		SAMPLETYPE_NAME_LIST_MAP.put("106", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));
		SAMPLETYPE_NAME_LIST_MAP.put("107", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));
		SAMPLETYPE_NAME_LIST_MAP.put("109", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));
		SAMPLETYPE_NAME_LIST_MAP.put("404", Arrays.asList(Commons.SAMPLE_TYPE_NAME_KOKYU));

		SAMPLETYPE_NAME_LIST_MAP.put("201", Arrays.asList(Commons.SAMPLE_TYPE_NAME_NYOU, Commons.SAMPLE_TYPE_NAME_GENITAL));
		SAMPLETYPE_NAME_LIST_MAP.put("202", Arrays.asList(Commons.SAMPLE_TYPE_NAME_NYOU, Commons.SAMPLE_TYPE_NAME_GENITAL));
		SAMPLETYPE_NAME_LIST_MAP.put("203", Arrays.asList(Commons.SAMPLE_TYPE_NAME_NYOU, Commons.SAMPLE_TYPE_NAME_GENITAL));
		SAMPLETYPE_NAME_LIST_MAP.put("204", Arrays.asList(Commons.SAMPLE_TYPE_NAME_GENITAL));
		SAMPLETYPE_NAME_LIST_MAP.put("205", Arrays.asList(Commons.SAMPLE_TYPE_NAME_GENITAL));
		SAMPLETYPE_NAME_LIST_MAP.put("206", Arrays.asList(Commons.SAMPLE_TYPE_NAME_NYOU, Commons.SAMPLE_TYPE_NAME_GENITAL));
		SAMPLETYPE_NAME_LIST_MAP.put("209", Arrays.asList(Commons.SAMPLE_TYPE_NAME_GENITAL));

		SAMPLETYPE_NAME_LIST_MAP.put("301", Arrays.asList(Commons.SAMPLE_TYPE_NAME_BEN));
		SAMPLETYPE_NAME_LIST_MAP.put("401", Arrays.asList(Commons.SAMPLE_TYPE_NAME_BLOOD));
		SAMPLETYPE_NAME_LIST_MAP.put("402", Arrays.asList(Commons.SAMPLE_TYPE_NAME_BLOOD));
		SAMPLETYPE_NAME_LIST_MAP.put("403", Arrays.asList(Commons.SAMPLE_TYPE_NAME_ZUIEKI));
	}

	/**
	 * One-element list of the "other" name, in the same List shape as the values of
	 * SAMPLETYPE_NAME_LIST_MAP.
	 */
	public static final List<String> SAMPLE_TYPE_NAME_OTHER_LIST = Arrays.asList(Commons.SAMPLE_TYPE_NAME_OTHER);

	public static final List<String> FUNGUSCD_NEGATIVE = Arrays.asList("9999");

	/**
	 * Two-digit, zero-padded months in calendar order, the same form %tm produces in file names
	 * and log lines.
	 */
	public static final List<String> MONTH_LIST = Arrays.asList("01", "02", "03", "04", "05",
			"06", "07", "08", "09", "10", "11", "12");

	public static final String BLANK_KEY = "";
	public static final List<String> BLANK_KEY_LIST = Arrays.asList(Commons.BLANK_KEY);

	public static final Set<String> DRUG_CEPHALOSPORIN = new HashSet<>(Arrays.asList("1208", "1606"));

	/**
	 * Six date conversions each consume their own argument, so printLog passes the same Date six
	 * times. A fixed CRLF then puts the message on its own line after the timestamp, whatever the
	 * platform's separator.
	 */
	private static final String LOG_FORMAT = "%tY/%tm/%td %tH:%tM:%tS\r\n%s";
	private static final String LOG_FILE_SUFFIX = "_command.log";

	/**
	 * Stamps the current time, so two calls within the same second produce the same name.
	 */
	public static String createFileName(String prefix, String name) {
		return Commons.createFileName(prefix, name, new Date());
	}

	/**
	 * Fixes the extension to csv; passing one exeTime to several calls gives those files the same
	 * timestamp.
	 */
	public static String createFileName(String prefix, String name, Date exeTime) {
		return Commons.createFileNameBody(prefix, name, exeTime, "csv");
	}

	public static String createFileName(String prefix, String name, Date exeTime, String fileExtension) {
		return Commons.createFileNameBody(prefix, name, exeTime, fileExtension);
	}

	/**
	 * Produces prefix + name + "_" + yyyyMMddHHmmss + "." + extension; for prefix "out/", name
	 * "sum" and a time of 09:05:03, the name ends in "090503.csv". The prefix is appended as is,
	 * so it must carry its own separator. A null prefix, name or extension becomes the text
	 * "null".
	 */
	private static String createFileNameBody(String prefix, String name, Date exeTime, String fileExtension) {
		return new StringBuilder()
				.append(prefix)
				.append(name)
				.append("_")
				.append(String.format("%tY%tm%td%tH%tM%tS", exeTime, exeTime, exeTime, exeTime, exeTime, exeTime))
				.append(".")
				.append(fileExtension)
				.toString();
	}

	/**
	 * Prefixes one copy of replaceStr per missing character. A word already at or beyond
	 * replaceLen comes back unchanged, never truncated, and a null word throws
	 * NullPointerException at length().
	 */
	public static String lPadding(String word, String replaceStr, int replaceLen) {
		int leng = replaceLen - word.length();

		if(leng <= 0) {
			return word;
		}

		// "%Ns" applied to an empty string yields N spaces, each replaced by replaceStr: for
		// ("01", "0", 4), N is 2, giving "00" + "01" = "0001". A multi-character replaceStr is
		// repeated whole, so the result can exceed replaceLen.
		return String.format(
				new StringBuilder().append("%").append(leng).append("s").toString(),
				"")
				.replace(" ", replaceStr)
				+ word;
	}

	public static void printLog(String filePathBase, String logMessage) {
		// Only the suffix is added, so a directory base such as "logs/" yields
		// "logs/_command.log".
		String filePath = new StringBuilder().append(filePathBase).append(Commons.LOG_FILE_SUFFIX).toString();
		// The writer is opened per call and closed by try-with-resources, so no handle stays open
		// between entries.
		try (FileWriter fr = new FileWriter(filePath, Commons.ENCODE, true)) {
			Date logDate = new Date();
			fr.writeLine(String.format(Commons.LOG_FORMAT,
					logDate,
					logDate, logDate, logDate, logDate, logDate, logMessage));
		} catch (Exception e) {
			// Every failure, including one from opening the file, is printed and swallowed, so
			// callers cannot tell whether the entry was written; stdout gets a message naming the
			// path.
			e.printStackTrace();
			System.out.println(new StringBuilder().append("ファイルが正しく出力できませんでした。:").append(filePath).toString());
		}
	}
}
