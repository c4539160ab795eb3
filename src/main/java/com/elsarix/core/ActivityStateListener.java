package com.elsarix.core;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Receives the host activity's lifecycle; each callback does nothing unless overridden.
 */
public class ActivityStateListener
{
	public void onStart() {}

	public void onStop() {}

	public void onPause() {}

	public void onRestart() {}

	public void onDestroy() {}

	public void onResume() {}

	public void onActivityResult( int requestCode, int resultCode, Intent intent ) {}

	public void onConfigurationChanged( Configuration newConfig ) {}
}
