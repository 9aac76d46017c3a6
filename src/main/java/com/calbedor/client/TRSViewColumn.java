/*
 * Holds one view column's properties with no connection of its own; TRSView builds these from
 * server property strings in getColumns, and queues them for create or updateAlter.
 */
package com.calbedor.client;

public class TRSViewColumn extends TRSObject {

	private static final String[] m_saViewColPropertyNames = {
			"ID", "NAME", "COMMENT", "TYPE", "BASECOLNUM",
			"DISPLAYWIDTH","DISPLAYHEIGHT",	"PUBLIC",
			"ALIAS","DISPLAYTITLE", "BASECOLS", "CACHEDATA"
	};


	TRSViewColumn(String strColumnProperties) throws TRSException {
		super(null, TRSConstant.TCE_VIEWCOL, 
				m_saViewColPropertyNames,
				strColumnProperties);
	}

	public TRSViewColumn(String strViewName, String strName) throws TRSException{
		super(null, TRSConstant.TCE_VIEWCOL,
				strName, m_saViewColPropertyNames);
	}


	/**
	 * Both delete and rename make no server call and always return false; renaming goes through
	 * TRSView.renameColumn.
	 */
	public boolean delete() throws TRSException {
		return false;
	}

	public boolean rename(String strNewName) throws TRSException {
		return false;
	}

	public String getBaseCols() throws TRSException {
		return super.getProperty("BASECOLS");
	}

}
