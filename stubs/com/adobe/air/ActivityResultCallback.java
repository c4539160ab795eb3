// Stand-in for Adobe AIR's runtime, which does not run here: receives activity results.
package com.adobe.air;

import android.content.Intent;

public interface ActivityResultCallback
{
	void onActivityResult( int requestCode, int resultCode, Intent intent );
}
