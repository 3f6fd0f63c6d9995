package com.lorlenex;

import com.badlogic.gdx.graphics.Color;
import com.lorlenex.Enums.NesneTipi;
import com.lorlenex.Enums.TopState;

/**
 * Tracks the three power-up slots: ball (index 0), paddle (1) and world (2). Each slot has its own
 * timer, icon in hediyeUI and remaining-time text in kalanSureUI, all at the same index.
 */
public class PowerupTracker {
	
	Enums.NesneTipi sonAlinanHediyeTipi;
	
	// TOP //
	final int TOP_DURDURULAMAZ = 1;
	
	// durdurulamaz top power-up'i süresi
	public int TOP_DURDURULAMAZ_SURE = 10;
	
	final int TOP_ATES_EDIYOR = 2;

	// SOPA //
	
	// sopa yapışkanlığı power-up'ı
	final int SOPA_YAPISKAN = 3;

	// yapışkan sopa power-up'i süresi
	public int SOPA_YAPISKAN_SURE = 12;
	
	// Sopa farklı boyutlarda
	final int SOPA_FARKLI_BOYUTTA = 4;
	
	// Çerçeve alt sınırı kapalı
	final int CERCEVE_ALT_KAPALI = 5;
	
	// bu power-up'ın süresi (saniye)
	final int CERCEVE_ALT_KAPALI_SURE = 15;
	
	final int SOPA_LAZER = 6;
	
	final int SOPA_LAZER_SURE = 6;
	
	final int GUC_YOK = 0;
	final int MAX_SURE = 50;
	
	// PowerUpların güçleri
	public int sopaGuc = GUC_YOK;
	public int topGuc = GUC_YOK;
	public int dunyaGuc = GUC_YOK;

	final int topUI = 0;
	final int sopaUI = 1;
	final int dunyaUI = 2;
	
	// aktiflik durumlarına bakılmaksızın hediyenin düşme ihtimali (0-100 arası)
	public int hediyeDusmeIhtimali = 7;
	
	/**
	 * The random drop picks evenly from these six. HEDIYE_NAMLULU_TOP is not listed, so it never
	 * drops at random.
	 */
	Enums.NesneTipi[] olasiHediyeler = new NesneTipi[]{
		NesneTipi.HEDIYE_TOP_DURDURULAMAZ,
		NesneTipi.HEDIYE_CERCEVE_ALT,
		NesneTipi.HEDIYE_SOPA_KISALTICI,
		NesneTipi.HEDIYE_SOPA_UZATICI,
		NesneTipi.HEDIYE_SOPA_YAPISKAN,
		NesneTipi.HEDIYE_SOPA_LAZER
	};
	
	Game g;
	
	public PowerupTracker(Game game)
	{
		g = game;
		timerSopa = new Zamanlayici();
		timerTop = new Zamanlayici();
		timerDunya = new Zamanlayici();
	
		// hediye UI'ı pozisyonlarla beraber
		hediyeUI = new Nesne[3];

		// The three icons sit in a column 32 px apart. Each time text in kalanSureUI is placed 30
		// px right of and 11 px above its icon.
		hediyeUI[topUI] = new Nesne(g.cLeft+228, g.cTop+21, g.txtPaket1, false, NesneTipi.HEDIYE_TOP_DURDURULAMAZ);
		hediyeUI[sopaUI] = new Nesne(g.cLeft+228, g.cTop+53, g.txtPaket1, false, NesneTipi.HEDIYE_TOP_DURDURULAMAZ);
		hediyeUI[dunyaUI] = new Nesne(g.cLeft+228, g.cTop+85, g.txtPaket1, false, NesneTipi.HEDIYE_TOP_DURDURULAMAZ);

		kalanSureUI = new Yazi[3];
		
		kalanSureUI[topUI] = new Yazi(0, 2, g.cLeft+258, g.cTop+10);
		kalanSureUI[sopaUI] = new Yazi(0, 2, g.cLeft+258, g.cTop+42);
		kalanSureUI[dunyaUI] = new Yazi(0, 2, g.cLeft+258, g.cTop+74);
	}
	
	Zamanlayici timerSopa;
	Zamanlayici timerTop;
	Zamanlayici timerDunya;
	
	Nesne[] hediyeUI;
	Yazi[] kalanSureUI;
	
	public void ZamanlayicilariIslet()
	{
		// Each slot is reset only when its own timer's Tick returns true, so the slots expire
		// independently.
		if(timerSopa.Tick(g.deltaTime))
			SopaPowerUpSifirla();
		if(timerTop.Tick(g.deltaTime))
			TopPowerUpSifirla();
		if(timerDunya.Tick(g.deltaTime))
			DunyaPowerUplariSifirla();
	}
	
	/** Tüm PowerUp'ları ve zamanlayıcıları sıfırlar */
	public void PowerUplariSifirla()
	{
		for (Nesne h : hediyeUI)
			h.aktif = false;
	
		SopaPowerUpSifirla();
		TopPowerUpSifirla();
		DunyaPowerUplariSifirla();
	}
	
	public void TopPowerUpSifirla()
	{
		hediyeUI[topUI].aktif = false;
		topGuc = GUC_YOK;
		
		g.top.topState = TopState.TOPSTATE_NORMAL; // top tekrar normal topa dönsün.

		// top kuyruk rengini de sıfırla.
		if(g.ayarlar.drawBallTail)
		{
			// allowCompletion lets the old tail effect finish its particles instead of cutting
			// them off. The tail then goes back to effect 0; effect 1 is the unstoppable-ball
			// tail.
			g.effectAktif.allowCompletion();
			g.effectAktif = g.parcaciklar[0].effect;
			g.effectAktif.start();
		}
		
		timerTop.Stop();
	}
	
	public void SopaPowerUpSifirla()
	{
		hediyeUI[sopaUI].aktif = false;
		sopaGuc = GUC_YOK;
		g.sopa.EtkileriSifirla();
		g.sopa.ResetGlowColor();
		
		timerSopa.Stop();
	}
	
	public void DunyaPowerUplariSifirla()
	{
		hediyeUI[dunyaUI].aktif = false;
		dunyaGuc = GUC_YOK;
		timerDunya.Stop();
	}
	
	/** Verilen power-up'a göre işlem yapar. */
	public void HediyeAlindi(Enums.NesneTipi hediyeTipi)
	{
		sonAlinanHediyeTipi = hediyeTipi;
		
		switch (hediyeTipi) {
		case HEDIYE_TOP_DURDURULAMAZ:
			TopDurdurulamaz();
			break;
		case HEDIYE_SOPA_KISALTICI:
			SopaKisaltici();
			break;
		case HEDIYE_SOPA_UZATICI:
			SopaUzatici();
			break;
		case HEDIYE_SOPA_YAPISKAN:
			SopaYapiskan();
			break;
		case HEDIYE_NAMLULU_TOP:
			TopNamlulu();
			break;
		case HEDIYE_CERCEVE_ALT:
			CerceveAltKapali();
			break;
		case HEDIYE_SOPA_LAZER:
			SopaLazer();
		default:
			break;
		}
	}
	
	private void TopDurdurulamaz()
	{
		// Eğer hâlihazırda bir top power-up eklenmemişse power-up ekle.
		if (topGuc == GUC_YOK)
		{			
			// süreyi başlat
			timerTop.Start(TOP_DURDURULAMAZ_SURE, true);
			
			g.top.topState = TopState.TOPSTATE_DURDURULAMAZ;
			
			// top gücü = durdurulamaz
			topGuc = TOP_DURDURULAMAZ;
			
			// top kuyruk rengini değiştir.
			if(g.ayarlar.drawBallTail)
			{
				g.effectAktif.allowCompletion();
				g.effectAktif = g.parcaciklar[1].effect;
				g.effectAktif.start();
			}
		}
		// Eğer eklenmişse ama durdurulamaz top değilse önce eskisini kaldırıp durdurulamaz
		// top ekle.
		else if(topGuc != TOP_DURDURULAMAZ)
		{
			// eskisini kaldır
			TopPowerUpSifirla();
			
			// yenisini ekle
			timerTop.Start(TOP_DURDURULAMAZ_SURE, true);
			g.top.topState = TopState.TOPSTATE_DURDURULAMAZ;
			topGuc = TOP_DURDURULAMAZ;
			
			// top kuyruk rengini değiştir.
			if(g.ayarlar.drawBallTail)
			{
				g.effectAktif.allowCompletion();
				g.effectAktif = g.parcaciklar[1].effect;
				g.effectAktif.start();
			}
		}
		// Eğer eklenmiş ve durdurulamaz top ise süreyi arttır. Maksimum süreyi geçemez.
		else // Yani topGuc == TOP_DURDURULAMAZ
		{
			// Extending adds 10 s and caps at MAX_SURE. For example, 45 s left plus 10 s gives 55
			// s, which is clamped to 50.
			timerTop.AddTime(TOP_DURDURULAMAZ_SURE);
			if(timerTop.kalanSure > MAX_SURE)
				timerTop.kalanSure = MAX_SURE;
		}
		
		// hediye UI'nı güncelle, kapak ekle.
		hediyeUI[topUI].PooldanHediye(sonAlinanHediyeTipi, null);
	}
	
	private void TopNamlulu()
	{
	}

	private void SopaLazer()
	{
		// This follows the same start / replace / extend pattern as the other timed powers, with 6
		// s added per pickup.
		if (sopaGuc == GUC_YOK)
		{
			timerSopa.Start(SOPA_LAZER_SURE, true); // 6 saniye
			g.sopa.LazerVar(true);
			sopaGuc = SOPA_LAZER;
		}
		else if (sopaGuc != SOPA_LAZER)
		{
			SopaPowerUpSifirla();

			timerSopa.Start(SOPA_LAZER_SURE, true);
			g.sopa.LazerVar(true);
			sopaGuc = SOPA_LAZER;
		}
		else
		{
			timerSopa.AddTime(SOPA_LAZER_SURE);
			if (timerSopa.kalanSure > MAX_SURE)
				timerSopa.kalanSure = MAX_SURE;
		}

		hediyeUI[sopaUI].PooldanHediye(sonAlinanHediyeTipi, null);
		// The glow colour is set after every branch, including the extend case.
		g.sopa.ChangeGlowColor(0.3f,0.3f, 1.0f);
	}
	
	private void SopaYapiskan()
	{
		// Eğer hâlihazırda sopa power-up eklenmemişse power-up ekle.
		if (sopaGuc == GUC_YOK)
		{			
			timerSopa.Start(SOPA_YAPISKAN_SURE, true); // 12 saniye
			g.sopa.Yapiskanlik(true);
			sopaGuc = SOPA_YAPISKAN;
		}
		// Eğer sopa başka bir güce sahipse eskisini kaldırıp yapışkan sopa ekle.
		else if(sopaGuc != SOPA_YAPISKAN)
		{
			// eskisini kaldır
			SopaPowerUpSifirla();
			
			// yenisini ekle
			timerSopa.Start(SOPA_YAPISKAN_SURE, true);
			g.sopa.Yapiskanlik(true);
			sopaGuc = SOPA_YAPISKAN;
		}
		// Eğer eklenmiş ve yapışkan sopa ise süreyi arttır. Maksimum süreyi geçemez.
		else // Yani sopaGuc == SOPA_YAPISKAN
		{
			timerSopa.AddTime(SOPA_YAPISKAN_SURE);
			if(timerSopa.kalanSure > MAX_SURE)
				timerSopa.kalanSure = MAX_SURE;
		}
		
		// hediye UI'nı güncelle, kapak ekle.
		hediyeUI[sopaUI].PooldanHediye(sonAlinanHediyeTipi, null);
		g.sopa.ChangeGlowColor(0.2f, 1.0f, 0.2f);
	}

	private void SopaUzatici()
	{
		// sopaya uygulanan etkiler varsa işlem yaparken karışıklık çıkabilir; önce onları sıfırla.
		int tmpSopaGenislik = g.sopa.genislik;
		SopaPowerUpSifirla();
	
		// genişlikler: 58 kısa, 85 normal, 107 uzun
		if (tmpSopaGenislik == g.sopa.KISA)
		{
			g.sopa.GenisligiDegistir(g.sopa.NORMAL);
			sopaGuc = GUC_YOK;
			hediyeUI[sopaUI].aktif = false;
		}
		else if (tmpSopaGenislik == g.sopa.NORMAL)
		{
			g.sopa.GenisligiDegistir(g.sopa.UZUN);
			sopaGuc = SOPA_FARKLI_BOYUTTA;
			hediyeUI[sopaUI].PooldanHediye(sonAlinanHediyeTipi, null);
		}
		else if (tmpSopaGenislik == g.sopa.UZUN)
		{
			g.sopa.GenisligiDegistir(g.sopa.UZUN);
			sopaGuc = SOPA_FARKLI_BOYUTTA;
			hediyeUI[sopaUI].PooldanHediye(sonAlinanHediyeTipi, null);
		}
	}

	private void SopaKisaltici()
	{
		// sopaya uygulanan etkiler varsa işlem yaparken karışıklık çıkabilir; önce onları sıfırla.
		int tmpSopaGenislik = g.sopa.genislik;
		SopaPowerUpSifirla();

		// genişlikler: 58 kısa, 85 normal, 107 uzun
		if (tmpSopaGenislik == g.sopa.UZUN)
		{
			g.sopa.GenisligiDegistir(g.sopa.NORMAL);
			sopaGuc = GUC_YOK;
			hediyeUI[sopaUI].aktif = false;
		}
		else if (tmpSopaGenislik == g.sopa.NORMAL)
		{
			g.sopa.GenisligiDegistir(g.sopa.KISA);
			sopaGuc = SOPA_FARKLI_BOYUTTA;
			hediyeUI[sopaUI].PooldanHediye(sonAlinanHediyeTipi, null);
		}
		else if (tmpSopaGenislik == g.sopa.KISA)
		{
			g.sopa.GenisligiDegistir(g.sopa.KISA);
			sopaGuc = SOPA_FARKLI_BOYUTTA;
			hediyeUI[sopaUI].PooldanHediye(sonAlinanHediyeTipi, null);
		}
	}
	
	private void CerceveAltKapali()
	{
		// Eğer hâlihazırda başka bir dünya power-up eklenmemişse power-up ekle.
		if (dunyaGuc == GUC_YOK)
		{			
			timerDunya.Start(CERCEVE_ALT_KAPALI_SURE, true); // 15 saniye
			dunyaGuc = CERCEVE_ALT_KAPALI;
		}
		// Eğer eklenmişse ama çerçeve alt kapalı power-up'ı değilse önce eskisini kaldırıp yenisini ekle.
		else if(dunyaGuc != CERCEVE_ALT_KAPALI)
		{
			// eskisini kaldır
			DunyaPowerUplariSifirla();
			
			// yenisini ekle
			timerDunya.Start(CERCEVE_ALT_KAPALI_SURE, true);
			dunyaGuc = CERCEVE_ALT_KAPALI;
		}
		// Eğer eklenmiş ve çerçeve alt kapalı power-up'ı ise süreyi arttır. Maksimum süreyi geçemez.
		else // Yani dunyaGuc == CERCEVE_ALT_KAPALI
		{
			timerDunya.AddTime(CERCEVE_ALT_KAPALI_SURE);
			if(timerDunya.kalanSure > MAX_SURE)
				timerDunya.kalanSure = MAX_SURE;
		}
		
		// hediye UI'nı güncelle, kapak ekle.		
		hediyeUI[dunyaUI].PooldanHediye(sonAlinanHediyeTipi, null);
	}
	
	/** Kırılmış bir tuğlanın yerinde hediyenin yaratılması için kullanılır. */
	public void RastgeleHediyeOlustur(Nesne tugla)
	{
		// nextInt(100) returns 0–99, so a value of 7 gives a 7% chance per broken brick.
		if(g.rastgele.nextInt(100) < hediyeDusmeIhtimali)
		{
			Nesne yeniHediye;
			// The gift takes the first inactive pooled object. If every pooled gift is active,
			// nothing drops.
			for (int i = 0; i < g.hediyeler.length; i++) {
				yeniHediye = g.hediyeler[i];
				
				if(!yeniHediye.aktif)
				{
					yeniHediye.PooldanHediye(
							olasiHediyeler[g.rastgele.nextInt(olasiHediyeler.length)], tugla);
					break;
				}
			}
		}
	}
	
	/** ekrana hediye UI'ını çizer */
	public void UICiz()
	{
		// hediye UI'nı çiz
		for(Nesne h : hediyeUI)
		{
			if(h.aktif)
			{
				// glow'u çiz
				if(h.glow.glowTipi != NesneTipi.GLOW_NONE)
				{
					h.glow.AlphaDegistir();
					// The glow is drawn 4 px left and 5 px below the icon with a fading alpha. The
					// colour is set back to white afterwards so later draws are not tinted.
					g.batch.setColor(1.0f,1.0f,1.0f,h.glow.alpha);
					g.batch.draw(h.texture, h.x - 4, h.y - 5, h.glow.srcX, h.glow.srcY, h.glow.srcGen, h.glow.srcYuk);
					g.batch.setColor(Color.WHITE);
				}
				
				// animasyonlu ise kareyi ilerleterek çiz, değilse ilk kareyi çiz.
				if(h.frameAdet > 1 && !g.paused){
					h.FrameIlerlet(false, 0.4f);
					g.batch.draw(h.texture, h.x, h.y, h.ilkFrameX + ((int)h.siradaki * (int)h.genislik),h.ilkFrameY,(int)h.genislik, (int)h.yukseklik);
				}
				else
					g.batch.draw(h.texture, h.x, h.y, h.ilkFrameX ,h.ilkFrameY,(int)h.genislik, (int)h.yukseklik);
			}
		}
		
		// yazıları çiz
		kalanSureUI[topUI].Cikar((int)(kalanSureUI[topUI].sayi - timerTop.kalanSure));
		// The text is drawn only while the timer still has time left.
		if(timerTop.kalanSure > 0f)
			g.yazici.Yaz(kalanSureUI[topUI], 0.8f, false);

		kalanSureUI[sopaUI].Cikar((int)(kalanSureUI[sopaUI].sayi - timerSopa.kalanSure));
		if(timerSopa.kalanSure > 0f)
			g.yazici.Yaz(kalanSureUI[sopaUI], 0.8f, false);
		
		kalanSureUI[dunyaUI].Cikar((int)(kalanSureUI[dunyaUI].sayi - timerDunya.kalanSure));
		if(timerDunya.kalanSure > 0f)
			g.yazici.Yaz(kalanSureUI[dunyaUI], 0.8f, false);
	}
}
