package jp.co.ralvafen.io.file.csv.process;

/**
 * 処理実行クラス
 *
 * <p>
 * ProcessLineListener<T> データをもとに処理を実行
 *
 * finishTaskは、処理を終了する場合ファイナライズしたい場合も処理を結果に応じた処理を実行する。
 *
 * </p>
 *
 *
 */
public interface ProcessDataTask<T> {

	/**
	 * 処理開始(タスクの登録順に実行)
	 */
	public void taskRun(T data);

	/**
	 * 全て実行終了後呼び出し
	 */
	public void finishTask();

}
