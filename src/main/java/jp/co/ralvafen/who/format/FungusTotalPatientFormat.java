/*
 * Writes a three-field comma line: fungus, sample type and the sum of a FungusRecordVO's counts
 * over every age and gender, for the one origin index given at construction. Any other object
 * yields an empty buffer.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.object.FungusRecordVO;

/**
 * 感染源ごとの菌別の総数
 *
 */
public class FungusTotalPatientFormat extends Format {

    /** 感染源の番号 */
    private int originIndex = 0;

    /**
     * コンストラクタ
     */
    public FungusTotalPatientFormat(int originIndex) {
        // Every lookup uses this origin index unchanged, so it must be within the record's origin
        // range.
        this.originIndex = originIndex;
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

        List<String> record = new ArrayList<>();

        if (obj instanceof FungusRecordVO) {
            FungusRecordVO result = (FungusRecordVO) obj;

            // 菌名、検体名を追加
            record.add(result.getFungus());
            // Example: with two ages and two genders whose cells hold 2, 0, 1 and 4 for the chosen
            // origin, the third field is 7.
            record.add(result.getSampleType());

            // 総数
            int total = 0;

            // 年齢ごとのループ
            for (int cntAge = 0; cntAge < WHOConst.AGE_SCALE_LENGTH; cntAge++) {
                // 性別ごとのループ
                for (int cntGender = 0; cntGender < WHOConst.GENDER_SCALE_LENGTH; cntGender++) {
                    // 総数に加算
                    total += result.get(cntAge, cntGender, originIndex);
                }
            }
            // 総数を追加
            record.add(String.valueOf(total));
        }

        // ビルド
        return new StringBuffer(String.join(",", record));
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Parsing is not supported and returns null.
        return null;
    }

}
