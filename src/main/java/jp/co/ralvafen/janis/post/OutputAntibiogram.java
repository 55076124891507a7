/*
 * Writes the antibiogram summary CSV. After one header line, output walks every requested sample
 * type, bed-count group and prefecture, takes the aggregate for period "0" from the nested map,
 * and passes it to write, which emits one row per bacterium and drug pair. Three static tables
 * drive write: BACTERIA_NAMES fixes the bacterium order and the figure numbers, BACTERIA_DRUGS_MAP
 * gives each bacterium's drug codes in row order, and BREAKPOINT_TYPE_S_SET marks the pairs that
 * move row numbering into the S-only range. The class keeps no mutable state, and both static
 * blocks fill the tables at class load, before output can run.
 */
package jp.co.ralvafen.janis.post;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.co.ralvafen.common.MstHospital;
import jp.co.ralvafen.io.file.csv.process.DataWriter;
import jp.co.ralvafen.janis.common.JANISConst;
import jp.co.ralvafen.janis.format.AntibiogramFormat;
import jp.co.ralvafen.janis.object.MainFungusSIRVO;

/**
 * 抗菌性集計ファイル出力
 */
public class OutputAntibiogram {

	/**
	 * Every member is static, so no instance is ever needed.
	 */
	private OutputAntibiogram() {

	}

	/**
	 * Maps a bacterium name to its drug codes in row order. write looks every entry of
	 * BACTERIA_NAMES up here, so each name needs a key; otherwise the loop over a null list throws
	 * and output stops at that point.
	 */
	private static final Map<String, List<String>> BACTERIA_DRUGS_MAP;

	/**
	 * Holds keys built by getKey; a hit in write moves the current bacterium onto the S-only row
	 * numbering.
	 */
	private static final Set<String> BREAKPOINT_TYPE_S_SET;

	/**
	 * The order of this list sets the figure numbers: the first name gets BASE_FIG_NO + 1 = 601,
	 * MRSA as the second gets 602, and so on up to 622 for the twenty-second.
	 */
	private static final List<String> BACTERIA_NAMES = Arrays.asList(
			 "S. aureus(MSSA)"
			,"MRSA"
			,"S. epidermidis"
			,"CNS"
			,"E. faecalis"
			,"E. faecium"
			,"S. pneumoniae(髄液検体)"
			,"S. pneumoniae(髄液検体以外)"
			,"S. pyogenes"
			,"S. agalactiae"
			,"E. coli"
			,"K. pneumoniae"
			,"Enterobacter cloacae"
			,"Enterobacter aerogenes"
			,"Citrobacter freundii"
			,"Citrobacter koseri"
			,"Proteus mirabilis"
			,"Proteus vulgaris"
			,"S. marcescens"
			,"P. aeruginosa"
			,"Acinetobacter spp."
			,"H. influenzae"
			);

	/**
	 * Each bacterium adds one to this before use, so figures start at 601.
	 */
	private static final int BASE_FIG_NO = 600;
	/**
	 * Row numbers are pre-incremented per drug, so the first drug of each bacterium gets 101.
	 */
	private static final int BASE_ROW_NO = 100;
	//S_onlyは+100
	private static final int BASE_ROW_NO_S_ONLY = 200;


	//細菌ファイル用のdrugCdsの初期化
	static {	
		// The TreeMap only serves lookups; output order comes from BACTERIA_NAMES and from the
		// order of each list, which also sets the row numbers.
		BACTERIA_DRUGS_MAP = new TreeMap<String, List<String>>();
		BACTERIA_DRUGS_MAP.put("S. aureus(MSSA)"                , Arrays.asList("1201", "1537", "1271", "1401", "1821", "1901", "2006", "2121", "2516", "2726"));
		BACTERIA_DRUGS_MAP.put("MRSA"                    , Arrays.asList("1821", "1901", "2006", "2121", "2301", "2306", "2516", "2726", "2616", "2331"));
		BACTERIA_DRUGS_MAP.put("S. epidermidis"                , Arrays.asList("1201", "1208", "2301", "2306"));
		BACTERIA_DRUGS_MAP.put("CNS"                    , Arrays.asList("1201", "1208", "2301", "2306"));
		BACTERIA_DRUGS_MAP.put("E. faecalis"                , Arrays.asList("1201", "1216", "1901", "2121", "2301", "2306", "2516"));
		BACTERIA_DRUGS_MAP.put("E. faecium"                , Arrays.asList("1201", "1216", "1901", "2121", "2301", "2306", "2516", "2616"));
		BACTERIA_DRUGS_MAP.put("S. pneumoniae(髄液検体)"       , Arrays.asList("1201", "1636", "1411", "1901", "2006", "2516", "2301"));
		BACTERIA_DRUGS_MAP.put("S. pneumoniae(髄液検体以外)"      , Arrays.asList("1201", "1636", "1411", "1901", "2006", "2516", "2301"));
		BACTERIA_DRUGS_MAP.put("S. pyogenes"                , Arrays.asList("1901", "2006", "1201", "1216", "1636"));
		BACTERIA_DRUGS_MAP.put("S. agalactiae"                , Arrays.asList("1901", "2006", "1201", "1216", "1636"));
		BACTERIA_DRUGS_MAP.put("E. coli"                    , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1681", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("K. pneumoniae"                , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1681", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("Enterobacter cloacae"        , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1681", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("Enterobacter aerogenes"        , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1681", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("Citrobacter freundii"        , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1681", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("Citrobacter koseri"            , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("Proteus mirabilis"            , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("Proteus vulgaris"            , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("S. marcescens"              , Arrays.asList("1216", "1266", "1282", "1537", "1636", "1661", "1681", "1101", "1401", "1411", "1816", "2516", "1601"));
		BACTERIA_DRUGS_MAP.put("P. aeruginosa"                , Arrays.asList("1266", "1282", "1661", "1101", "1681", "1401", "1411", "1821", "1816", "2516"));
		BACTERIA_DRUGS_MAP.put("Acinetobacter spp."            , Arrays.asList("1266", "1282", "1281", "1661", "1681", "1401", "1411", "1821", "1816", "2516", "2726"));
		BACTERIA_DRUGS_MAP.put("H. influenzae"            , Arrays.asList("1216", "1281", "1271", "1911", "2101", "1636", "1411", "2516"));
	}

	//細菌 X薬剤 のkeyを生成
	private static String getKey(String bacteria, String drugCd) {
		// MRSA and 2331 give "MRSA-2331"; both the static set and write must build keys this same
		// way to match.
		return bacteria + "-" + drugCd;
	}
	
	static {
		//感性(S)のみで集計する細菌×薬剤の組合せのset
		BREAKPOINT_TYPE_S_SET = new HashSet<>();

		//MRSA
		BREAKPOINT_TYPE_S_SET.add(getKey("MRSA", "2331"));

		//S. pneumoniae
		BREAKPOINT_TYPE_S_SET.add(getKey("S. pneumoniae(髄液検体)", "2301"));
		BREAKPOINT_TYPE_S_SET.add(getKey("S. pneumoniae(髄液検体以外)", "2301"));

		//S. pyogenes
		BREAKPOINT_TYPE_S_SET.add(getKey("S. pyogenes", "1201"));
		BREAKPOINT_TYPE_S_SET.add(getKey("S. pyogenes", "1216"));
		BREAKPOINT_TYPE_S_SET.add(getKey("S. pyogenes", "1636"));

		//S. agalactiae
		BREAKPOINT_TYPE_S_SET.add(getKey("S. agalactiae", "1201"));
		BREAKPOINT_TYPE_S_SET.add(getKey("S. agalactiae", "1216"));
		BREAKPOINT_TYPE_S_SET.add(getKey("S. agalactiae", "1636"));

		//H. influenzae
		BREAKPOINT_TYPE_S_SET.add(getKey("H. influenzae", "1636"));
		BREAKPOINT_TYPE_S_SET.add(getKey("H. influenzae", "1411"));
		BREAKPOINT_TYPE_S_SET.add(getKey("H. influenzae", "2516"));
	}

	/**
	 * 抗菌薬集計ファイルを出力する
	 *
	 * <pre>
	 * 出力行
	 * 検体種別毎xベッド数毎x都道府県毎
	 * </pre>
	 *
	 * @param fileName
	 * @param mainBacteriaSIR
	 */
	public static void output(String fileName, Map<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>> mainBacteriaSIR, boolean isSampleTypePer,
			boolean isBedCountPer, boolean isPrefPer, Date timestamp, String year) {

		// try-with-resources closes the writer even when a lookup below fails, leaving the rows
		// already written in the file.
		try(DataWriter writer = new DataWriter(fileName, "UTF-8")) {
			writer.writeLine(AntibiogramFormat.getHeader());

			// A single empty key stands for all sample types together, so the map passed in must
			// then hold "" at this level.
			List<String> sampleTypeNames = Arrays.asList("");
			if(isSampleTypePer) {
				sampleTypeNames = JANISConst.SAMPLE_TYPE_NAMES;
			}
			
			// Per-bed output covers the combined group "" plus "over" and "less", written in that
			// order.
			List<String> bedCountKeys = Arrays.asList("");
			if(isBedCountPer) {
				bedCountKeys = new ArrayList<String>();
				bedCountKeys.add("");
				bedCountKeys.add("over");
				bedCountKeys.add("less");
			}
			
			//都道府県別でない場合は99のみ
			List<String> prefCds = Arrays.asList("99");
			// With per-prefecture output the codes come from MstHospital, and each one must exist
			// as a key in the map.
			if(isPrefPer) {
				prefCds = MstHospital.getPrefCds(true);
			}

			for(String sampleType : sampleTypeNames) {
				for(String bedCount : bedCountKeys){
					for(String pref : prefCds) {
						// All four levels must hold the key, including period "0". A missing key
						// gives null, and the chained get then throws; the catch below reports
						// this and ends the whole output.
						MainFungusSIRVO vo = mainBacteriaSIR.get(sampleType).get(bedCount).get(pref).get(String.valueOf(0));
						write(writer, vo, timestamp, year, sampleType, "0", bedCount, pref);
					}
				}
			}
		
		} catch (Exception e) {
			// Any exception, including one from a missing map key, is reported here and not
			// rethrown to the caller.
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
		}
	}

	/**
	 * 抗菌性集計ファイル出力
	 *
	 * @param writer
	 * @param mainSIR
	 * @param timestamp
	 * @param year
	 * @param sampleType
	 * @param period
	 * @param bedCount
	 * @param pref
	 */
	private static void write(DataWriter writer, MainFungusSIRVO mainSIR, Date timestamp, String year, String sampleType, String period,
			String bedCount, String pref) {
		// figNo carries across bacteria, while rowNo and isTypeS restart for each bacterium.
		int figNo = BASE_FIG_NO;
		for(String bacteria : BACTERIA_NAMES) {
			int  rowNo = BASE_ROW_NO;
			boolean isTypeS = false;
			figNo ++;

			//細菌毎の薬剤コード
			List<String> drugCds = BACTERIA_DRUGS_MAP.get(bacteria);
			// The list order decides the row numbers. For MRSA, 1821, 1901, 2006, 2121 and 2301
			// become 101 to 105. 2331, at the end of the list, is in the S-only set, so it becomes
			// 201.
			for(String drugCd : drugCds) {
				//感性(S)Onlyが存在するか
				if( isTypeS == false ) {
					String key = getKey(bacteria, drugCd);
					if(BREAKPOINT_TYPE_S_SET.contains(key)) {
						isTypeS = true;
						// Reset to 200 so that the pre-increment below gives 201 to the first
						// S-only drug.
						rowNo = BASE_ROW_NO_S_ONLY;
					}
				}
				//行番号は薬剤毎に採番
				AntibiogramFormat format = new AntibiogramFormat(timestamp, year, sampleType, ++rowNo
						,bacteria, drugCd, period, bedCount, pref, figNo, isTypeS);
				// A new format is set before each writeObject so that the row written for
				// mainSIR's counts carries this drug's row number, figure number and S-only flag.
				writer.setFormat(format);
				//細菌×薬剤の件数を出力
				writer.writeObject(mainSIR.get(bacteria, drugCd));
			}
		}
	}
}
