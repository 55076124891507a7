/*
 * Turns each parsed input row into a SampleVO for JANIS mode, and yields null for a null row.
 */
package jp.co.ralvafen.janis.task;

import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.csv.process.ProcessLineListener;

/**
 * JANISモード向けの読み込みリスナ
 */
public class JANISListener implements ProcessLineListener<SampleVO> {

	public void initialize() {
	}

	@Override
	public SampleVO preTask(String[] inputData) {

		// 入力行がnullのものは読み込まない
		if (inputData == null) {
			return null;
		}

		// The row's field array is handed to the SampleVO constructor as is.
		return new SampleVO(inputData);
	}

	@Override
	public void finishTask() throws Exception {
	}

}
