/*
 * Plain public-field holder for success, failure and fatal-error counts and two file names,
 * starting at zero and null.
 */
package com.brarolin.trs;

public class RecordReport {
	public long lSuccessNum;
	public long lFailureNum;
	public long lFatalErrorNo;
	public String WrongFile;
	public String RecordIDFile;
	
	public RecordReport(){
		//Initialize
		lSuccessNum= 0;
		lFailureNum = 0;
		lFatalErrorNo = 0;
		WrongFile = null;
		RecordIDFile = null;
	}
}
