/*
 * Carries an integer error code alongside the usual exception message. Codes from ERR_NONE upward
 * index pairs of entries in ErrorTable, one entry per language; the static New method uses the
 * code to prefix the caller's text with the matching table entry and then throws the result.
 * getErrorCode and getErrorString read back what the constructors stored, so a caller catching the
 * exception gets both the code and the combined text.
 */
package com.calbedor.client;

/**
 * <code>TRSException</code> 封装数据库操作出错时的错误代码及错误信息。
 */
public class TRSException extends java.lang.Exception {
    /**
     * Fixed serialization version, since Exception is Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 when the exception is built by a constructor that takes no code.
     */
    private int ErrorNo = 0;            // 出错号

    // 错误信息表,每个错误号依次对应中文和英文消息
    private static final String ErrorTable[] =
            {
                    "", "",  // 1 无错
                    "-500001,时间格式不正确",                     //2 时间格式不正确
                    "-500001,invalid dateformat",
                    "-500002,连接句柄为空",                        // 3 连接句柄为空
                    "-500002,connection null",
                    "-500003,获取错误信息失败",                     // 4 获取上一次错误信息出错
                    "-500003,get error failed",
                    "-500004,没有找到本地方法库",                    // 5 没有找到本地方法库
                    "-500004,native library not found",
                    "-500005,不能连接到本地方法库",                   // 6 不能连接到本地方法库
                    "-500005,native library found, but can't linked",
                    "-500006,本地方法库版本不匹配",                     // 7 本地方法库版本不匹配
                    "-500006,native library version mismatched",
                    "-500007,本地方法库时未知错误",                     // 8 本地方法库时未知错误
                    "-500007,native library unknown error",
                    "-500008,错误的语言类型",                          // 9 错误的语言形式
                    "-500008,Language error",
                    "-500009,属性串切分错误",                             //10 属性串切分错误
                    "-500009,property split error",
                    "-500010,属性名错误",                        //11 属性名错误

                    "-500010,property name error",
                    "-500011,属性值错误",                        //12 属性值错误
                    "-500011,property value error",

                    "-500012,属性不存在",                        //13 属性不存在
                    "-500012,property not found",
                    "-500013,错误的词典类型",                           //14 错误的词典类型
                    "-500013,invalid knowass",
                    "-500014,无效的对象名称",                            //15 对象名称错误
                    "-500014,invalid object name",
                    "-500015,无效的对象类型",                            //16 对象类型错误
                    "-500015,invalid object type",
                    "-500016,无效的参数",                              //17 参数错误 ERR_INVALID_PARAMETER
                    "-500016,invalid parameter",
                    "-500017,记录字段值为空",                             //18 记录字段值为空
                    "-500017,column value empty",
                    "-500018,未进行检索,句柄为空",                          //19 句柄为空
                    "-500018,result null",
                    "-500019,记录位置无效",                            //20 记录位置无效
                    "-500019,invalid reocord pos",
                    "-500020,字段名无效",                             //21 字段名错误
                    "-500020,invalid column name",
                    "-500021,字段不存在",                             //22 字段不存在
                    "-500021,column not found",
                    "-500022,字段类型无效",                             //23 字段类型错误
                    "-500022,invalid column type",
                    "-500023,字段值无效",                              //24 字段值错误
                    "-500023,invalid column value",
                    "-500024,对象的字段列表为空",                         //25 对象的字段列表为空
                    "-500024,column list null",
                    "-500025,字段名列表个数不一致",                        //26 字段名列表个数不一致
                    "-500025,column count mismatched",
                    "-500026,删除条件无效",                              //27 删除条件无效
                    "-500026,invalid where"
            };

    /* 错误号定义 */
    protected static final int ERR_NONE = 500000;                    // 无错
    /**
     * Each code minus ERR_NONE is its pair number in ErrorTable; for example ERR_CONNECT_HANDLE
     * gives 500002 - 500000 = 2, the pair at entries 4 and 5.
     */
    protected static final int ERR_DATAFORMAT = 500001;                    // 时间格式不正确
    protected static final int ERR_CONNECT_HANDLE = 500002;                    // 连接句柄为空
    protected static final int ERR_LAST_FAILED = 500003;                    // 获取上一次错误信息出错

    protected static final int ERR_JNI_DLLNOFOUND = 500004;                    // 没有找到本地方法库
    protected static final int ERR_JNI_DLLNOLINKED = 500005;                    // 不能连接到本地方法库
    protected static final int ERR_JNI_VERMISMATCH = 500006;                    // 本地方法库版本不匹配
    protected static final int ERR_JNI_DLLUNKNOWN = 500007;                    // 本地方法库时未知错误

    protected static final int ERR_LANGUAGE_TYPE = 500008;                    // 错误的语言形式
    protected static final int ERR_PROPERTY_SPLIT = 500009;                    // 属性串切分错误
    protected static final int ERR_PROPERTY_NAME = 500010;                    // 属性名错误
    protected static final int ERR_PROPERTY_VALUE = 500011;                    // 属性值错误
    protected static final int ERR_PROPERTY_NOFOUND = 500012;                    // 属性不存在
    protected static final int ERR_KNOWASS_TYPE = 500013;                    // 错误的词典类型
    protected static final int ERR_OBJECT_NAME = 500014;                    // 对象名称错误
    protected static final int ERR_OBJECT_TYPE = 500015;                    // 对象类型错误
    protected static final int ERR_INVALID_PARAMETER = 500016;                    // 参数错误
    protected static final int ERR_EMPTY_VALUES = 500017;                    // 记录字段值为空
    protected static final int ERR_RESULT_HANDLE = 500018;                    // 句柄为空
    protected static final int ERR_RECORD_POS = 500019;                    // 记录位置无效
    protected static final int ERR_COLUMN_NAME = 500020;                    // 字段名错误
    protected static final int ERR_COLUMN_NOFOUND = 500021;                    // 字段不存在
    protected static final int ERR_COLUMN_TYPE = 500022;                    // 字段类型错误
    protected static final int ERR_COLUMN_VALUE = 500023;                    // 字段值错误
    protected static final int ERR_COLUMN_LIST = 500024;                    // 对象的字段列表为空
    protected static final int ERR_COLUMN_NUM = 500025;                    // 字段名列表个数不一致
    protected static final int ERR_DELETE_WHERE = 500026;                    // 删除条件无效

    /**
     * Bounds of the codes that New looks up: ErrorTable has 54 entries, so ERR_NUM is 27 and
     * ERR_MAX is 500027.
     */
    private static final int ERR_MIN = ERR_NONE;
    private static final int ERR_NUM = TRSException.ErrorTable.length / 2;
    private static final int ERR_MAX = ERR_MIN + ERR_NUM;

    /**
     * 生成一空TRSException对象
     */
    public TRSException() {
    }

    /**
     * 生成一带错误信息的TRSException对象
     *
     * @param strErrorMsg 出错信息
     */
    public TRSException(String strErrorMsg) {
        // Only the message is set; ErrorNo keeps its default of 0.
        super(strErrorMsg);
    }

    /**
     * 生成一即带错误信息又带错误代码的TRSException对象
     *
     * @param iErrorCode 出错代码
     * @param strErrorMsg 出错信息
     */
    public TRSException(int iErrorCode, String strErrorMsg) {
        // Used by New, which passes the code it looked up so getErrorCode can return it later.
        super(strErrorMsg);
        ErrorNo = iErrorCode;
    }

    // 根据错误信息表生成错误信息并抛出异常
    static TRSException New(int iErrorCode, String strErrorMsg)
            throws TRSException {

        // Codes outside ERR_MIN..ERR_MAX skip the lookup, and the exception is thrown with the
        // caller's message unchanged.
        if (iErrorCode >= ERR_MIN && iErrorCode <= ERR_MAX) {
            // Each code has two entries, the second of each pair being the English text, so
            // TRSJNIV61.DLLErrorEnglish acts as the offset inside the pair; with code 500002 and
            // offset 1, idx = 2 * 2 + 1 = 5, the English connection message.
            int idx = 2 * (iErrorCode - ERR_MIN) + TRSJNIV61.DLLErrorEnglish;
            // The bound check keeps ERR_MAX itself, whose pair would start at entry 54 past the
            // end, from indexing out of range; ERR_NONE maps to the empty entries 0 and 1, so both
            // cases leave the message as passed.
            if (idx < (ErrorTable).length && ErrorTable[idx] != null && ErrorTable[idx].length() != 0) {
                // A non-empty caller message is appended after a comma, so entry 4 with text x
                // becomes the entry, a comma, then x; a null or empty message is replaced by the
                // entry alone.
                if (strErrorMsg != null && strErrorMsg.length() != 0)
                    strErrorMsg = ErrorTable[idx] + "," + strErrorMsg;
                else
                    strErrorMsg = ErrorTable[idx];
            }
        }
        // Always throws rather than returning; callers such as the TRSDataBase constructors write
        // throw TRSException.New(...), and it is this inner throw that propagates, carrying the
        // original code.
        throw new TRSException(iErrorCode, strErrorMsg);
    }

    /**
     * 获得错误的错误代码
     *
     * @return int 出错代码
     */
    public int getErrorCode() {
        // 0 unless the code-taking constructor or New set it.
        return ErrorNo;
    }

    /**
     * 获得错误的信息
     *
     * @return 出错信息
     */
    public String getErrorString() {
        // Same text as getMessage, including any table prefix added by New.
        return getMessage();
    }
}
