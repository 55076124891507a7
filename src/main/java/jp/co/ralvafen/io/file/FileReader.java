package jp.co.ralvafen.io.file;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * ファイルの読み込みを行うFileReaderクラスです。
 *
 */
public class FileReader implements AutoCloseable {


	//バッファファイルReader
	private BufferedReader bufferedReader;


	/**
	 * デフォルトコンストラクタ
	 *
	 */
	@Deprecated
	private FileReader() {
	}


	/**
	 * コンストラクタ
	 * <br>
	 * @param fileName 読み込みファイル名
	 * @param charSet 読み込みファイルの文字コード<br>ex)"Shift-JIS","UTF-8","Windows-31J"など
	 * @throws IOException ファイル読み込み時の例外が発生した場合
	 */
	public FileReader(String fileName , String charSet) throws IOException{
		// An unknown charset name throws an unchecked exception from Charset.forName, not
		// IOException.
		bufferedReader = Files.newBufferedReader(Paths.get(fileName), Charset.forName(charSet));
	}


	/**
	 * コンストラクタ
	 * 引数のBufferedReaderを使用してコンストラクトします
	 * <br>
	 * @param bufReader BufferedReader
	 */
	public FileReader(BufferedReader bufReader){
		// The given reader is used as is, and close() closes it too.
		bufferedReader = bufReader;
	}



	/**
	 * FileReaderオブジェクトを取得します。
	 * <br>
	 * @param fileName 読み込みファイル名
	 * @param charSet 読み込みファイルの文字コード<br>ex)"Shift-JIS","UTF-8","Windows-31J"など
	 * @return FileReaderオブジェクト
	 * @throws IOException ファイル読み込み時の例外が発生した場合
	 */
	public static FileReader createFileReader(String fileName , String charSet) throws IOException{
		return new FileReader(fileName, charSet);
	}


	/**
	 * FileReaderオブジェクトを取得します。
	 * <br>
	 * @param inputStream InputStreamReader
	 * @return FileReaderオブジェクト
	 * @throws IOException ファイル読み込み時の例外が発生した場合
	 */
	public static FileReader createFileReader(InputStreamReader inputStream) throws IOException{
		// Closing the returned reader also closes the given InputStreamReader.
		return new FileReader(new BufferedReader(inputStream));
	}


	/**
	 * ファイルから1行読み込みます。
	 * <br>
	 * @return 読み込みした行の文字列
	 * @throws IOException IO例外
	 */
	public String readLine() throws IOException{
		// Returns null at end of input.
		return bufferedReader.readLine();
	}


	/**
	 * Reading from this reader directly moves the same position that readLine uses.
	 */
	public BufferedReader getBufferedReader(){
		return this.bufferedReader;
	}

	@Override
	public void close() throws Exception {
		// Callers use try-with-resources; closing more than once relies on BufferedReader ignoring
		// repeat closes.
		bufferedReader.close();
	}

}
