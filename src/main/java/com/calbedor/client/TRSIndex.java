package com.calbedor.client;

/**
 * 
 * 表索引信息
 */
public class TRSIndex {

	/**
	 * 列名(大写)
	 */
	public String strColumn = null;

	/**
	 * 0: 表记录ID列 1: 长整型索引列 2: 变长字符列 3: 二进制内容列 4: 超长文本内容列 5: 多级聚类列 & 16: 按拼音排序
	 */
	public int iDivRecordID = 0;

	/**
	 * 0: 表最大记录ID 1: 索引类型 2: 最大字符串索引长度 3: 最大内容索引长度
	 */
	public int iMaxRecordID = 0;

	/**
	 * Column type code. This class gives its values no meaning.
	 */
	public int iColType = 0;
}
