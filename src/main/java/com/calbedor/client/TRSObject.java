package com.calbedor.client;

public class TRSObject 
{
	private static final class Property{
		String strName;
		String strValue;
		String strUpdate;			
		Property(String _name,String _value,String _update)
		{
			strName = _name;
			strValue = _value;
			strUpdate = _update;
		}
	}

	//------------------------------------------------------------
	//模块变量定义
		
	private int			m_iObjectType = 0;			//m_saObjectTypes实际下标=m_iObjectType-16

	private String		m_sName = null;				//名称
	private String		m_sOwner = null;			//所有者

	private String		m_sComment = null;			//注释
	private String		m_sObjectTypeName = null;	//对象类型名称
	TRSConnection	m_oConn = null;				//对象所属的链接

	private static final String[]	m_saObjectTypes = 
	{
		"用户组",
		"用户",
		"数据库",
		"数据库字段",
		"视图",
		"视图字段",
		"数据格式"
	};
			
	private static final String[]	m_saBaseTypes = 
	{
		"USERDEF",			//TRS_USERDEF
		"SEGMENT",			//TRS_SEGMENT
		"SEGMENTEX", 		//TRS_SEGMENTEX
		"STOP", 			//TRS_STOP
		"STOPEX", 			//TRS_STOPEX
		"SPARSE", 			//TRS_SPARSE
		"THESAURUS", 		//TRS_THESAURUS
		"SYNONYM", 			//TRS_SYNONYM
		"ANTONYM"			//TRS_ANTONYM
	};

	private static final String[]	m_saColumnTypes = 
	{
		"DATE",				//DB5_DATE
		"NUMBER",			//DB5_NUMBER
		"CHAR",				//DB5_CHAR
		"PHRASE",			//DB5_PHRASE
		"DOCUMENT",			//DB5_DOCUMENT
		"BIT",				//DB5_BIT
	};

	private static final String[]	m_saUserTypes = 
	{
		"DBA",				//DB5_DBA
		"GDA",				//DB5_GDA
		"RESOURCE",			//DB5_RESOURCE			
		"CONNECT",			//DB5_CONNECT			
	};		
			
	private Property[]		m_oaProperties = null;	//属性列表

	//------------------------------------------------------------
	//模块内部函数定义

	TRSConnection getConnection()throws TRSException
	{		
		if(m_oConn==null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		return m_oConn;
	}

	long getHandle()throws TRSException
	{		
		return m_oConn.getHandle();
	}
			
	TRSException newTRSException()throws TRSException
	{		
		return m_oConn.newTRSException();
	}		

	void setProperties(String strPropertyValues)throws TRSException
	{		
		String			strName, strValue;
		String[]	_saPropertySplits = TRSUtils.split(strPropertyValues,	"\u0001");

		if(_saPropertySplits== null )
			throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, strPropertyValues);

		for( int i = 0; i < _saPropertySplits.length; i++)
		{
			strName = "";
			strValue = "";
				
			int _iEnd = _saPropertySplits[i].indexOf("=");
			if( _iEnd != -1)
			{
				strName = _saPropertySplits[i].substring(0,_iEnd);
				strValue	 = _saPropertySplits[i].substring(_iEnd+1);
				for( int j = 0; j < m_oaProperties.length; j++ )
				{
					if ( strName.equalsIgnoreCase( m_oaProperties[j].strName ) )
					{
						m_oaProperties[j].strValue = strValue;
						break;
					}
				}
			}
		}
		m_sName = getProperty( "NAME" );
		m_sComment = getProperty( "COMMENT" );

		switch (m_iObjectType)
		{
		case TRSConstant.TCE_USER:
			m_sOwner = getProperty( "GROUP" );
			break;
		case TRSConstant.TCE_DATABASE:
		case TRSConstant.TCE_VIEW:
			m_sOwner = getProperty( "OWNER" );
			break;
		case TRSConstant.TCE_FORMAT:
			m_sOwner = getProperty( "CLASS" );
			break;
		}
	}

	void updateProperties()throws TRSException
	{		
		for( int i = 0; i < m_oaProperties.length; i++ )
		{
			if ( m_oaProperties[i].strUpdate != null )
			{
				m_oaProperties[i].strValue = m_oaProperties[i].strUpdate;
				m_oaProperties[i].strUpdate = null;
			}
		}	
	}

	String getUpdateProperties()
	{		
		String	_strProperties = "";

		if ( m_sName != null )
			_strProperties = "NAME=" + m_sName + "\u0001";

		if ( m_sOwner != null && !m_sOwner.equals("") 
			&& m_iObjectType!=TRSConstant.TCE_VIEWCOL 
			&& m_iObjectType!=TRSConstant.TCE_BASECOL
			&& m_iObjectType!=TRSConstant.TCE_GROUP		)
			_strProperties += "OWNER=" + m_sOwner + "\u0001";

		int _iCount = m_oaProperties.length;	
		for(int i=0; i < _iCount; i++ )
		{
			if ( m_oaProperties[i].strUpdate != null )
			{
				_strProperties += m_oaProperties[i].strName+"="+m_oaProperties[i].strUpdate+"\u0001";					
			}
		}
		return _strProperties;
	}

	String getProperties()
	{		
		String _strProperties = "";	

		int _iCount = m_oaProperties.length;
		for(int i=0; i < _iCount; i++ )
		{
			if ( m_oaProperties[i].strValue != null )
			{
				_strProperties += m_oaProperties[i].strName + "=" + m_oaProperties[i].strValue + "\u0001";
			}				
		}
		return _strProperties;
	}

	/**	
		根据已有对象创建
	*/
	TRSObject(TRSConnection conn, int iObjectType, String sObjectName, String[] saPropertyNames)throws TRSException
	{		
		m_oConn = conn;
		m_iObjectType = iObjectType;			
		if ( iObjectType < TRSConstant.TCE_GROUP || iObjectType > TRSConstant.TCE_FORMAT )
			throw TRSException.New(TRSException.ERR_OBJECT_TYPE, String.valueOf(iObjectType));

		if ( sObjectName == null || sObjectName.equals("") )
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");

		m_sObjectTypeName = m_saObjectTypes[ m_iObjectType - TRSConstant.TCE_GROUP ];
			
		m_oaProperties = new Property[ saPropertyNames.length ];
		for( int i = 0; i < saPropertyNames.length; i++ )
		{
			m_oaProperties[i] = new Property( saPropertyNames[i], "", null );	//根据属性名称初始化
		}	
			
		m_sName = sObjectName;

		//获取用户名和所有者
		if ( iObjectType == TRSConstant.TCE_DATABASE || iObjectType == TRSConstant.TCE_VIEW  || iObjectType == TRSConstant.TCE_USER || iObjectType == TRSConstant.TCE_FORMAT )
		{
			String[]	_saOwnerName = TRSUtils.split(sObjectName, ".");

			if ( _saOwnerName.length == 2 )
			{				
				m_sOwner = _saOwnerName[0];
				m_sName = _saOwnerName[1];
			}
		}	
	}		
		
	/**	
		根据属性集合创建
	*/
	TRSObject( TRSConnection conn, int iObjectType, String[] saPropertyNames, String strPropertyValues )throws TRSException
	{
		m_oConn = conn;
		m_iObjectType = iObjectType;
			
		if (iObjectType < TRSConstant.TCE_GROUP || iObjectType > TRSConstant.TCE_FORMAT)
			throw TRSException.New(TRSException.ERR_OBJECT_TYPE, String.valueOf(iObjectType));

		if( strPropertyValues == null || strPropertyValues.equals("") )
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");		

		m_sObjectTypeName = m_saObjectTypes[ m_iObjectType - TRSConstant.TCE_GROUP ];
			
		m_oaProperties = new Property[ saPropertyNames.length ];			
		for( int i = 0; i < saPropertyNames.length; i++ )
		{
			m_oaProperties[i] = new Property( saPropertyNames[i], "", null );	//根据属性名称初始化
		}	
		setProperties(strPropertyValues);			
	}		

	public void cancelAlter()
	{
		//开始修改
		int	_iCount = m_oaProperties.length;
		for( int i = 0; i < _iCount; i++ )
		{
			m_oaProperties[i].strUpdate = null;
		}
	}

	public String delete( String strObjName )throws TRSException
	{
		int	_ret = TRSJNIV61.TRS_Admin_DeleteObject(getHandle(), m_iObjectType, getFullName() );
		if ( _ret != 1 )
				throw newTRSException();
		return getFullName();
	}
	/**	
	删除DBObjetc的标准接口

	@return 是否删除成功
	*/
	public boolean delete()throws TRSException
	{
		delete( "" );
		return true;
		
	}

	public boolean getBoolProperty( String strName )throws TRSException
	{
		try
		{
			String	_sPropValue = getProperty(strName);

			if(_sPropValue.equalsIgnoreCase("TRUE")||_sPropValue.equals("1"))
				return true;
		}catch( TRSException e)
		{
			throw e;
		}catch( NumberFormatException e )
		{
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "NOT BOOL, " + strName);			
		}
		return false;		
	}

	/**	
	获取属性“COMMENT”的属性值的标准接口

	@return 属性“COMMENT”的属性值
	*/
	public String getComment()
	{
		return m_sComment;
	}

	/**	
	获取带所有者的名字的标准接口

	@return 带所有者的名字
	*/
	public String getFullName()
	{
		String _strFullName = m_sName;
		if ( m_sOwner != null && !m_sOwner.equals("") && (m_iObjectType == TRSConstant.TCE_DATABASE || m_iObjectType == TRSConstant.TCE_VIEW) )
			_strFullName = m_sOwner + "." + m_sName;
		return _strFullName;
	}
	
	public int getIntProperty( String strName )throws TRSException
	{

		try
		{
			String	_sPropValue = getProperty(strName);
			int	_iValue = Integer.parseInt(_sPropValue);

			return _iValue;
		}catch( TRSException e)
		{
			throw e;
		}catch( NumberFormatException e )
		{
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "NOT INT, " + strName);			
		}
	}
		
	/**	
	获取名字的标准接口

	@return 名字
	*/
	public String getName()
	{
		return m_sName;
	}

	/**	
	获取对象类型的标准接口

	@return 对象类型
	*/
	public int getObjectType() 			//对象类型
	{
		return m_iObjectType;
	}		

	/**	
	获取对象类型名称的标准接口

	@return 对象类型名称
	*/
	public String getObjectTypeName()			//对象类型名称
	{
		return m_sObjectTypeName;
	}

	/**	
	获取所有者的标准接口

	@return 所有者
	*/
	public String getOwner()
	{
		return m_sOwner;
	}

	public String getProperty(String strName )throws TRSException
	{
		if ( strName != null && !strName.equals("") )
			strName = strName.trim();
		else
			throw TRSException.New(TRSException.ERR_PROPERTY_NAME, "");

		for( int i = 0; i < m_oaProperties.length; i++ )
		{
			if ( m_oaProperties[i].strName.equalsIgnoreCase(strName) )
			{
				//需要将TRUE FALSE 转换成数字
				if(m_oaProperties[i].strValue.equalsIgnoreCase("true"))
					return "1";
				if(m_oaProperties[i].strValue.equalsIgnoreCase("false"))
					return "0";
				return m_oaProperties[i].strValue;
			}
		}
		throw TRSException.New(TRSException.ERR_PROPERTY_NOFOUND, strName);		
	}

	/**	
	获取属性“TYPE”的属性值的标准接口

	@return 属性“TYPE”的属性值
	*/
	public int getType()				//对象子类别
	{
		int _iSubType = -1;
		
		try
		{
			_iSubType = getIntProperty("TYPE");
			return _iSubType;
		}catch( TRSException e)
		{
			return -1;
		}
	}	
			
	/**	
	获取对象子类别名称的标准接口

	@return 对象子类别名称
	*/
	public String getTypeName()  		//对象子类别名称
	{
		int _iSubType = this.getType();
		String _strSubTypeName = "";

		switch( m_iObjectType )
		{
		case TRSConstant.TCE_USER:
			if(_iSubType>=TRSConstant.TCE_DBA&&_iSubType<=TRSConstant.TCE_CONNECT)
				_strSubTypeName = m_saUserTypes[_iSubType-TRSConstant.TCE_DBA];
			break;
		case TRSConstant.TCE_BASECOL:
		case TRSConstant.TCE_VIEWCOL:
			if(_iSubType>=TRSConstant.TCE_DATE&&_iSubType<=TRSConstant.TCE_BIT)
				_strSubTypeName = m_saColumnTypes[_iSubType-TRSConstant.TCE_DATE];
			break;
		case TRSConstant.TCE_DATABASE:
			if(_iSubType>=TRSConstant.TCE_USERDEF&&_iSubType<=TRSConstant.TCE_ANTONYM)
			{				
				_strSubTypeName = m_saBaseTypes[_iSubType-TRSConstant.TCE_USERDEF];
			}
			break;
		}
		return _strSubTypeName;
	}
		
	public String[] keys()
	{
		String[]	_saKeys = new String[ m_oaProperties.length ];

		for( int i = 0; i < _saKeys.length; i++ )
		{
			_saKeys[i] = m_oaProperties[i].strName;
		}
		return _saKeys;
	}

	public String[] list()
	{
		String[]	_saList = new String[ m_oaProperties.length ];

		for( int i = 0; i < _saList.length; i++ )
		{
			_saList[i] = m_oaProperties[i].strName + "=" + m_oaProperties[i].strValue;
		}
		return _saList;
	}

	/**	
	修对象名称的标准接口

	@param strNewName 修改后对象的名称	
	@return 是否修改成功
	*/
	public boolean rename(String strNewName )throws TRSException
	{
		if( strNewName == null )
			throw TRSException.New(TRSException.ERR_INVALID_PARAMETER, "");		

		int	_ret = TRSJNIV61.TRS_Admin_RenameObject( getHandle(),m_iObjectType, m_sName, m_sOwner, null, strNewName );
		if ( _ret < 0 )
			throw newTRSException();

		m_sName = strNewName;
		return true;
	}
		
	/**	
	对象重命名

	@param strNewName 修改后对象的名称	
	@return 是否修改成功
	*/
	public boolean renameobj(String strNewName )throws TRSException
	{
		return rename( strNewName );
	}
					
	public boolean setBoolProperty(String strName, boolean bValue )throws TRSException
	{		
		try
		{
			String _sPropValue = bValue?"1":"0";
			return setProperty(strName,_sPropValue);
		}catch( TRSException e)
		{
			throw e;
		}
	}
	
	public boolean setIntProperty(String strName, int iValue )throws TRSException
	{		
		try
		{
			return setProperty(strName,String.valueOf(iValue));
		}catch( TRSException e)
		{
			throw e;
		}
	}

	public boolean setProperty(String strName, String strValue )throws TRSException
	{
		if ( strName != null && !strName.equals("") )
			strName = strName.trim();
		else
			return false;

		for( int i = 0; i < m_oaProperties.length; i++ )
		{
			if ( strName.equalsIgnoreCase(m_oaProperties[i].strName))
			{
				m_oaProperties[i].strUpdate = strValue;
				return true;
			}
		}
		throw TRSException.New(TRSException.ERR_PROPERTY_NOFOUND, strName);		
	}

	/**	
	以对象类型名称和名称作为对象的字符串表示

	@return 对象的字符串信息
	*/
	public String toString()
	{
		return m_sObjectTypeName + ":" + m_sName;
	}			
}
