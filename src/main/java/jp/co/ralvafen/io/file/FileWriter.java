package jp.co.ralvafen.io.file;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * ファイルの書き込みを行うFileWriterクラスです。
 *
 */
public class FileWriter implements AutoCloseable {


	//バッファファイルWriter
	private BufferedWriter bufferedWriter;

	//改行コード付加モード
	private boolean newLineMode;



	/**
	 * デフォルトコンストラクタ
	 *
	 */
	@Deprecated
	private FileWriter() {
	}


	/**
	 * コンストラクタ
	 * <br>
	 * @param fileName 出力ファイル名
	 * @param charSet 未使用（常にUTF-8で出力します）
	 * @throws IOException ファイル出力時の例外が発生した場合
	 */
	public FileWriter(String fileName , String charSet) throws IOException{

		// 出力ファイルを開く
		FileOutputStream os = new FileOutputStream(fileName);
		//UTF-8のBOMを付与する
		os.write(0xef);
		// These three bytes, written before the writer is created, are the UTF-8 byte order mark,
		// so they come first in the file.
		os.write(0xbb);
		os.write(0xbf);
		// The charSet argument is ignored; output is always UTF-8.
		bufferedWriter = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
		setNewLineMode(true);
	}


	/**
	 * コンストラクタ
	 * <br>
	 * @param fileName 出力ファイル名
	 * @param charSet 未使用（常にUTF-8で出力します）
	 * @param addMode 追記モード
	 * @throws IOException ファイル出力時の例外が発生した場合
	 */
	public FileWriter(String fileName , String charSet , boolean addMode) throws IOException{

		// 出力ファイルを開く
		FileOutputStream os = new FileOutputStream(fileName, addMode);
		// When appending, the existing file is expected to begin with the mark already, so writing
		// it again would put it mid-file.
		if (!addMode) {
			//追記モードでない場合UTF-8のBOMを付与する
			os.write(0xef);
			os.write(0xbb);
			os.write(0xbf);
		}
		bufferedWriter = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
		setNewLineMode(true);
	}


	/**
	 * FileWriterオブジェクトを取得します。
	 * <br>
	 * @param fileName 出力ファイル名
	 * @param charSet 未使用（常にUTF-8で出力します）
	 * @return FileWriterオブジェクト
	 * @throws IOException ファイル出力時の例外が発生した場合
	 */
	public static FileWriter createFileWriter(String fileName , String charSet) throws IOException{
		return new FileWriter(fileName, charSet);
	}




	public BufferedWriter getBufferedWriter(){
		return this.bufferedWriter;
	}


	/**
	 * ファイルに1行書き込みます。
	 *
	 * @param line 書き込み行の文字列
	 * @throws IOException IO例外
	 */
	public void writeLine(String line) throws IOException{

		// newLine() writes the platform line separator, not always "\n".
		bufferedWriter.write(line);
		if(newLineMode) {
			bufferedWriter.newLine();
		}
	}


	@Override
	public void close() throws Exception {
		// Nothing reaches the file until flush or close, because the output is buffered.
		bufferedWriter.close();
	}


	/**
	 * @param newLineMode セットする newLineMode
	 */
	public void setNewLineMode(boolean newLineMode) {
		this.newLineMode = newLineMode;
	}

}
