/*
 * Plain data holder for one search hit: character offset and length, segment, sentence and
 * position numbers, and begin and end row and column.
 */
package com.brarolin.trs;

/**
 * 检索命中位置信息
 */
public class TRSHitPoint {
	/** 命中文字起始位置 */
	public int iStart;

	/** 命中文字长度 */
	public int iLength;

	public int iCStart;

	public int iCLength;

	public int iBlank;

	/** 命中片段编号 */
	public int iSegment;

	/** 命中句子编号 */
	public int iSentence;

	/** 命中位置编号 */
	public int iPosition;

	/** 命中开始行 */
	public int iBeginRow;

	/** 命中开始列 */
	public int iBeginCol;

	/** 命中结束行 */
	public int iEndRow;

	/** 命中结束列 */
	public int iEndCol;

	/** 构造函数 */
	public TRSHitPoint() {
		// All twelve fields start at zero, so an unfilled field reads as 0.
		this.iStart = 0;
		this.iLength = 0;
		this.iCStart = 0;
		this.iCLength = 0;
		this.iBlank = 0;
		this.iSegment = 0;
		this.iSentence = 0;
		this.iPosition = 0;
		this.iBeginRow = 0;
		this.iBeginCol = 0;
		this.iEndRow = 0;
		this.iEndCol = 0;
	}
}
