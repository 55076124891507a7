/*
 * Holds one hospital's running tallies: specimen and detection counts per sample type, organism
 * counts per sample type for a subset of sample types, MainFungusVO and ResistFungusVO records per
 * sample-type key, a patient counter and a submission month. Callers feed records one at a time
 * through the sample-type countup methods. Each of these creates a missing summary entry on demand
 * before incrementing it, except that the organism summary only does so for target sample types.
 * The two sample-type maps are TreeMaps, so iteration follows key order. Their getters return
 * these live maps directly rather than copies.
 */
package jp.co.ralvafen.janis.object;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class HospitalVO {

	private String hospitalCd;
	/**
	 * Keyed by SampleTypeSummaryVO.getKey(name), not the bare name; the tests expect "呼吸器系検体" to
	 * sit under "110:呼吸器系検体".
	 */
	private Map<String,SampleTypeSummaryVO> sampleTypeSummaryMap =  new TreeMap<String, SampleTypeSummaryVO>();
	/**
	 * Keyed by the bare sample-type name, unlike sampleTypeSummaryMap.
	 */
	private Map<String,FungusSampleTypeSummaryVO> fungusSampleTypeSummaryMap =  new TreeMap<String, FungusSampleTypeSummaryVO>();

	private Map<String, MainFungusVO> mainFungus = new HashMap<String, MainFungusVO>();
	private Map<String, ResistFungusVO> resistFungus = new HashMap<String, ResistFungusVO>();

	private String submitMonth;
	private int patientCount;

	/**
	 * Leaves both summary maps empty and hospitalCd null, so entries appear only as the countup
	 * methods touch them.
	 */
	public HospitalVO(){
	}

	/**
	 * Pre-seeds six sample types and four organism-summary sample types, so they show in the maps
	 * with zero counts even if no record ever mentions them.
	 */
	public HospitalVO(String hospitalCd){
		sampleTypeSummaryMap = new TreeMap<String, SampleTypeSummaryVO>();
		sampleTypeSummaryMap.put(SampleTypeSummaryVO.getKey("血液検体"), new SampleTypeSummaryVO("血液検体"));
		sampleTypeSummaryMap.put(SampleTypeSummaryVO.getKey("呼吸器系検体"), new SampleTypeSummaryVO("呼吸器系検体"));
		sampleTypeSummaryMap.put(SampleTypeSummaryVO.getKey("尿検体"), new SampleTypeSummaryVO("尿検体"));
		sampleTypeSummaryMap.put(SampleTypeSummaryVO.getKey("便検体"), new SampleTypeSummaryVO("便検体"));
		sampleTypeSummaryMap.put(SampleTypeSummaryVO.getKey("髄液検体"), new SampleTypeSummaryVO("髄液検体"));
		sampleTypeSummaryMap.put(SampleTypeSummaryVO.getKey("その他"), new SampleTypeSummaryVO("その他"));

		fungusSampleTypeSummaryMap = new TreeMap<String, FungusSampleTypeSummaryVO>();
		fungusSampleTypeSummaryMap.put("血液検体", new FungusSampleTypeSummaryVO("血液検体"));
		fungusSampleTypeSummaryMap.put("髄液検体", new FungusSampleTypeSummaryVO("髄液検体"));
		fungusSampleTypeSummaryMap.put("呼吸器系検体", new FungusSampleTypeSummaryVO("呼吸器系検体"));
		fungusSampleTypeSummaryMap.put("尿検体", new FungusSampleTypeSummaryVO("尿検体"));


		mainFungus = new HashMap<String, MainFungusVO>();
		resistFungus = new HashMap<String, ResistFungusVO>();

		patientCount = 0;

		this.hospitalCd = hospitalCd;
	}


	/**
	 * サンプルタイプ別集計の更新
	 * @param sampleTypeName
	 * @param isPositive
	 */
	public void countupSampleTypeSummary(String sampleTypeName , boolean isPositive){
		// A type with no entry yet gets one before counting, so unknown types are tallied rather
		// than dropped. That covers any name outside the seeded six, and every name after the
		// no-argument constructor.
		String key = SampleTypeSummaryVO.getKey(sampleTypeName);
		if(! sampleTypeSummaryMap.containsKey(key)){
			sampleTypeSummaryMap.put(key, new SampleTypeSummaryVO(sampleTypeName));
		}
		sampleTypeSummaryMap.get(key).countUpSample(isPositive);
	}

	/**
	 * サンプルタイプ別集計の更新(検出菌)
	 * @param sampleTypeName
	 */
	public void countupSampleTypeSummaryFungus(String sampleTypeName){
		String key = SampleTypeSummaryVO.getKey(sampleTypeName);
		if(! sampleTypeSummaryMap.containsKey(key)){
			sampleTypeSummaryMap.put(key, new SampleTypeSummaryVO(sampleTypeName));
		}
		sampleTypeSummaryMap.get(SampleTypeSummaryVO.getKey(sampleTypeName)).countUpFungus();
	}

	/**
	 * Only sample types listed in FungusSampleTypeSummaryVO.TARGTE_SAMPLETYPE_NAME are counted;
	 * others, such as "便検体" in the tests, return without creating an entry.
	 */
	public void countupFungusSampleTypeSummary(String sampleTypeName , String fungusCd){
		if(! FungusSampleTypeSummaryVO.TARGTE_SAMPLETYPE_NAME.contains(sampleTypeName)){
			return;
		}

		if(! fungusSampleTypeSummaryMap.containsKey(sampleTypeName)){
			fungusSampleTypeSummaryMap.put(sampleTypeName, new FungusSampleTypeSummaryVO(sampleTypeName));
		}
		fungusSampleTypeSummaryMap.get(sampleTypeName).countup(fungusCd);

	}

	public String getHospitalCd() {
		return hospitalCd;
	}

	public Map<String, SampleTypeSummaryVO> getSampleTypeSummaryMap() {
		return sampleTypeSummaryMap;
	}


	public Map<String, FungusSampleTypeSummaryVO> getFungusSampleTypeSummaryMap() {
		return fungusSampleTypeSummaryMap;
	}

	/**
	 * Looking up an unseen key inserts a fresh MainFungusVO, so this never returns null and the
	 * returned object can be counted up in place.
	 */
	public MainFungusVO getMainFungus(String sampleTypeKey) {
		if(! mainFungus.containsKey(sampleTypeKey)){
			mainFungus.put(sampleTypeKey, new MainFungusVO());
		}
		return mainFungus.get(sampleTypeKey);
	}


	/**
	 * Same get-or-create lookup as getMainFungus, but on its own map, so the two record kinds keep
	 * separate sets of keys.
	 */
	public ResistFungusVO getResistFungus(String sampleTypeKey) {
		if(! resistFungus.containsKey(sampleTypeKey)){
			resistFungus.put(sampleTypeKey, new ResistFungusVO());
		}
		return resistFungus.get(sampleTypeKey);
	}



	public String getSubmitMonth() {
		return submitMonth;
	}

	public void setSubmitMonth(String submitMonth) {
		this.submitMonth = submitMonth;
	}



	public int getPatientCount() {
		return patientCount;
	}

	/**
	 * Incremented once per call; nothing here deduplicates patients.
	 */
	public void countupPatient() {
		patientCount ++;
	}


}
