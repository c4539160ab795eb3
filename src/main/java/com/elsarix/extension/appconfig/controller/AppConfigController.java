/*
 * Reads managed app restrictions through Android's RestrictionsManager and answers key and value
 * queries from them, falling back to defaults declared in the manifest. The constructor loads both
 * sets from the context's activity and registers a receiver for restriction-change broadcasts.
 * Each broadcast reloads the managed set and forwards a change event through the extension
 * context. dispose unregisters that receiver.
 */
package com.elsarix.extension.appconfig.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionEntry;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.appconfig.events.AppConfigEvent;
import com.elsarix.extension.appconfig.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AppConfigController extends ActivityStateListener
{
	public static final String TAG = AppConfigController.class.getSimpleName();

	////////////////////////////////////////
	//	VARIABLES
	//

	private IExtensionContext	_extContext;

	private RestrictionsManager _restrictionsManager;
	/**
	 * Snapshot of the managed values, taken at construction and replaced on each change broadcast.
	 */
	private Bundle				_appRestrictions;

	/**
	 * Manifest defaults, loaded once and set to an empty list when there are none, so loops over
	 * it need no null check.
	 */
	private List<RestrictionEntry>	_manifestRestrictions;


	public AppConfigController( IExtensionContext context )
	{
		_extContext = context;
		// isSupported always returns true, so this branch always runs.
		if (isSupported())
		{
			_restrictionsManager =
					(RestrictionsManager) _extContext.getActivity()
							.getSystemService( Context.RESTRICTIONS_SERVICE );
			_appRestrictions = _restrictionsManager.getApplicationRestrictions();

			_manifestRestrictions = _restrictionsManager.getManifestRestrictions( _extContext.getActivity()
																						 .getPackageName() );
			// An app that declares no restrictions in its manifest gets null: no defaults.
			if (_manifestRestrictions == null)
			{
				_manifestRestrictions = new ArrayList<RestrictionEntry>();
			}

			// Register a receiver to listen for app restrictions changed events:
			IntentFilter restrictionsFilter =
					new IntentFilter( Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED );
			_extContext.getActivity().registerReceiver( restrictionsReceiver, restrictionsFilter );
		}
	}


	/**
	 * Field initializers run before the constructor body, so the receiver already exists when
	 * registerReceiver is called.
	 */
	BroadcastReceiver restrictionsReceiver =
			new BroadcastReceiver()
			{
				@Override
				public void onReceive( Context context, Intent intent )
				{
					if (isSupported() && _restrictionsManager != null)
					{
						_appRestrictions = _restrictionsManager.getApplicationRestrictions();

						// The payload is always an empty JSON object; listeners must call getKeys
						// or getString to read the new values.
						_extContext.dispatchEvent( AppConfigEvent.CHANGED, AppConfigEvent.formatForEvent() );
					}
				}
			};


	////////////////////////////////////////////////////
	//
	//	GET / SET
	//

	public boolean isSupported()
	{
		return true;
	}


	public void dispose()
	{
		if (isSupported())
		{
			_extContext.getActivity().unregisterReceiver( restrictionsReceiver );
		}
	}


	//////////////////////////////////////////////////
	//
	//	APP CONFIG
	//

	public ArrayList<String> getKeys()
	{
		Logger.d( TAG, "getKeys()" );
		// Managed keys come first, then manifest keys not already present; managed {a, b} with
		// manifest {b, c} gives [a, b, c].
		ArrayList<String> keys = new ArrayList<String>();
		if (isSupported())
		{
			if (_appRestrictions != null)
			{
				keys.addAll( _appRestrictions.keySet() );
			}
			else
			{
				Logger.d( TAG, "ERROR: No app restrictions?" );
			}
			for (RestrictionEntry r : _manifestRestrictions)
			{
				if (!keys.contains( r.getKey() ))
				{
					keys.add( r.getKey() );
				}
			}
		}
		return keys;
	}


	public String getString( final String key )
	{
		Logger.d( TAG, "getString( %s )", key );
		if (isSupported())
		{
			// The managed value wins when present. containsKey separates an absent key from one
			// stored with a null value. Boolean and integer values are given as text, as their
			// manifest defaults are.
			if (_appRestrictions != null && _appRestrictions.containsKey( key ))
			{
				Object value = _appRestrictions.get( key );
				if (value instanceof Boolean || value instanceof Integer)
				{
					return value.toString();
				}
				// Other value types go through Bundle.getString, which yields null for a
				// non-string such as a string array; the manifest is then not consulted.
				return _appRestrictions.getString( key );
			}
			else
			{
				Logger.d( TAG, "WARNING: key not found - trying manifest default value" );
				for (RestrictionEntry r : _manifestRestrictions)
				{
					if (r.getKey().equals( key ))
					{
						// The first manifest entry with a matching key wins; a key found in
						// neither set falls through to return null.
						return r.getSelectedString();
					}
				}
			}
		}
		Logger.d( TAG, "ERROR: key not found" );
		return null;
	}


	//////////////////////////////////////////////////
	//
	//	EVENTS
	//

	public void addEventListener( String name )
	{
		// Only logs; change events are dispatched whether or not a listener was added.
		Logger.d( TAG, "addEventListener( %s )", name );
	}


	public void removeEventListener( String name )
	{
		Logger.d( TAG, "removeEventListener( %s )", name );
	}


}
