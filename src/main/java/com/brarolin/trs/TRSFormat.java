/*
 * Wraps one data format on the server as a TRSObject with the property list below. Changes are
 * staged through the base class. create and updateAlter send NAME, OWNER and all pending
 * properties to the native admin layer, and commit them locally only when the call does not return
 * a negative code. delete() is made a no-op.
 */
package com.brarolin.trs;

/**
 * 数据格式管理类
 */

public class TRSFormat extends TRSObject {
	/**
	 * Loading stores CLASS as the owner, so a format's CLASS is sent back as OWNER by
	 * getUpdateProperties.
	 */
	private static final String[] m_saFormatPropertyNames = { "ID", "NAME", "COMMENT", "CLASS", "SUFFIX", "COMPRESS" };

	TRSFormat(String strPropertyValue, TRSConnection conn) throws TRSException {
		super(conn, TRSConstant.TCE_FORMAT, m_saFormatPropertyNames, strPropertyValue);
		if (conn == null) {
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		}
		if (strPropertyValue == null) {
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
		}
	}

	public TRSFormat(TRSConnection conn, String strName) throws TRSException {
		super(conn, TRSConstant.TCE_FORMAT, strName, m_saFormatPropertyNames);
		if (conn == null) {
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		}
		if (strName == null) {
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
		}
	}

	/**
	 * 创建格式，根据设置的属性创建一个格式
	 * @return boolean - 创建成功则返回true，否则抛出一个异常
	 */
	public boolean create() throws TRSException {
		String _strFormatProperties = super.getUpdateProperties();
		int _ret = TRSJNIV61.TRS_Admin_CreateFormat(super.getHandle(), _strFormatProperties);
		// On a negative code the pending values stay staged, so a caller can retry or call
		// cancelAlter.
		if (_ret < 0)
			throw super.newTRSException();
		else
			super.updateProperties();
		return true;
	}

	/**
	 * 不执行删除操作
	 * @return boolean - 总是返回false
	 */
	public boolean delete() throws TRSException {
		// Only delete() is disabled; the inherited delete(String) still removes the format
		// natively.
		return false;
	}

	/**
	 * 保存修改过的属性，按照设置的属性修改格式
	 * @return boolean - 修改成功则返回true，否则抛出一个异常
	 */
	public boolean updateAlter() throws TRSException {
		String _strFormatProperties = super.getUpdateProperties();
		int _ret = TRSJNIV61.TRS_Admin_AlterFormat(super.getHandle(), _strFormatProperties);
		if (_ret < 0)
			throw super.newTRSException();
		else
			super.updateProperties();
		return true;
	}
}
