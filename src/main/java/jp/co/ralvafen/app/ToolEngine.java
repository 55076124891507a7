/*
 * Turns command-line options into a configured summary run over a CSV or gzip input file. Callers
 * feed each option pair to parseParam, which only records values in fields; programRun then reads
 * those fields, sets static settings on SampleVO, MstDrug, CheckDuplicate and WHOUtil, and wires a
 * DataReader, DataManager, CommonFilter and ProcessData together. A null summary flag selects the
 * JANIS task and listener, while "1" or "2" select a WHONET patient or fungus task. Parsing must
 * finish before programRun, because programRun only reads the fields, apart from rewriting origin,
 * and the file is read last.
 */
package jp.co.ralvafen.app;

import java.io.IOException;
import java.util.Arrays;

import jp.co.ralvafen.common.CheckDuplicate;
import jp.co.ralvafen.common.CommonFilter;
import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.csv.CSVIOException;
import jp.co.ralvafen.io.file.csv.process.DataManager;
import jp.co.ralvafen.io.file.csv.process.DataReader;
import jp.co.ralvafen.io.file.csv.process.ProcessData;
import jp.co.ralvafen.janis.JANISSummaryTask;
import jp.co.ralvafen.janis.object.DrugDiffVO;
import jp.co.ralvafen.janis.task.JANISListener;
import jp.co.ralvafen.janis.task.JANISSummaryTaskImpl;
import jp.co.ralvafen.who.WHOFungusSummaryTask;
import jp.co.ralvafen.who.WHOPatientSummaryTask;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.task.WHOFungusSummaryTaskImpl;
import jp.co.ralvafen.who.task.WHOListener;
import jp.co.ralvafen.who.task.WHOPatientSummaryTaskImpl;

/**
 * ツールの処理を実行するクラスです。<br> ツールの主処理行います。
 * 
 */
public class ToolEngine
{

    /**
     * Set only by the "source" key; programRun picks gzip or CSV reading from the text after its
     * last dot.
     */
    private String  inputFilePath;
    private String  clsiVersion;
    /**
     * Starts at the default rule, and only "-old" changes it, to rule 1; programRun passes it to
     * every kind of task it builds.
     */
    private int     bacteriaRule;
    private int     postProcess;
    /**
     * Stays null unless "-unit" names an entry of OPTION_UNIT_ARRAY. JANIS aggregates by month
     * only for "month", while WHONET aggregates by month unless it is "year", so null means yearly
     * for JANIS and monthly for WHONET.
     */
    private String  aggregateUnit;
    /**
     * "none" means no origin was given; the JANIS branch of programRun turns it into "stay", while
     * the WHONET branch passes it on unchanged.
     */
    private String  origin;
    private String  infectionOrigin;
    private String  prefix;
    private String  whiteListFilePath;
    private String  blackListFilePath;
    private String  whiteSampleTypeListFilePath;    // 外部指定の検体ホワイトリストファイルのパス
    private String  blackSampleTypeListFilePath;    // 外部指定の検体ブラックリストファイルのパス
    private String  whiteMethodListFilePath;        // 外部指定の検査方法ホワイトリストファイルのパス
    private String  blackMethodListFilePath;        // 外部指定の検査方法ブラックリストファイルのパス
    private int     bedValue;
    private String  ageValues;
    /**
     * Null selects JANIS. Under WHONET, "1" adds the patient task and "2" the fungus task; any
     * other value still sets the filter and listener but adds no task.
     */
    private String  summaryFlag;
    private String  fungusMedicineListFilePath;
    private String  drugDiffFilePath;               // 外部指定の薬剤分類ファイルのパス
    private int     durgDiffModeHospital;           // 薬剤分類のモード (0：全体、1：医療機関)
    private boolean doDuplicateCheckDrugDiff;       // [JANIS]重複チェックを共通処理にするかどうか
    private String  bacteriaFilePath;               // 菌別検体指定ファイルのパス
    private String  duplicateCheckBacteriaName;     // [JANIS]特定の菌を重複チェックする
    private boolean doDuplicateCheckBySampleType;   // 同じ検体の重複をチェックする
    /**
     * "patient" turns off isolate counting for JANIS, "isolate" turns it on for WHONET, and
     * "isolate" together with first isolate mode stops programRun.
     */
    private String  duplicationCheckRuleForBacteria = null; // 重複チェックルール(isolate or patient)
                                                   // 未指定はnull

    private boolean isListAllFungusDrug;            // [WHONET]全ての真菌薬剤を出力
    private boolean isSampleTypePer;                // [JANIS]検体別を出力
    /**
     * Only one format option can change this from FORMAT_DEFAULT; isValidFormatParameter rejects
     * any later one.
     */
    private int     inputFileFormat;                // 入力ファイルフォーマット 0:default 1:海外 2:独自様式
    private boolean isFirstIsolateMode;             // [JANIS]First Isolate Mode
    private boolean isOnehealthMode;                // [WHONET]ONE HEALTH MODE
    // 同定菌名の重複チェック除外の日数(デフォルトは30)
    /**
     * 重複チェックを行わないことを示す定数
     */
    private static final String DUP_DAYS_NO_CHECK = "-1";
    /**
     * Kept as text so "-1" can be matched literally against DUP_DAYS_NO_CHECK before it is parsed
     * in programRun.
     */
    private String              dup_days;

    /*
     * 年代別のデフォルトとなる得る年数の定数
     */
    private static final String AGES_DEFAULT  = "0";      // 年代別のデフォルト
    /**
     * Replaces ageValues only when "-clinics" is accepted, and reaches the JANIS task through
     * setAges.
     */
    private static final String AGES_STANDARD = "0,1,15,65"; // 独自様式で使用する定数

    private String              countryCode;

    /**
     * <p>
     * コンストラクタ
     * </p>
     */
    public ToolEngine()
    {
        this.initialize();
    }

    /**
     * <p>
     * 初期化処理
     * </p>
     */
    private void initialize()
    {
        this.inputFilePath = "";
        // The first entry of OPTION_CLSI_ARRAY is the default; "-clsi" can only switch to another
        // entry of the same array.
        this.clsiVersion = Commons.OPTION_CLSI_ARRAY[0];
        this.aggregateUnit = null; // デフォルトではnullとし、指定された場合のみ設定する。
        this.origin = "none"; // デフォルトは未指定
        this.infectionOrigin = null; // デフォルトは未指定(null)
        this.prefix = "";

        this.whiteListFilePath = null;
        this.blackListFilePath = null;
        this.whiteSampleTypeListFilePath = null;
        this.blackSampleTypeListFilePath = null;
        this.whiteMethodListFilePath = null;
        this.blackMethodListFilePath = null;
        this.drugDiffFilePath = null;
        this.durgDiffModeHospital = DrugDiffVO.MODE_HOSPITAL_PREF; // デフォルトは「全体」
        this.bacteriaFilePath = null;

        this.bedValue = 0;
        this.ageValues = AGES_DEFAULT;
        this.summaryFlag = null; // デフォルトはnull（JANIS集計）
        // 以下WHONET項目
        this.fungusMedicineListFilePath = "";
        this.isListAllFungusDrug = false;
        this.bacteriaRule = Commons.BACTERIA_RULE_DEFAULT;
        this.postProcess = WHOPatientSummaryTaskImpl.POST_PROCESS_NONE; // 後処理なし
        this.isSampleTypePer = false; // デフォルトで偽
        this.inputFileFormat = SampleVO.FORMAT_DEFAULT; // デフォルトで0
        this.isFirstIsolateMode = false; // デフォルトで偽
        this.duplicateCheckBacteriaName = null;
        this.doDuplicateCheckBySampleType = false; // デフォルトで偽
        this.duplicationCheckRuleForBacteria = null;
        this.isOnehealthMode = false;
        this.dup_days = "30"; // デフォルトで30日
        this.countryCode = null;

        this.doDuplicateCheckDrugDiff = false;

    }

    /**
     * <p>
     * 引数を解析する。<br>
     * 「-」修飾子の存在する条件が与えられた時に実行する。
     * </p>
     * 
     * @param option 修飾子に記述されているオプション
     * @param value 修飾子の後に記述されている値
     */
    public void parseParam(String option, String value)
    {

        // Unknown keys fall through without effect. "source" has no dash because it carries the
        // input path rather than a modifier.
        switch (option)
        {
            case "-clsi":
                // オプションが正常である場合は更新し、正常な値でない場合は無視する。
                final int CLSI = Arrays.asList(Commons.OPTION_CLSI_ARRAY).indexOf(value);

                if (CLSI >= 0)
                    this.clsiVersion = Commons.OPTION_CLSI_ARRAY[CLSI];
                break;
            case "-pre":
                this.prefix = value;
                break;
            case "-listall":
                // WHONET：全ての真菌薬剤を出力する
                this.isListAllFungusDrug = true;
                break;
            case "-white":
                this.whiteListFilePath = value;
                break;
            case "-black":
                this.blackListFilePath = value;
                break;
            case "-specimen_white":
                this.whiteSampleTypeListFilePath = value;
                break;
            case "-specimen_black":
                this.blackSampleTypeListFilePath = value;
                break;
            case "-ast_method_white":
                this.whiteMethodListFilePath = value;
                break;
            case "-ast_method_black":
                this.blackMethodListFilePath = value;
                break;
            case "-sum":
                this.summaryFlag = value;
                break;
            case "-sum_file":
                // The null check keeps the "" default, so the fungus task's setTarget never
                // receives null from this option.
                if (value != null)
                {
                    this.fungusMedicineListFilePath = value;
                }
                break;
            case "-bed":
                try
                {
                    // When parsing fails, bedValue keeps its earlier value (0 by default) and only
                    // a console message is printed.
                    this.bedValue = Integer.parseInt(value);
                } catch (NumberFormatException numFormatException)
                {
                    System.out.println("\u75c5\u5e8a\u6570\u306e\u6307\u5b9a\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u901a\u5e38\u306e\u96c6\u8a08\u3092\u5b9f\u65bd\u3057\u307e\u3059");
                }
                break;
            case "-unit":
                // Uses the same lookup as "-clsi": an unknown unit leaves aggregateUnit as it was,
                // null by default.
                final int UNIT = Arrays.asList(Commons.OPTION_UNIT_ARRAY).indexOf(value);
                if (UNIT >= 0)
                    this.aggregateUnit = Commons.OPTION_UNIT_ARRAY[UNIT];
                break;
            case "-origin":
                // An unknown origin leaves the "none" default, which programRun treats as "no
                // origin given".
                final int ORIGIN = Arrays.asList(Commons.OPTION_ORIGIN_ARRAY).indexOf(value);
                if (ORIGIN >= 0)
                    this.origin = Commons.OPTION_ORIGIN_ARRAY[ORIGIN];
                break;
            case "source":
                this.inputFilePath = value;
                break;
            case "-foreign":
                // オプションとフォーマットの確認 ⇒ OKなのでモード設定
                if (this.isValidFormatParameter(option)) this.inputFileFormat = SampleVO.FORMAT_FOREIGN;
                break;
            case "-clinics":
                // オプションとフォーマットの確認 ⇒ OKなのでモード設定
                if (this.isValidFormatParameter(option))
                {
                    this.inputFileFormat = SampleVO.FORMAT_CLINICS;
                    // The age bands change only together with an accepted clinics format.
                    ageValues = AGES_STANDARD;
                }
                break;
            case "-old":
                bacteriaRule = Commons.BACTERIA_RULE_1;
                break;
            case "-postprocess":
                this.postProcess = Integer.parseInt(value);
                break;
            case "-specimen":
                // JANIS System
                isSampleTypePer = true;
                break;
            case "-specimen_target":
                // JANIS System
                this.bacteriaFilePath = value;
                break;
            case "-drug_diff":
                // JANIS System
                this.drugDiffFilePath = value;
                break;
            case "-drug_diff_per_hospital":
                // JANIS System
                this.durgDiffModeHospital = DrugDiffVO.MODE_HOSPITAL_CD;
                break;
            case "-first_isolate":
                // [JANIS]First Isolateモード
                isFirstIsolateMode = true;
                break;
            case "-specific_bacteria":
                this.duplicateCheckBacteriaName = value;
                break;
            case "-dup_by_specimen":
                // 同じ検体の重複チェックを行う
                this.doDuplicateCheckBySampleType = true;
                break;
            case "-drug_diff_duplicate":
                // [JANIS]重複チェックを適用する
                this.doDuplicateCheckDrugDiff = true;
                break;
            case "-onehealth":
                // ONE HEALTH MODEの場合
                this.isOnehealthMode = true;
                break;
            case "-infection_origin":
                // 値が「WHONET」の時だけセット
                if ("WHONET".equals(value))
                {
                    this.infectionOrigin = value;
                }
                break;
            case "-dup":
                // Prints an error naming "-dup" when the value is not one of
                // OPTION_DUPLICATE_CHECK_RULE_FOR_BACTERIA_ARRAY.
                if (!Arrays.asList(Commons.OPTION_DUPLICATE_CHECK_RULE_FOR_BACTERIA_ARRAY)
                        .contains(value))
                {
                    printError(option);
                }

                this.duplicationCheckRuleForBacteria = value;

                break;
            case "-dup_days":
                // Stored unparsed; programRun converts it and also compares it with "-1".
                dup_days = value;
                break;
            case "-country":
                countryCode = value;
                break;
        }

    }

    /**
     * <p>
     * ツール全体の実行のエントリーポイントとなるメソッドです。
     * </p>
     * 
     * @throws IOException 入出力時に例外が発生した場合
     * @throws CSVIOException CSV入出力に関連する処理で例外が発生した場合
     */
    public void programRun() throws IOException, CSVIOException, Exception
    {

        // The reader, manager, process and tasks are built here, but nothing is read until the
        // manager is added to the reader at the end of this method.
        final DataReader reader = new DataReader();
        final DataManager tManager = new DataManager();
        // ProcessData
        // データを処理するクラスのインスタンスを生成する。
        final ProcessData<SampleVO> process = new ProcessData<SampleVO>();
        // マネージャーにプロセスを追加する。
        tManager.addProcess(process);

        // 入力ファイルフォーマットのモード設定
        SampleVO.setFormat(inputFileFormat);
        MstDrug.setVersion(clsiVersion, SampleVO.isForeignMode());
        SampleVO.setInfectionOrigin(infectionOrigin);

        // 同定菌の重複チェック除外の日数-dup_daysオプション
        try
        {
            // dup_daysを数値に変換
            int duplicateDateOver = Integer.parseInt(dup_days);
            CheckDuplicate.setDuplicateDateOver(duplicateDateOver);
        } catch (NumberFormatException e)
        {
            System.out.println(Commons.ERROR_MESSAGE_DUP_DAYS);
            // エラーは無視して動作を継続する
        }

        // First Isolateで【検体】の重複チェックが指定された場合はエラー
        if (isFirstIsolateMode && doDuplicateCheckBySampleType)
        {
            System.out.println(Commons.ERROR_MESSAGE_FIRSTISOLATE_DUP);
            return;
        }

        // First Isolateで【同定菌】の重複チェックが指定された場合はエラー
        if (isFirstIsolateMode && "isolate".equals(duplicationCheckRuleForBacteria))
        {
            System.out.println(Commons.ERROR_MESSAGE_FIRSTISOLATE_DUP);
            return;
        }

        // First Isolateで重複チェックなし(-1)が指定された場合はエラー
        if (isFirstIsolateMode && DUP_DAYS_NO_CHECK.equals(dup_days))
        {
            System.out.println(Commons.ERROR_MESSAGE_FIRSTISOLATE_DUP);
            return;
        }

        // フィルター(通常・WHONET共通)
        CommonFilter tFilter = new CommonFilter();

        // 海外モード指定を設定
        tFilter.setIsForeignMode(SampleVO.isForeignMode());

        // Each white or black list is handed to the filter only when its option was given; a null
        // path means no list of that kind.
        if (whiteListFilePath != null)
        {
            tFilter.setWhiteList(whiteListFilePath);
        }
        if (blackListFilePath != null)
        {
            tFilter.setBlackList(blackListFilePath);
        }

        if (whiteSampleTypeListFilePath != null)
        {
            tFilter.setWhiteSampleTypeList(whiteSampleTypeListFilePath);
        }
        if (blackSampleTypeListFilePath != null)
        {
            tFilter.setBlackSampleTypeList(blackSampleTypeListFilePath);
        }

        if (whiteMethodListFilePath != null)
        {
            tFilter.setWhiteMethodList(whiteMethodListFilePath);
        }
        if (blackMethodListFilePath != null)
        {
            tFilter.setBlackMethodList(blackMethodListFilePath);
        }

        // summaryFlagがnullでない場合はWHONET
        if (summaryFlag == null)
        {
            // 通常処理の条件はここに記述する

            // フィルターの追加(通常)
            // 施設外・施設内対応（未指定の場合はstay）
            if ("none".equals(origin))
            {
                origin = "stay";
            }
            tFilter.setOrigin(origin);
            tManager.addFilltersList(tFilter);

            // マネージャーにタスクを追加する。
            final JANISSummaryTask task;
            // Only the exact value "month" gives monthly JANIS output; null or "year" gives yearly
            // output.
            final boolean isMonth = "month".equals(aggregateUnit); // 月別集計モードか

            // 同定菌をカウントするか(デフォルトはtrue)
            boolean hasIsolateCount = true;
            // JANIS counts isolates unless the rule is "patient"; a null rule keeps counting on.
            if ("patient".equals(duplicationCheckRuleForBacteria))
            {
                // 患者単位の重複チェックでは同定菌をカウントしない
                hasIsolateCount = false;
            }

            task = new JANISSummaryTaskImpl(isMonth, bedValue, isSampleTypePer, isFirstIsolateMode); // JANIS
            task.setPrefix(prefix); // プレフィックスの設定
            task.setBacteriaRule(bacteriaRule); // 判定基準

            // drugDiffFilePath may still be null here when "-drug_diff" was not given.
            task.setDrugDiffs(drugDiffFilePath, durgDiffModeHospital); // JANIS System
            task.setBacteriaFilePath(bacteriaFilePath); // JANIS System
            task.setDuplicateCheckBacteria(duplicateCheckBacteriaName); // JANIS System
            task.setDoDuplicateCheckBySampleType(doDuplicateCheckBySampleType); // JANIS System
            task.setHasIsolateCount(hasIsolateCount);  // 同定菌をカウントするか（デフォルトはtrue）
            task.setDuplicateCheckDrugDiff(doDuplicateCheckDrugDiff);
            task.setAges(ageValues);
            process.addTasksList(task);

            // リスナーの処理を設定する。
            final JANISListener linelistener = new JANISListener();
            process.setProcessLineListener(linelistener);

        } else
        {

            // WHONET時の処理条件はここに記述する

            // フィルターの追加(WHONET)
            tFilter.setOrigin(origin);
            tManager.addFilltersList(tFilter);

            // infectionOriginを静的フィールドに格納
            WHOUtil.setInfectionOrigin(infectionOrigin);

            // 月出力する場合はtrue(デフォルトは月)
            boolean isMonth = true;
            if ("year".equals(aggregateUnit))
            {
                isMonth = false;
            }

            // 同定菌をカウントするか(WHONETのデフォルトはfalse)
            boolean hasIsolateCount = false;
            // Only "isolate" turns counting on for WHONET, so null and "patient" both leave it
            // off.
            if ("isolate".equals(duplicationCheckRuleForBacteria))
            {
                // -dupに「isolate」を指定した場合だけtrueになる
                hasIsolateCount = true;
            }

            // -sum 1: 患者別の集計
            if ("1".equals(summaryFlag))
            {
                final WHOPatientSummaryTask task;
                task = new WHOPatientSummaryTaskImpl(); // WHONET
                task.setPrefix(prefix); // プレフィックスの設定
                task.setListAll(isListAllFungusDrug);
                task.setBacteriaRule(bacteriaRule);
                task.setPostProcess(postProcess);
                task.setOnehealthMode(isOnehealthMode);
                task.setIsMonth(isMonth); // 月別集計か
                task.setHasIsolateCount(hasIsolateCount);
                task.setOrigin(origin); // 施設外・施設内対応
                task.setDoDuplicateCheckBySampleType(doDuplicateCheckBySampleType);
                task.setCountryCode(this.countryCode);
                task.setInfectionOrigin(infectionOrigin);
                process.addTasksList(task);
            }
            // 真菌の集計
            else if ("2".equals(summaryFlag))
            {
                // WHONET真菌用
                final WHOFungusSummaryTask task; 
                task = new WHOFungusSummaryTaskImpl();
                task.setPrefix(prefix); // プレフィックスの設定
                task.setTarget(fungusMedicineListFilePath);
                task.setBacteriaRule(bacteriaRule);
                process.addTasksList(task);
            }

            // リスナーの処理を設定する。
            final WHOListener linelistener = new WHOListener();
            process.setProcessLineListener(linelistener);
        }

        // Registering the manager after its filter, process and tasks are set means the whole
        // chain is complete when reading starts.
        reader.addManager(tManager);
        // ファイルの読み込み
        String[] spl = inputFilePath.split("\\.");
        if ("gz".equals(spl[spl.length - 1]))
        {
            reader.readGZ(inputFilePath, "UTF-8");
        } else
        {
            reader.readCSV(inputFilePath, "UTF-8");
        }

    }

    /**
     * 引数のエラーメッセージを表示します。
     * 
     * @param option - パラメータたるオプション
     */
    private static void printError(String option)
    {
        // The option name comes first, followed by a fixed message.
        System.out.println(option + " \u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
    }

    /**
     * フォーマットパラメータのバリデーションを行う。<br>
     * 複数のフォーマットパラメータが指定されていないかを検証する。
     * 
     * @return 指定可能ならtrue、不可ならfalse
     */
    private boolean isValidFormatParameter(String option)
    {
        // Any format other than the default means an earlier format option was already accepted.
        if (inputFileFormat != SampleVO.FORMAT_DEFAULT)
        {
            printError(option);
            return false;
        } else
        {
            return true;
        }

    }

    /**
     * プレフィックスを取得する.
     * 
     * @return プレフィックス
     */
    public String getPrefix()
    {
        // Returns the value from "-pre", or "" when that option was never given.
        return this.prefix;
    }
}
