/*
 * Exercises OneHealthPlatformSummaryVO: counting down through the month, area and bed size summary
 * to a single record cell, and the filter that skips combinations not reported. It also checks
 * that the key-based and part-based getters agree, and that the colon-joined key is built and
 * split correctly. Tests that look inside the private map use Accessor to fetch the field named
 * values.
 */
package jp.co.ralvafen.who.object;

import java.util.Map;
import java.util.Set;

import jp.co.ralvafen.test.Accessor;

import org.hamcrest.CoreMatchers;
import org.hamcrest.MatcherAssert;
import org.junit.Assert;
import org.junit.Test;

/**
 * ワンヘルスプラットフォーム用のVOテスト用クラス
 * 
 *
 */
public class OneHealthPlatformSummaryVOTest {
    
    /** PK項目(抗生物質) */
    final String month = "01";
    final String area = "0000";
    final String bedsize = "1";
    final String sampleType = "BLOOD";
    final String fungus = "大腸菌";
    final String drug = "1606";

    /** PK項目(カウント値) */
    final int ageIndex = 0;
    /**
     * All four indices are 0, so each count in these tests lands in the first cell of the record's
     * array.
     */
    final int genderIndex = 0;
    final int originIndex = 0;
    final int sirIndex = 0;
    
    /**
     * カウントアップのテスト
     * 01ー0000ー1ー大腸菌ーBLOODー1606でテスト
     */
    @Test
    public void testCountUpByIndex() {
        OneHealthPlatformSummaryVO ohpsv = new OneHealthPlatformSummaryVO();
        // Nine calls hit the same cell, and after the nth call it must read n. That holds only if
        // the existing summary and record are fetched and reused rather than rebuilt on each call.
        for(int count = 1 ; count < 10 ; count++) {
            ohpsv.countUpByIndex(
                    month, 
                    area, 
                    bedsize, 
                    sampleType, 
                    fungus, 
                    drug, 
                    ageIndex, 
                    genderIndex, 
                    originIndex, 
                    sirIndex
                    );

            // countがカウントアップされているか確認
            MatcherAssert.assertThat(
                    count, 
                    CoreMatchers.is(
                            ohpsv.get(month, area, bedsize)
                                    .get(sampleType, fungus, drug)
                                    .get(ageIndex, genderIndex, originIndex, sirIndex)
                            )
                    );
        }
    }
    
    /**
     * カウントアップしない場合
     * 01ー0000ー1ーBLOODー「サンプル」ー1606の場合カウントしない
     */
    @Test
    public void testNotCountUpIndex() {
        OneHealthPlatformSummaryVO ohpsvNoCount = new OneHealthPlatformSummaryVO();
        
        // The test expects MstWHO.isOutputOneHealth to reject this fungus, so the call returns
        // before any summary is created.
        ohpsvNoCount.countUpByIndex("01", "0000", "1", "BLOOD", "サンプル", "1606", 0, 0, 0, 0);

        Assert.assertNull(ohpsvNoCount.get("01", "0000", "1"));
    }
    
    /**
     * カウンタデータクラスのgetメソッドチェック
     */
    @Test
    public void testFungusDrugSummaryVOGet() throws Exception {
        OneHealthPlatformSummaryVO ohpsv = new OneHealthPlatformSummaryVO();
        // Neither summary class overrides equals, so the is matchers below compare object
        // identity. Both getters must therefore hand back the very same stored instance.
        ohpsv.countUpByIndex("01", "0000", "1", "BLOOD", "大腸菌", "1606", 0, 0, 0, 0);

        // 月-部門-れべるごとの返り値が同じか確認
        MatcherAssert.assertThat(ohpsv.get("01", "0000", "1"), CoreMatchers.is(ohpsv.get("01:0000:1")));
        
        // Key - Value の構成が正しいか確認
        Accessor<OneHealthPlatformSummaryVO> accessor = new Accessor<>();
        Map<String, FungusDrugSummaryVO> values = (Map<String, FungusDrugSummaryVO>)accessor.get(ohpsv, "values");
        MatcherAssert.assertThat(ohpsv.get("01:0000:1"), CoreMatchers.is(values.get("01" + ":" + "0000" + ":" + "1")));
    }
    
    /**
     * カウンタデータクラスのgetChildメソッドチェック
     */
    @Test
    public void testFungusDrugRecodeVOGet() throws Exception{
        OneHealthPlatformSummaryVO ohpsv = new OneHealthPlatformSummaryVO();
        ohpsv.countUpByIndex("01", "0000", "1", "BLOOD", "大腸菌", "1606", 0, 0, 0, 0);

        // 月-部門-れべるごとの返り値が同じか確認
        MatcherAssert.assertThat(
                ohpsv.get("01", "0000", "1", "BLOOD", "大腸菌", "1606"), 
                CoreMatchers.is(
                        ohpsv.get("01:0000:1", "BLOOD", "大腸菌", "1606")
                        )
                );
        
        // Key - Value の構成が正しいか確認
        Accessor<OneHealthPlatformSummaryVO> accessor = new Accessor<>();
        Map<String, FungusDrugSummaryVO> values = (Map<String, FungusDrugSummaryVO>)accessor.get(ohpsv, "values");
        // The four-argument get looks up the summary first and then asks it for the record by
        // sample type, fungus and drug. Both sides therefore end at one FungusDrugRecordVO.
        MatcherAssert.assertThat(
                ohpsv.get("01:0000:1", "BLOOD", "大腸菌", "1606"), 
                CoreMatchers.is(
                        values.get("01"+":"+"0000"+":"+"1").get("BLOOD","大腸菌", "1606")
                        )
                );
    }
    
    /**
     * 部門レベル(一つ上の提出CSV)からのキーセットを返してるメソッドのチェック
     */
    @Test
    public void testKeyset() {
        OneHealthPlatformSummaryVO ohpsv = new OneHealthPlatformSummaryVO();
        ohpsv.countUpByIndex("01", "0000", "1", "BLOOD", "大腸菌", "1606", 0, 0, 0, 0);
        // さっき作ったキーが入っているか
        Set<String> keySet = ohpsv.keyset();
        // keyset returns the TreeMap's live key view, so this remove also deletes the entry from
        // ohpsv. A true result proves the key existed, and the empty check proves it was the only
        // key.
        Assert.assertTrue(keySet.remove("01:0000:1"));
        Assert.assertTrue(keySet.isEmpty());   // 空になっているか確認
    }
    /**
     * 識別子の形式を返すメソッドのチェック
     */
    @Test
    public void testGetKey() {
        OneHealthPlatformSummaryVO ohpsv = new OneHealthPlatformSummaryVO();
        String key = ohpsv.getKey("01", "0000", "1");
        // Parts are joined with colons exactly as given and nothing is padded, so month 1 would
        // give 1:0000:1.
        MatcherAssert.assertThat( key, CoreMatchers.is("01:0000:1"));
    }
    
    /**
     * 識別子の形式を分割して返すメソッドのチェック
     */
    @Test
    public void testGetKeyParam() {
        OneHealthPlatformSummaryVO ohpsv = new OneHealthPlatformSummaryVO();
        // split treats the colon as a regex, so a part that itself contains a colon shifts the
        // positions. Trailing empty parts are also dropped.
        String[] key = ohpsv.getKeyParam("01:0000:1");
        MatcherAssert.assertThat( key[0] , CoreMatchers.is("01"));
        MatcherAssert.assertThat( key[1] , CoreMatchers.is("0000"));
        MatcherAssert.assertThat( key[2] , CoreMatchers.is("1"));
    }

    /**
     * 識別子の形式から月を返すメソッドのチェック
     */
    @Test
    public void testGetMonth() {
        // getMonth, getArea and getBedSize are static and take index 0, 1 and 2 of the same split.
        MatcherAssert.assertThat( OneHealthPlatformSummaryVO.getMonth("01:0000:1"), CoreMatchers.is("01"));
    }
    /**
     * 識別子の形式から部門CDを返すメソッドのチェック
     */
    @Test
    public void testGetArea() {
        MatcherAssert.assertThat( OneHealthPlatformSummaryVO.getArea("01:0000:1"), CoreMatchers.is("0000"));
    }
    /**
     * 識別子の形式かられべる？を返すメソッドのチェック
     */
    @Test
    public void testGetBedSize() {
        MatcherAssert.assertThat( OneHealthPlatformSummaryVO.getBedSize("01:0000:1"), CoreMatchers.is("1"));
    }
}
