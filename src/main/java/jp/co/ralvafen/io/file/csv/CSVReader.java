package jp.co.ralvafen.io.file.csv;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import jp.co.ralvafen.io.file.FileReader;

/**
 * csvを行単位で読み込みを行うCSVReaderクラスです。
 *
 */
public abstract class CSVReader {

	//行カウンタ
	private int cnt = 0;

	//区切り文字
	private String separetor ="," ;


	/**
	 * 区切り文字を設定します。
	 * <br>
	 * @param separetor 区切り文字（正規表現）
	 */
	public void setSeparetor(String separetor){
		// The value is a regular expression for String.split, so characters like "|" or "." must
		// be escaped.
		this.separetor = separetor;
	}


	/**
	 * csvファイルを読み込み行単位でタスクを実行します。
	 * <br>
	 * @param fileName ファイル名
	 * @param charSet 文字セット UTF-8など
	 * @throws CSVIOException CSVIOException
	 */
	public void readCSV(String fileName,String charSet) throws CSVIOException{

		// Exceptions thrown by lineTask arrive wrapped in RuntimeException; they are printed and
		// rethrown, so finishTask is skipped and the caller is told.
		try(FileReader reader = FileReader.createFileReader(fileName , charSet);) {
			//行単位で処理を行う
			reader.getBufferedReader().lines().forEach(this::taskRun);
			finishTask();
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e){

			System.out.println("ERROR:CSVReader.readCSV");
			System.out.println("NOT FILE  OR  OtherERROR");
			e.printStackTrace();
			// An IOException, or an exception caused by one, is rethrown; any other checked
			// failure is swallowed after printing.
			if (e instanceof IOException) {
				throw new  CSVIOException((IOException)e);
			}
			if (e.getCause() instanceof IOException) {
				throw new  CSVIOException((IOException)e.getCause());
			}
		}
	}


	/**
	 * GZファイルを読み込み行単位でタスクを実行します。
	 * <br>
	 * @param fileName ファイル名
	 * @param charSet 文字セット UTF-8など
	 * @throws CSVIOException CSVIOException
	 */
	public void readGZ(String fileName,String charSet) throws CSVIOException{

		// The file stream is a resource of its own, so it is closed even when the gzip header or
		// the charset is refused.
		try(FileInputStream fileStream = new FileInputStream(fileName);
				FileReader reader = FileReader.createFileReader(new InputStreamReader(
				                    new GZIPInputStream(
				                      new BufferedInputStream(
				                        fileStream)), charSet));){
			//行単位で処理を行う
			reader.getBufferedReader().lines().forEach(this::taskRun);
			finishTask();

		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e){
			System.out.println("ERROR:CSVReader.readGZ");
			System.out.println("NOT FILE  OR  OtherERROR");
			// Unlike readCSV, the stack trace is not printed here.
			if (e instanceof IOException) {
				throw new  CSVIOException((IOException)e);
			}
			if (e.getCause() instanceof IOException) {
				throw new  CSVIOException((IOException)e.getCause());
			}
		}
	}



	/**
	 * タスク実行
	 *
	 * @param line CSV行データ
	 */
	private void taskRun(String line){

		// A limit of -1 keeps trailing empty fields, so "a,," gives three fields.
		String[] splitData = line.split(separetor,-1);

		// The counter is never reset, so a second read on the same instance keeps counting from
		// where the first one stopped.
		++cnt;
		// A progress line is printed every 100000 rows.
		if(cnt % 100000 == 0) {
			System.out.println(cnt + "行目処理開始");
		}
		// Wrapping in an unchecked exception lets this run inside forEach and records the 1-based
		// row number.
		try {

			//行タスクの実行
			lineTask(splitData);

		} catch (Exception e) {

			//RuntimeExceptionでラップする
			throw new RuntimeException("タスクエラー:\t" + cnt + "\t行目" , e);
		}
	}


	/**
	 * 行タスクを実行します。
	 * <br>
	 * @param splitData 1行のデータ
	 * @throws Exception Exception
	 */
	abstract protected void lineTask(String[] splitData) throws Exception ;


	/**
	 * 終了時のタスクを実行します。
	 * <br>
	 * @throws Exception Exception
	 */
	abstract protected void finishTask() throws Exception ;

}
