/*
 * Runs searches against small three-record databases and checks how TRSResultSet exposes them:
 * cursor moves, typed reads by index, name or alias, hit points and highlighting, sections across
 * several databases, sorting, classing, statistics, saving, paging and writing changes back. Word
 * listing and executePick are covered too. Each test gets the same records from the database
 * helper, so the expected orders and counts follow from those records' BODY words and PRICE
 * values.
 */
package com.calbedor.client;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResultSetTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Makes admin.name (TITLE alias HEADLINE, BODY, PRICE, PUBDATE, FILE) with three records; doc is FILE of the first. */
	static void database(TRSConnection conn, String name, String doc) throws Exception
	{
		TRSDataBase db = new TRSDataBase(conn, "admin." + name);
		// This order fixes the indexes read by number: 0 TITLE, 1 BODY, 2 PRICE, 3 PUBDATE, 4
		// FILE.
		String[][] cols = { { "TITLE", "66" }, { "BODY", "67" }, { "PRICE", "65" }, { "PUBDATE", "64" }, { "FILE", "68" } };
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
			+ "PRICE=10" + d + "PUBDATE=2004.03.05" + d + "FILE=" + doc);
		conn.executeInsert(name, "admin", "TITLE=Beta news" + d + "BODY=a slow dog sleeps" + d + "PRICE=25.5" + d
			+ "PUBDATE=2005.01.02" + d + "FILE=just text");
		// The third record has no FILE value, which is why isNull(4) is true for Gamma.
		conn.executeInsert(name, "admin", "TITLE=Gamma report" + d + "BODY=fox and dog" + d + "PRICE=7" + d
			+ "PUBDATE=2003.12.31");
	}

	static List<String> titles(TRSResultSet rs) throws Exception
	{
		List<String> out = new ArrayList<>();
		// Steps from the first record until moveNext returns false, and returns an empty list when
		// moveFirst finds nothing.
		for (boolean ok = rs.moveFirst(); ok; ok = rs.moveNext())
			out.add(rs.getString("TITLE"));
		return out;
	}

	@Test
	public void searchesReadRecordsValuesAndHitsAndRefuseUnknownColumns() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		File doc = tmp.newFile("j15.html");
		database(conn, "J15DB", doc.getPath());
		TRSDataBase two = new TRSDataBase(conn, "admin.J15DB2");
		two.addColumn(new TRSDataBaseColumn[] { new TRSDataBaseColumn("J15DB2", "TITLE") });
		assertTrue(two.create());
		conn.executeInsert("J15DB2", "admin", "TITLE=fox story");

		TRSResultSet rs = conn.executeSelect("admin.J15DB", "BODY=fox", false);
		// Only Alpha and Gamma have "fox" in BODY.
		assertEquals(2, rs.getRecordCount());
		assertTrue(rs.moveFirst());
		assertEquals("Alpha report", rs.getString(0));
		// Column lookup also accepts the alias, even in lower case.
		assertEquals("Alpha report", rs.getString("headline"));
		assertEquals(10, rs.getInt("PRICE"));
		assertEquals(10f, rs.getFloat(2), 0);
		assertEquals(2004, rs.getDate("PUBDATE").getYear());
		assertEquals("BODY", rs.getColumnName(1));
		assertEquals(65, rs.getColumnType(2));
		assertEquals(5, rs.getColumnCount());
		TRSRecord rec = rs.getRecord();
		assertEquals("J15DB", rec.strBaseName);
		assertEquals("admin", rec.strBaseOwner);
		// Alpha's BODY holds "fox" twice.
		assertEquals(2, rs.getField("BODY", 0).iHitPointNum);
		TRSHitPoint[] hits = rs.getHitPoints("BODY");
		assertEquals(2, hits.length);
		// "the quick " is 10 characters long, so the first hit starts at offset 10 and runs for 3.
		assertEquals(10, hits[0].iStart);
		assertEquals(3, hits[0].iLength);
		assertEquals("the quick <font color=red>fox</font> jumps over the lazy <font color=red>fox</font>",
			rs.getString(1, "<font color=red>"));
		// Cutting at 12 characters leaves "the quick fo". The partial hit is still wrapped, with a
		// closing tag built from the opening one, as the font tag above shows.
		assertEquals("the quick <b>fo</b>", rs.getStringWithCutsize("BODY", 12, "<b>"));
		// The section info lists the alias next to its column, as "TITLE,HEADLINE".
		assertTrue(rs.getSectionInfo(0).strColumns.startsWith("TITLE,HEADLINE;BODY;"));
		assertArrayEquals("Alpha report".getBytes(StandardCharsets.UTF_8), rs.getBytes(0, 0));
		assertFalse(rs.isNull(4));
		assertEquals(doc.getPath(), rs.getFile("FILE", 0));
		assertEquals("text/html", rs.getContentType("FILE", 0));
		assertTrue(rs.moveLast());
		assertEquals("Gamma report", rs.getString(0));
		assertTrue(rs.isNull(4));
		assertFalse(rs.moveNext());
		assertTrue(rs.moveTo(0, 0));

		// "dog" matches Beta (25.5) and Gamma (7), and "+PRICE" puts 7 before 25.5.
		assertEquals(List.of("Gamma report", "Beta news"), titles(conn.executeSelect("admin.J15DB", "dog", "+PRICE", false)));
		assertEquals(List.of("Gamma report"), titles(conn.executeSelect("admin.J15DB", "fox AND dog", false)));
		assertEquals(3, conn.executeSelect("admin.J15DB", "fox OR dog", false).getRecordCount());
		// Beta is the only record with "dog" but no "fox".
		assertEquals(List.of("Beta news"), titles(conn.executeSelect("admin.J15DB", "dog NOT fox", "", "", null, 0, 115, false)));
		// The result of this search is not kept. The next search, with true, returns only Gamma,
		// the record that matches both this search and "dog", while "dog" alone matched two
		// records.
		conn.executeSelect("admin.J15DB", "TITLE=report", false);
		assertEquals(List.of("Gamma report"), titles(conn.executeSelect("admin.J15DB", "dog", true)));
		assertEquals(3, conn.executeSelectQuick("admin.J15DB", "", "PRICE", null, 10, 100, 0, 115).getRecordCount());

		// Searching two databases gives two sections. The last record comes from J15DB2, whose
		// section has just one column.
		TRSResultSet both = conn.executeSelect("admin.J15DB,admin.J15DB2", "fox", false);
		assertEquals(2, both.getSectionNum());
		assertTrue(both.moveLast());
		assertEquals("J15DB2", both.getRecord().strName);
		assertEquals(1, both.getColumnCount());

		try
		{
			rs.findColumn("NOPE");
			fail();
		}
		catch (TRSException e)
		{
			assertEquals(500021, e.getErrorCode());
		}
		try
		{
			conn.executeSelect("admin.J15DB", "NOPE=fox", false);
			fail();
		}
		catch (TRSException e)
		{
			assertEquals(-1203, e.getErrorCode());
		}
		conn.close();
	}

	@Test
	public void resultsSortClassCountSavePageAndChangeRecords() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		database(conn, "J16DB", "");
		// The PRICE statistic is 10 + 25.5 + 7 = 42.5, and the PRICE sort gives 7, 10, 25.5, that
		// is Gamma, Alpha, Beta.
		TRSResultSet rs = conn.executeSelect("admin.J16DB", "", "PRICE", "PRICE", null, 0, 115, false);
		assertEquals(42.5, rs.getStatistic(0, 0), 1e-9);
		assertEquals(List.of("Gamma report", "Alpha report", "Beta news"), titles(rs));
		// "-PRICE" reverses the order to 25.5, 10, 7.
		rs.sortResult("-PRICE", false);
		assertEquals(List.of("Beta news", "Alpha report", "Gamma report"), titles(rs));
		assertEquals(2, rs.classResult("BODY", "fox and dog,a slow dog sleeps", 0, "", false, true));
		assertEquals("a slow dog sleeps", rs.getClassInfo(0).strValue);
		assertEquals(1, rs.getClassInfo(1).iRecordNum);

		File saved = tmp.newFile();
		// Saves positions 0 and 2 of the current "-PRICE" order, Beta and Gamma, with only TITLE
		// and PRICE, one line each.
		assertEquals(2, rs.saveResult(saved.getPath(), "TITLE,PRICE", "0,2", 0x80, 0));
		assertEquals(List.of("TITLE=Beta news\u00ffPRICE=25.5", "TITLE=Gamma report\u00ffPRICE=7"),
			Files.readAllLines(saved.toPath(), StandardCharsets.UTF_8));

		rs.setBufferSize(10, 2);
		assertEquals(2, rs.getPageCount());
		rs.setPageSize(1);
		// With a page size of 1, page 3 holds the third record, which is position 2 counting from
		// 0.
		rs.setPage(3);
		assertEquals(2, rs.getPosition());
		rs.setReadOptions("TITLE", "BODY", ";", 115, 0);
		rs.setErrorMode(1);
		// With error mode 1, an unknown column returns -1024, whereas earlier it threw 500021.
		assertEquals(-1024, rs.findColumn("NOPE"));

		rs.moveFirst();
		// The cursor is on Beta, first in the "-PRICE" order, and update writes the new title to
		// the database.
		rs.setString("TITLE", "Beta changed");
		assertTrue(rs.update());
		assertEquals(1, conn.executeSelect("admin.J16DB", "TITLE=changed", false).getRecordCount());
		// The last record is Gamma, at price 7, and delete removes it from the database.
		rs.moveLast();
		rs.delete();
		assertEquals(0, conn.executeSelect("admin.J16DB", "TITLE=Gamma", false).getRecordCount());
		rs.setString("TITLE", "Delta new");
		assertEquals(1, rs.insert());
		assertEquals(List.of("Delta new"), titles(conn.executeSelect("admin.J16DB", "TITLE=Delta", false)));
		conn.close();
	}

	@Test
	public void wordSearchListsWordsWithCountsAndPatternNarrows() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		database(conn, "J17DB", "");
		TRSResultSet rs = conn.executeSelectWord("J17DB", "admin", "");
		boolean seen = false;
		for (boolean ok = rs.moveFirst(); ok; ok = rs.moveNext())
			if (rs.getIndexWord().equals("fox"))
			{
				seen = true;
				// "fox" occurs three times in all, twice in Alpha and once in Gamma, across 2
				// records.
				assertEquals(3, rs.getIndexWordFrequence());
				assertEquals(2, rs.getIndexWordHitNum());
				assertEquals(1, rs.getIndexWordIndentNum());
			}
		assertTrue(seen);
		// The pattern "s*" narrows the list to slow and sleeps, in that order.
		rs = conn.executeSelectWord("J17DB", "admin", "s*", "INVERT", 1);
		List<String> words = new ArrayList<>();
		for (boolean ok = rs.moveFirst(); ok; ok = rs.moveNext())
			words.add(rs.getIndexWord());
		assertEquals(List.of("slow", "sleeps"), words);
		conn.close();
	}

	@Test
	public void pickTakesRecordsFromStartRankUpToLimit() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		database(conn, "J18DB", "");
		// Ranked by PRICE, start 1 skips Gamma (7) and returns Alpha (10) and Beta (25.5). The
		// limit of 5 is more than the records left.
		TRSResultSet rs = conn.executePick("J18DB", "admin", "", "PRICE", 1, 5);
		assertEquals(List.of("Alpha report", "Beta news"), titles(rs));
		// "report" matches Alpha and Gamma, and from rank 0 with limit 1 only Gamma, the cheaper
		// one, is returned.
		assertEquals(List.of("Gamma report"), titles(conn.executePick("J18DB", "admin", "report", "PRICE", 0, 1)));
		assertNotEquals(0, conn.executePickRecord("J18DB", "admin", "fox", "", 0, 2));
		try
		{
			conn.executePick("J18NONE", "admin", "", "", 0, 1);
			fail();
		}
		catch (TRSException e)
		{
			assertEquals(-1201, e.getErrorCode());
		}
		conn.close();
	}
}
