package com.brarolin.trs;

/**
 * The TRS View Column object.
 */
public class TRSViewColumn extends TRSObject {
	/**
	 * Property names
	 */
	private static final String[] m_saViewColPropertyNames = { "ID", "NAME",
			"COMMENT", "TYPE", "BASECOLNUM", "DISPLAYWIDTH", "DISPLAYHEIGHT",
			"PUBLIC", "ALIAS", "DISPLAYTITLE", "BASECOLS", "CACHEDATA" };

	/**
	 * Constructs a TRSViewColumn from Property value
	 * 
	 * @param strColumnProperties
	 *            Column Properties(JNI return)
	 * @exception TRSException
	 *                Thrown when an error occurs.
	 */
	TRSViewColumn(String strColumnProperties) throws TRSException {
		// Built with no connection; the column exists only as data for a view request.
		super(null, TRSConstant.TCE_VIEWCOL, m_saViewColPropertyNames,
				strColumnProperties);
	}

	/**
	 * New a TRSViewColumn object
	 * 
	 * @param strViewName
	 *            Name of the view which the column belongs to
	 * @param strName
	 *            Name of the column
	 * @exception TRSException
	 *                Thrown when an error occurs.
	 */
	public TRSViewColumn(String strViewName, String strName)
			throws TRSException {
		// The view name argument is not used; the column is tied to a view only when passed to
		// TRSView.
		super(null, TRSConstant.TCE_VIEWCOL, strName,
				m_saViewColPropertyNames);
	}

	/**
	 * Delete View Column. Not supported for view columns.
	 * 
	 * @return always false.
	 */
	public boolean delete() throws TRSException {
		// Returns false without any server call; column changes go through TRSView instead.
		return false;
	}

	/**
	 * Rename the column. Not supported for view columns.
	 * 
	 * @param strNewName
	 *            new column name
	 * @return always false.
	 */
	public boolean rename(String strNewName) throws TRSException {
		// Returns false without any server call; use TRSView.renameColumn.
		return false;
	}

	/**
	 * get base columns of the column.
	 * 
	 * @return The base columns names
	 * @exception TRSException
	 *                Thrown when an error occurs.
	 */
	public String getBaseCols() throws TRSException {
		return super.getProperty("BASECOLS");
	}
}
