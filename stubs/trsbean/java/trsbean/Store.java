// Stand-in for the native library trsbean: the objects that the in-memory server keeps (groups, users, databases,
// views, formats, with their columns, indexes, rights and records), shared by every area of TRSBean.
package trsbean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Store
{
	// Error codes of the object store, kept stable for callers and tests.
	static final int ERR_NOT_FOUND = -1201;		// object not found
	static final int ERR_EXISTS = -1202;		// name taken or missing
	static final int ERR_COLUMN = -1203;		// unknown column
	static final int ERR_SYNTAX = -1204;		// bad expression or argument
	static final int ERR_FILE = -1205;			// file cannot be read or written

	private Store()
	{
	}

	/** A failure of a store operation; the entry point turns it into the last error. */
	static final class Fault extends RuntimeException
	{
		final int code;

		Fault(int code, String message)
		{
			super(message);
			this.code = code;
		}
	}

	/** Stores the fault as the last error and returns the failure value. */
	static <T> T fail(T failure, Fault f)
	{
		return TRSBean.fail(failure, f.code, f.getMessage());
	}

	/** An object: 16 group, 17 user, 18 database, 19 database column, 20 view, 21 view column, 22 format. */
	static final class Obj
	{
		final int type;
		// Properties by upper-case name, in the order they were first given.
		final Map<String, String> props = new LinkedHashMap<>();
		// Databases and views: their columns (types 19 and 21) and indexes (COLUMN, COLTYPE, DIVRECORDID, MAXRECORDID).
		final List<Obj> columns = new ArrayList<>();
		final List<Map<String, String>> indexes = new ArrayList<>();
		// Databases: their records, and the DOCID of the next one.
		final List<Rec> records = new ArrayList<>();
		long nextDocId = 1;
		// Rights mask by user name and column ("" for the whole object).
		final Map<String, Integer> rights = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

		Obj(int type)
		{
			this.type = type;
		}

		String get(String name)
		{
			String v = props.get(name.toUpperCase());
			return v == null ? "" : v;
		}

		void set(String name, String value)
		{
			props.put(name.toUpperCase(), value);
		}

		String name()
		{
			return get("NAME");
		}

		/** The owner, kept under OWNER whatever name the type lists it as. */
		String owner()
		{
			return get("OWNER");
		}

		/** The column of this database or view with that name, ignoring case, or null. */
		Obj column(String name)
		{
			for (Obj c : columns)
				if (c.name().equalsIgnoreCase(name.trim()))
					return c;
			return null;
		}
	}

	/** A record of a database: its DOCID and a value per column (upper-case column name). */
	static final class Rec
	{
		final Obj base;
		final long docId;
		final Map<String, String> values = new LinkedHashMap<>();

		Rec(Obj base, long docId)
		{
			this.base = base;
			this.docId = docId;
		}
	}

	// Objects by type, each list in creation order, and the ID of the next object.
	static final Map<Integer, List<Obj>> objects = new TreeMap<>();
	static long nextId = 1;

	static List<Obj> list(int type)
	{
		return objects.computeIfAbsent(type, t -> new ArrayList<>());
	}

	/** The object named "name" or "owner.name" (owner compared only when given), ignoring case, or null. */
	static Obj find(int type, String fullName)
	{
		if (fullName == null)
			return null;
		String name = fullName.trim();
		String owner = null;
		int dot = name.indexOf('.');
		if (dot >= 0 && (type == 18 || type == 20))
		{
			owner = name.substring(0, dot);
			name = name.substring(dot + 1);
		}
		return find(type, name, owner);
	}

	/** The object with that name and, when owner is not empty, that owner, or null. */
	static Obj find(int type, String name, String owner)
	{
		for (Obj o : list(type))
			if (o.name().equalsIgnoreCase(name == null ? "" : name.trim())
				&& (owner == null || owner.trim().isEmpty() || o.owner().equalsIgnoreCase(owner.trim())))
				return o;
		return null;
	}

	/** Like find, but a missing object is a Fault. */
	static Obj need(int type, String name, String owner)
	{
		Obj o = find(type, name, owner);
		if (o == null)
			throw new Fault(ERR_NOT_FOUND, "object not found: " + (owner == null || owner.isEmpty() ? "" : owner + ".") + name);
		return o;
	}

	/** A database or view by name, or a Fault. */
	static Obj table(String name, String owner)
	{
		Obj o = find(18, name, owner);
		return o != null ? o : need(20, name, owner);
	}

	/** "NAME=value" pieces joined by \001 into a map by upper-case name; the first '=' splits. */
	static Map<String, String> parse(String props)
	{
		Map<String, String> m = new LinkedHashMap<>();
		if (props != null)
			for (String piece : props.split("\001"))
			{
				int eq = piece.indexOf('=');
				if (eq > 0)
					m.put(piece.substring(0, eq).trim().toUpperCase(), piece.substring(eq + 1));
			}
		return m;
	}

	/** The properties as "NAME=value" pieces joined by \001. */
	static String format(Map<String, String> props)
	{
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, String> e : props.entrySet())
			b.append(b.length() == 0 ? "" : "\001").append(e.getKey()).append('=').append(e.getValue());
		return b.toString();
	}

	/**
	 * One line of a record text file (loads, saved results, trans files, backups): COL=value pieces joined by
	 * U+00FF; a line break inside a value is written \n and a backslash \\.
	 */
	static String line(Map<String, String> values)
	{
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, String> e : values.entrySet())
			b.append(b.length() == 0 ? "" : "\u00ff").append(e.getKey()).append('=')
				.append(e.getValue().replace("\\", "\\\\").replace("\r", "").replace("\n", "\\n"));
		return b.toString();
	}

	/** The COL=value pieces of one line of a record text file, by upper-case column name; null for a bad piece. */
	static Map<String, String> unline(String line)
	{
		Map<String, String> m = new LinkedHashMap<>();
		for (String piece : line.split("\u00ff"))
		{
			int eq = piece.indexOf('=');
			if (eq <= 0)
				return null;
			StringBuilder v = new StringBuilder();
			String raw = piece.substring(eq + 1);
			for (int i = 0; i < raw.length(); i++)
			{
				char c = raw.charAt(i);
				if (c == '\\' && i + 1 < raw.length())
					v.append(raw.charAt(++i) == 'n' ? '\n' : raw.charAt(i));
				else
					v.append(c);
			}
			m.put(piece.substring(0, eq).trim().toUpperCase(), v.toString());
		}
		return m;
	}

	static String now()
	{
		return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new java.util.Date());
	}

	/** The records of a database, or of a view: its databases' records that match its CONDITION. */
	static List<Rec> records(Obj table)
	{
		if (table.type == 18)
			return table.records;
		List<Rec> all = new ArrayList<>();
		for (String db : table.get("DATABASES").split(","))
		{
			Obj base = find(18, db);
			if (base != null)
				all.addAll(base.records);
		}
		if (table.get("CONDITION").trim().isEmpty())
			return all;
		return Where.select(table, table.get("CONDITION"), all, null);
	}

	/**
	 * The base column that a column of the table stands for in the record's database: the column itself for a
	 * database; for a view, the first of its BASECOLS (comma list of COL or db.COL) that the record's base has.
	 */
	static String baseColumn(Obj table, Rec r, String column)
	{
		if (table.type == 18)
			return column.toUpperCase();
		Obj c = table.column(column);
		if (c == null)
			return column.toUpperCase();
		String bases = c.get("BASECOLS").trim();
		if (bases.isEmpty())
			return c.name().toUpperCase();
		for (String b : bases.split(","))
		{
			String col = b.trim();
			int dot = col.lastIndexOf('.');
			if (dot >= 0)
			{
				if (!col.substring(0, dot).equalsIgnoreCase(r.base.name())
					&& !col.substring(0, dot).equalsIgnoreCase(r.base.owner() + "." + r.base.name()))
					continue;
				col = col.substring(dot + 1);
			}
			if (r.base.column(col) != null)
				return col.toUpperCase();
		}
		return c.name().toUpperCase();
	}

	/** The value of a column of the table (database or view) in the record; "" when it has none. */
	static String value(Obj table, Rec r, String column)
	{
		String v = r.values.get(baseColumn(table, r, column));
		return v == null ? "" : v;
	}
}
