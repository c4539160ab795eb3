// Stand-in for Adobe AIR's runtime, which does not run here: the extension interface it loads.
package com.adobe.fre;

public interface FREExtension
{
	FREContext createContext( String type );

	void dispose();

	void initialize();
}
