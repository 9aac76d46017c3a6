/*
 * Public holder for one device's name, features and sizes, created only inside this package.
 */
package com.brarolin.trs;

public final class TRSDeviceInfo
{
    public String Name;
    public String Features;
    public long TotalSize;
    public long AvailSize;

    TRSDeviceInfo()
    {
    }
}
