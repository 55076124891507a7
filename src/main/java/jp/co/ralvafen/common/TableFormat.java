package jp.co.ralvafen.common;

import java.text.Format;

/**
 * ヘッダ付きの表形式出力用のFormat機能を提供する抽象クラス
 */
public abstract class TableFormat extends Format {
	/**
	 * ヘッダ情報を取得する。
	 * @return ヘッダー情報
	 **/
	abstract public String getHeader();
}
