/*
 * JUnit 4 tests for DefinedBacteriaVO, each building its own instance from a sample type, a
 * one-code TreeSet and a bacteria type name. testCountup checks the matching rule of countup: the
 * patient count rises only when the bacteria code is in the set and the sample type equals the one
 * given at construction. The other tests check that each setter's value comes back from its
 * getter.
 */
package jp.co.ralvafen.janis.object;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Test;

/**
 * <PRE>
 * 特定菌種カウントVOのＪｕｎｉｔテスト
 */
public class DefinedBacteriaVOTest {

    @Test
    public void testDefinedBacteriaVO() {
        DefinedBacteriaVO dbVO = new DefinedBacteriaVO("血液検体",
                new TreeSet<String>(Arrays.asList(new String[] { "1234" })), "E. coli");

        Assert.assertEquals("血液検体", dbVO.getSampleType());
        Assert.assertEquals(new TreeSet<String>(Arrays.asList(new String[] { "1234" })),
                dbVO.getBacterias());
        Assert.assertEquals("E. coli", dbVO.getBacteriaTypeName());
    }

    /**
     * countup()のテスト
     */
    @Test
    public void testCountup() {
        DefinedBacteriaVO dbVO = new DefinedBacteriaVO("血液検体",
                new TreeSet<String>(Arrays.asList(new String[] { "1200" })), "Enterococcus属");

        Assert.assertEquals(0L, dbVO.getPatient());

        // Code 1200 is in the set and the sample type matches, so each of the next two calls adds
        // one patient.
        dbVO.countup("血液検体", Arrays.asList("E. coli"), "1200");
        Assert.assertEquals(1L, dbVO.getPatient());

        dbVO.countup("血液検体", Arrays.asList("E. coli"), "1200");
        Assert.assertEquals(2L, dbVO.getPatient());

        // Code 0000 is not in the set, so countup returns before the sample type is even compared.
        dbVO.countup("血液検体", Arrays.asList("E. coli"), "0000");
        Assert.assertEquals(2L, dbVO.getPatient()); // 違う細菌コードなのでカウントされない

        // The code matches here, so only the sample-type check stops the count.
        dbVO.countup("髄液検体", Arrays.asList("E. coli"), "1200");
        Assert.assertEquals(2L, dbVO.getPatient()); // 違う検体種別なのでカウントされない
    }

    /**
     * 対象細菌CD Set
     */
    @Test
    public void testGetBacterias() {
        DefinedBacteriaVO dbVO = new DefinedBacteriaVO("血液検体",
                new TreeSet<String>(Arrays.asList(new String[] { "1201" })), "Enterococcus属");

        Assert.assertEquals(new TreeSet<String>(Arrays.asList(new String[] { "1201" })),
                dbVO.getBacterias());

        dbVO.setBacterias(new TreeSet<String>(Arrays.asList(new String[] { "1202" })));
        Assert.assertEquals(new TreeSet<String>(Arrays.asList(new String[] { "1202" })),
                dbVO.getBacterias());
    }

    /**
     * countMap
     */
    @Test
    public void testCountMap() {
        // This test checks the patient field: it starts at 0, and setPatient replaces it.
        DefinedBacteriaVO dbVO = new DefinedBacteriaVO("血液検体",
                new TreeSet<String>(Arrays.asList(new String[] { "1201" })), "Enterococcus属");
        Assert.assertEquals(0L, dbVO.getPatient());

        dbVO.setPatient(1);

        Assert.assertEquals(1L, dbVO.getPatient());
    }

    /**
     * sampleType
     */
    @Test
    public void testSampleType() {
        DefinedBacteriaVO dbVO = new DefinedBacteriaVO("血液検体",
                new TreeSet<String>(Arrays.asList(new String[] { "1201" })), "Enterococcus属");

        Assert.assertEquals("血液検体", dbVO.getSampleType());

        dbVO.setSampleType("髄液検体");

        Assert.assertEquals("髄液検体", dbVO.getSampleType());
    }

    /**
     * bacteriaTypeName
     */
    @Test
    public void testBacteriaType() {
        DefinedBacteriaVO dbVO = new DefinedBacteriaVO("血液検体",
                new TreeSet<String>(Arrays.asList(new String[] { "1201" })), "Enterococcus属");

        Assert.assertEquals("Enterococcus属", dbVO.getBacteriaTypeName());

        dbVO.setBacteriaTypeName("Acinetobacter属");

        Assert.assertEquals("Acinetobacter属", dbVO.getBacteriaTypeName());
    }

    @Test
    public void testBacteriaNameCounter() {
        DefinedBacteriaVO dbVO = new DefinedBacteriaVO("血液検体",
                new TreeSet<String>(Arrays.asList(new String[] { "1201" })), "Enterococcus属");

        // The empty HashMap equals the object's initial empty TreeMap, because Map equality
        // compares entries, not implementation.
        Assert.assertEquals(new HashMap<String, Integer>(), dbVO.getBacteriaNameCounter());

        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("E. coli", 1);
        // The setter swaps in the caller's map, so the lookup below reads that map directly.
        dbVO.setBacteriaNameCounter(map);

        // The cast makes both arguments Integer, so assertEquals(Object, Object) compares the
        // boxed values.
        Assert.assertEquals((Integer) 1, dbVO.getBacteriaNameCounter()
                .get("E. coli"));
    }
}
