/*
 * JUnit tests for DrugVO covering the accessors, the copy constructor, the partition-dependent MIC
 * and partition adjustments, and hasMic on present, empty and null values.
 */
package jp.co.ralvafen.entity;

import org.junit.Assert;
import org.junit.Test;

public class DrugVOTest {

	@Test
	public void getterSetterTest() {

		DrugVO clazz = new DrugVO();
		clazz.setCd("1201");
		clazz.setDiameter("15");
		clazz.setMethod("150");
		clazz.setMic("16.0");
		clazz.setPartition("3");
		// Setters store values without checking them, so any string round-trips through its
		// getter.
		clazz.setSign("++");
		clazz.setSir("I");

		Assert.assertEquals("1201", clazz.getCd());
		Assert.assertEquals("15", clazz.getDiameter());
		Assert.assertEquals("150", clazz.getMethod());
		Assert.assertEquals("16.0", clazz.getMic());
		Assert.assertEquals("3", clazz.getPartition());
		Assert.assertEquals("++", clazz.getSign());
		Assert.assertEquals("I", clazz.getSir());

		// The copy is built from a fully populated object.
		DrugVO newClazz = new DrugVO(clazz);
		Assert.assertEquals("1201", newClazz.getCd());
		Assert.assertEquals("15", newClazz.getDiameter());
		Assert.assertEquals("150", newClazz.getMethod());
		Assert.assertEquals("16.0", newClazz.getMic());
		Assert.assertEquals("3", newClazz.getPartition());
		Assert.assertEquals("++", newClazz.getSign());
		Assert.assertEquals("I", newClazz.getSir());
	}

	@Test
	public void regardTest() {

		DrugVO clazzLT = new DrugVO();
		clazzLT.setCd("1201");
		clazzLT.setMethod("150");
		clazzLT.setMic("16.0");
		// Partition "1" halves the MIC through BigDecimal, so 16.0 / 2 gives "8.0", and it maps to
		// partition "3".
		clazzLT.setPartition("1");
		Assert.assertEquals("8.0", clazzLT.getRegardMic());
		Assert.assertEquals("3", clazzLT.getRegardPartition());

		DrugVO clazzGT = new DrugVO();
		clazzGT.setCd("1201");
		clazzGT.setMethod("150");
		clazzGT.setMic("16.0");
		// Partition "2" doubles the MIC with double arithmetic, so 16.0 * 2 gives "32.0", and it
		// maps to "4".
		clazzGT.setPartition("2");
		Assert.assertEquals("32.0", clazzGT.getRegardMic());
		Assert.assertEquals("4", clazzGT.getRegardPartition());
		// Below 1 the doubled MIC keeps the spelling of the MIC distribution: ">0.25" is 0.5 (>=),
		// ">0.125" is 0.25 (>=).
		clazzGT.setMic("0.25");
		Assert.assertEquals("0.5", clazzGT.getRegardMic());
		clazzGT.setMic("0.125");
		Assert.assertEquals("0.25", clazzGT.getRegardMic());

		DrugVO clazzLE = new DrugVO();
		clazzLE.setCd("1201");
		clazzLE.setMethod("150");
		clazzLE.setMic("16.0");
		// Partitions other than "1" and "2" leave both MIC and partition unchanged, as the "4" and
		// " " cases below also show.
		clazzLE.setPartition("3");
		Assert.assertEquals("16.0", clazzLE.getRegardMic());
		Assert.assertEquals("3", clazzLE.getRegardPartition());

		DrugVO clazzGE = new DrugVO();
		clazzGE.setCd("1201");
		clazzGE.setMethod("150");
		clazzGE.setMic("16.0");
		clazzGE.setPartition("4");
		Assert.assertEquals("16.0", clazzGE.getRegardMic());
		Assert.assertEquals("4", clazzGE.getRegardPartition());

		DrugVO clazzEQ = new DrugVO();
		clazzEQ.setCd("1201");
		clazzEQ.setMethod("150");
		clazzEQ.setMic("16.0");
		// A blank partition is returned exactly as set and is not trimmed.
		clazzEQ.setPartition(" ");
		Assert.assertEquals("16.0", clazzEQ.getRegardMic());
		Assert.assertEquals(" ", clazzEQ.getRegardPartition());
	}

	@Test
	public void hasMicTest() {

		DrugVO clazz = new DrugVO();

		// "0" counts as a MIC because hasMic checks only for null and empty, not the numeric
		// value.
		clazz.setMic("0");
		Assert.assertTrue(clazz.hasMic());
		clazz.setMic("");
		Assert.assertFalse(clazz.hasMic());
		clazz.setMic(null);
		Assert.assertFalse(clazz.hasMic());
		// A fractional value is present too, since hasMic never parses the string.
		clazz.setMic("0.5");
		Assert.assertTrue(clazz.hasMic());

	}

}
