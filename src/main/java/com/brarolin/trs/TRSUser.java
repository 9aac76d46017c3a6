package com.brarolin.trs;

/**
 * The TRS User object.
 */
public class TRSUser extends TRSObject {
	/**
	 * Property names
	 */
	private static final String[] m_saUserPropertyNames = { "ID", "NAME",
			"COMMENT", "CREATEDATE", "UPDATEDATE", "GROUP", "TYPE",
			"MAXHISTSTEPS", "MAXDOWNLOAD", "SECURITYCODE", "SEGMENTDICTEX",
			"STOPDICEX", "SPARSEDIC", "LOGINEXCL", "PASSWORD" };

	/**
	 * Constructs a TRSUser from Property value.
	 * 
	 * @param strPropertyValue
	 *            User Property Value(JNI return).
	 * @param conn
	 *            Specify a connection to the TRS Server.
	 * @exception TRSException
	 *                Thrown when setting error(s).
	 */
	TRSUser(String strPropertyValue, TRSConnection conn) throws TRSException {
		// The superclass is built before the null checks below, so a null connection or property
		// value is passed to it first; the checks only decide which error code the caller sees if
		// the superclass returns normally.
		super(conn, TRSConstant.TCE_USER, m_saUserPropertyNames, strPropertyValue);

		// check Handle of Connection
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");

		// check User Property Value
		if (strPropertyValue == null)
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
	}

	/**
	 * Constructs a user with the given name.
	 * 
	 * @param conn
	 *            Specify a connection to the TRS Server.
	 * @param strName
	 *            Name of the new user.
	 */
	public TRSUser(TRSConnection conn, String strName) throws TRSException {
		// Same ordering as above: the superclass receives the name before it is checked for null.
		super(conn, TRSConstant.TCE_USER, strName, m_saUserPropertyNames);

		// check Handle of Connection
		if (conn == null)
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		// check name of the user
		if (strName == null)
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
	}

	/**
	 * Change User's password.
	 * 
	 * @param strNewPassWord
	 *            New password.
	 * @return true:Modify password successfully. false:parameter value error.
	 * @exception TRSException
	 *                Thrown when modifying error(s).
	 */
	public boolean changePassword(String strNewPassWord) throws TRSException {
		// check User PassWord
		if (strNewPassWord == null)
			return false;

		// Call Api to alter a User
		super.cancelAlter();
		// Pending changes were cleared just above, so the alter request carries only the new
		// password and no edits left over from earlier setProperty calls.
		super.setProperty("PASSWORD", strNewPassWord);
		String _strUserProperties = super.getUpdateProperties();
		// A negative return is the only failure signal; zero and positive values count as success.
		int _ret = TRSJNIV61.TRS_Admin_AlterUser(super.getHandle(),
				_strUserProperties);
		if (_ret < 0)
			throw super.newTRSException();

		// The local property cache is not refreshed here, unlike create and updateAlter.
		return true;
	}

	/**
	 * Create User.
	 * 
	 * @param strPassWord
	 *            Password.
	 * @return true:Create User successfully.
	 * @exception TRSException
	 *                Thrown when creating error(s).
	 */
	public boolean create(String strPassWord) throws TRSException {
		// Set PassWord
		super.setProperty("PASSWORD", strPassWord);

		// Call Api to create a User
		String _strUserProperties = super.getUpdateProperties();
		// The password set above is sent together with any other pending properties in one create
		// call.
		int _ret = TRSJNIV61.TRS_Admin_CreateUser(super.getHandle(),
				_strUserProperties);
		if (_ret < 0)
			throw super.newTRSException();

		// Update User Property
		super.updateProperties();
		return true;
	}

	/**
	 * Modify the object's property by TRS_Admin_AlterXXX interface
	 * 
	 * @exception TRSException
	 *                Thrown when modifying error(s).
	 */
	public boolean updateAlter() throws TRSException {
		// Call Api to alter a User
		String _strUserProperties = super.getUpdateProperties();
		// Sends every property changed since the last cancelAlter or update, then commits them
		// locally only if the server accepted them.
		int _ret = TRSJNIV61.TRS_Admin_AlterUser(super.getHandle(),
				_strUserProperties);
		if (_ret < 0)
			throw super.newTRSException();

		// Update User Property
		super.updateProperties();
		return true;
	}
}
