/*
 * Robolectric tests of the functions the AIR runtime calls by name, and of the Unity plugin,
 * against a fresh activity and context for each test. setManaged only changes what
 * RestrictionsManager reports, while restrictionsChanged sends the change broadcast and drains the
 * main looper so the extension's receiver has run before the assertions. Events dispatched to AIR
 * are read back from the context's statusEvents list, and messages to Unity from
 * UnityPlayer.messages.
 */
package com.elsarix.extension.appconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.adobe.fre.FREObject;
import com.elsarix.extension.appconfig.utils.Errors;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The jobs as the hosts join them, with the test app's manifest defaults: server_url, kiosk and
 * greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest
{
	private Activity _activity;
	private FREContext _context;

	@Before
	public void setUp()
	{
		_activity = Robolectric.buildActivity( Activity.class ).setup().get();
		// The wrapper is one shared instance, so each setUp replaces the activity before the
		// context is created from it.
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( _activity );
		_context = new AppConfigExtension().createContext( "" );
	}

	private FREObject call( String name, FREObject... args )
	{
		// Looks the function up on every call, so it keeps working after a test swaps in a new
		// _context.
		return _context.getFunctions().get( name ).call( _context, args );
	}

	private String getString( String key )
	{
		FREObject value = call( "getString", FREObject.newObject( key ) );
		// A null result (unknown key or missing argument) stays null, so tests can assert absence.
		return value == null ? null : value.getAsString();
	}

	private void setManaged( String... keyValues )
	{
		Bundle managed = new Bundle();
		// Reads arguments as key, value pairs: ("a", "1", "b", "2") gives a=1 and b=2, and an odd
		// count throws at keyValues[i + 1].
		for (int i = 0; i < keyValues.length; i += 2)
		{
			managed.putString( keyValues[i], keyValues[i + 1] );
		}
		setManaged( managed );
	}

	private void setManaged( Bundle managed )
	{
		RestrictionsManager restrictions =
				(RestrictionsManager) _activity.getSystemService( Context.RESTRICTIONS_SERVICE );
		shadowOf( restrictions ).setApplicationRestrictions( managed );
	}

	private void restrictionsChanged()
	{
		_activity.sendBroadcast( new Intent( Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED ) );
		// Idling runs the queued receiver on the main looper before the test goes on.
		shadowOf( Looper.getMainLooper() ).idle();
	}

	@Test
	public void describesItself()
	{
		assertTrue( call( "isSupported" ).getAsBool() );
		assertEquals( "1.0", call( "version" ).getAsString() );
		assertEquals( "Android", call( "implementation" ).getAsString() );
	}

	@Test
	public void getKeysListsManagedKeysFirstThenManifestKeysOnce()
	{
		setManaged( "server_url", "https://mdm.example", "extra", "1" );
		FREArray array = (FREArray) call( "getKeys" );
		List<String> keys = new ArrayList<String>();
		for (int i = 0; i < array.getLength(); i++)
		{
			keys.add( array.getObjectAt( i ).getAsString() );
		}
		// Managed keys come first and are compared as a set, leaving their order open; with
		// managed server_url and extra, the manifest adds only kiosk and greeting, in manifest
		// order, and server_url is not repeated.
		assertEquals( new HashSet<String>( Arrays.asList( "server_url", "extra" ) ),
				new HashSet<String>( keys.subList( 0, 2 ) ) );
		assertEquals( Arrays.asList( "kiosk", "greeting" ), keys.subList( 2, keys.size() ) );
	}

	@Test
	public void getStringPrefersManagedThenManifestDefault()
	{
		// No broadcast follows, yet the next line expects the managed value, so getString reflects
		// the current restrictions.
		setManaged( "server_url", "https://mdm.example" );
		assertEquals( "https://mdm.example", getString( "server_url" ) );
		// kiosk is not managed here, so it falls back to the manifest default "off".
		assertEquals( "off", getString( "kiosk" ) );
		assertNull( getString( "missing" ) );

		Bundle managed = new Bundle();
		// Non-string values are expected back as text: true gives "true" and 30 gives "30", and
		// timeout is returned even though the manifest lacks it.
		managed.putBoolean( "kiosk", true );
		managed.putInt( "timeout", 30 );
		setManaged( managed );
		restrictionsChanged();
		assertEquals( "true", getString( "kiosk" ) );
		assertEquals( "30", getString( "timeout" ) );
	}

	@Test
	public void manifestWithoutRestrictionsLeavesManagedKeysAndValues()
	{
		// Dropping the restrictions meta-data leaves no manifest defaults, so only the single
		// managed key remains.
		shadowOf( _activity.getPackageManager() ).getInternalMutablePackageInfo( _activity.getPackageName() )
				.applicationInfo.metaData.remove( RestrictionsManager.META_DATA_APP_RESTRICTIONS );
		setManaged( "server_url", "https://mdm.example" );
		// The context from setUp was built before the removal, so a new one is created to see it.
		_context = new AppConfigExtension().createContext( "" );
		assertEquals( 1, ((FREArray) call( "getKeys" )).getLength() );
		assertNull( getString( "kiosk" ) );
		assertTrue( _context.statusEvents.isEmpty() );
	}

	@Test
	public void restrictionsChangeRefreshesAndDispatchesUntilDisposed()
	{
		call( "addEventListener", FREObject.newObject( "appconfig_changed" ) );
		setManaged( "kiosk", "on" );
		restrictionsChanged();
		assertEquals( "on", getString( "kiosk" ) );
		assertEquals( 1, _context.statusEvents.size() );
		// A change event carries "{}" as its second field.
		assertArrayEquals( new String[] { "appconfig_changed", "{}" }, _context.statusEvents.get( 0 ) );

		_context.dispose();
		// After dispose a further change adds no event, so the count stays at 1.
		restrictionsChanged();
		assertEquals( 1, _context.statusEvents.size() );
	}

	@Test
	public void callWithoutArgumentDispatchesError()
	{
		assertNull( call( "getString" ) );
		assertNull( call( "addEventListener" ) );
		// Each call without its argument returns null and dispatches one extension:error, so there
		// are two events.
		assertEquals( 2, _context.statusEvents.size() );
		for (String[] event : _context.statusEvents)
		{
			assertEquals( "extension:error", event[0] );
		}
	}

	@Test
	public void unityReceivesChangesAndErrors()
	{
		UnityPlayer.currentActivity = _activity;
		// messages is static and shared across tests, so it is cleared before counting.
		UnityPlayer.messages.clear();
		assertTrue( AppConfigUnityPlugin.isSupported() );

		restrictionsChanged();
		// An error passed to Errors.handleException also reaches Unity, with the exception message
		// as data.
		Errors.handleException( new IllegalStateException( "broken" ) );
		assertEquals( 2, UnityPlayer.messages.size() );
		// Unity gets JSON with code and data, sent to the AppConfig.ID object's Dispatch method;
		// the change comes first because it happened first.
		assertArrayEquals( new String[] { AppConfig.ID, "Dispatch", "{\"code\":\"appconfig_changed\",\"data\":\"{}\"}" },
				UnityPlayer.messages.get( 0 ) );
		assertEquals( "{\"code\":\"extension:error\",\"data\":\"broken\"}", UnityPlayer.messages.get( 1 )[2] );
	}
}
