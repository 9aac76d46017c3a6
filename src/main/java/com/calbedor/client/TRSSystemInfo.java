package com.calbedor.client;

public final class TRSSystemInfo
{
	/**	
	获取当前服务器的名字
	*/
	public String ServerName;

	/**	
	获取当前服务器的编号
	*/
	public long ServerID;

	/**	
	获取当前服务器的序列号
	*/
	public long SerialNo;

	/**	
	获取当前服务器操作系统的版本字符串
	*/
	public String OSLabel;

	/**	
	获取当前数据库服务器主机的IP地址字符串
	*/
	public String IPAddress;

	/**	
	获取当前服务器所在主机的CPU个数
	*/
	public long CPUAmount;

	/**	
	获取当前服务器所在主机的CPU已启动时间(秒)
	*/
	public double CPUElapsed;

	/**
	获取当前服务器所在主机的CPU空闲时间百分比(0-1之间)
	*/
	public double CPUIdled;

   /**	
	获取当前服务器所在主机的CPU一分钟平均负载值
	*/
	public double CPULoad1;

	/**	
	获取当前服务器所在主机的CPU五分钟平均负载值
	*/
	public double CPULoad5;

	/**	
	获取当前服务器所在主机的CPU十五分钟平均负载值
	*/
	public double CPULoad15;
	
	/**	
	获取当前服务器所在主机的总内存尺寸(字节)
	*/
	public long MemTotal;
	
	/**	
	获取当前服务器所在主机的可用内存尺寸(字节)
	*/
	public long MemAvail;

	/**	
	获取服务器当前的字符编码
	*/
	public int Charset;

	/**	
	当前服务器的数据文件路径属性串
	@see TRSDeviceInfo
	*/
	private String[] SystemPaths;
	
	/**	
	所有全局物理存储的属性串
	@see TRSDeviceInfo
	*/
	private String[] GlobalDisks;

	TRSSystemInfo()
	{		
	}
	
	private static TRSDeviceInfo[] getDeviceInfo( String[] saProperties )
	{
		if(saProperties== null )
			return null;
		int				_iPathCount = saProperties.length;
		TRSDeviceInfo[]		_oaDevices = new TRSDeviceInfo[_iPathCount];

		for( int i = 0; i<_iPathCount; i++ )
		{
			String[]	_saPropertySplits = TRSUtils.split(saProperties[i], "\u0001");

			_oaDevices[i] = new TRSDeviceInfo();
			_oaDevices[i].Name = TRSUtils.getStrPropertyValue(_saPropertySplits,	"NAME");
			_oaDevices[i].Features = TRSUtils.getStrPropertyValue(_saPropertySplits,	"FEATURES");
			_oaDevices[i].TotalSize = TRSUtils.getIntPropertyValue( _saPropertySplits, "TOTALSIZE" );
			_oaDevices[i].AvailSize = TRSUtils.getIntPropertyValue( _saPropertySplits, "AVAILSIZE" );
		}
		return _oaDevices;
	}

	/**	
	获取当前服务器的数据文件路径
	@see TRSDeviceInfo
	*/
	public TRSDeviceInfo[] getSystemPaths()
	{			
		return getDeviceInfo(SystemPaths);
	}

	/**	
	获取所有全局物理存储信息数组
	@see TRSDeviceInfo
	*/
	public TRSDeviceInfo[] getGlobalDisks()
	{
		return getDeviceInfo(GlobalDisks);
	}
}
