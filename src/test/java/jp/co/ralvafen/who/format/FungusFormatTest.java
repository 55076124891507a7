/*
 * Checks that FungusFormat's count columns follow the infection-origin setting held in WHOUtil.
 * Each setup sets that setting first, then creates a fresh format and record, so the two scenarios
 * do not share counts.
 */
package jp.co.ralvafen.who.format;

import jp.co.ralvafen.test.Accessor;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.FungusRecordVO;

import org.junit.Assert;
import org.junit.Test;

/**
 * FungusFormatのテストクラス
 *
 */
public class FungusFormatTest {

    /** アクセッサ */
    Accessor<FungusFormat> accessor = new Accessor<>();

    /** テスト対象 */
    FungusFormat format;

    /** テストデータ */
    FungusRecordVO record;

    /**
     * テスト準備。<br/>
     * WHONETモードであることを想定したセットアップ
     */
    public void setupWHONET() {

        // The origin setting is static in WHOUtil and is read at format time, so it must be set
        // before formatting.
        WHOUtil.setInfectionOrigin("WHONET");
        format = new FungusFormat();
        record = new FungusRecordVO("sampleType", "bacteria");
    }

    /**
     * テスト準備。<br/>
     * WHONETモードでないことを想定したセットアップ
     */
    public void setupNotWHONET() {
        WHOUtil.setInfectionOrigin("");
        format = new FungusFormat();
        record = new FungusRecordVO("sampleType", "bacteria");
    }

    /**
     * FungusFormatクラスのテスト。
     */
    @Test
    public void testFungusFormat() {

        // WHONET
        setupWHONET();
        // 集計データ
        record.countUpByIndex(0, 0, 0);
        record.countUpByIndex(0, 0, 1);
        record.countUpByIndex(0, 0, 2);
        record.countUpByIndex(0, 1, 1);
        // フォーマット
        String result = format.format(record);
        // With WHONET, counts at origins 0, 1 and 2 of age 0 gender 0 fill the first three count
        // columns. The fourth, age 0 gender 1 origin 0, is 0, and the fifth, origin 1, is 1, which
        // shows an origin length of three.
        Assert.assertTrue(result.contains("bacteria,sampleType,1,1,1,0,1,0,0,0,0"));

        // WHONET以外
        setupNotWHONET();
        // 集計データ
        record.countUpByIndex(0, 0, 0);
        record.countUpByIndex(0, 0, 1);
        record.countUpByIndex(0, 1, 1);
        // フォーマット
        result = format.format(record);
        // Without WHONET the counts read 1, 1 for gender 0 and then 0, 1 for gender 1, which shows
        // an origin length of two.
        Assert.assertTrue(result.contains("bacteria,sampleType,1,1,0,1,0,0,0,0,0"));

    }

}
