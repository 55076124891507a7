package jp.co.ralvafen.who.object;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * Data Storage Class for the regist.
 *
 */
public class RegistVO {

	/** 表示用の小数店以下の桁数 */
	private static final int RATE_SIZE = 3;

	/** 細菌 */
	private String fungus;
	/** 薬剤 */
	private Set<String> drugs;

	/** すべての件数 */
	private int countAll = 0;
	/** 登録件数 */
	private int countRegist = 0;

	/** 登録とみなす値 */
	private Set<String> registSIRs = new TreeSet<>(Arrays.asList("R", "NS"));


	/**
	* Constructor
	*/
	public RegistVO(String fungus, Set<String> drugs) {
		// The drug set is kept by reference, so later changes to the caller's set show up here and
		// in formatting.
		setFungus(fungus);
		setDrugs(drugs);
	}

	/**
	 * @return fungus
	 */
	public String getFungus() {
		return fungus;
	}

	/**
	 * @param fungus セットする fungus
	 */
	public void setFungus(String fungus) {
		this.fungus = fungus;
	}

	/**
	 * @return drugs
	 */
	public Set<String> getDrugs() {
		return drugs;
	}

	/**
	 * @param drugs セットする drugs
	 */
	public void setDrugs(Set<String> drugs) {
		this.drugs = drugs;
	}

	/**
	 * @return countAll
	 */
	public int getCountAll() {
		return countAll;
	}

	/**
	 * @param countAll セットする countAll
	 */
	public void setCountAll(int countAll) {
		this.countAll = countAll;
	}

	/**
	 * @return countRegist
	 */
	public int getCountRegist() {
		return countRegist;
	}

	/**
	 * @param countRegist セットする countRegist
	 */
	public void setCountRegist(int countRegist) {
		this.countRegist = countRegist;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {

		// Guards against division by zero; with no counts the rate is 0.
		if( countAll == 0 ) {
			return BigDecimal.ZERO;
		}
		BigDecimal all = new BigDecimal(countAll);
		BigDecimal regist = new BigDecimal(countRegist);
		// Result has three decimal places, rounded half up; for example 2 of 3 gives 0.667.
		return regist.divide(all, RATE_SIZE, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * カウントアップする
	 * @param sir 感受性
	 */
	public void countUp(String sir) {
		countAll++;
		// Only "R" and "NS" count as registered, matched case-sensitively; a null sir is counted
		// in countAll only.
		if(registSIRs.contains(sir)) {
			countRegist++;
		}
	}
}
