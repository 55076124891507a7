/*
 * Tallies susceptibility results per target fungus and drug set and writes them to a CSV file.
 * setTarget must run before any taskRun call, since it loads the target fungus names and one
 * RegistVO counter per target-file line. Each taskRun call takes one sample, keeps its fungus
 * names that appear in the target list, and adds each drug result to every matching counter.
 * CheckDuplicate screens out repeated results. finishTask writes a header and then one row per
 * counter, in target-file order.
 */
package jp.co.ralvafen.who.task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.common.CheckDuplicate;
import jp.co.ralvafen.common.MstFungus;
import jp.co.ralvafen.entity.DrugVO;
import jp.co.ralvafen.entity.FungusDrugVO;
import jp.co.ralvafen.entity.SampleVO;
import jp.co.ralvafen.io.file.FileReader;
import jp.co.ralvafen.io.file.csv.process.DataWriter;
import jp.co.ralvafen.who.WHOFungusSummaryTask;
import jp.co.ralvafen.who.common.MstWHO;
import jp.co.ralvafen.who.format.RegistFormat;
import jp.co.ralvafen.who.object.RegistVO;

public class WHOFungusSummaryTaskImpl implements WHOFungusSummaryTask {

	private String prefix = "";

	private int bacteriaRule = Commons.BACTERIA_RULE_DEFAULT;

	private String preHospital = "";
	private String preId = "";
	private String preOrigin = "";

	/**
	 * Fungus names from the target file; used to drop a sample's fungus names that no target
	 * covers.
	 */
	private Set<String> targetFunguses = new HashSet<String>();

	/**
	 * One counter per valid target-file line, kept in file order; finishTask writes the output
	 * rows in this order.
	 */
	private List<RegistVO> targetFunguseDrugs = new ArrayList<RegistVO>();

	private String[] OUTPUT_HEADER = new String[] { "菌名", "薬剤の組み合わせ", "薬剤名の組み合わせ", "耐性の割合", "分子",
			"分母" };

	public void taskRun(SampleVO inputData) {

		String hospital = inputData.getHospital();
		String id = inputData.getId();
		String origin = inputData.getOrigin();
		// The duplicate history is cleared only when hospital, id or origin differs from the
		// previous sample. Consecutive samples sharing all three are therefore checked against one
		// shared history.
		if (!preHospital.equals(hospital) || !preId.equals(id) || !preOrigin.equals(origin)) {

			CheckDuplicate.truncate();

			this.preHospital = hospital;
			this.preId = id;
			this.preOrigin = origin;
		}

		List<FungusDrugVO> funguses = inputData.getFunguses();
		for (FungusDrugVO fungus : funguses) {
			List<String> fungusStrainsTemp = MstWHO.getFungusName(fungus, bacteriaRule);

			List<String> fungusStrains = new ArrayList<String>();
			for (String fungusStrain : fungusStrainsTemp) {
				if (targetFunguses.contains(fungusStrain)) {
					fungusStrains.add(fungusStrain);
				}
			}
			List<DrugVO> drugs = fungus.getDrugs();
			for (DrugVO drug : drugs) {
				String drugCd = drug.getCd();

				// A result already seen in the current duplicate history is not counted again.
				if (CheckDuplicate.isDuplicateDrugSir(null, fungus, drug, inputData, true, "")) {
					continue;
				}

				// One drug result is counted by every target whose fungus matches and whose drug
				// set holds the code, so it can appear in several rows.
				for (RegistVO target : targetFunguseDrugs) {
					if (fungusStrains.contains(target.getFungus())) {

						if ((target.getDrugs().contains(drugCd))) {
							// Cephalosporins follow MRSA/MSSA status when known, otherwise the measured result
							if (Commons.DRUG_CEPHALOSPORIN.contains(drugCd)) {
								// The MRSA check comes before the MSSA check. A fungus matching
								// neither falls back to the measured result.
								if (MstFungus.isMRSA(fungus, bacteriaRule)) {
									target.countUp("R");
								} else if (MstFungus.isMSSA(fungus)) {
									target.countUp("S");
								} else {
									target.countUp(drug.getSir());
								}
							} else {
								target.countUp(drug.getSir());
							}
						}
					}
				}
			}

		}
	}

	public void finishTask() {

		String fileName = Commons.createFileName(prefix, "bacteriaRate");
		// Errors here are printed and not rethrown, so the run carries on without this output.
		try (DataWriter writer = new DataWriter(fileName, "UTF-8")) {

			writer.writeLine(String.join(",", OUTPUT_HEADER));
			writer.setFormat(new RegistFormat());

			for (RegistVO target : targetFunguseDrugs) {
				writer.writeObject(target);
			}
		} catch (Exception e) {
			System.out.println("ファイルが正しく出力できませんでした。:" + fileName);
			return;
		}

	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setTarget(String filePath) {

		try (FileReader reader = FileReader.createFileReader(filePath, "UTF-8")) {
			reader.getBufferedReader().lines().forEach(this::readFungusData);
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			System.out.println("ERROR:CSVReader.readCSV");
			System.out.println("NOT FILE  OR  OtherERROR");
			e.printStackTrace();
			// A list that cannot be read ends the run rather than being taken as empty.
			throw new IllegalStateException(e);
		}
	}

	private void readFungusData(String line) {

		String[] params = line.split(",");
		// A line with no drug field after the fungus name is ignored.
		if (params == null || params.length < 2) {
			return;
		}

		String fungusStrain = params[0];
		targetFunguses.add(fungusStrain);

		// The TreeSet sorts and de-duplicates codes, e.g. "SA,VCM,AMK,VCM" gives fungus SA with
		// {AMK, VCM}.
		Set<String> drugs = new TreeSet<String>();
		for (int i = 1; i < params.length; i++) {
			drugs.add(params[i]);
		}

		RegistVO target = new RegistVO(fungusStrain, drugs);
		targetFunguseDrugs.add(target);

	}

	public void setBacteriaRule(int bacteriaRule) {
		this.bacteriaRule = bacteriaRule;
	}
}
