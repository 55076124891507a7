/*
 * Exercises ResistFungusVO by raising each of its twelve counters a distinct number of times, 1
 * through 12, so a mix-up between any two counters shows up as a wrong value. It then checks each
 * getter and the two-element result of get for every category label, with 100 as the second
 * argument. It also checks the result for an unknown label, and finally that add sums counters
 * from another instance when called twice.
 */
package jp.co.ralvafen.janis.object;

import org.junit.Assert;
import org.junit.Test;

/**
 *
 * 薬剤耐性菌のデータを保持するデータオブジェクトのテストクラス。<br>
 */
public class ResistFungusVOTest {

    /**
     * One test method covers count-up, formatted retrieval and merging, so an early failed
     * assertion stops every later check.
     */
    @Test
    public void countupTest() {
        // The loop bounds run 1 through 12 in the order of the categories below, and every
        // assertion after them depends on these exact bounds.
        ResistFungusVO testClazz1 = new ResistFungusVO();

        // メチシリン耐性黄色ブドウ球菌(MRSA)
        for (int i = 0; i < 1; i++) {
            testClazz1.countupMRSA();
        }

        // バンコマイシン耐性黄色ブドウ球菌(VRSA)
        for (int i = 0; i < 2; i++) {
            testClazz1.countupVRSA();
        }

        // バンコマイシン耐性腸球菌(VRE)
        for (int i = 0; i < 3; i++) {
            testClazz1.countupVRE();
        }

        // ペニシリン耐性肺炎球菌(PRSP)
        for (int i = 0; i < 4; i++) {
            testClazz1.countupPRSP();
        }

        // 多剤耐性緑膿菌(MDRP)
        for (int i = 0; i < 5; i++) {
            testClazz1.countupMDRP();
        }

        // 多剤耐性アシネトバクター属(MDRA)
        for (int i = 0; i < 6; i++) {
            testClazz1.countupMDRA();
        }

        // カルバペネム耐性腸内細菌科細菌(CRE)
        for (int i = 0; i < 7; i++) {
            testClazz1.countupCRE();
        }

        // カルバペネム耐性緑膿菌
        for (int i = 0; i < 8; i++) {
            testClazz1.countupCRPA();
        }

        // 第三世代セファロスポリン耐性肺炎桿菌
        for (int i = 0; i < 9; i++) {
            testClazz1.countupCRKP();
        }

        // 第三世代セファロスポリン耐性大腸菌
        for (int i = 0; i < 10; i++) {
            testClazz1.countupCREC();
        }

        // フルオロキノロン耐性大腸菌
        for (int i = 0; i < 11; i++) {
            testClazz1.countupFREC();
        }

        // Methicillin-susceptible Staphylococcus aureus(MSSA)
        for (int i = 0; i < 12; i++) {
            testClazz1.countupMSSA();
        }

        // Each getter must return exactly its own loop's bound, so two fields swapped inside
        // ResistFungusVO would fail here.
        Assert.assertEquals(1, testClazz1.getMrsa());
        Assert.assertEquals(2, testClazz1.getVrsa());
        Assert.assertEquals(3, testClazz1.getVre());
        Assert.assertEquals(4, testClazz1.getPrsp());
        Assert.assertEquals(5, testClazz1.getMdrp());
        Assert.assertEquals(6, testClazz1.getMdra());
        Assert.assertEquals(7, testClazz1.getCre());
        Assert.assertEquals(8, testClazz1.getCrpa());
        Assert.assertEquals(9, testClazz1.getCrkp());
        Assert.assertEquals(10, testClazz1.getCrec());
        Assert.assertEquals(11, testClazz1.getFrec());
        Assert.assertEquals(12, testClazz1.getMssa());

        // The expected string is the count joined with the count divided by the second argument,
        // shown to four decimals: 1 / 100 gives 0.0100 and 12 / 100 gives 0.1200.
        Assert.assertEquals("1,0.0100", String.join(",", testClazz1.get("メチシリン耐性黄色ブドウ球菌(MRSA)", 100)));
        Assert.assertEquals("2,0.0200", String.join(",", testClazz1.get("バンコマイシン耐性黄色ブドウ球菌(VRSA)", 100)));
        Assert.assertEquals("3,0.0300", String.join(",", testClazz1.get("バンコマイシン耐性腸球菌(VRE)", 100)));
        Assert.assertEquals("4,0.0400", String.join(",", testClazz1.get("ペニシリン耐性肺炎球菌(PRSP)", 100)));
        Assert.assertEquals("5,0.0500", String.join(",", testClazz1.get("多剤耐性緑膿菌(MDRP)", 100)));
        Assert.assertEquals("6,0.0600", String.join(",", testClazz1.get("多剤耐性アシネトバクター属(MDRA)", 100)));
        Assert.assertEquals("7,0.0700", String.join(",", testClazz1.get("カルバペネム耐性腸内細菌科細菌(CRE)", 100)));
        Assert.assertEquals("8,0.0800", String.join(",", testClazz1.get("カルバペネム耐性緑膿菌", 100)));
        Assert.assertEquals("9,0.0900", String.join(",", testClazz1.get("第三世代セファロスポリン耐性肺炎桿菌", 100)));
        Assert.assertEquals("10,0.1000", String.join(",", testClazz1.get("第三世代セファロスポリン耐性大腸菌", 100)));
        Assert.assertEquals("11,0.1100", String.join(",", testClazz1.get("フルオロキノロン耐性大腸菌", 100)));
        Assert.assertEquals("12,0.1200",
                String.join(",", testClazz1.get("Methicillin-susceptible Staphylococcus aureus(MSSA)", 100)));
        // An unrecognized label with a second argument of zero is expected to give a zero count
        // and 0.0000, with no exception from dividing by zero.
        Assert.assertEquals("0,0.0000", String.join(",", testClazz1.get("Nothing", 0)));

        // Adding the same source twice must double every counter, for example MRSA from 1 to 2 and
        // MSSA from 12 to 24, which shows that add sums values instead of replacing them.
        ResistFungusVO testClazz2 = new ResistFungusVO();
        testClazz2.add(testClazz1);
        testClazz2.add(testClazz1);
        Assert.assertEquals(2, testClazz2.getMrsa());
        Assert.assertEquals(4, testClazz2.getVrsa());
        Assert.assertEquals(6, testClazz2.getVre());
        Assert.assertEquals(8, testClazz2.getPrsp());
        Assert.assertEquals(10, testClazz2.getMdrp());
        Assert.assertEquals(12, testClazz2.getMdra());
        Assert.assertEquals(14, testClazz2.getCre());
        Assert.assertEquals(16, testClazz2.getCrpa());
        Assert.assertEquals(18, testClazz2.getCrkp());
        Assert.assertEquals(20, testClazz2.getCrec());
        Assert.assertEquals(22, testClazz2.getFrec());
        Assert.assertEquals(24, testClazz2.getMssa());
    }

}
