/*
 * Classifies one organism test record, a FungusDrugVO holding an organism code and its per-drug
 * results, into the display labels it counts under. The labels are the string constants, and the
 * rules are code lists written into each predicate. getBacteriaNames is the entry point: it runs
 * every predicate on the same record and appends each matching label, so one record can yield
 * several labels. Simple predicates test only the organism code. Resistance predicates also scan
 * the drug results, through the shared checkFungus/isBacteriaS helpers or through their own loops
 * that apply MIC thresholds via isIorR. Some rules switch drug lists when bacteriaRule is at most
 * Commons.BACTERIA_RULE_1, and the pneumococcus labels depend on the sample type code.
 */
package jp.co.ralvafen.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.app.Commons;
import jp.co.ralvafen.entity.DrugVO;
import jp.co.ralvafen.entity.FungusDrugVO;

/**
 * 各セクションで個別に必要なマスタデータを管理する
 */
public class MstFungus {
	/*
	 * 主要菌名
	 */
	public static final String SAUREUS = "S. aureus";                              // 黄色ブドウ球菌
	public static final String SEPIDERMIDIS = "S. epidermidis";                    // 表皮ブドウ球菌
	public static final String SPNEUMONIAE = "S. pneumoniae";                      // 肺炎球菌
	public static final String EFAECALIS = "E. faecalis";                          // 腸球菌
	public static final String EFAECIUM = "E. faecium";                            // Ｅ．フェシウム
	public static final String ECOLI = "E. coli";                                  // 大腸菌
	public static final String ENTEROCOCCUSAVIUM = "Enterococcus avium";           // E. avium
	public static final String ENTEROCOCCUS_SP = "Enterococcus sp.";               // E. sp.
	public static final String E_DURANS = "E. durans";                             // E. durans
	public static final String E_GALLINARUM = "E. gallinarum";                     // E. gallinarum
	public static final String E_CASSELIFLAVUS = "E. casseliflavus";               // E. casseliflavus
	public static final String E_HIRAE = "E. hirae";                               // E. hirae
	public static final String KPNEUMONIAE = "K. pneumoniae";                      // 肺炎桿菌
	public static final String ENTEROBACTERCLOACAE = "Enterobacter cloacae";                // Enterobacter cloacae
	public static final String KLEBSIELLAAEROGENES = "Klebsiella aerogenes";                // Klebsiella aerogenes
	public static final String OTHERENTEROBACTERSPP = "Other Enterobacter spp.";            // その他のEnterobacter spp.
	public static final String SMARCESCENS = "S. marcescens";                      // セラチアマルセッセンス
	public static final String PAERUGINOSA = "P. aeruginosa";                      // 緑膿菌
	public static final String MRSA = "MRSA";                                      // メチシリン耐性黄色ブドウ球菌
	public static final String VRSA = "VRSA";                                      // バンコマイシン耐性黄色ブドウ球菌
	public static final String VRE = "VRE";                                        // バンコマイシン耐性腸球菌
	public static final String MDRP = "MDRP";                                      // 多剤耐性緑膿菌
	public static final String PRSP = "PRSP";                                      // ペニシリン耐性肺炎球菌
	public static final String CRPA = "カルバペネム耐性緑膿菌";                               // カルバペネム耐性緑膿菌
	/**
	 * This label spells the drug class in half-width katakana while FUNGUS_NAME_REGIST_CREC uses
	 * full-width katakana, so the two strings never compare equal; the same holds for CRKP.
	 */
	public static final String CREC = "第三世代ｾﾌｧﾛｽﾎﾟﾘﾝ耐性大腸菌";                    // 第三世代ｾﾌｧﾛｽﾎﾟﾘﾝ耐性大腸菌
	public static final String CRKP = "第三世代ｾﾌｧﾛｽﾎﾟﾘﾝ耐性肺炎桿菌";                   // 第三世代ｾﾌｧﾛｽﾎﾟﾘﾝ耐性肺炎桿菌
	public static final String MDRA = "MDRA";                                      // 多剤耐性アシネトバクター属
	public static final String ACINETOBACTERSPP = "Acinetobacter spp.";                     // アシネトバクタ
	public static final String FREC = "フルオロキノロン耐性大腸菌";                           // フルオロキノロン耐性大腸菌
	public static final String MSSA = "S. aureus(MSSA)";                           // メチシリン感受性黄色ブドウ球菌
	public static final String CNS = "CNS";                                        // コアグラーゼ陰性ブドウ球菌
	public static final String MSCNS = "CNS(MS)";                                  // メチシリン感受性コアグラーゼ陰性ブドウ球菌
	public static final String MRCNS = "CNS(MR)";                                  // メチシリン耐性コアグラーゼ陰性ブドウ球菌
	public static final String SPYOGENES = "S. pyogenes";                 // A群β溶連菌
	public static final String SAGALACTIAE = "S. agalactiae";                      // B群β溶連菌

	public static final String HINFLUENZAE = "H. influenzae";                      // ｲﾝﾌﾙｴﾝｻﾞ桿菌
	public static final String NEISSERIAGONORRHOEAE = "Neisseria gonorrhoeae";         // 淋菌
	public static final String VIBRIOCHOLERAE = "Vibrio cholerae";                     // コレラ菌
	public static final String MYCOBACTERIUMTUBERCULOSIS = "Mycobacterium tuberculosis";      // 結核菌
	
	public static final String ENTEROBACTERAEROGENES = "Enterobacter aerogenes";                   // Enterobacter aerogenes
	public static final String CITROBACTERFREUNDII = "Citrobacter freundii";                    // Citrobacter freundii
	public static final String CITROBACTERKOSERI = "Citrobacter koseri";                      // Citrobacter koseri
	public static final String PROTEUSMIRABILIS = "Proteus mirabilis";                      // Proteus mirabilis
	public static final String PROTEUSVULGARIS = "Proteus vulgaris";                       // Proteus vulgaris
	/**
	 * getBacteriaNames emits these two labels for pneumococcus codes instead of SPNEUMONIAE,
	 * choosing between them by whether the sample type code is "403".
	 */
	public static final String SPNEUMONIAE_SPINAL = "S. pneumoniae(髄液検体)";                  // S. pneumoniae(髄液検体)
	public static final String SPNEUMONIAE_NO_SPINAL = "S. pneumoniae(髄液検体以外)";              // S. pneumoniae(髄液検体以外)
	/**
	 * Set by isCRE, which needs a code from the Enterobacteriaceae list plus resistant drug
	 * results.
	 */
	public static final String CRE = "CRE";                                        // カルバペネム耐性腸内細菌科細菌
	public static final String CANDIDAALBICANS = "Candida albicans";
	public static final String KLEBSIELLAOXYTOCA = "Klebsiella oxytoca";
	public static final String BACILLUSCEREUS = "Bacillus cereus";
	public static final String CORYNEBACTERIUMSP = "Corynebacterium sp.";
	public static final String BACILLUSSP = "Bacillus sp.";
	public static final String STAPHYLOCOCCUSSP = "Staphylococcus sp.";
	public static final String CRYPTOCOCCUSNEOFORMANS = "Cryptococcus neoformans";
	public static final String STREPTOCOCCUSPNEUMONIAE = "Streptococcus pneumoniae";
	public static final String PROPIONIBACTERIUMACNES = "Propionibacterium acnes";
	public static final String STREPTOCOCCUSAGALACTIAE = "Streptococcus agalactiae";
	public static final String LISTERIAMONOCYTOGENES = "Listeria monocytogenes";
	public static final String ENTEROBACTERIACEAE = "Enterobacteriaceae";                  // 腸内細菌科
	public static final String SALMONELLA_SPP = "Salmonella spp.";
	public static final String CAMPYLOBACTER_SPP = "Campylobacter spp.";
	
	/*
	 * 主要菌名（DB登録用）
	 */
	public static final String FUNGUS_NAME_REGIST_MRSA  = "メチシリン耐性黄色ブドウ球菌(MRSA)";
	/**
	 * Among the labels getBacteriaNames can emit, only CRPA and FREC have the same text as their
	 * registration name here; MRSA, VRE, CREC and the others all differ, e.g. "MRSA" versus the
	 * longer name with the abbreviation in parentheses.
	 */
	public static final String FUNGUS_NAME_REGIST_VRSA  = "バンコマイシン耐性黄色ブドウ球菌(VRSA)";
	public static final String FUNGUS_NAME_REGIST_VRE   = "バンコマイシン耐性腸球菌(VRE)";
	public static final String FUNGUS_NAME_REGIST_PRSP  = "ペニシリン耐性肺炎球菌(PRSP)";
	public static final String FUNGUS_NAME_REGIST_MDRP  = "多剤耐性緑膿菌(MDRP)";
	public static final String FUNGUS_NAME_REGIST_MDRA  = "多剤耐性アシネトバクター属(MDRA)";
	public static final String FUNGUS_NAME_REGIST_CRE   = "カルバペネム耐性腸内細菌科細菌(CRE)";
	public static final String FUNGUS_NAME_REGIST_CRPA  = "カルバペネム耐性緑膿菌"; // (CRPA)
	public static final String FUNGUS_NAME_REGIST_CRKP  = "第三世代セファロスポリン耐性肺炎桿菌"; // (CRKP)
	public static final String FUNGUS_NAME_REGIST_CREC  = "第三世代セファロスポリン耐性大腸菌"; // (CREC)
	public static final String FUNGUS_NAME_REGIST_FREC  = "フルオロキノロン耐性大腸菌"; // (FREC)
	/**
	 * Unlike the registration names above, this one is not included in REGIST_FUNGUS_LIST.
	 */
	public static final String FUNGUS_NAME_REGIST_MSSA  = "Methicillin-susceptible Staphylococcus aureus(MSSA)";

	/*
	 * ※ 主要菌名リスト
	 */
	public static final List<String> MAIN_FUNGUS_LIST = Arrays.asList(
			SAUREUS, 
			SEPIDERMIDIS, 
			SPNEUMONIAE, 
			EFAECALIS, 
			EFAECIUM, 
			ECOLI,
			KPNEUMONIAE, 
			ENTEROBACTERCLOACAE, 
			KLEBSIELLAAEROGENES, 
			OTHERENTEROBACTERSPP, 
			SMARCESCENS, 
			PAERUGINOSA,  
			ACINETOBACTERSPP, 
			ENTEROBACTERIACEAE 
	);
	
	/*
	 * ○主要菌名リスト(DB登録用)
	 */
	public static final List<String> REGIST_FUNGUS_LIST = Arrays.asList(
			FUNGUS_NAME_REGIST_MRSA, 
			FUNGUS_NAME_REGIST_VRSA, 
			FUNGUS_NAME_REGIST_VRE, 
			FUNGUS_NAME_REGIST_PRSP, 
			FUNGUS_NAME_REGIST_MDRP, 
			FUNGUS_NAME_REGIST_MDRA, 
			FUNGUS_NAME_REGIST_CRE, 
			FUNGUS_NAME_REGIST_CRPA,
			FUNGUS_NAME_REGIST_CRKP,
			FUNGUS_NAME_REGIST_CREC,
			FUNGUS_NAME_REGIST_FREC
	);

	/*
	 * ※ SIR出力対象主要菌種
	 */
	public static final List<String> MAIN_FUNGUS_SIR_LIST = Arrays.asList(
			SAUREUS, 
			MSSA, 
			MRSA, 
			SEPIDERMIDIS, 
			CNS, 
			MSCNS, 
			MRCNS, 
			EFAECALIS, 
			EFAECIUM, 
			SPNEUMONIAE_SPINAL, 
			SPNEUMONIAE_NO_SPINAL,
			SPYOGENES,
			SAGALACTIAE,
			ECOLI, 
			KPNEUMONIAE, 
			ENTEROBACTERCLOACAE, 
			ENTEROBACTERAEROGENES,
			CITROBACTERFREUNDII, 
			CITROBACTERKOSERI, 
			PROTEUSMIRABILIS, 
			PROTEUSVULGARIS,
			SMARCESCENS, 
			PAERUGINOSA, 
			ACINETOBACTERSPP, 
			HINFLUENZAE, 
			SALMONELLA_SPP, 
			CAMPYLOBACTER_SPP);

	/*
	 * 比較結果
	 */
	public static final int RESULT_MATCH = 1; // 一致
	/**
	 * Returned by checkMDRP and checkMDRA when every drug group had at least one result but some
	 * group showed no resistance.
	 */
	public static final int RESULT_UNMATCH = 0; // 不一致
	/**
	 * Covers two cases: an organism code outside the rule's list, and a listed organism with no
	 * result in at least one drug group.
	 */
	public static final int RESULT_NODATA = -1; // 判定対象なし

	/*
	 * 菌データが該当する菌名をすべて返す
	 */
	public static final List<String> getBacteriaNames(FungusDrugVO fungusData, String sampleTypeCd, int bacteriaRule) {
		// Built fresh on each call and empty when nothing matches; labels follow the order of the
		// checks below, e.g. code 2001 always gives ECOLI and ENTEROBACTERIACEAE and may add CREC,
		// FREC and CRE from its drug results.
		List<String> bacteriaNames = new ArrayList<>();
		if (isSAureus(fungusData)) 						bacteriaNames.add(SAUREUS);
		if (isSEpidermidis(fungusData)) 				bacteriaNames.add(SEPIDERMIDIS);
		// Every sample type but "403" gets this label; "403" gets the spinal label below instead.
		if (isSPneumoniae(fungusData) && !isSPneumoniaeSpinal(fungusData, sampleTypeCd))	bacteriaNames.add(SPNEUMONIAE_NO_SPINAL);
		if (isEFaecalis(fungusData)) 					bacteriaNames.add(EFAECALIS);
		if (isEFaecium(fungusData))						bacteriaNames.add(EFAECIUM);
		if (isEnterococcusSp(fungusData))				bacteriaNames.add(ENTEROCOCCUS_SP);
		if (isEDurans(fungusData))						bacteriaNames.add(E_DURANS);
		// Code 1216 is in both the gallinarum and casseliflavus lists, so such a record receives
		// E_GALLINARUM and E_CASSELIFLAVUS together.
		if (isEGallinarum(fungusData))					bacteriaNames.add(E_GALLINARUM);
		if (isECasseliflavus(fungusData))				bacteriaNames.add(E_CASSELIFLAVUS);
		if (isEHirae(fungusData))						bacteriaNames.add(E_HIRAE);
		if (isEColi(fungusData)) 						bacteriaNames.add(ECOLI);
		if (isKPneumoniae(fungusData))					bacteriaNames.add(KPNEUMONIAE);
		// Codes 2155 and 2156 are also in isOtherEnterobacterSpp, so they receive both
		// ENTEROBACTERCLOACAE and OTHERENTEROBACTERSPP.
		if (isEnterobacterCloacae(fungusData))			bacteriaNames.add(ENTEROBACTERCLOACAE);
		// Code 2152 also matches isEnterobacterAerogenes below, so it yields KLEBSIELLAAEROGENES
		// and ENTEROBACTERAEROGENES in the same list.
		if (isKlebsiellaAerogenes(fungusData))			bacteriaNames.add(KLEBSIELLAAEROGENES);
		if (isOtherEnterobacterSpp(fungusData))			bacteriaNames.add(OTHERENTEROBACTERSPP);
		if (isSMarcescens(fungusData))					bacteriaNames.add(SMARCESCENS);
		if (isPAeruginosa(fungusData))					bacteriaNames.add(PAERUGINOSA);
		if (isEnterobacteriaceae(fungusData))			bacteriaNames.add(ENTEROBACTERIACEAE); // 腸内細菌科
		if (isSalmonellaSpp(fungusData))				bacteriaNames.add(SALMONELLA_SPP);
		if (isCampylobacterSpp(fungusData))				bacteriaNames.add(CAMPYLOBACTER_SPP);
		/*
		 * 耐性菌・その他の菌種
		 */
		if (isMRSA(fungusData, bacteriaRule)) 			bacteriaNames.add(MRSA);
		// Checks are independent and none excludes another, so VRSA can appear alongside SAUREUS
		// and MRSA or MSSA.
		if (isVRSA(fungusData)) 						bacteriaNames.add(VRSA);
		if (isVRE(fungusData)) 							bacteriaNames.add(VRE);
		// Only RESULT_MATCH adds the label; RESULT_UNMATCH and RESULT_NODATA both leave it out.
		if (isMDRP(fungusData, bacteriaRule))			bacteriaNames.add(MDRP);
		if (isPRSP(fungusData)) 						bacteriaNames.add(PRSP);
		if (isCRPA(fungusData)) 						bacteriaNames.add(CRPA);
		if (isCREC(fungusData, bacteriaRule)) 			bacteriaNames.add(CREC);
		if (isCRKP(fungusData, bacteriaRule)) 			bacteriaNames.add(CRKP);
		if (isMDRA(fungusData, bacteriaRule))			bacteriaNames.add(MDRA);
		if (isAcinetobacterSpp(fungusData))				bacteriaNames.add(ACINETOBACTERSPP);
		if (isFREC(fungusData, bacteriaRule)) 			bacteriaNames.add(FREC); // フルオロキノロン耐性大腸菌
		if (isMSSA(fungusData))							bacteriaNames.add(MSSA);
		if (isCNS(fungusData))							bacteriaNames.add(CNS);
		// MSCNS and MRCNS are decided solely by a 1208 result of S or R, so a CNS code without one
		// gets only the CNS label.
		if (isMSCNS(fungusData))						bacteriaNames.add(MSCNS);
		if (isMRCNS(fungusData))						bacteriaNames.add(MRCNS);
		if (isSPyogenes(fungusData))					bacteriaNames.add(SPYOGENES);
		if (isSAgalactiae(fungusData))					bacteriaNames.add(SAGALACTIAE);
		if (isHInfluenzae(fungusData))					bacteriaNames.add(HINFLUENZAE);
		// Codes 1209 and 1210 are also read by isVRE: 1210 is always VRE, and 1209 is VRE when
		// drug 2301 shows resistance.
		if (isEnterococcusAvium(fungusData))			bacteriaNames.add(ENTEROCOCCUSAVIUM);
		if (isNeisseriaGonorrhoeae(fungusData))			bacteriaNames.add(NEISSERIAGONORRHOEAE);
		if (isVibrioCholerae(fungusData))				bacteriaNames.add(VIBRIOCHOLERAE);
		if (isMycobacteriumTuberculosis(fungusData))	bacteriaNames.add(MYCOBACTERIUMTUBERCULOSIS);
		if (isEnterobacterAerogenes(fungusData))		bacteriaNames.add(ENTEROBACTERAEROGENES);
		if (isCitrobacterFreundii(fungusData))			bacteriaNames.add(CITROBACTERFREUNDII);
		if (isCitrobacterKoseri(fungusData))			bacteriaNames.add(CITROBACTERKOSERI);
		if (isProteusMirabilis(fungusData))				bacteriaNames.add(PROTEUSMIRABILIS);
		if (isProteusVulgaris(fungusData))				bacteriaNames.add(PROTEUSVULGARIS);
		// Added only when sampleTypeCd is "403", instead of the non-spinal label above.
		if (isSPneumoniaeSpinal(fungusData, sampleTypeCd))	bacteriaNames.add(SPNEUMONIAE_SPINAL); // 髄液検体
		// Any Enterobacteriaceae code except 2000 is evaluated here, including records already
		// labelled CREC or CRKP, against CRE's own drug groups.
		if (isCRE(fungusData))							bacteriaNames.add(CRE);

		// Each label constant is added by exactly one check, so the list never holds the same
		// label twice.
		return bacteriaNames;
	}
	
	/**
	 * ○SIR出力対象か.
	 */
	public static boolean isMainFungusSIR(final String fungusName) {
		// Exact, case-sensitive match against MAIN_FUNGUS_SIR_LIST; labels such as VRE, PRSP or
		// ENTEROCOCCUS_SP return false, and null returns false because the list holds no null.
		return MAIN_FUNGUS_SIR_LIST.contains(fungusName);
	}
	
	/**
	 *【MD0】Staphylococcus aureus 黄色ブドウ球菌【1301 1303 1304 1305 1306】
	 */
	public static boolean isSAureus(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"1301", 
				"1303",
				"1304",
				"1305",
				"1306" 
				);
		// Pure code lookup that ignores drug results, so code 1303 counts here as well as under
		// MRSA.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
 	 *【MD1】Staphylococcus epidermidis 表皮ブドウ球菌【1312】
	 */
	public static boolean isSEpidermidis(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"1312" 
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD2】Streptococcus pneumoniae 肺炎球菌【1131 1132 1133 1134】
	 */
	public static boolean isSPneumoniae(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList( 
				"1131",
				"1132",
				"1133",
				"1134" 
				);
		// Ignores sample type; getBacteriaNames combines it with isSPneumoniaeSpinal to pick the
		// spinal or non-spinal label.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD3】Enterococcus faecalis 腸球菌
	 *【1201 1202】
	 */
	public static boolean isEFaecalis(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"1201",
				"1202" 
				);
		// Code 1202 is also an outright VRE code in isVRE, so it yields EFAECALIS and VRE
		// together.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	
	/**
	 *【MD4】Enterococcus faecium Ｅ．フェシウム【1205 1206】
	 */
	public static boolean isEFaecium(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList( 
				"1205",
				"1206" 
				);
		// Code 1206 is likewise an outright VRE code in isVRE.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD6】Escherichia coli 大腸菌
	 *【2001 - 2007】
	 */
	public static boolean isEColi(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2001",
				"2002",
				"2003",
				"2004",
				"2005",
				"2006",
				"2007" 
				);
		// The same seven codes gate isCREC and isFREC.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD7】Klebsiella pneumoniae 肺炎桿菌 
	 *【2351】
	 */
	public static boolean isKPneumoniae(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2351" 
				);
		// 2351 is also the only code isCRKP accepts.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD8】Klebsiella aerogenes【2152】
	 */
	public static boolean isKlebsiellaAerogenes(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2152" 
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD9】Other Enterobacter spp.【2150 2153 2154 2155 2156】
	 */
	public static boolean isOtherEnterobacterSpp(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2150",
				"2153",
				"2154",
				"2155",
				"2156" 
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD10】Serratia marcescens セラチアマルセッセンス【2101】
	 */
	public static boolean isSMarcescens(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2101" 
				);
		// 2101 is also in the Enterobacteriaceae list, so it always brings ENTEROBACTERIACEAE with
		// it.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD11】Pseudomonas aeruginosa 緑膿菌 
	 *【4001 4002】
	 */
	public static boolean isPAeruginosa(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"4001",
				"4002" 
				);
		// 4001 and 4002 are also the only codes checkMDRP and isCRPA evaluate.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD13】腸内細菌科
	 * 2000 2001 2002 2003 2004 2005 2006 2007 2011 2012 2050 2051 2052 2053 2055 2100 2101 2102 2103 2104 2105 2150 2151 2152 2153 2154 2155 2156 2157 2158 2159 2170 2171 2200 2201 2202 2203 2250 2251 2300 2301 2304 2305 2350 2351 2352 2353 2354 2400 2401 2402 2403 2450 2451 2452 2453 2454 2455 2456 2500 2501 2502 2503 2504 2610 2611 2620 2621 2630 2631 2640 2641 2650 2651 2660 2661 2670 2671 2680 2681 2690 2691 3150 3151
	 */
	public static boolean isEnterobacteriaceae(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2000",
				"2001",
				"2002",
				"2003",
				"2004",
				"2005",
				"2006",
				"2007",
				"2011",
				"2012",
				"2050",
				"2051",
				"2052",
				"2053",
				"2055",
				"2100",
				"2101",
				"2102",
				"2103",
				"2104",
				"2105",
				"2150",
				"2151",
				"2152",
				"2153",
				"2154",
				"2155",
				"2156",
				"2157",
				"2158",
				"2159",
				"2170",
				"2171",
				"2200",
				"2201",
				"2202",
				"2203",
				"2250",
				"2251",
				"2300",
				"2301",
				"2304",
				"2305",
				"2350",
				"2351",
				"2352",
				"2353",
				"2354",
				"2400",
				"2401",
				"2402",
				"2403",
				"2450",
				"2451",
				"2452",
				"2453",
				"2454",
				"2455",
				"2456",
				"2500",
				"2501",
				"2502",
				"2503",
				"2504",
				"2610",
				"2611",
				"2620",
				"2621",
				"2630",
				"2631",
				"2640",
				"2641",
				"2650",
				"2651",
				"2660",
				"2661",
				"2670",
				"2671",
				"2680",
				"2681",
				"2690",
				"2691",
				"3150",
				"3151"
				);
		// isCRE uses this same list without "2000", so any code that can yield CRE also yields
		// ENTEROBACTERIACEAE, while 2000 never yields CRE.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}
	
	/**
	 *【MD14】Salmonella spp.【2450】
	 */
	public static boolean isSalmonellaSpp(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2450" 
				);
		// 2450 is in the Enterobacteriaceae list as well.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD15】Campylobacter spp.【3700】
	 */
	public static boolean isCampylobacterSpp(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"3700" 
				);
		// 3700 appears in no other list in this class, so it yields this label alone.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 *【MD16】耐性菌
	 */
	/* MRSA */
	public static boolean isMRSA(FungusDrugVO fungusData, int bacteriaRule) {
		/* 黄色ブドウ球菌 */
		List<String> fungusList = Arrays.asList("1301"); 
		/* メチシリン耐性黄色ブドウ球菌 S.aureus(メチシリン耐性) */
		List<String> targetFungusList = Arrays.asList("1303");
		/* オキサシリン ※L1 */
		List<String> drugList = Arrays.asList("1208", "1606");
		// At most Commons.BACTERIA_RULE_1 only drug 1208 is read; above it an R on either 1208 or
		// 1606 makes code 1301 MRSA.
		if(bacteriaRule <= Commons.BACTERIA_RULE_1) drugList = Arrays.asList("1208");
		return checkFungus(fungusData, fungusList, targetFungusList, drugList);
	}

	/* VRSA */
	public static boolean isVRSA(FungusDrugVO fungusData) {
		// All five S. aureus codes are eligible, and the verdict rests on an exact R for drug
		// 2301.
		List<String> fungusList = Arrays.asList(
				"1301",
				"1303",
				"1304",
				"1305",
				"1306");
		List<String> targetFungusList = Arrays.asList(
				"");
		List<String> drugList = Arrays.asList("2301");
		return checkFungus(fungusData, fungusList, targetFungusList, drugList);
	}

	/* VRE */
	public static boolean isVRE(FungusDrugVO fungusData) {
		List<String> fungusList = Arrays.asList("1201", "1205", "1209", "1213", "1214", "1215", "1216", "1217");
		// Codes accepted from the organism code alone, before any drug result is read.
		List<String> targetFungusList = Arrays.asList("1202", "1206", "1210");
		List<String> drugList = new ArrayList<>();
		drugList.add("2301");
		/* バンコマイシン ※V1 */
		BigDecimal targetMic = new BigDecimal(16);

		// Outright codes return true first, so they count as VRE even with no drug results at all.
		if (targetFungusList.contains(fungusData.getCd())) {
			return true;
		}
		// For the remaining listed codes, drug 2301 is resistant when its regarded MIC is 16 or
		// more, or, without an MIC, when SIR is I, IR or R; MIC 8 gives false, MIC 16 gives true.
		if (fungusList.contains(fungusData.getCd())) {
			for (DrugVO drugData : fungusData.getDrugs()) {
				if (drugList.contains(drugData.getCd()) && isIorR(drugData, targetMic)) {
					return true;
				}
			}
		}
		// Codes in neither list, e.g. 1200, always end here.
		return false;
	}
	
	/**
	 * 腸球菌(1200)
	 */
	public static boolean isEnterococcusSp(FungusDrugVO bacteria) {
		// 1200 is outside both isVRE lists, so this label never comes together with VRE.
		List<String> targetBacteraCds = Arrays.asList("1200");
		return checkFungus(bacteria.getCd(), targetBacteraCds);
	}

	/**
	 * Enterococcus durans【1213】
	 */
	public static boolean isEDurans(FungusDrugVO bacteria) {
		List<String> targetBacteraCds = Arrays.asList("1213");
		return checkFungus(bacteria.getCd(), targetBacteraCds);
	}

	/**
	 * Enterococcus gallinarum【1214, 1216】
	 */
	public static boolean isEGallinarum(FungusDrugVO bacteria) {
		// 1214 and 1216 are in isVRE's drug-checked list, so these records can also be labelled
		// VRE.
		List<String> targetBacteraCds = Arrays.asList("1214", "1216");
		return checkFungus(bacteria.getCd(), targetBacteraCds);
	}

	/**
	 * Enterococcus casseliflavus【1215, 1216】
	 */
	public static boolean isECasseliflavus(FungusDrugVO bacteria) {
		List<String> targetBacteraCds = Arrays.asList("1215", "1216");
		return checkFungus(bacteria.getCd(), targetBacteraCds);
	}

	/**
	 * Enterococcus hirae【1217】
	 */
	public static boolean isEHirae(FungusDrugVO bacteria) {
		List<String> targetBacteraCds = Arrays.asList("1217");
		return checkFungus(bacteria.getCd(), targetBacteraCds);
	}

	/*
	 * 【MDRP】Special Judgement 多剤耐性緑膿菌(MDRP)【4001,
	 * 4002】※以下の3つの薬剤群の結果がすべて耐性
	 */
	public static int checkMDRP(FungusDrugVO fungusData, int bacteriaRule) {
		// Any other organism code returns RESULT_NODATA before the drug results are read.
		List<String> fungusList = Arrays.asList("4001", "4002");
		/* 薬剤群1 ※L3 ⇒ MIC>=16 */
		List<String> drugList1 = Arrays.asList("1401", "1411");
		/* 薬剤群2 ※L4 ⇒ I/R */
		List<String> drugList2 = Arrays.asList("1816");
		/* 薬剤群3 ※L5 ⇒ R */
		List<String> drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526");
		// At most Commons.BACTERIA_RULE_1, drug 2561 joins group 3, so an R on it can complete the
		// match.
		if (bacteriaRule <= Commons.BACTERIA_RULE_1){
			drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");		
		}
		// Only group 1 uses an MIC threshold; group 2 reads SIR as I/IR/R and group 3 needs an
		// exact R.
		BigDecimal targetMic1 = new BigDecimal(16);

		if (!fungusList.contains(fungusData.getCd())) {
			return RESULT_NODATA;
		}

		boolean drugFlag1 = false;
		boolean drugFlag2 = false;
		boolean drugFlag3 = false;

		// These record that a group had any result at all, whatever its verdict; they are what
		// separates RESULT_UNMATCH from RESULT_NODATA.
		boolean flag1Checked = false;
		boolean flag2Checked = false;
		boolean flag3Checked = false;

		// Within a group one resistant result is enough, and a later susceptible result for the
		// same group does not clear the flag.
		for (DrugVO drugData : fungusData.getDrugs()) {
			// The three drug lists share no code, and the else-if chain places each drug in at
			// most one group.
			if (drugList1.contains(drugData.getCd())) {
				flag1Checked = true;
				if (isIorR(drugData, targetMic1)) {
					drugFlag1 = true;
				}
			} else if (drugList2.contains(drugData.getCd())) {
				flag2Checked = true;
				if (isIorR(drugData.getSir())) {
					drugFlag2 = true;
				}
			} else if (drugList3.contains(drugData.getCd())) {
				flag3Checked = true;
				if ("R".equals(drugData.getSir())) {
					drugFlag3 = true;
				}
			}
			// Tested after every drug, so the loop returns as soon as all three groups are
			// resistant, whatever the order of the drugs.
			if (drugFlag1 && drugFlag2 && drugFlag3) {
				return RESULT_MATCH;
			}
		}
		if (flag1Checked && flag2Checked && flag3Checked) {
			return RESULT_UNMATCH;
		}
		return RESULT_NODATA;
	}

	/**
	 * Collapses the three-state result into a boolean; only a full match gives true.
	 */
	public static boolean isMDRP(FungusDrugVO fungusData, int bacteriaRule) {
		int checkResult = checkMDRP(fungusData, bacteriaRule);
		if (RESULT_MATCH == checkResult) {
			return true;
		}
		return false;
	}

	/*
	 * 【PRSP】Special Judgement ペニシリン耐性肺炎球菌 PRSP【1131】 ※ L1 ベンジルペニシリンのMICが0.125以上
	 * (MICがない場合はIまたはR)の場合、対象
	 */
	public static boolean isPRSP(FungusDrugVO fungusData) {
		// 対象菌
		List<String> fungusList = Arrays.asList("1131");
		// 1132 and 1133 count from the code alone; 1134 is in neither list, so it is never PRSP
		// here.
		List<String> targetFungusList = Arrays.asList("1132", "1133");
		// ペニシリン系
		List<String> drugList = new ArrayList<>();
		// ベンジルペニシリン ※L1
		drugList.add("1201");
		// 0.125 is exactly representable as a double, so this BigDecimal is exactly 0.125 and a
		// regarded MIC of 0.125 counts as resistant.
		BigDecimal targetMic = new BigDecimal(0.125);

		if (targetFungusList.contains(fungusData.getCd())) {
			return true;
		}
		if (fungusList.contains(fungusData.getCd())) {
			for (DrugVO drugData : fungusData.getDrugs()) {
				if (drugList.contains(drugData.getCd())) {
					if (isIorR(drugData, targetMic)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/*
	 * 【CRPA】Special Judgement カルバペネム耐性緑膿菌 CRPA【4001, 4002】 ※L1 以下の抗生物質のいずれかが耐性
	 * (MIC>=16、MICがない場合はIまたはR)
	 */
	public static boolean isCRPA(FungusDrugVO fungusData) {
		List<String> fungusList = Arrays.asList(
				"4001",
				"4002");
		/* ※L2 ⇒ MIC>=16 */
		List<String> drugList = Arrays.asList(
				"1401",
				"1411");
		BigDecimal targetMic = new BigDecimal(16);

		// Unlike checkMDRP, one resistant result among 1401 and 1411 is enough, e.g. 1411 with no
		// MIC and SIR IR returns true.
		if (!fungusList.contains(fungusData.getCd())) {
			return false;
		}
		for (DrugVO drugData : fungusData.getDrugs()) {
			if (drugList.contains(drugData.getCd())) {
				if (isIorR(drugData, targetMic)) {
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * 【CREC】Special Judgment 第三世代セファロスポリン耐性大腸菌 CREC【2001 2002 2003 2004 2005 2006 2007】 ※L1
	 * 使用薬剤のいずれかで最終結果がI/R、または、Rのみで検討する薬剤にてＲとなっている
	 * 
	 */
	public static boolean isCREC(FungusDrugVO fungusData, int bacteriaRule) {
		List<String> fungusList = Arrays.asList("2001", "2002", "2003", "2004", "2005", "2006", "2007");
		// Drug 1636 is resistant at a regarded MIC of 4 or more, falling back to I/IR/R when no
		// MIC is present.
		List<String> drugList1 = Arrays.asList("1636");
		List<String> drugList2 = Arrays.asList("1661", "1656");
		// At most Commons.BACTERIA_RULE_1 only 1661 is read as an R-only drug; above it an R on
		// 1656 also counts.
		if (bacteriaRule <= Commons.BACTERIA_RULE_1){
			drugList2 = Arrays.asList("1661");		
		}
		BigDecimal targetMic1 = new BigDecimal(4);

		if (!fungusList.contains(fungusData.getCd())) {
			return false;
		}
		for (DrugVO drugData : fungusData.getDrugs()) {
			// When an MIC is present its SIR is not read, e.g. 1636 with MIC 2 and SIR R gives no
			// match; a 1636 row never reaches the R-only branch.
			if (drugList1.contains(drugData.getCd())) {
				if (isIorR(drugData, targetMic1)) {
					return true;
				}
			} else if (drugList2.contains(drugData.getCd())) {
				if ("R".equals(drugData.getSir())) {
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * 【CRKP】Special Judgment 第三世代セファロスポリン耐性肺炎桿菌 CRKP【2351】 ※L1 使用薬剤のいずれかで最終結果がI/R、または、Rのみで検討する薬剤にてＲとなっている
	 */
	public static boolean isCRKP(FungusDrugVO fungusData, int bacteriaRule) {
		// Same rules as isCREC, restricted to code 2351.
		List<String> fungusList = Arrays.asList("2351");
		List<String> drugList1 = Arrays.asList("1636");
		List<String> drugList2 = Arrays.asList("1661", "1656");
		if (bacteriaRule <= Commons.BACTERIA_RULE_1){
			drugList2 = Arrays.asList("1661");		
		}
		BigDecimal targetMic1 = new BigDecimal(4);
		if (!fungusList.contains(fungusData.getCd())) {
			return false;
		}
		for (DrugVO drugData : fungusData.getDrugs()) {
			if (drugList1.contains(drugData.getCd())) {
				if (isIorR(drugData, targetMic1)) {
					return true;
				}
			} else if (drugList2.contains(drugData.getCd())) {
				if ("R".equals(drugData.getSir())) {
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * 【MDRA】Special Judgement 多剤耐性アシネトバクター属 MDRA【4400 4401 4402 4403】 ※L1 以下の3つの薬剤群の結果がすべて耐性
	 */
	public static int checkMDRA(FungusDrugVO fungusData, int bacteriaRule) {
		// Same three-state scheme as checkMDRP, but group 1 needs an exact R with no MIC
		// threshold, and group 3 uses a smaller set of codes.
		List<String> fungusList = Arrays.asList("4400", "4401", "4402", "4403");
		List<String> drugList1 = Arrays.asList("1401", "1411");
		List<String> drugList2 = Arrays.asList("1816"); 
		List<String> drugList3 = Arrays.asList("2516", "2521");
		// At most Commons.BACTERIA_RULE_1, drug 2561 joins group 3.
		if (bacteriaRule <= Commons.BACTERIA_RULE_1){
			drugList3 = Arrays.asList("2516", "2521", "2561");
		}
		if (!fungusList.contains(fungusData.getCd())) {
			return RESULT_NODATA;
		}

		boolean drugFlag1 = false;
		boolean drugFlag2 = false;
		boolean drugFlag3 = false;

		boolean flag1Checked = false;
		boolean flag2Checked = false;
		boolean flag3Checked = false;

		for (DrugVO drugData : fungusData.getDrugs()) {
			if (drugList1.contains(drugData.getCd())) {
				flag1Checked = true;
				if ("R".equals(drugData.getSir())) {
					drugFlag1 = true;
				}
			} else if (drugList2.contains(drugData.getCd())) {
				flag2Checked = true;
				if (isIorR(drugData.getSir())) {
					drugFlag2 = true;
				}
			} else if (drugList3.contains(drugData.getCd())) {
				flag3Checked = true;
				if ("R".equals(drugData.getSir())) {
					drugFlag3 = true;
				}
			}

			if (drugFlag1 && drugFlag2 && drugFlag3) {
				return RESULT_MATCH;
			}
		}

		// All three groups were tested but at least one was not resistant; a missing group leaves
		// RESULT_NODATA.
		if (flag1Checked && flag2Checked && flag3Checked) {
			return RESULT_UNMATCH;
		}
		return RESULT_NODATA;
	}
	
	public static boolean isMDRA(FungusDrugVO fungusData, int bacteriaRule) {
		int checkResult = checkMDRA(fungusData, bacteriaRule);
		if (RESULT_MATCH == checkResult) {
			return true;
		}
		return false;
	}
	
	public static boolean isAcinetobacterSpp(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList("4400", "4401", "4402", "4403");
		// Same organism codes as checkMDRA, so every record labelled MDRA also gets
		// ACINETOBACTERSPP.
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/*
	 * 【FREC】Special Judgement フルオロキノロン耐性大腸菌 FREC【2001 - 2007】 ※L1 以下の抗生物質のいずれかがＲ
	 */
	public static boolean isFREC(FungusDrugVO fungusData, int bacteriaRule) {
		List<String> fungusList = Arrays.asList("2001", "2002", "2003", "2004", "2005", "2006", "2007");
		List<String> drugList = Arrays.asList("2501", "2511", "2516", "2521", "2526");
		// At most Commons.BACTERIA_RULE_1, drug 2561 is added to the list.
		if (bacteriaRule <= Commons.BACTERIA_RULE_1){
			drugList = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
		}
		if (!fungusList.contains(fungusData.getCd())) {
			return false;
		}
		for (DrugVO drugData : fungusData.getDrugs()) {
			if (drugList.contains(drugData.getCd())) {
				if ("R".equals(drugData.getSir())) {
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * 【MSSA】Special Judgement メチシリン感受性黄色ブドウ球菌 MSSA【1301】 ※L1 オキサシリン(1208)がS
	 * 対象菌(1304 1305 1306)含む
	 */
	public static boolean isMSSA(FungusDrugVO fungusData) {
		List<String> fungusList = Arrays.asList("1301");
		List<String> targetFungusList = Arrays.asList("1304", "1305", "1306");
		List<String> drugList = Arrays.asList("1208");

		// 1304, 1305 and 1306 count without any drug result; 1303 is in neither list, so it is
		// never MSSA.
		if (targetFungusList.contains(fungusData.getCd())) {
			return true;
		}
		if (fungusList.contains(fungusData.getCd())) {
			for (DrugVO drugData : fungusData.getDrugs()) {
				if (drugList.contains(drugData.getCd())) {
					if ("S".equals(drugData.getSir())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/* コアグラーゼ陰性ブドウ球菌 CNS */
	/*
	 * 1311 1313 1314 1315 1316 1317 1318 1319 1320 1321 1322 1323 1324 1325
	 */
	public static boolean isCNS(FungusDrugVO fungusData) {
		// 1312 is absent, so a record counted as S. epidermidis never gets the CNS label.
		List<String> targetFungusList = Arrays.asList("1311", "1313", "1314", "1315", "1316", "1317", "1318", "1319",
				"1320", "1321", "1322", "1323", "1324", "1325");
		return checkFungus(fungusData.getCd(), targetFungusList);
	}
	
	/* 
	 * メチシリン感受性コアグラーゼ陰性ブドウ球菌MSCNS【1311,1313,1314,1315,1316,1317,1318,1319,1320,1321,1322,1323,1324,1325】
		対象菌指定 以下の抗生物質の結果がＳ 
		L1 オキサシリン（1208）
	 */
	public static boolean isMSCNS(FungusDrugVO bacteriaData) {
		List<String> bacteriaList = Arrays.asList(
			"1311",
			"1313",
			"1314",
			"1315",
			"1316",
			"1317",
			"1318",
			"1319",
			"1320",
			"1321",
			"1322",
			"1323",
			"1324",
			"1325"
		);
		// With an empty outright list, the label depends only on a 1208 result of S.
		List<String> targetBacteriaList = Arrays.asList();
		List<String> drugList = Arrays.asList("1208");

		// isBacteriaS follows the four-argument checkFungus but looks for S instead of R.
		return isBacteriaS(bacteriaData, bacteriaList, targetBacteriaList, drugList);
	}

	/* 
	 * メチシリン耐性コアグラーゼ陰性ブドウ球菌MRCNS【1311,1313,1314,1315,1316,1317,1318,1319,1320,1321,1322,1323,1324,1325】
		対象菌指定 以下の抗生物質の結果がＲ 
		L1 オキサシリン（1208）
	 */
	public static boolean isMRCNS(FungusDrugVO bacteriaData) {
		List<String> bacteriaList = Arrays.asList(
			"1311",
			"1313",
			"1314",
			"1315",
			"1316",
			"1317",
			"1318",
			"1319",
			"1320",
			"1321",
			"1322",
			"1323",
			"1324",
			"1325"
		);
		List<String> targetBacteriaList = Arrays.asList();
		List<String> drugList = Arrays.asList("1208");

		return checkFungus(bacteriaData, bacteriaList, targetBacteriaList, drugList);
	}

	/**
	 * A code in targetBacteriaList returns true before drugs are read; otherwise the first listed
	 * drug with exactly S returns true, and I, IR, R or null never do.
	 */
	public static boolean isBacteriaS(FungusDrugVO bacteriaData, List<String> bacteriaList, List<String> targetBacteriaList, List<String> drugList) {
		if (targetBacteriaList.contains(bacteriaData.getCd())) {
			return true;
		}
		if (bacteriaList.contains(bacteriaData.getCd())) {
			for (DrugVO drugData : bacteriaData.getDrugs()) {
				if (drugList.contains(drugData.getCd())) {
					if ("S".equals(drugData.getSir())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * A群β溶連菌(1111)
	 */
	public static boolean isSPyogenes(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList("1111");
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 * B群β溶連菌(1114)
	 */
	public static boolean isSAgalactiae(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList("1114");
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 * ｲﾝﾌﾙｴﾝｻﾞ桿菌【3201 3202 3203 3205 3208 3211 3214 3217 3220 3223】
	 */
	public static boolean isHInfluenzae(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList("3201","3202","3203","3205","3208","3211","3214","3217","3220","3223");
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 * Enterococcus avium【1209 1210】
	 */
	public static boolean isEnterococcusAvium(FungusDrugVO fungusData) {
		List<String> targetFungusList = Arrays.asList("1209","1210");
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 * 淋菌【 1801 1802 1803 】
	 */
	public static boolean isNeisseriaGonorrhoeae(FungusDrugVO fungusData) {
		List<String> targetFungusList = Arrays.asList("1801","1802","1803");
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 * コレラ菌【 3001 3002 3003 】
	 */
	public static boolean isVibrioCholerae(FungusDrugVO fungusData) {
		List<String> targetFungusList = Arrays.asList("3001","3002","3003");
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 * 結核菌 【 6501 6502 】
	 */
	public static boolean isMycobacteriumTuberculosis(FungusDrugVO fungusData) {
		List<String> targetFungusList = Arrays.asList("6501","6502");
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	public static boolean isEnterobacterCloacae(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2151",
				"2155",
				"2156",
				"2157",
				"2158",
				"2159"
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}
	
	/**
	 * Enterobacter aerogenes【2152】
	 */
	public static boolean isEnterobacterAerogenes(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2152"
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 * Citrobacter freundii【2051】
	 */
	public static boolean isCitrobacterFreundii(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2051"
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}
	
	/**
	 * Citrobacter koseri【2052】
	 */
	public static boolean isCitrobacterKoseri(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2052"
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}

	/**
	 * Proteus mirabilis【2201】
	 */
	public static boolean isProteusMirabilis(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2201"
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}
	
	/**
	 * Proteus vulgaris【2202】
	 */
	public static boolean isProteusVulgaris(FungusDrugVO fungusData) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList(
				"2202"
				);
		return checkFungus(fungusData.getCd(), targetFungusList);
	}
	
	/**
	 * S. pneumoniae(髄液検体)
	 *【MD2】Streptococcus pneumoniae 肺炎球菌 【1131 1132 1133 1134】
	 */
	public static boolean isSPneumoniaeSpinal(FungusDrugVO fungusData, String sampleType) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList( 
				"1131",
				"1132",
				"1133",
				"1134" 
				);
		// Sample type must equal "403" exactly; null or any other text, such as "0403", fails
		// before the organism code is read.
		List<String> sampleTypeList = Arrays.asList(
			"403"
		);
		return checkFungus(fungusData, sampleType, targetFungusList, sampleTypeList);
	}

	/**
	 * S. pneumoniae(髄液検体以外)
	 *【MD2】Streptococcus pneumoniae 肺炎球菌 【1131 1132 1133 1134】
	 */
	public static boolean isSPneumoniae(FungusDrugVO fungusData, String sampleType) {
		// 対象菌
		List<String> targetFungusList = Arrays.asList( 
				"1131",
				"1132",
				"1133",
				"1134" 
				);
		// Allow-list that omits "403"; unlike the one-argument isSPneumoniae, an unlisted or null
		// sample type returns false even for a pneumococcus code.
		List<String> sampleTypeList = Arrays.asList(
			"101",
			"102",
			"103",
			"104",
			"105",
			"106",
			"107",
			"109",
			"201",
			"202",
			"203",
			"204",
			"205",
			"206",
			"209",
			"301",
			"302",
			"303",
			"304",
			"309",
			"401",
			"402",
			"404",
			"405",
			"406",
			"407",
			"408",
			"409",
			"501",
			"502",
			"503",
			"504",
			"505",
			"511",
			"512",
			"513",
			"521",
			"522",
			"523",
			"524",
			"525",
			"526",
			"527",
			"528",
			"529",
			"530",
			"541",
			"542",
			"999"
		);
		return checkFungus(fungusData, sampleType, targetFungusList, sampleTypeList);
	}

	/**
	 * CRE(カルバペネム耐性腸内細菌科細菌)
	 * 薬剤群1がI/Rかつ薬剤群2がR、または薬剤群3がI/Rの場合に対象
	 */
	public static boolean isCRE(FungusDrugVO fungusData) {
		// 対象菌
		List<String> fungusList = Arrays.asList( 
				"2001",
				"2002",
				"2003",
				"2004",
				"2005",
				"2006",
				"2007",
				"2011",
				"2012",
				"2050",
				"2051",
				"2052",
				"2053",
				"2055",
				"2100",
				"2101",
				"2102",
				"2103",
				"2104",
				"2105",
				"2150",
				"2151",
				"2152",
				"2153",
				"2154",
				"2155",
				"2156",
				"2157",
				"2158",
				"2159",
				"2170",
				"2171",
				"2200",
				"2201",
				"2202",
				"2203",
				"2250",
				"2251",
				"2300",
				"2301",
				"2304",
				"2305",
				"2350",
				"2351",
				"2352",
				"2353",
				"2354",
				"2400",
				"2401",
				"2402",
				"2403",
				"2450",
				"2451",
				"2452",
				"2453",
				"2454",
				"2455",
				"2456",
				"2500",
				"2501",
				"2502",
				"2503",
				"2504",
				"2610",
				"2611",
				"2620",
				"2621",
				"2630",
				"2631",
				"2640",
				"2641",
				"2650",
				"2651",
				"2660",
				"2661",
				"2670",
				"2671",
				"2680",
				"2681",
				"2690",
				"2691",
				"3150",
				"3151"
				);
		// Groups 1 and 3 are judged by SIR alone (I, IR or R); no MIC threshold applies in this
		// method.
		List<String> drugList1 = Arrays.asList("1401");
		List<String> drugList2 = Arrays.asList("1601");
		List<String> drugList3 = Arrays.asList("1411");
	
		if (!fungusList.contains(fungusData.getCd())) {
			return false;
		}

		boolean drugFlag1 = false;
		boolean drugFlag2 = false;

		for (DrugVO drugData : fungusData.getDrugs()) {
			if (drugList1.contains(drugData.getCd())) {
				if (isIorR(drugData.getSir())) {
					drugFlag1 = true;
				}
			} else if (drugList2.contains(drugData.getCd())) {
				if ("R".equals(drugData.getSir())) {
					drugFlag2 = true;
				}
			} else if (drugList3.contains(drugData.getCd())) {
				if (isIorR(drugData.getSir())) {
					return true;
				}
			}
	
			// Checked after each drug so the method returns as soon as both halves of the pair are
			// present.
			if (drugFlag1 && drugFlag2) {
				return true;
			}
		}

		if (drugFlag1 && drugFlag2) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts exactly "I", "IR" and "R", case-sensitive; "S", null, lowercase or any other value
	 * gives false.
	 */
	private static boolean isIorR(String sir) {
		if ("I".equals(sir) || "IR".equals(sir)|| "R".equals(sir)) {
			return true;
		}
		return false;
	}

	/**
	 * With an MIC present the SIR value is ignored, and resistance means a regarded MIC at or
	 * above mic, e.g. mic 16 against a regarded MIC of 16 gives true and against 8 gives false.
	 */
	private static boolean isIorR(DrugVO drug, BigDecimal mic) {
		/* MICなしはSIRで判定 */
		if (!drug.hasMic()) { 
			/* SIR */
			return isIorR(drug.getSir());
		}

		/* MICが閾値以上なら耐性 */
		if(mic.compareTo(new BigDecimal(drug.getRegardMic())) <= 0 ) {
			return true;
		}
		
		return false;
	}

	/**
	 * Plain membership test; a null code returns false because none of the lists hold null.
	 */
	private static boolean checkFungus(String fungusCd, List<String> targetFungusList) {
		if (targetFungusList.contains(fungusCd)) {
			return true;
		}
		return false;
	}

	/**
	 * 対象菌リストtargetFungusListに含まれるか、菌リストfungusListに含まれ
	 * 指定薬剤の結果がＲ(耐性)の場合は対象菌とする
	 */
	private static boolean checkFungus(FungusDrugVO fungusData, List<String> fungusList, List<String> targetFungusList,
			List<String> drugList) {
		// A code in targetFungusList is accepted regardless of drugs; otherwise the code must be
		// in fungusList and some drug in drugList must read exactly R, with I, IR and MIC never
		// considered.
		if (targetFungusList.contains(fungusData.getCd())) {
			return true;
		}
		if (fungusList.contains(fungusData.getCd())) {
			for (DrugVO drugData : fungusData.getDrugs()) {
				if (drugList.contains(drugData.getCd())) {
					// 薬剤Ｒ(耐性)判定
					if ("R".equals(drugData.getSir())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/*
	 * 検体種別が対象で、かつ対象菌の場合に対象とする
	 */
	private static boolean checkFungus(FungusDrugVO fungusData, String sampleType, List<String> targetFungusList,
			List<String> sampleTypeList) {
		// Sample type is checked first, so a non-listed sample type rejects even a matching
		// organism code.
		if (!sampleTypeList.contains(sampleType)) {
			return false;
		}
		if (targetFungusList.contains(fungusData.getCd())) {
			return true;
		}
		return false;
	}

}
