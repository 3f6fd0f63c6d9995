/*
 * Runs a timed mode in which the brick grid keeps sinking. YeniExtremeOyun resets the miss
 * counter, starts a 5.5-second timer and sets aktif. PeriyodikIslemler is called with g.deltaTime;
 * on each tick it shifts every brick one row down, adds a new random row and shortens the period.
 * Bricks pushed past the last of 275 cells explode and cost one miss, and once the counter reaches
 * zero the shared game state is switched to lost and paused.
 */
package com.lorlenex;

public class ExtremeYonetici {
	boolean aktif = false;
	int satirDususToplami = 0;
	/**
	 * Count of new bricks per row, read in a cycle. The index is incremented before use, so the
	 * first row gets 3 bricks and the 0 at position 0 only comes up after position 14.
	 */
	int[] satirTuglaSayilari = {0, 3, 1, 4, 6, 2, 7, 2, 3, 6, 3, 0, 4, 7, 4};
	int satirTuglaSayisiIndex = 0;
	int tuglaKacirmaHakkiBaslangic = 6;
	int dst = 0;
	Game g;
	Yazi tuglaKacirmaHakki;
	Zamanlayici timer;
	
	public ExtremeYonetici(Game g){
		this.g = g;
		tuglaKacirmaHakki = new Yazi(tuglaKacirmaHakkiBaslangic, 1);
		timer = new Zamanlayici();
	}
	
	public void PeriyodikIslemler(){
		if(aktif){
			if(timer.Tick(g.deltaTime)){
				if(satirTuglaSayisiIndex < 14){
					satirTuglaSayisiIndex++;
				}else{
					satirTuglaSayisiIndex = 0;
				}
				TuglaSatiriEkle(satirTuglaSayilari[satirTuglaSayisiIndex]);
				
				// Each row shortens the period by 2%, with a floor of 1.5 s: 5.5 becomes 5.39,
				// then about 5.28.
				if(timer.periyod * 0.98f > 1.5f){
					timer.SetPeriod(timer.periyod * 0.98f);
				}else{
					timer.SetPeriod(1.5f);
				}
				
			}
		}
		
		
		// Checked on every call, even while the mode is inactive.
		if(tuglaKacirmaHakki.sayi <= 0){
			g.oyun.oyunuKaybettinEkrani = true;
			g.paused = true;
			g.gameState = Enums.GameState.PAUSED;
			g.oyun.gameLost = true;
			g.oyun.facebookCiz = true;
		}
	}
	
	public void YeniExtremeOyun(){
		tuglaKacirmaHakki.x = g.cLeft + 161;
		tuglaKacirmaHakki.y = g.cTop + 18;
		timer = new Zamanlayici();
		timer.Start(5.5f, false);
		satirDususToplami = 0;
		// Passes the gap between the starting allowance and the current count, e.g. 6 - 2 = 4.
		tuglaKacirmaHakki.Ekle(tuglaKacirmaHakkiBaslangic - tuglaKacirmaHakki.sayi);
		aktif = true;
	}
	
	@SuppressWarnings("unchecked")
	private void TuglaSatiriEkle(int eklenecekAdet){
		//go one row down
		for(int i=0;i<275;i++){
			//deleting dynamic array
			g.tuglalar[i] = null;
		}
		
		// Walks from the last cell upward because each destination lies one row below its source,
		// so a cell's brick is moved out before any brick from above overwrites it.
		for(int i=274; i>=0; i--){
			//dest number of the destination tile where src number is copied to
			dst = i + g.s.yatayTuglaAdeti;
			 if(dst > 274){
				 if(g.tuglaHavuzu[i].aktif){
					 //one brick less in the level
						g.bolumdekiTuglaAdeti--;
						//a brick pushed past the last row explodes
						g.YeniPatlamaBaslat((int)g.tuglaHavuzu[i].x+4, (int)g.tuglaHavuzu[i].y-40, g.rastgele.nextInt(5), 1.0f, false);
						g.tuglaHavuzu[i].aktif = false;
						
						if(tuglaKacirmaHakki.sayi > 0){
							tuglaKacirmaHakki.Cikar(1);
						}
					 
				 }
			 }else{
				 if(g.tuglaHavuzu[i].aktif){
					g.tuglaHavuzu[i].aktif = false;
					g.tuglaHavuzu[dst].TuglaTipiDegistir(g.tuglaHavuzu[i].tip);
				 }
			 }
		}
		
		for(int i=0; i<eklenecekAdet; i++){
			int index = g.rastgele.nextInt(g.s.yatayTuglaAdeti);
			// Only top-row cells are drawn. The shift left all of them free, so this loop ends as
			// long as eklenecekAdet does not exceed yatayTuglaAdeti.
			while(g.tuglaHavuzu[index].aktif){
				index = g.rastgele.nextInt(g.s.yatayTuglaAdeti);
			}
			
			switch(g.rastgele.nextInt(5) + 1){
				case 1:
					g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRI);
					break;
				case 2:
					g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_KIRMIZI);
					break;
				case 3:
					g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MAVI);
					break;
				case 4:
					g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_YESIL);
					break;
				case 5:
					g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MOR);
					break;
				case 6:
					g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_SARI);
					break;
			}
			
			g.bolumdekiTuglaAdeti++;
		}
		
		//copy the active bricks to the dynamic array
		dst = 0;
		// Packs the active bricks to the front of tuglalar; slots after the last one stay null
		// from the clearing loop.
		for(int i=0;i<275;i++){
			if(g.tuglaHavuzu[i].aktif){
				g.tuglalar[dst] = g.tuglaHavuzu[i];
				dst++;
			}
		}
		
		//rebuild the tile values from the brick pool
		g.tuglaDegerleri.clear();
		for(int i=0; i<275; i++){
			//1 is active
			//0 is inactive
			if(g.tuglaHavuzu[i].aktif){
				g.tuglaDegerleri.add((byte) 1);
			}else{
				g.tuglaDegerleri.add((byte) 0);
			}
		}
		
		g.ck.KomsulukIliskileriniDuzenle(0);
		
	}
}
