/*
 * Wraps a group object, of kind TRSConstant.TCE_GROUP, with the property names ID, NAME, COMMENT,
 * CREATEDATE and UPDATEDATE, and sends changes through native admin calls. Both constructors pass
 * the name list to TRSObject and reject a null connection or a null value or name. create and
 * changeComment send the string from getUpdateProperties with the connection handle, throw on a
 * negative status, and otherwise call updateProperties, so each returns true or throws.
 */
package com.calbedor.client;

public class TRSGroup extends TRSObject {
	/**
	 * 角色对象的属性名序列
	 */
	private static final String m_saGroupPropertyNames[] = { "ID", "NAME",
			"COMMENT", "CREATEDATE", "UPDATEDATE" };

	TRSGroup(String strPropertyValue, TRSConnection conn) throws TRSException {
		super(conn, TRSConstant.TCE_GROUP, m_saGroupPropertyNames,
				strPropertyValue);
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		if (strPropertyValue == null)
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
	}

	public TRSGroup(TRSConnection conn, String strName) throws TRSException {
		super(conn, TRSConstant.TCE_GROUP, strName,
				m_saGroupPropertyNames);
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		if (strName == null)
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
	}

	/**
	 * setProperty runs before getUpdateProperties so that the new comment is part of the string
	 * sent to TRS_Admin_AlterGroup. If that call fails, the exception is thrown after the local
	 * COMMENT property has already been set.
	 */
	public boolean changeComment(String strNewComment) throws TRSException {
		super.setProperty("COMMENT", strNewComment);
		String _sGroupProperties = super.getUpdateProperties();
		int _ret = TRSJNIV61.TRS_Admin_AlterGroup(super.getHandle(),
				_sGroupProperties);
		if (_ret < 0)
			throw super.newTRSException();
		else
			super.updateProperties();
		return true;
	}

	public boolean create() throws TRSException {
		String _sGroupProperties = super.getUpdateProperties();
		int _ret = TRSJNIV61.TRS_Admin_CreateGroup(super.getHandle(),
				_sGroupProperties);
		if (_ret < 0)
			throw super.newTRSException();
		else
			super.updateProperties();
		return true;
	}
}
