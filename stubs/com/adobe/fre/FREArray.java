// Stand-in for Adobe AIR's runtime, which does not run here: an ActionScript array of FREObjects.
package com.adobe.fre;

public class FREArray extends FREObject
{
	private final FREObject[] _items;

	private FREArray( int length )
	{
		super( null );
		_items = new FREObject[length];
	}

	public static FREArray newArray( int length )
	{
		return new FREArray( length );
	}

	public void setObjectAt( int index, FREObject value )
	{
		_items[index] = value;
	}

	public int getLength()
	{
		return _items.length;
	}

	public FREObject getObjectAt( int index )
	{
		return _items[index];
	}
}
