package com.brarolin.trs;

/**
 * 提供数据库元数据信息
 */
public class TRSMetaData {
	/**
	 * Every query below is delegated to this connection, which is why the constructor refuses
	 * null.
	 */
	private TRSConnection m_conn=null;

	/**
	 * 构造函数，参数为有效连接
	 * @param conn - 数据库连接
	 * @exception TRSException
	 */
	public TRSMetaData(TRSConnection conn) throws TRSException{
		if (conn == null) {
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		}
		m_conn=conn;
	}

	/** 获得BEANJNI版本号 */
	public int getBeanJNIid() {
		// This is a static call into the JNI layer and needs no connection.
		return TRSJNIV61.getBeanVersion();
	}

	/**
	 * 获得数据库（等同于getDataBases(strNames,0)）
	 * @param strNames - String 数据库名列表，多个条件用";"分隔
	 * @return TRSDataBase[] - 数据库列表
	 */
	public TRSDataBase[] getDataBases(String strNames) throws TRSException {
		return getDataBases(strNames, 0); 
	}

	/**
	 * 获得数据库
	 * @param strNames - String 数据库名列表，多个条件用";"分隔
	 * @param iRightCode - 权限类型
	 * @return TRSDataBase[] - 数据库列表
	 */
	public TRSDataBase[] getDataBases(String strNames, int iRightCode) throws TRSException {
		return m_conn.getDataBases(strNames, iRightCode);
	}

	/**
	 * 获得已经定义的格式
	 * @param strNames - 格式名
	 * @return TRSFormat[] - 格式列表
	 */
	public TRSFormat[] getFormats(String strNames) throws TRSException {
		return m_conn.getFormats(strNames);
	}

	/**
	 * 获得组列表
	 * @param strNames - String 用户组列表，多个条件用";"分隔
	 * @return TRSGroup[] - 用户组列表
	 */
	public TRSGroup[] getGroups(String strNames) throws TRSException { 
		return m_conn.getGroups(strNames);
	}

	/**
	 * 获得用户列表
	 * @param strNames - String 用户列表，多个条件用";"分隔
	 * @param iUserType - int 用户类型
	 * @return TRSUser[] - 用户列表
	 */
	public TRSUser[] getUsers(String strNames, int iUserType) throws TRSException {
		return m_conn.getUsers(strNames, iUserType);
	}

	/**
	 * 获得视图列表
	 * @param strNames - String 视图列表，多个条件用";"分隔
	 * @return TRSView[] - 视图列表
	 */
	public TRSView[] getViews(String strNames) throws TRSException {
		return getViews(strNames, 0);
	}

	/**
	 * 获得视图列表
	 * @param strNames - 视图列表，多个条件用";"分隔
	 * @param iRightCode - 权限类型
	 * @return TRSView[] - 视图列表
	 */
	public TRSView[] getViews(String strNames, int iRightCode) throws TRSException {
		// This class does no parsing of strNames; the connection receives it as given.
		return m_conn.getViews(strNames, iRightCode);
	}

	/**
	 * 从设备中恢复一批数据库
	 * @param strDatabases - 需要恢复的数据库名参数集，具体用法：<br>							db1.serial1;db2.serial2;...;dbn.serialn
	 * @param strDevice - 设备
	 * @param strDirectory - 设备内目录
	 * @return int - 恢复结果
	 */
	public int recoverDatabases(String strDatabases, String strDevice, String strDirectory) throws TRSException {
		// Entries are "db.serial" pairs joined by ";", for example "db1.3;db2.7". The result is
		// returned unchanged.
		return m_conn.recoverDatabases(strDatabases, strDevice, strDirectory);
	}

	/** 返回完整版本信息 */
	public String getFullVersion() throws TRSException {
		// The version kind is chosen by the literal "Full" here and "Bean" below.
		return m_conn.getVersion("Full");
	}

	/** 返回BEAN版本号 */
	public String getBeanVersion() throws TRSException {
		return m_conn.getVersion("Bean");

	}
}
