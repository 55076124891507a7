/*
 * Checks the text that DefinedBacteriaFormat.format produces for a DefinedBacteriaSummaryVO and
 * for other input. Each case fills a summary with sample types, per-group VOs and counts, then
 * compares the whole result with a hand-built string. That string has a ",,値" header, the
 * submitted-patient totals and a blank line, then one isolate section per VO listing the group's
 * patient count and each species' count. Every expected line, the last one included, ends with the
 * system line separator.
 */
package jp.co.ralvafen.janis.format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import jp.co.ralvafen.janis.object.DefinedBacteriaSummaryVO;
import jp.co.ralvafen.janis.object.DefinedBacteriaVO;

import org.junit.Assert;
import org.junit.Test;

public class DefinedBacteriaFormatTest {

	@Test
	public void testDefinedBacteriaFormat() {

		DefinedBacteriaSummaryVO dbsVO = new DefinedBacteriaSummaryVO();
		List<DefinedBacteriaVO> list = new ArrayList<>();
		// Both VOs share the group name and the code set; only their sample type differs.
		list.add( new DefinedBacteriaVO( "血液検体", new TreeSet<>( Arrays.asList( "1200", "1201" ) ), "Enterococcus属" ) );
		list.add( new DefinedBacteriaVO( "髄液検体", new TreeSet<>( Arrays.asList( "1200", "1201" ) ), "Enterococcus属" ) );
		dbsVO.setDefinedBacteriaVOList( list );
		dbsVO.setSampleTypes( new TreeSet<>( Arrays.asList( "血液検体", "髄液検体" ) ) );

		// One patient and one count for each sample type produce the total of 1 and the two
		// per-sample-type lines joined by a full-width space.
		dbsVO.countupPatient();
		dbsVO.countupSampleType( "血液検体" );
		dbsVO.countupSampleType( "髄液検体" );

		for ( DefinedBacteriaVO definedBacteriaVO : dbsVO.getDefinedBacteriaVOList() ) {
			// Each VO is counted for both sample types with the same two species and code "1200",
			// yet the expected text has one section per VO, each showing 1 for the group and 1 for
			// each species.
			definedBacteriaVO.countup( "血液検体", Arrays.asList( "E.coli", "Enterococcus faecalis" ), "1200" );
			definedBacteriaVO.countup( "髄液検体", Arrays.asList( "E.coli", "Enterococcus faecalis" ), "1200" );
		}

		DefinedBacteriaFormat bsFormat = new DefinedBacteriaFormat();
		String result = bsFormat.format( dbsVO );

		// Species rows after the first leave the label column empty, so the species name sits in
		// the second column.
		String string = new StringBuilder( ",,値" ).append( System.lineSeparator() )
				.append( "検体提出患者数,,1" ).append( System.lineSeparator() )
				.append( "血液検体\u3000検体提出患者数,,1" ).append( System.lineSeparator() )
				.append( "髄液検体\u3000検体提出患者数,,1" ).append( System.lineSeparator() )
				.append( System.lineSeparator() )
				.append( "血液検体分離株について" ).append( System.lineSeparator() )
				.append( "Enterococcus属分離患者数,,1" ).append( System.lineSeparator() )
				.append( "菌種毎の分離患者数,E.coli,1" ).append( System.lineSeparator() )
				.append( ",Enterococcus faecalis,1" ).append( System.lineSeparator() )
				.append( "髄液検体分離株について" ).append( System.lineSeparator() )
				.append( "Enterococcus属分離患者数,,1" ).append( System.lineSeparator() )
				.append( "菌種毎の分離患者数,E.coli,1" ).append( System.lineSeparator() )
				.append( ",Enterococcus faecalis,1" ).append( System.lineSeparator() )
				.toString();
		Assert.assertEquals( string, result );
	}

	@Test
	public void testDefinedBacteriaFormat2() {

		DefinedBacteriaFormat bsFormat = new DefinedBacteriaFormat();

		String a = "a";
		// Input that is not a summary VO gives an empty string, not an exception.
		String result = bsFormat.format( a );

		Assert.assertEquals( "", result );
	}

	@Test
	public void testDefinedBacteriaFormat3() {

		DefinedBacteriaSummaryVO dbsVO = new DefinedBacteriaSummaryVO();

		DefinedBacteriaFormat bsFormat = new DefinedBacteriaFormat();
		// With nothing set or counted, only the header, a zero total and the blank line remain,
		// with no per-sample-type lines and no isolate sections.
		String result = bsFormat.format( dbsVO );

		String string = new StringBuilder( ",,値" ).append( System.lineSeparator() )
				.append( "検体提出患者数,,0" ).append( System.lineSeparator() )
				.append( System.lineSeparator() )
				.toString();

		Assert.assertEquals( string, result );

		List<DefinedBacteriaVO> list = new ArrayList<>();
		list.add( new DefinedBacteriaVO( "血液検体", new TreeSet<>( Arrays.asList( "1200", "1201" ) ), "Enterococcus属" ) );
		list.add( new DefinedBacteriaVO( "髄液検体", new TreeSet<>( Arrays.asList( "1200", "1201" ) ), "Enterococcus属" ) );
		dbsVO.setDefinedBacteriaVOList( list );
		dbsVO.setSampleTypes( new TreeSet<>( Arrays.asList( "血液検体", "髄液検体" ) ) );

	}

	@Test
	public void testDefinedBacteriaFormat12() {

		DefinedBacteriaFormat bsFormat = new DefinedBacteriaFormat();

		DefinedBacteriaSummaryVO dbsVO = new DefinedBacteriaSummaryVO();
		List<DefinedBacteriaVO> list = new ArrayList<>();
		list.add( new DefinedBacteriaVO( "血液検体", new TreeSet<>( Arrays.asList( "1200", "1201" ) ), "Enterococcus属" ) );
		list.add( new DefinedBacteriaVO( "髄液検体", new TreeSet<>( Arrays.asList( "1200", "1201" ) ), "Enterococcus属" ) );
		dbsVO.setDefinedBacteriaVOList( list );
		dbsVO.setSampleTypes( new TreeSet<>( Arrays.asList( "血液検体", "髄液検体" ) ) );

		// The patient is counted but no sample type is, and the expected text drops the
		// per-sample-type total lines while keeping both isolate sections.
		dbsVO.countupPatient();

		for ( DefinedBacteriaVO definedBacteriaVO : dbsVO.getDefinedBacteriaVOList() ) {
			definedBacteriaVO.countup( "血液検体", Arrays.asList( "E.coli", "Enterococcus faecalis" ), "1200" );
			definedBacteriaVO.countup( "髄液検体", Arrays.asList( "E.coli", "Enterococcus faecalis" ), "1200" );
		}

		String result = bsFormat.format( dbsVO );

		String string = new StringBuilder( ",,値" ).append( System.lineSeparator() )
				.append( "検体提出患者数,,1" ).append( System.lineSeparator() )
				.append( System.lineSeparator() )
				.append( "血液検体分離株について" ).append( System.lineSeparator() )
				.append( "Enterococcus属分離患者数,,1" ).append( System.lineSeparator() )
				.append( "菌種毎の分離患者数,E.coli,1" ).append( System.lineSeparator() )
				.append( ",Enterococcus faecalis,1" ).append( System.lineSeparator() )
				.append( "髄液検体分離株について" ).append( System.lineSeparator() )
				.append( "Enterococcus属分離患者数,,1" ).append( System.lineSeparator() )
				.append( "菌種毎の分離患者数,E.coli,1" ).append( System.lineSeparator() )
				.append( ",Enterococcus faecalis,1" ).append( System.lineSeparator() )
				.toString();
		Assert.assertEquals( string, result );
	}
}
