// Stand-in for the native library trsbean: the in-memory server that trsbean.c forwards every native to, one per JVM.
// Choice: all state lives in static fields of this class; handles and hook ids are 1, 2, ... per JVM.
// Choice: the last error is kept per thread and returned whatever handle TRS_GetLastError is given.
// Choice: error codes are the ERR_* constants below, each with one English message.
// Choice: the charset is one value per JVM; TRS_GetCharset ignores its flag and drops the 0x20 bit.
// Choice: TRS_SetTempPath with handle 0 sets the default path, with a connection handle that connection's path.
// Choice: the host is compared ignoring case, the port and the user name exactly, after trimming.
// Choice: TRS_GetFullVersion, like every call that names a connection, fails on an unknown handle.
// Choice (databases): a list's match and a backup's or recover's objects are split at ',' and ';'; '*' and '?' are wildcards.
// Choice (databases): subType filters a list by TYPE only when it is a type code of that object (databases 48-56, users 32-35).
// Choice (databases): rightCode does not filter a list; a user's PASSWORD is not listed.
// Choice (databases): StatCol's "@n" is the column's position counted from 0, like the result set's column numbers.
// Choice (databases): sizes are KB (rounded up) of the record text; "minus" counts are the deleted records (DOCIDs not in use).
// Choice (databases): an index's MAXRECORDID is the table's highest DOCID, DIVRECORDID the DOCID it is built up to.
// Choice (databases): backup files are "<owner>.<name>.trsbak"; recover refuses a name in use and sets DATAPATH to directory.
// Choice (records): the hook's main progress counts the records handled (loaded or refused), the sub progress those refused.
// Choice (records): an abort stops a load or copy after the current record; the report keeps what was done and the call succeeds.
// Choice (records): a load reads its source as UTF-8, skips empty lines and ignores the control file and the batch flag.
// Choice (records): a copy fills only the destination's columns named like the chosen source columns; the others are skipped.
// Choice (records): a copy sorted by RELEVANCE keeps the source order; COL/+COL/-COL compare numbers as numbers, else text.
// Choice (records): the trans file is made (emptied) at open; flush appends the ended records; close drops those not flushed.
// Choice (records): the maintenance options are only kept; the divider that counts is the one each insert or update passes.
// Choice (results): record numbers run 0, 1, ... over the sections in order; a section is one searched table.
// Choice (results): a record's relevance is the number of occurrences of the searched words in its columns.
// Choice (results): hit points count 0-based (START, POSITION = the hit's ordinal, SEGMENT = line, SENTENCE, rows and columns).
// Choice (results): index words are the lower-cased HanLP words of the CHAR, PHRASE and DOCUMENT columns (and untyped ones) that hold a letter or digit.
// Choice (results): a pick's startRank is 0-based in the sorted matches.
// Choice (results): SaveResult takes a comma list of 0-based record numbers (empty: all) and of columns (empty: all).
// Choice (results): ClassResult orders its classes by value, ascending when option bit 1 (TCM_CLASSASCENT) is set, else descending; pruneStore > 0 keeps at most that many classes; empty values form no class.
// Choice (settings): one set of settings per stand-in; numbers and switches start at 0, the three paths at FOLDER.
// Choice (settings): SetConfig stores every NAME=value it is sent; a language entry without LANGUAGE=96..99 refuses the call.
// Choice (settings): connection options, auto-extend libraries and the control file are kept per connection; the control file set with handle 0 is the one a connection starts with.
// Choice (settings): sizes are in MB; the global disks are the roots of the file system; uptime, idle share and loads come from /proc (the library is built for Linux), memory from the JVM's operating system bean.
// Choice (settings): the back-end has one group "trsbean" (serial number 1) with one server, the stand-in itself.
// Choice (settings): getSegmentWords leaves out stop words when banStopDic is set and adds the words inside longer words (HanLP's index segmentation) when redundMode is set; the option is not used.
// Choice (views and users): the logic of this section is in Views.java; a view's OWNER defaults to the connected user, while users, groups and formats have no default owner (a user's group and a format's class come as OWNER).
// Choice (views and users): group, user and format names are unique per type whatever their owner; a user may not take the administrator's name. A view may not take the name of a database or view, except the one AutomateViewEx makes, named after its database (rebuilt when it exists).
// Choice (views and users): AlterView applies the properties, then added, altered and deleted columns, all or nothing; ExpandView appends the database (refused when it is already in the view).
// Choice (views and users): rights are kept per user and column ("" for the whole object); GetRightInfo reports exactly that entry; the administrator is a known user for rights.
package trsbean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Supplier;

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
	 * Runs a native's work on the connection of the handle: its result, or failure with "invalid handle" or the
	 * fault as the last error. The handle is checked before anything else.
	 */
	static <T> T call(long h, T failure, Function<Session, T> op)
	{
		Session s = session(h);
		if (s == null)
			return failure;
		return call(failure, () -> op.apply(s));
	}

	/**
	 * Runs a native's work that needs no connection (the result handle's natives): its result, or failure with the
	 * fault as the last error.
	 */
	static <T> T call(T failure, Supplier<T> op)
	{
		try
		{
			return op.get();
		}
		catch (Store.Fault f)
		{
			return Store.fail(failure, f);
		}
	}

	/**
	 * The password the user logs in with, or null for an unknown user. The administrator comes from
	 * trsbean.properties; the users made with TRS_Admin_CreateUser are looked up in Views.
	 */
	static String passwordOf(String user)
	{
		if (user.equals(ADMIN_USER))
			return ADMIN_PASSWORD;
		return Views.password(user);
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
		return "trsbean stand-in (in memory, not the real server), JNI " + JNI_VERSION;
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
		return call(h, -1, s ->
		{
			java.util.List<Map<String, String>> cols = new java.util.ArrayList<>();
			for (String c : columns == null ? new String[0] : columns)
				cols.add(Store.parse(c));
			Admin.create(s, Store.parse(props), cols);
			return 0;
		});
	}

	/** The objects of a type (16..23) that match, one \001-joined property string each. */
	public static synchronized String[] TRS_GetObjectList(long h, int objType, int subType, String match, String subMatch,
		int rightCode)
	{
		return call(h, null, s -> Admin.list(objType, subType, match, subMatch));
	}

	/** Makes a database with the columns of another (sourceCols: "source" or "source:COL1,COL2"). */
	public static synchronized int TRS_Admin_CopyDataBase(long h, String props, String sourceCols)
	{
		return call(h, -1, s ->
		{
			Admin.copy(s, props, sourceCols);
			return 0;
		});
	}

	/** Changes a database's properties and adds, alters and deletes its columns. */
	public static synchronized int TRS_Admin_AlterDataBase(long h, String props, String[] addCols, String[] alterCols,
		String delCols)
	{
		return call(h, -1, s ->
		{
			Admin.alter(props, addCols, alterCols, delCols);
			return 0;
		});
	}

	/** Deletes a group, user, database, view or format; returns 1. */
	public static synchronized int TRS_Admin_DeleteObject(long h, int objType, String name)
	{
		return call(h, -1, s ->
		{
			Admin.delete(objType, name);
			return 1;
		});
	}

	/** Renames an object, or with type 19/21 the column of a database or view. */
	public static synchronized int TRS_Admin_RenameObject(long h, int objType, String name, String owner, String column,
		String newName)
	{
		return call(h, -1, s ->
		{
			Admin.rename(objType, name, owner, column, newName);
			return 0;
		});
	}

	/** Locks a database with a mode 81..84, or unlocks it with 80. */
	public static synchronized int TRS_Admin_LockDatabase(long h, String fullName, int mode)
	{
		return call(h, -1, s ->
		{
			Admin.lock(s, fullName, mode);
			return 0;
		});
	}

	/** Adds and removes bits of the extended attribute mask of a database or view. */
	public static synchronized int TRS_Admin_ExtendAttribute(long h, String name, String owner, int addOpt, int delOpt)
	{
		return call(h, -1, s ->
		{
			Admin.extendAttribute(name, owner, addOpt, delOpt);
			return 0;
		});
	}

	/** A database's data path, sizes and counts. */
	public static synchronized String TRS_Admin_StatDatabase(long h, String db)
	{
		return call(h, null, s -> Admin.statDatabase(db));
	}

	/** A column's index size, deleted records, index path and name; column is a name or @n. */
	public static synchronized String TRS_Admin_StatCol(long h, String db, String column)
	{
		return call(h, null, s -> Admin.statColumn(db, column));
	}

	/** Indexes the listed columns of a database or view up to stopRecord (0: all). */
	public static synchronized int TRS_Admin_CreateIndex(long h, String name, String owner, String columns, long stopRecord)
	{
		return call(h, -1, s -> Admin.createIndex(name, owner, columns, stopRecord));
	}

	/** Removes the indexes of the listed columns from startRecord on (0 or 1: whole). */
	public static synchronized int TRS_Admin_DeleteIndex(long h, String name, String owner, String columns, long startRecord)
	{
		return call(h, -1, s -> Admin.deleteIndex(name, owner, columns, startRecord));
	}

	/** Checks a database or view and the listed columns. */
	public static synchronized int TRS_Admin_ValidateIndex(long h, String name, String owner, String columns)
	{
		return call(h, -1, s -> Admin.check(name, owner, columns));
	}

	/** Checks a database or view and the listed columns; the stand-in has nothing to reorganize. */
	public static synchronized int TRS_Admin_OptimizeDatabase(long h, String name, String owner, String columns, String device)
	{
		return call(h, -1, s -> Admin.check(name, owner, columns));
	}

	/** Writes one backup file per matching database into the device folder; returns their count. */
	public static synchronized int TRS_Admin_BackupDatabase(long h, String objects, String device)
	{
		return call(h, -1, s -> Admin.backup(objects, device));
	}

	/** Recreates the matching databases from the backup files in the device folder; returns their count. */
	public static synchronized int TRS_Admin_RecoverDatabase(long h, String objects, String device, String directory,
		boolean justShow)
	{
		return call(h, -1, s -> Admin.recover(objects, device, directory, justShow));
	}
	// (end of databases)

	//---------------------------------------------------------------------
	// Natives: records (insert, update, delete, load, copy, trans file, maintenance options)
	//---------------------------------------------------------------------
	/** Adds a record to a database, or to the first database of a view; values are COL=value joined by divider. */
	public static synchronized int TRS_Admin_InsertRecord(long h, String name, String owner, String values, char divider)
	{
		return call(h, -1, s ->
		{
			Records.insert(Store.table(name, owner), Records.values(values, divider));
			return 1;
		});
	}

	/** Sets the values (COL=value joined by divider) in the records matching where; returns the count. */
	public static synchronized int TRS_Admin_UpdateRecord(long h, String name, String owner, String values, String where,
		char divider)
	{
		return call(h, -1, s -> Records.update(Store.table(name, owner), Records.values(values, divider), where));
	}

	/** Deletes the records matching where; returns the count. */
	public static synchronized int TRS_Admin_DeleteRecord(long h, String name, String owner, String where, boolean fast)
	{
		return call(h, -1, s -> Records.delete(Store.table(name, owner), where));
	}

	/** Loads a record text file into a database or view, filling the RecordReport and the connection's hook. */
	public static synchronized int TRS_Admin_LoadRecords(long h, String name, String owner, String srcFile,
		String ctrlFile, boolean batch, Object hook, Object report)
	{
		return call(h, -1, s ->
		{
			Records.load(s, Store.table(name, owner), srcFile, report);
			return 0;
		});
	}

	/** Copies the matching source records' columns into the destination, filling the RecordReport and the hook. */
	public static synchronized int TRS_Admin_CopyRecords(long h, String destName, String destOwner, String srcName,
		String srcOwner, String columns, String where, String sort, boolean syncIndex, Object hook, Object report)
	{
		return call(h, -1, s ->
		{
			Records.copy(s, Store.table(destName, destOwner), Store.table(srcName, srcOwner), columns, where, sort, report);
			return 0;
		});
	}

	/** Keeps the connection's maintenance options. */
	public static synchronized int TRS_SetMaintOptions(long h, char columnSep, String multiSep, String userGroup,
		int securityCode, boolean outRecordID)
	{
		if (session(h) == null)
			return -1;
		Records.MaintOptions o = new Records.MaintOptions();
		o.columnSep = columnSep;
		o.multiSep = multiSep;
		o.userGroup = userGroup;
		o.securityCode = securityCode;
		o.outRecordID = outRecordID;
		Records.maintOptions.put(h, o);
		return 0;
	}

	/** Starts the connection's trans file at path; returns 1. */
	public static synchronized int TRS_OpenTransFile(long h, String path, boolean flag)
	{
		return call(h, -1, s ->
		{
			Records.openTrans(h, path);
			return 1;
		});
	}

	/** Adds a column to the trans file's current record: the text, the bytes as UTF-8 text, or (inFile) the path. */
	public static synchronized int TRS_WriteTransColumn(long h, String column, String value, byte[] bytes, int len,
		String format, String storage, boolean inFile)
	{
		return call(h, -1, s ->
		{
			Records.TransFile t = Records.trans(h);
			if (column == null || column.trim().isEmpty())
				throw new Store.Fault(Store.ERR_COLUMN, "column name missing");
			String text = value == null ? "" : value;
			if (!inFile && bytes != null)
				text = new String(bytes, 0, Math.max(0, Math.min(len, bytes.length)), java.nio.charset.StandardCharsets.UTF_8);
			t.record.put(column.trim(), text);
			return 0;
		});
	}

	/** Ends the trans file's current record; returns the count of records ended so far. */
	public static synchronized int TRS_WriteTransRecord(long h, long securityCode, String userGroup, String password)
	{
		return call(h, -1, s ->
		{
			Records.TransFile t = Records.trans(h);
			if (t.record.isEmpty())
				throw new Store.Fault(Store.ERR_SYNTAX, "no column written for the record");
			t.lines.add(Store.line(t.record));
			t.record.clear();
			return ++t.written;
		});
	}

	/** Writes the ended records to the trans file. */
	public static synchronized int TRS_FlushTransFile(long h)
	{
		return call(h, -1, s ->
		{
			Records.flushTrans(h);
			return 0;
		});
	}

	/** Closes the trans file; records not flushed are dropped. */
	public static synchronized int TRS_CloseTransFile(long h)
	{
		return call(h, -1, s ->
		{
			Records.trans(h);
			Records.transFiles.remove(h);
			return 0;
		});
	}
	// (end of records)

	//---------------------------------------------------------------------
	// Natives: search and result sets, index words, pick
	//---------------------------------------------------------------------
	/** Searches the comma list of databases and views; sets the result's count fields on rs by name. */
	public static synchronized long TRS_ExecuteSelectRecord(long h, String sources, String where, String sort, String stat,
		String defaultCols, int option, int hitType, Object rs)
	{
		return call(h, 0L, s -> Results.select(sources, where, sort, stat, hitType, rs));
	}

	/** The words of a table's text that match expr; rs gets the word count. */
	public static synchronized long TRS_ExecuteSelectWordEx(long h, String name, String owner, String expr, String sort,
		int pruneLimit, Object rs)
	{
		return call(h, 0L, s -> Results.selectWords(name, owner, expr, sort, pruneLimit, rs));
	}

	/** Searches one table and keeps at most limitNum records from startRank; obj is a result set or a connection. */
	public static synchronized long TRS_ExecutePickRecord(long h, String name, String owner, String where, String sort,
		int startRank, int limitNum, Object obj)
	{
		return call(h, 0L, s -> Results.pick(name, owner, where, sort, startRank, limitNum, obj));
	}

	/** Stores a result option (the first slot is the result handle). */
	public static synchronized int TRS_SetResultOption(long sel, String name, String value)
	{
		return call(-1, () ->
		{
			Results.need(sel).options.put(name == null ? "" : name.trim().toUpperCase(), value);
			return 0;
		});
	}

	/** Forgets the result; unknown handles are a no-op. */
	public static synchronized int TRS_Result_Close(long sel)
	{
		Results.close(sel);
		return 0;
	}

	/** Stores the buffer, read and cut sizes; -1 leaves a size unchanged. */
	public static synchronized int TRS_Result_SetBufferSize(long sel, int bufferSize, int readSize, int cutSize, boolean clear)
	{
		return call(-1, () ->
		{
			Map<String, String> o = Results.need(sel).options;
			if (bufferSize != -1)
				o.put("BUFFERSIZE", String.valueOf(bufferSize));
			if (readSize != -1)
				o.put("READSIZE", String.valueOf(readSize));
			if (cutSize != -1)
				o.put("CUTSIZE", String.valueOf(cutSize));
			return 0;
		});
	}

	/** The stand-in reads records directly, so there is no buffer to clear. */
	public static synchronized int TRS_Result_ClearBuffer(long sel, long[] records)
	{
		return call(-1, () ->
		{
			Results.need(sel);
			return 0;
		});
	}

	/** Stores the read options. */
	public static synchronized int TRS_Result_SetReadOptions(long sel, String summarySet, String detailSet, String multiSep,
		int hitType, int urlToFile)
	{
		return call(-1, () ->
		{
			Map<String, String> o = Results.need(sel).options;
			o.put("SUMMARYSET", summarySet);
			o.put("DETAILSET", detailSet);
			o.put("MULTISEP", multiSep);
			o.put("HITTYPE", String.valueOf(hitType));
			o.put("URLTOFILE", String.valueOf(urlToFile));
			return 0;
		});
	}

	/** Writes the chosen records and columns as a record text file; returns the record count. */
	public static synchronized int TRS_Result_SaveResult(long sel, String fileName, String columns, String records, int format,
		int sourceMode)
	{
		return call(-1, () -> Results.save(Results.need(sel), fileName, columns, records));
	}

	/** Sorts every section again; returns the record count. */
	public static synchronized int TRS_Result_SortResult(long sel, String sort, boolean mix, Object rs)
	{
		return call(-1, () -> Results.sortResult(Results.need(sel), sort));
	}

	/** Groups the records by a column's values; returns the class count. */
	public static synchronized int TRS_Result_ClassResult(long sel, String column, String values, int pruneStore, String sort,
		boolean mix, int option, Object rs)
	{
		return call(-1, () -> Results.classResult(Results.need(sel), column, values, pruneStore, option));
	}

	public static synchronized int TRS_Result_GetRecordInfo(long sel, long recNo, int prevSection, Object info)
	{
		return call(-1, () -> Results.recordInfo(Results.need(sel), recNo, info));
	}

	public static synchronized int TRS_Result_GetIndexWordInfo(long sel, long recNo, Object info)
	{
		return call(-1, () -> Results.wordInfo(Results.need(sel), recNo, info));
	}

	/** The column's TYPE; a TRSField passed in is filled too. */
	public static synchronized int TRS_Result_GetColumnInfo(long sel, long recNo, int column, int multiIndex, Object field)
	{
		return call(-1, () -> Results.columnInfo(Results.need(sel), recNo, column, field));
	}

	public static synchronized int TRS_Result_GetSectionInfo(long sel, int sectionNo, Object info)
	{
		return call(-1, () -> Results.sectionInfo(Results.need(sel), sectionNo, info));
	}

	public static synchronized int TRS_Result_GetClassInfo(long sel, int classNo, Object info)
	{
		return call(-1, () -> Results.classInfo(Results.need(sel), classNo, info));
	}

	/** The sum of a statistic column (by its place in the select's stat list) over a section. */
	public static synchronized double TRS_Result_GetStatisticInfo(long sel, int sectionNo, int statisNo)
	{
		return call(-1.0, () -> Results.statistic(Results.need(sel), sectionNo, statisNo));
	}

	public static synchronized int TRS_Result_GetMultiCount(long sel, long recNo, int column)
	{
		return call(-1, () -> Results.multiCount(Results.need(sel), recNo, column));
	}

	public static synchronized byte[] TRS_Result_GetBytes(long sel, long recNo, int column, int multiIndex)
	{
		return call(null, () -> Results.bytes(Results.need(sel), recNo, column));
	}

	public static synchronized String TRS_Result_GetDetail(long sel, long recNo, int column, int multiIndex)
	{
		return call(null, () -> Results.value(Results.at(Results.need(sel), recNo), column));
	}

	public static synchronized String TRS_Result_GetFileName(long sel, long recNo, int column, int multiIndex)
	{
		return call(null, () -> Results.fileName(Results.need(sel), recNo, column));
	}

	public static synchronized String TRS_Result_GetContentType(long sel, long recNo, int column, int multiIndex)
	{
		return call(null, () -> Results.contentType(Results.need(sel), recNo, column));
	}

	public static synchronized String TRS_Result_GetContentFormat(long sel, long recNo, int column, int multiIndex)
	{
		return call(null, () -> Results.contentFormat(Results.need(sel), recNo, column));
	}

	/** "owner.name" of the record's database. */
	public static synchronized String TRS_Result_GetRecordBase(long sel, long recNo)
	{
		return call(null, () -> Results.recordBase(Results.need(sel), recNo));
	}

	/** The column's text with its hits wrapped in hitColor and its end tag, cut to cutSize chars when positive. */
	public static synchronized String TRS_Result_GetDetailWithHitPoints(long sel, long recNo, int column, int cutSize,
		String hitColor)
	{
		return call(null, () ->
		{
			Results.Result r = Results.need(sel);
			return Results.mark(r, recNo, column, Results.value(Results.at(r, recNo), column), cutSize, hitColor);
		});
	}

	public static synchronized String[] TRS_Result_GetHitPoints(long sel, long recNo, int column)
	{
		return call(null, () -> Results.hitPoints(Results.need(sel), recNo, column));
	}

	/** The given text with the column's searched words wrapped in hitColor and its end tag. */
	public static synchronized String TRS_Result_AddHitPoints(long sel, long recNo, int column, String text, String hitColor)
	{
		return call(null, () -> Results.mark(Results.need(sel), recNo, column, text == null ? "" : text, 0, hitColor));
	}
	// (end of results)

	//---------------------------------------------------------------------
	// Natives: views, users, groups, formats, rights
	//---------------------------------------------------------------------
	public static synchronized int TRS_Admin_CreateView(long h, String props, String[] columns)
	{
		return call(h, -1, s -> Views.createView(s.user, props, columns));
	}

	public static synchronized int TRS_Admin_AlterView(long h, String props, String[] addCols, String[] alterCols,
		String delCols)
	{
		return call(h, -1, s -> Views.alterView(props, addCols, alterCols, delCols));
	}

	public static synchronized int TRS_Admin_ExpandView(long h, String viewName, String viewOwner, String baseName,
		String baseOwner, int pos)
	{
		return call(h, -1, s -> Views.expandView(viewName, viewOwner, baseName, baseOwner));
	}

	public static synchronized int TRS_Admin_AutomateViewEx(long h, String name, String owner, String condition)
	{
		return call(h, -1, s -> Views.automateView(name, owner, condition));
	}

	public static synchronized int TRS_Admin_CreateUser(long h, String props)
	{
		return call(h, -1, s -> Views.create(17, props));
	}

	public static synchronized int TRS_Admin_AlterUser(long h, String props)
	{
		return call(h, -1, s -> Views.alter(17, props));
	}

	public static synchronized int TRS_Admin_CreateGroup(long h, String props)
	{
		return call(h, -1, s -> Views.create(16, props));
	}

	public static synchronized int TRS_Admin_AlterGroup(long h, String props)
	{
		return call(h, -1, s -> Views.alter(16, props));
	}

	public static synchronized int TRS_Admin_CreateFormat(long h, String props)
	{
		return call(h, -1, s -> Views.create(22, props));
	}

	public static synchronized int TRS_Admin_AlterFormat(long h, String props)
	{
		return call(h, -1, s -> Views.alter(22, props));
	}

	public static synchronized int TRS_Admin_GrantRight(long h, int mask, String userNames, String name, String owner,
		String columns)
	{
		return call(h, -1, s -> Views.right(true, mask, userNames, name, owner, columns));
	}

	public static synchronized int TRS_Admin_RevokeRight(long h, int mask, String userNames, String name, String owner,
		String columns)
	{
		return call(h, -1, s -> Views.right(false, mask, userNames, name, owner, columns));
	}

	/** The rights mask of the user on the database or view, or on one of its columns. */
	public static synchronized int TRS_Admin_GetRightInfo(long h, String userName, String name, String owner,
		String column)
	{
		return call(h, -1, s -> Views.rightInfo(userName, name, owner, column));
	}
	// (end of views and users)

	//---------------------------------------------------------------------
	// Natives: settings, connection options, system information, text tools, extension functions
	//---------------------------------------------------------------------
	// The work of this area is in Settings.java.
	public static String TRS_GetConfig(long h)
	{
		return session(h) == null ? null : Settings.config();
	}

	public static String[] TRS_GetKnowAss(long h)
	{
		return session(h) == null ? null : Settings.knowAss();
	}

	public static int TRS_SetConfig(long h, String sys, String[] knowAss)
	{
		return session(h) == null ? -1 : Settings.setConfig(sys, knowAss);
	}

	/** Stores a named option of the connection, ESTIMATEUNIT and ESTIMATESTOPS among them. */
	public static int TRS_SetConnectOption(long h, String name, String value)
	{
		Session s = session(h);
		if (s == null)
			return -1;
		Settings.of(s).connect.put(name, value);
		return 0;
	}

	public static int TRS_SetAutoExtend(long h, String thesaurus, String synonym, String antonym, int optionMask)
	{
		Session s = session(h);
		if (s == null)
			return -1;
		Settings.Options o = Settings.of(s);
		o.thesaurus = thesaurus;
		o.synonym = synonym;
		o.antonym = antonym;
		o.extendMask = optionMask;
		return 0;
	}

	/** With handle 0 sets the control file that connections start with, else that connection's. */
	public static int TRS_SetControlFile(long h, String path)
	{
		if (h == 0)
		{
			Settings.controlFile = path;
			return 0;
		}
		Session s = session(h);
		if (s == null)
			return -1;
		Settings.of(s).controlFile = path;
		return 0;
	}

	public static Object[] TRS_GetSystemInfo(long h, int levelOption, Class<?> cls)
	{
		return session(h) == null ? null : Settings.systemInfo(cls);
	}

	public static Object[] TRS_GetBackInfo(long h, String groupNames, int groupId, Class<?> cls)
	{
		return session(h) == null ? null : Settings.backInfo(groupNames, groupId, cls);
	}

	public static String[] getSegmentWords(long h, String text, boolean banStopDic, boolean redundMode, int option)
	{
		return session(h) == null ? null : Settings.segment(text, banStopDic, redundMode);
	}

	public static String TRS_Utils_SimplifiedToTraditional(String source)
	{
		return Settings.toTraditional(source);
	}

	public static String TRS_Utils_TraditionalToSimplified(String source)
	{
		return Settings.toSimplified(source);
	}

	/** The stand-in has no extension functions: the function is the command's first word. */
	public static String TRS_Admin_ExtendFunc(long h, String command, boolean waitResult)
	{
		if (session(h) == null)
			return null;
		String name = command == null ? "" : command.trim().split("[\\s(]", 2)[0];
		return fail(null, Settings.ERR_FUNCTION, "unknown function " + name);
	}
	// (end of settings)
}
