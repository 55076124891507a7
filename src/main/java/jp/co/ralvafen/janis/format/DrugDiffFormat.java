/*
 * Turns one DrugDiffVO into tab-separated rows, one for each key and each of the five sample
 * types, and builds the matching header line. The template DrugDiffVO given at construction
 * decides the key source, the column layout and the zero-fill width, so the header and the rows
 * line up only when the template matches the records being formatted. Each row holds the key, the
 * bacteria name, the sample type, one comma-joined cell per drug group, and then the count values.
 */
package jp.co.ralvafen.janis.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.common.MstHospital;
import jp.co.ralvafen.janis.object.DrugDiffVO;

/**
 * 抗菌薬群比較結果フォーマット
 *
 */
public class DrugDiffFormat extends Format {

	/** タブ文字 */
	private static final String SEPARATOR = "\t";

	/** ブランク用値 */
	private static final List<String> BLANK_VALUES = Arrays.asList( new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" } );

	/**
	 * A single zero, added once per drug-group pattern when the group count reaches the border and
	 * a key has no values.
	 */
	private static final String BLANK_VALUE = "0";

	/** 検体種 */
	private List<String> SAMPLE_TYPES = Arrays.asList( "呼吸器系検体", "尿検体", "便検体",
			"血液検体", "髄液検体" );

	/** 抗菌薬群フォーマット */
	private static final String DRUG_GROUP = "(抗菌薬群%s)";

	private DrugDiffVO templateDrugDiff = null;

	public DrugDiffFormat( DrugDiffVO templateDrugDiff ) {
		this.templateDrugDiff = templateDrugDiff;
	}

	@Override
	public StringBuffer format( Object obj, StringBuffer toAppendTo, FieldPosition pos ) {

		List<String> outputRecords = new ArrayList<>();

		if ( obj instanceof DrugDiffVO ) {
			DrugDiffVO record = ( DrugDiffVO ) obj;

			List<String> hospitalKeys = record.keySets();

			// When the template is in pref mode, every prefecture code replaces the record's own
			// keys, so prefectures without data still get rows; the record's own mode then decides
			// whether the key is shown as a prefecture name.
			if ( templateDrugDiff.isPrefMode() ) {
				hospitalKeys = MstHospital.getPrefCds();
			}

			for ( String hospitalKey : hospitalKeys ) {
				for ( String sampleType : SAMPLE_TYPES ) {
					List<String> values = record.getValues( hospitalKey, sampleType );

					List<String> outputRecord = new ArrayList<>();

					String hospital = hospitalKey;
					if ( record.isPrefMode() ) {
						hospital = MstHospital.getPref( hospitalKey );
					}
					// 医療機関
					outputRecord.add( hospital );
					// 菌名
					outputRecord.add( record.getBacteriaName() );
					// 検査材料
					outputRecord.add( sampleType );

					// 薬剤名
					for ( Set<String> drugs : record.getDrugGroups() ) {
						outputRecord.add( String.join( ",", drugs ) );
					}

					// Below the border the ten fixed count columns apply, so missing values become
					// the ten zeros of BLANK_VALUES; at or above the border, missing values get
					// one zero per pattern from the template.
					if ( DrugDiffVO.DRUG_DIFF_BORDER > record.getDrugGroupsSize() ) {
						// 薬剤パターンが制限数未満の場合のみ、薬剤値があれば薬剤値を、そうでなければ
						// 0埋め値を出力する。
						if ( values == null ) {
							values = BLANK_VALUES;
						}
					}
					else {

						if ( values == null ) {
							// 抗菌薬群パターン数分の0埋め値をセット。
							values = new ArrayList<>();
							for ( int i = 0; i < templateDrugDiff.getDrugGroupsPattern(); i++ ) {
								values.add( BLANK_VALUE );
							}
						}
					}

					// 値
					outputRecord.addAll( values );

					outputRecords.add( String.join( SEPARATOR, outputRecord ) );
				}
			}
		}

		// The trailing empty entry makes the join end with a line separator; with no rows the
		// result is empty, which is also the result for input that is not a DrugDiffVO.
		if ( !outputRecords.isEmpty() ) {
			outputRecords.add( "" );
		}

		return new StringBuffer( String.join( System.lineSeparator(), outputRecords ) );
	}

	@Override
	public Object parseObject( String source, ParsePosition pos ) {
		return null;
	}

	public String getHeader() {
		int drugDiffDrugs = templateDrugDiff.getDrugGroupsSize();

		List<String> writeList = new ArrayList<>();

		if ( templateDrugDiff.isPrefMode() ) {
			writeList.add( "都道府県" );
		} else {
			writeList.add( "医療機関コード" );
		}
		writeList.add( "菌名" );
		writeList.add( "検査材料" );
		if ( DrugDiffVO.DRUG_DIFF_BORDER <= drugDiffDrugs ) {
			for ( int i = 1; i <= drugDiffDrugs; i++ ) {
				writeList.add( String.format( DRUG_GROUP, i ) );
			}

			// 3項目以上の場合は、R/Sの全組み合わせ(2の項目数乗通り)を列ヘッダーとして出力
			double drugDiffMax = Math.pow( 2, drugDiffDrugs );
			// For n groups, 2^n in binary is a 1 followed by n zeros, so this length minus one is
			// n; for example, n=3 gives "1000" and a width of 3.
			int drugDiffLength = Integer.toBinaryString( ( int ) drugDiffMax ).length() - 1;
			for ( int i = 0; i < drugDiffMax; i++ ) {
				// Each index's binary digits become R for 0 and S for 1; for example, i=5 gives
				// "101", written as "SRS".
				writeList.add(  Commons.lPadding( Integer.toBinaryString(  i ), "0", drugDiffLength ).replace( "0", "R" ).replace( "1", "S" ) );
			}

		} else {
			// Two group columns plus ten count columns; the ten matches the ten zeros of
			// BLANK_VALUES used for empty rows below the border.
			writeList.add( "(抗菌薬群1)" );
			writeList.add( "(抗菌薬群2)" );

			writeList.add( "共にSの株数" );
			writeList.add( "共にIの株数" );
			writeList.add( "共にRの株数" );
			writeList.add( "その他で一致の株数" );
			writeList.add( "SRの株数" );
			writeList.add( "RSの株数" );
			writeList.add( "その他で不一致の株数" );
			writeList.add( "抗菌薬グループ1内不一致" );
			writeList.add( "抗菌薬グループ2内不一致" );
			writeList.add( "抗菌薬グループ1内不一致かつグループ2内不一致" );
		}

		return String.join( SEPARATOR, writeList ) + System.lineSeparator();
	}

}
