/*
 * Accumulates susceptibility results in a two-level map: organism key, then drug code, then a
 * SIRVO holding the category tallies and MIC-related counts for that pair. Records enter through
 * countup, and add merges in the results of other instances. The getters read single counts back,
 * returning 0 or an empty SIRVO when a pair was never counted. Organism keys are built by getKey
 * from FUNGUS_ORDER_MAP, so the outer TreeMap iterates organisms in the listed display order
 * rather than alphabetically.
 */
package jp.co.ralvafen.janis.object;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class MainFungusSIRVO {

	/**
	 * 検出菌:薬剤:SIR集計
	 */
	private Map<String, Map<String, SIRVO>> values = new TreeMap<String, Map<String, SIRVO>>();

	/** 菌名ごとの表示順 */
	private static final Map<String,String> FUNGUS_ORDER_MAP = new HashMap<String,String>();
	static{
		// Every order code has three digits, so string comparison of the composed keys matches
		// numeric order, e.g. "100:S. aureus" sorts before "110:MRSA".
		FUNGUS_ORDER_MAP.put("S. aureus", "100");
		FUNGUS_ORDER_MAP.put("S. aureus(MSSA)", "105");
		FUNGUS_ORDER_MAP.put("MRSA", "110");
		FUNGUS_ORDER_MAP.put("S. epidermidis", "120");
		FUNGUS_ORDER_MAP.put("CNS", "130");
		FUNGUS_ORDER_MAP.put("CNS(MS)", "131");
		FUNGUS_ORDER_MAP.put("CNS(MR)", "132");
		FUNGUS_ORDER_MAP.put("E. faecalis", "140");
		FUNGUS_ORDER_MAP.put("E. faecium", "150");
		FUNGUS_ORDER_MAP.put("S. pneumoniae(髄液検体)", "160");
		FUNGUS_ORDER_MAP.put("S. pneumoniae(髄液検体以外)", "170");
		FUNGUS_ORDER_MAP.put("S. pyogenes", "180");
		FUNGUS_ORDER_MAP.put("S. agalactiae", "190");
		FUNGUS_ORDER_MAP.put("E. coli", "200");
		FUNGUS_ORDER_MAP.put("K. pneumoniae", "210");
		FUNGUS_ORDER_MAP.put("Enterobacter cloacae", "220");
		FUNGUS_ORDER_MAP.put("Enterobacter aerogenes", "230");
		FUNGUS_ORDER_MAP.put("Citrobacter freundii", "240");
		FUNGUS_ORDER_MAP.put("Citrobacter koseri", "250");
		FUNGUS_ORDER_MAP.put("Proteus mirabilis", "260");
		FUNGUS_ORDER_MAP.put("Proteus vulgaris", "270");
		FUNGUS_ORDER_MAP.put("S. marcescens", "280");
		FUNGUS_ORDER_MAP.put("P. aeruginosa", "290");
		FUNGUS_ORDER_MAP.put("Acinetobacter spp.", "300");
		FUNGUS_ORDER_MAP.put("H. influenzae", "310");
	}

	/**
	 * Set only by the one-argument constructor; countup and add ignore it and take the hospital
	 * code per call or from the merged SIRVO.
	 */
	private String hospitalCd;

	public MainFungusSIRVO(){
	}

	public MainFungusSIRVO(String hospitalCd) {
		this.hospitalCd = hospitalCd;
	}

	/**
	 * Same as the six-argument form with both MIC-related arguments null.
	 */
	public void countup(String hospitalCd, String fungusName, String drugCd, String sir){
		countup(hospitalCd, fungusName, drugCd, sir, null, null);
	}


	public void countup(String hospitalCd, String fungusName, String drugCd, String sir, String regardMic, String regardPartition){
		// Example: "MRSA" becomes "110:MRSA". A name missing from FUNGUS_ORDER_MAP still gets a
		// key, "null:" plus the name, which sorts after every listed organism because 'n' follows
		// the digits.
		String key = getKey(fungusName);

		// Missing levels are created here and stored by the puts below; for existing ones those
		// puts replace each entry with the same instance.
		Map<String, SIRVO> drugSIR = values.get(key);
		if(drugSIR==null){
			drugSIR = new TreeMap<String, SIRVO>();
		}

		SIRVO sirValue = drugSIR.get(drugCd);
		if(sirValue==null){
			// The SIRVO records the hospital code of the first record for this organism and drug;
			// later calls with other codes still add to this same object.
			sirValue = new SIRVO(hospitalCd, fungusName, drugCd);
		}

		sirValue.countup(sir, regardMic, regardPartition);
		drugSIR.put(drugCd, sirValue);
		values.put(key, drugSIR);
	}

	/**
	 * 条件に一致するカウントアップを標準出力に表示する
	 * @param hospitalCd
	 * @param fungusName
	 * @param drugCd
	 * @param sir
	 * @param regardMic
	 * @param regardPartition
	 */
	private void print(String hospitalCd, String fungusName, String drugCd, String sir, String regardMic, String regardPartition) {
		String targetHospitalCd = null;
		String targetFungusName = null;
		String targetDrugCd = null;
		String targetSir = null;
		String targetRegardMic = null;
		String targetRegardPartition = null;

		targetFungusName = "S. aureus";
		targetDrugCd = "2006";
		targetSir = "S";

		if((targetHospitalCd==null || targetHospitalCd.equals(hospitalCd))
				&& (targetFungusName==null || targetFungusName.equals(fungusName))
				&& (targetDrugCd==null || targetDrugCd.equals(drugCd))
				&& (targetSir==null || targetSir.equals(sir))
				&& (targetRegardMic==null || targetRegardMic.equals(regardMic))
				&& (targetRegardPartition==null || targetRegardPartition.equals(regardPartition))){
			System.out.println("カウントアップ");
		}

	}

	/**
	 * 変数 values を加算する。
	 * @param addData
	 */
	public void add(MainFungusSIRVO addData) {
		// Works on keys that are already composed, so organisms merge by exact key without going
		// through getKey again.
		Map<String, Map<String, SIRVO>> addValues = addData.getValues();

		for(Map.Entry<String, Map<String,SIRVO>> addDrugData : addValues.entrySet()){
			String fungusNameKey = addDrugData.getKey();

			Map<String, SIRVO> baseDrugSIR = values.get(fungusNameKey);
			if(baseDrugSIR==null){
				baseDrugSIR = new TreeMap<String, SIRVO>();
			}

			Map<String, SIRVO> addDrugSIR = addDrugData.getValue();
			for(Map.Entry<String, SIRVO> drugDataEntry : addDrugSIR.entrySet()){
				String drugCd = drugDataEntry.getKey();
				SIRVO addSirData = drugDataEntry.getValue();

				SIRVO baseSirData = baseDrugSIR.get(drugCd);
				if(baseSirData==null){
					// Copies the identity fields from the incoming SIRVO, then SIRVO.add folds in
					// its counts; adding the same source twice doubles the totals, as the tests
					// show.
					baseSirData = new SIRVO(addSirData.getHospitalCd(),addSirData.getBacteriaName(),addSirData.getDrugCd());
				}
				baseSirData.add(addSirData);

				// マップに反映する。
				baseDrugSIR.put(drugCd, baseSirData);
			}

			// マップに反映する。
			values.put(fungusNameKey, baseDrugSIR);
		}
	}

	public boolean has(String fungusName){
		return values.containsKey(getKey(fungusName));
	}

	/**
	 * Both levels must exist; a known organism with an uncounted drug returns false.
	 */
	public boolean has(String fungusName, String drugCd){
		if(! has(fungusName)){
			return false;
		}
		if(! values.get(getKey(fungusName)).containsKey(drugCd)){
			return false;
		}
		return true;
	}

	/**
	 *
	 * @param fungusName
	 * @return 表示順と菌名を連結したキー
	 */
	private static String getKey(String fungusName){
		return FUNGUS_ORDER_MAP.get(fungusName) + ":" +fungusName;
	}


	public int getS(String fungusName, String drugName){
		return getValue(fungusName, drugName, "S");
	}

	public int getSI(String fungusName, String drugName){
		return getValue(fungusName, drugName, "SI");
	}

	public int getI(String fungusName, String drugName){
		return getValue(fungusName, drugName, "I");
	}

	public int getIR(String fungusName, String drugName){
		return getValue(fungusName, drugName, "IR");
	}

	public int getR(String fungusName, String drugName){
		return getValue(fungusName, drugName, "R");
	}

	public int getNS(String fungusName, String drugName){
		return getValue(fungusName, drugName, "NS");
	}

	public int getSIR(String fungusName, String drugName){
		return getValue(fungusName, drugName, "SIR");
	}

	/**
	 * The drugName parameter is matched against the drug-code keys used by countup; an absent pair
	 * yields 0 rather than a null dereference.
	 */
	private int getValue(String fungusName, String drugName, String sir){
		if(! has(fungusName, drugName)){
			return 0;
		}
		return values.get(getKey(fungusName)).get(drugName).getValue(sir);
	}

	public SIRVO get(String fungusName, String drugName){
		if(! has(fungusName, drugName)){
			// The empty SIRVO is not stored, so reading an uncounted pair does not make has report
			// it afterwards.
			return new SIRVO();
		}
		return values.get(getKey(fungusName)).get(drugName);
	}



	/**
	 * Returns the live map; add reads another instance through this, and changes made through it
	 * alter this object's tallies.
	 */
	public Map<String, Map<String, SIRVO>> getValues() {
		return values;
	}

	public String getHospitalCd() {
		return hospitalCd;
	}


}
