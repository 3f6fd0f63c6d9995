/*
 * Declares one platform hook that takes a URI string and returns a boolean.
 */
package com.lorlenex;

public interface IActivityRequestHandler 
{
	public boolean AppInstalledOrNot(String uri);
}
