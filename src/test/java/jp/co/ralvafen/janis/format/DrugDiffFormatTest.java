/*
 * Drives DrugDiffVO through many countup calls, renders it with DrugDiffFormat, and checks chosen
 * tab-separated output rows and header columns. The countup helper maps a mode number to one
 * four-drug S/I/R pattern and repeats it a given number of times, so each mode's count should land
 * in its own result column. The tests cover prefecture rows, per-hospital rows, headers with two
 * and three drug groups, non-VO input and parseObject.
 */
package jp.co.ralvafen.janis.format;

import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.entity.DrugVO;
import jp.co.ralvafen.janis.object.DrugDiffVO;

import org.junit.Assert;
import org.junit.Test;

/**
 *薬剤出力クラスのテストクラス
 */
public class DrugDiffFormatTest {

	@Test
	public void formatTest() {

		// The tab-split definition is the bacterium name, then drug group 1 codes, then drug group
		// 2 codes; the second argument 0 gives one row per prefecture and sample type.
		DrugDiffVO vo = new DrugDiffVO("S. aureus\t1201,1207\t1208,1216".split("\t", -1), 0);
		// Modes 0–4 come from one hospital code and modes 5–9 from the other, with counts 1–10, so
		// the asserted row 55 shows 1 through 10 on a single row that holds both codes.
		countup(vo, "12345", "呼吸器系検体", 0, 1);
		countup(vo, "12345", "呼吸器系検体", 1, 2);
		countup(vo, "12345", "呼吸器系検体", 2, 3);
		countup(vo, "12345", "呼吸器系検体", 3, 4);
		countup(vo, "12345", "呼吸器系検体", 4, 5);
		countup(vo, "12346", "呼吸器系検体", 5, 6);
		countup(vo, "12346", "呼吸器系検体", 6, 7);
		countup(vo, "12346", "呼吸器系検体", 7, 8);
		countup(vo, "12346", "呼吸器系検体", 8, 9);
		countup(vo, "12346", "呼吸器系検体", 9, 10);
		// Blood counts run downward from 10 to 1, so row 58 checks that the sample type is kept
		// separate from the respiratory row of the same prefecture.
		countup(vo, "12345", "血液検体", 0, 10);
		countup(vo, "12345", "血液検体", 1, 9);
		countup(vo, "12345", "血液検体", 2, 8);
		countup(vo, "12345", "血液検体", 3, 7);
		countup(vo, "12345", "血液検体", 4, 6);
		countup(vo, "12345", "血液検体", 5, 5);
		countup(vo, "12345", "血液検体", 6, 4);
		countup(vo, "12345", "血液検体", 7, 3);
		countup(vo, "12345", "血液検体", 8, 2);
		countup(vo, "12345", "血液検体", 9, 1);
		// Each of the ten modes gets 3 strains here, spread over two further hospital codes, so
		// row 60 expects ten 3s.
		countup(vo, "13045", "呼吸器系検体", 0, 3);
		countup(vo, "13045", "呼吸器系検体", 1, 3);
		countup(vo, "13045", "呼吸器系検体", 2, 3);
		countup(vo, "13045", "呼吸器系検体", 3, 3);
		countup(vo, "13045", "呼吸器系検体", 4, 3);
		countup(vo, "13046", "呼吸器系検体", 5, 3);
		countup(vo, "13046", "呼吸器系検体", 6, 3);
		countup(vo, "13046", "呼吸器系検体", 7, 3);
		countup(vo, "13046", "呼吸器系検体", 8, 3);
		countup(vo, "13046", "呼吸器系検体", 9, 3);

		DrugDiffFormat clazz = new DrugDiffFormat(vo);
		String result = clazz.format(vo);
		// Each prefecture takes five rows in a fixed sample-type order, as rows 0–4 of the
		// three-group test show, so rows 55, 58 and 60 are read at fixed offsets.
		String[] resultRows = result.split(System.lineSeparator());
		Assert.assertEquals("千葉県	S. aureus	呼吸器系検体	1201,1207	1208,1216	1	2	3	4	5	6	7	8	9	10", resultRows[55]);
		Assert.assertEquals("千葉県	S. aureus	血液検体	1201,1207	1208,1216	10	9	8	7	6	5	4	3	2	1", resultRows[58]);
		Assert.assertEquals("東京都	S. aureus	呼吸器系検体	1201,1207	1208,1216	3	3	3	3	3	3	3	3	3	3", resultRows[60]);

		//明細無しのチェック
		String result2 = clazz.format(new String());
		Assert.assertEquals("", result2);
	}

	@Test
	public void hospitalModeTest() {

		// The second argument 1 switches the rows to one per hospital code. Rows 0 and 5 show that
		// each code again takes five sample-type rows.
		DrugDiffVO vo = new DrugDiffVO("S. aureus\t1201,1207\t1208,1216".split("\t", -1), 1);
		countup(vo, "12345", "呼吸器系検体", 0, 1);
		countup(vo, "12346", "呼吸器系検体", 0, 3);

		DrugDiffFormat clazz = new DrugDiffFormat(vo);
		String result = clazz.format(vo);
		String[] resultRows = result.split(System.lineSeparator());

		//表示が指定されたパターンのみに絞り込まれているかのチェック。また、Sの件数は０ｎの情報が表示されているかのチェック。
		Assert.assertEquals("12345	S. aureus	呼吸器系検体	1201,1207	1208,1216	1	0	0	0	0	0	0	0	0	0", resultRows[0]);
		Assert.assertEquals("12346	S. aureus	呼吸器系検体	1201,1207	1208,1216	3	0	0	0	0	0	0	0	0	0", resultRows[5]);
	}

	@Test
	public void getHeaderTest() {

		DrugDiffFormat clazz = new DrugDiffFormat(new DrugDiffVO("S. aureus\t1201,1207\t1208,1216".split("\t", -1), 0));
		// The header is split on tabs alone, so the trailing line separator stays attached to the
		// last column.
		String[] headerColumns = clazz.getHeader().split("\t");

		Assert.assertEquals("都道府県", headerColumns[0]);
		Assert.assertEquals("菌名", headerColumns[1]);
		Assert.assertEquals("検査材料", headerColumns[2]);
		Assert.assertEquals("(抗菌薬群1)", headerColumns[3]);
		Assert.assertEquals("(抗菌薬群2)", headerColumns[4]);
		Assert.assertEquals("共にSの株数", headerColumns[5]);
		Assert.assertEquals("共にIの株数", headerColumns[6]);
		Assert.assertEquals("共にRの株数", headerColumns[7]);
		Assert.assertEquals("その他で一致の株数", headerColumns[8]);
		Assert.assertEquals("SRの株数", headerColumns[9]);
		Assert.assertEquals("RSの株数", headerColumns[10]);
		Assert.assertEquals("その他で不一致の株数", headerColumns[11]);
		Assert.assertEquals("抗菌薬グループ1内不一致", headerColumns[12]);
		Assert.assertEquals("抗菌薬グループ2内不一致", headerColumns[13]);
		Assert.assertEquals("抗菌薬グループ1内不一致かつグループ2内不一致" + System.lineSeparator(), headerColumns[14]);
	}

	@Test
	public void parseObjectTest() {
		DrugDiffFormat clazz = new DrugDiffFormat(new DrugDiffVO("S. aureus\t1201,1207\t1208,1216".split("\t", -1), 0));
		Assert.assertNull(clazz.parseObject("hoge", new ParsePosition(0)));
	}

	/**
	 * テストクラスで使用するカウントアップメソッド
	 * @param vo
	 * @param hospitalCd
	 * @param sampleType
	 * @param mode
	 * @param count
	 */
	private static void countup(DrugDiffVO vo, String hospitalCd, String sampleType, int mode, int count) {
		// Any mode outside 0–9 leaves sirStr null, and the split below then throws, so callers
		// must stay within 0–9.
		String sirStr = null;
		if (mode == 0) {
			sirStr = "S,S,S,S";
		}
		if (mode == 1) {
			sirStr = "I,I,I,I";
		}
		if (mode == 2) {
			sirStr = "R,R,R,R";
		}
		if (mode == 3) {
			sirStr = "NS,NS,NS,NS";
		}
		if (mode == 4) {
			sirStr = "S,S,R,R";
		}
		if (mode == 5) {
			sirStr = "R,R,S,S";
		}
		if (mode == 6) {
			sirStr = "S,S,SI,SI";
		}
		if (mode == 7) {
			sirStr = "S,SI,S,S";
		}
		if (mode == 8) {
			sirStr = "S,S,S,SI";
		}
		if (mode == 9) {
			sirStr = "S,SI,S,SI";
		}
		String[] sirs = sirStr.split(",");
		// The first two codes form group 1 and the last two form group 2, matching the VO
		// definition. Mode 4 (S,S,R,R) therefore means group 1 is S and group 2 is R.
		String[] drugCds = { "1201", "1207", "1208", "1216" };
		List<DrugVO> drugs = new ArrayList<DrugVO>();
		DrugVO drug;
		for (int i = 0; i < 4; i++) {
			drug = new DrugVO();
			drug.setCd(drugCds[i]);
			drug.setSir(sirs[i]);
			drugs.add(drug);
		}
		// Each call counts one strain, so count is the number that should appear in the mode's
		// column.
		for (int i = 0; i < count; i++) {
			vo.countup(hospitalCd, sampleType, "S. aureus", drugs);
		}
	}

	@Test
	public void formatTestMultipleDrugDiff() {

		// A third group with one drug changes the layout to one column per R/S combination of the
		// three groups.
		DrugDiffVO vo = new DrugDiffVO("S. aureus\t1201,1207\t1208,1216\t2726".split("\t", -1), 0);

		String[] drugCds = { "1201", "1207", "1208", "1216", "2726" };
		// The eight patterns cover every R/S combination of the three groups once each, so every
		// combination column should read 1.
		String[] sirStr = {
				"R,R,R,R,R", "R,R,R,R,S", "R,R,S,S,R", "R,R,S,S,S",
				"S,S,R,R,R", "S,S,R,R,S", "S,S,S,S,R", "S,S,S,S,S" };
		List<List<DrugVO>> drugss = new ArrayList<List<DrugVO>>();
		for (String sir : sirStr) {
			List<DrugVO> drugs = new ArrayList<DrugVO>();
			DrugVO drug;
			String[] sirs = sir.split(",", -1);
			for (int i = 0; i < sirs.length; i++) {
				drug = new DrugVO();
				drug.setCd(drugCds[i]);
				drug.setSir(sirs[i]);
				drugs.add(drug);
			}
			drugss.add(drugs);
			vo.countup("010001", "呼吸器系検体", "S. aureus", drugs);
		}

		DrugDiffFormat clazz = new DrugDiffFormat(vo);
		String result = clazz.format(vo);
		String[] resultRows = result.split(System.lineSeparator());

		// Only the respiratory row of the first prefecture receives counts. The next four rows and
		// the first row of the next prefecture must be all zeros.
		Assert.assertEquals("北海道	S. aureus	呼吸器系検体	1201,1207	1208,1216	2726	1	1	1	1	1	1	1	1", resultRows[0]);
		Assert.assertEquals("北海道	S. aureus	尿検体	1201,1207	1208,1216	2726	0	0	0	0	0	0	0	0", resultRows[1]);
		Assert.assertEquals("北海道	S. aureus	便検体	1201,1207	1208,1216	2726	0	0	0	0	0	0	0	0", resultRows[2]);
		Assert.assertEquals("北海道	S. aureus	血液検体	1201,1207	1208,1216	2726	0	0	0	0	0	0	0	0", resultRows[3]);
		Assert.assertEquals("北海道	S. aureus	髄液検体	1201,1207	1208,1216	2726	0	0	0	0	0	0	0	0", resultRows[4]);
		Assert.assertEquals("青森県	S. aureus	呼吸器系検体	1201,1207	1208,1216	2726	0	0	0	0	0	0	0	0",
				resultRows[5]);

		//明細無しのチェック
		String result2 = clazz.format(new String());
		Assert.assertEquals("", result2);
	}

	@Test
	public void getHeaderTestMultipleDrugDiff() {

		DrugDiffFormat clazz = new DrugDiffFormat(
				new DrugDiffVO("S. aureus\t1201,1207\t1208,1216\t2726".split("\t", -1), 0));
		// Split with limit -1 so that no trailing empty column is dropped. The column order RRR to
		// SSS follows the group order.
		String[] headerColumns = clazz.getHeader().split("\t", -1);

		Assert.assertEquals("都道府県", headerColumns[0]);
		Assert.assertEquals("菌名", headerColumns[1]);
		Assert.assertEquals("検査材料", headerColumns[2]);
		Assert.assertEquals("(抗菌薬群1)", headerColumns[3]);
		Assert.assertEquals("(抗菌薬群2)", headerColumns[4]);
		Assert.assertEquals("(抗菌薬群3)", headerColumns[5]);
		Assert.assertEquals("RRR", headerColumns[6]);
		Assert.assertEquals("RRS", headerColumns[7]);
		Assert.assertEquals("RSR", headerColumns[8]);
		Assert.assertEquals("RSS", headerColumns[9]);
		Assert.assertEquals("SRR", headerColumns[10]);
		Assert.assertEquals("SRS", headerColumns[11]);
		Assert.assertEquals("SSR", headerColumns[12]);
		Assert.assertEquals("SSS" + System.lineSeparator(), headerColumns[13]);//改行コード分もここでつられる。
	}

}
