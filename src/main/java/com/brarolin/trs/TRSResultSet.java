/*
 * Wraps one native result handle for a record search, an index-word search or a pick. Each execute
 * method closes any earlier handle, opens a new one through TRSJNIV61 (passing this object along),
 * and registers with the connection. moveTo only sets the current record number and clears the
 * ready flag. Each accessor then calls updateRecordInfo, which fetches the record or index-word
 * info once per position and loads the column list when the record's section changes. Column lists
 * are cached per section in a Vector. close releases the handle and deregisters from the
 * connection, while close_internal only releases.
 */
package com.brarolin.trs;

import java.util.Vector;

/**
 * 检索结果集，由TRSConnection的executeSelect、executeSelectWord、executePick创建。
 * 本地层按字段名写入结果集及其内部信息类的字段，字段名与类型须与com.calbedor.client.TRSResultSet一致。
 */
public class TRSResultSet
{
	/**
	 * 结果集中一个分段(检索源)的信息，由TRS_Result_GetSectionInfo填写
	 */
	public static final class ResultSectionInfo
	{
		public String strName = null;
		public String strOwner = null;
		public String strColumns = null;
		public int iColumnNum = 0;
		public int iObjectType = 0;
		/**
		 * getSectionInfo narrows these two counts to int, so a count above Integer.MAX_VALUE
		 * wraps.
		 */
		public long lRecordNum = 0;
		public long lHitPointNum = 0;
	}

	/**
	 * 分段中一个字段的名称、别名及缓存的字段类型(0表示尚未读取)
	 */
	public static final class ResultSectionColumnInfo
	{
		public String strName = null;
		public String strAlias = null;
		/**
		 * Set by the first getColumnType call on this column and kept while this section's array
		 * stays cached, so the native type query runs once per column per result.
		 */
		public int iColumnType = 0;
	}

	/**
	 * 当前记录的信息，由TRS_Result_GetRecordInfo填写
	 */
	public static final class ResultRecordInfo
	{
		public String strName = null;
		public String strOwner = null;
		/**
		 * Starts at -1 so that the first updateRecordInfo sees a section change and loads the
		 * column list of whatever section the native call reports.
		 */
		public int iSectionNo = -1;
		public int iColumnNum = 0;
		public long lRecordID = 0;
		public long lViewID = 0;
		public long lBaseID = 0;
		public double lfRelevance = 0;
		public boolean bIsDeleted = false;
		public boolean bIsCrypted = false;
		public long lEstimateNew = 0;
		public long lEstimateValid = 0;
		public boolean bEstimateEnd = false;

		/**
		 * Clears only the position fields; names, IDs and estimates keep their last values until
		 * the next native fill overwrites them.
		 */
		void reset()
		{
			iSectionNo = -1;
			iColumnNum = 0;
			lRecordID = 0;
		}
	}

	/**
	 * 当前索引词的信息，由TRS_Result_GetIndexWordInfo填写
	 */
	public static final class ResultIndexWordInfo
	{
		public String strWord = null;
		public long lHitNum = 0;
		public long lFrequence = 0;
		public long lIndentNum = 0;

		/**
		 * strWord is left as it was; only the counts are cleared.
		 */
		void reset()
		{
			lHitNum = 0;
			lFrequence = 0;
			lIndentNum = 0;
		}
	}

	private TRSConnection m_conn = null;

	/**
	 * Zero means no native result is open; the accessors and close_internal test it, so closing
	 * twice does nothing the second time.
	 */
	private volatile long m_hSelect = 0;
	/**
	 * Chooses between the index-word query and the record query in updateRecordInfo;
	 * close_internal clears it, so a later executeSelect reads records again.
	 */
	private boolean m_bWordSelect = false;

	private int m_iResultID = 0;
	private int m_iTotalSteps = 0;
	private int m_iSectionNum = 0;
	private int m_iStatisticNum = 0;
	private int m_iClassNum = 0;
	private long m_lRecordNum = 0;
	/**
	 * Bounds navigation in moveTo and is what getRecordCount returns; in partial-report mode
	 * updateRecordInfo replaces it with any nonzero lEstimateValid, so it can grow while records
	 * are read.
	 */
	private long m_lValidNum = 0;
	private long m_lHitPointsNum = 0;

	private int m_iReadSize = 16;
	/**
	 * When true and the estimate has not ended, moveTo queries the native layer for the new
	 * position before checking the bound.
	 */
	private boolean m_bPartReport = false;
	private boolean m_bEstimateEnd = false;
	private String m_sCurWhereExpr = null;

	/**
	 * Cleared on each move and set after a successful fetch, so several accessor calls on one
	 * record cost one native query.
	 */
	private boolean m_bRecordInfoReady = false;
	private int m_iCurSectionNo = -1;
	/**
	 * -1 means no record is selected yet; updateRecordInfo rejects it with ERR_RECORD_POS, so
	 * moveFirst or moveNext must come before any column is read.
	 */
	private long m_lCurRecordNo = -1;
	private ResultSectionColumnInfo[] m_aCurColumnInfo = null;
	/**
	 * Indexed by section number; an entry holds that section's ResultSectionColumnInfo[] or stays
	 * null until updateSectionInfo first loads it.
	 */
	private Vector m_vCachedColumnInfo = new Vector();

	private ResultRecordInfo m_oCurRecordInfo = new ResultRecordInfo();
	private ResultIndexWordInfo m_oCurIndexWordInfo = new ResultIndexWordInfo();

	/**
	 * 读取分段的字段名列表，每个分段只读取一次
	 * 
	 * @param iSectionNo
	 *            分段号
	 * @throws TRSException
	 */
	private void updateSectionInfo(int iSectionNo) throws TRSException
	{
		// Grows the Vector with null entries so elementAt does not throw for a section number
		// beyond the size set at execute time.
		if (iSectionNo >= m_vCachedColumnInfo.size())
			m_vCachedColumnInfo.setSize(iSectionNo + 1);
		m_iCurSectionNo = iSectionNo;
		// A cached array is reused as it is, including any column types already stored in it.
		m_aCurColumnInfo = (ResultSectionColumnInfo[])m_vCachedColumnInfo.elementAt(iSectionNo);
		if (m_aCurColumnInfo != null)
			return;

		ResultSectionInfo _oSectInfo = new ResultSectionInfo();
		if (TRSJNIV61.TRS_Result_GetSectionInfo(m_hSelect, iSectionNo, _oSectInfo) < 0)
			throw m_conn.newTRSException();

		if (_oSectInfo.iColumnNum == 0 || _oSectInfo.strColumns == null || _oSectInfo.strColumns.length() == 0)
			throw TRSException.New(TRSException.ERR_COLUMN_LIST, "");

		// 字段列表格式：字段名[,别名...];字段名...
		String[] _saColumnNameSplits = TRSUtils.split(_oSectInfo.strColumns, ";");
		// Each ';' piece must be one column, e.g. "TITLE;BODY,B,TEXT" passes with iColumnNum 2 and
		// fails with 3.
		if (_saColumnNameSplits == null || _saColumnNameSplits.length != _oSectInfo.iColumnNum)
			throw TRSException.New(TRSException.ERR_COLUMN_NUM, "");

		ResultSectionColumnInfo[] _aColumnInfo = new ResultSectionColumnInfo[_oSectInfo.iColumnNum];
		for (int i = 0; i < _oSectInfo.iColumnNum; i++)
		{
			_aColumnInfo[i] = new ResultSectionColumnInfo();
			_aColumnInfo[i].strName = _saColumnNameSplits[i];
			// Only the first comma splits the entry: "BODY,B,TEXT" gives the name BODY and the
			// alias "B,TEXT", which findColumn later splits on commas.
			int _iPos = _aColumnInfo[i].strName.indexOf(',');
			if (_iPos != -1)
			{
				_aColumnInfo[i].strAlias = _aColumnInfo[i].strName.substring(_iPos + 1);
				_aColumnInfo[i].strName = _aColumnInfo[i].strName.substring(0, _iPos);
			}
		}
		m_aCurColumnInfo = _aColumnInfo;
		// Stored only after every entry is built, so a column-list error leaves the cache entry
		// null and the next call tries again.
		m_vCachedColumnInfo.setElementAt(_aColumnInfo, iSectionNo);
	}

	/**
	 * 读取当前记录的信息(索引词检索时读取当前索引词的信息)
	 * 
	 * @return false表示估算结果已到末尾
	 * @throws TRSException
	 */
	private boolean updateRecordInfo() throws TRSException
	{
		if (m_hSelect == 0)
			throw TRSException.New(TRSException.ERR_RESULT_HANDLE, "");
		if (m_lCurRecordNo == -1)
			throw TRSException.New(TRSException.ERR_RECORD_POS, String.valueOf(m_lCurRecordNo));
		// Repeat calls for the same position return without a native query.
		if (m_bRecordInfoReady)
			return true;

		int _iResult = 0;
		// Remembered so a change of section after the fetch can be detected and the matching
		// column list loaded.
		int _iOldSection = m_oCurRecordInfo.iSectionNo;
		if (m_bWordSelect)
		{
			_iResult = TRSJNIV61.TRS_Result_GetIndexWordInfo(m_hSelect, m_lCurRecordNo, m_oCurIndexWordInfo);
		}
		else
		{
			_iResult = TRSJNIV61.TRS_Result_GetRecordInfo(m_hSelect, m_lCurRecordNo, m_oCurRecordInfo.iSectionNo, m_oCurRecordInfo);
			// The estimate fields are applied before the result code is checked, so they update
			// even on the end-of-records return below.
			if (m_bPartReport)
			{
				if (m_oCurRecordInfo.bEstimateEnd)
					m_bEstimateEnd = true;
				if (m_oCurRecordInfo.lEstimateNew != 0)
					m_lRecordNum = m_oCurRecordInfo.lEstimateNew;
				if (m_oCurRecordInfo.lEstimateValid != 0)
					m_lValidNum = m_oCurRecordInfo.lEstimateValid;
				// This early return leaves m_bRecordInfoReady false, so a later accessor call
				// queries again.
				if (_iResult == -18500)
					return false; // 记录已到末尾
			}
		}

		if (_iResult < 0)
			throw m_conn.newTRSException();
		if (_iOldSection != m_oCurRecordInfo.iSectionNo)
			updateSectionInfo(m_oCurRecordInfo.iSectionNo);
		m_bRecordInfoReady = true;
		return true;
	}

	private boolean isValidColumnNo(int iColNo) throws TRSException
	{
		// The bound is the current record's column count, not the length of the section's column
		// array; out of range throws instead of returning false, so callers ignore the result.
		if (iColNo >= 0 && iColNo < m_oCurRecordInfo.iColumnNum)
			return true;
		throw TRSException.New(TRSException.ERR_COLUMN_NOFOUND, String.valueOf(iColNo));
	}

	/**
	 * 释放本地结果集句柄，不从连接的结果集列表中移除(由连接关闭时调用)
	 */
	void close_internal()
	{
		if (m_hSelect == 0)
			return;

		TRSJNIV61.TRS_Result_Close(m_hSelect);

		m_hSelect = 0;
		m_bWordSelect = false;
		m_lRecordNum = m_lValidNum = m_lHitPointsNum = 0;
		m_iClassNum = m_iSectionNum = m_iStatisticNum = 0;
		m_lCurRecordNo = -1;
		m_iCurSectionNo = -1;
		m_aCurColumnInfo = null;
		m_bRecordInfoReady = false;
		// Section numbers of a new result refer to other sources, so the column lists cached for
		// this result are dropped.
		m_vCachedColumnInfo.clear();
		m_oCurIndexWordInfo.reset();
		// Resetting iSectionNo to -1 makes the first record of the next result load its section's
		// column list again.
		m_oCurRecordInfo.reset();
		m_sCurWhereExpr = null;
	}

	/**
	 * @param conn
	 *            已连接的TRSConnection
	 * @throws TRSException
	 */
	public TRSResultSet(TRSConnection conn) throws TRSException
	{
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		m_conn = conn;
	}

	/**
	 * 执行检索
	 * 
	 * @param strSources
	 *            检索的数据库或视图，多个以逗号分隔
	 * @param strWhere
	 *            检索表达式，空表示全部记录
	 * @param strSortMethod
	 *            排序方法
	 * @param strStat
	 *            统计字段
	 * @param strDefaultCols
	 *            缺省检索字段
	 * @param iOption
	 *            检索选项
	 * @param iHitPointType
	 *            命中点类型
	 * @param bContinue
	 *            连接层已处理二次检索，此处不再使用
	 * @throws TRSException
	 */
	public void executeSelect(String strSources, String strWhere, String strSortMethod, String strStat, String strDefaultCols,
			int iOption, int iHitPointType, boolean bContinue) throws TRSException
	{
		// Null becomes an empty string and both strings are trimmed; an empty where expression
		// selects all records.
		strSources = (strSources != null ? strSources.trim() : "");
		String _strCurWhere = (strWhere != null ? strWhere.trim() : "");

		// Releases and deregisters any earlier result, so the same object can run one search after
		// another.
		close();
		m_hSelect = TRSJNIV61.TRS_ExecuteSelectRecord(m_conn.getHandle(), strSources, _strCurWhere, strSortMethod, strStat,
				strDefaultCols, iOption, iHitPointType, this);
		if (m_hSelect == 0)
			throw m_conn.newTRSException();

		m_sCurWhereExpr = _strCurWhere;
		m_conn.addOpenedResultSet(this);
		// Sized from m_iSectionNum as it stands after the native call; the Vector grows in
		// updateSectionInfo if a later section number is larger.
		m_vCachedColumnInfo.setSize(m_iSectionNum);
	}

	/**
	 * 检索索引词
	 * 
	 * @param strName
	 *            数据库名
	 * @param strOwner
	 *            数据库创建者
	 * @param strExpr
	 *            索引词表达式
	 * @throws TRSException
	 */
	public void executeSelectWord(String strName, String strOwner, String strExpr) throws TRSException
	{
		// Delegates with an empty sort method and a prune limit of 0.
		executeSelectWord(strName, strOwner, strExpr, "", 0);
	}

	/**
	 * 检索索引词
	 * 
	 * @param strName
	 *            数据库名
	 * @param strOwner
	 *            数据库创建者
	 * @param strExpr
	 *            索引词表达式
	 * @param strSortMethod
	 *            排序方法，NATURAL或INVERT
	 * @param iPruneLimit
	 *            词频下限
	 * @throws TRSException
	 */
	public void executeSelectWord(String strName, String strOwner, String strExpr, String strSortMethod, int iPruneLimit) throws TRSException
	{
		close();
		m_hSelect = TRSJNIV61.TRS_ExecuteSelectWordEx(m_conn.getHandle(), strName, strOwner, strExpr, strSortMethod, iPruneLimit, this);
		if (m_hSelect == 0)
			throw m_conn.newTRSException();

		m_bWordSelect = true;
		// An index-word result is treated as a single section.
		m_iSectionNum = 1;
		m_sCurWhereExpr = strExpr;
		m_conn.addOpenedResultSet(this);
		m_vCachedColumnInfo.setSize(m_iSectionNum);
	}

	/**
	 * 查询记录整理入库。
	 * 
	 * @param strName
	 *            记录整理库名
	 * @param strOwner
	 *            记录整理库创建者
	 * @param strWhereExpr
	 *            查询语句
	 * @param strSortMethod
	 *            排序方法
	 * @param StartRank
	 *            记录入库的起始点
	 * @param LimitNum
	 *            入库的限制数
	 * @throws TRSException
	 */
	public void executePick(String strName, String strOwner, String strWhereExpr, String strSortMethod, int StartRank, int LimitNum)
			throws TRSException
	{
		strWhereExpr = (strWhereExpr != null ? strWhereExpr.trim() : "");

		close();
		m_hSelect = TRSJNIV61.TRS_ExecutePickRecord(m_conn.getHandle(), strName, strOwner, strWhereExpr, strSortMethod, StartRank,
				LimitNum, this);
		if (m_hSelect == 0)
			throw m_conn.newTRSException();

		m_sCurWhereExpr = strWhereExpr;
		m_conn.addOpenedResultSet(this);
		m_vCachedColumnInfo.setSize(m_iSectionNum);
	}

	/**
	 * 关闭结果集，释放本地句柄并从连接中移除
	 */
	public void close()
	{
		close_internal();
		// Runs even when no handle was open, after close_internal has returned early.
		m_conn.removeOpenedResultSet(this);
	}

	/**
	 * @param iMoveFlag
	 *            0绝对位置，1相对当前记录
	 * @param lNewNo
	 *            记录号(从0开始)或偏移
	 * @return 是否移动成功
	 * @throws TRSException
	 */
	public boolean moveTo(int iMoveFlag, long lNewNo) throws TRSException
	{
		switch (iMoveFlag)
		{
			case 0:
				break;
			case 1:
				// Relative move: from record 4, an offset of -2 gives record 2; from -1 (nothing
				// selected), an offset of 1 gives record 0.
				lNewNo += m_lCurRecordNo;
				break;
			default:
				return false;
		}
		// A negative target returns false before the ready flag is touched, so the current record
		// stays readable.
		if (lNewNo < 0)
			return false;

		// Cleared even when this move fails further on, so the next accessor re-fetches the
		// record.
		m_bRecordInfoReady = false;
		if (m_bPartReport && !m_bEstimateEnd)
		{
			m_lCurRecordNo = lNewNo;
			if (!updateRecordInfo())
				return false;
		}
		// With 3 valid records, moving to 3 returns false and leaves the position at its last
		// valid record.
		if (lNewNo >= m_lValidNum)
			return false;

		m_lCurRecordNo = lNewNo;
		return true;
	}

	public boolean moveFirst() throws TRSException
	{
		return moveTo(0, 0);
	}

	public boolean moveNext() throws TRSException
	{
		// Starting from -1 this moves to record 0, so a plain while (moveNext()) loop visits every
		// record from the first.
		return moveTo(0, m_lCurRecordNo + 1);
	}

	/**
	 * @return 结果集ID，用于二次检索
	 */
	public int getResultID()
	{
		return m_iResultID;
	}

	/**
	 * @return 有效记录数
	 */
	public long getRecordCount()
	{
		return m_lValidNum;
	}

	public int getColumnCount() throws TRSException
	{
		updateRecordInfo();
		// Counts the section's column list, which can differ from the record's iColumnNum that
		// isValidColumnNo checks.
		return m_aCurColumnInfo.length;
	}

	public String getColumnName(int iColNo) throws TRSException
	{
		updateRecordInfo();
		isValidColumnNo(iColNo);
		return m_aCurColumnInfo[iColNo].strName;
	}

	/**
	 * @param strColumnName
	 *            字段名或别名，不区分大小写
	 * @return 字段序号
	 * @throws TRSException
	 */
	public int findColumn(String strColumnName) throws TRSException
	{
		if (strColumnName == null || strColumnName.equals(""))
			throw TRSException.New(TRSException.ERR_COLUMN_NAME, "");

		updateRecordInfo();
		// Checks each column's name before its aliases, in column order, so the first column that
		// matches either way wins.
		for (int i = 0; i < m_aCurColumnInfo.length; ++i)
		{
			if (m_aCurColumnInfo[i].strName.equalsIgnoreCase(strColumnName))
				return i;
			String[] _saAlias = TRSUtils.split(m_aCurColumnInfo[i].strAlias, ",");
			for (int j = 0; _saAlias != null && j < _saAlias.length; j++)
			{
				if (_saAlias[j].equalsIgnoreCase(strColumnName))
					return i;
			}
		}
		throw TRSException.New(TRSException.ERR_COLUMN_NOFOUND, strColumnName);
	}

	public String getString(int iColNo) throws TRSException
	{
		updateRecordInfo();
		isValidColumnNo(iColNo);

		String _strValue = TRSJNIV61.TRS_Result_GetDetail(m_hSelect, m_lCurRecordNo, iColNo, 0);
		// Only null is treated as a failure; an empty string is a valid value, and getDate turns
		// it into null.
		if (_strValue == null)
			throw m_conn.newTRSException();
		return _strValue;
	}

	public String getString(String strColumnName) throws TRSException
	{
		return getString(findColumn(strColumnName));
	}

	/**
	 * @return 当前索引词(executeSelectWord之后)
	 * @throws TRSException
	 */
	public String getIndexWord() throws TRSException
	{
		updateRecordInfo();
		return m_oCurIndexWordInfo.strWord;
	}

	/**
	 * @param iColNo
	 *            字段序号
	 * @return 字段类型，TRSConstant.TCE_DATE到TCE_BIT，0表示未知
	 * @throws TRSException
	 */
	public int getColumnType(int iColNo) throws TRSException
	{
		updateRecordInfo();
		isValidColumnNo(iColNo);
		if (m_aCurColumnInfo[iColNo].iColumnType != 0)
			return m_aCurColumnInfo[iColNo].iColumnType;

		// A nonnegative result is the column type, which is stored in the cached column entry.
		int _iResult = TRSJNIV61.TRS_Result_GetColumnInfo(m_hSelect, m_lCurRecordNo, iColNo, -1, null);
		if (_iResult < 0)
			throw m_conn.newTRSException();
		m_aCurColumnInfo[iColNo].iColumnType = _iResult;
		return _iResult;
	}

	/**
	 * @return 当前记录的信息
	 * @throws TRSException
	 */
	public TRSRecord getRecord() throws TRSException
	{
		updateRecordInfo();

		TRSRecord _oRecord = new TRSRecord();
		_oRecord.lRecordID = m_oCurRecordInfo.lRecordID;
		_oRecord.lViewID = m_oCurRecordInfo.lViewID;
		_oRecord.lBaseID = m_oCurRecordInfo.lBaseID;
		_oRecord.iSection = m_oCurRecordInfo.iSectionNo;
		_oRecord.strName = m_oCurRecordInfo.strName;
		_oRecord.strOwner = m_oCurRecordInfo.strOwner;
		_oRecord.iColumnNum = m_oCurRecordInfo.iColumnNum;
		_oRecord.bCryptDenied = m_oCurRecordInfo.bIsCrypted;
		_oRecord.bDeleted = m_oCurRecordInfo.bIsDeleted;
		_oRecord.lfRelevance = m_oCurRecordInfo.lfRelevance;

		// 记录所在的库，格式为“创建者.库名”或“库名”
		String _strBaseName = TRSJNIV61.TRS_Result_GetRecordBase(m_hSelect, m_lCurRecordNo);
		if (_strBaseName != null)
		{
			_oRecord.strBaseName = _strBaseName;
			_oRecord.strBaseOwner = "";
			int _iPos = _strBaseName.indexOf('.');
			if (_iPos >= 0)
			{
				_oRecord.strBaseName = _strBaseName.substring(_iPos + 1);
				_oRecord.strBaseOwner = _strBaseName.substring(0, _iPos);
			}
		}
		return _oRecord;
	}

	/**
	 * @param iColNo
	 *            字段序号
	 * @return 字段中的命中点，没有命中点或字段不是词组、文档类型时返回null
	 * @throws TRSException
	 */
	public TRSHitPoint[] getHitPoints(int iColNo) throws TRSException
	{
		int _iColumnType = getColumnType(iColNo);
		// An unknown type (0) is still queried; only a known type other than phrase or document
		// returns null at once.
		if (_iColumnType != 0 && _iColumnType != TRSConstant.TCE_PHRASE && _iColumnType != TRSConstant.TCE_DOCUMENT)
			return null;

		String[] _saHitPoints = TRSJNIV61.TRS_Result_GetHitPoints(m_hSelect, m_lCurRecordNo, iColNo);
		if (_saHitPoints == null)
			throw m_conn.newTRSException();
		// A null array means the native call failed, while an empty array means the column has no
		// hits.
		if (_saHitPoints.length == 0)
			return null;

		TRSHitPoint[] _oaHitPoints = new TRSHitPoint[_saHitPoints.length];
		for (int i = 0; i < _saHitPoints.length; i++)
		{
			// Each hit point is one string of properties separated by \001 and read by name.
			String[] _saPropertySplits = TRSUtils.split(_saHitPoints[i], "\001");
			_oaHitPoints[i] = new TRSHitPoint();
			_oaHitPoints[i].iSegment = TRSUtils.getIntPropertyValue(_saPropertySplits, "SEGMENT");
			_oaHitPoints[i].iSentence = TRSUtils.getIntPropertyValue(_saPropertySplits, "SENTENCE");
			_oaHitPoints[i].iPosition = TRSUtils.getIntPropertyValue(_saPropertySplits, "POSITION");
			_oaHitPoints[i].iLength = TRSUtils.getIntPropertyValue(_saPropertySplits, "LENGTH");
			_oaHitPoints[i].iBeginRow = TRSUtils.getIntPropertyValue(_saPropertySplits, "BEGINROW");
			_oaHitPoints[i].iBeginCol = TRSUtils.getIntPropertyValue(_saPropertySplits, "BEGINCOL");
			_oaHitPoints[i].iEndRow = TRSUtils.getIntPropertyValue(_saPropertySplits, "ENDROW");
			_oaHitPoints[i].iEndCol = TRSUtils.getIntPropertyValue(_saPropertySplits, "ENDCOL");
			_oaHitPoints[i].iStart = TRSUtils.getIntPropertyValue(_saPropertySplits, "START");
			_oaHitPoints[i].iCStart = TRSUtils.getIntPropertyValue(_saPropertySplits, "CSTART");
			_oaHitPoints[i].iCLength = TRSUtils.getIntPropertyValue(_saPropertySplits, "CLENGTH");
			_oaHitPoints[i].iBlank = TRSUtils.getIntPropertyValue(_saPropertySplits, "BLANK");
		}
		return _oaHitPoints;
	}

	/**
	 * @param iColNo
	 *            日期字段序号
	 * @return 字段值，空值返回null
	 * @throws TRSException
	 */
	public Date getDate(int iColNo) throws TRSException
	{
		int _iColType = getColumnType(iColNo);
		// A column of unknown type gives null before any value is read; a known non-date type
		// throws with "DATE," followed by the type.
		if (_iColType == 0)
			return null;
		if (_iColType != TRSConstant.TCE_DATE)
			throw TRSException.New(TRSException.ERR_COLUMN_TYPE, "DATE," + _iColType);

		String _strValue = getString(iColNo);
		if (_strValue.length() == 0)
			return null;
		// Parsing goes through the Date string constructor, which throws error 500001 on a
		// malformed string, as DateTest shows.
		return new Date(_strValue);
	}

	/**
	 * @param iColNo
	 *            字段序号
	 * @param iMultiIndex
	 *            多值序号
	 * @return 字段的描述信息
	 * @throws TRSException
	 */
	public TRSField getField(int iColNo, int iMultiIndex) throws TRSException
	{
		updateRecordInfo();
		isValidColumnNo(iColNo);

		TRSField _oField = new TRSField();
		if (TRSJNIV61.TRS_Result_GetColumnInfo(m_hSelect, m_lCurRecordNo, iColNo, iMultiIndex, _oField) < 0)
			throw m_conn.newTRSException();
		return _oField;
	}

	/**
	 * @param iSectionNo
	 *            分段号
	 * @return 分段信息
	 * @throws TRSException
	 */
	public SectionInfo getSectionInfo(int iSectionNo) throws TRSException
	{
		if (m_hSelect == 0)
			throw TRSException.New(TRSException.ERR_RESULT_HANDLE, "");

		ResultSectionInfo _oSection = new ResultSectionInfo();
		// Always queries the native layer and does not use or fill the per-section column cache.
		if (TRSJNIV61.TRS_Result_GetSectionInfo(m_hSelect, iSectionNo, _oSection) < 0)
			throw m_conn.newTRSException();

		SectionInfo _oRetSection = new SectionInfo();
		_oRetSection.strName = _oSection.strName;
		_oRetSection.strOwner = _oSection.strOwner;
		_oRetSection.iType = _oSection.iObjectType;
		_oRetSection.iColumnNum = _oSection.iColumnNum;
		_oRetSection.strColumns = _oSection.strColumns;
		_oRetSection.iRecordNum = (int)_oSection.lRecordNum;
		_oRetSection.iHitPointNum = (int)_oSection.lHitPointNum;
		return _oRetSection;
	}

	/**
	 * 对结果集按字段值分类
	 * 
	 * @param strColumn
	 *            分类字段
	 * @param strValues
	 *            参与分类的值，空表示全部
	 * @param iPruneStore
	 *            保留的分类数
	 * @param strSortMethod
	 *            排序方法
	 * @param bMixEnable
	 *            是否混合排序
	 * @param iOption
	 *            TRSConstant.TCM_CLASS*选项
	 * @return 分类数
	 * @throws TRSException
	 */
	public int classResult(String strColumn, String strValues, int iPruneStore, String strSortMethod, boolean bMixEnable, int iOption)
			throws TRSException
	{
		if (m_hSelect == 0)
			throw TRSException.New(TRSException.ERR_RESULT_HANDLE, "");

		// The count is kept for getClassCount and is set back to 0 by close_internal.
		m_iClassNum = TRSJNIV61.TRS_Result_ClassResult(m_hSelect, strColumn, strValues, iPruneStore, strSortMethod, bMixEnable, iOption, this);
		if (m_iClassNum < 0)
			throw m_conn.newTRSException();
		return m_iClassNum;
	}

	public int getClassCount()
	{
		return m_iClassNum;
	}

	/**
	 * @param iClassNo
	 *            分类序号
	 * @return 分类值及其记录数
	 * @throws TRSException
	 */
	public ClassInfo getClassInfo(int iClassNo) throws TRSException
	{
		if (m_hSelect == 0)
			throw TRSException.New(TRSException.ERR_RESULT_HANDLE, "");

		ClassInfo _oClassInfo = new ClassInfo();
		if (TRSJNIV61.TRS_Result_GetClassInfo(m_hSelect, iClassNo, _oClassInfo) < 0)
			throw m_conn.newTRSException();
		return _oClassInfo;
	}
}
