// Stand-in for Adobe AIR's runtime, which does not run here: a native function called by name.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
