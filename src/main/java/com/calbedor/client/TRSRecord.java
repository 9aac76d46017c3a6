package com.calbedor.client;

/**	
TRSRecord 对象提供了对单条中间表结果内容的存取
*/
public class TRSRecord
{
    /**	
	获取记录的主键ID
	*/
	public long lRecordID = 0;	//记录主键ID	

	/**	
	获取记录的视图ID
	*/
	public long lViewID = 0;	//记录视图ID

	/**	
	获取记录的BaseID
	*/
	public long lBaseID = 0;	//记录基本表ID

	/**	
	获取记录的段号(仅中间表结果)
	*/
	public int iSection = -1;	//记录段号

	/**	
	获取记录的检索表名
	*/
	public String strName = null;				//记录检索表名/数据库名
	/**
	 * Holds the table owner for ordinary tables, or the stored procedure name otherwise.
	 */
	public String strOwner = null;				//记录检索表所有者/存储过程名	
	public String strBaseName = null;			//记录基表名
	public String strBaseOwner = null;			//记录基表所有者

	/**	
	获取记录的字段个数
	*/
	public int  iColumnNum = 0;		//记录字段个数

	/**	
	获取记录的深度加密权限
	*/
	public boolean bCryptDenied = false;		//是否拒绝因为加密受限
	/**
	 * Starts false, like the other flags, until something fills the record in.
	 */
	public boolean bDeleted = false;

	/**	
	获取记录的相关度
	*/
    public double lfRelevance = 0;
}
