// Stand-in for the native library trsbean: the where expressions of searches, updates, deletes and copies.
// Terms: COL=word (the column contains word, ignoring case), a bare word (any column contains it), DOCID=n, @n (the
// records of the earlier result n), ( ... ); joined by AND, OR, NOT (A NOT B is A AND NOT B), left to right.
// Values may be quoted with " or '. An empty expression matches every record.
package trsbean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Predicate;

final class Where
{
	private final Store.Obj table;
	private final IntFunction<Collection<Store.Rec>> earlier;
	private final List<String> tokens = new ArrayList<>();
	private int pos;
	// The searched terms as {column or null, word}, for hit marks.
	final List<String[]> words = new ArrayList<>();

	private Where(Store.Obj table, String where, IntFunction<Collection<Store.Rec>> earlier)
	{
		this.table = table;
		this.earlier = earlier;
		tokenize(where == null ? "" : where);
	}

	/**
	 * The records among candidates that match the expression, in their order. earlier gives the records of an
	 * earlier result by its ID (null when @n is not allowed). An unknown column or a bad expression is a Fault.
	 */
	static List<Store.Rec> select(Store.Obj table, String where, List<Store.Rec> candidates,
		IntFunction<Collection<Store.Rec>> earlier)
	{
		Predicate<Store.Rec> p = parse(table, where, earlier).predicate;
		List<Store.Rec> out = new ArrayList<>();
		for (Store.Rec r : candidates)
			if (p.test(r))
				out.add(r);
		return out;
	}

	/** The parsed expression: its predicate and the words it searches for. */
	static Where parse(Store.Obj table, String where, IntFunction<Collection<Store.Rec>> earlier)
	{
		Where w = new Where(table, where, earlier);
		w.predicate = w.tokens.isEmpty() ? r -> true : w.expr();
		if (w.pos < w.tokens.size())
			throw new Store.Fault(Store.ERR_SYNTAX, "bad where expression near " + w.tokens.get(w.pos));
		return w;
	}

	Predicate<Store.Rec> predicate;

	private void tokenize(String s)
	{
		int i = 0;
		while (i < s.length())
		{
			char c = s.charAt(i);
			if (Character.isWhitespace(c))
				i++;
			else if (c == '(' || c == ')' || c == '=')
			{
				tokens.add(String.valueOf(c));
				i++;
			}
			else if (c == '"' || c == '\'')
			{
				int end = s.indexOf(c, i + 1);
				if (end < 0)
					throw new Store.Fault(Store.ERR_SYNTAX, "unclosed quote in where expression");
				// A leading quote marks a quoted value, kept apart from operators and columns.
				tokens.add("\"" + s.substring(i + 1, end));
				i = end + 1;
			}
			else
			{
				int j = i;
				while (j < s.length() && !Character.isWhitespace(s.charAt(j)) && "()=\"'".indexOf(s.charAt(j)) < 0)
					j++;
				tokens.add(s.substring(i, j));
				i = j;
			}
		}
	}

	private String peek()
	{
		return pos < tokens.size() ? tokens.get(pos) : null;
	}

	private String next()
	{
		if (pos >= tokens.size())
			throw new Store.Fault(Store.ERR_SYNTAX, "where expression ends too early");
		return tokens.get(pos++);
	}

	private static boolean is(String token, String word)
	{
		return token != null && token.equalsIgnoreCase(word);
	}

	private Predicate<Store.Rec> expr()
	{
		Predicate<Store.Rec> acc = unary();
		while (is(peek(), "AND") || is(peek(), "OR") || is(peek(), "NOT"))
		{
			String op = next();
			Predicate<Store.Rec> left = acc, right = unary();
			if (is(op, "AND"))
				acc = left.and(right);
			else if (is(op, "OR"))
				acc = left.or(right);
			else
				acc = left.and(right.negate());
		}
		return acc;
	}

	private Predicate<Store.Rec> unary()
	{
		if (is(peek(), "NOT"))
		{
			next();
			return term().negate();
		}
		return term();
	}

	private static String unquote(String token)
	{
		return token.startsWith("\"") ? token.substring(1) : token;
	}

	private Predicate<Store.Rec> term()
	{
		String t = next();
		if (t.equals("("))
		{
			Predicate<Store.Rec> inner = expr();
			if (!")".equals(next()))
				throw new Store.Fault(Store.ERR_SYNTAX, "missing ) in where expression");
			return inner;
		}
		if (t.equals(")") || t.equals("="))
			throw new Store.Fault(Store.ERR_SYNTAX, "bad where expression near " + t);
		if (t.startsWith("@"))
		{
			if (earlier == null)
				throw new Store.Fault(Store.ERR_SYNTAX, "no earlier result here: " + t);
			Collection<Store.Rec> recs;
			try
			{
				recs = earlier.apply(Integer.parseInt(t.substring(1)));
			}
			catch (NumberFormatException e)
			{
				throw new Store.Fault(Store.ERR_SYNTAX, "bad result ID " + t);
			}
			if (recs == null)
				throw new Store.Fault(Store.ERR_NOT_FOUND, "result not found: " + t);
			return recs::contains;
		}
		if ("=".equals(peek()) && !t.startsWith("\""))
		{
			next();
			String value = unquote(next());
			if (t.equalsIgnoreCase("DOCID"))
			{
				try
				{
					long id = Long.parseLong(value.trim());
					return r -> r.docId == id;
				}
				catch (NumberFormatException e)
				{
					throw new Store.Fault(Store.ERR_SYNTAX, "bad DOCID " + value);
				}
			}
			Store.Obj column = table.column(t);
			if (column == null)
				throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + t);
			words.add(new String[] { column.name(), value });
			String word = value.toLowerCase();
			return r -> Store.value(table, r, column.name()).toLowerCase().contains(word);
		}
		String word = unquote(t);
		words.add(new String[] { null, word });
		String lower = word.toLowerCase();
		return r ->
		{
			for (Store.Obj c : table.columns)
				if (Store.value(table, r, c.name()).toLowerCase().contains(lower))
					return true;
			return false;
		};
	}
}
