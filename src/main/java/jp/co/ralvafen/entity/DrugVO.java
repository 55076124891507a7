package jp.co.ralvafen.entity;

import java.math.BigDecimal;

/**
 * 薬剤情報VO
 */
public class DrugVO {

	/** 薬剤コード */
	private String cd;

	/** 測定法 コード */
	private String method;

	/** PARTITIONの測定結果 */
	private String partition;

	/** MICの測定結果 */
	private String mic;

	/** 判定結果 */
	private String sir;

	/** MICの測定結果の記号 */
	private String sign;

	/** DIAMETERの測定結果 */
	private String diameter;

	public String getCd() {
		return cd;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getPartition() {
		return partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	public String getMic() {
		return mic;
	}

	public void setMic(String mic) {
		this.mic = mic;
	}

	public String getRegardMic() {
		// Partition "2" doubles the MIC and "1" halves it, so "16.0" gives "32.0" or "8.0"; the
		// doubled value is spelled as SIRVO.MIC_INDEX_MIC spells it, so "0.25" gives "0.5", not
		// "0.50"; a non-numeric mic throws NumberFormatException here.
		if ("2".equals(partition)) return String.valueOf(Double.parseDouble(mic) * 2);
		// BigDecimal.divide by 2 always terminates, so no rounding mode is needed; the scale of
		// mic is kept, as "16.0" gives "8.0".
		if ("1".equals(partition)) return new BigDecimal(mic).divide(new BigDecimal(2)).toString();
		else return mic;
	}

	public boolean hasMic() {
		// Only null and the empty string count as absent; "0" counts as a measured value.
		if (mic == null || "".equals(mic)) return false;
		return true;
	}

	/**
	 * Maps partition "2" to "4" and "1" to "3", matching the MIC adjustment above; any other
	 * value, including null, is returned unchanged.
	 */
	public String getRegardPartition() {
		if ("2".equals(partition)) return "4";
		if ("1".equals(partition)) return "3";
		else return partition;
	}

	public String getDiameter() {
		return diameter;
	}

	public void setDiameter(String diameter) {
		this.diameter = diameter;
	}

	public String getSir() {
		return sir;
	}

	public void setSir(String sir) {
		this.sir = sir;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public DrugVO() {
	}

	/**
	 * Strings are immutable, so the fields are shared as they are; null fields stay null.
	 */
	public DrugVO(DrugVO obj) {
		this.cd = obj.getCd();
		this.method = obj.getMethod();
		this.partition = obj.getPartition();
		this.mic = obj.getMic();
		this.sir = obj.getSir();
		this.sign = obj.getSign();
		this.diameter = obj.getDiameter();
	}

	@Override
	public String toString() {
		return String.format(
			"CD:[%s]\t" +
			"METHOD:[%s]\t" +
			"PARTITION:[%s]\t" +
			"MIC:[%s]\t" +
			"SIR:[%s]\t" +
			"SIGN:[%s]\t" +
			"DIAMETER:[%s]", cd, method, partition, mic, sir, sign, diameter);

	}
}
