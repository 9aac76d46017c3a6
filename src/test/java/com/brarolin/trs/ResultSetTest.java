/*
 * Checks searching and reading results on databases made by the helper: three records with typed
 * columns, where TITLE also answers to the alias HEADLINE. The tests search by expressions, sort
 * keys and two databases at once, walk results with moveFirst and moveNext, read values, hit
 * points and section info, group records by value, list index words, pick records by rank, and
 * check the error codes for unknown columns and databases.
 */
package com.brarolin.trs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ResultSetTest
{
	/** Makes admin.name (TITLE alias HEADLINE, BODY, PRICE, PUBDATE) with three records. */
	static void database(TRSConnection conn, String name) throws Exception
	{
		TRSDataBase db = new TRSDataBase(conn, "admin." + name);
		// Each pair is a column name and its TYPE number, set as a string property.
		String[][] cols = { { "TITLE", "66" }, { "BODY", "67" }, { "PRICE", "65" }, { "PUBDATE", "64" } };
		TRSDataBaseColumn[] c = new TRSDataBaseColumn[cols.length];
		for (int i = 0; i < cols.length; i++)
		{
			c[i] = new TRSDataBaseColumn(name, cols[i][0]);
			c[i].setProperty("TYPE", cols[i][1]);
		}
		c[0].setProperty("ALIAS", "HEADLINE");
		db.addColumn(c);
		assertTrue(db.create());
		String d = "\u00ff";
		conn.executeInsert(name, "admin", "TITLE=Alpha report" + d + "BODY=the quick fox jumps over the lazy fox" + d
			+ "PRICE=10" + d + "PUBDATE=2004.03.05");
		conn.executeInsert(name, "admin", "TITLE=Beta news" + d + "BODY=a slow dog sleeps" + d + "PRICE=25.5" + d
			+ "PUBDATE=2005.01.02");
		conn.executeInsert(name, "admin", "TITLE=Gamma report" + d + "BODY=fox and dog" + d + "PRICE=7" + d
			+ "PUBDATE=2003.12.31");
	}

	static List<String> titles(TRSResultSet rs) throws Exception
	{
		List<String> out = new ArrayList<>();
		// moveFirst and moveNext return false once past the last record, so an empty result gives
		// an empty list.
		for (boolean ok = rs.moveFirst(); ok; ok = rs.moveNext())
			out.add(rs.getString("TITLE"));
		return out;
	}

	@Test
	public void searchesReadRecordsValuesAndHitsAndRefuseUnknownColumns() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		database(conn, "B15DB");
		TRSDataBase two = new TRSDataBase(conn, "admin.B15DB2");
		two.addColumn(new TRSDataBaseColumn[] { new TRSDataBaseColumn("B15DB2", "TITLE") });
		assertTrue(two.create());
		conn.executeInsert("B15DB2", "admin", "TITLE=fox story");

		TRSResultSet rs = conn.executeSelect("admin.B15DB", "BODY=fox", false);
		// BODY=fox matches Alpha and Gamma, not Beta.
		assertEquals(2, rs.getRecordCount());
		assertTrue(rs.moveFirst());
		assertEquals("Alpha report", rs.getString(0));
		// Column lookup ignores case and follows the alias, so headline reads TITLE.
		assertEquals("Alpha report", rs.getString("headline"));
		assertEquals(2004, rs.getDate(3).getYear());
		assertEquals("BODY", rs.getColumnName(1));
		assertEquals(65, rs.getColumnType(2));
		assertEquals(4, rs.getColumnCount());
		assertEquals("B15DB", rs.getRecord().strBaseName);
		// fox occurs twice in Alpha's body, so the BODY field has two hit points; the first starts
		// at 10, just after "the quick ".
		assertEquals(2, rs.getField(1, 0).iHitPointNum);
		assertEquals(10, rs.getHitPoints(1)[0].iStart);
		assertTrue(rs.getSectionInfo(0).strColumns.startsWith("TITLE,HEADLINE;BODY;"));
		assertTrue(rs.moveTo(0, 1));
		assertEquals("Gamma report", rs.getString(0));

		// +PRICE sorts ascending, so Gamma at 7 precedes Beta at 25.5.
		assertEquals(List.of("Gamma report", "Beta news"), titles(conn.executeSelect("admin.B15DB", "dog", "+PRICE", false)));
		assertEquals(List.of("Gamma report"), titles(conn.executeSelect("admin.B15DB", "fox AND dog", false)));
		assertEquals(3, conn.executeSelect("admin.B15DB", "fox OR dog", false).getRecordCount());
		// NOT drops records that also contain fox, leaving Beta.
		assertEquals(List.of("Beta news"), titles(conn.executeSelect("admin.B15DB", "dog NOT fox", "", "", null, 0, 115, false)));
		conn.executeSelect("admin.B15DB", "TITLE=report", false);
		// With the last argument true the search runs within the previous result, TITLE=report, so
		// only Gamma has dog.
		assertEquals(List.of("Gamma report"), titles(conn.executeSelect("admin.B15DB", "dog", true)));
		assertEquals(3, conn.executeSelectQuick("admin.B15DB", "", "PRICE", null, 10, 100, 0, 115).getRecordCount());
		TRSResultSet both = conn.executeSelect("admin.B15DB,admin.B15DB2", "fox", false);
		assertTrue(both.moveTo(0, 2));
		// The third hit, fox story, comes from B15DB2, and it reports that database's single
		// column.
		assertEquals("B15DB2", both.getRecord().strName);
		assertEquals(1, both.getColumnCount());

		try
		{
			rs.findColumn("NOPE");
			fail();
		}
		catch (TRSException e)
		{
			// An unknown name in a result set fails on the client with 500021, not with the
			// server's -1203.
			assertEquals(500021, e.getErrorCode());
		}
		try
		{
			conn.executeSelect("admin.B15DB", "NOPE=fox", false);
			fail();
		}
		catch (TRSException e)
		{
			assertEquals(-1203, e.getErrorCode());
		}
		conn.close();
	}

	@Test
	public void classResultCountsRecordsPerValue() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		database(conn, "B16DB");
		TRSResultSet rs = conn.executeSelect("admin.B16DB", "", false);
		// Grouping by TITLE gives one class per distinct title, each holding one record.
		assertEquals(3, rs.classResult("TITLE", "", 0, "", false, 1));
		assertEquals(3, rs.getClassCount());
		assertEquals("Alpha report", rs.getClassInfo(0).strValue);
		assertEquals(1, rs.getClassInfo(2).iRecordNum);
		assertEquals(2, rs.classResult("TITLE", "Beta news,Gamma report", 0, "", false, 0));
		assertEquals("Gamma report", rs.getClassInfo(0).strValue);
		conn.close();
	}

	@Test
	public void wordSearchListsWordsAndPatternNarrows() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		database(conn, "B17DB");
		TRSResultSet rs = conn.executeSelectWord("B17DB", "admin", "");
		List<String> words = new ArrayList<>();
		for (boolean ok = rs.moveFirst(); ok; ok = rs.moveNext())
			words.add(rs.getIndexWord());
		assertTrue(words.toString(), words.contains("fox") && words.contains("report"));
		// s* narrows the index words to sleeps and slow, both from Beta's body.
		rs = conn.executeSelectWord("B17DB", "admin", "s*", "NATURAL", 1);
		words.clear();
		for (boolean ok = rs.moveFirst(); ok; ok = rs.moveNext())
			words.add(rs.getIndexWord());
		assertEquals(List.of("sleeps", "slow"), words);
		conn.close();
	}

	@Test
	public void pickTakesRecordsFromStartRankUpToLimit() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		database(conn, "B18DB");
		// By PRICE the order is Gamma, Alpha, Beta; starting at rank 1 skips Gamma, and the limit
		// of 5 exceeds what remains.
		assertEquals(List.of("Alpha report", "Beta news"), titles(conn.executePick("B18DB", "admin", "", "PRICE", 1, 5)));
		assertNotEquals(0, conn.executePickRecord("B18DB", "admin", "fox", "", 0, 2));
		try
		{
			conn.executePick("B18NONE", "admin", "", "", 0, 1);
			fail();
		}
		catch (TRSException e)
		{
			// An unknown database is refused with -1201.
			assertEquals(-1201, e.getErrorCode());
		}
		conn.close();
	}
}
