/*
 * Exercises views, groups, users, formats and rights through a live connection. A view is built
 * over two databases whose columns differ in name, mapped through BASECOLS, then listed, expanded,
 * altered, searched, used for record maintenance and deleted. Rights are granted and revoked as
 * bit masks per user, on a whole object or on named columns, and the combined mask is read back.
 */
package com.calbedor.client;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

public class ViewUserTest
{
	private static TRSDataBaseColumn dbColumn(String name) throws Exception
	{
		// The column has no database name and TYPE 67, and is attached to a database through
		// addColumn in database().
		TRSDataBaseColumn c = new TRSDataBaseColumn(null, name);
		c.setIntProperty("TYPE", 67);
		return c;
	}

	private static TRSViewColumn viewColumn(String name, String baseCols) throws Exception
	{
		TRSViewColumn c = new TRSViewColumn(null, name);
		// BASECOLS is a comma-separated list of base columns. "TITLE,HEAD" joins J9a's TITLE with
		// J9b's HEAD.
		c.setProperty("BASECOLS", baseCols);
		return c;
	}

	private static TRSDataBase database(TRSConnection conn, String fullName, String... columns) throws Exception
	{
		TRSDataBase db = new TRSDataBase(conn, fullName);
		TRSDataBaseColumn[] cols = new TRSDataBaseColumn[columns.length];
		for (int i = 0; i < cols.length; i++)
			cols[i] = dbColumn(columns[i]);
		db.addColumn(cols);
		assertTrue(db.create());
		return db;
	}

	@Test
	public void viewOverTwoDatabasesIsListedAlteredSearchedAndWorkedOn() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		String u = conn.getCurrUser();
		database(conn, u + ".J9a", "TITLE", "BODY");
		database(conn, u + ".J9b", "HEAD", "BODY");
		TRSDataBase c = database(conn, u + ".J9c", "TITLE", "BODY");
		conn.executeInsert("J9a", u, "TITLE=apple\u00ffBODY=one");
		conn.executeInsert("J9b", u, "HEAD=apple\u00ffBODY=two");
		conn.executeInsert("J9c", u, "TITLE=cherry\u00ffBODY=three");

		TRSView v = new TRSView(conn, u + ".J9v");
		v.setProperty("DATABASES", u + ".J9a," + u + ".J9b");
		v.addColumn(new TRSViewColumn[] {viewColumn("TITLE", "TITLE,HEAD"), viewColumn("BODY", "BODY")});
		assertTrue(v.create());
		TRSView listed = conn.getViews(u + ".J9v")[0];
		assertEquals(u + ".J9a," + u + ".J9b", listed.getDatabases());
		TRSViewColumn[] cols = listed.getColumns();
		assertEquals(2, cols.length);
		assertEquals("TITLE,HEAD", cols[0].getBaseCols());
		// Both apple records match: J9a's through TITLE and J9b's through HEAD.
		assertEquals(2, conn.executeSelect(u + ".J9v", "TITLE=apple", false).getRecordCount());
		assertThrows(TRSException.class, () -> v.expandView("J9none", u));

		assertTrue(v.expandView("J9c", u));
		// expandView is already visible on the server before any updateAlter call.
		assertEquals(3, conn.getViews(u + ".J9v")[0].getDatabases().split(",").length);
		v.cancelAlter();
		v.addColumn(new TRSViewColumn[] {viewColumn("NOTE", "BODY")});
		// updateAlter applies the added column, which shows up third, at index 2, after the
		// rename.
		assertTrue(v.updateAlter());
		assertTrue(v.renameColumn("NOTE", "MEMO"));
		assertEquals("MEMO", conn.getViews(u + ".J9v")[0].getColumns()[2].getName());

		// Records through the view go to its first database.
		assertEquals(1, v.insertRecord("TITLE=pear\u00ffBODY=four"));
		assertEquals(1, v.updateRecords("BODY=five", "TITLE=pear"));
		File file = File.createTempFile("J9view", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "TITLE=plum\u00ffBODY=six\nTITLE=plum\u00ffBODY=seven\n".getBytes(StandardCharsets.UTF_8));
		// The two lines of the temp file load as two records.
		assertEquals(2, v.loadRecords(file.getPath(), null, false).lSuccessNum);
		// An empty expression copies all of J9c, which is the single cherry record.
		assertEquals(1, v.copyRecords("J9c", u, "", "", "", false).lSuccessNum);
		assertEquals(1, v.deleteRecords("TITLE=pear", false));
		// The view now covers J9c, so it finds the original cherry in J9c and the copy that went
		// into J9a.
		assertEquals(2, conn.executeSelect(u + ".J9v", "TITLE=cherry", false).getRecordCount());
		assertEquals(2, conn.executeSelect(u + ".J9a", "TITLE=plum", false).getRecordCount());
		assertTrue(v.createIndex("TITLE", 0) && v.validateIndex("TITLE") && v.optimize("TITLE", null));
		assertTrue(v.deleteIndex("TITLE", 0) && v.extendAttribute(1, 0));

		// automateView on J9c produces a view named J9c with the database's two columns.
		assertTrue(c.automateView());
		assertEquals(2, conn.getViews(u + ".J9c")[0].getColumns().length);
		assertTrue(v.delete());
		assertEquals(0, conn.getViews(u + ".J9v").length);
		conn.close();
	}

	@Test
	public void groupsUsersAndFormatsAreMadeAlteredListedAndDeleted() throws Exception
	{
		Properties p = ConnectionTest.settings();
		TRSConnection conn = ConnectionTest.connect(p);
		TRSGroup g = new TRSGroup(conn, "J10g");
		// The && means changeComment runs only if create returned true. Creating a group that
		// already exists throws.
		assertTrue(g.create() && g.changeComment("desk"));
		assertEquals("desk", conn.getGroups("J10g")[0].getComment());
		assertThrows(TRSException.class, () -> new TRSGroup(conn, "J10g").create());

		TRSUser user = new TRSUser(conn, "J10g.J10u");
		assertTrue(user.create("pw1"));
		assertThrows(TRSException.class, () -> new TRSUser(conn, "J10g.J10u").create("pw"));
		// The dotted name "J10g.J10u" puts the user under the group J10g as owner.
		assertEquals("J10g", conn.getUsers("J10g.J10u", 0)[0].getOwner());
		TRSConnection other = new TRSConnection();
		assertTrue(other.connect(p.getProperty("host"), p.getProperty("port"), "J10u", "pw1"));
		other.close();
		assertTrue(user.changePassword("pw2"));
		// After the password change, the old password is refused.
		assertThrows(TRSException.class, () -> other.connect(p.getProperty("host"), p.getProperty("port"), "J10u", "pw1"));
		assertTrue(other.connect(p.getProperty("host"), p.getProperty("port"), "J10u", "pw2"));
		other.close();
		user.setProperty("COMMENT", "reader");
		assertTrue(user.updateAlter());
		assertEquals("reader", conn.getUsers("J10g.J10u", 0)[0].getComment());

		TRSFormat f = new TRSFormat(conn, "J10c.J10f");
		f.setProperty("SUFFIX", "txt");
		assertTrue(f.create());
		f.setProperty("SUFFIX", "htm");
		assertTrue(f.updateAlter());
		TRSFormat listed = conn.getFormats("J10f")[0];
		assertEquals("htm", listed.getProperty("SUFFIX"));
		// The owner comes from the part of "J10c.J10f" before the dot.
		assertEquals("J10c", listed.getOwner());

		assertTrue(user.delete() && g.delete());
		assertEquals(0, conn.getUsers("J10g.J10u", 0).length);
		assertEquals(0, conn.getGroups("J10g").length);
		conn.close();
	}

	@Test
	public void rightsMaskFollowsGrantsAndRevokesOnDatabaseAndView() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		String u = conn.getCurrUser();
		TRSDataBase d = database(conn, u + ".J11d", "TITLE", "BODY");
		TRSView v = new TRSView(conn, u + ".J11v");
		v.setProperty("DATABASES", u + ".J11d");
		v.addColumn(new TRSViewColumn[] {viewColumn("TITLE", "TITLE")});
		assertTrue(v.create());
		assertTrue(new TRSUser(conn, "J11u1").create("pw") && new TRSUser(conn, "J11u2").create("pw"));

		// 1 | 2 = 3, so J11u2 reads back 3.
		d.grantUserRight("J11u1,J11u2", 1 | 2);
		d.grantUserRight("J11u1", "TITLE,BODY", 4);
		assertEquals(3, d.getUserRightInfo("J11u2"));
		assertEquals(4, d.getUserRightInfo("J11u1", "BODY"));
		// Removing 2 from J11u1's 3 leaves 1. Revoking 4 on TITLE leaves TITLE at 0, while BODY
		// keeps its 4.
		d.revokeUserRight("J11u1", 2);
		d.revokeUserRight("J11u1", "TITLE", 4);
		assertEquals(1, d.getUserRightInfo("J11u1"));
		assertEquals(0, d.getUserRightInfo("J11u1", "TITLE"));
		assertEquals(4, d.getUserRightInfo("J11u1", "BODY"));

		// 8 | 16 = 24. Revoking 8 later leaves 16.
		v.grantUserRight("J11u1", 8 | 16);
		v.grantUserRight("J11u2", "TITLE", 1);
		assertEquals(24, v.getUserRightInfo("J11u1"));
		assertEquals(1, v.getUserRightInfo("J11u2", "TITLE"));
		v.revokeUserRight("J11u1", 8);
		v.revokeUserRight("J11u2", "TITLE", 1);
		assertEquals(16, v.getUserRightInfo("J11u1"));
		assertEquals(0, v.getUserRightInfo("J11u2", "TITLE"));

		// A user list that names a missing user throws, and so does reading rights on a view that
		// was never created.
		assertThrows(TRSException.class, () -> d.grantUserRight("J11u1,J11none", 1));
		assertThrows(TRSException.class, () -> new TRSView(conn, u + ".J11none").getUserRightInfo("J11u1"));
		conn.close();
	}
}
