/*
 * Exercises the static classifiers of MstFungus, which sort a culture result by its bacterium code
 * and by the drug susceptibility readings attached to it. Each test builds a FungusDrugVO and sets
 * its code with setCd. Where drugs matter, it also attaches DrugVO entries that carry a drug code,
 * an SIR letter, a MIC string and sometimes a diameter. It then asserts what a predicate, a -1/0/1
 * checker or the name builder getBacteriaNames returns. Tests share no state. Negative cases
 * mostly use code "0000" or a blank string, which no listed code set here contains.
 */
package jp.co.ralvafen.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralvafen.entity.DrugVO;
import jp.co.ralvafen.entity.FungusDrugVO;

import org.junit.Assert;
import org.junit.Test;

/**
 * JUnit 4 test class with no fields. The private builders createDrug and createBacteria are the
 * only shared code, and every test method creates its own inputs.
 */
public class MstFungusTest {

    /**
     * Checks the ordered list of display names that getBacteriaNames builds from a bacterium, a
     * sample code and a third argument, which is 2 here. The assertions use fixed indexes, so the
     * order in which MstFungus appends names is part of what is tested: for 2001 the species comes
     * before "Enterobacteriaceae", but for 2051 it comes after. The first half reuses one
     * FungusDrugVO whose only drug has code "0000", so only code-based names appear. The later
     * sections build fresh objects with chosen drugs to trigger the resistance names.
     */
    @Test
    public void testGetMainFungusSIRName() throws Exception {
        // 検体
        String sample = "0000";
        // 菌
        FungusDrugVO fdv = new FungusDrugVO();
        // This single drug result stays attached while setCd changes the bacterium code below. It
        // has SIR "R" but code "0000", so resistance names that need a particular drug code are
        // not expected here. For example, 1301 yields only "S. aureus" here, while the VRSA
        // section further down adds "VRSA" to the same code once drug 2301 is "R".
        DrugVO dv = new DrugVO();
        List<DrugVO> drugs = new ArrayList<DrugVO>();
        dv.setCd(sample);
        dv.setSir("R");
        drugs.add(dv);
        fdv.setDrugs(drugs);
        // 戻り値
        List<String> ret;

        // 入力値：S. aureus
        fdv.setCd("1301");
        // The third argument is 2 in every call in this test. The sample "0000" matters only for
        // S. pneumoniae codes, where the two sample codes tried further down ("403" and "101")
        // lead to different names.
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "S. aureus");

        // 入力値：MSSA
        fdv.setCd("1304");
        // 1304 is one of the codes testIsMSSA_true accepts from the code alone. That is why "S.
        // aureus(MSSA)" appears even though the only drug is not 1208. The base name "S. aureus"
        // is expected first and the subtype second.
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "S. aureus");
        Assert.assertEquals(ret.get(1), "S. aureus(MSSA)");
        // 入力値：MRSA
        fdv.setCd("1303");
        // 1303 is accepted by isMRSA from the code alone in both modes (see testIsMRSA_true). That
        // is why "MRSA" follows the species name here without any drug result.
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "S. aureus");
        Assert.assertEquals(ret.get(1), "MRSA");

        // 入力値：その他対象菌
        fdv.setCd("1312");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "S. epidermidis");
        // 1311 is a CNS code. Only the plain "CNS" name comes back, because the subtype names need
        // drug 1208 with SIR "S" or "R". The MSCNS and MRCNS sections below supply that drug for
        // the same code.
        fdv.setCd("1311");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "CNS");
        // 1201 is E. faecalis without VRE, since testIsVRE_true puts 1201 among the codes that
        // need drug 2301. By contrast, 1202 further down is VRE from the code alone and gets a
        // second name.
        fdv.setCd("1201");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "E. faecalis");
        fdv.setCd("1205");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "E. faecium");
        fdv.setCd("1131");
        // With sample "403" the S. pneumoniae code gives the spinal name alone.
        ret = MstFungus.getBacteriaNames(fdv, "403", 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "S. pneumoniae(\u9ac4\u6db2\u691c\u4f53)");
        fdv.setCd("1131");
        // The same bacterium code with sample "101" is expected to give the other escaped name.
        // "101" is in the sample list that testIsSPneumoniae2_true feeds to the two-argument
        // isSPneumoniae.
        ret = MstFungus.getBacteriaNames(fdv, "101", 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "S. pneumoniae(\u9ac4\u6db2\u691c\u4f53\u4ee5\u5916)");
        fdv.setCd("1111");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "S. pyogenes");
        fdv.setCd("1114");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "S. agalactiae");
        // E. coli codes produce two names, species then family, because 2001 is also in the
        // isEnterobacteriaceae list. The CREC, FREC and CRE sections later add a third name to
        // code 2007 through chosen drugs.
        fdv.setCd("2001");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "E. coli");
        Assert.assertEquals(ret.get(1), "Enterobacteriaceae");
        fdv.setCd("2351");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "K. pneumoniae");
        Assert.assertEquals(ret.get(1), "Enterobacteriaceae");
        fdv.setCd("2151");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "Enterobacter cloacae");
        Assert.assertEquals(ret.get(1), "Enterobacteriaceae");
        // 2152 yields three names: "Klebsiella aerogenes", the family, and "Enterobacter
        // aerogenes". isKlebsiellaAerogenes and isEnterobacterAerogenes both accept 2152 in their
        // own tests, and the expected order puts the family name between the two species names.
        fdv.setCd("2152");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 3);
        Assert.assertEquals(ret.get(0), "Klebsiella aerogenes");
        Assert.assertEquals(ret.get(1), "Enterobacteriaceae");
        Assert.assertEquals(ret.get(2), "Enterobacter aerogenes");
        // From 2051 through 2202 the family name is expected first and the species second, the
        // reverse of the E. coli and Klebsiella cases. If the order in which MstFungus checks
        // these groups changes, these index-based assertions fail.
        fdv.setCd("2051");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "Enterobacteriaceae");
        Assert.assertEquals(ret.get(1), "Citrobacter freundii");
        fdv.setCd("2052");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "Enterobacteriaceae");
        Assert.assertEquals(ret.get(1), "Citrobacter koseri");
        fdv.setCd("2201");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "Enterobacteriaceae");
        Assert.assertEquals(ret.get(1), "Proteus mirabilis");
        fdv.setCd("2202");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "Enterobacteriaceae");
        Assert.assertEquals(ret.get(1), "Proteus vulgaris");
        fdv.setCd("2101");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "S. marcescens");
        Assert.assertEquals(ret.get(1), "Enterobacteriaceae");
        // 4001, 4400 and 3201 are outside the family list, so each gives one name. With only the
        // "0000" drug attached, no resistance name such as MDRP or MDRA is expected.
        fdv.setCd("4001");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "P. aeruginosa");
        fdv.setCd("4400");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "Acinetobacter spp.");
        fdv.setCd("3201");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "H. influenzae");
        // 2000 is in the isEnterobacteriaceae list but in none of the single-species lists tested
        // in this class, so the family name is the only entry.
        fdv.setCd("2000");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "Enterobacteriaceae");
        // 1202 is VRE from the code alone (testIsVRE_true), so "VRE" follows the species name
        // without any drug 2301 result.
        fdv.setCd("1202");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "E. faecalis");
        Assert.assertEquals(ret.get(1), "VRE");
        fdv.setCd("1202");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "E. faecalis");
        Assert.assertEquals(ret.get(1), "VRE");
        // 1132 with sample "0000" gets the name used for samples other than "403". "PRSP" follows
        // because isPRSP accepts 1132 from the code alone, whereas 1131 needs drug 1201 with a
        // high MIC for that.
        fdv.setCd("1132");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "S. pneumoniae(\u9ac4\u6db2\u691c\u4f53\u4ee5\u5916)");
        Assert.assertEquals(ret.get(1), "PRSP");
        // 1210 is both in the VRE code-only list and in the Enterococcus avium list. Here "VRE" is
        // expected before the species name, the reverse of the 1202 case above.
        fdv.setCd("1210");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 2);
        Assert.assertEquals(ret.get(0), "VRE");
        Assert.assertEquals(ret.get(1), "Enterococcus avium");
        // 1801, 3003 and 6501 each map to a single name. Their predicate tests near the end accept
        // 1801–1803, 3001–3003 and 6501–6502 respectively.
        fdv.setCd("1801");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "Neisseria gonorrhoeae");
        fdv.setCd("3003");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "Vibrio cholerae");
        fdv.setCd("6501");
        ret = MstFungus.getBacteriaNames(fdv, sample, 2);
        Assert.assertEquals(ret.size(), 1);
        Assert.assertEquals(ret.get(0), "Mycobacterium tuberculosis");

        // 入力値：VRSA
        FungusDrugVO bacteriaVRSA = new FungusDrugVO();
        // Each resistance section builds its own FungusDrugVO with createDrug, so the shared fdv
        // above is not involved. Drug 2301 with SIR "R" on 1301 adds "VRSA". "MRSA" does not
        // appear because the list has no 1208 or 1606 entry.
        bacteriaVRSA.setCd("1301");
        bacteriaVRSA.setDrugs(Arrays.asList(createDrug("2301", "R", "16")));
        List<String> resultVRSA = MstFungus.getBacteriaNames(bacteriaVRSA, sample, 2);
        Assert.assertEquals(resultVRSA.size(), 2);
        Assert.assertEquals(resultVRSA.get(0), "S. aureus");
        Assert.assertEquals(resultVRSA.get(1), "VRSA");

        // 入力値：MSCNS
        FungusDrugVO bacteriaMSCNS = new FungusDrugVO();
        // Same bacterium code 1311 as the plain CNS case. Adding drug 1208 with SIR "S" appends
        // "CNS(MS)" after "CNS".
        bacteriaMSCNS.setCd("1311");
        bacteriaMSCNS.setDrugs(Arrays.asList(createDrug("1208", "S", "16")));
        List<String> resultMSCNS = MstFungus.getBacteriaNames(bacteriaMSCNS, sample, 2);
        Assert.assertEquals(resultMSCNS.size(), 2);
        Assert.assertEquals(resultMSCNS.get(0), "CNS");
        Assert.assertEquals(resultMSCNS.get(1), "CNS(MS)");

        // 入力値：MRCNS
        FungusDrugVO bacteriaMRCNS = new FungusDrugVO();
        // Only the SIR letter differs from the MSCNS case: "R" on drug 1208 turns the second name
        // into "CNS(MR)".
        bacteriaMRCNS.setCd("1311");
        bacteriaMRCNS.setDrugs(Arrays.asList(createDrug("1208", "R", "16")));
        List<String> resultMRCNS = MstFungus.getBacteriaNames(bacteriaMRCNS, sample, 2);
        Assert.assertEquals(resultMRCNS.size(), 2);
        Assert.assertEquals(resultMRCNS.get(0), "CNS");
        Assert.assertEquals(resultMRCNS.get(1), "CNS(MR)");

        // 入力値：MDRP
        FungusDrugVO bacteriaMDRP = new FungusDrugVO();
        // One drug from each of the three MDRP groups (1401, 1816, 2501), all with SIR "R", on P.
        // aeruginosa 4001. The expected result is three names in this order: the species, "MDRP",
        // and a third name given as an escaped string.
        bacteriaMDRP.setCd("4001");
        bacteriaMDRP.setDrugs(Arrays.asList(
                createDrug("1401", "R", "16"),
                createDrug("1816", "R", "16"),
                createDrug("2501", "R", "16")));
        List<String> resultMDRP = MstFungus.getBacteriaNames(bacteriaMDRP, sample, 2);
        Assert.assertEquals(resultMDRP.size(), 3);
        Assert.assertEquals(resultMDRP.get(0), "P. aeruginosa");
        Assert.assertEquals(resultMDRP.get(1), "MDRP");
        Assert.assertEquals(resultMDRP.get(2), "\u30ab\u30eb\u30d0\u30da\u30cd\u30e0\u8010\u6027\u7dd1\u81bf\u83cc");

        // 入力値：CREC
        FungusDrugVO bacteriaCREC = new FungusDrugVO();
        // E. coli code 2007 with drugs 1636 and 1661, both "R", gives species, family, then the
        // escaped CREC name. testIsCREC_true shows either drug alone is enough in mode 2: 1636
        // through its MIC of "4", or 1661 through SIR "R".
        bacteriaCREC.setCd("2007");
        bacteriaCREC.setDrugs(Arrays.asList(
                createDrug("1636", "R", "16"),
                createDrug("1661", "R", "16")));
        List<String> resultCREC = MstFungus.getBacteriaNames(bacteriaCREC, sample, 2);
        Assert.assertEquals(resultCREC.size(), 3);
        Assert.assertEquals(resultCREC.get(0), "E. coli");
        Assert.assertEquals(resultCREC.get(1), "Enterobacteriaceae");
        Assert.assertEquals(resultCREC.get(2),
                "\u7b2c\u4e09\u4e16\u4ee3\uff7e\uff8c\uff67\uff9b\uff7d\uff8e\uff9f\uff98\uff9d\u8010\u6027\u5927\u8178\u83cc");

        // 入力値：CRKP
        FungusDrugVO bacteriaCRKP = new FungusDrugVO();
        // The same two drugs on K. pneumoniae code 2351 put the escaped CRKP name in third place,
        // after species and family, in the same pattern as the CREC case.
        bacteriaCRKP.setCd("2351");
        bacteriaCRKP.setDrugs(Arrays.asList(
                createDrug("1636", "R", "16"),
                createDrug("1661", "R", "16")));
        List<String> resultCRKP = MstFungus.getBacteriaNames(bacteriaCRKP, sample, 2);
        Assert.assertEquals(resultCRKP.size(), 3);
        Assert.assertEquals(resultCRKP.get(0), "K. pneumoniae");
        Assert.assertEquals(resultCRKP.get(1), "Enterobacteriaceae");
        Assert.assertEquals(resultCRKP.get(2),
                "\u7b2c\u4e09\u4e16\u4ee3\uff7e\uff8c\uff67\uff9b\uff7d\uff8e\uff9f\uff98\uff9d\u8010\u6027\u80ba\u708e\u687f\u83cc");

        // 入力値：MDRA
        FungusDrugVO bacteriaMDRA = new FungusDrugVO();
        // For Acinetobacter code 4403, "MDRA" is expected before the species name, the opposite
        // order from "MDRP" above, and no third name follows. The group-3 drug here is 2516, which
        // the checkMDRA tests use with mode 2.
        bacteriaMDRA.setCd("4403");
        bacteriaMDRA.setDrugs(Arrays.asList(
                createDrug("1401", "R", "16"),
                createDrug("1816", "R", "16"),
                createDrug("2516", "R", "16")));
        List<String> resultMDRA = MstFungus.getBacteriaNames(bacteriaMDRA, sample, 2);
        Assert.assertEquals(resultMDRA.size(), 2);
        Assert.assertEquals(resultMDRA.get(0), "MDRA");
        Assert.assertEquals(resultMDRA.get(1), "Acinetobacter spp.");

        // 入力値：FREC
        FungusDrugVO bacteriaFREC = new FungusDrugVO();
        // A single drug 2501 with SIR "R" on E. coli 2007 is enough for the escaped FREC name.
        // 2501 is in the list that testIsFREC_true uses with mode 2.
        bacteriaFREC.setCd("2007");
        bacteriaFREC.setDrugs(Arrays.asList(createDrug("2501", "R", "16")));
        List<String> resultFREC = MstFungus.getBacteriaNames(bacteriaFREC, sample, 2);
        Assert.assertEquals(resultFREC.size(), 3);
        Assert.assertEquals(resultFREC.get(0), "E. coli");
        Assert.assertEquals(resultFREC.get(1), "Enterobacteriaceae");
        Assert.assertEquals(resultFREC.get(2),
                "\u30d5\u30eb\u30aa\u30ed\u30ad\u30ce\u30ed\u30f3\u8010\u6027\u5927\u8178\u83cc");

        // 入力値：CRE
        FungusDrugVO bacteriaCRE = new FungusDrugVO();
        // Drugs 1401, 1601 and 1611, all "R", on E. coli 2007 produce "CRE" as the third name.
        // Neither of the escaped CREC or FREC names is expected, since 1636, 1661 and 2501 are
        // absent.
        bacteriaCRE.setCd("2007");
        bacteriaCRE.setDrugs(Arrays.asList(createDrug("1401", "R", "16"),
                createDrug("1601", "R", "16"),
                createDrug("1611", "R", "16")));
        List<String> resultCRE = MstFungus.getBacteriaNames(bacteriaCRE, sample, 2);
        Assert.assertEquals(resultCRE.size(), 3);
        Assert.assertEquals(resultCRE.get(0), "E. coli");
        Assert.assertEquals(resultCRE.get(1), "Enterobacteriaceae");
        Assert.assertEquals(resultCRE.get(2), "CRE");
    }

    /**
     * Builds one susceptibility result from a drug code, an SIR letter and a MIC string. The
     * diameter is left unset, so tests that need it, such as the VRE ones, build DrugVO by hand.
     */
    private DrugVO createDrug(String cd, String sir, String mic) {
        DrugVO drug = new DrugVO();
        drug.setCd(cd);
        drug.setSir(sir);
        drug.setMic(mic);
        return drug;
    }

    /**
     * Builds a bacterium with only a code and an empty ArrayList of drugs. The Enterococcus
     * species tests use it because the drug results play no part there.
     */
    private FungusDrugVO createBacteria(String cd) {
        FungusDrugVO bacteria = new FungusDrugVO();
        bacteria.setCd(cd);
        bacteria.setDrugs(new ArrayList<>());
        return bacteria;
    }

    /**
     * isMainFungusSIR takes a display name, not a code. Every string asserted here is one that
     * getBacteriaNames is expected to produce in the first test, so a renamed display string has
     * to change in both places. Names such as "VRE", "PRSP", "MDRP" and "Enterobacteriaceae" are
     * not checked here either way.
     */
    @Test
    public void testIsMainFungusSIR_true() throws Exception {
        Assert.assertTrue(MstFungus.isMainFungusSIR("S. aureus"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("S. aureus(MSSA)"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("MRSA"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("S. epidermidis"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("CNS"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("CNS(MS)"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("CNS(MR)"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("E. faecalis"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("E. faecium"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("S. pneumoniae(\u9ac4\u6db2\u691c\u4f53)"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("S. pneumoniae(\u9ac4\u6db2\u691c\u4f53\u4ee5\u5916)"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("S. pyogenes"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("S. agalactiae"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("E. coli"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("K. pneumoniae"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("Enterobacter cloacae"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("Enterobacter aerogenes"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("Citrobacter freundii"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("Citrobacter koseri"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("Proteus mirabilis"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("Proteus vulgaris"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("S. marcescens"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("P. aeruginosa"));
        Assert.assertTrue(MstFungus.isMainFungusSIR("Acinetobacter spp."));
        Assert.assertTrue(MstFungus.isMainFungusSIR("H. influenzae"));
    }

    /**
     * Only one name outside the set above is checked for false.
     */
    @Test
    public void testIsMainFungusSIR_false() throws Exception {
        // 入力値：TEST
        Assert.assertFalse(MstFungus.isMainFungusSIR("TEST"));
    }

    /**
     * Five codes count as S. aureus: 1301 and 1303–1306. The MRSA, MSSA and VRSA tests draw their
     * bacterium codes from this set. 1302 is not asserted either way.
     */
    @Test
    public void testIsSAureus_true() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("1301");
        Assert.assertTrue(MstFungus.isSAureus(fdv));
        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("1303");
        Assert.assertTrue(MstFungus.isSAureus(fdv2));
        FungusDrugVO fdv3 = new FungusDrugVO();
        fdv3.setCd("1304");
        Assert.assertTrue(MstFungus.isSAureus(fdv3));
        FungusDrugVO fdv4 = new FungusDrugVO();
        fdv4.setCd("1305");
        Assert.assertTrue(MstFungus.isSAureus(fdv4));
        FungusDrugVO fdv5 = new FungusDrugVO();
        fdv5.setCd("1306");
        Assert.assertTrue(MstFungus.isSAureus(fdv5));
    }

    /**
     * "0000" is in none of the S. aureus codes, so false is expected. The other single-species
     * false tests use the same code or a blank one.
     */
    @Test
    public void testIsSAureus_false() throws Exception {
        FungusDrugVO test = new FungusDrugVO();
        test.setCd("0000");
        Assert.assertFalse(MstFungus.isSAureus(test));
    }

    @Test
    public void testIsSEpidermidis_true() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("1312");
        Assert.assertTrue(MstFungus.isSEpidermidis(fdv));
    }

    @Test
    public void testIsSEpidermidis_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isSEpidermidis(fdv));
    }

    /**
     * S. pneumoniae spans 1131–1134. The PRSP tests show that 1132 and 1133 are also resistant
     * from the code alone, while 1131 depends on drug 1201.
     */
    @Test
    public void testIsSPneumoniae_true() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("1131");
        Assert.assertTrue(MstFungus.isSPneumoniae(fdv));
        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("1132");
        Assert.assertTrue(MstFungus.isSPneumoniae(fdv2));
        FungusDrugVO fdv3 = new FungusDrugVO();
        fdv3.setCd("1133");
        Assert.assertTrue(MstFungus.isSPneumoniae(fdv3));
        FungusDrugVO fdv4 = new FungusDrugVO();
        fdv4.setCd("1134");
        Assert.assertTrue(MstFungus.isSPneumoniae(fdv4));
    }

    @Test
    public void testIsSPneumoniae_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isSPneumoniae(fdv));
    }

    /**
     * E. faecalis codes are 1201 and 1202. Of the two, only 1202 is VRE from the code alone in
     * testIsVRE_true.
     */
    @Test
    public void testIsEFaecalis_true() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("1201");
        Assert.assertTrue(MstFungus.isEFaecalis(fdv));
        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("1202");
        Assert.assertTrue(MstFungus.isEFaecalis(fdv2));
    }

    @Test
    public void testIsEFaecalis_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isEFaecalis(fdv));
    }

    /**
     * E. faecium codes are 1205 and 1206. 1206 is VRE from the code alone, while 1205 is in the
     * list that needs drug 2301.
     */
    @Test
    public void testIsEFaecium_true() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("1205");
        Assert.assertTrue(MstFungus.isEFaecium(fdv));
        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("1206");
        Assert.assertTrue(MstFungus.isEFaecium(fdv2));
    }

    @Test
    public void testIsEFaecium_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isEFaecium(fdv));
    }

    /**
     * The same seven codes, 2001–2007, make up the bacterium list in the CREC and FREC tests. A
     * fresh object per code keeps each assertion independent.
     */
    @Test
    public void testIsEColi_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2001", "2002", "2003", "2004", "2005", "2006", "2007");
        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isEColi(fdv));
        }
    }

    @Test
    public void testIsEColi_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isEColi(fdv));
    }

    @Test
    public void testIsKPneumoniae_true() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("2351");
        Assert.assertTrue(MstFungus.isKPneumoniae(fdv));
    }

    @Test
    public void testIsKPneumoniae_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isKPneumoniae(fdv));
    }

    /**
     * 2152 is Klebsiella aerogenes and the neighbouring 2151 is not. getBacteriaNames puts both
     * "Klebsiella aerogenes" and "Enterobacter aerogenes" on 2152.
     */
    @Test
    public void testIsKlebsiellaAerogenes_true() {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("2152");
        Assert.assertTrue(MstFungus.isKlebsiellaAerogenes(fdv));
    }

    @Test
    public void testIsKlebsiellaAerogenes_false() {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("2151");
        Assert.assertFalse(MstFungus.isKlebsiellaAerogenes(fdv));
    }

    /**
     * Other Enterobacter spp. are 2150 and 2153–2156. The false case uses 2151, the Enterobacter
     * cloacae code. 2152 is not asserted here either way.
     */
    @Test
    public void testIsOtherEnterobacterSpp_true() {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2150", "2153", "2154", "2155", "2156");
        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isOtherEnterobacterSpp(fdv));
        }
    }

    @Test
    public void testIsOtherEnterobacterSpp_false() {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("2151");
        Assert.assertFalse(MstFungus.isOtherEnterobacterSpp(fdv));
    }

    @Test
    public void testIsSMarcescens_true() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("2101");
        Assert.assertTrue(MstFungus.isSMarcescens(fdv));
    }

    @Test
    public void testIsSMarcescens_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isSMarcescens(fdv));
    }

    @Test
    public void testIsPAeruginosa_true() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("4001");
        Assert.assertTrue(MstFungus.isPAeruginosa(fdv));

        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("4002");
        Assert.assertTrue(MstFungus.isPAeruginosa(fdv2));
    }

    @Test
    public void testIsPAeruginosa_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isPAeruginosa(fdv));
    }

    /**
     * The family list is grouped in runs by leading digits. testIsCRE_true and testIsCRE_false
     * reuse it without "2000", so a code added here is not covered by the CRE tests unless it is
     * added there as well.
     */
    @Test
    public void testIsEnterobacteriaceae_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2000",
                "2001", "2002", "2003", "2004", "2005", "2006", "2007",
                "2011", "2012",
                "2050", "2051", "2052", "2053", "2055",
                "2100", "2101", "2102", "2103", "2104", "2105",
                "2150", "2151", "2152", "2153", "2154", "2155", "2156",
                "2170", "2171",
                "2200", "2201", "2202", "2203",
                "2250", "2251",
                "2300", "2301", "2304", "2305",
                "2350", "2351", "2352", "2353", "2354",
                "2400", "2401", "2402", "2403",
                "2450", "2451", "2452", "2453", "2454", "2455", "2456",
                "2500", "2501", "2502", "2503", "2504",
                "2610", "2611",
                "2620", "2621",
                "2630", "2631",
                "2640", "2641",
                "2650", "2651",
                "2660", "2661",
                "2670", "2671",
                "2680", "2681",
                "2690", "2691",
                "3150", "3151");
        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isEnterobacteriaceae(fdv));
        }
    }

    @Test
    public void testIsEnterobacteriaceae_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isEnterobacteriaceae(fdv));

    }

    /**
     * One object is reused, and setCd replaces the code between the two calls. The genus code 2450
     * is accepted while 2451 is not, even though 2451 is in the family list above.
     */
    @Test
    public void testIsSalmonellaSpp() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("2450");
        Assert.assertTrue(MstFungus.isSalmonellaSpp(fdv));
        fdv.setCd("2451");
        Assert.assertFalse(MstFungus.isSalmonellaSpp(fdv));
    }

    /**
     * Same pattern as the Salmonella test: genus code 3700 is accepted, and the next code, 3701,
     * is rejected.
     */
    @Test
    public void testIsCampylobacterSpp() throws Exception {
        // Campylobacter属菌
        FungusDrugVO fungusData = new FungusDrugVO();
        fungusData.setCd("3700");
        Assert.assertTrue(MstFungus.isCampylobacterSpp(fungusData));
        fungusData.setCd("3701");
        Assert.assertFalse(MstFungus.isCampylobacterSpp(fungusData));
    }

    /**
     * The second argument to isMRSA is a mode, 1 or 2. Code 1303 is MRSA from the code alone in
     * both modes. For 1301 the drug decides: 1208 with SIR "R" counts in both modes, while 1606
     * with "R" is asserted only in mode 2, because the if skips the mode-1 check for that code.
     */
    @Test
    public void testIsMRSA_true() throws Exception {

        // 入力値：菌コードのみで判定できる場合
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("1303");
        Assert.assertTrue(MstFungus.isMRSA(fdv, 1));
        Assert.assertTrue(MstFungus.isMRSA(fdv, 2));

        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1208", "1606");
        // リストをループ
        for (String code : drugList) {
            // 入力値：SIRがR
            DrugVO dv = new DrugVO();
            dv.setCd(code);
            dv.setSir("R");
            List<DrugVO> drugs = new ArrayList<>();
            drugs.add(dv);
            FungusDrugVO fdv2 = new FungusDrugVO();
            fdv2.setCd("1301");
            fdv2.setDrugs(drugs);
            // コードが1208の場合
            if (code.equals("1208")) {
                Assert.assertTrue(MstFungus.isMRSA(fdv2, 1));
            }
            Assert.assertTrue(MstFungus.isMRSA(fdv2, 2));

        }

    }

    /**
     * The negative side of the MRSA test. Code "0000" fails in both modes, and SIR "I" on 1208 or
     * 1606 is not treated as resistant. An "R" on a drug code outside that pair also gives false.
     * As in the true test, 1606 is asserted only in mode 2.
     */
    @Test
    public void testIsMRSA_false() throws Exception {
        // 入力値：対象菌ではない場合
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isMRSA(fdv, 1));
        Assert.assertFalse(MstFungus.isMRSA(fdv, 2));
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1208", "1606");
        // リストをループ
        for (String code : drugList) {
            // 入力値：SIRがI
            DrugVO dv = new DrugVO();
            dv.setCd(code);
            dv.setSir("I");
            List<DrugVO> drugs = new ArrayList<>();
            drugs.add(dv);
            FungusDrugVO fdv2 = new FungusDrugVO();
            fdv2.setCd("1301");
            fdv2.setDrugs(drugs);
            // コードが1208かつSIRがIの場合
            if (code.equals("1208")) {
                Assert.assertFalse(MstFungus.isMRSA(fdv2, 1));
            }
            Assert.assertFalse(MstFungus.isMRSA(fdv2, 2));

        }

        // 入力値：抗生物質のcdが0000、かつSIRがRの場合
        DrugVO dv2 = new DrugVO();
        dv2.setCd("0000");
        dv2.setSir("R");
        List<DrugVO> drugs2 = new ArrayList<>();
        drugs2.add(dv2);
        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("1301");
        fdv2.setDrugs(drugs2);
        Assert.assertFalse(MstFungus.isMRSA(fdv2, 1));
        Assert.assertFalse(MstFungus.isMRSA(fdv2, 2));

    }

    /**
     * Each S. aureus code from testIsSAureus_true, with a single drug 2301 at SIR "R", is expected
     * to be VRSA.
     */
    @Test
    public void testIsVRSA_true() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("1301", "1303", "1304", "1305", "1306");
        // リストをループ
        for (String code : fungusList) {
            DrugVO dv = new DrugVO();
            dv.setCd("2301");
            dv.setSir("R");
            List<DrugVO> drugs = new ArrayList<>();
            drugs.add(dv);

            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            fdv.setDrugs(drugs);
            // 判定実行と結果アサート
            Assert.assertTrue(MstFungus.isVRSA(fdv));
        }
    }

    @Test
    public void testIsVRSA_false() throws Exception {
        // 入力値：対象菌ではない場合
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isVRSA(fdv));
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("1301", "1303", "1304", "1305", "1306");
        // リストをループ
        for (String code : fungusList) {
            // Two variants per code. With i = 0 the SIR stays "R" but the drug code becomes
            // "0000". With i = 1 the drug stays 2301 but the SIR becomes "M". Each variant breaks
            // exactly one of the two conditions, so both the drug-code check and the SIR check are
            // exercised, 5 × 2 = 10 cases.
            for (int i = 0; i < 2; i++) {
                DrugVO dv = new DrugVO();
                dv.setCd("2301");
                // 0の場合は抗生物質のcdを変える
                if (i == 0) {
                    dv.setCd("0000");
                }
                dv.setSir("R");
                // 1の場合はSIRを変える
                if (i == 1) {
                    dv.setSir("M");
                }
                List<DrugVO> drugs = new ArrayList<>();
                drugs.add(dv);
                FungusDrugVO fdv2 = new FungusDrugVO();
                fdv2.setCd(code);
                fdv2.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isVRSA(fdv2));
            }
        }
    }

    /**
     * VRE is reached two ways. Codes 1202, 1206 and 1210 are VRE from the code alone. For the
     * eight codes 1201, 1205, 1209 and 1213–1217, drug 2301 decides. A MIC of "100" is accepted,
     * while the false test shows a MIC of "1" is not, so the MIC route compares a value rather
     * than only checking that a MIC is present.
     */
    @Test
    public void testIsVRE_true() throws Exception {
        // 菌コードのみで判定できる場合
        List<String> targetFungusList = Arrays.asList(
                "1202", "1206", "1210");
        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            // 判定実行
            Assert.assertTrue(MstFungus.isVRE(fdv));
        }
        // ①抗生物質（2301）がMICを持っている場合
        // ②MICが未記入で、SIRがRの場合
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("1201", "1205", "1209", "1213", "1214", "1215", "1216", "1217");
        // リストをループ
        for (String code : fungusList) {
            // 入力値：①
            DrugVO dv = new DrugVO();
            dv.setCd("2301");
            dv.setMic("100");
            List<DrugVO> drugs = new ArrayList<>();
            drugs.add(dv);

            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            fdv.setDrugs(drugs);
            // 判定実行と結果アサート
            Assert.assertTrue(MstFungus.isVRE(fdv));

            // 入力値：②
            DrugVO dv2 = new DrugVO();
            // With a blank MIC, the SIR letter decides. The false test pairs a blank MIC with SIR
            // "S" and expects false, while here "R" is expected to give true.
            dv2.setCd("2301");
            dv2.setSir("R");
            dv2.setMic("");
            dv2.setDiameter("16");
            List<DrugVO> drugs2 = new ArrayList<>();
            drugs2.add(dv2);
            FungusDrugVO fdv2 = new FungusDrugVO();
            fdv2.setCd(code);
            fdv2.setDrugs(drugs2);
            // 判定実行と結果アサート
            Assert.assertTrue(MstFungus.isVRE(fdv2));
        }
    }

    @Test
    public void testIsVRE_false() throws Exception {
        // 入力値：対象の菌とコードが一致しない
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isVRE(fdv));
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("1201", "1205", "1209", "1213", "1214", "1215", "1216", "1217");
        // リストをループ
        for (String code : fungusList) {
            // Three variants per code. With i = 0, MIC "16" sits on drug code "0000". With i = 1,
            // drug 2301 has MIC "1". With i = 2, the MIC is blank, the diameter is "0000" and the
            // SIR is "S". None meets either route from the true test, so all 8 × 3 = 24 cases
            // expect false.
            for (int i = 0; i < 3; i++) {
                DrugVO dv = new DrugVO();
                dv.setCd("2301");
                // cdが2301ではない場合
                if (i == 0) {
                    dv.setCd("0000");
                }
                dv.setMic("16");
                // MICが小さい場合
                if (i == 1) {
                    dv.setMic("1");
                }
                if (i == 2) {
                    // MIC未記入
                    dv.setMic("");
                    dv.setDiameter("0000");
                    // SIRがRではない場合
                    dv.setSir("S");
                }
                List<DrugVO> drugs = new ArrayList<>();
                drugs.add(dv);
                FungusDrugVO fdv2 = new FungusDrugVO();
                fdv2.setCd(code);
                fdv2.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isVRE(fdv2));
            }
        }
    }

    /**
     * Each Enterococcus predicate gets one accepted and one rejected code from createBacteria.
     * 1200 is accepted as Enterococcus sp., and 1201, an E. faecalis code, is rejected.
     */
    @Test
    public void isEnterococcusSpTest() {
        // 真
        Assert.assertTrue(MstFungus.isEnterococcusSp(createBacteria("1200")));
        // 偽
        Assert.assertFalse(MstFungus.isEnterococcusSp(createBacteria("1201")));
    }

    @Test
    public void isEDuransTest() {
        // 真
        Assert.assertTrue(MstFungus.isEDurans(createBacteria("1213")));
        // 偽
        Assert.assertFalse(MstFungus.isEDurans(createBacteria("1214")));
    }

    /**
     * 1216 is accepted by both isEGallinarum and isECasseliflavus, so the two sets overlap. 1214
     * is gallinarum but is rejected by isECasseliflavus, and 1213, the E. durans code, is rejected
     * by isEGallinarum.
     */
    @Test
    public void isEGallinarumTest() {
        // 真
        Assert.assertTrue(MstFungus.isEGallinarum(createBacteria("1214")));
        Assert.assertTrue(MstFungus.isEGallinarum(createBacteria("1216")));
        // 偽
        Assert.assertFalse(MstFungus.isEGallinarum(createBacteria("1213")));
    }

    @Test
    public void isECasseliflavusTest() {
        // 真
        Assert.assertTrue(MstFungus.isECasseliflavus(createBacteria("1215")));
        Assert.assertTrue(MstFungus.isECasseliflavus(createBacteria("1216")));
        // 偽
        Assert.assertFalse(MstFungus.isECasseliflavus(createBacteria("1214")));
    }

    @Test
    public void isEHiraeTest() {
        // 真
        Assert.assertTrue(MstFungus.isEHirae(createBacteria("1217")));
        // 偽
        Assert.assertFalse(MstFungus.isEHirae(createBacteria("1214")));
    }

    /**
     * checkMDRP returns an int, and 1 is expected when one drug from each of three groups is
     * present and meets its condition. Group 1 is 1401 or 1411 with MIC "100", group 2 is 1816
     * with SIR "R", and group 3 is any listed code with SIR "R". The first pass runs 2 × 2 × 1 × 5
     * = 20 cases with argument 16. The second adds 2561 to group 3 and runs 2 × 2 × 1 × 6 = 24
     * cases with argument 0.
     */
    @Test
    public void testCheckMDRP_one() throws Exception {

        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4001", "4002");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526");

        // リストをループ
        for (String fungus : fungusList) {
            for (String code : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv = new DrugVO();
                        dv.setCd(code);
                        dv.setMic("100");
                        drugs.add(dv);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("R");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("R");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(fungus);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertEquals(MstFungus.checkMDRP(fdv, 16), 1);

                    }
                }
            }
        }

        // 抗生物質のコードリストを定義
        drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv = new DrugVO();
                        dv.setCd(code1);
                        dv.setMic("100");
                        drugs.add(dv);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("R");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("R");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(fungus);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertEquals(MstFungus.checkMDRP(fdv, 0), 1);
                    }
                }
            }
        }
    }

    /**
     * 0 is expected when all three groups are present by code but none carries a MIC or SIR. The
     * checker therefore separates a drug that was reported without meeting the condition (0) from
     * a group with no drug code at all (-1, see testCheckMDRP_mainasu).
     */
    @Test
    public void testCheckMDRP_zero() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4001", "4002");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526");

        // リストをループ
        for (String fungus : fungusList) {
            for (String code : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv = new DrugVO();
                        dv.setCd(code);
                        dv.setMic("");
                        drugs.add(dv);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(fungus);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertEquals(MstFungus.checkMDRP(fdv, 16), 0);
                    }
                }
            }
        }

        // 抗生物質のコードリストを定義
        drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv = new DrugVO();
                        dv.setCd(code1);
                        dv.setMic("");
                        drugs.add(dv);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(fungus);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertEquals(MstFungus.checkMDRP(fdv, 0), 0);
                    }
                }
            }
        }

        // 条件の一部だけを満たす組み合わせ
        for (int roop = 1; roop < 8; roop++) {
            // roop encodes three switches: MIC "16" on 1401 when roop < 4, SIR "R" on 1816 when
            // roop % 4 < 2, and SIR "R" on 2501 when roop % 2 == 0. For example, roop = 1 sets the
            // first two only, roop = 6 only the third, and roop = 7 none. Starting at 1 leaves out
            // roop = 0, the one value that sets all three, so every tested mix expects 0 with
            // argument 2.
            List<DrugVO> drugs = new ArrayList<>();
            DrugVO dv1 = new DrugVO();
            dv1.setCd("1401");
            dv1.setMic("");
            if (roop < 4) {
                dv1.setMic("16");
            }
            drugs.add(dv1);
            DrugVO dv2 = new DrugVO();
            dv2.setCd("1816");
            dv2.setSir("");
            if (roop % 4 < 2) {
                dv2.setSir("R");
            }
            drugs.add(dv2);
            DrugVO dv3 = new DrugVO();
            dv3.setCd("2501");
            dv3.setSir("");
            if (roop % 2 == 0) {
                dv3.setSir("R");
            }
            drugs.add(dv3);
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd("4001");
            fdv.setDrugs(drugs);
            // 判定実行と結果アサート
            Assert.assertEquals(MstFungus.checkMDRP(fdv, 2), 0);
        }
    }

    /**
     * -1 is expected when one group has no drug code. Each case blanks the code of exactly one of
     * the three entries, while the other two keep valid codes with blank readings. Arguments 16
     * and 0 are both expected to give -1 for the same input.
     */
    @Test
    public void testCheckMDRP_mainasu() throws Exception {

        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4001", "4002");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526");

        // 入力値：抗生物質のcdがどれか一つでも空白の場合
        // リストをループ
        for (String fungus : fungusList) {
            for (String code : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        // With i = 0 the group-1 code is blanked, with i = 1 the 1816 entry, and
                        // with i = 2 the group-3 entry. That gives 2 × 2 × 1 × 5 × 3 = 60 cases in
                        // this pass.
                        for (int i = 0; i < 3; i++) {
                            List<DrugVO> drugs = new ArrayList<>();
                            DrugVO dv = new DrugVO();
                            dv.setCd(code);
                            dv.setMic("");
                            if (i == 0) {
                                dv.setCd("");
                            }
                            drugs.add(dv);
                            DrugVO dv2 = new DrugVO();
                            dv2.setCd(code2);
                            dv2.setSir("");
                            if (i == 1) {
                                dv2.setCd("");
                            }
                            drugs.add(dv2);
                            DrugVO dv3 = new DrugVO();
                            dv3.setCd(code3);
                            dv3.setSir("");
                            if (i == 2) {
                                dv3.setCd("");
                            }
                            drugs.add(dv3);
                            FungusDrugVO fdv = new FungusDrugVO();
                            fdv.setCd(fungus);
                            fdv.setDrugs(drugs);
                            // 判定実行と結果アサート
                            Assert.assertEquals(MstFungus.checkMDRP(fdv, 16), -1);
                            Assert.assertEquals(MstFungus.checkMDRP(fdv, 0), -1);
                        }
                    }
                }
            }
        }

        // 抗生物質のコードリストを定義
        drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
        // リストをループ
        for (String fungus : fungusList) {
            for (String code : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        for (int i = 0; i < 3; i++) {
                            List<DrugVO> drugs = new ArrayList<>();
                            DrugVO dv = new DrugVO();
                            dv.setCd(code);
                            dv.setMic("");
                            if (i == 0) {
                                dv.setCd("");
                            }
                            drugs.add(dv);
                            DrugVO dv2 = new DrugVO();
                            dv2.setCd(code2);
                            dv2.setSir("");
                            if (i == 1) {
                                dv2.setCd("");
                            }
                            drugs.add(dv2);
                            DrugVO dv3 = new DrugVO();
                            dv3.setCd(code3);
                            dv3.setSir("");
                            if (i == 2) {
                                dv3.setCd("");
                            }
                            drugs.add(dv3);
                            FungusDrugVO fdv = new FungusDrugVO();
                            fdv.setCd(fungus);
                            fdv.setDrugs(drugs);
                            // 判定実行と結果アサート
                            Assert.assertEquals(MstFungus.checkMDRP(fdv, 0), -1);
                        }
                    }
                }
            }
        }

        for (int roop = 0; roop < 8; roop++) {
            // 0と7以外の場合のみ実行
            if (roop % 7 != 0) {
                // roop switches SIR "R" onto 1401 (roop < 4), 1816 (roop % 4 < 2) and 2501 (roop %
                // 2 == 0). Skipping 0 and 7 drops the all-set and none-set mixes. This block calls
                // checkMDRA with code 4001, which is not among the codes 4400–4403 used in the
                // MDRA tests, and expects -1 for each of the six mixes.
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd("1401");
                dv1.setSir("");
                if (roop < 4) {
                    dv1.setSir("R");
                }
                drugs.add(dv1);
                DrugVO dv2 = new DrugVO();
                dv2.setCd("1816");
                dv2.setSir("");
                if (roop % 4 < 2) {
                    dv2.setSir("R");
                }
                drugs.add(dv2);
                DrugVO dv3 = new DrugVO();
                dv3.setCd("2501");
                dv3.setSir("");
                if (roop % 2 == 0) {
                    dv3.setSir("R");
                }
                drugs.add(dv3);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd("4001");
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertEquals(MstFungus.checkMDRA(fdv, 2), -1);
            }
        }

        // 入力値：菌も抗生物質も該当しない場合
        List<DrugVO> drugs = new ArrayList<>();
        // Neither the bacterium nor any drug matches a list: all four codes are "0000" and no
        // readings are set. The expected -1 is the same result as a missing drug group.
        DrugVO dv = new DrugVO();
        dv.setCd("0000");
        drugs.add(dv);
        DrugVO dv2 = new DrugVO();
        dv2.setCd("0000");
        drugs.add(dv2);
        DrugVO dv3 = new DrugVO();
        dv3.setCd("0000");
        drugs.add(dv3);
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        fdv.setDrugs(drugs);
        // 判定実行と結果アサート
        Assert.assertEquals(MstFungus.checkMDRP(fdv, 0), -1);

    }

    /**
     * isMDRP is the boolean form of checkMDRP. The inputs that make checkMDRP return 1 in
     * testCheckMDRP_one are expected to give true here, with argument 16 paired with the five-code
     * group-3 list and argument 0 with the six-code list.
     */
    @Test
    public void testIsMDRP_true() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4001", "4002");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526");

        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setMic("100");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("R");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("R");
                        drugs.add(dv3);
                        FungusDrugVO fdv1 = new FungusDrugVO();
                        fdv1.setCd(fungus);
                        fdv1.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertTrue(MstFungus.isMDRP(fdv1, 16));
                    }

                }
            }
        }
        // 入力値：2561を加えた場合
        drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        for (int i = 0; i < 3; i++) {
                            List<DrugVO> drugs = new ArrayList<>();
                            DrugVO dv1 = new DrugVO();
                            dv1.setCd(code1);
                            dv1.setMic("100");
                            drugs.add(dv1);
                            DrugVO dv2 = new DrugVO();
                            dv2.setCd(code2);
                            dv2.setSir("R");
                            drugs.add(dv2);
                            DrugVO dv3 = new DrugVO();
                            dv3.setCd(code3);
                            dv3.setSir("R");
                            drugs.add(dv3);
                            FungusDrugVO fdv1 = new FungusDrugVO();
                            fdv1.setCd(fungus);
                            fdv1.setDrugs(drugs);
                            // 判定実行と結果アサート
                            Assert.assertTrue(MstFungus.isMDRP(fdv1, 0));
                        }
                    }
                }
            }
        }
    }

    /**
     * Every case keeps valid codes in all three groups but blank MIC and SIR, the inputs checkMDRP
     * maps to 0, and isMDRP is expected to return false for them. The inputs that give -1 are not
     * checked here.
     */
    @Test
    public void testIsMDRP_false() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4001", "4002");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526");

        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setMic("");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("");
                        drugs.add(dv3);
                        FungusDrugVO fdv1 = new FungusDrugVO();
                        fdv1.setCd(fungus);
                        fdv1.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertFalse(MstFungus.isMDRP(fdv1, 16));
                    }
                }
            }
        }

        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setMic("");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("");
                        drugs.add(dv3);
                        FungusDrugVO fdv1 = new FungusDrugVO();
                        fdv1.setCd(fungus);
                        fdv1.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertFalse(MstFungus.isMDRP(fdv1, 16));
                    }
                }
            }
        }

        // 抗生物質のコードリストを定義
        drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
        // リストをループ
        for (String fungus : fungusList) {
            for (String code : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        for (int i = 0; i < 3; i++) {
                            List<DrugVO> drugs = new ArrayList<>();
                            DrugVO dv = new DrugVO();
                            dv.setCd(code);
                            dv.setMic("");
                            drugs.add(dv);
                            DrugVO dv2 = new DrugVO();
                            dv2.setCd(code2);
                            dv2.setSir("");
                            drugs.add(dv2);
                            DrugVO dv3 = new DrugVO();
                            dv3.setCd(code3);
                            dv3.setSir("");
                            drugs.add(dv3);
                            FungusDrugVO fdv = new FungusDrugVO();
                            fdv.setCd(fungus);
                            fdv.setDrugs(drugs);
                            // 判定実行と結果アサート
                            Assert.assertFalse(MstFungus.isMDRP(fdv, 0));
                        }
                    }
                }
            }
        }

        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        for (int i = 0; i < 3; i++) {
                            List<DrugVO> drugs = new ArrayList<>();
                            DrugVO dv1 = new DrugVO();
                            dv1.setCd(code1);
                            dv1.setMic("");
                            drugs.add(dv1);

                            DrugVO dv2 = new DrugVO();
                            dv2.setCd(code2);
                            dv2.setSir("");
                            drugs.add(dv2);
                            DrugVO dv3 = new DrugVO();
                            dv3.setCd(code3);
                            dv3.setSir("");
                            drugs.add(dv3);
                            FungusDrugVO fdv1 = new FungusDrugVO();
                            fdv1.setCd(fungus);
                            fdv1.setDrugs(drugs);
                            // 判定実行と結果アサート
                            Assert.assertFalse(MstFungus.isMDRP(fdv1, 0));
                        }
                    }
                }
            }
        }
    }

    /**
     * PRSP is decided by the code for 1132 and 1133. For 1131, drug 1201 with MIC "1200" makes it
     * true, while the false test shows that MIC "0" on the same drug does not.
     */
    @Test
    public void testIsPRSP_true() throws Exception {
        // 入力値：菌コードのみで判定できる場合
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("1132");
        Assert.assertTrue(MstFungus.isPRSP(fdv));
        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("1133");
        Assert.assertTrue(MstFungus.isPRSP(fdv2));

        // 入力値：抗生物質1201のMICが大きい場合
        List<DrugVO> drugs = new ArrayList<>();
        DrugVO dv = new DrugVO();
        dv.setCd("1201");
        dv.setMic("1200");
        drugs.add(dv);
        FungusDrugVO fdv3 = new FungusDrugVO();
        fdv3.setCd("1131");
        fdv3.setDrugs(drugs);
        Assert.assertTrue(MstFungus.isPRSP(fdv3));

    }

    /**
     * Three false cases: a blank bacterium code, S. pneumoniae 1131 with drug 1201 at MIC "0", and
     * 1131 with only a drug coded "0000".
     */
    @Test
    public void testIsPRSP_false() throws Exception {
        // 入力値：菌コードが空
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isPRSP(fdv));

        // 入力値：抗生物質1201のMICが0
        List<DrugVO> drugs = new ArrayList<>();
        DrugVO dv = new DrugVO();
        dv.setCd("1201");
        dv.setMic("0");
        drugs.add(dv);
        FungusDrugVO fdv1 = new FungusDrugVO();
        fdv1.setCd("1131");
        fdv1.setDrugs(drugs);
        Assert.assertFalse(MstFungus.isPRSP(fdv1));

        // 入力値：対象外の抗生物質
        List<DrugVO> drugs2 = new ArrayList<>();
        DrugVO dv2 = new DrugVO();
        dv2.setCd("0000");
        dv2.setMic("0");
        drugs2.add(dv2);
        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("1131");
        fdv2.setDrugs(drugs2);
        Assert.assertFalse(MstFungus.isPRSP(fdv2));
    }

    /**
     * Both P. aeruginosa codes, 4001 and 4002, crossed with drug 1401 or 1411 at MIC "1200", are
     * expected to be CRPA. That makes four cases, each with a single drug.
     */
    @Test
    public void testIsCRPA_true() throws Exception {
        // 対象菌リスト
        List<String> fungusList = Arrays.asList(
                "4001",
                "4002");
        // 抗生物質リスト
        List<String> drugList = Arrays.asList(
                "1401",
                "1411");
        // ループ
        for (String code : fungusList) {
            for (String code2 : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(code2);
                dv.setMic("1200");
                drugs.add(dv);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                fdv.setDrugs(drugs);
                Assert.assertTrue(MstFungus.isCRPA(fdv));
            }
        }
    }

    @Test
    public void testIsCRPA_false() throws Exception {
        // 入力値：対象菌ではない場合
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isCRPA(fdv));

        // 入力値：MICが空＋対象菌
        List<DrugVO> drugs = new ArrayList<>();
        DrugVO dv = new DrugVO();
        dv.setCd("1401");
        dv.setMic("");
        drugs.add(dv);
        FungusDrugVO fdv1 = new FungusDrugVO();
        // P.aeruginosa
        fdv1.setCd("4001");
        fdv1.setDrugs(drugs);
        Assert.assertFalse(MstFungus.isCRPA(fdv1));

        // 入力値：抗生物質の値が未設定＋対象菌
        List<DrugVO> drugs2 = new ArrayList<>();
        // A DrugVO with no fields set is added to the list. isCRPA is expected to return false for
        // it, and any exception would fail the test, so unset code and MIC values must be handled.
        DrugVO dv2 = new DrugVO();
        drugs2.add(dv2);
        FungusDrugVO fdv2 = new FungusDrugVO();
        fdv2.setCd("4001");
        fdv2.setDrugs(drugs2);
        Assert.assertFalse(MstFungus.isCRPA(fdv2));
    }

    /**
     * In mode 2 either drug alone is enough: 1636 with MIC "4" for each of the seven E. coli
     * codes, or 1661 or 1656 with SIR "R". In mode 0 only the pair of 1636 at MIC "4" plus 1661 at
     * "R" is asserted, so this test does not show whether one drug would be enough there.
     */
    @Test
    public void testIsCREC_true() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList(
                "2001", "2002", "2003", "2004", "2005", "2006", "2007");
        // 抗生物質のコードリストを定義
        String drugList1 = "1636";
        List<String> drugList2 = Arrays.asList("1661", "1656");
        // リストをループ
        for (String code : fungusList) {
            List<DrugVO> drugs = new ArrayList<>();
            DrugVO dv = new DrugVO();
            dv.setCd(drugList1);
            dv.setMic("4");
            drugs.add(dv);
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            fdv.setDrugs(drugs);
            // 判定実行と結果アサート
            Assert.assertTrue(MstFungus.isCREC(fdv, 2));
        }

        // リストをループ
        for (String code : fungusList) {
            for (String code2 : drugList2) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(code2);
                dv.setSir("R");
                drugs.add(dv);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertTrue(MstFungus.isCREC(fdv, 2));
            }
        }

        // 抗生物質のコードリストを定義
        drugList2 = Arrays.asList("1661");
        // リストをループ
        for (String code : fungusList) {
            for (String code2 : drugList2) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(drugList1);
                dv.setMic("4");
                drugs.add(dv);
                DrugVO dv2 = new DrugVO();
                dv2.setCd(code2);
                dv2.setSir("R");
                drugs.add(dv2);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertTrue(MstFungus.isCREC(fdv, 0));
            }
        }
    }

    /**
     * False cases for CREC: a code outside E. coli in both modes, a low MIC, an SIR value that is
     * not exactly "R", and MIC "0" on drug 1636.
     */
    @Test
    public void testIsCREC_false() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList(
                "2001", "2002", "2003", "2004", "2005", "2006", "2007");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1636");
        List<String> drugList2 = Arrays.asList("1661", "1656");

        // 入力値：対象菌ではない場合
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isCREC(fdv, 0));
        Assert.assertFalse(MstFungus.isCREC(fdv, 2));

        // リストをループ
        for (String code : fungusList) {
            for (String code2 : drugList2) {
                List<DrugVO> drugs1 = new ArrayList<>();
                List<DrugVO> drugs2 = new ArrayList<>();

                DrugVO dv = new DrugVO();
                dv.setCd(drugList1.toString());
                dv.setMic("0.001");
                drugs1.add(dv);
                FungusDrugVO fdv1 = new FungusDrugVO();
                fdv1.setCd(code);
                fdv1.setDrugs(drugs1);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isCREC(fdv1, 2));

                // SIR "RRRRR" is expected not to count as "R". A check that only looks for an R
                // inside the value would fail this assertion.
                DrugVO dv2 = new DrugVO();
                dv2.setCd(code2);
                dv2.setSir("RRRRR");
                drugs2.add(dv2);
                FungusDrugVO fdv2 = new FungusDrugVO();
                fdv2.setCd(code);
                fdv2.setDrugs(drugs2);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isCREC(fdv2, 2));
            }
        }

        // 入力値：MICが0の場合
        List<DrugVO> drugs1 = new ArrayList<>();
        // Drug 1636 with MIC "0" on E. coli 2001 gives false in mode 2, compared with MIC "4"
        // giving true in the true test.
        DrugVO dv = new DrugVO();
        dv.setCd("1636");
        dv.setMic("0");
        drugs1.add(dv);
        FungusDrugVO fdv1 = new FungusDrugVO();
        fdv1.setCd("2001");
        fdv1.setDrugs(drugs1);
        // 判定実行と結果アサート
        Assert.assertFalse(MstFungus.isCREC(fdv1, 2));
    }

    /**
     * CRKP follows the CREC pattern on K. pneumoniae code 2351 only. Mode 2 accepts 1636 at MIC
     * "4", or 1661 or 1656 at SIR "R". Mode 0 is tested with 1636 and 1661 together.
     */
    @Test
    public void testIsCRKP_true() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList(
                "2351");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1636");
        List<String> drugList2 = Arrays.asList("1661", "1656");

        // リストをループ
        for (String code : fungusList) {
            for (String code1 : drugList1) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd(code1);
                dv1.setMic("4");
                drugs.add(dv1);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertTrue(MstFungus.isCRKP(fdv, 2));
            }
        }
        // リストをループ
        for (String code : fungusList) {
            for (String code2 : drugList2) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv2 = new DrugVO();
                dv2.setCd(code2);
                dv2.setSir("R");
                drugs.add(dv2);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertTrue(MstFungus.isCRKP(fdv, 2));
            }
        }

        // 抗生物質のコードリストを定義
        drugList2 = Arrays.asList("1661");
        // リストをループ
        for (String code : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    List<DrugVO> drugs = new ArrayList<>();
                    DrugVO dv1 = new DrugVO();
                    dv1.setCd(code1);
                    dv1.setMic("4");
                    drugs.add(dv1);
                    DrugVO dv2 = new DrugVO();
                    dv2.setCd(code2);
                    dv2.setSir("R");
                    drugs.add(dv2);
                    FungusDrugVO fdv = new FungusDrugVO();
                    fdv.setCd(code);
                    fdv.setDrugs(drugs);
                    // 判定実行と結果アサート
                    Assert.assertTrue(MstFungus.isCRKP(fdv, 0));
                }
            }
        }
    }

    /**
     * False cases: code "0000"; MIC "0" on 1636; SIR "RRRR" on 1661 or 1656, which is not the
     * single letter "R"; and a DrugVO with nothing set, which must not make isCRKP throw.
     */
    @Test
    public void testIsCRKP_false() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList(
                "2351");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1636");
        List<String> drugList2 = Arrays.asList("1661", "1656");
        // 入力値：対象菌ではない場合
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        Assert.assertFalse(MstFungus.isCRKP(fdv, 2));

        // 入力値：MICが0の場合
        // リストをループ
        for (String code : fungusList) {
            for (String code1 : drugList1) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd(code1);
                dv1.setMic("0");
                drugs.add(dv1);
                FungusDrugVO fdv1 = new FungusDrugVO();
                fdv1.setCd(code);
                fdv1.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isCRKP(fdv1, 2));
            }
        }
        // 入力値：SIRがRではない場合
        // リストをループ
        for (String code : fungusList) {
            for (String code2 : drugList2) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv2 = new DrugVO();
                dv2.setCd(code2);
                dv2.setSir("RRRR");
                drugs.add(dv2);
                FungusDrugVO fdv2 = new FungusDrugVO();
                fdv2.setCd(code);
                fdv2.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isCRKP(fdv2, 2));
            }
        }
        // 入力値：抗生物質の値が未設定＋対象菌
        List<DrugVO> drugs = new ArrayList<>();
        DrugVO dv = new DrugVO();
        drugs.add(dv);
        FungusDrugVO fdv1 = new FungusDrugVO();
        fdv1.setCd("2351");
        fdv1.setDrugs(drugs);
        Assert.assertFalse(MstFungus.isCRKP(fdv1, 2));
    }

    /**
     * checkMDRA uses the same three-group shape as checkMDRP, but on Acinetobacter codes 4400–4403
     * and with SIR "R" rather than a MIC on group 1. Mode 2 runs 4 × 2 × 1 × 2 = 16 cases with
     * group 3 as 2516 or 2521. Mode 0 adds 2561 for 4 × 2 × 1 × 3 = 24 cases, all expecting 1.
     */
    @Test
    public void testCheckMDRA_one() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4400", "4401", "4402", "4403");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2516", "2521");

        // リストをループ
        for (String code : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setSir("R");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("R");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("R");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(code);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertEquals(MstFungus.checkMDRA(fdv, 2), 1);
                    }

                }
            }
        }
        // 抗生物質のコードリストを定義
        drugList3 = Arrays.asList("2516", "2521", "2561");

        // リストをループ
        for (String code : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setSir("R");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("R");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("R");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(code);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertEquals(MstFungus.checkMDRA(fdv, 0), 1);
                    }
                }
            }
        }
    }

    /**
     * All three groups present by code with blank SIR give 0 in both modes. The partial mixes at
     * the end also give 0, so only the full set of three "R" results reaches 1.
     */
    @Test
    public void testCheckMDRA_zero() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4400", "4401", "4402", "4403");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2516", "2521");

        for (String code : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setSir("");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(code);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertEquals(MstFungus.checkMDRA(fdv, 2), 0);
                    }
                }
            }
        }
        // 抗生物質のコードリストを定義
        drugList3 = Arrays.asList("2516", "2521", "2561");
        for (String code : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setSir("");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(code);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertEquals(MstFungus.checkMDRA(fdv, 0), 0);
                    }
                }
            }
        }
        // 入力値：条件の一部だけを満たす＋対象菌
        for (int roop = 0; roop < 8; roop++) {
            // 0と7以外の場合のみ実行
            if (roop % 7 != 0) {
                // roop maps to SIR "R" on 1401 (roop < 4), 1816 (roop % 4 < 2) and 2516 (roop % 2
                // == 0) for bacterium 4400. For example, roop = 3 sets only 1401 and roop = 4 sets
                // 1816 and 2516. Each of the six partial mixes is expected to give 0, not 1.
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd("1401");
                dv1.setSir("");
                if (roop < 4) {
                    dv1.setSir("R");
                }
                drugs.add(dv1);
                DrugVO dv2 = new DrugVO();
                dv2.setCd("1816");
                dv2.setSir("");
                if (roop % 4 < 2) {
                    dv2.setSir("R");
                }
                drugs.add(dv2);
                DrugVO dv3 = new DrugVO();
                dv3.setCd("2516");
                dv3.setSir("");
                if (roop % 2 == 0) {
                    dv3.setSir("R");
                }
                drugs.add(dv3);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd("4400");
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertEquals(MstFungus.checkMDRA(fdv, 2), 0);
            }
        }
    }

    /**
     * -1 is expected in three situations: a non-Acinetobacter code, all three drug codes blank in
     * either mode, and partial sets where roop switches the drug codes rather than the readings.
     */
    @Test
    public void testCheckMDRA_mainasu() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4400", "4401", "4402", "4403");

        // 入力値：対象菌ではない場合
        FungusDrugVO fdv0 = new FungusDrugVO();
        fdv0.setCd("0000");
        Assert.assertEquals(MstFungus.checkMDRA(fdv0, 2), -1);

        // 入力値：対象菌＋抗生物質のcdが全て空
        // リストをループ
        for (String code : fungusList) {
            List<DrugVO> drugs = new ArrayList<>();
            DrugVO dv1 = new DrugVO();
            dv1.setCd("");
            dv1.setSir("");
            drugs.add(dv1);
            DrugVO dv2 = new DrugVO();
            dv2.setCd("");
            dv2.setSir("");
            drugs.add(dv2);
            DrugVO dv3 = new DrugVO();
            dv3.setCd("");
            dv3.setSir("");
            drugs.add(dv3);
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            fdv.setDrugs(drugs);
            Assert.assertEquals(MstFungus.checkMDRA(fdv, 2), -1);
        }

        // リストをループ
        for (String code : fungusList) {
            List<DrugVO> drugs = new ArrayList<>();
            DrugVO dv1 = new DrugVO();
            dv1.setCd("");
            dv1.setSir("");
            drugs.add(dv1);
            DrugVO dv2 = new DrugVO();
            dv2.setCd("");
            dv2.setSir("");
            drugs.add(dv2);
            DrugVO dv3 = new DrugVO();
            dv3.setCd("");
            dv3.setSir("");
            drugs.add(dv3);
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            fdv.setDrugs(drugs);
            Assert.assertEquals(MstFungus.checkMDRA(fdv, 0), -1);
        }

        // 入力値：抗生物質の一部だけが存在＋対象菌
        for (int roop = 0; roop < 8; roop++) {
            // 0と7以外の場合のみ実行
            if (roop % 7 != 0) {
                // Here roop fills in drug codes: 1401 when roop < 4, 1816 when roop % 4 < 2, and
                // 2516 when roop % 2 == 0. For roop = 5, only 1816 is present, since 5 % 4 = 1 and
                // 5 is odd. Each of the six mixes leaves at least one group without a code, and -1
                // is expected.
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd("");
                dv1.setSir("");
                if (roop < 4) {
                    dv1.setCd("1401");
                }
                drugs.add(dv1);
                DrugVO dv2 = new DrugVO();
                dv2.setCd("");
                dv2.setSir("");
                if (roop % 4 < 2) {
                    dv2.setCd("1816");
                }
                drugs.add(dv2);
                DrugVO dv3 = new DrugVO();
                dv3.setCd("");
                dv3.setSir("");
                if (roop % 2 == 0) {
                    dv3.setCd("2516");
                }
                drugs.add(dv3);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd("4400");
                fdv.setDrugs(drugs);
                Assert.assertEquals(MstFungus.checkMDRA(fdv, 2), -1);
            }
        }
    }

    /**
     * isMDRA is the boolean form of checkMDRA. The inputs expected to give 1 in testCheckMDRA_one
     * are expected to give true here in both modes.
     */
    @Test
    public void testIsMDRA_true() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4400", "4401", "4402", "4403");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2516", "2521");

        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setSir("R");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("R");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("R");
                        drugs.add(dv3);
                        FungusDrugVO fdv1 = new FungusDrugVO();
                        fdv1.setCd(fungus);
                        fdv1.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertTrue(MstFungus.isMDRA(fdv1, 2));
                    }

                }
            }
        }
        // 抗生物質のコードリストを定義
        drugList3 = Arrays.asList("2516", "2521", "2561");
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setSir("R");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("R");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("R");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(fungus);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertTrue(MstFungus.isMDRA(fdv, 0));
                    }
                }
            }
        }
    }

    /**
     * isMDRA is expected to return false for a non-Acinetobacter code, for valid codes with blank
     * readings, and for all-blank codes in both modes. The last pass uses the MDRP group-3 list,
     * which includes 2501, 2511 and 2526 that the MDRA lists lack, still with blank SIR.
     */
    @Test
    public void testIsMDRA_false() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("4400", "4401", "4402", "4403");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401", "1411");
        List<String> drugList2 = Arrays.asList("1816");
        List<String> drugList3 = Arrays.asList("2516", "2521");

        // 入力値：対象菌ではない場合
        FungusDrugVO fdv0 = new FungusDrugVO();
        fdv0.setCd("0000");
        Assert.assertFalse(MstFungus.isMDRA(fdv0, 2));

        // リストをループ
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        dv1.setMic("");
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(fungus);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertFalse(MstFungus.isMDRA(fdv, 2));
                    }
                }
            }
        }

        // 入力値：対象菌＋抗生物質のcdが全て空
        // リストをループ
        for (String fungus : fungusList) {
            List<DrugVO> drugs = new ArrayList<>();
            DrugVO dv1 = new DrugVO();
            dv1.setCd("");
            dv1.setMic("");
            drugs.add(dv1);
            DrugVO dv2 = new DrugVO();
            dv2.setCd("");
            dv2.setSir("");
            drugs.add(dv2);
            DrugVO dv3 = new DrugVO();
            dv3.setCd("");
            dv3.setSir("");
            drugs.add(dv3);
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(fungus);
            fdv.setDrugs(drugs);
            // 判定実行と結果アサート
            Assert.assertFalse(MstFungus.isMDRA(fdv, 2));
            Assert.assertFalse(MstFungus.isMDRA(fdv, 0));
        }

        // 抗生物質のコードリストを定義
        drugList3 = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
        for (String fungus : fungusList) {
            for (String code : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv = new DrugVO();
                        dv.setCd(code);
                        dv.setMic("");
                        drugs.add(dv);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        dv2.setSir("");
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        dv3.setSir("");
                        drugs.add(dv3);
                        FungusDrugVO fdv = new FungusDrugVO();
                        fdv.setCd(fungus);
                        fdv.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertFalse(MstFungus.isMDRA(fdv, 0));
                    }
                }
            }
        }
    }

    /**
     * Acinetobacter spp. covers 4400–4403. In the first test, 4400 maps to the single name
     * "Acinetobacter spp.".
     */
    @Test
    public void testIsAcinetobacterSpp_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "4400",
                "4401",
                "4402",
                "4403");
        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isAcinetobacterSpp(fdv));
        }
    }

    @Test
    public void testIsAcinetobacterSpp_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isAcinetobacterSpp(fdv));
    }

    /**
     * One drug with SIR "R" from the listed codes is enough for each E. coli code. That gives 7 ×
     * 5 = 35 cases in mode 2, and 7 × 6 = 42 in mode 0 with 2561 added.
     */
    @Test
    public void testIsFREC_true() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("2001", "2002", "2003", "2004", "2005", "2006", "2007");

        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("2501", "2511", "2516", "2521", "2526");

        // リストをループ
        for (String fungus : fungusList) {
            for (String code : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd(code);
                dv1.setSir("R");
                drugs.add(dv1);
                FungusDrugVO fdv1 = new FungusDrugVO();
                fdv1.setCd(fungus);
                fdv1.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertTrue(MstFungus.isFREC(fdv1, 2));
            }
        }
        drugList = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
        for (String fungus : fungusList) {
            for (String code : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd(code);
                dv1.setSir("R");
                drugs.add(dv1);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(fungus);
                fdv.setDrugs(drugs);
                Assert.assertTrue(MstFungus.isFREC(fdv, 0));
            }
        }
    }

    /**
     * The false cases give each drug only a blank MIC and leave SIR unset, so no drug reads "R". A
     * blank drug code on 2001 is also expected to give false.
     */
    @Test
    public void testIsFREC_false() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("2001", "2002", "2003", "2004", "2005", "2006", "2007");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("2501", "2511", "2516", "2521", "2526");

        // 入力値：対象菌ではない場合
        FungusDrugVO fdv0 = new FungusDrugVO();
        fdv0.setCd("0000");
        // 判定実行と結果アサート
        Assert.assertFalse(MstFungus.isFREC(fdv0, 2));

        for (String code : fungusList) {
            for (String code2 : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(code2);
                dv.setMic("");
                drugs.add(dv);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isFREC(fdv, 2));
            }
        }

        drugList = Arrays.asList("2501", "2511", "2516", "2521", "2526", "2561");
        // リストをループ
        for (String code : fungusList) {
            for (String code1 : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(code1);
                dv.setMic("");
                drugs.add(dv);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isFREC(fdv, 0));
            }
        }

        // 入力値：抗生物質のcdが空＋対象菌
        List<DrugVO> drugs = new ArrayList<>();
        DrugVO dv1 = new DrugVO();
        dv1.setCd("");
        dv1.setMic("");
        drugs.add(dv1);
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("2001");
        fdv.setDrugs(drugs);
        Assert.assertFalse(MstFungus.isFREC(fdv, 2));
    }

    /**
     * MSSA is decided by the code for 1304, 1305 and 1306, while 1301 needs drug 1208 with SIR
     * "S". 1303, which the MRSA test treats as MRSA by code, is in neither list.
     */
    @Test
    public void testIsMSSA_true() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("1301");
        // 菌コードのみで判定できる菌のリストを定義
        List<String> targetFungusList = Arrays.asList("1304", "1305", "1306");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1208");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isMSSA(fdv));
        }

        // リストをループ
        for (String fungus : fungusList) {
            for (String code : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd(code);
                dv1.setSir("S");
                drugs.add(dv1);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(fungus);
                fdv.setDrugs(drugs);
                Assert.assertTrue(MstFungus.isMSSA(fdv));
            }
        }
    }

    /**
     * A blank SIR on 1208 is not "S", so 1301 is expected not to be MSSA. The non-target code
     * "0000" is false as well.
     */
    @Test
    public void testIsMSSA_false() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList("1301");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1208");

        // 入力値：対象菌ではない場合
        FungusDrugVO fdv0 = new FungusDrugVO();
        fdv0.setCd("0000");
        Assert.assertFalse(MstFungus.isMSSA(fdv0));

        // リストをループ
        for (String fungus : fungusList) {
            for (String code : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd(code);
                // SIRを空にして条件を満たさないようにする
                dv1.setSir("");
                drugs.add(dv1);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(fungus);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isMSSA(fdv));
            }
        }
    }

    /**
     * CNS covers 1311 and 1313–1325. 1312, which getBacteriaNames names "S. epidermidis", is not
     * among them.
     */
    @Test
    public void testIsCNS_true() throws Exception {
        // 対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "1311", "1313", "1314", "1315", "1316", "1317", "1318",
                "1319", "1320", "1321", "1322", "1323", "1324", "1325");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isCNS(fdv));
        }

    }

    @Test
    public void testIsCNS_false() throws Exception {
        // 入力値：空：偽
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isCNS(fdv));

    }

    /**
     * Each of the 14 CNS codes with drug 1208 at SIR "S" is expected to be MSCNS. The false test
     * shows that a blank SIR on the same drug does not count.
     */
    @Test
    public void testIsMSCNS_true() throws Exception {
        // 対象菌リストを定義
        List<String> bacteriaList = Arrays.asList(
                "1311", "1313", "1314", "1315", "1316", "1317", "1318",
                "1319", "1320", "1321", "1322", "1323", "1324", "1325");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1208");

        // 入力値：対象菌＋SIRがS
        // リストをループ
        for (String bacteria : bacteriaList) {
            for (String drug : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd(drug);
                dv1.setSir("S");
                drugs.add(dv1);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(bacteria);
                fdv.setDrugs(drugs);
                Assert.assertTrue(MstFungus.isMSCNS(fdv));
            }
        }
    }

    @Test
    public void testIsMSCNS_false() throws Exception {
        // 対象菌リストを定義
        List<String> bacteriaList = Arrays.asList(
                "1311", "1313", "1314", "1315", "1316", "1317", "1318",
                "1319", "1320", "1321", "1322", "1323", "1324", "1325");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1208");

        // 入力値：対象菌ではない場合
        FungusDrugVO fdv0 = new FungusDrugVO();
        fdv0.setCd("0000");
        Assert.assertFalse(MstFungus.isMSCNS(fdv0));

        // 入力値：対象菌＋SIRが空
        // リストをループ
        for (String bacteria : bacteriaList) {
            for (String drug : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv1 = new DrugVO();
                dv1.setCd(drug);
                dv1.setSir("");
                drugs.add(dv1);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(bacteria);
                fdv.setDrugs(drugs);
                Assert.assertFalse(MstFungus.isMSCNS(fdv));

            }
        }

    }

    /**
     * The same 14 codes with SIR "R" on drug 1208 are expected to be MRCNS. A blank SIR or a
     * non-CNS code gives false.
     */
    @Test
    public void testIsMRCNS_true() throws Exception {
        // 対象菌リストを定義
        List<String> bacteriaList = Arrays.asList(
                "1311", "1313", "1314", "1315", "1316", "1317", "1318",
                "1319", "1320", "1321", "1322", "1323", "1324", "1325");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1208");

        // 入力値：対象菌＋SIRがR
        // リストをループ
        for (String bacteria : bacteriaList) {
            for (String drug : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(drug);
                dv.setSir("R");
                drugs.add(dv);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(bacteria);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertTrue(MstFungus.isMRCNS(fdv));
            }
        }
    }

    @Test
    public void testIsMRCNS_false() throws Exception {
        // 対象菌リストを定義
        List<String> bacteriaList = Arrays.asList(
                "1311", "1313", "1314", "1315", "1316", "1317", "1318",
                "1319", "1320", "1321", "1322", "1323", "1324", "1325");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1208");

        // 入力値：対象菌ではない場合
        FungusDrugVO fdv0 = new FungusDrugVO();
        fdv0.setCd("0000");
        Assert.assertFalse(MstFungus.isMRCNS(fdv0));

        // 入力値：対象菌＋SIRが空
        // リストをループ
        for (String bacteria : bacteriaList) {
            for (String drug : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(drug);
                dv.setSir("");
                drugs.add(dv);
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(bacteria);
                fdv.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isMRCNS(fdv));
            }
        }
    }

    /**
     * isBacteriaS takes the bacterium plus a bacterium list, a target list and a drug list. A code
     * in the target list ("0000") is expected to give true with no drugs at all. A code in the
     * bacterium list ("1111") needs a drug from the drug list ("1112") with SIR "S".
     */
    @Test
    public void testIsBacteriaS_true() throws Exception {
        // 対象菌リストを定義
        List<String> targetBacteriaList = Arrays.asList("0000");
        // 菌リストを定義
        List<String> bacteriaList = Arrays.asList("1111");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1112");

        // 入力値：対象菌リストに含まれる菌
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        // 判定実行と結果アサート
        Assert.assertTrue(MstFungus.isBacteriaS(fdv, bacteriaList, targetBacteriaList, drugList));

        // 入力値：菌リストに含まれる菌＋SIRがS
        // リストをループ
        for (String bacteria : bacteriaList) {
            // リストをループ
            for (String drugName : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(drugName);
                dv.setSir("S");
                drugs.add(dv);
                fdv = new FungusDrugVO();
                fdv.setCd(bacteria);
                fdv.setDrugs(drugs);

                // 判定実行と結果アサート
                Assert.assertTrue(MstFungus.isBacteriaS(fdv, bacteriaList, targetBacteriaList, drugList));
            }
        }
    }

    /**
     * A code in neither list gives false. SIR "SIR" on the listed drug is expected not to be read
     * as "S".
     */
    @Test
    public void testIsBacteriaS_false() throws Exception {

        // 対象菌リストを定義
        List<String> targetBacteriaList = Arrays.asList("0000");

        // 菌リストを定義
        List<String> bacteriaList = Arrays.asList("1111");
        // 抗生物質のコードリストを定義
        List<String> drugList = Arrays.asList("1112");

        // 入力値：どのリストにも含まれない菌
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("2222");
        // 判定実行と結果アサート
        Assert.assertFalse(MstFungus.isBacteriaS(fdv, bacteriaList, targetBacteriaList, drugList));

        // リストをループ
        for (String bacteria : bacteriaList) {
            for (String drugName : drugList) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv = new DrugVO();
                dv.setCd(drugName);
                // SIRのどれにもあてはまらない
                dv.setSir("SIR");
                drugs.add(dv);
                fdv = new FungusDrugVO();
                fdv.setCd(bacteria);
                fdv.setDrugs(drugs);

                // 判定実行と結果アサート
                Assert.assertFalse(MstFungus.isBacteriaS(fdv, bacteriaList, targetBacteriaList, drugList));
            }
        }

    }

    /**
     * S. pyogenes and S. agalactiae are each tested with one code, 1111 and 1114. These match the
     * single names getBacteriaNames gives those codes.
     */
    @Test
    public void testIsSPyogenes_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "1111");
        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isSPyogenes(fdv));
        }
    }

    @Test
    public void testIsSPyogenes_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isSPyogenes(fdv));
    }

    @Test
    public void testIsSAgalactiae_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "1114");
        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isSAgalactiae(fdv));
        }
    }

    @Test
    public void testIsSAgalactiae_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isSAgalactiae(fdv));
    }

    /**
     * H. influenzae codes are not contiguous: 3201–3203, then 3205 to 3223 in steps of 3.
     */
    @Test
    public void testIsHInfluenzae_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "3201",
                "3202",
                "3203",
                "3205",
                "3208",
                "3211",
                "3214",
                "3217",
                "3220",
                "3223");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isHInfluenzae(fdv));
        }
    }

    @Test
    public void testIsHInfluenzae_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isHInfluenzae(fdv));
    }

    /**
     * 1209 and 1210 are E. avium. 1210 is also VRE from the code alone, while 1209 is in the list
     * that needs drug 2301.
     */
    @Test
    public void testIsEnterococcusAvium_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "1209",
                "1210");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isEnterococcusAvium(fdv));
        }
    }

    @Test
    public void testIsEnterococcusAvium_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isEnterococcusAvium(fdv));
    }

    @Test
    public void testIsNeisseriaGonorrhoeae_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "1801",
                "1802",
                "1803");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isNeisseriaGonorrhoeae(fdv));
        }
    }

    @Test
    public void testIsNeisseriaGonorrhoeae_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isNeisseriaGonorrhoeae(fdv));
    }

    @Test
    public void testIsVibrioCholerae_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "3001",
                "3002",
                "3003");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isVibrioCholerae(fdv));
        }
    }

    @Test
    public void testIsVibrioCholerae_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isVibrioCholerae(fdv));
    }

    @Test
    public void testIsMycobacteriumTuberculosis_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "6501",
                "6502");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);

            Assert.assertTrue(MstFungus.isMycobacteriumTuberculosis(fdv));
        }
    }

    @Test
    public void testIsMycobacteriumTuberculosis_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isMycobacteriumTuberculosis(fdv));
    }

    /**
     * Each of the next six predicates is given one code, the same code that produces its species
     * name in testGetMainFungusSIRName, and rejects a blank code.
     */
    @Test
    public void testIsEnterobacterCloacae_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2151");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isEnterobacterCloacae(fdv));
        }
    }

    @Test
    public void testIsEnterobacterCloacae_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isEnterobacterCloacae(fdv));
    }

    @Test
    public void testIsEnterobacterAerogenes_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2152");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isEnterobacterAerogenes(fdv));
        }
    }

    @Test
    public void testIsEnterobacterAerogenes_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isEnterobacterAerogenes(fdv));
    }

    @Test
    public void testIsCitrobacterFreundii_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2051");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isCitrobacterFreundii(fdv));
        }
    }

    @Test
    public void testIsCitrobacterFreundii_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isCitrobacterFreundii(fdv));
    }

    @Test
    public void testIsCitrobacterKoseri_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2052");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isCitrobacterKoseri(fdv));
        }
    }

    @Test
    public void testIsCitrobacterKoseri_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isCitrobacterKoseri(fdv));
    }

    @Test
    public void testIsProteusMirabilis_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2201");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isProteusMirabilis(fdv));
        }

    }

    @Test
    public void testIsProteusMirabilis_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isProteusMirabilis(fdv));
    }

    @Test
    public void testIsProteusVulgaris_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "2202");

        // リストをループ
        for (String code : targetFungusList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd(code);
            Assert.assertTrue(MstFungus.isProteusVulgaris(fdv));
        }
    }

    @Test
    public void testIsProteusVulgaris_false() throws Exception {
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isProteusVulgaris(fdv));
    }

    /**
     * With sample "403", every S. pneumoniae code from 1131 to 1134 is expected to pass
     * isSPneumoniaeSpinal. Only that one sample code is tried.
     */
    @Test
    public void testIsSPneumoniaeSpinal_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "1131",
                "1132",
                "1133",
                "1134");

        // 検体コードリスト
        List<String> sampleTypeList = Arrays.asList(
                "403");

        // リストをループ
        for (String code : targetFungusList) {
            // リストをループ
            for (String type : sampleTypeList) {
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                Assert.assertTrue(MstFungus.isSPneumoniaeSpinal(fdv, type));
            }
        }
    }

    /**
     * A blank bacterium code fails both with sample "403" and with a blank sample.
     */
    @Test
    public void testIsSPneumoniaeSpinal_false() throws Exception {
        // 検体コードリスト
        List<String> sampleTypeList = Arrays.asList(
                "403");

        // リストをループ
        for (String type : sampleTypeList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd("");
            Assert.assertFalse(MstFungus.isSPneumoniaeSpinal(fdv, type));
        }

        // 入力値：菌コード、検体ともに空
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isSPneumoniaeSpinal(fdv, ""));

    }

    /**
     * The list skips "403", the only sample code used in the spinal tests, so no sample code is
     * asserted for both isSPneumoniaeSpinal and the two-argument isSPneumoniae.
     */
    @Test
    public void testIsSPneumoniae2_true() throws Exception {
        // 検査対象菌リスト
        List<String> targetFungusList = Arrays.asList(
                "1131",
                "1132",
                "1133",
                "1134");

        // 検体コードリスト
        List<String> sampleTypeList = Arrays.asList(
                "101", "102", "103", "104", "105", "106", "107", "109",
                "201", "202", "203", "204", "205", "206", "209",
                "301", "302", "303", "304", "309",
                "401", "402", "404", "405", "406", "407", "408", "409",
                "501", "502", "503", "504", "505",
                "511", "512", "513",
                "521", "522", "523", "524", "525", "526", "527", "528", "529", "530",
                "541", "542",
                "999");
        // リストをループ
        for (String code : targetFungusList) {
            for (String type : sampleTypeList) {
                FungusDrugVO fdv = new FungusDrugVO();
                fdv.setCd(code);
                Assert.assertTrue(MstFungus.isSPneumoniae(fdv, type));
            }
        }
    }

    /**
     * The negative side varies only the sample. A blank bacterium code is expected to fail for
     * each sample, and also with a blank sample.
     */
    @Test
    public void testIsSPneumoniae2_false() throws Exception {
        // 検体コードリスト
        List<String> sampleTypeList = Arrays.asList(
                "101", "102", "103", "104", "105", "106", "107", "109",
                "201", "202", "203", "204", "205", "206", "209",
                "301", "302", "303", "304", "309",
                "401", "402", "404", "405", "406", "407", "408", "409",
                "501", "502", "503", "504", "505",
                "511", "512", "513",
                "521", "522", "523", "524", "525", "526", "527", "528", "529", "530",
                "541", "542",
                "999");
        // リストをループ
        for (String type : sampleTypeList) {
            FungusDrugVO fdv = new FungusDrugVO();
            fdv.setCd("");
            Assert.assertFalse(MstFungus.isSPneumoniae(fdv, type));
        }

        // 入力値：菌コード、検体ともに空
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("");
        Assert.assertFalse(MstFungus.isSPneumoniae(fdv, ""));
    }

    /**
     * The bacterium list is the family list from testIsEnterobacteriaceae_true without "2000". Two
     * inputs are expected to be CRE: 1401 with SIR "IR" together with 1601 at "R", or 1411 alone
     * at SIR "I".
     */
    @Test
    public void testIsCRE_true() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList(
                "2001", "2002", "2003", "2004", "2005", "2006", "2007",
                "2011", "2012",
                "2050", "2051", "2052", "2053", "2055",
                "2100", "2101", "2102", "2103", "2104", "2105",
                "2150", "2151", "2152", "2153", "2154", "2155", "2156",
                "2170", "2171",
                "2200", "2201", "2202", "2203",
                "2250", "2251",
                "2300", "2301", "2304", "2305",
                "2350", "2351", "2352", "2353", "2354",
                "2400", "2401", "2402", "2403",
                "2450", "2451", "2452", "2453", "2454", "2455", "2456",
                "2500", "2501", "2502", "2503", "2504",
                "2610", "2611",
                "2620", "2621",
                "2630", "2631",
                "2640", "2641",
                "2650", "2651",
                "2660", "2661",
                "2670", "2671",
                "2680", "2681",
                "2690", "2691",
                "3150", "3151");

        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401");
        List<String> drugList2 = Arrays.asList("1601");
        List<String> drugList3 = Arrays.asList("1411");

        // 入力値：条件を満たす場合
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    List<DrugVO> drugs = new ArrayList<>();
                    DrugVO dv1 = new DrugVO();
                    dv1.setCd(code1);
                    dv1.setSir("IR");
                    drugs.add(dv1);
                    DrugVO dv2 = new DrugVO();
                    dv2.setCd(code2);
                    dv2.setSir("R");
                    drugs.add(dv2);
                    FungusDrugVO fdv1 = new FungusDrugVO();
                    fdv1.setCd(fungus);
                    fdv1.setDrugs(drugs);
                    // 判定実行と結果アサート
                    Assert.assertTrue(MstFungus.isCRE(fdv1));
                }
            }
        }

        for (String fungus : fungusList) {
            for (String code : drugList3) {
                List<DrugVO> drugs = new ArrayList<>();
                DrugVO dv3 = new DrugVO();
                dv3.setCd(code);
                dv3.setSir("I");
                drugs.add(dv3);
                FungusDrugVO fdv1 = new FungusDrugVO();
                fdv1.setCd(fungus);
                fdv1.setDrugs(drugs);
                // 判定実行と結果アサート
                Assert.assertTrue(MstFungus.isCRE(fdv1));
            }
        }

    }

    /**
     * A non-family code, and family codes whose drugs do not meet either input from the true test,
     * are expected to be non-CRE.
     */
    @Test
    public void testIsCRE_false() throws Exception {
        // 菌のコードリストを定義
        List<String> fungusList = Arrays.asList(
                "2001", "2002", "2003", "2004", "2005", "2006", "2007",
                "2011", "2012",
                "2050", "2051", "2052", "2053", "2055",
                "2100", "2101", "2102", "2103", "2104", "2105",
                "2150", "2151", "2152", "2153", "2154", "2155", "2156",
                "2170", "2171",
                "2200", "2201", "2202", "2203",
                "2250", "2251",
                "2300", "2301", "2304", "2305",
                "2350", "2351", "2352", "2353", "2354",
                "2400", "2401", "2402", "2403",
                "2450", "2451", "2452", "2453", "2454", "2455", "2456",
                "2500", "2501", "2502", "2503", "2504",
                "2610", "2611",
                "2620", "2621",
                "2630", "2631",
                "2640", "2641",
                "2650", "2651",
                "2660", "2661",
                "2670", "2671",
                "2680", "2681",
                "2690", "2691",
                "3150", "3151");
        // 抗生物質のコードリストを定義
        List<String> drugList1 = Arrays.asList("1401");
        List<String> drugList2 = Arrays.asList("1601");
        List<String> drugList3 = Arrays.asList("1411");

        // 入力値：対象菌ではない場合
        FungusDrugVO fdv = new FungusDrugVO();
        fdv.setCd("0000");
        // 判定実行と結果アサート
        Assert.assertFalse(MstFungus.isCRE(fdv));

        // 入力値：対象菌＋条件を満たさない抗生物質
        // リストをループ
        int roop = 0;
        // roop advances once per bacterium code, since each drug list has one entry. Code 2002
        // (roop 1) gets "R" on 1401 alone, 2003 (roop 2) gets "R" on 1601 alone, and for 2004
        // (roop 3) the 1411 entry's code is replaced. Every other code gets all three drugs with
        // blank SIR.
        for (String fungus : fungusList) {
            for (String code1 : drugList1) {
                for (String code2 : drugList2) {
                    for (String code3 : drugList3) {
                        List<DrugVO> drugs = new ArrayList<>();
                        DrugVO dv1 = new DrugVO();
                        dv1.setCd(code1);
                        // 当てはまらない場合
                        dv1.setSir("");
                        if (roop == 1) {
                            dv1.setSir("R");
                        }
                        drugs.add(dv1);
                        DrugVO dv2 = new DrugVO();
                        dv2.setCd(code2);
                        // 当てはまらない場合
                        dv2.setSir("");
                        if (roop == 2) {
                            dv2.setSir("R");
                        }
                        drugs.add(dv2);
                        DrugVO dv3 = new DrugVO();
                        dv3.setCd(code3);
                        // 当てはまらない場合
                        dv3.setSir("");
                        if (roop == 3) {
                            dv3.setCd("R");
                        }
                        drugs.add(dv3);
                        FungusDrugVO fdv1 = new FungusDrugVO();
                        fdv1.setCd(fungus);
                        fdv1.setDrugs(drugs);
                        // 判定実行と結果アサート
                        Assert.assertFalse(MstFungus.isCRE(fdv1));
                        roop++;
                    }
                }
            }
        }
    }
}
