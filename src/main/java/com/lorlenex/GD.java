package com.lorlenex;

public final class GD {
	//reference screen width and height
	public int genislik;
	public int yukseklik;
	
	/**
	 * Fixed 800 by 480 values. Nothing here reads the actual screen.
	 */
	public GD(){
		genislik = 800;
		yukseklik = 480;
	}
}
