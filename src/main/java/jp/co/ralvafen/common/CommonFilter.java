/*
 * Filters the rows of a CSV read through the ProcessDataFiller interface: isValid is called once
 * per row, takes the first row as the header for SampleVO, and accepts a later row only if it
 * passes format checks and then the origin, hospital and sample-type filters. The setters should
 * run before reading starts; each loads its list from a comma-separated file through
 * readFilterFile. Method lists go to SampleVO instead of this instance. The row counter is never
 * reset, so an instance only sees its first row as a header.
 */
package jp.co.ralvafen.common;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.FileReader;
import jp.co.ralvafen.io.file.csv.process.ProcessDataFiller;

public class CommonFilter implements ProcessDataFiller {

	
	// 異常があった場合のメッセージ
	private static final String MESSAGE_ERROR_COLUMNS = "%d行目はデータ行ではないため、スキップします。";
	private static final String MESSAGE_ERROR_ID = "%d行目はIDが空のため、スキップします。";
	private static final String MESSAGE_ERROR_SUBMIT_DATE = "%d行目は日付が不正なため、スキップします。";
	private static final String MESSAGE_ERROR_ORIGIN = "%d行目は入院外来区分が不正なため、スキップします。";
	private static final String MESSAGE_FORMAT_NO_HOSPITAL = "医療機関 %s はマスタ(mst_hospital.csv)に存在しないためにスキップしました。";

	// カウンター情報
	private int counter = 0;
	
	// 直前のエラーメッセージにおける、マスタにない医療機関コード
	private String prevHospital = null;
	
	// 入院・外来フィルタ情報
	// ※ "1":外来、"2":入院
	private String origin = null;
	
	// 外国モード(外国からの検体)が有効か否か
	private boolean isForeignMode = false;
	
	// フィルタリスト
	private List<String> whiteList = new ArrayList<>();
	private List<String> blackList = new ArrayList<>();
	private List<String> whiteSampleTypeList = new ArrayList<>();
	private List<String> blackSampleTypeList = new ArrayList<>();
	
	
	@Override
	public boolean isValid(String[] lineData) throws Exception {
		
		
		// 行カウント
		counter ++;
		
		// 1行目の項目チェックを行う。
		if (counter == 1) {
			// The header row is passed to SampleVO and itself reported invalid, so it is never
			// processed as data.
			SampleVO.setup(lineData);
			return false;
		}
		
		
		
		// データ行かチェックを行う。
		if (lineData.length <= 1) {
			System.out.println(String.format(MESSAGE_ERROR_COLUMNS, counter));
			return false;
		}
		
		
		// IDチェックを行う。
		String id = lineData[SampleVO.getIndexOfRecord("ID")];
		// Because of trim, an ID of only spaces counts as empty.
		if ("".equals(id.trim())) {
			System.out.println(String.format(MESSAGE_ERROR_ID, counter));
			return false;
		}
		
		
		// 日付チェックを行う。
		String headDate = SampleVO.isForeignMode() ? "検体採取日" : "検体提出日";
		try {
			// STRICT with uuuuMMdd rejects a nonexistent day such as 30 in month 02 instead of
			// adjusting it. Any exception here, including a missing column, is reported as a bad
			// date.
			LocalDate.parse(lineData[SampleVO.getIndexOfRecord(headDate)],
					DateTimeFormatter.ofPattern("uuuuMMdd")
					.withResolverStyle(ResolverStyle.STRICT));
		} catch (Exception e) {
			System.out.println(String.format(MESSAGE_ERROR_SUBMIT_DATE, counter));
			return false;
		}
		
		
		// 入院外来区分チェックを行う。
		String recordOrigin = lineData[SampleVO.getIndexOfRecord("入院外来")];
		// Only the exact strings "1" or "2" pass; " 1" is rejected.
		if (!("1".equals(recordOrigin) || "2".equals(recordOrigin))) {
			System.out.println(String.format(MESSAGE_ERROR_ORIGIN, counter));
			return false;
		}
		
		// 入院・外来フィルタチェックを行う。
		if (origin != null && !origin.equals(recordOrigin)) {
			return false;
		}
		
		
		// 医療機関チェックを行う。
		String hospital = lineData[SampleVO.getIndexOfRecord("医療機関")];
		
		// An empty whitelist lets every hospital pass. The blacklist is checked afterwards, so a
		// code in both lists is rejected.
		if (!whiteList.isEmpty() && !whiteList.contains(hospital)) {
			return false;
		}
		
		if (blackList.contains(hospital)) {
			return false;
		}
		
		// The master check is skipped in foreign mode. prevHospital only suppresses repeats on
		// consecutive rows: codes A, A, B, A print three messages.
		if (!isForeignMode && !MstHospital.isValid(hospital)) {
			if (!hospital.equals(prevHospital)) {
				System.out.println(String.format(MESSAGE_FORMAT_NO_HOSPITAL, hospital));
				prevHospital = hospital;
			}
			return false;
		}
		
		
		// 検査材料フィルタチェックを行う。
		String sampleType = lineData[SampleVO.getIndexOfRecord("検査材料名")];
		
		
		// Same rule as the hospital lists: an empty whitelist passes everything, and the blacklist
		// wins.
		if (!whiteSampleTypeList.isEmpty() && !whiteSampleTypeList.contains(sampleType)) {
			return false;
		}
		if (blackSampleTypeList.contains(sampleType)) {
			return false;
		}
		
		
		return true;
	}
	

	
	/**
	 * 医療ホワイトリストフィルタの設定を行う。
	 * @param filePath ホワイトリストファイルパス
	 */
	public void setWhiteList(String filePath) {
		this.whiteList = this.readFilterFile(filePath);
	}
	
	/**
	 * 医療ブラックリストフィルタの設定を行う。
	 * @param filePath ブラックリストファイルパス
	 */
	public void setBlackList(String filePath) {
		this.blackList = this.readFilterFile(filePath);
	}
	
	
	/**
	 * 検査材料ホワイトリストフィルタの設定を行う。
	 * @param filePath ホワイトリストファイルパス
	 */
	public void setWhiteSampleTypeList(String filePath) {
		this.whiteSampleTypeList = this.readFilterFile(filePath);
	}
	
	/**
	 * 検査材料ブラックリストフィルタの設定を行う。
	 * @param filePath ブラックリストファイルパス
	 */
	public void setBlackSampleTypeList(String filePath) {
		this.blackSampleTypeList = this.readFilterFile(filePath);
	}
	
	
	/**
	 * 検査方法ホワイトリストフィルタの設定を行う。
	 * @param filePath ホワイトリストファイルパス
	 */
	public void setWhiteMethodList(String filePath) {
		// Converting to a set collapses duplicate entries from the file.
		SampleVO.setWhiteMethods(new HashSet<String>(this.readFilterFile(filePath)));
	}
	
	/**
	 * 検査方法ブラックリストフィルタの設定を行う。
	 * @param filePath ブラックリストファイルパス
	 */
	public void setBlackMethodList(String filePath) {
		SampleVO.setBlackMethods(new HashSet<String>(this.readFilterFile(filePath)));
	}
	
	
	
	/**
	 * 外国モードの有効無効を設定する。
	 * @param isForeignMode 外国モードの可否値
	 */
	public void setIsForeignMode(boolean isForeignMode) {
		this.isForeignMode = isForeignMode;
	}
	
	
	
	/**
	 * 入院・外来フィルタの設定を行う。
	 * @param origin 入院・外来区分(visit, stay)
	 */
	public void setOrigin(String origin) {
		// Any value other than "visit" or "stay" leaves origin unchanged, so it stays null and no
		// filter applies.
		if ("visit".equals(origin)) {
			this.origin = "1";
		}
		if ("stay".equals(origin)) {
			this.origin = "2";
		}
	}
	
	
	
	/**
	 * フィルタファイル(CSV形式)を読み込む。
	 * 各行をカンマで分割し、すべての値をフィルタリストに追加する。
	 * @param filePath フィルタファイルパス
	 */
	private List<String> readFilterFile(String filePath) {
		
		List<String> filterList = new ArrayList<>();
		
		try ( FileReader reader = FileReader.createFileReader(filePath, "UTF-8") ){
			// ファイルから一行ずつ読み込んで、変数lineに格納（lineに格納されるのは文字列）
			String line;
			while ((line = reader.readLine()) != null){
				// 一行分のデータをフィルタリストに追加する
				filterList.addAll(Arrays.asList(line.trim().split(",")));
			}
		} catch (RuntimeException ex) {
			ex.printStackTrace();
			throw ex;
		} catch (Exception e) {
			// エラーメッセージ出力
			System.out.println("ERROR:CSVReader.readCSV");
			System.out.println("NOT FILE  OR  OtherERROR");
			e.printStackTrace();
			// A list that cannot be read ends the run rather than being taken as empty.
			throw new IllegalStateException(e);
		}
		
		return filterList;
	}
	
}
