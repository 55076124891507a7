/*
 * Groups row filters with the processes that should run on rows they accept. fillterCheck tests
 * the filters in the order they were added and stops at the first rejection. The process list is
 * read back by DataReader, which runs those processes only when fillterCheck returns true. With no
 * filters registered, every row passes.
 */
package jp.co.ralvafen.io.file.csv.process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 処理を行うクラス
 *
 * <p>
 * filterを用いて処理対象とする行か調べ、合致すれば順番にprocessを実行する。
 *
 * </p>
 *
 *
 */
public class DataManager {

	//filltersList
	private List<ProcessDataFiller> filltersList = new ArrayList<>();

	//process
	private List<ProcessData<?>> process = new ArrayList<>();

	/**
	 * フィルターを追加
	 *
	 * @param fillter
	 */
	public void addFilltersList(ProcessDataFiller fillter) {
		// Recreates the list if it is null, so adding cannot throw; insertion order is the order
		// fillterCheck later tests the filters in.
		if(this.filltersList == null) {
			this.filltersList = new ArrayList<>();
		}
		this.filltersList.add(fillter);
	}

	/**
	 * フィルターで1件でも無効と判定された場合、falseを返す！
	 *
	 * @param splitData
	 * @return
	 * @throws Exception
	 */
	public boolean fillterCheck(String[] splitData) throws Exception {
		try {
			// Short-circuits: once one filter rejects the row, the remaining filters are not
			// called for it.
			Iterator<ProcessDataFiller> iterator = this.filltersList.iterator();
			while(iterator.hasNext()) {
				ProcessDataFiller filter = iterator.next();
				if(!filter.isValid(splitData)) {
					return false; //falseを返す
				}
			}
			return true; // 何もfilterにかからない場合のみtrueを返す

		} catch (Exception e) {
			// Rethrows unchanged, so an exception from any isValid reaches DataReader.lineTask and
			// the caller of the read.
			throw e;
		}

	}
	/**
	 * processを追加
	 *
	 * @param p
	 */
	public void addProcess(ProcessData<?> p) {
		this.process.add(p);
	}
	/**
	 * Returns the live list rather than a copy, so changes made by a caller alter this manager's
	 * processes.
	 */
	public List<ProcessData<?>> getProcess() {
		return this.process;
	}

}
