/*
 * Subclass of Servis that forwards its constructor arguments and keeps the parent's YerelIslemler
 * unchanged.
 */
package com.lorlenex;

public class Servis_YeniOyuncu extends Servis
{
	public Servis_YeniOyuncu(String methodAdi, Game g, String[] input)
	{
		super(methodAdi, g, input);
	}
	
	@Override
	public void YerelIslemler()
	{
		super.YerelIslemler();
	}
}
