/*
 * Returns the controller's keys to ActionScript as an array of strings, in the order getKeys
 * produces them. On any failure the error handler is told, and null is returned instead of a
 * partly filled array.
 */
package com.elsarix.extension.appconfig.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.AppConfigContext;
import com.elsarix.extension.appconfig.utils.Errors;

import java.util.ArrayList;

public class GetKeysFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREArray array = null;

		try
		{
			AppConfigContext c  = (AppConfigContext) context;

			ArrayList<String> keys = c.controller().getKeys();
			array = FREArray.newArray( keys.size() );
			for( int i = 0; i < keys.size(); i++ )
			{
				array.setObjectAt( i, FREObject.newObject( keys.get( i ) ) );
			}
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext) context, e );
			array = null;
		}

		return array;
	}

}
