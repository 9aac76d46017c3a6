/*
 * Exception type carrying a numeric code, with a two-language message table for the package's own
 * codes from 500000 upward. New() maps such a code to its table pair, picks the entry within the
 * pair by TRSJNIV61.DLLErrorEnglish, puts it before the caller's text and throws the result. Codes
 * outside the range keep the caller's message alone.
 */
package com.brarolin.trs;

public class TRSException extends Exception
{
	private static final long serialVersionUID = 1L;
	/**
	 * Zero when the exception was made without a code.
	 */
	private int ErrorNo;
	/**
	 * Entries come in pairs per code, Chinese first and English second, at index 2*(code-500000);
	 * the leading pair of empty strings belongs to ERR_NONE.
	 */
	private static final String ErrorTable[] =
		{
				"","",	
				"-500001,时间格式不正确", "-500001,invalid dateformat", 
				"-500002,连接句柄为空", "-500002,connection null", 
				"-500003,获取错误信息失败", "-500003,get error failed", 
				"-500004,没有找到本地方法库", "-500004,native library not found", 
				"-500005,不能连接到本地方法库", "-500005,native library found, but can't linked", 
				"-500006,本地方法库版本不匹配", "-500006,native library version mismatched", 
				"-500007,本地方法库时未知错误", "-500007,native library unknown error", 
				"-500008,错误的语言类型", "-500008,Language error", 
				"-500009,属性串切分错误", "-500009,property split error", 
				"-500010,属性名错误", "-500010,property name error", 
				"-500011,属性值错误", "-500011,property value error", 
				"-500012,属性不存在", "-500012,property not found", 
				"-500013,错误的词典类型", "-500013,invalid knowass", 
				"-500014,无效的对象名称", "-500014,invalid object name", 
				"-500015,无效的对象类型", "-500015,invalid object type", 
				"-500016,无效的参数", "-500016,invalid parameter", 
				"-500017,记录字段值为空", "-500017,column value empty", 
				"-500018,未进行检索,句柄为空", "-500018,result null", 
				"-500019,记录位置无效", "-500019,invalid reocord pos", 
				"-500020,字段名无效", "-500020,invalid column name", 
				"-500021,字段不存在", "-500021,column not found", 
				"-500022,字段类型无效", "-500022,invalid column type", 
				"-500023,字段值无效", "-500023,invalid column value", 
				"-500024,对象的字段列表为空", "-500024,column list null", 
				"-500025,字段名列表个数不一致", "-500025,column count mismatched",
				"-500026,删除条件无效", "-500026,invalid where"
				};
	/**
	 * Positive counterparts of the negative numbers in the table text; New() range-checks these
	 * positive values.
	 */
	protected static final int ERR_NONE = 500000;
	protected static final int ERR_DATAFORMAT = 500001;
	protected static final int ERR_CONNECT_HANDLE = 500002;
	protected static final int ERR_LAST_FAILED = 500003;
	protected static final int ERR_JNI_DLLNOFOUND = 500004;
	protected static final int ERR_JNI_DLLNOLINKED = 500005;
	protected static final int ERR_JNI_VERMISMATCH = 500006;
	protected static final int ERR_JNI_DLLUNKNOWN = 500007;
	protected static final int ERR_LANGUAGE_TYPE = 500008;
	protected static final int ERR_PROPERTY_SPLIT = 500009;
	protected static final int ERR_PROPERTY_NAME = 500010;
	protected static final int ERR_PROPERTY_VALUE = 500011;
	protected static final int ERR_PROPERTY_NOFOUND = 500012;
	protected static final int ERR_KNOWASS_TYPE = 500013;
	protected static final int ERR_OBJECT_NAME = 500014;
	protected static final int ERR_OBJECT_TYPE = 500015;
	protected static final int ERR_INVALID_PARAMETER = 500016;
	protected static final int ERR_EMPTY_VALUES = 500017;
	protected static final int ERR_RESULT_HANDLE = 500018;
	protected static final int ERR_RECORD_POS = 500019;
	protected static final int ERR_COLUMN_NAME = 500020;
	protected static final int ERR_COLUMN_NOFOUND = 500021;
	protected static final int ERR_COLUMN_TYPE = 500022;
	protected static final int ERR_COLUMN_VALUE = 500023;
	protected static final int ERR_COLUMN_LIST = 500024;
	protected static final int ERR_COLUMN_NUM = 500025;
	protected static final int ERR_DELETE_WHERE = 500026;
	private static final int ERR_MIN = 500000;
	/**
	 * Set in the static block below from the table's size.
	 */
	private static final int ERR_NUM;
	private static final int ERR_MAX;

	public TRSException()
	{
		ErrorNo = 0;
	}

	public TRSException(String strErrorMsg)
	{
		super(strErrorMsg);
		ErrorNo = 0;
	}

	public TRSException(int iErrorCode, String strErrorMsg)
	{
		super(strErrorMsg);
		ErrorNo = iErrorCode;
	}

	static TRSException New(int iErrorCode, String strErrorMsg) throws TRSException
	{
		String _strErrorMsg = strErrorMsg;
		// Example: 500014 gives _iCode 14 and idx 28 plus the language offset, one of the two
		// -500014 entries; with caller text x the message becomes that entry, a comma and x.
		if (iErrorCode >= ERR_MIN && iErrorCode <= ERR_MAX)
		{
			int _iCode = iErrorCode - ERR_MIN;
			int idx = 2 * _iCode + TRSJNIV61.DLLErrorEnglish;
			// Guards both ends: ERR_MAX is 500027, whose idx lies past the 54 entries, and
			// ERR_NONE maps to empty entries; both leave the message unchanged.
			if (idx < ErrorTable.length && ErrorTable[idx] != null && ErrorTable[idx].length() != 0)
				if (_strErrorMsg != null && _strErrorMsg.length() != 0)
					_strErrorMsg = ErrorTable[idx] + "," + _strErrorMsg;
				else
					_strErrorMsg = ErrorTable[idx];
		}
		// Always throws rather than returns, so a caller's throw TRSException.New(...) propagates
		// this exception and never reaches its own throw.
		throw new TRSException(iErrorCode, _strErrorMsg);
	}

	public int getErrorCode()
	{
		return ErrorNo;
	}

	public String getErrorString()
	{
		return getMessage();
	}

	static 
	{
		// Runs after ErrorTable is set because it follows it in source order; 54 entries give
		// ERR_NUM 27 and ERR_MAX 500027.
		ERR_NUM = ErrorTable.length / 2;
		ERR_MAX = ERR_MIN + ERR_NUM;
	}
}
