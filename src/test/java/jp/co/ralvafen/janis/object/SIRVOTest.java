/*
 * Checks SIRVO's constructor and submit-month setter, the MIC bucket constants, the mapping from
 * an MIC value and a partition to a bucket index, the category counters, merging with add, the
 * rates from getAll, and isEmpty. Most cases pass MIC "9999", which is not in MIC_INDEX_MIC, so
 * the count goes to catch-all bucket 48 and only the category counter is under test. addTest gives
 * each category a distinct count so that each assertion traces back to one loop.
 */
package jp.co.ralvafen.janis.object;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * SIR-S/I/R/IR/NS/SIRをカウントアップするVOクラスのテストクラスです。
 */
public class SIRVOTest {

    @Test
    public void ConstractorTest() {
        // The constructor stores its three arguments as given; submit month is only checked after
        // setSubmitMonth.
        SIRVO clazz = new SIRVO("12345", "1301", "1201");
        Assert.assertEquals("12345", clazz.getHospitalCd());
        Assert.assertEquals("1301", clazz.getBacteriaName());
        Assert.assertEquals("1201", clazz.getDrugCd());

        clazz.setSubmitMonth("08");
        Assert.assertEquals("08", clazz.getSubmitMonth());
    }

    @Test
    public void setConstTest() throws Exception {
        // Sixteen MIC values times three partitions gives 48 indexed buckets plus one catch-all,
        // so MIC_INDEX_OTHER is 49 and valid indexes run from 0 to 48.
        Assert.assertEquals(16, SIRVO.MIC_INDEX_MIC.size());
        Assert.assertEquals("0.015625", SIRVO.MIC_INDEX_MIC.get(0));
        Assert.assertEquals("0.03125", SIRVO.MIC_INDEX_MIC.get(1));
        Assert.assertEquals("0.0625", SIRVO.MIC_INDEX_MIC.get(2));
        Assert.assertEquals("0.125", SIRVO.MIC_INDEX_MIC.get(3));
        Assert.assertEquals("0.25", SIRVO.MIC_INDEX_MIC.get(4));
        Assert.assertEquals("0.5", SIRVO.MIC_INDEX_MIC.get(5));
        Assert.assertEquals("1.0", SIRVO.MIC_INDEX_MIC.get(6));
        Assert.assertEquals("2.0", SIRVO.MIC_INDEX_MIC.get(7));
        Assert.assertEquals("4.0", SIRVO.MIC_INDEX_MIC.get(8));
        Assert.assertEquals("8.0", SIRVO.MIC_INDEX_MIC.get(9));
        Assert.assertEquals("16.0", SIRVO.MIC_INDEX_MIC.get(10));
        Assert.assertEquals("32.0", SIRVO.MIC_INDEX_MIC.get(11));
        Assert.assertEquals("64.0", SIRVO.MIC_INDEX_MIC.get(12));
        Assert.assertEquals("128.0", SIRVO.MIC_INDEX_MIC.get(13));
        Assert.assertEquals("256.0", SIRVO.MIC_INDEX_MIC.get(14));
        Assert.assertEquals("512.0", SIRVO.MIC_INDEX_MIC.get(15));
        Assert.assertEquals(3, SIRVO.MIC_INDEX_PARTITION.size());
        Assert.assertEquals("3", SIRVO.MIC_INDEX_PARTITION.get(0));
        // The middle partition is a single space, not an empty string, so a caller passing ""
        // lands in the catch-all bucket.
        Assert.assertEquals(" ", SIRVO.MIC_INDEX_PARTITION.get(1));
        Assert.assertEquals("4", SIRVO.MIC_INDEX_PARTITION.get(2));
        Assert.assertEquals(16 * 3 + 1, SIRVO.MIC_INDEX_OTHER);
    }

    @Test
    public void getMicIndexTest() throws Exception {
        SIRVO clazz1 = new SIRVO();
        // The bucket index is the MIC position times 3 plus the partition position, so
        // ("0.015625", "3") gives 0*3+0 = 0.
        clazz1.countup("S", "0.015625", "3");
        Assert.assertEquals(1, clazz1.getMicValue(0));

        SIRVO clazz2 = new SIRVO();
        // ("512.0", "4") gives 15*3+2 = 47, the last regular bucket.
        clazz2.countup("S", "512.0", "4");
        Assert.assertEquals(1, clazz2.getMicValue(47));

        SIRVO clazz3 = new SIRVO();
        // ("1.0", " ") gives 6*3+1 = 19.
        clazz3.countup("S", "1.0", " ");
        Assert.assertEquals(1, clazz3.getMicValue(19));

        SIRVO clazz4 = new SIRVO();
        // An MIC not in the list goes to bucket 48 whatever the partition is.
        clazz4.countup("S", "9999", " ");
        Assert.assertEquals(1, clazz4.getMicValue(48));
    }

    @Test
    public void countupTest() throws Exception {
        SIRVO clazz5 = new SIRVO();
        clazz5.countup("S", "9999", " ");
        Assert.assertEquals(1, clazz5.getS());
        SIRVO clazz6 = new SIRVO();
        clazz6.countup("I", "9999", " ");
        Assert.assertEquals(1, clazz6.getI());
        SIRVO clazz7 = new SIRVO();
        clazz7.countup("R", "9999", " ");
        Assert.assertEquals(1, clazz7.getR());
        SIRVO clazz8 = new SIRVO();
        clazz8.countup("SI", "9999", " ");
        Assert.assertEquals(1, clazz8.getSI());
        SIRVO clazz9 = new SIRVO();
        clazz9.countup("IR", "9999", " ");
        Assert.assertEquals(1, clazz9.getIR());
        SIRVO clazz10 = new SIRVO();
        clazz10.countup("NS", "9999", " ");
        Assert.assertEquals(1, clazz10.getNS());
        SIRVO clazz11 = new SIRVO();
        clazz11.countup("SIR", "9999", " ");
        Assert.assertEquals(1, clazz11.getSIR());
        SIRVO clazz12 = new SIRVO();
        // An unknown category matches no switch case, so only the MIC bucket is raised and every
        // category counter stays at 0.
        clazz12.countup("HOGE", "9999", " ");
        Assert.assertEquals(0, clazz12.getSIR());
    }

    @Test
    public void addTest() {
        SIRVO clazz1 = new SIRVO();
        for (int i = 0; i < 1; i++) {
            // The first three loops all count as SIR, 1 + 2 + 3 = 6 in total, spread over buckets
            // 0, 47 and 19.
            clazz1.countup("SIR", "0.015625", "3");
        }

        for (int i = 0; i < 2; i++) {
            clazz1.countup("SIR", "512.0", "4");
        }

        for (int i = 0; i < 3; i++) {
            clazz1.countup("SIR", "1.0", " ");
        }

        for (int i = 0; i < 4; i++) {
            clazz1.countup("S", "9999", " ");
        }

        for (int i = 0; i < 5; i++) {
            clazz1.countup("I", "9999", " ");
        }

        for (int i = 0; i < 6; i++) {
            clazz1.countup("R", "9999", " ");
        }

        for (int i = 0; i < 7; i++) {
            clazz1.countup("SI", "9999", " ");
        }

        for (int i = 0; i < 8; i++) {
            clazz1.countup("IR", "9999", " ");
        }

        for (int i = 0; i < 9; i++) {
            clazz1.countup("NS", "9999", " ");
        }

        SIRVO clazz2 = new SIRVO();
        clazz2.add(clazz1);
        // add returns early on null, so this call must leave the merged counts unchanged.
        clazz2.add(null);
        Assert.assertEquals(1, clazz2.getMicValue(0));
        Assert.assertEquals(2, clazz2.getMicValue(47));
        Assert.assertEquals(3, clazz2.getMicValue(19));
        // The six loops with MIC "9999" add up to 4+5+6+7+8+9 = 39 in the catch-all bucket.
        Assert.assertEquals(4 + 5 + 6 + 7 + 8 + 9, clazz2.getMicValue(48));

        Assert.assertEquals(4, clazz2.getValue("S"));
        Assert.assertEquals(5, clazz2.getValue("I"));
        Assert.assertEquals(6, clazz2.getValue("R"));
        Assert.assertEquals(7, clazz2.getValue("SI"));
        Assert.assertEquals(8, clazz2.getValue("IR"));
        Assert.assertEquals(9, clazz2.getValue("NS"));
        // SIR is 6 from the first three loops; HOGE is not a category, so getValue falls through
        // to 0.
        Assert.assertEquals(6, clazz2.getValue("SIR"));
        Assert.assertEquals(0, clazz2.getValue("HOGE"));

        // getAll lists count then rate in the order S, SI, I, IR, R, NS, SIR, which differs from
        // the loop order above. Each rate divides by the sum of all seven counters, 4+5+6+7+8+9+6
        // = 45, to three places, rounding half up.
        List<String> resultAll = clazz2.getAll();
        Assert.assertEquals("4", resultAll.get(0));
        // 4 / (全件数の合計)=45
        Assert.assertEquals("0.089", resultAll.get(1));
        Assert.assertEquals("7", resultAll.get(2));
        // 7 / 45
        Assert.assertEquals("0.156", resultAll.get(3));
        Assert.assertEquals("5", resultAll.get(4));
        // 5 / 45
        Assert.assertEquals("0.111", resultAll.get(5));
        Assert.assertEquals("8", resultAll.get(6));
        // 8 / 45
        Assert.assertEquals("0.178", resultAll.get(7));
        Assert.assertEquals("6", resultAll.get(8));
        // 6 / 45
        Assert.assertEquals("0.133", resultAll.get(9));
        Assert.assertEquals("9", resultAll.get(10));
        // 9 / 45
        Assert.assertEquals("0.200", resultAll.get(11));
        Assert.assertEquals("6", resultAll.get(12));
        // 6 / 45
        Assert.assertEquals("0.133", resultAll.get(13));

    }

    @Test
    public void getRateTest() {
        SIRVO clazz = new SIRVO();
        // With every counter at zero, getRate returns BigDecimal.ZERO before dividing, so the rate
        // prints as "0" and not "0.000".
        List<String> resultAll = clazz.getAll();
        Assert.assertEquals("0", resultAll.get(0));
        Assert.assertEquals("0", resultAll.get(1));
    }

    @Test
    public void isEmptyTest() {
        SIRVO clazz1 = new SIRVO();
        // isEmpty sums only the seven category counters and ignores the MIC buckets, so s = 1
        // alone makes it false.
        clazz1.countup("S", "9999", " ");
        Assert.assertFalse(clazz1.isEmpty());

        SIRVO clazz2 = new SIRVO();
        Assert.assertTrue(clazz2.isEmpty());
    }

}
