/*
 * Turns one SIRVO holding susceptibility judgement counts and MIC tallies into a single
 * comma-joined CSV row, and getHeader emits the matching header line. Each instance is built for
 * one row: the constructor fixes the timestamp, year, period, bed key, prefecture, figure and row
 * numbers, bacteria, drug, sample type and layout flag. format then reads these fields together
 * with the SIRVO. Static maps turn the bed key and the short bacteria name into output codes and
 * into plain or HTML-italic full names. The fixed part of a row is 32 columns wide, like the
 * header, whichever isTypeS branch runs, and the MIC block follows it.
 */
package jp.co.ralvafen.janis.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.janis.object.SIRVO;

/**
 * Subclasses java.text.Format, so the inherited format(Object) can be used; it passes a new
 * StringBuffer and FieldPosition and returns the row as a String.
 */
public class AntibiogramFormat extends Format {

	private static final String SEPARATOR = ",";

	//出力日付
	private Date timestamp = null;

	//対象年
	private String year = "";

	private String sampleType = "";

	//出力番号
	private int rowNo = 0;
	private String bacteriaName = "";
	private String drugCd = "";
	private String period = "";
	private String bedKey = "";
	private String pref = "";
	private String figNo = "";
	private boolean isTypeS = false;

	private static final String BLANK_SAMPLE_TYPE = "";

	private static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	/**
	 * These labels are written into the output name columns ahead of each count. Their order in
	 * format decides which header pair each one lands in.
	 */
	private static final String LABEL_SIR_S = "感性(S)_件数";
	private static final String LABEL_SIR_SI = "SorI_件数";
	private static final String LABEL_SIR_I = "中間(I)_件数";
	private static final String LABEL_SIR_IR = "IorR_件数";
	private static final String LABEL_SIR_R = "耐性(R)_件数";
	private static final String LABEL_SIR_SIR = "判定不能_件数";
	private static final String LABEL_SIR_NS = "非感性(NS)_件数";

	private static final String LABEL_SAMPLE_TYPE = "検体材料名";

	/**
	 * Written as the value of the first output pair, next to the drug short name.
	 */
	private static final String VALUE_COL_1 = "0";
	private static final String BLANK_VALUE = "";

	/**
	 * Maps bedKey to the code written in the 特性区分 column: "" gives "1", "over" gives "2" and
	 * "less" gives "3". Any other key gives null, which String.join writes as the text "null".
	 */
	private static final Map<String, String> VALUE_TO_LABEL_BED = new HashMap<>();
	/** 菌種（プレーン） */
	private static final Map<String, String> VALUE_TO_LABEL_BACTERIA = new HashMap<>();
	/** 菌種（イタリック） */
	private static final Map<String, String> VALUE_TO_LABEL_ITALIC = new HashMap<>();
	static {
		VALUE_TO_LABEL_BED.put("", "1");
		VALUE_TO_LABEL_BED.put("over", "2");
		VALUE_TO_LABEL_BED.put("less", "3");

		VALUE_TO_LABEL_BACTERIA.put("S. aureus(MSSA)", "Staphylococcus aureus (MSSA)");
		VALUE_TO_LABEL_BACTERIA.put("MRSA", "Staphylococcus aureus (MRSA)");
		VALUE_TO_LABEL_BACTERIA.put("S. epidermidis", "Staphylococcus epidermidis");
		VALUE_TO_LABEL_BACTERIA.put("CNS", "Coagulase-negative staphylococci (CNS)");
		VALUE_TO_LABEL_BACTERIA.put("E. faecalis", "Enterococcus faecalis");
		VALUE_TO_LABEL_BACTERIA.put("E. faecium", "Enterococcus faecium");
		VALUE_TO_LABEL_BACTERIA.put("S. pneumoniae(髄液検体)", "Streptococcus pneumoniae(髄液検体)");
		VALUE_TO_LABEL_BACTERIA.put("S. pneumoniae(髄液検体以外)", "Streptococcus pneumoniae(髄液検体以外)");
		VALUE_TO_LABEL_BACTERIA.put("S. pyogenes", "Streptococcus pyogenes");
		VALUE_TO_LABEL_BACTERIA.put("S. agalactiae", "Streptococcus agalactiae");
		VALUE_TO_LABEL_BACTERIA.put("E. coli", "Escherichia coli");
		VALUE_TO_LABEL_BACTERIA.put("K. pneumoniae", "Klebsiella pneumoniae");
		VALUE_TO_LABEL_BACTERIA.put("Enterobacter cloacae", "Enterobacter cloacae");
		VALUE_TO_LABEL_BACTERIA.put("Enterobacter aerogenes", "Enterobacter aerogenes");
		VALUE_TO_LABEL_BACTERIA.put("Citrobacter freundii", "Citrobacter freundii");
		VALUE_TO_LABEL_BACTERIA.put("Citrobacter koseri", "Citrobacter koseri");
		VALUE_TO_LABEL_BACTERIA.put("Proteus mirabilis", "Proteus mirabilis");
		VALUE_TO_LABEL_BACTERIA.put("Proteus vulgaris", "Proteus vulgaris");
		VALUE_TO_LABEL_BACTERIA.put("S. marcescens", "Serratia marcescens");
		VALUE_TO_LABEL_BACTERIA.put("P. aeruginosa", "Pseudomonas aeruginosa");
		VALUE_TO_LABEL_BACTERIA.put("Acinetobacter spp.", "Acinetobacter spp.");
		VALUE_TO_LABEL_BACTERIA.put("H. influenzae", "Haemophilus influenzae");

		VALUE_TO_LABEL_ITALIC.put("S. aureus(MSSA)", "<i>Staphylococcus aureus</i> (MSSA)");
		VALUE_TO_LABEL_ITALIC.put("MRSA", "<i>Staphylococcus aureus</i> (MRSA)");
		VALUE_TO_LABEL_ITALIC.put("S. epidermidis", "<i>Staphylococcus epidermidis</i>");
		// CNS is the only entry in this map left without <i> tags.
		VALUE_TO_LABEL_ITALIC.put("CNS", "Coagulase-negative staphylococci (CNS)");
		VALUE_TO_LABEL_ITALIC.put("E. faecalis", "<i>Enterococcus faecalis</i>");
		VALUE_TO_LABEL_ITALIC.put("E. faecium", "<i>Enterococcus faecium</i>");
		VALUE_TO_LABEL_ITALIC.put("S. pneumoniae(髄液検体)", "<i>Streptococcus pneumoniae</i>(髄液検体)");
		VALUE_TO_LABEL_ITALIC.put("S. pneumoniae(髄液検体以外)", "<i>Streptococcus pneumoniae</i>(髄液検体以外)");
		VALUE_TO_LABEL_ITALIC.put("S. pyogenes", "<i>Streptococcus pyogenes</i>");
		VALUE_TO_LABEL_ITALIC.put("S. agalactiae", "<i>Streptococcus agalactiae</i>");
		VALUE_TO_LABEL_ITALIC.put("E. coli", "<i>Escherichia coli</i>");
		VALUE_TO_LABEL_ITALIC.put("K. pneumoniae", "<i>Klebsiella pneumoniae</i>");
		VALUE_TO_LABEL_ITALIC.put("Enterobacter cloacae", "<i>Enterobacter cloacae</i>");
		VALUE_TO_LABEL_ITALIC.put("Enterobacter aerogenes", "<i>Enterobacter aerogenes</i>");
		VALUE_TO_LABEL_ITALIC.put("Citrobacter freundii", "<i>Citrobacter freundii</i>");
		VALUE_TO_LABEL_ITALIC.put("Citrobacter koseri", "<i>Citrobacter koseri</i>");
		VALUE_TO_LABEL_ITALIC.put("Proteus mirabilis", "<i>Proteus mirabilis</i>");
		VALUE_TO_LABEL_ITALIC.put("Proteus vulgaris", "<i>Proteus vulgaris</i>");
		VALUE_TO_LABEL_ITALIC.put("S. marcescens", "<i>Serratia marcescens</i>");
		VALUE_TO_LABEL_ITALIC.put("P. aeruginosa", "<i>Pseudomonas aeruginosa</i>");
		VALUE_TO_LABEL_ITALIC.put("Acinetobacter spp.", "<i>Acinetobacter</i> spp.");
		VALUE_TO_LABEL_ITALIC.put("H. influenzae", "<i>Haemophilus influenzae</i>");
	}

	/**
	 * コンストラクタ.
	 */
	public AntibiogramFormat(
			Date timestamp,
			String year,
			String sampleType,
			int rowNo,
			String bacteriaName,
			String drugCd,
			String period,
			String bedKey,
			String pref,
			int figNo,
			boolean isTypeS) {
		// Values are stored as given, with no null checks. figNo alone is turned into text here,
		// while rowNo stays an int until format runs.
		this.timestamp = timestamp;
		this.year = year;
		this.rowNo = rowNo;
		this.bacteriaName = bacteriaName;
		this.drugCd = drugCd;
		this.period = period;
		this.bedKey = bedKey;
		this.pref = pref;
		this.figNo = String.valueOf(figNo);
		this.isTypeS = isTypeS;
		this.sampleType = sampleType;
	}

	/**
	 * 感受性判定情報をCSV形式で出力.
	 * @param obj 感受性判定情報
	 */
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		// Returns a new buffer holding only this row; toAppendTo and pos are ignored. A non-SIRVO
		// argument leaves columns empty and yields an empty buffer.
		List<String> columns = new ArrayList<>();

		try {
			if (obj instanceof SIRVO) {
				SIRVO sir = (SIRVO) obj;
				// A null timestamp makes SimpleDateFormat throw here, so the catch below returns
				// an empty buffer instead of a row.
				columns.add(TIMESTAMP_FORMAT.format(this.timestamp));
				columns.add(this.year);
				columns.add(this.period);
				columns.add(VALUE_TO_LABEL_BED.get(this.bedKey));
				columns.add(this.pref);
				columns.add(this.figNo);
				columns.add(String.valueOf(this.rowNo));

				// An unknown bacteria name maps to null and appears as "null". The italic lookup
				// further down behaves the same way.
				columns.add(VALUE_TO_LABEL_BACTERIA.get(this.bacteriaName));
				columns.add(MstDrug.getDrugShortName(this.drugCd));
				columns.add(VALUE_COL_1);

				// Both branches fill the same twelve columns, 出力項目名2 through 出力項目7. The S-type
				// layout writes S, NS and SIR pairs, then six blanks, which pads it to the width
				// of the other layout's six pairs.
				if(isTypeS) {
					columns.add(LABEL_SIR_S);
					columns.add(String.valueOf(sir.getS()));
					columns.add(LABEL_SIR_NS);
					columns.add(String.valueOf(sir.getNS()));
					columns.add(LABEL_SIR_SIR);
					columns.add(String.valueOf(sir.getSIR()));

					columns.add(BLANK_VALUE);
					columns.add(BLANK_VALUE);
					columns.add(BLANK_VALUE);
					columns.add(BLANK_VALUE);
					columns.add(BLANK_VALUE);
					columns.add(BLANK_VALUE);
				}
				else {
					columns.add(LABEL_SIR_S);
					columns.add(String.valueOf(sir.getS()));
					columns.add(LABEL_SIR_SI);
					columns.add(String.valueOf(sir.getSI()));
					columns.add(LABEL_SIR_I);
					columns.add(String.valueOf(sir.getI()));
					columns.add(LABEL_SIR_IR);
					columns.add(String.valueOf(sir.getIR()));
					columns.add(LABEL_SIR_R);
					columns.add(String.valueOf(sir.getR()));
					columns.add(LABEL_SIR_SIR);
					columns.add(String.valueOf(sir.getSIR()));
				}
				// Pair 8 holds the HTML-italic name with a fixed value of 0.
				columns.add(VALUE_TO_LABEL_ITALIC.get(this.bacteriaName));
				columns.add(String.valueOf(0));

				// Pair 9: an empty sampleType leaves both cells blank. Any other value, including
				// null, writes the label and the value, so a null appears as "null".
				if("".equals(this.sampleType)) {
					columns.add(BLANK_VALUE);
					columns.add(BLANK_VALUE);
				}
				else {
					columns.add(LABEL_SAMPLE_TYPE);
					columns.add(this.sampleType);
				}
				// Pairs 10 to 12 are always blank, which brings the fixed part to 32 columns to
				// match getHeader.
				columns.add(BLANK_VALUE);
				columns.add(BLANK_VALUE);
				columns.add(BLANK_VALUE);
				columns.add(BLANK_VALUE);
				columns.add(BLANK_VALUE);
				columns.add(BLANK_VALUE);

				// MIC tallies come next, one per index from 0 up to but not including
				// SIRVO.MIC_INDEX_OTHER. getHeader sizes its MIC block from SIRVO.MIC_INDEX_MIC
				// instead, three columns per entry plus one, so row and header widths line up only
				// when those constants agree.
				for(int i = 0; i < SIRVO.MIC_INDEX_OTHER; i++){
					columns.add(String.valueOf(sir.getMicValue(i)));
				}
			}
		} catch (Exception e) {
			// Any exception thrown while building the row is printed and swallowed. The caller
			// gets an empty buffer and cannot tell it apart from a non-SIRVO argument.
			e.printStackTrace();
			return new StringBuffer();
		}

		// Values are joined with plain commas and no quoting, so none may contain a comma without
		// shifting every later column.
		return new StringBuffer(String.join(SEPARATOR, columns));
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		// Parsing is not supported. Because pos is left unchanged, the inherited
		// parseObject(String) throws ParseException.
		return null;
	}

	/**
	 * CSVヘッダ行を出力.
	 * @return CSVヘッダ行
	 */
	public static String getHeader() {
		// Builds the header in the same order that format fills a row: seven key columns, the item
		// name, then twelve name/value pairs.
		List<String> writeList = new ArrayList<>();
		writeList.add("集計日時");
		writeList.add("対象年");
		writeList.add("対象期間");
		writeList.add("特性区分");
		writeList.add("都道府県");
		writeList.add("表番号");
		writeList.add("出力番号");
		writeList.add(         "項目名");
		writeList.add("出力項目名1");
		writeList.add(               "出力項目1");
		writeList.add("出力項目名2");
		writeList.add(               "出力項目2");
		writeList.add("出力項目名3");
		writeList.add(               "出力項目3");
		writeList.add("出力項目名4");
		writeList.add(               "出力項目4");
		writeList.add("出力項目名5");
		writeList.add(               "出力項目5");
		writeList.add("出力項目名6");
		writeList.add(               "出力項目6");
		writeList.add("出力項目名7");
		writeList.add(               "出力項目7");
		writeList.add("出力項目名8");
		writeList.add(               "出力項目8");
		writeList.add("出力項目名9");
		writeList.add(							 "出力項目9");
		writeList.add("出力項目名10");
		writeList.add(					    "出力項目10");
		writeList.add("出力項目名11");
		writeList.add(				       "出力項目11");
		writeList.add("出力項目名12");
		writeList.add(					   "出力項目12");

		// Each MIC step gives three columns for <=, equal and >=. For example, an entry "2" yields
		// "MIC <=2", "MIC 2" and "MIC >=2".
		for (String mic : SIRVO.MIC_INDEX_MIC) {
			writeList.add("MIC <=" + mic);
			writeList.add("MIC " + mic);
			writeList.add("MIC >=" + mic);
		}
		// A final catch-all MIC column comes after all the stepped ones.
		writeList.add("MIC その他");

		return String.join(SEPARATOR, writeList);
	}
}
