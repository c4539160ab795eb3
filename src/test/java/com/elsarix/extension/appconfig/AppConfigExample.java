/*
 * Robolectric walk-through that plays the AIR runtime, a device policy and then Unity around the
 * extension, printing each result rather than asserting. The activity goes into the shared
 * AndroidActivityWrapper before the context is created, because FREContext.getActivity reads it
 * from there. Events the extension dispatches pile up in the context's statusEvents list until
 * printEvents prints and drains them. A broadcast of the restrictions-changed action, drained on
 * the main looper, is what makes the extension see new managed values.
 */
package com.elsarix.extension.appconfig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start: plays the AIR runtime, a device policy and Unity around this library, printing each
 * result. Run: mvn -q test -Dtest=AppConfigExample -Dmanaged="server_url=https://mdm.example;kiosk=on"
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigExample
{
	/**
	 * Filled once from the context; call looks names up here, so an unknown name makes get return
	 * null and the call throw.
	 */
	private Map<String, FREFunction> _functions;
	private FREContext _context;

	private FREObject call( String name, FREObject... args )
	{
		// With no args the varargs become an empty array, which is how the no-argument calls below
		// are made.
		return _functions.get( name ).call( _context, args );
	}

	private void printKeysAndValues()
	{
		FREArray keys = (FREArray) call( "getKeys" );
		System.out.print( "getKeys:" );
		for (int i = 0; i < keys.getLength(); i++)
		{
			System.out.print( " " + keys.getObjectAt( i ).getAsString() );
		}
		System.out.println();
		// A second pass over the same array asks getString for each listed key, so values print
		// after the full key list.
		for (int i = 0; i < keys.getLength(); i++)
		{
			FREObject key = keys.getObjectAt( i );
			System.out.println( "getString( " + key.getAsString() + " ): " + call( "getString", key ).getAsString() );
		}
	}

	private void printEvents()
	{
		for (String[] event : _context.statusEvents)
		{
			System.out.println( "event: " + event[0] + " " + event[1] );
		}
		// Clearing means each printEvents shows only events dispatched since the previous print.
		_context.statusEvents.clear();
	}

	private static void restrictionsChanged( Activity activity )
	{
		activity.sendBroadcast( new Intent( Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED ) );
		// The broadcast is delivered on the main looper, so idling it runs the receivers before
		// this method returns.
		shadowOf( Looper.getMainLooper() ).idle();
	}

	@Test
	public void run()
	{
		// 1. The AIR runtime: the app's activity, the extension, a context, its functions by name.
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( activity );
		AppConfigExtension extension = new AppConfigExtension();
		extension.initialize();
		_context = extension.createContext( "" );
		_functions = _context.getFunctions();

		System.out.println( "isSupported: " + call( "isSupported" ).getAsBool() );
		System.out.println( "version: " + call( "version" ).getAsString() );
		System.out.println( "implementation: " + call( "implementation" ).getAsString() );
		// The listener is added before any change, so the restrictions broadcast in step 2 can
		// produce an appconfig_changed event.
		call( "addEventListener", FREObject.newObject( "appconfig_changed" ) );
		printKeysAndValues();
		// String concatenation prints a null result as "null" instead of failing; the no-argument
		// call returns null and queues an extension:error event.
		System.out.println( "getString( missing ): " + call( "getString", FREObject.newObject( "missing" ) ) );
		System.out.println( "getString(): " + call( "getString" ) );
		printEvents();

		// 2. The device policy sets managed values and tells the app.
		Bundle managed = new Bundle();
		// Split on ';' and then on the first '=' only, so "server_url=a=b" keeps "a=b" as the
		// value and a pair without '=' gets an empty value.
		for (String pair : System.getProperty( "managed", "server_url=https://mdm.example;kiosk=on" ).split( ";" ))
		{
			String[] keyValue = pair.split( "=", 2 );
			managed.putString( keyValue[0], keyValue.length > 1 ? keyValue[1] : "" );
		}
		System.out.println( "managed: " + String.join( ", ", managed.keySet() ) );
		RestrictionsManager restrictions = (RestrictionsManager) activity.getSystemService( Context.RESTRICTIONS_SERVICE );
		// Only sets what RestrictionsManager reports; the extension is told by the broadcast on
		// the next line.
		shadowOf( restrictions ).setApplicationRestrictions( managed );
		restrictionsChanged( activity );
		printEvents();
		printKeysAndValues();

		// 3. The runtime ends the extension.
		call( "removeEventListener", FREObject.newObject( "appconfig_changed" ) );
		// The context is disposed before the extension; after disposal the context records no
		// further change events.
		_context.dispose();
		extension.dispose();

		// 4. Unity.
		UnityPlayer.currentActivity = activity;
		System.out.println( "Unity isSupported: " + AppConfigUnityPlugin.isSupported() );
		System.out.println( "Unity version: " + AppConfigUnityPlugin.instance().version() );
		System.out.println( "Unity implementation: " + AppConfigUnityPlugin.instance().implementation() );
		restrictionsChanged( activity );
		// UnityPlayer.messages is static and never cleared here, so it also holds messages from
		// earlier tests in the same JVM.
		for (String[] message : UnityPlayer.messages)
		{
			System.out.println( "UnitySendMessage: " + String.join( " ", message ) );
		}
		printEvents();
	}
}
