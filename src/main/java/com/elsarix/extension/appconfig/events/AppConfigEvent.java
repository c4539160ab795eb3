/*
 * Event code sent when restrictions change, with its payload, which is always an empty JSON
 * object.
 */
package com.elsarix.extension.appconfig.events;

public class AppConfigEvent
{
	public static final String TAG	= AppConfigEvent.class.getSimpleName();


	public static final String CHANGED						= "appconfig_changed";


	public static String formatForEvent()
	{
		return "{}";
	}


}
