/*
 * Dispatches each split CSV row, through the overridden lineTask hook, to every registered
 * DataManager in registration order. A manager's processes see the row only when all of that
 * manager's filters accept it. finishTask then calls finish on every process of every manager.
 */
package jp.co.ralvafen.io.file.csv.process;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.io.file.csv.CSVReader;

/**
 * 処理を行うクラス
 *
 * 処理を行う
 *
 */
public class DataReader extends CSVReader {

	//dataManagerList
	private List<DataManager> managers = new ArrayList<DataManager>();

	/**
	 * dataManagerを追加
	 *
	 * @param manager
	 */
	public void addManager(DataManager manager) {
		this.managers.add(manager);
	}

	/**
	 * filterを元に、
	 * 登録されたdataManagersの処理を順番に実行する。
	 *
	 * @param line 一行分のデータ
	 * @throws Exception
	 */
	@Override
	protected void lineTask(String[] line) throws Exception {
		// Each manager checks its filters independently, so one row can be handled by several
		// managers, or by none.
		for(DataManager dManager : this.managers) {
			if(dManager.fillterCheck(line)) {
				for(ProcessData<?> pData : dManager.getProcess()) {
					pData.tasksRunning(line);
				}
			}
		}
	}

	/**
	 * dataManager下のprocessの終了処理を実行
	 *
	 * @throws Exception
	 */
	@Override
	protected void finishTask() throws Exception {
		// Runs whatever the filters decided, so processes whose filters never matched are still
		// finished.
		for(DataManager dManager : this.managers) {
			for(ProcessData<?> pData : dManager.getProcess()) {
				pData.finish();
			}
		}
	}
}
