package jp.co.ralvafen.janis;

import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.csv.process.ProcessDataTask;

/**
 * Narrows the task type to SampleVO so each summary task receives the listener's converted record.
 */
public interface JANISSummaryTask extends ProcessDataTask<SampleVO>{

	/**
	 * 処理開始(タスクの登録順に実行)
	 */
	@Override
	public void taskRun(SampleVO sampleVO);

	/**
	 *
	 * ファイル名前方一致フラグ
	 *
	 * @param prefix
	 */
	public void setPrefix(String prefix);

	/**
	 *
	 * 正規化規則
	 *
	 * @param bacteriaRule
	 */
	public void setBacteriaRule(int bacteriaRule);

	/**
	 * The two settings are passed together so a task gets the diff file list and its count in one
	 * call.
	 */
	public void setDrugDiffs(String drugDiffFilePath, int modeHospitalCd);

	/**
	 *
	 * 重複判定の正規化規則
	 *
	 * @param duplicatecheckBacteria
	 */
	public void setDuplicateCheckBacteria(String duplicatecheckBacteria);

	/**
	 *
	 * 重複判定フラグ-検体
	 *
	 * @param doDuplicateCheck
	 */
	public void setDoDuplicateCheckBySampleType(boolean doDuplicateCheck);

	/**
	 * Sets the path of the bacteria file the task reads from.
	 */
	public void setBacteriaFilePath(String path);

	/**
	 *
	 * 分離数有無フラグ
	 *
	 * @param hasIsolateCount
	 */
	public void setHasIsolateCount(boolean hasIsolateCount);

	/**
	 *
	 * 年齢区分
	 *
	 * @param ages
	 */
	public void setAges(String ages);

	/**
	 *
	 * 重複判定フラグ-薬剤差分
	 *
	 * @param duplicateCheckDrugDiff
	 */
	public void setDuplicateCheckDrugDiff(boolean duplicateCheckDrugDiff);
}
