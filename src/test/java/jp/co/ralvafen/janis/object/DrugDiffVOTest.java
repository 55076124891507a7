/*
 * Unit tests fixing how DrugDiffVO reads a tab-separated definition line, sorts a list of DrugVO
 * susceptibility results into a pattern index, and counts how often each index occurs. The
 * definition line holds a bacteria name, then one comma-separated drug-code group per further
 * field. Each test builds the VO from the split line plus a mode flag and feeds lists made by
 * createDrug through matchUnderBorder, matchOverBorder or countup. It then reads counts back with
 * getValues and getValue, keyed by a hospital key and a sample type. The counting tests post the
 * pattern for index k exactly k+1 times, so each expected count also shows which index the pattern
 * landed on.
 */
package jp.co.ralvafen.janis.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.co.ralvafen.entity.DrugVO;

import org.junit.Before;
import org.junit.Test;

/**
 * JUnit 4 creates a new instance for every test method, so setup rebuilds these ten fixture lists
 * before each test and an in-place change made in one test is not seen by another.
 */
public class DrugDiffVOTest {

    /**
     * Fixtures for the three-group definition {1201,1207,1208}, {1216,1271}, {1276}; every list
     * holds one result for each of the six codes in the same order, and lists 1 to 8 give the
     * eight all-S or all-R combinations across the groups.
     */
    List<DrugVO> defaultDrugs1 = new ArrayList<>();
    List<DrugVO> defaultDrugs2 = new ArrayList<>();
    List<DrugVO> defaultDrugs3 = new ArrayList<>();
    List<DrugVO> defaultDrugs4 = new ArrayList<>();
    List<DrugVO> defaultDrugs5 = new ArrayList<>();
    List<DrugVO> defaultDrugs6 = new ArrayList<>();
    List<DrugVO> defaultDrugs7 = new ArrayList<>();
    List<DrugVO> defaultDrugs8 = new ArrayList<>();
    /**
     * Lists 9 and 10 mix S and R inside a single group, so countupDrugOverThreeTest expects them
     * to add no count and matchOverBorderTest expects -1 for list 9.
     */
    List<DrugVO> defaultDrugs9 = new ArrayList<>();
    List<DrugVO> defaultDrugs10 = new ArrayList<>();

    /**
     * Fills every list in the same code order, so index 0 is always drug 1201, which
     * matchOverBorderTest relies on when it takes defaultDrugs1.get(0).
     */
    @Before
    public void setup() {
        // All three groups R: reading each group as a bit with S as 1 and R as 0, first group
        // highest, the expected counts place this at index 0, posted once.
        defaultDrugs1.add(createDrug("1201", "R"));
        defaultDrugs1.add(createDrug("1207", "R"));
        defaultDrugs1.add(createDrug("1208", "R"));
        defaultDrugs1.add(createDrug("1216", "R"));
        defaultDrugs1.add(createDrug("1271", "R"));
        defaultDrugs1.add(createDrug("1276", "R"));

        // Only the last group {1276} is S: bits 0,0,1 give index 1, which is posted twice.
        defaultDrugs2.add(createDrug("1201", "R"));
        defaultDrugs2.add(createDrug("1207", "R"));
        defaultDrugs2.add(createDrug("1208", "R"));
        defaultDrugs2.add(createDrug("1216", "R"));
        defaultDrugs2.add(createDrug("1271", "R"));
        defaultDrugs2.add(createDrug("1276", "S"));

        // Only the middle group {1216,1271} is S: bits 0,1,0 give index 2.
        defaultDrugs3.add(createDrug("1201", "R"));
        defaultDrugs3.add(createDrug("1207", "R"));
        defaultDrugs3.add(createDrug("1208", "R"));
        defaultDrugs3.add(createDrug("1216", "S"));
        defaultDrugs3.add(createDrug("1271", "S"));
        defaultDrugs3.add(createDrug("1276", "R"));

        // Middle and last groups S: bits 0,1,1 give index 3.
        defaultDrugs4.add(createDrug("1201", "R"));
        defaultDrugs4.add(createDrug("1207", "R"));
        defaultDrugs4.add(createDrug("1208", "R"));
        defaultDrugs4.add(createDrug("1216", "S"));
        defaultDrugs4.add(createDrug("1271", "S"));
        defaultDrugs4.add(createDrug("1276", "S"));

        // Only the first group S: bits 1,0,0 give index 4.
        defaultDrugs5.add(createDrug("1201", "S"));
        defaultDrugs5.add(createDrug("1207", "S"));
        defaultDrugs5.add(createDrug("1208", "S"));
        defaultDrugs5.add(createDrug("1216", "R"));
        defaultDrugs5.add(createDrug("1271", "R"));
        defaultDrugs5.add(createDrug("1276", "R"));

        // First and last groups S: bits 1,0,1 give index 5, posted six times, so slot 5 reads 6.
        defaultDrugs6.add(createDrug("1201", "S"));
        defaultDrugs6.add(createDrug("1207", "S"));
        defaultDrugs6.add(createDrug("1208", "S"));
        defaultDrugs6.add(createDrug("1216", "R"));
        defaultDrugs6.add(createDrug("1271", "R"));
        defaultDrugs6.add(createDrug("1276", "S"));

        // First and middle groups S: bits 1,1,0 give index 6.
        defaultDrugs7.add(createDrug("1201", "S"));
        defaultDrugs7.add(createDrug("1207", "S"));
        defaultDrugs7.add(createDrug("1208", "S"));
        defaultDrugs7.add(createDrug("1216", "S"));
        defaultDrugs7.add(createDrug("1271", "S"));
        defaultDrugs7.add(createDrug("1276", "R"));

        // Every group S: bits 1,1,1 give index 7, the highest of the 2^3 = 8 indices.
        defaultDrugs8.add(createDrug("1201", "S"));
        defaultDrugs8.add(createDrug("1207", "S"));
        defaultDrugs8.add(createDrug("1208", "S"));
        defaultDrugs8.add(createDrug("1216", "S"));
        defaultDrugs8.add(createDrug("1271", "S"));
        defaultDrugs8.add(createDrug("1276", "S"));

        // 1201 and 1208 are S but 1207 is R, so the first group is not uniform even though every
        // result is S or R.
        defaultDrugs9.add(createDrug("1201", "S"));
        defaultDrugs9.add(createDrug("1207", "R"));
        defaultDrugs9.add(createDrug("1208", "S"));
        defaultDrugs9.add(createDrug("1216", "R"));
        defaultDrugs9.add(createDrug("1271", "R"));
        defaultDrugs9.add(createDrug("1276", "R"));

        // The first group is mixed as in list 9, and {1216,1271} is also split into R and S.
        defaultDrugs10.add(createDrug("1201", "S"));
        defaultDrugs10.add(createDrug("1207", "R"));
        defaultDrugs10.add(createDrug("1208", "S"));
        defaultDrugs10.add(createDrug("1216", "R"));
        defaultDrugs10.add(createDrug("1271", "S"));
        defaultDrugs10.add(createDrug("1276", "R"));
    }

    /**
     * The line is split with limit -1 so trailing empty fields are kept rather than dropped; the
     * second constructor argument 0 selects the combined mode that hospitalModeTest contrasts with
     * mode 1.
     */
    @Test
    public void constractorTest() {
        // Field 0 becomes the bacteria name, field 1 the first drug group and field 2 the second,
        // with commas separating codes inside a group.
        DrugDiffVO clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271,1276".split("\t", -1), 0);

        // drugs1
        Set<String> drugs1 = clazz.getDrugs1();
        // Only membership is asserted, so the order of codes inside the returned sets is not part
        // of what this test fixes.
        assertTrue(drugs1.contains("1201"));
        assertTrue(drugs1.contains("1207"));
        assertTrue(drugs1.contains("1208"));

        // drugs2
        Set<String> drugs2 = clazz.getDrugs2();
        assertTrue(drugs2.contains("1216"));
        assertTrue(drugs2.contains("1271"));
        assertTrue(drugs2.contains("1276"));

        // bacteriaName
        assertEquals("S. aureus", clazz.getBacteriaName());

    }

    /**
     * Fixes the index matchUnderBorder returns for each two-group result shape; these are the same
     * slots that countupTest later expects to see counted.
     */
    @Test
    public void matchTest() {
        DrugDiffVO clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271,1276".split("\t", -1), 0);

        // S, S, S, S, S, S
        List<DrugVO> drugs1 = new ArrayList<>();
        drugs1.add(createDrug("1201", "S"));
        drugs1.add(createDrug("1207", "S"));
        drugs1.add(createDrug("1208", "S"));
        drugs1.add(createDrug("1216", "S"));
        drugs1.add(createDrug("1271", "S"));
        drugs1.add(createDrug("1276", "S"));
        // Every drug S maps to index 0.
        assertEquals(0L, clazz.matchUnderBorder("S. aureus", drugs1));

        // I, I, I, I, I, I
        List<DrugVO> drugs2 = new ArrayList<>();
        drugs2.add(createDrug("1201", "I"));
        drugs2.add(createDrug("1207", "I"));
        drugs2.add(createDrug("1208", "I"));
        drugs2.add(createDrug("1216", "I"));
        drugs2.add(createDrug("1271", "I"));
        drugs2.add(createDrug("1276", "I"));
        assertEquals(1L, clazz.matchUnderBorder("S. aureus", drugs2));

        // R, R, R, R, R, R
        List<DrugVO> drugs3 = new ArrayList<>();
        drugs3.add(createDrug("1201", "R"));
        drugs3.add(createDrug("1207", "R"));
        drugs3.add(createDrug("1208", "R"));
        drugs3.add(createDrug("1216", "R"));
        drugs3.add(createDrug("1271", "R"));
        drugs3.add(createDrug("1276", "R"));
        // All R gives index 2.
        assertEquals(2L, clazz.matchUnderBorder("S. aureus", drugs3));

        // IR, IR, IR, IR, IR, IR
        List<DrugVO> drugs4 = new ArrayList<>();
        drugs4.add(createDrug("1201", "IR"));
        drugs4.add(createDrug("1207", "IR"));
        drugs4.add(createDrug("1208", "IR"));
        drugs4.add(createDrug("1216", "IR"));
        drugs4.add(createDrug("1271", "IR"));
        drugs4.add(createDrug("1276", "IR"));
        assertEquals(3L, clazz.matchUnderBorder("S. aureus", drugs4));

        // S, S, S, R, R, R
        List<DrugVO> drugs5 = new ArrayList<>();
        drugs5.add(createDrug("1201", "S"));
        drugs5.add(createDrug("1207", "S"));
        drugs5.add(createDrug("1208", "S"));
        drugs5.add(createDrug("1216", "R"));
        drugs5.add(createDrug("1271", "R"));
        drugs5.add(createDrug("1276", "R"));
        // S in the first group with R in the second gives 4, while the reverse below gives 5, so
        // which group holds which result matters.
        assertEquals(4L, clazz.matchUnderBorder("S. aureus", drugs5));

        // R, R, R, S, S, S
        List<DrugVO> drugs6 = new ArrayList<>();
        drugs6.add(createDrug("1201", "R"));
        drugs6.add(createDrug("1207", "R"));
        drugs6.add(createDrug("1208", "R"));
        drugs6.add(createDrug("1216", "S"));
        drugs6.add(createDrug("1271", "S"));
        drugs6.add(createDrug("1276", "S"));
        assertEquals(5L, clazz.matchUnderBorder("S. aureus", drugs6));

        // S, S, S, IR, IR, IR
        List<DrugVO> drugs7 = new ArrayList<>();
        drugs7.add(createDrug("1201", "S"));
        drugs7.add(createDrug("1207", "S"));
        drugs7.add(createDrug("1208", "S"));
        drugs7.add(createDrug("1216", "IR"));
        drugs7.add(createDrug("1271", "IR"));
        drugs7.add(createDrug("1276", "IR"));
        assertEquals(6L, clazz.matchUnderBorder("S. aureus", drugs7));

        // R, R, R, IR, IR, IR
        List<DrugVO> drugs7_2 = new ArrayList<>();
        drugs7_2.add(createDrug("1201", "R"));
        drugs7_2.add(createDrug("1207", "R"));
        drugs7_2.add(createDrug("1208", "R"));
        drugs7_2.add(createDrug("1216", "IR"));
        drugs7_2.add(createDrug("1271", "IR"));
        drugs7_2.add(createDrug("1276", "IR"));
        // R then IR also gives 6, so when the second group is all IR the first group's S or R does
        // not change the index.
        assertEquals(6L, clazz.matchUnderBorder("S. aureus", drugs7_2));

        // S, S, SI, R, R, R
        List<DrugVO> drugs8 = new ArrayList<>();
        drugs8.add(createDrug("1201", "S"));
        drugs8.add(createDrug("1207", "S"));
        // A single SI in the first group, with the rest S, moves the pattern from 4 to 7.
        drugs8.add(createDrug("1208", "SI"));
        drugs8.add(createDrug("1216", "R"));
        drugs8.add(createDrug("1271", "R"));
        drugs8.add(createDrug("1276", "R"));
        assertEquals(7L, clazz.matchUnderBorder("S. aureus", drugs8));

        // S, S, S, IR, R, R
        List<DrugVO> drugs9 = new ArrayList<>();
        drugs9.add(createDrug("1201", "S"));
        drugs9.add(createDrug("1207", "S"));
        drugs9.add(createDrug("1208", "S"));
        // One IR among R results in the second group gives 8, distinct from the all-IR second
        // group of index 6.
        drugs9.add(createDrug("1216", "IR"));
        drugs9.add(createDrug("1271", "R"));
        drugs9.add(createDrug("1276", "R"));
        assertEquals(8L, clazz.matchUnderBorder("S. aureus", drugs9));

        // S, SI, S, R, IR, R
        List<DrugVO> drugs10 = new ArrayList<>();
        drugs10.add(createDrug("1201", "S"));
        // Both groups mixed, with SI in the first and IR in the second, gives 9, the highest of
        // the ten indices.
        drugs10.add(createDrug("1207", "SI"));
        drugs10.add(createDrug("1208", "S"));
        drugs10.add(createDrug("1216", "R"));
        drugs10.add(createDrug("1271", "IR"));
        drugs10.add(createDrug("1276", "R"));
        assertEquals(9L, clazz.matchUnderBorder("S. aureus", drugs10));

        // 薬剤が足りない場合（1207が無い場合）、-1 を返却す
        List<DrugVO> drugs11 = new ArrayList<>();
        drugs11.add(createDrug("1201", "S"));
        drugs11.add(createDrug("1208", "S"));
        drugs11.add(createDrug("1216", "R"));
        drugs11.add(createDrug("1271", "R"));
        drugs11.add(createDrug("1276", "R"));
        // The missing code belongs to the first group; drugs12 makes the same check for a code
        // from the second group.
        assertEquals(-1L, clazz.matchUnderBorder("S. aureus", drugs11));

        // 薬剤が足りない場合（1216が無い場合）、-1 を返却す
        List<DrugVO> drugs12 = new ArrayList<>();
        drugs12.add(createDrug("1201", "S"));
        drugs12.add(createDrug("1207", "S"));
        drugs12.add(createDrug("1208", "S"));
        drugs12.add(createDrug("1271", "R"));
        drugs12.add(createDrug("1276", "R"));
        assertEquals(-1L, clazz.matchUnderBorder("S. aureus", drugs12));

        // 細菌が違う場合、-1を返却する
        List<DrugVO> drugs13 = new ArrayList<>();
        drugs13.add(createDrug("1201", "S"));
        drugs13.add(createDrug("1207", "S"));
        drugs13.add(createDrug("1208", "S"));
        drugs13.add(createDrug("1216", "R"));
        drugs13.add(createDrug("1271", "R"));
        drugs13.add(createDrug("1276", "R"));
        // The drug list matches drugs5, which scores 4 for S. aureus, so the -1 here comes only
        // from the bacteria name not matching.
        assertEquals(-1L, clazz.matchUnderBorder("MRSA", drugs13));

    }

    /**
     * Posts each pattern from matchTest index+1 times with the same hospital code, sample type and
     * bacteria, so after all calls slot k should read k+1.
     */
    @Test
    public void countupTest() {
        DrugDiffVO clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271,1276".split("\t", -1), 0);
        // Counts are posted under hospital code 12345 while the reads below use the key 12; in
        // mode 0 the test expects them to be found there.
        String bacteriaName = "S. aureus";
        String sampleType = "呼吸器系検体";
        String hospitalCd = "12345";

        // S, S, S, S, S, S
        List<DrugVO> drugs1 = new ArrayList<>();
        drugs1.add(createDrug("1201", "S"));
        drugs1.add(createDrug("1207", "S"));
        drugs1.add(createDrug("1208", "S"));
        drugs1.add(createDrug("1216", "S"));
        drugs1.add(createDrug("1271", "S"));
        drugs1.add(createDrug("1276", "S"));
        // One post of the all-S pattern gives slot 0 a count of 1.
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs1);

        // I, I, I, I, I, I
        List<DrugVO> drugs2 = new ArrayList<>();
        drugs2.add(createDrug("1201", "I"));
        drugs2.add(createDrug("1207", "I"));
        drugs2.add(createDrug("1208", "I"));
        drugs2.add(createDrug("1216", "I"));
        drugs2.add(createDrug("1271", "I"));
        drugs2.add(createDrug("1276", "I"));
        // Two posts for index 1.
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs2);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs2);

        // R, R, R, R, R, R
        List<DrugVO> drugs3 = new ArrayList<>();
        drugs3.add(createDrug("1201", "R"));
        drugs3.add(createDrug("1207", "R"));
        drugs3.add(createDrug("1208", "R"));
        drugs3.add(createDrug("1216", "R"));
        drugs3.add(createDrug("1271", "R"));
        drugs3.add(createDrug("1276", "R"));
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs3);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs3);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs3);

        // IR, IR, IR, IR, IR, IR
        List<DrugVO> drugs4 = new ArrayList<>();
        drugs4.add(createDrug("1201", "IR"));
        drugs4.add(createDrug("1207", "IR"));
        drugs4.add(createDrug("1208", "IR"));
        drugs4.add(createDrug("1216", "IR"));
        drugs4.add(createDrug("1271", "IR"));
        drugs4.add(createDrug("1276", "IR"));
        // Four posts for index 3.
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs4);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs4);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs4);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs4);

        // S, S, S, R, R, R
        List<DrugVO> drugs5 = new ArrayList<>();
        drugs5.add(createDrug("1201", "S"));
        drugs5.add(createDrug("1207", "S"));
        drugs5.add(createDrug("1208", "S"));
        drugs5.add(createDrug("1216", "R"));
        drugs5.add(createDrug("1271", "R"));
        drugs5.add(createDrug("1276", "R"));
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs5);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs5);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs5);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs5);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs5);

        // R, R, R, S, S, S
        List<DrugVO> drugs6 = new ArrayList<>();
        drugs6.add(createDrug("1201", "R"));
        drugs6.add(createDrug("1207", "R"));
        drugs6.add(createDrug("1208", "R"));
        drugs6.add(createDrug("1216", "S"));
        drugs6.add(createDrug("1271", "S"));
        drugs6.add(createDrug("1276", "S"));
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs6);

        // S, S, S, IR, IR, IR
        List<DrugVO> drugs7 = new ArrayList<>();
        drugs7.add(createDrug("1201", "S"));
        drugs7.add(createDrug("1207", "S"));
        drugs7.add(createDrug("1208", "S"));
        drugs7.add(createDrug("1216", "IR"));
        drugs7.add(createDrug("1271", "IR"));
        drugs7.add(createDrug("1276", "IR"));
        // Seven posts for index 6, which S then IR reaches.
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs7);

        // S, S, SI, R, R, R
        List<DrugVO> drugs8 = new ArrayList<>();
        drugs8.add(createDrug("1201", "S"));
        drugs8.add(createDrug("1207", "S"));
        drugs8.add(createDrug("1208", "SI"));
        drugs8.add(createDrug("1216", "R"));
        drugs8.add(createDrug("1271", "R"));
        drugs8.add(createDrug("1276", "R"));
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs8);

        // S, S, S, IR, R, R
        List<DrugVO> drugs9 = new ArrayList<>();
        drugs9.add(createDrug("1201", "S"));
        drugs9.add(createDrug("1207", "S"));
        drugs9.add(createDrug("1208", "S"));
        drugs9.add(createDrug("1216", "IR"));
        drugs9.add(createDrug("1271", "R"));
        drugs9.add(createDrug("1276", "R"));
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs9);

        // S, SI, S, R, IR, R
        List<DrugVO> drugs10 = new ArrayList<>();
        drugs10.add(createDrug("1201", "S"));
        drugs10.add(createDrug("1207", "SI"));
        drugs10.add(createDrug("1208", "S"));
        drugs10.add(createDrug("1216", "R"));
        drugs10.add(createDrug("1271", "IR"));
        drugs10.add(createDrug("1276", "R"));
        // Ten posts for index 9, the last slot.
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, drugs10);

        //　別の細菌
        clazz.countup(hospitalCd, sampleType, "MRSA", drugs10);

        // The extra post of drugs10 under MRSA must leave slot 9 at 10, so a mismatched name adds
        // nothing; getValues returns the counts as strings, one per index in index order.
        List<String> results1 = clazz.getValues("12", "呼吸器系検体");
        assertEquals("1", results1.get(0));
        assertEquals("2", results1.get(1));
        assertEquals("3", results1.get(2));
        assertEquals("4", results1.get(3));
        assertEquals("5", results1.get(4));
        assertEquals("6", results1.get(5));
        assertEquals("7", results1.get(6));
        assertEquals("8", results1.get(7));
        assertEquals("9", results1.get(8));
        assertEquals("10", results1.get(9));
        // getValue returns the same slot as an Integer rather than a String.
        assertEquals(Integer.valueOf(1), clazz.getValue("12", "呼吸器系検体", 0));

        // An unknown sample type or an unknown key yields null from both accessors, not an empty
        // list or zero.
        assertNull(clazz.getValues("12", "血液検体"));
        assertNull(clazz.getValues("13", "呼吸器系検体"));
        assertNull(clazz.getValue("12", "血液検体", 0));
        assertNull(clazz.getValue("13", "血液検体", 0));

    }

    // 薬剤グループが 3つ以上の場合
    @Test
    public void countupDrugOverThreeTest() {
        // Three groups here, so counting uses the S-or-R-per-group indexing with 2^3 = 8 slots
        // instead of the ten-slot table of matchTest.
        DrugDiffVO clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271\t1276".split("\t", -1), 0);
        String bacteriaName = "S. aureus";
        String sampleType = "呼吸器系検体";
        String hospitalCd = "12345";

        // Fixture n is posted n times, so slot n-1 should hold n.
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs1);

        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs2);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs2);

        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs3);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs3);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs3);

        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs4);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs4);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs4);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs4);

        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs5);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs5);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs5);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs5);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs5);

        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs6);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs6);

        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs7);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs7);

        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs8);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs8);

        // Lists 9 and 10 are posted nine and ten times, but because each has a mixed group they
        // must not create or raise any slot.
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs9);

        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);
        clazz.countup(hospitalCd, sampleType, bacteriaName, defaultDrugs10);

        //　別の細菌
        clazz.countup(hospitalCd, sampleType, "MRSA", defaultDrugs10);

        List<String> results1 = clazz.getValues("12", "呼吸器系検体");
        assertEquals("1", results1.get(0));
        assertEquals("2", results1.get(1));
        assertEquals("3", results1.get(2));
        assertEquals("4", results1.get(3));
        assertEquals("5", results1.get(4));
        assertEquals("6", results1.get(5));
        assertEquals("7", results1.get(6));
        assertEquals("8", results1.get(7));
        // Exactly eight slots, which confirms that the mixed lists and the MRSA post added none.
        assertEquals(8L, results1.size());

        assertEquals(Integer.valueOf(1), clazz.getValue("12", "呼吸器系検体", 0));
        // Index 8 is one past the last slot, and getValue returns null for it instead of throwing.
        assertEquals(null, clazz.getValue("12", "呼吸器系検体", 8));

        assertNull(clazz.getValues("12", "血液検体"));
        assertNull(clazz.getValues("13", "呼吸器系検体"));
        assertNull(clazz.getValue("12", "血液検体", 0));
        assertNull(clazz.getValue("13", "血液検体", 0));

    }

    /**
     * Builds a DrugVO with only its code and result set; every other field keeps whatever the
     * DrugVO constructor gives it.
     */
    private static DrugVO createDrug(String cd, String sir) {
        DrugVO drug = new DrugVO();
        drug.setCd(cd);
        drug.setSir(sir);
        return drug;
    }

    /**
     * The group count is the number of tab fields after the bacteria name: three fields give 3 and
     * two give 2.
     */
    @Test
    public void getDrugGroupsSize() {
        DrugDiffVO clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271\t1276".split("\t", -1), 0);
        assertEquals(3L, clazz.getDrugGroupsSize());

        clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271,1276".split("\t", -1), 0);
        assertEquals(2L, clazz.getDrugGroupsSize());
    }

    /**
     * The pattern count is 2 raised to the group count, one S-or-R choice per group: 3 groups give
     * 8, 4 give 16 and 2 give 4.
     */
    @Test
    public void getDrugGroupsPatternTest() {
        DrugDiffVO clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271\t1276".split("\t", -1), 0);
        assertEquals(8L, clazz.getDrugGroupsPattern());

        clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216\t1271\t1276".split("\t", -1), 0);
        assertEquals(16L, clazz.getDrugGroupsPattern());

        clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271,1276".split("\t", -1), 0);
        assertEquals(4L, clazz.getDrugGroupsPattern());
    }

    /**
     * Expected true only for the two-group definition, the case matchTest covers with
     * matchUnderBorder; three and four groups give false, and the three-group tests use
     * matchOverBorder.
     */
    @Test
    public void isLowDrugDiffBorderTest() {
        DrugDiffVO clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271\t1276".split("\t", -1), 0);
        assertFalse(clazz.isLowDrugDiffBorder());

        clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216\t1271\t1276".split("\t", -1), 0);
        assertFalse(clazz.isLowDrugDiffBorder());

        clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271,1276".split("\t", -1), 0);
        assertTrue(clazz.isLowDrugDiffBorder());
    }

    /**
     * Checks the ways a three-group match is rejected with -1: wrong bacteria, a result other than
     * S or R, a group mixing S and R, a missing code from the single-drug group, and a missing
     * code from a larger group.
     */
    @Test
    public void matchOverBorderTest() {
        DrugDiffVO clazz = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271\t1276".split("\t", -1), 0);

        String bacteriaName = "S. aureus";
        String NoCountBacteriaName = "MRSA";

        // 病原体が違う場合
        assertEquals(-1L, clazz.matchOverBorder(NoCountBacteriaName, defaultDrugs1));

        // SorRでない薬剤がある場合
        List<DrugVO> notSorRDrugs = new ArrayList<>();
        DrugVO drug = defaultDrugs1.get(0);
        drug.setSir("I");
        notSorRDrugs.add(drug);
        assertEquals(-1L, clazz.matchOverBorder(bacteriaName, notSorRDrugs));

        // defaultDrugs9 holds only S and R, yet its first group mixes them, so this -1 shows that
        // a group must be uniform.
        assertEquals(-1L, clazz.matchOverBorder(bacteriaName, defaultDrugs9));

        // 薬剤グループの薬剤（1276）がない場合
        List<DrugVO> hasNotGroupDrugs = new ArrayList<>();

        // Drugs are built by hand here, and these same objects are reused in hasNotAllDrugs below.
        DrugVO hasNotGroupDrug1 = new DrugVO();
        hasNotGroupDrug1.setCd("1201");
        hasNotGroupDrug1.setSir("S");
        hasNotGroupDrugs.add(hasNotGroupDrug1);

        DrugVO hasNotGroupDrug2 = new DrugVO();
        hasNotGroupDrug2.setCd("1207");
        hasNotGroupDrug2.setSir("S");
        hasNotGroupDrugs.add(hasNotGroupDrug2);

        DrugVO hasNotGroupDrug3 = new DrugVO();
        hasNotGroupDrug3.setCd("1208");
        hasNotGroupDrug3.setSir("S");
        hasNotGroupDrugs.add(hasNotGroupDrug3);

        DrugVO hasNotGroupDrug4 = new DrugVO();
        hasNotGroupDrug4.setCd("1216");
        hasNotGroupDrug4.setSir("S");
        hasNotGroupDrugs.add(hasNotGroupDrug4);

        DrugVO hasNotGroupDrug5 = new DrugVO();
        hasNotGroupDrug5.setCd("1271");
        hasNotGroupDrug5.setSir("S");
        hasNotGroupDrugs.add(hasNotGroupDrug5);

        assertEquals(-1L, clazz.matchOverBorder(bacteriaName, hasNotGroupDrugs));

        // 必須薬剤が足りない場合
        List<DrugVO> hasNotAllDrugs = new ArrayList<>();
        // 1208 is left out, so the first group is incomplete even though every result is S and
        // 1276 is present.
        hasNotAllDrugs.add(hasNotGroupDrug1);
        hasNotAllDrugs.add(hasNotGroupDrug2);
        hasNotAllDrugs.add(hasNotGroupDrug4);
        hasNotAllDrugs.add(hasNotGroupDrug5);

        DrugVO hasNotGroupDrug6 = new DrugVO();
        hasNotGroupDrug6.setCd("1276");
        hasNotGroupDrug6.setSir("S");
        hasNotAllDrugs.add(hasNotGroupDrug6);

        assertEquals(-1L, clazz.matchOverBorder(bacteriaName, hasNotAllDrugs));

    }

    /**
     * Contrasts mode 1, which keeps a separate count for each full hospital code, with mode 0,
     * where posts under 12345 and 12346 are read back together under the key 12.
     */
    @Test
    public void hospitalModeTest() {
        // Hospitalモード
        DrugDiffVO clazz1 = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271,1276".split("\t", -1), 1);

        String bacteriaName = "S. aureus";
        String sampleType = "呼吸器系検体";
        List<DrugVO> drugs1 = new ArrayList<>();
        drugs1.add(createDrug("1201", "S"));
        drugs1.add(createDrug("1207", "S"));
        drugs1.add(createDrug("1208", "S"));
        drugs1.add(createDrug("1216", "S"));
        drugs1.add(createDrug("1271", "S"));
        drugs1.add(createDrug("1276", "S"));
        // The same all-S pattern is posted once for each of two hospital codes.
        clazz1.countup("12345", sampleType, bacteriaName, drugs1);
        clazz1.countup("12346", sampleType, bacteriaName, drugs1);

        List<String> results1 = clazz1.getValues("12345", "呼吸器系検体");
        assertEquals("1", results1.get(0));
        List<String> results2 = clazz1.getValues("12346", "呼吸器系検体");
        // results1 と results2 のデータのカウントは分かれているはず
        assertEquals("1", results2.get(0));

        // Mode 0 with the same two posts.
        DrugDiffVO clazz2 = new DrugDiffVO("S. aureus\t1201,1207,1208\t1216,1271,1276".split("\t", -1), 0);
        clazz2.countup("12345", sampleType, bacteriaName, drugs1);
        clazz2.countup("12346", sampleType, bacteriaName, drugs1);
        // Reading under 12 should give the combined count of 2 for index 0.
        List<String> results21 = clazz2.getValues("12", "呼吸器系検体");
        // 2病院分のデータのカウントが足し合わされているはず
        assertEquals("2", results21.get(0));
    }
}
