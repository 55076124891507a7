/*
 * Tallies isolates for fourteen named species in separate int counters that start at zero.
 * Counters grow one at a time through the countup methods, or are merged from another instance by
 * add, which sums every counter field by field. The get method turns a display name into one
 * counter by exact string match. It returns that count and its share of a total the caller passes
 * in, both as strings, so a caller building a table needs only the name and the denominator.
 */
package jp.co.ralvafen.janis.object;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainFungusVO {
  /**
   * Kept in the same four-decimal form that divide produces at ROUND_SCALE, so a zero total yields
   * text of the same width as a computed ratio, such as 0.0000 from 0/100.
   */
  private static final String RATE_ZERO = "0.0000";
  /**
   * Number of decimal places for the ratio in get; RATE_ZERO has to be edited alongside it so both
   * branches print the same width.
   */
  private static final int ROUND_SCALE = 4;

  // 黄色ブドウ球菌（S. aureus）
  private int sAureus = 0;
  // 表皮ブドウ球菌（S. epidermidis）
  private int sEpidermidis = 0;
  // 肺炎球菌（S. pneumoniae）
  private int sPneumoniae = 0;
  // 腸球菌-1（E. faecalis）
  private int eFaecalis = 0;
  // 腸球菌-2（E. faecium）
  private int eFaecium = 0;
  // 大腸菌（E. coli）
  private int eColi = 0;
  // 肺炎桿菌（K. pneumoniae）
  private int kPneumoniae = 0;
  // 腸内細菌属-1（Enterobacter cloacae）
  private int enterobacterCloacae = 0;
  // 腸内細菌属-2（Klebsiella aerogenes）
  private int klebsiellaAerogenes = 0;
  // 腸内細菌属-3（Other Enterobacter spp.）
  private int otherEnterobacterSpp = 0;
  // セラチア菌属（S. marcescens）
  private int sMarcescens = 0;
  // 緑膿菌（P. aeruginosa）
  private int pAeruginosa = 0;
  // アシネトバクター属（Acinetobacter spp.）
  private int acinetobacterSpp = 0;
  // 腸内細菌科（Enterobacteriaceae（E. coliを除く））
  private int enterobacteriaceae = 0;



  /**
   * 加算処理。
   *
   * @param addData 加算対象
   */
  public void add(MainFungusVO addData) {
    // Reads each counter of addData through its getter and adds it to the matching field, leaving
    // addData unchanged. A null argument throws NullPointerException at the first getter. Passing
    // this instance doubles every counter, because each field is read before it is written. Sums
    // are plain int additions with no bound check.
    this.sAureus += addData.getSAureus();
    this.sEpidermidis += addData.getSEpidermidis();
    this.sPneumoniae += addData.getSPneumoniae();
    this.eFaecalis += addData.getEFaecalis();
    this.eFaecium += addData.getEFaecium();
    this.eColi += addData.getEColi();
    this.kPneumoniae += addData.getKPneumoniae();
    this.enterobacterCloacae += addData.getEnterobacterCloacae();
    this.klebsiellaAerogenes += addData.getKlebsiellaAerogenes();
    this.otherEnterobacterSpp += addData.getOtherEnterobacterSpp();
    this.sMarcescens += addData.getSMarcescens();
    this.pAeruginosa += addData.getPAeruginosa();
    this.acinetobacterSpp += addData.getAcinetobacterSpp();
    this.enterobacteriaceae += addData.getEnterobacteriaceae();
  }


  /**
   * 黄色ブドウ球菌（S. aureus）のカウントアップを行う。
   */
  public void countupSAureus() {
    // Each countup method adds exactly one to a single counter, so counting n isolates takes n
    // calls; nothing here resets a counter short of creating a new instance.
    this.sAureus += 1;
  }

  /**
   * 表皮ブドウ球菌（S. epidermidis）のカウントアップを行う。
   */
  public void countupSEpidermidis() {
    this.sEpidermidis += 1;
  }

  /**
   * 肺炎球菌（S. pneumoniae）のカウントアップを行う。
   */
  public void countupSPneumoniae() {
    this.sPneumoniae += 1;
  }

  /**
   * 腸球菌-1（E. faecalis）のカウントアップを行う。
   */
  public void countupEFaecalis() {
    this.eFaecalis += 1;
  }

  /**
   * 腸球菌-2（E. faecium）のカウントアップを行う。
   */
  public void countupEFaecium() {
    this.eFaecium += 1;
  }

  /**
   * 大腸菌（E. coli）のカウントアップを行う。
   */
  public void countupEColi() {
    this.eColi += 1;
  }

  /**
   * 肺炎桿菌（K. pneumoniae）のカウントアップを行う。
   */
  public void countupKPneumoniae() {
    this.kPneumoniae += 1;
  }

  /**
   * 腸内細菌属-1（Enterobacter cloacae）のカウントアップを行う。
   */
  public void countupEnterobacterCloacae() {
    this.enterobacterCloacae += 1;
  }

  /**
   * 腸内細菌属-2（Klebsiella aerogenes）のカウントアップを行う。
   */
  public void countupKlebsiellaAerogenes() {
    this.klebsiellaAerogenes += 1;
  }

  /**
   * 腸内細菌属-3（Other Enterobacter spp.）のカウントアップを行う。
   */
  public void countupOtherEnterobacterSpp() {
    this.otherEnterobacterSpp += 1;
  }

  /**
   * セラチア菌属（S. marcescens）のカウントアップを行う。
   */
  public void countupSMarcescens() {
    this.sMarcescens += 1;
  }

  /**
   * 緑膿菌（P. aeruginosa）のカウントアップを行う。
   */
  public void countupPAeruginosa() {
    this.pAeruginosa += 1;
  }

  /**
   * アシネトバクター属（Acinetobacter spp.）のカウントアップを行う。
   */
  public void countupAcinetobacterSpp() {
    this.acinetobacterSpp += 1;
  }

  /**
   * 腸内細菌科（Enterobacteriaceae（E. coliを除く））のカウントアップを行う。
   */
  public void countupEnterobacteriaceae() {
    this.enterobacteriaceae += 1;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getSAureus() {
    return sAureus;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getSEpidermidis() {
    return sEpidermidis;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getSPneumoniae() {
    return sPneumoniae;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getEFaecalis() {
    return eFaecalis;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getEFaecium() {
    return eFaecium;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getEColi() {
    return eColi;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getKPneumoniae() {
    return kPneumoniae;
  }


  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getEnterobacterCloacae() {
    return enterobacterCloacae;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getKlebsiellaAerogenes() {
    return klebsiellaAerogenes;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getOtherEnterobacterSpp() {
    return otherEnterobacterSpp;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getSMarcescens() {
    return sMarcescens;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getPAeruginosa() {
    return pAeruginosa;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getAcinetobacterSpp() {
    return acinetobacterSpp;
  }

  /**
   * フィールドの取得を行う。
   *
   * @return フィールドの値
   */
  public int getEnterobacteriaceae() {
    return enterobacteriaceae;
  }

  /**
   * 菌の割合を取得する。<br>
   * 返却値について<br>
   * 0:件数<br>
   * 1:割合
   *
   *
   * @param name 菌名
   * @param countAll 件数
   * @return 菌の割合
   */
  public List<String> get(String name, int countAll) {
    // 件数
    int targetCount = 0;
    // Matches the name exactly and case-sensitively against the display labels below; a null name
    // throws NullPointerException, as a switch on a String does.
    switch (name) {
      case "S. aureus":
        targetCount = getSAureus();
        break;
      case "S. epidermidis":
        targetCount = getSEpidermidis();
        break;
      case "S. pneumoniae":
        targetCount = getSPneumoniae();
        break;
      case "E. faecalis":
        targetCount = getEFaecalis();
        break;
      case "E. faecium":
        targetCount = getEFaecium();
        break;
      case "E. coli":
        targetCount = getEColi();
        break;
      case "K. pneumoniae":
        targetCount = getKPneumoniae();
        break;
      case "Enterobacter cloacae":
        targetCount = getEnterobacterCloacae();
        break;
      case "Klebsiella aerogenes":
        targetCount = getKlebsiellaAerogenes();
        break;
      case "Other Enterobacter spp.":
        targetCount = getOtherEnterobacterSpp();
        break;
      case "S. marcescens":
        targetCount = getSMarcescens();
        break;
      case "P. aeruginosa":
        targetCount = getPAeruginosa();
        break;
      case "Acinetobacter spp.":
        targetCount = getAcinetobacterSpp();
        break;
      case "Enterobacteriaceae":
        targetCount = getEnterobacteriaceae();
        break;

      // An unmatched name is not an error: targetCount stays 0, so for example get("x", 50)
      // returns "0" and "0.0000".
      default:
        break;
    }

    // 返却値
    List<String> ret = new ArrayList<String>();
    // Element 0 is the raw count as decimal text, and each branch below adds exactly one ratio
    // entry, so the list always holds two strings.
    ret.add(String.valueOf(targetCount));

    // 件数が0件の場合は処理しない
    if (countAll == 0) {
      // Guards the division below, which would throw ArithmeticException for a zero divisor.
      ret.add(RATE_ZERO);
    } else {
      BigDecimal divisor = new BigDecimal(countAll);
      // Divides count by total to four places with half-up rounding: 7 of 100 gives 0.0700, 1 of 3
      // gives 0.3333 and 2 of 3 gives 0.6667. A count larger than the total gives a value above 1.
      ret.add(new BigDecimal(targetCount).divide(divisor, ROUND_SCALE, BigDecimal.ROUND_HALF_UP).toString());
    }
    return ret;
  }



}
