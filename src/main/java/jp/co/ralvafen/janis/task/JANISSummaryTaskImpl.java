/*
 * Streams microbiology sample records, one taskRun call per record, and tallies patients, sample
 * types, organism counts, resistant-organism counts and per-drug SIR results for the current
 * hospital, split by month and age division. A hospital's counts are flushed when the hospital
 * code changes, so records of one hospital need to be adjacent. At that flush, output() appends
 * the finished hospital's rows to the files of its bed-size group, and its SIR and resistance-rate
 * tallies are added into all-hospital and prefecture maps keyed by bed-size group. Duplicate
 * suppression goes through the static CheckDuplicate store, which is truncated whenever hospital,
 * patient id or month changes. finishTask flushes the last hospital and writes the aggregate
 * files, the antibiogram and the optional drug-difference and defined-bacteria reports.
 */
package jp.co.ralvafen.janis.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.common.CheckDuplicate;
import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.common.MstFungus;
import jp.co.ralvafen.common.MstHospital;
import jp.co.ralvafen.entity.DrugVO;
import jp.co.ralvafen.entity.FungusDrugVO;
import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.FileReader;
import jp.co.ralvafen.io.file.csv.process.DataWriter;
import jp.co.ralvafen.janis.JANISSummaryTask;
import jp.co.ralvafen.janis.common.JANISConst;
import jp.co.ralvafen.janis.format.DefinedBacteriaFormat;
import jp.co.ralvafen.janis.format.DrugDiffFormat;
import jp.co.ralvafen.janis.format.DuplicateCheckResultFormat;
import jp.co.ralvafen.janis.format.HosiptalFormat;
import jp.co.ralvafen.janis.format.MainFungusSIRFormat;
import jp.co.ralvafen.janis.format.ResistRateFormat;
import jp.co.ralvafen.janis.object.DefinedBacteriaSummaryVO;
import jp.co.ralvafen.janis.object.DefinedBacteriaVO;
import jp.co.ralvafen.janis.object.DrugDiffVO;
import jp.co.ralvafen.janis.object.FungusSampleTypeSummaryVO;
import jp.co.ralvafen.janis.object.HospitalVO;
import jp.co.ralvafen.janis.object.MainFungusSIRVO;
import jp.co.ralvafen.janis.object.MainFungusVO;
import jp.co.ralvafen.janis.object.RateVO;
import jp.co.ralvafen.janis.object.ResistBacteriaRateVO;
import jp.co.ralvafen.janis.object.ResistFungusVO;
import jp.co.ralvafen.janis.object.SIRVO;
import jp.co.ralvafen.janis.post.OutputAntibiogram;

/**
 * State builds up across calls and finishTask resets none of it, so one instance covers one pass
 * over one input stream.
 */
public class JANISSummaryTaskImpl implements JANISSummaryTask {

	/**
	 * Stays true until the first taskRun call ends; outputDuplicateCheckResult uses it to create
	 * its file with a header on the first record and append on later ones.
	 */
	private boolean isFirstStep = true;
	private String prefix = "";
	private int bacteriaRule = Commons.BACTERIA_RULE_DEFAULT;
	/**
	 * Fixed at construction, so every file name built in one run carries the same timestamp.
	 */
	private Date timeStamp = new Date();
	/**
	 * Set once from the first four characters of the first eight-character submit date and passed
	 * to the antibiogram output; stays empty if no record has such a date.
	 */
	private String year = "";
	/**
	 * When non-null, every record gets a line in the duplicateCheck report saying whether it held
	 * this bacteria name and whether that name was counted; null turns the report off.
	 */
	private String duplicateCheckBacteriaName = null;
	/**
	 * Makes sample-type, hospital-bacteria and SIR counts skip entries that CheckDuplicate flags,
	 * and makes the sample type name part of the duplicate keys.
	 */
	private boolean doDuplicateCheckBySampleType = false;
	private boolean isMonth = false;
	/**
	 * Splits the antibiogram and the hospital's main and resistant-organism tallies by sample type
	 * name instead of one empty key.
	 */
	private boolean isSampleTypesPer = false;
	/**
	 * In isolate mode, a bacteria name already seen for the patient-month is skipped whole, and
	 * the per-drug duplicate check is not used.
	 */
	private boolean isIsolateMode = false;
	/**
	 * Passed through unchanged to CheckDuplicate.isDuplicateDrugSir.
	 */
	private boolean hasIsolateCount = true;

	/**
	 * Bed-count threshold handed to MstHospital to build bed-size keys, and used in file labels
	 * (for example 200 gives Over200 and Less200); above zero it also marks the antibiogram as
	 * split by bed count.
	 */
	private int bedValue = 0;

	/**
	 * When true, drug differences count only drugs that passed the SIR filters; when false, they
	 * count every drug of each bacteria name before any SIR filtering.
	 */
	private boolean doDuplicateCheckDrugDiff = false;

	//key:month
	private Map<String, HospitalVO> hospitalDataMap = new TreeMap<String, HospitalVO>();

	/**
	 * Sums over flushed hospitals, keyed by bed-size group, then month, then age division.
	 */
	private Map<String, Map<String, Map<String, MainFungusSIRVO>>> mainBacteriaSIRAll =
			new TreeMap<String, Map<String, Map<String, MainFungusSIRVO>>>();
	/**
	 * Current hospital's SIR tallies keyed by month, then age division; replaced with blank maps
	 * when the hospital changes.
	 */
	private Map<String, Map<String, MainFungusSIRVO>> mainBacteriaSIR =
			new TreeMap<String, Map<String, MainFungusSIRVO>>();

	/**
	 * Sums over flushed hospitals, keyed by bed-size group, then month.
	 */
	private Map<String, Map<String, ResistBacteriaRateVO>> resistBacteriaRateAll =
			new TreeMap<String, Map<String, ResistBacteriaRateVO>>();
	/**
	 * Current hospital's resistance rates by month; replaced by resetMainBacteria at each hospital
	 * change.
	 */
	private Map<String, ResistBacteriaRateVO> resistBacteriaRate =
			new TreeMap<String, ResistBacteriaRateVO>();

	/**
	 * Keyed by bed-size group, prefecture (plus an empty prefecture key), month and age division;
	 * filled only when a hospital is flushed.
	 */
	private Map<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>> mainBacteriaSIRPrefectures = new TreeMap<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>>();

	/**
	 * Antibiogram data keyed by sample type key, bed key (including an empty key for the sum over
	 * bed groups), prefecture code, then the fixed key "0"; fed on every record rather than at
	 * hospital flush.
	 */
	private Map<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>> mainBacteriaSIRSampleTypes = new TreeMap<String, Map<String, Map<String, Map<String, MainFungusSIRVO>>>>();

	/**
	 * init never touches it, so it sums the whole run across all hospitals.
	 */
	private DefinedBacteriaSummaryVO definedBacteriaSummary = new DefinedBacteriaSummaryVO();

	/**
	 * One entry per accepted line of the drug-difference file; if it stays empty, no DrugDiff
	 * report is written.
	 */
	private List<DrugDiffVO> drugDiffs = new ArrayList<DrugDiffVO>();

	//前回のhospital値(これが変わると初期化)
	private String preHospital = "";
	/**
	 * Together with preHospital and preMonth, identifies the patient-month whose duplicate state
	 * CheckDuplicate currently holds.
	 */
	private String preId = "";
	/**
	 * Updated only in monthly mode; otherwise it stays empty, and every month lookup uses the
	 * empty key.
	 */
	private String preMonth = "";
	/**
	 * Fixed from the first record of each patient-month, so later records of that patient-month go
	 * to the same age division even if their age differs.
	 */
	private String preAgeDivision = "";
	/**
	 * Bed count of the hospital in preHospital, parsed from the first element of
	 * MstHospital.getBedInfo; it selects the bed-size key at flush time.
	 */
	private int totalBedValue = 0;

	/**
	 * Guards the one-time header write for the per-hospital files; if a header write fails it
	 * stays true, so the next flush writes the headers again.
	 */
	private boolean isFirst = true;

	/**
	 * These values index FILE_NAME_BASIC, so their order must match that list.
	 */
	private final static int FILE_TYPE_HOSPITAL = 0;
	private final static int FILE_TYPE_MAIN_SIR = 1;
	private final static int FILE_TYPE_MAIN_SIR_ALL = 2;
	private final static int FILE_TYPE_MAIN_SIR_PREF = 3;
	private final static int FILE_TYPE_RESIST_RATE = 4;
	private final static int FILE_TYPE_RESIST_RATE_ALL = 5;
	private final static List<String> FILE_NAME_BASIC = Arrays.asList("hospitalSummary", "mainBacteriaSIR", "mainBacteriaSIRAll", "mainBacteriaSIRPrefectures", "mainBacteriaSpecificR", "mainBacteriaSpecificRAll");
	private final static String FILE_NAME_ANTIBIOGRAM = "Antibiogram";
	private final static String FILE_NAME_DRUG_DIFF = "DrugDiff";
	private final static String FILE_NAME_DEFINED_BACTERIA = "definedBacteria";
	private final static String FILE_NAME_DUPLICATION_BACTERIA = "duplicateCheck";

	/**
	 * Month keys that every map and loop uses; MONTH_LIST in monthly mode, otherwise the blank key
	 * list.
	 */
	private List<String> months = Commons.BLANK_KEY_LIST;
	/**
	 * Bed-size keys that each get their own per-hospital and aggregate files.
	 */
	private List<String> beds = Commons.BLANK_KEY_LIST;
	/**
	 * Age thresholds from setAges, expected in ascending order; empty unless setAges ran.
	 */
	private List<Integer> ages = new ArrayList<>();
	/**
	 * Age division labels; stays the blank key list unless setAges supplies two or more
	 * thresholds.
	 */
	private List<String> ageDivisions = Commons.BLANK_KEY_LIST;

	/**
	 * Month mode and bed threshold are fixed here before init builds the maps, because every map
	 * is keyed by months and bed keys; no setter changes them later.
	 */
	public JANISSummaryTaskImpl(boolean isMonth, int bedValue, boolean isSampleTypePer, boolean isFirstIsolateMode) {
		this.isMonth = isMonth;
		if(isMonth) this.months = Commons.MONTH_LIST;
		this.bedValue = bedValue;
		this.beds = Arrays.asList(MstHospital.getBedKeys(this.bedValue));
		if(isSampleTypePer) this.isSampleTypesPer = isSampleTypePer;
		if(isFirstIsolateMode) this.isIsolateMode = isFirstIsolateMode;

		this.init("");
	}

	@Override
	public void taskRun(SampleVO inputData) {
		String hospital = inputData.getHospital();
		String id = inputData.getId();
		// Outside monthly mode, every record uses the empty month key.
		String submitMonth = (isMonth) ? inputData.getMonth() : "";
		// Computed for every record, but stored in preAgeDivision only when the patient-month
		// changes.
		String ageDivision = toAgeDivision(inputData.getAge());

		// 年の情報を登録
		if(("".equals(year)) && (inputData.getSubmitDate().length() == 8)) year = inputData.getSubmitDate().substring(0, 4);

		// A new patient-month starts whenever hospital, id or month differs from the previous
		// record, so records of one patient-month must be adjacent for duplicate suppression to
		// see them together.
		if(!preHospital.equals(hospital) ||
				!preId.equals(id) ||
				!preMonth.equals(submitMonth)) {

			//患者ごとに行う重複のチェックは一度だけ行えば良いため、切り替わり時のみ行う。
			CheckDuplicate.truncate();

			if(!preHospital.equals(hospital)) {
				// 前回のhospitalと異なる場合は、保持しているデータをoutput
				if(!"".equals(preHospital)) {
					// totalBedValue still holds the previous hospital's bed count here, because it
					// is updated only after this flush; the resulting key must be one of the bed
					// keys the aggregate maps were built with.
					String bedKey = MstHospital.getBedKey(bedValue, totalBedValue);
					String prefKey = MstHospital.getPref(preHospital);

					// Same fold as in finishTask; the two blocks must stay alike.
					for(String monthKey : months) {
						ResistBacteriaRateVO monthResistBacteriaRate = this.resistBacteriaRate.get(monthKey);
						this.resistBacteriaRateAll.get(bedKey).get(monthKey).add(monthResistBacteriaRate);
						for(String ageDivisionKey : this.ageDivisions) {
							MainFungusSIRVO monthMainBacteriaSIR = this.mainBacteriaSIR.get(monthKey).get(ageDivisionKey);
							mainBacteriaSIRAll.get(bedKey).get(monthKey).get(ageDivisionKey).add(monthMainBacteriaSIR);
							mainBacteriaSIRPrefectures.get(bedKey).get(prefKey).get(monthKey).get(ageDivisionKey).add(monthMainBacteriaSIR);
						}
					}
					// Writes this hospital's rows before the per-hospital maps are replaced below.
					output();
				}
				// Replaces the per-month tallies with fresh ones named by the new hospital code.
				for(String monthKey : months) this.hospitalDataMap.put(monthKey, new HospitalVO(hospital) );
				resetMainBacteria(hospital);
			}

			preHospital = hospital;
			preId = id;
			if(this.isMonth) preMonth = submitMonth;
			preAgeDivision = ageDivision;
			// Integer.parseInt throws NumberFormatException out of taskRun if the first bed-info
			// element is not numeric.
			this.totalBedValue = Integer.parseInt(MstHospital.getBedInfo(preHospital)[0]);
		}
		// In monthly mode preMonth was just set to this record's month, so these lookups point at
		// the right month cell.
		HospitalVO hospitalData = this.hospitalDataMap.get(this.preMonth);
		// A fresh SIR tally for this record only; at the end it is merged into the month and age
		// cell and into the antibiogram map.
		MainFungusSIRVO monthMainBacteriaSIR = new MainFungusSIRVO();
		ResistBacteriaRateVO monthResistBacteriaRate = this.resistBacteriaRate.get(this.preMonth);

		String sampleTypeName = inputData.getSampleTypeName();
		String sampleTypeNameKey = this.getSampleTypeNameKey(sampleTypeName);
		// Empty unless one of the sample-type options is on, so duplicate checks then span all
		// sample types of the patient-month.
		String sampleTypeNameDuplicateKey = (this.doDuplicateCheckBySampleType || this.isSampleTypesPer) ? sampleTypeName : "";

		String submitDate = inputData.getSubmitDate();
		// The patient is counted only when CheckDuplicate does not flag this submit date for the
		// current patient-month.
		boolean isDuplicateDate = CheckDuplicate.isDuplicatePatient(submitDate);
		if(!isDuplicateDate) {
			hospitalData.countupPatient();//患者数カウントアップ
			this.definedBacteriaSummary.countupPatient();
		}

		// The query runs even when doDuplicateCheckBySampleType is off; that flag only decides
		// whether the answer suppresses the hospital count, while the defined-bacteria count
		// always follows it.
		boolean isDuplicateSampleType = CheckDuplicate.isDuplicateSampleType(sampleTypeName, submitDate);
		countupSampleTypeSummaryPositiveSample(hospitalData, sampleTypeName, inputData.isPositiveSample(), isDuplicateSampleType);
		if(!isDuplicateSampleType) this.definedBacteriaSummary.countupSampleType(sampleTypeName);

		List<FungusDrugVO> bacterias = inputData.getFunguses();
		boolean hasDuplicateCheckBacteria = false;
		boolean isDuplicateCheckCountUpped = false;

		for(FungusDrugVO bacteria : bacterias) {
			// Negative culture codes are skipped, so they add nothing to any bacteria count.
			if(Commons.FUNGUSCD_NEGATIVE.contains(bacteria.getCd())) continue;

			String bacteriaCd = bacteria.getCd();

			// Runs once per counted organism, so a sample with three organisms adds three.
			this.countupSampleTypeSummaryBacteria(hospitalData, sampleTypeName, isDuplicateSampleType);

			this.countupBacteriaSampleTypeSummary(hospitalData, sampleTypeName, bacteriaCd, submitDate);

			// Tallies are bucketed by sampleTypeNameKey, which is empty unless isSampleTypesPer is
			// set, while duplicate checks use sampleTypeNameDuplicateKey.
			this.countupMainBacteria(hospitalData.getMainFungus(sampleTypeNameKey), monthResistBacteriaRate, bacteria, submitDate, sampleTypeNameDuplicateKey);
			this.countupResistBacteria(hospitalData.getResistFungus(sampleTypeNameKey), bacteria, submitDate, sampleTypeNameDuplicateKey);

			// One organism can map to several names under the current bacteriaRule, and each name
			// is handled separately below.
			List<String> bacteriaNames = MstFungus.getBacteriaNames(bacteria, inputData.getSampleType(), this.bacteriaRule);

			for(DefinedBacteriaVO dbVO : this.definedBacteriaSummary.getDefinedBacteriaVOList()) {
				if(!dbVO.isMatch(sampleTypeName, bacteriaCd)) continue;
				String definedBacteriaName = dbVO.getBacteriaTypeName();
				// The DEFINE: prefix keeps this check apart from the ForSIR: and HospitalBacteria:
				// checks that use the same store with the same sample type and date.
				boolean isDuplicate = CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeName, "DEFINE:" + definedBacteriaName, submitDate);
				if(isDuplicate) continue;
				dbVO.countup(sampleTypeName, bacteriaNames, bacteriaCd);
			}

			// Only drugs on this list for the organism code reach the SIR tallies.
			List<String> targetDrugCdList = MstDrug.getDrugCdList(bacteriaCd);

			List<DrugVO> drugs = bacteria.getDrugs();

			// With drug-difference duplicate checking off, every drug of every name is counted
			// here, before the main-bacteria and duplicate filters; with it on, this loop does
			// nothing.
			for(DrugDiffVO drugDiff : this.drugDiffs) {
				if(this.doDuplicateCheckDrugDiff) continue;
				for(String bacteriaName : bacteriaNames) {
					drugDiff.countup(this.preHospital, sampleTypeName, bacteriaName, drugs);
				}
			}

			for(String bacteriaName : bacteriaNames) {
				boolean isDuplicateCheckBacteria = false;

				// Example: if the report bacteria name appears here, hasDuplicateCheckBacteria
				// becomes true for the record, and isDuplicateCheckCountUpped becomes true only
				// when CheckDuplicate has not yet seen that name for this sample type key and
				// date.
				if((this.duplicateCheckBacteriaName != null) && (this.duplicateCheckBacteriaName.equals(bacteriaName))) {
					hasDuplicateCheckBacteria = true;
					isDuplicateCheckBacteria = true;
				}

				// The check also runs for the report bacteria when by-sample-type suppression is
				// off, but only that option makes a duplicate skip the name.
				if(this.doDuplicateCheckBySampleType || isDuplicateCheckBacteria) {
					boolean isDuplicate = CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeName, "ForSIR:" + bacteriaName, submitDate);
					if(isDuplicateCheckBacteria && !isDuplicate) isDuplicateCheckCountUpped = true;
					if(this.doDuplicateCheckBySampleType && isDuplicate) continue;
				}

				// In isolate mode a name counts once per patient-month, and the per-drug check
				// below is bypassed.
				if(this.isIsolateMode && CheckDuplicate.isDuplicateBacteria(bacteriaName)) continue;
				if(!MstFungus.isMainFungusSIR(bacteriaName)) continue;

				List<DrugVO> checkDuplicatedDrugs = new ArrayList<DrugVO>();
				for(DrugVO drug : drugs) {
					if(!targetDrugCdList.contains(drug.getCd())) continue;
					// Outside isolate mode, CheckDuplicate decides drug by drug whether this
					// result is dropped.
					if(!this.isIsolateMode && CheckDuplicate.isDuplicateDrugSir(bacteriaName, bacteria, drug, inputData, this.hasIsolateCount, sampleTypeNameDuplicateKey)) continue;
					// Counted under the current hospital code; this record's tally later joins the
					// month and age cell and the antibiogram cells.
					monthMainBacteriaSIR.countup(hospital, bacteriaName, drug.getCd(), drug.getSir(), drug.getRegardMic(), drug.getRegardPartition());
					checkDuplicatedDrugs.add(drug);
				}

				// With duplicate checking on, drug differences see only the drugs kept by the SIR
				// filters above, and only for names that passed the main-bacteria and duplicate
				// checks.
				for(DrugDiffVO drugDiff : this.drugDiffs) {
					if(!this.doDuplicateCheckDrugDiff) continue;
					drugDiff.countup(this.preHospital, sampleTypeName, bacteriaName, checkDuplicatedDrugs);
				}
			}
		}

		this.hospitalDataMap.put(this.preMonth, hospitalData);

		// Merges the record's tally into the current hospital's cell for the age division fixed
		// for this patient-month.
		this.mainBacteriaSIR.get(this.preMonth).get(this.preAgeDivision).add(monthMainBacteriaSIR);
		this.resistBacteriaRate.put(this.preMonth, monthResistBacteriaRate);

		this.addMainBacteriaSIRSampleTypes(hospital, sampleTypeNameKey, monthMainBacteriaSIR);

		// While a report bacteria is set, one line is written for every record, including records
		// that do not contain that bacteria.
		if(this.duplicateCheckBacteriaName != null) {
			this.outputDuplicateCheckResult(inputData, hasDuplicateCheckBacteria, isDuplicateCheckCountUpped);
		}

		// Cleared after the first record, so the duplicate report header is written only once.
		this.isFirstStep = false;
	}

	/**
	 * Adds the record's SIR tally to up to four antibiogram cells: the hospital's bed key and the
	 * empty bed key, each combined with the hospital's prefecture code and the fixed code "99".
	 * The TreeSets drop a repeated key, so an empty bed key leaves two cells. Every key used here
	 * must exist in the map that resetMainFungusAll builds.
	 */
	private void addMainBacteriaSIRSampleTypes(String hospital, String sampleTypeNameKey, MainFungusSIRVO mainFungusSIR) {
		String paramPrefKey = MstHospital.toPrefCd(hospital);

		//unknownの場合は集計しない。
		if("".equals(paramPrefKey)) return;

		Set<String> bedKeys = new TreeSet<String>();
		bedKeys.add(MstHospital.getBedKey(bedValue, this.totalBedValue));
		bedKeys.add("");

		Set<String> prefKeys = new TreeSet<String>();
		prefKeys.add(paramPrefKey);
		prefKeys.add("99");

		for(String bedKey : bedKeys) {
			for(String prefKey : prefKeys) {
				this.mainBacteriaSIRSampleTypes.get(sampleTypeNameKey).get(bedKey).get(prefKey).get("0").add(mainFungusSIR);
			}
		}
	}

	/**
	 * With no record seen it only prints a message. Otherwise taskRun has not flushed the last
	 * hospital, so that hospital is folded in here before the per-hospital rows, one set of
	 * aggregate files per bed key, the antibiogram and the optional reports are written.
	 */
	@Override
	public void finishTask() {
		if("".equals(preHospital)) {
			System.out.println("有効な入力データが存在しません");
			return;
		}

		String bedKey = MstHospital.getBedKey(bedValue, this.totalBedValue);
		String prefKey = MstHospital.getPref(preHospital);
		for(String monthKey : months) {
			ResistBacteriaRateVO monthResistBacteriaRate = this.resistBacteriaRate.get(monthKey);
			this.resistBacteriaRateAll.get(bedKey).get(monthKey).add(monthResistBacteriaRate);
			for(String ageDivision : this.ageDivisions) {
				MainFungusSIRVO monthMainBacteriaSIR = this.mainBacteriaSIR.get(monthKey).get(ageDivision);
				mainBacteriaSIRAll.get(bedKey).get(monthKey).get(ageDivision).add(monthMainBacteriaSIR);
				mainBacteriaSIRPrefectures.get(bedKey).get(prefKey).get(monthKey).get(ageDivision).add(monthMainBacteriaSIR);
			}
		}

		// Must come after the fold above; if no hospital was flushed earlier, output() also writes
		// the headers here.
		output();
		for(String bed : this.beds) {
			//	NAME	MainFungusSIR(ALL)
			outputMainBacteriaSIRALL(getFileName(FILE_TYPE_MAIN_SIR_ALL, bed), bed);

			//	NAME	MainFungusSIR(prefectures)
			outputMainBacteriaSIRPrefectures(getFileName(FILE_TYPE_MAIN_SIR_PREF, bed), bed);

			//	NAME	ResistBacteriaRate(ALL)
			outputResistRateALL(getFileName(FILE_TYPE_RESIST_RATE_ALL, bed, "txt"), bed);
		}

		//	NAME	Antibiogram(ALL)
		boolean isBedCountPer = false;
		// A positive threshold tells the antibiogram output that results are split by bed count.
		if(bedValue > 0) isBedCountPer = true;
		OutputAntibiogram.output(Commons.createFileName(prefix, FILE_NAME_ANTIBIOGRAM, timeStamp), this.mainBacteriaSIRSampleTypes, this.isSampleTypesPer, isBedCountPer, true, timeStamp, this.year);

		//  NAME    DrugDiff
		if(!this.drugDiffs.isEmpty()) this.outputDrugDiff();

		//  NAME    Defined Bacteria
		if(!this.definedBacteriaSummary.getDefinedBacteriaVOList().isEmpty()) this.outputDefinedBacteria();
	}

	/**
	 * Counts unless by-sample-type suppression is on and this sample type was already seen for the
	 * date.
	 */
	private void countupSampleTypeSummaryPositiveSample(HospitalVO hospitalData, String sampleType, boolean isPositiveSample, boolean isDuplicateSampleType) {
		if(!this.doDuplicateCheckBySampleType || !isDuplicateSampleType) hospitalData.countupSampleTypeSummary(sampleType, isPositiveSample);
	}
	/**
	 * Same rule as above, applied once per organism.
	 */
	private void countupSampleTypeSummaryBacteria(HospitalVO hospitalData, String sampleType, boolean isDuplicateSampleType) {
		if(!this.doDuplicateCheckBySampleType || !isDuplicateSampleType) hospitalData.countupSampleTypeSummaryFungus(sampleType);
	}

	/**
	 * Because of the short-circuit, CheckDuplicate is queried only when by-sample-type suppression
	 * is on, so otherwise nothing is recorded under the HospitalBacteria: key.
	 */
	private void countupBacteriaSampleTypeSummary(HospitalVO hospitalData, String sampleType, String bacteriaCd, String submitDate) {

		String bacteriaName = FungusSampleTypeSummaryVO.getFungusName(bacteriaCd, sampleType);

		if(!this.doDuplicateCheckBySampleType || !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleType, "HospitalBacteria:" + bacteriaName, submitDate)) hospitalData.countupFungusSampleTypeSummary(sampleType, bacteriaCd);

	}

	/**
	 * Each species test comes first, so CheckDuplicate records a key only for matching organisms,
	 * and each species is then counted once per duplicate key and date. The key argument is empty
	 * unless a sample-type option is on, so duplicates then span all sample types.
	 */
	private void countupMainBacteria(MainFungusVO mainBacteria, ResistBacteriaRateVO mainBacteriaRate, FungusDrugVO bacteria, String submitDate, String sampleTypeNameKey) {
		if(MstFungus.isSAureus(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "S. aureus", submitDate)) mainBacteria.countupSAureus();
		if(MstFungus.isSEpidermidis(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "S. epidermidis", submitDate)) mainBacteria.countupSEpidermidis();
		if(MstFungus.isSPneumoniae(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "S. pneumoniae", submitDate)) mainBacteria.countupSPneumoniae();
		if(MstFungus.isEFaecalis(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "E. faecalis", submitDate)) mainBacteria.countupEFaecalis();
		if(MstFungus.isEFaecium(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "E. faecium", submitDate)) mainBacteria.countupEFaecium();
		if(MstFungus.isEColi(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "E. coli", submitDate)) mainBacteria.countupEColi();
		if(MstFungus.isKPneumoniae(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "K. pneumoniae", submitDate)) mainBacteria.countupKPneumoniae();
		if(MstFungus.isEnterobacterCloacae(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "Enterobacter cloacae", submitDate)) mainBacteria.countupEnterobacterCloacae();
		if(MstFungus.isKlebsiellaAerogenes(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "Klebsiella aerogenes", submitDate)) mainBacteria.countupKlebsiellaAerogenes();
		if(MstFungus.isOtherEnterobacterSpp(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "Other Enterobacter spp.", submitDate)) mainBacteria.countupOtherEnterobacterSpp();
		if(MstFungus.isSMarcescens(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "S. marcescens", submitDate)) mainBacteria.countupSMarcescens();

		if(MstFungus.isPAeruginosa(bacteria)) {
			if(!CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "P. aeruginosa", submitDate)) {
				mainBacteria.countupPAeruginosa();
				// A P. aeruginosa is added to the MDRP rate only when it is not a duplicate, so
				// the rate follows the same duplicate rule as the count.
				int checkResult = MstFungus.checkMDRP(bacteria, this.bacteriaRule);
				// Only RESULT_MATCH and RESULT_UNMATCH are counted, as resistant or not. Any other
				// result leaves the MDRP rate unchanged.
				if(MstFungus.RESULT_MATCH == checkResult) {
					mainBacteriaRate.countup("MDRP", true);
				} else if(MstFungus.RESULT_UNMATCH == checkResult) {
					mainBacteriaRate.countup("MDRP", false);
				}
			}
		}

		if(MstFungus.isAcinetobacterSpp(bacteria)) {
			if(!CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "Acinetobacter spp.", submitDate)) {
				mainBacteria.countupAcinetobacterSpp();
				int checkResult = MstFungus.checkMDRA(bacteria, this.bacteriaRule);
				// Only RESULT_MATCH and RESULT_UNMATCH are counted, as resistant or not. Any other
				// result leaves the MDRA rate unchanged.
				if(MstFungus.RESULT_MATCH == checkResult) {
					mainBacteriaRate.countup("MDRA", true);
				} else if(MstFungus.RESULT_UNMATCH == checkResult) {
					mainBacteriaRate.countup("MDRA", false);
				}
			}
		}

		// This test is a separate if, not an else-if, so an organism that matches several tests
		// raises each of those counts.
		if(MstFungus.isEnterobacteriaceae(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeNameKey, "Enterobacteriaceae", submitDate)) mainBacteria.countupEnterobacteriaceae();

	}

	/**
	 * Each resistance type has its own duplicate key, so one organism can count under several
	 * types. The MRSA, MDRP, MDRA, CRKP, CREC and FREC tests also depend on bacteriaRule.
	 */
	private void countupResistBacteria(ResistFungusVO resistBacteria, FungusDrugVO bacteria, String submitDate, String sampleTypeKey) {
		if(MstFungus.isMRSA(bacteria, this.bacteriaRule) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "メチシリン耐性黄色ブドウ球菌(MRSA)", submitDate)) resistBacteria.countupMRSA();
		if(MstFungus.isMSSA(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "Methicillin-susceptible Staphylococcus aureus(MSSA)", submitDate)) resistBacteria.countupMSSA();
		if(MstFungus.isVRSA(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "バンコマイシン耐性黄色ブドウ球菌(VRSA)", submitDate)) resistBacteria.countupVRSA();
		if(MstFungus.isVRE(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "バンコマイシン耐性腸球菌(VRE)", submitDate)) resistBacteria.countupVRE();
		if(MstFungus.isPRSP(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "ペニシリン耐性肺炎球菌(PRSP)", submitDate)) resistBacteria.countupPRSP();
		if(MstFungus.isMDRP(bacteria, this.bacteriaRule) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "多剤耐性緑膿菌(MDRP)", submitDate)) resistBacteria.countupMDRP();
		if(MstFungus.isMDRA(bacteria, this.bacteriaRule) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "多剤耐性アシネトバクター属(MDRA)", submitDate)) resistBacteria.countupMDRA();
		if(MstFungus.isCRE(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "カルバペネム耐性腸内細菌科細菌(CRE)", submitDate)) resistBacteria.countupCRE();
		if(MstFungus.isCRPA(bacteria) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "カルバペネム耐性緑膿菌", submitDate)) resistBacteria.countupCRPA();
		if(MstFungus.isCRKP(bacteria, this.bacteriaRule) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "第三世代セファロスポリン耐性肺炎桿菌", submitDate)) resistBacteria.countupCRKP();
		if(MstFungus.isCREC(bacteria, this.bacteriaRule) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "第三世代セファロスポリン耐性大腸菌", submitDate)) resistBacteria.countupCREC();
		if(MstFungus.isFREC(bacteria, this.bacteriaRule) && !CheckDuplicate.isDuplicateSampleTypeBacteria(sampleTypeKey, "フルオロキノロン耐性大腸菌", submitDate)) resistBacteria.countupFREC();
	}

	/**
	 * Appends the current hospital's rows to the files of its bed-size group. On the first call it
	 * writes headers to the files of every bed key first. Any write error prints the file name and
	 * returns, which skips the remaining files of this flush.
	 */
	private void output() {
		//ファイルフォーマット作成
		HosiptalFormat hospitalFormat = new HosiptalFormat(this.isMonth, this.isSampleTypesPer);
		// MODE_HOSPITAL gives the per-hospital layout. The aggregate outputs use MODE_ALL for all
		// hospitals and MODE_PREFECTURES for prefectures.
		MainFungusSIRFormat mainBacteriaSIRFormat = new MainFungusSIRFormat(this.isMonth, this.printsAge(), MainFungusSIRFormat.MODE_HOSPITAL);
		ResistRateFormat resistFormat = new ResistRateFormat(this.isMonth, ResistRateFormat.MODE_HOSPITAL);

		//初回のみヘッダー出力
		if(isFirst) {
			for(String bedKey : this.beds) {
				String fileNameHospital = getFileName(FILE_TYPE_HOSPITAL, bedKey);
				String fileNameMainSIR = getFileName(FILE_TYPE_MAIN_SIR, bedKey);
				String fileNameResistRate = getFileName(FILE_TYPE_RESIST_RATE, bedKey, "txt");
				try(DataWriter writer = new DataWriter(fileNameHospital, "UTF-8")) {
					writer.writeLine(hospitalFormat.getHeader());
				} catch(Exception e) {
					System.out.println("ファイルが正しく出力できませんでした。:"
							+ fileNameHospital);
					return;
				}

				try(DataWriter writer = new DataWriter(fileNameMainSIR, "UTF-8")) {
					writer.writeLine(mainBacteriaSIRFormat.getHeader());
				} catch(Exception e) {
					System.out.println("ファイルが正しく出力できませんでした。:"
							+ fileNameMainSIR);
					return;
				}

				try(DataWriter writer = new DataWriter(fileNameResistRate, "UTF-8")) {
					writer.writeLine(resistFormat.getHeader());
				} catch(Exception e) {
					System.out.println("ファイルが正しく出力できませんでした。:"
							+ fileNameResistRate);
					return;
				}
			}
			isFirst = false;
		}

		//	NAME	Hospital summary
		//	NAME	MainFungusSIR
		//	NAME	ResistBacteriaRate

		String bedKey = MstHospital.getBedKey(bedValue, this.totalBedValue);
		String fileNameHospital = this.getFileName(FILE_TYPE_HOSPITAL, bedKey);
		String fileNameMainBacteria = this.getFileName(FILE_TYPE_MAIN_SIR, bedKey);
		String fileNameResistRate = this.getFileName(FILE_TYPE_RESIST_RATE, bedKey, "txt");
		try(DataWriter writer = new DataWriter(fileNameHospital, "UTF-8", true)) {
			writer.setFormat(hospitalFormat);
			for(String monthKey : this.months) {
				HospitalVO hospital = this.hospitalDataMap.get(monthKey);
				// Stamps the month key on the row object itself before it is written.
				hospital.setSubmitMonth(monthKey);
				writer.writeObject(hospital);
			}
		} catch(Exception e) {
			System.out.println("ファイルが正しく出力できませんでした。:" + fileNameHospital);
			return;
		}

		try(DataWriter writer = new DataWriter(fileNameMainBacteria, "UTF-8", true)) {
			writer.setFormat(mainBacteriaSIRFormat);
			for(String monthKey : this.months) {
				for(String ageDivision : this.ageDivisions) {
					MainFungusSIRVO monthMainBacteriaSIRData = this.mainBacteriaSIR.get(monthKey).get(ageDivision);
					// Rows go month by month, then age division, then bacteria, then drug, in the
					// key order of getValues.
					Map<String, Map<String, SIRVO>> bacterias = monthMainBacteriaSIRData.getValues();
					for(String bacteriaName : bacterias.keySet()) {
						Map<String, SIRVO> bacteria = bacterias.get(bacteriaName);
						for(String drugName : bacteria.keySet()) {
							SIRVO sirData = bacteria.get(drugName);
							sirData.setSubmitMonth(monthKey);
							sirData.setAgeDivision(ageDivision);
							writer.writeObject(sirData);
						}
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileNameMainBacteria);
			return;
		}

		try(DataWriter writer = new DataWriter(fileNameResistRate, "UTF-8", true)) {
			writer.setFormat(resistFormat);
			for(String monthKey : this.months) {
				ResistBacteriaRateVO resistRate = this.resistBacteriaRate.get(monthKey);
				Map<String, RateVO> bacterias = resistRate.getValues();
				for(String bacteriaName : bacterias.keySet()) {
					RateVO bacteriaRate = bacterias.get(bacteriaName);
					bacteriaRate.setSubmitMonth(monthKey);
					writer.writeObject(bacteriaRate);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileNameResistRate);
			return;
		}
	}

	//	NAME	MainFungusSIR(ALL)
	//	ARG0	fileName
	private void outputMainBacteriaSIRALL(String fileName, String bedKey) {
		// Writes a new file for one bed key: the header, then every month, age division, bacteria
		// and drug of the all-hospital sums.
		try(DataWriter writer = new DataWriter(fileName, "UTF-8")) {
			MainFungusSIRFormat format = new MainFungusSIRFormat(this.isMonth, this.printsAge(), MainFungusSIRFormat.MODE_ALL);
			writer.writeLine(format.getHeader());
			writer.setFormat(format);
			this.writeMainFungusSIRALL(this.mainBacteriaSIRAll.get(bedKey), writer);
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
		}
	}

	//	NAME	MainFungusSIR(prefectures)
	//	ARG0	fileName
	private void outputMainBacteriaSIRPrefectures(String fileName, String bedKey) {
		try(DataWriter writer = new DataWriter(fileName, "UTF-8")) {
			MainFungusSIRFormat format = new MainFungusSIRFormat(this.isMonth, this.printsAge(), MainFungusSIRFormat.MODE_PREFECTURES);
			writer.writeLine(format.getHeader());
			writer.setFormat(format);

			Map<String, Map<String, Map<String, MainFungusSIRVO>>> prefs = this.mainBacteriaSIRPrefectures.get(bedKey);
			// Prefectures are written in MstHospital.getPrefs order, and the empty prefecture key
			// comes last; a prefecture with no map is skipped.
			for(String prefName : MstHospital.getPrefs()) {
				Map<String, Map<String, MainFungusSIRVO>> pref = prefs.get(prefName);
				if(pref == null) {
					continue;
				}
				this.writeMainFungusSIRALL(pref, writer);

			}

			Map<String, Map<String, MainFungusSIRVO>> pref = prefs.get("");
			if(pref != null) this.writeMainFungusSIRALL(pref, writer);

		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
		}
	}

	//  NAME    DrugDiff
	private void outputDrugDiff() {
		// The first entry supplies the header; setDrugDiffs accepts only lines with the same
		// column count as the first line of three or more columns.
		String fileName = Commons.createFileName(prefix, FILE_NAME_DRUG_DIFF, timeStamp, "txt");

		try(DataWriter writer = new DataWriter(fileName, "UTF-8")) {
			writer.setNewLineMode(false);
			DrugDiffFormat format = new DrugDiffFormat(this.drugDiffs.get(0));
			writer.writeLine(format.getHeader());
			writer.setFormat(format);

			for(DrugDiffVO drugDiff : this.drugDiffs) {
				writer.writeObject(drugDiff);
			}
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
		}
	}

	//  NAME    Defined Bacteria
	private void outputDefinedBacteria() {
		String fileName = Commons.createFileName(prefix, FILE_NAME_DEFINED_BACTERIA, timeStamp);

		try(DataWriter writer = new DataWriter(fileName, "UTF-8")) {
			writer.setNewLineMode(false);

			DefinedBacteriaFormat format = new DefinedBacteriaFormat();
			writer.setFormat(format);

			// The whole summary is passed as one object, and the format writes all of its rows.
			writer.writeObject(this.definedBacteriaSummary);
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
		}
	}

	//  NAME    Duplicate Check Bacteria
	private void outputDuplicateCheckResult(SampleVO inputData, boolean hasDuplicateCheckBacteria, boolean isCounted) {
		String fileName = Commons.createFileName(prefix, FILE_NAME_DUPLICATION_BACTERIA, timeStamp);

		// The first record creates the file and writes the header; later records open it with the
		// third argument set to true.
		try(DataWriter writer = new DataWriter(fileName, "UTF-8", !this.isFirstStep)) {
			if(this.isFirstStep) writer.writeLine(DuplicateCheckResultFormat.getHeader(this.duplicateCheckBacteriaName));

			DuplicateCheckResultFormat format = new DuplicateCheckResultFormat(hasDuplicateCheckBacteria, isCounted);
			writer.setFormat(format);

			writer.writeObject(inputData);
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
		}

	}

	//	NAME	ResistBacteriaRate(ALL)
	//	ARG0	fileName
	private void outputResistRateALL(String fileName, String bedKey) {
		try(DataWriter writer = new DataWriter(fileName, "UTF-8")) {
			// The MODE_ALL layout is used for the sums across hospitals, as with the SIR aggregate
			// files.
			ResistRateFormat format = new ResistRateFormat(this.isMonth, ResistRateFormat.MODE_ALL);
			writer.writeLine(format.getHeader());
			writer.setFormat(format);
			this.writeResistRateALL(this.resistBacteriaRateAll.get(bedKey), writer);
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
		}
	}
	/**
	 * Shared by the all-hospital and per-prefecture outputs; mainData needs an entry for every
	 * month and age division, which createBlankMainBacteriaSIR provides.
	 */
	private void writeMainFungusSIRALL(Map<String, Map<String, MainFungusSIRVO>> mainData, DataWriter writer) {
		for(String monthKey : this.months) {
			for(String ageDivision : this.ageDivisions) {
				MainFungusSIRVO monthMainBacteriaSIR = mainData.get(monthKey).get(ageDivision);
				for(String bacteriaName : monthMainBacteriaSIR.getValues().keySet()) {
					Map<String, SIRVO> bacteria = monthMainBacteriaSIR.getValues().get(bacteriaName);
					for(String drugName : bacteria.keySet()) {
						SIRVO sirData = bacteria.get(drugName);
						sirData.setSubmitMonth(monthKey);
						sirData.setAgeDivision(ageDivision);
						writer.writeObject(sirData);
					}
				}
			}
		}
	}

	/**
	 * resistData needs an entry for every month, which createBlankResistRate provides.
	 */
	private void writeResistRateALL(Map<String, ResistBacteriaRateVO> resistData, DataWriter writer) {
		for(String monthKey : this.months) {
			ResistBacteriaRateVO resistBacteriaRate = resistData.get(monthKey);
			for(String bacteriaName : resistBacteriaRate.getValues().keySet()) {
				RateVO bacteria = resistBacteriaRate.getValues().get(bacteriaName);
				bacteria.setSubmitMonth(monthKey);
				writer.writeObject(bacteria);
			}
		}
	}

	public String getFileName(int fileType, String bedKey) {
		return getFileName(fileType, bedKey, "csv");
	}
	/**
	 * Example: with bedValue 200, bedKey "over" gives the base name hospitalSummaryOver200; any
	 * bed key other than "over" or "less" adds no label.
	 */
	public String getFileName(int fileType, String bedKey, String extension) {
		String bedKeyLabel = "";
		if("over".equals(bedKey)) bedKeyLabel = "Over" + this.bedValue;
		if("less".equals(bedKey)) bedKeyLabel = "Less" + this.bedValue;

		return Commons.createFileName(this.prefix, FILE_NAME_BASIC.get(fileType) + bedKeyLabel, this.timeStamp, extension);
	}

	/**
	 * Rebuilds the aggregate and per-hospital maps from the current months, bed keys and age
	 * divisions. It is called by the constructor and by setAges, and it discards any counts
	 * already taken.
	 */
	public void init(String hospitalCd) {
		this.resetHospitalData();
		this.resetMainFungusAll();
		this.resetMainBacteria(hospitalCd);
	}

	/**
	 * Placeholder tallies; taskRun replaces them with tallies named by hospital code when the
	 * first hospital arrives.
	 */
	private void resetHospitalData() {
		for(String month : months) {
			this.hospitalDataMap.put(month, new HospitalVO());
		}
	}

	/**
	 * Every nested map is filled down to its leaves, so the get chains in taskRun and finishTask
	 * always find a cell for a known key.
	 */
	private void resetMainFungusAll() {
		List<String> bedKeys = Arrays.asList(MstHospital.getBedKeys(this.bedValue));
		for(String bedKey : bedKeys) {
			this.mainBacteriaSIRAll.put(bedKey, this.createBlankMainBacteriaSIR());
			this.resistBacteriaRateAll.put(bedKey, this.createBlankResistRate(""));
			List<String> prefs = MstHospital.getPrefs();
			Map<String, Map<String, Map<String, MainFungusSIRVO>>> mainBacteriaSIRPref = new TreeMap<String, Map<String, Map<String, MainFungusSIRVO>>>();
			for(String pref: prefs) {
				mainBacteriaSIRPref.put(pref, this.createBlankMainBacteriaSIR());
			}
			mainBacteriaSIRPref.put("", this.createBlankMainBacteriaSIR());
			this.mainBacteriaSIRPrefectures.put(bedKey, mainBacteriaSIRPref);
		}

		List<String> sampleTypeNameKeys = this.getSampleTypeNameKeys();

		// The antibiogram map uses the bed keys MstHospital returns for the value 1, plus an empty
		// sum key, whatever bedValue is, and stores them in a HashMap.
		Set<String> bedKeysWithSumRecord = new TreeSet<String>(Arrays.asList(MstHospital.getBedKeys(1)));//病床数範囲のリスト
		// These codes must include every code that toPrefCd returns, and "99", for
		// addMainBacteriaSIRSampleTypes to find its cells.
		List<String> prefCds= MstHospital.getPrefCds(true);
		bedKeysWithSumRecord.add("");

		for(String sampleTypeNameKey : sampleTypeNameKeys) {
			Map<String, Map<String, Map<String, MainFungusSIRVO>>> mainBacteriaSIRPrefs = new HashMap<String, Map<String, Map<String, MainFungusSIRVO>>>();
			for(String bedKey : bedKeysWithSumRecord) {
				Map<String, Map<String, MainFungusSIRVO>> mainBacteriaSIRPref = new TreeMap<String, Map<String, MainFungusSIRVO>>();
				for(String prefCd : prefCds) {
					Map<String, MainFungusSIRVO> mainBacteria = new TreeMap<String, MainFungusSIRVO>();
					mainBacteria.put("0", new MainFungusSIRVO());
					mainBacteriaSIRPref.put(prefCd, mainBacteria);
				}

				mainBacteriaSIRPrefs.put(bedKey, mainBacteriaSIRPref);
			}

			this.mainBacteriaSIRSampleTypes.put(sampleTypeNameKey, mainBacteriaSIRPrefs);
		}
	}

	/**
	 * Every month gets every age division, each with an empty tally.
	 */
	private Map<String, Map<String, MainFungusSIRVO>> createBlankMainBacteriaSIR() {
		Map<String, Map<String, MainFungusSIRVO>> mainBacteria = new TreeMap<String, Map<String, MainFungusSIRVO>>();

		for(String month : this.months) {
			Map<String, MainFungusSIRVO> monthly = new TreeMap<String, MainFungusSIRVO>();
			for(String ageDivision : this.ageDivisions) {
				monthly.put(ageDivision, new MainFungusSIRVO());
			}
			mainBacteria.put(month, monthly);
		}
		return mainBacteria;
	}

	/**
	 * hospitalCd labels each month's rate object; the all-hospital maps pass an empty code.
	 */
	private Map<String, ResistBacteriaRateVO> createBlankResistRate(String hospitalCd) {
		Map<String, ResistBacteriaRateVO> mainBacteria = new TreeMap<String, ResistBacteriaRateVO>();
		for(String month : this.months) {
			mainBacteria.put(month, new ResistBacteriaRateVO(hospitalCd));
		}
		return mainBacteria;
	}

	/**
	 * Runs at each hospital change, so per-hospital tallies start empty.
	 */
	private void resetMainBacteria(String hospitalCd) {
		this.mainBacteriaSIR = createBlankMainBacteriaSIR();
		this.resistBacteriaRate = createBlankResistRate(hospitalCd);
	}
	/**
	 * The empty key puts all sample types into one bucket.
	 */
	private String getSampleTypeNameKey(String sampleTypeName) {
		if(this.isSampleTypesPer) return sampleTypeName;
		return "";
	}

	private List<String> getSampleTypeNameKeys() {
		if(this.isSampleTypesPer) return JANISConst.SAMPLE_TYPE_NAMES;
		return Commons.BLANK_KEY_LIST;
	}

	@Override
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public void setBacteriaRule(int bacteriaRule) {
		this.bacteriaRule = bacteriaRule;
	}

	/**
	 * Reads a UTF-8 tab-separated file and makes one DrugDiffVO per accepted line; a null path
	 * leaves drugDiffs empty.
	 */
	@Override
	public void setDrugDiffs(String drugDiffFilePath, int modeHospitalCd) {
		String separatorColumn = "\t";

		if(drugDiffFilePath == null) return;

		int counter = 0;
		try(FileReader reader = FileReader.createFileReader(drugDiffFilePath, "UTF-8")) {
			String lineData;
			String[] lineDataArray;
			int lineDataArrayLength;
			int baseLineLength = 0;
			while((lineData = reader.readLine()) != null) {
				// The -1 limit keeps trailing empty columns, so "a\tb\t" has three columns.
				lineDataArray = lineData.split(separatorColumn, -1);
				lineDataArrayLength = lineDataArray.length;
				// The base width is taken again while it is below three. Example: lines with 2, 5,
				// 4 and 5 columns give rejected, kept (base 5), rejected, kept.
				if(baseLineLength < 3) baseLineLength = lineDataArrayLength;
				counter++;

				if((baseLineLength != lineDataArrayLength) || (lineDataArrayLength < 3)) {
					System.out.println("ファイル " + drugDiffFilePath + " の" + counter + "行目はフォーマットが異なります。");
					continue;
				}
				drugDiffs.add(new DrugDiffVO(lineDataArray, modeHospitalCd));
			}

		} catch(Exception e) {
			// A read error stops loading; lines already accepted stay in drugDiffs, and counter is
			// the number of lines read so far.
			System.out.println("ファイル " + drugDiffFilePath + " の" + counter + "行目で読込エラーが発生しました。");
		}
	}

	/**
	 * Returns the label of the last threshold not above age, or the first division when age is
	 * below every threshold. Example: thresholds 0,15,65 and age 40 give index 1, label "15--64";
	 * age 70 gives "65--". The scan checks every threshold, so it expects them in ascending order.
	 */
	private String toAgeDivision(int age) {
		int ageDivision = 0;
		for(int i = 0; i < this.ages.size(); i ++) {
			if(this.ages.get(i) <= age) ageDivision = i;
		}

		return this.ageDivisions.get(ageDivision);
	}

	private boolean printsAge() {
		// Age columns are printed only with two or more thresholds, which is when setAges builds
		// its own division labels.
		if(1 < this.ages.size()) return true;
		return false;
	}

	@Override
	public void setBacteriaFilePath(String bacteriaFilePath) {
		if(bacteriaFilePath == null) return;
		int counter = 0;
		try(FileReader reader = FileReader.createFileReader(bacteriaFilePath, "UTF-8")) {
			String lineData;
			while((lineData = reader.readLine()) != null) {
				// counter is incremented before loadConfig, so an error thrown there reports that
				// line's own number.
				counter++;
				this.definedBacteriaSummary.loadConfig(lineData);
			}

		} catch(Exception e) {
			System.out.println("ファイル " + bacteriaFilePath + " の" + counter + "行目で読込エラーが発生しました。");
		}
	}

	@Override
	public void setDuplicateCheckBacteria(String bacteriaName) {
		this.duplicateCheckBacteriaName = bacteriaName;
	}

	@Override
	public void setDoDuplicateCheckBySampleType(boolean doDuplicateCheckBySampleType) {
		this.doDuplicateCheckBySampleType = doDuplicateCheckBySampleType;
	}

	@Override
	public void setHasIsolateCount(boolean hasIsolateCount) {
		this.hasIsolateCount = hasIsolateCount;
	}

	@Override
	public void setDuplicateCheckDrugDiff(boolean doDuplicateCheckDrugDiff) {
		this.doDuplicateCheckDrugDiff = doDuplicateCheckDrugDiff;
	}

	/**
	 * Parses comma-separated integer thresholds; a non-integer throws NumberFormatException. New
	 * values are added after any earlier ones. Example: "0,15,65" gives the labels "0--14",
	 * "15--64" and "65--", and adjacent thresholds 5,6 give "5" and "6--".
	 */
	@Override
	public void setAges(String ageValues) {
		String ageFrom;
		String ageTo;
		String label;

		List<String> ageStrs = Arrays.asList(ageValues.split(","));
		for(String ageStr : ageStrs) this.ages.add(Integer.parseInt(ageStr));

		if(1 < this.ages.size()) {
			this.ageDivisions = new ArrayList<>();

			for(int i = 0 ; i < this.ages.size() ; i ++) {
				ageFrom = String.valueOf(this.ages.get(i));
				ageTo = "";
				if(i + 1 < this.ages.size()) ageTo = String.valueOf(this.ages.get(i + 1) - 1);

				label = ageFrom;
				if(!ageFrom.equals(ageTo)) label = String.format("%s--%s", ageFrom, ageTo);
				this.ageDivisions.add(label);
			}

		}

		// Rebuilds every map for the new divisions and discards any counts already taken, so this
		// must run before the first record.
		this.init("");
	}

}
