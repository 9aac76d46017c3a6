/*
 * Holds a data path, size figures and a column count in public fields, all starting as null or 0.
 */
package com.calbedor.client;

public class TRSDataProperty {
    // 数据路径
    public String strDataPath = null;
    // 总大小
    public int TotalSize = 0;
    // 数据大小
    public int DataSize = 0;
    // 索引大小
    public int IndexSize = 0;
    public int TotalMinus = 0;
    public int DataMinus = 0;
    public int IndexMinus = 0;
    // 字段数
    public int ColumnNum = 0;
}
