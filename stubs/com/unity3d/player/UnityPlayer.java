// Stand-in for Unity's player, which does not run here: the current activity, and the messages
// sent to game objects, kept in messages where the host reads them.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer
{
	public static Activity currentActivity;

	/** Each message as { gameObject, method, message }, in the order sent. */
	public static final List<String[]> messages = new ArrayList<String[]>();

	public static void UnitySendMessage( String gameObject, String method, String message )
	{
		messages.add( new String[] { gameObject, method, message } );
	}
}
