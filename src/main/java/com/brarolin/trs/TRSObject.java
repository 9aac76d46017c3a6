/*
 * Base for server objects such as groups, users, databases, views, their columns and formats. Each
 * object keeps a fixed list of named properties, each with a current value and a pending one.
 * setProperty stages a change, and getUpdateProperties packs NAME, OWNER and the pending values
 * into a "\001"-separated string for a subclass's native call; updateProperties commits them after
 * success, or cancelAlter drops them. Name and owner are held apart from the property list, taken
 * from an "owner.name" string or from loaded properties, while delete and rename act on the server
 * at once.
 */
package com.brarolin.trs;

/**
 * 数据库管理对象基类
 */
public class TRSObject {
	/**
	 * Holds one named property. strValue is the value last read or applied, and strUpdate is the
	 * pending change. A null strUpdate means unchanged.
	 */
	private static final class Property {
		String strName;    // 属性名

		String strValue;   // 属性值

		String strUpdate;  // 待修改的值

		Property(String _name, String _value, String _update) {
			strName = _name;
			strValue = _value;
			strUpdate = _update;
		}
	}

	/**
	 * A TCE_* code between TCE_GROUP and TCE_FORMAT, checked in both constructors; it selects the
	 * type name, the owner source and the sub-type table.
	 */
	private int m_iObjectType = 0;

	private String m_sName = null;

	/**
	 * Set by splitting a dotted name, or on load from OWNER for databases and views, CLASS for
	 * formats and GROUP for users.
	 */
	private String m_sOwner = null;

	private String m_sComment = null;

	private String m_sObjectTypeName = null;

	TRSConnection m_oConn = null;

	/**
	 * Indexed by m_iObjectType minus TCE_GROUP, so the entries must follow the order of the TCE_*
	 * codes from TCE_GROUP to TCE_FORMAT.
	 */
	private static final String[] m_saObjectTypes = { 
		"用户组", 
		"用户", 
		"数据库", 
		"数据库字段", 
		"视图", 
		"视图字段", 
		"数据格式" };

	/**
	 * Indexed in getTypeName by a database TYPE minus TCE_USERDEF; the column and user tables
	 * below work the same way from TCE_DATE and TCE_DBA.
	 */
	private static final String[] m_saBaseTypes = { "USERDEF", "SEGMENT", "SEGMENTEX", "STOP", "STOPEX", "SPARSE", "THESAURUS", "SYNONYM", "ANTONYM" };

	private static final String[] m_saColumnTypes = { "DATE", "NUMBER", "CHAR", "PHRASE", "DOCUMENT", "BIT" };

	private static final String[] m_saUserTypes = { "DBA", "GDA", "RESOURCE", "CONNECT" };

	/**
	 * One entry per name passed to a constructor, in that order; the length never changes, and
	 * lookups compare names ignoring case.
	 */
	private Property[] m_oaProperties = null;

	/**
	 * 获取对象的连接信息
	 * @return TRSConnection
	 */
	TRSConnection getConnection() throws TRSException {
		if (m_oConn == null) {
			throw TRSException.New(TRSException.ERR_CONNECT_HANDLE, "");
		}
		return m_oConn;
	}

	/**
	 * 获取连接的数据库句柄
	 * @return long - 数据库连接句柄
	 */
	long getHandle() throws TRSException {
		return m_oConn.getHandle();
	}

	/**
	 * 生成一个新的TRS异常
	 * @return TRSException
	 */
	TRSException newTRSException() throws TRSException {
		return m_oConn.newTRSException();
	}

	/**
	 * 装配属性
	 * @param strPropertyValues - 属性字串，由以"\001"分隔的"属性名=属性值"组成
	 */
	void setProperties(String strPropertyValues) throws TRSException {
		// An unsplittable string is an error, but entries inside it that lack "=" or name an
		// unknown property are skipped without error.
		String[] _saPropertySplits = TRSUtils.split(strPropertyValues, "\001");
		if (_saPropertySplits == null) {
			throw TRSException.New(TRSException.ERR_PROPERTY_SPLIT, strPropertyValues);
		}

		for (int i = 0; i < _saPropertySplits.length; i++) {
			String _strName = "";
			String _strValue = "";
			// Only the first "=" separates name from value, so "COMMENT=a=b" stores "a=b"; if a
			// name occurs twice, the later entry wins.
			int _iEnd = _saPropertySplits[i].indexOf("=");
			if (_iEnd != -1) {
				_strName = _saPropertySplits[i].substring(0, _iEnd);
				_strValue = _saPropertySplits[i].substring(_iEnd + 1);
				for (int j = 0; j < m_oaProperties.length; j++) {
					if (_strName.equalsIgnoreCase(m_oaProperties[j].strName)) {
						m_oaProperties[j].strValue = _strValue;
						break;
					}
				}
			}
		}

		// NAME and COMMENT must be in the property list, or getProperty throws here; a stored
		// "true" or "false" comes back as "1" or "0".
		m_sName = getProperty("NAME");
		m_sComment = getProperty("COMMENT");
		// Other object types keep whatever owner they already had.
		switch (m_iObjectType) {
		case TRSConstant.TCE_DATABASE:
		case TRSConstant.TCE_VIEW:
			m_sOwner = getProperty("OWNER");
			break;
		case TRSConstant.TCE_FORMAT:
			m_sOwner = getProperty("CLASS");
			break;
		case TRSConstant.TCE_USER:
			m_sOwner = getProperty("GROUP");
			break;		
		}
	}

	/**
	 * 将修改过的属性值设为当前属性值
	 */
	void updateProperties() throws TRSException {
		// Pending values become current and are cleared, so the next getUpdateProperties() does
		// not send them again.
		for (int i = 0; i < m_oaProperties.length; i++) {
			if (m_oaProperties[i].strUpdate != null) {
				m_oaProperties[i].strValue = m_oaProperties[i].strUpdate;
				m_oaProperties[i].strUpdate = null;
			}
		}
	}

	/**
	 * 申请修改对象的属性，该方法将更换的所有属性连接成字符串，准备修改使用
	 * @return String - 将发生修改的属性集
	 */
	String getUpdateProperties() {
		String _strProperties = "";
		// NAME and OWNER come from the fields, not from pending properties; e.g. name news, owner
		// system and a pending COMMENT of x give "NAME=news\001OWNER=system\001COMMENT=x\001".
		if (m_sName != null) {
			_strProperties = new StringBuffer("NAME=").append(m_sName).append("\001").toString();
		}
		// OWNER is left out when empty, and for view columns, base columns and groups.
		if ((m_sOwner != null) && !m_sOwner.equals("") && (m_iObjectType != TRSConstant.TCE_VIEWCOL) && (m_iObjectType != TRSConstant.TCE_BASECOL) && (m_iObjectType != TRSConstant.TCE_GROUP)) {
			_strProperties = new StringBuffer(String.valueOf(_strProperties)).append("OWNER=").append(m_sOwner).append("\001").toString();
		}
		int _iCount = m_oaProperties.length;

		for (int i = 0; i < _iCount; i++) {
			if (m_oaProperties[i].strUpdate != null) {
				_strProperties = new StringBuffer(String.valueOf(_strProperties)).append(m_oaProperties[i].strName).append("=").append(m_oaProperties[i].strUpdate).append("\001").toString();
			}
		}

		return _strProperties;
	}

	/**
	 * 返回对象的所有属性，属性列表顺序以strPropertyNames中的属性顺序
	 * @return String - 属性、次序按照内部属性集（m_oaProperties）
	 */
	String getProperties() {
		// Uses current values only, never pending ones, in property-list order, each entry ending
		// in "\001".
		String _strProperties = "";
		int _iCount = m_oaProperties.length;

		for (int i = 0; i < _iCount; i++) {
			// 当属性没有赋值的时候，不会在返回串中加上该属性
			if (m_oaProperties[i].strValue != null) {
				_strProperties = new StringBuffer(String.valueOf(_strProperties)).append(m_oaProperties[i].strName).append("=").append(m_oaProperties[i].strValue).append("\001").toString();
			}
		}

		return _strProperties;
	}

	/**
	 * 构造一个用户对象或者组对象等，对象的属性集由strPropertyNames指定的名称决定。设置不在名称集中的属性时会抛出异常。
	 */	
	TRSObject(TRSConnection conn, int iObjectType, String sObjectName, String[] saPropertyNames) throws TRSException {
		m_oConn = conn;
		m_iObjectType = iObjectType;
		// This range check keeps the m_saObjectTypes index below in bounds.
		if ((iObjectType < TRSConstant.TCE_GROUP) || (iObjectType > TRSConstant.TCE_FORMAT)) {
			throw TRSException.New(TRSException.ERR_OBJECT_TYPE, String.valueOf(iObjectType));
		}
		if ((sObjectName == null) || sObjectName.equals("")) {
			throw TRSException.New(TRSException.ERR_OBJECT_NAME, "");
		}
		m_sObjectTypeName = m_saObjectTypes[m_iObjectType - TRSConstant.TCE_GROUP];

		m_oaProperties = new Property[saPropertyNames.length];
		for (int i = 0; i < saPropertyNames.length; i++) {
			// Every value starts as "" with nothing pending, so unloaded properties read as ""
			// rather than null.
			m_oaProperties[i] = new Property(saPropertyNames[i], "", null);
		}

		m_sName = sObjectName;
		// 名称形如"属主.名称"时拆分出属主
		if ((iObjectType == TRSConstant.TCE_DATABASE) || (iObjectType == TRSConstant.TCE_VIEW) || (iObjectType == TRSConstant.TCE_USER) || (iObjectType == TRSConstant.TCE_FORMAT)) {
			String[] _saOwnerName = TRSUtils.split(sObjectName, ".");
			if (_saOwnerName.length == 2) {
				m_sOwner = _saOwnerName[0];
				m_sName = _saOwnerName[1];
			}
		}
	}

	/**
	 * 构造一个用户对象或者组对象等，对象的属性集由strPropertyNames指定的名称决定。设置不在名称集中的属性时会抛出异常。
	 */
	TRSObject(TRSConnection conn, int iObjectType, String[] saPropertyNames, String strPropertyValues) throws TRSException {
		m_oConn = conn;
		m_iObjectType = iObjectType;
		if ((iObjectType < TRSConstant.TCE_GROUP) || (iObjectType > TRSConstant.TCE_FORMAT)) {
			throw TRSException.New(TRSException.ERR_OBJECT_TYPE, String.valueOf(iObjectType));
		}
		if ((strPropertyValues == null) || strPropertyValues.equals("")) {
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, "");
		}
		m_sObjectTypeName = m_saObjectTypes[m_iObjectType - TRSConstant.TCE_GROUP];
		m_oaProperties = new Property[saPropertyNames.length];
		for (int i = 0; i < saPropertyNames.length; i++) {
			m_oaProperties[i] = new Property(saPropertyNames[i], "", null);
		}
		setProperties(strPropertyValues);
	}

	/**
	 * 将所有修改过的属性回复到原来的状态
	 */
	public void cancelAlter() {
		// Only pending values are dropped; the name and owner, which rename and loading set
		// directly, stay as they are.
		int _iCount = m_oaProperties.length;
		for (int i = 0; i < _iCount; i++) {
			m_oaProperties[i].strUpdate = null;
		}
	}

	/**
	 * 删除该对象，使用该方法后对象不能被再次使用。
	 * @param strObjName - String 未使用，删除的总是本对象
	 * @return String - 被删除的对象的全名
	 */
	public String delete(String strObjName) throws TRSException {
		// The argument is ignored and the full name is sent. Success requires a result of exactly
		// 1, stricter than the negative-only checks elsewhere; any other result throws.
		int _ret = TRSJNIV61.TRS_Admin_DeleteObject(getHandle(), m_iObjectType, getFullName());
		if (_ret == 1) {
			return getFullName();
		}
		throw newTRSException();
	}	

	/**
	 * 删除一个对象
	 * @return boolean - 删除成功则返回true，否则抛出一个异常
	 */
	public boolean delete() throws TRSException {
		// The returned full name is discarded; failure arrives as the exception from
		// delete(String).
		delete("");
		return true;
	}

	/**
	 * 根据属性名称获取对象的一个bool属性值
	 * @param strName - String 属性名称
	 * @return boolean - 属性值
	 */
	public boolean getBoolProperty(String strName) throws TRSException {
		String _sPropValue;
		try {
			_sPropValue = getProperty(strName);
			// Any value other than "true" in any case or "1", including "", reads as false;
			// getProperty has already mapped "true" to "1".
			if (_sPropValue.equalsIgnoreCase("TRUE") || _sPropValue.equals("1")) {
				return true;
			}
			return false;
		} catch (TRSException ex) {
			throw ex;
		} catch (NumberFormatException ne) {
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, new StringBuffer("NOT BOOL, ").append(strName).toString());
		}
	}

	/** 返回对象的备注信息 */
	public String getComment() {
		return m_sComment;
	}

	/** 返回对象的名称，数据库、视图有属主时包含属主 */
	public String getFullName() {
		String _strFullName = m_sName;
		// Only databases and views get the "owner.name" form, e.g. owner system and name news give
		// "system.news"; users and formats return the bare name even when an owner is set.
		if ((m_sOwner != null) && !m_sOwner.equals("") && ((m_iObjectType == TRSConstant.TCE_DATABASE) || (m_iObjectType == TRSConstant.TCE_VIEW))) {
			_strFullName = new StringBuffer(String.valueOf(m_sOwner)).append(".").append(m_sName).toString();
		}
		return _strFullName;
	}

	/**
	 * 根据属性名称获取对象的一个int属性值
	 * @param strName - String 属性名称
	 * @return int - 属性值
	 */
	public int getIntProperty(String strName) throws TRSException {
		String _sPropValue;
		try {
			_sPropValue = getProperty(strName);
			// A non-numeric value, including the default "", throws ERR_PROPERTY_VALUE with "NOT
			// INT, " and the name; a stored "true" parses as 1 after getProperty maps it.
			return Integer.parseInt(_sPropValue);
		} catch (TRSException ex) {
			throw ex;
		} catch (NumberFormatException ne) {
			throw TRSException.New(TRSException.ERR_PROPERTY_VALUE, new StringBuffer("NOT INT, ").append(strName).toString());
		}
	}

	/** 返回对象名称（不包含属主） */
	public String getName() {
		return m_sName;
	}

	/** 返回对象的类型 */
	public int getObjectType() {
		return m_iObjectType;
	}

	/** 返回对象的类型名称 */
	public String getObjectTypeName() {
		return m_sObjectTypeName;
	}

	/** 返回对象的属主 */
	public String getOwner() {
		return m_sOwner;
	}

	/**
	 * 根据属性名称获取对象的一个属性值，"true"/"false"返回为"1"/"0"
	 * @param strName - String 属性名称
	 * @return String - 属性值
	 */
	public String getProperty(String strName) throws TRSException {
		if ((strName == null) || strName.equals("")) {
			throw TRSException.New(TRSException.ERR_PROPERTY_NAME, "");
		}
		// Trimming follows the empty check, so an all-blank name becomes "" and ends in
		// ERR_PROPERTY_NOFOUND; the first case-insensitive match wins.
		strName = strName.trim();
		for (int i = 0; i < m_oaProperties.length; i++) {
			if (m_oaProperties[i].strName.equalsIgnoreCase(strName)) {
				// Reads the current value only; a change staged with setProperty is not visible
				// here until updateProperties commits it.
				if (m_oaProperties[i].strValue.equalsIgnoreCase("true")) {
					return "1";
				}
				if (m_oaProperties[i].strValue.equalsIgnoreCase("false")) {
					return "0";
				}
				return m_oaProperties[i].strValue;
			}
		}
		throw TRSException.New(TRSException.ERR_PROPERTY_NOFOUND, strName);
	}
	
	/** 获得类型 */
	public int getType() {		
		// Returns -1 when TYPE is not in the property list or is not an integer.
		int _iSubType = -1;
		try {
			_iSubType = getIntProperty("TYPE");
		} catch (TRSException e) {
			return -1;
		}		
		return _iSubType;
	}
	
	/** 获得类型名称 */
	public String getTypeName() {

		int _iSubType = getType();
		String _strSubTypeName = "";

		// A sub-type outside the table range, or any other object type, yields ""; e.g. a user
		// whose TYPE is TCE_DBA + 2 gets "RESOURCE".
		switch (m_iObjectType) {
		case TRSConstant.TCE_USER:
			if ((_iSubType >= TRSConstant.TCE_DBA) && (_iSubType <= TRSConstant.TCE_CONNECT)) {
				_strSubTypeName = m_saUserTypes[_iSubType - TRSConstant.TCE_DBA];
			}
			break;
		case TRSConstant.TCE_DATABASE:
			if ((_iSubType >= TRSConstant.TCE_USERDEF) && (_iSubType <= TRSConstant.TCE_ANTONYM)) {
				_strSubTypeName = m_saBaseTypes[_iSubType - TRSConstant.TCE_USERDEF];
			}
			break;
		case TRSConstant.TCE_BASECOL:
		case TRSConstant.TCE_VIEWCOL:
			if ((_iSubType >= TRSConstant.TCE_DATE) && (_iSubType <= TRSConstant.TCE_BIT)) {
				_strSubTypeName = m_saColumnTypes[_iSubType - TRSConstant.TCE_DATE];
			}
			break;
		}
		return _strSubTypeName;
	}

	/** 返回注册属性名称串 */
	public String[] keys() {
		String[] _saKeys = new String[m_oaProperties.length];
		for (int i = 0; i < _saKeys.length; i++) {
			_saKeys[i] = m_oaProperties[i].strName;
		}

		return _saKeys;
	}

	/** 返回所有属性,属性的值表达为:Name=value */
	public String[] list() {
		String[] _saList = new String[m_oaProperties.length];
		for (int i = 0; i < _saList.length; i++) {
			// Raw current values, without the true/false mapping of getProperty; an empty value
			// gives "COMMENT=", for example.
			_saList[i] = new StringBuffer(String.valueOf(m_oaProperties[i].strName)).append("=").append(m_oaProperties[i].strValue).toString();
		}

		return _saList;
	}

	/**
	 * 修改对象名称，立即执行
	 * @param strNewName - String 新的名称
	 * @return boolean - 修改成功则返回true，否则抛出一个异常
	 */
	public boolean rename(String strNewName) throws TRSException {
		if (strNewName == null)
			throw TRSException.New(TRSException.ERR_INVALID_PARAMETER, "");
		// After a successful rename the object goes by the new name; the owner stays.
		int _ret = TRSJNIV61.TRS_Admin_RenameObject(getHandle(), m_iObjectType, m_sName, m_sOwner, null, strNewName);
		if (_ret < 0) {
			throw newTRSException();
		}
		m_sName = strNewName;
		return true;
	}

	/**
	 * 与rename相同
	 * @param strNewName 新的名称
	 * @return boolean 修改成功则返回true，否则抛出一个异常
	 */
	public boolean renameobj(String strNewName) throws TRSException {
		return rename(strNewName);
	}

	/**
	 * 设置一个bool类型属性的修改值，以"1"或"0"保存
	 * @param strName - String 属性名称
	 * @param bValue - boolean 更改的属性值
	 * @return boolean - 属性名为空返回false，属性不存在则抛出一个异常，否则返回true
	 */
	public boolean setBoolProperty(String strName, boolean bValue) throws TRSException {
		String _sPropValue;
		try {
			// Stored as "1" or "0", which getBoolProperty reads back as true or false.
			_sPropValue = bValue ? "1" : "0";
			return setProperty(strName, _sPropValue);
		} catch (TRSException ex) {
			throw ex;
		}
	}

	/**
	 * 设置一个int类型属性的修改值
	 * @param strName - String 属性名称
	 * @param iValue - int 更改的属性值
	 * @return boolean - 属性名为空返回false，属性不存在则抛出一个异常，否则返回true
	 */
	public boolean setIntProperty(String strName, int iValue) throws TRSException {
		try {
			return setProperty(strName, String.valueOf(iValue));
		} catch (TRSException ex) {
			throw ex;
		}
	}

	/**
	 * 设置属性的修改值
	 * @param strName - String 属性名称
	 * @param strValue - String 更改的属性值
	 * @return boolean - 属性名为空返回false，属性不存在则抛出一个异常，否则返回true
	 */
	public boolean setProperty(String strName, String strValue) throws TRSException {
		// An empty or null name returns false rather than throwing, and an unknown name throws
		// ERR_PROPERTY_NOFOUND. Passing a null value clears any pending change.
		if ((strName == null) || strName.equals(""))
			return false;
		strName = strName.trim();
		for (int i = 0; i < m_oaProperties.length; i++) {
			if (strName.equalsIgnoreCase(m_oaProperties[i].strName)) {
				m_oaProperties[i].strUpdate = strValue;
				return true;
			}
		}
		throw TRSException.New(TRSException.ERR_PROPERTY_NOFOUND, strName);
	}

	/** 打印对象的相关信息，包含类型信息、对象名称等 */
	public String toString() {
		// Shows the type name and the bare name, without the owner.
		return new StringBuffer(String.valueOf(m_sObjectTypeName)).append(":").append(m_sName).toString();
	}
}
