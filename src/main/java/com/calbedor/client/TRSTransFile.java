/*
 * Writes records in batches through a transaction file opened on a connection: the constructor
 * opens it, each WriteColumn overload adds one field of the current record, WriteRecord ends that
 * record, and flush and close finish the file. Every native call is keyed only by the connection
 * handle, so the open transaction file belongs to that connection rather than to a handle held
 * here. Native failures are rethrown as the connection's own TRSException.
 */
package com.calbedor.client;

import java.io.File;

//------------------------------------------------------------------------------
//class TRSTransFile
//
//    提供事务性文档写功能。使用时，可以使用WriteColumn()
//	函数依次写入记录的各个字段，然后调用WriteRecord()函数完成该记
//	录写入操作。在完成文档写入操作后，调用flush()函数完成文档写入。
//------------------------------------------------------------------------------

/**	
TRSTransFile 对象提供成批的写入记录功能
*/
public final class TRSTransFile
{
	private		TRSConnection m_con;	
	/**	
	事务操作文件的构造器
	@param	con 数据库链接句柄
	@param	sFileName  完整的本地文件名称

	@see	TRSConnection
	*/
	public TRSTransFile(TRSConnection con, String sFileName) throws TRSException
	{
		m_con = con;

		// A missing connection or a zero handle is rejected before any native call, since every
		// later call passes this handle.
		if(con==null||con.getHandle()==0)
		{
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE,"");
		}

		int _iRet =  TRSJNIV61.TRS_OpenTransFile(m_con.getHandle(), sFileName, false);
		// Opening treats zero as failure too, while the write and flush calls below accept zero
		// and fail only on a negative result.
		if(_iRet <=0)
			throw m_con.newTRSException();		
	}		

	/**	
	    把记录加入事务表
		@param	iSecurityCode  记录的安全码
		@param  sUserGroup	用户组
		@param  sPassword	密码
	*/
	public int WriteRecord(int iSecurityCode, String sUserGroup, String sPassword)throws TRSException
	{
		int _iRet = TRSJNIV61.TRS_WriteTransRecord(m_con.getHandle(), iSecurityCode, sUserGroup,sPassword);
		if(_iRet <0)
			throw m_con.newTRSException();

		return _iRet;
	}

	/**	
	    把记录的字段文字值写入事务表。
	*/
	public int WriteColumn(String strColName, String strValue, String strFormat, String strStorage)throws TRSException
	{
		int _iRet = TRSJNIV61.TRS_WriteTransColumn( m_con.getHandle(), strColName, strValue, null, 0, strFormat, strStorage, false );
		if(_iRet <0)
			throw m_con.newTRSException();

		return _iRet;
	}

	/**	
	    把记录的字段二进制值写入事务表
	*/
	public int WriteColumn(String strColName,byte[] bValue, int iLen, String strFormat, String strStorage)throws TRSException
	{
		int _iRet = TRSJNIV61.TRS_WriteTransColumn( m_con.getHandle(), strColName, null, bValue, iLen, strFormat, strStorage, false );
		if(_iRet <0)
			throw m_con.newTRSException();

		return _iRet;
	}

	/**	
	    把文件内容作为记录的字段值写入事务表
	*/
	public int WriteColumn(String strColName, File fFile, String strFormat, String strStorage)throws TRSException
	{	
		if ( fFile == null )
			throw TRSException.New(TRSException.ERR_INVALID_PARAMETER, "");		
	
		if ( !fFile.isFile() || !fFile.canRead() )
			throw TRSException.New(TRSException.ERR_INVALID_PARAMETER, fFile.getAbsolutePath());		

		// The absolute path goes in the text-value slot with the last flag set to true, where the
		// text overload passes false.
		int _iRet = TRSJNIV61.TRS_WriteTransColumn( m_con.getHandle(), strColName, fFile.getAbsolutePath(), null, 0, strFormat, strStorage, true );
		if(_iRet <0)
			throw m_con.newTRSException();

		return _iRet;
	}	

	/**	
	    完成事务文档写入。
	*/
	public void flush()throws TRSException
	{
		int _iRet = TRSJNIV61.TRS_FlushTransFile(m_con.getHandle());

		if(_iRet <0)
			throw m_con.newTRSException();
	}

	/**	
	    关闭事务文档。
	*/
	public void close()
	{
		try
		{
			// Any exception is swallowed, so close never throws.
			TRSJNIV61.TRS_CloseTransFile(m_con.getHandle());
		}
		catch(Exception e)
		{			
		}	
	}
}
