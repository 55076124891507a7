/*
 * Turns a FungusDrugRecordVO into one comma-joined line. The line holds the fungus, the sample
 * type and the drug name, then every count of the age × gender × origin × SIR grid, with SIR
 * varying fastest. Any other object yields an empty buffer, and a new buffer is returned instead
 * of appending to toAppendTo.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.FungusDrugRecordVO;

/**
 * 菌×薬剤のFormat<br/>
 * <br/>
 * 標準出力用にFormatをサブクラス化
 * 対象データはFungusDrugRecordVO
 */
public class FungusDrugFormat extends Format {

    /**
     * The grid's origin length is read from WHOUtil on each call, so the number of count columns
     * follows whatever infection-origin setting is current when format runs.
     */
    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

        List<String> record = new ArrayList<>();

        if (obj instanceof FungusDrugRecordVO) {
            FungusDrugRecordVO result = (FungusDrugRecordVO) obj;

            // 菌名、検体名、薬剤名を追加
            record.add(result.getFungus());
            record.add(result.getSampleType());
            // The stored drug code is turned into a display name through MstDrug before output.
            record.add(MstDrug.getDrugName(result.getDrug()));

            // 年齢ごとのループ
            for (int cntAge = 0; cntAge < WHOConst.AGE_SCALE_LENGTH; cntAge++) {
                // 性別ごとのループ
                for (int cntGender = 0; cntGender < WHOConst.GENDER_SCALE_LENGTH; cntGender++) {
                    // 感染源ごとのループ
                    for (int cntOrigin = 0; cntOrigin < WHOUtil.getOriginScaleLength(); cntOrigin++) {
                        // SIRごとのループ
                        for (int cntSir = 0; cntSir < WHOConst.SIR_SCALE_LENGTH; cntSir++) {
                            // 集計データを追加
                            record.add(String.valueOf(result.get(cntAge, cntGender, cntOrigin, cntSir)));
                        }
                    }
                }
            }
        }

        // ビルド
        return new StringBuffer(String.join(",", record));
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Parsing is not supported, so callers get null for every input.
        return null;
    }

}
