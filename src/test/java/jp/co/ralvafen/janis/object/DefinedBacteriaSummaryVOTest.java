/*
 * JUnit 4 tests for DefinedBacteriaSummaryVO. Some tests load the shared config file and check
 * what loadConfig built or how the counters step. Others work on a freshly constructed object
 * through its getters and setters. JUnit makes a new test-class instance for each test method, so
 * the dbsVO field starts empty every time. Only tests that call setup themselves see the loaded
 * definitions.
 */
package jp.co.ralvafen.janis.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jp.co.ralvafen.io.file.FileReader;

import org.junit.Assert;
import org.junit.Test;

public class DefinedBacteriaSummaryVOTest {

    @Test
    public void testLoadConfig() {
        DefinedBacteriaSummaryVO dbsVO = new DefinedBacteriaSummaryVO();

        String definedBacteriaPath = "test/res/common/blood_spinal.txt";
        int counter = 0;
        // A read failure is only printed, and the test then goes on. The assertions below then
        // fail, because the list holds fewer entries than they index.
        try {
            FileReader reader = FileReader.createFileReader(definedBacteriaPath, "UTF-8");

            try {
                String lineData;
                while ((lineData = reader.readLine()) != null) {
                    // counter is incremented before loadConfig runs, so if that call throws,
                    // counter is the number of the line that failed.
                    ++counter;

                    dbsVO.loadConfig(lineData);
                }
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        } catch (Exception e) {
            System.out.println(
                    "ファイル " + definedBacteriaPath + " の" + counter + "行目で読込エラーが発生しました。");
        }

        // Both expected sets hold the same codes because the first two config rows, one per sample
        // type, list the same bacteria. Comparison uses Set equality, so the loaded TreeSet
        // matches no matter how the codes are ordered in the file.
        Set<String> bacteriaCds1 = new TreeSet<String>(
                Arrays.asList("1200,1201,1202,1205,1206,1209,1210,1213,1214,1215,1216,1217"
                        .split(",")));
        Set<String> bacteriaCds2 = new TreeSet<String>(
                Arrays.asList("1200,1201,1202,1205,1206,1209,1210,1213,1214,1215,1216,1217"
                        .split(",")));

        // Indexes 0 and 1 follow file order, since loadConfig appends one entry per line.
        Assert.assertEquals("血液検体",
                dbsVO.getDefinedBacteriaVOList()
                        .get(0)
                        .getSampleType());
        Assert.assertEquals("髄液検体",
                dbsVO.getDefinedBacteriaVOList()
                        .get(1)
                        .getSampleType());

        Assert.assertEquals(bacteriaCds1,
                dbsVO.getDefinedBacteriaVOList()
                        .get(0)
                        .getBacterias());
        Assert.assertEquals(bacteriaCds2,
                dbsVO.getDefinedBacteriaVOList()
                        .get(1)
                        .getBacterias());

        Assert.assertEquals("Enterococcus属",
                dbsVO.getDefinedBacteriaVOList()
                        .get(0)
                        .getBacteriaTypeName());
        Assert.assertEquals("Enterococcus属",
                dbsVO.getDefinedBacteriaVOList()
                        .get(1)
                        .getBacteriaTypeName());

    }

    /**
     * Shared by the tests below. Each test gets a new instance, so values set in one test never
     * reach another.
     */
    DefinedBacteriaSummaryVO dbsVO = new DefinedBacteriaSummaryVO();

    /**
     * This method is not annotated as a JUnit lifecycle method, so it runs only where a test calls
     * it. It repeats the loading loop of testLoadConfig, but on the shared field.
     */
    public void setup() {
        String definedBacteriaPath = "test/res/common/blood_spinal.txt";

        int counter = 0;
        try {
            FileReader reader = FileReader.createFileReader(definedBacteriaPath, "UTF-8");

            try {
                String lineData;
                while ((lineData = reader.readLine()) != null) {
                    ++counter;

                    dbsVO.loadConfig(lineData);
                }
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        } catch (Exception e) {
            System.out.println(
                    "ファイル " + definedBacteriaPath + " の" + counter + "行目で読込エラーが発生しました。");
        }
    }

    @Test
    public void testCountupPatient() {
        setup();

        Assert.assertEquals(0L, dbsVO.getPatient());

        dbsVO.countupPatient();
        Assert.assertEquals(1L, dbsVO.getPatient());
    }

    @Test
    public void testCountupTargetPatient() {
        setup();

        // Loading the config fills only the definition list and the sample-type set. The count map
        // therefore has no entry yet, and get returns null.
        Assert.assertNull(dbsVO.getSampleTypeNameCountMap()
                .get("血液検体"));

        dbsVO.countupSampleType("血液検体");
        Assert.assertEquals(1L,
                dbsVO.getSampleTypeNameCountMap()
                        .get("血液検体")
                        .intValue());

        // The second call finds the stored 1 and writes 2.
        dbsVO.countupSampleType("血液検体");
        Assert.assertEquals(2L,
                dbsVO.getSampleTypeNameCountMap()
                        .get("血液検体")
                        .intValue());
    }

    /**
     * getDefinedBacteriaVOList()テスト
     */
    @Test
    public void testDefinedBacteriaVOList() {
        List<DefinedBacteriaVO> dbVOList1 = new ArrayList<DefinedBacteriaVO>();

        // There is no setup call here, so the list is still the empty one the constructor creates.
        Assert.assertEquals(dbVOList1, dbsVO.getDefinedBacteriaVOList());

        DefinedBacteriaVO dbVO = new DefinedBacteriaVO("血液検体",
                new TreeSet<String>(Arrays.asList("1200".split(","))), "E. coli");
        dbsVO.setDefinedBacteriaVOList(
                new ArrayList<DefinedBacteriaVO>(Arrays.asList(dbVO)));

        List<DefinedBacteriaVO> dbVOList2 = new ArrayList<DefinedBacteriaVO>();
        dbVOList2.add(dbVO);

        // DefinedBacteriaVO does not override equals. The lists compare equal only because both
        // hold the very same dbVO object.
        Assert.assertEquals(dbVOList2, dbsVO.getDefinedBacteriaVOList());
    }

    /**
     * patient
     */
    @Test
    public void testPatient() {

        Assert.assertEquals(0L, dbsVO.getPatient());

        dbsVO.setPatient(1);
        Assert.assertEquals(1L, dbsVO.getPatient());
    }

    /**
     * countMap
     */
    @Test
    public void testCountMap() {
        Assert.assertNull(dbsVO.getSampleTypeNameCountMap()
                .get("血液検体"));

        Map<String, Integer> countMap = new HashMap<String, Integer>();
        countMap.put("血液検体", 1);

        // The setter replaces the whole map, so later reads see exactly the caller's map.
        dbsVO.setSampleTypeNameCountMap(countMap);

        Assert.assertEquals(1L,
                dbsVO.getSampleTypeNameCountMap()
                        .get("血液検体")
                        .intValue());
    }

    /**
     * sampleTypes
     */
    @Test
    public void testSampleTypes() {
        Set<String> set = new HashSet<String>();

        // A HashSet equals the object's LinkedHashSet when the contents match, because Set
        // equality ignores implementation and order.
        Assert.assertEquals(set, dbsVO.getSampleTypes());

        Set<String> sampleTypes = new HashSet<String>(Arrays.asList(new String[] { "血液検体" }));
        dbsVO.setSampleTypes(sampleTypes);

        Assert.assertEquals(new HashSet<String>(Arrays.asList(new String[] { "血液検体" })),
                dbsVO.getSampleTypes());
    }

}
