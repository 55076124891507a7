/*
 * Turns one PatientRecordVO into a comma-separated text line. The line holds the origin label
 * picked by the record's origin index, then the sample type, then one count for each age and
 * gender cell. Parsing back is not supported.
 */
package jp.co.ralvafen.who.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.object.PatientRecordVO;

/**
 * Class for formatting PatientRecordVO.
 *
 */
public class PatientFormat extends Format {

	/* (非 Javadoc)
	 * @see java.text.Format#format(java.lang.Object, java.lang.StringBuffer, java.text.FieldPosition)
	 */
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo,	FieldPosition pos) {

		List<String> record = new ArrayList<>();
		// Any other object type leaves the list empty, so the result is an empty buffer.
		if (obj instanceof PatientRecordVO) {
			PatientRecordVO result = (PatientRecordVO) obj;

			// 項目名
			record.add(WHOUtil.getHeaderOriginScale()[result.getOrigin()]);	//感染症の感染場所区分
			record.add(result.getSampleType());

			// Age is the outer loop and gender the inner one, so the columns run through age 0
			// with each gender, then age 1. With three genders, counts at (0,0),(0,1),(0,2),(1,1)
			// come out as 1,1,1,0,1.
			for (int cntAge = 0; cntAge < WHOConst.AGE_SCALE_LENGTH; cntAge++) {
				for (int cntGender = 0; cntGender < WHOConst.GENDER_SCALE_LENGTH; cntGender++) {
					record.add( String.valueOf(result.get(cntAge, cntGender)));
				}
			}
		}
		return new StringBuffer(String.join(",", record));
	}

	/* (非 Javadoc)
	 * @see java.text.Format#parseObject(java.lang.String, java.text.ParsePosition)
	 */
	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return null;
	}


}
