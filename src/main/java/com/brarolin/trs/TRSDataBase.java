/*
 * Represents one database table and administers it through native TRSJNIV61 calls, using the
 * connection handle and this object's name and owner. Schema edits are staged first: addColumn,
 * alterColumn and deleteColumn only queue work, and create() or updateAlter() sends it in one
 * native call, clearing what was sent only on success, while cancelAlter() discards it. The other
 * native calls here each run at once and turn a negative return into a TRSException through
 * newTRSException(). Record operations and backup are passed to the owning TRSConnection with this
 * table's name and owner.
 */
package com.brarolin.trs;

import java.util.Vector;

public class TRSDataBase extends TRSObject
{
	/**
	 * Delete list kept as one caller-supplied string and not parsed here; null means no deletion,
	 * and that null is what updateAlter passes on.
	 */
	private String m_sDelColumns = null;
	/**
	 * Columns queued by addColumn and read by both create() and updateAlter(), which cast each
	 * element to TRSObject to serialize its pending properties.
	 */
	private Vector m_vAddColumns = new Vector();
	private Vector m_vModColumns = new Vector();
	private static final String[] m_saBasePropertyNames =
	{
		"ID", "NAME", "COMMENT", "CREATEDATE", "UPDATEDATE", "OWNER", "TYPE", "COLUMNNUM",
		"RECORDNUM", "PUBLIC", "ALIAS", "FIRSTTEXTCOL", "DATAPATH", "DATAHOST",
		"LANGUAGE", "LOCKMODE", "LOCKOWNER", "SEGMENTDIC", "SEGMENTDICEX", "STOPDIC", "STOPDICEX",
		"SPARSEDIC", "INDEXSTEM", "CASESENSITIVE", "IGNOREDIGIT", "MIXINDEX", "NOTPACKINDEX", "SPLIT", "BACKUPINC", "MIRRORSYNC", "BANSTOPDIC"
	};

	/**
	 * Builds the object from a property string already fetched from the native layer, hence
	 * package-private. The null checks follow super() because Java requires the super call first,
	 * so the base constructor has already seen the arguments when they are rejected.
	 */
	TRSDataBase(String strPropertyValue, TRSConnection conn) throws TRSException
	{
		super(conn, TRSConstant.TCE_DATABASE, m_saBasePropertyNames, strPropertyValue);

		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");

		if (strPropertyValue == null)
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
	}
	//连接句炳， 数据表名
	public TRSDataBase(TRSConnection conn, String strName) throws TRSException
	{
		// Like the other constructor, this rejects a null connection before a null name.
		super(conn, TRSConstant.TCE_DATABASE, strName, m_saBasePropertyNames);

		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");

		if (strName == null)
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
	}
	public TRSIndex[] getIndexes() throws TRSException
	{
		TRSIndex _oaIndexes[];
		int _iIndexCount;
		// The native list is filtered by the dotted owner.name of this table; each returned string
		// describes one index as properties separated by the \001 character.
		String _saIndexProperties[] = TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_INDEX, 0, getOwner() + "." + getName(), null, 0);

		// A null list means the native call failed; an empty array instead yields an empty index
		// array.
		if (_saIndexProperties == null)
			throw newTRSException();
		_iIndexCount = _saIndexProperties.length;
		_oaIndexes = new TRSIndex[_iIndexCount];

		for (int i = 0; i < _iIndexCount; i++)
		{
			String[] _saPropertySplits = TRSUtils.split(_saIndexProperties[i], "\001");
			_oaIndexes[i] = new TRSIndex();
			_oaIndexes[i].iColType = TRSUtils.getIntPropertyValue(_saPropertySplits, "COLTYPE");
			_oaIndexes[i].iDivRecordID = TRSUtils.getIntPropertyValue(_saPropertySplits, "DIVRECORDID");
			_oaIndexes[i].iMaxRecordID = TRSUtils.getIntPropertyValue(_saPropertySplits, "MAXRECORDID");
			_oaIndexes[i].strColumn = TRSUtils.getStrPropertyValue(_saPropertySplits, "COLUMN");
		}

		return _oaIndexes;
	}

	public boolean addColumn(TRSDataBaseColumn oaAddCols[])
	{
		// Null is refused with false and queues nothing; an empty array returns true with no
		// change. Elements are appended in order without a duplicate check, so adding the same
		// column twice queues it twice.
		if (oaAddCols == null)
		{
			return false;
		} else
		{
			for (int i = 0; i < oaAddCols.length; i++)
				m_vAddColumns.add(oaAddCols[i]);

			return true;
		}
	}

	public boolean alterColumn(TRSDataBaseColumn oaAlterCols[])
	{
		// Same contract as addColumn, but these columns go to the alter queue, which only
		// updateAlter() sends.
		if (oaAlterCols == null)
		{
			return false;
		} else
		{
			for (int i = 0; i < oaAlterCols.length; i++)
				m_vModColumns.add(oaAlterCols[i]);

			return true;
		}
	}

	public int AutomateView() throws TRSException
	{
		// Returns 1 on success; the 0 branch is never taken because automateView() throws instead
		// of returning false.
		return automateView() ? 1 : 0;
	}

	public boolean automateView() throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_AutomateViewEx(getHandle(), getName(), getOwner(), "");

		if (_ret < 0)
			throw newTRSException();
		else
			return true;
	}
	//条件表达式
	public boolean automateView(String strCondition) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_AutomateViewEx(getHandle(), getName(), getOwner(), strCondition);

		if (_ret < 0)
			throw newTRSException();
		else
			return true;

	}

	public boolean backup(String strDevice) throws TRSException
	{
		// The connection's result is read as success when nonzero: any nonzero value, negatives
		// included, gives true and zero gives false, with no exception raised here.
		if (getConnection().backupDatabases(getFullName(), strDevice) != 0)
			return true;
		else
			return false;
	}

	public void cancelAlter()
	{
		// Lets the base class drop its own staged state first, then empties the local column
		// queues and the delete list.
		super.cancelAlter();
		m_vAddColumns.removeAllElements();
		m_vModColumns.removeAllElements();
		m_sDelColumns = null;
	}
	//数据表名，源条件表达式
	public RecordReport copyRecords(String strSrcName, String strSrcOwner, String strColumns, String strWhereExpr, String strSortMethod, boolean bSyncIndex) throws TRSException
	{
		// This table is the copy target; source table, columns, filter and sort order pass through
		// unchanged.
		return getConnection().copyRecords(getName(), getOwner(), strSrcName, strSrcOwner, strColumns, strWhereExpr, strSortMethod, bSyncIndex);
	}

	public boolean create() throws TRSException
	{
		String _saColumnProperties[] = null;
		String _strBaseProperties = super.getUpdateProperties();

		// Only the added-column queue is serialized here; columns from alterColumn and the delete
		// list play no part in creation.
		if (m_vAddColumns.size() != 0)
		{
			// With no queued columns the array stays null rather than empty, and null is what the
			// native call receives.
			_saColumnProperties = new String[m_vAddColumns.size()];

			for (int i = 0; i < m_vAddColumns.size(); i++)
				_saColumnProperties[i] = ((TRSObject) m_vAddColumns.elementAt(i)).getUpdateProperties();

		}
		int _ret = TRSJNIV61.TRS_Admin_CreateDataBase(getHandle(), _strBaseProperties, _saColumnProperties);

		if (_ret < 0)
		{
			throw newTRSException();
		} else
		{
			// Runs only after the native call succeeded, so a failed create leaves pending
			// properties and columns in place for a retry. The created columns leave the queue.
			super.updateProperties();
			m_vAddColumns.removeAllElements();
			return true;
		}
	}
	//待复制的数据表名
	public boolean create(String strSourceCols) throws TRSException
	{
		String _strBaseProperties = super.getUpdateProperties();
		// Copies from strSourceCols with the pending base properties; the added-column queue is
		// neither sent nor cleared.
		int _ret = TRSJNIV61.TRS_Admin_CopyDataBase(getHandle(), _strBaseProperties, strSourceCols);

		if (_ret < 0)
		{
			throw newTRSException();
		} else
		{
			super.updateProperties();
			return true;
		}
	}
	//待复制的数据表名 并定义新建数据表属性,比如：指定文件库路径
	public boolean create(String strSourceCols, String strProperty) throws TRSException
	{
		// The property string is built here rather than taken from pending changes: for name news,
		// owner sys and strProperty DATAPATH=d it becomes NAME=news\001OWNER=sys\001DATAPATH=d.
		String _strBaseProperties = "NAME=";
		_strBaseProperties = _strBaseProperties + getName() + "\001";
		_strBaseProperties = _strBaseProperties + "OWNER=";
		_strBaseProperties = _strBaseProperties + getOwner() + "\001";
		_strBaseProperties = _strBaseProperties + strProperty;
		int _ret = TRSJNIV61.TRS_Admin_CopyDataBase(getHandle(), _strBaseProperties, strSourceCols);

		if (_ret < 0)
		{
			throw newTRSException();
		} else
		{
			super.updateProperties();
			return true;
		}
	}
	//建立要索引的列名字串，停止建立索引的记录号
	public boolean createIndex(String strColumns, int iStopRecord) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_CreateIndex(getHandle(), getName(), getOwner(), strColumns, iStopRecord);

		if (_ret < 0)
			throw newTRSException();
		else
			return true;
	}

	/**
	 * Overwrites any earlier list. It is sent only by updateAlter() and cleared by it or by
	 * cancelAlter().
	 */
	public boolean deleteColumn(String strDelCols)
	{
		m_sDelColumns = strDelCols;
		return true;
	}

	public boolean deleteIndex(String strColumns, int iStartRecord) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_DeleteIndex(getHandle(), getName(), getOwner(), strColumns, iStartRecord);

		if (_ret < 0)
			throw newTRSException();
		else
			return true;
	}

	public int deleteRecords(String strWhere, boolean bFastEnable) throws TRSException
	{
		// The connection's result is returned with no local check, so error handling lies with
		// executeDelete.
		return getConnection().executeDelete(getName(), getOwner(), strWhere, bFastEnable);
	}

	public boolean extendAttribute(int iAddOpt, int iDelOpt) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_ExtendAttribute(getHandle(), getName(), getOwner(), iAddOpt, iDelOpt);

		if (_ret < 0)
			throw newTRSException();
		else
			return true;
	}

	public TRSDataBaseColumn[] getColumns() throws TRSException
	{
		// The "*" pattern asks the native list for every column.
		return getColumns("*");
	}

	public TRSDataBaseColumn[] getColumns(String strColNames) throws TRSException
	{

		TRSDataBaseColumn _oaBaseCols[];
		int _iColCount;
		// Unlike getIndexes, the filter is the base class's full name rather than a name built
		// here.
		String _strBaseName = super.getFullName();
		String _saColProperties[] = TRSJNIV61.TRS_GetObjectList(getHandle(), TRSConstant.TCE_BASECOL, 0, _strBaseName, strColNames, 0);

		if (_saColProperties == null)
		{
			throw newTRSException();
		} else
		{
			_iColCount = _saColProperties.length;
			_oaBaseCols = new TRSDataBaseColumn[_iColCount];

			for (int i = 0; i < _iColCount; i++)
				_oaBaseCols[i] = new TRSDataBaseColumn(_saColProperties[i]);

			return _oaBaseCols;
		}
	}

	public String getDatabaseProperty() throws TRSException
	{
		return super.getProperties();
	}

	public int getUserRightInfo(String strUserName) throws TRSException
	{
		// A null column asks about the whole table; any non-negative native result is returned as
		// is.
		int _ret = TRSJNIV61.TRS_Admin_GetRightInfo(getHandle(), strUserName, getName(), getOwner(), null);

		if (_ret < 0)
			throw newTRSException();
		else
			return _ret;
	}

	public int getUserRightInfo(String strUserName, String strColumn) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_GetRightInfo(getHandle(), strUserName, getName(), getOwner(), strColumn);

		if (_ret < 0)
			throw newTRSException();
		else
			return _ret;
	}

	public void grantUserRight(String strUserNames, int iRightMask) throws TRSException
	{
		// A null column list grants at table level; the column overload below passes its list
		// instead.
		int _ret = TRSJNIV61.TRS_Admin_GrantRight(getHandle(), iRightMask, strUserNames, getName(), getOwner(), null);

		if (_ret < 0)
			throw newTRSException();
		else
			return;
	}

	public void grantUserRight(String strUserNames, String strColumns, int iRightMask) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_GrantRight(getHandle(), iRightMask, strUserNames, getName(), getOwner(), strColumns);

		if (_ret < 0)
			throw newTRSException();
		else
			return;
	}

	public int insertRecord(String strValues) throws TRSException
	{
		// Returns the connection's result unchanged, as deleteRecords does.
		return getConnection().executeInsert(getName(), getOwner(), strValues);
	}

	public RecordReport loadRecords(String strSrcFileName, String strCtrlFileName, boolean bBatchMode) throws TRSException
	{
		return getConnection().loadRecords(getName(), getOwner(), strSrcFileName, strCtrlFileName, bBatchMode);
	}

	public boolean lock(int iLockMode) throws TRSException
	{
		String _strBaseName = super.getFullName();
		int _ret = TRSJNIV61.TRS_Admin_LockDatabase(getHandle(), _strBaseName, iLockMode);

		if (_ret < 0)
			throw newTRSException();
		else
			return true;
	}

	public boolean optimize(String strColumns, String strDevice) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_OptimizeDatabase(getHandle(), getName(), getOwner(), strColumns, strDevice);

		if (_ret < 0)
			throw newTRSException();
		else
			return true;
	}

	public boolean renameColumn(String strOldName, String strNewName) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_RenameObject(getHandle(), TRSConstant.TCE_BASECOL, getName(), getOwner(), strOldName, strNewName);

		if (_ret < 0)
			throw newTRSException();
		else
			return true;
	}

	public void revokeUserRight(String strUserNames, int iRightMask) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_RevokeRight(getHandle(), iRightMask, strUserNames, getName(), getOwner(), null);

		if (_ret < 0)
			throw newTRSException();
		else
			return;
	}

	public void revokeUserRight(String strUserNames, String strColumns, int iRightMask) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_RevokeRight(getHandle(), iRightMask, strUserNames, getName(), getOwner(), strColumns);

		if (_ret < 0)
			throw newTRSException();
		else
			return;
	}

	public void unLock() throws TRSException
	{
		// Unlocking is a lock in TCE_SHARE mode, so it shares lock()'s return value and errors.
		lock(TRSConstant.TCE_SHARE);
	}

	public boolean updateAlter() throws TRSException
	{
		String _saAddColumns[] = null;
		String _saAlterColumns[] = null;
		// Everything staged goes in one native call: pending base properties, the added and
		// altered column property strings, and the delete list; each column array stays null when
		// its queue is empty.
		String _strBaseProperties = super.getUpdateProperties();

		if (m_vAddColumns.size() != 0)
		{
			_saAddColumns = new String[m_vAddColumns.size()];

			for (int i = 0; i < m_vAddColumns.size(); i++)
				_saAddColumns[i] = ((TRSObject) m_vAddColumns.elementAt(i)).getUpdateProperties();

		}
		if (m_vModColumns.size() != 0)
		{
			_saAlterColumns = new String[m_vModColumns.size()];

			for (int i = 0; i < m_vModColumns.size(); i++)
				_saAlterColumns[i] = ((TRSObject) m_vModColumns.elementAt(i)).getUpdateProperties();

		}
		int _ret = TRSJNIV61.TRS_Admin_AlterDataBase(getHandle(), _strBaseProperties, _saAddColumns, _saAlterColumns, m_sDelColumns);

		if (_ret < 0)
		{
			throw newTRSException();
		} else
		{
			// Pending base properties are committed only on success; then the column queues and
			// the delete list, all applied, are emptied.
			super.updateProperties();
			cancelAlter();
			return true;
		}
	}
	//要更新的数据
	public int updateRecords(String strValues, String strWhere) throws TRSException
	{
		// Returns the connection's result unchanged, as deleteRecords does.
		return getConnection().executeUpdate(getName(), getOwner(), strValues, strWhere);
	}

	public boolean validateIndex(String strColumns) throws TRSException
	{
		int _ret = TRSJNIV61.TRS_Admin_ValidateIndex(getHandle(), getName(), getOwner(), strColumns);

		if (_ret < 0)
			throw newTRSException();
		else
			return true;
	}
}
