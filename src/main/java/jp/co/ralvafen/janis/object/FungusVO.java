/*
 * Holds one fungus name and a tally that starts at zero and rises by one on each countup call.
 */
package jp.co.ralvafen.janis.object;

/**
 * 真菌VO
 */
public class FungusVO {

	private String fungusName;
	private int fungusValue;

	public FungusVO(String fungusName) {
		this.fungusName = fungusName;
		this.fungusValue = 0;
	}

	public void countup() {
		fungusValue = fungusValue + 1;
	}

	public String getFungusName() {
		return fungusName;
	}

	public int getFungusValue() {
		return fungusValue;
	}

}
