/*
 * Represents a server user account on top of the shared object logic, with a fixed list of fifteen
 * property names. Edits are staged with setProperty. getUpdateProperties serializes them as NAME,
 * OWNER and each pending name=value pair, and the result goes to the native create or alter call.
 * create and updateAlter make pending values current only after that call succeeds.
 */
package com.calbedor.client;

public class TRSUser extends TRSObject
{
	private static final String[] m_saUserPropertyNames = new String[]
	{ 
		"ID", 
		"NAME", 
		"COMMENT", 
		"CREATEDATE", 
		"UPDATEDATE", 
		"GROUP", 
		"TYPE", 
		"MAXHISTSTEPS", 
		"MAXDOWNLOAD", 
		"SECURITYCODE", 
		"SEGMENTDICTEX", 
		"STOPDICEX", 
		"SPARSEDIC", 
		"LOGINEXCL" ,
		"PASSWORD"
	};
	
	TRSUser( String strPropertyValue, TRSConnection conn )throws TRSException
	{
		super( conn, TRSConstant.TCE_USER, m_saUserPropertyNames, strPropertyValue );
		
		// The base constructor stores conn without checking it, so a null connection is caught
		// here.
		if (conn == null) throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "" );
		if (strPropertyValue == null) throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "" );
	}

	/** 
	创建用户对象。

	@param conn	用于创建用户对象的数据库TRSConnection
	@param strName	用户对象的名称
	@throws TRSException
	*/	
	public TRSUser(TRSConnection conn,String strName)throws TRSException
	{
		super(conn,TRSConstant.TCE_USER, strName,m_saUserPropertyNames);

		if (conn == null) throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "" );
		if (strName == null) throw TRSException.New(TRSException.ERR_OBJECT_NAME, "" );
	}		

	/** 
	修改用户密码。

	@param	strNewPassWord	修改后的用户密码
	@throws TRSException
	*/
	public boolean changePassword(String strNewPassWord)throws TRSException
	{
		if (strNewPassWord == null) return false;

		// Clearing other pending edits first means the alter request carries only NAME, OWNER and
		// PASSWORD. For example, a user built from "admins.alice" sends NAME=alice, OWNER=admins
		// and the new password.
		super.cancelAlter();
		super.setProperty( "PASSWORD", strNewPassWord );		
		String		_strUserProperties = super.getUpdateProperties();

		// Unlike create and updateAlter, success here does not call updateProperties, so PASSWORD
		// stays pending.
		int _ret = TRSJNIV61.TRS_Admin_AlterUser( super.getHandle(), _strUserProperties );
		if ( _ret < 0 )
			throw super.newTRSException();
		return true;
	}

	/**	
	创建用户。
	
	@param strPassWord	密码
	@return	bool类型，true为成功，false为失败
	@throws TRSException
	*/
	public boolean create(String strPassWord )throws TRSException
	{
		super.setProperty("PASSWORD",strPassWord );

		String	_strUserProperties = super.getUpdateProperties();
		int	_ret = TRSJNIV61.TRS_Admin_CreateUser( super.getHandle(), _strUserProperties );
		if ( _ret < 0 )
			throw super.newTRSException();

		// Pending values become current only after the native call succeeds, and are no longer
		// pending.
		super.updateProperties();
		return true;
	}

	/**	
	
	 保存用户属性修改。
 
	@return	bool类型，true为成功，false为失败
	@throws TRSException
	*/
	public boolean updateAlter()throws TRSException
	{				
		String	_strUserProperties = super.getUpdateProperties();

		int	_ret = TRSJNIV61.TRS_Admin_AlterUser( super.getHandle(), _strUserProperties );
		if ( _ret < 0 )
			throw super.newTRSException();

		super.updateProperties();
		return true;
	}
}
