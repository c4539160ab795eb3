/*
 * Shared constants: the Unity message target identifier, and the implementation name and version
 * reported to callers.
 */
package com.elsarix.extension.appconfig;

import com.elsarix.core.utils.IExtensionContext;

public class AppConfig
{
	public static IExtensionContext context;

	public static final String ID 					= "com.elsarix.AppConfig";
	public static final String IMPLEMENTATION		= "Android";
	public static final String VERSION				= "1.0";

}
