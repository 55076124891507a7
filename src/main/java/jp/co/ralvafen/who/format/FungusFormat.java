/*
 * Turns a FungusRecordVO into one comma-joined line: fungus, sample type, then every count of the
 * age × gender × origin grid, with origin varying fastest. Any other object gives an empty buffer.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.FungusRecordVO;

/**
 * 菌別のPatienFormat<br/>
 * <br/>
 * 標準出力用にFormatをサブクラス化
 *
 */
public class FungusFormat extends Format {

    /**
     * Example: with an origin length of three, the first three counts are age 0, gender 0, origins
     * 0 to 2, and the next three are age 0, gender 1. The origin length comes from WHOUtil at call
     * time.
     */
    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

        List<String> record = new ArrayList<>();

        if (obj instanceof FungusRecordVO) {
            FungusRecordVO result = (FungusRecordVO) obj;

            // 菌名、検体名を追加
            record.add(result.getFungus());
            record.add(result.getSampleType());

            // 年齢ごとのループ
            for (int cntAge = 0; cntAge < WHOConst.AGE_SCALE_LENGTH; cntAge++) {
                // 性別ごとのループ
                for (int cntGender = 0; cntGender < WHOConst.GENDER_SCALE_LENGTH; cntGender++) {
                    // 感染源ごとのループ
                    for (int cntOrigin = 0; cntOrigin < WHOUtil.getOriginScaleLength(); cntOrigin++) {
                        // 集計データを追加
                        record.add(String.valueOf(result.get(cntAge, cntGender, cntOrigin)));
                    }
                }
            }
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
