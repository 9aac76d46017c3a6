/*
 * Plain data holder for one retrieved record: ids, names and owners, column count, deletion and
 * key flags, and relevance.
 */
package com.brarolin.trs;

/**
 * 从数据库中获得的记录相关信息
 */
public class TRSRecord {
	/** 记录号 */
	public long lRecordID;

	/** 视图号 */
	public long lViewID;

	/** 子库号 */
	public long lBaseID;

	public int iSection;

	/** 名称 */
	public String strName;

	/** 属主 */
	public String strOwner;

	/** 具体子库名 */
	public String strBaseName;

	/** 具体子库属主 */
	public String strBaseOwner;
	
	/** 字段数 */
	public int iColumnNum;

	/** 是否无密钥 */
	public boolean bCryptDenied;

	/** 是否已经删除 */
	public boolean bDeleted;

	/** 相关度 */
	public double lfRelevance;

	/** 构造函数 */
	public TRSRecord() {
		lRecordID = 0;
		lViewID = 0;
		lBaseID = 0;
		lfRelevance = 0.0;
		// iSection alone starts at -1; every other number starts at zero, strings at null and
		// flags at false.
		iSection = -1;
		strName = null;
		strOwner = null;
		strBaseName = null;
		strBaseOwner = null;
		bCryptDenied = false;
		bDeleted = false;
		iColumnNum = 0;
	}
}
