/*
 * Checks each WHOUtil mapping against fixed inputs: age bands at both edges of every band, gender,
 * origin and SIR codes including unrecognised values, the GLASS label lookups, the bed-count
 * thresholds and the onehealth origin lists. Tests that call setInfectionOrigin put the static
 * value back to the empty string at the end, because the origin-scale tests read it and expect the
 * default two-entry scale when they start, and JUnit does not fix the order in which tests run.
 */
package jp.co.ralvafen.who.common;

import java.util.Arrays;

import jp.co.ralvafen.test.Accessor;

import org.junit.Assert;
import org.junit.Test;

public class WHOUtilTest {

  /**
   * toAgeIndexの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testToAgeIndex() {
    // Each band is checked at its lowest and highest age, e.g. 4 and 5 sit either side of the
    // bound 5 and give 1 and 2, so moving a bound in AGE_SCALE shows up here.
    Assert.assertEquals(0, WHOUtil.toAgeIndex(0));
    Assert.assertEquals(1, WHOUtil.toAgeIndex(1));
    Assert.assertEquals(1, WHOUtil.toAgeIndex(4));
    Assert.assertEquals(2, WHOUtil.toAgeIndex(5));
    Assert.assertEquals(2, WHOUtil.toAgeIndex(14));
    Assert.assertEquals(3, WHOUtil.toAgeIndex(15));
    Assert.assertEquals(3, WHOUtil.toAgeIndex(24));
    Assert.assertEquals(4, WHOUtil.toAgeIndex(25));
    Assert.assertEquals(4, WHOUtil.toAgeIndex(34));
    Assert.assertEquals(5, WHOUtil.toAgeIndex(35));
    Assert.assertEquals(5, WHOUtil.toAgeIndex(44));
    Assert.assertEquals(6, WHOUtil.toAgeIndex(45));
    Assert.assertEquals(6, WHOUtil.toAgeIndex(54));
    Assert.assertEquals(7, WHOUtil.toAgeIndex(55));
    Assert.assertEquals(7, WHOUtil.toAgeIndex(64));
    Assert.assertEquals(8, WHOUtil.toAgeIndex(65));
    Assert.assertEquals(8, WHOUtil.toAgeIndex(74));
    Assert.assertEquals(9, WHOUtil.toAgeIndex(75));
    Assert.assertEquals(9, WHOUtil.toAgeIndex(84));
    Assert.assertEquals(10, WHOUtil.toAgeIndex(85));
    // Ages far past 85 still give 10 because the loop runs out of bounds and returns the count of
    // bounds passed.
    Assert.assertEquals(10, WHOUtil.toAgeIndex(95));
    Assert.assertEquals(10, WHOUtil.toAgeIndex(105));
    // -1 is the missing-age value and goes to index 11, one past the last age band.
    Assert.assertEquals(11, WHOUtil.toAgeIndex(-1));
  }

  /**
   * toGenderIndexの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testToGenderIndex() {

    Assert.assertEquals(0, WHOUtil.toGenderIndex("M"));
    Assert.assertEquals(1, WHOUtil.toGenderIndex("F"));
    // Empty and unknown codes both fall to index 2, the unknown gender slot.
    Assert.assertEquals(2, WHOUtil.toGenderIndex(""));
    Assert.assertEquals(2, WHOUtil.toGenderIndex("A"));
  }

  /**
   * toOriginIndexの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testToOriginIndex() {

    Assert.assertEquals(0, WHOUtil.toOriginIndex("1"));
    Assert.assertEquals(1, WHOUtil.toOriginIndex("2"));
    // Empty and unrecognised codes both map to index 2, the unknown-origin slot.
    Assert.assertEquals(2, WHOUtil.toOriginIndex(""));
    Assert.assertEquals(2, WHOUtil.toOriginIndex("aaaa"));
  }

  /**
   * toSirIndexの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testToSirIndex() {

    Assert.assertEquals(0, WHOUtil.toSirIndex("S"));
    Assert.assertEquals(1, WHOUtil.toSirIndex("I"));
    Assert.assertEquals(2, WHOUtil.toSirIndex("R"));
    Assert.assertEquals(3, WHOUtil.toSirIndex("NS"));
    Assert.assertEquals(4, WHOUtil.toSirIndex("SI"));
    Assert.assertEquals(5, WHOUtil.toSirIndex("IR"));
    // "SIR" has no branch of its own in toSirIndex; it reaches index 6 through the fallback, the
    // same as the invalid strings below.
    Assert.assertEquals(6, WHOUtil.toSirIndex("SIR"));

    Assert.assertEquals(6, WHOUtil.toSirIndex(""));
    Assert.assertEquals(6, WHOUtil.toSirIndex("aaaa"));
    Assert.assertEquals(6, WHOUtil.toSirIndex("ああああ"));
    Assert.assertEquals(6, WHOUtil.toSirIndex("12"));

  }

  /**
   * toGlassAgeの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testToGlassAge() {

    // Index n here is the band toAgeIndex returns, e.g. age 30 gives 4 and so the label "25<34".
    Assert.assertEquals("<1", WHOUtil.toGlassAge(0));
    Assert.assertEquals("01<04", WHOUtil.toGlassAge(1));
    Assert.assertEquals("05<14", WHOUtil.toGlassAge(2));
    Assert.assertEquals("15<24", WHOUtil.toGlassAge(3));
    Assert.assertEquals("25<34", WHOUtil.toGlassAge(4));
    Assert.assertEquals("35<44", WHOUtil.toGlassAge(5));
    Assert.assertEquals("45<54", WHOUtil.toGlassAge(6));
    Assert.assertEquals("55<64", WHOUtil.toGlassAge(7));
    Assert.assertEquals("65<74", WHOUtil.toGlassAge(8));
    Assert.assertEquals("75<84", WHOUtil.toGlassAge(9));
    Assert.assertEquals("85<", WHOUtil.toGlassAge(10));

  }

  /**
   * toGlassGenderの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testToGlassGender() {

    Assert.assertEquals("M", WHOUtil.toGlassGender(0));
    Assert.assertEquals("F", WHOUtil.toGlassGender(1));
  }

  /**
   * toGlassOriginの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testToGlassOrigin() {

    Assert.assertEquals("CO", WHOUtil.toGlassOrigin(0));
    Assert.assertEquals("HO", WHOUtil.toGlassOrigin(1));
    // Index 2 is what toOriginIndex returns for an unknown code, so it yields "UNK".
    Assert.assertEquals("UNK", WHOUtil.toGlassOrigin(2));
  }

  /**
   * setInfectionOriginの実行結果が、期待値と一致しているか確認するメソッド
   * 
   * @throws Exception エラーが発生した場合
   */
  @Test
  public void testSetInfectionOrigin() throws Exception {

    // 準備
    WHOUtil who = new WHOUtil();

    // 実行前
    Accessor<WHOUtil> accessor = new Accessor<>();
    // The field is static, so reading it through this instance shows the class-wide value; it
    // starts empty as long as no earlier test left it changed.
    Assert.assertEquals("", accessor.get(who, "infectionOrigin"));

    // 実行(値を変更する)
    WHOUtil.setInfectionOrigin("WHONET");

    // 実行後
    Assert.assertEquals("WHONET", accessor.get(who, "infectionOrigin"));

    // 環境を戻しておく
    WHOUtil.setInfectionOrigin("");

  }

  /**
   * getOriginScaleの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testGetOriginScale() {

    // 実行
    // 感染起源は「1=外来、2=入院」「1=外来、2=入院、3=不明」
    Assert.assertEquals("1", WHOUtil.getOriginScale()[0]);
    // Before any change the scale has two entries, "1" and "2".
    Assert.assertEquals("2", WHOUtil.getOriginScale()[1]);

    // 実行(値を変更する)
    WHOUtil.setInfectionOrigin("WHONET");

    // 実行後
    Assert.assertEquals("1", WHOUtil.getOriginScale()[0]);
    Assert.assertEquals("2", WHOUtil.getOriginScale()[1]);
    // Only after "WHONET" is set does the third code exist.
    Assert.assertEquals("3", WHOUtil.getOriginScale()[2]);

    // 環境を戻しておく
    WHOUtil.setInfectionOrigin("");

  }

  /**
   * getOriginScaleLengthの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testGetOriginScaleLength() {

    // 実行
    Assert.assertEquals(2, WHOUtil.getOriginScaleLength());

    // 実行(値を変更する)
    WHOUtil.setInfectionOrigin("WHONET");

    // 実行後
    Assert.assertEquals(3, WHOUtil.getOriginScaleLength());

    // 環境を戻しておく
    WHOUtil.setInfectionOrigin("");
  }

  /**
   * getHeaderOriginScaleの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testGetHeaderOriginScale() {

    // 実行
    // 感染起源は「1=外来、2=入院」「1=外来、2=入院、3=不明」
    Assert.assertEquals("外来", WHOUtil.getHeaderOriginScale()[0]);
    Assert.assertEquals("入院", WHOUtil.getHeaderOriginScale()[1]);

    // 実行(値を変更する)
    WHOUtil.setInfectionOrigin("WHONET");

    // 実行後
    Assert.assertEquals("外来", WHOUtil.getHeaderOriginScale()[0]);
    Assert.assertEquals("入院", WHOUtil.getHeaderOriginScale()[1]);
    Assert.assertEquals("不明", WHOUtil.getHeaderOriginScale()[2]);

    // 環境を戻しておく
    WHOUtil.setInfectionOrigin("");

  }

  /**
   * getBedKeyの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testGetBedKey() {

    // Each threshold is tested from both sides: 199 and 200 split "<200" from "200-499", and 499
    // and 500 split "200-499" from "500<=".
    Assert.assertEquals("<200", WHOUtil.getBedKey("0"));
    Assert.assertEquals("<200", WHOUtil.getBedKey("1"));
    Assert.assertEquals("<200", WHOUtil.getBedKey("199"));
    Assert.assertEquals("200-499", WHOUtil.getBedKey("200"));
    Assert.assertEquals("200-499", WHOUtil.getBedKey("499"));
    Assert.assertEquals("500<=", WHOUtil.getBedKey("500"));
  }

  /**
   * toOnehealthOriginの実行結果が、期待値と一致しているか確認するメソッド
   */
  @Test
  public void testToOnehealthOrigin() {

    Assert.assertEquals(Arrays.asList(0), WHOUtil.toOnehealthOrigin("visit"));
    Assert.assertEquals(Arrays.asList(1), WHOUtil.toOnehealthOrigin("stay"));
    // Any value other than "visit" or "stay", here "none", gives both the outpatient and inpatient
    // indexes.
    Assert.assertEquals(Arrays.asList(0, 1), WHOUtil.toOnehealthOrigin("none"));

  }
}
