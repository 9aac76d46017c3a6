// Stand-in for the native library trsbean: object lists, databases, their columns and indexes, statistics, backup and
// recover, for the natives of the section "object lists, databases, ..." of TRSBean.
package trsbean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Admin
{
	private static final String SUFFIX = ".trsbak";

	private Admin()
	{
	}

	//---------------------------------------------------------------------
	// Names and patterns
	//---------------------------------------------------------------------
	/** The patterns of a comma or semicolon list, without empty ones. */
	static List<String> patterns(String match)
	{
		List<String> out = new ArrayList<>();
		if (match != null)
			for (String p : match.split("[,;]"))
				if (!p.trim().isEmpty())
					out.add(p.trim());
		return out;
	}

	/** Whether the text matches the pattern ('*' any run, '?' one character), ignoring case. */
	private static boolean like(String text, String pattern)
	{
		StringBuilder re = new StringBuilder();
		for (char c : pattern.toCharArray())
			re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text).matches();
	}

	/** Whether the object matches one pattern: its name, or owner.name for the types that have owners. */
	private static boolean matches(Store.Obj o, String pattern)
	{
		int dot = pattern.indexOf('.');
		boolean owned = o.type == 17 || o.type == 18 || o.type == 20 || o.type == 22;
		if (owned && dot >= 0)
			return like(o.owner(), pattern.substring(0, dot)) && like(o.name(), pattern.substring(dot + 1));
		return like(o.name(), pattern);
	}

	/** The objects among candidates that match a pattern of the list (all when the list is empty). */
	private static List<Store.Obj> select(List<Store.Obj> candidates, String match)
	{
		List<String> ps = patterns(match);
		List<Store.Obj> out = new ArrayList<>();
		for (Store.Obj o : candidates)
			if (ps.isEmpty() || ps.stream().anyMatch(p -> matches(o, p)))
				out.add(o);
		return out;
	}

	/** A pattern without wildcards that matches none of the objects is a Fault. */
	private static void requireEach(String match, List<Store.Obj> found)
	{
		for (String p : patterns(match))
			if (p.indexOf('*') < 0 && p.indexOf('?') < 0 && found.stream().noneMatch(o -> matches(o, p)))
				throw new Store.Fault(Store.ERR_NOT_FOUND, "object not found: " + p);
	}

	/** The columns of the table named in a comma list (all when it is empty); an unknown one is a Fault. */
	private static List<Store.Obj> columns(Store.Obj table, String list)
	{
		List<String> names = patterns(list);
		if (names.isEmpty())
			return new ArrayList<>(table.columns);
		List<Store.Obj> out = new ArrayList<>();
		for (String n : names)
		{
			Store.Obj c = table.column(n);
			if (c == null)
				throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + n);
			out.add(c);
		}
		return out;
	}

	/** The index of the table on that column, or null. */
	private static Map<String, String> index(Store.Obj table, String column)
	{
		for (Map<String, String> i : table.indexes)
			if (i.get("COLUMN").equalsIgnoreCase(column))
				return i;
		return null;
	}

	//---------------------------------------------------------------------
	// Lists
	//---------------------------------------------------------------------
	/** The property strings of the objects of the type that match; for 19, 21, 23 match names tables. */
	static String[] list(int type, int subType, String match, String subMatch)
	{
		List<String> out = new ArrayList<>();
		if (type == 19 || type == 21 || type == 23)
		{
			List<Store.Obj> tables = new ArrayList<>(Store.list(type == 21 ? 20 : 18));
			if (type == 23)
				tables.addAll(Store.list(20));
			tables = select(tables, match);
			if (tables.isEmpty())
				throw new Store.Fault(Store.ERR_NOT_FOUND, "object not found: " + match);
			List<String> ps = patterns(subMatch);
			for (Store.Obj t : tables)
				if (type == 23)
				{
					for (Map<String, String> i : t.indexes)
						if (ps.isEmpty() || ps.stream().anyMatch(p -> like(i.get("COLUMN"), p)))
							out.add(Store.format(i));
				}
				else
					for (Store.Obj c : select(t.columns, subMatch))
						out.add(describe(c));
			return out.toArray(new String[0]);
		}
		if (type < 16 || type > 22)
			throw new Store.Fault(Store.ERR_SYNTAX, "unknown object type " + type);
		boolean typed = type == 18 && subType >= 48 && subType <= 56 || type == 17 && subType >= 32 && subType <= 35;
		for (Store.Obj o : select(Store.list(type), match))
			if (!typed || o.get("TYPE").trim().equals(String.valueOf(subType)))
				out.add(describe(o));
		return out.toArray(new String[0]);
	}

	/** The property string of an object: its properties, the owner under the type's name, and the counts. */
	private static String describe(Store.Obj o)
	{
		Map<String, String> m = new LinkedHashMap<>(o.props);
		String owner = m.remove("OWNER");
		if (o.type == 17)
			m.remove("PASSWORD");
		if (owner != null && (o.type == 17 || o.type == 22))
			m.put(o.type == 17 ? "GROUP" : "CLASS", owner);
		if (o.type == 18 || o.type == 20)
		{
			m.put("OWNER", owner == null ? "" : owner);
			m.put("COLUMNNUM", String.valueOf(o.columns.size()));
			m.put("RECORDNUM", String.valueOf(Store.records(o).size()));
		}
		if (o.type == 20)
			m.put("DATABASENUM", String.valueOf(patterns(o.get("DATABASES")).size()));
		return Store.format(m);
	}

	//---------------------------------------------------------------------
	// Databases and columns
	//---------------------------------------------------------------------
	/** Makes a database from its properties and its columns' properties; a missing or taken name is a Fault. */
	static Store.Obj create(TRSBean.Session s, Map<String, String> props, List<Map<String, String>> columns)
	{
		String name = props.getOrDefault("NAME", "").trim();
		if (name.isEmpty() || Store.find(18, name, null) != null || Store.find(20, name, null) != null)
			throw new Store.Fault(Store.ERR_EXISTS, "name missing or taken: " + name);
		Store.Obj db = new Store.Obj(18);
		db.props.putAll(props);
		if (db.owner().isEmpty())
			db.set("OWNER", s.user);
		db.set("ID", String.valueOf(Store.nextId++));
		db.set("CREATEDATE", Store.now());
		db.set("UPDATEDATE", Store.now());
		for (Map<String, String> c : columns)
			addColumn(db, c);
		Store.list(18).add(db);
		return db;
	}

	/** Adds a column to a database or view; a missing or taken name is a Fault. */
	private static void addColumn(Store.Obj table, Map<String, String> props)
	{
		Store.Obj col = new Store.Obj(table.type + 1);
		col.props.putAll(props);
		if (col.name().trim().isEmpty() || table.column(col.name()) != null)
			throw new Store.Fault(Store.ERR_EXISTS, "column name missing or taken: " + col.name());
		int id = 0;
		for (Store.Obj c : table.columns)
			id = Math.max(id, Integer.parseInt(c.get("ID").isEmpty() ? "0" : c.get("ID")));
		col.set("ID", String.valueOf(id + 1));
		table.columns.add(col);
	}

	/** Makes a database with the columns of the source ("source" or "source:COL1,COL2"). */
	static void copy(TRSBean.Session s, String props, String sourceCols)
	{
		String src = sourceCols == null ? "" : sourceCols;
		int colon = src.indexOf(':');
		Store.Obj source = Store.find(18, colon < 0 ? src : src.substring(0, colon));
		if (source == null)
			throw new Store.Fault(Store.ERR_NOT_FOUND, "object not found: " + src);
		List<Map<String, String>> cols = new ArrayList<>();
		for (Store.Obj c : columns(source, colon < 0 ? "" : src.substring(colon + 1)))
		{
			Map<String, String> p = new LinkedHashMap<>(c.props);
			p.remove("ID");
			cols.add(p);
		}
		create(s, Store.parse(props), cols);
	}

	/** Changes a database's properties, then adds, alters and deletes columns; all is checked first. */
	static void alter(String props, String[] add, String[] alter, String del)
	{
		Map<String, String> p = Store.parse(props);
		Store.Obj db = Store.need(18, p.get("NAME"), p.get("OWNER"));
		List<Map<String, String>> adds = new ArrayList<>();
		Set<String> names = new HashSet<>();
		for (String a : add == null ? new String[0] : add)
		{
			Map<String, String> c = Store.parse(a);
			String n = c.getOrDefault("NAME", "").trim();
			if (n.isEmpty() || db.column(n) != null || !names.add(n.toUpperCase()))
				throw new Store.Fault(Store.ERR_EXISTS, "column name missing or taken: " + n);
			adds.add(c);
		}
		List<Map<String, String>> alters = new ArrayList<>();
		for (String a : alter == null ? new String[0] : alter)
		{
			Map<String, String> c = Store.parse(a);
			if (db.column(c.getOrDefault("NAME", "")) == null)
				throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + c.get("NAME"));
			alters.add(c);
		}
		List<Store.Obj> dels = patterns(del).isEmpty() ? new ArrayList<>() : columns(db, del);

		for (Map.Entry<String, String> e : p.entrySet())
			if (!Arrays.asList("NAME", "OWNER", "ID", "CREATEDATE").contains(e.getKey()))
				db.set(e.getKey(), e.getValue());
		db.set("UPDATEDATE", Store.now());
		for (Map<String, String> c : adds)
			addColumn(db, c);
		for (Map<String, String> c : alters)
		{
			Store.Obj col = db.column(c.get("NAME"));
			c.remove("NAME");
			c.remove("ID");
			col.props.putAll(c);
		}
		for (Store.Obj c : dels)
		{
			db.columns.remove(c);
			for (Store.Rec r : db.records)
				r.values.remove(c.name().toUpperCase());
			db.indexes.remove(index(db, c.name()));
		}
	}

	/** Deletes a group, user, database, view or format by its (full) name. */
	static void delete(int type, String name)
	{
		if (type != 16 && type != 17 && type != 18 && type != 20 && type != 22)
			throw new Store.Fault(Store.ERR_SYNTAX, "cannot delete objects of type " + type);
		Store.Obj o = Store.find(type, name);
		if (o == null)
			throw new Store.Fault(Store.ERR_NOT_FOUND, "object not found: " + name);
		Store.list(type).remove(o);
	}

	/** Renames an object, or (types 19, 21) the column of a database or view. */
	static void rename(int type, String name, String owner, String column, String newName)
	{
		String to = newName == null ? "" : newName.trim();
		if (type == 19 || type == 21)
		{
			Store.Obj table = Store.need(type - 1, name, owner);
			Store.Obj col = table.column(column == null ? "" : column);
			if (col == null)
				throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + column);
			if (to.isEmpty() || table.column(to) != null)
				throw new Store.Fault(Store.ERR_EXISTS, "column name missing or taken: " + to);
			String old = col.name().toUpperCase();
			// A view column without BASECOLS stands for the base column of its old name.
			if (type == 21 && col.get("BASECOLS").trim().isEmpty())
				col.set("BASECOLS", col.name());
			col.set("NAME", to);
			Map<String, String> i = index(table, old);
			if (i != null)
				i.put("COLUMN", to);
			if (type == 19)
				for (Store.Rec r : table.records)
				{
					Map<String, String> values = new LinkedHashMap<>();
					r.values.forEach((k, v) -> values.put(k.equals(old) ? to.toUpperCase() : k, v));
					r.values.clear();
					r.values.putAll(values);
				}
			return;
		}
		if (type < 16 || type > 22)
			throw new Store.Fault(Store.ERR_SYNTAX, "cannot rename objects of type " + type);
		Store.Obj o = Store.need(type, name, owner);
		boolean taken = type == 18 || type == 20
			? Store.find(18, to, null) != null || Store.find(20, to, null) != null
			: Store.find(type, to, null) != null;
		if (to.isEmpty() || taken)
			throw new Store.Fault(Store.ERR_EXISTS, "name missing or taken: " + to);
		o.set("NAME", to);
		if (type != 22)
			o.set("UPDATEDATE", Store.now());
	}

	/** Locks a database (LOCKMODE, LOCKOWNER) or, with mode 80, unlocks it. */
	static void lock(TRSBean.Session s, String fullName, int mode)
	{
		Store.Obj db = Store.find(18, fullName);
		if (db == null)
			throw new Store.Fault(Store.ERR_NOT_FOUND, "object not found: " + fullName);
		if (mode < 80 || mode > 84)
			throw new Store.Fault(Store.ERR_SYNTAX, "bad lock mode " + mode);
		if (mode == 80)
		{
			db.props.remove("LOCKMODE");
			db.props.remove("LOCKOWNER");
		}
		else
		{
			db.set("LOCKMODE", String.valueOf(mode));
			db.set("LOCKOWNER", s.user);
		}
	}

	/** Adds and removes bits of a database's or view's extended attribute mask (EXTENDATTR). */
	static void extendAttribute(String name, String owner, int addOpt, int delOpt)
	{
		Store.Obj t = Store.table(name, owner);
		String old = t.get("EXTENDATTR");
		int mask = old.isEmpty() ? 0 : Integer.parseInt(old);
		t.set("EXTENDATTR", String.valueOf((mask | addOpt) & ~delOpt));
	}

	//---------------------------------------------------------------------
	// Statistics
	//---------------------------------------------------------------------
	private static int kb(long bytes)
	{
		return (int) Math.min(Integer.MAX_VALUE, (bytes + 1023) / 1024);
	}

	private static long bytes(String s)
	{
		return s.getBytes(StandardCharsets.UTF_8).length;
	}

	/** The records deleted from the database: DOCIDs given out and no longer in use. */
	private static long deleted(Store.Obj db)
	{
		return db.nextDocId - 1 - db.records.size();
	}

	/** A database's data path, sizes (record text, text of indexed columns), deleted records and columns. */
	static String statDatabase(String name)
	{
		Store.Obj db = Store.find(18, name);
		if (db == null)
			throw new Store.Fault(Store.ERR_NOT_FOUND, "object not found: " + name);
		long data = 0, index = 0;
		for (Store.Rec r : db.records)
		{
			data += bytes(Store.line(r.values)) + 1;
			for (Map.Entry<String, String> e : r.values.entrySet())
				if (index(db, e.getKey()) != null)
					index += bytes(e.getValue());
		}
		Map<String, String> m = new LinkedHashMap<>();
		m.put("DATAPATH", db.get("DATAPATH"));
		m.put("TOTALSIZE", String.valueOf(kb(data + index)));
		m.put("DATASIZE", String.valueOf(kb(data)));
		m.put("INDEXSIZE", String.valueOf(kb(index)));
		m.put("TOTALMINUS", String.valueOf(deleted(db)));
		m.put("DATAMINUS", String.valueOf(deleted(db)));
		m.put("INDEXMINUS", String.valueOf(db.indexes.isEmpty() ? 0 : deleted(db)));
		m.put("COLUMNNUM", String.valueOf(db.columns.size()));
		return Store.format(m);
	}

	/** A column's index size and deleted records (0 without an index), index path and name. */
	static String statColumn(String name, String column)
	{
		Store.Obj db = Store.find(18, name);
		if (db == null)
			throw new Store.Fault(Store.ERR_NOT_FOUND, "object not found: " + name);
		String c = column == null ? "" : column.trim();
		Store.Obj col;
		if (c.matches("@\\d+"))
		{
			int n = Integer.parseInt(c.substring(1));
			col = n < db.columns.size() ? db.columns.get(n) : null;
		}
		else
			col = db.column(c);
		if (col == null)
			throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + column);
		boolean indexed = index(db, col.name()) != null;
		long size = 0;
		for (Store.Rec r : db.records)
			size += bytes(Store.value(db, r, col.name()));
		Map<String, String> m = new LinkedHashMap<>();
		m.put("INDEXMINUS", String.valueOf(indexed ? deleted(db) : 0));
		m.put("INDEXSIZE", String.valueOf(indexed ? kb(size) : 0));
		m.put("INDEXPATH", col.get("INDEXPATH"));
		m.put("COLUMN", col.name());
		return Store.format(m);
	}

	//---------------------------------------------------------------------
	// Indexes, validation, optimization
	//---------------------------------------------------------------------
	/** The highest DOCID of a database, the record count of a view. */
	private static long maxRecordId(Store.Obj table)
	{
		return table.type == 18 ? table.nextDocId - 1 : Store.records(table).size();
	}

	/** Indexes the listed columns (all when empty) up to stopRecord (all records when 0); returns their count. */
	static int createIndex(String name, String owner, String columns, long stopRecord)
	{
		Store.Obj t = Store.table(name, owner);
		List<Store.Obj> cols = columns(t, columns);
		long max = maxRecordId(t);
		for (Store.Obj c : cols)
		{
			Map<String, String> i = index(t, c.name());
			if (i == null)
			{
				i = new LinkedHashMap<>();
				t.indexes.add(i);
			}
			i.put("COLUMN", c.name());
			i.put("COLTYPE", c.get("TYPE").trim().matches("\\d+") ? c.get("TYPE").trim() : "0");
			i.put("DIVRECORDID", String.valueOf(stopRecord > 0 ? Math.min(stopRecord, max) : max));
			i.put("MAXRECORDID", String.valueOf(max));
		}
		return cols.size();
	}

	/**
	 * Removes the indexes of the listed columns (all indexes when empty), or with startRecord above 1 keeps them
	 * only for the records before it; returns their count. A column without an index is a Fault.
	 */
	static int deleteIndex(String name, String owner, String columns, long startRecord)
	{
		Store.Obj t = Store.table(name, owner);
		List<Map<String, String>> found = new ArrayList<>();
		if (patterns(columns).isEmpty())
			found.addAll(t.indexes);
		else
			for (Store.Obj c : columns(t, columns))
			{
				Map<String, String> i = index(t, c.name());
				if (i == null)
					throw new Store.Fault(Store.ERR_NOT_FOUND, "no index on column " + c.name());
				found.add(i);
			}
		for (Map<String, String> i : found)
			if (startRecord <= 1)
				t.indexes.remove(i);
			else
				i.put("DIVRECORDID", String.valueOf(Math.min(Long.parseLong(i.get("DIVRECORDID")), startRecord - 1)));
		return found.size();
	}

	/** Checks a database or view and the listed columns (validate index, optimize); returns the column count. */
	static int check(String name, String owner, String columns)
	{
		return columns(Store.table(name, owner), columns).size();
	}

	//---------------------------------------------------------------------
	// Backup and recover: one record text file per database
	//---------------------------------------------------------------------
	/**
	 * Writes each matching database into the device folder: its properties, columns and indexes as COL=value
	 * lines under #DATABASE, #COLUMN, #INDEX, then its records (DOCID first) under "#RECORDS <next DOCID>".
	 */
	static int backup(String objects, String device)
	{
		List<Store.Obj> dbs = select(Store.list(18), objects);
		requireEach(objects, dbs);
		File dir = new File(device == null ? "" : device);
		if (!dir.isDirectory())
			throw new Store.Fault(Store.ERR_FILE, "not a folder: " + device);
		for (Store.Obj db : dbs)
		{
			String file = (db.owner().isEmpty() ? "" : db.owner() + ".") + db.name() + SUFFIX;
			try (BufferedWriter w = Files.newBufferedWriter(new File(dir, file).toPath(), StandardCharsets.UTF_8))
			{
				w.write("#DATABASE\n" + Store.line(db.props) + "\n#COLUMN\n");
				for (Store.Obj c : db.columns)
					w.write(Store.line(c.props) + "\n");
				w.write("#INDEX\n");
				for (Map<String, String> i : db.indexes)
					w.write(Store.line(i) + "\n");
				w.write("#RECORDS " + db.nextDocId + "\n");
				for (Store.Rec r : db.records)
				{
					Map<String, String> m = new LinkedHashMap<>();
					m.put("DOCID", String.valueOf(r.docId));
					m.putAll(r.values);
					w.write(Store.line(m) + "\n");
				}
			}
			catch (IOException e)
			{
				throw new Store.Fault(Store.ERR_FILE, "cannot write " + file + ": " + e.getMessage());
			}
		}
		return dbs.size();
	}

	/** Reads a backup file back into a database object that is not yet in the store. */
	private static Store.Obj read(File f)
	{
		Store.Obj db = new Store.Obj(18);
		String section = "";
		try (BufferedReader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8))
		{
			for (String line = r.readLine(); line != null; line = r.readLine())
			{
				if (line.startsWith("#"))
				{
					String[] head = line.substring(1).split(" ");
					section = head[0];
					if (section.equals("RECORDS"))
						db.nextDocId = Long.parseLong(head[1]);
					continue;
				}
				Map<String, String> m = Store.unline(line);
				if (m == null)
					throw new Store.Fault(Store.ERR_FILE, "bad line in " + f + ": " + line);
				if (section.equals("DATABASE"))
					db.props.putAll(m);
				else if (section.equals("COLUMN"))
				{
					Store.Obj c = new Store.Obj(19);
					c.props.putAll(m);
					db.columns.add(c);
				}
				else if (section.equals("INDEX"))
					db.indexes.add(m);
				else if (section.equals("RECORDS"))
				{
					Store.Rec rec = new Store.Rec(db, Long.parseLong(m.remove("DOCID")));
					rec.values.putAll(m);
					db.records.add(rec);
				}
			}
		}
		catch (IOException | NumberFormatException | IndexOutOfBoundsException e)
		{
			throw new Store.Fault(Store.ERR_FILE, "cannot read " + f + ": " + e.getMessage());
		}
		return db;
	}

	/**
	 * Recreates the matching databases from the backup files in the device folder (only counts them when
	 * justShow); directory, when given, becomes their DATAPATH. Returns their count.
	 */
	static int recover(String objects, String device, String directory, boolean justShow)
	{
		File dir = new File(device == null ? "" : device);
		File[] files = dir.listFiles((d, n) -> n.endsWith(SUFFIX));
		if (files == null)
			throw new Store.Fault(Store.ERR_FILE, "not a folder: " + device);
		Arrays.sort(files);
		List<Store.Obj> read = new ArrayList<>();
		for (File f : files)
			read.add(read(f));
		List<Store.Obj> dbs = select(read, objects);
		requireEach(objects, dbs);
		for (Store.Obj db : dbs)
			if (Store.find(18, db.name(), null) != null || Store.find(20, db.name(), null) != null)
				throw new Store.Fault(Store.ERR_EXISTS, "name taken: " + db.name());
		if (!justShow)
			for (Store.Obj db : dbs)
			{
				if (directory != null && !directory.trim().isEmpty())
					db.set("DATAPATH", directory.trim());
				Store.list(18).add(db);
			}
		return dbs.size();
	}
}
