// Stand-in for Adobe AIR's runtime, which does not run here: an ActionScript value, held as a
// plain Java value.
package com.adobe.fre;

public class FREObject
{
	private final Object _value;

	protected FREObject( Object value )
	{
		_value = value;
	}

	public static FREObject newObject( String value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( boolean value )
	{
		return new FREObject( value );
	}

	public String getAsString()
	{
		return (String) _value;
	}

	public boolean getAsBool()
	{
		return (Boolean) _value;
	}
}
