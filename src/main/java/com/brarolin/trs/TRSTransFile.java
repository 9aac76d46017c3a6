/*
 * Writes data into a transfer file through the native layer. The constructor opens the file on the
 * given connection. After that, WriteRecord and the WriteColumn overloads send content, flush
 * forces it out and close ends it. Every call names the file only by the connection handle, so the
 * connection must stay open throughout. Any negative native result becomes the connection's
 * exception.
 */
package com.brarolin.trs;

import java.io.File;

public final class TRSTransFile {
	private TRSConnection m_con;

	public TRSTransFile(TRSConnection con, String sFileName) throws TRSException {
		m_con = con;

		if ((con == null) || (con.getHandle() == 0)) {
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		}

		// Opening succeeds only on a positive result; 0 counts as failure here, while the write
		// calls accept 0.
		int _iRet = TRSJNIV61.TRS_OpenTransFile(m_con.getHandle(), sFileName, false);
		if (_iRet <= 0)
			throw m_con.newTRSException();
	}

	public int WriteRecord(int iSecurityCode, String sUserGroup, String sPassword) throws TRSException {
		int _iRet = TRSJNIV61.TRS_WriteTransRecord(m_con.getHandle(), iSecurityCode, sUserGroup, sPassword);
		if (_iRet < 0)
			throw m_con.newTRSException();
		return _iRet;
	}

	public int WriteColumn(String strColName, String strValue, String strFormat, String strStorage) throws TRSException {
		int _iRet = TRSJNIV61.TRS_WriteTransColumn(m_con.getHandle(), strColName, strValue, null, 0, strFormat, strStorage, false);
		if (_iRet < 0)
			throw m_con.newTRSException();
		return _iRet;
	}

	public int WriteColumn(String strColName, byte[] bValue, int iLen, String strFormat, String strStorage) throws TRSException {
		// iLen is passed as is, without a check against the length of bValue.
		int _iRet = TRSJNIV61.TRS_WriteTransColumn(m_con.getHandle(), strColName, null, bValue, iLen, strFormat, strStorage, false);
		if (_iRet < 0)
			throw m_con.newTRSException();
		return _iRet;
	}

	public int WriteColumn(String strColName, File fFile, String strFormat, String strStorage) throws TRSException {

		if (fFile == null) {
			throw TRSException.New(TRSException.ERR_INVALID_PARAMETER, "");
		} else if (!fFile.isFile() || !fFile.canRead()) {
			throw TRSException.New(TRSException.ERR_INVALID_PARAMETER, fFile.getAbsolutePath());
		}
		// The path goes in the same slot as the text value of the string overload, with the last
		// flag true instead of false.
		int _iRet = TRSJNIV61.TRS_WriteTransColumn(m_con.getHandle(), strColName, fFile.getAbsolutePath(), null, 0, strFormat, strStorage, true);
		if (_iRet < 0)
			throw m_con.newTRSException();
		return _iRet;
	}

	public void flush() throws TRSException {
		int ret = TRSJNIV61.TRS_FlushTransFile(m_con.getHandle());
		if (ret < 0)
			throw m_con.newTRSException();
	}

	public void close() {
		// Any exception is swallowed, so close never throws and a failed close goes unreported.
		try {
			TRSJNIV61.TRS_CloseTransFile(m_con.getHandle());
		} catch (Exception e) {
		}
	}
}
