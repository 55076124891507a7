/*
 * Expands one FungusDrugRecordVO into one GLASS-style row per gender × origin × age-group cell,
 * with gender outermost and age fastest. Cells with zero counts still get a row. Each row maps its
 * key columns to GLASS codes through MstWHO and WHOUtil, then adds R, I, non-susceptible, S and a
 * combined count. The mode fixed at construction picks the separator and decides whether the
 * country, placeholder and batch-ID columns appear; getHeader follows the same mode, so headers
 * and rows have equal column counts.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.common.TableFormat;
import jp.co.ralvafen.who.common.MstWHO;
import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.FungusDrugRecordVO;

/**
 * 菌×薬剤のGlass形式出力用Format<br/>
 * <br/>
 * ファイル出力用にFormatをサブクラス化
 * 対象データはFungusDrugRecordVO
 */
public class GlassFungusDrugFormat extends TableFormat {

    /** modeの日本国内用 */
    public static final int MODE_JAPAN = 0;

    /** modeの世界用 */
    public static final int MODE_WORLD = 1;

    /** デフォルト値国名 */
    private static final String DEFAULT_VALUE_COUNTRY = "JPN";

    /** デフォルト値UNKNOWN_NO_AST */
    private static final String DEFAULT_VALUE_UNKNOWN_NO_AST = "0";

    /** デフォルト値バッチID */
    private static final String DEFAULT_VALUE_BATCHID = "DS1";

    /** カラム区切り文字（日本国内用） */
    private static final String SEPARATOR_JAPAN = ",";

    /** カラム区切り文字（世界用） */
    private static final String SEPARATOR_WORLD = "\t";

    /** 集計年 */
    private String year = "";

    /** 出力モード。日本国内（MODE_JAPAN）か、世界（MODE_WORLD）か */
    private int mode = MODE_JAPAN;

    /** セパレータ文字 */
    private String separator = SEPARATOR_JAPAN;

    /** 国コード */
    private String countryCode = DEFAULT_VALUE_COUNTRY;

    /**
     * コンストラクタ
     *
     * @param year 集計年
     * @param mode 出力モード
     * @param countryCode 国コード
     */
    public GlassFungusDrugFormat(String year, int mode, String countryCode) {
        // The year is stored as given and written verbatim into every row.
        this.year = year;
        this.mode = mode;

        // Only MODE_WORLD changes anything, so any other mode value keeps the comma separator and
        // default country and formats like the Japan mode.
        if (MODE_JAPAN == this.mode) {
            this.separator = SEPARATOR_JAPAN;
        }

        if (MODE_WORLD == this.mode) {
            this.separator = SEPARATOR_WORLD;

            // A null country code keeps the JPN default. In Japan mode the argument is ignored and
            // countryCode is never written.
            if (countryCode != null) {
                this.countryCode = countryCode;
            }
        }
    }

    /**
     * Row count is GLASS_GENDER_SCALE.length × origin length × GLASS_AGE_SCALE.length. The
     * non-susceptible column adds the NS and IR categories, and the last count column adds SIR and
     * SI, each looked up through WHOUtil.toSirIndex.
     */
    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

        // Recordのリスト
        List<String> records = new ArrayList<>();

        // Any other object leaves the row list empty, and an empty buffer with no line separator
        // is returned.
        if (obj instanceof FungusDrugRecordVO) {
            FungusDrugRecordVO result = (FungusDrugRecordVO) obj;

            // 性別ごとのループ
            for (int cntGender = 0; cntGender < WHOConst.GLASS_GENDER_SCALE.length; cntGender++) {
                // 感染源ごとのループ
                for (int cntOrigin = 0; cntOrigin < WHOUtil.getOriginScaleLength(); cntOrigin++) {
                    // 年齢層ごとのループ
                    for (int cntAge = 0; cntAge < WHOConst.GLASS_AGE_SCALE.length; cntAge++) {

                        // record内のfield
                        List<String> record = new ArrayList<>();

                        // 世界用のみの項目
                        if (MODE_WORLD == this.mode) {
                            // 国コード
                            record.add(this.countryCode);
                        }

                        // 基本キー項目
                        // 集計年
                        record.add(this.year);
                        // 検体コード
                        record.add(MstWHO.getGlassSampleType(result.getSampleType()));
                        // 菌コード
                        record.add(MstWHO.getGlassFungus(result.getFungus()));
                        // 性別
                        record.add(WHOUtil.toGlassGender(cntGender));
                        // 感染源
                        record.add(WHOUtil.toGlassOrigin(cntOrigin));
                        // 年齢層
                        record.add(WHOUtil.toGlassAge(cntAge));
                        // 薬剤
                        record.add(MstWHO.getGlassDrug(MstDrug.getDrugName(result.getDrug())));

                        // 集計項目
                        // R
                        int valueR = result.get(cntAge, cntGender, cntOrigin, WHOUtil.toSirIndex("R"));
                        // I
                        int valueI = result.get(cntAge, cntGender, cntOrigin, WHOUtil.toSirIndex("I"));
                        // NSIR
                        int valueNSIR = result.get(cntAge, cntGender, cntOrigin, WHOUtil.toSirIndex("NS"))
                                + result.get(cntAge, cntGender, cntOrigin, WHOUtil.toSirIndex("IR"));
                        // S
                        int valueS = result.get(cntAge, cntGender, cntOrigin, WHOUtil.toSirIndex("S"));
                        // SIR
                        int valueSIR = result.get(cntAge, cntGender, cntOrigin, WHOUtil.toSirIndex("SIR"))
                                + result.get(cntAge, cntGender, cntOrigin, WHOUtil.toSirIndex("SI"));


                        // This order (R, I, non-susceptible, S) lines up positionally with the
                        // RESISTANT to SUSCEPTIBLE header columns.
                        record.add(String.valueOf(valueR));
                        record.add(String.valueOf(valueI));
                        record.add(String.valueOf(valueNSIR));
                        record.add(String.valueOf(valueS));

                        // 世界用のみの項目
                        if (MODE_WORLD == this.mode) {
                            // 日本の場合は不要
                            record.add(DEFAULT_VALUE_UNKNOWN_NO_AST);
                        }

                        // In Japan mode this sum sits under the UNKNOWN_NO_AST header. In world
                        // mode the 0 placeholder takes that column, and this sum falls under
                        // UNKNOWN_NO_BREAKPOINTS.
                        record.add(String.valueOf(valueSIR));

                        // 世界用のみの項目
                        if (MODE_WORLD == this.mode) {
                            // バッチID
                            record.add(DEFAULT_VALUE_BATCHID);
                        }

                        // ビルド
                        records.add(String.join(separator, record));
                    }
                }
            }
        }

        // Rows are joined by the system line separator. One more is appended only when at least
        // one row exists, so output from successive records can be written back to back, while
        // non-matching input stays empty.
        StringBuffer sb = new StringBuffer(String.join(System.lineSeparator(), records));
        if (!records.isEmpty()) {
            sb.append(System.lineSeparator());
        }
        return sb;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Parsing is not supported and returns null.
        return null;
    }

    @Override
    public String getHeader() {
        // The header is rebuilt on each call with the instance's separator and ends with the
        // system line separator, as the rows do.
        List<String> headerList = new ArrayList<>();

        // 世界用のみの項目
        if (MODE_WORLD == this.mode) {
            // 国コード
            headerList.add("COUNTRY");
        }

        // 基本キー項目
        headerList.add("YEAR");
        headerList.add("SPECIMEN");
        headerList.add("PATHOGEN");
        headerList.add("GENDER");
        headerList.add("ORIGIN");
        headerList.add("AGEGROUP");
        headerList.add("ANTIBIOTIC");

        // 集計項目
        headerList.add("RESISTANT");
        headerList.add("INTERMEDIATE");
        headerList.add("NONSUSCEPTIBLE");
        headerList.add("SUSCEPTIBLE");
        // UNKNOWN_NO_AST is present in both modes, matching the twelfth column of a Japan row and
        // the placeholder column of a world row.
        headerList.add("UNKNOWN_NO_AST");

        // 世界用のみの項目
        if (MODE_WORLD == this.mode) {
            // These two columns exist only in world mode, giving fifteen columns against twelve
            // for Japan.
            headerList.add("UNKNOWN_NO_BREAKPOINTS");
            headerList.add("BATCHID");
        }

        // 改行コードをつける
        return new StringBuilder(String.join(separator, headerList)).append(System.lineSeparator()).toString();
    }

}
