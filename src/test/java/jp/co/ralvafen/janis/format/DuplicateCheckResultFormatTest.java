/*
 * Checks DuplicateCheckResultFormat by filling private SampleVO fields through a reflection
 * accessor and comparing the joined CSV text. The cases cover each constructor flag combination
 * with two sample type codes, non-SampleVO input, the static header and parseObject.
 */
package jp.co.ralvafen.janis.format;

import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.test.Accessor;

import org.junit.Assert;
import org.junit.Test;

/**
 * 重複処理チェック結果の該当を出力するクラスのテストクラス。
 */
public class DuplicateCheckResultFormatTest {

	/**
	 * SampleVOの非公開フィールドを設定するためのアクセサ。
	 */
	Accessor<SampleVO> sampleVOAccessor = new Accessor<>();

	@Test
	public void formatTest1() throws Exception {

		DuplicateCheckResultFormat clazz = new DuplicateCheckResultFormat(true, true);
		String[] lineValues = { "テストデータ" };
		SampleVO inputBlood = new SampleVO();
		// lineValues is private, so the accessor sets it by name. The single value becomes the
		// only leading column.
		sampleVOAccessor.set(inputBlood, "lineValues", lineValues);
		inputBlood.setSampleType("401");
		// The expected strings rest on SampleVO turning code "401" into the blood name and "403"
		// into the spinal-fluid name.
		Assert.assertEquals("テストデータ,1,1,", clazz.format(inputBlood).toString());
		SampleVO inputZuieki = new SampleVO();
		sampleVOAccessor.set(inputZuieki, "lineValues", lineValues);
		inputZuieki.setSampleType("403");
		Assert.assertEquals("テストデータ,1,,1", clazz.format(inputZuieki).toString());

	}

	@Test
	public void formatTest2() throws Exception {

		DuplicateCheckResultFormat clazz = new DuplicateCheckResultFormat(true, false);
		String[] lineValues = { "テストデータ" };
		SampleVO inputBlood = new SampleVO();
		sampleVOAccessor.set(inputBlood, "lineValues", lineValues);
		inputBlood.setSampleType("401");
		// With isCounted off, only the first flag is set, whatever the sample type.
		Assert.assertEquals("テストデータ,1,,", clazz.format(inputBlood).toString());
		SampleVO inputZuieki = new SampleVO();
		sampleVOAccessor.set(inputZuieki, "lineValues", lineValues);
		inputZuieki.setSampleType("403");
		Assert.assertEquals("テストデータ,1,,", clazz.format(inputZuieki).toString());

	}

	@Test
	public void formatTest3() throws Exception {

		DuplicateCheckResultFormat clazz = new DuplicateCheckResultFormat(false, false);
		String[] lineValues = { "テストデータ" };
		SampleVO inputBlood = new SampleVO();
		sampleVOAccessor.set(inputBlood, "lineValues", lineValues);
		inputBlood.setSampleType("401");
		// With hasTarget off, all three flags stay empty and only their commas remain.
		Assert.assertEquals("テストデータ,,,", clazz.format(inputBlood).toString());
		SampleVO inputZuieki = new SampleVO();
		sampleVOAccessor.set(inputZuieki, "lineValues", lineValues);
		inputZuieki.setSampleType("403");
		Assert.assertEquals("テストデータ,,,", clazz.format(inputZuieki).toString());

	}

	@Test
	public void formatTest4() throws Exception {

		DuplicateCheckResultFormat clazz = new DuplicateCheckResultFormat(false, false);
		// A String input gives an empty result rather than an exception.
		Assert.assertEquals("", clazz.format(new String()).toString());
	}

	@Test
	public void getHeaderTest() throws Exception {

		String[] headerColumns = { "ヘッダー" };
		// The column list is set through a throwaway instance while getHeader is static. The
		// expected text therefore relies on SampleVO.getHeaderColumns reading the value set here.
		sampleVOAccessor.set(new SampleVO(), "headerColumns", headerColumns);
		Assert.assertEquals("ヘッダー,VRE,血液検体で重複処理したVRE,髄液検体で重複処理したVRE", DuplicateCheckResultFormat.getHeader("VRE"));
	}

	@Test
	public void parseObjectTest() {
		DuplicateCheckResultFormat clazz = new DuplicateCheckResultFormat(false, false);
		// Even null source and position return null without throwing.
		Assert.assertNull(clazz.parseObject(null, null));
	}

}
