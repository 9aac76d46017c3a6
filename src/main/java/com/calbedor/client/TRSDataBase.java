package com.calbedor.client;

import java.util.Vector;

/**
 * 库操作类
 * <p/>
 * 该类对象用于对库进行维护操作，包括库的属性设置、备份、表结构设置、索引、权限及记录操作等。
 */
public class TRSDataBase extends TRSObject {
    // 库内删除字段
    private String m_sDelColumns = null;
    // 库内追加字段
    private Vector m_vAddColumns = new Vector();
    // 库内修改字段
    private Vector m_vModColumns = new Vector();

    // 库属性名
    private static final String m_saBasePropertyNames[] = {"ID", "NAME", "COMMENT", "CREATEDATE", "UPDATEDATE",
            "OWNER", "TYPE", "COLUMNNUM", "RECORDNUM", "PUBLIC", "ALIAS", "FIRSTTEXTCOL", "DATAPATH", "DATAHOST",
            "LANGUAGE", "LOCKMODE", "LOCKOWNER", "SEGMENTDIC", "SEGMENTDICEX", "STOPDIC", "STOPDICEX", "SPARSEDIC",
            "INDEXSTEM", "CASESENSITIVE", "IGNOREDIGIT", "MIXINDEX", "NOTPACKINDEX", "SPLIT", "BACKUPINC",
            "MIRRORSYNC", "BANSTOPDIC"};

    /**
     * 构造含有属性值的库对象(仅供内部使用)
     *
     * @param strPropertyValue 库属性
     * @param conn             数据库连接句柄
     * @throws com.calbedor.client.TRSException
     */
    TRSDataBase(String strPropertyValue, TRSConnection conn)
            throws TRSException {
        // 调用父类构造函数(18 为库对象类型)
        super(conn, TRSConstant.TCE_DATABASE, m_saBasePropertyNames, strPropertyValue);

        // 判断连接句柄的合法性
        if (conn == null)
            throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
        if (strPropertyValue == null)
            throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
    }

    /**
     * 构造只有名称的空库对象
     *
     * @param conn    数据库连接对象
     * @param strName 库名称
     * @throws com.calbedor.client.TRSException
     */
    public TRSDataBase(TRSConnection conn, String strName)
            throws TRSException {
        // 调用父类构造函数(18 为库对象类型)
        super(conn, TRSConstant.TCE_DATABASE, strName, m_saBasePropertyNames);

        // 判断连接句柄的合法性
        if (conn == null)
            throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
        if (strName == null)
            throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
    }

    /**
     * 获取库的索引信息
     *
     * @return 索引信息数组
     * @throws com.calbedor.client.TRSException
     */
    public TRSIndex[] getIndexes()
            throws TRSException {
        // 获取TRSIndex属性字符串数组(23 为索引对象类型)
        String[] _saIndexProperties = TRSJNIV61.TRS_GetObjectList(super.getHandle(),
                TRSConstant.TCE_INDEX, 0, super.getOwner() + "." + super.getName(),
                null, 0);

        // 判断TRSIndex属性字符串数组有效性
        if (_saIndexProperties == null)
            throw super.newTRSException();

        int _iIndexCount = _saIndexProperties.length;
        // 构造TRSIndex对象数组
        TRSIndex[] _oaIndexes = new TRSIndex[_iIndexCount];
        for (int i = 0; i < _iIndexCount; i++) {
            String[] _saPropertySplits = TRSUtils.split(_saIndexProperties[i],
                    "\u0001");
            // 由属性字符串构得到一个TRSIndex对象
            _oaIndexes[i] = new TRSIndex();
            _oaIndexes[i].iColType = TRSUtils.getIntPropertyValue(_saPropertySplits, "COLTYPE");
            _oaIndexes[i].iDivRecordID = TRSUtils.getIntPropertyValue(_saPropertySplits, "DIVRECORDID");
            _oaIndexes[i].iMaxRecordID = TRSUtils.getIntPropertyValue(_saPropertySplits, "MAXRECORDID");
            _oaIndexes[i].strColumn = TRSUtils.getStrPropertyValue(_saPropertySplits, "COLUMN");
        }
        return _oaIndexes;
    }

    /**
     * 对表结构增加指定列,在create()或updateAlter()时生效
     *
     * @param oaAddCols 增加的字段数组
     * @return true 如果加入字段成功; false 如果字段数组为空
     */
    public boolean addColumn(TRSDataBaseColumn[] oaAddCols) {
        // 判断输入数组是否有效
        if (oaAddCols == null)
            return false;

        // 加入到待加入列缓冲中
        for (int i = 0; i < oaAddCols.length; i++)
            m_vAddColumns.add(oaAddCols[i]);
        return true;
    }

    /**
     * 修改指定列的结构,在updateAlter()时生效
     *
     * @param oaAlterCols 修改的字段数组
     * @return true 如果加入修改字段成功; false 如果字段数组为空
     */
    public boolean alterColumn(TRSDataBaseColumn[] oaAlterCols) {
        // 判断输入数组是否有效
        if (oaAlterCols == null)
            return false;

        // 保存字段属性
        for (int i = 0; i < oaAlterCols.length; i++)
            m_vModColumns.add(oaAlterCols[i]);
        return true;
    }

    /**
     * 自动判断并重建库的同步视图
     *
     * @return 1 成功
     * @throws TRSException 重建失败时
     */
    public int AutomateView()
            throws TRSException {
        // 调用自动生成视图功能
        return automateView() ? 1 : 0;
    }

    /**
     * 自动判断并重建库的同步视图
     *
     * @return true 重建视图成功
     * @throws TRSException 重建失败时
     */
    public boolean automateView()
            throws TRSException {
        // 进行自动生成视图调用
        int _ret = TRSJNIV61.TRS_Admin_AutomateViewEx(super.getHandle(), super.getName(),
                super.getOwner(), "");
        if (_ret < 0)
            throw super.newTRSException();
        return true;
    }

    /**
     * 重建指定库的同步视图(增加同步条件一起传入)
     *
     * @param strCondition 同步条件
     * @return true 重建视图成功
     * @throws TRSException 重建失败时
     */
    public boolean automateView(String strCondition)
            throws TRSException {
        // 进行自动生成视图调用
        int _ret = TRSJNIV61.TRS_Admin_AutomateViewEx(super.getHandle(), super.getName(),
                super.getOwner(), strCondition);
        if (_ret < 0)
            throw super.newTRSException();
        return true;
    }

    /**
     * 备份指定库
     *
     * @param strDevice 备份设备名称
     * @return true 备份成功; false 备份失败
     */
    public boolean backup(String strDevice) throws TRSException {
        // 利用TRSConnection进行库备份
        if (super.getConnection().backupDatabases(this.getFullName(), strDevice) != 0)
            return true;
        else
            return false;
    }

    /**
     * 取消尚未提交的对库属性及字段的修改
     */
    public void cancelAlter() {
        // *****调用基类的属性重置接口*****
        super.cancelAlter();

        // *****重置需要修改的对象*****
        m_vAddColumns.removeAllElements();
        m_vModColumns.removeAllElements();
        m_sDelColumns = null;
    }

    /**
     * 将另一个库中的记录拷贝到该库中来
     *
     * @param strSrcName    源库名称
     * @param strSrcOwner   源库所有者
     * @param strColumns    源字段名列表
     * @param strWhereExpr  拷贝条件
     * @param strSortMethod 排序方式
     * @param bSyncIndex    是否同步生成索引
     * @return 记录拷贝报告信息
     * @throws TRSException
     */
    public RecordReport copyRecords(String strSrcName, String strSrcOwner, String strColumns,
                                    String strWhereExpr, String strSortMethod,
                                    boolean bSyncIndex)
            throws TRSException {
        return super.getConnection().copyRecords(super.getName(),
                super.getOwner(), strSrcName, strSrcOwner, strColumns, strWhereExpr, strSortMethod, bSyncIndex);
    }

    /**
     * 按对象内定义好的属性及追加字段创建库
     *
     * @return true 成功
     * @throws com.calbedor.client.TRSException 创建失败时
     */
    public boolean create()
            throws TRSException {
        String[] _saColumnProperties = null;    // 列属性数组

        // 获取公共属性更新串数组
        String _strBaseProperties = super.getUpdateProperties();

        // 字段属性不为空时(自加字段不为空)
        if (m_vAddColumns.size() != 0) {
            // 生成或字段属性字符串数组
            _saColumnProperties = new String[m_vAddColumns.size()];
            for (int i = 0; i < m_vAddColumns.size(); i++)
                _saColumnProperties[i] =
                        // 逐个获取自加字段属性
                        ((TRSObject) m_vAddColumns.elementAt(i)).
                                getUpdateProperties();
        }
        // 根据公共属性字符串及字段属性字符串数组创建库
        int _ret = TRSJNIV61.TRS_Admin_CreateDataBase(super.
                getHandle(), _strBaseProperties, _saColumnProperties);
        if (_ret < 0)
            throw super.newTRSException();
        // 更新库对象属性
        super.updateProperties();
        m_vAddColumns.removeAllElements();
        return true;
    }

    /**
     * 创建一个由源字段拷贝的同结构的库
     *
     * @param strSourceCols 源字段列表
     * @return true 成功
     * @throws com.calbedor.client.TRSException 创建失败时
     */
    public boolean create(String strSourceCols)
            throws TRSException {
        // 获取公共属性更新串数组
        String _strBaseProperties = super.getUpdateProperties();

        // 根据属性字符串及源字段创建库
        int _ret = TRSJNIV61.TRS_Admin_CopyDataBase(super.getHandle(),
                _strBaseProperties, strSourceCols);
        if (_ret < 0)
            throw super.newTRSException();

        // 更新库对象属性
        super.updateProperties();
        return true;
    }

    /**
     * 创建一个由源字段及属性字符串所描述的库
     *
     * @param strSourceCols 源字段列表
     * @param strProperty   创建库的属性字符串
     * @return true 成功
     * @throws com.calbedor.client.TRSException 创建失败时
     */
    public boolean create(String strSourceCols, String strProperty)
            throws TRSException {
        String _strBaseProperties;

        // 生成公共属性基础属性串
        _strBaseProperties = "NAME=" + super.getName() +
                "\u0001";        // 库名称
        _strBaseProperties += "OWNER=" + super.getOwner() +
                "\u0001";        // 库所有者
        _strBaseProperties += strProperty;

        // 根据属性字符串及源字段创建库
        int _ret = TRSJNIV61.TRS_Admin_CopyDataBase(super.getHandle(),
                _strBaseProperties, strSourceCols);
        if (_ret < 0)
            throw super.newTRSException();

        // 更新库对象属性
        super.updateProperties();

        return true;
    }

    /**
     * 创建索引
     *
     * @param strColumns  索引字段列表
     * @param iStopRecord 截止到的记录位置
     * @return true 成功
     * @throws TRSException 创建失败时
     */
    public boolean createIndex(String strColumns, int iStopRecord)
            throws TRSException {
        // 创建库索引
        int _ret = TRSJNIV61.TRS_Admin_CreateIndex(super.getHandle(),
                super.getName(), super.getOwner(), strColumns, iStopRecord);
        if (_ret < 0)
            throw super.newTRSException();

        return true;
    }

    /**
     * 设置要删除的列,在updateAlter()时生效
     *
     * @param strDelCols 删除的字段列表
     * @return true
     */
    public boolean deleteColumn(String strDelCols) {
        // 将删除字段串保存为对象成员
        m_sDelColumns = strDelCols;
        return true;
    }

    /**
     * 删除指定起始记录处的索引
     *
     * @param strColumns   索引字段列表
     * @param iStartRecord 起始处记录位置
     * @return true 成功
     * @throws TRSException 删除失败时
     */
    public boolean deleteIndex(String strColumns, int iStartRecord)
            throws TRSException {
        // 删除库索引
        int _ret = TRSJNIV61.TRS_Admin_DeleteIndex(super.getHandle(), super.getName(),
                super.getOwner(), strColumns, iStartRecord);
        if (_ret < 0)
            throw super.newTRSException();
        return true;
    }

    /**
     * 从该库中删除记录
     *
     * @param strWhere    删除记录的条件
     * @param bFastEnable 是否快速删除
     * @return 连接返回的删除结果
     * @throws TRSException
     */
    public int deleteRecords(String strWhere, boolean bFastEnable)
            throws TRSException {
        // 调用连接的删除记录接口
        return super.getConnection().executeDelete(super.getName(),
                super.getOwner(), strWhere, bFastEnable);
    }

    /**
     * 附加或删除库的扩展属性
     *
     * @param iAddOpt 待加入属性
     * @param iDelOpt 待删除属性
     * @return true 成功
     * @throws TRSException 操作失败时
     */
    public boolean extendAttribute(int iAddOpt, int iDelOpt)
            throws TRSException {
        //库属性附加功能调用
        int _ret = TRSJNIV61.TRS_Admin_ExtendAttribute(super.getHandle(), super.getName(),
                super.getOwner(), iAddOpt, iDelOpt);
        if (_ret < 0)
            throw super.newTRSException();
        return true;
    }

    /**
     * 获取库中全部字段
     *
     * @return 字段对象数组
     * @throws com.calbedor.client.TRSException
     */
    public TRSDataBaseColumn[] getColumns()
            throws TRSException {
        return getColumns("*");
    }

    /**
     * 获取指定字段对象
     *
     * @param strColNames 字段名称,可以是通配符'*'
     * @return 字段对象数组
     * @throws com.calbedor.client.TRSException
     */
    public TRSDataBaseColumn[] getColumns(String strColNames)
            throws TRSException {
        // 获取指定字段属性数组(19 为字段对象类型)
        String _strBaseName = super.getFullName();
        String[] _saColProperties = TRSJNIV61.
                TRS_GetObjectList(super.getHandle(), TRSConstant.TCE_BASECOL,
                        0, _strBaseName, strColNames, 0);
        if (_saColProperties == null)
            throw super.newTRSException();

        int _iColCount = _saColProperties.length;
        // 构造字段对象数组
        TRSDataBaseColumn[] _oaBaseCols = new TRSDataBaseColumn[_iColCount];

        for (int i = 0; i < _iColCount; i++) {
            _oaBaseCols[i] = new TRSDataBaseColumn(_saColProperties[i]);
        }
        return _oaBaseCols;
    }

    public String getDatabaseProperty()
            throws TRSException {
        return super.getProperties();
    }

    /**
     * 获取用户对本库的权限
     *
     * @param strUserName 用户名
     * @return 用户权限掩码
     * @throws TRSException 获取失败时
     */
    public int getUserRightInfo(String strUserName)
            throws TRSException {
        //调用TRS_Admin_GetRightInfo接口
        int _ret = TRSJNIV61.TRS_Admin_GetRightInfo(super.getHandle(), strUserName,
                super.getName(), super.getOwner(), null);
        if (_ret < 0)
            throw super.newTRSException();
        return _ret;
    }

    /**
     * 获取用户对本库指定字段的权限
     *
     * @param strUserName 用户名
     * @param strColumn   字段名
     * @return 用户权限掩码
     * @throws TRSException 获取失败时
     */
    public int getUserRightInfo(String strUserName, String strColumn)
            throws TRSException {
        //调用TRS_Admin_GetRightInfo接口
        int _ret = TRSJNIV61.TRS_Admin_GetRightInfo(super.getHandle(), strUserName,
                super.getName(), super.getOwner(), strColumn);
        if (_ret < 0)
            throw super.newTRSException();
        return _ret;
    }

    /**
     * 授予用户对本库的访问权限
     *
     * @param strUserNames 用户名列表
     * @param iRightMask   权限掩码
     * @throws TRSException 授权失败时
     */
    public void grantUserRight(String strUserNames, int iRightMask)
            throws TRSException {
        //调用TRS_Admin_GrantRight接口
        int _ret = TRSJNIV61.TRS_Admin_GrantRight(super.getHandle(), iRightMask,
                strUserNames, super.getName(), super.getOwner(), null);
        if (_ret < 0)
            throw super.newTRSException();
        return;
    }

    /**
     * 授予用户对本库字段的访问权限
     *
     * @param strUserNames 用户名列表
     * @param strColumns   字段名列表
     * @param iRightMask   权限掩码
     * @throws TRSException 授权失败时
     */
    public void grantUserRight(String strUserNames, String strColumns,
                               int iRightMask)
            throws TRSException {
        //调用TRS_Admin_GrantRight接口
        int _ret = TRSJNIV61.TRS_Admin_GrantRight(super.getHandle(), iRightMask,
                strUserNames, super.getName(), super.getOwner(), strColumns);
        if (_ret < 0)
            throw super.newTRSException();
        return;
    }

    /**
     * 向库中插入新记录
     *
     * @param strValues 待插入记录的数据
     * @return 连接返回的插入结果
     * @throws com.calbedor.client.TRSException
     */
    public int insertRecord(String strValues)
            throws TRSException {
        return super.getConnection().executeInsert(super.getName(), super.getOwner(), strValues);
    }

    /**
     * 从文件向库中加载记录
     *
     * @param strSrcFileName  源文件名
     * @param strCtrlFileName 控制文件名
     * @param bBatchMode      是否批量处理
     * @return 记录加载报告信息
     * @throws com.calbedor.client.TRSException
     */
    public RecordReport loadRecords(String strSrcFileName, String strCtrlFileName,
                                    boolean bBatchMode)
            throws TRSException {
        // 利用连接类进行信息记录加载
        return super.getConnection().loadRecords(this.getName(), this.getOwner(),
                strSrcFileName, strCtrlFileName, bBatchMode);
    }

    /**
     * 锁定或解锁库
     *
     * @param iLockMode 锁定或解锁模式
     * @return true 成功
     * @throws com.calbedor.client.TRSException 操作失败时
     */
    public boolean lock(int iLockMode)
            throws TRSException {
        // *****进行加锁或解锁操作*****
        String _strBaseName = super.getFullName();
        int _ret = TRSJNIV61.TRS_Admin_LockDatabase(super.getHandle(), _strBaseName, iLockMode);
        if (_ret < 0)
            throw super.newTRSException();
        return true;
    }

    /**
     * 重新整理库
     *
     * @param strColumns 整理字段列表
     * @param strDevice  输入输出设备
     * @return true 成功
     * @throws com.calbedor.client.TRSException 整理失败时
     */
    public boolean optimize(String strColumns, String strDevice)
            throws TRSException {
        // 库整理操作调用
        int _ret = TRSJNIV61.TRS_Admin_OptimizeDatabase(super.getHandle(),
                super.getName(), super.getOwner(), strColumns, strDevice);
        if (_ret < 0)
            throw super.newTRSException();
        return true;
    }

    /**
     * 重命名库中字段
     *
     * @param strOldName 库中旧字段名称
     * @param strNewName 库中新字段名称
     * @return true 成功
     * @throws com.calbedor.client.TRSException 重命名失败时
     */
    public boolean renameColumn(String strOldName, String strNewName)
            throws TRSException {
        // 调用字段重命名功能(19 为字段对象类型)
        int _ret = TRSJNIV61.TRS_Admin_RenameObject(super.getHandle(),
                TRSConstant.TCE_BASECOL, super.getName(), super.getOwner(), strOldName,
                strNewName);
        if (_ret < 0)
            throw super.newTRSException();
        return true;
    }

    /**
     * 收回用户对本库的访问权限
     *
     * @param strUserNames 用户名列表
     * @param iRightMask   权限掩码
     * @throws TRSException 操作失败时
     */
    public void revokeUserRight(String strUserNames, int iRightMask)
            throws TRSException {
        // 调用TRS_Admin_RevokeRight接口
        int _ret = TRSJNIV61.TRS_Admin_RevokeRight(super.getHandle(), iRightMask,
                strUserNames, super.getName(), super.getOwner(), null);
        if (_ret < 0)
            throw super.newTRSException();
        return;
    }

    /**
     * 收回用户对本库字段的访问权限
     *
     * @param strUserNames 用户名列表
     * @param strColumns   字段名列表
     * @param iRightMask   权限掩码
     * @throws TRSException 操作失败时
     */
    public void revokeUserRight(String strUserNames, String strColumns, int iRightMask)
            throws TRSException {
        //调用TRS_Admin_RevokeRight接口
        int _ret = TRSJNIV61.TRS_Admin_RevokeRight(super.getHandle(), iRightMask,
                strUserNames, super.getName(), super.getOwner(), strColumns);
        if (_ret < 0)
            throw super.newTRSException();
        return;
    }

    /**
     * 解锁库
     *
     * @throws com.calbedor.client.TRSException 解锁失败时
     */
    public void unLock()
            throws TRSException {
        // 以解锁模式调用上锁接口
        lock(TRSConstant.TCE_SHARE);
    }

    /**
     * 提交对库属性及字段的修改(追加、修改、删除字段)
     *
     * @return true 更新库参数成功
     * @throws com.calbedor.client.TRSException 更新失败时
     */
    public boolean updateAlter()
            throws TRSException {
        String[] _saAddColumns = null;    // 新增加列属性数组
        String[] _saAlterColumns = null;    // 修改列属性数组

        // 获取库对象公共更新属性
        String _strBaseProperties = super.getUpdateProperties();

        // 获取新增加列列表的属性串数组
        if (m_vAddColumns.size() != 0) {
            // 生成追加字段属性字符串数组
            _saAddColumns = new String[m_vAddColumns.size()];

            // 获取每一个追加字段的对象属性
            for (int i = 0; i < m_vAddColumns.size(); i++)
                // 逐个获取自加字段属性
                _saAddColumns[i] =
                        ((TRSObject) m_vAddColumns.elementAt(i)).
                                getUpdateProperties();
        }

        // 获取修改列列表的属性串数组
        if (m_vModColumns.size() != 0) {
            // 生成修改字段属性字符串数组
            _saAlterColumns = new String[m_vModColumns.size()];

            // 获取每一个修改字段的对象属性
            for (int i = 0; i < m_vModColumns.size(); i++)
                // 逐个获取修改字段属性
                _saAlterColumns[i] =
                        ((TRSObject) m_vModColumns.elementAt(i)).
                                getUpdateProperties();
        }
        // 根据属性字符串及字段属性字符串数组修改库
        int _ret = TRSJNIV61.TRS_Admin_AlterDataBase(super.getHandle(), _strBaseProperties,
                _saAddColumns, _saAlterColumns, m_sDelColumns);
        if (_ret < 0)
            throw super.newTRSException();

        // 更新库对象属性
        super.updateProperties();
        cancelAlter();

        return true;
    }

    /**
     * 修改此库中的记录
     *
     * @param strValues 待修改记录的数据
     * @param strWhere  修改条件
     * @return 连接返回的修改结果
     * @throws com.calbedor.client.TRSException
     */
    public int updateRecords(String strValues, String strWhere)
            throws TRSException {
        //调用连接类的更新接口
        return super.getConnection().executeUpdate(super.getName(),
                super.getOwner(), strValues, strWhere);
    }

    /**
     * 校验索引
     *
     * @param strColumns 待检验字段列表
     * @return true 成功
     * @throws TRSException 校验失败时
     */
    public boolean validateIndex(String strColumns)
            throws TRSException {
        //进行索引校验
        int _ret = TRSJNIV61.TRS_Admin_ValidateIndex(super.getHandle(), super.getName(),
                super.getOwner(), strColumns);
        if (_ret < 0)
            throw super.newTRSException();
        return true;
    }
}
