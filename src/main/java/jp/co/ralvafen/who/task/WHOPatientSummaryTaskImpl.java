/*
 * Accumulates per-sample counts into patient, organism, organism-drug and optional one-health
 * summaries as taskRun is called once per sample, then writes them out as CSV and text files in
 * finishTask. taskRun clears the shared CheckDuplicate table whenever the hospital, id or origin
 * differs from the previous sample, so samples must arrive grouped by those keys for duplicates to
 * be suppressed. The setters change how counting works and should be called before the first
 * taskRun. finishTask writes three groups of files in order, and an exception in any group returns
 * early, which skips every later group, the one-health output and the GLASS post-processing.
 */
package jp.co.ralvafen.who.task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.common.CheckDuplicate;
import jp.co.ralvafen.common.MstDrug;
import jp.co.ralvafen.common.MstFungus;
import jp.co.ralvafen.common.MstHospital;
import jp.co.ralvafen.common.TableFormat;
import jp.co.ralvafen.entity.DrugVO;
import jp.co.ralvafen.entity.FungusDrugVO;
import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.csv.process.DataWriter;
import jp.co.ralvafen.who.WHOPatientSummaryTask;
import jp.co.ralvafen.who.common.MstWHO;
import jp.co.ralvafen.who.common.WHOConst;
import jp.co.ralvafen.who.common.WHOUtil;
import jp.co.ralvafen.who.format.FungusDrugFormat;
import jp.co.ralvafen.who.format.FungusDrugTotalPatientFormat;
import jp.co.ralvafen.who.format.FungusFormat;
import jp.co.ralvafen.who.format.FungusTotalPatientFormat;
import jp.co.ralvafen.who.format.GlassFungusDrugFormat;
import jp.co.ralvafen.who.format.GlassPatientFormat;
import jp.co.ralvafen.who.format.PatientFormat;
import jp.co.ralvafen.who.object.FungusDrugRecordVO;
import jp.co.ralvafen.who.object.FungusDrugSummaryVO;
import jp.co.ralvafen.who.object.FungusRecordVO;
import jp.co.ralvafen.who.object.FungusSummaryVO;
import jp.co.ralvafen.who.object.OneHealthPlatformSummaryVO;
import jp.co.ralvafen.who.object.PatientRecordVO;
import jp.co.ralvafen.who.object.PatientSummaryVO;
import jp.co.ralvafen.who.post.OutputOneHealthPlatform;
import jp.co.ralvafen.who.post.WHOGlassRefiner;
import lombok.SneakyThrows;

/**
 * WHO用患者別サマリ
 *
 */
public class WHOPatientSummaryTaskImpl implements WHOPatientSummaryTask {

	// 後処理なし
	public static final int POST_PROCESS_NONE = 0;
	// 後処理2018-1
	public static final int POST_PROCESS_2018_1 = 1;

	private String prefix = "";  // 出力ファイル接頭辞
	private boolean isListAll = false; //全出力

	/**
	 * Passed to MstWHO.getFungusName and MstFungus.isMRSA, so it decides which strain names an
	 * organism is counted under.
	 */
	private int bacteriaRule = Commons.BACTERIA_RULE_DEFAULT;
	/**
	 * The four summaries below are filled by taskRun and read only by finishTask, so counts build
	 * up across every sample given to this instance.
	 */
	private PatientSummaryVO patientSummary = new PatientSummaryVO();
	private FungusSummaryVO fungusSummary = new FungusSummaryVO();
	private FungusDrugSummaryVO fungusDrugSummary = new FungusDrugSummaryVO();
	private OneHealthPlatformSummaryVO oneHealthPlatformSummary = new OneHealthPlatformSummaryVO();
	/**
	 * Keys of the previous sample, compared in taskRun to decide when to clear the duplicate
	 * table; empty at start, so the first sample with non-empty keys triggers a clear.
	 */
	private String preHospital = "";
	private String preId = "";
	private String preOrigin = "";
	/**
	 * Set once, from the first sample whose submit date has exactly 8 characters, and used as the
	 * year in the GLASS formats and the one-health output.
	 */
	private String glassYear = "";
	private int postProcess = POST_PROCESS_NONE;
	private boolean isMonth = true;
	/**
	 * Fixed when the instance is created, so every file from one finishTask call shares the same
	 * timestamp in its name.
	 */
	private Date timeStamp = new Date();
	private boolean isOnehealthMode;
	/**
	 * Used only by the one-health output; the local variable of the same name in taskRun shadows
	 * it.
	 */
	private String origin = null;
	/**
	 * Forwarded to CheckDuplicate.isDuplicateDrugSir when judging drug result duplicates.
	 */
	private boolean hasIsolateCount = false;
	private boolean doDuplicateCheckBySampleType = false;
	private String countryCode = null;
	/**
	 * When "WHONET", a change of origin does not clear the duplicate table; the origin goes into
	 * the duplicate key instead.
	 */
	private String infectionOrigin = null;

	@Override
	public void taskRun(SampleVO inputData) {

		// For example, a submit date of "20180315" gives glassYear "2018"; dates of any other
		// length are never used for it.
		if("".equals(glassYear) && inputData.getSubmitDate().length()==8) {
			glassYear = inputData.getSubmitDate().substring(0, 4);
		}

		// 重複チェック用プレINFO
		String hospital = inputData.getHospital();
		String id = inputData.getId();
		String origin = inputData.getOrigin();
		boolean changedHospital = !preHospital.equals(hospital);
		boolean changedId = !preId.equals(id);
		boolean changedOrigin = !preOrigin.equals(origin);

		List<String> duplicateCheckObjects = new ArrayList<>();
		if("WHONET".equals(infectionOrigin)) {
			// Origin stays part of the key, so one patient's samples with different origins are
			// deduplicated separately without losing the other origins' history.
			changedOrigin = false;
			duplicateCheckObjects.add(origin);
		}

		// 病院・ID・由来のいずれかが変わったら重複チェックをリセット
		if(changedHospital || changedId || changedOrigin) {
			// 重複チェック用リストをテーブルクリア
			CheckDuplicate.truncate();
			// Remember this sample's keys so the next call can tell whether the same patient group
			// continues.
			preHospital = hospital;
			preId = id;
			preOrigin = origin;
		}

		// 日付や検体種名などのキーを作っておく
		List<String> sampleTypeNameList = inputData.getSampleTypeNameList();
		String submitDate = inputData.getSubmitDate();
		String oneHealthSampleTypeName = MstWHO.getOneHealthSampleTypeName(inputData.getSampleType());
		int ageIndex = WHOUtil.toAgeIndex(inputData.getAge());
		int genderIndex = WHOUtil.toGenderIndex(inputData.getGender());
		int originIndex = WHOUtil.toOriginIndex(inputData.getOrigin());
		// When not in monthly mode the month key is empty, so all months fall into one bucket.
		String month = isMonth ? inputData.getMonth() : "";
		String area = MstHospital.toPrefCd(inputData.getHospital());
		// Only the first element of the bed info is used to build the bed key for one-health
		// grouping.
		String bedInfo = MstHospital.getBedInfo(inputData.getHospital())[0];
		String bedKey = WHOUtil.getBedKey(bedInfo);

		List<FungusDrugVO> funguses = inputData.getFunguses();

		// Lets one-health counts be taken only on the first sample type, so a sample listing
		// several types is counted there once.
		boolean isFirstSampleType = true;
		for(String sampleTypeName : sampleTypeNameList) {

			// 検体種で重複チェックしない場合は空キー
			String sampleTypeNameDuplicateKey = doDuplicateCheckBySampleType ? sampleTypeName : "";

			// Copies the base list so each sample type builds its own key. With WHONET origin "I"
			// and per-type checking on "Blood", the key is "I-Blood"; with checking off it is
			// "I-"; with neither, the key is "".
			List<String> tempList = new ArrayList<>(duplicateCheckObjects);
			tempList.add(sampleTypeNameDuplicateKey);
			String duplicateCheckKey = String.join("-", tempList);
			// The patient row for this age, gender, origin and sample type is counted only when
			// CheckDuplicate does not report this key and submit date as already seen.
			if(!CheckDuplicate.isDuplicateSampleType(duplicateCheckKey, inputData.getSubmitDate())) {
				patientSummary.countUpByIndex(
						ageIndex,
						genderIndex,
						originIndex,
						sampleTypeName);
			}

			for(FungusDrugVO fungus : funguses) {
				// One organism can map to several strain names, and each is counted as its own
				// row.
				List<String> fungusStrains = MstWHO.getFungusName(fungus, bacteriaRule);
				for(String fungusStrain : fungusStrains) {

					// 重複判定
					if(!CheckDuplicate.isDuplicateSampleTypeBacteria(duplicateCheckKey, fungusStrain, submitDate)) {
						// Organism counts use a separate duplicate check keyed also by strain, so
						// a patient already counted above can still add a new strain.
						fungusSummary.countUpByIndex(
								sampleTypeName,
								fungusStrain,
								ageIndex,
								genderIndex,
								originIndex);
					}

					List<DrugVO> drugs = fungus.getDrugs();
					for(DrugVO drug : drugs) {

						String drugCd = drug.getCd();

						// 重複判定
						if(CheckDuplicate.isDuplicateDrugSir(fungusStrain, fungus, drug, inputData, hasIsolateCount, duplicateCheckKey)) {
							continue; //重複
						}

						// SIR
						int sirIndex = WHOUtil.toSirIndex(drug.getSir());

						// セファロスポリンの場合、MRSAはRにする
						if(Commons.DRUG_CEPHALOSPORIN.contains(drugCd)) {
							// For cephalosporins the reported result is overridden: MRSA is always
							// counted as R and MSSA as S; any other organism keeps its own result.
							if(MstFungus.isMRSA(fungus, bacteriaRule)) {
								sirIndex = WHOUtil.toSirIndex("R");
							}
							// MSSAの場合は、sirに関わらずSにする
							else if(MstFungus.isMSSA(fungus)) {
								sirIndex = WHOUtil.toSirIndex("S");
							}
						}

						fungusDrugSummary.countUpByIndex(
								sampleTypeName,
								fungusStrain,
								drugCd,
								ageIndex,
								genderIndex,
								originIndex,
								sirIndex);

						// ワンヘルス集計は最初の検体種のみ
						if(isOnehealthMode && isFirstSampleType) {
							// Counted under the one-health sample type name; in monthly mode the
							// same result is also added to an "ALL" sample type row for that
							// month, area and bed key.
							oneHealthPlatformSummary.countUpByIndex(
									month,
									area,
									bedKey,
									oneHealthSampleTypeName,
									fungusStrain,
									drugCd,
									ageIndex,
									genderIndex,
									originIndex,
									sirIndex);
							if(isMonth) {
								oneHealthPlatformSummary.countUpByIndex(
										month,
										area,
										bedKey,
										"ALL",
										fungusStrain,
										drugCd,
										ageIndex,
										genderIndex,
										originIndex,
										sirIndex);
							}
						}

					} // drug
				} // fungusStrain
			} // fungus

			// Cleared after the first pass, so later sample types skip one-health counting.
			isFirstSampleType = false;
		} // sampleType

	}

	@Override
	@SneakyThrows
	public void finishTask() {

		// Patient summary and its GLASS variant share prefix and timestamp and differ only by
		// name.
		String fileName = Commons.createFileName(prefix, "patientSummary", timeStamp);
		String glassFileName =  Commons.createFileName(prefix, "patientGLASSSummary", timeStamp);
		try(DataWriter writer = new DataWriter(fileName, "UTF-8");
				DataWriter glassWriter = new DataWriter(glassFileName, "UTF-8"); ) {

			TableFormat glassFormat = new GlassPatientFormat(glassYear);

			// Two blank leading columns, then age and gender header rows only, matching the
			// patient summary layout.
			writeHeader(writer, 2, true, true, false, false);
			glassWriter.writeLine(glassFormat.getHeader());

			writer.setFormat(new PatientFormat());
			glassWriter.setFormat(glassFormat);

			for(String patientNameKey : patientSummary.keyset()) {
				PatientRecordVO summary = patientSummary.get(patientNameKey);
				writer.writeObject(summary);

				String glassSampleType = MstWHO.getGlassSampleType(summary.getSampleType());
				// Sample types with no GLASS mapping or mapped to "GENITAL" go only to the plain
				// summary.
				if(glassSampleType != null && !glassSampleType.equals("GENITAL")) {
					glassWriter.writeObject(summary);
				}
			}

		}catch(Exception ex) {
			// Returning here skips the organism, drug, one-health and post-processing outputs.
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
			return;
		}

		// bacteriaSummary類
		String[] bacteriaHeaders = WHOConst.HEADER_FUNGUS_TOTAL_SCALE;
		// Organism totals are written three ways: full breakdown plus outpatient and inpatient
		// totals.
		String bacteriaFileName = Commons.createFileName(prefix, "bacteriaSummary", timeStamp);
		String fileNameInpatient = Commons.createFileName(prefix, "bacteriaSummaryTotalInpatient", timeStamp);
		String fileNameOutpatient = Commons.createFileName(prefix, "bacteriaSummaryTotalOutpatient", timeStamp);
		try (DataWriter writer = new DataWriter(bacteriaFileName, "UTF-8");
				DataWriter writerTotalInpatient = new DataWriter(fileNameInpatient, "UTF-8");
				DataWriter writerTotalOutpatient = new DataWriter(fileNameOutpatient, "UTF-8")) {

			// Adds an origin header row compared with the patient file, since organism rows are
			// broken down by origin too.
			writeHeader(writer, 2, true, true, true, false);
			writerTotalInpatient.writeLine(String.join(",", bacteriaHeaders));
			writerTotalOutpatient.writeLine(String.join(",", bacteriaHeaders));

			writer.setFormat(new FungusFormat());
			// Argument 0 is used for the outpatient writer and 1 for the inpatient writer.
			writerTotalOutpatient.setFormat(new FungusTotalPatientFormat(0));
			writerTotalInpatient.setFormat(new FungusTotalPatientFormat(1));

			for(String fungusNameKey : fungusSummary.keyset()) {
				FungusRecordVO summary = fungusSummary.get(fungusNameKey);

				// 真菌名のタイプをチェックしてデータがなければ出力しない
				if(MstWHO.isOutputFungus(summary.getSampleType(), summary.getFungus())) {
					// Every organism row that passes isOutputFungus goes to all three files, so
					// they always list the same rows.
					writer.writeObject(summary);
					writerTotalOutpatient.writeObject(summary);
					writerTotalInpatient.writeObject(summary);
				}

			}
		} catch (Exception ex) {
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
			return;
		}

		String drugFileName = Commons.createFileName(prefix, "bacteriaDrugSummary", timeStamp);
		String drugGlassFileName = Commons.createFileName(prefix, "bacteriaDrugGLASSSummary", timeStamp);
		fileNameInpatient = Commons.createFileName(prefix, "bacteriaDrugSummaryTotalInpatient", timeStamp);
		fileNameOutpatient = Commons.createFileName(prefix, "bacteriaDrugSummaryTotalOutpatient", timeStamp);
		// Same base name as the Japanese GLASS file but with a "txt" extension; the
		// post-processing step reads this file.
		String glassFileNameTxt = Commons.createFileName(prefix, "bacteriaDrugGLASSSummary", timeStamp, "txt");
		try (DataWriter writer = new DataWriter(drugFileName, "UTF-8");
				DataWriter glassWriter = new DataWriter(drugGlassFileName, "UTF-8");
				// 世界GLASS
				DataWriter glassWriterTxt = new DataWriter(glassFileNameTxt, "UTF-8");
				DataWriter writerTotalInpatient = new DataWriter(fileNameInpatient, "UTF-8");
				DataWriter writerTotalOutpatient = new DataWriter(fileNameOutpatient, "UTF-8")
				) {

			FungusDrugFormat format = new FungusDrugFormat();
			// 日本版
			TableFormat glassFormat = new GlassFungusDrugFormat(glassYear, GlassFungusDrugFormat.MODE_JAPAN, countryCode);
			// 世界
			TableFormat glassFormatTxt = new GlassFungusDrugFormat(glassYear, GlassFungusDrugFormat.MODE_WORLD, countryCode);
			FungusDrugTotalPatientFormat outpatientFormat = new FungusDrugTotalPatientFormat(0);
			FungusDrugTotalPatientFormat inpatientFormat = new FungusDrugTotalPatientFormat(1);

			glassWriter.setNewLineMode(false);
			glassWriterTxt.setNewLineMode(false);

			// Three blank leading columns and all four header rows, as drug rows also break down
			// by SIR.
			writeHeader(writer, 3, true, true, true, true);
			glassWriter.writeLine(glassFormat.getHeader());
			// これは世界タブなのでヘッダも違う
			glassWriterTxt.writeLine(glassFormatTxt.getHeader());

			writerTotalInpatient.writeLine(inpatientFormat.getHeader());
			writerTotalOutpatient.writeLine(outpatientFormat.getHeader());
			writer.setFormat(format);
			glassWriter.setFormat(glassFormat);
			glassWriterTxt.setFormat(glassFormatTxt);

			writerTotalOutpatient.setFormat(outpatientFormat);
			writerTotalInpatient.setFormat(inpatientFormat);

			for(String fungusDrugKey : fungusDrugSummary.keyset()) {
				FungusDrugRecordVO summary = fungusDrugSummary.get(fungusDrugKey);

				// データがない菌/薬のみの行は出力しないフラグがオフの場合、全出力 S.aureus以外
				if((isListAll && !"Staphylococcus aureus".equals(summary.getFungus())) || MstWHO.isOutputDrug(summary.getFungus(), summary.getDrug())) {

					// 真菌名のタイプをチェックしてデータがなければ出力しない
					if(MstWHO.isOutputFungus(summary.getSampleType(), summary.getFungus())) {
						writer.writeObject(summary);
						writerTotalOutpatient.writeObject(summary);
						writerTotalInpatient.writeObject(summary);

						// GLASSで必要な組み合わせはGLASSシートにも出力する
						String glassSampleType = MstWHO.getGlassSampleType(summary.getSampleType());
						String glassFungus = MstWHO.getGlassFungus(summary.getFungus());
						String glassDrug = MstWHO.getGlassDrug(MstDrug.getDrugName(summary.getDrug()));
						// Only sample type, organism and drug combinations known to GLASS go to
						// the two GLASS files; the drug code is converted to a name before lookup.
						if(MstWHO.hasGlassData(glassSampleType, glassFungus, glassDrug)) {
							glassWriter.writeObject(summary);
							glassWriterTxt.writeObject(summary);
						}
					}
				}

			}

		} catch (Exception ex) {
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
			ex.printStackTrace();
			return;
		}

		// ワンヘルスプラットフォーム
		if (isOnehealthMode) {
			String oneHealthFileName = Commons.createFileName(prefix, "onehealthPlatform", timeStamp);
			// Runs only when one-health mode is on, and only if all three file groups above were
			// written without error.
			OutputOneHealthPlatform.output(oneHealthPlatformSummary, oneHealthFileName, glassYear, isMonth, origin);
		}

		// 後処理選択->GLASSシート(世界)を後処理する
		if(POST_PROCESS_2018_1 == postProcess) {
			// Recomputes the same name as the world GLASS text file; the refined result is written
			// beside it with "_REFINE.csv" appended.
			glassFileNameTxt = Commons.createFileName(prefix, "bacteriaDrugGLASSSummary", timeStamp, "txt");
			WHOGlassRefiner refiner = new WHOGlassRefiner(glassFileNameTxt);
			refiner.refine(glassFileNameTxt + "_REFINE.csv");
		}

	}

	@Override
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public void setListAll(boolean isListAll) {
		this.isListAll = isListAll;
	}

	@Override
	public void setBacteriaRule(int bacteriaRule) {
		this.bacteriaRule = bacteriaRule;
	}

	@Override
	public void setPostProcess(int postProcess) {
		this.postProcess = postProcess;
	}

	@Override
	public void setOnehealthMode(boolean isOnehealthMode) {
		this.isOnehealthMode = isOnehealthMode;
	}

	@Override
	public void setIsMonth(boolean isMonth) {
		this.isMonth = isMonth;
	}

	@Override
	public void setHasIsolateCount(boolean hasIsolateCount) {
		this.hasIsolateCount = hasIsolateCount;
	}

	/**
	 * When false, the sample type part of the duplicate key is empty, so a patient counted for one
	 * sample type is not counted again for another on the same key and date.
	 */
	@Override
	public void setDoDuplicateCheckBySampleType(boolean doDuplicateCheckBySampleType) {
		this.doDuplicateCheckBySampleType = doDuplicateCheckBySampleType;
	}

	/**
	 * ヘッダ行出力
	 * @param writer DataWriter
	 * @param rowHeaderLength ヘッダ左の空白列数
	 * @param wroteAge 年齢書き込み
	 * @param wroteGender 性別書き込み
	 * @param wroteOrigin 由来書き込み
	 * @param wroteSir SIR書き込み
	 * @throws IOException
	 */
	private void writeHeader(DataWriter writer, int rowHeaderLength, boolean wroteAge, boolean wroteGender, boolean wroteOrigin, boolean wroteSir) throws IOException {
		// One list per possible header row, built column by column in step so all rows stay
		// aligned.
		List<String> headLineAge = new ArrayList<>();
		List<String> headLineGender = new ArrayList<>();
		List<String> headLineOrigin = new ArrayList<>();
		List<String> headLineSir = new ArrayList<>();

		// Leading blank cells cover the row label columns written by the record formats.
		for(int i=0;i<rowHeaderLength;i++) {
			headLineAge.add("");
			headLineGender.add("");
			headLineOrigin.add("");
			headLineSir.add("");
		}

		// A disabled dimension keeps a single blank entry, so it does not multiply the column
		// count in the loops below.
		String[] ages = new String[]{""};
		String[] genders = new String[]{""};
		String[] origins = new String[]{""};
		String[] sirs = new String[]{""};

		// ヘッダ取得
		if(wroteAge) {
			ages = WHOConst.HEADER_AGE_SCALE;
		}
		if(wroteGender) {
			genders = WHOConst.HEADER_GENDER_SCALE;
		}
		if(wroteOrigin) {
			origins = WHOUtil.getHeaderOriginScale();
		}
		if(wroteSir) {
			sirs = WHOConst.HEADER_SIR_SCALE;
		}

		// Builds the cross product of enabled dimensions. For example, with 2 ages and 3 genders,
		// the age row repeats each age 3 times while the gender row cycles through all 3 genders
		// per age, giving 6 data columns.
		for(String age : ages) {
			for(String gender : genders) {
				for(String origin : origins) {
					for(String sir : sirs) {
						headLineAge.add(age);
						headLineGender.add(gender);
						headLineOrigin.add(origin);
						headLineSir.add(sir);
					}
				}
			}
		}

		// Rows are built for all four dimensions, but only the enabled ones are written, in the
		// order age, gender, origin, SIR.
		if(wroteAge) {
			writer.writeLine(String.join(",", headLineAge));
		}
		if(wroteGender) {
			writer.writeLine(String.join(",", headLineGender));
		}
		if(wroteOrigin) {
			writer.writeLine(String.join(",", headLineOrigin));
		}
		if(wroteSir) {
			writer.writeLine(String.join(",", headLineSir));
		}

	}

	/**
	 * Used only when writing the one-health platform file.
	 */
	@Override
	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * Passed to both GLASS drug formats in finishTask.
	 */
	@Override
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	@Override
	public void setInfectionOrigin(String infectionOrigin) {
		this.infectionOrigin = infectionOrigin;
	}

}
