/*
 * Unit tests for MainFungusSIRVO covering both constructors, per-category counting, merging with
 * add, zero defaults for uncounted pairs and both has overloads. All data use one organism and one
 * drug code, so the figures trace directly.
 */
package jp.co.ralvafen.janis.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainFungusSIRVOTest {

	@Test
	public void constractorTest(){
		MainFungusSIRVO clazz = new MainFungusSIRVO();
		assertEquals(null, clazz.getHospitalCd());

		clazz = new MainFungusSIRVO("12345");
		assertEquals("12345", clazz.getHospitalCd());
	}

	@Test
	public void countupTest(){
		MainFungusSIRVO clazz = new MainFungusSIRVO();

		// データの追加
		for(int i=0; i<1; i++){
			clazz.countup("12345","S. aureus","1201","S","512.0","4");
		}
		for(int i=0; i<2; i++){
			clazz.countup("12345","S. aureus","1201","I","512.0","4");
		}
		for(int i=0; i<3; i++){
			clazz.countup("12345","S. aureus","1201","R","512.0","4");
		}
		for(int i=0; i<4; i++){
			clazz.countup("12345","S. aureus","1201","SI","512.0","4");
		}
		for(int i=0; i<5; i++){
			clazz.countup("12345","S. aureus","1201","IR","512.0","4");
		}
		for(int i=0; i<6; i++){
			clazz.countup("12345","S. aureus","1201","NS","512.0","4");
		}
		for(int i=0; i<7; i++){
			clazz.countup("12345","S. aureus","1201","SIR","512.0","4");
		}

		// 集計されていることを確認
		assertEquals(1, (long)clazz.getS("S. aureus","1201"));
		assertEquals(2, (long)clazz.getI("S. aureus","1201"));
		assertEquals(3, (long)clazz.getR("S. aureus","1201"));
		assertEquals(4, (long)clazz.getSI("S. aureus","1201"));
		assertEquals(5, (long)clazz.getIR("S. aureus","1201"));
		assertEquals(6, (long)clazz.getNS("S. aureus","1201"));
		assertEquals(7, (long)clazz.getSIR("S. aureus","1201"));
		// All 28 calls (1+2+...+7) carry the same MIC argument, and the test expects all of them
		// under MIC index 47 of the SIRVO.
		assertEquals(28, clazz.get("S. aureus","1201").getMicValue(47));

		// 加算ロジック確認(データ取得時にnull値を返さない)
		MainFungusSIRVO clazz2 = new MainFungusSIRVO();

		// clazz2 is empty, so both the count getter and get must return zero instead of failing.
		assertEquals(0, (long)clazz2.getS("S. aureus","1201"));
		assertEquals(0, (long)clazz2.get("S. aureus","1201").getS());

		clazz2.add(clazz);
		assertEquals(1, (long)clazz2.getS("S. aureus","1201"));
		assertEquals(2, (long)clazz2.getI("S. aureus","1201"));
		assertEquals(3, (long)clazz2.getR("S. aureus","1201"));
		assertEquals(4, (long)clazz2.getSI("S. aureus","1201"));
		assertEquals(5, (long)clazz2.getIR("S. aureus","1201"));
		assertEquals(6, (long)clazz2.getNS("S. aureus","1201"));
		assertEquals(7, (long)clazz2.getSIR("S. aureus","1201"));
		assertEquals(28, clazz2.get("S. aureus","1201").getMicValue(47));

		// Merging the same source a second time doubles every figure, e.g. S goes from 1 to 2 and
		// the MIC count from 28 to 56.
		clazz2.add(clazz);
		assertEquals(2, (long)clazz2.getS("S. aureus","1201"));
		assertEquals(4, (long)clazz2.getI("S. aureus","1201"));
		assertEquals(6, (long)clazz2.getR("S. aureus","1201"));
		assertEquals(8, (long)clazz2.getSI("S. aureus","1201"));
		assertEquals(10, (long)clazz2.getIR("S. aureus","1201"));
		assertEquals(12, (long)clazz2.getNS("S. aureus","1201"));
		assertEquals(14, (long)clazz2.getSIR("S. aureus","1201"));
		assertEquals(56, clazz2.get("S. aureus","1201").getMicValue(47));


		// MIC値を省略したカウントアップ
		clazz2.countup("12345","S. aureus","1201","S");
		assertEquals(3, (long)clazz2.getS("S. aureus","1201"));
	}


	@Test
	public void hasTest(){
		MainFungusSIRVO clazz = new MainFungusSIRVO();

		assertFalse(clazz.has("S. aureus"));
		assertFalse(clazz.has("S. aureus","1201"));

		clazz.countup("12345","S. aureus","1201","S");
		assertTrue(clazz.has("S. aureus"));
		assertTrue(clazz.has("S. aureus","1201"));
		// Counting drug 1201 for S. aureus makes the organism known, but not drug 1202.
		assertFalse(clazz.has("S. aureus","1202"));

		clazz.countup("12345","S. aureus","1202","S");
		assertTrue(clazz.has("S. aureus","1202"));
	}

}
