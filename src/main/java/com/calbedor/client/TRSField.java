/*
 * Plain holder for a field's name, format, suffix, type, length, hit-point values and four flags,
 * all public and defaulting to null, 0 or false.
 */
package com.calbedor.client;

/**
 * 字段信息
 */
public class TRSField {
    public String strName = null;
    public String strFormat = null;
    public String strSuffix = null;
    public int iType = 0;
    public int iLength = 0;
    public int iHitPointType = 0;
    public int iHitPointNum = 0;
    public boolean bValueOver = false;
    public boolean bValueInLink = false;
    public boolean bValueInFile = false;
    public boolean bHoldFile = false;
}
