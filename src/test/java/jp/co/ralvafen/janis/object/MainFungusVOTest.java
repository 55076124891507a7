/*
 * Exercises MainFungusVO in a single test. It fills each counter with a different count from 1 to
 * 14 and checks the getters. It then checks get against a total of 100, and against an unmatched
 * name with a zero total. Finally it merges the filled instance twice into a fresh one and expects
 * every count to double.
 */
package jp.co.ralvafen.janis.object;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainFungusVOTest {

  @Test
  public void countupTest() {

    // Starts from a fresh instance, so every counter begins at the field default of 0.
    MainFungusVO testClazz1 = new MainFungusVO();

    // 菌カウント処理
    for (int i = 0; i < 1; i++) {
      // Each loop runs a different number of times, so a countup method or getter wired to the
      // wrong field would return another counter's distinct value and fail an assertion.
      testClazz1.countupSAureus();
    }
    for (int i = 0; i < 2; i++) {
      testClazz1.countupSEpidermidis();
    }
    for (int i = 0; i < 3; i++) {
      testClazz1.countupSPneumoniae();
    }
    for (int i = 0; i < 4; i++) {
      testClazz1.countupEFaecalis();
    }
    for (int i = 0; i < 5; i++) {
      testClazz1.countupEFaecium();
    }
    for (int i = 0; i < 6; i++) {
      testClazz1.countupEColi();
    }
    for (int i = 0; i < 7; i++) {
      testClazz1.countupKPneumoniae();
    }
    for (int i = 0; i < 8; i++) {
      testClazz1.countupEnterobacterCloacae();
    }
    for (int i = 0; i < 9; i++) {
      testClazz1.countupKlebsiellaAerogenes();
    }
    for (int i = 0; i < 10; i++) {
      testClazz1.countupOtherEnterobacterSpp();
    }
    for (int i = 0; i < 11; i++) {
      testClazz1.countupSMarcescens();
    }
    for (int i = 0; i < 12; i++) {
      testClazz1.countupPAeruginosa();
    }
    for (int i = 0; i < 13; i++) {
      testClazz1.countupAcinetobacterSpp();
    }
    for (int i = 0; i < 14; i++) {
      testClazz1.countupEnterobacteriaceae();
    }

    // 数値が正しくカウントアップされているか確認
    assertEquals(1, testClazz1.getSAureus());
    assertEquals(2, testClazz1.getSEpidermidis());
    assertEquals(3, testClazz1.getSPneumoniae());
    assertEquals(4, testClazz1.getEFaecalis());
    assertEquals(5, testClazz1.getEFaecium());
    assertEquals(6, testClazz1.getEColi());
    assertEquals(7, testClazz1.getKPneumoniae());
    assertEquals(8, testClazz1.getEnterobacterCloacae());
    assertEquals(9, testClazz1.getKlebsiellaAerogenes());
    assertEquals(10, testClazz1.getOtherEnterobacterSpp());
    assertEquals(11, testClazz1.getSMarcescens());
    assertEquals(12, testClazz1.getPAeruginosa());
    assertEquals(13, testClazz1.getAcinetobacterSpp());
    assertEquals(14, testClazz1.getEnterobacteriaceae());


    // 割合が正しいかどうか確認
    // 件数が100件の場合
    assertEquals("1,0.0100", String.join(",", testClazz1.get("S. aureus", 100)));
    // With a total of 100, each ratio is the count divided by 100 padded to four places, for
    // example 2 gives 0.02 shown as 0.0200; String.join joins the count and ratio with a comma.
    assertEquals("2,0.0200", String.join(",", testClazz1.get("S. epidermidis", 100)));
    assertEquals("3,0.0300", String.join(",", testClazz1.get("S. pneumoniae", 100)));
    assertEquals("4,0.0400", String.join(",", testClazz1.get("E. faecalis", 100)));
    assertEquals("5,0.0500", String.join(",", testClazz1.get("E. faecium", 100)));
    assertEquals("6,0.0600", String.join(",", testClazz1.get("E. coli", 100)));
    assertEquals("7,0.0700", String.join(",", testClazz1.get("K. pneumoniae", 100)));
    assertEquals("8,0.0800", String.join(",", testClazz1.get("Enterobacter cloacae", 100)));
    assertEquals("9,0.0900", String.join(",", testClazz1.get("Klebsiella aerogenes", 100)));
    assertEquals("10,0.1000", String.join(",", testClazz1.get("Other Enterobacter spp.", 100)));
    assertEquals("11,0.1100", String.join(",", testClazz1.get("S. marcescens", 100)));
    assertEquals("12,0.1200", String.join(",", testClazz1.get("P. aeruginosa", 100)));
    assertEquals("13,0.1300", String.join(",", testClazz1.get("Acinetobacter spp.", 100)));
    // This is the last labelled case; the call after it uses a name that matches no case, with a
    // zero total, covering both the default branch and the RATE_ZERO branch in one assertion.
    assertEquals("14,0.1400", String.join(",", testClazz1.get("Enterobacteriaceae", 100)));
    // 件数が0件の場合
    assertEquals("0,0.0000", String.join(",", testClazz1.get("Nothing", 0)));

    // 加算処理
    MainFungusVO testClazz2 = new MainFungusVO();
    // Merging the same source twice into an all-zero target gives 0 + n + n, so each expected
    // value is twice the count set above, for example 14 becomes 28.
    testClazz2.add(testClazz1);
    testClazz2.add(testClazz1);

    // 数値が正しく計算されているか確認
    assertEquals(2, testClazz2.getSAureus());
    // The doubled values hold only because add reads testClazz1 without changing it; if the first
    // add had altered the source, the second would add a different amount.
    assertEquals(4, testClazz2.getSEpidermidis());
    assertEquals(6, testClazz2.getSPneumoniae());
    assertEquals(8, testClazz2.getEFaecalis());
    assertEquals(10, testClazz2.getEFaecium());
    assertEquals(12, testClazz2.getEColi());
    assertEquals(14, testClazz2.getKPneumoniae());
    assertEquals(16, testClazz2.getEnterobacterCloacae());
    assertEquals(18, testClazz2.getKlebsiellaAerogenes());
    assertEquals(20, testClazz2.getOtherEnterobacterSpp());
    assertEquals(22, testClazz2.getSMarcescens());
    assertEquals(24, testClazz2.getPAeruginosa());
    assertEquals(26, testClazz2.getAcinetobacterSpp());
    assertEquals(28, testClazz2.getEnterobacteriaceae());
  }

}
