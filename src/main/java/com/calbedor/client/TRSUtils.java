/*
 * Parses the server's separator-delimited property strings: split breaks a string into pieces, and
 * the two property lookups read name=value pairs from those pieces. The remaining public methods
 * pass text straight to native Chinese script conversion.
 */
package com.calbedor.client;

import java.util.Vector;

/**	
TRSUtils 对象提供了一些功能函数
*/
public final class TRSUtils
{
	/**
	 * Empty pieces are dropped, so "a;;b;" gives a and b. When nothing survives, including when
	 * the separator never occurs, the whole source is returned as the only element.
	 */
	static String[] split( String strSrcValue, String strSeparator )
	{
		if(strSrcValue ==null||strSeparator==null)
			return null;
		
		String _strSplitValue = null;

		int		_iStart, _iEnd;
		_iEnd = 0;
		Vector _vTemp = new Vector();

		_iStart = strSrcValue.indexOf(strSeparator);
		while( _iStart != -1 )
		{
			_strSplitValue = strSrcValue.substring( _iEnd, _iStart );											
			if ( _strSplitValue.length() != 0 )
				_vTemp.add( _strSplitValue);
			
			_iEnd = _iStart + strSeparator.length();

			_iStart = strSrcValue.indexOf( strSeparator, _iEnd );
		}

		// _iEnd stays zero only when no separator was found, so the tail after the last separator
		// is read only after at least one match.
		if(_iEnd!=0)
		{
			_strSplitValue = strSrcValue.substring( _iEnd);
			if(_strSplitValue!=null&&_strSplitValue.length()!=0)
				_vTemp.add(_strSplitValue );
		}

		if ( _vTemp.size() > 0 )
        {
			String[] _saWords = new String[_vTemp.size()];
            _vTemp.copyInto(_saWords);
			_vTemp.clear();
			return _saWords;
        }

		String[]		_saSingle = new String[1];
		_saSingle[0] = strSrcValue;
		return _saSingle;
	}

	static int getIntPropertyValue( String[] saPropertyList, String sPropertyName )
	{
		String	_sResult = getStrPropertyValue( saPropertyList, sPropertyName );		
		// A missing or empty value gives 0, while a non-numeric one lets Integer.parseInt throw
		// NumberFormatException.
		if ( _sResult != null && !_sResult.equals("") )
			return Integer.parseInt(_sResult);

		return 0;
	}

	static String getStrPropertyValue(String[] saPropertyList, String sPropertyName )
	{
		if(saPropertyList ==null||sPropertyName == null)
			return "";
		String		_strName, _strValue;
		for( int i = 0; i < saPropertyList.length; i++ )
		{
			_strName = "";
			_strValue = "";
					
			// Only the first '=' splits name from value, so values may contain '='. The first
			// case-insensitive name match wins.
			int _iEnd = saPropertyList[i].indexOf("=");
			if( _iEnd != -1)
			{
				_strName	= saPropertyList[i].substring(0,_iEnd);
				_strValue	= saPropertyList[i].substring(_iEnd+1);
			}

			if ( _strName.equalsIgnoreCase( sPropertyName ) )
			{
				return _strValue;
			}
		}
		return "";
	}

	/**	
	简体中文转换为繁体中文

	@param strGB 简体中文字
	@return 转换后的文字(GB模式)
	*/
	public static String simplifiedToTraditional(String strGB )
	{
		return TRSJNIV61.TRS_Utils_SimplifiedToTraditional(strGB);
	}

	/**	
	繁体中文转换为简体中文

	@param strBig 繁体中文字
	@return 转换后的文字(GB模式)
	*/
	public static String traditionalToSimplified( String strBig)
	{
		return TRSJNIV61.TRS_Utils_TraditionalToSimplified(strBig);

	}

	public static void main(String[] args)throws Exception
	{
		String[] temp = split("a;b;c;d", ";");
		System.out.println(temp.length);
		for(int i=0;i<temp.length;i++)
			System.out.println(temp[i]);
		System.out.println("---");
		// A trailing separator adds no empty piece, so this prints 3.
		temp = split("a;b;c;", ";");
		System.out.println(temp.length);
		for(int i=0;i<temp.length;i++)
			System.out.println(temp[i]);
	}
}
