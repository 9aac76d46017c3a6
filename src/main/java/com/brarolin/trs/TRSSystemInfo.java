/*
 * Holds a snapshot of server status in public fields. Disk and path details are kept as arrays of
 * raw "\001"-separated property strings. They are turned into TRSDeviceInfo objects only when
 * getGlobalDisks or getSystemPaths is called, and each call builds fresh objects. The constructor
 * is package-private, so instances are created within this package.
 */
package com.brarolin.trs;

/**
 * 服务器当前状态信息
 */
public final class TRSSystemInfo {
	/** 服务器名称 */
	public String ServerName;

	/** 服务器ID */
	public long ServerID;

	public long SerialNo;

	/** 操作系统标志 */
	public String OSLabel;

	/** IP地址 */
	public String IPAddress;

	/** CPU数量 */
	public long CPUAmount;

	/** CPU运行时间 */
	public double CPUElapsed;

	/** CPU空闲时间 */
	public double CPUIdled;

	/** 最近1分钟CPU负荷 */
	public double CPULoad1;

	/** 最近5分钟CPU负荷 */
	public double CPULoad5;

	/** 最近15分钟CPU负荷 */
	public double CPULoad15;

	/** 物理内存总数 */
	public long MemTotal;

	/** 物理内存剩余数 */
	public long MemAvail;

	/** 服务器字符集标志 */
	public int Charset;

	private String[] GlobalDisks;

	private String[] SystemPaths;

	TRSSystemInfo() {
	}

	/**
	 * A null source array returns null; otherwise each string yields one device in the same order,
	 * with NAME, FEATURES, TOTALSIZE and AVAILSIZE read from its split entries.
	 */
	private static TRSDeviceInfo[] getDeviceInfo(String[] saProperties) {
		if (saProperties == null)
			return null;
		int _iPathCount = saProperties.length;
		TRSDeviceInfo[] _oaDevices = new TRSDeviceInfo[_iPathCount];

		for (int i = 0; i < _iPathCount; i++) {
			String[] _saPropertySplits = TRSUtils.split(saProperties[i], "\001");
			_oaDevices[i] = new TRSDeviceInfo();
			_oaDevices[i].Name = TRSUtils.getStrPropertyValue(_saPropertySplits, "NAME");
			_oaDevices[i].Features = TRSUtils.getStrPropertyValue(_saPropertySplits, "FEATURES");
			_oaDevices[i].TotalSize = TRSUtils.getIntPropertyValue(_saPropertySplits, "TOTALSIZE");
			_oaDevices[i].AvailSize = TRSUtils.getIntPropertyValue(_saPropertySplits, "AVAILSIZE");
		}
		return _oaDevices;
	}

	/** 获得系统路径信息 */
	public TRSDeviceInfo[] getSystemPaths() {
		return getDeviceInfo(SystemPaths);
	}

	/** 获得全局磁盘信息 */
	public TRSDeviceInfo[] getGlobalDisks() {
		return getDeviceInfo(GlobalDisks);
	}
}
