/*
 * Checks the client's Date type: parsing a dash or dot date string, printing it in the dotted TRS
 * format, adding days and months across month and year ends, building it from a Calendar,
 * comparing, and rejecting malformed strings with TRSException 500001.
 */
package com.calbedor.client;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateTest
{
	@Test
	public void trsStringRoundTripsAndAddsAcrossMonthEnd() throws Exception
	{
		Date d = new Date("2004-1-31 8:05");
		// Output uses dots, unpadded fields and a seconds field, so "8:05" becomes "8:5:0".
		assertEquals("2004.1.31 8:5:0", d.getTRSFormat());
		assertEquals(d.getTRSFormat(), new Date(d.getTRSFormat()).getTRSFormat());

		d.addDay(1);
		assertEquals("2004.2.1 8:5:0", d.getTRSFormat());
		// February 2004 has 29 days because 2004 is a leap year.
		assertEquals(29, d.getThisMonthDays());
		d.addMonth(11);
		assertEquals("2005.1.1 8:5:0", d.getTRSFormat());
		d.setMonth(12);
		d.setDate(31);
		d.addDay(1);
		assertEquals(2006, d.getYear());
		assertEquals(1, d.getMonth());

		Date c = new Date(new GregorianCalendar(2003, Calendar.JULY, 3, 9, 30, 15));
		assertEquals("2003.7.3 9:30:15", c.getTRSFormat());
		assertTrue(c.before(d));

		// The same string read a moment later gives the same date.
		Date early = new Date("2004.3.5 8:30");
		Thread.sleep(5);
		Date later = new Date("2004.3.5 8:30");
		assertFalse(later.after(early) || later.before(early));
	}

	@Test
	public void badStringGives500001()
	{
		// Each sample fails differently: too few date parts, a letter month, too many time parts,
		// a letter minute.
		for (String bad : new String[] { "2004.3", "2004.x.5", "2004.3.5 8:5:0:1", "2004.3.5 8:m" })
		{
			try
			{
				new Date(bad);
				fail(bad);
			}
			catch (TRSException e)
			{
				assertEquals(bad, 500001, e.getErrorCode());
			}
		}
	}
}
