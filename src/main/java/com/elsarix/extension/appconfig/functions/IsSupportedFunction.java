/*
 * Reports support as a constant true without touching the controller, so this call does not create
 * one; if building the value fails, the error is reported and null is returned.
 */
package com.elsarix.extension.appconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.utils.Errors;

public class IsSupportedFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject object = null;

		try
		{
			object = FREObject.newObject( true );
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext) context, e );
			object = null;
		}

		return object;
	}

}
