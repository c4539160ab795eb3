/*
 * Exposes the controller to Unity through a lazily created singleton that also acts as the
 * extension context. instance() builds it and stores it in AppConfig.context. The constructor
 * creates the controller at once, so the restrictions receiver is registered on the Unity activity
 * from the start. Controller events are packed as JSON with code and data fields and sent to the
 * Unity object named by AppConfig.ID.
 */
package com.elsarix.extension.appconfig;

import android.app.Activity;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.controller.AppConfigController;
import com.elsarix.extension.appconfig.utils.Logger;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class AppConfigUnityPlugin implements IExtensionContext
{
	private static 	AppConfigUnityPlugin 	_instance = null;
	public static 	AppConfigUnityPlugin 	instance()
	{
		if (_instance == null)
		{
			_instance = new AppConfigUnityPlugin();
			AppConfig.context = _instance;
		}
		return _instance;
	}


	private 		AppConfigController 	_controller = null;
	private AppConfigController controller()
	{
		if (_controller == null)
		{
			_controller = new AppConfigController( this );
		}
		return _controller;
	}




	public AppConfigUnityPlugin()
	{
		controller();
	}


	private static final String TAG				= AppConfigUnityPlugin.class.getSimpleName();

	public static boolean isSupported()
	{
		Logger.d( TAG, "isSupported()" );
		return instance().controller().isSupported();
	}

	public String implementation()
	{
		Logger.d( TAG, "implementation()" );
		return "Android";
	}

	public String version()
	{
		Logger.d( TAG, "version()" );
		return AppConfig.VERSION;
	}


	@Override
	public void dispatchEvent( String code, String data )
	{
		try
		{
			JSONObject message = new JSONObject();
			message.put( "code", code == null ? "" : code );
			// Null code or data become empty strings, so the JSON always carries both fields.
			message.put( "data", data == null ? "" : data );
			UnityPlayer.UnitySendMessage( AppConfig.ID, "Dispatch", message.toString() );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	@Override
	public Activity getActivity()
	{
		return UnityPlayer.currentActivity;
	}



}
