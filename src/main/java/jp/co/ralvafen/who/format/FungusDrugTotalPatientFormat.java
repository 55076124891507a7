/*
 * Writes fungus, sample type, drug name and one total per SIR category as a comma-joined line, for
 * the single origin index fixed at construction. Each total sums that category over every age and
 * gender of a FungusDrugRecordVO. A non-matching object gives an empty buffer. getHeader gives the
 * comma-joined column names for the CSV table.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.common.TableFormat;
import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.object.FungusDrugRecordVO;

/**
 * 年齢・性別ごとの菌薬剤別感性数合計値<br/>
 * <br/>
 * CSVファイル出力用にFormatをサブクラス化
 *
 */
public class FungusDrugTotalPatientFormat extends TableFormat {

    /** 検体ごとの出力ヘッダ */
    private static final String HEADER[] = { "菌名", "検体名", "薬剤名", "S", "I", "R", "NS", "SorI", "IorR", "判定不能" };
    /** 項目セパレータ */
    private static final String SEPARATOR = ",";

    /** 感染源の番号 */
    private int originIndex = 0;

    /**
     * コンストラクタ
     */
    public FungusDrugTotalPatientFormat(int originIndex) {
        // The index is used as-is as the origin coordinate in every lookup, so one instance
        // reports only that origin; it must lie within the record's origin range.
        this.originIndex = originIndex;
    }

    /* (非 Javadoc)
     * @see java.text.Format#format(java.lang.Object, java.lang.StringBuffer, java.text.FieldPosition)
     */
    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

        List<String> record = new ArrayList<>();

        // For each SIR category the total starts again at zero. For example, if the four
        // age/gender cells of one category hold 1, 0, 2 and 3 (two ages, two genders), that column
        // is written as 6.
        if (obj instanceof FungusDrugRecordVO) {
            FungusDrugRecordVO result = (FungusDrugRecordVO) obj;

            // 菌名、検体名、薬剤名を追加
            record.add(result.getFungus());
            record.add(result.getSampleType());
            // The drug column shows the name looked up in MstDrug, not the raw code.
            record.add(MstDrug.getDrugName(result.getDrug()));

            // SIRの種類ごとループ
            for (int cntSir = 0; cntSir < WHOConst.SIR_SCALE_LENGTH; cntSir++) {
                // 総数
                int total = 0;
                // 年齢
                for (int cntAge = 0; cntAge < WHOConst.AGE_SCALE_LENGTH; cntAge++) {
                    // 性別
                    for (int cntGender = 0; cntGender < WHOConst.GENDER_SCALE_LENGTH; cntGender++) {
                        // 各要素を加算
                        total += result.get(cntAge, cntGender, originIndex, cntSir);
                    }
                }
                // 集計データを追加
                record.add(String.valueOf(total));
            }
        }

        // ビルド
        return new StringBuffer(String.join(",", record));
    }

    /* (非 Javadoc)
     * @see java.text.Format#parseObject(java.lang.String, java.text.ParsePosition)
     */
    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Parsing is not supported and returns null.
        return null;
    }

    /**
     * ヘッダ文字列を取得
     *
     * @return header ヘッダ文字列
     */
    @Override
    public String getHeader() {
        // The header has no trailing line break, unlike the rows of the GLASS formats.
        return String.join(",", HEADER);
    }
}
