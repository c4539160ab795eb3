/*
 * Writes Android debug and info log lines, each prefixed with a class name.
 */
package com.elsarix.core.utils;

import android.util.Log;

public class LogUtil
{
	public static void d( String tag, String className, String msg, Object... args )
	{
		Log.d( tag, format( className, msg, args ) );
	}

	public static void i( String tag, String className, String msg, Object... args )
	{
		Log.i( tag, format( className, msg, args ) );
	}

	private static String format( String className, String msg, Object... args )
	{
		// The msg "n=%d" with className "Store" and arg 3 gives "Store: n=3".
		return className + ": " + String.format( msg, args );
	}
}
