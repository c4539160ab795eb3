/*
 * Handles the ActionScript addEventListener call by passing the event type from the first argument
 * to the controller, creating the controller if needed. Any failure, including a missing argument,
 * goes to the error handler, and the call always returns null.
 */
package com.elsarix.extension.appconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.AppConfigContext;
import com.elsarix.extension.appconfig.utils.Errors;

public class AddEventListenerFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			AppConfigContext c = (AppConfigContext) context;

			String type	= args[0].getAsString();
			c.controller().addEventListener( type );
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext) context, e );
		}

		return null;
	}

}
