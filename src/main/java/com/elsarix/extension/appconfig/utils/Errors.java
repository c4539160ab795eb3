/*
 * Reports a throwable by printing its stack trace while the debug flag is set, then sending an
 * "extension:error" event with its message through the given context. The one-argument form uses
 * the shared AppConfig.context.
 */
package com.elsarix.extension.appconfig.utils;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.AppConfig;

public class Errors 
{
	
    private static final boolean DEBUG_ENABLED = true;
	
	
	public static void handleException( IExtensionContext context, Throwable e )
	{
		try
		{
            if (DEBUG_ENABLED)
            {
                e.printStackTrace();
            }

			if (context != null)
			{
                // The "unknown" text stays only when e is null; a throwable without a message
                // sends null instead.
                String message = "unknown";
                if (e != null)
                {
                    try
                    {
						message = e.getMessage();
                    } catch (Throwable ee)
                    {
                    }
                }
                context.dispatchEvent( "extension:error", message );
			}
		}
		catch (Exception ex)
		{
			e.printStackTrace();
		}
	}
	
	
	public static void handleException( Throwable e )
	{ 
		Errors.handleException( AppConfig.context, e ); 
	}
 	
	
}
