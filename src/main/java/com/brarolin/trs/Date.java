/*
 * Wraps a java.util.Calendar to parse TRS-style date strings such as "2003.7.3 9:30:15", to shift
 * and set date fields, and to print them back out. The string constructor fills the calendar,
 * getTRSFormat writes the same dotted layout, and getFullDate, getFullTime and toString write
 * Chinese-labelled forms. Months are 1-based at this class's surface but 0-based inside Calendar,
 * so getMonth, setMonth and the parser each convert by one.
 */
package com.brarolin.trs;

import java.util.Calendar;

public class Date {
	/**
	 * Every read and write goes to this Calendar; the Calendar constructor keeps the caller's
	 * object, so later changes on either side are shared.
	 */
	private Calendar m_oJavaDate;
	/**
	 * Non-leap month lengths indexed by month minus one; getThisMonthDays corrects February.
	 */
	private static final int[] m_iaDaysOfMonth = { 31, 28, 31, 30, 31, 30, 31,
			31, 30, 31, 30, 31 };

	private Calendar getCalendar() {
		return m_oJavaDate;
	}

	public Date() {
		m_oJavaDate = Calendar.getInstance();
	}

	public Date(String strTRSDate) throws TRSException {
		m_oJavaDate = Calendar.getInstance();
		// A null or empty string leaves the current date and time that getInstance set.
		if (strTRSDate == null || strTRSDate.equals(""))
			return;

		/* 把2003-7-3格式改为2003.7.3 */
		String[] _saDateTime = TRSUtils.split(strTRSDate, " ");
		_saDateTime[0] = _saDateTime[0].replace('-', '.');

		/* year.month.day. 细分出Date */
		String[] _saYMD = TRSUtils.split(_saDateTime[0], ".");
		// Exactly three dotted parts are required, so "2003.7" throws ERR_DATAFORMAT carrying the
		// original string.
		if (_saYMD.length != 3)throw TRSException.New(TRSException.ERR_DATAFORMAT, strTRSDate);
		try {
			m_oJavaDate.set(Calendar.YEAR, Integer.parseInt(_saYMD[0]));
			m_oJavaDate.set(Calendar.MONTH, Integer.parseInt(_saYMD[1]) - 1);
			m_oJavaDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(_saYMD[2]));
		} catch (NumberFormatException nfe) {
			throw TRSException.New(TRSException.ERR_DATAFORMAT, strTRSDate);
		}
		// Clearing the clock fields makes a date-only string mean midnight instead of the time of
		// day that getInstance left.
		m_oJavaDate.set(Calendar.HOUR_OF_DAY, 0);
		m_oJavaDate.set(Calendar.MINUTE, 0);
		m_oJavaDate.set(Calendar.SECOND, 0);
		m_oJavaDate.set(Calendar.MILLISECOND, 0);
		// With no time part, or with more than two space-separated parts, parsing stops here and
		// the time stays at midnight.
		if (_saDateTime.length != 2)return;

		/* 细分出Time */
		String[] _saHMS = TRSUtils.split(_saDateTime[1], ":");
		// One to three colon parts are accepted: "9" sets the hour, "9:30" also the minute,
		// "9:30:15" also the second; fields not given stay zero.
		if (_saHMS.length > 3)throw TRSException.New(TRSException.ERR_DATAFORMAT, strTRSDate);
		try {
			m_oJavaDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(_saHMS[0]));
			if (_saHMS.length >= 2)
				m_oJavaDate.set(Calendar.MINUTE, Integer.parseInt(_saHMS[1]));
			if (_saHMS.length == 3)
				m_oJavaDate.set(Calendar.SECOND, Integer.parseInt(_saHMS[2]));
		} catch (NumberFormatException nfe) {
			throw TRSException.New(TRSException.ERR_DATAFORMAT, strTRSDate);
		}
	}

	public Date(Calendar oCurTime) {
		m_oJavaDate = oCurTime;
	}

	/**
	 * Calendar.add carries into larger fields, so adding 1 to January 31 gives February 1.
	 */
	public void addDay(int iInc) {
		m_oJavaDate.add(Calendar.DAY_OF_MONTH, iInc);
	}

	public void addMonth(int iInc) {
		m_oJavaDate.add(Calendar.MONTH, iInc);
	}

	public boolean after(Date when) {
		return m_oJavaDate.after(when.getCalendar());
	}

	public boolean before(Date when) {
		return m_oJavaDate.before(when.getCalendar());
	}

	public void decMonth() {
		addMonth(-1);
	}

	public int getDate() {
		return m_oJavaDate.get(Calendar.DAY_OF_MONTH);
	}

	public String getFullDate() {
		return new StringBuffer(String.valueOf(getYear())).append("年").append(
				getMonth()).append("月").append(getDate()).append("日")
				.toString();
	}

	public String getFullTime() {
		return new StringBuffer(String
				.valueOf(m_oJavaDate.get(Calendar.HOUR_OF_DAY))).append("时")
				.append(String.valueOf(m_oJavaDate.get(Calendar.MINUTE)))
				.append("分").append(
						String.valueOf(m_oJavaDate.get(Calendar.SECOND)))
				.append("秒").toString();
	}

	public int getHours() {
		return m_oJavaDate.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinutes() {
		return m_oJavaDate.get(Calendar.MINUTE);
	}

	public int getMonth() {
		return m_oJavaDate.get(Calendar.MONTH) + 1;
	}

	public int getSeconds() {
		return m_oJavaDate.get(Calendar.SECOND);
	}

	/**
	 * Gregorian leap rule: 2024 and 2000 give 29 for February, while 1900, divisible by 100 but
	 * not by 400, gives 28.
	 */
	public int getThisMonthDays() {
		int _iDays = m_iaDaysOfMonth[getMonth() - 1];
		if (getMonth() != 2)
			return _iDays;

		if (getYear() % 4 == 0 && getYear() % 100 != 0)
			return 29;
		if (getYear() % 4 == 0 && getYear() % 100 == 0 && getYear() % 400 == 0)
			return 29;
		return 28;
	}

	/**
	 * Writes the layout the string constructor reads, without zero padding, e.g. "2003.7.3 0:5:0";
	 * milliseconds are not written, so a round trip keeps only whole seconds.
	 */
	public String getTRSFormat() {
		String _sMonth = String.valueOf(getMonth());
		String _sDate = String.valueOf(getDate());
		String _sHour = String.valueOf(getHours());
		String _sMinute = String.valueOf(getMinutes());
		String _sSecond = String.valueOf(getSeconds());

		return new StringBuffer(String.valueOf(getYear())).append(".").append(
				_sMonth).append(".").append(_sDate).append(" ").append(_sHour)
				.append(":").append(_sMinute).append(":").append(_sSecond)
				.toString();
	}

	public int getYear() {
		return m_oJavaDate.get(Calendar.YEAR);
	}

	/**
	 * Always returns true; out-of-range values are not refused here and are resolved by Calendar
	 * when a field is next read.
	 */
	public boolean setDate(int iNewDate) {
		m_oJavaDate.set(Calendar.DAY_OF_MONTH, iNewDate);
		return true;
	}

	public boolean setYear(int iNewYear) {
		m_oJavaDate.set(Calendar.YEAR, iNewYear);
		return true;
	}

	public boolean setMonth(int iNewMonth) {
		m_oJavaDate.set(Calendar.MONTH, iNewMonth - 1);
		return true;
	}

	public boolean setHour(int iNewHour) {
		m_oJavaDate.set(Calendar.HOUR_OF_DAY, iNewHour);
		return true;
	}

	public boolean setMinute(int iNewMinute) {
		m_oJavaDate.set(Calendar.MINUTE, iNewMinute);
		return true;
	}

	public boolean setSecond(int iNewSecond) {
		m_oJavaDate.set(Calendar.SECOND, iNewSecond);
		return true;
	}

	public String toString() {
		String _sMonth = String.valueOf(getMonth());
		String _sDate = String.valueOf(getDate());
		String _sHour = String.valueOf(getHours());
		String _sMinute = String.valueOf(getMinutes());
		String _sSecond = String.valueOf(getSeconds());

		return new StringBuffer(String.valueOf(getYear())).append("年").append(
				_sMonth).append("月").append(_sDate).append("日")
				.append(_sHour).append("时").append(_sMinute).append("分")
				.append(_sSecond).append("秒").toString();
	}
}
