/*
 * Loads the WHO report, GLASS and ONEHEALTHPF master CSV files once, in a static initializer, into
 * lookup sets and maps, then answers static queries against them. The control masters are expanded
 * into composite "a:b" keys joined with a colon, so the isOutput methods decide eligibility with
 * one set membership test built through getKey. The sample-type and fungus masters map codes to
 * adjusted names and names to sort-order strings, with "99" returned for unknown names.
 * getFungusName first runs MstFungus resistance checks for the registration-target names found in
 * the fungus master, then appends the master names for the fungus code. Each file is read line by
 * line; a row with the wrong column count is logged and skipped, and a read failure is logged and
 * keeps whatever was already loaded.
 */
package jp.co.ralvafen.who.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralvafen.common.MstFungus;
import jp.co.ralvafen.entity.FungusDrugVO;
import jp.co.ralvafen.io.file.FileReader;

/**
 * WHO国際報告とWHOwinに関するマスター情報を扱うクラス
 *
 * <p/>
 */
public final class MstWHO {

    /**
     * 調整済みの陽性所見データ（検体名：菌種名で構成されるkey）
     */
    private static final Set<String> WHO_SAMPLETYPE_FUNGUS_DATA;

    /**
     * 調整済みの薬剤データ（菌種名：薬剤コードで構成されるkey）
     */
    private static final Set<String> WHO_FUNGUS_DRUG_DATA;

    /**
     * 検体マスタのリスト（key:検体コード value:調整済み検体名）
     */
    private static final Map<String, String> WHO_SAMPLETYPE_DATA;

    /**
     * 調整済み検体名の整列順を保持するリスト（key:調整済み検体名 value:整列番号）
     */
    private static final Map<String, String> WHO_SAMPLETYPE_ORDER;

    /**
     * 菌種マスタのリスト
     * （key:菌コード　value:調整済み菌種名リスト）
     * 一つの菌コードに複数の調整済み菌種名が紐づく場合は、その数だけ調整済み菌種名がリストに追加される
     */
    private static final Map<String, List<String>> WHO_FUNGUS_DATA;

    /**
     * 調整済み菌種名の整列順を保持するリスト（key:調整済み菌種名 value:整列番号）
     */
    private static final Map<String, String> WHO_FUNGUS_ORDER;

    /**
     * メチシリン耐性黄色ブドウ球菌など、条件判定で始めて出力すべき菌種名リスト（Set）
     */
    private static final Set<String> WHO_REGIST_FUNGUS_DATA;

    /**
     * 発生形態の整列順を保持するリスト（key:発生形態 value:整列番号）
     */
    private static final Map<Integer, String> WHO_ORIGIN_ORDER;

    /**
     * 検体マスタのリスト（GLASS連携向け）
     * key:標準化検体名　value:GLASS向け検体名
     */
    private static final Map<String, String> WHO_GLASS_SAMPLETYPE_DATA;

    /**
     * 菌種マスタのリスト（GLASS連携向け）
     * key:標準化菌種名　value:GLASS向け菌種名
     */
    private static final Map<String, String> WHO_GLASS_FUNGUS_DATA;

    /**
     * 薬剤マスタのリスト（GLASS連携向け）
     * key:標準化薬剤名　value:GLASS向け薬剤名
     */
    private static final Map<String, String> WHO_GLASS_DRUG_DATA;

    /**
     * ONEHEALTHPFの検体マスタのリスト（key:検体コード value:調整済み検体名）
     */
    private static final Map<String, String> WHO_ONEHEALTH_SAMPLETYPE_DATA;

    /**
     * ONEHEALTHPFの調整済み検体名の整列順を保持するリスト（key:調整済み検体名 value:整列番号）
     */
    private static final Map<String, String> WHO_ONEHEALTH_SAMPLETYPE_ORDER;

    /**
     * ONEHEALTHPFの調整済みの陽性所見データ（検体名：菌種名で構成されるkey）
     */
    private static final Set<String> WHO_ONEHEALTH_SAMPLETYPE_FUNGUS_DATA;

    /**
     * ONEHEALTHPFの調整済みの薬剤データ（菌種名：薬剤コードで構成されるkey）
     */
    private static final Set<String> WHO_ONEHEALTH_FUNGUS_DRUG_DATA;

    /**
     * ONEHEALTHPFの調整済み菌種名のリスト
     */
    public static final List<String> WHO_ONEHEALTH_BACTERIA_NAME_LIST;

    /**
     * ONEHEALTHPFの菌種名MAP
     */
    public static final HashMap<String, String> WHO_ONEHEALTH_BACTERIA_NAME_MAP;

    /**
     * ONEHEALTHPFの調整済み薬剤コードのリスト
     */
    public static final List<String> WHO_ONEHEALTH_DRUG_CODE_LIST;

    /**
     * ONEHEALTHPFの調整済み検体名のリスト
     */
    public static final List<String> WHO_ONEHEALTH_SAMPLETYPE_NAME_LIST;

    /**
     * ONEHEALTHPFの調整済み薬剤MAP
     * (key：薬剤コード　value：薬剤名)
     */
    private static final Map<String, String> WHO_ONEHEALTH_DRUG_CODE_MAP;

    /**
     * 制御マスタのCSVファイルの列定義
     */
    private static final int COL_CONTROL_SAMPLETYPE = 0;
    /**
     * These indexes are reused for the ONEHEALTHPF target file, where column 1 holds a single
     * fungus name, not a ";" list, and column 3 is a label that exists only in that file.
     */
    private static final int COL_CONTROL_FUNGUS_CDS = 1;
    private static final int COL_CONTROL_DRUG_CDS = 2;
    private static final int COL_CONTROL_BACTERIA_LABEL = 3;

    /**
     * 検査種類マスタのCSVファイルの列定義
     */
    private static final int COL_SAMPLETYPE_ORDER = 0;
    /**
     * Column 2 is split on ";" so one row can map several sample-type codes to the same adjusted
     * name and order.
     */
    private static final int COL_SAMPLETYPE_NAME = 1;
    private static final int COL_SAMPLETYPE_CODE = 2;

    /**
     * 菌種マスタのCSVファイルの列定義
     */
    private static final int COL_FUNGUS_ORDER = 0;
    /**
     * Column 2 is optional in the fungus master; a row without it is handled as a condition-judged
     * registration name, not as a code mapping.
     */
    private static final int COL_FUNGUS_NAME = 1;
    private static final int COL_FUNGUS_CODE = 2;

    // マスタファイル（target,sampletype,fungus）の列数
    private static final int COL_LENGTH_CONTROL = 3;
    /**
     * Unlike the other lengths, COL_LENGTH_FUNGUS is compared as a minimum: a row with fewer than
     * 2 columns is skipped, exactly 2 means "no code", and more means codes are present in column
     * 2.
     */
    private static final int COL_LENGTH_SAMPLETYPE = 3;
    /**
     * Because String.split drops trailing empty fields, a fungus row such as "10,Name," splits to
     * 2 elements and is treated as having no codes.
     */
    private static final int COL_LENGTH_FUNGUS = 2;

    // 汎用的に用いる列番号定義（COL_KEY:0 COL_VALUE:1 で対応）
    private static final int COL_KEY = 0;
    /**
     * COL_KEY and COL_VALUE are used by readKeyValueFile, which serves the three GLASS files.
     */
    private static final int COL_VALUE = 1;

    // マスタファイル（glass_sampletype,glass_fungus,glass_drug）の列数
    private static final int COL_LENGTH_KEY_VALUE = 2;

    /**
     * ONEHEALTHPFの薬剤マスタファイルの列定義
     */
    private static final int COL_DRUG_ONEHEALTH_CODE = 0;
    /**
     * The ONEHEALTHPF drug file is checked against COL_LENGTH_KEY_VALUE, so each row must have
     * exactly these two columns.
     */
    private static final int COL_DRUG_ONEHEALTH_NAME = 1;

    // ONEHEALTHPF向け制御マスタファイルの列数
    private static final int COL_LENGTH_CONTROL_ONEHEALTH = 4;

    /**
     * マスタに存在しない場合の整列順序文字
     */
    private static final String ORDER_UNDEFINED = "99";

    /**
     * keyのセパレータ文字
     */
    private static final String JOINER = ":";

    /**
     * その他を意味する文字列
     */
    public static final String NAME_OTHER = "その他";

    /**
     * 検査種類名 名称：[ALL]
     */
    public static final String SAMPLE_TYPE_ALL = "ALL";

    /**
     * 不明な菌種名
     */
    public static final String FUNGUSNAME_UNKNOWN = "不明な菌";

    /**
     * マスタファイルが配置されたパス
     */
    private static final String ROOT_PATH = "res/mst/";

    // WHO向け各マスタファイル名
    private static final String FILENAME_MST_CONTROL = ROOT_PATH + "who_mst_target.csv";
    /**
     * Every file name is a relative path under ROOT_PATH; each file is read once during class
     * initialization, so edits take effect only after the class is loaded again.
     */
    private static final String FILENAME_MST_SAMPLETYPE = ROOT_PATH + "who_mst_sampletype.csv";
    private static final String FILENAME_MST_FUNGUS = ROOT_PATH + "who_mst_fungus.csv";
    private static final String FILENAME_MST_GLASS_SAMPLETYPE = ROOT_PATH + "who_glass_mst_sampletype.csv";
    private static final String FILENAME_MST_GLASS_FUNGUS = ROOT_PATH + "who_glass_mst_fungus.csv";
    private static final String FILENAME_MST_GLASS_DRUG = ROOT_PATH + "who_glass_mst_drug.csv";

    // ONEHEALTHPF向け各マスタファイル名
    private static final String FILENAME_MST_ONEHEALTH_PLATFORM_TARGET = ROOT_PATH + "who_onehealth_platform_mst_target.csv";
    /**
     * The ONEHEALTHPF target file needs 4 columns, while the ONEHEALTHPF sample-type file reuses
     * the 3-column sample-type layout.
     */
    private static final String FILENAME_MST_ONEHEALTH_PLATFORM_SAMPLE_TYPE = ROOT_PATH + "who_onehealth_platform_mst_sampletype.csv";
    private static final String FILENAME_MST_ONEHEALTH_PLATFORM_MST_DRUG = ROOT_PATH + "who_onehealth_platform_mst_drug.csv";

    /**
     * 登録対象の菌種名リスト（MstFungusの登録対象菌種名にMSSAを加えたもの）
     */
    private static final List<String> WHO_REGIST_FUNGUS_LIST = new ArrayList<String>() {{
        // This field initializer comes before the static block in the source, so it runs first and
        // the list is ready when the fungus-master block checks names against it.
        this.addAll(MstFungus.REGIST_FUNGUS_LIST);

        // MSSAはWHOのみ登録
        this.add("Methicillin-susceptible Staphylococcus aureus(MSSA)");
    }};

    /**
     * 初期処理
     */
    static {

        /**------------------------------------------------------------------------------------------------
         * 制御マスタ（sampletype,fungus,drug）から WHO_SAMPLETYPE_FUNGUS_DATA,WHO_FUNGUS_DRUG_DATA を生成する。
         * 判定用のkey(検体名＋菌種名)、(菌種名＋薬剤コード）を検体ごとに分けずに格納する
         */

        // 調整済みの陽性所見データを保持するリスト
        // 調整済薬剤データを保持するリスト
        WHO_SAMPLETYPE_FUNGUS_DATA = new HashSet<>();
        // Both sets are created before the try so they are never null, even when the control file
        // cannot be read.
        WHO_FUNGUS_DRUG_DATA = new HashSet<>();

        // line and rowNum are shared by every loading block; each block resets rowNum to 0 so its
        // messages report rows of its own file.
        String line = null;
        int rowNum = 0;
        // Any Exception thrown while opening or reading is caught below, so one broken file only
        // logs a message and the later blocks still load.
        try (FileReader reader = FileReader.createFileReader(FILENAME_MST_CONTROL, "UTF-8")) {

            // 1行を改行コードの手前まで読み込む
            while ((line = reader.readLine()) != null) {
                // rowNum counts every physical line, including skipped ones, so the logged row
                // number matches the file.
                rowNum += 1;

                // 行をカンマ区切りで取得する
                String[] lineData = line.split(",");

                // チェック：区切り後の項目数が正しく無い場合はスキップ
                if(lineData.length != COL_LENGTH_CONTROL) {
                    // The row is skipped, not fixed; its keys simply do not exist, so queries for
                    // them return false.
                    System.out.println("ファイル " + FILENAME_MST_CONTROL + " の" + rowNum
                            + "行目は、既定のフォーマットでないためスキップします⇒" + line);
                    continue;
                }

                // 項目のセットを取得
                String[] samplesArray = lineData[COL_CONTROL_SAMPLETYPE].split(";");
                // Each control column may hold several values separated by ";", and every
                // combination is expanded below.
                String[] fungusArray = lineData[COL_CONTROL_FUNGUS_CDS].split(";");
                String[] drugArray = lineData[COL_CONTROL_DRUG_CDS].split(";");

                // 調整済みの陽性所見リストの生成：
                for(String sampleName: samplesArray) {
                    for(String fungusCd: fungusArray) {
                        // Cross product per row, e.g. "血液;尿,F1;F2,D1" adds 血液:F1, 血液:F2, 尿:F1 and
                        // 尿:F2.
                        WHO_SAMPLETYPE_FUNGUS_DATA.add(sampleName + JOINER + fungusCd);

                        // The drug loop runs once per sample name, re-adding the same keys; the
                        // set removes duplicates, so that row yields only F1:D1 and F2:D1.
                        for (String drugCode : drugArray) {

                            // 菌種名＋薬剤コードの組合せを登録
                            WHO_FUNGUS_DRUG_DATA.add(fungusCd + JOINER + drugCode);
                        }
                    }
                }
            }
        } catch(Exception e) {
            // Rows read before the failure stay in the sets; rowNum is the last row counted, or 0
            // if the file never opened.
            System.out.println("ファイル " + FILENAME_MST_CONTROL + " の" + rowNum + "行目で読込エラーが発生しました。");

        }

        /**------------------------------------------------------------------------------------------------
         * 検体マスタを読み込み WHO_SAMPLETYPE_DATA を生成する。
         * ＜マスタファイルの形式＞
         * 整列順,検体名,検体コード（;区切りで複数可）
         */

        // 調整済み検体名を保持するリスト
        WHO_SAMPLETYPE_DATA = new HashMap<>();

        // 調整済み検体名の整列順を保持するリスト
        WHO_SAMPLETYPE_ORDER = new HashMap<>();

        // Codes and orders go into separate maps: code to adjusted name for lookup, and adjusted
        // name to order string for sorting.
        rowNum = 0;
        try (FileReader reader = FileReader.createFileReader(FILENAME_MST_SAMPLETYPE, "UTF-8")) {

            // 1行を改行コードの手前まで読み込む
            while ((line = reader.readLine()) != null) {
                rowNum += 1;

                // 行をカンマ区切りで取得する
                String[] lineData = line.split(",");

                // チェック：区切り後の項目数が正しく無い場合はスキップ
                if(lineData.length != COL_LENGTH_SAMPLETYPE) {
                    System.out.println("ファイル " + FILENAME_MST_SAMPLETYPE + " の" + rowNum
                            + "行目は、既定のフォーマットでないためスキップします⇒" + line);
                    continue;
                }

                // 対象項目を取得
                String order = lineData[COL_SAMPLETYPE_ORDER];
                String sampleName = lineData[COL_SAMPLETYPE_NAME];
                String[] sampleTypeCodes = lineData[COL_SAMPLETYPE_CODE].split(";");

                // 調整済み検体リストの生成
                for(String code: sampleTypeCodes) {
                    // put overwrites, so a code listed in several rows maps to the name of the
                    // last such row.
                    WHO_SAMPLETYPE_DATA.put(code, sampleName);
                }

                // 調整済み検体の整列順リストの生成
                WHO_SAMPLETYPE_ORDER.put(sampleName, order);

            }
        } catch(Exception e) {
            System.out.println("ファイル " + FILENAME_MST_SAMPLETYPE + " の" + rowNum + "行目で読込エラーが発生しました。");

        }

        /**------------------------------------------------------------------------------------------------
         * 菌種マスタを読み込み WHO_FUNGUS_DATA を生成する。
         * ＜マスタファイルの形式＞
         * 整列順,菌種名[,菌コード（;区切りで複数可）]
         *
         * 菌コードの無い行は、条件判定で出力する登録対象菌種名として扱う
         */

        // 菌種マスタのリスト
        WHO_FUNGUS_DATA = new HashMap<>();

        // 調整済み菌種名の整列順を保持するリスト
        WHO_FUNGUS_ORDER = new HashMap<>();

        // 条件判定で出力する登録対象菌種名
        WHO_REGIST_FUNGUS_DATA = new HashSet<>();

        // The fungus block fills three structures in one pass: code to names, name to order, and
        // the condition-judged registration names.
        rowNum = 0;
        try (FileReader reader = FileReader.createFileReader(FILENAME_MST_FUNGUS, "UTF-8")) {

            // 1行を改行コードの手前まで読み込む
            while ((line = reader.readLine()) != null) {
                rowNum += 1;

                // 行をカンマ区切りで取得する
                String[] lineData = line.split(",");

                // チェック：区切り後の項目数が最低項目数（2つ）を満たさない場合はスキップ
                if(lineData.length < COL_LENGTH_FUNGUS) {
                    System.out.println("ファイル " + FILENAME_MST_FUNGUS + " の" + rowNum
                            + "行目は、既定のフォーマットでないためスキップします⇒" + line);
                    continue;
                }

                // order and fungusName are read before the branch because both row kinds get an
                // order entry.
                String order = lineData[COL_FUNGUS_ORDER];
                String fungusName = lineData[COL_FUNGUS_NAME];

                // Here the row has at least 3 columns; columns after index 2 are ignored.
                if (lineData.length != COL_LENGTH_FUNGUS) {

                    // 対象項目を取得
                    String[] bactCodes = lineData[COL_FUNGUS_CODE].split(";");

                    // 調整済み菌種リストの生成
                    List<String> fungusNames;
                    for (String code : bactCodes) {
                        // Names accumulate per code in file order, e.g. rows "1,A,C1" then
                        // "2,B,C1" give C1 → [A, B], and getFungusName returns both.
                        fungusNames = WHO_FUNGUS_DATA.get(code);
                        if (fungusNames == null) {
                            fungusNames = new ArrayList<>();
                        }
                        fungusNames.add(fungusName);
                        // The put matters only for a newly created list; for an existing list it
                        // stores the same reference again.
                        WHO_FUNGUS_DATA.put(code, fungusNames);
                    }

                } else {
                    // 菌コードの無い行は、登録対象の菌種名であれば判定に利用する菌種名リストに保持
                    if (WHO_REGIST_FUNGUS_LIST.contains(fungusName)) {
                        // A code-less name that is not in WHO_REGIST_FUNGUS_LIST is dropped here
                        // but still receives a sort order below.
                        WHO_REGIST_FUNGUS_DATA.add(fungusName);
                    }
                }

                // 調整済み菌種名の整列順リストの生成
                WHO_FUNGUS_ORDER.put(fungusName, order);
            }
        } catch(Exception e) {
            System.out.println("ファイル " + FILENAME_MST_FUNGUS + " の" + rowNum + "行目で読込エラーが発生しました。");
        }

        /**------------------------------------------------------------------------------------------------
         * ONEHEALTHPFの出力対象判定向けにマスタから調整済み陽性所見＆薬剤データを生成する。
         * 検体・薬剤はいずれも複数持つことが可能
         *
         * ＜マスタファイル＞
         * "検体コード,菌種名,薬剤コード,菌種ラベル"
         *
         * WHO_ONEHEALTH_SAMPLETYPE_FUNGUS_DATA　検体&陽性所見が出力対象かを判定するためのSet
         * WHO_ONEHEALTH_FUNGUS_DRUG_DATA 陽性所見&薬剤コードが出力対象かを判定するためのSet
         */

        WHO_ONEHEALTH_SAMPLETYPE_FUNGUS_DATA = new HashSet<>();
        // The public list and map are filled here too, so they are empty if the target file cannot
        // be read.
        WHO_ONEHEALTH_FUNGUS_DRUG_DATA = new HashSet<>();
        WHO_ONEHEALTH_BACTERIA_NAME_LIST = new ArrayList<>();
        WHO_ONEHEALTH_BACTERIA_NAME_MAP = new HashMap<>();
        rowNum = 0;
        try (FileReader reader = FileReader.createFileReader(FILENAME_MST_ONEHEALTH_PLATFORM_TARGET, "UTF-8")) {

            while ((line = reader.readLine()) != null) {
                rowNum += 1;

                String[] lineData = line.split(",");

                // Rows need exactly 4 columns; String.split drops trailing empty fields, so a row
                // with an empty label column has fewer and is skipped.
                if (lineData.length != COL_LENGTH_CONTROL_ONEHEALTH) {
                    System.out.println("ファイル " + FILENAME_MST_ONEHEALTH_PLATFORM_TARGET + " の" + rowNum
                            + "行目は、既定のフォーマットでないためスキップします⇒" + line);
                    continue;
                }

                // 対象項目を取得
                String[] sampleTypeCode = lineData[COL_CONTROL_SAMPLETYPE].split(";");
                String fungusName = lineData[COL_CONTROL_FUNGUS_CDS];
                String[] oneHealthDrugCodeArray = lineData[COL_CONTROL_DRUG_CDS].split(";");
                // The label, not the column-1 name, forms the ONEHEALTHPF keys, so
                // isOutputOneHealth must be called with this label as bacteriaName.
                String fimaBacteriaName = lineData[COL_CONTROL_BACTERIA_LABEL];

                // 菌名リスト・菌名Mapの作成
                WHO_ONEHEALTH_BACTERIA_NAME_LIST.add(fimaBacteriaName);
                // getOnhealthBacteriaName reads this map, so its argument is matched against
                // labels.
                WHO_ONEHEALTH_BACTERIA_NAME_MAP.put(fimaBacteriaName, fungusName);

                // 検体名＆陽性所見から対象菌を出力するかを判定するSetの作成
                List<String> needCalcSampleTypeCode = new ArrayList<String>() {
                    {
                        // 検体リスト
                        this.addAll(Arrays.asList(sampleTypeCode));
                        // 全検体向けの項目の判定向けの特殊検体ID
                        this.add(SAMPLE_TYPE_ALL);
                    }
                };

                // Adding SAMPLE_TYPE_ALL to every row means isOutputOneHealth with sample name
                // "ALL" accepts any label whose drug pair is in the master, e.g. "ALL:label1" for
                // a row that lists only sample code S1.
                for (String sampleTypeCd : needCalcSampleTypeCode) {
                    WHO_ONEHEALTH_SAMPLETYPE_FUNGUS_DATA.add(sampleTypeCd + JOINER + fimaBacteriaName);

                    // 陽性所見＆薬剤コードは出力対象かを判定するSetに格納
                    for (String code : oneHealthDrugCodeArray) {
                        // Drug keys are added once per sample entry including "ALL"; the set keeps
                        // one copy of each.
                        WHO_ONEHEALTH_FUNGUS_DRUG_DATA.add(fimaBacteriaName + JOINER + code);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("ファイル " + FILENAME_MST_ONEHEALTH_PLATFORM_TARGET + " の" + rowNum + "行目で読込エラーが発生しました。");
        }

        /**------------------------------------------------------------------------------------------------
         * ONEHEALTHPFの検体名を取得・ONEHEALTHPF用の検体の整列順をセットするマスタから リスト・整列順Mapを生成する。
         *
         * ＜マスタファイル＞
         * "整列順,検体名,検体コード"
         */

        // ONEHEALTHPF向けの調整済み検体リストを保持するリスト
        WHO_ONEHEALTH_SAMPLETYPE_NAME_LIST = new ArrayList<>();
        // WHO_ONEHEALTH_SAMPLETYPE_DATA and WHO_ONEHEALTH_SAMPLETYPE_ORDER are filled here but
        // read only through getOneHealthSampleTypeName among the methods below.
        WHO_ONEHEALTH_SAMPLETYPE_DATA = new HashMap<>();
        WHO_ONEHEALTH_SAMPLETYPE_ORDER = new HashMap<>();
        rowNum = 0;
        try (FileReader reader = FileReader.createFileReader(FILENAME_MST_ONEHEALTH_PLATFORM_SAMPLE_TYPE, "UTF-8")) {

            while ((line = reader.readLine()) != null) {
                rowNum += 1;
                String[] lineData = line.split(",");

                // This file shares the 3-column layout of the WHO sample-type master and its
                // column constants.
                if (lineData.length != COL_LENGTH_SAMPLETYPE) {
                    System.out.println("ファイル " + FILENAME_MST_ONEHEALTH_PLATFORM_SAMPLE_TYPE + " の" + rowNum
                            + "行目は、既定のフォーマットでないためスキップします⇒" + line);
                    continue;
                }

                // 対象項目を取得
                String order = lineData[COL_SAMPLETYPE_ORDER];
                String sampleName = lineData[COL_SAMPLETYPE_NAME];
                String[] sampleTypeCodes = lineData[COL_SAMPLETYPE_CODE].split(";");

                // ONEHEALTHPFの検体名リストを生成
                WHO_ONEHEALTH_SAMPLETYPE_NAME_LIST.add(sampleName);

                // 調整済み検体リストの生成
                for (String code : sampleTypeCodes) {
                    // A code repeated in later rows is remapped to the later name.
                    WHO_ONEHEALTH_SAMPLETYPE_DATA.put(code, sampleName);
                }

                // 調整済み検体の整列順リストの生成
                WHO_ONEHEALTH_SAMPLETYPE_ORDER.put(sampleName, order);
            }

            // "全て"を表す検体名の格納
            WHO_ONEHEALTH_SAMPLETYPE_NAME_LIST.add(SAMPLE_TYPE_ALL);

        } catch (Exception e) {
            // Because the "ALL" entry is added at the end of the try, a read failure leaves the
            // name list without "ALL".
            System.out.println("ファイル " + FILENAME_MST_ONEHEALTH_PLATFORM_SAMPLE_TYPE + " の" + rowNum + "行目で読込エラーが発生しました。");
        }

        /**------------------------------------------------------------------------------------------------
         * ONEHEALTHPFの薬剤コード・薬剤名を取得するマスタからリストを生成する。
         *
         * ＜マスタファイル＞
         * "薬剤コード,薬剤名"
         */

        // ONEHEALTHPF向けの薬剤コードリスト・薬剤名Map
        WHO_ONEHEALTH_DRUG_CODE_LIST = new ArrayList<>();
        // The list keeps file order and repeated codes; the map keeps the last name given for each
        // code.
        WHO_ONEHEALTH_DRUG_CODE_MAP = new HashMap<>();
        rowNum = 0;
        try (FileReader reader = FileReader.createFileReader(FILENAME_MST_ONEHEALTH_PLATFORM_MST_DRUG, "UTF-8")) {

            while ((line = reader.readLine()) != null) {
                rowNum += 1;
                String[] lineData = line.split(",");

                // A row whose drug name contains a comma splits into more than 2 fields and is
                // skipped.
                if (lineData.length != COL_LENGTH_KEY_VALUE) {
                    System.out.println("ファイル " + FILENAME_MST_ONEHEALTH_PLATFORM_MST_DRUG + " の" + rowNum
                            + "行目は、既定のフォーマットでないためスキップします⇒" + line);
                    continue;
                }

                // 薬剤コード・薬剤名を取得
                String code = lineData[COL_DRUG_ONEHEALTH_CODE];
                String name = lineData[COL_DRUG_ONEHEALTH_NAME];
                WHO_ONEHEALTH_DRUG_CODE_LIST.add(code);
                WHO_ONEHEALTH_DRUG_CODE_MAP.put(code, name);
            }
        } catch (Exception e) {
            System.out.println("ファイル " + FILENAME_MST_ONEHEALTH_PLATFORM_MST_DRUG + " の" + rowNum + "行目で読込エラーが発生しました。");
        }

        /**------------------------------------------------------------------------------------------------
         * 発生形態の整列順を保持するリスト（key:発生形態 value:整列番号）
         */
        WHO_ORIGIN_ORDER = new HashMap<>();
        // Origin orders are fixed in code rather than read from a file: origin 0 sorts as "10",
        // origin 1 as "20", and any other value falls back to "99" in getOriginOrder.
        WHO_ORIGIN_ORDER.put(0, "10");
        WHO_ORIGIN_ORDER.put(1, "20");

        /**------------------------------------------------------------------------------------------------
         * マスタからGLASS連携向けの検体・菌種・薬剤マスタリストを生成する。
         *
         * ＜マスタファイル＞
         * "標準化名称,GLASS向け名称"
         */
        WHO_GLASS_SAMPLETYPE_DATA = readKeyValueFile(FILENAME_MST_GLASS_SAMPLETYPE);
        WHO_GLASS_FUNGUS_DATA = readKeyValueFile(FILENAME_MST_GLASS_FUNGUS);
        WHO_GLASS_DRUG_DATA = readKeyValueFile(FILENAME_MST_GLASS_DRUG);
    }

    /**
     * 検体名・菌種名でWHO国際報告の出力対象かを判断する
     *
     * @param sampleTypeName 検体名
     * @param fungusName 菌種名
     * @return true:出力対象、false:対象外
     */
    public static boolean isOutputFungus(String sampleTypeName, String fungusName) {

        // いずれかが無い場合は対象外
        if (sampleTypeName == null || fungusName == null) {
            // Null input returns false early, before any key is built.
            return false;
        }

        // 検体名・菌種名の複合keyのSetに存在する場合は対象とする
        return WHO_SAMPLETYPE_FUNGUS_DATA.contains(getKey(sampleTypeName, fungusName));
    }

    /**
     * 陽性所見名と薬剤コードから出力対象かを判断する
     *
     * @param fungusName 判定に使用する陽性所見
     * @param drugCd 判定に使用する薬剤コード
     * @return true:出力対象、false:対象外
     */
    public static boolean isOutputDrug(String fungusName, String drugCd) {

        // いずれかが無い場合は対象外
        if (fungusName == null || drugCd == null) {
            // Drug keys are built from fungus codes in the control file, so fungusName must carry
            // the same value as column 1 of that file.
            return false;
        }

        // 菌種名・薬剤コードの複合keyのSetに存在する場合は対象とする
        return WHO_FUNGUS_DRUG_DATA.contains(getKey(fungusName, drugCd));
    }

    /**
     * ONEHEALTHPFの出力対象か判定する
     *
     * @param bacteriaName 陽性所見名
     * @param drugCd 薬剤コード
     * @param sampleTypeName 検体名
     * @return true :ONEHEALTHPFの出力対象  false :対象外
     */
    public static boolean isOutputOneHealth(String bacteriaName, String drugCd, String sampleTypeName) {

        // いずれか一つでも無い場合は出力しない
        if (bacteriaName == null || drugCd == null || sampleTypeName == null) {
            // Any null argument returns false before any key is built.
            return false;
        }

        /*
         * 以下のいずれかが満たされていない場合は出力対象外
         *  ・調整済み陽性所見＆薬剤マスタ内に存在するか
         *  ・調整済み検体＆陽性所見マスタ内に存在するか
         */
        if (!WHO_ONEHEALTH_FUNGUS_DRUG_DATA.contains(getKey(bacteriaName, drugCd))) {
            // The fungus and drug check runs first; the sample check is reached only when that
            // pair exists in the ONEHEALTHPF master.
            return false;
        }
        // Passing "ALL" as sampleTypeName matches the special entry added for every target row.
        return WHO_ONEHEALTH_SAMPLETYPE_FUNGUS_DATA.contains(getKey(sampleTypeName, bacteriaName));
    }

    /**
     * 検体コードから調整済み検体名を取得する
     *
     * @param sampleTypeCd 判定に使用する検体コード
     * @return sampleTypeName 取得した検体名　※存在しない場合は空文字
     */
    public static String getSampleTypeName(String sampleTypeCd) {
        // Unknown or null codes yield "", not null; HashMap accepts a null key, so a null code
        // takes the "" branch.
        return WHO_SAMPLETYPE_DATA.containsKey(sampleTypeCd) ? WHO_SAMPLETYPE_DATA.get(sampleTypeCd) : "";
    }

    /**
     * 検体コードから調整済みONEHEALTHPF用検体名を取得する
     *
     * @param sampleTypeCd 判定に使用する検体コード
     * @return sampleTypeName 取得したONEHEALTHPF用の検体名　※存在しない場合は空文字
     */
    public static String getOneHealthSampleTypeName(String sampleTypeCd) {
        // Same empty-string fallback as getSampleTypeName, but against the ONEHEALTHPF sample-type
        // master.
        return WHO_ONEHEALTH_SAMPLETYPE_DATA.containsKey(sampleTypeCd) ? WHO_ONEHEALTH_SAMPLETYPE_DATA.get(sampleTypeCd) : "";
    }

    /**
     * 薬剤コードから調整済みONEHEALTHPF用薬剤名を取得する
     *
     * @param drugCd 判定に使用するONEHEALTHPF用薬剤コード
     * @return 取得した薬剤名
     */
    public static String getOnhealthDrugName(String drugCd) {
        // Unlike the sample-type getters there is no fallback: an unknown code returns null.
        return WHO_ONEHEALTH_DRUG_CODE_MAP.get(drugCd);
    }

    /**
     * 菌コード・耐性パターンから調整済み菌種名を取得する
     *
     * ！登録対象菌と判定された場合は、複数の調整済み菌種名が返される。
     *
     * @param fungusData 入力された薬剤データ
     * @param bacteriaRule 耐性菌判定ルール
     * @return 調整済み菌種名
     */
    public static List<String> getFungusName(FungusDrugVO fungusData, int bacteriaRule) {

        // The result is never empty: it always ends with either the master names for the code or
        // one unknown-fungus entry.
        List<String> fungusNames = new ArrayList<>();

        // The condition-judged checks run only when the fungus master supplied at least one
        // registration name; each name is checked only if present in that set.
        if (WHO_REGIST_FUNGUS_DATA.size() != 0) {
            // WHO_FUNGUS_DATAでのマスタによる名寄せの前に、菌判定する

            if (WHO_REGIST_FUNGUS_DATA.contains("メチシリン耐性黄色ブドウ球菌(MRSA)")
                    && MstFungus.isMRSA(fungusData, bacteriaRule)) {
                // Names are appended in the order of these checks, so several resistance names can
                // precede the master names for a single input.
                fungusNames.add("メチシリン耐性黄色ブドウ球菌(MRSA)");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("バンコマイシン耐性黄色ブドウ球菌(VRSA)")
                    && MstFungus.isVRSA(fungusData)) {
                fungusNames.add("バンコマイシン耐性黄色ブドウ球菌(VRSA)");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("バンコマイシン耐性腸球菌(VRE)")
                    && MstFungus.isVRE(fungusData)) {
                fungusNames.add("バンコマイシン耐性腸球菌(VRE)");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("ペニシリン耐性肺炎球菌(PRSP)")
                    && MstFungus.isPRSP(fungusData)) {
                fungusNames.add("ペニシリン耐性肺炎球菌(PRSP)");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("多剤耐性緑膿菌(MDRP)")
                    && MstFungus.isMDRP(fungusData, bacteriaRule)) {
                fungusNames.add("多剤耐性緑膿菌(MDRP)");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("多剤耐性アシネトバクター属(MDRA)")
                    && MstFungus.isMDRA(fungusData, bacteriaRule)) {
                fungusNames.add("多剤耐性アシネトバクター属(MDRA)");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("カルバペネム耐性腸内細菌科細菌(CRE)")
                    && MstFungus.isCRE(fungusData)) {
                fungusNames.add("カルバペネム耐性腸内細菌科細菌(CRE)");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("カルバペネム耐性緑膿菌")
                    && MstFungus.isCRPA(fungusData)) {
                fungusNames.add("カルバペネム耐性緑膿菌");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("第三世代セファロスポリン耐性肺炎桿菌")
                 && MstFungus.isCRKP(fungusData, bacteriaRule)) {
                fungusNames.add("第三世代セファロスポリン耐性肺炎桿菌");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("第三世代セファロスポリン耐性大腸菌")
                    && MstFungus.isCREC(fungusData, bacteriaRule)) {
                fungusNames.add("第三世代セファロスポリン耐性大腸菌");
            }

            if (WHO_REGIST_FUNGUS_DATA.contains("フルオロキノロン耐性大腸菌")
                    && MstFungus.isFREC(fungusData, bacteriaRule)) {
                fungusNames.add("フルオロキノロン耐性大腸菌");
            }

            // MSSAの判定は最後に行う
            if (WHO_REGIST_FUNGUS_DATA.contains("Methicillin-susceptible Staphylococcus aureus(MSSA)")
                    && MstFungus.isMSSA(fungusData)) {
                // As the last check, MSSA lands after every other resistance name in the list.
                fungusNames.add("Methicillin-susceptible Staphylococcus aureus(MSSA)");
            }
        }

        // fungusData.getCd() is used as the map key, so it must match the codes in column 2 of the
        // fungus master.
        if (WHO_FUNGUS_DATA.containsKey(fungusData.getCd())) {
            // マスタに定義された調整済み菌種名を追加する
            fungusNames.addAll(WHO_FUNGUS_DATA.get(fungusData.getCd()));

        } else {
            // マスタに存在しない菌コードは不明な菌として返す
            fungusNames.add(FUNGUSNAME_UNKNOWN + "(" + fungusData.getCd() + ")");
        }

        // Example: code "X1" absent from the master and no resistance match gives ["不明な菌(X1)"];
        // code C1 mapped to [A, B] with an MRSA match gives [MRSA name, A, B].
        return fungusNames;
    }

    /**
     * 陽性所見(ONEHEALTHPF用)を取得する
     *
     * @param bacteriaCd 陽性所見コード
     * @return 取得した陽性所見名　※存在しない場合はnull
     */
    public static String getOnhealthBacteriaName(String bacteriaCd) {
         // Returns the column-1 fungus name of the last target row with this label, or null when
         // no row has it.
         return WHO_ONEHEALTH_BACTERIA_NAME_MAP.get(bacteriaCd);
    }

    /**
     * 調整済み検体の整列順リストから検体名に対する整列順を取得する
     *
     * @param sampleTypeName 検体名
     * @return 整列順（マスタになければ"99"）
     */
    public static String getSampleTypeOrder(String sampleTypeName) {
        // Order values stay as text from the master, and "99" is returned for names not in it,
        // including null.
        return WHO_SAMPLETYPE_ORDER.containsKey(sampleTypeName) ? WHO_SAMPLETYPE_ORDER.get(sampleTypeName) : ORDER_UNDEFINED;
    }

    /**
     * 調整済み菌種の整列順リストから菌種名に対する整列順を取得する
     *
     * @param fungusName 菌種名
     * @return 整列順（マスタになければ"99"）
     */
    public static String getFungusOrder(String fungusName) {
        // Condition-judged registration names also have orders here, since the fungus block
        // records order for code-less rows too.
        return WHO_FUNGUS_ORDER.containsKey(fungusName) ? WHO_FUNGUS_ORDER.get(fungusName) : ORDER_UNDEFINED;
    }

    /**
     * 保持している発生形態の整列順リストから発生形態に対する整列順を取得する
     *
     * @param origin 発生形態
     * @return 整列順（マスタになければ"99"）
     */
    public static String getOriginOrder(int origin) {
        // Only origins 0 and 1 are mapped; the int argument is boxed to Integer for the lookup.
        return WHO_ORIGIN_ORDER.containsKey(origin) ? WHO_ORIGIN_ORDER.get(origin) : ORDER_UNDEFINED;
    }

    /**
     * 検体名からGLASS向け検体コードを取得する
     *
     * @param sampleTypeName 検体名
     * @return GLASS向け検体コード
     */
    public static String getGlassSampleType(String sampleTypeName) {
        // This returns null when the name has no GLASS mapping. hasGlassData relies on that null.
        return WHO_GLASS_SAMPLETYPE_DATA.get(sampleTypeName);
    }

    /**
     * 菌種名からGLASS向け菌種コードを取得する
     *
     * @param fungusName 菌種名
     * @return GLASS向け菌種コード
     */
    public static String getGlassFungus(String fungusName) {
        // Returns null when the fungus name has no GLASS mapping, which hasGlassData treats as
        // missing.
        return WHO_GLASS_FUNGUS_DATA.get(fungusName);
    }

    /**
     * 薬剤名からGLASS向け薬剤コードを取得する
     *
     * @param drugName 薬剤名
     * @return GLASS向け薬剤コード
     */
    public static String getGlassDrug(String drugName) {
        // Returns null when the drug name has no GLASS mapping, which hasGlassData treats as
        // missing.
        return WHO_GLASS_DRUG_DATA.get(drugName);
    }

    /**
     * 引数の識別子でGLASS向けの既定項目が存在するかを判定する
     *
     * @param sampleType GLASS向け検体識別コード
     * @param fungus GLASS向け菌種識別コード
     * @param drug GLASS向け薬剤識別コード
     * @return true:連携データが存在する false:存在しない
     */
    public static boolean hasGlassData(String sampleType, String fungus, String drug) {
        // True only when all three GLASS codes are non-null, so one unmapped sample type, fungus
        // or drug excludes the record.
        return (sampleType == null || fungus == null || drug == null) ? false : true;
    }

    /**
     * 複合的なkeyの連結文字列を返却する
     *
     * @param key1 第一連結文字列
     * @param key2 第二連結文字列
     * @return 連結後の文字列
     */
    private static String getKey(String key1, String key2) {
        // Example: getKey("血液", "F1") gives "血液:F1", the same form the static block stores, so
        // lookups and stored keys must both pass through this colon format.
        return key1 + JOINER + key2;
    }


    /**
     * 2列キー値フォーマットのマスタファイルを読み込む
     *
     * @param fileName マスタファイル名
     * @return key:value形式の結果リスト
     */
    private static Map<String, String> readKeyValueFile(String fileName) {

        // GLASS向けの連携コードマスタリストを保持するリスト
        Map<String, String> glassDataRecord = new HashMap<>();

        // Local line and rowNum mirror the static block, so error messages name this file and its
        // last row counted.
        String line = null;
        int rowNum = 0;
        // Any Exception is caught below; the method still returns the map with the rows read
        // before the failure.
        try (FileReader reader = FileReader.createFileReader(fileName, "UTF-8")) {

            while ((line = reader.readLine()) != null) {
                rowNum += 1;

                String[] lineData = line.split(",");

                // Exactly two fields are required; a value containing a comma splits into more and
                // the row is skipped.
                if (lineData.length != COL_LENGTH_KEY_VALUE) {
                    System.out.println("ファイル " + fileName + " の" + rowNum
                            + "行目は、既定のフォーマットでないためスキップします⇒" + line);
                    continue;
                }

                // 2列のkey-value形式でマップに格納する
                String key = lineData[COL_KEY];
                String value = lineData[COL_VALUE];
                // A repeated key keeps the value from its last row.
                glassDataRecord.put(key, value);
            }

        } catch (Exception e) {
            System.out.println("ファイル " + fileName + " の" + rowNum + "行目で読込エラーが発生しました。");
        }

        // Never null, so the GLASS getters can always call get on the result.
        return glassDataRecord;
    }

    /**
     * インスタンス作成禁止
     */
    @Deprecated
    private MstWHO() {
        // nop
    }
}
