package com.brarolin.trs;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** J7 database administration, J8 indexes, J19 backup and recover. */
public class DataBaseTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static TRSDataBaseColumn column(String name, int type) throws Exception
	{
		TRSDataBaseColumn c = new TRSDataBaseColumn(null, name);
		c.setIntProperty("TYPE", type);
		return c;
	}

	/** Makes owner.name with the columns TITLE (PHRASE) and BODY (DOCUMENT) and two records. */
	private static TRSDataBase create(TRSConnection conn, String name) throws Exception
	{
		TRSDataBase db = new TRSDataBase(conn, conn.getCurrUser() + "." + name);
		db.addColumn(new TRSDataBaseColumn[] {column("TITLE", 67), column("BODY", 68)});
		assertTrue(db.create());
		conn.executeInsert(name, db.getOwner(), "TITLE=alpha" + '\u00ff' + "BODY=first");
		conn.executeInsert(name, db.getOwner(), "TITLE=beta" + '\u00ff' + "BODY=second\nline");
		return db;
	}

	private static List<String> names(TRSObject[] objects)
	{
		List<String> out = new ArrayList<>();
		for (TRSObject o : objects)
			out.add(o instanceof TRSDataBaseColumn ? o.getName() + ":" + ((TRSDataBaseColumn) o).getColTypeName()
				: o.getName());
		return out;
	}

	@Test
	public void createsCopiesListsAltersLocksAndDeletesDatabases() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		String owner = conn.getCurrUser();
		TRSDataBase news = new TRSDataBase(conn, owner + ".bj7news");
		news.setProperty("COMMENT", "News");
		news.setIntProperty("TYPE", 48);
		news.addColumn(new TRSDataBaseColumn[] {column("TITLE", 67), column("PUB", 64), column("BODY", 68)});
		assertTrue(news.create());
		// A later alter sends only what was queued since, not the created columns.
		news.setProperty("ALIAS", "headlines");
		assertTrue(news.updateAlter());
		assertTrue(new TRSDataBase(conn, owner + ".bj7copy").create(owner + ".bj7news:TITLE,BODY"));
		assertTrue(new TRSDataBase(conn, owner + ".bj7copy2").create(owner + ".bj7news", "COMMENT=copied\u0001"));

		assertEquals(List.of("bj7news", "bj7copy", "bj7copy2"), names(conn.getDataBases(owner + ".bj7*")));
		TRSDataBase listed = conn.getMetaData().getDataBases(owner + ".bj7news")[0];
		assertEquals(owner, listed.getOwner());
		assertEquals("News", listed.getComment());
		assertEquals(48, listed.getType());
		assertEquals("USERDEF", listed.getTypeName());
		assertEquals("3", listed.getProperty("COLUMNNUM"));
		assertEquals(List.of("TITLE:PHRASE", "PUB:DATE", "BODY:DOCUMENT"), names(listed.getColumns()));
		assertEquals(List.of("TITLE:PHRASE", "BODY:DOCUMENT"), names(conn.getDataBases(owner + ".bj7copy")[0].getColumns()));
		assertEquals("copied", conn.getDataBases(owner + ".bj7copy2")[0].getComment());

		listed.addColumn(new TRSDataBaseColumn[] {column("NOTE", 66)});
		listed.alterColumn(new TRSDataBaseColumn[] {column("PUB", 65)});
		listed.deleteColumn("BODY");
		listed.setProperty("COMMENT", "Changed");
		assertTrue(listed.updateAlter());
		assertTrue(listed.renameColumn("TITLE", "HEADLINE"));
		listed.alterColumn(new TRSDataBaseColumn[] {column("NOTE", 67)});
		assertTrue(listed.updateAlter());
		assertTrue(listed.lock(81));
		assertTrue(listed.extendAttribute(1, 0));
		TRSDataBase again = conn.getDataBases(owner + ".bj7news")[0];
		assertEquals("Changed", again.getComment());
		assertEquals(List.of("HEADLINE:PHRASE", "PUB:NUMBER", "NOTE:PHRASE"), names(again.getColumns()));
		assertEquals("81", again.getProperty("LOCKMODE"));
		assertEquals(owner, again.getProperty("LOCKOWNER"));
		again.unLock();
		assertEquals("", conn.getDataBases(owner + ".bj7news")[0].getProperty("LOCKMODE"));

		conn.executeInsert("bj7news", owner, "HEADLINE=hello" + '\u00ff' + "NOTE=n");
		TRSDataProperty stat = conn.getStatDatabase(owner + ".bj7news");
		assertEquals(3, stat.ColumnNum);
		assertEquals(1, stat.DataSize);
		assertEquals("PUB", conn.getStatCol(owner + ".bj7news", "PUB").strColumn);
		assertEquals("NOTE", conn.getStatCol(owner + ".bj7news", 2).strColumn);

		TRSDataBase renamed = new TRSDataBase(conn, owner + ".bj7copy2");
		assertTrue(renamed.rename("bj7renamed"));
		assertEquals(owner + ".bj7renamed", renamed.getFullName());
		assertTrue(new TRSDataBase(conn, owner + ".bj7copy").delete());
		assertEquals(List.of("bj7news", "bj7renamed"), names(conn.getDataBases(owner + ".bj7*")));
		conn.close();
	}

	@Test
	public void refusesTakenNameUnknownDatabaseAndDeleteOfUnknown() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		String owner = conn.getCurrUser();
		create(conn, "bj7taken");
		TRSDataBase unknown = new TRSDataBase(conn, owner + ".bj7unknown");
		check(() -> new TRSDataBase(conn, owner + ".bj7taken").create(), -1202);
		check(() -> unknown.getColumns(), -1201);
		check(() -> conn.getStatDatabase(owner + ".bj7unknown"), -1201);
		check(() -> unknown.delete(), -1201);
		assertEquals(0, conn.getDataBases(owner + ".bj7unknown").length);
		conn.close();
	}

	private interface Call
	{
		Object run() throws Exception;
	}

	private static void check(Call call, int code)
	{
		try
		{
			call.run();
			fail("no TRSException");
		}
		catch (TRSException e)
		{
			assertEquals(e.getMessage(), code, e.getErrorCode());
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	@Test
	public void createsListsValidatesOptimizesAndDeletesIndexes() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		TRSDataBase db = create(conn, "bj8docs");
		assertTrue(db.createIndex("TITLE,BODY", 0));
		TRSIndex[] indexes = db.getIndexes();
		assertEquals(2, indexes.length);
		assertEquals("TITLE", indexes[0].strColumn);
		assertEquals(67, indexes[0].iColType);
		assertEquals("BODY", indexes[1].strColumn);
		assertEquals(2, indexes[1].iMaxRecordID);
		assertTrue(db.validateIndex("TITLE,BODY"));
		assertTrue(db.optimize("TITLE", ""));
		assertTrue(db.deleteIndex("BODY", 0));
		indexes = db.getIndexes();
		assertEquals(1, indexes.length);
		assertEquals("TITLE", indexes[0].strColumn);
		check(() -> db.deleteIndex("BODY", 0), -1201);
		conn.close();
	}

	@Test
	public void backsUpDeletesAndRecoversDatabasesWithColumnsAndRecords() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		String owner = conn.getCurrUser();
		TRSDataBase a = create(conn, "bj19a");
		TRSDataBase b = create(conn, "bj19b");
		File one = folder.newFolder("one"), all = folder.newFolder("all");
		assertEquals(1, conn.backup(owner + ".bj19a", one.getPath()));
		assertTrue(b.backup(one.getPath()));
		assertEquals(2, conn.backupDatabases(owner + ".bj19*", all.getPath()));
		check(() -> conn.backup(owner + ".bj19none", one.getPath()), -1201);

		assertTrue(a.delete());
		assertTrue(b.delete());
		assertEquals(0, conn.getDataBases(owner + ".bj19*").length);
		assertEquals(1, conn.recover(owner + ".bj19a", one.getPath(), ""));
		assertEquals(1, conn.getMetaData().recoverDatabases(owner + ".bj19b", one.getPath(), ""));
		TRSDataBase[] back = conn.getDataBases(owner + ".bj19*");
		assertEquals(List.of("bj19a", "bj19b"), names(back));
		assertEquals(List.of("TITLE:PHRASE", "BODY:DOCUMENT"), names(back[0].getColumns()));
		assertEquals("2", back[1].getProperty("RECORDNUM"));

		assertTrue(back[0].delete());
		assertTrue(back[1].delete());
		assertEquals(2, conn.recoverDatabases(owner + ".bj19*", all.getPath(), ""));
		TRSResultSet rs = conn.executeSelect(owner + ".bj19b", "BODY=line", false);
		assertEquals(1, rs.getRecordCount());
		rs.moveFirst();
		assertEquals("second\nline", rs.getString("BODY"));
		conn.close();
	}
}
