/*
 * Checked exception wrapping the IOException behind a failed CSV read.
 */
package jp.co.ralvafen.io.file.csv;

import java.io.IOException;

public class CSVIOException extends Exception {

	public CSVIOException(IOException e) {
		super(e);
	}
}
