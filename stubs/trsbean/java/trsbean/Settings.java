// Stand-in for the native library trsbean: the system settings and language entries, the options of each
// connection, the facts of this machine and of the stand-in, word segmentation and Chinese conversion (HanLP).
package trsbean;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.stopword.CoreStopWordDictionary;
import com.hankcs.hanlp.seg.common.Term;
import com.hankcs.hanlp.tokenizer.IndexTokenizer;

final class Settings
{
	// Error codes of the settings area, kept stable for callers and tests.
	static final int ERR_SETTING = -1501;		// bad setting
	static final int ERR_FUNCTION = -1502;		// unknown extension function

	private static final long MB = 1024L * 1024L;
	private static final String[] PATHS = { "DATAPATHSET", "TEMPPATH", "BACKUPDEVICE" };
	private static final String[] KNOW_NAMES = { "SEGMENT", "STOP", "THESAURUS", "SYNONYM", "ANTONYM" };
	private static final String GROUP = "trsbean";

	// System settings by upper-case name, in the order the server lists them.
	private static final Map<String, String> system = new LinkedHashMap<>();
	// Language entries of the languages 96 to 99, by upper-case name.
	private static final List<Map<String, String>> languages = new ArrayList<>();

	static
	{
		for (String name : PATHS)
			system.put(name, TRSBean.FOLDER);
		system.put("LANGUAGE", "96");
		system.put("KNOWASSNUM", "4");
		for (String name : new String[] { "MAXLOGINTIME", "MINLOGINTIME", "IDLESTARTCLOCK", "IDLEOVERCLOCK",
			"MEMORYSIZE", "MAXHISTSTEPS", "MAXSEARCHTIME", "MAXSORTRECORD", "MAXDOWNLOAD", "INDEXSTEM",
			"CASESENSITIVE", "IGNOREDIGIT" })
			system.put(name, "0");
		for (int i = 0; i < 4; i++)
		{
			Map<String, String> lang = new LinkedHashMap<>();
			for (String name : KNOW_NAMES)
				lang.put(name, "");
			languages.add(lang);
		}
	}

	private Settings()
	{
	}

	//---------------------------------------------------------------------
	// System settings and language entries
	//---------------------------------------------------------------------
	/** The system settings as NAME=value joined by \001. */
	static synchronized String config()
	{
		return Store.format(system);
	}

	/** One NAME=value list per language, each starting with LANGUAGE=96..99. */
	static synchronized String[] knowAss()
	{
		String[] out = new String[languages.size()];
		for (int i = 0; i < out.length; i++)
			out[i] = "LANGUAGE=" + (96 + i) + "\001" + Store.format(languages.get(i));
		return out;
	}

	/** Stores the sent settings and language entries; -1 when a language entry names no language 96..99. */
	static synchronized int setConfig(String sys, String[] knowAss)
	{
		List<Map<String, String>> sent = new ArrayList<>();
		for (String entry : knowAss == null ? new String[0] : knowAss)
		{
			Map<String, String> p = Store.parse(entry);
			if (!p.getOrDefault("LANGUAGE", "").trim().matches("9[6-9]"))
				return TRSBean.fail(-1, ERR_SETTING, "bad language in knowledge settings: " + entry);
			sent.add(p);
		}
		system.putAll(Store.parse(sys));
		for (Map<String, String> p : sent)
		{
			Map<String, String> lang = languages.get(Integer.parseInt(p.remove("LANGUAGE").trim()) - 96);
			lang.putAll(p);
		}
		return 0;
	}

	//---------------------------------------------------------------------
	// Options of each connection
	//---------------------------------------------------------------------
	/** What a connection has set for itself. */
	static final class Options
	{
		final Map<String, String> connect = new LinkedHashMap<>();
		String thesaurus;
		String synonym;
		String antonym;
		int extendMask;
		String controlFile;
	}

	// Forgotten with the connection's Session.
	private static final Map<TRSBean.Session, Options> options = Collections.synchronizedMap(new WeakHashMap<>());
	static volatile String controlFile = "";

	/** The options of the connection, made on first use. */
	static Options of(TRSBean.Session s)
	{
		return options.computeIfAbsent(s, k ->
		{
			Options o = new Options();
			o.controlFile = controlFile;
			return o;
		});
	}

	//---------------------------------------------------------------------
	// System and back-end information
	//---------------------------------------------------------------------
	/** One element of the caller's class describing this machine. */
	static Object[] systemInfo(Class<?> cls)
	{
		Object info = element(cls);
		com.sun.management.OperatingSystemMXBean os =
			(com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		int cpus = Runtime.getRuntime().availableProcessors();
		String[] uptime = proc("/proc/uptime");
		String[] load = proc("/proc/loadavg");
		double elapsed = number(uptime, 0);
		TRSBean.setField(info, "ServerName", hostName());
		TRSBean.setField(info, "ServerID", 1L);
		TRSBean.setField(info, "SerialNo", 0L);
		TRSBean.setField(info, "OSLabel", System.getProperty("os.name") + " " + System.getProperty("os.version")
			+ " " + System.getProperty("os.arch"));
		TRSBean.setField(info, "IPAddress", TRSBean.HOST);
		TRSBean.setField(info, "CPUAmount", (long) cpus);
		TRSBean.setField(info, "CPUElapsed", elapsed);
		TRSBean.setField(info, "CPUIdled", elapsed > 0 ? Math.min(1.0, number(uptime, 1) / (elapsed * cpus)) : 0.0);
		TRSBean.setField(info, "CPULoad1", number(load, 0));
		TRSBean.setField(info, "CPULoad5", number(load, 1));
		TRSBean.setField(info, "CPULoad15", number(load, 2));
		TRSBean.setField(info, "MemTotal", os.getTotalMemorySize() / MB);
		TRSBean.setField(info, "MemAvail", os.getFreeMemorySize() / MB);
		TRSBean.setField(info, "Charset", TRSBean.TRS_GetCharset(false));
		List<String> paths = new ArrayList<>();
		synchronized (Settings.class)
		{
			for (String name : PATHS)
				paths.add(device(new File(system.get(name)), name));
		}
		TRSBean.setField(info, "SystemPaths", paths.toArray(new String[0]));
		List<String> disks = new ArrayList<>();
		for (File root : File.listRoots())
			disks.add(device(root, "root"));
		TRSBean.setField(info, "GlobalDisks", disks.toArray(new String[0]));
		return array(cls, Collections.singletonList(info));
	}

	/** The group of the stand-in when the names ("*" or empty for all) or the id select it, of the caller's class. */
	static Object[] backInfo(String groupNames, int groupId, Class<?> cls)
	{
		boolean chosen = groupNames == null || groupNames.trim().isEmpty() || groupId == 1;
		for (String name : groupNames == null ? new String[0] : groupNames.split(","))
			chosen |= name.trim().equals("*") || name.trim().equalsIgnoreCase(GROUP);
		List<Object> groups = new ArrayList<>();
		if (chosen)
		{
			Object group = element(cls);
			TRSBean.setField(group, "Name", GROUP);
			TRSBean.setField(group, "SerialNo", 1);
			TRSBean.setField(group, "OwnerID", 0);
			TRSBean.setField(group, "m_saBackServers", new String[] { "NAME=" + GROUP + "\001SYSTEMNAME="
				+ System.getProperty("os.name") + "\001SYSTEMTYPE=0\001ACCESSADDRESS=" + TRSBean.HOST
				+ "\001ACCESSPORT=" + TRSBean.PORT + "\001PORTALUSER=" + TRSBean.ADMIN_USER + "\001LOADFACTOR=0\001" });
			groups.add(group);
		}
		return array(cls, groups);
	}

	/** A device entry: NAME, FEATURES, TOTALSIZE and AVAILSIZE in MB within int range. */
	private static String device(File path, String features)
	{
		return "NAME=" + path.getPath() + "\001FEATURES=" + features + "\001TOTALSIZE="
			+ Math.min(Integer.MAX_VALUE, path.getTotalSpace() / MB) + "\001AVAILSIZE="
			+ Math.min(Integer.MAX_VALUE, path.getUsableSpace() / MB) + "\001";
	}

	private static String hostName()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			String[] name = proc("/proc/sys/kernel/hostname");
			return name.length > 0 ? name[0] : "";
		}
	}

	/** The blank-separated words of the first line of a /proc file, none when it cannot be read. */
	private static String[] proc(String file)
	{
		try
		{
			List<String> lines = Files.readAllLines(Paths.get(file));
			return lines.isEmpty() ? new String[0] : lines.get(0).trim().split("\\s+");
		}
		catch (IOException e)
		{
			return new String[0];
		}
	}

	private static double number(String[] words, int i)
	{
		return i < words.length ? Double.parseDouble(words[i]) : 0;
	}

	/** A new object of the caller's class, made with its no-arg constructor of any access. */
	private static Object element(Class<?> cls)
	{
		try
		{
			Constructor<?> c = cls.getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("cannot make a " + cls.getName(), e);
		}
	}

	private static Object[] array(Class<?> cls, List<Object> elements)
	{
		Object[] out = (Object[]) Array.newInstance(cls, elements.size());
		return elements.toArray(out);
	}

	//---------------------------------------------------------------------
	// Text tools
	//---------------------------------------------------------------------
	/** The words of the text, as HanLP segments it. */
	static String[] segment(String text, boolean banStopDic, boolean redundMode)
	{
		List<Term> terms = redundMode ? IndexTokenizer.segment(text) : HanLP.segment(text);
		List<String> words = new ArrayList<>();
		for (Term t : terms)
		{
			String w = t.word.trim();
			if (!w.isEmpty() && !(banStopDic && CoreStopWordDictionary.contains(w)))
				words.add(w);
		}
		return words.toArray(new String[0]);
	}

	static String toTraditional(String text)
	{
		return text == null ? null : HanLP.s2t(text);
	}

	static String toSimplified(String text)
	{
		return text == null ? null : HanLP.t2s(text);
	}
}
