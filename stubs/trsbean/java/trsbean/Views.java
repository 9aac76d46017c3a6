// Stand-in for the native library trsbean: views (20) with their columns (21), users (17), groups (16), formats (22)
// and the rights of users on databases and views, kept in the Store of the in-memory server. The operations that
// change objects return 0, the natives' success value, and throw Store.Fault on failure.
package trsbean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views
{
	private Views()
	{
	}

	//---------------------------------------------------------------------
	// Views
	//---------------------------------------------------------------------
	/** Makes a view from its properties (DATABASES, CONDITION, ...) and its columns' properties. */
	static int createView(String user, String props, String[] columns)
	{
		Map<String, String> p = Store.parse(props);
		String name = p.getOrDefault("NAME", "").trim();
		if (name.isEmpty() || Store.find(18, name, null) != null || Store.find(20, name, null) != null)
			throw new Store.Fault(Store.ERR_EXISTS, "name missing or taken: " + name);
		Store.Obj view = new Store.Obj(20);
		view.props.putAll(p);
		if (view.owner().isEmpty())
			view.set("OWNER", user);
		for (String c : columns == null ? new String[0] : columns)
			addColumn(view, c);
		checkDatabases(view);
		view.set("ID", String.valueOf(Store.nextId++));
		view.set("CREATEDATE", Store.now());
		view.set("UPDATEDATE", Store.now());
		counts(view);
		Store.list(20).add(view);
		return 0;
	}

	/** Alters a view: its properties, then added, altered and deleted columns; nothing changes on a fault. */
	static int alterView(String props, String[] add, String[] alter, String del)
	{
		Map<String, String> p = Store.parse(props);
		Store.Obj view = Store.need(20, p.getOrDefault("NAME", ""), p.get("OWNER"));
		// The changes are made on a copy, which replaces the view's properties and columns when all succeed.
		Store.Obj draft = new Store.Obj(20);
		draft.props.putAll(view.props);
		for (Store.Obj c : view.columns)
		{
			Store.Obj copy = new Store.Obj(21);
			copy.props.putAll(c.props);
			draft.columns.add(copy);
		}
		p.remove("NAME");
		draft.props.putAll(p);
		for (String c : add == null ? new String[0] : add)
			addColumn(draft, c);
		for (String c : alter == null ? new String[0] : alter)
		{
			Map<String, String> cp = Store.parse(c);
			Store.Obj col = needColumn(draft, cp.getOrDefault("NAME", ""));
			cp.remove("NAME");
			cp.remove("ID");
			col.props.putAll(cp);
			col.set("BASECOLNUM", String.valueOf(Admin.patterns(col.get("BASECOLS")).size()));
		}
		for (String c : Admin.patterns(del))
			draft.columns.remove(needColumn(draft, c));
		checkDatabases(draft);
		draft.set("UPDATEDATE", Store.now());
		counts(draft);
		view.props.clear();
		view.props.putAll(draft.props);
		view.columns.clear();
		view.columns.addAll(draft.columns);
		return 0;
	}

	/** Adds a database to the DATABASES of a view. */
	static int expandView(String viewName, String viewOwner, String baseName, String baseOwner)
	{
		Store.Obj view = Store.need(20, viewName, viewOwner);
		Store.Obj db = Store.need(18, baseName, baseOwner);
		List<String> dbs = Admin.patterns(view.get("DATABASES"));
		for (String d : dbs)
			if (Store.find(18, d) == db)
				throw new Store.Fault(Store.ERR_EXISTS, "database already in the view: " + d);
		dbs.add(fullName(db));
		view.set("DATABASES", String.join(",", dbs));
		view.set("UPDATEDATE", Store.now());
		counts(view);
		return 0;
	}

	/**
	 * Makes the view named after the database, with its owner, over all its columns with the condition; a view of
	 * that name and owner made earlier is rebuilt.
	 */
	static int automateView(String name, String owner, String condition)
	{
		Store.Obj db = Store.need(18, name, owner);
		Store.Obj view = Store.find(20, db.name(), db.owner());
		if (view == null)
		{
			view = new Store.Obj(20);
			view.set("NAME", db.name());
			view.set("OWNER", db.owner());
			view.set("ID", String.valueOf(Store.nextId++));
			view.set("CREATEDATE", Store.now());
			Store.list(20).add(view);
		}
		view.columns.clear();
		view.set("DATABASES", fullName(db));
		view.set("CONDITION", condition == null ? "" : condition);
		for (Store.Obj c : db.columns)
		{
			Store.Obj col = new Store.Obj(21);
			col.set("ID", String.valueOf(view.columns.size() + 1));
			col.set("NAME", c.name());
			col.set("TYPE", c.get("TYPE"));
			col.set("BASECOLS", c.name());
			col.set("BASECOLNUM", "1");
			view.columns.add(col);
		}
		view.set("UPDATEDATE", Store.now());
		counts(view);
		return 0;
	}

	/** Adds a column made from its properties to the view; its ID follows the highest one. */
	private static void addColumn(Store.Obj view, String props)
	{
		Store.Obj col = new Store.Obj(21);
		col.props.putAll(Store.parse(props));
		if (col.name().trim().isEmpty() || view.column(col.name()) != null)
			throw new Store.Fault(Store.ERR_EXISTS, "column name missing or taken: " + col.name());
		long id = 0;
		for (Store.Obj c : view.columns)
			id = Math.max(id, Long.parseLong(c.get("ID")));
		col.set("ID", String.valueOf(id + 1));
		col.set("BASECOLNUM", String.valueOf(Admin.patterns(col.get("BASECOLS")).size()));
		view.columns.add(col);
	}

	private static Store.Obj needColumn(Store.Obj table, String name)
	{
		Store.Obj c = table.column(name);
		if (c == null)
			throw new Store.Fault(Store.ERR_COLUMN, "unknown column " + name);
		return c;
	}

	/** Every database in the DATABASES of the view must exist. */
	private static void checkDatabases(Store.Obj view)
	{
		for (String d : Admin.patterns(view.get("DATABASES")))
			if (Store.find(18, d) == null)
				throw new Store.Fault(Store.ERR_NOT_FOUND, "database not found: " + d);
	}

	/** The counts the server keeps for a view. */
	private static void counts(Store.Obj view)
	{
		view.set("COLUMNNUM", String.valueOf(view.columns.size()));
		view.set("DATABASENUM", String.valueOf(Admin.patterns(view.get("DATABASES")).size()));
	}

	private static String fullName(Store.Obj o)
	{
		return o.owner().isEmpty() ? o.name() : o.owner() + "." + o.name();
	}

	//---------------------------------------------------------------------
	// Users, groups, formats
	//---------------------------------------------------------------------
	/** Makes a group, user or format; the owner (group of a user, class of a format) comes as OWNER. */
	static int create(int type, String props)
	{
		Map<String, String> p = owned(type, Store.parse(props));
		String name = p.getOrDefault("NAME", "").trim();
		if (name.isEmpty() || Store.find(type, name, null) != null
			|| type == 17 && name.equalsIgnoreCase(TRSBean.ADMIN_USER))
			throw new Store.Fault(Store.ERR_EXISTS, "name missing or taken: " + name);
		Store.Obj o = new Store.Obj(type);
		o.props.putAll(p);
		o.set("ID", String.valueOf(Store.nextId++));
		o.set("CREATEDATE", Store.now());
		o.set("UPDATEDATE", Store.now());
		Store.list(type).add(o);
		return 0;
	}

	/** Sets the given properties (a new PASSWORD, COMMENT, OWNER, ...) on the group, user or format of that name. */
	static int alter(int type, String props)
	{
		Map<String, String> p = owned(type, Store.parse(props));
		Store.Obj o = Store.need(type, p.getOrDefault("NAME", ""), null);
		p.remove("NAME");
		o.props.putAll(p);
		o.set("UPDATEDATE", Store.now());
		return 0;
	}

	/** The properties with a user's GROUP or a format's CLASS, when given by name, kept as the OWNER. */
	private static Map<String, String> owned(int type, Map<String, String> p)
	{
		String key = type == 17 ? "GROUP" : type == 22 ? "CLASS" : null;
		if (key != null && p.containsKey(key))
			p.put("OWNER", p.remove(key));
		return p;
	}

	/** The password of a user made with TRS_Admin_CreateUser (name compared exactly), or null. */
	static String password(String user)
	{
		synchronized (TRSBean.class)
		{
			for (Store.Obj o : Store.list(17))
				if (o.name().equals(user))
					return o.get("PASSWORD");
			return null;
		}
	}

	//---------------------------------------------------------------------
	// Rights: a mask per user and column of a database or view ("" for the whole object)
	//---------------------------------------------------------------------
	/** Sets (grant) or clears the mask bits for each user and each column (the whole object when none). */
	static int right(boolean grant, int mask, String users, String name, String owner, String columns)
	{
		Store.Obj table = Store.table(name, owner);
		List<String> us = users(users);
		List<String> cols = columns(table, columns);
		for (String u : us)
			for (String c : cols)
			{
				String key = u + "\001" + c;
				int m = table.rights.getOrDefault(key, 0);
				m = grant ? m | mask : m & ~mask;
				if (m == 0)
					table.rights.remove(key);
				else
					table.rights.put(key, m);
			}
		return 0;
	}

	/** The mask of the user on the column (the whole object when none) of the database or view. */
	static int rightInfo(String user, String name, String owner, String column)
	{
		Store.Obj table = Store.table(name, owner);
		List<String> us = users(user);
		if (us.size() != 1)
			throw new Store.Fault(Store.ERR_NOT_FOUND, "unknown user: " + user);
		return table.rights.getOrDefault(us.get(0) + "\001" + columns(table, column).get(0), 0);
	}

	/** The users of a comma list, each the administrator or a user made with TRS_Admin_CreateUser. */
	private static List<String> users(String users)
	{
		List<String> us = Admin.patterns(users);
		if (us.isEmpty())
			throw new Store.Fault(Store.ERR_NOT_FOUND, "unknown user: " + users);
		List<String> out = new ArrayList<>();
		for (String u : us)
		{
			Store.Obj o = Store.find(17, u, null);
			if (o == null && !u.equalsIgnoreCase(TRSBean.ADMIN_USER))
				throw new Store.Fault(Store.ERR_NOT_FOUND, "unknown user: " + u);
			out.add(o == null ? TRSBean.ADMIN_USER : o.name());
		}
		return out;
	}

	/** The columns of a comma list, each a column of the table; [""] (the whole object) for none. */
	private static List<String> columns(Store.Obj table, String columns)
	{
		List<String> out = new ArrayList<>();
		for (String c : Admin.patterns(columns))
			out.add(needColumn(table, c).name());
		if (out.isEmpty())
			out.add("");
		return out;
	}
}
