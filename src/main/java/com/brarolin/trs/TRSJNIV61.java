/*
 * Gives this package one entry point to the matching static methods of
 * com.calbedor.client.TRSJNIV61. Most calls take a long hClient (connection, configuration, admin
 * and transfer-file calls) or a long hSelect (the TRS_Result_ calls and TRS_SetResultOption). A
 * few take no handle: the version, help, charset and text-conversion helpers. The only state kept
 * is DLLErrorEnglish, which caches the delegate's language flag: it is filled at class load and
 * refreshed by getDLLEnglsih and setDLLEnglish. No other method keeps anything between calls, so
 * any call order the delegate needs must be kept by callers.
 */
package com.brarolin.trs;

/**
 * Every method here forwards to the same-named static method of com.calbedor.client.TRSJNIV61 with its
 * arguments in the same order, and returns that result unchanged. No argument is checked,
 * converted or defaulted here, so null strings, null arrays, zero handles and negative counts
 * reach the delegate exactly as given. Because the class is final and package-private, its public
 * and protected methods can only be reached from this package.
 */
final class TRSJNIV61
{
	/**
	 * Runs once, when this class is first initialized and before any of its methods run, so
	 * DLLErrorEnglish is filled even if no caller ever calls getDLLEnglsih. It also forces the
	 * delegate class to initialize at that moment; if the delegate call throws, this class fails
	 * with ExceptionInInitializerError and later uses fail with NoClassDefFoundError.
	 */
	static
	{
		{
			// Writes the field directly rather than calling getDLLEnglsih() below; both do the
			// same single read from the delegate.
			DLLErrorEnglish = com.calbedor.client.TRSJNIV61.getDLLEnglsih();
		}
	}
	
	/**
	 * 显示帮助信息
	 */
	public static final String showHelp()
	{
		// Nothing is cached, so each call asks the delegate again for the text.
		return com.calbedor.client.TRSJNIV61.showHelp();
	}

	/**
	 * Package-private cache of the last value read from the delegate's getDLLEnglsih. The static
	 * initializer, getDLLEnglsih and setDLLEnglish (through getDLLEnglsih) rewrite it. Package
	 * code that reads the field directly gets the last fetched value, which lags if the delegate's
	 * setting was changed without passing through this class.
	 */
	static int DLLErrorEnglish;
	
	/**
	 * 获取 DLL的error信息是否使用英文
	 */	
	public static int getDLLEnglsih()
	{
		// Asks the delegate on every call instead of returning the cache, so the field catches up
		// with any change made directly in the delegate.
		DLLErrorEnglish = com.calbedor.client.TRSJNIV61.getDLLEnglsih();
		// Returns the value just stored, so field and result agree; e.g. if the delegate reports
		// 1, both are 1.
		return DLLErrorEnglish;
	}

	/**
	 * 设置 DLL的error信息使用英文
	 */	
	public static void setDLLEnglish(int iEnglish)
	{
		// iEnglish is passed as given, with no range check, so any int reaches the delegate.
		com.calbedor.client.TRSJNIV61.setDLLEnglish(iEnglish);
		// The re-read makes the cache hold what the delegate now reports, not iEnglish itself. For
		// example, setDLLEnglish(5) leaves the field at 5 only if the delegate reports 5 back. The
		// returned value is discarded; only the write to the field matters.
		getDLLEnglsih();
	}
	
	/**
	 * 获取该动态库的错误代码
	 * 
	 * @return 错误代码
	 */
	public static int getDLLErrorCode()
	{
		// Takes no handle, so the code read here is not tied to any hClient by this class;
		// TRS_GetLastError is the per-connection counterpart.
		return com.calbedor.client.TRSJNIV61.getDLLErrorCode();
	}

	/**
	 * 获取该动态库的错误信息
	 * 
	 * @return 错误信息
	 */
	public static String getDLLErrorString()
	{
		// A separate delegate call from getDLLErrorCode; nothing here reads the two together.
		return com.calbedor.client.TRSJNIV61.getDLLErrorString();
	}
	
	/**
	 * 获取Bean的版本号
	 */
	public static int getBeanVersion()
	{
		// Distinct from TRS_GetJNIVersion below: each forwards to its own delegate method, and
		// neither result is cached.
		return com.calbedor.client.TRSJNIV61.getBeanVersion();
	}
	
	
	/**
	 * 为当前的连接安装一个hook
	 */
	protected static long TRS_InstallHook(long hClient , Object hObject)
	{
		// hObject is typed Object, so any object compiles here. The long result matches the type
		// of hHook in TRS_RemoveHook, which takes it with the same hClient.
		return com.calbedor.client.TRSJNIV61.TRS_InstallHook(hClient,hObject);
	}

	/**
	 * 为当前的连接删除一个hook
	 */
	protected static boolean TRS_RemoveHook(long hClient,long hHook)
	{
		// The boolean is returned as given, with no retry or logging here.
		return com.calbedor.client.TRSJNIV61.TRS_RemoveHook(hClient, hHook);
	}

		
	/**
	 * 连接至TRS服务器
	 */
	protected static long TRS_Connect(String strServerHost,
			String strServerPort, 
			String strUserName, 
			String strPassWord,
			String strOption)
	{
		// The port travels as text, e.g. "8888", not as an int, and strOption is not parsed. The
		// long result is returned without any test for zero or negative values.
		return com.calbedor.client.TRSJNIV61.TRS_Connect(strServerHost, strServerPort, strUserName, strPassWord, strOption);

	}

	/**
	 * 重新连接TRS服务器
	 */
	protected static long TRS_Reconnect(String strServerHost,
			String strServerPort, 
			String strUserName, 
			String strPassWord,
			String strOption,
			String strLicenceCode)
	{
		// Same first five arguments, in the same order as TRS_Connect, plus strLicenceCode last;
		// swapping any two strings would still compile, so order must be kept by hand.
		return com.calbedor.client.TRSJNIV61.TRS_Reconnect(strServerHost,strServerPort,strUserName,strPassWord,strOption,strLicenceCode);
	}

	/**
	 * 关闭TRS服务器连接
	 */
	protected static boolean TRS_Close(long hClient)
	{
		// This class does not record closed handles, so closing the same hClient twice reaches the
		// delegate twice.
		return com.calbedor.client.TRSJNIV61.TRS_Close(hClient);
	}
		
	/**
	 * 清理连接
	 */
	protected static boolean TRS_Cleanup(long hClient)
	{
		// Like TRS_Close, this takes only hClient; nothing here enforces which of the two runs
		// first.
		return com.calbedor.client.TRSJNIV61.TRS_Cleanup(hClient);
	}

	/**
	 * 获取该JNI的版本号
	 */
	protected static int TRS_GetJNIVersion()
	{
		// Takes no handle, so it can be called before any TRS_Connect.
		return com.calbedor.client.TRSJNIV61.TRS_GetJNIVersion();
	}

	/**
	 * 获取服务器的完整版本号
	 */
	protected static String TRS_GetFullVersion(long hClient)
	{
		// The returned String comes straight from the delegate for that hClient.
		return com.calbedor.client.TRSJNIV61.TRS_GetFullVersion(hClient);
	}

	/**
	 * 获取最后的操作错误
	 */
	protected static String TRS_GetLastError(long hClient)
	{
		// The per-connection counterpart of getDLLErrorString, keyed by hClient.
		return com.calbedor.client.TRSJNIV61.TRS_GetLastError(hClient);
	}
	
	
	/**
	 * 设置维护操作的选项
	 */
	protected static int TRS_SetMaintOptions(long hClient, char cColumnSep, String strMultiSep, String strUserGroup, 
								int iSecurityCode, boolean bOutRecordID)
	{
		// cColumnSep is a single char while strMultiSep is a String; all six values are forwarded
		// in declaration order.
		return com.calbedor.client.TRSJNIV61.TRS_SetMaintOptions(hClient, cColumnSep, strMultiSep, strUserGroup, 
									iSecurityCode, bOutRecordID); 
	}

	/**
	 * 设置控制文件
	 */
	protected static int TRS_SetControlFile(long hClient, String strControlFile)
	{
		// The path is passed as text; no check here that the file exists.
		return com.calbedor.client.TRSJNIV61.TRS_SetControlFile(hClient, strControlFile);
	}

	/**
	 * 设置临时文件目录
	 */
	protected static int TRS_SetTempPath(long hClient, String strTempPath)
	{
		// Passed as text, with no directory check or trailing-separator handling here.
		return com.calbedor.client.TRSJNIV61.TRS_SetTempPath(hClient, strTempPath);
	}

	/**
	 * 获取配置信息
	 */
	protected static String TRS_GetConfig(long hClient)
	{
		// Returns the delegate's String; TRS_SetConfig takes a String of the same role plus a
		// String[].
		return com.calbedor.client.TRSJNIV61.TRS_GetConfig(hClient);
	}

		
	/**
	 * 取得服务器的系统信息
	 */
	protected static Object[] TRS_GetSystemInfo(long hClient, int iLevelOption, Class clsName)
	{
		// clsName is a raw Class and the result is Object[], so callers must cast the elements
		// themselves.
		return com.calbedor.client.TRSJNIV61.TRS_GetSystemInfo(hClient, iLevelOption, clsName);
	}

	/**
	 * 取得后台信息
	 */
	protected static Object[] TRS_GetBackInfo(long hClient, String sGroupNames, int iGroupID, Class clsName)
	{
		// sGroupNames is one String and iGroupID an int; both go to the delegate with clsName
		// last.
		return com.calbedor.client.TRSJNIV61.TRS_GetBackInfo(hClient, sGroupNames, iGroupID, clsName );
	}
	

	/**
	 * 取得知识关联信息
	 */
	protected static String[] TRS_GetKnowAss(long hClient)
	{
		// The array reference from the delegate is returned as is; this code makes no copy.
		return com.calbedor.client.TRSJNIV61.TRS_GetKnowAss(hClient);
	}

	/**
	 * 对给定的文本切分词语
	 */
	protected static String[] getSegmentWords(long hClient, String sText, boolean bBanStopDic, boolean bRedundMode, int iOption)
	{
		// Lower-case name, unlike the TRS_ methods; sText is followed by two booleans and an int
		// option, all forwarded in order.
		return com.calbedor.client.TRSJNIV61.getSegmentWords(hClient, sText, bBanStopDic, bRedundMode, iOption);
	}

	/**
	 * 设置配置信息
	 */
	protected static int TRS_SetConfig(long hClient, String strConfig, String[] saKnowAss)
	{
		// saKnowAss is passed by reference with no copy made here, matching the String[] shape
		// that TRS_GetKnowAss returns.
		return com.calbedor.client.TRSJNIV61.TRS_SetConfig(hClient, strConfig, saKnowAss);
	}
	
	/**
	 * 设置自动扩展
	 */
	protected static int TRS_SetAutoExtend(long hClient, String strThesaurus,
		                      String strSynonym, String strAntonym, int iOptionMask)
	{
		// Three word-list strings and iOptionMask are forwarded; no bit of the mask is read here.
		return com.calbedor.client.TRSJNIV61.TRS_SetAutoExtend(hClient, strThesaurus, strSynonym, strAntonym, iOptionMask);
	}
		
	
	/**
	 * 设置连接句柄的常用参数
	 */
	protected static int TRS_SetConnectOption(long hClient, String strOptionName, String strOptionValue)
	{
		// Sets a named option on a connection, keyed by hClient.
		return com.calbedor.client.TRSJNIV61.TRS_SetConnectOption(hClient, strOptionName, strOptionValue);
	}

	
	/**
	 * 设置返回数据集合的常用参数
	 */
	protected static int TRS_SetResultOption(long hSelect, String strOptionName, String strOptionValue)	
	{
		// The per-result counterpart of TRS_SetConnectOption: it takes an hSelect instead of an
		// hClient.
		return com.calbedor.client.TRSJNIV61.TRS_SetResultOption(hSelect, strOptionName, strOptionValue);
	}

	/**
	 * 执行扩展命令
	 */
	protected static String TRS_Admin_ExtendFunc(long hClient, String strCommand, boolean bWaitResult)
	{
		// strCommand goes as raw text; bWaitResult is forwarded, and the String reply is returned
		// unchanged.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_ExtendFunc(hClient, strCommand, bWaitResult);
	}

	
	/**
	 * 创建新的数据库
	 */
	protected static int TRS_Admin_CreateDataBase(long hClient, String strProperty, String[] saColumns)
	{
		// saColumns is passed as the same array object, with no length or null-element check here.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_CreateDataBase(hClient, strProperty, saColumns);
	}

	/**
	 * 创建新的格式
	 */
	protected static int TRS_Admin_CreateFormat(long hClient, String strProperty)
	{
		// Takes the whole definition as one property String, as do CreateGroup and CreateUser
		// below.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_CreateFormat(hClient, strProperty);
	}

	/**
	 * 创建新的用户组
	 */
	protected static int TRS_Admin_CreateGroup(long hClient, String strProperty)
	{
		// Same shape as TRS_Admin_CreateFormat: hClient plus one property string.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_CreateGroup(hClient, strProperty);
	}

	/**
	 * 创建新的用户
	 */
	protected static int TRS_Admin_CreateUser(long hClient, String strProperty)
	{
		// Same shape again: hClient plus one property string.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_CreateUser(hClient, strProperty);
	}

	/**
	 * 创建新的视图
	 */
	protected static int TRS_Admin_CreateView(long hClient, String strProperty, String[] saColumns)
	{
		// Same argument shape as TRS_Admin_CreateDataBase.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_CreateView(hClient, strProperty, saColumns);
	}
	
	/**
	 * 创建索引
	 */
	protected static int TRS_Admin_CreateIndex(long hClient, String strName, String strOwner, String strColumns, long lStopRecord)
	{
		// lStopRecord is a long, so record numbers above Integer.MAX_VALUE pass through.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_CreateIndex(hClient, strName, strOwner, strColumns, lStopRecord);
	}

	/**
	 * 删除索引
	 */
	protected static int TRS_Admin_DeleteIndex(long hClient, String strName, String strOwner, String strColumns, long lStartRecord)
	{
		// Mirrors TRS_Admin_CreateIndex, but the last long is lStartRecord.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_DeleteIndex(hClient, strName, strOwner, strColumns, lStartRecord);
	}

	
	/**
	 * 删除对象
	 */
	protected static int TRS_Admin_DeleteObject(long hClient, int iObjectType, String strObjectList)
	{
		// iObjectType is an int code and strObjectList a single String; neither is split or
		// checked here.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_DeleteObject(hClient, iObjectType, strObjectList);
	}

	
	/**
	 * 更改对象的名称。
	 */
	protected static int TRS_Admin_RenameObject(long hClient, int iObjectType, String strName, 
		                         String strOwner, String strColumn, String strNewName)
	{               
			// Six arguments; strNewName comes last, after the name, owner and column that identify
			// the object.
			return com.calbedor.client.TRSJNIV61.TRS_Admin_RenameObject(hClient, iObjectType, strName, strOwner, strColumn, strNewName);
	}

	
	/**
	 * 增加/修改/删除数据库中的字段
	 */
	protected static int TRS_Admin_AlterDataBase(long hClient, String strProperty, String[] saAddColumns,
			String[] saAlterColumns, String strDelColumns)
	{
		// Added and altered columns come as arrays, but deleted columns come as one String.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_AlterDataBase(hClient, strProperty, saAddColumns, saAlterColumns, strDelColumns);
	}


	/**
	 * 修改格式内容
	 */
	protected static int TRS_Admin_AlterFormat(long hClient, String strProperty)
	{
		// One property string, as with the other Alter calls that take no column arrays.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_AlterFormat(hClient, strProperty);
	}

	/**
	 * 修改用户组内容
	 */
	protected static int TRS_Admin_AlterGroup(long hClient, String strProperty)
	{
		// Same shape as TRS_Admin_AlterFormat.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_AlterGroup(hClient, strProperty);
	}

    /**
	 * 修改用户内容
	 */
	protected static int TRS_Admin_AlterUser(long hClient, String strProperty)
	{
		// Same shape as TRS_Admin_AlterFormat.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_AlterUser(hClient, strProperty);
	}
	
	/**
	 * 修改视图内容
	 */
	protected static int TRS_Admin_AlterView(long hClient, String strProperty, String[] saAddColumns,
			String[] saAlterColumns, String strDelColumns)
	{
		// Same five-argument shape as TRS_Admin_AlterDataBase.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_AlterView(hClient, strProperty, saAddColumns, saAlterColumns, strDelColumns);
	}


	/**
	 * 根据条件自动维护视图
	 */
	protected static int TRS_Admin_AutomateViewEx(long hClient, String strName, String strOwner,
			String strCondition)
	{
		// strCondition is forwarded as text, after name and owner.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_AutomateViewEx(hClient, strName, strOwner, strCondition);
	}


    /**
	 * 扩展视图
	 */
	protected static int TRS_Admin_ExpandView(long hClient, String strName, String strOwner,
			String strBaseName, String strBaseOwner, int iBasePos)
	{
		// The base object's name and owner precede iBasePos, which is an int.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_ExpandView(hClient, strName, strOwner, strBaseName, strBaseOwner, iBasePos);
	}

	/**
	 * 拷贝数据库
	 */
	protected static int TRS_Admin_CopyDataBase(long hClient, String strProperty, String strSrcColumns)
	{
		// strSrcColumns is one String, not an array.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_CopyDataBase(hClient, strProperty, strSrcColumns);
	}

	
	/**
	 * 备份一个或者多个数据库
	 */
	protected static int TRS_Admin_BackupDatabase(long hClient, String strNames, String strDevice) 
	{
		// strNames is a single String even though it can name several databases.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_BackupDatabase(hClient, strNames, strDevice);
	}


	/**
	 * 恢复一个或者多个数据库
	 */
	protected static int TRS_Admin_RecoverDatabase(long hClient, String strNames, String strDevice,
			                         String strDirectory, boolean bJustShow) 
	{
		// bJustShow is forwarded last, after the three strings.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_RecoverDatabase(hClient, strNames, strDevice, strDirectory, bJustShow);
	}
	
	/**
	 * 锁定或者解锁数据库
	 */
	protected static int TRS_Admin_LockDatabase(long hClient, String strName, int iLockMode) 
	{
		// iLockMode is an int code that is not interpreted here.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_LockDatabase(hClient, strName, iLockMode);
	}

	/**
	 * 优化数据库
	 */
	protected static int TRS_Admin_OptimizeDatabase(long hClient, String strName, String strOwner, String strColumns, String strDevice)
	{
		// Four strings follow hClient, with strDevice last.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_OptimizeDatabase(hClient, strName, strOwner, strColumns, strDevice);
	}

	
	/**
	 * 校验索引的完整性
	 */
	protected static int TRS_Admin_ValidateIndex(long hClient, String strName, String strOwner, String strColumns)
	{
		// Same name/owner/columns order as the index calls above.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_ValidateIndex(hClient, strName, strOwner, strColumns);
	}

	/**
	 * 取得数据库的统计信息
	 */
	protected static String TRS_Admin_StatDatabase(long hClient, String strName)
	{
		// Returns the delegate's String for strName, with no parsing here.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_StatDatabase(hClient, strName);
	}
	
	
	/**
	 * 取得某个字段的统计信息
	 */
	protected static String TRS_Admin_StatCol(long hClient, String strName, String strColumn)
	{
		// Adds strColumn after strName; the result is a String.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_StatCol(hClient, strName, strColumn);
	}


	/**
	 * 取得对象列表
	 */
	protected static String[] TRS_GetObjectList(long hClient, int iObjectType, int iSubType, String strMatch, String strSubMatch, int iRightCode)
	{
		// The parameter list is identical to TRS_GetIndexInfo's, but this calls a different
		// delegate method.
		return com.calbedor.client.TRSJNIV61.TRS_GetObjectList(hClient, iObjectType, iSubType, strMatch, strSubMatch, iRightCode);
	}

	/**
	 * 取得索引信息
	 */
	protected static String[] TRS_GetIndexInfo(long hClient, int iObjectType, int iSubType, String strMatch, String strSubMatch, int iRightCode)
	{
		// The same six arguments as TRS_GetObjectList, sent to a distinct delegate method.
		return com.calbedor.client.TRSJNIV61.TRS_GetIndexInfo( hClient, iObjectType, iSubType, strMatch, strSubMatch,  iRightCode);
	}
	
	/**
	 * 取得对象的原始定义
	 */
	protected static String TRS_Admin_GetSourceInfo(long hClient, String strName, String strOwner,
			                          String strColumn)
	{
		// Name, owner and column are forwarded; the String result is returned as is.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_GetSourceInfo( hClient, strName, strOwner, strColumn);
	}


	/**
	 * 修改扩展属性
	 */
	protected static int TRS_Admin_ExtendAttribute(long hClient, String strName, String strOwner, int iAddMode, int iDelMode)
	{
		// iAddMode precedes iDelMode; both are plain ints.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_ExtendAttribute( hClient, strName, strOwner, iAddMode, iDelMode);
	}


	/**
	 * 取得用户的权限信息
	 */
	protected static int TRS_Admin_GetRightInfo(long hClient, String strUserNames, String strName,
			                      String strOwner, String strColumns)
	{
		// Returns an int, not a String, despite the Get name.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_GetRightInfo( hClient, strUserNames, strName, strOwner, strColumns );
	}


	/**
	 * 授予权限
	 */
	protected static int TRS_Admin_GrantRight(long hClient, int iRightMask, String strUserNames,
			                      String strName, String strOwner, String strColumns)
	{
		// iRightMask comes right after hClient, before the user list; TRS_Admin_RevokeRight uses
		// the same order.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_GrantRight( hClient, iRightMask, strUserNames, strName, strOwner, strColumns );
	}
   

	/**
	 * 撤消权限
	 */
	protected static int TRS_Admin_RevokeRight(long hClient, int iRightMask, String strUserNames,
			                     String strName, String strOwner, String strColumns)
	{
		// Same argument order as TRS_Admin_GrantRight.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_RevokeRight( hClient, iRightMask, strUserNames, strName, strOwner, strColumns );
	}

	
	/**
	 * 将记录拷贝到指定的数据库中去
	 */
	protected static int TRS_Admin_CopyRecords(long hClient, String strName, String strOwner, 
		            String strSrcName, String strSrcOwner, String strColumns, String strWhereExpr, String strSortMethod, boolean bSyncIndex, Object objHook, Object objCopyReport)
	{
		// Eleven arguments: the target name and owner come before the source pair, and objHook and
		// objCopyReport are typed Object, so any object compiles.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_CopyRecords( hClient, strName, strOwner, strSrcName, strSrcOwner,
				strColumns, strWhereExpr, strSortMethod, bSyncIndex, objHook, objCopyReport);
	}

	
	/**
	 * 将记录文件导入到数据库中
	 */
	protected static int TRS_Admin_LoadRecords(long hClient, String strName, String strOwner, 
			          String strSrcFileName, String strCtrlFileName, boolean bBatchMode, Object objHook, Object objLoadReport)
	{
		// objHook and objLoadReport are the last two arguments, typed Object as in
		// TRS_Admin_CopyRecords.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_LoadRecords(hClient, strName, strOwner, strSrcFileName, strCtrlFileName, 
				bBatchMode, objHook, objLoadReport);
	}


	/**
	 * 删除记录
	 */
	protected static int TRS_Admin_DeleteRecord(long hClient, String strName, String strOwner,
			         String strWhere, boolean bFastEnable)
	{
		// strWhere and bFastEnable are forwarded unchanged.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_DeleteRecord(hClient, strName, strOwner, strWhere, bFastEnable);
	}

	
	/**
	 * 添加新的记录到数据库
	 */
	protected static int TRS_Admin_InsertRecord(long hClient, String strName, String strOwner, String strValue, char cDivider)
	{
		// cDivider is a char, placed after the value string.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_InsertRecord(hClient, strName, strOwner, strValue, cDivider);
	}

	/**
	 * 更新数据库中的记录信息
	 */
	protected static int TRS_Admin_UpdateRecord(long hClient, String strName,
			            String strOwner, String strValue, String strWhere, char cDivider)
	{
		// strValue comes before strWhere, with cDivider last.
		return com.calbedor.client.TRSJNIV61.TRS_Admin_UpdateRecord(hClient, strName, strOwner, strValue, strWhere, cDivider);
	}

	/**
	 * 执行条件检索
	 */
	protected static long TRS_ExecuteSelectRecord(long hClient, String strDB, String strWhere, String strSortMethod,
			        String strStat, String strDefaultCols, int iOption, int iHitType, Object objResultSet) 
	{
	  // Nine arguments, with objResultSet last; the long result is returned unchecked.
	  return com.calbedor.client.TRSJNIV61.TRS_ExecuteSelectRecord(hClient, strDB, strWhere, strSortMethod, strStat, strDefaultCols, iOption, iHitType,
			                                    objResultSet);
	}


	/**
	 * 执行检索词查询
	 */
	protected static long TRS_ExecuteSelectWordEx(long hClient, String strDB, String strOwner, String strExpr,
			        String strSortMethod, int iPruneLimit, Object objResultSet) 
	{
	  // iPruneLimit is an int placed before objResultSet.
	  return com.calbedor.client.TRSJNIV61.TRS_ExecuteSelectWordEx(hClient, strDB, strOwner, strExpr, strSortMethod, iPruneLimit,
			  objResultSet);
	}


	/**
	 * 关闭一个检索操作返回的结果集合
	 */
	protected static int TRS_Result_Close(long hSelect) 
	{
		// Returns an int, unlike TRS_Close, which returns a boolean.
		return com.calbedor.client.TRSJNIV61.TRS_Result_Close(hSelect);
	}

	/**
	 * 设置检索数据的缓冲情况
	 */
	protected static int TRS_Result_SetBufferSize(long hSelect, int iBuffSize, int iReadSize, int iCutSize, boolean bClear)
	{
		// The three int sizes are forwarded in the order buffer, read, cut, then bClear.
		return com.calbedor.client.TRSJNIV61.TRS_Result_SetBufferSize(hSelect, iBuffSize, iReadSize, iCutSize, bClear);
	}
	
	/**
	 * 清除记录在缓冲的数据
	 */
	protected static int TRS_Result_ClearBuffer(long hSelect, long[] laRecords)
	{
		// laRecords is passed as the same long[] object, with no copy made here.
		return com.calbedor.client.TRSJNIV61.TRS_Result_ClearBuffer(hSelect, laRecords);
	}

	/**
	 * 设置读取记录的选项
	 */
	protected static int TRS_Result_SetReadOptions(long hSelect, String strSummarySet, String strDetailSet, String strMultiSep,
			           int iHitPointType, int iURL2File)
	{
		// Two int flags follow the three strings.
		return com.calbedor.client.TRSJNIV61.TRS_Result_SetReadOptions(hSelect, strSummarySet, strDetailSet, strMultiSep, iHitPointType, iURL2File);

	}

	/**
	 * 保存检索结果
	 */
	protected static int TRS_Result_SaveResult(long hSelect, String strFileName, String strColumns, String strRecords,
			           int iFormat, int iSourceMode)
	{
		// strRecords is a String, not an array of record numbers.
		return com.calbedor.client.TRSJNIV61.TRS_Result_SaveResult( hSelect, strFileName, strColumns, strRecords, iFormat, iSourceMode);
	}
	

	/**
	 * 锁定结果中的记录
	 */
	protected static int TRS_Result_LockupResult(long hSelect,long[] laRecords)
	{
		// Same hSelect plus long[] shape as TRS_Result_ClearBuffer.
		return com.calbedor.client.TRSJNIV61.TRS_Result_LockupResult(hSelect, laRecords);
	}




	/**
	 * 执行结果排序
	 */
	protected static int TRS_Result_SortResult(long hSelect, String strSortMethod, boolean bMixEnable, Object objResultSet)
	{
		// bMixEnable precedes objResultSet.
		return com.calbedor.client.TRSJNIV61.TRS_Result_SortResult(hSelect, strSortMethod, bMixEnable, objResultSet);
	}



	/**
	 * 执行结果分类
	 */
	protected static int TRS_Result_ClassResult(long hSelect, String strColumn, String strValues, int iPruneStore, String strSortMethod,
			           boolean bMixEnable, int iOption,Object objResultSet)
	{
		// Eight arguments; iPruneStore sits between strValues and strSortMethod.
		return com.calbedor.client.TRSJNIV61.TRS_Result_ClassResult(hSelect, strColumn, strValues, iPruneStore, strSortMethod, bMixEnable, iOption,
				 objResultSet);
	}



	/**
	 * 获取当前记录的信息
	 */
	protected static int TRS_Result_GetRecordInfo(long hSelect, long lRecNo, int iSectionNo, Object objResultRecInfo )
	{
		// lRecNo is a long and iSectionNo an int; objResultRecInfo is typed Object.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetRecordInfo( hSelect, lRecNo,  iSectionNo, objResultRecInfo);
	}

	/**
	 * 获取记录的索引词信息
	 */
	protected static int TRS_Result_GetIndexWordInfo(long hSelect, long lRecNo, Object objWordInfo)
	{
		// objWordInfo is typed Object, as are the other info holders here.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetIndexWordInfo( hSelect, lRecNo, objWordInfo );
	}


	/**
	 * 获取当前列的字段内容信息
	 */
	protected static int TRS_Result_GetColumnInfo(long hSelect, long lRecNo, int iColNo, int iMultiIndex, Object objColInfo)
	{
		// The record, column and multi-value index come before objColInfo.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetColumnInfo( hSelect, lRecNo, iColNo, iMultiIndex, objColInfo );
	}


	/**
	 * 获取结果集合的Section信息
	 */
	protected static int TRS_Result_GetSectionInfo( long hSelect, int iSectionNo, Object objSection)
	{
		// Keyed by section number only, with no record number.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetSectionInfo( hSelect, iSectionNo, objSection );
	}
	


	/**
	 * 获取结果集合的分类信息
	 */
	protected static int TRS_Result_GetClassInfo( long hSelect, int iClassNo, Object objClass)
	{
		// Keyed by class number only, with no record number.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetClassInfo( hSelect, iClassNo, objClass );
	}


	/**
	 * 获取结果集合的统计信息
	 */
	protected static double TRS_Result_GetStatisticInfo( long hSelect, int iSectionNo, int iStatisNo )
	{
		// The only method here that returns a double.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetStatisticInfo( hSelect, iSectionNo, iStatisNo);
	}

	/**
	 * 获取记录中某个多值字段的值数
	 */
	protected static int TRS_Result_GetMultiCount(long hSelect, long lRecNo, int iColNo)
	{
		// The result is an int count for one record's column.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetMultiCount(hSelect, lRecNo, iColNo);
	}
	
    /**
	 * 获取记录中某个字段的二进制内容
	 */
	protected static byte[] TRS_Result_GetBytes(long hSelect, long lRecNo, int iColNo, int iMultiIndex)
	{
		// The byte[] from the delegate is returned as is, with no copy.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetBytes(hSelect, lRecNo, iColNo, iMultiIndex);
	}


	/**
	 * 获取记录中某个字段的详细数据
	 */
	protected static String TRS_Result_GetDetail(long hSelect, long lRecNo, int iColNo, int iMultiIndex)	
	{
		// Same four-argument key as TRS_Result_GetBytes, but a String is returned.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetDetail(hSelect, lRecNo, iColNo, iMultiIndex);
	}
   

    /**
	 * 获取记录中某个字段的文件名
	 */
	protected static String TRS_Result_GetFileName(long hSelect, long lRecNo, int iColNo, int iMultiIndex)
	{
		// Same key, returning a String.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetFileName(hSelect, lRecNo, iColNo, iMultiIndex);
	}

	/**
	 * 获取记录中某个字段的内容类型
	 */
	protected static String TRS_Result_GetContentType(long hSelect, long lRecNo, int iColNo, int iMultiIndex)
	{
		// Same key, returning a String.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetContentType(hSelect, lRecNo, iColNo, iMultiIndex);
	}


	/**
	 * 获取记录中某个字段的内容格式
	 */
	protected static String TRS_Result_GetContentFormat(long hSelect, long lRecNo, int iColNo, int iMultiIndex)
	{
		// Same key, returning a String.
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetContentFormat(hSelect, lRecNo, iColNo, iMultiIndex);

	}


	/**
	 * Takes a record number but no column.
	 */
	protected static String TRS_Result_GetRecordBase(long hSelect, long lRecNo)
	{
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetRecordBase( hSelect, lRecNo);
	}

	/**
	 * iCutSize and strHitColor are forwarded after the column number.
	 */
	protected static String TRS_Result_GetDetailWithHitPoints(long hSelect, long lRecNo, int iColNo, int iCutSize, String strHitColor)
	{
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetDetailWithHitPoints( hSelect,  lRecNo,  iColNo,  iCutSize,  strHitColor);

	}

	/**
	 * The String[] from the delegate is returned unchanged.
	 */
	protected static String[] TRS_Result_GetHitPoints(long hSelect, long lRecNo, int iColNo)
	{
		return com.calbedor.client.TRSJNIV61.TRS_Result_GetHitPoints(hSelect, lRecNo,iColNo);
	}
	

	/**
	 * The column text comes in as strColData, and the delegate's String is returned.
	 */
	protected static String TRS_Result_AddHitPoints(long hSelect, long lRecNo, int iColNo, String strColData, String strHitColor)
	{
		return com.calbedor.client.TRSJNIV61.TRS_Result_AddHitPoints(hSelect, lRecNo, iColNo,  strColData,  strHitColor);

	}

	/**
	 * Returns a String for hClient; TRS_Reconnect takes a licence code String as its last
	 * argument.
	 */
	protected static String TRS_GetLicenceCode(long hClient)
	{
		return com.calbedor.client.TRSJNIV61.TRS_GetLicenceCode(hClient);
		
	}
	/**
	 * Returns the delegate's boolean for hClient.
	 */
	protected static boolean TRS_TestLicenceCode(long hClient)
	{
		return com.calbedor.client.TRSJNIV61.TRS_TestLicenceCode(hClient); 
	}

	/**
	 * charset is an int code, and bShareMode is forwarded with it.
	 */
	protected static boolean TRS_SetCharset(int charset, boolean bShareMode)
	{
		return com.calbedor.client.TRSJNIV61.TRS_SetCharset(charset,bShareMode);
	}
	/**
	 * bDefault selects between the delegate's answers; it is not read here.
	 */
	protected static int TRS_GetCharset(boolean bDefault)
	{
		return com.calbedor.client.TRSJNIV61.TRS_GetCharset(bDefault);
	}
	/**
	 * strGB goes through as given; this class does no conversion.
	 */
	protected static String TRS_Utils_SimplifiedToTraditional(String strGB)
	{
		return com.calbedor.client.TRSJNIV61.TRS_Utils_SimplifiedToTraditional(strGB);
	}
	/**
	 * The reverse helper to the one above, again a plain pass-through.
	 */
	protected static String TRS_Utils_TraditionalToSimplified(String strBig)
	{
		return com.calbedor.client.TRSJNIV61.TRS_Utils_TraditionalToSimplified(strBig);
	}


	/**
	 * StartRank and LimitNum are ints placed before oResultSet; the long result is returned
	 * unchecked.
	 */
	protected static long TRS_ExecutePickRecord(long hClient, String strSource, String strOwner, String strWhere,
			String strSortMethod, int StartRank, int LimitNum, Object oResultSet)
	{
	  return com.calbedor.client.TRSJNIV61.TRS_ExecutePickRecord(hClient, strSource, strOwner, strWhere, strSortMethod, StartRank, LimitNum, oResultSet);
	}


	/**
	 * bReadOnly is forwarded with the file path.
	 */
	protected static int TRS_OpenTransFile(long hClient, String strTransFile, boolean bReadOnly)
	{
		return com.calbedor.client.TRSJNIV61.TRS_OpenTransFile(hClient, strTransFile,bReadOnly);
	}

	/**
	 * lSecurityCode is a long here, while TRS_SetMaintOptions takes an int security code.
	 */
	protected static int TRS_WriteTransRecord(long hClient, long lSecurityCode, String strUserGroup, String strPassword)
	{
		return com.calbedor.client.TRSJNIV61.TRS_WriteTransRecord(hClient, lSecurityCode, strUserGroup, strPassword);
	}

	/**
	 * iByteLen is not compared with bByteValue.length here; e.g. a 10-byte array with iByteLen 20
	 * reaches the delegate as given.
	 */
	protected static int TRS_WriteTransColumn(long hClient, String strName, String strValue,
			byte[] bByteValue, int iByteLen, String strFormat, String strStorage, boolean bInFile)
	{
	  return com.calbedor.client.TRSJNIV61.TRS_WriteTransColumn(hClient, strName,strValue,bByteValue, iByteLen, strFormat, strStorage, bInFile);
	}

	/**
	 * Only hClient is passed; no file name is given.
	 */
	protected static int TRS_FlushTransFile(long hClient)
	{
		return com.calbedor.client.TRSJNIV61.TRS_FlushTransFile( hClient);
	}

	/**
	 * Like TRS_FlushTransFile, this takes only hClient; nothing here enforces flushing before
	 * closing.
	 */
	protected static int TRS_CloseTransFile(long hClient)
	{
		return com.calbedor.client.TRSJNIV61.TRS_CloseTransFile(hClient);
	}
}
