package com.calbedor.client;

/**
 * 存储设备信息类
 */
public final class TRSDeviceInfo {
    /**
     * The constructor is package-private, so only com.calbedor.client code creates instances. Fields
     * stay null or 0 until that code sets them.
     */
    public String Name;           // 设备名称
    public String Features;       // 设备描述
    public long TotalSize;        // 设备大小
    public long AvailSize;        // 设备剩余空间

    /**
     * 构造函数
     */
    TRSDeviceInfo() {
    }
}
