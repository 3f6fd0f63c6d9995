/*
 * Runs the timed screen between levels: GecisOlustur arms it with a type, a duration in seconds
 * and a follow-up state, and GecisSureciniIslet is then called once per frame to count that
 * duration down. For the NEXT_LEVEL type, the first call after arming does one-time setup: sound,
 * resets, saved progress and the score count. Later calls draw the narrowing frame, particle
 * effect, stars, banner, tip and rising score. When the time reaches zero the game returns to
 * PLAYING and loads the next level. Timed events fire when the remaining time crosses fixed
 * thresholds, each guarded by a flag so it happens once per transition; for any other type the
 * method only counts the time down.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.lorlenex.Enums.GameState;
import com.lorlenex.Enums.GecisTipi;

public class GecisDuzenleyici 
{
	
	//SINIF DEĞİŞKENLERİ
	boolean gecisYasaniyor = false;	//Sistemde geçiş olup olmadığı bilgisi
	/**
	 * Stays true except during a NEXT_LEVEL transition while the side frames are still sliding
	 * inward.
	 */
	boolean frameDegisimiBitti =  true;	//Çerçevenin güncellenme işlemi bitti mi bilgisi
	/**
	 * Set by GecisOlustur so the next GecisSureciniIslet call runs the one-time setup, which then
	 * clears it.
	 */
	boolean gecisYeniBasladi = false; //Geçiş yeni mi başladı kontrolü
	
	float levelUpBuyukluk = 0; //"Tebrikler" yazısının büyüklüğü
	float levelUpRotation = 0; //"Tebrikler" yazısının rotasyonu
	float levelUpX = 0;
	float levelUpY = 0;
	float gercekPuan = 0; //Mevcut seviyede olunan gerçek puan hesaplaması
	float artanPuan = 0; //Ekranda artarak görünen puan değikeni
	float puanArtisi = 0; //Puanın artış değeri
	/**
	 * Fraction of the score added per 1/60 s step; since puanArtisi is gercekPuan/130, it is 1/130
	 * for any non-zero score, and it also drives the red-to-green colour shift.
	 */
	float puanOrani = 0;
	Color puanRenk; //Puanın ekranda görünüş rengi
	int yaziGenisligi = 0; //"Tebrikler" yazısının genişlik değeri
	
	boolean puanArtisiSuruyor = false;
	boolean copToplandi = false; //Çöp toplama (System.gc) yapıldı mı bilgisi
	
	/**
	 * Per-star fade-in alpha, raised by deltaTime each frame and capped at 1, so each star is
	 * fully visible about one second after its burst.
	 */
	float[] yildizlarAlpha = {0,0,0}; //Yıldızlar için alfa değerleri
	float[] yildizlarGlowAlpha = {0,0,0}; //Yıldızların dışındaki glow pirlanta efekti için alfa değerleri
	
	/**
	 * Glow alpha bounces between this max and the min below, and the speed multiplier applies only
	 * once the star itself is above 0.9 alpha.
	 */
	float yildizlarGlowAlphaMax = 1f;
	float yildizlarGlowAlphaMin = 0.5f;
	float yildizlarGlowAlphaSpeed = 1f;
	boolean[] yildizlarGlowAlphaArtiyor = {true, true, true};
	
	/**
	 * One flag per star, set when its time threshold passes and checked to decide which stars are
	 * drawn.
	 */
	boolean[] patlamaGerceklesti = new boolean[3]; //Patlamaların çalışmış olup olmadığını belirlemek için
	
	GecisTipi gecisTipi; //Geçiş türü
    GameState donulecekState; //Geçişten sonra dönülecek state

	float gecisSuresi; //Geçiş için kullanılacak süre değişkeni
	Game g; //Game sınıfına erişim için
	/**
	 * Highest level number stored for the active level pack, or 1 when nothing is saved.
	 */
	int buffer; //Bölüm şifre kayıt dosyasından okunan bölüm numarası
	/**
	 * Index into EN_TIPS of the tip shown; it is picked at random in the constructor and advanced
	 * by one, wrapping, on each NEXT_LEVEL setup.
	 */
	int tipNo = 0;
	
	
	//PUBLIC METODLAR
	
	//Constructor
	public GecisDuzenleyici(Game g)
	{
		this.g = g;
		tipNo = g.rastgele.nextInt(g.s.EN_TIPS.length);
	
	}
	
	
	//Bölüm geçişlerini oluşturacak method
	public void GecisOlustur(GecisTipi gecisTipi, float gecisSuresi, GameState donulecekState)
	{
		this.gecisTipi = gecisTipi;
	
		// Only the level transition animates the frame, so other types leave the flag true.
		if(gecisTipi == GecisTipi.NEXT_LEVEL) frameDegisimiBitti = false;
		// The state is set back to PLAYING only when a NEXT_LEVEL transition runs out.
		g.gameState = GameState.TRANSITION_GENERAL;
		this.gecisSuresi = gecisSuresi;
		this.donulecekState = donulecekState;
		gecisYasaniyor = true;
		gecisYeniBasladi = true;
	}
	
	//Bölüm geçişleri sistemini çalıştıracak method
	public void GecisSureciniIslet()
    {
    	if(gecisTipi == GecisTipi.NEXT_LEVEL)
    	{
	        if(gecisYeniBasladi)
	        {
	            // Clear the per-transition star and garbage-collection state so a second level-up
	            // replays every timed event.
	            yildizlarAlpha[0] = 0; yildizlarAlpha[1] = 0; yildizlarAlpha[2] = 0;
	            patlamaGerceklesti[0] = false; patlamaGerceklesti[1] = false; patlamaGerceklesti[2] = false;
	            yildizlarGlowAlpha = new float[]{0,0,0};
	            yildizlarGlowAlphaArtiyor = new boolean[]{true, true, true};
	            copToplandi = false;
	            
	            if(g.ayarlar.playGameMusic) g.gameMusic.stop();
	            if(g.ayarlar.playSoundFX) g.levelComplete.play();
	            
	            g.oyun.PowerUplariResetle();
	            g.oyun.HediyeleriResetle();
	            g.oyun.LazerleriResetle();
	            
		        //Yıldız sayısı yalnızca ilk bölüm paketinde güncellenir
		        if(g.by.aktifBolumPaketi == g.s.LEVELPACK1) g.yt.YildizSayisiniGuncelle(g.bolumNo);
	            
		        // Progress is saved as the highest unlocked level: with level 5 finished and 4
		        // stored, 6 is written, but if 9 is stored it stays 9, so replaying an earlier
		        // level never lowers it.
		        buffer = g.kayitDosyasi.getInteger(g.s.LEVELPACKS_STR[g.by.aktifBolumPaketi],1);
		        if(buffer < g.bolumNo+1)
		        {
		        	g.kayitDosyasi.putInteger(g.s.LEVELPACKS_STR[g.by.aktifBolumPaketi], g.bolumNo+1);
		        }
		        g.mf.GridBolumSeciciyiDuzenle(g.by.aktifBolumPaketi);
		        
		        // A new Color each time, so the r/g changes of the score count never touch the
		        // shared Color.GREEN assigned when it ends.
		        puanRenk = new Color(1,0,0,1);
		        // Flash all three frame pieces to full alpha as the transition starts.
		        g.cerceve.sol.FrameHitAlpha();
		        g.cerceve.sag.FrameHitAlpha();
		        g.cerceve.ust.FrameHitAlpha();
		        
		        if(g.ayarlar.particleEffects > 0) g.effectAraEkran.start();
		        
		        levelUpBuyukluk = 0.1f;
		        levelUpRotation = 0f;
		        
		        gecisYeniBasladi = false;
		        artanPuan = 0f;
		        // The count adds gercekPuan/130 per 1/60 s, so it reaches the full score after
		        // about 130/60 ≈ 2.2 s.
		        puanArtisi = gercekPuan/130f;
		        puanOrani = puanArtisi/gercekPuan;
		        puanArtisiSuruyor = true;
		        yaziGenisligi = -1000;
		        
		        // Advance to the next tip, wrapping to 0 after the last index.
		        tipNo = (tipNo < g.s.EN_TIPS.length - 1) ? tipNo + 1 : 0;
	        
	        };
	        
	        //Yıldız patlamalarını sırayla başlat; zorluk seviyesine göre yıldız sayısı artar
			if(gecisSuresi < 4.2f && patlamaGerceklesti[0] == false) { g.YeniPatlamaBaslat(g.cLeft + 110, g.cTop - 470, 0, 1f, true); patlamaGerceklesti[0] = true;}
			// Stars burst at 4.2, 3.2 and 2.2 s remaining; the second needs zorlukSeviyesi above 1
			// and the third above 2, so difficulty 1 earns one star and difficulty 3 earns all
			// three.
			if(gecisSuresi < 3.2f && patlamaGerceklesti[1] == false && g.ayarlar.zorlukSeviyesi > 1) { g.YeniPatlamaBaslat(g.cLeft + 190, g.cTop - 470, 0, 1f, true); patlamaGerceklesti[1] = true;}
			if(gecisSuresi < 2.2f && patlamaGerceklesti[2] == false && g.ayarlar.zorlukSeviyesi > 2) { g.YeniPatlamaBaslat(g.cLeft + 270, g.cTop - 470, 0, 1f, true); patlamaGerceklesti[2] = true;}
			
			//Efekti sonlandırmak gerekiyorsa bunu işle
			if(gecisSuresi <= 6f && !g.effectAraEkran.isComplete()) g.effectAraEkran.allowCompletion();
			
			// Like allowCompletion just above at 6 s, this runs once per transition, when 4 s or
			// less remain.
			if(gecisSuresi <= 4f && copToplandi == false) { System.gc(); copToplandi = true;}
	       
	        // At the end the ball is reset and bolumNo is increased before BolumuYukle, so the
	        // level that loads is the next one.
	        if(gecisSuresi <= 0) //Geçiş işlemi bittiğinde
	        {
	        	if(g.ayarlar.playGameMusic) g.gameMusic.play();
	        	gecisYasaniyor = false; //Geçiş bitti
	        	g.gameState = GameState.PLAYING; //Oyun state'ine dön

	        	
	        	g.oyun.TopuResetle();
	        	
	        	g.bolumNo += 1;
	        	
	        	g.oyun.YedekHakArttirmayiDene();
	        	
	        	g.by.BolumuYukle(g.bolumNo);
	        	
	        }
	        else
	        {
	        	// Clear to transparent black before drawing this frame.
	        	Gdx.gl.glClearColor(0,0,0,0);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
				
				//Çizimleri başlat
	            g.batch.begin();
	            
	            //Top izi efektlerini ekran dışında işleyip ekranı temizle
	    	    if(g.ayarlar.drawBallTail)
	    	    {
	    	    	// Ball-tail particles are advanced off-screen at -1000,-1000, then flushed and
	    	    	// cleared, so their animation keeps running without appearing; the loop stops
	    	    	// at the first null slot.
	    	    	for (Parcacik p : g.parcaciklar) 
	    	        {
	    	        	if(p == null) break;
	    	        	
	    	        	p.effect.setPosition(-1000, -1000);
	    	        	if(!p.effect.isComplete()) p.effect.draw(g.batch, Gdx.graphics.getDeltaTime());
	    	        }
	    	    	g.batch.flush();
	    		    Gdx.gl.glClearColor(0,0,0,0);
	    			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    		}
	            
	            //Arka planı çiz
	            if(g.ayarlar.drawBackground)
	         	{
	         		// Blending is off only while the background draws, then restored for the
	         		// sprites on top.
	         		g.batch.disableBlending();
	         		g.ec.ArkaplaniCiz(); 
	         		if(g.ayarlar.rotateBackground) g.arkaplan.Rotate(0.03f);
	         		g.batch.enableBlending();
	         	}
	            
	            //Çerçeveyi ortaya doğru daralt
	            if(frameDegisimiBitti == false)
	            {
	                // Both side frames slide 10 units per frame toward each other until the left
	                // one passes the right one's original x; positions are then restored and the
	                // frame starts pulsing.
	                g.cerceve.solP.x += 10;
	                g.cerceve.sagP.x -= 10;
	                
	                g.cerceve.sol.FrameHitAlpha();
	                g.cerceve.sag.FrameHitAlpha();
	                g.cerceve.ust.FrameHitAlpha();
	                
	                if(g.cerceve.solP.x > g.cerceve.sagPXOrijinal)
	                {
	                	g.cerceve.PozisyonuResetle();
	                	frameDegisimiBitti = true;
	                }
	            }
	            else
	            {
	            	// Pulse each frame piece between 0.4 and 0.8 alpha in 0.005 steps.
	            	g.cerceve.sol.AlphaDegistir(0.4f, 0.8f, 0.005f);
	            	g.cerceve.sag.AlphaDegistir(0.4f, 0.8f, 0.005f);
	            	g.cerceve.ust.AlphaDegistir(0.4f, 0.8f, 0.005f);
	            }
	            
	            //Araekran efektini oyna
	            if(gecisSuresi > 8.4f) g.effectAraEkran.setPosition(g.top.x, g.top.y); 
	            else g.effectAraEkran.setPosition(g.rastgele.nextInt(400) - 200, g.rastgele.nextInt(400) - 240); //Rastgele yerlere at
	            g.effectAraEkran.draw(g.batch, Gdx.graphics.getDeltaTime());
	            
	            //Yıldızları ve ışıkları çiz
	            if(patlamaGerceklesti[0])
	            {
	            	// The glow is drawn first and the star over it, both tinted only by alpha.
	            	g.batch.setColor(1, 1, 1, yildizlarGlowAlpha[0]);
		            g.batch.draw(g.txtButonPaketi, g.cLeft + 105.5f, g.cTop - 457.5f, 1, 703, 79, 76); 
		            g.batch.setColor(1, 1, 1, yildizlarAlpha[0]);
		            g.batch.draw(g.txtButonPaketi, g.cLeft + 118, g.cTop - 445, 83,703,54,51);
		            
		            yildizlarAlpha[0] += g.deltaTime;
		            if(yildizlarAlpha[0] > 1) yildizlarAlpha[0] = 1;
		            
		            // Glow alpha ping-pongs between yildizlarGlowAlphaMin and Max by frame time,
		            // clamped at each end where the direction flips.
		            if(yildizlarGlowAlphaArtiyor[0])
		            {
		            	float artis = g.deltaTime;
		            	if(yildizlarAlpha[0] > 0.9f) artis *= yildizlarGlowAlphaSpeed;
		            	yildizlarGlowAlpha[0] += artis;
		            	
		            	if(yildizlarGlowAlpha[0] >= yildizlarGlowAlphaMax)
		            	{
		            		yildizlarGlowAlphaArtiyor[0] = false;
		            		yildizlarGlowAlpha[0] = yildizlarGlowAlphaMax;
		            	}
		            }
		            else
		            {
		            	float artis = g.deltaTime;
		            	if(yildizlarAlpha[0] > 0.9f) artis *= yildizlarGlowAlphaSpeed;
		            	yildizlarGlowAlpha[0] -= artis;
		            	
		            	if(yildizlarGlowAlpha[0] <= yildizlarGlowAlphaMin)
		            	{
		            		yildizlarGlowAlphaArtiyor[0] = true;
		            		yildizlarGlowAlpha[0] = yildizlarGlowAlphaMin;
		            	}
		            }
	            }
	            
	            // Same fade and glow logic as the first star, shifted 80 units right.
	            if(patlamaGerceklesti[1])
	            {
	            	g.batch.setColor(1, 1, 1, yildizlarGlowAlpha[1]);
		            g.batch.draw(g.txtButonPaketi, g.cLeft + 185.5f, g.cTop - 457.5f, 1, 703, 79, 76); 
		            g.batch.setColor(1, 1, 1, yildizlarAlpha[1]);
		            g.batch.draw(g.txtButonPaketi, g.cLeft + 198, g.cTop - 445, 83,703,54,51);
		            
		            yildizlarAlpha[1] += g.deltaTime;
		            if(yildizlarAlpha[1] > 1) yildizlarAlpha[1] = 1;
		            
		            if(yildizlarGlowAlphaArtiyor[1])
		            {
		            	float artis = g.deltaTime;
		            	if(yildizlarAlpha[1] > 0.9f) artis *= yildizlarGlowAlphaSpeed;
		            	yildizlarGlowAlpha[1] += artis;
		            	
		            	if(yildizlarGlowAlpha[1] >= yildizlarGlowAlphaMax)
		            	{
		            		yildizlarGlowAlphaArtiyor[1] = false;
		            		yildizlarGlowAlpha[1] = yildizlarGlowAlphaMax;
		            	}
		            }
		            else
		            {
		            	float artis = g.deltaTime;
		            	if(yildizlarAlpha[1] > 0.9f) artis *= yildizlarGlowAlphaSpeed;
		            	yildizlarGlowAlpha[1] -= artis;
		            	
		            	if(yildizlarGlowAlpha[1] <= yildizlarGlowAlphaMin)
		            	{
		            		yildizlarGlowAlphaArtiyor[1] = true;
		            		yildizlarGlowAlpha[1] = yildizlarGlowAlphaMin;
		            	}
		            }
	            }
	            
	            // Third star, another 80 units right.
	            if(patlamaGerceklesti[2])
	            {
	            	g.batch.setColor(1, 1, 1, yildizlarGlowAlpha[2]);
		            g.batch.draw(g.txtButonPaketi, g.cLeft + 265.5f, g.cTop - 457.5f, 1, 703, 79, 76); 
		            g.batch.setColor(1, 1, 1, yildizlarAlpha[2]);
		            g.batch.draw(g.txtButonPaketi, g.cLeft + 278, g.cTop - 445, 83,703,54,51);
		            
		            yildizlarAlpha[2] += g.deltaTime;
		            if(yildizlarAlpha[2] > 1) yildizlarAlpha[2] = 1;
		            
		            if(yildizlarGlowAlphaArtiyor[2])
		            {
		            	float artis = g.deltaTime;
		            	if(yildizlarAlpha[2] > 0.9f) artis *= yildizlarGlowAlphaSpeed;
		            	yildizlarGlowAlpha[2] += artis;
		            	
		            	if(yildizlarGlowAlpha[2] >= yildizlarGlowAlphaMax)
		            	{
		            		yildizlarGlowAlphaArtiyor[2] = false;
		            		yildizlarGlowAlpha[2] = yildizlarGlowAlphaMax;
		            	}
		            }
		            else
		            {
		            	float artis = g.deltaTime;
		            	if(yildizlarAlpha[2] > 0.9f) artis *= yildizlarGlowAlphaSpeed;
		            	yildizlarGlowAlpha[2] -= artis;
		            	
		            	if(yildizlarGlowAlpha[2] <= yildizlarGlowAlphaMin)
		            	{
		            		yildizlarGlowAlphaArtiyor[2] = true;
		            		yildizlarGlowAlpha[2] = yildizlarGlowAlphaMin;
		            	}
		            }
	            };
	            
	            
	            //Yıldızlarda kullanılan alfa rengi resetlenmiş olmalı
	            g.batch.setColor(Color.WHITE);	            
	            // Bursts, frame, level-up banner and tip are drawn after the stars, so they layer
	            // on top.
	            g.ec.PatlamalariCiz();
	            g.ec.CerceveCiz(false,true,true,true, false);
	            // Level-up banner from the frame texture, scaled by levelUpBuyukluk and rotated by
	            // levelUpRotation about the point 140,50 within its 269x80 size.
	            g.batch.draw(g.txtCerceve, g.cLeft + 85, g.cTop - 290, 140f, 50f, 269f, 80f, levelUpBuyukluk, levelUpBuyukluk, levelUpRotation, 147, 645, 281, 101, false, false);
	           
	            // Tip text is centred and wrapped in a 420-wide column.
	            g.fontHiero.draw(g.batch, g.s.EN_TIPS[tipNo], g.cLeft + 12, g.cTop - 550, 420, Align.center, true);
		       
	            //Geçişte 7 saniyeden fazla kaldıysa büyüt ve döndür
	            if(gecisSuresi > 7)
	            {
	            	// While over 7 s remain, the banner grows from 0.1 by 0.9 scale per second and
	            	// turns 247 degrees per second.
	            	levelUpBuyukluk += Gdx.graphics.getDeltaTime() * 0.9f;
		            levelUpRotation += Gdx.graphics.getDeltaTime() * 247f;
	            }
	            //6 saniyeden az kaldıysa puanı artırarak göster
	            else if(gecisSuresi < 6 && puanArtisiSuruyor)
	            {
		            // The *60 makes the step frame-rate independent. Red falls and green rises by
		            // puanOrani*58 per 1/60 s, so over about 130 steps the colour moves from (1,0)
		            // to roughly (0.03,0.97) before snapping to green.
		            artanPuan += puanArtisi * Gdx.graphics.getDeltaTime() * 60;
		            puanRenk.r -= puanOrani * Gdx.graphics.getDeltaTime() * 58;
		            puanRenk.g += puanOrani * Gdx.graphics.getDeltaTime() * 58;
		            
		            // Clamp at the real score and stop counting; the label then stays on the final
		            // number.
		            if(artanPuan > gercekPuan)
		            {
		            	artanPuan = gercekPuan;
		            	puanArtisiSuruyor = false;
		            	puanRenk = Color.GREEN;
		            }
		            g.ec.puanStr = Integer.toString((int)artanPuan);
	            }
	            // The counted score shows from the start of the count, in its changing colour.
	            if(gecisSuresi < 6)
	            {
	            	// The font colour is set only for the score and then put back to white, so
	            	// later text is unaffected.
	            	g.fontHiero.setColor(puanRenk);
	            	g.fontHiero.draw(g.batch, g.ec.puanStr, g.cLeft + 12, g.cTop - 340, 420, Align.center, false);
	            	g.fontHiero.setColor(Color.WHITE);
	            }
	            
	          
	            
	            g.batch.end();
	        }
    	}
    	
        // Time counts down on every call, for any transition type, after the frame's work, so the
        // thresholds are checked against the previous frame's value.
        gecisSuresi -= Gdx.graphics.getDeltaTime();
    }

}
