/*
 * Wraps a user group as a TRSObject with ID, NAME, COMMENT, CREATEDATE and UPDATEDATE.
 * changeComment stages COMMENT and sends it at once, while create sends whatever was staged. Both
 * commit pending values only after the native call returns a non-negative code.
 */
package com.brarolin.trs;

/**
 * 用户组
 */
public class TRSGroup extends TRSObject {
	private static final String[] m_saGroupPropertyNames = { "ID", "NAME", "COMMENT", "CREATEDATE", "UPDATEDATE" };

	TRSGroup(String strPropertyValue, TRSConnection conn) throws TRSException {
		super(conn, TRSConstant.TCE_GROUP, m_saGroupPropertyNames, strPropertyValue);
		if (conn == null) {
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		}
		if (strPropertyValue == null) {
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
		}
	}

	public TRSGroup(TRSConnection conn, String strName) throws TRSException {
		// Groups are not split on ".", so a dotted name is kept whole as the group name.
		super(conn, TRSConstant.TCE_GROUP, strName, m_saGroupPropertyNames);
		if (conn == null) {
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		}
		if (strName == null) {
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
		}
	}

	/**
	 * 修改用户组备注
	 * @param strNewComment - String，用户组备注
	 * @return boolean - 修改成功则返回true，否则抛出一个异常
	 */
	public boolean changeComment(String strNewComment) throws TRSException {
		super.setProperty("COMMENT", strNewComment);
		// Groups never get OWNER in this string, so it carries NAME plus every pending property,
		// not just COMMENT.
		String _sGroupProperties = super.getUpdateProperties();
		int _ret = TRSJNIV61.TRS_Admin_AlterGroup(super.getHandle(), _sGroupProperties);
		// Failure leaves COMMENT staged; it goes out again with the next create or changeComment
		// unless cancelAlter is called.
		if (_ret < 0) {
			throw super.newTRSException();
		}
		super.updateProperties();
		return true;
	}
	
	/**
	 * 创建用户组，根据设置的属性创建一个用户组
	 * @return boolean - 创建成功则返回true，否则抛出一个异常
	 */
	public boolean create() throws TRSException {
		String _sGroupProperties = super.getUpdateProperties();
		int _ret = TRSJNIV61.TRS_Admin_CreateGroup(super.getHandle(), _sGroupProperties);
		if (_ret < 0) {
			throw super.newTRSException();
		}
		super.updateProperties();
		return true;
	}
}
