/*
 * Handles removeEventListener from ActionScript by passing the event type in the first argument to
 * the controller, creating it if needed. Failures, such as a missing argument, go to the error
 * handler, and the result is always null.
 */
package com.elsarix.extension.appconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.AppConfigContext;
import com.elsarix.extension.appconfig.utils.Errors;

public class RemoveEventListenerFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			AppConfigContext c = (AppConfigContext) context;

			String type	= args[0].getAsString();
			c.controller().removeEventListener( type );
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext) context, e );
		}

		return null;
	}

}
