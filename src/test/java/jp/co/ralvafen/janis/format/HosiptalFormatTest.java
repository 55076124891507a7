/*
 * Unit tests for the hospital-level CSV row and header builder. Each test fills a HospitalVO
 * through its countup methods, renders it with HosiptalFormat, splits the result on commas and
 * checks columns by absolute index. The two constructor flags select the layouts checked here: the
 * first inserts a month column right after the facility code, and the second spreads each of the
 * 25 reported organisms across six specimen groups. From index 121 on, each organism gets a
 * patient-count column followed by a rate column, printed to four decimals, equal to that count
 * divided by the patient total. Counts are chosen so every expected value shows which counter
 * produced it.
 */
package jp.co.ralvafen.janis.format;

import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.janis.object.HospitalVO;

import org.junit.Assert;
import org.junit.Test;

/**
 * Every index used in these tests is absolute. Adding, removing or reordering any of the first 121
 * columns therefore breaks all the format and header tests together. getHeaderTest1 shows which
 * names sit at those positions, so a layout change should be checked there first.
 */
public class HosiptalFormatTest {
	
	/**
	 * Both flags are false and 100 patients are counted, with every counter fetched through one
	 * specimen key. Each rate is just count/100, so each expected rate string is the count moved
	 * two decimal places and padded to four digits.
	 */
	@Test
	public void formatTest1() {
		
		// The facility code is not asserted in this test. No submit month is set, and with the
		// month flag off no month column is expected in the output.
		HospitalVO hospital = new HospitalVO("01002");
		// The patient total is the denominator of every rate column. A count of n gives n/100, so
		// 14 becomes 0.14, printed as 0.1400. Changing this loop bound changes every expected rate
		// string below.
		for(int i = 0; i < 100; i++) {
			hospital.countupPatient();
		}
		//countupの仕様確認用
		for(int i = 0; i < 1; i++) {
			// One S. aureus hit is expected as "1" at index 121 and as 1/100 = 0.0100 at 122. Each
			// iteration calls getMainFungus again instead of keeping one reference. The expected
			// totals only hold if repeated lookups with the same key return the same accumulating
			// counter; a fresh counter per call would leave every count at 1.
			hospital.getMainFungus("").countupSAureus();
		}
		for(int i = 0; i < 2; i++) {
			// Two S. epidermidis hits map to indices 123 and 124 ("2" and "0.0200"). Each
			// organism's count is one higher than the previous one, so a value shifted into a
			// neighbouring column fails instead of matching by coincidence.
			hospital.getMainFungus("").countupSEpidermidis();
		}
		for(int i = 0; i < 3; i++) {
			// Three S. pneumoniae hits land at 125/126, with a rate of 3/100 = 0.0300.
			hospital.getMainFungus("").countupSPneumoniae();
		}
		for(int i = 0; i < 4; i++) {
			// Four E. faecalis hits land at 127/128. getHeaderTest1 puts the header 患者数_E.
			// faecalis at the same index 127, which ties this counter to that label.
			hospital.getMainFungus("").countupEFaecalis();
		}
		for(int i = 0; i < 5; i++) {
			// Five E. faecium hits are expected at 129/130 as "5" and "0.0500".
			hospital.getMainFungus("").countupEFaecium();
		}
		for(int i = 0; i < 6; i++) {
			// Six E. coli hits land at 131/132. This counter feeds the short-form E. coli pair in
			// the count/rate block, not the longer Escherichia coli organism headers earlier in
			// the row.
			hospital.getMainFungus("").countupEColi();
		}
		for(int i = 0; i < 7; i++) {
			// Seven K. pneumoniae hits are expected at 133/134, with a rate of 7/100 = 0.0700.
			hospital.getMainFungus("").countupKPneumoniae();
		}
		for(int i = 0; i < 8; i++) {
			// Eight Enterobacter cloacae hits go to 135/136 as "8" and "0.0800".
			hospital.getMainFungus("").countupEnterobacterCloacae();
		}
		for(int i = 0; i < 9; i++) {
			// Nine hits for the Klebsiella aerogenes counter go to 137/138, whose header is
			// 患者数_Klebsiella aerogenes.
			hospital.getMainFungus("").countupKlebsiellaAerogenes();
		}
		for(int i = 0; i < 10; i++) {
			// Ten hits go to 139/140. The rate 10/100 = 0.1 is expected as "0.1000", so the
			// formatter keeps trailing zeros at a fixed four decimals instead of printing the
			// shortest form.
			hospital.getMainFungus("").countupOtherEnterobacterSpp();
		}
		for(int i = 0; i < 11; i++) {
			// Eleven S. marcescens hits go to 141/142, with a rate of 0.1100.
			hospital.getMainFungus("").countupSMarcescens();
		}
		for(int i = 0; i < 12; i++) {
			// Twelve P. aeruginosa hits go to 143/144, with a rate of 0.1200.
			hospital.getMainFungus("").countupPAeruginosa();
		}
		for(int i = 0; i < 13; i++) {
			// Thirteen Acinetobacter spp. hits go to 145/146, with a rate of 0.1300.
			hospital.getMainFungus("").countupAcinetobacterSpp();
		}
		for(int i = 0; i < 14; i++) {
			// Fourteen Enterobacteriaceae hits close the main-organism block at 147/148. Fourteen
			// organisms give 28 columns, 121 through 148.
			hospital.getMainFungus("").countupEnterobacteriaceae();
		}
		// The resistant-organism counters start at 21 instead of 15, which keeps their values
		// clearly apart from the main block. MRSA's 21 is expected at 149/150 as "21" and
		// "0.2100".
		for(int i = 0; i < 21; i++) {
			hospital.getResistFungus("").countupMRSA();
		}
		// VRSA uses 23 and lands at 151/152. No MSSA count is made in this test, and the expected
		// columns go straight from 21 to 23. formatTest2 counts MSSA and still finds no value of
		// 22 in this block.
		for(int i = 0; i < 23; i++) {
			hospital.getResistFungus("").countupVRSA();
		}
		// Twenty-four VRE hits are expected at 153/154.
		for(int i = 0; i < 24; i++) {
			hospital.getResistFungus("").countupVRE();
		}
		// Twenty-five PRSP hits are expected at 155/156, with a rate of 0.2500.
		for(int i = 0; i < 25; i++) {
			hospital.getResistFungus("").countupPRSP();
		}
		// Twenty-six MDRP hits are expected at 157/158.
		for(int i = 0; i < 26; i++) {
			hospital.getResistFungus("").countupMDRP();
		}
		// Twenty-seven MDRA hits are expected at 159/160.
		for(int i = 0; i < 27; i++) {
			hospital.getResistFungus("").countupMDRA();
		}
		// Twenty-eight CRE hits are expected at 161/162, whose header names carbapenem-resistant
		// Enterobacteriaceae (CRE).
		for(int i = 0; i < 28; i++) {
			hospital.getResistFungus("").countupCRE();
		}
		// The CRPA counter's 29 lands at 163/164. getHeaderTest1 labels index 163 as
		// 患者数_カルバペネム耐性緑膿菌, so this is the counter behind that column.
		for(int i = 0; i < 29; i++) {
			hospital.getResistFungus("").countupCRPA();
		}
		// The CRKP counter's 30 lands at 165/166, the pair headed 第三世代セファロスポリン耐性肺炎桿菌.
		for(int i = 0; i < 30; i++) {
			hospital.getResistFungus("").countupCRKP();
		}
		// The CREC counter's 31 lands at 167/168, the pair headed 第三世代セファロスポリン耐性大腸菌.
		for(int i = 0; i < 31; i++) {
			hospital.getResistFungus("").countupCREC();
		}
		// The FREC counter's 32 fills the last pair, 169/170, headed フルオロキノロン耐性大腸菌.
		for(int i = 0; i < 32; i++) {
			hospital.getResistFungus("").countupFREC();
		}
		
		
		// With both flags false there is no month column and no per-specimen split. The count/rate
		// block is therefore 25 organisms × 2 = 50 columns, at indices 121 through 170.
		HosiptalFormat testClazz = 
				new HosiptalFormat(false, false);
		
		// format returns one comma-joined data row, even though the variable is named for headers.
		// A comma inside any value would shift every later index. String.split also drops trailing
		// empty strings, so an empty last field would shorten the list and make get throw
		// IndexOutOfBoundsException.
		List<String> headerColumns =
				Arrays.asList(testClazz.format(hospital).split(","));
		
		// 121 is the width of the prefix fixed by getHeaderTest1. It is made of 8 facility
		// columns, 21 specimen summary columns (7 groups × 3), and 35 respiratory, 27 urine, 15
		// blood and 15 CSF organism columns. None of those earlier columns is checked here.
		int i = 121;
		// Counts are expected as bare integers, with no padding or decimal part.
		Assert.assertEquals("1", headerColumns.get(i++));
		// Each rate has a leading zero and exactly four fractional digits. A change of precision
		// or rounding in the formatter would break every second assertion in this test.
		Assert.assertEquals("0.0100", headerColumns.get(i++));
		Assert.assertEquals("2", headerColumns.get(i++));
		Assert.assertEquals("0.0200", headerColumns.get(i++));
		Assert.assertEquals("3", headerColumns.get(i++));
		Assert.assertEquals("0.0300", headerColumns.get(i++));
		Assert.assertEquals("4", headerColumns.get(i++));
		Assert.assertEquals("0.0400", headerColumns.get(i++));
		Assert.assertEquals("5", headerColumns.get(i++));
		Assert.assertEquals("0.0500", headerColumns.get(i++));
		Assert.assertEquals("6", headerColumns.get(i++));
		Assert.assertEquals("0.0600", headerColumns.get(i++));
		Assert.assertEquals("7", headerColumns.get(i++));
		Assert.assertEquals("0.0700", headerColumns.get(i++));
		Assert.assertEquals("8", headerColumns.get(i++));
		Assert.assertEquals("0.0800", headerColumns.get(i++));
		Assert.assertEquals("9", headerColumns.get(i++));
		Assert.assertEquals("0.0900", headerColumns.get(i++));
		Assert.assertEquals("10", headerColumns.get(i++));
		Assert.assertEquals("0.1000", headerColumns.get(i++));
		Assert.assertEquals("11", headerColumns.get(i++));
		Assert.assertEquals("0.1100", headerColumns.get(i++));
		Assert.assertEquals("12", headerColumns.get(i++));
		Assert.assertEquals("0.1200", headerColumns.get(i++));
		Assert.assertEquals("13", headerColumns.get(i++));
		Assert.assertEquals("0.1300", headerColumns.get(i++));
		Assert.assertEquals("14", headerColumns.get(i++));
		Assert.assertEquals("0.1400", headerColumns.get(i++));
		// The jump from 14 to 21 at index 149 marks where the resistant-organism pairs begin. Both
		// blocks use the same patient denominator.
		Assert.assertEquals("21", headerColumns.get(i++));
		Assert.assertEquals("0.2100", headerColumns.get(i++));
		// 23 directly follows 21, so no column between them carries an MSSA count.
		Assert.assertEquals("23", headerColumns.get(i++));
		Assert.assertEquals("0.2300", headerColumns.get(i++));
		Assert.assertEquals("24", headerColumns.get(i++));
		Assert.assertEquals("0.2400", headerColumns.get(i++));
		Assert.assertEquals("25", headerColumns.get(i++));
		Assert.assertEquals("0.2500", headerColumns.get(i++));
		Assert.assertEquals("26", headerColumns.get(i++));
		Assert.assertEquals("0.2600", headerColumns.get(i++));
		Assert.assertEquals("27", headerColumns.get(i++));
		Assert.assertEquals("0.2700", headerColumns.get(i++));
		Assert.assertEquals("28", headerColumns.get(i++));
		Assert.assertEquals("0.2800", headerColumns.get(i++));
		Assert.assertEquals("29", headerColumns.get(i++));
		Assert.assertEquals("0.2900", headerColumns.get(i++));
		Assert.assertEquals("30", headerColumns.get(i++));
		Assert.assertEquals("0.3000", headerColumns.get(i++));
		Assert.assertEquals("31", headerColumns.get(i++));
		Assert.assertEquals("0.3100", headerColumns.get(i++));
		Assert.assertEquals("32", headerColumns.get(i++));
		// The last read is index 170. In this layout that is also the final header. getHeaderTest2
		// finds the same header at 171 once the month column shifts everything by one.
		Assert.assertEquals("0.3200", headerColumns.get(i++));
		
	}
	
	/**
	 * The split layout is selected with the second flag true, using six specimen keys and 10000
	 * patients. Each count has a hundreds digit for the specimen group (0 respiratory, 1 urine, 2
	 * stool, 3 blood, 4 CSF, 5 other). Its last two digits give the organism, so every expected
	 * value shows which counter and key produced it.
	 */
	@Test
	public void formatTest2() {
		
		// The same facility code is reused. The patient total here is 100 times larger than in
		// formatTest1, so every rate stays below 0.06 and depends on all four decimals.
		HospitalVO hospital = new HospitalVO("01002");
		// With 10000 patients, rate = count/10000. For example, 532 gives 0.0532, and 1 gives
		// 0.0001, the smallest nonzero value four decimals can show.
		for(int i = 0; i < 10000; i++) {
			hospital.countupPatient();
		}
		
		//countupの仕様確認用
		for(int i = 0; i < 1; i++) {
			// This is the respiratory specimen key, group 0, with counts from 1 to 32. S. aureus
			// respiratory is expected at 121/122 as "1" and "0.0001". Each organism in split mode
			// takes 12 columns: six specimens × (count, rate).
			hospital.getMainFungus("呼吸器系検体").countupSAureus();
		}
		// S. epidermidis respiratory (2) starts the second organism's group at 121 + 12 = 133. So
		// the output is organism-major: all six specimens of one organism come before the next
		// organism.
		for(int i = 0; i < 2; i++) {
			hospital.getMainFungus("呼吸器系検体").countupSEpidermidis();
		}
		for(int i = 0; i < 3; i++) {
			hospital.getMainFungus("呼吸器系検体").countupSPneumoniae();
		}
		for(int i = 0; i < 4; i++) {
			hospital.getMainFungus("呼吸器系検体").countupEFaecalis();
		}
		for(int i = 0; i < 5; i++) {
			hospital.getMainFungus("呼吸器系検体").countupEFaecium();
		}
		for(int i = 0; i < 6; i++) {
			// E. coli is the sixth organism (offset 5), so its respiratory pair sits at 121 + 5×12
			// = 181, expected as "6" and "0.0006".
			hospital.getMainFungus("呼吸器系検体").countupEColi();
		}
		for(int i = 0; i < 7; i++) {
			hospital.getMainFungus("呼吸器系検体").countupKPneumoniae();
		}
		for(int i = 0; i < 8; i++) {
			hospital.getMainFungus("呼吸器系検体").countupEnterobacterCloacae();
		}
		for(int i = 0; i < 9; i++) {
			hospital.getMainFungus("呼吸器系検体").countupKlebsiellaAerogenes();
		}
		for(int i = 0; i < 10; i++) {
			hospital.getMainFungus("呼吸器系検体").countupOtherEnterobacterSpp();
		}
		for(int i = 0; i < 11; i++) {
			hospital.getMainFungus("呼吸器系検体").countupSMarcescens();
		}
		for(int i = 0; i < 12; i++) {
			hospital.getMainFungus("呼吸器系検体").countupPAeruginosa();
		}
		for(int i = 0; i < 13; i++) {
			hospital.getMainFungus("呼吸器系検体").countupAcinetobacterSpp();
		}
		for(int i = 0; i < 14; i++) {
			// Enterobacteriaceae is the 14th organism, so its respiratory pair sits at 121 + 13×12
			// = 277 and closes the main-organism list for this specimen.
			hospital.getMainFungus("呼吸器系検体").countupEnterobacteriaceae();
		}
		for(int i = 0; i < 21; i++) {
			// MRSA follows directly after the 14 main organisms. Its respiratory pair is at 121 +
			// 14×12 = 289 as "21" and "0.0021".
			hospital.getResistFungus("呼吸器系検体").countupMRSA();
		}
		for(int i = 0; i < 22; i++) {
			// MSSA is counted here (22) but never expected anywhere. The asserted columns go from
			// the 21 group to the 23 group, so the split layout also has no MSSA pair in this
			// block.
			hospital.getResistFungus("呼吸器系検体").countupMSSA();
		}
		for(int i = 0; i < 23; i++) {
			hospital.getResistFungus("呼吸器系検体").countupVRSA();
		}
		for(int i = 0; i < 24; i++) {
			hospital.getResistFungus("呼吸器系検体").countupVRE();
		}
		for(int i = 0; i < 25; i++) {
			hospital.getResistFungus("呼吸器系検体").countupPRSP();
		}
		for(int i = 0; i < 26; i++) {
			hospital.getResistFungus("呼吸器系検体").countupMDRP();
		}
		for(int i = 0; i < 27; i++) {
			hospital.getResistFungus("呼吸器系検体").countupMDRA();
		}
		for(int i = 0; i < 28; i++) {
			hospital.getResistFungus("呼吸器系検体").countupCRE();
		}
		for(int i = 0; i < 29; i++) {
			hospital.getResistFungus("呼吸器系検体").countupCRPA();
		}
		for(int i = 0; i < 30; i++) {
			hospital.getResistFungus("呼吸器系検体").countupCRKP();
		}
		for(int i = 0; i < 31; i++) {
			hospital.getResistFungus("呼吸器系検体").countupCREC();
		}
		for(int i = 0; i < 32; i++) {
			// FREC is the 25th organism, so its respiratory pair is at 121 + 24×12 = 409, expected
			// as "32" and "0.0032".
			hospital.getResistFungus("呼吸器系検体").countupFREC();
		}
		for(int i = 0; i < 101; i++) {
			// This is the urine key, group 1. Each urine pair sits two columns after the
			// respiratory pair of the same organism, so S. aureus urine (101) is expected at
			// 123/124 as "101" and "0.0101".
			hospital.getMainFungus("尿検体").countupSAureus();
		}
		for(int i = 0; i < 102; i++) {
			hospital.getMainFungus("尿検体").countupSEpidermidis();
		}
		for(int i = 0; i < 103; i++) {
			hospital.getMainFungus("尿検体").countupSPneumoniae();
		}
		for(int i = 0; i < 104; i++) {
			hospital.getMainFungus("尿検体").countupEFaecalis();
		}
		for(int i = 0; i < 105; i++) {
			hospital.getMainFungus("尿検体").countupEFaecium();
		}
		for(int i = 0; i < 106; i++) {
			// E. coli urine (106) is expected at 181 + 2 = 183/184 as "106" and "0.0106".
			hospital.getMainFungus("尿検体").countupEColi();
		}
		for(int i = 0; i < 107; i++) {
			hospital.getMainFungus("尿検体").countupKPneumoniae();
		}
		for(int i = 0; i < 108; i++) {
			hospital.getMainFungus("尿検体").countupEnterobacterCloacae();
		}
		for(int i = 0; i < 109; i++) {
			hospital.getMainFungus("尿検体").countupKlebsiellaAerogenes();
		}
		for(int i = 0; i < 110; i++) {
			hospital.getMainFungus("尿検体").countupOtherEnterobacterSpp();
		}
		for(int i = 0; i < 111; i++) {
			hospital.getMainFungus("尿検体").countupSMarcescens();
		}
		for(int i = 0; i < 112; i++) {
			hospital.getMainFungus("尿検体").countupPAeruginosa();
		}
		for(int i = 0; i < 113; i++) {
			hospital.getMainFungus("尿検体").countupAcinetobacterSpp();
		}
		for(int i = 0; i < 114; i++) {
			hospital.getMainFungus("尿検体").countupEnterobacteriaceae();
		}
		for(int i = 0; i < 121; i++) {
			hospital.getResistFungus("尿検体").countupMRSA();
		}
		for(int i = 0; i < 122; i++) {
			// The urine MSSA count of 122 is recorded but not reported, like the respiratory one.
			hospital.getResistFungus("尿検体").countupMSSA();
		}
		for(int i = 0; i < 123; i++) {
			hospital.getResistFungus("尿検体").countupVRSA();
		}
		for(int i = 0; i < 124; i++) {
			hospital.getResistFungus("尿検体").countupVRE();
		}
		for(int i = 0; i < 125; i++) {
			hospital.getResistFungus("尿検体").countupPRSP();
		}
		for(int i = 0; i < 126; i++) {
			hospital.getResistFungus("尿検体").countupMDRP();
		}
		for(int i = 0; i < 127; i++) {
			hospital.getResistFungus("尿検体").countupMDRA();
		}
		for(int i = 0; i < 128; i++) {
			hospital.getResistFungus("尿検体").countupCRE();
		}
		for(int i = 0; i < 129; i++) {
			hospital.getResistFungus("尿検体").countupCRPA();
		}
		for(int i = 0; i < 130; i++) {
			hospital.getResistFungus("尿検体").countupCRKP();
		}
		for(int i = 0; i < 131; i++) {
			hospital.getResistFungus("尿検体").countupCREC();
		}
		for(int i = 0; i < 132; i++) {
			// FREC urine (132) lands at 409 + 2 = 411/412, with a rate of 132/10000 = 0.0132.
			hospital.getResistFungus("尿検体").countupFREC();
		}
		for(int i = 0; i < 201; i++) {
			// This is the stool key, group 2. Stool has no organism columns in the prefix, yet
			// here it gets a full set of count/rate pairs. S. aureus stool (201) is expected at
			// 125/126.
			hospital.getMainFungus("便検体").countupSAureus();
		}
		for(int i = 0; i < 202; i++) {
			hospital.getMainFungus("便検体").countupSEpidermidis();
		}
		for(int i = 0; i < 203; i++) {
			hospital.getMainFungus("便検体").countupSPneumoniae();
		}
		for(int i = 0; i < 204; i++) {
			hospital.getMainFungus("便検体").countupEFaecalis();
		}
		for(int i = 0; i < 205; i++) {
			hospital.getMainFungus("便検体").countupEFaecium();
		}
		for(int i = 0; i < 206; i++) {
			hospital.getMainFungus("便検体").countupEColi();
		}
		for(int i = 0; i < 207; i++) {
			hospital.getMainFungus("便検体").countupKPneumoniae();
		}
		for(int i = 0; i < 208; i++) {
			hospital.getMainFungus("便検体").countupEnterobacterCloacae();
		}
		for(int i = 0; i < 209; i++) {
			hospital.getMainFungus("便検体").countupKlebsiellaAerogenes();
		}
		for(int i = 0; i < 210; i++) {
			hospital.getMainFungus("便検体").countupOtherEnterobacterSpp();
		}
		for(int i = 0; i < 211; i++) {
			hospital.getMainFungus("便検体").countupSMarcescens();
		}
		for(int i = 0; i < 212; i++) {
			hospital.getMainFungus("便検体").countupPAeruginosa();
		}
		for(int i = 0; i < 213; i++) {
			hospital.getMainFungus("便検体").countupAcinetobacterSpp();
		}
		for(int i = 0; i < 214; i++) {
			hospital.getMainFungus("便検体").countupEnterobacteriaceae();
		}
		for(int i = 0; i < 221; i++) {
			// MRSA stool (221) is expected at 289 + 4 = 293/294 as "221" and "0.0221".
			hospital.getResistFungus("便検体").countupMRSA();
		}
		for(int i = 0; i < 222; i++) {
			hospital.getResistFungus("便検体").countupMSSA();
		}
		for(int i = 0; i < 223; i++) {
			hospital.getResistFungus("便検体").countupVRSA();
		}
		for(int i = 0; i < 224; i++) {
			hospital.getResistFungus("便検体").countupVRE();
		}
		for(int i = 0; i < 225; i++) {
			hospital.getResistFungus("便検体").countupPRSP();
		}
		for(int i = 0; i < 226; i++) {
			hospital.getResistFungus("便検体").countupMDRP();
		}
		for(int i = 0; i < 227; i++) {
			hospital.getResistFungus("便検体").countupMDRA();
		}
		for(int i = 0; i < 228; i++) {
			hospital.getResistFungus("便検体").countupCRE();
		}
		for(int i = 0; i < 229; i++) {
			hospital.getResistFungus("便検体").countupCRPA();
		}
		for(int i = 0; i < 230; i++) {
			hospital.getResistFungus("便検体").countupCRKP();
		}
		for(int i = 0; i < 231; i++) {
			hospital.getResistFungus("便検体").countupCREC();
		}
		for(int i = 0; i < 232; i++) {
			hospital.getResistFungus("便検体").countupFREC();
		}
		for(int i = 0; i < 301; i++) {
			// This is the blood key, group 3, at offset 6 within each organism's group. S. aureus
			// blood (301) is expected at 127/128 as "301" and "0.0301".
			hospital.getMainFungus("血液検体").countupSAureus();
		}
		for(int i = 0; i < 302; i++) {
			hospital.getMainFungus("血液検体").countupSEpidermidis();
		}
		for(int i = 0; i < 303; i++) {
			hospital.getMainFungus("血液検体").countupSPneumoniae();
		}
		for(int i = 0; i < 304; i++) {
			hospital.getMainFungus("血液検体").countupEFaecalis();
		}
		for(int i = 0; i < 305; i++) {
			hospital.getMainFungus("血液検体").countupEFaecium();
		}
		for(int i = 0; i < 306; i++) {
			// E. coli blood (306) is expected at 181 + 6 = 187/188.
			hospital.getMainFungus("血液検体").countupEColi();
		}
		for(int i = 0; i < 307; i++) {
			hospital.getMainFungus("血液検体").countupKPneumoniae();
		}
		for(int i = 0; i < 308; i++) {
			hospital.getMainFungus("血液検体").countupEnterobacterCloacae();
		}
		for(int i = 0; i < 309; i++) {
			hospital.getMainFungus("血液検体").countupKlebsiellaAerogenes();
		}
		for(int i = 0; i < 310; i++) {
			hospital.getMainFungus("血液検体").countupOtherEnterobacterSpp();
		}
		for(int i = 0; i < 311; i++) {
			hospital.getMainFungus("血液検体").countupSMarcescens();
		}
		for(int i = 0; i < 312; i++) {
			hospital.getMainFungus("血液検体").countupPAeruginosa();
		}
		for(int i = 0; i < 313; i++) {
			hospital.getMainFungus("血液検体").countupAcinetobacterSpp();
		}
		for(int i = 0; i < 314; i++) {
			hospital.getMainFungus("血液検体").countupEnterobacteriaceae();
		}
		for(int i = 0; i < 321; i++) {
			// MRSA blood (321) is expected at 289 + 6 = 295/296.
			hospital.getResistFungus("血液検体").countupMRSA();
		}
		for(int i = 0; i < 322; i++) {
			hospital.getResistFungus("血液検体").countupMSSA();
		}
		for(int i = 0; i < 323; i++) {
			hospital.getResistFungus("血液検体").countupVRSA();
		}
		for(int i = 0; i < 324; i++) {
			hospital.getResistFungus("血液検体").countupVRE();
		}
		for(int i = 0; i < 325; i++) {
			hospital.getResistFungus("血液検体").countupPRSP();
		}
		for(int i = 0; i < 326; i++) {
			hospital.getResistFungus("血液検体").countupMDRP();
		}
		for(int i = 0; i < 327; i++) {
			hospital.getResistFungus("血液検体").countupMDRA();
		}
		for(int i = 0; i < 328; i++) {
			hospital.getResistFungus("血液検体").countupCRE();
		}
		for(int i = 0; i < 329; i++) {
			hospital.getResistFungus("血液検体").countupCRPA();
		}
		for(int i = 0; i < 330; i++) {
			hospital.getResistFungus("血液検体").countupCRKP();
		}
		for(int i = 0; i < 331; i++) {
			hospital.getResistFungus("血液検体").countupCREC();
		}
		for(int i = 0; i < 332; i++) {
			hospital.getResistFungus("血液検体").countupFREC();
		}
		for(int i = 0; i < 401; i++) {
			// This is the CSF key, group 4, at offset 8. S. aureus CSF (401) is expected at
			// 129/130 as "401" and "0.0401".
			hospital.getMainFungus("髄液検体").countupSAureus();
		}
		for(int i = 0; i < 402; i++) {
			hospital.getMainFungus("髄液検体").countupSEpidermidis();
		}
		for(int i = 0; i < 403; i++) {
			hospital.getMainFungus("髄液検体").countupSPneumoniae();
		}
		for(int i = 0; i < 404; i++) {
			hospital.getMainFungus("髄液検体").countupEFaecalis();
		}
		for(int i = 0; i < 405; i++) {
			hospital.getMainFungus("髄液検体").countupEFaecium();
		}
		for(int i = 0; i < 406; i++) {
			hospital.getMainFungus("髄液検体").countupEColi();
		}
		for(int i = 0; i < 407; i++) {
			hospital.getMainFungus("髄液検体").countupKPneumoniae();
		}
		for(int i = 0; i < 408; i++) {
			hospital.getMainFungus("髄液検体").countupEnterobacterCloacae();
		}
		for(int i = 0; i < 409; i++) {
			hospital.getMainFungus("髄液検体").countupKlebsiellaAerogenes();
		}
		for(int i = 0; i < 410; i++) {
			hospital.getMainFungus("髄液検体").countupOtherEnterobacterSpp();
		}
		for(int i = 0; i < 411; i++) {
			hospital.getMainFungus("髄液検体").countupSMarcescens();
		}
		for(int i = 0; i < 412; i++) {
			hospital.getMainFungus("髄液検体").countupPAeruginosa();
		}
		for(int i = 0; i < 413; i++) {
			hospital.getMainFungus("髄液検体").countupAcinetobacterSpp();
		}
		for(int i = 0; i < 414; i++) {
			hospital.getMainFungus("髄液検体").countupEnterobacteriaceae();
		}
		for(int i = 0; i < 421; i++) {
			// MRSA CSF (421) is expected at 289 + 8 = 297/298.
			hospital.getResistFungus("髄液検体").countupMRSA();
		}
		for(int i = 0; i < 422; i++) {
			hospital.getResistFungus("髄液検体").countupMSSA();
		}
		for(int i = 0; i < 423; i++) {
			hospital.getResistFungus("髄液検体").countupVRSA();
		}
		for(int i = 0; i < 424; i++) {
			hospital.getResistFungus("髄液検体").countupVRE();
		}
		for(int i = 0; i < 425; i++) {
			hospital.getResistFungus("髄液検体").countupPRSP();
		}
		for(int i = 0; i < 426; i++) {
			hospital.getResistFungus("髄液検体").countupMDRP();
		}
		for(int i = 0; i < 427; i++) {
			hospital.getResistFungus("髄液検体").countupMDRA();
		}
		for(int i = 0; i < 428; i++) {
			hospital.getResistFungus("髄液検体").countupCRE();
		}
		for(int i = 0; i < 429; i++) {
			hospital.getResistFungus("髄液検体").countupCRPA();
		}
		for(int i = 0; i < 430; i++) {
			hospital.getResistFungus("髄液検体").countupCRKP();
		}
		for(int i = 0; i < 431; i++) {
			hospital.getResistFungus("髄液検体").countupCREC();
		}
		for(int i = 0; i < 432; i++) {
			hospital.getResistFungus("髄液検体").countupFREC();
		}
		for(int i = 0; i < 501; i++) {
			// The sixth key is written without the 検体 suffix, matching the その他 ending of the split
			// headers in getHeaderTest3. Its pairs use offset 10, so S. aureus (501) is expected
			// at 131/132.
			hospital.getMainFungus("その他").countupSAureus();
		}
		for(int i = 0; i < 502; i++) {
			hospital.getMainFungus("その他").countupSEpidermidis();
		}
		for(int i = 0; i < 503; i++) {
			hospital.getMainFungus("その他").countupSPneumoniae();
		}
		for(int i = 0; i < 504; i++) {
			hospital.getMainFungus("その他").countupEFaecalis();
		}
		for(int i = 0; i < 505; i++) {
			hospital.getMainFungus("その他").countupEFaecium();
		}
		for(int i = 0; i < 506; i++) {
			hospital.getMainFungus("その他").countupEColi();
		}
		for(int i = 0; i < 507; i++) {
			hospital.getMainFungus("その他").countupKPneumoniae();
		}
		for(int i = 0; i < 508; i++) {
			hospital.getMainFungus("その他").countupEnterobacterCloacae();
		}
		for(int i = 0; i < 509; i++) {
			hospital.getMainFungus("その他").countupKlebsiellaAerogenes();
		}
		for(int i = 0; i < 510; i++) {
			hospital.getMainFungus("その他").countupOtherEnterobacterSpp();
		}
		for(int i = 0; i < 511; i++) {
			hospital.getMainFungus("その他").countupSMarcescens();
		}
		for(int i = 0; i < 512; i++) {
			hospital.getMainFungus("その他").countupPAeruginosa();
		}
		for(int i = 0; i < 513; i++) {
			hospital.getMainFungus("その他").countupAcinetobacterSpp();
		}
		for(int i = 0; i < 514; i++) {
			// Enterobacteriaceae under this key (514) is expected at 277 + 10 = 287/288 as "514"
			// and "0.0514".
			hospital.getMainFungus("その他").countupEnterobacteriaceae();
		}
		for(int i = 0; i < 521; i++) {
			hospital.getResistFungus("その他").countupMRSA();
		}
		for(int i = 0; i < 522; i++) {
			hospital.getResistFungus("その他").countupMSSA();
		}
		for(int i = 0; i < 523; i++) {
			hospital.getResistFungus("その他").countupVRSA();
		}
		for(int i = 0; i < 524; i++) {
			hospital.getResistFungus("その他").countupVRE();
		}
		for(int i = 0; i < 525; i++) {
			hospital.getResistFungus("その他").countupPRSP();
		}
		for(int i = 0; i < 526; i++) {
			hospital.getResistFungus("その他").countupMDRP();
		}
		for(int i = 0; i < 527; i++) {
			hospital.getResistFungus("その他").countupMDRA();
		}
		for(int i = 0; i < 528; i++) {
			hospital.getResistFungus("その他").countupCRE();
		}
		for(int i = 0; i < 529; i++) {
			hospital.getResistFungus("その他").countupCRPA();
		}
		for(int i = 0; i < 530; i++) {
			hospital.getResistFungus("その他").countupCRKP();
		}
		for(int i = 0; i < 531; i++) {
			hospital.getResistFungus("その他").countupCREC();
		}
		for(int i = 0; i < 532; i++) {
			// FREC under this key (532) fills the very last pair, 419/420, with the largest rate
			// in the test, 0.0532.
			hospital.getResistFungus("その他").countupFREC();
		}
		
		
		// The second flag alone switches to the per-specimen layout. The month flag stays off, so
		// no extra column shifts the indices.
		HosiptalFormat testClazz = 
				new HosiptalFormat(false, true);
		
		// The same split-and-index reading is used as in formatTest1. With 300 count/rate values,
		// any stray comma inside a value would misalign everything after it.
		List<String> headerColumns =
				Arrays.asList(testClazz.format(hospital).split(","));
		
		// The count/rate block still starts at 121. The test therefore assumes the prefix keeps
		// the same width in split mode.
		int i = 121;
		// Six pairs follow for S. aureus, in specimen order respiratory, urine, stool, blood, CSF,
		// other, before the next organism begins.
		Assert.assertEquals("1", headerColumns.get(i++));
		Assert.assertEquals("0.0001", headerColumns.get(i++));
		Assert.assertEquals("101", headerColumns.get(i++));
		Assert.assertEquals("0.0101", headerColumns.get(i++));
		Assert.assertEquals("201", headerColumns.get(i++));
		Assert.assertEquals("0.0201", headerColumns.get(i++));
		Assert.assertEquals("301", headerColumns.get(i++));
		Assert.assertEquals("0.0301", headerColumns.get(i++));
		Assert.assertEquals("401", headerColumns.get(i++));
		Assert.assertEquals("0.0401", headerColumns.get(i++));
		Assert.assertEquals("501", headerColumns.get(i++));
		Assert.assertEquals("0.0501", headerColumns.get(i++));
		// S. epidermidis begins at index 133. The 2, 102, … 502 sequence confirms that the
		// specimen order repeats unchanged for every organism.
		Assert.assertEquals("2", headerColumns.get(i++));
		Assert.assertEquals("0.0002", headerColumns.get(i++));
		Assert.assertEquals("102", headerColumns.get(i++));
		Assert.assertEquals("0.0102", headerColumns.get(i++));
		Assert.assertEquals("202", headerColumns.get(i++));
		Assert.assertEquals("0.0202", headerColumns.get(i++));
		Assert.assertEquals("302", headerColumns.get(i++));
		Assert.assertEquals("0.0302", headerColumns.get(i++));
		Assert.assertEquals("402", headerColumns.get(i++));
		Assert.assertEquals("0.0402", headerColumns.get(i++));
		Assert.assertEquals("502", headerColumns.get(i++));
		Assert.assertEquals("0.0502", headerColumns.get(i++));
		Assert.assertEquals("3", headerColumns.get(i++));
		Assert.assertEquals("0.0003", headerColumns.get(i++));
		Assert.assertEquals("103", headerColumns.get(i++));
		Assert.assertEquals("0.0103", headerColumns.get(i++));
		Assert.assertEquals("203", headerColumns.get(i++));
		Assert.assertEquals("0.0203", headerColumns.get(i++));
		Assert.assertEquals("303", headerColumns.get(i++));
		Assert.assertEquals("0.0303", headerColumns.get(i++));
		Assert.assertEquals("403", headerColumns.get(i++));
		Assert.assertEquals("0.0403", headerColumns.get(i++));
		Assert.assertEquals("503", headerColumns.get(i++));
		Assert.assertEquals("0.0503", headerColumns.get(i++));
		Assert.assertEquals("4", headerColumns.get(i++));
		Assert.assertEquals("0.0004", headerColumns.get(i++));
		Assert.assertEquals("104", headerColumns.get(i++));
		Assert.assertEquals("0.0104", headerColumns.get(i++));
		Assert.assertEquals("204", headerColumns.get(i++));
		Assert.assertEquals("0.0204", headerColumns.get(i++));
		Assert.assertEquals("304", headerColumns.get(i++));
		Assert.assertEquals("0.0304", headerColumns.get(i++));
		Assert.assertEquals("404", headerColumns.get(i++));
		Assert.assertEquals("0.0404", headerColumns.get(i++));
		Assert.assertEquals("504", headerColumns.get(i++));
		Assert.assertEquals("0.0504", headerColumns.get(i++));
		Assert.assertEquals("5", headerColumns.get(i++));
		Assert.assertEquals("0.0005", headerColumns.get(i++));
		Assert.assertEquals("105", headerColumns.get(i++));
		Assert.assertEquals("0.0105", headerColumns.get(i++));
		Assert.assertEquals("205", headerColumns.get(i++));
		Assert.assertEquals("0.0205", headerColumns.get(i++));
		Assert.assertEquals("305", headerColumns.get(i++));
		Assert.assertEquals("0.0305", headerColumns.get(i++));
		Assert.assertEquals("405", headerColumns.get(i++));
		Assert.assertEquals("0.0405", headerColumns.get(i++));
		Assert.assertEquals("505", headerColumns.get(i++));
		Assert.assertEquals("0.0505", headerColumns.get(i++));
		Assert.assertEquals("6", headerColumns.get(i++));
		Assert.assertEquals("0.0006", headerColumns.get(i++));
		Assert.assertEquals("106", headerColumns.get(i++));
		Assert.assertEquals("0.0106", headerColumns.get(i++));
		Assert.assertEquals("206", headerColumns.get(i++));
		Assert.assertEquals("0.0206", headerColumns.get(i++));
		Assert.assertEquals("306", headerColumns.get(i++));
		Assert.assertEquals("0.0306", headerColumns.get(i++));
		Assert.assertEquals("406", headerColumns.get(i++));
		Assert.assertEquals("0.0406", headerColumns.get(i++));
		Assert.assertEquals("506", headerColumns.get(i++));
		Assert.assertEquals("0.0506", headerColumns.get(i++));
		Assert.assertEquals("7", headerColumns.get(i++));
		Assert.assertEquals("0.0007", headerColumns.get(i++));
		Assert.assertEquals("107", headerColumns.get(i++));
		Assert.assertEquals("0.0107", headerColumns.get(i++));
		Assert.assertEquals("207", headerColumns.get(i++));
		Assert.assertEquals("0.0207", headerColumns.get(i++));
		Assert.assertEquals("307", headerColumns.get(i++));
		Assert.assertEquals("0.0307", headerColumns.get(i++));
		Assert.assertEquals("407", headerColumns.get(i++));
		Assert.assertEquals("0.0407", headerColumns.get(i++));
		Assert.assertEquals("507", headerColumns.get(i++));
		Assert.assertEquals("0.0507", headerColumns.get(i++));
		Assert.assertEquals("8", headerColumns.get(i++));
		Assert.assertEquals("0.0008", headerColumns.get(i++));
		Assert.assertEquals("108", headerColumns.get(i++));
		Assert.assertEquals("0.0108", headerColumns.get(i++));
		Assert.assertEquals("208", headerColumns.get(i++));
		Assert.assertEquals("0.0208", headerColumns.get(i++));
		Assert.assertEquals("308", headerColumns.get(i++));
		Assert.assertEquals("0.0308", headerColumns.get(i++));
		Assert.assertEquals("408", headerColumns.get(i++));
		Assert.assertEquals("0.0408", headerColumns.get(i++));
		Assert.assertEquals("508", headerColumns.get(i++));
		Assert.assertEquals("0.0508", headerColumns.get(i++));
		Assert.assertEquals("9", headerColumns.get(i++));
		Assert.assertEquals("0.0009", headerColumns.get(i++));
		Assert.assertEquals("109", headerColumns.get(i++));
		Assert.assertEquals("0.0109", headerColumns.get(i++));
		Assert.assertEquals("209", headerColumns.get(i++));
		Assert.assertEquals("0.0209", headerColumns.get(i++));
		Assert.assertEquals("309", headerColumns.get(i++));
		Assert.assertEquals("0.0309", headerColumns.get(i++));
		Assert.assertEquals("409", headerColumns.get(i++));
		Assert.assertEquals("0.0409", headerColumns.get(i++));
		Assert.assertEquals("509", headerColumns.get(i++));
		Assert.assertEquals("0.0509", headerColumns.get(i++));
		Assert.assertEquals("10", headerColumns.get(i++));
		Assert.assertEquals("0.0010", headerColumns.get(i++));
		Assert.assertEquals("110", headerColumns.get(i++));
		Assert.assertEquals("0.0110", headerColumns.get(i++));
		Assert.assertEquals("210", headerColumns.get(i++));
		Assert.assertEquals("0.0210", headerColumns.get(i++));
		Assert.assertEquals("310", headerColumns.get(i++));
		Assert.assertEquals("0.0310", headerColumns.get(i++));
		Assert.assertEquals("410", headerColumns.get(i++));
		Assert.assertEquals("0.0410", headerColumns.get(i++));
		Assert.assertEquals("510", headerColumns.get(i++));
		Assert.assertEquals("0.0510", headerColumns.get(i++));
		Assert.assertEquals("11", headerColumns.get(i++));
		Assert.assertEquals("0.0011", headerColumns.get(i++));
		Assert.assertEquals("111", headerColumns.get(i++));
		Assert.assertEquals("0.0111", headerColumns.get(i++));
		Assert.assertEquals("211", headerColumns.get(i++));
		Assert.assertEquals("0.0211", headerColumns.get(i++));
		Assert.assertEquals("311", headerColumns.get(i++));
		Assert.assertEquals("0.0311", headerColumns.get(i++));
		Assert.assertEquals("411", headerColumns.get(i++));
		Assert.assertEquals("0.0411", headerColumns.get(i++));
		Assert.assertEquals("511", headerColumns.get(i++));
		Assert.assertEquals("0.0511", headerColumns.get(i++));
		Assert.assertEquals("12", headerColumns.get(i++));
		Assert.assertEquals("0.0012", headerColumns.get(i++));
		Assert.assertEquals("112", headerColumns.get(i++));
		Assert.assertEquals("0.0112", headerColumns.get(i++));
		Assert.assertEquals("212", headerColumns.get(i++));
		Assert.assertEquals("0.0212", headerColumns.get(i++));
		Assert.assertEquals("312", headerColumns.get(i++));
		Assert.assertEquals("0.0312", headerColumns.get(i++));
		Assert.assertEquals("412", headerColumns.get(i++));
		Assert.assertEquals("0.0412", headerColumns.get(i++));
		Assert.assertEquals("512", headerColumns.get(i++));
		Assert.assertEquals("0.0512", headerColumns.get(i++));
		Assert.assertEquals("13", headerColumns.get(i++));
		Assert.assertEquals("0.0013", headerColumns.get(i++));
		Assert.assertEquals("113", headerColumns.get(i++));
		Assert.assertEquals("0.0113", headerColumns.get(i++));
		Assert.assertEquals("213", headerColumns.get(i++));
		Assert.assertEquals("0.0213", headerColumns.get(i++));
		Assert.assertEquals("313", headerColumns.get(i++));
		Assert.assertEquals("0.0313", headerColumns.get(i++));
		Assert.assertEquals("413", headerColumns.get(i++));
		Assert.assertEquals("0.0413", headerColumns.get(i++));
		Assert.assertEquals("513", headerColumns.get(i++));
		Assert.assertEquals("0.0513", headerColumns.get(i++));
		Assert.assertEquals("14", headerColumns.get(i++));
		Assert.assertEquals("0.0014", headerColumns.get(i++));
		Assert.assertEquals("114", headerColumns.get(i++));
		Assert.assertEquals("0.0114", headerColumns.get(i++));
		Assert.assertEquals("214", headerColumns.get(i++));
		Assert.assertEquals("0.0214", headerColumns.get(i++));
		Assert.assertEquals("314", headerColumns.get(i++));
		Assert.assertEquals("0.0314", headerColumns.get(i++));
		Assert.assertEquals("414", headerColumns.get(i++));
		Assert.assertEquals("0.0414", headerColumns.get(i++));
		Assert.assertEquals("514", headerColumns.get(i++));
		Assert.assertEquals("0.0514", headerColumns.get(i++));
		// The resistant block begins at index 289 (121 + 14×12). The 21 group is followed by the
		// 23 group, with no MSSA pair in between.
		Assert.assertEquals("21", headerColumns.get(i++));
		Assert.assertEquals("0.0021", headerColumns.get(i++));
		Assert.assertEquals("121", headerColumns.get(i++));
		Assert.assertEquals("0.0121", headerColumns.get(i++));
		Assert.assertEquals("221", headerColumns.get(i++));
		Assert.assertEquals("0.0221", headerColumns.get(i++));
		Assert.assertEquals("321", headerColumns.get(i++));
		Assert.assertEquals("0.0321", headerColumns.get(i++));
		Assert.assertEquals("421", headerColumns.get(i++));
		Assert.assertEquals("0.0421", headerColumns.get(i++));
		Assert.assertEquals("521", headerColumns.get(i++));
		Assert.assertEquals("0.0521", headerColumns.get(i++));
		Assert.assertEquals("23", headerColumns.get(i++));
		Assert.assertEquals("0.0023", headerColumns.get(i++));
		Assert.assertEquals("123", headerColumns.get(i++));
		Assert.assertEquals("0.0123", headerColumns.get(i++));
		Assert.assertEquals("223", headerColumns.get(i++));
		Assert.assertEquals("0.0223", headerColumns.get(i++));
		Assert.assertEquals("323", headerColumns.get(i++));
		Assert.assertEquals("0.0323", headerColumns.get(i++));
		Assert.assertEquals("423", headerColumns.get(i++));
		Assert.assertEquals("0.0423", headerColumns.get(i++));
		Assert.assertEquals("523", headerColumns.get(i++));
		Assert.assertEquals("0.0523", headerColumns.get(i++));
		Assert.assertEquals("24", headerColumns.get(i++));
		Assert.assertEquals("0.0024", headerColumns.get(i++));
		Assert.assertEquals("124", headerColumns.get(i++));
		Assert.assertEquals("0.0124", headerColumns.get(i++));
		Assert.assertEquals("224", headerColumns.get(i++));
		Assert.assertEquals("0.0224", headerColumns.get(i++));
		Assert.assertEquals("324", headerColumns.get(i++));
		Assert.assertEquals("0.0324", headerColumns.get(i++));
		Assert.assertEquals("424", headerColumns.get(i++));
		Assert.assertEquals("0.0424", headerColumns.get(i++));
		Assert.assertEquals("524", headerColumns.get(i++));
		Assert.assertEquals("0.0524", headerColumns.get(i++));
		Assert.assertEquals("25", headerColumns.get(i++));
		Assert.assertEquals("0.0025", headerColumns.get(i++));
		Assert.assertEquals("125", headerColumns.get(i++));
		Assert.assertEquals("0.0125", headerColumns.get(i++));
		Assert.assertEquals("225", headerColumns.get(i++));
		Assert.assertEquals("0.0225", headerColumns.get(i++));
		Assert.assertEquals("325", headerColumns.get(i++));
		Assert.assertEquals("0.0325", headerColumns.get(i++));
		Assert.assertEquals("425", headerColumns.get(i++));
		Assert.assertEquals("0.0425", headerColumns.get(i++));
		Assert.assertEquals("525", headerColumns.get(i++));
		Assert.assertEquals("0.0525", headerColumns.get(i++));
		Assert.assertEquals("26", headerColumns.get(i++));
		Assert.assertEquals("0.0026", headerColumns.get(i++));
		Assert.assertEquals("126", headerColumns.get(i++));
		Assert.assertEquals("0.0126", headerColumns.get(i++));
		Assert.assertEquals("226", headerColumns.get(i++));
		Assert.assertEquals("0.0226", headerColumns.get(i++));
		Assert.assertEquals("326", headerColumns.get(i++));
		Assert.assertEquals("0.0326", headerColumns.get(i++));
		Assert.assertEquals("426", headerColumns.get(i++));
		Assert.assertEquals("0.0426", headerColumns.get(i++));
		Assert.assertEquals("526", headerColumns.get(i++));
		Assert.assertEquals("0.0526", headerColumns.get(i++));
		Assert.assertEquals("27", headerColumns.get(i++));
		Assert.assertEquals("0.0027", headerColumns.get(i++));
		Assert.assertEquals("127", headerColumns.get(i++));
		Assert.assertEquals("0.0127", headerColumns.get(i++));
		Assert.assertEquals("227", headerColumns.get(i++));
		Assert.assertEquals("0.0227", headerColumns.get(i++));
		Assert.assertEquals("327", headerColumns.get(i++));
		Assert.assertEquals("0.0327", headerColumns.get(i++));
		Assert.assertEquals("427", headerColumns.get(i++));
		Assert.assertEquals("0.0427", headerColumns.get(i++));
		Assert.assertEquals("527", headerColumns.get(i++));
		Assert.assertEquals("0.0527", headerColumns.get(i++));
		Assert.assertEquals("28", headerColumns.get(i++));
		Assert.assertEquals("0.0028", headerColumns.get(i++));
		Assert.assertEquals("128", headerColumns.get(i++));
		Assert.assertEquals("0.0128", headerColumns.get(i++));
		Assert.assertEquals("228", headerColumns.get(i++));
		Assert.assertEquals("0.0228", headerColumns.get(i++));
		Assert.assertEquals("328", headerColumns.get(i++));
		Assert.assertEquals("0.0328", headerColumns.get(i++));
		Assert.assertEquals("428", headerColumns.get(i++));
		Assert.assertEquals("0.0428", headerColumns.get(i++));
		Assert.assertEquals("528", headerColumns.get(i++));
		Assert.assertEquals("0.0528", headerColumns.get(i++));
		Assert.assertEquals("29", headerColumns.get(i++));
		Assert.assertEquals("0.0029", headerColumns.get(i++));
		Assert.assertEquals("129", headerColumns.get(i++));
		Assert.assertEquals("0.0129", headerColumns.get(i++));
		Assert.assertEquals("229", headerColumns.get(i++));
		Assert.assertEquals("0.0229", headerColumns.get(i++));
		Assert.assertEquals("329", headerColumns.get(i++));
		Assert.assertEquals("0.0329", headerColumns.get(i++));
		Assert.assertEquals("429", headerColumns.get(i++));
		Assert.assertEquals("0.0429", headerColumns.get(i++));
		Assert.assertEquals("529", headerColumns.get(i++));
		Assert.assertEquals("0.0529", headerColumns.get(i++));
		Assert.assertEquals("30", headerColumns.get(i++));
		Assert.assertEquals("0.0030", headerColumns.get(i++));
		Assert.assertEquals("130", headerColumns.get(i++));
		Assert.assertEquals("0.0130", headerColumns.get(i++));
		Assert.assertEquals("230", headerColumns.get(i++));
		Assert.assertEquals("0.0230", headerColumns.get(i++));
		Assert.assertEquals("330", headerColumns.get(i++));
		Assert.assertEquals("0.0330", headerColumns.get(i++));
		Assert.assertEquals("430", headerColumns.get(i++));
		Assert.assertEquals("0.0430", headerColumns.get(i++));
		Assert.assertEquals("530", headerColumns.get(i++));
		Assert.assertEquals("0.0530", headerColumns.get(i++));
		Assert.assertEquals("31", headerColumns.get(i++));
		Assert.assertEquals("0.0031", headerColumns.get(i++));
		Assert.assertEquals("131", headerColumns.get(i++));
		Assert.assertEquals("0.0131", headerColumns.get(i++));
		Assert.assertEquals("231", headerColumns.get(i++));
		Assert.assertEquals("0.0231", headerColumns.get(i++));
		Assert.assertEquals("331", headerColumns.get(i++));
		Assert.assertEquals("0.0331", headerColumns.get(i++));
		Assert.assertEquals("431", headerColumns.get(i++));
		Assert.assertEquals("0.0431", headerColumns.get(i++));
		Assert.assertEquals("531", headerColumns.get(i++));
		Assert.assertEquals("0.0531", headerColumns.get(i++));
		Assert.assertEquals("32", headerColumns.get(i++));
		Assert.assertEquals("0.0032", headerColumns.get(i++));
		Assert.assertEquals("132", headerColumns.get(i++));
		Assert.assertEquals("0.0132", headerColumns.get(i++));
		Assert.assertEquals("232", headerColumns.get(i++));
		Assert.assertEquals("0.0232", headerColumns.get(i++));
		Assert.assertEquals("332", headerColumns.get(i++));
		Assert.assertEquals("0.0332", headerColumns.get(i++));
		Assert.assertEquals("432", headerColumns.get(i++));
		Assert.assertEquals("0.0432", headerColumns.get(i++));
		// The final pair is at 419/420. 25 organisms × 6 specimens × 2 columns gives 300 columns,
		// running from 121 to 420.
		Assert.assertEquals("532", headerColumns.get(i++));
		Assert.assertEquals("0.0532", headerColumns.get(i++));
		
	}
	
	/**
	 * Only the month flag is set. The test checks just the first two columns to show where the
	 * month column is inserted and how it is formatted.
	 */
	@Test
	public void formatTest3() {
		
		// No patients or organism counts are added, and only indices 0 and 1 are read. Rate output
		// with a zero patient total is therefore not exercised.
		HospitalVO hospital = new HospitalVO("01002");
		// The month is stored as the string "1" and is expected in the row as "1月", so the
		// formatter appends 月 to the stored value.
		hospital.setSubmitMonth("1");
		
		// With the month flag true and the split flag false, the layout matches getHeaderTest2.
		HosiptalFormat testClazz = 
				new HosiptalFormat(true, false);
		
		List<String> headerColumns =
				Arrays.asList(testClazz.format(hospital).split(","));
		
		// The facility code stays at index 0 and is printed exactly as given, with its leading
		// zero kept.
		Assert.assertEquals("01002", headerColumns.get(0));
		// The month takes index 1, pushing every later column one place right.
		Assert.assertEquals("1月", headerColumns.get(1));
		
	}
	
	/**
	 * The default layout with both flags false. This test pins every header from index 0 to 170
	 * and is the reference for all the absolute indices used in the format tests.
	 */
	@Test
	public void getHeaderTest1() {
		// getHeader reads no value object, so the header depends only on the two constructor
		// flags.
		HosiptalFormat testClazz = 
				new HosiptalFormat(false, false);
		
		// The headers hold spaces, periods, parentheses and Greek letters but no commas, which is
		// why a plain split on "," lines up with the column positions.
		List<String> headerColumns =
				Arrays.asList(testClazz.getHeader().split(","));
		
		// Index 0 starts the facility block: code, prefecture, patient count and five bed-count
		// columns, occupying indices 0 to 7.
		int i = 0;
		Assert.assertEquals("医療機関コード", headerColumns.get(i++));
		Assert.assertEquals("医療機関の所在地の都道府県", headerColumns.get(i++));
		Assert.assertEquals("検体提出患者数", headerColumns.get(i++));
		Assert.assertEquals("病床数（合計）", headerColumns.get(i++));
		Assert.assertEquals("病床数（療養）", headerColumns.get(i++));
		Assert.assertEquals("病床数（精神）", headerColumns.get(i++));
		Assert.assertEquals("病床数（結核感染症）", headerColumns.get(i++));
		Assert.assertEquals("病床数（一般）", headerColumns.get(i++));
		// Index 8 starts the specimen summary block. It has three columns per group (specimens,
		// positive specimens, isolates) for all specimens plus six groups, ending at index 28.
		Assert.assertEquals("全検体_検体数", headerColumns.get(i++));
		Assert.assertEquals("全検体_陽性検体数", headerColumns.get(i++));
		Assert.assertEquals("全検体_分離菌数", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_検体数", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_陽性検体数", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_分離菌数", headerColumns.get(i++));
		Assert.assertEquals("尿_検体数", headerColumns.get(i++));
		Assert.assertEquals("尿_陽性検体数", headerColumns.get(i++));
		Assert.assertEquals("尿_分離菌数", headerColumns.get(i++));		
		Assert.assertEquals("便_検体数", headerColumns.get(i++));
		Assert.assertEquals("便_陽性検体数", headerColumns.get(i++));
		Assert.assertEquals("便_分離菌数", headerColumns.get(i++));
		Assert.assertEquals("血液_検体数", headerColumns.get(i++));
		Assert.assertEquals("血液_陽性検体数", headerColumns.get(i++));
		Assert.assertEquals("血液_分離菌数", headerColumns.get(i++));		
		Assert.assertEquals("髄液_検体数", headerColumns.get(i++));
		Assert.assertEquals("髄液_陽性検体数", headerColumns.get(i++));
		Assert.assertEquals("髄液_分離菌数", headerColumns.get(i++));
		Assert.assertEquals("その他_検体数", headerColumns.get(i++));
		Assert.assertEquals("その他_陽性検体数", headerColumns.get(i++));
		Assert.assertEquals("その他_分離菌数", headerColumns.get(i++));
		// Index 29 starts the respiratory organism list. It has 35 entries prefixed 呼吸器系_ and runs
		// through index 63.
		Assert.assertEquals("呼吸器系_Streptococcus pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Haemophilus influenzae", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Moraxella spp.", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Staphylococcus aureus", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_MRSA", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Klebsiella pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Enterobacter cloacae", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Enterobacter aerogenes", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Escherichia coli", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Pseudomonas aeruginosa", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Acinetobacter spp.", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Enterococcus faecalis", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Enterococcus faecium", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Enterococcus spp.", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Streptococcus pyogenes", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Streptococcus agalactiae", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_C群β-Streptococcus", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_F群β-Streptococcus", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_G群β-Streptococcus", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Streptococcus sp.", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_α-Streptococcus", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Streptococcus Viridans group", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_β-Streptococcus", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_γ-Streptococcus", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_CNS", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Corynebacterium spp.", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Candida spp.", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Cryptococcus spp.", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Yeasts", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Aspergillus spp.", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Gram-positive cocci", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Gram-positive bacilli", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Gram-negative cocci", headerColumns.get(i++));
		Assert.assertEquals("呼吸器系_Gram-negative bacilli", headerColumns.get(i++));
		// Index 63 holds the respiratory catch-all column, the last before the urine list.
		Assert.assertEquals("呼吸器系_その他の菌種", headerColumns.get(i++));
		// Index 64 starts the urine organism list. It has 27 entries and runs through index 90.
		Assert.assertEquals("尿_Escherichia coli", headerColumns.get(i++));
		Assert.assertEquals("尿_Klebsiella pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("尿_Enterobacter cloacae", headerColumns.get(i++));
		Assert.assertEquals("尿_Enterobacter aerogenes", headerColumns.get(i++));
		Assert.assertEquals("尿_Citrobacter freundii", headerColumns.get(i++));
		Assert.assertEquals("尿_Citrobacter koseri", headerColumns.get(i++));
		Assert.assertEquals("尿_Proteus mirabilis", headerColumns.get(i++));
		Assert.assertEquals("尿_Proteus vulgaris", headerColumns.get(i++));
		Assert.assertEquals("尿_Serratia marcescens", headerColumns.get(i++));
		Assert.assertEquals("尿_Pseudomonas aeruginosa", headerColumns.get(i++));
		Assert.assertEquals("尿_Acinetobacter spp.", headerColumns.get(i++));
		Assert.assertEquals("尿_Staphylococcus aureus", headerColumns.get(i++));
		Assert.assertEquals("尿_MRSA", headerColumns.get(i++));
		Assert.assertEquals("尿_CNS", headerColumns.get(i++));
		Assert.assertEquals("尿_Enterococcus faecalis", headerColumns.get(i++));
		Assert.assertEquals("尿_Enterococcus faecium", headerColumns.get(i++));
		Assert.assertEquals("尿_Enterococcus spp.", headerColumns.get(i++));		
		Assert.assertEquals("尿_Streptococcus agalactiae", headerColumns.get(i++));
		Assert.assertEquals("尿_その他のβ-streptococcus", headerColumns.get(i++));
		Assert.assertEquals("尿_Neisseria gonorrhoeae", headerColumns.get(i++));
		Assert.assertEquals("尿_Candida spp.", headerColumns.get(i++));
		Assert.assertEquals("尿_Yeasts", headerColumns.get(i++));
		Assert.assertEquals("尿_Gram-positive cocci", headerColumns.get(i++));
		Assert.assertEquals("尿_Gram-positive bacilli", headerColumns.get(i++));
		Assert.assertEquals("尿_Gram-negative cocci", headerColumns.get(i++));
		Assert.assertEquals("尿_Gram-negative bacilli", headerColumns.get(i++));
		Assert.assertEquals("尿_その他の菌種", headerColumns.get(i++));
		// Index 91 starts the blood list of 15 entries. Stool and the other group have summary
		// columns but no organism list between urine and blood or after CSF.
		Assert.assertEquals("血液_Escherichia coli", headerColumns.get(i++));
		Assert.assertEquals("血液_Staphylococcus aureus", headerColumns.get(i++));
		Assert.assertEquals("血液_Staphylococcus epidermidis", headerColumns.get(i++));
		Assert.assertEquals("血液_Coagulase-negative staphylococci (CNS)", headerColumns.get(i++));
		Assert.assertEquals("血液_Klebsiella pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("血液_Enterococcus faecalis", headerColumns.get(i++));
		Assert.assertEquals("血液_Pseudomonas aeruginosa", headerColumns.get(i++));
		Assert.assertEquals("血液_Enterococcus faecium", headerColumns.get(i++));
		Assert.assertEquals("血液_Enterobacter cloacae", headerColumns.get(i++));
		Assert.assertEquals("血液_Candida albicans", headerColumns.get(i++));
		Assert.assertEquals("血液_Klebsiella oxytoca", headerColumns.get(i++));
		Assert.assertEquals("血液_Bacillus cereus", headerColumns.get(i++));
		Assert.assertEquals("血液_Corynebacterium sp.", headerColumns.get(i++));
		Assert.assertEquals("血液_Bacillus sp.", headerColumns.get(i++));
		Assert.assertEquals("血液_Staphylococcus sp.", headerColumns.get(i++));
		// Index 106 starts the CSF list of 15 entries, ending at 120, which makes the prefix 121
		// columns wide.
		Assert.assertEquals("髄液_Staphylococcus epidermidis", headerColumns.get(i++));
		Assert.assertEquals("髄液_Staphylococcus aureus", headerColumns.get(i++));
		Assert.assertEquals("髄液_Coagulase-negative staphylococci (CNS)", headerColumns.get(i++));
		Assert.assertEquals("髄液_Corynebacterium sp.", headerColumns.get(i++));
		Assert.assertEquals("髄液_Cryptococcus neoformans", headerColumns.get(i++));
		Assert.assertEquals("髄液_Streptococcus pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("髄液_Propionibacterium acnes", headerColumns.get(i++));
		Assert.assertEquals("髄液_Pseudomonas aeruginosa", headerColumns.get(i++));
		Assert.assertEquals("髄液_Enterococcus faecalis", headerColumns.get(i++));
		Assert.assertEquals("髄液_Escherichia coli", headerColumns.get(i++));
		Assert.assertEquals("髄液_Staphylococcus sp.", headerColumns.get(i++));
		Assert.assertEquals("髄液_Klebsiella pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("髄液_Streptococcus agalactiae", headerColumns.get(i++));
		Assert.assertEquals("髄液_Enterobacter cloacae", headerColumns.get(i++));
		Assert.assertEquals("髄液_Listeria monocytogenes", headerColumns.get(i++));		
		// Index 121 is the first count/rate header. These labels use short forms such as "S.
		// aureus", unlike the full species names in the earlier organism lists.
		Assert.assertEquals("患者数_S. aureus", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. aureus", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. epidermidis", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. epidermidis", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecalis", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecalis", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecium", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecium", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. coli", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. coli", headerColumns.get(i++));
		Assert.assertEquals("患者数_K. pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("分離率_K. pneumoniae", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacter cloacae", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacter cloacae", headerColumns.get(i++));
		Assert.assertEquals("患者数_Klebsiella aerogenes", headerColumns.get(i++));
		Assert.assertEquals("分離率_Klebsiella aerogenes", headerColumns.get(i++));
		Assert.assertEquals("患者数_Other Enterobacter spp.", headerColumns.get(i++));
		Assert.assertEquals("分離率_Other Enterobacter spp.", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. marcescens", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. marcescens", headerColumns.get(i++));
		Assert.assertEquals("患者数_P. aeruginosa", headerColumns.get(i++));
		Assert.assertEquals("分離率_P. aeruginosa", headerColumns.get(i++));
		Assert.assertEquals("患者数_Acinetobacter spp.", headerColumns.get(i++));
		Assert.assertEquals("分離率_Acinetobacter spp.", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacteriaceae", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacteriaceae", headerColumns.get(i++));
		// Index 149 starts the resistant-organism headers, labelled in Japanese with the
		// abbreviation in parentheses where one is given.
		Assert.assertEquals("患者数_メチシリン耐性黄色ブドウ球菌(MRSA)", headerColumns.get(i++));
		Assert.assertEquals("分離率_メチシリン耐性黄色ブドウ球菌(MRSA)", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性黄色ブドウ球菌(VRSA)", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性黄色ブドウ球菌(VRSA)", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性腸球菌(VRE)", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性腸球菌(VRE)", headerColumns.get(i++));
		Assert.assertEquals("患者数_ペニシリン耐性肺炎球菌(PRSP)", headerColumns.get(i++));
		Assert.assertEquals("分離率_ペニシリン耐性肺炎球菌(PRSP)", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性緑膿菌(MDRP)", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性緑膿菌(MDRP)", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性アシネトバクター属(MDRA)", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性アシネトバクター属(MDRA)", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性腸内細菌科細菌(CRE)", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性腸内細菌科細菌(CRE)", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性緑膿菌", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性緑膿菌", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性肺炎桿菌", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性肺炎桿菌", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性大腸菌", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性大腸菌", headerColumns.get(i++));
		// Indices 169 and 170 are the last header pair and the last column of this layout.
		Assert.assertEquals("患者数_フルオロキノロン耐性大腸菌", headerColumns.get(i++));
		Assert.assertEquals("分離率_フルオロキノロン耐性大腸菌", headerColumns.get(i++));
	}
	
	/**
	 * Turning on the month flag should shift every column after the code by one. The test samples
	 * the start and the end of the row to confirm this.
	 */
	@Test
	public void getHeaderTest2() {
		// The month flag is on and the split flag is off, matching the formatTest3 layout.
		HosiptalFormat testClazz = 
				new HosiptalFormat(true, false);
		
		List<String> headerColumns =
				Arrays.asList(testClazz.getHeader().split(","));
		
		// The code column is unaffected by the month flag.
		Assert.assertEquals("医療機関コード", headerColumns.get(0));
		// The month header is inserted at index 1, matching the "1月" value that formatTest3 finds
		// at the same index.
		Assert.assertEquals("月", headerColumns.get(1));
		// The prefecture moves from index 1 to 2, and everything after it moves by one as well.
		Assert.assertEquals("医療機関の所在地の都道府県", headerColumns.get(2));
		// The last header moves from 170 to 171, so this layout has 172 columns.
		Assert.assertEquals("分離率_フルオロキノロン耐性大腸菌", headerColumns.get(171));
	}
	
	/**
	 * The split layout's header is checked across the whole count/rate block, so it can be read
	 * side by side with the values in formatTest2.
	 */
	@Test
	public void getHeaderTest3() {
		// The split flag is on and the month flag is off, matching formatTest2's layout index for
		// index.
		HosiptalFormat testClazz = 
				new HosiptalFormat(false, true);
		
		List<String> headerColumns =
				Arrays.asList(testClazz.getHeader().split(","));
		
		// As in formatTest2, the block is assumed to start at 121, although the prefix itself is
		// not checked in this layout.
		int i = 121;
		// Each split header is 患者数 or 分離率, then the same short organism label as the default
		// layout, then the specimen key. The first pair is S. aureus respiratory at 121/122.
		Assert.assertEquals("患者数_S. aureus_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. aureus_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. aureus_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. aureus_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. aureus_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. aureus_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. aureus_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. aureus_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. aureus_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. aureus_髄液検体", headerColumns.get(i++));
		// The sixth specimen suffix is その他 with no 検体, the same string used as the counter key in
		// formatTest2.
		Assert.assertEquals("患者数_S. aureus_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. aureus_その他", headerColumns.get(i++));
		// The second organism starts at index 133, confirming the 12-column stride per organism.
		Assert.assertEquals("患者数_S. epidermidis_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. epidermidis_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. epidermidis_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. epidermidis_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. epidermidis_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. epidermidis_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. epidermidis_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. epidermidis_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. epidermidis_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. epidermidis_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. epidermidis_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. epidermidis_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. pneumoniae_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. pneumoniae_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. pneumoniae_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. pneumoniae_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. pneumoniae_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. pneumoniae_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. pneumoniae_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. pneumoniae_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. pneumoniae_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. pneumoniae_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. pneumoniae_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. pneumoniae_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecalis_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecalis_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecalis_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecalis_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecalis_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecalis_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecalis_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecalis_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecalis_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecalis_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecalis_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecalis_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecium_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecium_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecium_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecium_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecium_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecium_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecium_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecium_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecium_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecium_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. faecium_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. faecium_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. coli_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. coli_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. coli_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. coli_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. coli_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. coli_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. coli_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. coli_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. coli_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. coli_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_E. coli_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_E. coli_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_K. pneumoniae_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_K. pneumoniae_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_K. pneumoniae_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_K. pneumoniae_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_K. pneumoniae_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_K. pneumoniae_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_K. pneumoniae_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_K. pneumoniae_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_K. pneumoniae_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_K. pneumoniae_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_K. pneumoniae_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_K. pneumoniae_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacter cloacae_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacter cloacae_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacter cloacae_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacter cloacae_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacter cloacae_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacter cloacae_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacter cloacae_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacter cloacae_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacter cloacae_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacter cloacae_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacter cloacae_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacter cloacae_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_Klebsiella aerogenes_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Klebsiella aerogenes_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Klebsiella aerogenes_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Klebsiella aerogenes_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Klebsiella aerogenes_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Klebsiella aerogenes_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Klebsiella aerogenes_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Klebsiella aerogenes_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Klebsiella aerogenes_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Klebsiella aerogenes_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Klebsiella aerogenes_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_Klebsiella aerogenes_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_Other Enterobacter spp._呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Other Enterobacter spp._呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Other Enterobacter spp._尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Other Enterobacter spp._尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Other Enterobacter spp._便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Other Enterobacter spp._便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Other Enterobacter spp._血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Other Enterobacter spp._血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Other Enterobacter spp._髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Other Enterobacter spp._髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Other Enterobacter spp._その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_Other Enterobacter spp._その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. marcescens_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. marcescens_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. marcescens_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. marcescens_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. marcescens_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. marcescens_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. marcescens_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. marcescens_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. marcescens_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. marcescens_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_S. marcescens_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_S. marcescens_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_P. aeruginosa_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_P. aeruginosa_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_P. aeruginosa_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_P. aeruginosa_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_P. aeruginosa_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_P. aeruginosa_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_P. aeruginosa_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_P. aeruginosa_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_P. aeruginosa_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_P. aeruginosa_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_P. aeruginosa_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_P. aeruginosa_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_Acinetobacter spp._呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Acinetobacter spp._呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Acinetobacter spp._尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Acinetobacter spp._尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Acinetobacter spp._便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Acinetobacter spp._便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Acinetobacter spp._血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Acinetobacter spp._血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Acinetobacter spp._髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Acinetobacter spp._髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Acinetobacter spp._その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_Acinetobacter spp._その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacteriaceae_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacteriaceae_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacteriaceae_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacteriaceae_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacteriaceae_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacteriaceae_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacteriaceae_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacteriaceae_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacteriaceae_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacteriaceae_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_Enterobacteriaceae_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_Enterobacteriaceae_その他", headerColumns.get(i++));
		// MRSA respiratory is at index 289, just as the value "21" is in formatTest2.
		Assert.assertEquals("患者数_メチシリン耐性黄色ブドウ球菌(MRSA)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_メチシリン耐性黄色ブドウ球菌(MRSA)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_メチシリン耐性黄色ブドウ球菌(MRSA)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_メチシリン耐性黄色ブドウ球菌(MRSA)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_メチシリン耐性黄色ブドウ球菌(MRSA)_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_メチシリン耐性黄色ブドウ球菌(MRSA)_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_メチシリン耐性黄色ブドウ球菌(MRSA)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_メチシリン耐性黄色ブドウ球菌(MRSA)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_メチシリン耐性黄色ブドウ球菌(MRSA)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_メチシリン耐性黄色ブドウ球菌(MRSA)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_メチシリン耐性黄色ブドウ球菌(MRSA)_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_メチシリン耐性黄色ブドウ球菌(MRSA)_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性黄色ブドウ球菌(VRSA)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性黄色ブドウ球菌(VRSA)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性黄色ブドウ球菌(VRSA)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性黄色ブドウ球菌(VRSA)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性黄色ブドウ球菌(VRSA)_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性黄色ブドウ球菌(VRSA)_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性黄色ブドウ球菌(VRSA)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性黄色ブドウ球菌(VRSA)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性黄色ブドウ球菌(VRSA)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性黄色ブドウ球菌(VRSA)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性黄色ブドウ球菌(VRSA)_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性黄色ブドウ球菌(VRSA)_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性腸球菌(VRE)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性腸球菌(VRE)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性腸球菌(VRE)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性腸球菌(VRE)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性腸球菌(VRE)_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性腸球菌(VRE)_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性腸球菌(VRE)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性腸球菌(VRE)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性腸球菌(VRE)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性腸球菌(VRE)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_バンコマイシン耐性腸球菌(VRE)_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_バンコマイシン耐性腸球菌(VRE)_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_ペニシリン耐性肺炎球菌(PRSP)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_ペニシリン耐性肺炎球菌(PRSP)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_ペニシリン耐性肺炎球菌(PRSP)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_ペニシリン耐性肺炎球菌(PRSP)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_ペニシリン耐性肺炎球菌(PRSP)_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_ペニシリン耐性肺炎球菌(PRSP)_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_ペニシリン耐性肺炎球菌(PRSP)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_ペニシリン耐性肺炎球菌(PRSP)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_ペニシリン耐性肺炎球菌(PRSP)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_ペニシリン耐性肺炎球菌(PRSP)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_ペニシリン耐性肺炎球菌(PRSP)_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_ペニシリン耐性肺炎球菌(PRSP)_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性緑膿菌(MDRP)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性緑膿菌(MDRP)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性緑膿菌(MDRP)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性緑膿菌(MDRP)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性緑膿菌(MDRP)_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性緑膿菌(MDRP)_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性緑膿菌(MDRP)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性緑膿菌(MDRP)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性緑膿菌(MDRP)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性緑膿菌(MDRP)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性緑膿菌(MDRP)_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性緑膿菌(MDRP)_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性アシネトバクター属(MDRA)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性アシネトバクター属(MDRA)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性アシネトバクター属(MDRA)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性アシネトバクター属(MDRA)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性アシネトバクター属(MDRA)_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性アシネトバクター属(MDRA)_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性アシネトバクター属(MDRA)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性アシネトバクター属(MDRA)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性アシネトバクター属(MDRA)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性アシネトバクター属(MDRA)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_多剤耐性アシネトバクター属(MDRA)_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_多剤耐性アシネトバクター属(MDRA)_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性腸内細菌科細菌(CRE)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性腸内細菌科細菌(CRE)_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性腸内細菌科細菌(CRE)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性腸内細菌科細菌(CRE)_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性腸内細菌科細菌(CRE)_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性腸内細菌科細菌(CRE)_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性腸内細菌科細菌(CRE)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性腸内細菌科細菌(CRE)_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性腸内細菌科細菌(CRE)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性腸内細菌科細菌(CRE)_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性腸内細菌科細菌(CRE)_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性腸内細菌科細菌(CRE)_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性緑膿菌_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性緑膿菌_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性緑膿菌_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性緑膿菌_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性緑膿菌_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性緑膿菌_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性緑膿菌_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性緑膿菌_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性緑膿菌_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性緑膿菌_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_カルバペネム耐性緑膿菌_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_カルバペネム耐性緑膿菌_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性肺炎桿菌_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性肺炎桿菌_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性肺炎桿菌_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性肺炎桿菌_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性肺炎桿菌_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性肺炎桿菌_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性肺炎桿菌_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性肺炎桿菌_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性肺炎桿菌_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性肺炎桿菌_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性肺炎桿菌_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性肺炎桿菌_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性大腸菌_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性大腸菌_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性大腸菌_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性大腸菌_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性大腸菌_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性大腸菌_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性大腸菌_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性大腸菌_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性大腸菌_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性大腸菌_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_第三世代セファロスポリン耐性大腸菌_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_第三世代セファロスポリン耐性大腸菌_その他", headerColumns.get(i++));
		Assert.assertEquals("患者数_フルオロキノロン耐性大腸菌_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_フルオロキノロン耐性大腸菌_呼吸器系検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_フルオロキノロン耐性大腸菌_尿検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_フルオロキノロン耐性大腸菌_尿検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_フルオロキノロン耐性大腸菌_便検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_フルオロキノロン耐性大腸菌_便検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_フルオロキノロン耐性大腸菌_血液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_フルオロキノロン耐性大腸菌_血液検体", headerColumns.get(i++));
		Assert.assertEquals("患者数_フルオロキノロン耐性大腸菌_髄液検体", headerColumns.get(i++));
		Assert.assertEquals("分離率_フルオロキノロン耐性大腸菌_髄液検体", headerColumns.get(i++));
		// FREC under the last key fills 419/420, the final pair of the 300-column split block.
		Assert.assertEquals("患者数_フルオロキノロン耐性大腸菌_その他", headerColumns.get(i++));
		Assert.assertEquals("分離率_フルオロキノロン耐性大腸菌_その他", headerColumns.get(i++));
	}

}
