package jp.co.ralvafen.who;

import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.csv.process.ProcessDataTask;

/**
 * A per-record task for the fungus summary, configured through setters before taskRun is called
 * for each SampleVO.
 */
public interface WHOFungusSummaryTask extends ProcessDataTask<SampleVO> {

  /**
   * 各VOの要素に対した処理を実装するタスクのメソッド
   */
  @Override
  public void taskRun(SampleVO bean);

  /**
   * 出力ファイルの接頭語のセッターメソッド
   * 
   * @param prefix 出力ファイルの接頭語
   */
  public void setPrefix(String prefix);

  /**
   * 集計対象者のセッターメソッド
   * 
   * @param target 集計対象
   */
  public void setTarget(String target);


  /**
   * 菌のルールのセッターメソッド
   * 
   * @param bacteriaRule 菌のルール
   */
  public void setBacteriaRule(int bacteriaRule);

}
