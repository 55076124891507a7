/*
 * Expands one PatientRecordVO into comma-separated GLASS patient-count rows, one per gender ×
 * age-group cell, skipping gender index 2. The origin comes from the record itself and is not
 * looped over. The six header columns follow the field order of each row.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.common.TableFormat;
import jp.co.ralvafen.who.common.MstWHO;
import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.PatientRecordVO;

/**
 * 患者数のGlass形式出力用Format<br/>
 * <br/>
 * ファイル出力用にFormatをサブクラス化
 * 対象データはPatientRecordVO
 */
public class GlassPatientFormat extends TableFormat {

    // 出力ヘッダ
    private static final String[] HEADER = { "YEAR", "SPECIMEN", "GENDER", "ORIGIN", "AGEGROUP",
            "NUMSAMPLEDPATIENTS" };

    // 項目区切り文字
    private static final String SEPARATOR = ",";

    // 集計年
    private String year = "";

    /**
     * コンストラクタ
     *
     * @param year 集計年
     */
    public GlassPatientFormat(String year) {
        // The year is written verbatim as the first field of every row.
        this.year = year;
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

        // Example: if the GLASS gender scale has three entries and the age scale has N, index 2 is
        // skipped and 2N rows are produced.
        List<String> records = new ArrayList<>();

        if (obj instanceof PatientRecordVO) {
            // Each row's last field is the record's count for that age and gender index. The
            // origin field is the same for all rows of one record.
            PatientRecordVO result = (PatientRecordVO) obj;

            // 性別ごとのループ
            for (int cntGender = 0; cntGender < WHOConst.GLASS_GENDER_SCALE.length; cntGender++) {

                // 性別インデックス2は出力しない
                if (cntGender != 2) {

                    // 年齢層ごとのループ
                    for (int cntAge = 0; cntAge < WHOConst.GLASS_AGE_SCALE.length; cntAge++) {
                        // record内のfield
                        List<String> record = new ArrayList<>();
                        // 集計年
                        record.add(year);
                        // 検体コード
                        record.add(MstWHO.getGlassSampleType(result.getSampleType()));
                        // 性別
                        record.add(WHOUtil.toGlassGender(cntGender));
                        // 感染源
                        record.add(WHOUtil.toGlassOrigin(result.getOrigin()));
                        // 年齢層
                        record.add(WHOUtil.toGlassAge(cntAge));

                        // 患者数
                        record.add(String.valueOf(result.get(cntAge, cntGender)));

                        // ビルド
                        records.add(String.join(SEPARATOR, record));
                    }
                }
            }
        }

        // Rows are joined without a trailing line separator, and any other object gives an empty
        // buffer.
        return new StringBuffer(String.join(System.lineSeparator(), records));
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Parsing is not supported and returns null.
        return null;
    }

    @Override
    public String getHeader() {
        // The header is comma-joined with no trailing line break.
        return String.join(SEPARATOR, Arrays.asList(HEADER));
    }
}
