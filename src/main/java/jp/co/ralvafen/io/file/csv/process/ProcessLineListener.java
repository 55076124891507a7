package jp.co.ralvafen.io.file.csv.process;

/**
 * 手前処理クラス
 *
 * <p>
 * ProcessData<T> data = new ProcessData<>();
 * data.setProcessLineListener(record ->{
 *
 * 受け取るrecord（CSVのSplitData）を
 * そのままリターン、またはRecord自体をVOクラスなどに置き換えてリターン
 *
 * record;
 *
 * });
 * ラムダ利用による記述を行う
 * </p>
 *
 */
public interface ProcessLineListener<T> {

	/**
	 * Returning null tells ProcessData to skip all tasks for this line.
	 */
	public T preTask(String[] line) throws Exception;

	/**
	 * Called once at the end, after every task of the same ProcessData has finished.
	 */
	public void finishTask() throws Exception;

}
