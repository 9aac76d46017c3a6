/*
 * Wraps a format object, of kind TRSConstant.TCE_FORMAT, whose properties use the six names ID,
 * NAME, COMMENT, CLASS, SUFFIX and COMPRESS, and sends changes to it through native admin calls.
 * One constructor builds it from a property value string and the other from a name, and both pass
 * the shared name list to TRSObject. create and updateAlter work the same way: they hand the
 * string from getUpdateProperties, with the connection handle, to a native call, throw on a
 * negative status, and otherwise call updateProperties.
 */
package com.calbedor.client;

public class TRSFormat extends TRSObject {
	/**
	 * 表结构对象的属性名序列
	 */
	private static final String m_saFormatPropertyNames[] = { "ID", "NAME",
			"COMMENT", "CLASS", "SUFFIX", "COMPRESS" };

	/**
	 * Package-private. The null checks run only after the superclass constructor has already
	 * received both arguments, because Java requires the super call to come first.
	 */
	TRSFormat(String strPropertyValue, TRSConnection conn) throws TRSException {
		super(conn, TRSConstant.TCE_FORMAT, m_saFormatPropertyNames,
				strPropertyValue);
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		if (strPropertyValue == null)
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
	}

	public TRSFormat(TRSConnection conn, String strName) throws TRSException {
		super(conn, TRSConstant.TCE_FORMAT, strName,
				m_saFormatPropertyNames);
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		if (strName == null)
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
	}

	public boolean create() throws TRSException {
		String _strFormatProperties = super.getUpdateProperties();
		int _ret = TRSJNIV61.TRS_Admin_CreateFormat(super.getHandle(),
				_strFormatProperties);
		// A negative status becomes an exception built by the superclass, and updateProperties
		// runs only on success, so this method never returns false.
		if (_ret < 0)
			throw super.newTRSException();
		else
			super.updateProperties();
		return true;
	}

	public boolean delete() throws TRSException {
		return false;
	}

	public boolean updateAlter() throws TRSException {
		String _strFormatProperties = super.getUpdateProperties();
		int _ret = TRSJNIV61.TRS_Admin_AlterFormat(super.getHandle(),
				_strFormatProperties);
		if (_ret < 0)
			throw super.newTRSException();
		else
			super.updateProperties();
		return true;
	}

}
