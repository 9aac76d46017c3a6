// Stand-in for the native library trsbean: the result sets of searches, word searches and picks, kept in memory by
// result handle and by result ID (1, 2, ... per stand-in), so that "@n" in a later where expression finds them.
package trsbean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.seg.common.Term;

final class Results
{
	static final int ERR_RESULT = -1301;		// unknown result handle, record, section or class

	private Results()
	{
	}

	/** One section of a result: the searched table, its matched records in order, the searched words. */
	static final class Section
	{
		final Store.Obj table;
		final List<Store.Rec> recs;
		final List<String[]> words;
		double[] sums = new double[0];

		Section(Store.Obj table, List<Store.Rec> recs, List<String[]> words)
		{
			this.table = table;
			this.recs = recs;
			this.words = words;
		}
	}

	/** One word of a word search with its counts. */
	static final class Word
	{
		final String word;
		long frequence;
		final Set<Store.Rec> records = new HashSet<>();
		final Set<String> columns = new HashSet<>();

		Word(String word)
		{
			this.word = word;
		}
	}

	/** One class of ClassResult. */
	static final class Klass
	{
		final String value;
		final List<Store.Rec> recs = new ArrayList<>();

		Klass(String value)
		{
			this.value = value;
		}
	}

	/** A result: record sections, or words for a word search; classes, statistics and stored options. */
	static final class Result
	{
		final long handle;
		final int id;
		final List<Section> sections = new ArrayList<>();
		final List<Word> words = new ArrayList<>();
		final List<Klass> classes = new ArrayList<>();
		final Map<String, String> options = new HashMap<>();
		int hitType;

		Result(long handle, int id)
		{
			this.handle = handle;
			this.id = id;
		}

		long count()
		{
			if (sections.isEmpty())
				return words.size();
			long n = 0;
			for (Section s : sections)
				n += s.recs.size();
			return n;
		}
	}

	private static long nextHandle = 1;
	private static int nextId = 1;
	private static final Map<Long, Result> byHandle = new HashMap<>();
	// The records of every result by its ID, kept after the result is closed, for "@n".
	private static final Map<Integer, Collection<Store.Rec>> byId = new HashMap<>();

	private static Result open()
	{
		Result r = new Result(nextHandle++, nextId++);
		byHandle.put(r.handle, r);
		return r;
	}

	/** The open result of the handle, or a Fault. */
	static Result need(long sel)
	{
		Result r = byHandle.get(sel);
		if (r == null)
			throw new Store.Fault(ERR_RESULT, "invalid result handle " + sel);
		return r;
	}

	static void close(long sel)
	{
		byHandle.remove(sel);
	}

	//---------------------------------------------------------------------
	// Searches
	//---------------------------------------------------------------------
	/** Searches the tables of the comma list; one section per table. Sets the count fields on rs. */
	static long select(String sources, String where, String sort, String stat, int hitType, Object rs)
	{
		List<Store.Obj> tables = new ArrayList<>();
		for (String source : (sources == null ? "" : sources).split(","))
			if (!source.trim().isEmpty())
				tables.add(table(source.trim()));
		if (tables.isEmpty())
			throw new Store.Fault(Store.ERR_NOT_FOUND, "no database or view to search");
		List<Section> sections = new ArrayList<>();
		for (Store.Obj t : tables)
		{
			Where w = Where.parse(t, where, id -> byId.get(id));
			List<Store.Rec> recs = new ArrayList<>();
			for (Store.Rec r : Store.records(t))
				if (w.predicate.test(r))
					recs.add(r);
			Section s = new Section(t, recs, w.words);
			sort(s, sort);
			sections.add(s);
		}
		String[] statCols = stat == null || stat.trim().isEmpty() ? new String[0] : stat.split(",");
		for (Section s : sections)
		{
			s.sums = new double[statCols.length];
			for (int i = 0; i < statCols.length; i++)
				s.sums[i] = sum(s, statCols[i].trim());
		}
		Result r = open();
		r.hitType = hitType;
		r.sections.addAll(sections);
		remember(r);
		long hits = 0;
		for (Section s : sections)
			hits += hitsOf(s);
		TRSBean.setField(rs, "m_iSectionNum", sections.size());
		TRSBean.setField(rs, "m_lValidNum", r.count());
		TRSBean.setField(rs, "m_lRecordNum", r.count());
		TRSBean.setField(rs, "m_lHitPointsNum", hits);
		TRSBean.setField(rs, "m_iResultID", r.id);
		TRSBean.setField(rs, "m_iTotalSteps", sections.size());
		TRSBean.setField(rs, "m_iStatisticNum", statCols.length);
		TRSBean.setField(rs, "m_bPartReport", false);
		return r.handle;
	}

	/** Searches one table and keeps at most limitNum of the sorted matches from startRank; rs may lack the fields. */
	static long pick(String name, String owner, String where, String sort, int startRank, int limitNum, Object rs)
	{
		Store.Obj t = Store.table(name, owner);
		if (startRank < 0 || limitNum < 0)
			throw new Store.Fault(Store.ERR_SYNTAX, "bad start rank or limit: " + startRank + ", " + limitNum);
		Where w = Where.parse(t, where, id -> byId.get(id));
		List<Store.Rec> matched = new ArrayList<>();
		for (Store.Rec r : Store.records(t))
			if (w.predicate.test(r))
				matched.add(r);
		Section all = new Section(t, matched, w.words);
		sort(all, sort);
		int from = Math.min(startRank, matched.size());
		int to = (int)Math.min((long)from + limitNum, matched.size());
		Section s = new Section(t, new ArrayList<>(matched.subList(from, to)), w.words);
		Result r = open();
		r.hitType = 115;
		r.sections.add(s);
		remember(r);
		TRSBean.setField(rs, "m_iSectionNum", 1);
		TRSBean.setField(rs, "m_lValidNum", r.count());
		TRSBean.setField(rs, "m_lRecordNum", (long)matched.size());
		TRSBean.setField(rs, "m_lHitPointsNum", hitsOf(s));
		TRSBean.setField(rs, "m_iResultID", r.id);
		TRSBean.setField(rs, "m_iTotalSteps", 1);
		TRSBean.setField(rs, "m_iStatisticNum", 0);
		TRSBean.setField(rs, "m_bPartReport", false);
		return r.handle;
	}

	private static void remember(Result r)
	{
		List<Store.Rec> all = new ArrayList<>();
		for (Section s : r.sections)
			all.addAll(s.recs);
		byId.put(r.id, new HashSet<>(all));
	}

	/** A database or view named "name" or "owner.name". */
	private static Store.Obj table(String fullName)
	{
		Store.Obj t = Store.find(18, fullName);
		if (t == null)
			t = Store.find(20, fullName);
		if (t == null)
			throw new Store.Fault(Store.ERR_NOT_FOUND, "database or view not found: " + fullName);
		return t;
	}

	/** Sorts a section: RELEVANCE (more hits first), COL or +COL ascending, -COL descending; empty keeps the order. */
	private static void sort(Section s, String sort)
	{
		String key = sort == null ? "" : sort.trim();
		if (key.isEmpty())
			return;
		if (key.equalsIgnoreCase("RELEVANCE"))
		{
			Map<Store.Rec, Integer> hits = new HashMap<>();
			for (Store.Rec r : s.recs)
				hits.put(r, hitsOf(s, r));
			s.recs.sort(Comparator.comparing((Store.Rec r) -> hits.get(r)).reversed());
			return;
		}
		boolean descending = key.startsWith("-");
		String col = key.startsWith("-") || key.startsWith("+") ? key.substring(1).trim() : key;
		Store.Obj c = column(s.table, col);
		boolean number = typeOf(s.table, c) == 65;
		Comparator<Store.Rec> cmp = (a, b) ->
		{
			String x = Store.value(s.table, a, c.name()), y = Store.value(s.table, b, c.name());
			if (number)
				return Double.compare(number(x), number(y));
			return x.compareToIgnoreCase(y);
		};
		s.recs.sort(descending ? cmp.reversed() : cmp);
	}

	private static double number(String v)
	{
		try
		{
			return Double.parseDouble(v.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	private static double sum(Section s, String col)
	{
		Store.Obj c = column(s.table, col);
		double total = 0;
		for (Store.Rec r : s.recs)
			total += number(Store.value(s.table, r, c.name()));
		return total;
	}

	private static Store.Obj column(Store.Obj table, String name)
	{
		Store.Obj c = table.column(name);
		if (c == null)
			throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + name);
		return c;
	}

	/** The column's TYPE; a view column without one takes its base column's. 0 when unknown. */
	static int typeOf(Store.Obj table, Store.Obj column)
	{
		String type = column.get("TYPE").trim();
		if (type.isEmpty() && table.type == 20)
			for (String db : table.get("DATABASES").split(","))
			{
				Store.Obj base = Store.find(18, db.trim());
				String bc = column.get("BASECOLS").trim().isEmpty() ? column.name() : column.get("BASECOLS").split(",")[0];
				bc = bc.substring(bc.lastIndexOf('.') + 1).trim();
				if (base != null && base.column(bc) != null)
					return typeOf(base, base.column(bc));
			}
		try
		{
			return Integer.parseInt(type);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	//---------------------------------------------------------------------
	// Records of a result
	//---------------------------------------------------------------------
	/** A record of a result with its section. */
	static final class At
	{
		final int sectionNo;
		final Section section;
		final Store.Rec rec;

		At(int sectionNo, Section section, Store.Rec rec)
		{
			this.sectionNo = sectionNo;
			this.section = section;
			this.rec = rec;
		}
	}

	static At at(Result r, long recNo)
	{
		long n = recNo;
		for (int i = 0; i < r.sections.size() && n >= 0; i++)
		{
			Section s = r.sections.get(i);
			if (n < s.recs.size())
				return new At(i, s, s.recs.get((int)n));
			n -= s.recs.size();
		}
		throw new Store.Fault(ERR_RESULT, "no record " + recNo + " in the result");
	}

	static Store.Obj columnAt(At a, int column)
	{
		if (column < 0 || column >= a.section.table.columns.size())
			throw new Store.Fault(Store.ERR_COLUMN, "no column " + column);
		return a.section.table.columns.get(column);
	}

	static String value(At a, int column)
	{
		return Store.value(a.section.table, a.rec, columnAt(a, column).name());
	}

	/** Fills the ResultRecordInfo fields. */
	static int recordInfo(Result r, long recNo, Object info)
	{
		At a = at(r, recNo);
		Store.Obj t = a.section.table;
		TRSBean.setField(info, "strName", t.name());
		TRSBean.setField(info, "strOwner", t.owner());
		TRSBean.setField(info, "iSectionNo", a.sectionNo);
		TRSBean.setField(info, "iColumnNum", t.columns.size());
		TRSBean.setField(info, "lRecordID", a.rec.docId);
		TRSBean.setField(info, "lViewID", t.type == 20 ? Long.parseLong("0" + t.get("ID").trim()) : 0L);
		TRSBean.setField(info, "lBaseID", Long.parseLong("0" + a.rec.base.get("ID").trim()));
		TRSBean.setField(info, "lfRelevance", (double)hitsOf(a.section, a.rec));
		TRSBean.setField(info, "bIsDeleted", !a.rec.base.records.contains(a.rec));
		TRSBean.setField(info, "bIsCrypted", false);
		TRSBean.setField(info, "lEstimateNew", 0L);
		TRSBean.setField(info, "lEstimateValid", 0L);
		TRSBean.setField(info, "bEstimateEnd", true);
		return 0;
	}

	/** Fills the ResultSectionInfo fields. */
	static int sectionInfo(Result r, int sectionNo, Object info)
	{
		if (sectionNo < 0 || sectionNo >= r.sections.size())
			throw new Store.Fault(ERR_RESULT, "no section " + sectionNo + " in the result");
		Section s = r.sections.get(sectionNo);
		StringBuilder cols = new StringBuilder();
		for (Store.Obj c : s.table.columns)
		{
			cols.append(cols.length() == 0 ? "" : ";").append(c.name());
			if (!c.get("ALIAS").trim().isEmpty())
				cols.append(',').append(c.get("ALIAS").trim());
		}
		TRSBean.setField(info, "strName", s.table.name());
		TRSBean.setField(info, "strOwner", s.table.owner());
		TRSBean.setField(info, "strColumns", cols.toString());
		TRSBean.setField(info, "iColumnNum", s.table.columns.size());
		TRSBean.setField(info, "iObjectType", s.table.type);
		TRSBean.setField(info, "lRecordNum", (long)s.recs.size());
		TRSBean.setField(info, "lHitPointNum", hitsOf(s));
		return 0;
	}

	/** The column's type; when field is not null, also fills its TRSField fields. */
	static int columnInfo(Result r, long recNo, int column, Object field)
	{
		At a = at(r, recNo);
		Store.Obj c = columnAt(a, column);
		int type = typeOf(a.section.table, c);
		if (field != null)
		{
			String v = value(a, column);
			File f = file(a, column);
			TRSBean.setField(field, "strName", c.name());
			TRSBean.setField(field, "strFormat", c.get("VALUEFORMAT"));
			TRSBean.setField(field, "strSuffix", f == null ? "" : suffix(f.getName()));
			TRSBean.setField(field, "iType", type);
			TRSBean.setField(field, "iLength", v.length());
			TRSBean.setField(field, "iHitPointType", r.hitType);
			TRSBean.setField(field, "iHitPointNum", hits(a.section, c.name(), v).size());
			TRSBean.setField(field, "bValueOver", false);
			TRSBean.setField(field, "bValueInLink", false);
			TRSBean.setField(field, "bValueInFile", f != null);
			TRSBean.setField(field, "bHoldFile", false);
		}
		return type;
	}

	/** The existing file that a DOCUMENT or BIT value names, or null. */
	static File file(At a, int column)
	{
		int type = typeOf(a.section.table, columnAt(a, column));
		String v = value(a, column).trim();
		if ((type != 68 && type != 69) || v.isEmpty())
			return null;
		File f = new File(v);
		return f.isFile() ? f : null;
	}

	private static String suffix(String fileName)
	{
		int dot = fileName.lastIndexOf('.');
		return dot < 0 ? "" : fileName.substring(dot + 1);
	}

	/** 0 for an empty value, 2 for a DOCUMENT value naming a file (text and object), else 1. */
	static int multiCount(Result r, long recNo, int column)
	{
		At a = at(r, recNo);
		if (value(a, column).isEmpty())
			return 0;
		return file(a, column) != null && typeOf(a.section.table, columnAt(a, column)) == 68 ? 2 : 1;
	}

	/** The bytes of the file a DOCUMENT or BIT value names, else the value as UTF-8. */
	static byte[] bytes(Result r, long recNo, int column)
	{
		At a = at(r, recNo);
		File f = file(a, column);
		try
		{
			return f != null ? Files.readAllBytes(f.toPath()) : value(a, column).getBytes(StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new Store.Fault(Store.ERR_FILE, "cannot read " + f + ": " + e.getMessage());
		}
	}

	static String fileName(Result r, long recNo, int column)
	{
		File f = file(at(r, recNo), column);
		return f == null ? "" : f.getPath();
	}

	static String contentType(Result r, long recNo, int column)
	{
		File f = file(at(r, recNo), column);
		if (f == null)
			return "text/plain";
		String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
		return type == null ? "application/octet-stream" : type;
	}

	/** The upper-case suffix of the file a value names ("BIT" without one), else "TEXT". */
	static String contentFormat(Result r, long recNo, int column)
	{
		File f = file(at(r, recNo), column);
		if (f == null)
			return "TEXT";
		String s = suffix(f.getName());
		return s.isEmpty() ? "BIT" : s.toUpperCase();
	}

	static String recordBase(Result r, long recNo)
	{
		Store.Rec rec = at(r, recNo).rec;
		return rec.base.owner() + "." + rec.base.name();
	}

	//---------------------------------------------------------------------
	// Hits
	//---------------------------------------------------------------------
	/** The occurrences {start, end} of the section's searched words for the column in text, in order, not overlapping. */
	static List<int[]> hits(Section s, String column, String text)
	{
		List<int[]> all = new ArrayList<>();
		String lower = text.toLowerCase();
		for (String[] w : s.words)
		{
			if (w[1].isEmpty() || (w[0] != null && !w[0].equalsIgnoreCase(column)))
				continue;
			String word = w[1].toLowerCase();
			for (int i = lower.indexOf(word); i >= 0; i = lower.indexOf(word, i + word.length()))
				all.add(new int[] { i, i + word.length() });
		}
		all.sort(Comparator.comparingInt((int[] h) -> h[0]).thenComparingInt(h -> -h[1]));
		List<int[]> out = new ArrayList<>();
		int end = 0;
		for (int[] h : all)
			if (h[0] >= end)
			{
				out.add(h);
				end = h[1];
			}
		return out;
	}

	private static int hitsOf(Section s, Store.Rec rec)
	{
		int n = 0;
		for (Store.Obj c : s.table.columns)
			n += hits(s, c.name(), Store.value(s.table, rec, c.name())).size();
		return n;
	}

	private static long hitsOf(Section s)
	{
		long n = 0;
		for (Store.Rec rec : s.recs)
			n += hitsOf(s, rec);
		return n;
	}

	/** One string per hit: START, LENGTH, CSTART, CLENGTH, BLANK, SEGMENT, SENTENCE, POSITION, rows and columns. */
	static String[] hitPoints(Result r, long recNo, int column)
	{
		At a = at(r, recNo);
		String text = value(a, column);
		List<int[]> hits = hits(a.section, columnAt(a, column).name(), text);
		String[] out = new String[hits.size()];
		for (int i = 0; i < out.length; i++)
		{
			int start = hits.get(i)[0], end = hits.get(i)[1];
			Map<String, String> p = new LinkedHashMap<>();
			p.put("START", String.valueOf(start));
			p.put("LENGTH", String.valueOf(end - start));
			p.put("CSTART", String.valueOf(start));
			p.put("CLENGTH", String.valueOf(end - start));
			p.put("BLANK", "0");
			p.put("SEGMENT", String.valueOf(row(text, start)));
			p.put("SENTENCE", String.valueOf(text.substring(0, start).split("[.!?\u3002\uff01\uff1f]", -1).length - 1));
			p.put("POSITION", String.valueOf(i));
			p.put("BEGINROW", String.valueOf(row(text, start)));
			p.put("BEGINCOL", String.valueOf(start - text.lastIndexOf('\n', start - 1) - 1));
			p.put("ENDROW", String.valueOf(row(text, end)));
			p.put("ENDCOL", String.valueOf(end - text.lastIndexOf('\n', end - 1) - 1));
			out[i] = Store.format(p);
		}
		return out;
	}

	private static int row(String text, int pos)
	{
		int n = 0;
		for (int i = text.indexOf('\n'); i >= 0 && i < pos; i = text.indexOf('\n', i + 1))
			n++;
		return n;
	}

	/** The text with each hit of the column's searched words wrapped in hitColor and its end tag, cut to cutSize if > 0. */
	static String mark(Result r, long recNo, int column, String text, int cutSize, String hitColor)
	{
		At a = at(r, recNo);
		List<int[]> hits = hits(a.section, columnAt(a, column).name(), text);
		int cut = cutSize > 0 ? Math.min(cutSize, text.length()) : text.length();
		String open = hitColor == null ? "" : hitColor;
		StringBuilder b = new StringBuilder();
		int done = 0;
		for (int[] h : hits)
		{
			if (h[0] >= cut)
				break;
			int end = Math.min(h[1], cut);
			b.append(text, done, h[0]).append(open).append(text, h[0], end).append(endTag(open));
			done = end;
		}
		return b.append(text, done, cut).toString();
	}

	/** The end tag of an opening tag such as "<font color=red>": "</font>"; "" when it is no tag. */
	private static String endTag(String open)
	{
		if (!open.startsWith("<"))
			return "";
		int i = 1;
		while (i < open.length() && !Character.isWhitespace(open.charAt(i)) && open.charAt(i) != '>')
			i++;
		return "</" + open.substring(1, i) + ">";
	}

	//---------------------------------------------------------------------
	// Work on a result
	//---------------------------------------------------------------------
	static int sortResult(Result r, String sort)
	{
		for (Section s : r.sections)
			sort(s, sort);
		return (int)r.count();
	}

	/** Groups the records by the column's values (only those of the comma list values, when given). */
	static int classResult(Result r, String column, String values, int pruneStore, int option)
	{
		Set<String> wanted = new HashSet<>();
		if (values != null)
			for (String v : values.split(","))
				if (!v.trim().isEmpty())
					wanted.add(v.trim().toLowerCase());
		Map<String, Klass> classes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		for (Section s : r.sections)
		{
			Store.Obj c = column(s.table, column == null ? "" : column.trim());
			for (Store.Rec rec : s.recs)
			{
				String v = Store.value(s.table, rec, c.name()).trim();
				if (v.isEmpty() || (!wanted.isEmpty() && !wanted.contains(v.toLowerCase())))
					continue;
				classes.computeIfAbsent(v, Klass::new).recs.add(rec);
			}
		}
		List<Klass> list = new ArrayList<>(classes.values());
		if ((option & 1) == 0)
			java.util.Collections.reverse(list);
		if (pruneStore > 0 && list.size() > pruneStore)
			list = list.subList(0, pruneStore);
		r.classes.clear();
		r.classes.addAll(list);
		return list.size();
	}

	static int classInfo(Result r, int classNo, Object info)
	{
		if (classNo < 0 || classNo >= r.classes.size())
			throw new Store.Fault(ERR_RESULT, "no class " + classNo + " in the result");
		Klass k = r.classes.get(classNo);
		int valid = 0;
		for (Store.Rec rec : k.recs)
			if (rec.base.records.contains(rec))
				valid++;
		TRSBean.setField(info, "strValue", k.value);
		TRSBean.setField(info, "iRecordNum", k.recs.size());
		TRSBean.setField(info, "iValidNum", valid);
		return 0;
	}

	static double statistic(Result r, int sectionNo, int statisNo)
	{
		if (sectionNo < 0 || sectionNo >= r.sections.size() || statisNo < 0
			|| statisNo >= r.sections.get(sectionNo).sums.length)
			throw new Store.Fault(ERR_RESULT, "no statistic " + statisNo + " in section " + sectionNo);
		return r.sections.get(sectionNo).sums[statisNo];
	}

	/** Writes the chosen records and columns as a record text file; returns the record count. */
	static int save(Result r, String fileName, String columns, String records)
	{
		List<Long> recNos = new ArrayList<>();
		if (records == null || records.trim().isEmpty())
			for (long i = 0; i < r.count(); i++)
				recNos.add(i);
		else
			for (String n : records.split(","))
				try
				{
					recNos.add(Long.parseLong(n.trim()));
				}
				catch (NumberFormatException e)
				{
					throw new Store.Fault(Store.ERR_SYNTAX, "bad record number " + n);
				}
		StringBuilder out = new StringBuilder();
		for (long recNo : recNos)
		{
			At a = at(r, recNo);
			Map<String, String> values = new LinkedHashMap<>();
			if (columns == null || columns.trim().isEmpty())
				for (Store.Obj c : a.section.table.columns)
					values.put(c.name(), Store.value(a.section.table, a.rec, c.name()));
			else
				for (String col : columns.split(","))
				{
					Store.Obj c = column(a.section.table, col.trim());
					values.put(c.name(), Store.value(a.section.table, a.rec, c.name()));
				}
			out.append(Store.line(values)).append('\n');
		}
		try
		{
			Files.write(new File(fileName == null ? "" : fileName).toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException | RuntimeException e)
		{
			throw new Store.Fault(Store.ERR_FILE, "cannot write " + fileName + ": " + e.getMessage());
		}
		return recNos.size();
	}

	//---------------------------------------------------------------------
	// Word search
	//---------------------------------------------------------------------
	/** The words of the table's text that match expr (* wildcard), with frequence >= pruneLimit, sorted. */
	static long selectWords(String name, String owner, String expr, String sort, int pruneLimit, Object rs)
	{
		Store.Obj t = Store.table(name, owner);
		// expr with * as wildcard, matched against the whole word ignoring case; empty matches every word.
		String glob = expr == null || expr.trim().isEmpty() ? "*" : expr.trim();
		String[] parts = glob.split("\\*", -1);
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < parts.length; i++)
			regex.append(i == 0 ? "" : ".*").append(parts[i].isEmpty() ? "" : Pattern.quote(parts[i]));
		Pattern p = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		Map<String, Word> words = new TreeMap<>();
		for (Store.Rec rec : Store.records(t))
			for (Store.Obj c : t.columns)
			{
				int type = typeOf(t, c);
				if (type == 64 || type == 65 || type == 69)
					continue;
				String text = Store.value(t, rec, c.name());
				if (text.isEmpty())
					continue;
				for (Term term : HanLP.segment(text))
				{
					String w = term.word.trim().toLowerCase();
					if (w.codePoints().noneMatch(Character::isLetterOrDigit) || !p.matcher(w).matches())
						continue;
					Word word = words.computeIfAbsent(w, Word::new);
					word.frequence++;
					word.records.add(rec);
					word.columns.add(c.name().toUpperCase());
				}
			}
		Result r = open();
		for (Word w : words.values())
			if (w.frequence >= pruneLimit)
				r.words.add(w);
		if (sort != null && sort.trim().equalsIgnoreCase("INVERT"))
			java.util.Collections.reverse(r.words);
		TRSBean.setField(rs, "m_lValidNum", (long)r.words.size());
		TRSBean.setField(rs, "m_lRecordNum", (long)r.words.size());
		return r.handle;
	}

	static int wordInfo(Result r, long recNo, Object info)
	{
		if (recNo < 0 || recNo >= r.words.size())
			throw new Store.Fault(ERR_RESULT, "no word " + recNo + " in the result");
		Word w = r.words.get((int)recNo);
		TRSBean.setField(info, "strWord", w.word);
		TRSBean.setField(info, "lHitNum", (long)w.records.size());
		TRSBean.setField(info, "lFrequence", w.frequence);
		TRSBean.setField(info, "lIndentNum", (long)w.columns.size());
		return 0;
	}
}
