/*
 * Plain record describing one field: name, format, suffix, type, length, hit-point settings and
 * four value flags, which the constructor sets to null, zero and false.
 */
package com.brarolin.trs;

public class TRSField {
	public TRSField() {
		strName = null;
		strFormat = null;
		strSuffix = null;
		iType = 0;
		iLength = 0;
		iHitPointType = 0;
		iHitPointNum = 0;

		bValueOver = false;
		bValueInLink = false;
		bValueInFile = false;
		bHoldFile = false;
	}

	public String strName;
	public String strFormat;
	public String strSuffix;

	public int iType;
	public int iLength;
	public int iHitPointType;
	public int iHitPointNum;

	public boolean bValueOver;
	public boolean bValueInLink;
	public boolean bValueInFile;
	public boolean bHoldFile;
}
