/*
 * Plain holder for a column's index data, with the name null and the numbers zero at first.
 */
package com.brarolin.trs;

public class TRSIndex {
	public String strColumn;

	public int iDivRecordID;

	public int iMaxRecordID;

	public int iColType;

	public TRSIndex() {
		strColumn = null;
		iDivRecordID = 0;
		iMaxRecordID = 0;
		iColType = 0;
	}
}
