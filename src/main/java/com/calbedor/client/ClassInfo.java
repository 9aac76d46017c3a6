/*
 * Public-field holder of one string, initially null, and two integers starting at zero.
 */
package com.calbedor.client;

public class ClassInfo
{
	public String	strValue	= null;
	public int		iRecordNum	= 0;
	public int		iValidNum	= 0;
}
