/*
 * Counts, for one of four sample types, how many samples fall under each fungus name, using code
 * lists read once from four master CSV files. The static block loads each file into an ordered map
 * from fungus name to its codes, then gathers the four maps in FUNGUSLIST by sample type name. The
 * constructor creates a zeroed FungusVO for every name of its sample type. Each countup resolves a
 * code to a name through getFungusName and adds one to that name's FungusVO, ignoring codes that
 * match no name.
 */
package jp.co.ralvafen.janis.object;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralvafen.io.file.FileReader;

/**
 * サンプル種別の真菌カウント数VO
 */
public class FungusSampleTypeSummaryVO {

	private String sampleTypeName;
	/**
	 * Fungus name to its counter, in master file order.
	 */
	private Map<String, FungusVO> fungusValueMap = new LinkedHashMap<>();

	/**
	 * The four sample type names used as keys of FUNGUSLIST and recognised by getFungusName.
	 */
	public final static List<String> TARGTE_SAMPLETYPE_NAME = Arrays.asList("血液検体", "髄液検体", "呼吸器系検体", "尿検体");
	public final static Map<String, Map<String, List<String>>> FUNGUSLIST;
	public final static Map<String, List<String>> FUNGUSLIST_BLOOD;
	public final static Map<String, List<String>> FUNGUSLIST_SPINAL;
	public final static Map<String, List<String>> FUNGUSLIST_KOKYUKI;
	public final static Map<String, List<String>> FUNGUSLIST_NYOU;
	private final static String FILEPATH_MST_TARGET_DRUG_BLOOD_SAMPLE = "res/mst/janis_mst_target_drug_blood_sample.csv";
	private final static String FILEPATH_MST_TARGET_DRUG_SPINAL_SAMPLE = "res/mst/janis_mst_target_drug_spinal_sample.csv";
	private final static String FILEPATH_MST_TARGET_DRUG_KOKYUKI_SAMPLE = "res/mst/janis_mst_target_drug_kokyuki_sample.csv";
	private final static String FILEPATH_MST_TARGET_DRUG_NYOU_SAMPLE = "res/mst/janis_mst_target_drug_nyou_sample.csv";
	/**
	 * Line number shared by the four loaders; it is reset before each file and shown in the skip
	 * and error messages.
	 */
	private static int counter = 0;
	private static final int COL_LENGTH_MST_TARGET_DRUG_BLOOD_SAMPLE  = 2;
	private static final int COL_LENGTH_MST_TARGET_DRUG_SPINAL_SAMPLE  = 2;
	private static final int COL_LENGTH_MST_TARGET_DRUG_KOKYUKI_SAMPLE  = 2;
	private static final int COL_LENGTH_MST_TARGET_DRUG_NYOU_SAMPLE  = 2;

	// 血液検体マスタ読込
	static {
		counter = 0;
		FUNGUSLIST_BLOOD = new LinkedHashMap<>();
		// Each line is expected as name,code;code; for example "X,c1;c2" maps X to [c1, c2]. Any
		// exception ends reading of this file, keeps the lines already loaded, and loading moves
		// on to the next file.
		try (FileReader fr = FileReader.createFileReader(FILEPATH_MST_TARGET_DRUG_BLOOD_SAMPLE , "UTF-8")){
			String stLine;
			while ((stLine = fr.readLine()) != null) {
				counter++;

				// split drops trailing empty strings, so a line such as "X," yields one column and
				// is skipped by the check below.
				String[] line = stLine.split(","); // カンマ区切りマスタ

				// 列数チェック
				if (line.length != COL_LENGTH_MST_TARGET_DRUG_BLOOD_SAMPLE) {
					System.out.println("ファイル " + FILEPATH_MST_TARGET_DRUG_BLOOD_SAMPLE + " の" + counter + "行目は、既定のフォーマットでないためスキップします⇒" + stLine);
					continue;
				}

				List<String> fungusCdList = Arrays.asList(line[1].split(";"));

				// A repeated name replaces its earlier code list but keeps its first position in
				// the map.
				FUNGUSLIST_BLOOD.put(line[0], fungusCdList); // 血液検体の場合のloop
			}

		} catch (Exception e) {
			System.out.println("ファイル " + FILEPATH_MST_TARGET_DRUG_BLOOD_SAMPLE + " の" + counter + "行目で読込エラーが発生しました。");
		}

		// 髄液検体マスタ読込
		counter = 0;
		FUNGUSLIST_SPINAL = new LinkedHashMap<>();
		// Same format, skip rule and error handling as the blood sample loader.
		try (FileReader fr = FileReader.createFileReader(FILEPATH_MST_TARGET_DRUG_SPINAL_SAMPLE , "UTF-8")){
			String stLine;
			while ((stLine = fr.readLine()) != null) {
				counter++;

				String[] line = stLine.split(","); // カンマ区切りマスタ

				// 列数チェック
				if (line.length != COL_LENGTH_MST_TARGET_DRUG_SPINAL_SAMPLE) {
					System.out.println("ファイル " + FILEPATH_MST_TARGET_DRUG_SPINAL_SAMPLE + " の" + counter + "行目は、既定のフォーマットでないためスキップします⇒" + stLine);
					continue;
				}

				List<String> fungusCdList = Arrays.asList(line[1].split(";"));

				FUNGUSLIST_SPINAL.put(line[0], fungusCdList); // 髄液検体の場合のloop
			}

		} catch (Exception e) {
			System.out.println("ファイル " + FILEPATH_MST_TARGET_DRUG_SPINAL_SAMPLE + " の" + counter + "行目で読込エラーが発生しました。");
		}

		// 呼吸器系検体マスタ読込
		counter = 0;
		FUNGUSLIST_KOKYUKI = new LinkedHashMap<>();
		// Same format, skip rule and error handling as the blood sample loader.
		try (FileReader fr = FileReader.createFileReader(FILEPATH_MST_TARGET_DRUG_KOKYUKI_SAMPLE , "UTF-8")){
			String stLine;
			while ((stLine = fr.readLine()) != null) {
				counter++;

				String[] line = stLine.split(","); // カンマ区切りマスタ

				// 列数チェック
				if (line.length != COL_LENGTH_MST_TARGET_DRUG_KOKYUKI_SAMPLE) {
					System.out.println("ファイル " + FILEPATH_MST_TARGET_DRUG_KOKYUKI_SAMPLE + " の" + counter + "行目は、既定のフォーマットでないためスキップします⇒" + stLine);
					continue;
				}

				List<String> fungusCdList = Arrays.asList(line[1].split(";"));

				FUNGUSLIST_KOKYUKI.put(line[0], fungusCdList); // 呼吸器系検体の場合のloop
			}

		} catch (Exception e) {
			System.out.println("ファイル " + FILEPATH_MST_TARGET_DRUG_KOKYUKI_SAMPLE + " の" + counter + "行目で読込エラーが発生しました。");
		}

		// 尿検体マスタ読込
		counter = 0;
		FUNGUSLIST_NYOU = new LinkedHashMap<>();
		// Same format, skip rule and error handling as the blood sample loader.
		try (FileReader fr = FileReader.createFileReader(FILEPATH_MST_TARGET_DRUG_NYOU_SAMPLE , "UTF-8")){
			String stLine;
			while ((stLine = fr.readLine()) != null) {
				counter++;

				String[] line = stLine.split(","); // カンマ区切りマスタ

				// 列数チェック
				if (line.length != COL_LENGTH_MST_TARGET_DRUG_NYOU_SAMPLE) {
					System.out.println("ファイル " + FILEPATH_MST_TARGET_DRUG_NYOU_SAMPLE + " の" + counter + "行目は、既定のフォーマットでないためスキップします⇒" + stLine);
					continue;
				}

				List<String> fungusCdList = Arrays.asList(line[1].split(";"));

				FUNGUSLIST_NYOU.put(line[0], fungusCdList); // 尿検体の場合のloop
			}

		} catch (Exception e) {
			System.out.println("ファイル " + FILEPATH_MST_TARGET_DRUG_NYOU_SAMPLE + " の" + counter + "行目で読込エラーが発生しました。");
		}

		// Keys match TARGTE_SAMPLETYPE_NAME; the constructor looks its sample type up here.
		FUNGUSLIST = new HashMap<>();
		FUNGUSLIST.put("血液検体", FUNGUSLIST_BLOOD);
		FUNGUSLIST.put("髄液検体", FUNGUSLIST_SPINAL);
		FUNGUSLIST.put("呼吸器系検体", FUNGUSLIST_KOKYUKI);
		FUNGUSLIST.put("尿検体", FUNGUSLIST_NYOU);
	}

	/**
	 * sampleTypeName must be one of the four FUNGUSLIST keys; for any other name get returns null
	 * and iterating it throws NullPointerException.
	 */
	public FungusSampleTypeSummaryVO(String sampleTypeName) {
		this.sampleTypeName = sampleTypeName;
		for(Map.Entry<String, List<String>> fungusList : FUNGUSLIST.get(sampleTypeName).entrySet()) {
			fungusValueMap.put(fungusList.getKey(), new FungusVO(fungusList.getKey()));
		}
	}

	public void countup(String fungusCd) {
		String fungusName = getFungusName(fungusCd, sampleTypeName);
		// An empty name means the code matched no master entry or the sample type is unknown, so
		// nothing is counted.
		if ("".equals(fungusName)) {
			return;
		} else {
			// The name comes from the same master map the constructor used, so its FungusVO
			// already exists.
			fungusValueMap.get(fungusName).countup();
		}
	}

	/**
	 * Dispatches on the sample type name to a lookup over that type's master, and returns "" for
	 * any other name.
	 */
	public static String getFungusName(String fungusCd, String sampleTypeName) {

		if ("血液検体".equals(sampleTypeName)) {
			return getFungusNamebyBloodSample(fungusCd);
		}

		if ("髄液検体".equals(sampleTypeName)) {
			return getFungusNamebySpinalSample(fungusCd);
		}

		if ("呼吸器系検体".equals(sampleTypeName)) {
			return getFungusNamebyKokyukiSample(fungusCd);
		}

		if ("尿検体".equals(sampleTypeName)) {
			return getFungusNamebyNyouSample(fungusCd);
		}
		return "";
	}

	/**
	 * 血液検体の菌種取得
	 *
	 * @param fungusCd
	 * @return
	 */
	private static String getFungusNamebyBloodSample(String fungusCd) {
		// Linear scan in file order; if a code is listed under several names, the first name wins.
		for(Map.Entry<String, List<String>> fungusList : FUNGUSLIST_BLOOD.entrySet()) {
			if(fungusList.getValue().contains(fungusCd)) {
				return fungusList.getKey();
			}
		}
		return "";
	}

	/**
	 * 髄液検体の菌種取得
	 *
	 * @param fungusCd
	 * @return
	 */
	private static String getFungusNamebySpinalSample(String fungusCd) {
		// Same first-match scan, over the spinal fluid master.
		for(Map.Entry<String, List<String>> fungusList : FUNGUSLIST_SPINAL.entrySet()) {
			if(fungusList.getValue().contains(fungusCd)) {
				return fungusList.getKey();
			}
		}
		return "";
	}

	/**
	 * 呼吸器系検体の菌種取得
	 *
	 * @param fungusCd
	 * @return
	 */
	private static String getFungusNamebyKokyukiSample(String fungusCd) {
		for(Map.Entry<String, List<String>> fungusList : FUNGUSLIST_KOKYUKI.entrySet()) {
			if(fungusList.getValue().contains(fungusCd)) {
				return fungusList.getKey();
			}
		}
		return "";
	}
	/**
	 * 尿検体の菌種取得
	 *
	 * @param fungusCd
	 * @return
	 */
	private static String getFungusNamebyNyouSample(String fungusCd) {
		for(Map.Entry<String, List<String>> fungusList : FUNGUSLIST_NYOU.entrySet()) {
			if(fungusList.getValue().contains(fungusCd)) {
				return fungusList.getKey();
			}
		}
		return "";
	}

	public String getSampleTypeName() {
		return sampleTypeName;
	}

	/**
	 * Returns the live map, so callers see later counts and can change its entries.
	 */
	public Map<String, FungusVO> getFungusValueMap() {
		return fungusValueMap;
	}

}
