/*
 * Entry point for the AIR runtime: each createContext call builds a new AppConfigContext and keeps
 * the latest one in a static field, which dispose clears.
 */
package com.elsarix.extension.appconfig;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AppConfigExtension implements FREExtension
{

	// ----------------------------------------
	// Private properties
	//

	private static AppConfigContext context;


	public AppConfigExtension()
	{
	}


	// ----------------------------------------
	// FREExtension API
	//

	@Override
	public FREContext createContext( String type )
	{
		context = new AppConfigContext(  );
		return context;
	}


	@Override
	public void dispose()
	{
		context = null;
	}


	@Override
	public void initialize()
	{
	}

}
