package com.brarolin.trs;

import java.util.Vector;

/**
 * TRS API Utility Class
 */
public final class TRSUtils {
	/**
	 * Split the given Src string to words by some separator.
	 * 
	 * @return String[] words: The split words. null: one or more parameter
	 *         values error.
	 */
	static String[] split(String strSrcValue, String strSeparator) {
		// Null input gives null, while unmatched or empty input gives a one-element array, so
		// callers must handle both shapes.
		if (strSrcValue == null || strSeparator == null)
			return null;

		String _strSplitValue = "";
		String[] _saWords = null;
		int _iStart;
		int _iEnd = 0;
		Vector _vTemp = new Vector();

		// Split Words
		_iStart = strSrcValue.indexOf(strSeparator);
		while (_iStart != -1) {
			// Empty pieces between adjacent separators are dropped, so "a;;b" gives {"a","b"}.
			_strSplitValue = strSrcValue.substring(_iEnd, _iStart);
			if (_strSplitValue.length() != 0)
				_vTemp.add(_strSplitValue);

			// Advancing by the full separator length lets separators longer than one character
			// work.
			_iEnd = _iStart + strSeparator.length();
			_iStart = strSrcValue.indexOf(strSeparator, _iEnd);
		}

		// the rest substring
		if (_iEnd != 0) {
			// Only reached after at least one separator was found, so the text after the last
			// separator is kept: "a;b;c;d" gives 4 words, "a;b;c;" gives 3.
			String _strRemain = strSrcValue.substring(_iEnd);
			if (_strRemain != null && _strRemain.length() != 0)
				_vTemp.add(_strRemain);
		}

		// Return Value
		if (_vTemp.size() > 0) {
			_saWords = new String[_vTemp.size()];
			_vTemp.copyInto(_saWords);
			_vTemp.clear();
			return _saWords;
		}
		// With no separator, or only separators, the whole source is returned as the single word;
		// ";" therefore returns {";"}.
		_saWords = new String[1];
		_saWords[0] = strSrcValue;
		return _saWords;
	}

	/**
	 * Filter the given Integer property from the given object property set.
	 * 
	 * @param saPropertyList
	 *            the object property string set.
	 * @param sPropertyName
	 *            the given property name string.
	 */
	static int getIntPropertyValue(String[] saPropertyList, String sPropertyName) {
		String _sResult = getStrPropertyValue(saPropertyList, sPropertyName);

		// A missing property or empty value gives 0; a non-numeric value throws
		// NumberFormatException.
		if (_sResult != null && !_sResult.equals(""))
			return (Integer.parseInt(_sResult));

		return 0;
	}

	/**
	 * Filter the given string property from the given object property set.
	 * 
	 * @param saPropertyList
	 *            the object property string set.
	 * @param sPropertyName
	 *            the given property name string.
	 */
	static String getStrPropertyValue(String[] saPropertyList,
			String sPropertyName) {
		String _strName, _strValue;
		if (saPropertyList == null || sPropertyName == null)
			return "";

		// filter the target property
		for (int i = 0; i < saPropertyList.length; i++) {
			_strName = "";
			_strValue = "";
			// Entries are "NAME=value"; only the first '=' splits them, so values may contain '='.
			int _iEnd = saPropertyList[i].indexOf("=");
			if (_iEnd != -1) {
				_strName = saPropertyList[i].substring(0, _iEnd);
				_strValue = saPropertyList[i].substring(_iEnd + 1);
			}
			// Names match case-insensitively and the first match wins; entries with no '=' get an
			// empty name.
			if (_strName.equalsIgnoreCase(sPropertyName)) {
				return _strValue;
			}
		}

		// Absent and empty-valued properties both come back as "", never null.
		return "";
	}

	/**
	 * Convert Simplified Chinese to traditional Chinese(The string must be in
	 * GB Chinese).
	 * 
	 * @param strGB
	 *            Simplified Chinese string pending for converting.
	 * @return The traditional Chinese string.
	 */
	public static String simplifiedToTraditional(String strGB) {
		return TRSJNIV61.TRS_Utils_SimplifiedToTraditional(strGB);
	}

	/**
	 * Convert traditional Chinese to Simplified Chinese.
	 * 
	 * @param strBig
	 *            traditional Chinese string pending for converting.
	 * @return The simplified Chinese string.
	 */
	public static String traditionalToSimplified(String strBig) {
		return TRSJNIV61.TRS_Utils_TraditionalToSimplified(strBig);
	}

	/**
	 * for test
	 */
	public static void main(String[] args) throws Exception {
		String[] temp1 = split("a;b;c;d", ";");
		System.out.println(temp1.length);
		for (int i = 0; i < temp1.length; i++) {
			System.out.println(temp1[i]);
		}

		System.out.println("---");

		String[] temp2 = split("a;b;c;", ";");
		System.out.println(temp2.length);
		for (int i = 0; i < temp2.length; i++) {
			System.out.println(temp2[i]);
		}
	}
}
