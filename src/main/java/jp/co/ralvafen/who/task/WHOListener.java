/*
 * Turns each input row's fields into a SampleVO, returning null for a null row; initialize and
 * finishTask do nothing.
 */
package jp.co.ralvafen.who.task;

import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.csv.process.ProcessLineListener;

public class WHOListener implements ProcessLineListener<SampleVO> {

	public void initialize() {
	}

	public SampleVO preTask(String[] inputData) {
		if (inputData == null) {
			return null;
		}

		return new SampleVO(inputData);
	}

	public void finishTask() throws Exception {
	}
}
