package com.brarolin.trs;

/**
 * Column of a data table. It is built without a connection, so it carries only properties.
 */
public class TRSDataBaseColumn extends TRSObject {
	private static final String[] m_saBaseColPropertyNames = {
			"ID", "NAME", "COMMENT", "TYPE", "LENGTHLIMIT",
			"DISPLAYWIDTH", "DISPLAYHEIGHT", "PUBLIC", "ALIAS", "DISPLAYTITLE",
			"VALUEFORMAT", "DEFAULTVALUE", "VALUERANGE", "INDEXPATH", "INDEXATTR",
			"STEMLANGUAGE", "INDEXMIXMODE", "INDEXALLIDEO", "MULTIVALUE", "NOTINDEX",
			"UNIQUEVALUE", "VALUEMUST", "CACHEDATA", "RELEVANCE", "DUMMYLOGIC",
			"DUMMYFIRST" };

	TRSDataBaseColumn(String strProperty) throws TRSException {
		super(null, 19, m_saBaseColPropertyNames, strProperty);
	}

	public TRSDataBaseColumn(String strDatabase, String strName)
			throws TRSException {
		super(null, 19, strName, m_saBaseColPropertyNames);
	}

	/**
	 * Always returns false and contacts nothing; rename behaves the same way.
	 */
	public boolean delete() throws TRSException {
		return false;
	}

	public int getColType() {
		try {
			// A missing or bad TYPE property yields -1, which getColTypeName reports as "UNKNOW".
			return super.getIntProperty("TYPE");
		} catch (TRSException ex) {
			return -1;
		}
	}

	public String getColTypeName() {
		String _strResult;
		switch (getColType()) {
		case 66:
			_strResult = "CHAR";
			break;
		case 65:
			_strResult = "NUMBER";
			break;
		case 64:
			_strResult = "DATE";
			break;
		case 68:
			_strResult = "DOCUMENT";
			break;
		case 67:
			_strResult = "PHRASE";
			break;
		case 69:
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
