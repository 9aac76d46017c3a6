/*
 * Represents one column of a database as a TRSObject built with its own list of column property
 * names, either parsed from a property string or created empty with only a name and no connection.
 * getColTypeName derives a readable type name from getColType, which reads the integer TYPE
 * property and reports -1 when that read fails. The delete and rename methods return false without
 * calling anything else.
 */
package com.calbedor.client;

/**
 * 库字段类
 */
public class TRSDataBaseColumn extends TRSObject {
    // 字段属性
    private static final String m_saBaseColPropertyNames[] = {"ID", "NAME", "COMMENT", "TYPE", "LENGTHLIMIT",
            "DISPLAYWIDTH", "DISPLAYHEIGHT", "PUBLIC", "ALIAS", "DISPLAYTITLE", "VALUEFORMAT", "DEFAULTVALUE",
            "VALUERANGE", "INDEXPATH", "INDEXATTR", "STEMLANGUAGE", "INDEXMIXMODE", "INDEXALLIDEO", "MULTIVALUE",
            "NOTINDEX", "UNIQUEVALUE", "VALUEMUST", "CACHEDATA", "RELEVANCE", "DUMMYLOGIC", "DUMMYFIRST"
    };

    /**
     * 构造含有属性值的库字段对象(仅供内部使用)
     *
     * @param strProperty 库字段属性
     * @throws com.calbedor.client.TRSException
     */
    TRSDataBaseColumn(String strProperty)
            throws TRSException {
        // 调用父类构造函数(19 为字段对象类型)
        super(null, TRSConstant.TCE_BASECOL, m_saBaseColPropertyNames, strProperty);
    }

    /**
     * 构造只有名称的空库字段对象
     *
     * @param strDatabase 库名称(未使用)
     * @param strName     字段名称
     * @throws com.calbedor.client.TRSException
     */
    public TRSDataBaseColumn(String strDatabase, String strName)
            throws TRSException {
        // 调用父类构造函数(19 为字段对象类型)
        super(null, TRSConstant.TCE_BASECOL, strName, m_saBaseColPropertyNames);
    }

    /**
     * Returns false without making any call, so nothing is deleted.
     */
    public boolean delete()
            throws TRSException {
        return false;
    }

    /**
     * 获取字段类型
     * <p>
     * 此方法主要用于与获取字段类型名称接口getColTypeName()的交互调用
     *
     * @return 字段类型(不是字段类型名称); 获取失败时为 -1
     */
    public int getColType() {
        // A failed read of the TYPE property is caught and turned into -1, so callers such as
        // getColTypeName need no exception handling.
        try {
            // 直接获取字段的"TYPE"属性值
            return super.getIntProperty("TYPE");
        } catch (TRSException ex) {
            return -1;
        }
    }

    /**
     * 获取当前字段类型名称
     * <p>
     * 此方法主要用于与获取字段类型接口getColType()的交互调用
     *
     * @return 当前字段类型名称,未知类型时为"UNKNOW"
     */
    public String getColTypeName() {
        // 声明数据类型名称变量
        String _strResult;

        // Maps the type code to its name; -1 from a failed read, or any code not listed below,
        // takes the default branch.
        switch (getColType()) {
            // 字段数据类型
            case TRSConstant.TCE_NUMBER:
                // 数值型字段
                _strResult = "NUMBER";
                break;
            case TRSConstant.TCE_CHAR:
                // 字符型字段
                _strResult = "CHAR";
                break;
            case TRSConstant.TCE_DOCUMENT:
                // 文本信息字段
                _strResult = "DOCUMENT";
                break;
            case TRSConstant.TCE_PHRASE:
                // 短语型字段
                _strResult = "PHRASE";
                break;
            case TRSConstant.TCE_DATE:
                // 日期类型字段
                _strResult = "DATE";
                break;
            case TRSConstant.TCE_BIT:
                // 逻辑型字段
                _strResult = "BIT";
                break;
            // For example, a TYPE of -1 yields the string UNKNOW, spelled exactly as the code
            // writes it.
            default:
                _strResult = "UNKNOW";
                break;
        }
        return _strResult;
    }

    /**
     * 修改数据库字段名称
     * <p/>
     * (目前不支持,总是返回 false)
     *
     * @param strNewName 新的字段名称
     * @throws com.calbedor.client.TRSException
     */
    public boolean rename(String strNewName)
            throws TRSException {
        // Returns false at once and ignores strNewName; renaming a column is done through
        // TRSDataBase.renameColumn.
        return false;
    }
}
