/*
 * Returns AppConfig.IMPLEMENTATION as an ActionScript string; if building the object fails, the
 * error is reported and null is returned.
 */
package com.elsarix.extension.appconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.AppConfig;
import com.elsarix.extension.appconfig.utils.Errors;

public class ImplementationFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject object = null;

		try
		{
			// Reads AppConfig rather than the matching constant in AppConfigContext.
			object = FREObject.newObject( AppConfig.IMPLEMENTATION );
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext) context, e );
			object = null;
		}

		return object;
	}
}
