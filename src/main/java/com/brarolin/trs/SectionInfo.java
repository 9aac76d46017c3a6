/*
 * Plain public-field record for a named section: owner, type, column count and column list, record
 * and hit-point counts, and an error number with its prompt, all starting null or zero.
 */
package com.brarolin.trs;

public class SectionInfo {

	public String strName;
	public String strOwner;
	public int iType;
	public int iColumnNum;
	public String strColumns;
	public int iRecordNum;
	public int iHitPointNum;
	public int iErrorNumber;
	public String strErrorPrompt;
	
	public SectionInfo()
	{
		strName = null;
		strOwner = null;
		iType = 0;
		iColumnNum = 0;	
		strColumns = null;
		iRecordNum = 0;
		iHitPointNum = 0;
		iErrorNumber = 0;
		strErrorPrompt = null;
	}
}
