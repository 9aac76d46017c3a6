/*
 * Plain holder for a table's data path, size figures and column count; the constructor zeros every
 * number and leaves strDataPath null.
 */
package com.brarolin.trs;

public class TRSDataProperty {
	public TRSDataProperty() {
		TotalSize = 0;
		DataSize = 0;
		IndexSize = 0;
		TotalMinus = 0;
		DataMinus = 0;
		IndexMinus = 0;
		ColumnNum = 0;
	}

	public String strDataPath;
	public int TotalSize;
	public int DataSize;
	public int IndexSize;
	public int TotalMinus;
	public int DataMinus;
	public int IndexMinus;
	public int ColumnNum;
}
