package com.brarolin.trs;

import java.io.File;
import java.util.Vector;

/**
 * TRS全系列数据库总控类，负责和TRSWCM服务程序连接，并为下层其它对象提供共用的属性和方法。
 * 提供对应于TRSWCM数据库t_sysconfig，t_knowass表的单条记录操作(配置写入、配置读出等)。
 * 通常情况下，需要作为其它各个类的函数参数传递，以便于在执行各项具体命令时决定操作的上下文环境。
 * 客户程序可直接调用
 * TRSConnection.connect()来连接WCM服务端。
*/
public class TRSConnection
{
    /**
     * 属性的名值对，strValue总是String值，即使属性值是整型、布尔型
     */
    private final static class Property
    {
        String strName, strValue, strUpdate;

        Property(String _name, String _value, String _update)
        {
            strName = _name;
            strValue = _value;
            strUpdate = _update;
        }
    }

    /**
     * g_saSysConfig[] 系统配置属性名称
     * 增加系统配置属性时，需要在这里增加属性名
     */
    private final static String[] g_saSysConfig =
    {"DATAPATHSET", "TEMPPATH", "BACKUPDEVICE", "LANGUAGE", "KNOWASSNUM",
     "MAXLOGINTIME","MINLOGINTIME","IDLESTARTCLOCK","IDLEOVERCLOCK","MEMORYSIZE",
     "MAXHISTSTEPS","MAXSEARCHTIME","MAXSORTRECORD","MAXDOWNLOAD","INDEXSTEM",
     "CASESENSITIVE","IGNOREDIGIT"};

    /**
     * g_saKnowAsses[]
     * 增加知识联想属性时，需要在这里增加属性名
     */
    private final static String[] g_saKnowAsses = { "LANGUAGE", "SEGMENT", "STOP", "THESAURUS", "SYNONYM", "ANTONYM"};

    /**
     * 知识联想属性数组，iLanguage为对应的语言编号，oaKnowASses为该语言下的知识联想属性列表
     */
    private final static class KnowAss
    {
        int iLanguage;
        Property[] oaKnowAsses;
    }

    /**
     * 调试级别，m_iDebugLevel大于0时处于调试模式
     */
    private static int m_iDebugLevel = 0;

    /**
     * m_iEnglish: 是否使用ENGLISH语言版本, =1使用ENGLISH语言版本,=0使用中文版本
     */
    private static int m_iEnglish = TRSJNIV61.getDLLEnglsih();

    /**
     * 字段内部分隔标记
     */
    char m_cDivider = '\u00ff';

    /**
     * 对应WCM连接的JNI句柄
     */
    volatile long m_hConnect = 0;

    /**
     * m_bAbort: 外部请求中止长操作的标记；TRUE中止、FALSE正常
     */
    private volatile boolean m_bAbort = false;

    /**
     * m_lMainProgress: 主进度描述，如加载记录的进度、制作文档的进度
     */
    private long m_lMainProgress = 0;

    /**
     * m_lSubProgress: 辅进度描述，一般是指主进度的辅助描述信息
     */
    private long m_lSubProgress = 0;

    /**
     * m_hHook: 进度回调函数，在接收到控制台发来的进度读取命令，设置主进位和辅进位信息
     */
    private long m_hHook = 0;

    /**
     * m_iLastResultID: 最新获取到的内部结果集ID,0：-没有执行过查询操作 大于0：-最近的查询ID号 这个ID号用于NOSQL查询使用
     */
    private int m_iLastResultID = 0;

    /**
     * m_oLoadReport: 最近的LoadRecord操作报告 同时只能保留一个报告对象，如需要报告，需要在下次Load前进位读取，否则，该报告对象将被自动销毁
     */
    private RecordReport m_oLoadReport = null;

    /**
     * 当前连接打开的结果集列表
     * 记录新开的的ResultSet，关闭数据库连接时，必须关闭连接中开启的resultset
     */
    private Vector m_vOpenedResultSet = new Vector();

    /**
     * 远程服务IP
     */
    private String m_sServerHost = "";

    /**
     * 远程服务端口
     */
    private String m_sServerPort = "";

    /**
     * 当前连接用户名
     */
    private String m_sServerUser = "";

    /**
     * m_oaSysConfig 系统配置属性名值对列表
     */
    private Property[] m_oaSysConfig = null;

    /**
     * m_oaKnowAsses 知识联想属性名值对列表
     */
    private KnowAss[] m_oaKnowAsses = new KnowAss[4];

    /**
     * 删除原先记录报告
     */
    private synchronized void deleteLoadReport()
    {
        File _fFile = null;
        boolean _bWell = true;
        // ---------------------------------------------
        if (m_oLoadReport != null)
        {
            // 1.删除ID文件
            String _sFileName = m_oLoadReport.RecordIDFile;
            if (_sFileName != null && !_sFileName.equals(""))
            {
                _fFile = new File(_sFileName);
                if (_fFile.exists() && _fFile.isFile())
                {
                    _bWell = _fFile.delete();
                }
            }

            // 2.删除WRONG文件
            _sFileName = m_oLoadReport.WrongFile;
            if (_sFileName != null && !_sFileName.equals(""))
            {
                _fFile = new File(_sFileName);
                if (_fFile.exists() && _fFile.isFile())
                {
                    _bWell = _fFile.delete();
                }
            }

            // 3.忽略对象
            m_oLoadReport = null;
            if (_bWell == true)
                return;
        }
    }

    /**
     * @return
     * @throws TRSException
     */
    long getHandle() throws TRSException
    {
        m_bAbort = false;
        m_lMainProgress = 0;
        m_lSubProgress = 0;

        if (m_hConnect == 0)
        {
            throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, ""); // "Connecton is invalid!";
        }
        return m_hConnect;
    }

    /**
     * @return
     * @throws TRSException
     */
    TRSException newTRSException() throws TRSException
    {
        String _strErrMsg = TRSJNIV61.TRS_GetLastError(m_hConnect);

        // 无错误句柄
        if (_strErrMsg == null)
        {
            throw TRSException.New(TRSException.ERR_LAST_FAILED, ""); // "No Error Stack Object!" ;
        }
        // 有错误句柄
        int _iErrCode = 0;

        // 检查错误码，格式为“错误码,错误信息”
        int _iIndex = _strErrMsg.indexOf(',');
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

    /**
     * 关闭所有结果集对象
     */
    private synchronized void closeAllResultSets()
    {
        int i;
        TRSResultSet _oRs;
        // ---------------------------------------------
        for (i = 0; i < m_vOpenedResultSet.size(); i++)
        {
            _oRs = (TRSResultSet)m_vOpenedResultSet.elementAt(i);
            _oRs.close_internal();
        }
        m_vOpenedResultSet.clear();
    }

    /**
     * 打开新结果集
     * 
     * @param rs
     */
    synchronized void addOpenedResultSet(TRSResultSet rs)
    {
        if (!m_vOpenedResultSet.contains(rs))
            m_vOpenedResultSet.add(rs);
    }

    /**
     * 关闭一个结果集
     * 
     * @param rs
     */
    synchronized void removeOpenedResultSet(TRSResultSet rs)
    {
        if (m_vOpenedResultSet.contains(rs))
            m_vOpenedResultSet.remove(rs);
    }

    /**
     * 生成控制台总控对象
     * @throws TRSException the exception
     */
    public TRSConnection() throws TRSException
    {
        int _iErrCode = TRSJNIV61.getDLLErrorCode();
        if (_iErrCode == 0)
            return;
        switch (_iErrCode)
        {
            case 1:
                TRSException.New(TRSException.ERR_JNI_DLLNOFOUND, TRSJNIV61.getDLLErrorString()); // "the jnidll is used by another TRSConnection"
                break;
            case 2:
                TRSException.New(TRSException.ERR_JNI_DLLNOLINKED, TRSJNIV61.getDLLErrorString()); // "load jnidll failed while call
                break;
            case 3:
                TRSException.New(TRSException.ERR_JNI_VERMISMATCH, ""); // "WCM run in version 1 while TRSJNIDLL can use only in 2"
                break;
            default:
                TRSException.New(TRSException.ERR_JNI_DLLUNKNOWN, ""); // "Have not any jnidll with TRSConnection object"
                break;
        }
    }
    
    /**
     * 打印版本信息和帮助信息
     * 
     * @param args
     *            未使用
     */
    public static void main(String[] args){
    	$VERSION.JAR3300$BEAN3300$API4210 ver = new $VERSION.JAR3300$BEAN3300$API4210();
    	String vs = ver.getClass().getName();
    	vs = vs.substring(vs.indexOf('$'));
    	System.out.println(vs);
        TRSJNIV61.showHelp();
    }

    /**
     * 对象析构函数，因为可能存在JNI对象，为避免出错，在此构建
     * 
     * @throws Throwable
     */
    protected void finalize() throws Throwable
    {
        clean(); // 做最后清除
    }

    /**
     * 设置回调函数
     */
    private synchronized void setCallBack()
    {
        if (m_hHook != 0) 
        	return; // 已经设置了回调
        m_hHook = TRSJNIV61.TRS_InstallHook(m_hConnect, this);
    }

    /**
     * 取消回调函数
     */
    private synchronized void closeCallBack()
    {
        if (m_hHook == 0) 
        	return; // 没有设置回调
        TRSJNIV61.TRS_RemoveHook(m_hConnect, m_hHook);
        m_hHook = 0;
    }

    /**
     * 请求中止执行，这本来每个涉及长时间操作的类中都应该存在的方法，但为了简化，在这里通过主控制台类存储
     */
    public synchronized void abort()
    {
        if (m_bAbort == false) 
        	m_bAbort = true;
    }

    /**
     * 获取主进度描述
     * 
     * @return
     */
    public long getMainProgress()
    {
        return m_lMainProgress;
    }

    /**
     * 获取辅进度描述
     * 
     * @return
     */
    public long getSubProgress()
    {
        return m_lSubProgress;
    }

    /**
     * 清理掉所有的结果集对象以及连接
     * @return 总是true
     */
    public boolean clean()
    {
        if (m_hConnect == 0)
            return true;
        closeCallBack();
        closeAllResultSets();
        TRSJNIV61.TRS_Cleanup(m_hConnect);

        m_hConnect = 0;
        m_bAbort = false;
        m_sServerUser = null;

        m_iLastResultID = 0; // 内部结果集ID,0未执行查询 否则-表示最新查询
        deleteLoadReport(); // 装入报告。
        return true;
    }

    /**
     * 关闭数据库连接
     * 
     * @return boolean 真假
     */
    public boolean close()
    {
        if (m_hConnect == 0)
            return true;
        closeCallBack();
        closeAllResultSets();
        TRSJNIV61.TRS_Close(m_hConnect);

        m_hConnect = 0;
        m_bAbort = false;
        m_sServerUser = null;

        m_iLastResultID = 0;
        deleteLoadReport();
        return true;
    }

    // ----------------------------------------------------------
    // 启动和清除连接
    // ---------------------------------------------------------- 

    /**
     * 连接数据库
     * 
     * @param strServerHost
     *            the str server host
     * @param strServerPort
     *            the str server port
     * @param strUserName
     *            the str user name
     * @param strPassWord
     *            the str password
     * @return true, if successful
     * @throws TRSException
     *             the TRS exception
     */
    public boolean connect(String strServerHost, String strServerPort, String strUserName, String strPassWord) throws TRSException
    {
        return connect(strServerHost, strServerPort, strUserName, strPassWord, null);
    }

    /**
     * Connect.
     * 
     * @param strServerHost
     *            the str server host
     * @param strServerPort
     *            the str server port
     * @param strUserName
     *            the str user name
     * @param strPassWord
     *            the str password
     * @param strWebRemote
     *            the str web remote
     * @return true, if successful
     * @throws TRSException
     *             the TRS exception
     */
    public boolean connect(String strServerHost, String strServerPort, String strUserName, String strPassWord, String strWebRemote) throws TRSException
    {
        if (m_hConnect != 0)
        {
            closeCallBack();
            closeAllResultSets();
            TRSJNIV61.TRS_Cleanup(getHandle());
        }
        m_hConnect = TRSJNIV61.TRS_Connect(strServerHost, strServerPort, strUserName, strPassWord, strWebRemote);
        if (m_hConnect == 0)
        {
            throw newTRSException();
        }
        // 更新用户名称
        setCallBack();
        m_sServerUser = strUserName;
        m_sServerHost = strServerHost;
        m_sServerPort = strServerPort;
        return true;
    }

    /**
     * 重联接到WCM数据库
     * 
     * @param strServerHost
     *            the str server host
     * @param strServerPort
     *            the str server port
     * @param strLicenceCode
     *            the str licence code
     * @return true, if successful
     * @throws TRSException
     *             the TRS exception
     */
    public boolean reconnect(String strServerHost, String strServerPort, String strLicenceCode) throws TRSException
    {
        return reconnect(strServerHost, strServerPort, null, strLicenceCode);
    }

    /**
     * 重联接到Web服务接口
     * 
     * @param strServerHost
     *            the str server host
     * @param strServerPort
     *            the str server port
     * @param strWebRemote
     *            the str web remote
     * @param strLicenceCode
     *            the str licence code
     * @return true, if successful
     * @throws TRSException
     *             the TRS exception
     */
    public boolean reconnect(String strServerHost, String strServerPort, String strWebRemote, String strLicenceCode) throws TRSException
    {
        if (m_hConnect != 0)
        {
            closeCallBack();
            closeAllResultSets();
            TRSJNIV61.TRS_Cleanup(getHandle());
        }
        m_hConnect = TRSJNIV61.TRS_Reconnect(strServerHost, strServerPort, null, null, strWebRemote, strLicenceCode);
        if (m_hConnect == 0)
        {
            throw newTRSException();
        }

        // 从授权码中重新读取临时结果集编号
        setCallBack();
        if (strLicenceCode != null)
        {
            int _iPos = strLicenceCode.lastIndexOf(".");
            if (_iPos != -1)
                m_iLastResultID = Integer.parseInt(strLicenceCode.substring(_iPos + 1));
        }
        return true;
    }

    /**
     * 重置连接状态
     * 
     * @param iResetFlag
     * @return 是否有连接
     */
    public boolean reset(int iResetFlag)
    {
        if (m_hConnect != 0) 
        	return true;
        return false;
    }

    /**
     * 检查是否有数据库连接
     * @return true 连接已经关闭
     */
    public boolean isClosed()
    {
        if (m_hConnect == 0) // 没有连接
            return true;
        else
            return false;
    }

    /**
     * 获取当前的字符集
     * @param bDefault
     * @return 汉字字符集代码
     */
    public static int getCharset(boolean bDefault)
    {
        return TRSJNIV61.TRS_GetCharset(bDefault);
    }

    /**
     * 获取连接的用户名
     * 
     * @return 用户名
     */
    public String getCurrUser()
    {
        return m_sServerUser;
    }

    /**
     * 获取主机名称
     * 
     * @return 主机名称
     * @throws TRSException
     *             the TRS exception
     */
    public String getServerHost() throws TRSException
    {
        return m_sServerHost;
    }

    /**
     * 获取主机端口
     * 
     * @return 主机端口
     * @throws TRSException
     *             the TRS exception
     */
    public String getServerPort() throws TRSException
    {
        return m_sServerPort;
    }

    /**
     * 获取配置信息
     * 
     * @throws TRSException
     *             the TRS exception
     */
    public void getConfig() throws TRSException
    {
        String _strConfigProperties = TRSJNIV61.TRS_GetConfig(getHandle());
        if (_strConfigProperties == null || _strConfigProperties.equals(""))
        {
            throw newTRSException();
        }
        String[] _saKnowAssProperties = TRSJNIV61.TRS_GetKnowAss(getHandle());
        if (_saKnowAssProperties == null)
        {
            throw newTRSException();
        }
        String[] _saPropertySplits;
        int i, j, k, m;

        // 第一步：构建系统配置信息数组。
        m_oaSysConfig = new Property[g_saSysConfig.length];
        for (i = 0; i < g_saSysConfig.length; i++)
        {
            m_oaSysConfig[i] = new Property(g_saSysConfig[i], "", null);
        }
        _saPropertySplits = TRSUtils.split(_strConfigProperties, "\u0001");
        if (_saPropertySplits == null)
        {
            throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _strConfigProperties);
        }

        for (i = 0; i < _saPropertySplits.length; i++)
        {
            String _strName = "";
            String _strValue = "";
            int _iEnd = _saPropertySplits[i].indexOf("=");
            if (_iEnd != -1)
            {
                _strName = _saPropertySplits[i].substring(0, _iEnd);
                _strValue = _saPropertySplits[i].substring(_iEnd + 1);
                for (j = 0; j < m_oaSysConfig.length; j++)
                {
                    if (_strName.equalsIgnoreCase(m_oaSysConfig[j].strName))
                    {
                        m_oaSysConfig[j].strValue = _strValue;
                        break;
                    }
                }
            }
        }
        // 第二步、分析知识联想属性值
        for (i = 0; i < 4; i++)
        {
            m_oaKnowAsses[i] = new KnowAss();
            m_oaKnowAsses[i].iLanguage = TRSConstant.TCE_GB2312 + i;
            m_oaKnowAsses[i].oaKnowAsses = new Property[g_saKnowAsses.length];

            for (j = 0; j < g_saKnowAsses.length; j++)
            {
                m_oaKnowAsses[i].oaKnowAsses[j] = new Property(g_saKnowAsses[j], "", null);
            }
        }
        for (i = 0; i < _saKnowAssProperties.length; i++)
        {
            _saPropertySplits = TRSUtils.split(_saKnowAssProperties[i], "\u0001");
            if (_saPropertySplits == null)
            {
                throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _saKnowAssProperties[i]);
                // "bad KnowAss Property `%1'"
            }
            int _iKnowLang = 0;

            // 先取出LANGUAGE属性的值
            for (j = 0; j < _saPropertySplits.length; j++)
            {
                String[] _saKnowLang = TRSUtils.split(_saPropertySplits[j], "=");
                if (_saKnowLang != null && _saKnowLang.length == 2 && _saKnowLang[0].equalsIgnoreCase("LANGUAGE"))
                {
                    _iKnowLang = Integer.parseInt(_saKnowLang[1]);
                    break; // 找到了语言
                }
            }
            // 构造知识联想属性数组
            for (k = 0; k < _saPropertySplits.length; k++)
            {
                String[] _saKnowValues = TRSUtils.split(_saPropertySplits[k], "=");
                if (_saKnowValues == null)
                {
                    throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _saPropertySplits[k]);
                    // "bad KnowAss Property `%1'"
                }
                if (!(_iKnowLang >= TRSConstant.TCE_GB2312 && _iKnowLang <= TRSConstant.TCE_UNICODE))
                {
                    throw TRSException.New(TRSException.ERR_LANGUAGE_TYPE, "");
                    // "Invalid Language"
                }
                for (m = 0; m < m_oaKnowAsses[_iKnowLang - TRSConstant.TCE_GB2312].oaKnowAsses.length; m++)
                {
                    if (_saKnowValues[0].equalsIgnoreCase(m_oaKnowAsses[_iKnowLang - TRSConstant.TCE_GB2312].oaKnowAsses[m].strName) && _saKnowValues.length == 2)
                    {
                        m_oaKnowAsses[_iKnowLang - TRSConstant.TCE_GB2312].oaKnowAsses[m].strValue = _saKnowValues[1];
                        break;
                    }
                }
            }
        }
    }

    // ----------------------------------------------------------
    // 获取配置、统计的操作函数
    // ----------------------------------------------------------

    /**
     * 获取字符串配置项
     * 
     * @param strName
     * @return 字符串值
     * @throws TRSException
     *             the TRS exception
     */
    public String getStrConfig(String strName) throws TRSException
    {
        if (strName == null || strName.equals(""))
        {
            throw TRSException.New(TRSException.ERR_PROPERTY_NAME, "");
        }
        for (int i = 0; i < m_oaSysConfig.length; i++)
        {
            if (strName.equalsIgnoreCase(m_oaSysConfig[i].strName))
            {
                return m_oaSysConfig[i].strValue;
            }
        }
        throw TRSException.New(TRSException.ERR_PROPERTY_NOFOUND, strName); // "unknown config name `%1'",strName);
    }

    /**
     * 获取整型配置项
     * 
     * @param strName
     * @return 整型值
     * @throws TRSException
     *             the TRS exception
     */
    public int getIntConfig(String strName) throws TRSException
    {
        try
        {
            String _strResult = getStrConfig(strName);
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

    /**
     * 获取布尔配置项
     * 
     * @param strName
     *            the str name
     * @return 布尔配置
     * @throws TRSException
     *             the TRS exception
     */
    public boolean getBoolConfig(String strName) throws TRSException
    {
        try
        {
            String _strResult = getStrConfig(strName);
            return _strResult.equalsIgnoreCase("TRUE") || _strResult.equals("1") ? true : false;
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

    /**
     * 获取知识联想项
     * 
     * @param iLanguage
     *            the i language
     * @param strKnowType
     *            the str know type
     * @return Know Assessment
     * @throws TRSException
     *             the TRS exception
     */
    public String getKnowAss(int iLanguage, String strKnowType) throws TRSException
    {
        if (iLanguage == 0)
        {
            iLanguage = getIntConfig("LANGUAGE");
        }
        if (iLanguage >= TRSConstant.TCE_GB2312 && iLanguage <= TRSConstant.TCE_UNICODE)
        {
            for (int i = 0; i < m_oaKnowAsses[iLanguage - TRSConstant.TCE_GB2312].oaKnowAsses.length; i++)
            {
                if (strKnowType.equalsIgnoreCase(m_oaKnowAsses[iLanguage - TRSConstant.TCE_GB2312].oaKnowAsses[i].strName))
                {
                    return m_oaKnowAsses[iLanguage - TRSConstant.TCE_GB2312].oaKnowAsses[i].strValue;
                }
            }
            throw TRSException.New(TRSException.ERR_KNOWASS_TYPE, strKnowType);
        }
        else
        {
            throw TRSException.New(TRSException.ERR_LANGUAGE_TYPE, String.valueOf(iLanguage));
        }
    }

    /**
     * 获取当前的授权信息，也就是控制台的授权
     * 
     * @return 授权信息
     * @throws TRSException
     *             the TRS exception
     */
    public String getLicenceCode() throws TRSException
    {
        String _strLicenceCode = TRSJNIV61.TRS_GetLicenceCode(getHandle());
        if (_strLicenceCode == null)
        {
            throw newTRSException();
        }
        return _strLicenceCode;
    }

    /**
     * 获取列属性数据
     * 
     * @param strDBName
     * @param iColumn
     * @return 列属性信息
     * @throws TRSException
     *             the TRS exception
     */
    public TRSColProperty getStatCol(String strDBName, int iColumn) throws TRSException
    {
        String _strCol = "@" + String.valueOf(iColumn);
        return getStatCol(strDBName, _strCol);
    }

    /**
     * 获取列属性数据
     * 
     * @param strDBName
     *            the str db name
     * @param strColumnName
     *            the str column name
     * @return 列属性信息
     * @throws TRSException
     *             the TRS exception
     */
    public TRSColProperty getStatCol(String strDBName, String strColumnName) throws TRSException
    {
        String _strStatColProperties = TRSJNIV61.TRS_Admin_StatCol(getHandle(), strDBName, strColumnName);
        if (_strStatColProperties == null)
        {
            throw newTRSException();
        }
        String[] _saPropertySplits = TRSUtils.split(_strStatColProperties, "\u0001");
        if (_saPropertySplits == null)
        {
            throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, _strStatColProperties);
        }
        TRSColProperty _oColStat = new TRSColProperty();
        // 转换字符串值到对应的数据库字段
        _oColStat.IndexMinus = TRSUtils.getIntPropertyValue(_saPropertySplits, "INDEXMINUS");
        _oColStat.IndexSize = TRSUtils.getIntPropertyValue(_saPropertySplits, "INDEXSIZE");
        _oColStat.strIndexPath = TRSUtils.getStrPropertyValue(_saPropertySplits, "INDEXPATH");
        _oColStat.strColumn = TRSUtils.getStrPropertyValue(_saPropertySplits, "COLUMN");
        return _oColStat;
    }

    /**
     * 获取数据表统计属性
     * 
     * @param strDBName
     * @return 数据表统计属性
     * @throws TRSException
     */
    public TRSDataProperty getStatDatabase(String strDBName) throws TRSException
    {
        String _strStatBaseProperties = TRSJNIV61.TRS_Admin_StatDatabase(getHandle(), strDBName);
        if (_strStatBaseProperties == null)
        {
            throw newTRSException();
        }
        String[] _saPropertySplits = TRSUtils.split(_strStatBaseProperties, "\u0001");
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

    /**
     * 获取版本信息
     * 
     * @param strPart
     *            希望获取的原始信息部分 JNIID 获取当前JNI版本号 Bean 获取当前Bean版本号 Full 获取完整的全部信息，包括JNI版本、客户端版本、
     *            客户端编译日期、授权信息 服务端版本号、服务端编译日期以及其它客户相关信息
     * @return 版本信息
     * @throws TRSException
     *             the TRS exception
     */
    public String getVersion(String strPart) throws TRSException
    {
        if (strPart.equalsIgnoreCase("JNIID"))
        {
            return String.valueOf(TRSJNIV61.TRS_GetJNIVersion());
        }
        else if (strPart.equalsIgnoreCase("Bean"))
        {
            return String.valueOf(TRSJNIV61.getBeanVersion());
        }
        else if (strPart.equalsIgnoreCase("Full"))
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

    /**
     * 初始化配置属性数组
     */
    public void initConfig()
    {
        int i, j;
        // ---------------------------------------------
        if (m_oaSysConfig == null)
        {
            m_oaSysConfig = new Property[g_saSysConfig.length];
            for (i = 0; i < g_saSysConfig.length; i++)
            {
                m_oaSysConfig[i] = new Property(g_saSysConfig[i], "", null);
            }
        }
        for (i = 0; i < m_oaSysConfig.length; i++)
        {
            m_oaSysConfig[i].strUpdate = null;
        }
        // 2、处理知识联想配置的子对象
        for (i = 0; i < 4; i++)
        {
            if (m_oaKnowAsses[i] == null)
                m_oaKnowAsses[i] = new KnowAss();
            if (m_oaKnowAsses[i].oaKnowAsses == null)
            {
                m_oaKnowAsses[i].iLanguage = TRSConstant.TCE_GB2312 + i;
                m_oaKnowAsses[i].oaKnowAsses = new Property[g_saKnowAsses.length];
                for (j = 0; j < g_saKnowAsses.length; j++)
                {
                    m_oaKnowAsses[i].oaKnowAsses[j] = new Property(g_saKnowAsses[j], "", null);
                }
            }
            for (j = 0; j < m_oaKnowAsses[i].oaKnowAsses.length; j++)
            {
                m_oaKnowAsses[i].oaKnowAsses[j].strUpdate = null;
            }
        }
    }

    // 以下为 6、测试接口函数，主要提供调试使用和判断当前的状态使用

    /**
     * 是否已经连接上了TRSWCM？
     * 
     * @return 是否已经连接上了TRSWCM？
     */
    public boolean isAccess()
    {
        if (m_hConnect != 0)
            return true;
        else
            return false;
    }

    /**
     * 是否处于调试模式下
     * 
     * @return true, if is debug
     */
    public static boolean isDebug()
    {
        return (m_iDebugLevel > 0) ? true : false;
    }

    /**
     * 是否已获取到一个有效的WCM授权码
     * 
     * @return 授权码是否有效
     */
    public boolean isValid()
    {
        return TRSJNIV61.TRS_TestLicenceCode(m_hConnect);
    }

    /**
     * 判断是否处理TRS Server上
     * 
     * @return 服务器连接
     */
    public boolean JudgeAccessServer()
    {
        if (m_hConnect != 0)
            return true;
        else
            return false;
    }

    /**
     * 判断是否处于连接上
     * 
     * @return
     */
    public boolean JudgeConnection()
    {
        if (m_hConnect != 0)
            return true;
        else
            return false;
    }

    /**
     * 获取配置项的名称
     * 
     * @return 配置项的名称
     */
    public String[] keys()
    {
        String[] _saKeys = new String[g_saSysConfig.length];
        for (int i = 0; i < _saKeys.length; i++)
        {
            _saKeys[i] = g_saSysConfig[i];
        }
        return _saKeys;
    }

    /**
     * 配置项的列表
     * 
     * @return 配置项的列表
     */
    public String[] list()
    {
        if (m_oaSysConfig == null) 
        	return null;
        String[] _saList = new String[m_oaSysConfig.length];
        for (int i = 0; i < _saList.length; i++)
        {
            _saList[i] = m_oaSysConfig[i].strName + "=" + m_oaSysConfig[i].strValue;
        }
        return _saList;
    }

    /**
     * SetAutoExtend
     * 
     * @param strThesaurus
     * @param strSynonym
     * @param strAntonym
     * @param iOptionMask
     * @throws TRSException
     *             the TRS exception
     */
    public void setAutoExtend(String strThesaurus, String strSynonym, String strAntonym, int iOptionMask) throws TRSException
    {
        int _ret = TRSJNIV61.TRS_SetAutoExtend(getHandle(), strThesaurus, strSynonym, strAntonym, iOptionMask);
        if (_ret < 0)
            // 设置出错
            throw newTRSException();
    }

    /**
     * 设置扩展属性
     * 
     * @param strOptionName
     *            the str option name
     * @param strOptionValue
     *            the str option value
     * @throws TRSException
     *             the TRS exception
     */
    public void SetExtendOption(String strOptionName, String strOptionValue) throws TRSException
    {
    	setConnectProperty(strOptionName, strOptionValue);
    }

    /**
     * 
     * 设置扩展属性,当前支持以下属性名
     * THESAURUS SYNONYM ANTONYM 各属性的值为对应的库名 ESTIMATEUNIT ESTIMATESTOPS 各属性的值为字符串
     * 
     * @param sPropName
     * @param sPropValue
     * @return int
     * @throws TRSException
     */
    public int setConnectProperty(String sPropName, String sPropValue) throws TRSException
    {
        // 执行设置命令
        int iResult = TRSJNIV61.TRS_SetConnectOption(getHandle(), sPropName, sPropValue);

        // 检查是否出错
        if (iResult < 0)
        {
            throw newTRSException();
        }
        return iResult;
    }

    /**
     * 设置布尔配置项
     * 
     * @param strName
     *            the str name
     * @param bValue
     *            the b value
     * @return true, if successful
     * @throws TRSException
     *             the TRS exception
     */
    public boolean setBoolConfig(String strName, boolean bValue) throws TRSException
    {
        String _strValue = bValue == true ? "1" : "0";
        return setStrConfig(strName, _strValue);
    }

    /**
     * 设置临时文件路径
     * 
     * @param strTempPath
     */
    public void setBufferPath(String strTempPath)
    {
        TRSJNIV61.TRS_SetTempPath(m_hConnect, strTempPath);
    }

    /**
     * 设置汉字字符集 注意，该函数设置一个全局的汉字字符集属性，每个连接或者WCMCOM 对象可以设置不同的汉字字符集， 在创建对象时，会自动调用本函数；
     * 但为了减少某个不同的连接影响，建议客户程序自行设置； 同时，因为这不是线程安全的，请任何时候不要在多线程环境下处理汉字字符集信息
     * 
     * @param iCharset
     *            the i charset
     * @param bShareMode
     *            the b share mode
     * @return true, if successful
     */
    public static boolean setCharset(int iCharset, boolean bShareMode)
    {
        if (m_iEnglish >= 1)
        {
            iCharset |= TRSConstant.TCE_CHARSET_ENGLISH;
        }
        TRSJNIV61.setDLLEnglish(m_iEnglish);
        return TRSJNIV61.TRS_SetCharset(iCharset, false);
    }

    /**
     * 发送配置信息给TRSWCM Server
     * 
     * @throws TRSException
     *             the TRS exception
     */
    public void setConfig() throws TRSException
    {
        String _strConfigProperties = "";
        int i, j;
        // ---------------------------------------------
        if (m_oaSysConfig == null)
            return;

        for (i = 0; i < m_oaSysConfig.length; i++)
        {
            if (m_oaSysConfig[i].strUpdate != null)
            {
                _strConfigProperties += m_oaSysConfig[i].strName + "=" + m_oaSysConfig[i].strUpdate + '\u0001';
            }
        }
        String[] _saKnowAssProperties = new String[4];

        for (i = 0; i < 4; i++)
        {
            _saKnowAssProperties[i] = "LANGUAGE=" + m_oaKnowAsses[i].iLanguage + '\u0001';
            if (m_oaKnowAsses[i].oaKnowAsses != null)
            {
                for (j = 1; j < m_oaKnowAsses[i].oaKnowAsses.length; j++)
                {
                    if (m_oaKnowAsses[i].oaKnowAsses[j].strUpdate != null)
                    {
                        _saKnowAssProperties[i] += m_oaKnowAsses[i].oaKnowAsses[j].strName + "=" +
                        m_oaKnowAsses[i].oaKnowAsses[j].strUpdate + '\u0001';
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

    /**
     * 设置WCM数据库管理员登录后的控制文件路径，注意因为WCM数据库管理员命令的大多函数（除Load函数外），都没有设置控制文件的句柄参数， ？
     * 只能在一个应用程序中设置一次？建议在登录后马上调用本函数；
     * 
     * @param strControlFilePath
     *            the str control file path
     */
    public void setControlFile(String strControlFilePath)
    {
        TRSJNIV61.TRS_SetControlFile(m_hConnect, strControlFilePath);
    }

    /**
     * 是否处于调试模式
     * 
     * @param bIsDebug
     *            the b is debug
     */
    public static void setDebug(boolean bIsDebug)
    {
        m_iDebugLevel = (bIsDebug == true) ? 1 : 0;
    }

    /**
     * 设置整型配置项
     * 
     * @param strName
     *            the str name
     * @param iValue
     *            the i value
     * @return true, if successful
     * @throws TRSException
     *             the TRS exception
     */
    public boolean setIntConfig(String strName, int iValue) throws TRSException
    {
        return setStrConfig(strName, String.valueOf(iValue));
    }

    /**
     * 设置知识联想项目
     * 
     * @param iLanguage
     *            the i language
     * @param strKnowType
     *            the str know type
     * @param strValue
     *            the str value
     * @return true, if successful
     * @throws TRSException
     *             the TRS exception
     */
    public boolean setKnowAss(int iLanguage, String strKnowType, String strValue) throws TRSException
    {
        if (iLanguage == 0)
        {
            iLanguage = getIntConfig("LANGUAGE");
        }
        if (iLanguage >= TRSConstant.TCE_GB2312 && iLanguage <= TRSConstant.TCE_UNICODE)
        {
            int _iIndex = iLanguage - TRSConstant.TCE_GB2312;

            if (m_oaKnowAsses[_iIndex].oaKnowAsses == null)
            {
                return false;
            }
            for (int i = 0; i < m_oaKnowAsses[_iIndex].oaKnowAsses.length; i++)
            {
                if (strKnowType.equalsIgnoreCase(m_oaKnowAsses[_iIndex].oaKnowAsses[i].strName))
                {
                    m_oaKnowAsses[_iIndex].oaKnowAsses[i].strUpdate = strValue;
                    return true;
                }
            }
            throw TRSException.New(TRSException.ERR_KNOWASS_TYPE, strKnowType);
        }
        else
        {
            throw TRSException.New(TRSException.ERR_LANGUAGE_TYPE, String.valueOf(iLanguage));
        }
    }

    /**
     * 管理端的索引字段设置
     * 
     * @param cColumnSep
     * @param strMultiSep
     * @param strUserGroup
     * @param iSecurityCode
     * @param iOutRecordID
     */
    public void setMaintOptions(char cColumnSep, String strMultiSep, String strUserGroup, int iSecurityCode, int iOutRecordID) throws TRSException
    {
        boolean _bOutRecordID = iOutRecordID > 0 ? true : false;
        
        int _ret = TRSJNIV61.TRS_SetMaintOptions(getHandle(), cColumnSep, strMultiSep, strUserGroup, iSecurityCode, _bOutRecordID);
        if (_ret < 0)
        {
            throw newTRSException();
        }
        if (cColumnSep != 0) 
        	m_cDivider = cColumnSep;
    }

    /**
     * 设置字符串配置项
     * 
     * @param strName
     *            the str name
     * @param strValue
     *            the str value
     * @return true, if successful
     * @throws TRSException
     *             the TRS exception
     */
    public boolean setStrConfig(String strName, String strValue) throws TRSException
    {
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

    /**
     * Description:特殊检索，提供和NOSQL的兼容手段。
     * 
     * @param strSources
     *            the str sources
     * @param strWhere
     *            the str where
     * @param bContinue
     *            the b continue
     * @return result set
     * @throws TRSException
     *             the TRS exception
     */
    public TRSResultSet executeSelect(String strSources, String strWhere, boolean bContinue) throws TRSException
    {
        return executeSelect(strSources, strWhere, "RELEVANCE", "", null, 0, TRSConstant.TCE_OFFSET, bContinue);
    }

    /**
     * Continue the most recently query
     * 
     * @param strSources
     *            the source tables the search will execute on
     * @param strWhere
     *            query expression,null means extract all records
     * @param bContinue
     * @param strSortMethod
     *            sort method
     * @return result set object
     * @see {@link TRSResultSet}
     * @throws TRSException
     *             the TRS exception
     */
    public TRSResultSet executeSelect(String strSources, String strWhere, String strSortMethod, boolean bContinue) throws TRSException
    {
        return executeSelect(strSources, strWhere, strSortMethod, "", null, 0, TRSConstant.TCE_OFFSET, bContinue);
    }

    /**
     * @param strSources
     * @param strWhere
     * @param strSortMethod
     * @param strStat
     * @param strDefaultCols
     * @param iOption
     * @param iHitPointType
     * @param bContinue
     * @return
     * @throws TRSException
     *             the TRS exception
     */
    public TRSResultSet executeSelect(String strSources, String strWhere, String strSortMethod, String strStat, String strDefaultCols,
    		int iOption, int iHitPointType, boolean bContinue) throws TRSException
    {
        String _strCurWhere = strWhere != null ? strWhere.trim() : "";
        String _strLastWhere = "@" + String.valueOf(m_iLastResultID);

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
        // 特殊检索方法，不需要继续读取下一个
        TRSResultSet _oRs = new TRSResultSet(this);
        _oRs.executeSelect(strSources, _strCurWhere, strSortMethod, strStat, strDefaultCols, iOption, iHitPointType, false);

        m_iLastResultID = _oRs.getResultID();
        return _oRs;
    }

    /**
     * @param strSources
     * @param strWhere
     * @param strSortMethod
     * @param strDefaultCols
     * @param lEstimateUnit
     * @param lEstimateStops
     * @param iOption
     * @param iHitPointType
     * @return
     * @throws TRSException
     *             the TRS exception
     */
    public TRSResultSet executeSelectQuick(String strSources, String strWhere, String strSortMethod, String strDefaultCols,
    		long lEstimateUnit, long lEstimateStops, int iOption, int iHitPointType) throws TRSException
    {
        SetExtendOption("ESTIMATEUNIT", String.valueOf(lEstimateUnit));
        SetExtendOption("ESTIMATESTOPS", String.valueOf(lEstimateStops));
        // 特殊检索方法，不需要继续读取下一个
        TRSResultSet _oRs = new TRSResultSet(this);
        _oRs.executeSelect(strSources, strWhere, strSortMethod, "", strDefaultCols, iOption, iHitPointType, false);
        m_iLastResultID = _oRs.getResultID();
        return _oRs;
    }

    /**
     * @param strName
     * @param strOwner
     * @param strExpr
     * @return
     * @throws TRSException
     *             the TRS exception
     */
    public TRSResultSet executeSelectWord(String strName, String strOwner, String strExpr) throws TRSException
    {
        TRSResultSet _oRs = new TRSResultSet(this);
        _oRs.executeSelectWord(strName, strOwner, strExpr);
        return _oRs;
    }

    /**
     * 获取联系字段的对应值列表
     * 
     * @param strName
     * @param strOwner
     * @param strExpr
     * @param strSortMethod
     * @param iPruneLimit
     * @return
     * @throws TRSException
     *             the TRS exception
     */
    public TRSResultSet executeSelectWord(String strName, String strOwner, String strExpr, String strSortMethod, int iPruneLimit) throws TRSException
    {
        TRSResultSet _oRs = new TRSResultSet(this);
        _oRs.executeSelectWord(strName, strOwner, strExpr, strSortMethod, iPruneLimit);
        return _oRs;
    }

    // --------------------------------------------------------------------//
    // 7、数据库管理命令限制函数
    // 参数尽量按照底层定义
    // --------------------------------------------------------------------//
    
    /*
     * 加载记录 strName数据库名 strOwner所属用户 strSrcFileName 源文件名 strCtrlFileName 控制文件名 bBatchMode
     * 是否批量模式
     * @return RecordReport 安载报告
     * @throws TRSException the TRS exception
     */
    public RecordReport loadRecords(String strName, String strOwner, String strSrcFileName, String strCtrlFileName, boolean bBatchMode)
    	throws TRSException
    {
        if (m_oLoadReport != null)
            deleteLoadReport();
        m_oLoadReport = new RecordReport();
        int _ret = TRSJNIV61.TRS_Admin_LoadRecords(getHandle(), strName, strOwner, strSrcFileName, strCtrlFileName, bBatchMode, null, m_oLoadReport);
        if (_ret < 0)
        {
            throw newTRSException();
        }
        return m_oLoadReport;
    }

    /**
     * 复制记录
     * 
     * @param strDestName
     *            the str dest name
     * @param strDestOwner
     *            the str dest owner
     * @param strSrcName
     *            the str src name
     * @param strSrcOwner
     *            the str src owner
     * @param strColumns
     *            the str columns
     * @param strWhereExpr
     *            the str where expr
     * @param strSortMethod
     *            the str sort method
     * @param bSyncIndex
     *            the b sync index
     * @return 安载报告
     * @throws TRSException
     *             the TRS exception
     */
    public RecordReport copyRecords(String strDestName,
    		String strDestOwner,
    		String strSrcName,
    		String strSrcOwner,
    		String strColumns,
    		String strWhereExpr,
    		String strSortMethod,
    		boolean bSyncIndex) throws TRSException
    {
        if (m_oLoadReport != null)
        {
            deleteLoadReport();
        }
        m_oLoadReport = new RecordReport();
        int _ret = TRSJNIV61.TRS_Admin_CopyRecords(getHandle(),
        			strDestName, strDestOwner, strSrcName, strSrcOwner, strColumns, strWhereExpr, strSortMethod, bSyncIndex, null, m_oLoadReport);
        		
        if (_ret < 0)
        {
            throw newTRSException();
        }
        return m_oLoadReport;
    }

    /**
     * 对象进行备份
     * 均需要按命令规范加入相应，库、备份组等定位符
     * 
     * @param strObjects
     *            the str objects
     * @param strDevice
     *            the str device
     * @return the int
     * @throws TRSException
     *             the TRS exception
     */
    public int backup(String strObjects, String strDevice) throws TRSException
    {
        int _ret = TRSJNIV61.TRS_Admin_BackupDatabase(getHandle(), strObjects, strDevice);
        if (_ret < 0)
            throw newTRSException();
        return _ret;
    }

    /**
     * 备份资料库，同 {@link #backup(String, String)}
     * 
     * @param strDatabases
     *            the str databases
     * @param strDevice
     *            the str device
     * @return the int
     * @throws TRSException
     *             the TRS exception
     */
    public int backupDatabases(String strDatabases, String strDevice) throws TRSException
    {
        return backup(strDatabases, strDevice);
    }

    /**
     * @param strName
     * @param strOwner
     * @param strWhere
     * @param bFastEnable
     * @return
     * @throws TRSException
     *             the TRS exception
     */
    public int executeDelete(String strName, String strOwner, String strWhere, boolean bFastEnable) throws TRSException
    {
        int _ret = TRSJNIV61.TRS_Admin_DeleteRecord(getHandle(), strName, strOwner, strWhere, bFastEnable);
        if (_ret < 0)
            throw newTRSException();
        return _ret;
    }

    /**
     * 插入记录
     * 
     * @param strName
     * @param strOwner
     * @param strValues
     * @return 影响到得行数
     * @throws TRSException
     *             the TRS exception
     */
    public int executeInsert(String strName, String strOwner, String strValues) throws TRSException
    {
        int _ret = TRSJNIV61.TRS_Admin_InsertRecord(getHandle(), strName, strOwner, strValues, m_cDivider);
        // 插入个数为0时也视为出错
        if (_ret <= 0)
            throw newTRSException();
        return _ret;
    }

    /**
     * 修改记录
     * 
     * @param strName
     * @param strOwner
     * @param strValues
     * @param strWhere
     * @return 影响到得行数
     * @throws TRSException
     *             the TRS exception
     */
    public int executeUpdate(String strName, String strOwner, String strValues, String strWhere) throws TRSException
    {
        int _ret = TRSJNIV61.TRS_Admin_UpdateRecord(getHandle(), strName, strOwner, strValues, strWhere, m_cDivider);
        if (_ret < 0)
            throw newTRSException();
        return _ret;
    }

    /**
     * 执行扩展函数 strCommand 命令文本 bWaitResult 是否等待返回结果（为true时，调用等待直至执行完毕）
     * 
     * @param strCommand
     *            the str command
     * @param bWaitResult
     *            the b wait result
     * @return 返回的扩展结果
     * @throws TRSException
     *             the TRS exception
     */
    public String executeExtendFunc(String strCommand, boolean bWaitResult) throws TRSException
    {
        String _ret = TRSJNIV61.TRS_Admin_ExtendFunc(getHandle(), strCommand, bWaitResult);
        if (_ret == null)
            throw newTRSException();
        return _ret;
    }

    /**
     * Recover.
     * 
     * @param strObjects
     *            the str objects
     * @param strDevice
     *            the str device
     * @param strDirectory
     *            the str directory
     * @return the int
     * @throws TRSException
     *             the TRS exception
     */
    public int recover(String strObjects, String strDevice, String strDirectory) throws TRSException
    {
        int _ret = TRSJNIV61.TRS_Admin_RecoverDatabase(getHandle(), strObjects, strDevice, strDirectory, false);
        if (_ret < 0)
            throw newTRSException();
        return _ret;
    }

    /**
     * 对象进行恢复
     * 
     * @param strDatabases
     *            the str databases
     * @param strDevice
     *            the str device
     * @param strDirectory
     *            the str directory
     * @return the int
     * @throws TRSException
     *             the TRS exception
     */
    public int recoverDatabases(String strDatabases, String strDevice, String strDirectory) throws TRSException
    {
        return recover(strDatabases, strDevice, strDirectory);
    }

    // ----------------------------------------------------------
    // 获取数据库属性操作函数
    // ----------------------------------------------------------

    /**
     * 获取系统已经定义的资料库中，满足参数条件的TRSDataBase对象列表 如不指定条件，则通过已经定义的用户获取带权限的资料库属性列表。
     * 如指定条件，则通过权限列表获取已有访问权限的资料库列表。
     * 
     * @param strNames
     * @return 资料库列表
     * @throws TRSException
     *             the TRS exception
     */
    public TRSDataBase[] getDataBases(String strNames) throws TRSException
    {
        return getDataBases(strNames, 1, 0);
    }

    /**
     * 获取系统已经定义的资料库中，满足参数条件的TRSDataBase对象列表 如不指定条件，则通过已经定义的用户获取带权限的资料库属性列表。
     * 如指定条件，则通过权限列表获取已有访问权限的资料库列表。
     * 
     * @param strNames
     *            the str names
     * @param iRightCode
     *            the i right code
     * @return the data bases
     * @throws TRSException
     *             the TRS exception
     */
    public TRSDataBase[] getDataBases(String strNames, int iRightCode) throws TRSException
    {
        return getDataBases(strNames, 1, iRightCode);
    }

    /**
     * 获取系统已经定义的资料库中，满足参数条件的TRSDataBase对象列表 如不指定条件，则通过已经定义的用户获取带权限的资料库属性列表。
     * 如指定条件，则通过权限列表获取已有访问权限的资料库列表。
     * 
     * @param strNames
     *            the str names
     * @param iBaseType
     *            the i base type
     * @param iRightCode
     *            the i right code
     * @return the data bases
     * @throws TRSException
     *             the TRS exception
     */
    public TRSDataBase[] getDataBases(String strNames, int iBaseType, int iRightCode) throws TRSException
    {
        if (strNames == null || strNames.equals("")) strNames = "*.*";
        String[] _saBaseProperties = TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_DATABASE, iBaseType, strNames, null, iRightCode);
        if (_saBaseProperties == null)
        {
            throw newTRSException();
        }
        int _iBaseCount = _saBaseProperties.length;
        TRSDataBase[] _oaBases = new TRSDataBase[_iBaseCount];
        for (int i = 0; i < _iBaseCount; i++)
        {
            _oaBases[i] = new TRSDataBase(_saBaseProperties[i], this);
        }
        return _oaBases;
    }

    /**
     * 获取系统已经定义的格式中，满足参数条件的TRSFormat对象列表
     * 
     * @param strNames
     *            the str names
     * @return the formats
     * @throws TRSException
     *             the TRS exception
     */
    public TRSFormat[] getFormats(String strNames) throws TRSException
    {
        if (strNames == null || strNames.equals("")) strNames = "*";
        String[] _saFormatProperties = TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_FORMAT, 0, strNames, null, 0);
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

    /**
     * 获取满足一定条件的组属性列表
     * 
     * @param strNames
     *            the str names
     * @return the groups
     * @throws TRSException
     *             the TRS exception
     */
    public TRSGroup[] getGroups(String strNames) throws TRSException
    {
        if (strNames == null || strNames.equals("")) strNames = "*";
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

    /**
     * 获取系统已经定义的视图中，满足参数条件的TRSView对象列表 如不指定条件，则通过返回所有已经定义的视图。
     * 如指定条件，则通过权限列表获取该用户对当前定义权限的视图列表。
     * 
     * @param strNames
     *            the str names
     * @return 视图
     * @throws TRSException
     *             the TRS exception
     */
    public TRSView[] getViews(String strNames) throws TRSException
    {
        return getViews(strNames, 0);
    }

    /**
     * 获取系统已经定义的视图中，满足参数条件的TRSView对象列表 如不指定条件，则通过返回所有已经定义的视图。
     * 如指定条件，则通过权限列表获取该用户对当前定义权限的视图列表。
     * 
     * @param strNames
     *            the str names
     * @param iRightCode
     *            the i right code
     * @return 视图
     * @throws TRSException
     *             the TRS exception
     */
    public TRSView[] getViews(String strNames, int iRightCode) throws TRSException
    {
        if (strNames == null || strNames.equals("")) strNames = "*.*";
        String[] _saViewProperties = TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_VIEW, 0, strNames, null, iRightCode);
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

    /**
     * 获取系统已经定义的视图中，满足参数条件的TRSView对象列表 如不指定条件，则通过返回所有已经定义的视图。
     * 如指定条件，则通过权限列表获取该用户对当前定义权限的视图列表。
     * 
     * @param strNames
     *            the str names
     * @param iViewType
     *            the i view type
     * @param iRightCode
     *            the i right code
     * @return 视图
     * @throws TRSException
     *             the TRS exception
     */
    public TRSView[] getViews(String strNames, int iViewType, int iRightCode) throws TRSException
    {
        if (strNames == null || strNames.equals("")) strNames = "*.*";
        String[] _saViewProperties = TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_VIEW, iViewType, strNames, null, iRightCode);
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

    /**
     * 获取系统已经定义的用户中，满足参数条件的TRSUser对象列表
     * 
     * @param strNames
     *            the str names
     * @param iUserType
     *            the i user type
     * @return 用户列表
     * @throws TRSException
     *             the TRS exception
     */
    public TRSUser[] getUsers(String strNames, int iUserType) throws TRSException
    {
        if (strNames == null || strNames.equals("")) strNames = "*.*";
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
    
    // 缓存的TRSSystemInfo、TRSBackGroupInfo类对象，首次使用时加载
    static Class systemInfoClass;
    
    static Class backInfoClass;
    /**
     * 查询系统相关信息，权限：需要管理员权限
     * 
     * @param iLevelOption
     *            0: 返回基础数据库以及WEB表的信息；1：返回所有数据库以及WEB表的信息；2：返回基础数据库以及WEB表以及WEB相关的信息：3
     *            返回所有数据库以及WEB表以及WEB相关的信息
     * @return 系统信息
     * @throws TRSException
     *             the TRS exception
     */
    public TRSSystemInfo[] getSystemInfos(int iLevelOption) throws TRSException
    {
        long handle = getHandle();
        Class c = systemInfoClass;
        if(c == null){
	        try{
	        	c = Class.forName("com.brarolin.trs.TRSSystemInfo");
			}catch(ClassNotFoundException e){
				throw new NoClassDefFoundError(e.getMessage());
			}
			systemInfoClass = c;
        }
        
        TRSSystemInfo[] _oaSysInfo = (TRSSystemInfo[])TRSJNIV61.TRS_GetSystemInfo(handle, iLevelOption, c);
        if (_oaSysInfo == null)
        {
            throw newTRSException();
        }
        return _oaSysInfo;
    }

    /**
     * 查询组分信息，权限：需要管理员权限
     * 
     * @param sGroupNames
     *            the s group names
     * @param iGroupID
     *            备份组的代码
     * @return 组分信息
     * @throws TRSException
     *             the TRS exception
     */
    public TRSBackGroupInfo[] getBackInfos(String sGroupNames, int iGroupID) throws TRSException
    {
        long handle = getHandle();
        Class c = backInfoClass;
        if(c == null){
	        try{
	        	c = Class.forName("com.brarolin.trs.TRSBackGroupInfo");
			}catch(ClassNotFoundException e){
				throw new NoClassDefFoundError(e.getMessage());
			}
			backInfoClass = c;
        }
        
        TRSBackGroupInfo[] _oaGroupInfo = (TRSBackGroupInfo[])TRSJNIV61.TRS_GetBackInfo(handle, sGroupNames, iGroupID, c);
        if (_oaGroupInfo == null)
        {
            throw newTRSException();
        }
        return _oaGroupInfo;
    }

    // -----------------------------------------------------------------
    // 不通过SQL检索,直接分词工具
    // -----------------------------------------------------------------
    /**
     * 分词操作
     * 
     * @param sText
     *            被分词的原始文本信息
     * @param bBanStopDic
     *            是否停用词进行切分
     * @param bRedundMode
     *            分词时是否使用冗余模式(根据最大重叠概率进行切分)
     * @param iOption
     *            软件定义保留参数
     * @return 分词结果
     * @throws TRSException
     *             the TRS exception
     */
    public String[] getSegmentWords(String sText, boolean bBanStopDic, boolean bRedundMode, int iOption) throws TRSException
    {
        String[] _saResult = TRSJNIV61.getSegmentWords(getHandle(), sText, bBanStopDic, bRedundMode, iOption);
        if (_saResult == null)
        {
            throw newTRSException();
        }
        return _saResult;
    }

    // 8、新版本检索提供的MetaData接口
    public TRSMetaData getMetaData() throws TRSException
    {
        return new TRSMetaData(this);
    }

    /**
     * Sets the language.
     * 
     * @param lang
     *            1、English 0、Chinese
     */
    public static void setLang(int lang)
    {
        int charset = getCharset(false) & ~TRSConstant.TCE_CHARSET_ENGLISH;
        m_iEnglish = lang > 0 ? 1 : 0;
        setCharset(charset, false);
    }

    /**
     * Gets the last error message,already format using parameter.
     * 
     * @return service's error
     */
    public String getLastError()
    {
        String _strErrMsg = TRSJNIV61.TRS_GetLastError(m_hConnect);
        if (_strErrMsg != null)
        {
            int _iIndex = _strErrMsg.indexOf(',');
            if (_iIndex > 0)
            {
                return _strErrMsg.substring(_iIndex + 1);
            }
        }
        return _strErrMsg;
    }

    /**
     * 
     * @param strSources
     * @param strOwner
     * @param strWhere
     * @param strSortMethod
     * @param StartRank
     * @param LimitNum
     * @return
     * @throws TRSException
     */
    public long executePickRecord(String strSources, String strOwner, String strWhere, String strSortMethod, int StartRank, int LimitNum)
		throws TRSException
    {
        if (strWhere != null)
        {
            strWhere = strWhere.trim();
        }
        else
        {
            strWhere = "";
        }
        return TRSJNIV61.TRS_ExecutePickRecord(getHandle(), strSources, strOwner, strWhere, strSortMethod, StartRank, LimitNum, this);
    }

    /**
     * 提取记录
     * 
     * @param strName
     *            库名
     * @param strOwner
     *            所有者
     * @param strWhereExpr
     *            where字语句
     * @param strSortMethod
     *            排序方式
     * @param StartRank
     *            开始提取点
     * @param LimitNum
     *            总提取数
     * @return 记录集
     * @throws TRSException
     *             the TRS exception
     * @see {@link TRSResultSet}
     */
    public TRSResultSet executePick(String strName, String strOwner, String strWhereExpr, String strSortMethod, int StartRank, int LimitNum) throws TRSException
    {
        if (strWhereExpr != null)
            strWhereExpr = strWhereExpr.trim();
        else
            strWhereExpr = "";
        TRSResultSet rs = new TRSResultSet(this);
        rs.executePick(strName, strOwner, strWhereExpr, strSortMethod, StartRank, LimitNum);
        return rs;
    }
}
