/*
 * Public fields that TRSBackGroupInfo.getServerInfos fills by key; only code in this package can
 * construct it.
 */
package com.calbedor.client;

public final class TRSBackServerInfo
{
	public String	Name				= null;
	public String	SystemName			= null;
	public int		SystemType			= 0;
	public String	AccessAddress		= null;
	public String	AccessPort			= null;
	public String	PortalUser			= null;
	public String	PortalPassword		= null;
	public int		LoadFactor			= 0;

	TRSBackServerInfo()
	{
	}
}
