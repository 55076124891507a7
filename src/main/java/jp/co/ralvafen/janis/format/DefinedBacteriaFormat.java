/*
 * Renders a DefinedBacteriaSummaryVO as comma-separated rows: a header, the total patient count,
 * one count row per sample type, a blank row, then for each DefinedBacteriaVO a title row, its
 * patient row and one row per bacteria name. format collects every row as a string in a list and
 * joins them with the platform line separator into a new StringBuffer at the end. Any other input
 * object yields an empty buffer. Each data row puts its value in the third column, leaving the
 * second blank or holding a bacteria name.
 */
package jp.co.ralvafen.janis.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.co.ralvafen.janis.object.DefinedBacteriaSummaryVO;
import jp.co.ralvafen.janis.object.DefinedBacteriaVO;

/**
 * <p>
 * 特定菌統計書式.
 * </p>
 * 
 */
public class DefinedBacteriaFormat extends Format {
    /** カンマ. */
    private static final String SEPARATOR = ",";
    /** 値. */
    private static final String FIRST = "値";
    /** 検体提出患者数. */
    private static final String SAMPLE_TYPE = "検体提出患者数";
    /** 全角スペース付き検体提出患者数. */
    private static final String SAMPLE_TYPE_SPACE = "　検体提出患者数";
    /** 分離患者数. */
    private static final String SEPARAT_PATIENT = "分離患者数";
    /** 菌種毎の分離患者数. */
    private static final String BACTERIA_SEPARAT_PATIENT = "菌種毎の分離患者数";
    /** 分離株について. */
    private static final String ISOLATES = "分離株について";
    /** 空文字. */
    private static final String BLANK = "";

    /**
     * Builds the whole text from outputRecords in one join at the end, so the returned buffer
     * holds only the rows produced for obj.
     */
    @Override
    public StringBuffer format(final Object obj, final StringBuffer toAppendTo,
            final FieldPosition pos) {

        List<String> outputRecords = new ArrayList<>();

        // Any other type, null included, skips this block and leaves outputRecords empty, so the
        // result is an empty buffer.
        if (obj instanceof DefinedBacteriaSummaryVO) {
            // 特定菌件数集計結果格納VO.

            DefinedBacteriaSummaryVO record = (DefinedBacteriaSummaryVO) obj;

            // 見出し行を追加.
            outputRecords.add(",,値");

            // 検体提出患者数を追加.
            outputRecords.add(SAMPLE_TYPE + "," + SEPARATOR + record.getPatient());

            // 属性の検体提出患者数追加.
            Set<String> sampleTypes = record.getSampleTypes();
            for (String sampleType : sampleTypes) {
                // 検体名と患者数の対応Map.
                Integer sampleTypeCount =
                        record.getSampleTypeNameCountMap().get(sampleType);

                // A sample type with no entry in the name-to-count map gets no row at all, rather
                // than a row with a zero count.
                if (sampleTypeCount == null) {
                    continue;
                }

                List<String> line = new ArrayList<>();
                line.add(sampleType + SAMPLE_TYPE_SPACE);
                line.add(BLANK);
                line.add(Integer.toString(record.getSampleTypeNameCountMap().get(sampleType)));
                outputRecords.add(String.join(SEPARATOR, line));
            }

            // 空白の行追加.
            outputRecords.add(BLANK);

            // 分離特定菌をレコードごとにリストにいれる.
            List<DefinedBacteriaVO> definedBacteriaVOList = record.getDefinedBacteriaVOList();
            for (DefinedBacteriaVO definedBacteriaSummary : definedBacteriaVOList) {
                // 検体名.
                outputRecords.add(definedBacteriaSummary.getSampleType() + ISOLATES);

                // 菌種区分ごとの分離患者数行.
                List<String> line = new ArrayList<>();
                // For a VO with type name X and patient count 4 this row becomes X分離患者数,,4,
                // matching the three-column layout of the rows above.
                line.add(definedBacteriaSummary.getBacteriaTypeName() + SEPARAT_PATIENT);
                line.add(BLANK);
                // 検出件数をリストに入れる.
                line.add(Integer.toString(definedBacteriaSummary.getPatient()));
                outputRecords.add(String.join(SEPARATOR, line));

                List<String> bacteriaPatientList = new ArrayList<>();
                bacteriaPatientList.add(BACTERIA_SEPARAT_PATIENT);
                // 菌名毎の件数をループさせるためのfor.
                for (String bacteriaName : definedBacteriaSummary.getBacteriaNameCounter().keySet()) {

                    // 菌名.
                    bacteriaPatientList.add(bacteriaName);
                    // 検出件数.
                    bacteriaPatientList.add(
                            Integer.toString(definedBacteriaSummary.getBacteriaNameCounter().get(bacteriaName)));

                    outputRecords.add(String.join(SEPARATOR, bacteriaPatientList));

                    // Only the first bacteria row carries the 菌種毎の分離患者数 label; the list is then
                    // reset with an empty first column, so a counter holding A=3 and B=1 gives
                    // 菌種毎の分離患者数,A,3 then ,B,1, in whatever key order the counter yields.
                    bacteriaPatientList = new ArrayList<>();
                    bacteriaPatientList.add("");
                }
            }
        }

        // 最終行に空行を入れる.
        if (!outputRecords.isEmpty()) {
            // The trailing empty element makes the joined text end with a line separator; it is
            // added only when rows exist, so input that is not a DefinedBacteriaSummaryVO still
            // returns an empty string.
            outputRecords.add("");
        }

        // The SEPARATOR constant is a comma, so it separates columns; rows are joined with
        // the platform line separator instead.
        return new StringBuffer(
                String.join(System.lineSeparator(), outputRecords));
    }

    @Override
    public Object parseObject(final String source, final ParsePosition pos) {
        return null;
    }
}
