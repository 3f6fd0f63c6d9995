/*
 * Models the player's paddle: position, one of three widths, a tinted glow and the sticky and
 * laser power-ups. PeriyodikIslemler is the per-frame update that fades the glow and counts down
 * laser shots, while Ciz draws the current state; the setters and EtkileriSifirla change what both
 * do on later frames.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Color;

public class Sopa 
{
	//üç farklı genişlik mevcut
	public final int KISA = 58;
	public final int NORMAL = 85;
	public final int UZUN = 107;
	
	//şu anki genişlik
	public int genislik = NORMAL;
	//yükseklik sabit
	public int yukseklik = 14;

	Game g;
		
	private float glowAlpha = 0.2f;	
	private float targetAlpha = 0.2f;
	private float alphaNormalizationMultiplier = 1.5f;
	private float defaultGlowRed = 1f;
	private float defaultGlowGreen = 0f;
	private float defaultGlowBlue = 0f;
	private float glowRed = defaultGlowRed;
	private float glowGreen = defaultGlowGreen;
	private float glowBlue = defaultGlowBlue;

	boolean yapiskan = true;
	public float x, y;
	float topYapiskanOffset = 0f;
	float atesPeriyodu = 0.5f;
	float sonrakiAtes = atesPeriyodu;
    boolean lazerAktif = false;
    int aktiveEdilenLazerSayisi = 0;
	
	public Sopa(Game g, int x, int y)
	{
		this.g = g;
		this.x = x;
		this.y = y;
	}

	//genişliğe göre sopayı ve ayarlar açıksa parlamasını çizer
	public void Ciz()
	{	
		// Only the three width constants have a sprite, so any other genislik draws no paddle
		// body. The glow goes first, 5 px out on each side, so the paddle sits on top, and the
		// batch colour returns to white so later sprites are not tinted.
		if(genislik == NORMAL)
		{
			if(g.ayarlar.drawGlowEffects == true)
			{
				g.batch.setColor(glowRed, glowGreen, glowBlue, glowAlpha);
				g.batch.draw(g.txtPaket1, x-5, y-5, 929, 62, 94, 24);
				g.batch.setColor(Color.WHITE);
			}
			g.batch.draw(g.txtPaket1, x, y, 2, 23, genislik, yukseklik);		
		}
		else if(genislik == UZUN)
		{
			if(g.ayarlar.drawGlowEffects == true)
			{
				g.batch.setColor(glowRed, glowGreen, glowBlue, glowAlpha);
				g.batch.draw(g.txtPaket1, x-5, y-5, 847, 35, 116, 24);
				g.batch.setColor(Color.WHITE);	
			}
			g.batch.draw(g.txtPaket1, x, y, 149, 23, genislik, yukseklik);
		}
		else if(genislik == KISA)
		{
			if(g.ayarlar.drawGlowEffects == true)
			{
				g.batch.setColor(glowRed, glowGreen, glowBlue, glowAlpha);
				g.batch.draw(g.txtPaket1, x-5, y-5, 858, 62, 68, 24);
				g.batch.setColor(Color.WHITE);
			}
			g.batch.draw(g.txtPaket1, x, y, 89, 23, genislik, yukseklik);
		}			
		
		if(lazerAktif)
		{
			g.batch.draw(g.txtPaket1, x + 10, y + 10, 966, 38, 14, 16);
			g.batch.draw(g.txtPaket1, x + 60, y + 10, 966, 38, 14, 16);
		}			
	}
		
	public void ChangeGlowColor(float r, float g, float b)
	{
		glowRed = r;
		glowGreen = g;
		glowBlue = b;
	}
	
	public void ResetGlowColor()
	{
		glowRed = defaultGlowRed;
		glowGreen = defaultGlowGreen;
		glowBlue = defaultGlowBlue;
	}
	
	public void GlowPulse(float alpha)
	{
		glowAlpha = alpha;
	}
	
	private void NormalizeGlowAlpha()
	{
		//sopa yapışkan değilse ya da top hareket ediyorsa parlama hedef değere yaklaşır
		if(!yapiskan || g.topHareketli)
		{
			// Moves glowAlpha toward targetAlpha by 1.5 per second and snaps when within one step;
			// e.g. after a shot at 0.8 with 0.016 s frames the step is 0.024, so the fade to 0.2
			// takes 25 frames.
			if(Math.abs(glowAlpha - targetAlpha) < (g.deltaTime * alphaNormalizationMultiplier))
			{
				glowAlpha = targetAlpha;
			}
			else if(glowAlpha > targetAlpha)
			{
				glowAlpha -= (g.deltaTime * alphaNormalizationMultiplier);
			}
			else if(glowAlpha < targetAlpha)
			{
				glowAlpha += (g.deltaTime * alphaNormalizationMultiplier);
			}	
		}					
	}
	
	public void PeriyodikIslemler()
	{
		//lazer aktifse sürekli geri sayım yapacak, her atış sonrası belirtilen değer kadar geri geliyor tabi
		NormalizeGlowAlpha();
		
		if(lazerAktif)
		{
			sonrakiAtes -= g.deltaTime;
			// Fires once the countdown drops below zero and restarts a full period; the overshoot
			// is dropped, so shots come at least 0.5 s apart.
			if(sonrakiAtes < 0)
			{
				AtesEt();
				sonrakiAtes = atesPeriyodu;			
			}
		}
	}
	
	//havuzdaki boştaki ilk iki lazeri aktive eder
	private void AtesEt()
	{
		if(g.ayarlar.playSoundFX == true)
		{
			g.sndLaserFire.play();
		}
		
		// The first free laser gets true and the second false; with no free laser in the pool the
		// sound and glow pulse still happen.
		aktiveEdilenLazerSayisi = 0;
		for(Lazer lazer : g.lazerler)
		{
			if(!lazer.aktif)
			{
				if(aktiveEdilenLazerSayisi == 0)
					lazer.PooldanAktiveEt(true);
				else
					lazer.PooldanAktiveEt(false);
				
				aktiveEdilenLazerSayisi++;
				
				if(aktiveEdilenLazerSayisi == 2)
				{
					break;
				}
			}
		}
		
		GlowPulse(0.8f);
	}
	
	/*
	 * genişlik değerleri: 
	 * 107px : uzun
	 * 85px : normal
	 * 58px : kısa
	 * bu değerlerden biri olacak
	 */
	public void GenisligiDegistir(int yeniGenislik)
	{
		// Keeps the centre in place; e.g. 85 to 107 moves x by -11, and 85 to 58 by 13, since
		// integer division drops the half pixel.
		x += ((genislik - yeniGenislik) / 2);
		genislik = yeniGenislik;
	}
	
	public void Yapiskanlik(boolean yapiskan)
	{
		this.yapiskan = yapiskan;
	}
	
	public void LazerVar(boolean lazerAktif)
	{
		this.lazerAktif = lazerAktif;
		// Restarting the countdown makes the first shot come a full period after lasers are
		// switched on.
		sonrakiAtes = atesPeriyodu;
	}
	
	public void EtkileriSifirla()
	{
		// Width snaps back to NORMAL without the recentring GenisligiDegistir does, and the glow
		// colour is kept.
		yapiskan = false;
		lazerAktif = false;
		genislik = NORMAL;
		topYapiskanOffset = 0f;
	}
}
