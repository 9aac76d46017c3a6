/*
 * Plain holder for one indexed column's index path, total index size in megabytes and
 * deleted-record count, starting at null and zero.
 */
package com.brarolin.trs;

public class TRSColProperty
{
	public String	strColumn;			//对应索引字段的字段名
	public String	strIndexPath;		//对应索引字段的索引存放路径
	public int  	IndexSize;			//对应索引字段所有索引文件的存储大小,单位M
	public int  	IndexMinus;			//对应索引字段所有索引文件的已删除记录数
	
	public TRSColProperty()
	{
		strColumn = null;    
		strIndexPath = null;   	
		IndexSize = 0;    	
		IndexMinus = 0;
	}
}
