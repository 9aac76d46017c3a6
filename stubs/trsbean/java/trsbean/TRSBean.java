// Stand-in for the native library trsbean: the in-memory server that trsbean.c forwards every native to, one per JVM.
// Choice: all state lives in static fields of this class; handles and hook ids are 1, 2, ... per JVM.
// Choice: the last error is kept per thread and returned whatever handle TRS_GetLastError is given.
// Choice: error codes are the ERR_* constants below, each with one English message.
// Choice: the charset is one value per JVM; TRS_GetCharset ignores its flag and drops the 0x20 bit.
// Choice: TRS_SetTempPath with handle 0 sets the default path, with a connection handle that connection's path.
// Choice: the host is compared ignoring case, the port and the user name exactly, after trimming.
// Choice: TRS_GetFullVersion, like every call that names a connection, fails on an unknown handle.
package trsbean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server. Each public static method has the name and JNI signature of a native of
 * com.calbedor.client.TRSJNIV61; the package-private helpers are shared by the areas of the server.
 */
public final class TRSBean
{
	public static final int JNI_VERSION = 6103300;

	// Error codes of the stand-in, kept stable for callers and tests.
	public static final int ERR_CONNECT = -1001;			// cannot connect
	public static final int ERR_LOGIN = -1002;				// login refused
	public static final int ERR_HANDLE = -1003;				// invalid handle
	public static final int ERR_LICENCE = -1004;			// licence refused

	private TRSBean()
	{
	}

	//---------------------------------------------------------------------
	// Settings: trsbean.properties from the class path
	//---------------------------------------------------------------------
	static final String HOST;
	static final String PORT;
	static final String ADMIN_USER;
	static final String ADMIN_PASSWORD;
	// Folder for the files the stand-in writes itself.
	static final String FOLDER;

	static
	{
		Properties p = new Properties();
		try (InputStream in = TRSBean.class.getResourceAsStream("/trsbean.properties"))
		{
			if (in == null)
				throw new IllegalStateException("trsbean.properties is not on the class path");
			p.load(in);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("cannot read trsbean.properties", e);
		}
		HOST = p.getProperty("host", "").trim();
		PORT = p.getProperty("port", "").trim();
		ADMIN_USER = p.getProperty("admin.user", "").trim();
		ADMIN_PASSWORD = p.getProperty("admin.password", "");
		String folder = p.getProperty("folder", "").trim();
		FOLDER = folder.isEmpty() ? System.getProperty("java.io.tmpdir") : folder;
	}

	private static volatile int charset = 1;
	private static volatile String tempPath = System.getProperty("java.io.tmpdir");

	//---------------------------------------------------------------------
	// Errors
	//---------------------------------------------------------------------
	private static final ThreadLocal<String> lastError = new ThreadLocal<>();

	/** Stores "code,message" as the calling thread's last error and returns the failure value. */
	static <T> T fail(T failure, int code, String message)
	{
		lastError.set(code + "," + message);
		return failure;
	}

	//---------------------------------------------------------------------
	// Connections
	//---------------------------------------------------------------------
	/** One open connection. */
	static final class Session
	{
		final long handle;
		final String user;
		volatile String tempPath;
		volatile Object hook;

		Session(long handle, String user)
		{
			this.handle = handle;
			this.user = user;
			this.tempPath = TRSBean.tempPath;
		}
	}

	private static final AtomicLong nextHandle = new AtomicLong();
	private static final Map<Long, Session> sessions = new ConcurrentHashMap<>();

	/** The connection of the handle, or null with the error "invalid handle". */
	static Session session(long h)
	{
		Session s = sessions.get(h);
		if (s == null)
			return fail(null, ERR_HANDLE, "invalid handle " + h);
		return s;
	}

	/**
	 * The password the user logs in with, or null for an unknown user. The administrator comes from
	 * trsbean.properties; the users made with TRS_Admin_CreateUser are to be looked up here too.
	 */
	static String passwordOf(String user)
	{
		if (user.equals(ADMIN_USER))
			return ADMIN_PASSWORD;
		return null;
	}

	//---------------------------------------------------------------------
	// Hooks: the caller's TRSConnection, whose fields report progress and ask to abort
	//---------------------------------------------------------------------
	private static final AtomicLong nextHook = new AtomicLong();
	private static final Map<Long, Object> hooks = new ConcurrentHashMap<>();

	/** Writes records done and records failed into the hook of the connection, if it has one. */
	static void progress(Session s, long done, long failed)
	{
		setField(s.hook, "m_lMainProgress", done);
		setField(s.hook, "m_lSubProgress", failed);
	}

	/** Whether the hook of the connection asks the running operation to stop. */
	static boolean aborted(Session s)
	{
		return Boolean.TRUE.equals(getField(s.hook, "m_bAbort"));
	}

	//---------------------------------------------------------------------
	// Reflection: fields of the caller's objects by name, on the object's own class
	//---------------------------------------------------------------------
	private static Field field(Object obj, String name)
	{
		for (Class<?> c = obj == null ? null : obj.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			}
			catch (NoSuchFieldException e)
			{
			}
		}
		return null;
	}

	/** The field's value, or null when the object is null or lacks the field. */
	static Object getField(Object obj, String name)
	{
		Field f = field(obj, name);
		try
		{
			return f == null ? null : f.get(obj);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Sets the field; skipped when the object is null or lacks the field. */
	static void setField(Object obj, String name, Object value)
	{
		Field f = field(obj, name);
		try
		{
			if (f != null)
				f.set(obj, value);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	//---------------------------------------------------------------------
	// Natives: version, charset, temp path
	//---------------------------------------------------------------------
	public static int TRS_GetJNIVersion()
	{
		return JNI_VERSION;
	}

	public static String TRS_GetFullVersion(long h)
	{
		if (session(h) == null)
			return null;
		return "trsbean stand-in (in memory, not the TRS server), JNI " + JNI_VERSION;
	}

	public static boolean TRS_SetCharset(int iFlag, boolean isMainThread)
	{
		charset = iFlag;
		return true;
	}

	public static int TRS_GetCharset(boolean bDefault)
	{
		return charset & ~0x20;
	}

	public static int TRS_SetTempPath(long h, String path)
	{
		if (h == 0)
		{
			tempPath = path;
			return 0;
		}
		Session s = session(h);
		if (s == null)
			return -1;
		s.tempPath = path;
		return 0;
	}

	//---------------------------------------------------------------------
	// Natives: connections and errors
	//---------------------------------------------------------------------
	public static long TRS_Connect(String host, String port, String user, String password, String webRemote)
	{
		if (host == null || port == null
			|| !(host.trim().equalsIgnoreCase(HOST) || host.trim().equalsIgnoreCase("localhost"))
			|| !port.trim().equals(PORT))
			return fail(0L, ERR_CONNECT, "cannot connect to " + host + ":" + port);
		String expected = user == null ? null : passwordOf(user.trim());
		if (expected == null || !expected.equals(password))
			return fail(0L, ERR_LOGIN, "login refused for user " + user);
		long h = nextHandle.incrementAndGet();
		sessions.put(h, new Session(h, user.trim()));
		return h;
	}

	public static boolean TRS_Close(long h)
	{
		return sessions.remove(h) != null;
	}

	public static boolean TRS_Cleanup(long h)
	{
		return sessions.remove(h) != null;
	}

	public static String TRS_GetLastError(long h)
	{
		return lastError.get();
	}

	public static long TRS_InstallHook(long h, Object hook)
	{
		long id = nextHook.incrementAndGet();
		hooks.put(id, hook);
		Session s = sessions.get(h);
		if (s != null)
			s.hook = hook;
		return id;
	}

	public static boolean TRS_RemoveHook(long h, long hookId)
	{
		Object hook = hooks.remove(hookId);
		if (hook == null)
			return false;
		for (Session s : sessions.values())
			if (s.hook == hook)
				s.hook = null;
		return true;
	}

	//---------------------------------------------------------------------
	// Natives: licence, always refused
	//---------------------------------------------------------------------
	public static String TRS_GetLicenceCode(long h)
	{
		return fail(null, ERR_LICENCE, "licence refused");
	}

	public static boolean TRS_TestLicenceCode(long h)
	{
		return fail(false, ERR_LICENCE, "licence refused");
	}

	public static long TRS_Reconnect(String host, String port, String user, String password, String webRemote,
		String licenceCode)
	{
		return fail(0L, ERR_LICENCE, "licence refused");
	}

	//---------------------------------------------------------------------
	// Natives: object lists, databases, columns, indexes, backup and recover
	//---------------------------------------------------------------------
	/** Makes a database from its properties and its columns' properties. */
	public static synchronized int TRS_Admin_CreateDataBase(long h, String props, String[] columns)
	{
		Session s = session(h);
		if (s == null)
			return -1;
		try
		{
			Map<String, String> p = Store.parse(props);
			String name = p.getOrDefault("NAME", "").trim();
			if (name.isEmpty() || Store.find(18, name, null) != null || Store.find(20, name, null) != null)
				throw new Store.Fault(Store.ERR_EXISTS, "name missing or taken: " + name);
			Store.Obj db = new Store.Obj(18);
			db.props.putAll(p);
			if (db.owner().isEmpty())
				db.set("OWNER", s.user);
			db.set("ID", String.valueOf(Store.nextId++));
			db.set("CREATEDATE", Store.now());
			db.set("UPDATEDATE", Store.now());
			for (String c : columns == null ? new String[0] : columns)
			{
				Store.Obj col = new Store.Obj(19);
				col.props.putAll(Store.parse(c));
				if (col.name().trim().isEmpty() || db.column(col.name()) != null)
					throw new Store.Fault(Store.ERR_EXISTS, "column name missing or taken: " + col.name());
				col.set("ID", String.valueOf(db.columns.size() + 1));
				db.columns.add(col);
			}
			Store.list(18).add(db);
			return 0;
		}
		catch (Store.Fault f)
		{
			return Store.fail(-1, f);
		}
	}
	// (end of databases)

	//---------------------------------------------------------------------
	// Natives: records (insert, update, delete, load, copy, trans file, maintenance options)
	//---------------------------------------------------------------------
	/** Adds a record to a database, or to the first database of a view; values are COL=value joined by divider. */
	public static synchronized int TRS_Admin_InsertRecord(long h, String name, String owner, String values, char divider)
	{
		if (session(h) == null)
			return -1;
		try
		{
			Store.Obj table = Store.table(name, owner);
			Store.Obj db = table.type == 18 ? table : Store.find(18, table.get("DATABASES").split(",")[0]);
			if (db == null)
				throw new Store.Fault(Store.ERR_NOT_FOUND, "view has no database: " + name);
			Store.Rec r = new Store.Rec(db, db.nextDocId);
			for (String piece : (values == null ? "" : values).split(java.util.regex.Pattern.quote(String.valueOf(divider))))
			{
				int eq = piece.indexOf('=');
				if (eq <= 0)
					continue;
				String col = piece.substring(0, eq).trim();
				if (table.column(col) == null)
					throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + col);
				r.values.put(Store.baseColumn(table, r, col), piece.substring(eq + 1));
			}
			db.nextDocId++;
			db.records.add(r);
			return 1;
		}
		catch (Store.Fault f)
		{
			return Store.fail(-1, f);
		}
	}
	// (end of records)

	//---------------------------------------------------------------------
	// Natives: search and result sets, index words, pick
	//---------------------------------------------------------------------
	// (end of results)

	//---------------------------------------------------------------------
	// Natives: views, users, groups, formats, rights
	//---------------------------------------------------------------------
	// (end of views and users)

	//---------------------------------------------------------------------
	// Natives: settings, connection options, system information, text tools, extension functions
	//---------------------------------------------------------------------
	// (end of settings)
}
