// Stand-in for the native library trsbean: records (insert, update, delete, load, copy) and the trans file.
// The callers (TRSBean's records section) are synchronized on TRSBean, so the state here needs no locks of its own.
package trsbean;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Records
{
	private Records()
	{
	}

	/** The options of TRS_SetMaintOptions, kept per connection handle. */
	static final class MaintOptions
	{
		char columnSep;
		String multiSep;
		String userGroup;
		int securityCode;
		boolean outRecordID;
	}

	static final Map<Long, MaintOptions> maintOptions = new HashMap<>();

	/** The open trans file of a connection: its path, the record being written and the ended records. */
	static final class TransFile
	{
		final File file;
		final Map<String, String> record = new LinkedHashMap<>();
		final List<String> lines = new ArrayList<>();
		int written;

		TransFile(File file)
		{
			this.file = file;
		}
	}

	static final Map<Long, TransFile> transFiles = new HashMap<>();

	/** The COL=value pieces of values joined by divider, in order; pieces without a column are skipped. */
	static Map<String, String> values(String values, char divider)
	{
		Map<String, String> m = new LinkedHashMap<>();
		for (String piece : (values == null ? "" : values).split(Pattern.quote(String.valueOf(divider))))
		{
			int eq = piece.indexOf('=');
			if (eq > 0)
				m.put(piece.substring(0, eq).trim(), piece.substring(eq + 1));
		}
		return m;
	}

	/** Faults when a column of the values is not a column of the table. */
	static void checkColumns(Store.Obj table, Map<String, String> values)
	{
		for (String col : values.keySet())
			if (table.column(col) == null)
				throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + col);
	}

	/** Adds a record with the values (by column of the table) to a database, or to the first database of a view. */
	static Store.Rec insert(Store.Obj table, Map<String, String> values)
	{
		checkColumns(table, values);
		Store.Obj db = table.type == 18 ? table : Store.find(18, table.get("DATABASES").split(",")[0]);
		if (db == null)
			throw new Store.Fault(Store.ERR_NOT_FOUND, "view has no database: " + table.name());
		Store.Rec r = new Store.Rec(db, db.nextDocId);
		for (Map.Entry<String, String> e : values.entrySet())
			r.values.put(Store.baseColumn(table, r, e.getKey()), e.getValue());
		db.nextDocId++;
		db.records.add(r);
		return r;
	}

	/** Sets the values in the table's records that match where; returns the count. */
	static int update(Store.Obj table, Map<String, String> values, String where)
	{
		checkColumns(table, values);
		List<Store.Rec> matches = Where.select(table, where, Store.records(table), null);
		for (Store.Rec r : matches)
			for (Map.Entry<String, String> e : values.entrySet())
				r.values.put(Store.baseColumn(table, r, e.getKey()), e.getValue());
		return matches.size();
	}

	/** Removes the table's records that match where from their databases; returns the count. */
	static int delete(Store.Obj table, String where)
	{
		List<Store.Rec> matches = Where.select(table, where, Store.records(table), null);
		for (Store.Rec r : matches)
			r.base.records.remove(r);
		return matches.size();
	}

	/** Counts, refused lines and new DOCIDs of a load or copy, written into the caller's RecordReport. */
	private static final class Report
	{
		long success;
		long failure;
		final List<String> wrong = new ArrayList<>();
		final List<String> docIds = new ArrayList<>();

		/** Adds a record to the table, counting it; a refused one keeps its line. Returns false when aborted. */
		boolean add(TRSBean.Session s, Store.Obj table, Map<String, String> values, String line)
		{
			try
			{
				docIds.add(String.valueOf(insert(table, values).docId));
				success++;
			}
			catch (Store.Fault f)
			{
				wrong.add(line);
				failure++;
			}
			TRSBean.progress(s, success + failure, failure);
			return !TRSBean.aborted(s);
		}

		void fill(Object report)
		{
			TRSBean.setField(report, "lSuccessNum", success);
			TRSBean.setField(report, "lFailureNum", failure);
			TRSBean.setField(report, "lFatalErrorNo", 0L);
			TRSBean.setField(report, "WrongFile", file("trsbean-wrong-", wrong));
			TRSBean.setField(report, "RecordIDFile", file("trsbean-ids-", docIds));
		}

		/** A new file in the stand-in's folder holding the lines, or null when there are none. */
		private static String file(String prefix, List<String> lines)
		{
			if (lines.isEmpty())
				return null;
			try
			{
				File f = File.createTempFile(prefix, ".txt", new File(TRSBean.FOLDER));
				Files.write(f.toPath(), lines, StandardCharsets.UTF_8);
				return f.getAbsolutePath();
			}
			catch (IOException e)
			{
				throw new Store.Fault(Store.ERR_FILE, "cannot write report file in " + TRSBean.FOLDER + ": " + e.getMessage());
			}
		}
	}

	/** Loads the records of a record text file into the table and fills the report. */
	static void load(TRSBean.Session s, Store.Obj table, String srcFile, Object report)
	{
		Report rep = new Report();
		try (BufferedReader in = Files.newBufferedReader(new File(srcFile == null ? "" : srcFile).toPath(),
			StandardCharsets.UTF_8))
		{
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				if (line.isEmpty())
					continue;
				Map<String, String> values = Store.unline(line);
				if (values == null)
				{
					rep.wrong.add(line);
					rep.failure++;
					TRSBean.progress(s, rep.success + rep.failure, rep.failure);
					if (TRSBean.aborted(s))
						break;
				}
				else if (!rep.add(s, table, values, line))
					break;
			}
		}
		catch (IOException e)
		{
			throw new Store.Fault(Store.ERR_FILE, "cannot read " + srcFile + ": " + e.getMessage());
		}
		rep.fill(report);
	}

	/** Copies the chosen columns of the source's records that match where into the destination. */
	static void copy(TRSBean.Session s, Store.Obj dest, Store.Obj src, String columns, String where, String sort,
		Object report)
	{
		List<String> cols = new ArrayList<>();
		if (columns == null || columns.trim().isEmpty())
			for (Store.Obj c : src.columns)
				cols.add(c.name());
		else
			for (String c : columns.split(","))
			{
				if (src.column(c) == null)
					throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + c.trim());
				cols.add(src.column(c).name());
			}
		List<Store.Rec> matches = Where.select(src, where, Store.records(src), null);
		matches.sort(order(src, sort));
		Report rep = new Report();
		for (Store.Rec r : matches)
		{
			Map<String, String> values = new LinkedHashMap<>();
			for (String c : cols)
				if (dest.column(c) != null)
					values.put(c, Store.value(src, r, c));
			if (!rep.add(s, dest, values, Store.line(values)))
				break;
		}
		rep.fill(report);
	}

	/** The order of a sort text: comma list of RELEVANCE, COL or +COL (ascending), -COL (descending). */
	private static Comparator<Store.Rec> order(Store.Obj table, String sort)
	{
		Comparator<Store.Rec> order = (a, b) -> 0;
		for (String key : (sort == null ? "" : sort).split(","))
		{
			String k = key.trim();
			if (k.isEmpty() || k.equalsIgnoreCase("RELEVANCE"))
				continue;
			boolean down = k.startsWith("-");
			String col = k.startsWith("-") || k.startsWith("+") ? k.substring(1).trim() : k;
			if (table.column(col) == null)
				throw new Store.Fault(Store.ERR_COLUMN, "unknown sort column " + col);
			Comparator<Store.Rec> byCol = (a, b) -> compare(Store.value(table, a, col), Store.value(table, b, col));
			order = order.thenComparing(down ? byCol.reversed() : byCol);
		}
		return order;
	}

	/** Numbers compare as numbers, other values as text ignoring case. */
	private static int compare(String a, String b)
	{
		try
		{
			return Double.compare(Double.parseDouble(a.trim()), Double.parseDouble(b.trim()));
		}
		catch (NumberFormatException e)
		{
			return a.compareToIgnoreCase(b);
		}
	}

	/** Starts the connection's trans file: an empty record text file at path, in a folder that must exist. */
	static void openTrans(long h, String path)
	{
		File f = new File(path == null ? "" : path).getAbsoluteFile();
		try
		{
			Files.write(f.toPath(), new byte[0]);
		}
		catch (IOException e)
		{
			throw new Store.Fault(Store.ERR_FILE, "cannot open trans file " + path + ": " + e.getMessage());
		}
		transFiles.put(h, new TransFile(f));
	}

	/** The connection's open trans file, or a Fault. */
	static TransFile trans(long h)
	{
		TransFile t = transFiles.get(h);
		if (t == null)
			throw new Store.Fault(Store.ERR_FILE, "no trans file open");
		return t;
	}

	/** Writes the ended records to the trans file; they are then gone from memory. */
	static void flushTrans(long h)
	{
		TransFile t = trans(h);
		try
		{
			Files.write(t.file.toPath(), t.lines, StandardCharsets.UTF_8, StandardOpenOption.APPEND);
		}
		catch (IOException e)
		{
			throw new Store.Fault(Store.ERR_FILE, "cannot write trans file " + t.file + ": " + e.getMessage());
		}
		t.lines.clear();
	}
}
