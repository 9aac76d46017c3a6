/*
 * Two public strings and two public integers, with no behavior.
 */
package com.calbedor.client;

public class TRSColProperty
{
	public String	strColumn	= null;
	public String	strIndexPath	= null;
	public int		IndexSize		= 0;
	public int		IndexMinus	= 0;
}
