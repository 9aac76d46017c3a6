/*
 * Three public long counters and two public strings; the constructor sets them to the same zero
 * and null values as the initializers.
 */
package com.calbedor.client;

public class RecordReport
{
	public long		lSuccessNum		= 0;
	public long		lFailureNum		= 0;
	public long		lFatalErrorNo	= 0;
	public String	WrongFile		= null;
	public String	RecordIDFile	= null;

	public RecordReport()
	{
		lSuccessNum = 0;
		lFailureNum = 0;
		lFatalErrorNo = 0;
		WrongFile = null;
		RecordIDFile = null;
	}
}
