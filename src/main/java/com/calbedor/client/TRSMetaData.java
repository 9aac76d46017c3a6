/*
 * Gives read access to server metadata through a connection that must not be null. Every method
 * except getBeanJNIid forwards to the TRSConnection held in m_conn, so results and exceptions come
 * from that connection. The overloads without a rights code pass 0.
 */
package com.calbedor.client;

public class TRSMetaData {

	private TRSConnection m_conn = null;

	public TRSMetaData(TRSConnection conn) throws TRSException {
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		this.m_conn = conn;
	}

	/**
	 * Returns the constant compiled into TRSJNIV61 without calling the connection or the native
	 * library, so it works even when loading failed.
	 */
	public int getBeanJNIid() {
		return TRSJNIV61.getBeanVersion();
	}

	public TRSDataBase[] getDataBases(String strNames) throws TRSException {
		return getDataBases(strNames, 0);
	}

	public TRSDataBase[] getDataBases(String strNames, int iRightCode)
			throws TRSException {
		return m_conn.getDataBases(strNames, iRightCode);
	}

	public TRSFormat[] getFormats(String strNames) throws TRSException {
		return m_conn.getFormats(strNames);
	}

	public TRSGroup[] getGroups(String strNames) throws TRSException {
		return m_conn.getGroups(strNames);
	}

	public TRSUser[] getUsers(String strNames, int iUserType)
			throws TRSException {
		return m_conn.getUsers(strNames, iUserType);
	}

	public TRSView[] getViews(String strNames) throws TRSException {
		return getViews(strNames, 0);
	}

	public TRSView[] getViews(String strNames, int iRightCode)
			throws TRSException {
		return m_conn.getViews(strNames, iRightCode);
	}

	public int recoverDatabases(String strDatabases, String strDevice,
			String strDirectory) throws TRSException {
		return m_conn.recoverDatabases(strDatabases, strDevice, strDirectory);
	}

	public String getFullVersion() throws TRSException {
		return m_conn.getVersion("Full");
	}

	/**
	 * Unlike getBeanJNIid, this asks the connection for the "Bean" version string, so it can throw
	 * TRSException.
	 */
	public String getBeanVersion() throws TRSException {
		return m_conn.getVersion("Bean");
	}
}
