package com.lorlenex;

import com.badlogic.gdx.math.Vector2;

//Bu sınıf, eğer bir power-up aktifse ve uygun konuma gelmişse bu nesne aktive edilir ve oyunun içindeki
//nesnelerle ekranın üzerinde ilerler. 
//------------------------------------------------------------------------------------------------------------------

public class Lazer 
{
	
	Game g;
	int iter; //Loop değeri için kullanılacak
	int iter2; //Başka bir loop değeri için kullanılacak
	
	Vector2 konum; //Lazerin konumu
	Vector2 hiz; //Lazerin hızı
	
	//Tuğladan tuğlaya lazer atlaması probleminin çözümü için
	int hucreY = 0; //Lazerin ekrandaki hücre karşılığı
	int minTuglaIndex = 0; //Lazerin kontrol edeceği en düşük tuğla havuzu indexi 
	int maxTuglaIndex = 0; //Lazerin kontrol edeceği en yüksek tuğla havuzu indexi
	
	boolean aktif; //Şuan ekranda görünür olup olmama halini belirlemek için
	
	//Constructor
	public Lazer(Game g)
	{
		this.g = g;
		konum = new Vector2(0,0);
		hiz = new Vector2(0,600);
		aktif = false;
	}
	
	//Metodlar
	
	//Bu metod, lazeri sopanın sol ya da sağ ucuna konumlayıp aktif eder
	public void PooldanAktiveEt(boolean sol)
	{
		// The laser starts 8 px or 58 px right of the paddle's x, for the left or right end.
		if(sol) konum.x = g.sopa.x + 8;
		else konum.x = g.sopa.x + 58;
		
		konum.y = g.sopa.y + 10;
		aktif = true;
	}
	
	//Bu metod ise, lazerin ekranda hareketini ve çarptığı yerde işlemlerini yürütür
	public void HareketEtVeCakismaKontroluYap()
	{
		// Four sub-steps per frame. At 600 px/s and 1/60 s that is 2.5 px per check instead of 10,
		// so thin bricks are not stepped over.
		for(iter = 0; iter < 4; iter ++) //Hareketi 4 alt adımda işle
		{
			
			konum.y += g.deltaTime * hiz.y / 4f;
			
			// Brick row = (cTop - (y+15)) / 20. Example: 40 px below cTop gives row 2. Integer
			// division truncates toward zero, so up to 19 px above the top still counts as row 0.
			hucreY = (int)(g.cTop - (konum.y + 15)) / 20; //Lazerin bulunduğu tuğla satırı
			// The pool holds 11 bricks per row and 25 rows (see hucreY < 25), so indices 0 to 274.
			minTuglaIndex = hucreY * g.s.yatayTuglaAdeti;
			maxTuglaIndex = minTuglaIndex + g.s.yatayTuglaAdeti;
			
			for(iter2 = 0; iter2 < g.s.yatayTuglaAdeti; iter2 ++)
			{
				// Leaving the screen only clears aktif; the inner loop keeps running for the rest
				// of this frame.
				if(konum.y > g.cBottom + 645) aktif = false;
				else if(hucreY < g.s.duseyTuglaAdeti && hucreY >= 0)
				{
					if(g.tuglaHavuzu[minTuglaIndex + iter2].aktif)
					{
						// The laser's hit box is 11 px wide and 29 px tall, starting at x+3, y-1.
						if(g.ck.CakisIkiDortgen((int)konum.x + 3, 11,(int) konum.y - 1, 29, (int)g.tuglaHavuzu[minTuglaIndex + iter2].x ,(int)g.tuglaHavuzu[minTuglaIndex + iter2].genislik, (int)g.tuglaHavuzu[minTuglaIndex + iter2].y, (int)g.tuglaHavuzu[minTuglaIndex + iter2].yukseklik))
						{
							g.tuglaHavuzu[minTuglaIndex + iter2].parliyor = true; //Tuğla parlamıyorsa parlat
							g.tuglaHavuzu[minTuglaIndex + iter2].parlaklikMiktari = 0;
							   
							if(g.tuglaHavuzu[minTuglaIndex + iter2].can == 1)
							{
								// TUGLA_OLUMSUZ bricks with one life only flash and play the
								// sound; they are never removed.
								if(g.tuglaHavuzu[minTuglaIndex + iter2].tip != Enums.NesneTipi.TUGLA_OLUMSUZ)
								{
									g.yazilarOyunEkrani.get(0).Ekle(g.tuglaHavuzu[minTuglaIndex + iter2].puansalDeger); //Ekrandaki puan yazılarının ilkine ekle
									g.tuglaHavuzu[minTuglaIndex + iter2].aktif = false;
									   
									//Komşuluk bilgisini güncelle
									g.ck.KomsulukGuncelle(g.tuglaHavuzu[minTuglaIndex + iter2].tuglaNo);
									   
									g.bolumdekiTuglaAdeti -= 1;
									g.achi.TuglaKirildi();
									   
									g.pw.RastgeleHediyeOlustur(g.tuglaHavuzu[minTuglaIndex + iter2]);
								}
							}
							else if(g.tuglaHavuzu[minTuglaIndex + iter2].can == 2)
							{
								// Grey multi-hit bricks drop one type step; can is not changed
								// here.
								if(g.tuglaHavuzu[minTuglaIndex + iter2].tip == Enums.NesneTipi.TUGLA_GRIx2) g.tuglaHavuzu[minTuglaIndex + iter2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx1);
							}
							else if(g.tuglaHavuzu[minTuglaIndex + iter2].can == 3)
							{
								if(g.tuglaHavuzu[minTuglaIndex + iter2].tip == Enums.NesneTipi.TUGLA_GRIx3) g.tuglaHavuzu[minTuglaIndex + iter2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx2);
							}
							else if(g.tuglaHavuzu[minTuglaIndex + iter2].can == 4 && g.tuglaHavuzu[minTuglaIndex + iter2].tip == Enums.NesneTipi.TUGLA_GRIx4)
							{
								g.tuglaHavuzu[minTuglaIndex + iter2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx3);
							}
							
							   
							// The sound index is 1 to 7; slot 0 is never picked here.
							if(g.ayarlar.playSoundFX) g.tuglaSesleri[g.rastgele.nextInt(7) + 1].play(1);
							// The laser stops at the first brick it hits, and return leaves both
							// loops.
							aktif = false;
							return;
						}
					}
				}	
			}
		}
	}
	
	//Lazeri kendi resmiyle beraber çizmek için
	public void Ciz()
	{
		g.batch.draw(g.txtPaket1, konum.x, konum.y, 946, 1, 18, 31);
	}

}
