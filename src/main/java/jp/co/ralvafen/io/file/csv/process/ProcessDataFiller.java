package jp.co.ralvafen.io.file.csv.process;

/**
 * 処理実行クラス
 *
 * <p>
 * フィルターとして用いるためのインターフェース
 * splitDataを利用して処理対象となるものか調べる
 * </p>
 *
 */
public interface ProcessDataFiller {

	/**
	 * Returning false excludes the line from every process of the owning manager.
	 */
	public boolean isValid(String[] splitData) throws Exception;

}
