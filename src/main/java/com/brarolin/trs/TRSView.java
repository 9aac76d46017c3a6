package com.brarolin.trs;

import java.util.Vector;

/**
 * The TRS View object.
 */
public class TRSView extends TRSObject {
	/**
	 * Add columns array list.
	 */
	private Vector m_vAddColumns;

	/**
	 * Delete column string.
	 */
	private String m_sDelColumns;

	/**
	 * Alter Column list
	 */
	private Vector m_vModColumns;

	/**
	 * Property names.
	 */
	private static final String[] m_saViewPropertyNames = { "ID", "NAME",
			"COMMENT", "CREATEDATE", "UPDATEDATE", "OWNER", "TYPE",
			"COLUMNNUM", "DATABASENUM", "PUBLIC", "ALIAS", "FIRSTTEXTCOL",
			"CONDITION", "DATABASES" };

	/**
	 * Constructs a TRSView from Property value.
	 * 
	 * @param strPropertyValue
	 *            View Property Value(JNI return).
	 * @param conn
	 *            Specify a connection to the TRS Server.
	 * @exception TRSException
	 *                Thrown when setting error(s).
	 */
	TRSView(String strPropertyValue, TRSConnection conn) throws TRSException {
		// Pending column lists are created after the superclass call, so they are empty for every
		// new instance.
		super(conn, TRSConstant.TCE_VIEW, m_saViewPropertyNames, strPropertyValue);
		m_vAddColumns = new Vector();
		m_vModColumns = new Vector();
		m_sDelColumns = null;

		// check Handle of Connection
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");

		// check View Property Value
		if (strPropertyValue == null)
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
	}

	/**
	 * Creates a view object by name only; nothing is sent to the server until create is called.
	 */
	public TRSView(TRSConnection conn, String strName) throws TRSException {
		super(conn, TRSConstant.TCE_VIEW, strName, m_saViewPropertyNames);
		m_vAddColumns = new Vector();
		m_vModColumns = new Vector();
		m_sDelColumns = null;

		// check Handle of Connection
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		// check name of the view
		if (strName == null)
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
	}

	/**
	 * add columns to view
	 * 
	 * @param oaAddCols
	 *            new added Columns
	 * @return true:columns are recorded. false:the array is null.
	 */
	public boolean addColumn(TRSViewColumn[] oaAddCols) {
		// check array
		if (oaAddCols == null)
			return false;

		// alter view columns
		for (int i = 0; i < oaAddCols.length; i++) {
			// Columns only queue up here; they are sent by create or updateAlter, and calling this
			// repeatedly appends, so the same column may be queued twice.
			m_vAddColumns.add(oaAddCols[i]);
		}

		return true;
	}

	/**
	 * alter columns of view
	 * 
	 * @param oaAlterCols
	 *            altered Columns
	 * @return true:columns are recorded. false:the array is null.
	 */
	public boolean alterColumn(TRSViewColumn[] oaAlterCols) {
		// check array
		if (oaAlterCols == null)
			return false;

		// alter view columns
		for (int i = 0; i < oaAlterCols.length; i++) {
			// Queued until updateAlter, which empties the queue after a successful alter, or
			// cancelAlter.
			m_vModColumns.add(oaAlterCols[i]);
		}

		return true;
	}

	/**
	 * cancel alter statements.
	 */
	public void cancelAlter() {
		// Clears both the base properties and the queued column edits so the next alter starts
		// empty.
		super.cancelAlter();
		m_vAddColumns.removeAllElements();
		m_vModColumns.removeAllElements();
		m_sDelColumns = null;
	}

	/**
	 * Copy some records to this view
	 * 
	 * @param strSrcName
	 *            Name of the source table.
	 * @param strSrcOwner
	 *            Owner of the source table.
	 * @param strColumns
	 *            Copy columns.
	 * @param strWhereExpr
	 *            Copy recurrence expression.
	 * @param strSortMethod
	 *            Sort method of the copy records.
	 * @param bSyncIndex
	 *            Synchronize index while copying.
	 * @return Batch Copy Report
	 * @exception TRSException
	 *                Thrown when batch copy errors.
	 */
	public RecordReport copyRecords(String strSrcName, String strSrcOwner,
			String strColumns, String strWhereExpr, String strSortMethod,boolean bSyncIndex)
			throws TRSException {
		// The view itself is the copy target; the connection performs the work.
		return super.getConnection().copyRecords(super.getName(),
				super.getOwner(), strSrcName, strSrcOwner, strColumns,
				strWhereExpr, strSortMethod, bSyncIndex);
	}

	/**
	 * Create the view.
	 * 
	 * @return true:object is created.
	 * @exception TRSException
	 *                Thrown when create error.
	 */
	public boolean create() throws TRSException {
		// Null, not an empty array, tells the native call that no columns are supplied.
		String[] _saColumnProperties = null;

		// Get view Properties
		String _sViewProperties = super.getUpdateProperties();

		// Get the view columns
		if (m_vAddColumns.size() != 0) {
			_saColumnProperties = new String[m_vAddColumns.size()];
			for (int i = 0; i < m_vAddColumns.size(); i++) {
				TRSViewColumn column = (TRSViewColumn) m_vAddColumns
						.elementAt(i);
				_saColumnProperties[i] = column.getUpdateProperties();
			}
		}

		// call function of Java Native Interface
		int _ret = TRSJNIV61.TRS_Admin_CreateView(super.getHandle(),
				_sViewProperties, _saColumnProperties);
		if (_ret < 0)
			throw super.newTRSException();

		// Local properties are committed only after the server accepted the view.
		super.updateProperties();
		m_vAddColumns.removeAllElements();
		return true;
	}

	/**
	 * Create index for the view.
	 * 
	 * @param strColumns
	 *            Index columns.
	 * @param iStopRecord
	 *            The threshold for the stop index.
	 * @return true:create index success.
	 * @exception TRSException
	 *                Thrown when create error.
	 */
	public boolean createIndex(String strColumns, int iStopRecord)
			throws TRSException {
		int _ret = TRSJNIV61.TRS_Admin_CreateIndex(super.getHandle(),
				super.getName(), super.getOwner(), strColumns, iStopRecord);

		if (_ret < 0)
			throw super.newTRSException();

		return true;
	}

	/**
	 * Set the columns to delete when the view is altered.
	 * 
	 * @param strDelCols
	 *            Column Name Vector string. null:there are no deleted columns.
	 */
	public boolean deleteColumn(String strDelCols) {
		// Replaces any earlier value rather than appending; null means no columns are deleted.
		m_sDelColumns = strDelCols;
		return true;
	}

	/**
	 * Delete index from the view.
	 * 
	 * @param strColumns
	 *            Index columns.
	 * @param iStartRecord
	 *            Start record to delete the index of.
	 * @return true :success
	 * @exception TRSException
	 *                Thrown when call function error.
	 */
	public boolean deleteIndex(String strColumns, int iStartRecord)
			throws TRSException {
		int _ret = TRSJNIV61.TRS_Admin_DeleteIndex(super.getHandle(),
				super.getName(), super.getOwner(), strColumns, iStartRecord);
		if (_ret < 0)
			throw super.newTRSException();

		return true;
	}

	/**
	 * Delete records from view.
	 * 
	 * @param strWhere
	 *            Delete recurrence expression.
	 * @return the delete record number.
	 * @exception TRSException
	 *                Thrown when TRS error.
	 */
	public int deleteRecords(String strWhere, boolean bFastEnable) throws TRSException {
		return super.getConnection().executeDelete(super.getName(),
				super.getOwner(), strWhere, bFastEnable);
	}

	/**
	 * Expand view columns.
	 * 
	 * @param BaseName
	 *            Table/view name.
	 * @param BaseOwner
	 *            The owner of table/view.
	 * @return true:success.
	 * @exception TRSException
	 *                Thrown when create error.
	 */
	public boolean expandView(String BaseName, String BaseOwner)
			throws TRSException {
		// The final 0 is passed unchanged to the native call.
		int _ret = TRSJNIV61.TRS_Admin_ExpandView(super.getHandle(), super
				.getName(), super.getOwner(), BaseName, BaseOwner, 0);

		if (_ret < 0)
			throw super.newTRSException();

		return true;
	}

	/**
	 * Extend Attribute.
	 * 
	 * @param iAddOpt
	 *            Add properties.
	 * @param iDelOpt
	 *            Delete properties.
	 * @return true:success.
	 * @exception TRSException
	 *                Thrown when create error.
	 */
	public boolean extendAttribute(int iAddOpt, int iDelOpt)
			throws TRSException {
		int _ret = TRSJNIV61.TRS_Admin_ExtendAttribute(super.getHandle(),
				super.getName(), super.getOwner(), iAddOpt, iDelOpt);

		if (_ret < 0)
			throw super.newTRSException();

		return true;
	}

	/**
	 * Get columns array of the object.
	 * 
	 * @return the array of columns.
	 * @exception TRSException
	 *                Thrown when there is no Columns or internal errors.
	 */
	public TRSViewColumn[] getColumns() throws TRSException {
		// "*" asks for every column of the view.
		return getColumns("*");
	}

	/**
	 * Get columns array of the object with column name pattern.
	 * 
	 * @param strColNames
	 *            Column names pattern.
	 * @return the array of columns.
	 * @exception TRSException
	 *                Thrown when there is no Columns or internal errors.
	 */
	public TRSViewColumn[] getColumns(String strColNames) throws TRSException {
		int _iColCount;
		String _strViewName = super.getFullName();

		// Get Column Properties
		String[] _saColProperties = TRSJNIV61.TRS_GetObjectList(
				super.getHandle(), TRSConstant.TCE_VIEWCOL, 0,
				_strViewName, strColNames, 0);

		// handle error
		if (_saColProperties == null)
			throw super.newTRSException();

		// New Column Object
		_iColCount = _saColProperties.length;
		// Columns built from the list have no connection, so they cannot act on the server by
		// themselves.
		TRSViewColumn[] _oaViewColumns = new TRSViewColumn[_iColCount];
		for (int i = 0; i < _iColCount; i++)
			_oaViewColumns[i] = new TRSViewColumn(_saColProperties[i]);

		return _oaViewColumns;
	}

	/**
	 * Get original Databases of the view.
	 * 
	 * @return the original Databases and view conditions
	 * @exception TRSException
	 *                Thrown when internal errors.
	 */
	public String getDatabases() throws TRSException {
		return super.getProperty("DATABASES");
	}

	/**
	 * Show User DBObject Rights.
	 * 
	 * @param strUserName
	 *            User name
	 * @return The available permissions.
	 */
	public int getUserRightInfo(String strUserName) throws TRSException {
		// A non-negative return is the rights value itself; a null column asks about the whole
		// view rather than one column.
		int _ret = TRSJNIV61.TRS_Admin_GetRightInfo(super.getHandle(),
				strUserName, super.getName(), super.getOwner(), null);

		if (_ret < 0)
			throw super.newTRSException();

		return _ret;
	}

	/**
	 * Show User Column Rights.
	 * 
	 * @param strUserName
	 *            User name
	 * @param strColumn
	 *            Column Name
	 * @return The available permissions.
	 */
	public int getUserRightInfo(String strUserName, String strColumn)
			throws TRSException {
		int _ret = TRSJNIV61.TRS_Admin_GetRightInfo(super.getHandle(),
				strUserName, super.getName(), super.getOwner(), strColumn);

		if (_ret < 0)
			throw super.newTRSException();

		return _ret;
	}

	/**
	 * Grant DBObject Rights to the User.
	 * 
	 * @param strUserNames
	 *            User names
	 * @param iRightMask
	 *            The rights of the object.
	 */
	public void grantUserRight(String strUserNames, int iRightMask)
			throws TRSException {
		// A null column list grants rights on the whole view.
		int _ret = TRSJNIV61.TRS_Admin_GrantRight(super.getHandle(),
				iRightMask, strUserNames, super.getName(), super.getOwner(),
				null);
		if (_ret < 0)
			throw super.newTRSException();
	}

	/**
	 * Grant Column Rights to the User.
	 * 
	 * @param strUserNames
	 *            User names
	 * @param strColumns
	 *            Column names
	 * @param iRightMask
	 *            The rights of the object.
	 */
	public void grantUserRight(String strUserNames, String strColumns,
			int iRightMask) throws TRSException {
		int _ret = TRSJNIV61.TRS_Admin_GrantRight(super.getHandle(),
				iRightMask, strUserNames, super.getName(), super.getOwner(),
				strColumns);
		if (_ret < 0)
			throw super.newTRSException();
	}

	/**
	 * Insert a record to the view.
	 * 
	 * @param strRecordValues
	 *            Record values.
	 * @return the insert result.
	 * @exception TRSException
	 *                Thrown when insert error.
	 */
	public int insertRecord(String strRecordValues) throws TRSException {
		return super.getConnection().executeInsert(super.getName(),
				super.getOwner(), strRecordValues);
	}

	/**
	 * Import records to view from disk which is used to import record batch.
	 * 
	 * @param strSrcFileName
	 *            The Source data file name.
	 * @param strCtrlFileName
	 *            The control file name.
	 * @param bBatchMode
	 *            Enable batch mode to load records or not
	 * @return Batch Load Report
	 * @exception TRSException
	 *                Thrown when batch load error.
	 */
	public RecordReport loadRecords(String strSrcFileName,
			String strCtrlFileName, boolean bBatchMode) throws TRSException {
		return super.getConnection().loadRecords(super.getName(),
				super.getOwner(), strSrcFileName, strCtrlFileName, bBatchMode);
	}

	/**
	 * Optimize the view columns.
	 * 
	 * @param strColumns
	 *            Optimize columns.
	 * @param strDevice
	 *            Hardware device name
	 * @return true:optimize success.
	 * @exception TRSException
	 *                Thrown when optimize error.
	 */
	public boolean optimize(String strColumns, String strDevice)
			throws TRSException {
		int _ret = TRSJNIV61.TRS_Admin_OptimizeDatabase(super.getHandle(),
				super.getName(), super.getOwner(), strColumns, strDevice);
		if (_ret < 0)
			throw super.newTRSException();

		return true;
	}

	/**
	 * Rename a column of the view.
	 * 
	 * @return true:rename success.
	 * @exception TRSException
	 *                Thrown when rename error.
	 */
	public boolean renameColumn(String strOldName, String strNewName)
			throws TRSException {
		// Code 21 makes the rename apply to a column of this view rather than to the view.
		int _ret = TRSJNIV61.TRS_Admin_RenameObject(super.getHandle(),
				TRSConstant.TCE_VIEWCOL, super.getName(), super
						.getOwner(), strOldName, strNewName);
		if (_ret < 0)
			throw super.newTRSException();

		return true;
	}

	/**
	 * Revoke DBObject Rights from the User.
	 * 
	 * @param strUserNames
	 *            User names
	 * @param iRightMask
	 *            The rights of the object.
	 */
	public void revokeUserRight(String strUserNames, int iRightMask)
			throws TRSException {
		// A null column list revokes rights on the whole view.
		int _ret = TRSJNIV61.TRS_Admin_RevokeRight(super.getHandle(),
				iRightMask, strUserNames, super.getName(), super.getOwner(),
				null);
		if (_ret < 0)
			throw super.newTRSException();
	}

	/**
	 * Revoke Column Rights from the User.
	 * 
	 * @param strUserNames
	 *            User names
	 * @param strColumns
	 *            Column names
	 * @param iRightMask
	 *            The rights of the object.
	 */
	public void revokeUserRight(String strUserNames, String strColumns,
			int iRightMask) throws TRSException {
		int _ret = TRSJNIV61.TRS_Admin_RevokeRight(super.getHandle(),
				iRightMask, strUserNames, super.getName(), super.getOwner(),
				strColumns);
		if (_ret < 0)
			throw super.newTRSException();
	}

	/**
	 * Modify the object's property(view and columns) by TRS_Admin_AlterXXX
	 * interface
	 * 
	 * @exception TRSException
	 *                Thrown when modifying error.
	 */
	public boolean updateAlter() throws TRSException {
		// Each list stays null when nothing is queued, so the native call can tell "no change"
		// from an empty list.
		String[] _saAddColumns = null;
		String[] _saAlterColumns = null;

		// Get view properties
		String _strViewProperties = super.getUpdateProperties();

		// Get modified Columns to add
		if (m_vAddColumns.size() != 0) {
			_saAddColumns = new String[m_vAddColumns.size()];
			for (int i = 0; i < m_vAddColumns.size(); i++) {
				TRSViewColumn colAdd = (TRSViewColumn) m_vAddColumns
						.elementAt(i);
				_saAddColumns[i] = colAdd.getUpdateProperties();
			}
		}

		// Get alter column properties
		if (m_vModColumns.size() != 0) {
			_saAlterColumns = new String[m_vModColumns.size()];
			for (int i = 0; i < m_vModColumns.size(); i++) {
				TRSViewColumn colAlter = (TRSViewColumn) m_vModColumns
						.elementAt(i);
				_saAlterColumns[i] = colAlter.getUpdateProperties();
			}
		}

		// call function of Java Native Interface
		int _ret = TRSJNIV61.TRS_Admin_AlterView(super.getHandle(),
				_strViewProperties, _saAddColumns, _saAlterColumns,
				m_sDelColumns);
		if (_ret < 0)
			throw super.newTRSException();

		// Queued column lists and the delete string, all applied, are emptied after success.
		super.updateProperties();
		cancelAlter();
		return true;
	}

	/**
	 * Update view's records.
	 * 
	 * @param strRecordValues
	 *            Record values.
	 * @param strWhere
	 *            The scope of the update.
	 * @return Return the modified records number.
	 * @exception TRSException
	 *                Thrown when Update error.
	 */
	public int updateRecords(String strRecordValues, String strWhere)
			throws TRSException {
		return super.getConnection().executeUpdate(super.getName(),
				super.getOwner(), strRecordValues, strWhere);
	}

	/**
	 * Validate Index for columns.
	 * 
	 * @param strColumns
	 *            Index columns.
	 * @return true:Validate success.
	 * @exception TRSException
	 *                Thrown when TRS Call error.
	 */
	public boolean validateIndex(String strColumns) throws TRSException {
		int _ret = TRSJNIV61.TRS_Admin_ValidateIndex(super.getHandle(), super
				.getName(), super.getOwner(), strColumns);

		if (_ret < 0)
			throw super.newTRSException();

		return true;
	}
}
