package com.calbedor.client;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ResourceBundle;
import java.util.Vector;

public class TRSResultSet
{
  public static final class ResultSectionInfo
  { 
    public String strName   			= null;
    public String strOwner   			= null;
    public String strColumns  	= null;
    public int    iColumnNum  	= 0;
    public int    iObjectType       	= 0;
    public long   lRecordNum  	= 0;
    public long   lHitPointNum		= 0;
    
    ResultSectionInfo()
    {
      reset();
    }
    
    void reset(){
    	iColumnNum  	= 0;
    	iObjectType       	= 0;
    	lRecordNum  	= 0;
    	lHitPointNum		= 0;
    }
  }
  
  public static final class ResultSectionColumnInfo
  {
    public String strName  = null;
    public String strAlias = null;
    public int    iColumnType  = 0;
    
    ResultSectionColumnInfo()
    {
      reset();
    }
    
    void reset(){
    	iColumnType = 0;
    }
  }
  
  public static final class ResultRecordInfo
  {
    public String  strName          = null;
    public String  strOwner         = null;
    public int     iSectionNo       = -1;
    public int     iColumnNum       = 0;
    public long    lRecordID        = 0;
    public long    lViewID          = 0;
    public long    lBaseID          = 0;
    public double  lfRelevance      = 0;
    public boolean bIsDeleted       = false;
    public boolean bIsCrypted       = false;
    public long    lEstimateNew     = 0;
    public long    lEstimateValid   = 0;
    public boolean bEstimateEnd     = false; 
    ResultRecordInfo(){ reset(); }
    
    void reset(){
    	iSectionNo  = -1;
    	iColumnNum  = 0;
    	lRecordID = 0;
    }
  }
  
  public static final class ResultIndexWordInfo
  {
    public String strWord      = null;
    public long    lHitNum     = 0;
    public long    lFrequence  = 0;
    public long    lIndentNum  = 0;
    
    ResultIndexWordInfo(){ reset(); }
    void reset(){
    	lHitNum     = 0;
    	lFrequence  = 0;
    	lIndentNum  = 0;
    }
  }
  
  /**
   * Joins the pending column assignments of the current record into one values string,
   * separated by the connection's divider.
   */
  private String getRecordValues() throws TRSException
  {
    String _strRecordValues = null;
    String _strColumnValue  = null;
    for(int i = 0; i < m_vCurRecordValues.size(); ++i)
    {
      _strColumnValue = (String)m_vCurRecordValues.elementAt(i);
      if(_strColumnValue != null)
        if(_strRecordValues == null) 	
        	_strRecordValues = _strColumnValue;
        else
          	_strRecordValues += m_conn.m_cDivider + _strColumnValue;
    }
    if(_strRecordValues == null) 
    	throw TRSException.New(TRSException.ERR_EMPTY_VALUES, "");
    return _strRecordValues;
  }
  
  private void updateSectionInfo(int iSectionNo) throws TRSException
  {
    m_iCurSectionNo  = iSectionNo;
    m_aCurColumnInfo = (ResultSectionColumnInfo[])m_vCachedColumnInfo.elementAt(iSectionNo);
    if(m_aCurColumnInfo != null) return;
    
    ResultSectionInfo _oSectInfo = new ResultSectionInfo();
    TRSJNIV61.TRS_Result_GetSectionInfo(m_hSelect, iSectionNo, _oSectInfo);

    if( _oSectInfo.iColumnNum == 0 || 
        _oSectInfo.strColumns == null || _oSectInfo.strColumns.length() == 0 )
      throw TRSException.New(TRSException.ERR_COLUMN_LIST,"");
    
    m_aCurColumnInfo = new ResultSectionColumnInfo[_oSectInfo.iColumnNum];
    m_vCachedColumnInfo.setElementAt(m_aCurColumnInfo, iSectionNo);
    
    //parse fld name section
    int _iPos;
    String[] _saColumnNameSplits = TRSUtils.split(_oSectInfo.strColumns,";");
    if( _saColumnNameSplits == null || _saColumnNameSplits.length != _oSectInfo.iColumnNum )
      throw TRSException.New(TRSException.ERR_COLUMN_NUM, "");
    
    for(int i = 0; i < _oSectInfo.iColumnNum; i++)
    {
      m_aCurColumnInfo[i] = new ResultSectionColumnInfo();
      m_aCurColumnInfo[i].strName = _saColumnNameSplits[i];
      _iPos = m_aCurColumnInfo[i].strName.indexOf(',');
      if( _iPos != -1 )
      {
        m_aCurColumnInfo[i].strAlias = m_aCurColumnInfo[i].strName.substring(_iPos+1);
        m_aCurColumnInfo[i].strName  = m_aCurColumnInfo[i].strName.substring(0,_iPos);
      }
    }
    return;
  }
  
  private boolean updateRecordInfo() throws TRSException{
	if (m_hSelect == 0)
      throw TRSException.New(TRSException.ERR_RESULT_HANDLE, "");
    if(m_lCurRecordNo == -1)
      throw TRSException.New(TRSException.ERR_RECORD_POS, String.valueOf(m_lCurRecordNo));
    if(m_bRecordInfoReady)
    	return true;
    
    int _iResult=0;
    int _iOldSection = m_oCurRecordInfo.iSectionNo;
    if(m_bWordSelect){
      _iResult = TRSJNIV61.TRS_Result_GetIndexWordInfo(m_hSelect,m_lCurRecordNo,m_oCurIndexWordInfo);
    }else{
      _iResult = TRSJNIV61.TRS_Result_GetRecordInfo(m_hSelect,m_lCurRecordNo,m_oCurRecordInfo.iSectionNo,m_oCurRecordInfo);
      m_vCurRecordValues.setSize(m_oCurRecordInfo.iColumnNum);
      if( m_bPartReport ){
        if(m_oCurRecordInfo.bEstimateEnd) 
      	  m_bEstimateEnd = true;
        if(m_oCurRecordInfo.lEstimateNew != 0)	
      	  m_lRecordNum = m_oCurRecordInfo.lEstimateNew;
        if(m_oCurRecordInfo.lEstimateValid != 0)	
          m_lValidNum  = m_oCurRecordInfo.lEstimateValid;
        if( _iResult == -18500 ) 
        	return false; //record over
      }
    }
    
    if (_iResult < 0)
      throw m_conn.newTRSException();
    if(_iOldSection != m_oCurRecordInfo.iSectionNo)
      updateSectionInfo(m_oCurRecordInfo.iSectionNo);
    m_bRecordInfoReady = true;
    return true;
  }

  private boolean isValidColumnNo(int _iColumnNo) throws TRSException{
	if(_iColumnNo >= 0 && _iColumnNo < m_oCurRecordInfo.iColumnNum)
	  return true;
   
    if(!m_bInvalidColumnIgnore)
	  throw TRSException.New(TRSException.ERR_COLUMN_NOFOUND, String.valueOf(_iColumnNo));
   
	return false;
  }

  private TRSConnection m_conn  = null;
  
  private volatile long m_hSelect          	= 0;
  private boolean   	m_bWordSelect       = false;
  
  private int       	m_iResultID         = 0;
  private int       	m_iTotalSteps       = 0;
  private int       	m_iSectionNum       = 0;
  private int       	m_iStatisticNum     = 0;
  private int       	m_iClassNum         = 0;
  private long      	m_lRecordNum        = 0;
  private long      	m_lValidNum         = 0;
  private long      	m_lHitPointsNum     = 0;
  
  private int       	m_iReadSize         = 16;
  private boolean		m_bPartReport     	= false;
  private boolean		m_bEstimateEnd     	= false;
  private String    	m_sCurWhereExpr     = null;
  private String    	m_sLastWhereExpr    = null;
  private boolean   	m_bInvalidColumnIgnore 	= false;
  private String		m_sInvalidColumnValue   = "";
  
  private boolean   	m_bRecordInfoReady 		= false;
  private int       	m_iCurSectionNo 		= -1;
  private long      	m_lCurRecordNo  		= -1;
  private ResultSectionColumnInfo[]      m_aCurColumnInfo      = null;
  private Vector      m_vCurRecordValues    = new Vector();
  private Vector      m_vCachedColumnInfo   = new Vector();
  
  private ResultRecordInfo    m_oCurRecordInfo    = new ResultRecordInfo();
  private ResultIndexWordInfo m_oCurIndexWordInfo = new ResultIndexWordInfo();
  private static ResourceBundle m_oBundle = 
		  ResourceBundle.getBundle("com.calbedor.client.resouce.format");
  
  long getHandle(){
    return m_hSelect;
  }
  
  void close_internal()
  { 
    if(m_hSelect == 0) return;
    
    TRSJNIV61.TRS_Result_Close(m_hSelect);
    
    //data member init
    m_hSelect = 0;
    m_bWordSelect = false;
    m_lRecordNum    = m_lValidNum = m_lHitPointsNum  = 0;
    m_iClassNum     = m_iSectionNum = m_iStatisticNum  = 0;
    m_lCurRecordNo = -1;
    m_iCurSectionNo = -1;
    m_aCurColumnInfo= null;
    m_bRecordInfoReady = false;
    m_vCachedColumnInfo.clear();
    m_vCurRecordValues.clear();
    m_oCurIndexWordInfo.reset();
    m_oCurRecordInfo.reset();
    m_sLastWhereExpr = m_sCurWhereExpr;
    m_sCurWhereExpr = null;
  }
  
  protected void finalize() throws Throwable
  {
    close();
  }
  
  public TRSResultSet(){}
  
  public TRSResultSet(TRSConnection conn) throws TRSException{
    if( conn == null )
      throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
    m_conn = conn;
  }
  
  public void executeSelect(String strSources, String strWhere, String strSortMethod, boolean bContinue) throws TRSException
  {
    executeSelect( strSources,strWhere,strSortMethod,"",null,0,
                    TRSConstant.TCE_OFFSET,bContinue);
  }
  
  public void executeSelect(String strSources, String strWhere, boolean bContinue) throws TRSException
  {
    executeSelect( strSources,strWhere,"RELEVANCE","",null,0,
                    TRSConstant.TCE_OFFSET,bContinue);
  }
  
  public void executeSelect(String strSources, String strWhere, String strSortMethod, 
                            String strStat, String strDefaultCols, int iOption, 
                            int iHitPointType,boolean bContinue) throws TRSException
  {
    strSources   = ( strSources != null ? strSources.trim() : "" );
    if( m_conn == null )
      throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
    
    close();
    
    String _strCurWhere  = ( strWhere != null ? strWhere.trim() : "" );
    String _strLastWhere = ( m_sLastWhereExpr != null ? m_sLastWhereExpr.trim() : "");
    if( bContinue && _strLastWhere.length() != 0 )
    {
      if( _strCurWhere.length() == 0 )
        _strCurWhere = _strLastWhere;
      else
      {
        _strLastWhere = new StringBuffer("(").append(_strLastWhere).append(")").toString();
        _strCurWhere  = new StringBuffer("(").append(_strCurWhere).append(")").toString();
        _strCurWhere  = new StringBuffer(_strLastWhere).append(" and ").append(_strCurWhere).toString();
      }
    }
    m_hSelect = TRSJNIV61.TRS_ExecuteSelectRecord(m_conn.getHandle(),strSources,_strCurWhere,
                                    strSortMethod,strStat,strDefaultCols,iOption,iHitPointType,this);
    if( m_hSelect == 0 )
      throw m_conn.newTRSException();
      
    m_sCurWhereExpr  = _strCurWhere;
    m_conn.addOpenedResultSet(this);
    m_vCachedColumnInfo.setSize(m_iSectionNum);
    
  }
  
  public void executeSelectWord(String strName, String strOwner, String strExpr) throws TRSException
  { 
    close();
    m_hSelect = TRSJNIV61.TRS_ExecuteSelectWordEx(m_conn.getHandle(),strName,strOwner,strExpr,"",0,this);
    if( m_hSelect == 0 )
      throw m_conn.newTRSException();
    
    m_bWordSelect    = true;
    m_iSectionNum    = 1;
    m_sCurWhereExpr  = strExpr;
    m_conn.addOpenedResultSet(this);
    m_vCachedColumnInfo.setSize(m_iSectionNum);
  }
  				
  public void executeSelectWord(String strName, String strOwner, String strExpr, 
                                String strSortMethod,int iPruneLimit) throws TRSException
  { 
    close();
    m_hSelect = TRSJNIV61.TRS_ExecuteSelectWordEx(m_conn.getHandle(),strName,strOwner,strExpr,strSortMethod,iPruneLimit,this);
    if( m_hSelect == 0 )
      throw m_conn.newTRSException();
    
    m_bWordSelect    = true;
    m_iSectionNum    = 1;
    m_sCurWhereExpr  = strExpr;
    m_conn.addOpenedResultSet(this);
    m_vCachedColumnInfo.setSize(m_iSectionNum);
  }
  
  public void clearBuffer(int[] iRecords) throws TRSException
  {
    if(m_hSelect == 0) return;
    long[] _laRecords = null;
    if(iRecords != null && iRecords.length != 0){
      _laRecords = new long[iRecords.length];
      for(int i=0;i < iRecords.length;++i)
        _laRecords[i] = iRecords[i];
    }
    
    int _iResult = TRSJNIV61.TRS_Result_ClearBuffer(m_hSelect,_laRecords);
    if(_iResult < 0)
      throw m_conn.newTRSException();
  }
  
  //releases the native result handle and detaches from the connection
  public void close(){
    close_internal();
    if(m_conn != null){
      m_conn.removeOpenedResultSet(this);
    }
  }
  
  // ----------------------------------------------------------------------------------------
  //                               Public Advance Functions
  // ----------------------------------------------------------------------------------------
    
  public int sortResult(String strSortMethod, boolean bMixEnable) throws TRSException
  {
    if(m_hSelect == 0) return 0;
    
    int _iResult = TRSJNIV61.TRS_Result_SortResult(m_hSelect,strSortMethod,bMixEnable,this);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    
    m_iClassNum = 0;
    return _iResult;
  }
  
  //not implemented, always returns 0
  public int lockupResult(int[] iaRecords) throws TRSException{
  	return 0;
  }
  
  public void setReadOptions(String strSummarySet, String strDetailSet, String strMultiSep, 
                              int iHitType, int iURLToFile) throws TRSException
  {
    if(m_hSelect == 0) return;
    int _iResult = TRSJNIV61.TRS_Result_SetReadOptions(m_hSelect,strSummarySet,strDetailSet,
                                                  strMultiSep,iHitType,iURLToFile);
    if(_iResult < 0)
      throw m_conn.newTRSException();
  }
  
  /**
   * @param iErrMode 1 ignores invalid columns, any other value reports them as errors
   * @throws TRSException
   */
  public void setErrorMode( int iErrMode ) throws TRSException
  {
    m_bInvalidColumnIgnore = ( iErrMode == 1);
    int _ret = TRSJNIV61.TRS_SetResultOption(getHandle(), "IGNOREMISCOL",
    			m_bInvalidColumnIgnore?"TRUE":"FALSE");
    if(_ret < 0)
    	throw m_conn.newTRSException();
  }
  /**
   * @param iErrMode
   * @param sErrValue value returned by string getters for invalid columns
   * @throws TRSException
   */
  public void setErrorMode( int iErrMode, String sErrValue ) throws TRSException
  {
	setErrorMode(iErrMode);
	m_sInvalidColumnValue = sErrValue;
  }
  
  public void setReadOptions(int iHitType, String strSummarySet, String strMultiSep) throws TRSException
  {
    setReadOptions(strSummarySet,null, strMultiSep,iHitType,-1);
  }
  
  public void setBufferSize(int iBufferSize, int iReadSize) throws TRSException
  {
    if( m_hSelect == 0 ) return;
    if(m_bPartReport&&!m_bEstimateEnd){
    	iBufferSize++;
    	iReadSize++;
    }
    int _iResult = TRSJNIV61.TRS_Result_SetBufferSize(m_hSelect,iBufferSize,iReadSize,-1,true);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    
    if( iReadSize > 0 )
      m_iReadSize = iReadSize;
  }
  
  public void setConnection(TRSConnection conn) throws NullPointerException{
    if( conn == null) 
      throw new NullPointerException();
    
    m_conn = conn;
  }
  
  public void setCutSize(int iNewCutSize, boolean bClear) throws TRSException
  {
    if(m_hSelect == 0) 
      return;
    
    int _iResult = TRSJNIV61.TRS_Result_SetBufferSize(m_hSelect,-1,-1,iNewCutSize,bClear);
    if(_iResult < 0)
      throw m_conn.newTRSException();
  }
  
  public boolean isClosed()
  {
    if(m_hSelect == 0)
      return true;
    return false;
  }
  
  public boolean isNull(int iColNo) throws TRSException
  {
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return false;
    
    int _iMultiCount = TRSJNIV61.TRS_Result_GetMultiCount(m_hSelect,m_lCurRecordNo,iColNo);
    if(_iMultiCount == 0)
      return true;
    return false;
  }
  
  public boolean isNull(String strColName) throws TRSException
  {
    return isNull(findColumn(strColName));
  }
  
  /**
   * @return page number of current record
   */
  public int getPage()
  {
    return (int)m_lCurRecordNo/m_iReadSize + 1;
  }
  
  /**
   * @return total page count of result set
   */
  public int getPageCount() 
  {
    return (int)((m_lValidNum + m_iReadSize - 1)/m_iReadSize);
  }
  
  /**
   * @return current page size
   */
  public int getPageSize() 
  {
    return m_iReadSize;
  }
  
  public void setPageSize(int iPageSize) 
  {
  	if (iPageSize <= 0)
  	  return;
    m_iReadSize = iPageSize;
  }
  
  /**
   * @param iPage one-based page number
   * @throws TRSException
   */
  public void setPage(int iPage) throws TRSException
  {
    moveTo(0, (iPage-1)*m_iReadSize ); 
  }

    
  public void delete() throws TRSException{
    updateRecordInfo();
    TRSRecord _oRecInfo = getRecord();
    
    String _strBaseName = _oRecInfo.strBaseName;
    String _strBaseOwner= _oRecInfo.strBaseOwner;
    String _strRecordWhere = new StringBuffer("DOCID=").append(_oRecInfo.lRecordID).toString();
    
    int _iResult = m_conn.executeDelete(_strBaseName,_strBaseOwner,_strRecordWhere,true);
    if(_iResult < 0)
      throw m_conn.newTRSException();

    TRSJNIV61.TRS_Result_ClearBuffer(m_hSelect, null);
  }
  
  /**
   * @param strWhere
   * @param bFastEnable
   * @return number of deleted records
   * @throws TRSException
   */
  public int delete(String strWhere, boolean bFastEnable) throws TRSException{
    if (strWhere == null || strWhere.length() == 0)
    	throw TRSException.New(TRSException.ERR_DELETE_WHERE, "");
    
    updateRecordInfo();
    TRSRecord _oRecInfo = getRecord();
    
    String _strBaseName = _oRecInfo.strBaseName;
    String _strBaseOwner= _oRecInfo.strBaseOwner;
    
    int _iResult = m_conn.executeDelete(_strBaseName,_strBaseOwner,strWhere,bFastEnable);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    
    TRSJNIV61.TRS_Result_ClearBuffer(m_hSelect,null);
    return _iResult;
  }
  
  public boolean update() throws TRSException{
    if (update(null) > 0){
      return true;
    }
    return false;
  }

  
  public int update(String strWhere) throws TRSException{
    updateRecordInfo();
    TRSRecord _oRecInfo = getRecord();
    
    String _strBaseName = _oRecInfo.strBaseName;
    String _strBaseOwner= _oRecInfo.strBaseOwner;
    
    String _strRecordValues = getRecordValues();
    
    if (strWhere==null || strWhere.length()==0)
    	strWhere = new StringBuffer("DOCID=").append(_oRecInfo.lRecordID).toString();
    
    int _iResult = m_conn.executeUpdate(_strBaseName,_strBaseOwner,_strRecordValues,strWhere);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    
    m_vCurRecordValues.clear();
    m_vCurRecordValues.setSize(m_oCurRecordInfo.iColumnNum);
    TRSJNIV61.TRS_Result_ClearBuffer(m_hSelect, null);
    return _iResult;
  }
  
  public void setString(int iColumnNo, String strNewValue) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColumnNo)) 
    	return;
    
    String _strColumnName = getColumnName(iColumnNo);
    String _strColumnValue = new StringBuffer(_strColumnName).append("=").append(strNewValue).toString();
    
    m_vCurRecordValues.setSize(m_oCurRecordInfo.iColumnNum);
    m_vCurRecordValues.setElementAt(_strColumnValue,iColumnNo);
  }
  
  public void setString(String strColumnName, String strNewValue) throws TRSException
  {
    setString(findColumn(strColumnName),strNewValue);
  }
  
  public int saveResult(String strFileName, String strColumns, String strRecords, int iFormat, int iSourceMode) throws TRSException
  {
    if( m_hSelect == 0 )
      throw TRSException.New(TRSException.ERR_RESULT_HANDLE, String.valueOf(m_hSelect));
    int _iResult = TRSJNIV61.TRS_Result_SaveResult(m_hSelect,strFileName,strColumns,strRecords,iFormat,iSourceMode);
    if( _iResult < 0 )
      throw m_conn.newTRSException();
    return _iResult;
  }

  public int insert() throws TRSException{
    updateRecordInfo();
    
    String _strBaseName = m_oCurRecordInfo.strName;
    String _strBaseOwner= m_oCurRecordInfo.strOwner;
    
    String _strRecordValues = getRecordValues();
    
    int _iResult = m_conn.executeInsert(_strBaseName,_strBaseOwner,_strRecordValues);
    if(_iResult <= 0)
      throw m_conn.newTRSException();
    
    m_vCurRecordValues.clear();
    m_vCurRecordValues.setSize(m_oCurRecordInfo.iColumnNum);
    
    return _iResult;
  }
  
  public boolean moveFirst() throws TRSException    { return moveTo(0,0); }
  public boolean moveLast() throws TRSException     { return moveTo(0,m_lValidNum - 1); }
  public boolean moveNext() throws TRSException     { return moveTo(0,m_lCurRecordNo+1); }
  public boolean movePrevious() throws TRSException { return moveTo(0,m_lCurRecordNo-1); }
  
  //iMoveFlag: 0 absolute position, 1 relative to the current record
  public boolean moveTo(int iMoveFlag,long lNewNo) throws TRSException
  {
    switch( iMoveFlag )
    { 
      case 0: break;
      case 1:
      	lNewNo  += m_lCurRecordNo;
      	break;
      default: return false;
    }
    if(lNewNo < 0)
      return false;
    
    m_vCurRecordValues.clear();
    m_bRecordInfoReady = false;
    if(m_bPartReport&&!m_bEstimateEnd){
    	m_lCurRecordNo = lNewNo;
    	if(!updateRecordInfo())
    		return false;
    }    
    if( lNewNo >= m_lValidNum )
      return false;
    if(lNewNo == m_lCurRecordNo)
      return true;
    
    m_lCurRecordNo = lNewNo;
    return true;
  }
  
  public long getPosition()
  {
    return m_lCurRecordNo;
  }
  
  public int classResult(String strColumn, String strValues, int iPruneStore,String strSortMethod,
		   boolean bMixEnable, boolean bAscentSort) throws TRSException{
	  return classResult(strColumn,strValues,iPruneStore,strSortMethod,
			  bMixEnable,bAscentSort?1:0);
  }

  
  public int classResult(String strColumn, String strValues, int iPruneStore,String strSortMethod, 
                          boolean bMixEnable,int iOption) throws TRSException{
    if(m_hSelect == 0)
      throw TRSException.New(TRSException.ERR_RESULT_HANDLE, String.valueOf(m_hSelect));
    
    m_iClassNum = TRSJNIV61.TRS_Result_ClassResult(m_hSelect,strColumn,strValues,iPruneStore,strSortMethod,bMixEnable,iOption,this);
    if(m_iClassNum < 0)
      throw  m_conn.newTRSException();
    return m_iClassNum;
  }
  
  public int getClassCount(){
    return m_iClassNum;
  }
  
  public ClassInfo getClassInfo(int iClassNo) throws TRSException{
    if(m_hSelect == 0)
      throw TRSException.New(TRSException.ERR_RESULT_HANDLE, String.valueOf(m_hSelect));
    ClassInfo _oClassInfo = new ClassInfo();
    int _iResult = TRSJNIV61.TRS_Result_GetClassInfo(m_hSelect,iClassNo,_oClassInfo);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    return _oClassInfo;
  }
  
  /**
   * @param iColNo
   * @return hit points of the column in the current record, or null if there are none
   * @throws TRSException
   */
  public TRSHitPoint[] getHitPoints(int iColNo) throws TRSException{
    updateRecordInfo();
    
    if(!isValidColumnNo(iColNo)) 
    	return null;
    int _iColumnType = getColumnType(iColNo);
    if( _iColumnType != 0
        && _iColumnType != TRSConstant.TCE_PHRASE
        && _iColumnType != TRSConstant.TCE_DOCUMENT )
      return null;
    
    String[] _saHitPointProperties = TRSJNIV61.TRS_Result_GetHitPoints(m_hSelect,m_lCurRecordNo,iColNo);
    if(_saHitPointProperties == null)
      throw m_conn.newTRSException();
    if(_saHitPointProperties.length <= 0)
      return null;
    
    int _iHitPointCount = _saHitPointProperties.length;
    TRSHitPoint[] _oaHitPoints = new TRSHitPoint[_iHitPointCount];
    for(int i=0;i<_iHitPointCount;i++){
      _oaHitPoints[i] = new TRSHitPoint();
      String[] _saPropertySplits = TRSUtils.split(_saHitPointProperties[i], "\u0001");
      _oaHitPoints[i].iSegment   = TRSUtils.getIntPropertyValue(_saPropertySplits,"SEGMENT");
      _oaHitPoints[i].iSentence  = TRSUtils.getIntPropertyValue(_saPropertySplits,"SENTENCE");
      _oaHitPoints[i].iPosition  = TRSUtils.getIntPropertyValue(_saPropertySplits,"POSITION");
      _oaHitPoints[i].iLength    = TRSUtils.getIntPropertyValue(_saPropertySplits,"LENGTH");
      _oaHitPoints[i].iBeginRow  = TRSUtils.getIntPropertyValue(_saPropertySplits,"BEGINROW");
      _oaHitPoints[i].iBeginCol  = TRSUtils.getIntPropertyValue(_saPropertySplits,"BEGINCOL");
      _oaHitPoints[i].iEndRow    = TRSUtils.getIntPropertyValue(_saPropertySplits,"ENDROW");
      _oaHitPoints[i].iEndCol    = TRSUtils.getIntPropertyValue(_saPropertySplits,"ENDCOL");
      _oaHitPoints[i].iStart     = TRSUtils.getIntPropertyValue(_saPropertySplits,"START");
      _oaHitPoints[i].iCStart    = TRSUtils.getIntPropertyValue(_saPropertySplits,"CSTART");
      _oaHitPoints[i].iCLength   = TRSUtils.getIntPropertyValue(_saPropertySplits,"CLENGTH");
      _oaHitPoints[i].iBlank     = TRSUtils.getIntPropertyValue(_saPropertySplits,"BLANK");
    }
    return _oaHitPoints;
  }
  
  public TRSHitPoint[] getHitPoints(String strColumnName) throws TRSException{
    return getHitPoints(findColumn(strColumnName));
  }
  
  public String getSummaryStringWithCutsize(int iColNo, int iCutsize, String strHitColorValue) throws TRSException
  {
    return getStringWithCutsize(iColNo,iCutsize,strHitColorValue);
  }
  
  public String getSummaryStringWithCutsize(String strColumnName, int iCutsize, String strHitColorValue) throws TRSException{
    return getSummaryStringWithCutsize(findColumn(strColumnName),iCutsize,strHitColorValue);
  }
  
  public String getString(int iColNo, String strHitColor) throws TRSException
  {
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) 
    	return m_sInvalidColumnValue;
    
    String _strValue = TRSJNIV61.TRS_Result_GetDetailWithHitPoints(m_hSelect,m_lCurRecordNo,iColNo,0,strHitColor);
    if(_strValue == null)
      throw m_conn.newTRSException();
    
    return _strValue;
    
  }
  
  public String getString(String strColumnName, String strHitColor) throws TRSException{
    return getString(findColumn(strColumnName),strHitColor);
  }
  
  public String getString(String strSrcValue, int iColNo, String strHitColor) throws TRSException{
    if( strSrcValue == null || strSrcValue.length() == 0 ) return null;
    
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) 
    	return m_sInvalidColumnValue;
    
    String _strValue = TRSJNIV61.TRS_Result_AddHitPoints(m_hSelect,m_lCurRecordNo,iColNo,strSrcValue,strHitColor);
    if(_strValue == null)
      throw m_conn.newTRSException();
    
    return _strValue;
  }
  
  public String getString(String strSRC, String strColumnName, String strHitColor) throws TRSException{
    return getString(strSRC,findColumn(strColumnName),strHitColor);
  }
  
  public String getStringWithCutsize(int iColNo, int iCutsize, String strHitColor) throws TRSException
  {
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) 
    	return m_sInvalidColumnValue;
    
    String _strValue = TRSJNIV61.TRS_Result_GetDetailWithHitPoints(m_hSelect,m_lCurRecordNo,iColNo,iCutsize,strHitColor);
    if(_strValue == null)
      throw m_conn.newTRSException();
    
    return _strValue;
    
  }
  
  public String getStringWithCutsize(String strColumnName, int iCutsize, String strHitColor) throws TRSException{
    return getStringWithCutsize(findColumn(strColumnName),iCutsize,strHitColor);
  }
  
  public int getResultID(){
    return m_iResultID;
  }
  public long getTotalHitPoint(){
    return m_lHitPointsNum;
  }
  public int getTotalSteps(){
    return m_iTotalSteps;
  }
  public String getWhereExpression(){
    return m_sCurWhereExpr;
  }
  public int getSectionNum(){
    return m_iSectionNum;
  }
  public int getSectionCount(){
	return getSectionNum();
  }
  
  public double getStatistic(int iSectionNo, int iStatisNo) throws TRSException{
    if(m_hSelect == 0)
      throw TRSException.New(TRSException.ERR_RESULT_HANDLE, String.valueOf(m_hSelect));
    
    double _dResult = TRSJNIV61.TRS_Result_GetStatisticInfo(m_hSelect,iSectionNo,iStatisNo);
    if(_dResult < 0)
      throw m_conn.newTRSException();
    
    return _dResult;
  }
  public int getStatisticNum(){
    return m_iStatisticNum;
  }
  
  public int getStatisticCount(){
	  return getStatisticNum();
  }

  /**
   * @return number of valid records
   */
  public long getRecordCount(){
	  return getValidCount();
  }
  
  //a non-zero iOption returns the raw record count instead of the valid count
  public long getRecordCount(int iOption){
	  if(iOption != 0){
		  return m_lRecordNum;
	  }
	  return getValidCount();
  }
  
  public long getValidCount(){
    return m_lValidNum;
  }
  
  public int findColumn(String strColumnName) throws TRSException{
    if( strColumnName==null || strColumnName.equals("") )
      throw TRSException.New(TRSException.ERR_COLUMN_NAME, "");
    
    updateRecordInfo();
    String _sColumnName = null;
    String _sColumnAlias = null;
    for(int i = 0; i < m_aCurColumnInfo.length; ++i)
    { 
      if(m_aCurColumnInfo[i] == null) continue;
      _sColumnName     = m_aCurColumnInfo[i].strName;
      if(_sColumnName.equalsIgnoreCase(strColumnName)) 
        return i;
      
      _sColumnAlias = m_aCurColumnInfo[i].strAlias;
      if(_sColumnAlias != null)
      {
        if( !_sColumnAlias.endsWith(",") ) _sColumnAlias += ",";
        
        int _iPos = -1;
        String _sColumnTemp = null;
        while( _sColumnAlias != null && (_iPos = _sColumnAlias.indexOf(',')) != -1 )
        {
          _sColumnTemp  = _sColumnAlias.substring(0,_iPos);
          _sColumnAlias = _sColumnAlias.substring(_iPos+1);
          if(_sColumnTemp.equalsIgnoreCase(strColumnName)) 
        	return i;
          
        }
      }
    }
    if(!m_bInvalidColumnIgnore)
      throw TRSException.New(TRSException.ERR_COLUMN_NOFOUND, strColumnName);
    else
      return -1024;
  }
  
  public int getColumnCount() throws TRSException{
    updateRecordInfo();
    return m_aCurColumnInfo.length;
  }
  
  public String getColumnName(int iColNo) throws TRSException  { 
	updateRecordInfo(); 
	if (!isValidColumnNo(iColNo)) return ""; 
	return m_aCurColumnInfo[iColNo].strName;  
  }

  public int getColumnType(int iColNo) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return 0;
    if(m_aCurColumnInfo[iColNo].iColumnType != 0)
      return m_aCurColumnInfo[iColNo].iColumnType;
    
    int _iResult = TRSJNIV61.TRS_Result_GetColumnInfo(m_hSelect,m_lCurRecordNo,iColNo,-1,null);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    m_aCurColumnInfo[iColNo].iColumnType = _iResult;
    
    return _iResult;
  }
  
  public int getColumnType(String strColName) throws TRSException
  {
    return getColumnType(findColumn(strColName));
  }
  
  public TRSRecord getRecord() throws TRSException{
    updateRecordInfo();
    
    ResultRecordInfo _oRecInfo  = m_oCurRecordInfo; 
    TRSRecord     _oRecord   = new TRSRecord();
    
    _oRecord.lRecordID   = _oRecInfo.lRecordID;
    _oRecord.lViewID     = _oRecInfo.lViewID;
    _oRecord.lBaseID     = _oRecInfo.lBaseID;
    _oRecord.iSection    = _oRecInfo.iSectionNo;
    _oRecord.strName     = _oRecInfo.strName;
    _oRecord.strOwner    = _oRecInfo.strOwner;
    _oRecord.iColumnNum  = _oRecInfo.iColumnNum;
    _oRecord.bCryptDenied = _oRecInfo.bIsCrypted;
    _oRecord.bDeleted    = _oRecInfo.bIsDeleted;
    _oRecord.lfRelevance = _oRecInfo.lfRelevance;
    
    String _strBaseName = TRSJNIV61.TRS_Result_GetRecordBase(m_hSelect,m_lCurRecordNo);
    if( _strBaseName != null )
    {
      _oRecord.strBaseName = _strBaseName;
      _oRecord.strBaseOwner  = "";
      int _iPos = _strBaseName.indexOf('.');
      if( _iPos >= 0 )
      {
        _oRecord.strBaseName   = _strBaseName.substring(_iPos+1);
        _oRecord.strBaseOwner  = _strBaseName.substring(0,_iPos);
      }
    }
    return _oRecord;
  }
  
  public long getRecordID() throws TRSException
  {
    updateRecordInfo();
    return m_oCurRecordInfo.lRecordID;
  }
  
  public long getRecordSect() throws TRSException
  {
    updateRecordInfo();
    return m_iCurSectionNo;
  }
  
  /**
   * Sets a result option; an empty sPropValue is replaced by iPropValue.
   */
  public int setReadOption(String sPropName, String sPropValue,int iPropValue) throws TRSException
  {
	  if(sPropValue == null || sPropValue.length() == 0)
		  sPropValue = String.valueOf(iPropValue);
	  int iResult = TRSJNIV61.TRS_SetResultOption(m_hSelect,sPropName,sPropValue);
		  if(iResult < 0 )
	        throw m_conn.newTRSException();
	  return iResult;
  }
  
  public double getRelevance() throws TRSException
  {
    updateRecordInfo();
    return m_oCurRecordInfo.lfRelevance;
  }
  
  public int getBinaryObjectCount(int iColNo) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return 0;
    
    int _iColumnType = getColumnType(iColNo);
    int _iMultiCount = TRSJNIV61.TRS_Result_GetMultiCount(m_hSelect,m_lCurRecordNo,iColNo);
    switch(_iColumnType)
    {
      case TRSConstant.TCE_DOCUMENT:
        return (_iMultiCount==2?1:0);
      case TRSConstant.TCE_BIT:
        return _iMultiCount;
      default: break;
    }
    return 0;
  }
  
  public int getBinaryObjectCount(String strColumnName) throws TRSException {
    return getBinaryObjectCount(findColumn(strColumnName));
  }

  /**
   * Like getBinaryObjectCount, but a type 68 column only counts if its last object is not plain text.
   * @param iColNo
   * @return
   * @throws TRSException
   */
  public int getBinaryObjectRealCount(int iColNo) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return 0;
    
    int _iColumnType = getColumnType(iColNo);
    int _iMultiCount = TRSJNIV61.TRS_Result_GetMultiCount(m_hSelect,m_lCurRecordNo,iColNo);
    String _sContentType = null;
    switch(_iColumnType){
      case TRSConstant.TCE_DOCUMENT:
        _sContentType = getContentType(iColNo,_iMultiCount - 1);
        return (_sContentType != null && !_sContentType.equals("text/plain")?1:0);
        
      case TRSConstant.TCE_BIT:
        return _iMultiCount;
      default: break;
    }
    return 0;
  }
  
  public int getBinaryObjectRealCount(String strColumnName) throws TRSException{
    return getBinaryObjectRealCount(findColumn(strColumnName));
  }
  
  public InputStream getBinaryStream(int iColNo, int iMultiIndex) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return null;
    
    int _iColType = getColumnType(iColNo);
    if(_iColType == 0) return null;
    if( _iColType == TRSConstant.TCE_DOCUMENT || _iColType == TRSConstant.TCE_BIT)
    {
      String _strFileName = getFile(iColNo,iMultiIndex);
      if( _strFileName != null && _strFileName.length() != 0 )
      {
        File file = new File(_strFileName);
        if( file.exists() )
          try  {
            return new FileInputStream(_strFileName);
          }
          catch(FileNotFoundException e){
            throw new TRSException(e.getMessage());
          }
      }
    }
    
    byte[] _baResult = getBytes(iColNo,iMultiIndex);
    if(_baResult != null)
      return new ByteArrayInputStream( _baResult );
    return null;
  }
  
  public InputStream getBinaryStream(String strColumnName, int iMultiIndex) throws TRSException
  {
    return getBinaryStream(findColumn(strColumnName), iMultiIndex);
  }
  
  public byte[] getBytes(int iColNo, int iMultiIndex) throws TRSException
  {
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return null;
    
    byte[] _baResult = TRSJNIV61.TRS_Result_GetBytes(m_hSelect,m_lCurRecordNo,iColNo,iMultiIndex);
    if(_baResult == null)
      throw m_conn.newTRSException();
    
    if(_baResult.length == 0)
    	return null;
    return _baResult;
  }
  
  public byte[] getBytes(String strColumnName, int iMultiIndex) throws TRSException
  {
    return getBytes(findColumn(strColumnName), iMultiIndex);
  }
  
  public int getColumnMultiValue(int iColNo) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return 0;
    
    int _iResult = TRSJNIV61.TRS_Result_GetMultiCount(m_hSelect,m_lCurRecordNo,iColNo);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    
    return _iResult;
  }

  public int getColumnMultiValue(String strColumnName) throws TRSException
  {
    return getColumnMultiValue(findColumn(strColumnName));
  }
  
  public String getContentFormat(int iColNo, int iMultiIndex) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return "";
    
    int _iColType = getColumnType(iColNo);
    if(_iColType == 0) return "BIT";
    if( _iColType != TRSConstant.TCE_DOCUMENT && _iColType != TRSConstant.TCE_BIT)
      return "TEXT";
    
    String _sContentFormat = TRSJNIV61.TRS_Result_GetContentFormat(m_hSelect,m_lCurRecordNo,iColNo,iMultiIndex);
    if(_sContentFormat == null)
      throw m_conn.newTRSException();
    return _sContentFormat;
  }
  
  public String getContentFormat(String strColumnName, int iMultiIndex) throws TRSException{
    return getContentFormat(findColumn(strColumnName), iMultiIndex);
  }
  
  public String getContentType(int iColNo, int iMultiIndex) throws TRSException{
    
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return "";
    
    int _iColType = getColumnType(iColNo);
    if(_iColType == 0) return "application/octet-stream";
    if( _iColType != TRSConstant.TCE_DOCUMENT && _iColType != TRSConstant.TCE_BIT)
      return "text/plain";
    
    String _sFileExt = null;
    String _sContentType = null;
    
    String _sFileName = TRSJNIV61.TRS_Result_GetFileName(m_hSelect,m_lCurRecordNo,iColNo,iMultiIndex);
    if(_sFileName == null)
      throw m_conn.newTRSException();
    
    int _iPos = _sFileName.lastIndexOf('.');
    if(_iPos >= 0)
    { 
      _sFileExt = _sFileName.substring(_iPos+1);
    }
    
    if( _sFileExt != null && _sFileExt.length() > 0 )
    {
    	try{
    		_sContentType = m_oBundle.getString(_sFileExt.toLowerCase());
    		return _sContentType;
    	}catch (Exception e){
    		_sContentType = "application/octet-stream";
    	}
    }
    
    _sContentType = TRSJNIV61.TRS_Result_GetContentType(m_hSelect,m_lCurRecordNo,iColNo,iMultiIndex);
    if(_sContentType == null)
      throw m_conn.newTRSException();
    return _sContentType;
  }
  
  public String getContentType(String strColumnName, int iMultiIndex ) throws TRSException
  {
    return getContentType(findColumn(strColumnName), iMultiIndex);
  }
  
  public TRSField getField(int iColNo, int iMultiIndex) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return null;
    
    TRSField _oField = new TRSField();
    int _iResult = TRSJNIV61.TRS_Result_GetColumnInfo(m_hSelect,m_lCurRecordNo,iColNo,iMultiIndex,_oField);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    
    return _oField;
  }
  
  public TRSField getField(String strColumnName, int iMultiIndex ) throws TRSException
  {
    return getField(findColumn(strColumnName), iMultiIndex);
  }
  
  public String getIndexWord() throws TRSException
  {
    updateRecordInfo();
    return m_oCurIndexWordInfo.strWord;
  }
  
  public int getIndexWordFrequence() throws TRSException
  {
    updateRecordInfo();
    return (int)m_oCurIndexWordInfo.lFrequence;
  }
  
  public int getIndexWordHitNum() throws TRSException
  {
    updateRecordInfo();
    return (int)m_oCurIndexWordInfo.lHitNum;
  }
  
  public int getIndexWordIndentNum() throws TRSException
  {
    updateRecordInfo();
    return (int)m_oCurIndexWordInfo.lIndentNum;
  }
  
  public Date getDate(int iColNo) throws TRSException{
    int _iColType = getColumnType(iColNo);
    if(_iColType == 0)
      return null;
    
    if( _iColType != TRSConstant.TCE_DATE )
      throw TRSException.New(TRSException.ERR_COLUMN_TYPE, new StringBuffer("DATE,").append(String.valueOf(_iColType)).toString());
    
    String _strValue = getString(iColNo);
    if(_strValue == null || _strValue.length() == 0)
      return null;
    
    return new Date(_strValue);
  }
  
  public Date getDate(String strColumnName) throws TRSException
  {
    return getDate(findColumn(strColumnName));
  }
  
  public String getFile(int iColNo, int iMultiIndex) throws TRSException
  {
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return "";
    
    int _iColType = getColumnType(iColNo);
    if( _iColType == 0 )
      return null;
    if( _iColType != TRSConstant.TCE_DOCUMENT &&
        _iColType != TRSConstant.TCE_BIT )
      throw TRSException.New(TRSException.ERR_COLUMN_TYPE, "DOCUMENT or BIT");
    
    String _strValue = TRSJNIV61.TRS_Result_GetFileName(m_hSelect,m_lCurRecordNo,iColNo,iMultiIndex);
    if(_strValue == null)
      throw m_conn.newTRSException();
    return _strValue;
  }
  
  public String getFile(String strColumnName, int iMultiIndex) throws TRSException
  {
    return getFile(findColumn(strColumnName), iMultiIndex);
  }
  
  public float getFloat(int iColNo) throws TRSException{
    try{
      String _strValue = getString(iColNo);
      if(m_bInvalidColumnIgnore && (_strValue == null || _strValue.length() == 0))
        return 0;
      return Float.parseFloat(_strValue);
  	}
    catch( NumberFormatException e )
  	{
      throw new TRSException(e.getMessage());
  	}
    catch( TRSException e ){
      throw e;
  	}
  }
  
  public float getFloat(String strColumnName) throws TRSException{
    return getFloat(findColumn(strColumnName));
  }
  
  public int getInt(int iColNo) throws TRSException  {
    try {
      String _strValue = getString(iColNo);
      if(m_bInvalidColumnIgnore && (_strValue == null || _strValue.length() == 0))
        return 0;
      if(_strValue.length() == 0) 
    	throw TRSException.New(TRSException.ERR_COLUMN_VALUE, "");
      
      return Integer.parseInt(_strValue);
    }
    catch(NumberFormatException e){
      try{
        return (int)getFloat(iColNo);
      }
      catch (NumberFormatException ee){
        throw new TRSException(ee.toString());
      }
  	}
  }
  
  public int getInt(String strColumnName) throws TRSException{
    return getInt(findColumn(strColumnName));
  }
  
  public SectionInfo getSectionInfo(int iSectionNo) throws TRSException{
    if( m_hSelect == 0 )
      throw TRSException.New(TRSException.ERR_RESULT_HANDLE, "");
    
    ResultSectionInfo _oSection  = new ResultSectionInfo();
    int _iResult = TRSJNIV61.TRS_Result_GetSectionInfo(m_hSelect,iSectionNo,_oSection);
    if(_iResult < 0)
      throw m_conn.newTRSException();
    
    SectionInfo _oRetSection = new SectionInfo();
    _oRetSection.strName        = _oSection.strName;
    _oRetSection.strOwner       = _oSection.strOwner;
    _oRetSection.iType          = _oSection.iObjectType;
    _oRetSection.iColumnNum     = _oSection.iColumnNum;
    _oRetSection.strColumns     = _oSection.strColumns;
    _oRetSection.iRecordNum     = (int)_oSection.lRecordNum;
    _oRetSection.iHitPointNum   = (int)_oSection.lHitPointNum;
    return _oRetSection;
  }
  
  public String getString(int iColNo) throws TRSException{
    updateRecordInfo();
    if(!isValidColumnNo(iColNo)) return m_sInvalidColumnValue;
    
    String _strValue = TRSJNIV61.TRS_Result_GetDetail(m_hSelect,m_lCurRecordNo,iColNo,0);
    if(_strValue == null)
      throw m_conn.newTRSException();
    return _strValue;
  }
  
  public String getString(String strColumnName) throws TRSException{
    return getString(findColumn(strColumnName));
  }

  public Date getSummaryDate(int iColNo) throws TRSException{
  	try {
	      int _iColType = getColumnType(iColNo);
  	    if(_iColType == 0)
  	      return null;
  	    if( _iColType != TRSConstant.TCE_DATE )
  	    	throw TRSException.New(TRSException.ERR_COLUMN_TYPE,
  	    		new StringBuffer("DATE,").append(String.valueOf(_iColType)).toString());
  	    String _strValue = getSummaryString(iColNo);
  	    if(_strValue == null || _strValue.length() == 0)
  	      return null;
  	    return new Date(_strValue);
  	  } catch( TRSException e ) {
  	    throw e;
  	  }
  }

  public Date getSummaryDate(String strColumnName) throws TRSException{    
    return getSummaryDate(findColumn(strColumnName));
  }
  
  
  public float getSummaryFloat(int iColNo) throws TRSException{
    try {
      String _strValue = getSummaryString(iColNo);
      return Float.parseFloat(_strValue);
    } catch (NumberFormatException e) {
      throw new TRSException(e.getMessage());
    } catch (TRSException e) {
      throw e;
    }
  }
  
  public float getSummaryFloat(String strColumnName) throws TRSException{
    return getSummaryFloat(findColumn(strColumnName));
  }
   
  public int getSummaryInt(int iColNo) throws TRSException{
    try
    {
      String _strValue = getSummaryString(iColNo);
      if(_strValue.length() == 0) 
      	throw TRSException.New(TRSException.ERR_COLUMN_VALUE, "");
      return Integer.parseInt(_strValue);
    } catch( NumberFormatException e ) {
      try {
        return (int)getSummaryFloat(iColNo);
      }
      catch( NumberFormatException ee ) {
        throw new TRSException(ee.toString());
      }
    }
  }
  
  public int getSummaryInt(String strColumnName) throws TRSException{
    return getSummaryInt(findColumn(strColumnName));
  }
  
  public String getSummaryString(int iColNo) throws TRSException{
    return getString(iColNo);
  }
	
  public String getSummaryString(String strColumnName) throws TRSException{
    return getSummaryString(findColumn(strColumnName));
  }
  
  /**
   * 根据记录序号获取记录ID
   * @param RecordNo 记录序号
   * @return 返回记录ID号
   *         -1：表示记录序号错误，该序号超出有效范围
   */
  public long GetPhysicsID(long RecordNo) throws TRSException
  {
	  if (moveTo(0, RecordNo))
	  {
		  return getRecordID();
	  }
	  else
	  {
		  return -1;
	  }
  }
  
  /**
   * @return owner of the database the current record belongs to
   */
  public String GetBaseOwner() throws TRSException
  {
	  TRSRecord _rec = getRecord();
	  if (_rec != null)
		  return _rec.strBaseOwner;
	  else
		  return "";  
  }
  
  public String GetRecOwner() throws TRSException
  {
	  return GetBaseOwner();
  }
  
  /**
   * @return name of the database the current record belongs to
   */
  public String GetBaseName() throws TRSException 
  {
	  TRSRecord _rec = getRecord();
	  if (_rec != null)
		  return _rec.strBaseName;
	  else
		  return "";  
  }
  
  public String GetRecName() throws TRSException 
  {
	  return GetBaseName();
  }

  /**
   * 查询记录整理入库。
   * @param strName	记录整理库名
   * @param strOwner	记录整理库创建者
   * @param	strWhereExpr	查询语句
   * @param strSortMethod	排序方法
   * @param StartRank	记录入库的起始点
   * @param LimitNum	入库的限制数
   * @throws TRSException
   */
  public void executePick( String strName, String strOwner,
      String strWhereExpr,String strSortMethod,
      int StartRank,int LimitNum) throws TRSException
  {
	  if (strWhereExpr != null)
		  strWhereExpr = strWhereExpr.trim();
	  else
		  strWhereExpr = "";
	  long hSelect;
	  hSelect = TRSJNIV61.TRS_ExecutePickRecord(m_conn.getHandle(), strName, strOwner, 
			  						strWhereExpr,strSortMethod,StartRank,LimitNum,this);
	  m_hSelect = hSelect;
	  if (hSelect == 0) 
		  throw m_conn.newTRSException();
	  
	  m_sCurWhereExpr  = strWhereExpr;
	  m_conn.addOpenedResultSet(this);
	  m_vCachedColumnInfo.setSize(m_iSectionNum);
  }

}
