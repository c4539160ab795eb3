package com.elsarix.extension.appconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.AppConfig;
import com.elsarix.extension.appconfig.utils.Errors;

public class VersionFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject object = null;

		try
		{
			// Uses AppConfig.VERSION, as the Unity plugin does. AppConfigContext.VERSION is a
			// separate copy to keep in step.
			object = FREObject.newObject( AppConfig.VERSION );
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext) context, e );
			object = null;
		}

		return object;
	}

}
