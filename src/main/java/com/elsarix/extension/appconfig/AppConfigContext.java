/*
 * Connects an AIR native extension to the managed-configuration controller. getFunctions maps
 * ActionScript function names to handlers. Each handler casts its context to this class and
 * reaches the controller through controller(), which builds it on first use. Activity result and
 * lifecycle callbacks are subscribed at construction and forwarded only once the controller
 * exists. Controller events return to ActionScript as asynchronous status events.
 */
package com.elsarix.extension.appconfig;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.controller.AppConfigController;
import com.elsarix.extension.appconfig.functions.AddEventListenerFunction;
import com.elsarix.extension.appconfig.functions.GetKeysFunction;
import com.elsarix.extension.appconfig.functions.GetStringFunction;
import com.elsarix.extension.appconfig.functions.ImplementationFunction;
import com.elsarix.extension.appconfig.functions.IsSupportedFunction;
import com.elsarix.extension.appconfig.functions.RemoveEventListenerFunction;
import com.elsarix.extension.appconfig.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class AppConfigContext extends FREContext implements IExtensionContext,
		ActivityResultCallback, StateChangeCallback
{
	/**
	 * Created lazily by controller(); until then the activity callbacks below are ignored.
	 */
	private AppConfigController _controller = null;

	/**
	 * Separate copies of the AppConfig values; VersionFunction and ImplementationFunction read
	 * AppConfig instead.
	 */
	public static final String IMPLEMENTATION		= "Android";
	public static final String VERSION				= "1.0";
	public static final String TAG					= "AppConfigContext";

	private AndroidActivityWrapper _aaw;


	public AppConfigContext()
	{
		// Subscribing in the constructor means callbacks can arrive before any ActionScript call
		// has created the controller.
		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		_aaw.addActivityResultListener( this );
		_aaw.addActivityStateChangeListner( this );
	}


	@Override
	public void dispose()
	{
		// The fields are nulled after release, so a second dispose call does nothing.
		if (_aaw != null)
		{
			_aaw.removeActivityResultListener( this );
			_aaw.removeActivityStateChangeListner( this );
			_aaw = null;
		}

		if (_controller != null)
		{
			_controller.dispose();
			_controller = null;
		}
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put( "isSupported",			new IsSupportedFunction() );
		functions.put( "version",				new VersionFunction() );
		functions.put( "implementation",		new ImplementationFunction() );

		functions.put( "getKeys",				new GetKeysFunction() );
		functions.put( "getString",				new GetStringFunction() );

		functions.put( "addEventListener",		new AddEventListenerFunction() );
		functions.put( "removeEventListener",	new RemoveEventListenerFunction() );

		return functions;
	}


	public AppConfigController controller()
	{
		// The first call builds the controller, which registers its broadcast receiver; later
		// calls return the same instance until dispose clears it.
		if (_controller == null)
		{
			_controller = new AppConfigController( this );
		}
		return _controller;
	}


	@Override
	public void dispatchEvent( String code, String data )
	{
		// Exceptions from sending are swallowed, so a dispatch from the controller's receiver
		// cannot throw back into it.
		try
		{
			dispatchStatusEventAsync( code, data );
		}
		catch (Exception e)
		{
		}
	}


	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent intent )
	{
		if (_controller != null)
			_controller.onActivityResult( requestCode, resultCode, intent );
	}


	@Override
	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
	{
		if (_controller != null)
		{
			// Each wrapper state calls the matching controller hook; any state not listed does
			// nothing.
			switch (state)
			{
				case STARTED:
					_controller.onStart();
					break;
				case STOPPED:
					_controller.onStop();
					break;
				case PAUSED:
					_controller.onPause();
					break;
				case RESTARTED:
					_controller.onRestart();
					break;
				case DESTROYED:
					_controller.onDestroy();
					break;
				case RESUMED:
					_controller.onResume();
					break;
			}
		}
	}


	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		if (_controller != null)
			_controller.onConfigurationChanged( newConfig );
	}


}
