/*
 * Lets extension code send coded events and reach the host Activity.
 */
package com.elsarix.core.utils;

import android.app.Activity;

public interface IExtensionContext
{
	void dispatchEvent( String code, String data );

	Activity getActivity();
}
