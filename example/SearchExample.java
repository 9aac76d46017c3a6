// Example: the library against the stand-in for the native library trsbean (stubs/trsbean).
// Connects with the stand-in's settings, makes a database with two columns, inserts three records, searches with
// the where expression given on the command line and prints each hit's columns with the hits marked.
import java.io.InputStream;
import java.util.Properties;

import com.calbedor.client.TRSConnection;
import com.calbedor.client.TRSConstant;
import com.calbedor.client.TRSDataBase;
import com.calbedor.client.TRSDataBaseColumn;
import com.calbedor.client.TRSException;
import com.calbedor.client.TRSResultSet;

public class SearchExample
{
	public static void main(String[] args) throws Exception
	{
		// The default expression searches both columns, so with no argument all three books below
		// match.
		String where = args.length > 0 ? args[0] : "TITLE=java OR BODY=search";
		Properties p = new Properties();
		// The settings file must be on the class path; a missing one gives a null stream and load
		// fails.
		try (InputStream in = SearchExample.class.getResourceAsStream("/trsbean.properties"))
		{
			p.load(in);
		}
		TRSConnection conn = new TRSConnection();
		int status = 0;
		try
		{
			conn.connect(p.getProperty("host"), p.getProperty("port"), p.getProperty("admin.user"),
				p.getProperty("admin.password"));

			TRSDataBase db = new TRSDataBase(conn, "demo.books");
			TRSDataBaseColumn title = new TRSDataBaseColumn("books", "TITLE");
			title.setIntProperty("TYPE", TRSConstant.TCE_PHRASE);
			TRSDataBaseColumn body = new TRSDataBaseColumn("books", "BODY");
			body.setIntProperty("TYPE", TRSConstant.TCE_DOCUMENT);
			db.addColumn(new TRSDataBaseColumn[] { title, body });
			db.create();

			String[][] books = {
				{ "Learning Java", "A first book on the Java language." },
				{ "Search engines", "How full-text search finds words in documents." },
				{ "Java and search", "Building a search client in Java." } };
			for (String[] b : books)
				conn.executeInsert("books", "demo", "TITLE=" + b[0] + '\u00ff' + "BODY=" + b[1]);

			TRSResultSet rs = conn.executeSelect("demo.books", where, false);
			System.out.println(rs.getRecordCount() + " record(s) match " + where);
			// A fresh result set sits before record 0, so the first moveNext lands on the first
			// hit.
			while (rs.moveNext())
				for (int i = 0; i < rs.getColumnCount(); i++)
					System.out.println("  " + rs.getColumnName(i) + ": " + rs.getString(i, "<em>"));
			rs.close();
		}
		catch (TRSException e)
		{
			System.err.println("error " + e.getMessage());
			status = 1;
		}
		finally
		{
			// Runs on error too, so the connection is always closed before exit; the status is 1
			// only after a TRSException.
			conn.close();
		}
		System.exit(status);
	}
}
