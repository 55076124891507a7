package jp.co.ralvafen.janis.object;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 感受性集計を行うために保持するSIR-S/I/R/IR/NS/SIRを
 * カウントアップするVOクラスです。
 */
public class SIRVO {

    /**
     * MIC values are matched by exact string, so "1" or "1.00" will not find "1.0" and falls into
     * the overflow slot.
     */
    public static final List<String> MIC_INDEX_MIC = Arrays.asList("0.015625", "0.03125", "0.0625", "0.125", "0.25",
            "0.5",
            "1.0", "2.0", "4.0", "8.0", "16.0", "32.0", "64.0", "128.0", "256.0", "512.0");
    /**
     * Each MIC value has three partition slots in this order; the list index becomes the offset
     * inside the MIC's group.
     */
    public static final List<String> MIC_INDEX_PARTITION = Arrays.asList("3", " ", "4");
    /**
     * 16 MIC values times 3 partitions gives 48 slots, plus one overflow slot, so 49; the overflow
     * slot is index 48.
     */
    public static final int MIC_INDEX_OTHER = MIC_INDEX_MIC.size() * MIC_INDEX_PARTITION.size() + 1;

    // 医療機関コード
    private String hospitalCd;

    // 分離株名
    private String bacteriaName;

    // 薬コード
    private String drugCd;

    // 提出月
    private String submitMonth;

    // 年齢区分
    private String ageDivision;

    // SIR：S≦MIC μg/mL）
    private int s;

    // SIR：I＜MIC μg/mL
    private int si;

    // SIR：I＝MIC μg/mL
    private int i;

    // SIR：IR＜MIC μg/mL
    private int ir;

    // SIR：R＜MIC μg/mL
    private int r;

    // SIR：NS
    private int ns;

    // SIR：SIR
    private int sir;

    // MIC値
    private int[] mics = new int[MIC_INDEX_OTHER];

    /**
     * コンストラクタ。<br>
     */
    public SIRVO() {
    }

    /**
     * Flattens a MIC and partition pair into one index; "1.0" with " " gives 6 * 3 + 1 = 19,
     * "512.0" with "4" gives 15 * 3 + 2 = 47.
     */
    private int getMicIndex(String regardMic, String regardPartition) {
        int micIndex = MIC_INDEX_MIC.indexOf(regardMic);
        int partitionIndex = MIC_INDEX_PARTITION.indexOf(regardPartition);
        // Any MIC or partition not in the lists is counted in the last slot, 48.
        if (micIndex < 0 || partitionIndex < 0) {
            // 該当なし→指定外とみなす
            return MIC_INDEX_OTHER - 1;
        }
        return micIndex * MIC_INDEX_PARTITION.size() + partitionIndex;
    }

    /**
     * コンストラクタ。<br>
     *
     * @param hospitalCd 医療機関コード
     * @param bacteriaName 細菌名
     * @param drugCd 薬コード
     */
    public SIRVO(String hospitalCd, String bacteriaName, String drugCd) {
        this.hospitalCd = hospitalCd;
        this.bacteriaName = bacteriaName;
        this.drugCd = drugCd;
    }

    /**
     * 感受性集計データの加算を行う。<br>
     *
     * @param addData 加算データ
     */
    public void add(SIRVO addData) {
        // A null argument is ignored, so callers may merge results that may be absent.
        if (addData == null) {
            return;
        }

        // 感受性集計データの加算
        this.s += addData.getS();
        this.si += addData.getSI();
        this.i += addData.getI();
        this.ir += addData.getIR();
        this.r += addData.getR();
        this.ns += addData.getNS();
        this.sir += addData.getSIR();

        // MIC値分布ごとの件数を加算
        for (int i = 0; i < MIC_INDEX_OTHER; i++) {
            this.mics[i] += addData.getMicValue(i);
        }
    }

    /**
     * 感受性集計データのカウントアップを行う。<br>
     *
     * @param sir SIR区分
     * @param regardMic MIC値
     * @param regardPartition MIC分布
     */
    public void countup(String sir, String regardMic, String regardPartition) {
        // The MIC slot is counted before the SIR check, so an unknown SIR label still adds to the
        // MIC distribution while adding to no SIR counter.
        this.mics[getMicIndex(regardMic, regardPartition)]++;

        // "SNS" is counted together with "SIR"; any other label, or a null, changes no counter
        // here, though a null throws.
        switch (sir) {
        case "S":
            this.s++;
            break;
        case "SI":
            this.si++;
            break;
        case "I":
            this.i++;
            break;
        case "IR":
            this.ir++;
            break;
        case "R":
            this.r++;
            break;
        case "NS":
            this.ns++;
            break;
        case "SIR":
            this.sir++;
            break;
        case "SNS":
            this.sir++;
            break;
        }
    }

    /**
     * 感受性集計データの指定値に対する値を取得する。<br>
     *
     * @param regard 取得対象
     * @return 集計データ
     */
    public int getValue(String regard) {
        // There is no "SNS" case here; its counts are read back through "SIR". Unknown labels
        // return 0.
        switch (regard) {
        case "S":
            return this.s;
        case "SI":
            return this.si;
        case "I":
            return this.i;
        case "IR":
            return this.ir;
        case "R":
            return this.r;
        case "NS":
            return this.ns;
        case "SIR":
            return this.sir;
        }

        return 0;
    }

    /**
     * 医療機関コードを取得する。<br>
     *
     * @return 医療機関コード
     */
    public String getHospitalCd() {
        return hospitalCd;
    }

    /**
     * 分離株名を取得する。<br>
     *
     * @return 分離株名
     */
    public String getBacteriaName() {
        return bacteriaName;
    }

    /**
     * 薬コードを取得する。<br>
     *
     * @return 薬コード
     */
    public String getDrugCd() {
        return drugCd;
    }

    /**
     * 提出月を取得する。<br>
     *
     * @return 提出月
     */
    public String getSubmitMonth() {
        return submitMonth;
    }

    /**
     * 提出月を設定する。<br>
     *
     * @param submitMonth 提出月
     */
    public void setSubmitMonth(String submitMonth) {
        this.submitMonth = submitMonth;
    }

    /**
     * 年齢区分を取得する。<br>
     *
     * @return 年齢区分
     */
    public String getAgeDivision() {
        return ageDivision;
    }

    /**
     * 年齢区分を設定する。<br>
     *
     * @param ageDivision 年齢区分
     */
    public void setAgeDivision(String ageDivision) {
        this.ageDivision = ageDivision;
    }

    /**
     * SIR：S≦MIC μg/mL）件数を取得する。<br>
     *
     * @return SIR：S≦MIC μg/mL）件数
     */
    public int getS() {
        return s;
    }

    /**
     * SIR：I＜MIC μg/mL件数を取得する。<br>
     *
     * @return SIR：I＜MIC μg/mL件数
     */
    public int getSI() {
        return si;
    }

    /**
     * SIR：I＝MIC μg/mL件数を取得する。<br>
     *
     * @return SIR：I＝MIC μg/mL件数
     */
    public int getI() {
        return i;
    }

    /**
     * SIR：IR＜MIC μg/mL件数を取得する。<br>
     *
     * @return SIR：IR＜MIC μg/mL件数
     */
    public int getIR() {
        return ir;
    }

    /**
     * SIR：R＜MIC μg/mL件数を取得する。<br>
     *
     * @return SIR：R＜MIC μg/mL件数
     */
    public int getR() {
        return r;
    }

    /**
     * SIR：NS件数を取得する。<br>
     *
     * @return SIR：NS件数
     */
    public int getNS() {
        return ns;
    }

    /**
     * SIR：SIR件数を取得する。<br>
     *
     * @return SIR：SIR件数
     */
    public int getSIR() {
        return sir;
    }

    /**
     * すべての集計値に集計0件が格納された状態か。<br>
     * 1つでも件数が入っている場合は<b>false</b>、すべてが0件の状態では、<b>true</b>を返却する。<br>
     *
     * @return すべての集計値に集計0件が格納された状態か
     */
    public boolean isEmpty() {
        // Only the SIR counters are checked; MIC distribution counts do not affect the result.
        if ((this.s + this.si + this.i + this.ir + this.r + this.ns + this.sir) > 0) {
            return false;
        }

        return true;
    }

    /**
     * 項目順に集計件数、感受性%、および最終行のResistant(SIR%)の感受性%を取得する。<br>
     *
     * @return 項目順の感受性
     */
    public List<String> getAll() {
        // Fourteen entries, alternating count and rate, in the order S, SI, I, IR, R, NS, SIR.
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(getS()));
        list.add(String.valueOf(getRate(this.s)));
        list.add(String.valueOf(getSI()));
        list.add(String.valueOf(getRate(this.si)));
        list.add(String.valueOf(getI()));
        list.add(String.valueOf(getRate(this.i)));
        list.add(String.valueOf(getIR()));
        list.add(String.valueOf(getRate(this.ir)));
        list.add(String.valueOf(getR()));
        list.add(String.valueOf(getRate(this.r)));
        list.add(String.valueOf(getNS()));
        list.add(String.valueOf(getRate(this.ns)));
        list.add(String.valueOf(getSIR()));
        list.add(String.valueOf(getRate(this.sir)));

        return list;
    }

    /**
     * 指定値に対するレートを取得する。<br>
     * 指定値、ないしはすべての集計が0の場合は、常に0を返却する。<br>
     *
     * @param count レート指定
     * @return レート
     */
    private BigDecimal getRate(int count) {
        // The denominator is the sum of all seven SIR counters, so the rates in getAll add up to
        // about 1.
        int sum = this.s + this.si + this.i + this.ir + this.r + this.ns + this.sir;
        // 母数が0の場合は0を設定
        if (sum == 0) {
            return BigDecimal.ZERO;
        }

        // Three decimals with half-up rounding; 4 / 45 = 0.0888... becomes 0.089.
        return new BigDecimal(count).divide(new BigDecimal(sum), 3, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * MIC値分布に対する値を取得する。<br>
     *
     * @param index MIC値分布位置
     * @return MIC値分布の値
     */
    public int getMicValue(int index) {
        // The index must be between 0 and 48; anything else throws.
        return this.mics[index];
    }

}
