/*
 * Plain public-field description of one backup server, filled by TRSBackGroupInfo.getServerInfos
 * from one property string.
 */
package com.brarolin.trs;

public final class TRSBackServerInfo {
	TRSBackServerInfo() {
	}

	public String Name;
	public String SystemName;
	public int SystemType;
	public String AccessAddress;
	public String AccessPort;
	public String PortalUser;
	public String PortalPassword;
	public int LoadFactor;
}
