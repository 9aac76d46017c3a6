/*
 * Wraps one table column as a TRSObject holding the column property names below, built either from
 * a native property string or from a bare name, and decodes its TYPE property into a readable
 * name.
 */
package com.brarolin.trs;

public class TRSDataBaseColumn extends TRSObject {
	private static final String[] m_saBaseColPropertyNames = {
			"ID", "NAME", "COMMENT", "TYPE", "LENGTHLIMIT",
			"DISPLAYWIDTH", "DISPLAYHEIGHT", "PUBLIC", "ALIAS", "DISPLAYTITLE",
			"VALUEFORMAT", "DEFAULTVALUE", "VALUERANGE", "INDEXPATH", "INDEXATTR",
			"STEMLANGUAGE", "INDEXMIXMODE", "INDEXALLIDEO", "MULTIVALUE", "NOTINDEX",
			"UNIQUEVALUE", "VALUEMUST", "CACHEDATA", "RELEVANCE", "DUMMYLOGIC",
			"DUMMYFIRST" };

	/**
	 * Package-private: getColumns uses it with no connection attached.
	 */
	TRSDataBaseColumn(String strProperty) throws TRSException {
		super(null, TRSConstant.TCE_BASECOL, m_saBaseColPropertyNames, strProperty);
	}

	public TRSDataBaseColumn(String strDatabase, String strName)
			throws TRSException {
		super(null, TRSConstant.TCE_BASECOL, strName, m_saBaseColPropertyNames);
	}

	public boolean delete() throws TRSException {
		return false;
	}

	public int getColType() {
		// A TYPE that cannot be read as an int yields -1, which getColTypeName reports as UNKNOW.
		try {
			return super.getIntProperty("TYPE");
		} catch (TRSException ex) {
			return -1;
		}
	}

	public String getColTypeName() {
		String _strResult;
		// Types outside the six TRSConstant cases, -1 included, fall to the default.
		switch (getColType()) {
		case TRSConstant.TCE_CHAR:
			_strResult = "CHAR";
			break;
		case TRSConstant.TCE_NUMBER:
			_strResult = "NUMBER";
			break;
		case TRSConstant.TCE_DATE:
			_strResult = "DATE";
			break;
		case TRSConstant.TCE_DOCUMENT:
			_strResult = "DOCUMENT";
			break;
		case TRSConstant.TCE_PHRASE:
			_strResult = "PHRASE";
			break;
		case TRSConstant.TCE_BIT:
			_strResult = "BIT";
			break;
		default:
			_strResult = "UNKNOW";
			break;
		}
		return _strResult;
	}

	public boolean rename(String strNewName) throws TRSException {
		return false;
	}
}
