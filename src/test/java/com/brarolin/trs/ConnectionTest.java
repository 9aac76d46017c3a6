/*
 * JUnit tests of TRSConnection against the native layer, using settings read from
 * trsbean.properties on the test class path. settings and connect are shared helpers, and
 * DataBaseTest calls them too. The tests cover the version text printed by main, login as
 * administrator, refused logins and the licence check.
 */
package com.brarolin.trs;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Test;

public class ConnectionTest
{
	/** The settings of the stand-in for trsbean, from the test class path. */
	static Properties settings() throws Exception
	{
		Properties p = new Properties();
		try (InputStream in = ConnectionTest.class.getResourceAsStream("/trsbean.properties"))
		{
			p.load(in);
		}
		return p;
	}

	static TRSConnection connect(Properties p) throws Exception
	{
		TRSConnection conn = new TRSConnection();
		// Asserting the result makes any failed login fail the calling test at once.
		assertTrue(conn.connect(p.getProperty("host"), p.getProperty("port"),
			p.getProperty("admin.user"), p.getProperty("admin.password")));
		return conn;
	}

	@Test
	public void mainPrintsMarkerAndHelpAndVersionsNameTheStandIn() throws Exception
	{
		// System.out is swapped for a UTF-8 buffer and restored in finally, so main's output can
		// be checked without leaking into later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try
		{
			TRSConnection.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		String printed = buf.toString("UTF-8");
		assertTrue(printed, printed.contains("$JAR3300$BEAN3300$API4210\n"));
		assertTrue(printed, printed.contains("Current TRS Beans:6103300"));

		TRSConnection conn = connect(settings());
		assertEquals("6103300", conn.getVersion("JNIID"));
		String full = conn.getVersion("Full");
		assertTrue(full, full.contains("stand-in") && full.contains("6103300"));
		assertEquals(full, conn.getMetaData().getFullVersion());
		assertEquals("6103300", conn.getMetaData().getBeanVersion());
		conn.close();
	}

	@Test
	public void connectsAsAdministratorAndRefusesWrongPasswordAndLicence() throws Exception
	{
		Properties p = settings();
		String host = p.getProperty("host"), port = p.getProperty("port"), user = p.getProperty("admin.user");
		TRSConnection conn = connect(p);
		assertEquals(user, conn.getCurrUser());
		assertEquals(host, conn.getServerHost());
		conn.close();
		assertTrue(conn.isClosed());

		try
		{
			conn.connect(host, port, user, "wrong" + p.getProperty("admin.password"));
			fail();
		}
		catch (TRSException e)
		{
			// A refused login reports its error three ways: the error code, a message of the form
			// "code,text", and getLastError with the text only.
			assertEquals(-1002, e.getErrorCode());
			assertEquals("-1002,login refused for user " + user, e.getMessage());
			assertEquals("login refused for user " + user, conn.getLastError());
		}
		assertTrue(conn.isClosed());

		conn = connect(p);
		try
		{
			conn.getLicenceCode();
			fail();
		}
		catch (TRSException e)
		{
			assertEquals("-1004,licence refused", e.getMessage());
		}
		// After the licence is refused, the connection is no longer valid, and reconnect with a
		// code is refused the same way and leaves it closed.
		assertFalse(conn.isValid());
		try
		{
			conn.reconnect(host, port, "ABCD.1");
			fail();
		}
		catch (TRSException e)
		{
			assertEquals(-1004, e.getErrorCode());
		}
		assertTrue(conn.isClosed());
	}
}
