/*
 * Pairs one fungus code with its list of per-drug results; the copy constructor gives the copy its
 * own list of new DrugVO objects, so changing one side's list leaves the other alone.
 */
package jp.co.ralvafen.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 菌ごとの薬剤情報VO
 */
public class FungusDrugVO {

	/** 菌CD */
	private String cd;

	/** 薬剤情報 */
	private List<DrugVO> drugs;

	public String getCd() {
		return cd;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}

	public List<DrugVO> getDrugs() {
		return drugs;
	}

	public void setDrugs(List<DrugVO> drugs) {
		this.drugs = drugs;
	}

	public FungusDrugVO() {
	}

	public FungusDrugVO(FungusDrugVO obj) {
		// The source must have a non-null code and drug list, or a NullPointerException is thrown.
		this.cd = new String(obj.getCd());
		List<DrugVO> drugs = new ArrayList<DrugVO>();
		for (DrugVO drug : obj.getDrugs()) {
			drugs.add(new DrugVO(drug));
		}
		this.drugs = drugs;

	}

	@Override
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(String.format("CD[%s]\n", cd));
		str.append("DRUGS\n");
		int counter = 0;
		for (DrugVO drug : drugs) {
			// Numbering starts at 1 because the counter is pre-incremented.
			str.append(String.format("\t%d[%s]\n", ++counter,
					drug.toString()));
		}
		return str.toString();
	}
}
