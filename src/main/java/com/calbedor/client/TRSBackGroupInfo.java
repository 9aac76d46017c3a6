/*
 * Holds public Name, SerialNo and OwnerID fields and a private array of raw server strings.
 * getServerInfos parses that array on demand into TRSBackServerInfo objects.
 */
package com.calbedor.client;

public final class TRSBackGroupInfo
{
	public String			Name			= null;
	public int				SerialNo		= 0;
	public int				OwnerID			= 0;
	/**
	 * Holds one string per server, with properties separated by the control character \1 and
	 * looked up by key.
	 */
	private String[]		m_saBackServers	= null;

	/**
	 * Package-private, so only code in this package can create instances.
	 */
	TRSBackGroupInfo()
	{
		Name = null;
		SerialNo = 0;
		OwnerID = 0;
		m_saBackServers = null;
	}

	public TRSBackServerInfo[] getServerInfos()
	{
		// Returns null rather than an empty array when no strings are held; otherwise every call
		// builds a new array of new objects.
		if (m_saBackServers == null) return null;
		int _iServerCount = m_saBackServers.length;
		TRSBackServerInfo[] _oaServers = new TRSBackServerInfo[_iServerCount];
		String[] _saPropertySplits;
		for (int i = 0; i < _iServerCount; i++)
		{
			// Each server string is split on its own, so the key lookups below see only that
			// server's properties.
			_saPropertySplits = TRSUtils.split(m_saBackServers[i], "\1");
			_oaServers[i] = new TRSBackServerInfo();
			_oaServers[i].Name = TRSUtils.getStrPropertyValue(_saPropertySplits, "NAME");
			_oaServers[i].SystemName = TRSUtils.getStrPropertyValue(_saPropertySplits, "SYSTEMNAME");
			_oaServers[i].SystemType = TRSUtils.getIntPropertyValue(_saPropertySplits, "SYSTEMTYPE");
			_oaServers[i].AccessAddress = TRSUtils.getStrPropertyValue(_saPropertySplits, "ACCESSADDRESS");
			_oaServers[i].AccessPort = TRSUtils.getStrPropertyValue(_saPropertySplits, "ACCESSPORT");
			_oaServers[i].PortalUser = TRSUtils.getStrPropertyValue(_saPropertySplits, "PORTALUSER");
			_oaServers[i].PortalPassword = TRSUtils.getStrPropertyValue(_saPropertySplits, "PORTALPASSWORD");
			_oaServers[i].LoadFactor = TRSUtils.getIntPropertyValue(_saPropertySplits, "LOADFACTOR");
		}
		return _oaServers;
	}

}
