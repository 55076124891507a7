/*
 * Renders one RegistVO as a comma-separated line: the fungus, then the drug codes and the drug
 * names (each list joined with semicolons), then the rate and the two counts.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.who.object.RegistVO;

/**
 * Class for formatting RegistVO.
 *
 */
public class RegistFormat extends Format {

	/**
	 * Separates the columns. Drug lists use the semicolon instead, so several drugs still fill a
	 * single column.
	 */
	private static final String SEPALATER = ",";
	private static final String DRUG_SEPALATER = ";";

	/* (非 Javadoc)
	 * @see java.text.Format#format(java.lang.Object, java.lang.StringBuffer, java.text.FieldPosition)
	 */
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

		List<String> record = new ArrayList<>();
		if (obj instanceof RegistVO) {
			RegistVO result = (RegistVO) obj;

			// 項目名
			record.add(result.getFungus());

			// 薬剤
			Set<String> drugCds = result.getDrugs();
			record.add(String.join(DRUG_SEPALATER, drugCds));

			// 薬剤名
			List<String> drugNames = new ArrayList<>();
			// Walks the same set as the code column, so the nth name belongs to the nth code.
			for (String drugCd : drugCds) {
				drugNames.add(MstDrug.getDrugName(drugCd));
			}
			record.add(String.join(DRUG_SEPALATER, drugNames) );

			// 登録率
			record.add(result.getRate().toString());

			// 件数
			record.add(String.valueOf(result.getCountRegist()));
			// The rate is rounded half-up to three decimals, so 1 registered out of 3 gives the
			// columns 0.333,1,3. With no records counted, the rate is written as 0.
			record.add(String.valueOf(result.getCountAll()));
		}
		return new StringBuffer(String.join(SEPALATER, record));
	}

	/* (非 Javadoc)
	 * @see java.text.Format#parseObject(java.lang.String, java.text.ParsePosition)
	 */
	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return null;
	}

}
