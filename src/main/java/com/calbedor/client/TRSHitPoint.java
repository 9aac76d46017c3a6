/*
 * Plain holder whose public int fields, all zero by default, record where one hit lies in text:
 * offsets, lengths, word counts and row and column bounds.
 */
package com.calbedor.client;

public class TRSHitPoint {
	// 字符位置，从0开始
	public int iStart = 0;

	// 单词或短语字符长度
	public int iLength = 0;

	// 短语计算单词个数,对于单词来说与iLength值相等
	public int iCStart = 0;

	// 单词字符长度,短语为末尾单词的长度(索引词中的字符个数,不含其他分隔符)
	public int iCLength = 0;

	// 短语词计算单词个数,对于二元词，则代表二个元组成的单词的空格数
	public int iBlank = 0;

	// 单词次序
	public int iSegment = 0;

	// 直接出现次数
	public int iSentence = 0;

	// 位置匹配值，区域
	public int iPosition = 0;

	// 行列坐标
	public int iBeginRow = 0, iBeginCol = 0, iEndRow = 0, iEndCol = 0;
}
