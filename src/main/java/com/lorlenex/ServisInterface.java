/*
 * Declares an interface whose implementers must provide two no-argument void methods,
 * SunucuIslemleri and YerelIslemler.
 */
package com.lorlenex;

public interface ServisInterface
{	
	public void SunucuIslemleri();
	public void YerelIslemler();	
}
