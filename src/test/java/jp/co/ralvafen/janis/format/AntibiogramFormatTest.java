/*
 * Unit tests for AntibiogramFormat covering its constructor, format, parseObject and the static
 * getHeader. The constructor test reads the stored arguments back by field name through Accessor.
 * The format tests feed a SIRVO holding one counted result and check each comma-separated output
 * column by index against the layout that getHeaderTest fixes: 32 descriptive columns, then MIC
 * bins from column 32 to 80. The error tests expect an empty string for an input that is not a
 * SIRVO and for a formatter built with a null timestamp and year.
 */
package jp.co.ralvafen.janis.format;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.ralvafen.janis.object.SIRVO;
import jp.co.ralvafen.test.Accessor;

import org.junit.Assert;
import org.junit.Test;

public class AntibiogramFormatTest {

    @Test
    public void constractorTest() throws Exception {
        // 期待値
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        // The pattern uses hh, the 1 to 12 hour field, so 05 parses as a morning hour and formats
        // back to the same text that formatTest1 expects in column 0.
        Date date = sdf.parse("2018/10/15 05:06:07");

        // 実行
        AntibiogramFormat clazz = new AntibiogramFormat(date, "2018", "呼吸器系検体", 300, "S. Aureus", "1201",
                "0", "less", "13", 600, false);

        // 確認
        Accessor<AntibiogramFormat> accessor = new Accessor<>();
        // The field names passed to Accessor must match AntibiogramFormat's private fields
        // exactly, so renaming a field breaks this test at run time, not at compile time.
        Assert.assertEquals(date, (Date) accessor.get(clazz, "timestamp"));
        Assert.assertEquals("2018", (String) accessor.get(clazz, "year"));
        // rowNo keeps the int 300 as an Integer, while the int 600 passed for figNo is read back
        // as the String "600" below, so the two numeric arguments are stored with different types.
        Assert.assertEquals(Integer.valueOf(300), (Integer) accessor.get(clazz, "rowNo"));
        Assert.assertEquals("S. Aureus", (String) accessor.get(clazz, "bacteriaName"));
        Assert.assertEquals("1201", (String) accessor.get(clazz, "drugCd"));
        Assert.assertEquals("0", (String) accessor.get(clazz, "period"));
        Assert.assertEquals("less", (String) accessor.get(clazz, "bedKey"));
        Assert.assertEquals("13", (String) accessor.get(clazz, "pref"));
        Assert.assertEquals("600", (String) accessor.get(clazz, "figNo"));
        Assert.assertEquals(Boolean.valueOf(false), (Boolean) accessor.get(clazz, "isTypeS"));
        Assert.assertEquals("呼吸器系検体", (String) accessor.get(clazz, "sampleType"));
    }


    @Test
    public void formatTest1() throws Exception {

        // 期待値
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Date date = sdf.parse("2018/10/15 05:06:07");

        AntibiogramFormat clazz = new AntibiogramFormat(date, "2018", "呼吸器系検体", 300, "MRSA", "1201",
                "0", "less", "13", 600, false);

        SIRVO sir = new SIRVO();
        // The assertions below expect this single call to add one to the S count in column 11 and
        // one to the MIC bin at column 62.
        sir.countup("S", "16.0", "3");

        // 実行
        String[] result = clazz.format(sir).toString().split(",");

        // 確認
        Assert.assertEquals("2018/10/15 05:06:07", result[0]);
        // Columns 1 to 7 follow the header order: year, period, characteristic class, prefecture,
        // figure number, row number and the item name, with the short name MRSA expanded to its
        // full name in column 7.
        Assert.assertEquals("2018", result[1]);
        Assert.assertEquals("0", result[2]);
        Assert.assertEquals("3", result[3]);
        Assert.assertEquals("13", result[4]);
        Assert.assertEquals("600", result[5]);
        Assert.assertEquals("300", result[6]);
        Assert.assertEquals("Staphylococcus aureus (MRSA)", result[7]);
        // Column 8 is the first output item name, here the drug name the formatter gives for code
        // 1201, and column 9 its value.
        Assert.assertEquals("PCG", result[8]);
        Assert.assertEquals("0", result[9]);
        Assert.assertEquals("感性(S)_件数", result[10]);
        Assert.assertEquals("1", result[11]);
        Assert.assertEquals("SorI_件数", result[12]);
        Assert.assertEquals("0", result[13]);
        Assert.assertEquals("中間(I)_件数", result[14]);
        Assert.assertEquals("0", result[15]);
        Assert.assertEquals("IorR_件数", result[16]);
        Assert.assertEquals("0", result[17]);
        Assert.assertEquals("耐性(R)_件数", result[18]);
        Assert.assertEquals("0", result[19]);
        Assert.assertEquals("判定不能_件数", result[20]);
        Assert.assertEquals("0", result[21]);
        // Column 22 repeats the bacteria name wrapped in HTML italic tags around the species part
        // only, leaving the (MRSA) suffix outside the tags.
        Assert.assertEquals("<i>Staphylococcus aureus</i> (MRSA)", result[22]);
        Assert.assertEquals("0", result[23]);
        // The sample type appears as a label and value pair in columns 24 and 25 because it is not
        // empty here.
        Assert.assertEquals("検体材料名", result[24]);
        Assert.assertEquals("呼吸器系検体", result[25]);
        // String.split drops only trailing empty strings, so these blank columns survive as array
        // entries because the MIC columns after them are not empty.
        Assert.assertEquals("", result[26]);
        Assert.assertEquals("", result[27]);
        Assert.assertEquals("", result[28]);
        Assert.assertEquals("", result[29]);
        Assert.assertEquals("", result[30]);
        Assert.assertEquals("", result[31]);

        // The MIC bins start at column 32 with three columns per value, from 0.015625 doubling up
        // to 512.0; 16.0 is the eleventh value, so its first column is 32 + 10 * 3 = 62, the MIC
        // <=16.0 column, and it is the only one expected to hold 1.
        for (int i = 32; i < 81; i++) {
            if (i == 62) {
                Assert.assertEquals("1", result[i]);
            } else {
                Assert.assertEquals("0", result[i]);
            }
        }
    }


    @Test
    public void formatTest2() throws Exception {

        // 期待値
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Date date = sdf.parse("2018/10/15 05:06:07");

        // An empty sample type combined with isTypeS true drives the differences from formatTest1
        // checked in columns 12 to 21 and 24 to 25.
        AntibiogramFormat clazz = new AntibiogramFormat(date, "2018", "", 300, "MRSA", "1201",
                "0", "less", "13", 600, true);

        SIRVO sir = new SIRVO();
        sir.countup("S", "16.0", "3");

        // 実行
        String[] result = clazz.format(sir).toString().split(",");

        // 確認
        Assert.assertEquals("2018/10/15 05:06:07", result[0]);
        Assert.assertEquals("2018", result[1]);
        Assert.assertEquals("0", result[2]);
        Assert.assertEquals("3", result[3]);
        Assert.assertEquals("13", result[4]);
        Assert.assertEquals("600", result[5]);
        Assert.assertEquals("300", result[6]);
        Assert.assertEquals("Staphylococcus aureus (MRSA)", result[7]);
        Assert.assertEquals("PCG", result[8]);
        Assert.assertEquals("0", result[9]);
        Assert.assertEquals("感性(S)_件数", result[10]);
        Assert.assertEquals("1", result[11]);
        // With isTypeS true only three pairs are written, S, NS and undeterminable, in columns 10
        // to 15, and columns 16 to 21 are left blank.
        Assert.assertEquals("非感性(NS)_件数", result[12]);
        Assert.assertEquals("0", result[13]);
        Assert.assertEquals("判定不能_件数", result[14]);
        Assert.assertEquals("0", result[15]);
        Assert.assertEquals("", result[16]);
        Assert.assertEquals("", result[17]);
        Assert.assertEquals("", result[18]);
        Assert.assertEquals("", result[19]);
        Assert.assertEquals("", result[20]);
        Assert.assertEquals("", result[21]);
        Assert.assertEquals("<i>Staphylococcus aureus</i> (MRSA)", result[22]);
        Assert.assertEquals("0", result[23]);
        // The empty sample type leaves both the label and the value columns 24 and 25 blank,
        // instead of writing the label with no value.
        Assert.assertEquals("", result[24]);
        Assert.assertEquals("", result[25]);
        Assert.assertEquals("", result[26]);
        Assert.assertEquals("", result[27]);
        Assert.assertEquals("", result[28]);
        Assert.assertEquals("", result[29]);
        Assert.assertEquals("", result[30]);
        Assert.assertEquals("", result[31]);

        // The MIC block does not depend on isTypeS, so the same single count still lands in column
        // 62.
        for (int i = 32; i < 81; i++) {
            if (i == 62) {
                Assert.assertEquals("1", result[i]);
            } else {
                Assert.assertEquals("0", result[i]);
            }
        }
    }


    @Test
    public void formatTestE1() throws Exception {
        // 期待値
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Date date = sdf.parse("2018/10/15 05:06:07");

        // 実行
        AntibiogramFormat clazz = new AntibiogramFormat(date, "2018", "", 300, "MRSA", "1201",
                "0", "less", "13", 600, true);

        // Passing a String instead of a SIRVO is expected to produce an empty output, not an
        // exception.
        String result = clazz.format("hoge").toString();

        // 確認
        Assert.assertEquals("", result);
    }

    /**
     * Builds the formatter with a null timestamp and a null year and expects format to return an
     * empty string instead of throwing.
     */
    @Test
    public void formatTestE2() throws Exception {

        // 期待値
        AntibiogramFormat clazz = new AntibiogramFormat(null, null, "", 300, "MRSA", "1201",
                "0", "less", "13", 600, false);

        SIRVO sir = new SIRVO();
        sir.countup("S", "16.0", "3");

        // 実行
        String result = clazz.format(sir).toString();

        // 確認
        Assert.assertEquals("", result);
    }

    /**
     * parseObject is expected to return null even when both the source and the ParsePosition are
     * null.
     */
    @Test
    public void parseObjectTest() {

        // 期待値
        AntibiogramFormat clazz = new AntibiogramFormat(null, null, "", 300, "MRSA", "1201",
                "0", "less", "13", 600, false);

        // 実行・確認
        Assert.assertNull(clazz.parseObject(null, null));
    }


    /**
     * Fixes the header layout that the format tests index into: 32 descriptive columns, then 16
     * MIC values times 3 comparison columns in columns 32 to 79, and a final catch-all column 80,
     * 81 columns in all.
     */
    @Test
    public void getHeaderTest() throws Exception {
        // 実行
        String[] headerColumns = AntibiogramFormat.getHeader().split(",");

        // 確認
        Assert.assertEquals("集計日時", headerColumns[0]);
        // Columns 8 to 31 are twelve pairs of an output item name and its value, numbered 1 to 12.
        Assert.assertEquals("対象年", headerColumns[1]);
        Assert.assertEquals("対象期間", headerColumns[2]);
        Assert.assertEquals("特性区分", headerColumns[3]);
        Assert.assertEquals("都道府県", headerColumns[4]);
        Assert.assertEquals("表番号", headerColumns[5]);
        Assert.assertEquals("出力番号", headerColumns[6]);
        Assert.assertEquals("項目名", headerColumns[7]);
        Assert.assertEquals("出力項目名1", headerColumns[8]);
        Assert.assertEquals("出力項目1", headerColumns[9]);
        Assert.assertEquals("出力項目名2", headerColumns[10]);
        Assert.assertEquals("出力項目2", headerColumns[11]);
        Assert.assertEquals("出力項目名3", headerColumns[12]);
        Assert.assertEquals("出力項目3", headerColumns[13]);
        Assert.assertEquals("出力項目名4", headerColumns[14]);
        Assert.assertEquals("出力項目4", headerColumns[15]);
        Assert.assertEquals("出力項目名5", headerColumns[16]);
        Assert.assertEquals("出力項目5", headerColumns[17]);
        Assert.assertEquals("出力項目名6", headerColumns[18]);
        Assert.assertEquals("出力項目6", headerColumns[19]);
        Assert.assertEquals("出力項目名7", headerColumns[20]);
        Assert.assertEquals("出力項目7", headerColumns[21]);
        Assert.assertEquals("出力項目名8", headerColumns[22]);
        Assert.assertEquals("出力項目8", headerColumns[23]);
        Assert.assertEquals("出力項目名9", headerColumns[24]);
        Assert.assertEquals("出力項目9", headerColumns[25]);
        Assert.assertEquals("出力項目名10", headerColumns[26]);
        Assert.assertEquals("出力項目10", headerColumns[27]);
        Assert.assertEquals("出力項目名11", headerColumns[28]);
        Assert.assertEquals("出力項目11", headerColumns[29]);
        Assert.assertEquals("出力項目名12", headerColumns[30]);
        Assert.assertEquals("出力項目12", headerColumns[31]);

        // Each MIC value has three columns in the order at most, equal and at least, starting from
        // 0.015625.
        Assert.assertEquals("MIC <=0.015625", headerColumns[32]);
        Assert.assertEquals("MIC 0.015625", headerColumns[33]);
        Assert.assertEquals("MIC >=0.015625", headerColumns[34]);

        Assert.assertEquals("MIC <=0.03125", headerColumns[35]);
        Assert.assertEquals("MIC 0.03125", headerColumns[36]);
        Assert.assertEquals("MIC >=0.03125", headerColumns[37]);

        Assert.assertEquals("MIC <=0.0625", headerColumns[38]);
        Assert.assertEquals("MIC 0.0625", headerColumns[39]);
        Assert.assertEquals("MIC >=0.0625", headerColumns[40]);

        Assert.assertEquals("MIC <=0.125", headerColumns[41]);
        Assert.assertEquals("MIC 0.125", headerColumns[42]);
        Assert.assertEquals("MIC >=0.125", headerColumns[43]);

        Assert.assertEquals("MIC <=0.25", headerColumns[44]);
        Assert.assertEquals("MIC 0.25", headerColumns[45]);
        Assert.assertEquals("MIC >=0.25", headerColumns[46]);

        Assert.assertEquals("MIC <=0.5", headerColumns[47]);
        Assert.assertEquals("MIC 0.5", headerColumns[48]);
        Assert.assertEquals("MIC >=0.5", headerColumns[49]);

        Assert.assertEquals("MIC <=1.0", headerColumns[50]);
        Assert.assertEquals("MIC 1.0", headerColumns[51]);
        Assert.assertEquals("MIC >=1.0", headerColumns[52]);

        Assert.assertEquals("MIC <=2.0", headerColumns[53]);
        Assert.assertEquals("MIC 2.0", headerColumns[54]);
        Assert.assertEquals("MIC >=2.0", headerColumns[55]);

        Assert.assertEquals("MIC <=4.0", headerColumns[56]);
        Assert.assertEquals("MIC 4.0", headerColumns[57]);
        Assert.assertEquals("MIC >=4.0", headerColumns[58]);

        Assert.assertEquals("MIC <=8.0", headerColumns[59]);
        Assert.assertEquals("MIC 8.0", headerColumns[60]);
        Assert.assertEquals("MIC >=8.0", headerColumns[61]);

        Assert.assertEquals("MIC <=16.0", headerColumns[62]);
        Assert.assertEquals("MIC 16.0", headerColumns[63]);
        Assert.assertEquals("MIC >=16.0", headerColumns[64]);

        Assert.assertEquals("MIC <=32.0", headerColumns[65]);
        Assert.assertEquals("MIC 32.0", headerColumns[66]);
        Assert.assertEquals("MIC >=32.0", headerColumns[67]);

        Assert.assertEquals("MIC <=64.0", headerColumns[68]);
        Assert.assertEquals("MIC 64.0", headerColumns[69]);
        Assert.assertEquals("MIC >=64.0", headerColumns[70]);

        Assert.assertEquals("MIC <=128.0", headerColumns[71]);
        Assert.assertEquals("MIC 128.0", headerColumns[72]);
        Assert.assertEquals("MIC >=128.0", headerColumns[73]);

        Assert.assertEquals("MIC <=256.0", headerColumns[74]);
        Assert.assertEquals("MIC 256.0", headerColumns[75]);
        Assert.assertEquals("MIC >=256.0", headerColumns[76]);

        Assert.assertEquals("MIC <=512.0", headerColumns[77]);
        Assert.assertEquals("MIC 512.0", headerColumns[78]);
        Assert.assertEquals("MIC >=512.0", headerColumns[79]);

        // The catch-all MIC column follows the last bin, so any new MIC value shifts this index
        // and the loop bound of 81 used in the format tests.
        Assert.assertEquals("MIC その他", headerColumns[80]);
    }

}
