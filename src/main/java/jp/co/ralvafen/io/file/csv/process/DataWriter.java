/*
 * Writes each object as one line of text, using the java.text.Format given to setFormat. setFormat
 * must be called before writeObject; otherwise format is null and the call fails.
 */
package jp.co.ralvafen.io.file.csv.process;

import java.io.IOException;
import java.text.Format;

import jp.co.ralvafen.io.file.FileWriter;

/**
 * 処理を行うクラス
 *
 * 処理を行う
 *
 */
public class DataWriter extends FileWriter {

	//format
	private Format format;

	//コンストラクタ
	public DataWriter(String fileName, String charSet) throws IOException {
		super(fileName, charSet);
	}
	public DataWriter(String fileName, String charSet, boolean addMode) throws IOException {
		super(fileName, charSet, addMode);
	}

	//setter
	public void setFormat(Format format) {
		this.format = format;
	}

	//Writer
	public void writeObject(Object object) {
		try {
			super.writeLine(this.format.format(object));
		} catch (IOException e) {
			// Wraps the IOException unchecked, so this can be called from ProcessDataTask.taskRun,
			// which declares no checked exceptions.
			throw new RuntimeException(e);
		}
	}
}
