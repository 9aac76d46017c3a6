/*
 * Wraps one java.util.Calendar that every method reads or changes in place. An instance starts
 * from the current time, from a caller's Calendar, or from parsed text such as "2024.3.5 9:05:07"
 * or "2024-03-05". Accessors turn Calendar's 0-based month into 1–12. getTRSFormat, getFullDate,
 * getFullTime and toString write the fields back out without zero padding.
 */
package com.calbedor.client;

import java.util.Calendar;

public class Date
{
	/**
	 * Starts at the current time. A date string sets the fields it gives and zeroes the rest of the
	 * time, MILLISECOND included.
	 */
	private Calendar		m_oJavaDate			= Calendar.getInstance();

	/**
	 * Indexed by month minus one, so 0 is January; getThisMonthDays replaces February's 28 in leap
	 * years.
	 */
	private static final int[]	m_iaDaysOfMonth		= { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/**
	 * Lets before and after reach the other instance's private Calendar.
	 */
	private Calendar getCalendar()
	{
		return m_oJavaDate;
	}

	public Date()
	{
		m_oJavaDate = Calendar.getInstance();
	}

	/**
	 * Takes year, month and day separated by '.' or '-', optionally followed after a space by
	 * hours, minutes and seconds; any parse failure throws ERR_DATAFORMAT carrying the whole
	 * input.
	 */
	public Date(String strTRSDate) throws TRSException
	{
		// Null or empty input is not an error; the time from the field initializer is kept.
		if (strTRSDate == null || strTRSDate.equals("")) return;
		String[] _saDateTime = TRSUtils.split(strTRSDate, " ");
		// Mapping '-' to '.' makes "2024-03-05" parse exactly like "2024.03.05"; only the date
		// piece is changed.
		_saDateTime[0] = _saDateTime[0].replace('-', '.');
		String[] _saYMD = TRSUtils.split(_saDateTime[0], ".");
		// Exactly three pieces are required, so "2024.3" and "2024.3.5.1" are both rejected.
		if (_saYMD.length != 3) throw TRSException.New(TRSException.ERR_DATAFORMAT, strTRSDate);
		try
		{
			// No range check is done here; the default Calendar is lenient, so "2023.13.1"
			// resolves to 2024-01-01 and day 0 to the previous month's last day.
			m_oJavaDate.set(Calendar.YEAR, Integer.parseInt(_saYMD[0]));
			// Calendar months are 0-based: input "3" is stored as 2, which Calendar reads as
			// March.
			m_oJavaDate.set(Calendar.MONTH, Integer.parseInt(_saYMD[1]) - 1);
			m_oJavaDate.set(Calendar.DATE, Integer.parseInt(_saYMD[2]));
		}
		catch (NumberFormatException e)
		{
			throw TRSException.New(TRSException.ERR_DATAFORMAT, strTRSDate);
		}
		// Without this reset the clock time from Calendar.getInstance would remain, and two parses
		// of "2024.3.5" could compare unequal in before and after.
		m_oJavaDate.set(Calendar.HOUR_OF_DAY, 0);
		m_oJavaDate.set(Calendar.MINUTE, 0);
		m_oJavaDate.set(Calendar.SECOND, 0);
		m_oJavaDate.set(Calendar.MILLISECOND, 0);
		// Only exactly two pieces carry a time; a date alone stays at midnight.
		if (_saDateTime.length != 2) return;
		String[] _saHMS = TRSUtils.split(_saDateTime[1], ":");
		// One to three time pieces are accepted: "9" gives 09:00:00 and "9:30" gives 09:30:00,
		// with missing parts left at zero.
		if (_saHMS.length > 3) throw TRSException.New(TRSException.ERR_DATAFORMAT, strTRSDate);
		try
		{
			m_oJavaDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(_saHMS[0]));
			if (_saHMS.length >= 2) m_oJavaDate.set(Calendar.MINUTE, Integer.parseInt(_saHMS[1]));
			if (_saHMS.length == 3) m_oJavaDate.set(Calendar.SECOND, Integer.parseInt(_saHMS[2]));
		}
		catch (NumberFormatException e)
		{
			throw TRSException.New(TRSException.ERR_DATAFORMAT, strTRSDate);
		}
	}

	/**
	 * Stores the caller's Calendar object itself, so changes through this Date and through that
	 * reference affect each other.
	 */
	public Date(Calendar oCurTime)
	{
		m_oJavaDate = oCurTime;
	}

	/**
	 * Overflow carries into month and year: 2023-12-31 plus one day gives 2024-01-01.
	 */
	public void addDay(int iInc)
	{
		m_oJavaDate.add(Calendar.DATE, iInc);
	}

	/**
	 * Calendar.add clamps the day to the target month's length: 2023-01-31 plus one month gives
	 * 2023-02-28, and decMonth behaves the same way.
	 */
	public void addMonth(int iInc)
	{
		m_oJavaDate.add(Calendar.MONTH, iInc);
	}

	/**
	 * Compares full instants down to the millisecond; when the times are equal, both after and
	 * before return false.
	 */
	public boolean after(Date when)
	{
		return m_oJavaDate.after(when.getCalendar());
	}

	public boolean before(Date when)
	{
		return m_oJavaDate.before(when.getCalendar());
	}

	public void decMonth()
	{
		addMonth(-1);
	}

	public int getDate()
	{
		return m_oJavaDate.get(Calendar.DATE);
	}

	
	public String getFullDate()
	{
		// No zero padding: 5 March 2024 gives "2024年3月5日".
		return (new StringBuffer(String.valueOf(getYear())).append("年").append(getMonth()).append("月").append(getDate()).append("日")).toString();
	}

	
	/**
	 * Uses the 24-hour field without padding, e.g. "9时5分0秒".
	 */
	public String getFullTime()
	{
		return new StringBuffer(String.valueOf(m_oJavaDate.get(Calendar.HOUR_OF_DAY))).append("时").append(String.valueOf(m_oJavaDate.get(Calendar.MINUTE))).append("分").append(
				String.valueOf(m_oJavaDate.get(Calendar.SECOND))).append("秒").toString();
	}

	
	public int getHours()
	{
		return m_oJavaDate.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinutes()
	{
		return m_oJavaDate.get(Calendar.MINUTE);
	}

	public int getMonth()
	{
		return m_oJavaDate.get(Calendar.MONTH) + 1;
	}

	public int getSeconds()
	{
		return m_oJavaDate.get(Calendar.SECOND);
	}

	/**
	 * Months other than February come from the table; February follows the Gregorian rule, giving
	 * 29 for 2024 and 2000 and 28 for 1900 and 2023.
	 */
	public int getThisMonthDays()
	{
		int _iDays = m_iaDaysOfMonth[getMonth() - 1];
		if (getMonth() != 2) return _iDays;
		if (getYear() % 4 == 0 && getYear() % 100 != 0) return 29;
		if (getYear() % 4 == 0 && getYear() % 100 == 0 && getYear() % 400 == 0) return 29;
		return 28;
	}

	/**
	 * Produces unpadded text such as "2024.3.5 9:5:0", which the String constructor parses back to
	 * the same second.
	 */
	public String getTRSFormat()
	{
		String _sMonth = String.valueOf(getMonth());
		String _sDate = String.valueOf(getDate());
		String _sHour = String.valueOf(getHours());
		String _sMinute = String.valueOf(getMinutes());
		String _sSecond = String.valueOf(getSeconds());

		return new StringBuffer(String.valueOf(getYear())).append(".").append(_sMonth).append(".").append(_sDate).append(" ").append(_sHour).append(":").append(_sMinute).append(":").append(_sSecond)
				.toString();
	}

	public int getYear()
	{
		return m_oJavaDate.get(Calendar.YEAR);
	}

	
	/**
	 * The setters always return true and do no range check; under lenient resolution, setDate(32)
	 * in March becomes April 1.
	 */
	public boolean setDate(int iNewDate)
	{
		m_oJavaDate.set(Calendar.DATE, iNewDate);
		return true;
	}

	
	public boolean setYear(int iNewYear)
	{
		m_oJavaDate.set(Calendar.YEAR, iNewYear);
		return true;
	}

	
	/**
	 * Takes a month from 1 to 12 and stores it 0-based, the inverse of getMonth.
	 */
	public boolean setMonth(int iNewMonth)
	{
		m_oJavaDate.set(Calendar.MONTH, iNewMonth - 1);
		return true;
	}

	public boolean setHour(int iNewHour)
	{
		m_oJavaDate.set(Calendar.HOUR_OF_DAY, iNewHour);
		return true;
	}

	public boolean setMinute(int iNewMinute)
	{
		m_oJavaDate.set(Calendar.MINUTE, iNewMinute);
		return true;
	}

	public boolean setSecond(int iNewSecond)
	{
		m_oJavaDate.set(Calendar.SECOND, iNewSecond);
		return true;
	}

	
	/**
	 * Date and time in one unpadded labeled string, e.g. "2024年3月5日9时5分0秒".
	 */
	public String toString()
	{
		String _sMonth = String.valueOf(getMonth());
		String _sDate = String.valueOf(getDate());
		String _sHour = String.valueOf(getHours());
		String _sMinute = String.valueOf(getMinutes());
		String _sSecond = String.valueOf(getSeconds());
		return new StringBuffer(String.valueOf(getYear())).append("年").append(_sMonth).append("月").append(_sDate).append("日").append(_sHour).append("时").append(_sMinute).append("分").append(
				_sSecond).append("秒").toString();
	}
}
