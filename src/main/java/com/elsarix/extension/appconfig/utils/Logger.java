/*
 * Forwards debug and info messages to LogUtil under one fixed tag, passing the caller's class
 * name, message and arguments unchanged.
 */
package com.elsarix.extension.appconfig.utils;

import com.elsarix.core.utils.LogUtil;

public class Logger 
{
	public static void d( String className, String msg, Object... args )
	{
	    LogUtil.d( "com.elsarix.AppConfig", className, msg, args );
	}
	
	public static void i( String className, String msg, Object... args )
	{
	    LogUtil.i( "com.elsarix.AppConfig", className, msg, args );
	}
	
}
