/*
 * Plain data holder for one class value with its record count and non-empty subclass count,
 * starting at null and zero.
 */
package com.brarolin.trs;

public class ClassInfo {
	public String strValue;		//类值(字段内容)
	public int iRecordNum;		//输出类值下的记录数 
	public int iValidNum;		//输出字段的非空子类数
	
	public ClassInfo()
	{
		strValue = null;
		iRecordNum = 0;	
		iValidNum = 0;
	}
}
