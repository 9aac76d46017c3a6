/*
 * Public-field holder of four strings and five integers, starting as null or zero, with no
 * behavior.
 */
package com.calbedor.client;

public class SectionInfo
{
	public String	strName			= null;
	public String	strOwner		= null;
	public int		iType			= 0;
	public int		iColumnNum		= 0;
	public String	strColumns		= null;
	public int		iRecordNum		= 0;
	public int		iHitPointNum	= 0;
	public int		iErrorNumber	= 0;
	public String	strErrorPrompt	= null;
}
