/*
 * Looks up the configuration value for the key given in the first argument and returns it as an
 * ActionScript string. If the key is in neither set, or any step fails, null is returned; failures
 * also go to the error handler.
 */
package com.elsarix.extension.appconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.AppConfigContext;
import com.elsarix.extension.appconfig.utils.Errors;

public class GetStringFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject object = null;

		try
		{
			AppConfigContext c  = (AppConfigContext) context;

			String key			= args[0].getAsString();

			String value 		= c.controller().getString( key );
			if (value != null)
			{
				object = FREObject.newObject( value );
			}
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext) context, e );
		}

		return object;
	}

}
