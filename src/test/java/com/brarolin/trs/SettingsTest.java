/*
 * Exercises server settings, client options and service calls. Settings changed on one connection
 * are read back on a second one and then restored; the static charset, language and debug switches
 * are flipped and reset; system and backup-server info are compared with the local machine;
 * Chinese text is segmented and converted. Settings follow a fixed order: getConfig loads them,
 * the set calls queue changes and setConfig sends them.
 */
package com.brarolin.trs;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class SettingsTest
{
	@Test
	public void settingsSentComeBackOnAFreshConnection() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		// getConfig must come first, since the getters read the values it loaded.
		conn.getConfig();
		assertEquals(96, conn.getIntConfig("LANGUAGE"));
		int max = conn.getIntConfig("MAXLOGINTIME");
		boolean cs = conn.getBoolConfig("CASESENSITIVE");
		String seg = conn.getKnowAss(97, "SEGMENT");
		// Adding 5 and flipping the flag give values surely different from the current ones, so
		// reading them back proves they were stored.
		assertTrue(conn.setIntConfig("MAXLOGINTIME", max + 5));
		assertTrue(conn.setBoolConfig("CASESENSITIVE", !cs));
		assertTrue(conn.setKnowAss(97, "SEGMENT", "big5seg"));
		conn.setConfig();

		// A second connection loads the settings anew, so the checks below see what the server
		// kept.
		TRSConnection fresh = ConnectionTest.connect(ConnectionTest.settings());
		fresh.getConfig();
		assertEquals(max + 5, fresh.getIntConfig("MAXLOGINTIME"));
		assertEquals(!cs, fresh.getBoolConfig("CASESENSITIVE"));
		assertEquals("big5seg", fresh.getKnowAss(97, "SEGMENT"));
		// keys lists setting names in a fixed order, with LANGUAGE fourth.
		assertEquals("LANGUAGE", fresh.keys()[3]);
		assertTrue(Arrays.asList(fresh.list()).contains("MAXLOGINTIME=" + (max + 5)));
		try
		{
			fresh.getStrConfig("NOSUCHSETTING");
			fail();
		}
		catch (TRSException e)
		{
			// An unknown setting name is refused with 500012.
			assertEquals(500012, e.getErrorCode());
		}
		// initConfig drops what is pending and keeps what was read, then serves to send the old values back.
		fresh.setIntConfig("MAXLOGINTIME", max + 9);
		fresh.initConfig();
		assertEquals("big5seg", fresh.getKnowAss(97, "SEGMENT"));
		// Restoring the original values keeps later runs from starting with changed settings.
		fresh.setIntConfig("MAXLOGINTIME", max);
		fresh.setBoolConfig("CASESENSITIVE", cs);
		fresh.setKnowAss(97, "SEGMENT", seg);
		fresh.setConfig();
		// conn reloads to confirm that the restore sent from fresh reached the server.
		conn.getConfig();
		assertEquals(max, conn.getIntConfig("MAXLOGINTIME"));
		assertEquals(seg, conn.getKnowAss(97, "SEGMENT"));
		conn.close();
		fresh.close();
	}

	@Test
	public void connectionOptionsCharsetLanguageAndDebug() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		assertEquals(0, conn.setConnectProperty("ESTIMATEUNIT", "1000"));
		conn.SetExtendOption("ESTIMATESTOPS", "50");
		conn.setAutoExtend("thesaurus", "synonym", "antonym", 3);
		conn.setControlFile(new File(System.getProperty("java.io.tmpdir"), "load.ctl").getPath());
		conn.setBufferPath(System.getProperty("java.io.tmpdir"));
		// The connection is closed here on purpose, so the calls below fail with -500002 and show
		// the error text.
		conn.close();

		int english = TRSJNIV61.getDLLEnglsih();
		int charset = TRSConnection.getCharset(false);
		assertTrue(TRSConnection.setCharset(3, false));
		assertEquals(3, TRSConnection.getCharset(false));
		TRSConnection.setLang(1);
		assertEquals(3, TRSConnection.getCharset(false));
		// The first pass runs under language 1 and gets the English text; setLang(0) then switches
		// the text for the second pass.
		List<String> texts = Arrays.asList("-500002,connection null", "-500002,连接句柄为空");
		for (String text : texts)
		{
			try
			{
				conn.setConnectProperty("ESTIMATEUNIT", "1");
				fail();
			}
			catch (TRSException e)
			{
				assertEquals(text, e.getMessage());
			}
			TRSConnection.setLang(0);
		}
		// The saved charset and language are put back so other tests run with the original ones.
		TRSConnection.setCharset(charset, false);
		TRSConnection.setLang(english);

		boolean debug = TRSConnection.isDebug();
		TRSConnection.setDebug(!debug);
		assertEquals(!debug, TRSConnection.isDebug());
		TRSConnection.setDebug(debug);
	}

	@Test
	public void systemInfoDescribesThisMachineAndBackInfoTheStandIn() throws Exception
	{
		Properties p = ConnectionTest.settings();
		TRSConnection conn = ConnectionTest.connect(p);
		TRSSystemInfo[] infos = conn.getSystemInfos(0);
		assertEquals(1, infos.length);
		TRSSystemInfo info = infos[0];
		// Values are compared with what the JVM reports for this machine; memory sizes are in
		// megabytes, bytes shifted right by 20.
		assertEquals(InetAddress.getLocalHost().getHostName(), info.ServerName);
		assertEquals(Runtime.getRuntime().availableProcessors(), info.CPUAmount);
		assertEquals(((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
			.getTotalMemorySize() >> 20, info.MemTotal);
		assertTrue(info.MemAvail > 0 && info.MemAvail <= info.MemTotal);
		conn.getConfig();
		TRSDeviceInfo[] paths = info.getSystemPaths();
		assertEquals(3, paths.length);
		// The third system path is the backup device named in the settings.
		assertEquals(conn.getStrConfig("BACKUPDEVICE"), paths[2].Name);
		assertEquals(new File(paths[2].Name).getTotalSpace() >> 20, paths[2].TotalSize);
		TRSDeviceInfo disk = info.getGlobalDisks()[0];
		assertEquals(File.listRoots()[0].getPath(), disk.Name);
		assertTrue(disk.AvailSize > 0 && disk.AvailSize <= disk.TotalSize);

		TRSBackGroupInfo[] groups = conn.getBackInfos("*", 0);
		assertEquals(1, groups.length);
		TRSBackServerInfo server = groups[0].getServerInfos()[0];
		assertEquals(p.getProperty("host"), server.AccessAddress);
		assertEquals(p.getProperty("port"), server.AccessPort);
		// An unknown group pattern gives an empty array rather than an error.
		assertEquals(0, conn.getBackInfos("nosuchgroup", 0).length);
		conn.close();
	}

	@Test
	public void segmentsWordsAndConvertsChineseBothWays() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		List<String> words = Arrays.asList(conn.getSegmentWords("我们喜欢北京天安门", false, false, 0));
		assertTrue(words.toString(), words.containsAll(Arrays.asList("我们", "北京", "天安门")));
		// Joining the words rebuilds the input, so segmenting neither drops nor adds characters.
		assertEquals("我们喜欢北京天安门", String.join("", words));
		assertFalse(Arrays.asList(conn.getSegmentWords("我们喜欢北京天安门", true, false, 0)).contains("我们"));
		conn.close();
		assertEquals("計算機軟件", TRSUtils.simplifiedToTraditional("计算机软件"));
		assertEquals("计算机软件", TRSUtils.traditionalToSimplified("計算機軟件"));
	}

	@Test
	public void extendFunctionsAreUnknown() throws Exception
	{
		TRSConnection conn = ConnectionTest.connect(ConnectionTest.settings());
		for (String name : new String[] { "reindex", "compact" })
		{
			try
			{
				conn.executeExtendFunc(name + " news", true);
				fail();
			}
			catch (TRSException e)
			{
				// Each name is refused with -1502 and a message naming the function.
				assertEquals("-1502,unknown function " + name, e.getMessage());
			}
		}
		conn.close();
	}
}
