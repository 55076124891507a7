/*
 * Turns one delimited record of patient, specimen and susceptibility data into an object, using
 * column positions learned once from the header row. All configuration is static and shared by
 * every instance. setFormat, the method lists and the infection-origin mode should be set before
 * setup, because the drug slot count and whether diameter columns are mapped are read while setup
 * builds the header map. setup must run before the record constructor, which looks up every column
 * through nameToColMap. The constructor reads up to five organisms with up to 30 or 50 drug slots
 * each, filters drugs by test method and keeps only those with an accepted SIR value, taken from
 * MIC, disk diameter or the input column; initialize resets the shared state for a new run.
 */
package jp.co.ralvafen.entity;

import java.io.UnsupportedEncodingException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.common.MstDrug;

public class SampleVO {
    public static final String HEAD_MEDICAL_CD = "医療機関";
    public static final String HEAD_ID = "ID";
    public static final String HEAD_GENDER = "性別";
    public static final String HEAD_BIRTHDAY = "生年月日";
    public static final String HEAD_AGE = "年齢";
    public static final String HEAD_ORIGIN = "入院外来";
    public static final String HEAD_CLINICAL = "診療科";
    public static final String HEAD_WARD = "病棟";
    public static final String HEAD_SAMPLE_TYPE = "検査材料名";
    public static final String HEAD_HOSP_DAY = "入院日";
    public static final String HEAD_SUBMIT_DAY = "検体提出日";
    public static final String HEAD_DETECT_DAY = "検体採取日";
    public static final String HEAD_FUNGUS_NAME = "菌名";

    /**
     * Drug column suffixes start with a space because they follow keys such as "A-1", so the
     * default header reads "A-1 薬剤名"; the clinic labels drop that space with substring(1).
     */
    public static final String HEAD_DRUG_CD = " 薬剤名";
    public static final String HEAD_DRUG_METHOD = " 検査方法";
    public static final String HEAD_DRUG_PARTITION = " 仕切法";
    public static final String HEAD_DRUG_MIC = " MIC";
    public static final String HEAD_DRUG_DIAMETER = " 阻止円径";
    public static final String HEAD_DRUG_SIGN = " 判定PLUS";
    public static final String HEAD_DRUG_SIR = " SIR";

    /**
     * One prefix per organism slot; its length fixes MAX_FUNGUS_NO, so adding a letter adds a slot
     * to the header map.
     */
    public static final String[] HEAD_FUNGUS_PREFIX_LIST= {"A","B","C","D","E"};

    /**
     * Header labels for the default and foreign formats; here every label equals its key.
     */
    private static final Map<String, String> HEADER_LABELS = new HashMap<>();
    /**
     * Header labels for FORMAT_CLINICS; the keys stay the default names, so lookups after setup do
     * not depend on the format.
     */
    private static final Map<String, String> HEADER_LABELS_FOR_CLINICS = new HashMap<>();
    /**
     * Used only in clinic mode to turn coded 判定PLUS values into symbols; a code outside 1 to 4
     * maps to null.
     */
    private static final Map<String, String> SIGN_CODE_TO_SIGN_MAP =new HashMap<>();
    static {
    	HEADER_LABELS.put(HEAD_MEDICAL_CD, HEAD_MEDICAL_CD);
    	HEADER_LABELS.put(HEAD_ID, HEAD_ID);
    	HEADER_LABELS.put(HEAD_GENDER, HEAD_GENDER);
    	HEADER_LABELS.put(HEAD_BIRTHDAY, HEAD_BIRTHDAY);
    	HEADER_LABELS.put(HEAD_AGE, HEAD_AGE);
    	HEADER_LABELS.put(HEAD_ORIGIN, HEAD_ORIGIN);
    	HEADER_LABELS.put(HEAD_CLINICAL, HEAD_CLINICAL);
    	HEADER_LABELS.put(HEAD_WARD, HEAD_WARD);
    	HEADER_LABELS.put(HEAD_SAMPLE_TYPE, HEAD_SAMPLE_TYPE);
    	HEADER_LABELS.put(HEAD_HOSP_DAY, HEAD_HOSP_DAY);
    	HEADER_LABELS.put(HEAD_SUBMIT_DAY, HEAD_SUBMIT_DAY);
    	HEADER_LABELS.put(HEAD_DETECT_DAY, HEAD_DETECT_DAY);
    	HEADER_LABELS.put(HEAD_FUNGUS_NAME, HEAD_FUNGUS_NAME);
    	HEADER_LABELS.put(HEAD_DRUG_CD, HEAD_DRUG_CD);
    	HEADER_LABELS.put(HEAD_DRUG_METHOD, HEAD_DRUG_METHOD);
    	HEADER_LABELS.put(HEAD_DRUG_PARTITION, HEAD_DRUG_PARTITION);
    	HEADER_LABELS.put(HEAD_DRUG_MIC, HEAD_DRUG_MIC);
    	HEADER_LABELS.put(HEAD_DRUG_DIAMETER, HEAD_DRUG_DIAMETER);
    	HEADER_LABELS.put(HEAD_DRUG_SIGN, HEAD_DRUG_SIGN);
    	HEADER_LABELS.put(HEAD_DRUG_SIR, HEAD_DRUG_SIR);

    	HEADER_LABELS_FOR_CLINICS.put(HEAD_MEDICAL_CD, HEAD_MEDICAL_CD);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_ID, HEAD_ID);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_GENDER, HEAD_GENDER);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_BIRTHDAY, HEAD_BIRTHDAY + "（西暦）");
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_AGE, HEAD_AGE);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_ORIGIN, HEAD_ORIGIN);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_CLINICAL, HEAD_CLINICAL);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_WARD, HEAD_WARD);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_SAMPLE_TYPE, HEAD_SAMPLE_TYPE);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_HOSP_DAY, HEAD_HOSP_DAY);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_SUBMIT_DAY, HEAD_SUBMIT_DAY + "（受付日）");
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_DETECT_DAY, HEAD_DETECT_DAY);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_FUNGUS_NAME, HEAD_FUNGUS_NAME);
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_DRUG_CD, HEAD_DRUG_CD.substring(1));
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_DRUG_METHOD, HEAD_DRUG_METHOD.substring(1));
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_DRUG_PARTITION, HEAD_DRUG_PARTITION.substring(1));
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_DRUG_MIC, HEAD_DRUG_MIC.substring(1));
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_DRUG_DIAMETER, HEAD_DRUG_DIAMETER.substring(1));
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_DRUG_SIGN, "判定(+)");
    	HEADER_LABELS_FOR_CLINICS.put(HEAD_DRUG_SIR, "判定(SIR)");

        SIGN_CODE_TO_SIGN_MAP.put("1", "-");
        SIGN_CODE_TO_SIGN_MAP.put("2", "+");
        SIGN_CODE_TO_SIGN_MAP.put("3", "++");
        SIGN_CODE_TO_SIGN_MAP.put("4", "+++");
    }

    private static final int     MAX_DRUG_NO_JAPAN   = 30;		// 日本版の薬剤項目の最大数
    private static final int     MAX_DRUG_NO_FOREIGN = 50;		// 外国人版の薬剤項目の最大数
    private static final int     MAX_FUNGUS_NO  = HEAD_FUNGUS_PREFIX_LIST.length; 	// 菌の最大数
    /**
     * Read by createNameToColMap and the constructor, so it must hold the format's value before
     * setup runs; setFormat and initialize keep it in step with format.
     */
    private static int           MAX_DRUG_NO    = MAX_DRUG_NO_JAPAN;						// 処理フォーマットにより切り替える
    /**
     * The same array passed to setup, including its BOM-stripped first label, because the list
     * view written in setup is backed by this array.
     */
    private static String[]      headerColumns     = null;									// 入力ファイルのヘッダー

    // 処理モード
    public static final int FORMAT_DEFAULT = 0;
    public static final int FORMAT_FOREIGN = 1;
    private static int format = FORMAT_DEFAULT;
    public static final int FORMAT_CLINICS = 2;

    /**
     * Column index per key, -1 when the label is absent from the header; a key that was never put
     * returns null, and unboxing it in the int getters throws NullPointerException.
     */
    private static Map<String, Integer> nameToColMap = new HashMap<String, Integer>();
    /**
     * Column count of the last header; only debug reads it, to size its output array.
     */
    private static  int LENGTH_INPUT      = 917;     // 入力のヘッダーの長さ
    /**
     * Organism slots read per record; it equals the five prefixes in HEAD_FUNGUS_PREFIX_LIST.
     */
    private static final int LENGTH_FUNGUS     = 5;      // FUNGUSレコードの繰り返し数

    // 医療機関への感染起因判定ルール
    private static int INFECTION_ORIGIN_RULE = 1;
    /**
     * Consulted only when format is FORMAT_DEFAULT; other formats accept any method that passes
     * the black and white lists.
     */
    private static final Set<String> TARGET_METHOD = new HashSet<>(
    		Arrays.asList("11", "12", "16", "17", "19", "22", "23", "24", "25", "26", "27", "28", "29", "31", "33", "34", "35", "36", "37", "38", "39", "45", "46", "70", "71", "72")
    		);	// 処理する検査方法リスト
    private static Set<String> blackMethods = new HashSet<>();		// 除外する検査方法リスト
    private static Set<String> whiteMethods = new HashSet<>();		// 検査方法ホワイトリスト
    /**
     * When it equals "WHONET", getOrigin derives the origin from dates instead of returning the
     * input value.
     */
    private static String infectionOrigin = "";	// 医療機関への感染起因

    /**
     * 処理フォーマットの設定
     */
    public static void setFormat(int format) {
    	// Any format other than FORMAT_FOREIGN, including FORMAT_CLINICS, uses the 30-slot limit.
    	SampleVO.format = format;
    	if (SampleVO.format == SampleVO.FORMAT_FOREIGN) {
    		MAX_DRUG_NO = MAX_DRUG_NO_FOREIGN;
    	}else {
    		MAX_DRUG_NO = MAX_DRUG_NO_JAPAN;
    	}
    }

    public static void setInfectionOrigin(String infectionOrigin) {
    	SampleVO.infectionOrigin = infectionOrigin;
    }

    /**
     * ヘッダー行の設定
     * # 一度だけ実行
     */
    public static void setup(String[] headerRec) {
        // A missing header leaves nameToColMap as it was, so records are then read with whatever
        // mapping already exists.
        if (headerRec == null || headerRec.length == 0) {
            System.out.println("ヘッダーを検知できなかったため、ヘッダーによる項目紐づけを中止します。");
            return;
        }
        headerColumns = headerRec;

        // ヘッダーレコードの取得
        List<String> lHdColumns = Arrays.asList(headerRec);
        try {
			// A UTF-8 byte order mark would stop the first label matching its expected text, so
			// its three bytes are removed; the list is backed by headerRec, so the array and
			// headerColumns change too.
			byte[] bytes = lHdColumns.get(0).getBytes("UTF-8");
			// 先頭のBOMを除去する
			if (bytes[0] == (byte)0xef && bytes[1] == (byte)0xbb && bytes[2] == (byte)0xbf) {
			    lHdColumns.set(0, new String(bytes, 3, bytes.length - 3, "UTF-8"));
			 }
		} catch (UnsupportedEncodingException e) {
			System.out.println("BOM処理ができませんでした。");
		}


        LENGTH_INPUT = lHdColumns.size();
        // Any other format value leaves the map unbuilt.
        if (SampleVO.format == SampleVO.FORMAT_DEFAULT || SampleVO.format == SampleVO.FORMAT_FOREIGN) {
        	createNameToColMap(lHdColumns, HEADER_LABELS);
        }else if(SampleVO.format == SampleVO.FORMAT_CLINICS) {
        	createNameToColMap(lHdColumns, HEADER_LABELS_FOR_CLINICS);
        }
    }


    /*
     * ヘッダーの見出しから項目名と列番号の対応を作成する
     */
    private static void createNameToColMap(List<String> lHdColumns, final Map<String, String> HEADER_LABELS) {
    	// ヘッダーレコードに基づく項目IDのマッピング
        nameToColMap.put(HEAD_MEDICAL_CD, lHdColumns.indexOf(HEADER_LABELS.get(HEAD_MEDICAL_CD)));
        // Keys are always the default constant names; values are the positions of the format's
        // label found with indexOf, so a missing label stores -1 and a repeated label maps to its
        // first position. The parameter hides the static HEADER_LABELS, so the map chosen by setup
        // is the one used.
        nameToColMap.put(HEAD_ID,         lHdColumns.indexOf(HEADER_LABELS.get(HEAD_ID)));
        nameToColMap.put(HEAD_GENDER,     lHdColumns.indexOf(HEADER_LABELS.get(HEAD_GENDER)));
        nameToColMap.put(HEAD_AGE,        lHdColumns.indexOf(HEADER_LABELS.get(HEAD_AGE)));
        nameToColMap.put(HEAD_BIRTHDAY,   lHdColumns.indexOf(HEADER_LABELS.get(HEAD_BIRTHDAY)));
        nameToColMap.put(HEAD_ORIGIN,     lHdColumns.indexOf(HEADER_LABELS.get(HEAD_ORIGIN)));
        nameToColMap.put(HEAD_CLINICAL,   lHdColumns.indexOf(HEADER_LABELS.get(HEAD_CLINICAL)));
        nameToColMap.put(HEAD_WARD,       lHdColumns.indexOf(HEADER_LABELS.get(HEAD_WARD)));
        nameToColMap.put(HEAD_SAMPLE_TYPE,       lHdColumns.indexOf(HEADER_LABELS.get(HEAD_SAMPLE_TYPE)));
        nameToColMap.put(HEAD_SUBMIT_DAY, lHdColumns.indexOf(HEADER_LABELS.get(HEAD_SUBMIT_DAY)));
        nameToColMap.put(HEAD_DETECT_DAY, lHdColumns.indexOf(HEADER_LABELS.get(HEAD_DETECT_DAY)));
        nameToColMap.put(HEAD_HOSP_DAY,   lHdColumns.indexOf(HEADER_LABELS.get(HEAD_HOSP_DAY)));

        for (int cntF = 0; cntF < MAX_FUNGUS_NO; cntF++) {
            // Organism column label, e.g. slot 0 gives "A菌名"; both label maps use the same text
            // for this column.
            String fungus = new StringBuilder().append(HEAD_FUNGUS_PREFIX_LIST[cntF]).append(HEADER_LABELS.get(HEAD_FUNGUS_NAME)).toString();
            nameToColMap.put(createFungusKey(cntF), lHdColumns.indexOf(fungus));			// 菌の列番号の設定
            for (int cntD = 0; cntD < MAX_DRUG_NO; cntD++) {
            	// Each drug column gets two keys: the default-name key stored in the map and the
            	// format-label key searched in the header. In clinic mode, slot A with drug index
            	// 2 stores "A-3 薬剤名" and searches for "A-3薬剤名".
            	String drugCdKeyDefault = createDrugKey(cntF, cntD, HEAD_DRUG_CD);
            	String drugMethodKeyDefault = createDrugKey(cntF, cntD, HEAD_DRUG_METHOD);
            	String drugPartitionKeyDefault = createDrugKey(cntF, cntD, HEAD_DRUG_PARTITION);
            	String drugMicKeyDefault = createDrugKey(cntF, cntD, HEAD_DRUG_MIC);
            	String drugAddSignKeyDefault = createDrugKey(cntF, cntD, HEAD_DRUG_SIGN);
            	String drugSirKeyKeyDefault = createDrugKey(cntF, cntD, HEAD_DRUG_SIR);
            	String drugCdKey = createDrugKey(cntF, cntD, HEADER_LABELS.get(HEAD_DRUG_CD));
            	String drugMethodKey = createDrugKey(cntF, cntD, HEADER_LABELS.get(HEAD_DRUG_METHOD));
            	String drugPartitionKey = createDrugKey(cntF, cntD, HEADER_LABELS.get(HEAD_DRUG_PARTITION));
            	String drugMicKey = createDrugKey(cntF, cntD, HEADER_LABELS.get(HEAD_DRUG_MIC));
            	String drugAddSignKey = createDrugKey(cntF, cntD, HEADER_LABELS.get(HEAD_DRUG_SIGN));
            	String drugSirKeyKey = createDrugKey(cntF, cntD, HEADER_LABELS.get(HEAD_DRUG_SIR));
                nameToColMap.put(drugCdKeyDefault, lHdColumns.indexOf(drugCdKey));				// 薬剤名の列番号の設定
                nameToColMap.put(drugMethodKeyDefault, lHdColumns.indexOf(drugMethodKey));		// 検査方法の列番号の設定
                nameToColMap.put(drugPartitionKeyDefault, lHdColumns.indexOf(drugPartitionKey));	// 仕切法の列番号の設定
                nameToColMap.put(drugMicKeyDefault, lHdColumns.indexOf(drugMicKey));				// MICの列番号の設定
                nameToColMap.put(drugAddSignKeyDefault, lHdColumns.indexOf(drugAddSignKey));		// 判定PLUSの列番号の設定
                nameToColMap.put(drugSirKeyKeyDefault,  lHdColumns.indexOf(drugSirKeyKey));		// SIRの列番号の設定
                // Diameter keys exist only in foreign and clinic modes, so getDiameterCol may only
                // be called when useDiskMethod is true, and the format must not change between
                // setup and reading records.
                if (useDiskMethod()) {
                    String drugDiameterKeyDefault = createDrugKey(cntF, cntD, HEAD_DRUG_DIAMETER);
                    String drugDiameterKey = createDrugKey(cntF, cntD, HEADER_LABELS.get(HEAD_DRUG_DIAMETER));
                    nameToColMap.put(drugDiameterKeyDefault, lHdColumns.indexOf(drugDiameterKey));	// 阻止円径の列番号の設定
                }
            }
        }
    }

	/**
     * ヘッダーから呼び出し先の配列位置を取得
     */
    public static int getIndexOfRecord(String idStr) {
        // Unboxes the stored index: -1 for a label not found in the header, NullPointerException
        // for a key setup never registered.
        return nameToColMap.get(idStr);
    }

    private String hospital;
    private String id;
    private String gender;
    private String birthday;
    /**
     * Stays null when the header has no age column, so getAge falls back to the birthday.
     */
    private String age = null;                 // 年齢を初期化
    private String origin;	//入院外来
    private String sampleType;
    private String hospDate;
    private String submitDate;
    private String detectDate;
    /**
     * The record array as passed in, returned by getLineData and printed by toString.
     */
    private String[] lineValues;

    private List<FungusDrugVO> funguses;

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * In WHONET mode it returns "1" when the stored origin is already "1" or the specimen date is
     * at most INFECTION_ORIGIN_RULE days after admission. It returns "3" when there is no
     * admission date or a date cannot be parsed, and otherwise the stored value; other modes
     * always return the stored value.
     */
    public String getOrigin() {
    	// 入力ファイルの入院外来情報を使用
    	if ("WHONET".equals(infectionOrigin)) {
    		// WHONET形式の場合は、検体がすでに入院中かどうか(入院起因判定)を判断する
        	if ("1".equals(this.origin)) {
        		// 既に入院起因と判定している場合は、すぐに返す
        		return this.origin;
        	}
        	// A null or "0" admission date counts as not admitted.
        	if (this.hospDate == null || "0".equals(this.hospDate)) {
        		// 入院していない場合は入院外来:外来とする
                return "3";
            }

    		int diffDate = 0;
    		// The collection date is preferred and an empty one falls back to the submission date;
    		// both must be yyyyMMdd, as BASIC_ISO_DATE requires.
    		String tempDate = ((this.detectDate == null) || "".equals(this.detectDate)) ? this.submitDate : this.detectDate;
    		try {
        		LocalDate localDetectDate = LocalDate.parse(tempDate, DateTimeFormatter.BASIC_ISO_DATE);
        		LocalDate localHospDate = LocalDate.parse(this.hospDate, DateTimeFormatter.BASIC_ISO_DATE);
                // Example: a specimen one day after admission gives 1, within the rule, so "1";
                // three days gives 3 and falls through to the stored origin. A specimen dated
                // before admission gives a negative gap, which also returns "1".
                diffDate = (int) ChronoUnit.DAYS.between(localHospDate, localDetectDate);
    		}catch (DateTimeParseException ex) {
    			// Unparseable text, such as an empty admission date, is treated as outpatient.
    			return "3";	// 入院外来:外来とする
    		}

    		if (diffDate <= INFECTION_ORIGIN_RULE) {
    			// 医療機関内発生を採用する場合：　入院外来：院内に変更
    			return "1";
    		}

    	}
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public String getSampleTypeName() {
        // Sample types missing from the Commons name map are shown as "その他".
        return Commons.SAMPLETYPE_NAME_MAP.containsKey(sampleType) ? Commons.SAMPLETYPE_NAME_MAP.get(sampleType) : "その他";
    }

    public List<String> getSampleTypeNameList() {
    	List<String> sampleTypeNameList = Commons.SAMPLETYPE_NAME_LIST_MAP.get(sampleType);
        // A missing entry falls back to the shared list for other sample types.
        return sampleTypeNameList ==null? Commons.SAMPLE_TYPE_NAME_OTHER_LIST : sampleTypeNameList;
    }
    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getHospDate() {
        return hospDate;
    }

    public void setHospDate(String hospDate) {
        this.hospDate = hospDate;
    }

    public String getDetectDate() {
        return detectDate;
    }

    public void setDetectDate(String detectDate) {
        this.detectDate = detectDate;
    }

    public String[] getLineData() {
        return lineValues;
    }

    public List<FungusDrugVO> getFunguses() {
        return funguses;
    }

    public void setFunguses(List<FungusDrugVO> funguses) {
        this.funguses = funguses;
    }

    /**
     * Returns the age column when it holds text, -1 when birthday is empty, otherwise completed
     * years from birthday to submitDate, both parsed as yyyyMMdd. Age text that is not an integer
     * makes Integer.valueOf throw NumberFormatException.
     */
    public int getAge() {
    	// 年齢の項目があればそちらを使用
        if (age != null && !"".equals(age)) {
            return Integer.valueOf(age);
        }
        if ("".equals(birthday)) {
            return -1;
        }
        // Completed years only: a birthday one day short of 30 years before submission gives 29.
        return (int) ChronoUnit.YEARS.between(LocalDate.parse(this.birthday, DateTimeFormatter.BASIC_ISO_DATE),
                LocalDate.parse(this.submitDate, DateTimeFormatter.BASIC_ISO_DATE));
    }

    public void setAge(String age) {
        this.age = age;
    }

    public static boolean isForeignMode() {
    	if (format == SampleVO.FORMAT_FOREIGN) {
    		return true;
    	}
        return false;
    }

    public static boolean isClinicsMode() {
    	if (format == SampleVO.FORMAT_CLINICS) {
    		return true;
    	}
        return false;
    }

    /**
     * 阻止円径を使用するかどうかを判断する
     * @return true:外国人版またはクリニック版、false:日本版
     */
    public static boolean useDiskMethod() {

    	// Decides both whether diameter columns are mapped in setup and whether the constructor
    	// reads them.
    	if (isForeignMode() || isClinicsMode()) {
    		return true;
    	}
        return false;
    }

    /**
     * Gates reading the SIR column, the last fallback the constructor uses when neither MIC nor
     * diameter gives a result.
     */
    public static boolean useInputSir() {
    	if (isForeignMode() || isClinicsMode()) {
    		return true;
        }
    	return false;
    }

    /**
     * 陽性検体の判断。
     */
    public boolean isPositiveSample() {
        // True as soon as one organism code is outside Commons.FUNGUSCD_NEGATIVE; an empty list
        // gives false. funguses must be set, as the record constructor does.
        for (FungusDrugVO fungus : funguses) {
            if (!Commons.FUNGUSCD_NEGATIVE.contains(fungus.getCd())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 月を検体提出日から返す
     */
    public String getMonth() {
        // Characters 4 and 5 of a yyyyMMdd value; an empty date gives "".
        return (submitDate.length() <= 0) ? "" : submitDate.substring(4, 6);
    }

    /**
     * Leaves every field null; the setters must fill it before getAge, isPositiveSample or
     * toString are used.
     */
    public SampleVO() {}

    /**
     * レコードの値からVOオブジェクトを生成する。
     * @param line
     *               レコードの値の配列
     */
    public SampleVO(final String[] line) {

        // Requires setup with the current format. Hospital, ID, birthday, sample type, gender,
        // origin, the date used for submitDate, and each slot's organism, drug code, method,
        // partition and MIC columns are indexed without a -1 check, so the header must contain
        // them.
        this.lineValues = line;
        this.setHospital(line[nameToColMap.get(HEAD_MEDICAL_CD)]);
        this.id          = line[nameToColMap.get(HEAD_ID)];
        this.birthday    = line[nameToColMap.get(HEAD_BIRTHDAY)].trim();
        this.sampleType  = line[nameToColMap.get(HEAD_SAMPLE_TYPE)];

        // 年齢の項目がある場合は値を設定
        if (nameToColMap.get(HEAD_AGE) >= 0) {
        	// 数値ではない可能性がある。ひとまず'歳'は考慮しない
        	String age_tmp = line[nameToColMap.get(HEAD_AGE)].trim();
        	// Any lowercase ASCII letter turns the age into "0"; other text, such as a trailing 歳,
        	// is kept and would make getAge throw NumberFormatException.
        	this.age = age_tmp.matches(".*[a-z].*") ? "0" : age_tmp.trim();
        }

        // 入院日の項目がある場合は値を設定
        if (nameToColMap.get(HEAD_HOSP_DAY) >= 0) {
            this.hospDate = line[nameToColMap.get(HEAD_HOSP_DAY)].trim();
        }

        // 検査材料採取日の項目がある場合は値を設定
        if (nameToColMap.get(HEAD_DETECT_DAY) >= 0) {
            this.detectDate = line[nameToColMap.get(HEAD_DETECT_DAY)].trim();
        }

        /* 検体提出日 */
        if (isForeignMode()) {
            // 外国人版は 検体採取日を使用する
            this.submitDate = line[nameToColMap.get(HEAD_DETECT_DAY)].trim();
        } else {
        	// 検体提出日を使用する
            this.submitDate = line[nameToColMap.get(HEAD_SUBMIT_DAY)].trim();
        }
        this.gender      = line[nameToColMap.get(HEAD_GENDER)].trim();
        // Origin is kept untrimmed, so getOrigin compares it with "1" exactly as read.
        this.origin      = line[nameToColMap.get(HEAD_ORIGIN)];


        this.funguses = new ArrayList<FungusDrugVO>();
        // All five organism slots are read; an empty organism code skips the slot with all its
        // drug columns.
        for (int cntFungus = 0; cntFungus < LENGTH_FUNGUS; cntFungus++) {
            final String fCd = line[getFungusCdCol(cntFungus)].trim();
            if (!"".equals(fCd)) {
                final FungusDrugVO fungus = new FungusDrugVO();
                final List<DrugVO> drugs = new ArrayList<DrugVO>();
                // Every drug slot's columns are read before the filters below, so their columns
                // must be mapped even for empty slots.
                for (int cntDrug = 0; cntDrug < MAX_DRUG_NO; cntDrug++) {
                    final String drugCd = line[getDrugCdCol(cntFungus, cntDrug)].trim();
                    final String method = line[getMethodCol(cntFungus, cntDrug)];
                    final String partition = line[getPartitionCol(cntFungus, cntDrug)];
                    // Only the sign column is optional: an index of -1 leaves sign empty.
                    Integer signIndex = getSignCol(cntFungus, cntDrug);
                    String sign = "";
                    if (signIndex != -1) {
                        sign = line[getSignCol(cntFungus, cntDrug)];
                    }
                    // In clinic mode an empty or unknown code becomes null.
                    if (isClinicsMode()) {
                    	sign = SIGN_CODE_TO_SIGN_MAP.get(sign);
                    }
                    String mic = line[getMicCol(cntFungus, cntDrug)].trim();
                    // 日本版ではNULLのまま
                    String diameter = null;
                    // Diameter stays null unless disk mode is on and the column exists;
                    // isValidNumber treats null as invalid.
                    if (useDiskMethod() && getDiameterCol(cntFungus, cntDrug) >= 0) {
                        diameter = line[getDiameterCol(cntFungus, cntDrug)].trim();
                    }

                    // Filters run in this order: empty drug code, black list, white list (only
                    // when non-empty), then the default-format method list.
                    if ("".equals(drugCd)) {
                    	// 　薬剤情報が無ければスキップ
                    	continue;
                    }

                    // 除外する検査方法の場合は登録しない
                    if (blackMethods.contains(method)) {
                    	continue;
                    }

                    // ホワイトリストが設定されていて検査方法がリストに含まれていない場合も、登録しない
                    if (!whiteMethods.isEmpty() && !whiteMethods.contains(method)) {
                    	continue;
                    }

                    // 日本版の場合は、処理する検査方法以外は使用しない
                    if (format == FORMAT_DEFAULT && !TARGET_METHOD.contains(method)) {
                    	continue;
                    }

                    String sir = null;
                    // The MIC tested below and stored on the drug is the value returned by
                    // MstDrug.getMic, not the raw text.
                    mic = MstDrug.getMic(mic, drugCd);

                    // SIR comes from the first usable source: a positive MIC with a partition in
                    // Commons.PARTITION_ITEMS, then a positive diameter, then, in foreign and
                    // clinic modes, the input SIR column. Non-numeric MIC or diameter text throws
                    // NumberFormatException out of the constructor.
                    if (isValidNumber(mic) && Commons.PARTITION_ITEMS.contains(partition)) {
                    	sir = MstDrug.getSir(fCd, drugCd, partition, mic, this.sampleType);
                    } else if (isValidNumber(diameter)) {
                    	sir = MstDrug.getSirByDiskMethod(fCd, drugCd, diameter, this.sampleType);
                    } else if(useInputSir()){
                        // MICの値が正常に設定されていなかった場合は、SIRの値から判断する
                    	if (getSirCol(cntFungus, cntDrug) >= 0) {
                    		sir = line[getSirCol(cntFungus, cntDrug)].trim();
                    	}
                    }

                    // 値が正常な記号でない場合は除外
                    if (!MstDrug.SIR_ITEMS.contains(sir)) {
                    	continue;
                    }

                    final DrugVO drug = new DrugVO();
                    drug.setCd(drugCd);
                    drug.setMethod(method);
                    drug.setPartition(partition);
                    drug.setMic(mic);
                    drug.setSign(sign);
                    drug.setSir(sir);
                    drug.setDiameter(diameter);
                    drugs.add(drug);
                }
                // An organism is added even when every drug was filtered out, with an empty drug
                // list.
                fungus.setCd(fCd);
                fungus.setDrugs(drugs);
                this.funguses.add(fungus);
            }
        }
    }

    /**
     * 列番号が設定された項目名を列位置に並べて出力する
     * # 11件を超えた場合は出力せずに終了する
     */
    public static void debug() {
        // Places each mapped key at its column index; positions with no key print as "null". The
        // eleventh mapped key ends the method before printing, so output appears only when at most
        // ten columns are mapped.
        String[] newColumns = new String[LENGTH_INPUT];
        Set<String> keySet = nameToColMap.keySet();
        int count = 0;
        for (String key : keySet) {
            if (nameToColMap.get(key) >= 0) {
                newColumns[nameToColMap.get(key)] = key;
                if (++count > 10) {
                    return;
                }
            }
        }
        System.out.println(String.join("\t", newColumns));
    }

    // ヘッダーの設定から列位置を特定するメソッド

    private static String createFungusKey(int fungusIndex) {
        // Key for an organism column, e.g. index 1 gives "B菌名"; an index of 5 or more throws
        // ArrayIndexOutOfBoundsException.
        return new StringBuilder().append(HEAD_FUNGUS_PREFIX_LIST[fungusIndex]).append(HEAD_FUNGUS_NAME).toString();
    }

    private static String createDrugKey(int fungusIndex, int drugIndex, String drugColDef) {
        // drugIndex is zero-based but the key is one-based: (0, 0, HEAD_DRUG_MIC) gives "A-1 MIC".
        return new StringBuilder().append(HEAD_FUNGUS_PREFIX_LIST[fungusIndex]).append("-").append(drugIndex + 1).append(drugColDef).toString();
    }

    /**
     * These column getters rebuild the default-name key and unbox its index, so they return -1 for
     * labels absent from the header.
     */
    private static int getFungusCdCol(int fungusIndex) {
        return nameToColMap.get(createFungusKey(fungusIndex));
    }

    private static int getDrugCdCol(int fungusIndex, int drugIndex) {
        return nameToColMap.get(createDrugKey(fungusIndex, drugIndex, HEAD_DRUG_CD));
    }

    private static int getMethodCol(int fungusIndex, int drugIndex) {
        return nameToColMap.get(createDrugKey(fungusIndex, drugIndex, HEAD_DRUG_METHOD));
    }

    private static int getPartitionCol(int fungusIndex, int drugIndex) {
        return nameToColMap.get(createDrugKey(fungusIndex, drugIndex, HEAD_DRUG_PARTITION));
    }

    private static int getMicCol(int fungusIndex, int drugIndex) {
        return nameToColMap.get(createDrugKey(fungusIndex, drugIndex, HEAD_DRUG_MIC));
    }

    private static int getDiameterCol(int fungusIndex, int drugIndex) {
        return nameToColMap.get(createDrugKey(fungusIndex, drugIndex, HEAD_DRUG_DIAMETER));
    }

    private static int getSignCol(int fungusIndex, int drugIndex) {
        return nameToColMap.get(createDrugKey(fungusIndex, drugIndex, HEAD_DRUG_SIGN));
    }

    private static int getSirCol(int fungusIndex, int drugIndex) {
        return nameToColMap.get(createDrugKey(fungusIndex, drugIndex, HEAD_DRUG_SIR));
    }


    /**
     * True only for a positive number: null, "", "0", "-1" and "NaN" give false, "0.5" gives true;
     * text Double.parseDouble rejects throws NumberFormatException instead of returning false.
     */
    private static boolean isValidNumber(final String mic) {
        return !(mic == null ||
                "".equals(mic) ||
                Double.isNaN(Double.parseDouble(mic)) ||
                Double.parseDouble(mic) <= 0);
    }

    /**
     * 処理する検査方法リストを設定します,
     * @param whiteList ホワイトリスト
     */
    public static void setWhiteMethods(Set<String> whiteList) {
    	// Stored by reference, so later changes to the caller's set affect filtering; an empty set
    	// turns the white-list check off.
    	whiteMethods = whiteList;
    }

    /**
     * 除外する検査方法リストを設定します、
     * @param blackList 除外リスト
     */
    public static void setBlackMethods(Set<String> blackList) {
    	// Methods in this set are dropped in every format, before the white list is checked.
    	blackMethods = blackList;
    }

    /**
     * 検査方法のホワイトリスト、ブラックリストなどの設定を初期化します、
     */
    public static void initialize() {
    	// Restores every static setting to its initial value, including an empty column map, so
    	// setFormat, the lists and setup must be applied again; records already built keep their
    	// parsed values.
    	whiteMethods = new HashSet<>();
    	blackMethods = new HashSet<>();
    	infectionOrigin = "";
    	format = SampleVO.FORMAT_DEFAULT;
    	MAX_DRUG_NO    = MAX_DRUG_NO_JAPAN;
    	headerColumns = null;
    	LENGTH_INPUT = 917;
    	INFECTION_ORIGIN_RULE = 1;
    	nameToColMap = new HashMap<>();
    }

    /**
     * Returns the array given to setup itself, or null before setup or after initialize.
     */
    public static String[] getHeaderColumns() {
		return headerColumns;
	}

	@Override
    public String toString() {
    	// Needs lineValues and funguses set, as the record constructor does; organisms are
    	// numbered from 1.
    	StringBuffer line = new StringBuffer();
    	line.append(String.format("HOSPITAL[%s]\tID[%s]\tGENDER[%s]\tBIRTHDAY[%s]\tAGE[%s]\tORIGIN[%s]\tSAMPLETYPE[%s]\tHOSPDATE[%s]\tSUBMITDATE[%s]\tDETECTDATE[%s]\n", hospital, id, gender, birthday, age, origin, sampleType, hospDate, submitDate, detectDate));
    	line.append(String.format("LINEVALUES[%s]\n", String.join(",", lineValues)));
    	line.append("BACTERIAS\n");
    	int i = 0;
    	for (FungusDrugVO fVo : funguses) {
    		line.append(String.format("\t%d[%s]\n", ++i, fVo.toString()));
    	}
    	return line.toString();
    }
}
