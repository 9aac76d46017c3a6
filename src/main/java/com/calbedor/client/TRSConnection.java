package com.calbedor.client;

import java.io.File;
import java.util.Vector;

// 类别      : TRSConnection类
// 简述      : 连接类
// 方法列表  :
// abort                //退出正在运行的操作
// clean                //清除当前设定并关闭当前连接
// close                //关闭当前连接
// connect              //连接服务器,并设定为Server权限
// connect              //连接服务器,并设定为Server权限
// executeSelect        //执行数据查询
// executeSelect        //执行数据查询
// executeSelect        //执行数据查询
// executeSelectQuick   //执行数据查询(预估)
// executeSelectWord    //执行全文索引浏览查询
// executeSelectWord    //执行全文索引浏览查询
// executeDelete        //根据对象名删除查询提交的数据
// executeInsert        //根据字段列表修改对象字段值
// executeUpdate        //根据通配符修改对象字段值
// executeExtendFunc    //执行系统扩展函数
// backup               //备份数据库
// backupDatabases      //备份数据库列表
// recover              //恢复数据库
// recoverDatabases     //恢复数据库列表
// loadRecords          //装载应用记录
// copyRecords          //拷贝应用记录
// getStrConfig         //接收字符型配置信息
// getIntConfig         //接收整型配置信息
// getBoolConfig        //接收布尔型配置信息
// getKnowAss           //接取知识属性
// getCharset           //取字符集类型
// getCurrUser          //取当前登录用户信息
// getServerHost        //取服务器IP
// getServerPort        //取服务器端口号
// getConfig            //接收系统配置
// getLicenceCode       //接收授权信息
// getStatCol           //取字段索引统计信息
// getStatCol           //取字段索引统计信息
// getStatDatabase      //取数据库统计信息
// getVersion           //取版本信息
// getLastError         //获得最后一次执行操作所返回的错误信息
// getDataBases         //取临时应用库的信息
// getDataBases         //取指定类型的数据库的信息
// getDataBases         //取指定类型的数据库的信息
// getFormats           //取表单信息
// getGroups            //取群信息
// getViews             //取视图信息
// getViews             //取指定类型的视图信息
// getViews             //取指定类型的视图信息
// getUsers             //取用户信息
// getSystemInfos       //获得系统信息 
// getSegmentWords      //中文分词组件
// getBackInfos         //获得后台作业信息 
// getMetaData          //取元数据对象
// TRSConnection        //构造方法
// initConfig           //初始化系统配置
// isAccess             //访问服务器判断
// isClosed             //获得当前连接状态
// isDebug              //获得DEBUG状态
// isValid              //判断授权信息
// JudgeAccessServer    //访问服务器判断
// JudgeConnection      //判断连接
// keys                 //取配置公式名
// list                 //取配置属性列表
// setAutoExtend        //设置全文检索扩展选项
// SetExtendOption      //设置扩展选项
// setBoolConfig        //设置布尔型配置信息
// setBufferPath        //设置临时文件路径
// setCharset           //设定字符集类型
// setConfig            //设置系统配置
// setConnectProperty   //设置连接属性
// setControlFile       //设置控制文件路径
// setDebug             //设置DEBUG状态
// setIntConfig         //设置整型配置信息
// setKnowAss           //设置知识属性
// setMaintOptions      //设置对象维护选项
// setStrConfig         //设置字符型配置信息
// finalize             //析构方法
// =======================================================================
public class TRSConnection
{

	/**
	 * Holds one configuration entry. strValue is the value last read from the server, and
	 * strUpdate is a pending new value. setConfig sends only the entries whose strUpdate is not
	 * null.
	 */
	private static final class Property
	{
		String strName;
		String strValue;
		String strUpdate;

		Property(String _name, String _value, String _update)
		{
			strName = _name;
			strValue = _value;
			strUpdate = _update;
		}
	}

	/**
	 * The names of the system settings. getConfig, initConfig and keys build their arrays in this
	 * order, so m_oaSysConfig[i] always holds g_saSysConfig[i].
	 */
	private static final String[] g_saSysConfig = {
			"DATAPATHSET",
			"TEMPPATH",
			"BACKUPDEVICE",
			"LANGUAGE",
			"KNOWASSNUM",
			"MAXLOGINTIME",
			"MINLOGINTIME",
			"IDLESTARTCLOCK",
			"IDLEOVERCLOCK",
			"MEMORYSIZE",
			"MAXHISTSTEPS",
			"MAXSEARCHTIME",
			"MAXSORTRECORD",
			"MAXDOWNLOAD",
			"INDEXSTEM",
			"CASESENSITIVE",
			"IGNOREDIGIT" };
	/**
	 * The names of the knowledge settings for each language. Element 0 must stay "LANGUAGE",
	 * because setConfig writes LANGUAGE itself and starts its loop at index 1.
	 */
	private static final String[] g_saKnowAsses = {
			"LANGUAGE",
			"SEGMENT",
			"STOP",
			"THESAURUS",
			"SYNONYM",
			"ANTONYM" };

	/**
	 * Knowledge settings for one language code. Codes 96 to 99 are stored at indexes 0 to 3 of
	 * m_oaKnowAsses.
	 */
	private static final class KnowAss
	{
		int iLanguage;
		Property[] oaKnowAsses;
	}

	//字段分隔符
	char m_cDivider = (char) 255;

	//debug模式
	private static int m_iDebugLevel = 0;

    //english支持
    private static int m_iEnglish = TRSJNIV61.getDLLEnglsih();
    
	//记录连接对象地址
	volatile long m_hConnect = 0;
	//退出操作所需设定
	private volatile boolean m_bAbort = false;
	//call back
	private long m_lMainProgress = 0;
	/**
	 * The native callback installed by setCallBack updates these progress values. They are reset
	 * to 0 on every getHandle call.
	 */
	private long m_lSubProgress = 0;
	private long m_hHook = 0;

	//最近一次查询结果ID
	private int m_iLastResultID = 0;

	//装载报告
	private RecordReport m_oLoadReport = null;

	/**
	 * Result sets registered through addOpenedResultSet. close and clean close every one of them
	 * before the native handle is released.
	 */
	private Vector m_vOpenedResultSet = new Vector();

	//当前服务器的属性
	private String m_sServerHost = "";
	private String m_sServerPort = "";

	//用户名
	private String m_sServerUser = "";

	//系统配置
	private Property[] m_oaSysConfig = null;

	/**
	 * Exactly four slots, one for each language code from 96 to 99. Index = code - 96, so code 98
	 * maps to index 2.
	 */
	private KnowAss[] m_oaKnowAsses = new KnowAss[4];

	//---------------------------------------------------------------------
	// 名称:	TRSConnection
	// 功能:	TRSConnection构造函数
	// 返回值:	--
	// 参数:	--
	// 异常:	TRSConnection异常
	//---------------------------------------------------------------------
	public TRSConnection() throws TRSException
	{
		
		// This checks the native library's load status before the connection can be used. 0 means
		// it loaded; 1, 2, 3 and any other value map to errors 500004 to 500007.
		int _iErrCode = TRSJNIV61.getDLLErrorCode();
		switch (_iErrCode)
		{
			case 0 :
				//成功
				break;
			case 1 :
				//异常
				TRSException.New(TRSException.ERR_JNI_DLLNOFOUND, TRSJNIV61.getDLLErrorString());
				break;
			case 2 :
				//丢失
				TRSException.New(TRSException.ERR_JNI_DLLNOLINKED, TRSJNIV61.getDLLErrorString());
				break;
			case 3 :
				//版本
				TRSException.New(TRSException.ERR_JNI_VERMISMATCH, "");
				break;
			default :
				//其它异常
				TRSException.New(TRSException.ERR_JNI_DLLUNKNOWN, "");
				break;
		}

	}

	//---------------------------------------------------------------------
	// 名称:	main
	// 功能:	主函数
	// 返回值:
	// 参数:
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	public static void main(String[] args)
	{
		// Prints the part of the nested class name from the first '$' onward. For example,
		// "$VERSION$JAR3300$BEAN3300$API4210" prints from "$VERSION".
		$VERSION.JAR3300$BEAN3300$API4210 ver = new $VERSION.JAR3300$BEAN3300$API4210();
        String vs = ver.getClass().getName();
        vs = vs.substring(vs.indexOf('$'));
        System.out.println(vs);
		TRSJNIV61.showHelp();
	}
	//---------------------------------------------------------------------
	// 名称:	finalize
	// 功能:	析构方法
	// 返回值:	--
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	protected void finalize() throws Throwable {
		// When the object is finalized, the native handle is cleaned up instead of closed. clean
		// returns at once if the connection is already 0.
		clean();
	}

	//---------------------------------------------------------------------
	// 名称:	setCallBack
	// 功能:	安装回调函数，以获取当前操作状态
	// 返回值:	--
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	private synchronized void setCallBack()
	{
		// Only one hook is installed per handle. A second call while a hook exists does nothing.
		if (m_hHook != 0)
		{
			return;
		}
		m_hHook = TRSJNIV61.TRS_InstallHook(m_hConnect, this);
	}

	//---------------------------------------------------------------------
	// 名称:	closeCallBack
	// 功能:	移除回调函数
	// 返回值:	--
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	private synchronized void closeCallBack()
	{
		if (m_hHook == 0)
		{
			return;
		}
		// The hook is removed using the handle it was installed on. This is why close and clean
		// call it before they reset m_hConnect to 0.
		TRSJNIV61.TRS_RemoveHook(m_hConnect, m_hHook);
		m_hHook = 0;
	}

	//---------------------------------------------------------------------
	// 名称:	abort
	// 功能:	设置标志，以退出操作
	// 返回值:	--
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	public synchronized void abort()
	{
		// This only raises the flag. The running native operation reads it through the hook, and
		// getHandle clears it before the next call.
		if (m_bAbort == false)
		{
			m_bAbort = true;
		}
	}

	//---------------------------------------------------------------------
	// 名称:	getMainProgress
	// 功能:	获取主状态
	// 返回值:	长整数，主状态
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	public long getMainProgress()
	{
		return m_lMainProgress;
	}

	//---------------------------------------------------------------------
	// 名称:	getSubProgress
	// 功能:	获取子状态
	// 返回值:	长整数，子状态
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	public long getSubProgress()
	{
		return m_lSubProgress;
	}

	//---------------------------------------------------------------------
	// 名称:	clean
	// 功能:	清除当前联接设置数据
	// 返回值:	True，成功；False，失败
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	public boolean clean()
	{
		//判断
		if (m_hConnect == 0)
		{
			return true;
		}
		//清除
		closeCallBack();

		// Result sets are closed first, while the native handle is still valid for them.
		closeAllResultSets();
		//清除联接数据
		TRSJNIV61.TRS_Cleanup(m_hConnect);
		//重设
		m_hConnect = 0;
		//退出操作所需设定
		m_bAbort = false;
		//用户
		m_sServerUser = null;
		//最近一次查询结果ID
		m_iLastResultID = 0;
		// The report's temporary files are deleted, and any reference held by a caller to the old
		// report becomes stale.
		deleteLoadReport();

		return true;
	}

	//---------------------------------------------------------------------
	// 名称:	close
	// 功能:	关闭联接
	// 返回值:	True，成功；False，失败
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	public boolean close()
	{
		//判断
		if (m_hConnect == 0)
		{
			return true;
		}
		//关闭
		closeCallBack();

		// The same order as clean: hook, then result sets, then the native close. Only the final
		// native call differs.
		closeAllResultSets();
		//关闭联接
		TRSJNIV61.TRS_Close(m_hConnect);
		//重设
		m_hConnect = 0;
		//退出操作所需设定
		m_bAbort = false;
		//用户
		m_sServerUser = null;
		//最近一次查询结果ID
		m_iLastResultID = 0;
		deleteLoadReport();

		return true;
	}

	//---------------------------------------------------------------------
	// 名称:	connect
	// 功能:	连接到当前服务器并设定服务器属性
	// 返回值:	True,成功；False,失败
	// 参数:	strServerHost:服务器IP或名称
	// 参数:	strServerPort:服务器端口号
	// 参数:	strUserName:用户名
	// 参数:	strPassWord:用户名对应密码
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public boolean connect(String strServerHost, String strServerPort, String strUserName, String strPassWord) throws TRSException
	{
		return connect(strServerHost, strServerPort, strUserName, strPassWord, null);
	}

	//---------------------------------------------------------------------
	// 名称:	connect
	// 功能:	连接到当前服务器并设定服务器属性
	// 返回值:	True,成功；False,失败
	// 参数:	strServerHost:服务器IP或名称
	// 参数:	strServerPort:服务器端口号
	// 参数:	strUserName:用户名
	// 参数:	strPassWord:用户名对应密码
	// 参数:	strWebRemote:WEB端IP
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public boolean connect(String strServerHost, String strServerPort, String strUserName, String strPassWord, String strWebRemote)
		throws TRSException
	{
		//清除连接数据
		if (m_hConnect != 0)
		{
			// A handle that is still open is cleaned up before it is replaced, so the old native
			// connection is not leaked; its hook and result sets go first, as in clean.
			closeCallBack();
			closeAllResultSets();
			TRSJNIV61.TRS_Cleanup(getHandle());
		}
		// A return value of 0 means the connection failed. Its error text is read with handle 0
		// and thrown.
		m_hConnect = TRSJNIV61.TRS_Connect(strServerHost, strServerPort, strUserName, strPassWord, strWebRemote);
		if (m_hConnect == 0)
		{
			throw newTRSException();
		}
		// The hook is installed after a non-zero handle exists. m_hHook is 0 here, because every
		// way the old handle was released removed its hook.
		setCallBack();
		m_sServerUser = strUserName;
		m_sServerHost = strServerHost;
		m_sServerPort = strServerPort;
		return true;
	}

	//---------------------------------------------------------------------
	// 名称:	reconnect
	// 功能:	连接到当前服务器
	// 返回值:	True,成功；False,失败
	// 参数:	strServerHost:服务器IP或名称
	// 参数:	strServerPort:服务器端口号
	// 参数:	strLicenceCode:授权码
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public boolean reconnect(String strServerHost, String strServerPort, String strLicenceCode) throws TRSException
	{ //connect用户名密码为null;

        return reconnect(strServerHost, strServerPort, null, strLicenceCode);
	}

    //---------------------------------------------------------------------
        // 名称:	reconnect
        // 功能:	连接到当前服务器
        // 返回值:	True,成功；False,失败
        // 参数:	strServerHost:服务器IP或名称
        // 参数:	strServerPort:服务器端口号
        // 参数:	strWebRemote:WEB端IP
    // 参数:	strLicenceCode:授权码
        // 异常:	TRSException
        //---------------------------------------------------------------------
        public boolean reconnect(
            String strServerHost,
            String strServerPort,
                String strWebRemote,
            String strLicenceCode) throws TRSException
        {
			//清除连接数据
                if (m_hConnect != 0)
                {
                        closeCallBack();
                        closeAllResultSets();
                        TRSJNIV61.TRS_Cleanup(getHandle());
                }
                // The user name and password are always passed as null here. The licence code
                // takes their place.
                m_hConnect = TRSJNIV61.TRS_Reconnect(strServerHost, strServerPort, null, null, strWebRemote, strLicenceCode);
                if (m_hConnect == 0)
                {
                        throw newTRSException();
                }
                setCallBack();
                //授权码最后一段为上次查询结果ID
                if (strLicenceCode != null)
                {
                        int _iPos = strLicenceCode.lastIndexOf(".");
                        if (_iPos != -1)
                        {
                                // The last dot-separated part of the licence code becomes the base
                                // for continued searches. For example, "a.b.57" gives result ID
                                // 57. A part that is not numeric throws NumberFormatException.
                                m_iLastResultID = Integer.parseInt(strLicenceCode.substring(_iPos + 1));
                        }
                }
                return true;
        }

	//---------------------------------------------------------------------
	// 名称:	reset
	// 功能:	重置当前连接
	// 返回值:	True,成功；False,失败
	// 参数:	int iResetFlag:操作索引位
	// 异常:
	//---------------------------------------------------------------------
	//此操作暂时不支持
	public boolean reset(int iResetFlag)
	{
		//判断联接
		if (m_hConnect != 0)
		{
			// iResetFlag is ignored. The method only reports whether a handle exists.
			return true;
		}
		//联接为空
		return false;
		//iResetFlag为今后升级留的，目前还不具体
	}

	//---------------------------------------------------------------------
	// 名称:	isClosed
	// 功能:	判断当前连接状态
	// 返回值:	True,连接断开；False,连接正常
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//返回联接,true:关闭,false:没有关闭
	public boolean isClosed()
	{
		if (m_hConnect == 0)
		{
			return true;
		}
		return false;
	}

	//---------------------------------------------------------------------
	// 名称:	getCharset
	// 功能:	获取Bean的字符集状态
	// 返回值:	整数，BEAN_CHARSET_*
	// 参数:	boolean bDefault:是否取缺省字符集
	// 异常:
	//---------------------------------------------------------------------
	//返回char set的标记
	public static int getCharset(boolean bDefault)
	{
		return TRSJNIV61.TRS_GetCharset(bDefault);
	}

	//---------------------------------------------------------------------
	// 名称:	getCurrUser
	// 功能:	获取当前登录连接用户信息
	// 返回值:	字符串，用户信息
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//返回用户名字
	public String getCurrUser()
	{
		return m_sServerUser;
	}

	//---------------------------------------------------------------------
	// 名称:	getServerHost
	// 功能:	获取登陆联接的服务器主机名
	// 返回值:	字符串，服务器主机名
	// 参数:	--
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public String getServerHost() throws TRSException
	{
		return m_sServerHost;
	}

	//---------------------------------------------------------------------
	// 名称:	getServerPort
	// 功能:	获取登陆联机的服务器端口号
	// 返回值:	字符串，服务器端口号
	// 参数:	--
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public String getServerPort() throws TRSException
	{
		return m_sServerPort;
	}

	//---------------------------------------------------------------------
	// 名称:	getConfig
	// 功能:	获取系统全部配置参数
	// 返回值:	--
	// 参数:	--
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public void getConfig() throws TRSException
	{
		//获取系统全部信息
		String _strConfigProperties = TRSJNIV61.TRS_GetConfig(getHandle());
		// An empty configuration string is treated the same as a native failure.
		if (_strConfigProperties == null || _strConfigProperties.equals(""))
		{
			throw newTRSException();
		}

		String[] _saKnowAssProperties = TRSJNIV61.TRS_GetKnowAss(getHandle());
		if (_saKnowAssProperties == null)
		{
			throw newTRSException();
		}

		//初始化系统配置
		m_oaSysConfig = new Property[g_saSysConfig.length];
		// Defaults are built before parsing, so a name the server does not send keeps the value
		// "".
		for (int i = 0; i < g_saSysConfig.length; i++)
		{
			//g_saSysConfig[]中的名称和m_oaSysConfig一一对应
			m_oaSysConfig[i] = new Property(g_saSysConfig[i], "", null);
		}

		//填入系统配置的值
		//分割系统配置信息
		String[] _saPropertySplits = TRSUtils.split(_strConfigProperties, "\001");
		if (_saPropertySplits == null)
		{
			throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _strConfigProperties);
		}

		for (int i = 0; i < _saPropertySplits.length; i++)
		{
			String _strName = "";
			String _strValue = "";
			// An entry without "=" is skipped. The name is matched without regard to case, and
			// names not in g_saSysConfig are ignored.
			int _iEnd = _saPropertySplits[i].indexOf("=");
			if (_iEnd != -1)
			{
				_strName = _saPropertySplits[i].substring(0, _iEnd);
				// Only the first "=" splits the entry, so "A=x=y" stores the value "x=y".
				_strValue = _saPropertySplits[i].substring(_iEnd + 1);

				for (int j = 0; j < m_oaSysConfig.length; j++)
				{
					if (_strName.equalsIgnoreCase(m_oaSysConfig[j].strName))
					{
						m_oaSysConfig[j].strValue = _strValue;
						break;
					}
				}
			}
		}

		//m_oaKnowAsses表的初始化
		for (int i = 0; i < 4; i++)
		{
			m_oaKnowAsses[i] = new KnowAss();
			m_oaKnowAsses[i].iLanguage = TRSConstant.TCE_GB2312 + i;
			m_oaKnowAsses[i].oaKnowAsses = new Property[g_saKnowAsses.length];

			for (int j = 0; j < g_saKnowAsses.length; j++)
			{
				m_oaKnowAsses[i].oaKnowAsses[j] = new Property(g_saKnowAsses[j], "", null);
			}
		}

		//填入m_oaKnowAsses的值

		for (int i = 0; i < _saKnowAssProperties.length; i++)
		{
			//获取当前理解性配置信息
			_saPropertySplits = TRSUtils.split(_saKnowAssProperties[i], "\001");
			if (_saPropertySplits == null)
			{
				throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _saKnowAssProperties[i]);
			}

			// Each string from the server is for one language. Its LANGUAGE entry is found first
			// so that the other entries can be stored under the right index.
			int _iKnowLang = 0;
			for (int j = 0; j < _saPropertySplits.length; j++)
			{
				String[] _saKnowLang = TRSUtils.split(_saPropertySplits[j], "=");
				if ((_saKnowLang != null) && (_saKnowLang.length == 2))
				{
					if (_saKnowLang[0].equalsIgnoreCase("LANGUAGE"))
					{
						_iKnowLang = Integer.parseInt(_saKnowLang[1]);
						break;
					}
				}
			}

			for (int k = 0; k < _saPropertySplits.length; k++)
			{
				String[] _saKnowValues = TRSUtils.split(_saPropertySplits[k], "=");
				if (_saKnowValues == null)
				{
					throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _saPropertySplits[k]);
				}

				// A string without a valid LANGUAGE entry leaves _iKnowLang at 0, which falls
				// outside 96 to 99 and throws 500008.
				if ((_iKnowLang < TRSConstant.TCE_GB2312) || (_iKnowLang > TRSConstant.TCE_UNICODE))
				{
					throw TRSException.New(TRSException.ERR_LANGUAGE_TYPE, "");
				}

				for (int m = 0; m < m_oaKnowAsses[_iKnowLang - TRSConstant.TCE_GB2312].oaKnowAsses.length; m++)
				{
					// Only entries that split into exactly two parts are stored. An entry such as
					// "SEGMENT=a=b" is ignored here.
					if ((_saKnowValues[0].equalsIgnoreCase(m_oaKnowAsses[_iKnowLang - TRSConstant.TCE_GB2312].oaKnowAsses[m].strName))
						&& (_saKnowValues.length == 2))
					{
						m_oaKnowAsses[_iKnowLang - TRSConstant.TCE_GB2312].oaKnowAsses[m].strValue = _saKnowValues[1];
						break;
					}
				}
			}

		}

	}

	//---------------------------------------------------------------------
	// 名称:	getStrConfig
	// 功能:	根据属性名称获取系统配置参数(字符串)
	// 返回值:	字符串，属性值
	// 参数:	String strName:Bean的属性名
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public String getStrConfig(String strName) throws TRSException
	{
		if (strName == null || strName.equals(""))
		{
			throw TRSException.New(TRSException.ERR_PROPERTY_NAME, "");
		}

		// m_oaSysConfig must have been filled by getConfig or initConfig first. The value returned
		// is the last one read, not a pending update.
		for (int i = 0; i < m_oaSysConfig.length; i++)
		{
			if (strName.equalsIgnoreCase(m_oaSysConfig[i].strName))
			{
				return m_oaSysConfig[i].strValue;
			}
		}

		throw TRSException.New(TRSException.ERR_PROPERTY_NOFOUND, strName);
	}

	//---------------------------------------------------------------------
	// 名称:	getIntConfig
	// 功能:	根据属性名称获取系统配置参数(整型)
	// 返回值:	整数，属性值
	// 参数:	String strName:Bean的属性名
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public int getIntConfig(String strName) throws TRSException
	{
		try
		{
			String _strResult = getStrConfig(strName);
			// For example, the stored value "96" returns 96. A value that is not numeric,
			// including the default "", throws 500011.
			return Integer.parseInt(_strResult);
		}
		catch (TRSException e)
		{
			throw e;
		}
		catch (NumberFormatException e)
		{
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "NOT INT," + strName);
		}
	}

	//---------------------------------------------------------------------
	// 名称:	getBoolConfig
	// 功能:	根据属性名称获取系统配置参数(布尔型)
	// 返回值:	True或False
	// 参数:	String strName:Bean的属性名
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public boolean getBoolConfig(String strName) throws TRSException
	{
		try
		{
			String _strResult = getStrConfig(strName);

			// Only "TRUE" (in any case) and "1" count as true. Every other value, including "",
			// returns false.
			if (_strResult.equalsIgnoreCase("TRUE") || _strResult.equals("1"))
			{
				return true;
			}

			return false;
		}
		catch (TRSException e)
		{
			throw e;
		}
		catch (NumberFormatException e)
		{
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "NOT BOOLEAN," + strName);
		}
	}

	//---------------------------------------------------------------------
	// 名称:	getKnowAss
	// 功能:	根据语言和属性名获取知识属性
	// 返回值:	字符串，属性值
	// 参数:	int iLanguage:查询属性所用语言
	// 参数:	String strKnowType:知识属性名
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public String getKnowAss(int iLanguage, String strKnowType) throws TRSException
	{

		if (iLanguage == 0)
		{
			// A language of 0 means the LANGUAGE system setting is used, which must be numeric.
			iLanguage = getIntConfig("LANGUAGE");
		}

		// The language must be from 96 to 99. It is then used directly as index - 96.
		if ((iLanguage < TRSConstant.TCE_GB2312) || (iLanguage > TRSConstant.TCE_UNICODE))
		{
			throw TRSException.New(TRSException.ERR_LANGUAGE_TYPE, String.valueOf(iLanguage));

		}

		for (int i = 0; i < m_oaKnowAsses[iLanguage - TRSConstant.TCE_GB2312].oaKnowAsses.length; i++)
		{
			if (strKnowType.equalsIgnoreCase(m_oaKnowAsses[iLanguage - TRSConstant.TCE_GB2312].oaKnowAsses[i].strName))
			{
				return m_oaKnowAsses[iLanguage - TRSConstant.TCE_GB2312].oaKnowAsses[i].strValue;
			}
		}

		throw TRSException.New(TRSException.ERR_KNOWASS_TYPE, strKnowType);

	}

	//---------------------------------------------------------------------
	// 名称:	getLicenceCode
	// 功能:	获取服务器授权信息
	// 返回值:	字符串，授权信息
	// 参数:	--
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public String getLicenceCode() throws TRSException
	{
		String _strLicenceCode = TRSJNIV61.TRS_GetLicenceCode(getHandle());
		if (_strLicenceCode == null)
		{
			throw newTRSException();
		}

		return _strLicenceCode;
	}

	//---------------------------------------------------------------------
	// 名称:	getStatCol
	// 功能:	表示取列的统计信息
	// 返回值:	TRSColProperty对象
	// 参数:	strDBName:数据库名称
	// 参数:	iColumn:字段序号
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public TRSColProperty getStatCol(String strDBName, int iColumn) throws TRSException
	{
		// The column number is sent as "@"+index. For example, column 3 becomes "@3".
		String _strCol = "@" + String.valueOf(iColumn);

		return getStatCol(strDBName, _strCol);
	}

	//---------------------------------------------------------------------
	// 名称:	getStatCol
	// 功能:	取列的统计信息
	// 返回值:	TRSColProperty对象
	// 参数:	strDBName:数据库名称
	// 参数:	strColumnName:字段名或字段索引的值
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public TRSColProperty getStatCol(String strDBName, String strColumnName) throws TRSException
	{
		//显示指定表的统计信息
		String _strStatColProperties = TRSJNIV61.TRS_Admin_StatCol(getHandle(), strDBName, strColumnName);
		if (_strStatColProperties == null)
		{
			throw newTRSException();
		}

		//分割
		String[] _saPropertySplits = TRSUtils.split(_strStatColProperties, "\001");
		if (_saPropertySplits == null)
		{
			throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _strStatColProperties);
		}

		TRSColProperty _oColStat = new TRSColProperty();

		_oColStat.IndexMinus = TRSUtils.getIntPropertyValue(_saPropertySplits, "INDEXMINUS");
		_oColStat.IndexSize = TRSUtils.getIntPropertyValue(_saPropertySplits, "INDEXSIZE");
		_oColStat.strIndexPath = TRSUtils.getStrPropertyValue(_saPropertySplits, "INDEXPATH");
		_oColStat.strColumn = TRSUtils.getStrPropertyValue(_saPropertySplits, "COLUMN");

		return _oColStat;
	}

	//---------------------------------------------------------------------
	// 名称:	getStatDatabase
	// 功能:	取数据库统计信息
	// 返回值:	TRSDataProperty对象
	// 参数:	strDBName:数据库名称
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public TRSDataProperty getStatDatabase(String strDBName) throws TRSException
	{
		//查询指定数据库状态
		String _strStatBaseProperties = TRSJNIV61.TRS_Admin_StatDatabase(getHandle(), strDBName);
		if (_strStatBaseProperties == null)
		{
			throw newTRSException();
		}
		//分割
		String[] _saPropertySplits = TRSUtils.split(_strStatBaseProperties, "\001");
		if (_saPropertySplits == null)
		{
			throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _strStatBaseProperties);
		}

		TRSDataProperty _oBaseStat = new TRSDataProperty();

		_oBaseStat.strDataPath = TRSUtils.getStrPropertyValue(_saPropertySplits, "DATAPATH");
		_oBaseStat.TotalSize = TRSUtils.getIntPropertyValue(_saPropertySplits, "TOTALSIZE");
		_oBaseStat.DataSize = TRSUtils.getIntPropertyValue(_saPropertySplits, "DATASIZE");
		_oBaseStat.IndexSize = TRSUtils.getIntPropertyValue(_saPropertySplits, "INDEXSIZE");
		_oBaseStat.TotalMinus = TRSUtils.getIntPropertyValue(_saPropertySplits, "TOTALMINUS");
		_oBaseStat.DataMinus = TRSUtils.getIntPropertyValue(_saPropertySplits, "DATAMINUS");
		_oBaseStat.IndexMinus = TRSUtils.getIntPropertyValue(_saPropertySplits, "INDEXMINUS");
		_oBaseStat.ColumnNum = TRSUtils.getIntPropertyValue(_saPropertySplits, "COLUMNNUM");

		return _oBaseStat;
	}

	//---------------------------------------------------------------------
	// 名称:	getVersion
	// 功能:	获取版本信息
	// 返回值:	字符串，版本信息
	// 参数:	strPart:版本信息字段
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public String getVersion(String strPart) throws TRSException
	{
		// The part name is matched without regard to case. Any other name returns null, not an
		// error.
		if (strPart.equalsIgnoreCase("JNIID"))
		{
			return String.valueOf(TRSJNIV61.TRS_GetJNIVersion());
		}
		else
			if (strPart.equalsIgnoreCase("Bean"))
			{
				return String.valueOf(TRSJNIV61.getBeanVersion());
			}
			else
				if (strPart.equalsIgnoreCase("Full"))
				{
					String _strFullVersion = TRSJNIV61.TRS_GetFullVersion(getHandle());
					if (_strFullVersion == null)
					{
						throw newTRSException();
					}

					return _strFullVersion;
				}

		return null;
	}

	//---------------------------------------------------------------------
	// 名称:	initConfig
	// 功能:	初始化系统配置
	// 返回值:	--
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//把系统配置的要更新的值全设成null
	public void initConfig()
	{
		// 初始化系统配置
		if (m_oaSysConfig == null)
		{
			// The defaults are created only if getConfig has not run. Read values stay as they
			// are, and only pending updates are cleared.
			m_oaSysConfig = new Property[g_saSysConfig.length];
			for (int i = 0; i < g_saSysConfig.length; i++)
			{
				m_oaSysConfig[i] = new Property(g_saSysConfig[i], "", null);
			}
		}

		//把系统配置的要更新的值全设成null

		for (int i = 0; i < m_oaSysConfig.length; i++)
		{
			m_oaSysConfig[i].strUpdate = null;
		}
		//初始化理解性配置的结构
		//把理解性配置的要更新的值全设成null
		for (int i = 0; i < 4; i++)
		{
			// A slot is made only if getConfig has not filled it, so values read stay as they are.
			if (m_oaKnowAsses[i] == null)
				m_oaKnowAsses[i] = new KnowAss();

			if (m_oaKnowAsses[i].oaKnowAsses == null)
			{
				m_oaKnowAsses[i].iLanguage = TRSConstant.TCE_GB2312 + i;
				m_oaKnowAsses[i].oaKnowAsses = new Property[g_saKnowAsses.length];

				for (int j = 0; j < g_saKnowAsses.length; j++)
				{
					m_oaKnowAsses[i].oaKnowAsses[j] = new Property(g_saKnowAsses[j], "", null);
				}
			}

			for (int j = 0; j < m_oaKnowAsses[i].oaKnowAsses.length; j++)
			{
				m_oaKnowAsses[i].oaKnowAsses[j].strUpdate = null;
			}
		}

	}

	//---------------------------------------------------------------------
	// 名称:	isAccess
	// 功能:	判断当前连接的可访问状态
	// 返回值:	True,可访问；False,不可访问
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//有连接才可以存取服务器,返回true有联接，返回false没有联接
	public boolean isAccess()
	{
		if (m_hConnect != 0)
		{
			return true;
		}

		return false;
	}

	//---------------------------------------------------------------------
	// 名称:	isDebug
	// 功能:	判断当前是否处于DEBUG状态
	// 返回值:	True,处于；False,不处于
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//判断是不是DEBUG模式
	public static boolean isDebug()
	{
		if (m_iDebugLevel > 0)
		{
			return true;
		} //是DEBUG模式
		else
		{
			return false;
		} //不是DEBUG模式
	}

	//---------------------------------------------------------------------
	// 名称:	isValid
	// 功能:	判断当前登录用户的授权是否有效
	// 返回值:	True,有效;False，无效
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	public boolean isValid()
	{
		return TRSJNIV61.TRS_TestLicenceCode(m_hConnect);
	}

	//---------------------------------------------------------------------
	// 名称:	JudgeAccessServer
	// 功能:	判断当前是否有连接
	// 返回值:	True,有连接;False,无连接
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//是否可以访问服务器,即是否有连接
	public boolean JudgeAccessServer()
	{
		if (m_hConnect != 0)
		{
			return true;
		} //有连接
		else
		{
			return false;
		} //没有联接
	}

	//---------------------------------------------------------------------
	// 名称:	JudgeConnection
	// 功能:	判断当前是否有连接
	// 返回值:	True,有连接;False,无连接
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//联接是否存在
	public boolean JudgeConnection()
	{
		if (m_hConnect != 0)
		{
			return true;
		} //有连接
		else
		{
			return false;
		} //没有联接;m_hConnect为0
	}

	//---------------------------------------------------------------------
	// 名称:	keys
	// 功能:	返回当前对象中所有配置属性的键名
	// 返回值:	字符串数组，键名
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//返回Properties中所有键名
	public String[] keys()
	{

		// This returns a new array each time, so callers cannot change g_saSysConfig.
		String[] _saKeys = new String[g_saSysConfig.length];
		for (int i = 0; i < _saKeys.length; i++)
		{
			_saKeys[i] = g_saSysConfig[i];
		}

		return _saKeys;
	}

	//---------------------------------------------------------------------
	// 名称:	list
	// 功能:	获取当前对象所有配置属性的名-值对字符串数组
	// 返回值:	字符串数组，“名-值”对
	// 参数:	--
	// 异常:
	//---------------------------------------------------------------------
	//返回配置属性
	public String[] list()
	{
		// This returns null until getConfig or initConfig has built the table. Each entry has the
		// form "NAME=value".
		if (m_oaSysConfig == null)
		{
			return null; //没有返回
		}

		String[] _saList = new String[m_oaSysConfig.length];
		for (int i = 0; i < _saList.length; i++)
		{
			_saList[i] = m_oaSysConfig[i].strName + "=" + m_oaSysConfig[i].strValue;
		}

		return _saList;
	}

	//---------------------------------------------------------------------
	// 名称:	setAutoExtend
	// 功能:	设定全文检索时的自动扩展选项
	// 返回值:	--
	// 参数:	String strThesaurus:主题词库名
	// 参数:	String strSynonym:同义词库名
	// 参数:	String strAntonym:反义词库名
	// 参数:	iOptionMask:选项设置
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//设置自动扩展选项
	public void setAutoExtend(String strThesaurus, String strSynonym, String strAntonym, int iOptionMask)
		throws TRSException
	{
		int _ret = TRSJNIV61.TRS_SetAutoExtend(getHandle(), strThesaurus, strSynonym, strAntonym, iOptionMask);
		if (_ret < 0)
		{
			throw newTRSException();
		}
	}

	//---------------------------------------------------------------------
	// 名称:	SetExtendOption
	// 功能:	设置扩展选项
	// 返回值:	--
	// 参数:	strOptionName:选项名
	// 参数:	strOptionValue:选项值
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public void SetExtendOption(String strOptionName, String strOptionValue) throws TRSException
	{
		setConnectProperty(strOptionName, strOptionValue);
	}
	//---------------------------------------------------------------------
	// 名称:	setConnectProperty
	// 功能:	设置连接属性
	// 返回值:	整数，设置结果
	// 参数:	sPropName:选项名
	// 参数:	sPropValue:选项值
	// 异常  : TRSException
	//---------------------------------------------------------------------
	public int setConnectProperty(String sPropName, String sPropValue) throws TRSException
	{
		int iResult;
		iResult = TRSJNIV61.TRS_SetConnectOption(getHandle(), sPropName, sPropValue);
		if(iResult < 0)
			throw newTRSException();
		return iResult;
	}

	//---------------------------------------------------------------------
	// 名称:	setBoolConfig
	// 功能:	根据属性名称和布尔值设置系统配置参数
	// 返回值:	True,成功；False,失败
	// 参数:	String strName Bean的属性名
	// 参数:	bValue boolean类型值
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public boolean setBoolConfig(String strName, boolean bValue) throws TRSException
	{
		String _strValue = "0";
		if (bValue)
		{
			// Booleans are stored as "1" or "0", which getBoolConfig reads back as true or false.
			_strValue = "1";
		} //改为字符串
		return setStrConfig(strName, _strValue);
	}

	//---------------------------------------------------------------------
	// 名称:	setBufferPath
	// 功能:	设置缓冲文件存放的路径
	// 返回值:	--
	// 参数:	strTempPath:缓冲文件存放的路径
	// 异常:
	//---------------------------------------------------------------------
	//设置BufPath
	public void setBufferPath(String strTempPath)
	{
		TRSJNIV61.TRS_SetTempPath(m_hConnect, strTempPath);
	}

	//---------------------------------------------------------------------
	// 名称:	setCharset
	// 功能:	设置字符集
	// 返回值:	True,成功；False,失败
	// 参数:	int iCharset:字符集
	// 参数:	boolean bShareMode:此参数废除
	// 异常:
	//---------------------------------------------------------------------
	//设置char set的标记
	public static boolean setCharset(int iCharset, boolean bShareMode)
	{
        // If English messages are on, bit 0x20 is added to the charset. For example, 1 becomes 33.
        // The flag, on or off, is also handed to TRSJNIV61.
        if (m_iEnglish >= 1)
		{
			iCharset |= TRSConstant.TCE_CHARSET_ENGLISH; //加英语标志
		}
		TRSJNIV61.setDLLEnglish(m_iEnglish);
		return TRSJNIV61.TRS_SetCharset(iCharset, false);
	}

	//---------------------------------------------------------------------
	// 名称:	setConfig
	// 功能:	更新系统配置参数
	// 返回值:	--
	// 参数:	--
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public void setConfig() throws TRSException
	{
		//把系统配置的值改成配置了更新值的值
		String _strConfigProperties = "";

		//获取系统配置信息
		if (m_oaSysConfig == null)
		{
			return;
		}

		for (int i = 0; i < m_oaSysConfig.length; i++)
		{
			if (m_oaSysConfig[i].strUpdate != null)
			{
				// Each pending update is sent as NAME=value followed by \001. If nothing is
				// pending, an empty string is sent.
				_strConfigProperties = _strConfigProperties + m_oaSysConfig[i].strName + "=" + m_oaSysConfig[i].strUpdate
					+ "\001";
			}
		}

		//知识属性
		String[] _saKnowAssProperties = new String[4];
		for (int i = 0; i < 4; i++)
		{
			// Every language string starts with its LANGUAGE entry, so the native side knows which
			// language the following entries belong to.
			_saKnowAssProperties[i] = "LANGUAGE=" + m_oaKnowAsses[i].iLanguage + "\001";

			if (m_oaKnowAsses[i].oaKnowAsses != null)
			{
				// The loop starts at 1 because index 0 is LANGUAGE, which was already written
				// above.
				for (int j = 1; j < m_oaKnowAsses[i].oaKnowAsses.length; j++)
				{
					if (m_oaKnowAsses[i].oaKnowAsses[j].strUpdate != null)
					{
						_saKnowAssProperties[i] = _saKnowAssProperties[i] + m_oaKnowAsses[i].oaKnowAsses[j].strName
							+ "=" + m_oaKnowAsses[i].oaKnowAsses[j].strUpdate + "\001";
					}
				}
			}

		}

		int _ret = TRSJNIV61.TRS_SetConfig(getHandle(), _strConfigProperties, _saKnowAssProperties);
		if (_ret < 0)
		{
			throw newTRSException();
		}

	}

	//---------------------------------------------------------------------
	// 名称:	setControlFile
	// 功能:	设置控制文件
	// 返回值:	--
	// 参数:	strControlFilePath:控制文件路径
	// 异常:
	//---------------------------------------------------------------------
	//设置ControlPath
	public void setControlFile(String strControlFilePath)
	{
		TRSJNIV61.TRS_SetControlFile(m_hConnect, strControlFilePath);
	}

	//---------------------------------------------------------------------
	// 名称:	setDebug
	// 功能:	设置当前DEBUG状态
	// 返回值:	--
	// 参数:	bIsDebug:设置状态
	// 异常:
	//---------------------------------------------------------------------
	//设置DEBUG和非DEBUG模式
	public static void setDebug(boolean bIsDebug)
	{
		if (bIsDebug == true)
		{
			m_iDebugLevel = 1;
		} //设为DEBUG模式
		else
		{
			m_iDebugLevel = 0;
		} //设为非DEBUG模式
	}

	//---------------------------------------------------------------------
	// 名称:	setIntConfig
	// 功能:	根据属性名称和整型值设置系统配置参数
	// 返回值:	True,成功；False,失败
	// 参数:	strName:Bean的属性名
	// 参数:	iValue:整型
	// 异常:
	//---------------------------------------------------------------------
	//设在InitConfig后,setConfig前
	public boolean setIntConfig(String strName, int iValue) throws TRSException
	{
		String _strValue = String.valueOf(iValue);
		return setStrConfig(strName, _strValue);
	}

	//---------------------------------------------------------------------
	// 名称:	setKnowAss
	// 功能:	根据语言和属性名设置知识属性
	// 返回值:	True,成功；False,失败
	// 参数:	iLanguage:查询属性所用语言
	// 参数:	strKnowType:知识属性名
	// 参数:	strValue:值
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//设置理解性配置信息
	public boolean setKnowAss(int iLanguage, String strKnowType, String strValue) throws TRSException
	{
		if (iLanguage == 0)
		{
			iLanguage = getIntConfig("LANGUAGE");
		}

		if ((iLanguage < TRSConstant.TCE_GB2312) || (iLanguage > TRSConstant.TCE_UNICODE))
		{
			throw TRSException.New(TRSException.ERR_LANGUAGE_TYPE, String.valueOf(iLanguage));
		}

		int _iIndex = iLanguage - TRSConstant.TCE_GB2312;

		// This returns false without throwing when the table for that language has not been built.
		if (m_oaKnowAsses[_iIndex].oaKnowAsses == null)
		{
			return false;
		}

		for (int i = 0; i < m_oaKnowAsses[_iIndex].oaKnowAsses.length; i++)
		{
			if (strKnowType.equalsIgnoreCase(m_oaKnowAsses[_iIndex].oaKnowAsses[i].strName))
			{
				// The value is stored only as pending. setConfig must be called to send it to the
				// server.
				m_oaKnowAsses[_iIndex].oaKnowAsses[i].strUpdate = strValue;
				return true;
			}
		}

		throw TRSException.New(TRSException.ERR_KNOWASS_TYPE, strKnowType);
	}

	//---------------------------------------------------------------------
	// 名称:	setMaintOptions
	// 功能:	设置对象的维护选项
	// 返回值:	--
	// 参数:	cColumnSep:分隔符
	// 参数:	strMultiSep:多值字段值之间的分隔符
	// 参数:	strUserGroup:更新用户名称
	// 参数:	iSecurityCode:安全编码
	// 参数:	iOutRecordID:标识是否返回该记录的唯一ID
	// 异常:	TRSException
	//---------------------------------------------------------------------
	// 设定临时文件里的字段分隔符
	public void setMaintOptions(
		char cColumnSep,
		String strMultiSep,
		String strUserGroup,
		int iSecurityCode,
		int iOutRecordID)
		throws TRSException
	{
		// Any positive value asks for record IDs. Zero and negative values do not.
		boolean _bOutRecordID = iOutRecordID > 0;
		int _ret =
			TRSJNIV61.TRS_SetMaintOptions(
				getHandle(),
				cColumnSep,
				strMultiSep,
				strUserGroup,
				iSecurityCode,
				_bOutRecordID);
		if (_ret < 0)
		{
			throw newTRSException();
		}
		// The divider is kept only after the native call succeeds. A value of 0 leaves the last
		// divider in place; the default is char 255.
		if (cColumnSep != 0)
		{
			m_cDivider = cColumnSep;
		}
	}

	//---------------------------------------------------------------------
	// 名称:	setStrConfig
	// 功能:	根据属性名称和字符串值设置系统配置参数
	// 返回值:	True,成功；False,失败
	// 参数:	strName:Bean的属性名
	// 参数:	strValue:字符串
	// 异常:
	//---------------------------------------------------------------------
	//设在InitConfig后,setConfig前
	public boolean setStrConfig(String strName, String strValue) throws TRSException
	{
		// This returns false, not an exception, before initConfig or getConfig has run. The value
		// is only pending until setConfig.
		if (m_oaSysConfig == null)
		{
			return false;
		}

		for (int i = 0; i < m_oaSysConfig.length; i++)
		{
			if (strName.equalsIgnoreCase(m_oaSysConfig[i].strName))
			{
				m_oaSysConfig[i].strUpdate = strValue;
				return true;
			}
		}

		throw TRSException.New(TRSException.ERR_PROPERTY_NOFOUND, strName);
	}

	//---------------------------------------------------------------------
	// 名称:	executeSelect
	// 功能:	根据查询条件进行查询
	// 返回值:	TRSResultSet结果集实例化对象
	// 参数:	strSources:当前查询使用的数据库，可以是多个,","分隔
	// 参数:	strWhere:过滤条件
	// 参数:	bContinue:表示是否在上个查询记录集上再查询
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//第二个参数是检索式,第三个参数是连续查询的标记(true连续,false不连续)
	public TRSResultSet executeSelect(
		String strSources,
		String strWhere,
		boolean bContinue)
		throws TRSException
	{
		// The defaults are sort "RELEVANCE", no statistics, no default columns, option 0 and
		// hit-point type 115.
		return executeSelect(
			strSources,
			strWhere,
			"RELEVANCE",
			"",
			null,
			0,
			TRSConstant.TCE_OFFSET,
			bContinue);
	}

	//---------------------------------------------------------------------
	// 名称:	executeSelect
	// 功能:	根据查询条件进行查询
	// 返回值:	TRSResultSet结果集实例化对象
	// 参数:	strSources:当前查询使用的数据库，可以是多个,","分隔
	// 参数:	strWhere:过滤条件
	// 参数:	strSortMethod:排序方法 默认为"RELEVANCE"
	// 参数:	bContinue:表示是否在上个查询记录集上再查询
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//第二个参数是检索式,第三个参数是排序
	public TRSResultSet executeSelect(
		String strSources,
		String strWhere,
		String strSortMethod,
		boolean bContinue)
		throws TRSException
	{
		return executeSelect(
			strSources,
			strWhere,
			strSortMethod,
			"",
			null,
			0,
			TRSConstant.TCE_OFFSET,
			bContinue);
	}

	//---------------------------------------------------------------------
	// 名称:	executeSelect
	// 功能:	根据查询条件进行查询
	// 返回值:	TRSResultSet结果集实例化对象
	// 参数:	strSources:当前查询使用的数据库，可以是多个,","分隔
	// 参数:	strWhere:过滤条件
	// 参数:	strSortMethod:排序方法
	// 参数:	strStat:统计方法
	// 参数:	strDefaultCols:缺省字段
	// 参数:	iOption:查询选项
	// 参数:	iHitPointType:命中点类型
	// 参数:	bContinue:表示是否在上个查询记录集上在检索
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//正常的连续查询的executeSelect函数的实现
	public TRSResultSet executeSelect(
		String strSources,
		String strWhere,
		String strSortMethod,
		String strStat,
		String strDefaultCols,
		int iOption,
		int iHitPointType,
		boolean bContinue)
		throws TRSException
	{
		String _strCurWhere = (strWhere != null) ? strWhere.trim() : "";
		String _strLastWhere = "@" + String.valueOf(m_iLastResultID);

		// A continued search narrows the previous result. For example, with last ID 12 and
		// condition "a", the condition becomes "@12 AND (a)". An empty condition becomes "@12".
		if (bContinue && m_iLastResultID != 0)
		{
			if (_strCurWhere.length() == 0)
			{
				_strCurWhere = _strLastWhere;
			}
			else
			{
				_strCurWhere = _strLastWhere + " AND (" + _strCurWhere + ")";
			}
		}

		TRSResultSet _oRs = new TRSResultSet(this);

		// The result set's own continue flag is always false, because the chaining has already
		// been written into the condition.
		_oRs.executeSelect(strSources, _strCurWhere, strSortMethod, strStat, strDefaultCols, iOption,iHitPointType, false);

		// Each search becomes the base for the next continued search.
		m_iLastResultID = _oRs.getResultID();

		return _oRs;
	}

	//---------------------------------------------------------------------
	// 名称:	executeSelectQuick
	// 功能:	根据查询条件进行查询(预估)
	// 返回值:	TRSResultSet结果集实例化对象
	// 参数:	strSources:当前查询使用的数据库，可以是多个,","分隔
	// 参数:	strWhere:过滤条件
	// 参数:	strSortMethod:排序方法
	// 参数:	strDefaultCols:缺省字段
	// 参数:	lEstimateUnit:预估扩展选项
	// 参数:	lEstimateStops:预估扩展选项
	// 参数:	iOption:查询选项
	// 参数:	iHitPointType:命中点类型
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//预估
	public TRSResultSet executeSelectQuick(
		String strSources,
		String strWhere,
		String strSortMethod,
		String strDefaultCols,
		long lEstimateUnit,
		long lEstimateStops,
		int iOption,
		int iHitPointType)
		throws TRSException
	{

		// The estimate options are set on the connection, so they also apply to later searches on
		// it.
		SetExtendOption("ESTIMATEUNIT", String.valueOf(lEstimateUnit));

		SetExtendOption("ESTIMATESTOPS", String.valueOf(lEstimateStops));

		TRSResultSet _oRs = new TRSResultSet(this);

		_oRs.executeSelect(strSources, strWhere, strSortMethod, "", strDefaultCols, iOption,iHitPointType, false);

		// A quick search also becomes the base for continued searches, but it does not chain on
		// the previous one itself.
		m_iLastResultID = _oRs.getResultID();

		return _oRs;
	}

	//---------------------------------------------------------------------
	// 名称:	executeSelectWord
	// 功能:	全文索引的联想词的查找
	// 返回值:	TRSResultSet结果集实例化对象
	// 参数:	strName:数据库名称
	// 参数:	strOwner:数据库组别
	// 参数:	strExpr:要联想词的表达式
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//executeSelectWord,正常的
	public TRSResultSet executeSelectWord(String strName, String strOwner, String strExpr) throws TRSException
	{
		TRSResultSet _oRs = new TRSResultSet(this);

		_oRs.executeSelectWord(strName, strOwner, strExpr);

		return _oRs;
	}

	//---------------------------------------------------------------------
	// 名称:	executeSelectWord
	// 功能:	全文索引的联想词的查找
	// 返回值:	TRSResultSet结果集实例化对象
	// 参数:	strName:数据库名称
	// 参数:	strOwner:数据库组别
	// 参数:	strExpr:联想词号
	// 参数:	strSortMethod:联想的关键词的排序方法：NATURAL,INVERT
	// 参数:	iPruneLimit:联想效果
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public TRSResultSet executeSelectWord(String strName, String strOwner, String strExpr, String strSortMethod, int iPruneLimit)
		throws TRSException
	{
		TRSResultSet _oRs = new TRSResultSet(this);

		_oRs.executeSelectWord(strName, strOwner, strExpr, strSortMethod, iPruneLimit);

		return _oRs;
	}

	//---------------------------------------------------------------------
	// 名称:	loadRecords
	// 功能:	装载应用记录
	// 返回值:	RecordReport装载报告对象
	// 参数:	strName:数据库名称
	// 参数:	strOwner:数据库组别
	// 参数:	strSrcFileName:源文件名称
	// 参数:	strCtrlFileName:控制文件名称
	// 参数:	bBatchMode:批处理模式
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//装入数据
	public RecordReport loadRecords(
		String strName,
		String strOwner,
		String strSrcFileName,
		String strCtrlFileName,
		boolean bBatchMode)
		throws TRSException
	{
		// Only one report exists per connection. Its temporary files are deleted before a new load
		// starts.
		if (m_oLoadReport != null)
		{
			deleteLoadReport();
		}

		m_oLoadReport = new RecordReport();

		// The native call fills m_oLoadReport. The report is returned and is still owned by this
		// connection, which deletes its files on the next load, copy, close or clean.
		int _ret =
			TRSJNIV61.TRS_Admin_LoadRecords(
				getHandle(),
				strName,
				strOwner,
				strSrcFileName,
				strCtrlFileName,
				bBatchMode,
				null,
				m_oLoadReport);
		if (_ret < 0)
		{
			throw newTRSException();
		}

		return m_oLoadReport;
	}

	//---------------------------------------------------------------------
	// 名称:	copyRecords
	// 功能:	拷贝应用记录
	// 返回值:	RecordReport装载报告对象
	// 参数:	strDestName:数据库名称
	// 参数:	strDestOwner:数据库组别
	// 参数:	strSrcName:数据库名称
	// 参数:	strSrcOwner:数据库组别
	// 参数:	strColumns:一些字段组成的字符串
	// 参数:	strWhereExpr:检索式
	// 参数:	strSortMethod:排序方法
	// 参数:	bSyncIndex:同步索引
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//拷贝数据库
	public RecordReport copyRecords(
		String strDestName,
		String strDestOwner,
		String strSrcName,
		String strSrcOwner,
		String strColumns,
		String strWhereExpr,
		String strSortMethod,
		boolean bSyncIndex)
		throws TRSException
	{
		if (m_oLoadReport != null)
		{
			deleteLoadReport();
		}

		m_oLoadReport = new RecordReport();

		int _ret =
			TRSJNIV61.TRS_Admin_CopyRecords(
				getHandle(),
				strDestName,
				strDestOwner,
				strSrcName,
				strSrcOwner,
				strColumns,
				strWhereExpr,
				strSortMethod,
				bSyncIndex,
				null,
				m_oLoadReport);
		if (_ret < 0)
		{
			throw newTRSException();
		}

		return m_oLoadReport;
	}

	//---------------------------------------------------------------------
	// 名称:	backup
	// 功能:	数据备份
	// 返回值:	backup产生的文件数量
	// 参数:	strObjects:备份的数据库
	// 参数:	strDevice:备份文件路径
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//备份一个数据库
	public int backup(String strObjects, String strDevice) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_BackupDatabase(getHandle(), strObjects, strDevice);
		if (_ret < 0)
		{
			throw newTRSException();
		}

		return _ret;
	}

	//---------------------------------------------------------------------
	// 名称:	backupDatabases
	// 功能:	备份数据库
	// 返回值:	backup产生的文件数量
	// 参数:	strDatabases:备份数据库名称
	// 参数:	strDevice:备份文件路径
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//备份多个数据库
	public int backupDatabases(String strDatabases, String strDevice) throws TRSException
	{
		return backup(strDatabases, strDevice);
	}

	//---------------------------------------------------------------------
	// 名称:	executeDelete
	// 功能:	删除记录
	// 返回值:	被删除的记录数量
	// 参数:	strName:数据库名称
	// 参数:	strOwner:数据库组别
	// 参数:	strWhere:应用条件表达式
	// 参数:	bFastEnable:快速删除开关
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//删除记录
	public int executeDelete(String strName, String strOwner, String strWhere, boolean bFastEnable) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_DeleteRecord(getHandle(), strName, strOwner, strWhere, bFastEnable);
		if (_ret < 0)
		{
			throw newTRSException();
		}

		return _ret;
	}

	//---------------------------------------------------------------------
	// 名称:	executeInsert
	// 功能:	插入记录
	// 返回值:	被插入的记录数量
	// 参数:	strName:数据库名称
	// 参数:	strOwner:数据库组别
	// 参数:	strValues:应用字段及值列表
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//插入记录
	public int executeInsert(String strName, String strOwner, String strValues) throws TRSException
	{
		// m_cDivider separates the fields in strValues and must match what setMaintOptions set.
		int _ret = TRSJNIV61.TRS_Admin_InsertRecord(getHandle(), strName, strOwner, strValues, m_cDivider);
		// A result of 0 inserted records counts as failure here. Delete and update accept 0.
		if (_ret <= 0)
		{
			throw newTRSException();
		}

		return _ret;
	}

	//---------------------------------------------------------------------
	// 名称:	executeUpdate
	// 功能:	更新记录
	// 返回值:	被更新的记录数量
	// 参数:	strName:数据库名称
	// 参数:	strOwner:数据库组别
	// 参数:	strValues:应用字段及值列表
	// 参数:	strWhere:应用条件表达式
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//更新记录
	public int executeUpdate(String strName, String strOwner, String strValues, String strWhere) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_UpdateRecord(getHandle(), strName, strOwner, strValues, strWhere, m_cDivider);
		if (_ret < 0)
		{
			throw newTRSException();
		}

		return _ret;
	}

	//---------------------------------------------------------------------
	// 名称:	executeExtendFunc
	// 功能:	执行系统扩展功能
	// 返回值:	错误信息的字符串或完成信息
	// 参数:	strCommand:系统扩展功能
	// 参数:	bWaitResult:是否等待执行结束
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//系统扩展函数
	public String executeExtendFunc(String strCommand, boolean bWaitResult) throws TRSException
	{
		String _ret = TRSJNIV61.TRS_Admin_ExtendFunc(getHandle(), strCommand, bWaitResult);
		if (_ret == null)
		{
			throw newTRSException();
		}

		return _ret;
	}

	//---------------------------------------------------------------------
	// 名称:	recover
	// 功能:	目标数据库指定可恢复备份内的多个应用库
	// 返回值:	recover的返回值
	// 参数:	strObjects:备份的数据库
	// 参数:	strDevice:备份文件路径
	// 参数:	strDirectory:存放备份文件的路径
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//恢复数据库
	public int recover(String strObjects, String strDevice, String strDirectory) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_RecoverDatabase(getHandle(), strObjects, strDevice, strDirectory, false);
		if (_ret < 0)
		{
			throw newTRSException();
		}

		return _ret;
	}

	//---------------------------------------------------------------------
	// 名称:	recoverDatabases
	// 功能:	恢复多个数据库
	// 返回值:	recover的返回值
	// 参数:	strDatabases:数据库
	// 参数:	strDevice:备份文件路径
	// 参数:	strDirectory:存放备份文件的路径
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//恢复多个数据库
	public int recoverDatabases(String strDatabases, String strDevice, String strDirectory) throws TRSException
	{
		return recover(strDatabases, strDevice, strDirectory);
	}

	//---------------------------------------------------------------------
	// 名称:	getDataBases
	// 功能:	取临时应用库的信息,数据库类型缺省为1
	// 返回值:	TRSDataBase实例化对象数组
	// 参数:	strNames:数据库名称数组，*：表示任何多个数据库，?表示一个数据库
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//取数据库信息,缺省权限
	public TRSDataBase[] getDataBases(String strNames) throws TRSException
	{
		return getDataBases(strNames, 1, 0);
	}

	//---------------------------------------------------------------------
	// 名称:	getDataBases
	// 功能:	取指定权限的数据库的信息,数据库类型缺省为1
	// 返回值:	TRSDataBase实例化对象数组
	// 参数:	strNames:数据库名称数组，*：表示任何多个数据库，?表示一个数据库
	// 参数:	iRightCode:数据库访问权限,为1, 2, 4
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//取数据库信息
	public TRSDataBase[] getDataBases(String strNames, int iRightCode) throws TRSException
	{
		return getDataBases(strNames, 1, iRightCode);
	}

	//---------------------------------------------------------------------
	// 名称:	getDataBases
	// 功能:	取指定类型的数据库的信息
	// 返回值:	TRSDataBase实例化对象数组
	// 参数:	strNames:数据库名称数组，*：表示任何多个数据库，?表示一个数据库
	// 参数:	iBaseType:数据库类型
	// 参数:	iRightCode:数据库访问权限,为1, 2, 4
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//数据库信息
	public TRSDataBase[] getDataBases(String strNames, int iBaseType, int iRightCode) throws TRSException
	{
		if (strNames == null || strNames.equals(""))
		{
			// An empty name pattern means all databases, "*.*". Type 18 requests database objects
			// from the object list.
			strNames = "*.*";
		}

		//18:数据库对象
		String[] _saBaseProperties =
			TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_DATABASE, iBaseType, strNames, null, iRightCode);
		if (_saBaseProperties == null)
		{
			throw newTRSException();
		}

		// Each returned string describes one object. An empty array gives an empty result, not
		// null.
		int _iBaseCount = _saBaseProperties.length;

		TRSDataBase[] _oaBases = new TRSDataBase[_iBaseCount];

		for (int i = 0; i < _iBaseCount; i++)
		{
			_oaBases[i] = new TRSDataBase(_saBaseProperties[i], this);
		}

		return _oaBases;
	}

	//---------------------------------------------------------------------
	// 名称:	getFormats
	// 功能:	取表单信息
	// 返回值:	TRSFormat实例化对象数组
	// 参数:	strNames:表单名称，*：表示任何多个表单，?表示一个表单
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//formats信息
	public TRSFormat[] getFormats(String strNames) throws TRSException
	{
		if (strNames == null || strNames.equals(""))
		{
			// For forms and groups the pattern for all is "*", not "*.*".
			strNames = "*";
		}

		//22:表单对象
		String[] _saFormatProperties =
			TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_FORMAT, 0, strNames, null, 0);
		if (_saFormatProperties == null)
		{
			throw newTRSException();
		}

		int _iFormatCount = _saFormatProperties.length;

		TRSFormat[] _oaFormats = new TRSFormat[_iFormatCount];

		for (int i = 0; i < _iFormatCount; i++)
		{
			_oaFormats[i] = new TRSFormat(_saFormatProperties[i], this);
		}

		return _oaFormats;
	}

	//---------------------------------------------------------------------
	// 名称:	getGroups
	// 功能:	取群信息
	// 返回值:	TRSGroup实例化对象数组
	// 参数:	strNames:群名称，*：表示任何多个群，?表示一个群
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//系统组信息
	public TRSGroup[] getGroups(String strNames) throws TRSException
	{
		if (strNames == null || strNames.equals(""))
		{
			strNames = "*";
		}

		//16:群对象
		String[] _saGroupProperties = TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_GROUP, 0, strNames, null, 0);
		if (_saGroupProperties == null)
		{
			throw newTRSException();
		}

		int _iGroupCount = _saGroupProperties.length;

		TRSGroup[] _oaGroups = new TRSGroup[_iGroupCount];

		for (int i = 0; i < _iGroupCount; i++)
		{

			_oaGroups[i] = new TRSGroup(_saGroupProperties[i], this);
		}

		return _oaGroups;
	}

	//---------------------------------------------------------------------
	// 名称:	getViews
	// 功能:	取视图信息
	// 返回值:	TRSView实例化对象数组
	// 参数:	strNames:视图名称，*：表示任何多个视图，?表示一个视图
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//视图信息，缺省系统权限
	public TRSView[] getViews(String strNames) throws TRSException
	{
		return getViews(strNames, 0);
	}

	//---------------------------------------------------------------------
	// 名称:	getViews
	// 功能:	取指定权限的视图信息
	// 返回值:	TRSView实例化对象数组
	// 参数:	strNames:视图名称，*：表示任何多个视图，?表示一个视图
	// 参数:	iRightCode:数据库访问权限,为1, 2, 4
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//视图信息，缺省类型
	public TRSView[] getViews(String strNames, int iRightCode) throws TRSException
	{
		if (strNames == null || strNames.equals(""))
		{
			strNames = "*.*";
		}

		//20:视图对象
		String[] _saViewProperties =
			TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_VIEW, 0, strNames, null, iRightCode);
		if (_saViewProperties == null)
		{
			throw newTRSException();
		}

		int _iViewCount = _saViewProperties.length;

		TRSView[] _oaViews = new TRSView[_iViewCount];

		for (int i = 0; i < _iViewCount; i++)
		{
			_oaViews[i] = new TRSView(_saViewProperties[i], this);
		}

		return _oaViews;
	}

	//---------------------------------------------------------------------
	// 名称:	getViews
	// 功能:	取指定类型的视图信息
	// 返回值:	TRSView实例化对象数组
	// 参数:	strNames:视图名称，*：表示任何多个视图，?表示一个视图
	// 参数:	iViewType:隶属数据库类型
	// 参数:	iRightCode:数据库访问权限,为1, 2, 4
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public TRSView[] getViews(String strNames, int iViewType, int iRightCode) throws TRSException
	{
		if (strNames == null || strNames.equals(""))
		{
			strNames = "*.*";
		}

		String[] _saViewProperties =
			TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_VIEW, iViewType, strNames, null, iRightCode);
		if (_saViewProperties == null)
		{
			throw newTRSException();
		}

		int _iViewCount = _saViewProperties.length;

		TRSView[] _oaViews = new TRSView[_iViewCount];

		for (int i = 0; i < _iViewCount; i++)
		{
			_oaViews[i] = new TRSView(_saViewProperties[i], this);
		}

		return _oaViews;
	}

	//---------------------------------------------------------------------
	// 名称:	getUsers
	// 功能:	取用户信息
	// 返回值:	TRSUser实例化对象数组
	// 参数:	strNames:用户名称
	// 参数:	iUserType:用户类型 USERGROUP，USER
	// 异常:	TRSException
	//---------------------------------------------------------------------
	//用户信息
	public TRSUser[] getUsers(String strNames, int iUserType) throws TRSException
	{
		if (strNames == null || strNames.equals(""))
		{
			strNames = "*.*";
		}

		//17:用户对象
		String[] _saUserProperties = TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_USER, iUserType, strNames, null, 0);
		if (_saUserProperties == null)
		{
			throw newTRSException();
		}

		int _iUserCount = _saUserProperties.length;

		TRSUser[] _oaUsers = new TRSUser[_iUserCount];

		for (int i = 0; i < _iUserCount; i++)
		{
			_oaUsers[i] = new TRSUser(_saUserProperties[i], this);
		}

		return _oaUsers;
	}

	//---------------------------------------------------------------------
	// 名称:	getSystemInfos
	// 功能:	取系统信息
	// 返回值:	TRSSystemInfo[]实例化对象数组
	// 参数:	iLevelOption:系统变量类型
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public TRSSystemInfo[] getSystemInfos(int iLevelOption) throws TRSException
	{
		// The native side builds the array itself from the class passed to it.
		TRSSystemInfo[] _oaSysInfo = (TRSSystemInfo[]) TRSJNIV61.TRS_GetSystemInfo(getHandle(), iLevelOption,
				TRSSystemInfo.class);
		if (_oaSysInfo == null)
			throw newTRSException();
		return _oaSysInfo;
	}

	//---------------------------------------------------------------------
	// 名称:	getBackInfos
	// 功能:	接收后台作业组信息
	// 返回值:	TRSBackGroupInfo[]实例化对象
	// 参数:	sGroupNames:作业组名称，*标识所有组
	//			iGroupID:作业组ID
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public TRSBackGroupInfo[] getBackInfos(String sGroupNames, int iGroupID)throws TRSException
	{
		TRSBackGroupInfo[] _oaGroupInfo;
		_oaGroupInfo = (TRSBackGroupInfo[])TRSJNIV61.TRS_GetBackInfo(getHandle(), sGroupNames, iGroupID,
				TRSBackGroupInfo.class);
		if(_oaGroupInfo == null)
			throw newTRSException();
		else
			return _oaGroupInfo;
	} 

	//---------------------------------------------------------------------
	// 名称:	getSegmentWords
	// 功能:	中文分词组件
	// 返回值:	提取出的索引串
	// 参数:	int iOption:系统变量类型
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public String[] getSegmentWords(String sText, boolean bBanStopDic, boolean bRedundMode, int iOption)
			throws TRSException
    {
        String[] _saResult = TRSJNIV61.getSegmentWords(getHandle(), sText,bBanStopDic, bRedundMode, iOption);
        if(_saResult == null)
           throw newTRSException();
        return _saResult;
    }

    //---------------------------------------------------------------------
	// 名称:	getMetaData
	// 功能:	取元数据
	// 返回值:	TRSMetaData实例化对象
	// 参数:	--
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public TRSMetaData getMetaData() throws TRSException
	{
		return new TRSMetaData(this);
	}
	    
	//---------------------------------------------------------------------
	// 名称:	setLang
	// 功能:   设置系统中英文提示标志
	// 返回值:  
	// 参数:    lang 值大于0,将提示信息设置为英文，反之设置为中文
	// 异常:    
	//---------------------------------------------------------------------
    public static void setLang(int lang){
        // The current charset is read first, without the English bit 0x20, and set again, so that
        // the bit is applied or dropped according to the new flag.
        int charset = TRSConnection.getCharset(false) & ~TRSConstant.TCE_CHARSET_ENGLISH;
        m_iEnglish =(lang > 0)? 1:0;
        setCharset(charset,false);
    }
	    
    
    //---------------------------------------------------------------------
	// 名称:	getLastError
	// 功能:  获取最后一次操作的错误信息
	// 返回值:  最后一个错误的错误信息(去掉错误码部分)
	// 参数:    
	// 异常:    
	//---------------------------------------------------------------------
	public String getLastError(){
	    String _strErrMsg = TRSJNIV61.TRS_GetLastError(m_hConnect);
        if (_strErrMsg != null)
        {
            // The message has the form "code,text", and only the text is returned. For example,
            // "123,bad name" returns "bad name". A message without a comma is returned unchanged.
            int _iIndex = _strErrMsg.indexOf(',');
            if (_iIndex > 0)
            {
                return _strErrMsg.substring(_iIndex+1);
            }
        }
        return _strErrMsg;
	}

	//---------------------------------------------------------------------
	// 名称:executePickRecord
	// 功能: 根据查询条件随机选取结果
	// 返回值:0正常返回值;<0异常
	// 参数:
	// 异常:	TRSException
	//---------------------------------------------------------------------
	public long executePickRecord(String strSources, String strOwner, String strWhere, String strSortMethod,int StartRank, int LimitNum)throws TRSException{
		if( strWhere != null)
			strWhere = strWhere.trim();
		else
			strWhere = "";
		// The native call receives this connection so that it can report back through it. The
		// value is returned without any check for failure.
		return TRSJNIV61.TRS_ExecutePickRecord(getHandle(), strSources, strOwner,strWhere, strSortMethod,StartRank,LimitNum, this);
	}

    public TRSResultSet executePick(String strName, String strOwner,
                                    String strWhereExpr, String strSortMethod,
                                    int StartRank, int LimitNum)
                                                                throws TRSException
    {
        // A null condition becomes "". Otherwise surrounding spaces are trimmed, as in
        // executeSelect.
        if( strWhereExpr != null)
            strWhereExpr = strWhereExpr.trim();
        else
            strWhereExpr = "";
        TRSResultSet rs = new TRSResultSet(this);
        rs.executePick(strName, strOwner, strWhereExpr, strSortMethod, StartRank, LimitNum);
        return rs;
    }
	

	/**
	 * Deletes the report's record-ID file and error file, if they exist, then drops the report.
	 */
	private synchronized void deleteLoadReport()
	{
		boolean _bWell = true;
		File _fFile = null;

		if (m_oLoadReport != null)
		{
			String _sFileName = m_oLoadReport.RecordIDFile;
			if (_sFileName != null && !_sFileName.equals(""))
			{
				_fFile = new File(_sFileName);
				if (_fFile.exists() && _fFile.isFile())
				{
					_bWell = _fFile.delete();
				}
			}

			_sFileName = m_oLoadReport.WrongFile;
			if (_sFileName != null && !_sFileName.equals(""))
			{
				_fFile = new File(_sFileName);
				if (_fFile.exists() && _fFile.isFile())
				{
					_bWell = _fFile.delete();
				}
			}

			m_oLoadReport = null;

			if (_bWell)
			{
				return;
			}
		}
		return;
	}


	/**
	 * Every native call goes through here. The abort flag and progress are reset first, and 500002
	 * is thrown when there is no connection.
	 */
	long getHandle() throws TRSException
	{
		//连接开始赋初值
		m_bAbort = false;
		m_lMainProgress = 0;
		m_lSubProgress = 0;

		if (m_hConnect == 0)
		{
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		}
		return m_hConnect;
	}

	TRSException newTRSException() throws TRSException
	{
		// This must run right after the failing native call, before another call replaces the last
		// error.
		String _strErrMsg = TRSJNIV61.TRS_GetLastError(m_hConnect);
		if (_strErrMsg == null)
		{
			throw TRSException.New(TRSException.ERR_LAST_FAILED, "");
		}

		//错误信息格式: 错误码,错误描述
		int _iErrCode = 0;
		int _iIndex = _strErrMsg.indexOf(',');
		// For example, "123,msg" gives code 123. A leading comma or a code that is not numeric
		// leaves the code at 0. The full message, including the code, is kept.
		if (_iIndex > 0)
		{
			try
			{
				_iErrCode = Integer.parseInt(_strErrMsg.substring(0, _iIndex));
			}
			catch (NumberFormatException e)
			{
			}
		}

		return new TRSException(_iErrCode, _strErrMsg);

	}

	private synchronized void closeAllResultSets()
	{
		// Each result set is closed internally, and the list is cleared afterward, so the sets are
		// not removed one by one while the loop runs.
		for (int i = 0; i < m_vOpenedResultSet.size(); i++)
		{
			((TRSResultSet) m_vOpenedResultSet.elementAt(i)).close_internal();
		}
		m_vOpenedResultSet.clear();
	}

	synchronized void addOpenedResultSet(TRSResultSet rs)
	{
		// A result set is registered only once, even when this is called twice for it.
		if (!m_vOpenedResultSet.contains(rs))
		{
			m_vOpenedResultSet.add(rs);
		}
	}

	synchronized void removeOpenedResultSet(TRSResultSet rs)
	{
		if (m_vOpenedResultSet.contains(rs))
		{
			m_vOpenedResultSet.remove(rs);
		}
	}

}
