/*
 * Turns a split CSV row into a T through the listener, then hands that value to each task in the
 * order the tasks were added. finish closes the tasks first and the listener last. A listener must
 * be set before tasksRunning or finish is called.
 */
package jp.co.ralvafen.io.file.csv.process;

import java.util.ArrayList;
import java.util.List;

/**
 * processプロセスを束ねるクラス
 *
 * <p>
 * ProcessLineListenerとProcessDataTaskを保持し、
 * 順番に動作させる。
 *
 * </p>
 *
 *
 */
public class ProcessData<T> {

	//タスクリスト
	private List<ProcessDataTask<T>> tasksList = new ArrayList<>();
	//リスナー
	private ProcessLineListener<T> listener;

	//setProcessLineListener
	public void setProcessLineListener(ProcessLineListener<T> listener){
		this.listener = listener;
	}


	public void addTasksList(ProcessDataTask<T> task) {
		this.tasksList.add(task);
	}


	public ProcessLineListener<T> getListener() {
		return listener;
	}


	public void tasksRunning(String[] splitLineData) throws Exception {
		// A null result from preTask means the row is skipped, and no task sees it.
		T linedata = this.listener.preTask(splitLineData);
		if(linedata != null) {
			this.tasksList.forEach(task -> task.taskRun(linedata));
		}
	}


	/**
	 * Tasks are finished before the listener, so a task can still rely on the listener's state
	 * while it finishes.
	 */
	public void finish() throws Exception {
		//処理を終了したいReaderやWriterをファイナライズ
		this.tasksList.forEach(task -> task.finishTask());
		this.listener.finishTask();
	}
}
