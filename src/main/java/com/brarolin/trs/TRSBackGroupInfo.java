/*
 * Describes a backup group by name, serial number and owner, and turns its stored server strings
 * into TRSBackServerInfo objects on request. Each string holds one server's properties separated
 * by the \1 control character, read back by key names such as NAME and LOADFACTOR.
 */
package com.brarolin.trs;

public final class TRSBackGroupInfo {
	TRSBackGroupInfo() {
		Name = null;
		SerialNo = 0;
		OwnerID = 0;
		m_saBackServers = null;
	}

	public String Name;
	public int SerialNo;
	public int OwnerID;

	private String[] m_saBackServers = null;

	/**
	 * Returns null, not an empty array, when no server strings are held; otherwise it builds fresh
	 * objects on every call, one per string, in the same order.
	 */
	public TRSBackServerInfo[] getServerInfos() {
		if (m_saBackServers == null)
			return null;
		int _iServerCount = m_saBackServers.length;
		TRSBackServerInfo[] _oaServers = new TRSBackServerInfo[_iServerCount];
		for (int i = 0; i < _iServerCount; i++) {
			String[] _saPropertySplits = TRSUtils.split(m_saBackServers[i],
					"\1");
			_oaServers[i] = new TRSBackServerInfo();
			_oaServers[i].Name = TRSUtils.getStrPropertyValue(
					_saPropertySplits, "NAME");
			_oaServers[i].SystemName = TRSUtils.getStrPropertyValue(
					_saPropertySplits, "SYSTEMNAME");
			_oaServers[i].SystemType = TRSUtils.getIntPropertyValue(
					_saPropertySplits, "SYSTEMTYPE");
			_oaServers[i].AccessAddress = TRSUtils.getStrPropertyValue(
					_saPropertySplits, "ACCESSADDRESS");
			_oaServers[i].AccessPort = TRSUtils.getStrPropertyValue(
					_saPropertySplits, "ACCESSPORT");
			_oaServers[i].PortalUser = TRSUtils.getStrPropertyValue(
					_saPropertySplits, "PORTALUSER");
			_oaServers[i].PortalPassword = TRSUtils.getStrPropertyValue(
					_saPropertySplits, "PORTALPASSWORD");
			_oaServers[i].LoadFactor = TRSUtils.getIntPropertyValue(
					_saPropertySplits, "LOADFACTOR");
		}
		return _oaServers;
	}
}
