package com.calbedor.client;

import java.util.Vector;

/**<p>
 * The TRSView class is a database engine permanent object that reference a intangible table,
 * the database must exist before view is created, so does the table. suppose you want use view to
 * merge two database------article table and video table, but their structures are different, and their
 * indexings are also, so the TRSCollection represents view that not belongs to any one database and is
 * a intangible form. We also need to pay attention to the fact that there are views and columns to use, and
 * views and view columns can not be separated, similer to stand-alone database and table.
 * </p><p>About view columns:<br>
 * A view table  is consisted of many column of different types, and these view columns can be
 * traced back to columns in basic tables, view column name can be different from that in basic table.A view 
 * column that is same to column title can be displayed when scanning.
 * The system supports have view table definition when the view created, and also support dynamically editing
 * define view, adding column, deleting column and altering column name.
 * </p>
 *
 */
public class TRSView extends TRSObject {

	/** view delete column information to alter view */
	private String m_sDelColumns = null;

	/** view add column information to alter view */
	private Vector m_vAddColumns = new Vector();

	/** view column alter information to alter view */
	private Vector m_vModColumns = new Vector();

	/**
	 * Property names handed to both constructors; getDatabases reads the "DATABASES" entry from
	 * this list by name.
	 */
	private static final String[] m_saViewPropertyNames = new String[] {
			"ID", "NAME", "COMMENT", "CREATEDATE",
			"UPDATEDATE", "OWNER",	"TYPE",
			"COLUMNNUM","DATABASENUM", 
			"PUBLIC", "ALIAS",
			"FIRSTTEXTCOL","CONDITION", "DATABASES"
	};


	// *** construction method of TRSView class ***

	TRSView(String strPropertyValue, TRSConnection conn) throws TRSException {
		// Package-private: builds a view from a property string rather than a name. Java runs
		// super first, so the null checks below only run after the superclass has already received
		// conn and strPropertyValue.
		super(conn, TRSConstant.TCE_VIEW, m_saViewPropertyNames, strPropertyValue);
		if (conn == null) 		throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		if (strPropertyValue == null)		throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");	
	}

	/**
	 * Constructor. Constructs a new TRSView with specific connection 
	 * and name.
	 *
	 * @param pConn TRSConnection to use
	 * @param strName name of view
	 * @throws TRSException If conn is null or strName is null
	 */
	public TRSView(TRSConnection pConn, String strName) throws TRSException {
		// Same ordering: super receives pConn and strName before they are checked. A null
		// connection is reported with 500002, a null name with 500014.
		super(pConn, TRSConstant.TCE_VIEW, strName, m_saViewPropertyNames);
		if (pConn == null) 		throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		if (strName == null)			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
	}


	// *** interface of TRSView class ***

	/**
	 * Add new columns
	 *
	 * @param oaAddCols View columns to add to the series.
	 */
	public boolean addColumn(TRSViewColumn[] oaAddCols) { 
		// A null array leaves the queue untouched and reports false. An empty array succeeds and
		// queues nothing.
		if (oaAddCols == null)		return false;

		// Columns are only queued here; nothing reaches the server until create or updateAlter.
		// Duplicates and null elements are queued as given, and a null element makes those methods
		// throw NullPointerException when they read its properties.
		for(int i=0; i<oaAddCols.length; i++) {
			m_vAddColumns.add(oaAddCols[i]);
		}

		return true;
	}


	/**
	 * Alter columns
	 *
	 * @param oaAlterCols View columns to alter to the series.
	 */
	public boolean alterColumn(TRSViewColumn[] oaAlterCols) { 
		if (oaAlterCols == null)		return false;

		// Queued for updateAlter only; create ignores this list.
		for(int i=0; i<oaAlterCols.length; i++) {
			m_vModColumns.add(oaAlterCols[i]);
		}

		return true;
	}

    
	/**
	 *<p> Cancel all alter operations and restore default data to the object.</p>
	 * 
	 * <p> TRSView.cancelAlter() method is used to cancel all the modification implemented by user to a view table object. 
	 * The name, comment, public and alias information of a view table object will be recovered to 
	 * default values when using this method. Additionally, original information of view table column information
	 * stored in the object will be cleared too.
	 * </p>
	 *
	 */
	public void cancelAlter() {
		// Base properties are restored first, then all three pending column edits are dropped, so
		// the next updateAlter sends only view properties.
		super.cancelAlter();

		m_vAddColumns.removeAllElements();
		m_vModColumns.removeAllElements();
		m_sDelColumns	= null;
	}

	
	/**
	 * <p>Copy data from other database/view table, and return recordset report</p>
	 *
	 * @param strSrcName The collection that to be copied data
	 * @param strSrcOwner The owner of the collection that to be copied data
	 * @param strColumns The destination column names
	 * @param strWhereExpr The where expression to be filter record
	 * @param strSortMethod The sort method, keep the same sort method as index
	 * @param bSyncIndex is synchronization index update
	 * @return RecordReport
	 */
	public RecordReport copyRecords(
			String strSrcName, String strSrcOwner,
			String strColumns, String strWhereExpr,
			String strSortMethod, boolean bSyncIndex)
	throws TRSException {
		// This view is the destination: its name and owner come first, and the source collection
		// follows.
		return super.getConnection().copyRecords(
				this.getName(), this.getOwner(),
				strSrcName, strSrcOwner,
				strColumns, strWhereExpr,
				strSortMethod,	bSyncIndex);
	}
	
	
	/**
	 *<p> Create a new and empty intangible view table.</p>
	 * 
	 * <p> TRSView.create() method is used to create a  view table object in a database system. 
	 * After the creation of view table, the information of the view table will 
	 * be reloaded to local object memory. A view table must include at least one column and must 
	 * refer to an existed table object in database, since intangible view table does not store data. 
	 * </p>
	 *
	 * @return True if success.
	 * @throws TRSException if the view cannot be created
	 */
	public boolean create ()  throws TRSException {
		// Stays null when no columns are queued, so the native call receives null rather than an
		// empty array.
		String[] _saColumnProperties = null;

		String _sViewProperties = 
			super.getUpdateProperties();

		if (m_vAddColumns.size() != 0) {
			_saColumnProperties = new String[m_vAddColumns.size()];
			for(int i=0; i < m_vAddColumns.size(); i++) {
				_saColumnProperties[i] = 
					((TRSObject)m_vAddColumns.elementAt(i)).getUpdateProperties();
			}
		}
		// Only added columns are sent. Pending alterations and deletions are not used by create.
		int _ret = TRSJNIV61
				.TRS_Admin_CreateView(
				super.getHandle(),  _sViewProperties, _saColumnProperties);
		// Any negative result is an error; zero and positive values count as success.
		if (_ret < 0) throw super.newTRSException();

		// Local properties are refreshed only after the server accepted the view. The created
		// columns leave the queue; pending alterations and deletions stay.
		super.updateProperties();
		m_vAddColumns.removeAllElements();
		return true;
	}


	/**
	 *<p> Create a specific indexing on view table. 
	 * </p><p>This indexing is different to indexing on processed record in a real table, it is used
	 * for sorting or searching.
	 * </p>
	 * @param strColumns The column refered by creating indexing
	 * @param iStopRecord  Stop record of indexing
	 * @return True on success
	 * @throws TRSException if an error occurs,ErrorCode error code
	 */
	public boolean createIndex(
			String strColumns, 
			int iStopRecord) 
	throws TRSException {
		int _ret = TRSJNIV61
				.TRS_Admin_CreateIndex(
				super.getHandle(), super.getName(), super.getOwner(), 
				strColumns, iStopRecord);
		if (_ret < 0) 	throw super.newTRSException();
		return true;
	}

	
	/**
	 * Delete columns.
	 * @param strDelCols Names of columns to delete.
	 */
	public boolean deleteColumn(String strDelCols) { 
		// Replaces any earlier value rather than appending, so pass all names in one string. Null
		// clears the pending deletion. Only updateAlter sends it; create does not.
		m_sDelColumns = strDelCols;
	
		return true;
	}

		
	/**
	 *<p> Delete a specific indexing on view table.</p>
	 * @param strColumns The column refered by creating indexing
	 * @param iStartRecord Start record of indexing
	 * @return True on success
	 * @throws TRSException if an error occurs,ErrorCode error code
	 */
	public boolean deleteIndex(
			String strColumns,
			int iStartRecord) 
	throws TRSException {
		int _ret = TRSJNIV61
				.TRS_Admin_DeleteIndex(
				super.getHandle(), super.getName(), super.getOwner(), 
				strColumns, iStartRecord);
		if (_ret < 0) 	throw super.newTRSException();
		return true;
	}

	
	 /** <p>Delete records from view table Need not close RecordSet when calling the method.</p>
	 * 
	 * <p>A delete operation will be implemented in the view table referenced by base table, 
	 * Does not affext processed records, returns records that are withed in the condition 
	 * of the process method.</p>
	 * 
	 * @param strWhere The condition to specify records to be deleted.
	 * @param bFastEnable Enable system to delete quickly without backup log, with
	 * high performance but canot recover records
	 * @return count of records that are deleted, <br>
	 * 	or -1 means execution fails, (Using getLastError() method to gain error information.)
	 * @throws TRSException 
	 * @see TRSConnection#executeDelete
	 */
	public int deleteRecords(String strWhere, boolean bFastEnable) 
	throws TRSException {
		// Delegates with this view's name and owner; the count or -1 comes straight from
		// executeDelete.
		return super.getConnection().executeDelete(this.getName(), this.getOwner(), strWhere, bFastEnable);
	}

	
	
	
	// *********************************************
	// *****		Properties Method			*****
	// *********************************************

	/**
	 *<p> Add attributes to database and delete attributes. 
	 * </p><p>This interface enable us to retrieve  and update table and view table .
	 * </p>
	 * @param iAddOpt Mask of option for adding information,
	 * 					0 nothing，1 Index，2 Text，4 HotArea，8 DBIndex（Previous data）
	 *  				if add MapTable, add HotArea and DBIndex
	 * @param iDelOpt Mask of option for deleting information，0 nothing,1 Index,
	 * 					2 Text,4 HotArea,8 DBIndex（Previous following）
	 * @return True on success
	 * @throws TRSException if an error occurs, ErrorCode error code
	 */
	public boolean extendAttribute(int iAddOpt, int iDelOpt) 
	throws TRSException {
		// Both arguments are bit masks as listed above. For example, adding Index and Text is 1|2
		// = 3, and adding a MapTable means HotArea and DBIndex, 4|8 = 12.
		int _ret = TRSJNIV61
				.TRS_Admin_ExtendAttribute(
				super.getHandle(), super.getName(), super.getOwner(), iAddOpt, iDelOpt);
		if (_ret < 0) 	throw super.newTRSException();

		return true;
	}

	

	/** <p>Insert a record to view table. Need not close RecordSet when calling the method.</p>
	*
	* <p>An insert operation will be implemented in the View table referenced by base table, 
	* affects processed records, returns record serial number(ID) in View table. The string format
	* of record values is "crlf + name1='value1' crlf + name2='value2' crlf...". field name 
	* must be unique, or it will reture error.</p>
	*
	* @param strRecordValues The record to insert.
	* @return ID of the record, or -1 means fails(Using getLastError() method to gain error information.)
	* @throws TRSException 
	* @see TRSConnection#executeInsert
	*/
	public int insertRecord(String strRecordValues) 
	throws TRSException {
		return super.getConnection().executeInsert( this.getName(), this.getOwner(), strRecordValues);
	}

		
	/**
	 * <p>Load records from a source file into the view table.</p>
	 * @param strSrcFileName source file name
	 * @param strCtrlFileName control file name
	 * @param bBatchMode whether to load in batch mode
	 * @return RecordReport
	 * @throws TRSException 
	 */
	public RecordReport loadRecords(
			String strSrcFileName, 
			String strCtrlFileName, 
			boolean bBatchMode)
	throws TRSException {
		return super.getConnection().loadRecords(
				this.getName(), this.getOwner(),
				strSrcFileName, strCtrlFileName,
				bBatchMode);
	}

	
	public boolean optimize(
			String strColumns,
			String strDevice)
	throws TRSException {
		int _ret = TRSJNIV61
				.TRS_Admin_OptimizeDatabase(
				super.getHandle(), super.getName(), super.getOwner(), strColumns, strDevice);
		if ( _ret < 0)	throw super.newTRSException();
		return true;
	}	

	/**
	 * Rename the column name of collection.
	 * @param strOldName
	 * @param strNewName
	 * @return True on success.
	 */
	public boolean renameColumn(
			String strOldName,
			String strNewName)
	throws TRSException {
		// 21 is the view column object type
		int _ret = TRSJNIV61
				.TRS_Admin_RenameObject(
				super.getHandle(), TRSConstant.TCE_VIEWCOL, super.getName(), super.getOwner(), strOldName, strNewName);
		if (_ret < 0) throw super.newTRSException();
	
		return true;
	}

	
	 /** <p>Update records from view table. Need not close RecordSet when calling the method.</p>
	 *
	 * <p> A updating operation will be refered by base table in view table, 
	 * affects processed records,returns processed record sets</p>
	 * 
	 * <br>record values formatted of "crlf + name1='value1' crlf + name2='value2' crlf + ..."
	 * <br>condition string is combination of these expressions connected by "AND"
	 * @param strRecordValues records to be updated.
	 * @param strWhere condition to specify records that need to be updated.
	 * @return affected records，prossed records keep null，
	 * 		or -1 means error occurs，(Using getLastError() method to gain error information.)
	 * @throws TRSException 
	 * @see TRSConnection#executeUpdate
	 */
	public int updateRecords(String strRecordValues, String strWhere) 
	throws TRSException {
		return super.getConnection().executeUpdate(this.getName(), this.getOwner(), strRecordValues, strWhere);
	}

	
	/**
	 * Validate Collection index.
	 * @param strColumns
	 * @return True on success.
	 */
	public boolean validateIndex(String strColumns) 
	throws TRSException {
		int _ret = TRSJNIV61
				.TRS_Admin_ValidateIndex(
				super.getHandle(), super.getName(), super.getOwner(), strColumns);
		if ( _ret < 0)	throw super.newTRSException();
	
		return true;
	}

	
	public boolean expandView(
			String BaseName,
			String BaseOwner)
	throws TRSException {
		int _ret = TRSJNIV61
				.TRS_Admin_ExpandView(
				super.getHandle(),  this.getName(), this.getOwner(), BaseName, BaseOwner, 0);
		if ( _ret < 0)	throw super.newTRSException();
	
		return true;
	}
	
	

	/**
	 * Retrieve Columns in view
	 * @see TRSViewColumn
	 * @return TRSViewColumn[] object
	 */
	public TRSViewColumn[] getColumns() throws TRSException {
		// "*" selects every column of the view.
		return getColumns("*");
	}

	/**
	 * Retrieve Columns in table, specific some column names
	 * like "COL1,COL2,COL3"
	 * @param strColNames Names of columns,CSV data contact to a long string 
	 * @see TRSViewColumn
	 * @return TRSViewColumn[] object
	 */
	public TRSViewColumn[] getColumns(String strColNames)
	throws TRSException {
		TRSViewColumn[] _oaVC = null;
	
		// This lookup uses the full name, unlike the admin calls in this class, which pass name
		// and owner separately.
		String ViewName = super.getFullName();
	
		// 21 is the view column type, the same code renameColumn passes.
		String[] ColProperties = TRSJNIV61
				.TRS_GetObjectList(
				super.getHandle(), TRSConstant.TCE_VIEWCOL,
				0, ViewName, strColNames, 0);
	
		// Null signals failure. A view with no matching columns yields an empty array, not an
		// exception.
		if (ColProperties == null)		throw super.newTRSException();
	
		int len = ColProperties.length;
		_oaVC = new TRSViewColumn[len];
	
		for(int i=0; i<len; i++) {
			// Each string is one column's property record, parsed by the package-private
			// TRSViewColumn constructor.
			_oaVC[i] = new TRSViewColumn(ColProperties[i]);
		} 
	
		return _oaVC;
	}
	
	
	public String getDatabases() throws TRSException {
		// Returns the "DATABASES" property, one of the names in m_saViewPropertyNames.
		return super.getProperty("DATABASES");
	}
	
	
	/**
	 *<p> Get specific user right on view table.
	 * </p><p>This interface enable us to retrieve and update table and view table .
	 * </p>
	 * @param strUserName user name will be retrieved right information of current click point click.
	 * @return The mask of add user right information(from strUserName to user that current client
	 * 			used to connect client)
	 * @throws TRSException if an error occurs, ErrorCode error code
	 */
	public int getUserRightInfo(String strUserName)
	throws TRSException {
		// A null column name asks for the right on the whole view.
		int _ret = TRSJNIV61
				.TRS_Admin_GetRightInfo(
				super.getHandle(), strUserName,
				super.getName(), super.getOwner(), null);
	
		// A non-negative result is the right mask itself, so it is returned directly.
		if (_ret < 0) 	throw super.newTRSException();
	
		return _ret;
	}

	
	/**
	 *<p> Get specific user right on view table.
	 * </p><p>This interface enable us to retrieve and update table and view table .
	 * </p>
	 * @param strUserName user name will be retrieved right information of current click point click.
	 * @param strColName Name of column.
	 * @return The mask of add user right information(from strUserName to user that current client
	 * 			used to connect client)
	 * @throws TRSException if an error occurs, ErrorCode error code
	 */
	public int getUserRightInfo(String strUserName,
			String strColName)
	throws TRSException {
		int _ret = TRSJNIV61
				.TRS_Admin_GetRightInfo(
				super.getHandle(), strUserName,
				super.getName(), super.getOwner(), strColName);
	
		if (_ret < 0) 	throw super.newTRSException();
	
		return _ret;
	}

	
	/**
	 *<p> Grant someone some user right on view table.
	 * </p><p>This interface enable us to retrieve and update table and view table .
	 * </p>
	 * @param strUserNames user name keep the right，use collection mark to split diffenent name,
	 * 						like: "user1,user2,user3"
	 * @param iRightMask authority，use / connect several different rights, start calculating
	 * 					from 0, every right is 1<<right.
	 * @throws TRSException if an error occurs, ErrorCode error code
	 */
	public void grantUserRight(String strUserNames, int iRightMask) 
	throws TRSException {
		// Each right n contributes 1<<n, so rights 0 and 2 give a mask of 5. A null column grants
		// the right on the whole view.
		int _ret = TRSJNIV61
				.TRS_Admin_GrantRight(
				super.getHandle(), iRightMask,
				strUserNames, super.getName(), super.getOwner(), null);
	
		if (_ret < 0) throw super.newTRSException();
	}

	
	/**
	 *<p> Grant someone some user right on view table.
	 * </p><p>This interface enable us to retrieve and update table and view table .
	 * </p>
	 * @param strUserNames user name keep the right，use collection mark to split diffenent name,
	 * 						like: "user1,user2,user3"
	 * @param strColName Name of column,multi-column splited with comma.
	 * @param iRightMask authority，use / connect several different rights, start calculating
	 * 					from 0, every right is 1<<right
	 * @throws TRSException if an error occurs, ErrorCode error code
	 */
	public void grantUserRight(String strUserNames,
			String strColName, int iRightMask) 
	throws TRSException {
		int _ret = TRSJNIV61
				.TRS_Admin_GrantRight(
				super.getHandle(), iRightMask, strUserNames, super.getName(), super.getOwner(), strColName);
	
		if (_ret < 0) throw super.newTRSException();
	}

	
	/**
	 *<p>Revoke someone some user right on view table.
	 * </p><p>This interface enable us to retrieve and update table and view table .
	 * </p>
	 * @param strUserName user name keep the right，use collection mark to split diffenent name,
	 * 						like: "user1,user2,user3"
	 * @param iRightMask authority，use / connect several different rights, start calculating
	 * 					from 0, every right is 1<<right
	 * @throws TRSException if an error occurs, ErrorCode error code
	 */
	public void revokeUserRight(
			String strUserName,
			int iRightMask) 
	throws TRSException {
		// Same mask layout as grantUserRight; a null column revokes on the whole view.
		int _ret = TRSJNIV61
				.TRS_Admin_RevokeRight(
				super.getHandle(), iRightMask, strUserName, super.getName(), super.getOwner(), null);
	
		if (_ret < 0) throw super.newTRSException();
	}

	
	/**
	 *<p>Revoke someone some user right on view table.
	 * </p><p>This interface enable us to retrieve and update table and view table .
	 * </p>
	 * @param strUserNames user name keep the right，use collection mark to split diffenent name,
	 * 						like: "user1,user2,user3"
	 * @param strColName Name of column,multi-column splited with comma.
	 * @param iRightMask authority，use / connect several different rights, start calculating
	 * 					from 0, every right is 1<<right
	 * @throws TRSException if an error occurs, ErrorCode error code
	 */
	public void revokeUserRight(String strUserNames,
			String strColName, int iRightMask)
	throws TRSException {
		int _ret = TRSJNIV61
				.TRS_Admin_RevokeRight(
				super.getHandle(), iRightMask, strUserNames, super.getName(), super.getOwner(), strColName);
	
		if (_ret < 0) throw super.newTRSException();
	}

	
	/**
	 *<p> Update to the database for meta data of alteration or deletion.</p>
	 * 
	 * <p>This is the method used to update any alteration made by user to a specific view table object. All the visible 
	 * properties of a view table object such as name, comment, public and alias can be modified, and those can be
	 * updated by this method. Alteration made by adding, altering or deleting view table columns should also be
	 * saved through this method.
	 * </p>
	 * @return True if success.
	 * @throws TRSException if the alteration cannot be applied
	 */
	public boolean updateAlter() throws TRSException {
		// Each stays null when its queue is empty, so nothing is sent for that kind of change.
		String[] _saAddColumns = null;
		String[] _saAlterColumns = null;

		String _strViewProperties = 
			super.getUpdateProperties();

		if (m_vAddColumns.size() != 0) {
			_saAddColumns = new String[m_vAddColumns.size()];
			for(int i=0; i<m_vAddColumns.size(); i++) {
				_saAddColumns[i] = 
					((TRSObject)m_vAddColumns.elementAt(i)).getUpdateProperties();
			}
		}

		if (m_vModColumns.size() != 0) {
			_saAlterColumns = new String[m_vModColumns.size()];
			for(int i=0; i<m_vModColumns.size(); i++) {
				_saAlterColumns[i] = 
					((TRSObject)m_vModColumns.elementAt(i)).getUpdateProperties();
			}
		}
		// Added, altered and deleted columns all go in one call, together with the view
		// properties.
		int _ret = TRSJNIV61
				.TRS_Admin_AlterView(
				super.getHandle(), _strViewProperties, _saAddColumns, _saAlterColumns, m_sDelColumns);
		if (_ret < 0) throw super.newTRSException();
	
		// As in create, properties refresh only after success; then the queues, all applied,
		// are emptied.
		super.updateProperties();
		cancelAlter();
		return true;
	}
}
