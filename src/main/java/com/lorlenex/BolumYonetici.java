/*
 * Loads brick layouts into the game state on g. A level pack is a byte stream whose first byte is
 * the level count, followed by 275 bytes per level, one per grid cell, with 0 meaning empty.
 * g.tuglaDegerleri is filled from a file, a given array or random values, and BolumuYukle then
 * turns one level's values into bricks. TuglaHavuzuOlustur must run first, because BolumuYukle
 * reuses its 275 pooled bricks.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class BolumYonetici {
	Game g;

	FileHandle[] bolumDosyasi;

	byte[] haftaninBolumuRetry;

	int aktifBolumPaketi;

	public BolumYonetici(Game g) {
		this.g = g;

		bolumDosyasi = new FileHandle[4];
		
		bolumDosyasi[0] = Gdx.files.internal("BolumPaketleri/Lorlenex1.dat");
		bolumDosyasi[1] = Gdx.files.internal("BolumPaketleri/AgirBolumPaketi.dat");
		bolumDosyasi[2] = Gdx.files.internal("BolumPaketleri/TestBolum.dat");
		bolumDosyasi[3] = Gdx.files.internal("BolumPaketleri/TestBolum2.dat");
	}

	public void BolumDosyasiniIsle(int bolumPaketi) {
		aktifBolumPaketi = bolumPaketi;

		g.tuglaDegerleri.clear(); // bu olmazsa 2. defa yuklenen paketten once yuklenenlerin degerleri kalir

		byte[] ilkByte = new byte[1]; // ilk byte toplam bolum sayisini tutar
		
		// Reads only the first byte; & 0xFF keeps it unsigned, which allows up to 255 levels. The
		// next call reads the whole file again, so the loop starts at index 1 to skip the count.
		bolumDosyasi[bolumPaketi].readBytes(ilkByte, 0, 1);
		
		g.toplamBolumAdeti = ilkByte[0] & 0xFF;

		byte[] tuglaBytelari = bolumDosyasi[bolumPaketi].readBytes();

		for (int iter = 1; iter < tuglaBytelari.length; iter++)
			g.tuglaDegerleri.add(tuglaBytelari[iter]);
	}

	public void BolumuYukle(int bolumNo) {
		g.oyunTipi = Enums.OyunTipi.KLASIK;

		for (int i = 0; i < 275; i++)
			g.tuglaHavuzu[i].aktif = false; // default tuglalar ekrandan silmek icin once tum tug pasifler

		g.bolumNo = bolumNo;
		g.bolumdekiTuglaAdeti = 0;

		bolumNo--; // bolum dosyasinda 0dan basliyor index ama oyunda 1.bolum 1 den basliyor

		g.ck.KomsulukIliskileriniDuzenle(bolumNo);

		int iterator = 0, y = 0, x = 0, tempInt;

		// Reads level bolumNo's block of 275 values, so level 2 reads values 275 to 549. A value
		// at 280 pulls pool brick 5 into the next free slot of g.tuglalar, which means tuglalar is
		// packed from index 0 while the pool stays in grid order. Values above 11 are placed and
		// counted, but the brick keeps its current type.
		for (int i = bolumNo * 275; i < (bolumNo + 1) * 275; i++) {
			if (x == g.s.yatayTuglaAdeti) {
				y++;
				x = 0;
			}

			if ((tempInt = g.tuglaDegerleri.get(i)) != 0) {
				g.bolumdekiTuglaAdeti++;

				g.tuglalar[iterator] = g.tuglaHavuzu[i - bolumNo * 275];

				if (tempInt == 1) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRI);
				else if (tempInt == 2) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_KIRMIZI);
				else if (tempInt == 3) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MAVI);
				else if (tempInt == 4) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_YESIL);
				else if (tempInt == 5) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MOR);
				else if (tempInt == 6) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_SARI);
				
				else if (tempInt == 7) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx1);
				else if (tempInt == 8) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx2);
				else if (tempInt == 9) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx3);
				else if (tempInt == 10) g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx4);
				
				else if (tempInt == 11) {
					g.tuglalar[iterator].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_OLUMSUZ);
					g.bolumdekiTuglaAdeti--; // olumsuz tugla rukunlugunu sayi sistemine sokmadik
				}
				iterator++;
			}
			x++;
		}
	}

	public void TuglaHavuzuOlustur() {
		g.tuglaHavuzu = new Nesne[275];

		int iter = 0, x = 0, y = 0;

		// Rows hold yatayTuglaAdeti bricks, 40 px apart from cLeft + 4, and go down 20 px per row
		// from cTop. For example, the cell at x 2, row 1 sits at (cLeft + 84, cTop - 40).
		for (int i = 0; i < 275; i++) {
			if (x == g.s.yatayTuglaAdeti) {
				y++;
				x = 0;
			}
			
			g.tuglaHavuzu[iter] = new Nesne(g.cLeft + 4 + x * 40, g.cTop + -(y + 1) * 20, g.txtPaket1, (short) i, Enums.NesneTipi.TUGLA_GRI);
			g.tuglaHavuzu[iter].aktif = false;
			
			iter++;
			x++;
		}
	}

	/**
	 * The array uses the pack layout, with the level count at index 0. At least 275 more values
	 * must follow, since level 1 is loaded at once.
	 */
	public void HaftaninBolumunuYukle(byte[] bolumDizisi) {
		haftaninBolumuRetry = bolumDizisi;

		aktifBolumPaketi = g.s.LEVELOFTHEWEEK;

		g.tuglaDegerleri.clear();
		g.toplamBolumAdeti = bolumDizisi[0];

		for (int iter = 1; iter < bolumDizisi.length; iter++) g.tuglaDegerleri.add(bolumDizisi[iter]);
				
		BolumuYukle(1);
	}

	public void ExtremeBolumOlustur(int olusturulacakTuglaSayisi) {
		g.tuglaDegerleri.clear();
		g.toplamBolumAdeti = 1;
		
		byte[] doluAlanlar = new byte[165]; // 165 alanin tugla degerlerini tutar. 0 olan bos.
		
		for (int i = 0; i < 165; i++) doluAlanlar[i] = 0;
		
		int rastgeleSonuc, olusturulanlar = 0;

		// Retries occupied cells until the target count of distinct cells is filled. The target
		// must be at most 165, or the loop never ends.
		while (olusturulanlar < olusturulacakTuglaSayisi) {
			rastgeleSonuc = g.rastgele.nextInt(165); // 0 dan 164 e rastgele sonuc

			if (doluAlanlar[rastgeleSonuc] == 0) {
				doluAlanlar[rastgeleSonuc] = (byte) (g.rastgele.nextInt(4) + 1); // 1..4, 0 bos kalir
				olusturulanlar++;
			}
		}
		
		for (int i = 0; i < 165; i++) g.tuglaDegerleri.add(doluAlanlar[i]);
		// Pads the level to 275 cells, so random bricks only ever fill the first 165 cells in grid
		// order.
		for (int i = 0; i < 110; i++) g.tuglaDegerleri.add((byte) 0);
		
		BolumuYukle(1);
	}
}
