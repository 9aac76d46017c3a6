/*
 * Loads the native library behind this class once, when the class is first used, and declares
 * every native entry point that the client classes call. The static block picks a
 * platform-specific library name from getOSName and getOSArch, falls back to a generic name,
 * compares the native version with BeanVersion, and sets the charset and temporary path. A load
 * failure does not propagate: it is recorded in DLLErrorCode and DLLErrorString for callers to
 * inspect, and showHelp adds a hint about the JDK library directory. Later native calls use the
 * handles returned by other native calls.
 */
package com.calbedor.client;

import java.io.File;

public final class TRSJNIV61
{
	// JavaBean Version ID
	private static final int BeanVersion	= 6103300;
	
	// JNI effect status
	static int	DLLErrorEnglish			=  0;										// 1: English prompt
	/**
	 * Set only by the static block, to 1 for UnsatisfiedLinkError or 2 for SecurityException; it
	 * stays 0 when loading and setup succeed.
	 */
	private static int	DLLErrorCode			=  0;										// 0 ok, 1:Load DLLError, 2:SecurityException
	/**
	 * Null on success. For code 1 it holds the error text, followed by the showHelp message when
	 * one was built.
	 */
	private static String	DLLErrorString			=  null;									// Load Error info
	
	/**
	 * Runs once per class loader, before any native method here can be called, so every later call
	 * depends on the outcome recorded below.
	 */
	static
	{
		try
		{
			try
			{
				// For example, on 64-bit Linux os.name "Linux" and os.arch "amd64" give
				// "trsbean_linux_amd64", which System.loadLibrary maps to
				// libtrsbean_linux_amd64.so. If a property is missing, the helper returns null and
				// the name contains "null", so that load fails and the fallback is used.
				String oslib = "trsbean_"+getOSName()+"_"+getOSArch();
				System.loadLibrary(oslib);
			}
			catch(Throwable e0)
			{
				// The first failure is swallowed whatever its type. An UnsatisfiedLinkError or
				// SecurityException from this second attempt goes to the outer handlers.
				System.loadLibrary("trsbean");
			}
			// This is the first native call, so an unlinked or incompatible library also surfaces
			// here as UnsatisfiedLinkError and is recorded as code 1.
			int _iJNIVersion = TRS_GetJNIVersion();
			// Only an exact match passes. A mismatch prints the warning on both stdout and stderr
			// but loading carries on.
			if ( _iJNIVersion != BeanVersion )
			{
				System.out.println( "Warning:TRS Javabean JAR/JNI Version Mismatch,"+BeanVersion+","+_iJNIVersion );
				System.err.println( "Warning:TRS Javabean JAR/JNI Version Mismatch,"+BeanVersion+","+_iJNIVersion );
			}
			String _strLang = System.getProperty("trs.bean.lang");
			// The value is lower-cased and trimmed before the prefix test, so " EN_us" also turns
			// on English prompts. Any other non-empty value leaves the flag at 0.
			if( _strLang != null && _strLang.length() != 0 )
			{
				_strLang = _strLang.toLowerCase().trim();
				if( _strLang.startsWith("en") )
					DLLErrorEnglish = 1;
			}
			// set connection charset = Local Charset, with English prompt if requested
			int _iCharset = 1;
			// The base flag 1 is always set, and the English bit is added on top only when the
			// property requested it.
			if( DLLErrorEnglish >= 1 )
				_iCharset |= TRSConstant.TCE_CHARSET_ENGLISH;
			TRS_SetCharset(_iCharset, true);
			
			// set JNI temporary path, ignore return value
			String _strTmpDir = System.getProperty("java.io.tmpdir");
			if( _strTmpDir != null )
				{
				// Only one trailing separator is removed, so "/tmp/" becomes "/tmp" but "/tmp//"
				// becomes "/tmp/".
				if( _strTmpDir.endsWith("/") || _strTmpDir.endsWith("\\") )
					_strTmpDir = _strTmpDir.substring(0, _strTmpDir.length()-1 );
				// Handle 0 is passed because no connection exists yet, and the status returned is
				// ignored.
				TRS_SetTempPath(0, _strTmpDir);
				}
		}
		catch (UnsatisfiedLinkError ex)
		{
			// Callers should check getDLLErrorCode before using the class, because any native
			// method called after a failed load throws UnsatisfiedLinkError again.
			DLLErrorCode    = 1;
			DLLErrorString  = ex.toString();
			// showHelp also prints to stdout and returns null when no JDK library directory was
			// found, and in that case nothing is appended.
			String       s = showHelp();
			if    (s!=null) DLLErrorString = DLLErrorString+""+s;
		}
		catch (SecurityException ex)
		{
			DLLErrorCode    = 2;
			DLLErrorString  = ex.toString();
		}
	}

	/**
	 * Get Java Library Path
	 * 
	 * @return	Java native library path
	 */
	private static final String getLibjavaPath()
	{
		try
		{
			String DLLName = System.mapLibraryName("java"); // libjava.so
			if(DLLName == null) return null;
			String BootPath = System.getProperty("sun.boot.library.path");
			if(BootPath==null) BootPath="";
			String[] DLLPaths = TRSUtils.split(
					BootPath+File.pathSeparatorChar +
					System.getProperty("java.library.path")+File.pathSeparatorChar +
					System.getProperty("java.home")+File.separatorChar+"bin"
					, File.pathSeparatorChar+"" );
			if(DLLPaths == null) return null;
			for(int i=0; i<DLLPaths.length; i++)
			{
				if(DLLPaths[i]==null || DLLPaths[i].length()==0) continue;
				// Each entry is canonicalized in place before the test, so the path returned is
				// the canonical form and not the text taken from the properties.
				DLLPaths[i] = new File(DLLPaths[i]).getCanonicalPath();
				// java jni dynamic library name: libjava.so
				File DLLFile = new File(DLLPaths[i]+File.separatorChar+DLLName);
				if( DLLFile.exists() ) return DLLPaths[i];
				// on Unix-like systems also look for libjava.a
				if( File.separatorChar=='/' )
				{
					DLLFile = new File(DLLPaths[i]+File.separatorChar+ "libjava.a");
					if( DLLFile.exists() ) return DLLPaths[i];
				}
			}
		}catch(Exception ex){}
		return null;
	}

	/**
	 * Get OS Name
	 * 
	 * @return	OS Name - windows/solaris/linux/aix/hpux/mac/netware/bsd
	 */
	private static String getOSName()
	{
		String OSName = System.getProperty("os.name");
		if(OSName == null) return null;
		OSName = OSName.toLowerCase();
		if(OSName.startsWith("windows"))
		{
			OSName = "windows";
			return OSName;
		}
		if(OSName.startsWith("linux"))
			OSName = "linux";
		else if(OSName.startsWith("solaris") || OSName.startsWith("sun"))
			OSName = "solaris";
		else if(OSName.startsWith("hp-ux") || OSName.startsWith("hpux"))
			OSName = "hpux";
		else if(OSName.startsWith("aix"))
			OSName = "aix";
		else if(OSName.startsWith("mac"))
			OSName = "mac";
		else if(OSName.indexOf("bsd") != -1)
			OSName = "bsd";
		else if(OSName.indexOf("netware") != -1)
			OSName = "netware";
		return OSName;
	}

	/**
	 * Get JDK_OS_Arch Name
	 * 
	 * @return	JDK_OS_ARCH Name amd64/ia32/i386/ia64/pa32/pa64/ppc32/ppc64/sparc32/sparc64
	 */
	private static String getOSArch()
	{
		String OSArch = System.getProperty("os.arch");
		if(OSArch == null) return null;
		OSArch = OSArch.toLowerCase();
		// i386 platform
		if( OSArch.equalsIgnoreCase("x86") || OSArch.startsWith("pentium") 
				|| OSArch.startsWith("i386") || OSArch.startsWith("i486") 
				|| OSArch.startsWith("i586") || OSArch.startsWith("i686")
				|| OSArch.equalsIgnoreCase("ia32") )
			OSArch = "i386";
		else if(OSArch.equalsIgnoreCase("x86_64") || OSArch.equalsIgnoreCase("x64") || OSArch.equalsIgnoreCase("amd64"))
			OSArch = "amd64";
		else if(OSArch.equalsIgnoreCase("sparc"))
			OSArch = "sparc32";
		else if(OSArch.equalsIgnoreCase("sparc64"))
			OSArch = "sparc64";
		else if(OSArch.equalsIgnoreCase("ppc") || OSArch.equalsIgnoreCase("powerpc") 
				|| OSArch.equalsIgnoreCase("power") || OSArch.startsWith("power_"))
			OSArch = "ppc32";
		else if(OSArch.equalsIgnoreCase("ppc64"))
			OSArch = "ppc64";
		else if(OSArch.equalsIgnoreCase("pa_risc") || OSArch.equalsIgnoreCase("pa_risc2.0"))
			OSArch = "pa32";
		else if(OSArch.equalsIgnoreCase("pa_risc2.0w"))
			OSArch = "pa64";
		else if(OSArch.equalsIgnoreCase("ia64n") || (OSArch.indexOf("itanium") != -1 && OSArch.indexOf("32") != -1))
			OSArch = "ia32";
		else if(OSArch.equalsIgnoreCase("ia64") || OSArch.equalsIgnoreCase("ia64w") 
				|| ((OSArch.indexOf("itanium") != -1) && (OSArch.indexOf("64") != -1)))
			OSArch = "ia64";
		return OSArch;
	}
	
	/**
	 * 显示帮助信息。
	 * @return String 帮助信息
	 */
	public static final String showHelp()
	{
		String helpMsg = null;
		String sDLLPath = getLibjavaPath();
		if(sDLLPath != null)
		{
			helpMsg = "\nCurrent TRS Beans:" + BeanVersion +
				"\nCurrent JDK Environment:\n" +
				"  OS: " + getOSName() + " " + getOSArch() + "\n" +
				"  JDK_VERSION: " + System.getProperty("java.version") + "\n" +
				"  JAR_PATH: " + System.getProperty("java.ext.dirs") + " (put trsbean.jar at this dir)\n" +
				"  LIB_PATH: " + sDLLPath + " (put " + System.mapLibraryName("trsbean") + " at this dir)";
			System.out.println(helpMsg);
		}
		else
			System.out.println("java.library.path==" + System.getProperty("java.library.path"));
		return helpMsg;
	}
	
	/**
	 * Get DLLEnglish flag, 1:English Prompt,TRSException English Message
	 * 
	 * @return Level number 1:English support
	 */
	public static int getDLLEnglsih()
	{
		return DLLErrorEnglish;
	}
	
	/**
	 * Set DLLEnglish flag, 1:English Prompt,TRSException English Message
	 * @param iEnglish Level number 1:English support
	 */
	public static void setDLLEnglish( int iEnglish )
	{
		// Clamps the value to 0 or 1, so 5 becomes 1 and -1 becomes 0. It only changes the Java
		// flag: the charset set in the static block is not sent again here.
		DLLErrorEnglish = (iEnglish>=1)?1:0;
	}
	
	/**
	 * Get last error code in load process
	 * @return Level number 0: Success, 1:LoadLib Error 2:Security Error
	 */
	public static int getDLLErrorCode()
	{
		return DLLErrorCode;
	}
	
	/**
	 * Get last error message in load process
	 * @return error message, or null if loading succeeded
	 */
	public static String getDLLErrorString()
	{
		return DLLErrorString;
	}
	
	/**
	 * Get Bean version ID
	 * 
	 * @return int - Bean version ID: major*1000000+minor*10000+build*100+modify
	 */
	public static int getBeanVersion()
	{
		return BeanVersion;
	}
	
	/*
		#Global Function
	*/
	public static native long TRS_InstallHook( long iEnvHandle, Object hook );
	public static native boolean TRS_RemoveHook( long iEnvHandle, long iHookId );

	public static native long TRS_Connect ( String strHost, String strUserName, String strPassword, String strDataBase, String strProtocol );
	public static native long TRS_Reconnect( String strOption, String strHost, String strUserName, String strPassword, String strDataBase, String strRemark );
	public static native boolean TRS_Close ( long dwHandle );
	public static native boolean TRS_Cleanup ( long dwHandle );

	/**
	 * Compared with BeanVersion in the static block to detect a jar and library pair that do not
	 * belong together.
	 */
	public static native int 		TRS_GetJNIVersion();
	public static native String 	TRS_GetFullVersion(long iEnvHandle);
	public static native String TRS_GetLastError(long iEnvHandle);

	public static native int			TRS_SetMaintOptions(long iEnvHandle, char cOption, String strDatabase, String strAttribute, int iVersion, boolean isTable);
	public static native int			TRS_SetControlFile(long iEnvHandle, String strFileName);

	/**
	 * Also called once during class loading with handle 0 and the JVM temporary directory.
	 */
	public static native int 		TRS_SetTempPath( long iEnvHandle, String strPath );
	public static native String 	TRS_GetConfig( long iEnvHandle );
	public static native Object[] 	TRS_GetSystemInfo( long iEnvHandle, int iFlag, Class hitClass );
	public static native Object[] 	TRS_GetBackInfo( long iEnvHandle, String strBackName, int iFlag, Class hitClass );
	public static native String[] 	TRS_GetKnowAss( long iEnvHandle );
	public static native String[] 	getSegmentWords( long iEnvHandle,String strPhrase,boolean IsSort,boolean IsAutoUpdate,int Mode);
	public static native int 		TRS_SetConfig( long iEnvHandle, String strKey, String[] strValues );
	public static native int 		TRS_SetAutoExtend( long iEnvHandle, String strDataBase, String strTable, String strIndex, int iFlag );
	public static native int 		TRS_SetConnectOption( long iEnvHandle, String strKey, String strValue );
	public static native int 		TRS_SetResultOption( long iEnvHandle, String strKey, String strValue );
	public static native String	TRS_Admin_ExtendFunc(long iEnvHandle, String strFunc, boolean isOutput );
	
	/**
	 * Admin calls return an int status. The callers shown, TRSFormat and TRSGroup, treat any
	 * negative value as failure and then build the exception from the superclass.
	 */
	public static native int TRS_Admin_CreateDataBase( long iEnvHandle, String strCommand, String[] saResult );
	/**
	 * Used by TRSFormat.create. The alter variant used by TRSFormat.updateAlter takes the same
	 * property string.
	 */
	public static native int TRS_Admin_CreateFormat( long iEnvHandle, String strCommand );
	/**
	 * Used by TRSGroup.create. TRS_Admin_AlterGroup, declared below, is used by
	 * TRSGroup.changeComment.
	 */
	public static native int TRS_Admin_CreateGroup( long iEnvHandle, String strCommand );
	public static native int TRS_Admin_CreateUser( long iEnvHandle, String strCommand );
	public static native int TRS_Admin_CreateView( long iEnvHandle, String strCommand, String[] saResult );
	public static native int TRS_Admin_CreateIndex( long iEnvHandle, String strDataBase, String strTable, String strCommand, long dwIndexType );
	public static native int TRS_Admin_DeleteIndex( long iEnvHandle, String strDataBase, String strTable, String strCommand, long dwIndexType );

	public static native int TRS_Admin_DeleteObject( long iEnvHandle, int iFlag, String strObjectName );
	public static native int TRS_Admin_RenameObject( long iEnvHandle, int iComFlag, String strCommand, String strObjectName1,
												String strObjectName2, String strObjectName3 );

	public static native int TRS_Admin_AlterDataBase( long iEnvHandle, String strCommand, String[] strSettingList, String[] strParamList,String strReturn);
	public static native int TRS_Admin_AlterFormat( long iEnvHandle, String strCommand );
	public static native int TRS_Admin_AlterGroup( long iEnvHandle, String strCommand );
	public static native int TRS_Admin_AlterUser( long iEnvHandle, String strCommand );
	public static native int TRS_Admin_AlterView( long iEnvHandle, String strCommand, String[] strSettingList, String[] strParamList,String strReturn);
	public static native int TRS_Admin_AutomateViewEx( long iEnvHandle, String strCommand, String strDll, String strPassWord);
	public static native int TRS_Admin_ExpandView( long iEnvHandle, String strCommand, String strDataBaseName, String strTableName,
												String strColumnName, int iExpFlag );
	public static native int TRS_Admin_CopyDataBase( long iEnvHandle, String strDataBase, String strCommand );
	public static native int TRS_Admin_BackupDatabase( long iEnvHandle, String strDataBase, String strDirectory );
	public static native int TRS_Admin_RecoverDatabase( long iEnvHandle, String strDataBase, String strTemplate, String strDirectory, boolean isCreate );
	public static native int TRS_Admin_LockDatabase( long iEnvHandle, String strDataBase, int iLock );
	public static native int TRS_Admin_OptimizeDatabase( long iEnvHandle, String strDataBase, String strObject, String strColumn, String strCommand );
	public static native int TRS_Admin_ValidateIndex( long iEnvHandle, String strDataBase, String strTable, String strColumn );
	public static native String TRS_Admin_StatDatabase(long iEnvHandle, String strDataBase );
	public static native String TRS_Admin_StatCol(long iEnvHandle, String strDataBase, String strTable );

	public static native String[] TRS_GetObjectList( long iEnvHandle, int iObject, int iFlag, String strValue, 
													String strDataBaseName,int iIndexType);
	public static native String[] TRS_GetIndexInfo( long iEnvHandle, int iObject, int iFlag, String strValue, 
													String strDataBaseName,int iIndexColType);	
	public static native String TRS_Admin_GetSourceInfo(long iEnvHandle, String Name, String Database,String SourceName);
	public static native int TRS_Admin_ExtendAttribute( long iEnvHandle, String strDataBase, String strColumn, int dwNewTag, int dwOldTag );
	public static native int TRS_Admin_GetRightInfo( long iEnvHandle, String strGroupName, String strObject,	String strValue, String strAttr );
	public static native int TRS_Admin_GrantRight( long iEnvHandle, int iFlag, String strCommand, String strDataBase,	String strValue, String strAttr );
	public static native int TRS_Admin_RevokeRight( long iEnvHandle, int iFlag, String strCommand, String strDataBase, String strValue, String strAttr );
	
	public static native int TRS_Admin_CopyRecords(long iEnvHandle, String strSourceServer, String strTargetDataBase, String strSelectWord, 
			String strIndexColumn, String strContentColumn, String strFormatColumn, 
			String strIndexTable, 
			boolean isRemoveRecord, Object rcResult, Object fvResult);
	public static native int TRS_Admin_LoadRecords(long iEnvHandle, String strDataBase, String strTableName, 
			String strFilePtr, String strFormat, 
			boolean isRecordID, Object rcResult, Object fvResult);
	public static native int TRS_Admin_DeleteRecord( long iEnvHandle, String strDataBase, String strTableName, String strWhereClause, boolean isCreate);
	public static native int TRS_Admin_InsertRecord( long iEnvHandle, String strDataBase, String strTableName, String strValue, char byFlag);
	public static native int TRS_Admin_UpdateRecord( long iEnvHandle, String strDataBase, String strTableName, String strWhereClause, String strValue, char byFlag);

	/**
	 * These return a long result handle, which the TRS_Result_ methods below take as iSidResult.
	 * TRS_Result_Close takes the same handle.
	 */
	public static native long		TRS_ExecuteSelectRecord( long iSessionHandle, String strDatabase, String strSelectWord, String strLimitWord, String strSortWord, String strMaxResults, int iBeginResult, int iEndResult, Object lSidResult );
	public static native long		TRS_ExecuteSelectWordEx( long iSessionHandle, String strDatabase, String strScopeWord, 
			String strSelectWord, String strSortWord, int iBeginResult, Object lSidResult );
	public static native int 		TRS_Result_Close( long iSidResult );
	public static native int		TRS_Result_SetBufferSize ( long iSidResult, int iMaxHead, int iMaxBody, int iFieldNumber, boolean isDetail );
	public static native int 		TRS_Result_ClearBuffer( long iSidResult, long[] plSrcData );
	public static native int		TRS_Result_SetReadOptions ( long iSidResult, String strField, String strOption, String strRemark, int iDenominator, int iMolecule );
	public static native int		TRS_Result_SaveResult ( long iSidResult, String strFileName, String strFormat, String strRemark, int iRecvList, int iRecvCount );
	public static native int		TRS_Result_LockupResult ( long iSidResult, long[] plKeepRows );
	
	public static native int 		TRS_Result_SortResult ( long iSidResult, String strSqlStatement, boolean isDetail ,Object fvResult);
	
	public static native int		TRS_Result_ClassResult( long iSidResult, String strFieldList, String strDelimiter, int iFlag, String strExtSortWord, boolean isDetail, int iBeginResult, Object fvResult );
	public static native int		TRS_Result_GetRecordInfo( long iSidResult, long lKeyResult,int iDepth, Object rtTemp );
	public static native int		TRS_Result_GetIndexWordInfo( long iSidResult, long lKeyResult,Object hcResult );
	public static native int		TRS_Result_GetColumnInfo( long iSidResult, long lKeyResult, int iDepth, int iField, Object eiClass );
public static native int		TRS_Result_GetSectionInfo(long iSidResult, int reMode, Object classRec);
public static native int		TRS_Result_GetClassInfo(long iSidResult, int reMode, Object classRec );

	public static native double		TRS_Result_GetStatisticInfo  ( long iSidResult, int iField, int iFlag );
	public static native int 		TRS_Result_GetMultiCount( long iSidResult, long lKeyResult, int iField );
	public static native byte[] 	TRS_Result_GetBytes( long iSidResult, long lKeyResult, int iDepth, int iField);
	public static native String 	TRS_Result_GetDetail( long iSidResult, long lKeyResult,int iDepth, int iField );
	public static native String 	TRS_Result_GetFileName( long iSidResult, long lKeyResult,int iDepth, int iField );
	public static native String 	TRS_Result_GetContentType( long iSidResult, long lKeyResult,int iDepth, int iField );
	public static native String 	TRS_Result_GetContentFormat( long iSidResult, long lKeyResult,int iDepth, int iField );
	public static native String		TRS_Result_GetRecordBase( long iSidResult, long lKeyResult );
	
public static native String 	TRS_Result_GetDetailWithHitPoints( long iSidResult, long lKeyResult,int iDepth, int iField, String HighSearchText );
public static native String[]	TRS_Result_GetHitPoints( long iSidResult, long lKeyResult,int iDepth );
public static native String	TRS_Result_AddHitPoints( long iSidResult, long lKeyResult,int iDepth, String HighSearchText, String strPreAddedTags );

	public static native String 	TRS_GetLicenceCode( long iEnvHandle );
	public static native boolean 	TRS_TestLicenceCode( long iEnvHandle );

	/**
	 * Called during class loading with the local charset flag, plus the English bit when
	 * requested, and with isMainThread set to true.
	 */
	public static native boolean TRS_SetCharset( int iFlag, boolean isMainThread );
	public static native int TRS_GetCharset( boolean isMainThread );
	public static native String TRS_Utils_SimplifiedToTraditional( String strSource );
	public static native String TRS_Utils_TraditionalToSimplified( String strSource );
	
	public static native long TRS_ExecutePickRecord( long iSessionHandle, String strDatabase, String strTable, String strLimitWord, String strSortWords, int iBeginResult, int iEndResult, Object lSidResult );

	/**
	 * Transfer file calls taking an environment handle: a file opened here is written by the Write
	 * methods, then flushed and closed.
	 */
	public static native int		TRS_OpenTransFile( long iEnvHandle, String strPath, boolean isInputWithHeader );
	public static native int		TRS_WriteTransRecord( long iEnvHandle, long lResult, String strFormat, String strFileName );
	public static native int		TRS_WriteTransColumn( long iEnvHandle, String strDataBase, String strTable, byte[] TextPtr, int TextSize, String strField, String strRemark, boolean isOverwrite );
	public static native int		TRS_FlushTransFile( long iEnvHandle );
	public static native int		TRS_CloseTransFile( long iEnvHandle );

}
