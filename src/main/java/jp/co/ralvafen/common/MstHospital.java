/*
 * Loads a hospital master CSV once, when the class is first used, into a map from hospital code to
 * its five remaining columns, and builds a fixed, code-sorted map of the 47 prefecture codes to
 * their names. All methods are static and only read these two maps, so callers make no setup call,
 * but a load failure stops the class from initializing at all. Prefecture lookup takes the first
 * two characters of a hospital code, and the bed-key helpers split hospitals by a bed-count
 * threshold, where a threshold of zero means no split.
 */
package jp.co.ralvafen.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.ralvafen.io.file.FileReader;

/**
 * 病院のTBL管理を行うクラスです。
 * 病院コードに対する病床、都道府県などの属性情報を提供します。
 */
public class MstHospital {

	/*---------------------------------------------------------
	 * public定数の定義
	 * --------------------------------------------------------*/
	/** 都道府県キーが空 */
	public static final String PREF_KEY_BLANK = "";
	/** 都道府県キーが都道府県すべて */
	public static final String PREF_KEY_ALL = "99";

	/** 病床キーが空（閾値指定なし） */
	public static final String BED_KEY_ALL = "";
	/** 病床キーが閾値未満 */
	public static final String BED_KEY_LESS = "less";
	/** 病床キーが閾値以上 */
	public static final String BED_KEY_OVER = "over";

	/*---------------------------------------------------------
	 * private定数の定義
	 * --------------------------------------------------------*/
	/** MAP内のBEDの配列の要素数 */
	private static final int BED_ARRAY_VALUE = 5;

	/** mst_hospitalの読込データの列数 */
	private static final int COL_LENGTH_MST_HOSPITAL = 6;

	/** mst_hospitalの読込データのファイル名 */
	private static final String FILEPATH_MST_HOSPITAL = "res/mst/mst_hospital.csv";

	/** mst_hospitalの読込データの病院CDの列位置 */
	private static final int COL_MST_HOSPITAL_CODE = 0;

	/** mst_hospitalの読込データの病院情報を格納するMap */
	private static final Map<String, String[]> MST_HOSPITAL_INFO;

	/** 都道府県CDと都道府県名の対応Map */
	private static final Map<String, String> MST_AREA;

	static {
		// mst_hospital.csvの読込行数
		int counter = 0;
		// Filled only in this block; a hospital code that appears on more than one row keeps the
		// columns of its last row, because put replaces the earlier array.
		MST_HOSPITAL_INFO = new HashMap<String, String[]>();
		try {
			// Any exception while opening or reading is printed below and ends the class loading,
			// so no run goes on with an empty or partial master.
			try (FileReader fileReader = FileReader.createFileReader(FILEPATH_MST_HOSPITAL, "UTF-8")) {
				String readData;
				while ((readData = fileReader.readLine()) != null) {
					counter++;
					if (counter == 1) {
						// ヘッダーなのでスキップ
						continue;
					}
					// The limit of -1 keeps trailing empty fields, so a row ending in empty
					// columns still has six fields; a blank line yields a single field and is
					// skipped.
					String[] readDataArray = readData.split(",", -1);
					if (readDataArray.length != COL_LENGTH_MST_HOSPITAL) {
						System.out.println("ファイル " + FILEPATH_MST_HOSPITAL + " の" + counter
								+ "行目は、既定のフォーマットでないためスキップします⇒" + readData);
					} else {
						String hospital_cd = readDataArray[COL_MST_HOSPITAL_CODE];
						String[] bedArray = new String[BED_ARRAY_VALUE];
						// Columns 1 to 5 shift down one place, so bedArray[0] holds CSV column 1
						// and bedArray[4] holds column 5.
						for (int i = 1; i < COL_LENGTH_MST_HOSPITAL; i++) {
							bedArray[i - 1] = readDataArray[i];
						}
						MST_HOSPITAL_INFO.put(hospital_cd, bedArray);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("ファイル " + FILEPATH_MST_HOSPITAL + " の" + counter + "行目で読込エラーが発生しました。");
			throw new IllegalStateException(e);
		}

		// A TreeMap keeps the codes in ascending string order, which is why the list getters
		// return "01" through "47" in that order.
		MST_AREA = new TreeMap<String, String>();
		MST_AREA.put("01", "北海道");
		MST_AREA.put("02", "青森県");
		MST_AREA.put("03", "岩手県");
		MST_AREA.put("04", "宮城県");
		MST_AREA.put("05", "秋田県");
		MST_AREA.put("06", "山形県");
		MST_AREA.put("07", "福島県");
		MST_AREA.put("08", "茨城県");
		MST_AREA.put("09", "栃木県");
		MST_AREA.put("10", "群馬県");
		MST_AREA.put("11", "埼玉県");
		MST_AREA.put("12", "千葉県");
		MST_AREA.put("13", "東京都");
		MST_AREA.put("14", "神奈川県");
		MST_AREA.put("15", "新潟県");
		MST_AREA.put("16", "富山県");
		MST_AREA.put("17", "石川県");
		MST_AREA.put("18", "福井県");
		MST_AREA.put("19", "山梨県");
		MST_AREA.put("20", "長野県");
		MST_AREA.put("21", "岐阜県");
		MST_AREA.put("22", "静岡県");
		MST_AREA.put("23", "愛知県");
		MST_AREA.put("24", "三重県");
		MST_AREA.put("25", "滋賀県");
		MST_AREA.put("26", "京都府");
		MST_AREA.put("27", "大阪府");
		MST_AREA.put("28", "兵庫県");
		MST_AREA.put("29", "奈良県");
		MST_AREA.put("30", "和歌山県");
		MST_AREA.put("31", "鳥取県");
		MST_AREA.put("32", "島根県");
		MST_AREA.put("33", "岡山県");
		MST_AREA.put("34", "広島県");
		MST_AREA.put("35", "山口県");
		MST_AREA.put("36", "徳島県");
		MST_AREA.put("37", "香川県");
		MST_AREA.put("38", "愛媛県");
		MST_AREA.put("39", "高知県");
		MST_AREA.put("40", "福岡県");
		MST_AREA.put("41", "佐賀県");
		MST_AREA.put("42", "長崎県");
		MST_AREA.put("43", "熊本県");
		MST_AREA.put("44", "大分県");
		MST_AREA.put("45", "宮崎県");
		MST_AREA.put("46", "鹿児島県");
		MST_AREA.put("47", "沖縄県");
	}

	/*---------------------------------------------------------
	 * public関数
	 * --------------------------------------------------------*/
	/**
	 * 病院CDに対応する病床情報（5項目）を取得します。
	 * 存在しない場合はすべて"0"の配列を返却します。
	 *
	 * @param hospital_cd
	 *            病院CD
	 * @return 病院CDに対応する病床情報
	 */
	public static String[] getBedInfo(String hospital_cd) {
		if (MST_HOSPITAL_INFO.containsKey(hospital_cd)) {
			return MST_HOSPITAL_INFO.get(hospital_cd);
		} else {
			// For unknown codes a new five-element array is built on each call, the same length as
			// stored entries, so callers can index 0 to 4 either way.
			return new String[] { "0", "0", "0", "0", "0" };
		}
	}

	/**
	 * 病院CDがMstHospitalに存在するか？
	 *
	 * @param hospital_cd
	 *            病院CD
	 * @return 存在する場合はTrue
	 */
	public static boolean isValid(String hospital_cd) {
		return MST_HOSPITAL_INFO.containsKey(hospital_cd);
	}

	/**
	 * 病院CDに対応する都道府県を取得します。
	 *
	 * @param hospital_cd
	 *            病院CD
	 * @return 都道府県
	 */
	public static String getPref(String hospital_cd) {
		// toPrefCd returns either a key of MST_AREA or PREF_KEY_BLANK, which is not a key, so the
		// else branch covers unknown, too-short and null codes alike.
		String pref_cd = toPrefCd(hospital_cd);
		if (MST_AREA.containsKey(pref_cd)) {
			return MST_AREA.get(pref_cd);
		} else {
			return PREF_KEY_BLANK;
		}
	}

	/**
	 * 指定した病院CDの都道府県CDを抽出します。
	 * 存在しない場合は空Stringで返却します。
	 *
	 * @param hospital_cd
	 *            病院CD
	 * @return 都道府県CD
	 */
	public static String toPrefCd(String hospital_cd) {
		String pref_cd = PREF_KEY_BLANK;
		try {
			// A null code, or one shorter than two characters, throws here and maps to
			// PREF_KEY_BLANK; for "13002" the result is "13", while "00000" passes this step and
			// fails the map check below.
			pref_cd = hospital_cd.substring(0, 2);
		} catch (Exception e) {
			return PREF_KEY_BLANK;
		}
		if (MST_AREA.containsKey(pref_cd)) {
			return pref_cd;
		} else {
			return PREF_KEY_BLANK;
		}
	}

	/**
	 * すべての都道府県名をListで取得する。
	 *
	 * @return 都道府県名List
	 */
	public static List<String> getPrefs() {
		// Names come in prefecture-code order in a newly built list, so changing it leaves
		// MST_AREA unchanged.
		return new ArrayList<String>(MST_AREA.values());
	}

	/**
	 * すべての都道府県CDをListで取得する。
	 *
	 * @return 都道府県CD
	 */
	public static List<String> getPrefCds() {
		return new ArrayList<String>(MST_AREA.keySet());
	}

	/**
	 * すべての都道府県CDをListで取得し、appendAllがTrueの場合は全県(PREF_KEY_ALL)を追加する。
	 *
	 * @param appendAll
	 *            全県を追加する場合はTrue
	 * @return 都道府県CD
	 */
	public static List<String> getPrefCds(boolean appendAll) {
		List<String> oList = getPrefCds();
		if (appendAll) {
			// Appended after the 47 codes, so with appendAll the list has 48 entries and
			// PREF_KEY_ALL is last.
			oList.add(PREF_KEY_ALL);
		}
		return oList;
	}

	/**
	 * 対象病院が指定された病床式の条件に合致する場合、対応する病床キーを取得する。
	 *
	 * @param bedKeySum
	 *            病床数の閾値
	 * @param bedsum
	 *            処理対象データの病床数
	 * @return 対応する病床キー
	 */
	public static String getBedKey(int bedKeySum, int bedsum) {
		// With a threshold of 200, a count of 199 gives BED_KEY_LESS and 200 gives BED_KEY_OVER; a
		// threshold of 0 gives BED_KEY_ALL whatever the count.
		if (bedKeySum == 0) {
			return BED_KEY_ALL;
		} else if (bedsum < bedKeySum) {
			return BED_KEY_LESS;
		} else {
			return BED_KEY_OVER;
		}
	}

	/**
	 * 対象病床式を取得する。
	 *
	 * @param bedKeySum
	 *            病床数の閾値
	 * @return 対応する病床キー
	 */
	public static String[] getBedKeys(int bedKeySum) {
		// For a zero threshold the single key is the one getBedKey returns for it, and for a
		// positive threshold both keys getBedKey can return are listed, over first.
		if (bedKeySum > 0) {
			return new String[] { BED_KEY_OVER, BED_KEY_LESS };
		} else {
			return new String[] { BED_KEY_ALL };
		}
	}
}
