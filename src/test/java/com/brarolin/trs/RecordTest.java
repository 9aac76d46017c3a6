/*
 * Exercises record maintenance against a live server: inserting, updating and deleting through
 * both the connection and a database object, bulk loading from text files with their report files
 * and progress counters, copying records between databases, and writing a transfer file that is
 * then loaded back. Each test opens its own connection, builds fresh databases with the database
 * helper and closes the connection at the end.
 */
package com.brarolin.trs;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecordTest
{
	/**
	 * JUnit makes a fresh folder before each test and deletes it afterwards, so load and transfer
	 * files never outlive a test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Creates the database admin.name with the columns. */
	static TRSDataBase database(TRSConnection conn, String name, String... columns) throws Exception
	{
		// The database name is qualified with the admin owner, while record calls later pass the
		// owner and the bare name separately.
		TRSDataBase db = new TRSDataBase(conn, "admin." + name);
		TRSDataBaseColumn[] cols = new TRSDataBaseColumn[columns.length];
		for (int i = 0; i < columns.length; i++)
			cols[i] = new TRSDataBaseColumn(name, columns[i]);
		db.addColumn(cols);
		assertTrue(db.create());
		return db;
	}

	static List<String> lines(String file) throws Exception
	{
		// Reads a report file written by a load, one list entry per line.
		return Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void insertUpdateDeleteReturnCountsAndRefuseUnknownColumns() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		TRSDataBase db = database(conn, "BJ12DB", "TITLE", "AUTHOR");
		// Fields are separated by U+00FF until setMaintOptions changes the separator further down.
		assertEquals(1, conn.executeInsert("BJ12DB", "admin", "TITLE=alpha\u00ffAUTHOR=bob"));
		assertEquals(1, db.insertRecord("TITLE=beta\u00ffAUTHOR=bob"));
		assertEquals(1, db.insertRecord("TITLE=gamma\u00ffAUTHOR=carol"));
		// Both bob records match, so two are updated and dave now owns alpha and beta.
		assertEquals(2, conn.executeUpdate("BJ12DB", "admin", "AUTHOR=dave", "AUTHOR=bob"));
		// DOCID=3 is gamma, the third record inserted; its title becomes delta while its author
		// stays carol.
		assertEquals(1, db.updateRecords("TITLE=delta", "DOCID=3"));
		assertEquals("3", conn.getDataBases("admin.BJ12DB")[0].getProperty("RECORDNUM"));
		try
		{
			db.insertRecord("TITLE=x\u00ffNOPE=y");
			fail();
		}
		catch (TRSException e)
		{
			// An unknown column makes the whole insert fail with -1203 rather than storing the
			// known fields.
			assertEquals(-1203, e.getErrorCode());
		}
		try
		{
			conn.executeUpdate("BJ12DB", "admin", "NOPE=z", "");
			fail();
		}
		catch (TRSException e)
		{
			assertEquals(-1203, e.getErrorCode());
		}
		// From here fields are separated by '|', as the next insert shows.
		conn.setMaintOptions('|', null, null, 0, 0);
		assertEquals(1, db.insertRecord("TITLE=epsilon|AUTHOR=dave"));
		// dave owns alpha, beta and epsilon, so three records go.
		assertEquals(3, db.deleteRecords("AUTHOR=dave", false));
		assertEquals(1, conn.executeDelete("BJ12DB", "admin", "TITLE=delta AND AUTHOR=carol", false));
		assertEquals(0, db.deleteRecords("", true));
		assertEquals("0", conn.getDataBases("admin.BJ12DB")[0].getProperty("RECORDNUM"));
		conn.close();
	}

	@Test
	public void loadReportsCountsWrongLinesAndIdsAndCopyTakesMatchingRecords() throws Exception
	{
		Properties p = ConnectionTest.settings();
		String host = p.getProperty("host"), port = p.getProperty("port");
		TRSConnection conn = ConnectionTest.connect(p);
		// Connecting again on the open connection moves the progress hook to the new handle.
		assertTrue(conn.connect(host, port, p.getProperty("admin.user"), p.getProperty("admin.password")));
		TRSDataBase src = database(conn, "BJ13SRC", "TITLE", "AUTHOR");
		TRSDataBase dst = database(conn, "BJ13DST", "TITLE", "AUTHOR");
		File file = tmp.newFile();
		Files.write(file.toPath(), Arrays.asList("TITLE=one\u00ffAUTHOR=ann", "a bad line", "TITLE=two\u00ffAUTHOR=bob"),
			StandardCharsets.UTF_8);
		// Of three lines, two parse as records and the middle one goes to the wrong-lines file;
		// the record-id file lists ids 1 and 2.
		RecordReport r = conn.loadRecords("BJ13SRC", "admin", file.getPath(), null, false);
		assertEquals(2, r.lSuccessNum);
		assertEquals(1, r.lFailureNum);
		assertEquals(Arrays.asList("a bad line"), lines(r.WrongFile));
		assertEquals(Arrays.asList("1", "2"), lines(r.RecordIDFile));
		// Main progress matches the lines read: 3 here, 2 in the second load.
		assertEquals(3, conn.getMainProgress());
		assertEquals(1, conn.getSubProgress());

		// A refused reconnect releases the hook, so the next connect installs it again.
		assertThrows(TRSException.class, () -> conn.reconnect(host, port, "ABCD.1"));
		assertTrue(conn.connect(host, port, p.getProperty("admin.user"), p.getProperty("admin.password")));
		Files.write(file.toPath(), Arrays.asList("TITLE=three\u00ffAUTHOR=ann", "NOPE=four"), StandardCharsets.UTF_8);
		// The ids continue from 3 because 1 and 2 are already taken in BJ13SRC.
		r = src.loadRecords(file.getPath(), null, false);
		assertEquals(2, conn.getMainProgress());
		assertEquals(1, r.lSuccessNum);
		assertEquals(Arrays.asList("NOPE=four"), lines(r.WrongFile));
		assertEquals(Arrays.asList("3"), lines(r.RecordIDFile));

		// With the sort -TITLE, three is copied before one, so it gets DOCID 1 in the destination,
		// which the delete of DOCID=1 AND TITLE=three confirms.
		r = dst.copyRecords("BJ13SRC", "admin", "", "AUTHOR=ann", "-TITLE", false);
		assertEquals(2, r.lSuccessNum);
		assertEquals(0, r.lFailureNum);
		assertNull(r.WrongFile);
		// two belongs to bob, so the copy left it out.
		assertEquals(0, dst.deleteRecords("TITLE=two", false));
		assertEquals(1, dst.deleteRecords("DOCID=1 AND TITLE=three", false));
		assertEquals(1, dst.deleteRecords("AUTHOR=ann", false));

		// abort() from another thread stops a long load early.
		String[] many = new String[20000];
		Arrays.fill(many, "TITLE=many");
		Files.write(file.toPath(), Arrays.asList(many), StandardCharsets.UTF_8);
		// A one-slot array lets the lambda hand back its report, since captured locals must be
		// effectively final.
		RecordReport[] done = new RecordReport[1];
		Thread loader = new Thread(() ->
		{
			try
			{
				done[0] = src.loadRecords(file.getPath(), null, false);
			}
			catch (TRSException e)
			{
			}
		});
		loader.start();
		// Calling abort until the thread ends makes sure calls land while the load runs.
		while (loader.isAlive())
			conn.abort();
		assertTrue(done[0].lSuccessNum < many.length);
		conn.close();
	}

	@Test
	public void transFileWritesRecordsThatLoadAndRefusesMissingFolder() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		TRSDataBase db = database(conn, "BJ14DB", "TITLE", "BODY", "FILE");
		File attachment = tmp.newFile("j14.txt");
		String path = tmp.getRoot() + "/j14.trs";
		TRSTransFile tf = new TRSTransFile(conn, path);
		// The body holds a newline, yet the file ends up with one line per record.
		byte[] body = "caf\u00e9\nbar".getBytes(StandardCharsets.UTF_8);
		tf.WriteColumn("TITLE", "first", null, null);
		tf.WriteColumn("BODY", body, body.length, null, null);
		tf.WriteColumn("FILE", attachment, null, null);
		// WriteRecord ends a record made of the columns written since the previous one; the second
		// record has only a TITLE.
		tf.WriteRecord(0, null, null);
		tf.WriteColumn("TITLE", "second", null, null);
		tf.WriteRecord(0, null, null);
		tf.flush();
		tf.close();
		assertEquals(2, lines(path).size());
		RecordReport r = db.loadRecords(path, null, false);
		assertEquals(2, r.lSuccessNum);
		assertEquals(0, r.lFailureNum);
		assertEquals(1, db.deleteRecords("BODY=\"caf\u00e9\" AND FILE=\"" + attachment.getAbsolutePath() + "\"", false));
		assertEquals(1, db.deleteRecords("TITLE=second", false));

		try
		{
			// The constructor itself fails with -1205 when the folder of the path does not exist.
			new TRSTransFile(conn, tmp.getRoot() + "/missing/j14.trs");
			fail();
		}
		catch (TRSException e)
		{
			assertEquals(-1205, e.getErrorCode());
		}
		conn.close();
	}
}
