/*
 * Holds a sprite-sheet rectangle chosen by glow type, plus an alpha that callers step each frame,
 * either as an endless pulse or as a one-shot fade started by FrameHitAlpha.
 */
package com.lorlenex;

public class GlowEffect {
	
	int srcX; //Sprite sheet'teki x başlangıç değeri
	int srcY; //Sprite sheet'teki y başlangıç değeri
	int srcGen; //Sprite sheet'teki genişlik değeri
	int srcYuk; //Sprite sheet'teki yükseklik değeri
	float alpha = 1; //Rengin şeffaflık değeri
	float alphaDususHizi = 0.03f; //Rengin alpha değerinin azalım hızı
	boolean alphaDusuyor = true;
	boolean alphaArtiyor = true;
	
	Enums.NesneTipi glowTipi;
	
	//Constructor
	public GlowEffect(Enums.NesneTipi glowTipi)
	{
		this.glowTipi = glowTipi;
		GlowTipiniDegistir(glowTipi);
	}
	
	//Glow renk durumuna göre sprite sheet'teki konumunu güncellemek için kullanılacak method
	public void GlowTipiniDegistir(Enums.NesneTipi glowTipi)
	{
		// A type not listed here keeps the previous rectangle, which is all zero when called from
		// the constructor.
		if(glowTipi == Enums.NesneTipi.GLOW_BLUE)
		{
			srcX = 811;
			srcY = 221;
			srcGen = 36;
			srcYuk = 36;
			
		}
		else if(glowTipi == Enums.NesneTipi.GLOW_PURPLE)
		{
			srcX = 893;
			srcY = 221;
			srcGen = 36;
			srcYuk = 36;
		}
		else if(glowTipi == Enums.NesneTipi.GLOW_GREEN)
		{
			srcX = 893;
			srcY = 180;
			srcGen = 36;
			srcYuk = 36;
		}
		else if(glowTipi == Enums.NesneTipi.GLOW_RED)
		{
			srcX = 893;
			srcY = 140;
			srcGen = 36;
			srcYuk = 36;
		}
		else if(glowTipi == Enums.NesneTipi.GLOW_PURPLE2)
		{
			srcX = 893;
			srcY = 101;
			srcGen = 36;
			srcYuk = 36;
		}
		this.glowTipi = glowTipi;
	}
	public void AlphaDegistir()
	{
		// Pulses alpha in 0.02 steps, turning down at 0.95 or above and up below 0.6.
		if(alpha >= 0.95f) alphaArtiyor = false;
		else if(alpha < 0.6f) alphaArtiyor = true;
		
		if(alphaArtiyor) alpha += 0.02f;
		else alpha -= 0.02f;
	}
	public void AlphaDegistir(float min, float max, float miktar)
	{
		if(alpha >= max) alphaArtiyor = false;
		else if(alpha < min) alphaArtiyor = true;
		
		if(alphaArtiyor) alpha += miktar;
		else alpha -= miktar;
	}
	
	public void FrameHitAlpha()
	{
		alphaDususHizi = 0.03f;
		alphaDusuyor = true;
		alpha = 1f;
	}
	
	public void FrameHitAlpha(float dususHizi)
	{
		alphaDususHizi = dususHizi;
		alphaDusuyor = true;
		alpha = 1f;
	}
	
	/**
	 * With the default speed of 0.03, alpha falls from 1 to 0.19 in 27 calls and then stops.
	 */
	public void FrameAlphaOverTime()
	{
		if(alphaDusuyor)
		{
			alpha -= alphaDususHizi;
			if(alpha < 0.2f) alphaDusuyor = false;
		}
	}

}
