/*
 * Checks the header text of each mode, the constructor's stored fields read through Accessor, and
 * the world-mode row built from a single counted cell, under the default origin setting and under
 * WHONET.
 */
package jp.co.ralvafen.who.format;

import jp.co.ralvafen.test.Accessor;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.FungusDrugRecordVO;

import org.junit.Assert;
import org.junit.Test;

/**
 * GlassFungusDrugFormatのテストクラス <br/>
 *
 */
public class GlassFungusDrugFormatTest {

    /** アクセッサ */
    Accessor<GlassFungusDrugFormat> accessor = new Accessor<>();

    /**
     * getHeaderメソッドのテスト。
     */
    @Test
    public void testGetHeader() {

        // 日本国内用
        GlassFungusDrugFormat formatModeJpn = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_JAPAN,
                null);
        // The Japan header is comma-separated, has no COUNTRY, UNKNOWN_NO_BREAKPOINTS or BATCHID,
        // and ends with the system line separator.
        Assert.assertEquals(
                new StringBuilder("YEAR,SPECIMEN,PATHOGEN,GENDER,ORIGIN,AGEGROUP,ANTIBIOTIC,")
                .append("RESISTANT,INTERMEDIATE,NONSUSCEPTIBLE,SUSCEPTIBLE,UNKNOWN_NO_AST").append(System.lineSeparator())
                .toString(),
                formatModeJpn.getHeader());

        // 世界用
        GlassFungusDrugFormat formatModeWorld1 = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_WORLD,
                null);
        // The world header is tab-separated with fifteen columns, COUNTRY first and BATCHID last.
        Assert.assertEquals(
                new StringBuilder("COUNTRY\tYEAR\tSPECIMEN\tPATHOGEN\tGENDER\t").append("ORIGIN\tAGEGROUP\tANTIBIOTIC\t")
                .append("RESISTANT\tINTERMEDIATE\tNONSUSCEPTIBLE\tSUSCEPTIBLE\tUNKNOWN_NO_AST\t")
                .append("UNKNOWN_NO_BREAKPOINTS\tBATCHID").append(System.lineSeparator()).toString(),
                formatModeWorld1.getHeader());
    }

    /**
     * GlassFungusDrugFormatクラスのテスト。
     *
     * @throws Exception 何らかの例外
     */
    @Test
    public void testGlassFungusDrugFormat() throws Exception {

        // 日本国内用(国コードはnullで作っても無視される)
        GlassFungusDrugFormat formatJpn = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_JAPAN, null);
        // Accessor reads private fields by name, so renaming year, mode, separator or countryCode
        // breaks these assertions.
        Assert.assertEquals("2019", accessor.get(formatJpn, "year"));
        Assert.assertEquals(Integer.valueOf(0), accessor.get(formatJpn, "mode"));
        Assert.assertEquals(",", accessor.get(formatJpn, "separator"));
        // Japan mode keeps the JPN default even though null was passed, because it ignores the
        // argument.
        Assert.assertEquals("JPN", accessor.get(formatJpn, "countryCode"));
        // 世界用(国コードはnullを指定。デフォルト値が入る)
        GlassFungusDrugFormat formatWorld1 = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_WORLD, null);
        Assert.assertEquals("2019", accessor.get(formatWorld1, "year"));
        Assert.assertEquals(Integer.valueOf(1), accessor.get(formatWorld1, "mode"));
        Assert.assertEquals("\t", accessor.get(formatWorld1, "separator"));
        // In world mode a null country code falls back to JPN.
        Assert.assertEquals("JPN", accessor.get(formatWorld1, "countryCode"));
        // 世界用(国コードを指定。デフォルト値ではない国を指定)
        GlassFungusDrugFormat formatWorld2 = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_WORLD, "USA");
        Assert.assertEquals("2019", accessor.get(formatWorld2, "year"));
        Assert.assertEquals(Integer.valueOf(1), accessor.get(formatWorld2, "mode"));
        Assert.assertEquals("\t", accessor.get(formatWorld2, "separator"));
        // An explicit country code replaces the default.
        Assert.assertEquals("USA", accessor.get(formatWorld2, "countryCode"));
    }

    /**
     * formatメソッドのテスト。
     */
    @Test
    public void testFormat() {
        // 国コードにアメリカを指定
        GlassFungusDrugFormat formatUsa = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_WORLD, "USA");
        // テストデータ作成
        FungusDrugRecordVO fdr = new FungusDrugRecordVO("血液検体", "大腸菌", "1208");
        // One count is added at age 4, gender 0, origin 0, SIR index 2. The expected row shows 1
        // in the first count column, then zeros for I, non-susceptible, S, the placeholder and the
        // SIR plus SI sum, then DS1.
        fdr.countUpByIndex(4, 0, 0, 2);
        // contains is used because the output holds one row for every gender, origin and age cell,
        // and only one of them carries the count.
        String usa = formatUsa.format(fdr).toString();
        // アメリカ
        Assert.assertTrue(usa.contains("USA\t2019\tBLOOD\tESCCOL\tM\tCO\t25<34\tOXA\t1\t0\t0\t0\t0\t0\tDS1"));

        // 国コードnullの場合はデフォルト値（JPN）が入る
        // 日本国
        GlassFungusDrugFormat formatCountryNull = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_WORLD,
                null);
        String nullCountry = formatCountryNull.format(fdr).toString();
        // The same row is expected with the JPN default in the country column.
        Assert.assertTrue(nullCountry.contains("JPN\t2019\tBLOOD\tESCCOL\tM\tCO\t25<34\tOXA\t1\t0\t0\t0\t0\t0\tDS1"));
    }

    /**
     * formatメソッドのテスト(WHONET)。
     */
    @Test
    public void testFormatWHONET() {
        // Under WHONET an origin index 2 exists and is written as UNK in the origin column. The
        // setting stays in effect after this test.
        WHOUtil.setInfectionOrigin("WHONET");
        // 国コードにアメリカを指定
        GlassFungusDrugFormat formatUsa = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_WORLD, "USA");
        // テストデータ作成
        FungusDrugRecordVO fdr = new FungusDrugRecordVO("血液検体", "大腸菌", "1208");
        // Only the origin index differs from testFormat, so the rows differ only in the origin
        // code.
        fdr.countUpByIndex(4, 0, 2, 2);
        String usa = formatUsa.format(fdr).toString();
        // アメリカ
        Assert.assertTrue(usa.contains("USA\t2019\tBLOOD\tESCCOL\tM\tUNK\t25<34\tOXA\t1\t0\t0\t0\t0\t0\tDS1"));

        // 国コードnullの場合はデフォルト値（JPN）が入る
        // 日本国
        GlassFungusDrugFormat formatCountryNull = new GlassFungusDrugFormat("2019", GlassFungusDrugFormat.MODE_WORLD,
                null);
        String nullCountry = formatCountryNull.format(fdr).toString();
        // The default country is used again, with the WHONET origin code.
        Assert.assertTrue(nullCountry.contains("JPN\t2019\tBLOOD\tESCCOL\tM\tUNK\t25<34\tOXA\t1\t0\t0\t0\t0\t0\tDS1"));
    }

}
