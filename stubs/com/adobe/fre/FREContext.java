// Stand-in for Adobe AIR's runtime, which does not run here: the context the runtime calls
// functions on. Status events are kept in statusEvents, where the host reads them.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	/** Each event as { code, level }, in the order dispatched. */
	public final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public void dispatchStatusEventAsync( String code, String level )
	{
		statusEvents.add( new String[] { code, level } );
	}
}
