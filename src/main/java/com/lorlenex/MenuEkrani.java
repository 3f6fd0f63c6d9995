/*
 * A libGDX menu screen that holds a list of buttons, turns touch events into either a horizontal
 * page scroll or a button press, and redraws itself every frame. MenuyuCalistir is the per-frame
 * entry point: it syncs the music, eases a released scroll onto a page boundary, then draws the
 * background, overlays, any special screen chosen by which entry of game.menuler is active, and
 * the buttons. Touch handling depends on call order: TouchDown records the start point and time,
 * TouchDrag moves the buttons and sets justScrolled once the drag passes scrollHassasligi, and
 * TouchUp either starts an automatic settle or runs the tapped button's handler by its butonTipi.
 * The handlers share state through fields such as the loop index iter, which the option toggles
 * read to find the tapped button. Most handlers switch game.aktifMenu and game.backMenu, save a
 * setting, or start a game or a web service.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.LinkedList;

public class MenuEkrani {

	Game game;
	boolean aktif;
	/**
	 * sayfalarArasiBosluk is the width of one page in pixels; its default of 1 keeps the divisions
	 * and modulos in TouchUp and the settle methods from dividing by zero before a real width is
	 * set. scrollHiziX is the per-step move of the settle, either -1 or 1, and suAnkiX is
	 * ilkButonOrijinalX minus the first button's x, so it is how far the content has scrolled
	 * left.
	 */
	int butonSayisi=0, sayfaNo = 0, sayfaSayisi, sayfalarArasiBosluk=1, butonlarArasiBosluk=0, scrollBaslangicY, scrollBitisY, scrollBaslangicX,
			scrollBitisX, scrollHiziX, scrollHiziY, suAnkiX, ilkButonOrijinalX, sonButonOrijinalX, iter2, bitmapSatirNo;
	int[] clearedLevels;
	boolean gridMenu=false, scrollingLeft, yerelPuanlarGosteriliyor=true;	
	int levelPack=0;
	/**
	 * Last touch point; each drag event moves content by the difference between this point and the
	 * new one, then stores the new one.
	 */
	Vector2 sonDokunmaNoktasi;
	/**
	 * justScrolled is set by TouchDrag once the drag passes the threshold, and it makes TouchUp
	 * treat the release as the end of a scroll instead of a tap.
	 */
	boolean scrollable=false, justScrolled=false, otomatikScroll=false;
	/**
	 * scrollAmount adds up the absolute horizontal drag in pixels and is zeroed on every release.
	 */
	int gridTipi=-1, atLevel, scrollAmount;
	ArrayList<MenuButonu> butonlar;
	ArrayList<Yazi> menuYazilari;
	/**
	 * When null, BackButton leaves the app instead of returning to a parent menu.
	 */
	MenuEkrani backMenu;
	boolean scrolling=false, aciklamaArkaplaniCiz=false;
	/**
	 * popupMesajSuresi is the remaining popup time in seconds; Ciz lowers it by deltaTime each
	 * frame and clamps it at 0.
	 */
	float popupMesajSuresi, yaziLoadingAci=0, yaziLoadingBuyukluk=1;
	boolean yaziLoadingAciArtiyor=false, yaziLoadingBuyuyor=true;
	/**
	 * Vertical scroll offset of the global score list in pixels; TouchDrag keeps it at 0 or above.
	 */
	int globalHighScoresY=0;
	float globalStatsHeaderY=0;
	Color onlineStatsColor=new Color(1,1,1,1), onlineStatsHeaderColor=new Color(0,0.5f,1,0.6f),
			onlineStatsBGColor=new Color(0,0.5f,1,1), onlineStatsSplitterColor=new Color(0.5f,0,0,0.3f);
	/**
	 * Millisecond timestamps of touch down and release, used to turn a drag into a swipe speed.
	 */
	long baslangicZamani, bitisZamani;
	int bufferX;
	/**
	 * ilkSatir is the top-left anchor of the statistics and score tables, and satirOffset is a
	 * cursor moved down from it as each row is drawn.
	 */
	Vector2 hiz, ilkSatir, satirOffset;
	MenuButonuSecenekli tempBtn;
	/**
	 * Swipe speed threshold in pixels per 100 ms; for example, 150 px in 300 ms gives 150*100/300
	 * = 50, which is above 20 and counts as a swipe.
	 */
	int esikDegeri = 20;
	boolean globalPuanlarYuklendi=false, klasikTipPuanlariGosteriliyor=true;
	float updateVersionTicker=0, showTime=1.5f, hideTime=0.5f;
	boolean updateTickerOn=false;
	
	// Drag distance after which a touch counts as a scroll
	int scrollHassasligi=10;
	/**
	 * Shared loop index. The option-toggle handlers read it to find the tapped button, so it must
	 * not be reused between the dispatch in TouchUp and those handlers.
	 */
	int iter;
	
	/**
	 * Alpha of the pulsing lower blocker strip, moving between 0.5 and 1.
	 */
	float blockerGitGelAlpha=1;
	boolean blockerGitGelAlphaArtiyor=false;
	
	/**
	 * Green level of the pulsing hint text on the global scores screen, moving between 0.6 and 1.
	 */
	float green=0.5f;
	boolean greenArtiyor=true;
	
	/**
	 * Starts inactive with no buttons; the table anchor starts at the top-left of the game's
	 * visible area.
	 */
	public MenuEkrani(Game _game){
		game = _game;
		aktif = false;
		butonlar = new ArrayList<MenuButonu>();
		sonDokunmaNoktasi = new Vector2(0,0);
  		ilkSatir = new Vector2(game.cLeft, game.cTop);
  		satirOffset = new Vector2();
	}
	
	/**
	 * Runs once per frame: starts menu music if enabled and not already playing, stops game music,
	 * eases any automatic scroll, then draws.
	 */
	public void MenuyuCalistir(){
		// Play menu music
	  	if (game.ayarlar.playMenuMusic && !(game.menuMusic.isPlaying())) { game.menuMusic.play(); }
		if (game.ayarlar.playGameMusic && (game.gameMusic.isPlaying())) { game.gameMusic.stop(); }

		// Grid menus place four buttons across each row of a page, so they need the grid settle,
		// which repositions by column.
		if( !gridMenu )
	    	SayfayiYavascaOrtala();

	    else
	    	SayfayiYavascaOrtalaGrid();		
	
		// Ciz
		Ciz();
	}
	
	/**
	 * A new touch sets otomatikScroll to false, so a finger halts a settle still in progress, and
	 * the start point and time are kept for the swipe speed check in TouchUp.
	 */
	public void TouchDown(int x, int y){
		
		sonDokunmaNoktasi.set(x, y);
		
		if( scrollable ) { 

			otomatikScroll=false;
			scrollBaslangicX = x;
			scrollBaslangicY = y;
			baslangicZamani = System.currentTimeMillis();
		}
		
		// Marks buttons under the finger as pressed, so TouchUp can require that a tap both starts
		// and ends on the same button. A button under the finger that is not clickable keeps
		// whatever flag it already had.
		for(iter=0; iter<butonSayisi; iter++){

				if(butonlar.get(iter).TiklamaAlaniIcindeMi(x, y)){
					if(butonlar.get(iter).tiklanabilir){
						butonlar.get(iter).parmakUstunde = true;
					}
				}
				else {
					butonlar.get(iter).parmakUstunde = false;
				}
		}
	}


	public void TouchUp(int x, int y){
	
		// Zeroed here so the next drag counts toward the scroll threshold from nothing.
		scrollAmount=0;
		
		if (justScrolled) {	
			
			justScrolled=false;	  

			// Make speed negative or positive according to scroll direction for next frame
    		bitisZamani = System.currentTimeMillis(); 	
			scrollBitisX=x; 
			suAnkiX = ilkButonOrijinalX - butonlar.get(0).x;
			// Adding 1 ms means the elapsed time is never zero, so the speed division below cannot
			// divide by zero when press and release fall in the same millisecond.
			bitisZamani++;

			// A fast drag to the left moves to the next page with speed -1, as long as sayfaNo is
			// below sayfaSayisi; a fast drag to the right goes back one page with speed 1, as long
			// as it is not on page 0.
			if( ( (scrollBitisX-scrollBaslangicX) *100 / ( bitisZamani - baslangicZamani) ) <-esikDegeri){	
				if(sayfaNo<sayfaSayisi){
				  	otomatikScroll=true;
				    scrollHiziX=-1;
				}
			}
			else if( ( (scrollBitisX-scrollBaslangicX) *100 / ( bitisZamani - baslangicZamani) ) >esikDegeri){	
				if(sayfaNo>0) {
				  	otomatikScroll=true;
				    scrollHiziX=1;
				}
			}
			// A slow drag settles on the nearer page, by the offset within the page.
			else if( suAnkiX % sayfalarArasiBosluk < sayfalarArasiBosluk / 2f ){
			  	// With a page width of 480, suAnkiX 500 leaves 20 within the page, which is below
			  	// 240, so the speed of 1 moves back to 480. With suAnkiX 800 the remainder is 320,
			  	// so the speed of -1 moves ahead to 960.
			  	otomatikScroll=true;
			  	scrollHiziX=1;
			}
			else {
			  	otomatikScroll=true;
			  	scrollHiziX=-1;
			}
		}
		else {
				// UPDATE BUTTON & RATE BUTTON		
				if (game.aktifMenu == game.menuler.get(0) || game.aktifMenu == game.menuler.get(11)){

					// The update area only responds while yeniVersiyonVar is set, the same
					// condition under which Ciz draws the update button.
					if( game.svd.yeniVersiyonVar
							&& x>game.btnMiniUpdate.x && x<game.btnMiniUpdate.x+game.btnMiniUpdate.srcWidth
							&& y>game.btnMiniUpdate.y && y<game.btnMiniUpdate.y+game.btnMiniUpdate.srcHeight ) {
					
					   	game.market.MarketeGit();
					}
			
					// The rate area responds only after more than 720 units of totalTimePlayed,
					// the same condition under which Ciz draws it.
					if( game.achi.totalTimePlayed>720
							&& x>game.btnMiniRate.x && x<game.btnMiniRate.x+game.btnMiniRate.srcWidth
							&& y>game.btnMiniRate.y && y<game.btnMiniRate.y+game.btnMiniRate.srcHeight ) {
					
					   	game.market.MarketeGit();
					}

					// The 132-pixel-wide area 200 px left of the rate button sends mail on menu 11
					// and shows apps on menu 0, matching the two sprites Ciz draws there.
					if( game.aktifMenu == game.menuler.get(11)
							&& x>game.btnMiniRate.x-200 && x<(game.btnMiniRate.x-200)+132
							&& y>game.btnMiniRate.y && y<game.btnMiniRate.y+game.btnMiniRate.srcHeight ) {
					
					   	game.mailRequest.MailGonder();
					}

					if( game.aktifMenu == game.menuler.get(0)
							&& x>game.btnMiniRate.x-200 && x<(game.btnMiniRate.x-200)+132
							&& y>game.btnMiniRate.y && y<game.btnMiniRate.y+game.btnMiniRate.srcHeight ) {
					
					   	game.leadBolt.UygulamalariGoster();
					}				
				}
				
				// A button fires only if TouchDown marked it pressed and the release also lands
				// inside it. Types with no case still play the click sound, because the sound
				// check follows the switch.
				for(iter=0; iter<butonSayisi; iter++){		

					if( butonlar.get(iter).TiklamaAlaniIcindeMi(x, y) ){
					
						if(butonlar.get(iter).parmakUstunde && butonlar.get(iter).tiklanabilir ){
								switch(butonlar.get(iter).butonTipi){
									case 0: btnPlay(); break;
									case 1: btnAyarlar(); break;
									case 2: btnAchievements(); break;
									case 3: btnCredits(); break;
									case 4: btnLevelPack1();  break;
									case 5: btnLevelPack2(); break;
									case 6: btnLevelPack3(); break;
									case 7: btnLevelPack4();  break;
									case 8: btnGrafikAyarlari();  break;
									case 9: btnParticles();  break;
									case 10: btnBallTail();  break;
									case 11: btnGlowFX();  break;
									case 12: btnBG();  break;
									case 13: btnBGAnim();  break;
									case 14: btnSesAyarlari();  break;
									case 15: btnSesEfektleri();  break;
									case 16: btnMuzikMenu();  break;
									case 17: btnMuzikOyun();  break;
									case 18: btnProfile(); break; 
									case 19: btnGrid(butonlar.get(iter).butonNo); break; 
									case 20: btnLevelOfTheWeek(); break;
									case 21: btnHighScores(); break;
									case 22: btnRewards(); break;
									case 23: btnStatistics(); break;
									// The score tabs receive their own list index because they
									// change their neighbouring tab by position.
									case 25: btnLocalScores(iter); break;
									case 27: btnGlobalScores(iter); break;
									case 28: btnChangeUserName(); break;
									case 29: btnChangeDifficulty(); break;
									case 30: btnLevelExtreme(); break;
									case 31: btnSequelOnMarket(); break;	
									case 333: btnLeadBolt(); break;	
								}
								
								if (game.ayarlar.playSoundFX) {
									game.sndMouseUp.play();
								}
							}					
					}
					
					// Every button loses its pressed state on release, whether or not it fired.
					butonlar.get(iter).parmakUstunde = false;
				}
	
			}		
	}

	public void TouchDrag(int x, int y){
				
		// On the global scores tab a vertical drag scrolls the list, and each pixel of finger
		// movement moves it 3 pixels.
		if (game.aktifMenu == game.menuler.get(7) && !yerelPuanlarGosteriliyor) {

			globalHighScoresY-=((sonDokunmaNoktasi.y-y)*3);
			
			// Held at 0 while the first row is still a "-" placeholder, so the placeholder list
			// seeded by btnGlobalScores cannot scroll.
			if ( globalHighScoresY<0 || game.sd.globalPuanSatirlari.get(0).sira.equalsIgnoreCase("-"))  globalHighScoresY=0;
			
			sonDokunmaNoktasi.y = y;
			
			// sayfa is the loaded row count divided by 100, so with 100 rows the next page is
			// requested past 3500 px. At 40 px per row that is about 87 rows down, before the list
			// ends; with 200 rows the threshold is 7500.
			if ( globalHighScoresY>(game.sd.sayfa-1)*4000+3500)
			{
				game.sd.Baslat(10, new ServisYuksekPuanlariGetir(game, game.sd.sayfa));
			}
		}
		
		if( scrollable ) {
			
			// Move all buttons by the dragged amount
			if( scrolling==false ){
				// Just started scrolling
				scrolling=true;
				scrollAmount = 0;
			}

			
			// Every button moves by the drag delta, and in list menus its label moves too; grid
			// buttons are moved without their labels.
			for(iter2=0; iter2<butonSayisi; iter2++){
				
				butonlar.get(iter2).x -= sonDokunmaNoktasi.x-x;
				
				if( gridMenu==false ){
					butonlar.get(iter2).yazi.x -= sonDokunmaNoktasi.x-x;
				}

			}
			
			// If the first button has moved right of its home x, everything shifts back by the
			// overshoot; for example, home 20 and first button at 35 shifts all by -15. The loop
			// runs backwards so the first button, which the offset is read from, is moved last,
			// and its label before its x.
			if( butonlar.get(0).x > ilkButonOrijinalX ){
				for(iter2=butonSayisi-1; iter2>=0; iter2--){
					// Scroll buttons back so the first button will be on the left edge of screen
					if( gridMenu==false ){
						butonlar.get(iter2).yazi.x += ilkButonOrijinalX-butonlar.get(0).x;						
					}
					
					butonlar.get(iter2).x += ilkButonOrijinalX-butonlar.get(0).x;						
				}
			}

			else if (gridMenu==false && butonlar.get(butonSayisi-1).x < ilkButonOrijinalX) {
				for(iter2=0; iter2<butonSayisi; iter2++){
					// Scroll buttons so the last button will not pass the first button's position
						butonlar.get(iter2).yazi.x += ilkButonOrijinalX-butonlar.get(butonSayisi-1).x;
						butonlar.get(iter2).x += ilkButonOrijinalX-butonlar.get(butonSayisi-1).x;
				}
				
			}
			
			else if ( gridMenu==true && butonlar.get((sayfaSayisi-1)*4*4).x < ilkButonOrijinalX) {
				// Index (sayfaSayisi-1)*16 is the first button of the last page at 16 buttons per
				// page; with 3 pages that is index 32. Its x is copied first because that button
				// sits in the middle of the loop and would otherwise change the offset after being
				// moved.
				bufferX = butonlar.get((sayfaSayisi-1)*4*4).x;
				
				for(iter2=0; iter2<butonSayisi; iter2++){
					// Scroll grid buttons so the last page will not pass the first button's position
						butonlar.get(iter2).x += ilkButonOrijinalX-bufferX;
				}
				
			}
								
		    // Accumulates movement in both directions, so back-and-forth jitter can also pass the
		    // threshold.
		    scrollAmount += Math.abs(sonDokunmaNoktasi.x-x);

			sonDokunmaNoktasi.x = x; 
			
			
			
			// Once the drag exceeds 10 px, the release counts as a scroll and no button fires.
			if(scrollAmount > scrollHassasligi){
				justScrolled=true;
			}
		}
	}
	

	/**
	 * Clears any popup, then returns to backMenu or, when there is none, saves play time through
	 * achi and exits the app; the overlay is hidden in either case.
	 */
	public void BackButton() {
		if( game.overlay.aktif==false || (game.overlay.aktif==true) ){
	      	popupMesajSuresi=0;
	          if( backMenu!=null ){
	            game.aktifMenu = backMenu;
	          }
	          else {
	  		 		game.achi.KaydetOyundanCikis();					  
		            Gdx.app.exit();
	          }
		}
		
		
  		game.overlay.Sakla();
	}

	/**
	 * Moves the first button up to 20 px per frame in steps of scrollHiziX and stops when suAnkiX
	 * is a whole multiple of the page width. For example, with width 480, suAnkiX 470 and speed
	 * -1, it stops after 10 steps with sayfaNo 1. sayfaNo is computed before the stop check, so it
	 * holds the landed page.
	 */
	public void SayfayiYavascaOrtala() {
		if (butonlar.size() > 0) {
			suAnkiX = ilkButonOrijinalX - butonlar.get(0).x;
		
			if (otomatikScroll) {
				for(game.iter1 = 0; game.iter1<20; game.iter1++){
					suAnkiX = ilkButonOrijinalX - butonlar.get(0).x;
					sayfaNo = suAnkiX / sayfalarArasiBosluk;
	
					if (suAnkiX % sayfalarArasiBosluk == 0) {
						otomatikScroll = false;
						break;
					}
	
					butonlar.get(0).x += scrollHiziX;
					butonlar.get(0).yazi.x += scrollHiziX;
	
					// List menus keep one button per page: button i sits at the first button's x
					// plus i page widths, and its label is recentred on it.
					for (iter = 1; iter < butonSayisi; iter++) {
	
						butonlar.get(iter).x = butonlar.get(0).x + sayfalarArasiBosluk * iter;
						game.mf.YaziyiButonunUstundeOrtala(butonlar.get(iter));						
					}
				}
			}
		}
	}

	/**
	 * Same stepping as the list settle, but with no empty-list check, so it needs at least one
	 * button whenever otomatikScroll is set.
	 */
	public void SayfayiYavascaOrtalaGrid() {

		if (otomatikScroll) {
			for (game.iter1 = 0; game.iter1 < 20; game.iter1++) {
				suAnkiX = ilkButonOrijinalX - butonlar.get(0).x;
				sayfaNo = suAnkiX / sayfalarArasiBosluk;

				if (suAnkiX % sayfalarArasiBosluk == 0) {
					otomatikScroll = false;
					break;
				}

				butonlar.get(0).x += scrollHiziX;

				// Each button is placed by its own page and its column, iter%4. For example,
				// button 6 on page 1 with a page width of 480 and a gap of 100 lands at
				// x0+480+200. Button 0 keeps its x only while it is on page 0.
				for (iter = 0; iter < butonSayisi; iter++) {
					
					switch( iter%4 ){
						
						case 0:
							butonlar.get(iter).x = butonlar.get(0).x + butonlar.get(iter).sayfaNo*sayfalarArasiBosluk;
							break;
							
						case 1:
							butonlar.get(iter).x = butonlar.get(0).x + butonlar.get(iter).sayfaNo*sayfalarArasiBosluk + butonlarArasiBosluk;
							break;
							
						case 2:
							butonlar.get(iter).x = butonlar.get(0).x + butonlar.get(iter).sayfaNo*sayfalarArasiBosluk + butonlarArasiBosluk*2;
							break;
							
						case 3:
							butonlar.get(iter).x = butonlar.get(0).x + butonlar.get(iter).sayfaNo*sayfalarArasiBosluk + butonlarArasiBosluk*3;
							break;
					}
				}
			}
		}
	}

	/**
	 * Draws in layers inside one batch begin/end pair, so later draws cover earlier ones:
	 * background, description panel, logos, mini buttons, popups, the special screen, then the
	 * buttons.
	 */
	public void Ciz() {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.camera.update();
		game.batch.setProjectionMatrix(game.camera.combined);

		game.batch.begin();
		
			// Menu arkaplani
			game.ec.ArkaplaniCiz();

			game.batch.setColor(Color.WHITE);
						
			// The panel is a 57 px header plus 15 rows of 28 px, drawn before the description text
			// so the text sits on top. The flag is set further down, so the panel first appears on
			// the frame after a description is found.
			if (aciklamaArkaplaniCiz) {
				float tepeninDibi = this.game.cBottom - game.yOteleme + 247;
				game.batch.draw(game.txtButonPaketi, game.cLeft - 8, tepeninDibi, 464, 57, 606,
						373, 417, 57, false, false);
				
				for (int i = 0; i < 15; i++) {
					tepeninDibi -= 28;
					game.batch.draw(game.txtButonPaketi, game.cLeft - 8, tepeninDibi, 464, 28,
							606, 430, 417, 28, false, false);
				}
			}

			if (gridMenu == false) {
				for (int i = 0; i < butonlar.size(); i++) {
					// Description lines come from the button at index sayfaNo, which is the button
					// of the current page because list menus hold one button per page.
					if (butonlar.get(sayfaNo).aciklamaSatirlari != null) {
						// Aciklama arkaplanını, alttaki acıklama ile game cizildiğinde cizdirilsin diye setle.
						aciklamaArkaplaniCiz = true;

						game.yazici.SatirSatirYaz(butonlar.get(sayfaNo).aciklamaSatirlari,
								butonlar.get(sayfaNo).aciklamaSatirlari.buyukluk, 340,
								30, game.s.RENK_MENU_ACIKLAMA);
					}
				}
			}

			if (game.aktifMenu == game.menuler.get(0)) {
				game.batch.draw(game.txtCerceve, game.cLeft - 9, game.cTop - 100, game.s.LOGO_SRCX, game.s.LOGO_SRCY,
						game.s.LOGO_SRCWIDTH, game.s.LOGO_SRCHEIGHT);
			}
	
			// Mini buttons use the same visibility conditions as the hit tests in TouchUp, so only
			// drawn buttons respond.
			if (game.aktifMenu == game.menuler.get(0) || game.aktifMenu == game.menuler.get(11)) {
				// UPDATE
				if (game.svd.yeniVersiyonVar) {
					game.batch.draw(game.txtCerceve, game.btnMiniUpdate.x, game.btnMiniUpdate.y, game.btnMiniUpdate.srcX, game.btnMiniUpdate.srcY,
							game.btnMiniUpdate.srcWidth, game.btnMiniUpdate.srcHeight);
				}
				
				// RATE
				if (game.achi.totalTimePlayed > 720) {
					game.batch.draw(game.txtCerceve, game.btnMiniRate.x, game.btnMiniRate.y, game.btnMiniRate.srcX, game.btnMiniRate.srcY,
							game.btnMiniRate.srcWidth, game.btnMiniRate.srcHeight);	
				}

				// MAIL + QUESTION
				if (game.aktifMenu == game.menuler.get(11)) {
					game.batch.draw(game.txtCerceve, game.btnMiniRate.x - 200, game.btnMiniRate.y, 341, 83,
							132, 55);
				}
				
				// APPS
				if (game.aktifMenu == game.menuler.get(0)) {
					game.batch.draw(game.txtCerceve, game.btnMiniRate.x - 200, game.btnMiniRate.y, 260, 424,
							132, 55);
				}
			}

			// BOLUM SECICI ARKASI
			if ( game.aktifMenu == game.menuler.get(1) || game.aktifMenu == game.menuler.get(5)) {
				game.batch.draw(game.txtCerceve, game.cLeft + 70, game.cTop - 110,
						203, 749, 309, 150);
			}
			
			
			// DOWNLOAD BITTI SUCCESS POPUP
			if( popupMesajSuresi>0 ){
				game.batch.draw(game.txtButonPaketi, game.cLeft+111, game.cBottom + 300,
						1, 656, 
						226, 108);
				popupMesajSuresi -= game.deltaTime;
			
				if (popupMesajSuresi < 0) { popupMesajSuresi = 0; }
			}
			
			// GAME - DOWNLOADING POP-UP
			if( game.downloadSuruyor ){
				game.batch.draw(game.txtButonPaketi, game.cLeft+111, game.cBottom + 300,
						227, 656, 226, 108);
			}

			// Check if we should be rendering statistics screen
			if (game.aktifMenu == game.menuler.get(9)) {
				StatisticsCizim();
			} else if (game.aktifMenu == game.menuler.get(7)) {
				HighScoresCizim();
			} else if (game.aktifMenu == game.menuler.get(10)) {
				ProfileCizim();
			} else if (game.aktifMenu == game.menuler.get(11)) {

				game.fontHiero.draw(game.batch, "Programming, Design & Graphics", game.cLeft - 16,
						game.cTop - 95, 480, Align.center, true);

				game.batch.draw(game.txtCerceve, game.cLeft - 9, game.cTop - 100, game.s.LOGO_SRCX, game.s.LOGO_SRCY,
						game.s.LOGO_SRCWIDTH, game.s.LOGO_SRCHEIGHT);
				game.yazici.Yaz(game.yazilarCredits.get(0));

				game.fontHiero.draw(game.batch, "Music", game.cLeft - 16, game.cTop - 190,
						480, Align.center, true);

				game.yazici.Yaz(game.yazilarCredits.get(1), 0.7f, true);

				game.fontHiero.draw(game.batch, "Testing", game.cLeft - 16, game.cTop - 270,
						480, Align.center, true);

				game.yazici.Yaz(game.yazilarCredits.get(2), 0.7f, true);
				game.yazici.Yaz(game.yazilarCredits.get(3), 0.7f, true);

				game.fontHiero.draw(game.batch, "Special thanks to", game.cLeft - 16, game.cTop - 395,
						480, Align.center, true);

				game.yazici.Yaz(game.yazilarCredits.get(4), 0.7f, true);

				// The font is shared, so its scale is saved and restored around the smaller note
				// to keep later text at its usual size.
				float oncekiScale = game.fontHiero.getScaleX();
				game.fontHiero.getData().setScale(0.72f);

				game.fontHiero.draw(game.batch, "Feel free to send an e-mail if you have any "
						+ "questions, suggestions, or just want to say hi :)", game.cLeft - 16,
						game.btnMiniUpdate.y + 130, 480, Align.center, true);

				game.fontHiero.getData().setScale(oncekiScale);
			}

			if (butonlar.size() > 0) {
				ButonlariCiz();
			}

			// Tab labels are drawn after the buttons so they sit on top of the tab sprites, and
			// the font colour goes back to white afterward.
			if (game.aktifMenu == game.menuler.get(7)) {
				game.fontHiero.setColor(Color.BLACK);
				game.fontHiero.draw(game.batch, "LOCAL", game.cLeft + 73,
						game.cTop - 15 - game.yOteleme);
				game.fontHiero.draw(game.batch, "GLOBAL", game.cLeft + 285,
						game.cTop - 15 - game.yOteleme);
				game.fontHiero.setColor(Color.WHITE);
			}
			
		game.batch.end();
	}

	/**
	 * Buttons that are not grid buttons are always drawn. Grid buttons are drawn only between 300
	 * px left of cLeft and 250 px right of cRight, which skips pages far off screen.
	 */
	private void ButonlariCiz() {

		for(iter = 0; iter < butonSayisi; iter++){				
			
			MenuButonu btn = butonlar.get(iter);
			
			if( btn.butonTipi!=game.s.BUTON_GRID ){
				btn.Ciz();
			}			
			// Just draw grid buttons near screen edges.
			else if (btn.x > game.cLeft - 300 && btn.x < game.cRight + (300 - 50)) {
				btn.Ciz();
			}
			
		}
	}
	
	/**
	 * Resets the row cursor and stripe parity, then writes the local rows; each row lowers the
	 * cursor by 40. The online section continues below from the same cursor.
	 */
	private void StatisticsCizim() {
		ilkSatir.x = game.cLeft;
  		ilkSatir.y = game.cTop-20;
  		satirOffset.y = -30;
  		bitmapSatirNo=0;
  		
  		game.batch.setColor(onlineStatsHeaderColor);
  		globalStatsHeaderY = ilkSatir.y + satirOffset.y + 4;
  		game.batch.draw(game.txtButonPaketi, ilkSatir.x-300, globalStatsHeaderY, 1050, 60, 569, 275, 100, 30, false, false);
		game.batch.setColor(Color.WHITE);

  		Yazi yazi;
		yazi = game.yazici.YaziOlustur("Local Stats");
		yazi.karakterArasiFark += 3;
  		yazi.x = game.cLeft+52;
  		yazi.y = (int) (ilkSatir.y + satirOffset.y+10);

		game.yazici.Yaz(yazi);

		StatisticsSatirYaz(game.dil.strBricksDestroyed[game.dil.oyunDili], Integer.toString(game.achi.bricksBroken), Color.WHITE);
		
		// Time is shown by size: under 60 as seconds, under 3600 as minutes and seconds, and under
		// 86400 with hours added.
		if( game.achi.totalTimePlayed<60 )
			StatisticsSatirYaz(game.dil.strTotalTimePlayed[game.dil.oyunDili], Integer.toString((int) game.achi.totalTimePlayed) + " seconds", Color.WHITE);
	    
		else if( game.achi.totalTimePlayed<3600 ){
			int dakika = (int) (game.achi.totalTimePlayed/60);
			int saniye = (int) (game.achi.totalTimePlayed-dakika*60);
	    	 StatisticsSatirYaz(game.dil.strTotalTimePlayed[game.dil.oyunDili], Integer.toString(dakika) + "m " + Integer.toString(saniye)+ "s", Color.WHITE);
	    }
	     
		else if( game.achi.totalTimePlayed<86400 ){
			// For example, 3725 gives 62 minutes and 5 seconds, then 1 hour with 2 minutes left,
			// shown as "1h 2m 5s".
			int dakika = (int) (game.achi.totalTimePlayed/60);
			int saniye = (int) (game.achi.totalTimePlayed-(dakika*60));
			int saat = dakika/60;
			dakika = dakika-(saat*60);
			     		
			StatisticsSatirYaz(game.dil.strTotalTimePlayed[game.dil.oyunDili], Integer.toString(saat)+"h "+
			     		Integer.toString(dakika)+"m "+Integer.toString(saniye)+"s", Color.WHITE);
		}
		 
		else{
			// At a day or more seconds are dropped: 90061 gives 1501 minutes, 25 hours and 1 day,
			// so 1 minute and 1 hour remain, shown as "1d 1h 1m".
			int dakika = (int) (game.achi.totalTimePlayed/60);
			int saat = dakika/60;
			int gun = saat/24;
			dakika = dakika-(saat*60);
			saat = saat-(gun*24);
			     		
			StatisticsSatirYaz(game.dil.strTotalTimePlayed[game.dil.oyunDili], Integer.toString(gun)+"d "+Integer.toString(saat)+"h "+ Integer.toString(dakika)+"m", Color.WHITE);

		}

		StatisticsSatirYaz(game.dil.strPowerUpsCollected[game.dil.oyunDili], Integer.toString(game.achi.powerupsCollected), Color.WHITE);
		StatisticsSatirYaz(game.dil.strTotalLevelsCompleted[game.dil.oyunDili], Integer.toString(game.achi.levelsCompleted), Color.WHITE);
		StatisticsSatirYaz(game.dil.strBallsLost[game.dil.oyunDili], Integer.toString(game.achi.ballsLost), Color.WHITE);
		
		OnlineStatisticsCizim();
		
	}
	
	/**
	 * Does not reset satirOffset.y; it lowers it a further 70, so it must run right after the
	 * local rows to stack below them.
	 */
	private void OnlineStatisticsCizim(){
		ilkSatir.x = game.cLeft;
  		ilkSatir.y = game.cTop-20;
  		satirOffset.y -=70;
  		bitmapSatirNo=0;
  		
		game.batch.setColor(onlineStatsHeaderColor);
  		globalStatsHeaderY = ilkSatir.y + satirOffset.y - 16;
  		game.batch.draw(game.txtButonPaketi, ilkSatir.x-300, globalStatsHeaderY, 1050, 80, 569, 275, 100, 30, false, false);
		game.batch.setColor(Color.WHITE);

  		Yazi yazi;
		yazi = game.yazici.YaziOlustur("Global Stats");
		yazi.karakterArasiFark += 3;
  		yazi.x = game.cLeft+39;
  		yazi.y = (int) (ilkSatir.y + satirOffset.y+10);

		game.yazici.Yaz(yazi);

		game.fontHiero.setColor(Color.BLACK);
		float size = game.fontHiero.getScaleX();
		game.fontHiero.getData().setScale(0.7f);
		game.fontHiero.draw(game.batch, "- updated once every minute -", game.cLeft+72, globalStatsHeaderY + 28);
		game.fontHiero.getData().setScale(size);
				
		// Skip one row (y minus)
		satirOffset.y -= 20;
		game.fontHiero.setColor(Color.WHITE);
		
		// btnStatistics clears statisticsAreReady before it fetches, so an animated loading text
		// is shown until the flag is set true.
		if( game.statisticsAreReady ){
			OnlineStatisticsSatirYaz("Number of Scores Submitted", game.istatistikler.NumberOfScores);
			OnlineStatisticsSatirYaz("Sum of All Scores Submitted", game.istatistikler.SumOfAllScores);
			OnlineStatisticsSatirYaz("Number of Players", game.istatistikler.NumberOfPlayers);
			OnlineStatisticsSatirYaz("Number of Players with a Name", game.istatistikler.NumberOfPlayersWithAName);
		}
		
		else {
			YaziLoadingAnimasyon();
			
			// The loading text is built from a fixed glyph index array and uses the current
			// animated size and angle.
			Yazi yaziLoading = new Yazi(new int[]{14, 49, 32, 36, 43, 48, 39}, game.cLeft + 100, ((int)globalStatsHeaderY)-100,
					yaziLoadingBuyukluk, yaziLoadingAci);
			yaziLoading.karakterArasiFark += 3;
			game.yazici.Yaz(yaziLoading, yaziLoading.buyukluk, yaziLoading.aci, false);
		}

	}
	
	/**
	 * Ping-pongs two values per frame: size between about 1 and 1.2 at 0.25 per second, and angle
	 * between about -10 and 10 at 10 per second. The direction flips only after a bound is passed,
	 * so values can overshoot slightly.
	 */
	public void YaziLoadingAnimasyon(){
		if( yaziLoadingBuyuyor ){
			
			yaziLoadingBuyukluk += game.deltaTime/4;
			
			if( yaziLoadingBuyukluk > 1.2f )
				yaziLoadingBuyuyor = false;
		}
		else {
			
			yaziLoadingBuyukluk -= game.deltaTime/4;
			
			if( yaziLoadingBuyukluk < 1 )
				yaziLoadingBuyuyor = true;
		}
		
		if( yaziLoadingAciArtiyor ){
			
			yaziLoadingAci += game.deltaTime*10;
			
			if( yaziLoadingAci > 10 )
				yaziLoadingAciArtiyor = false;
		}
		else {
			
			yaziLoadingAci -= game.deltaTime*10;
			
			if( yaziLoadingAci < -10 )
				yaziLoadingAciArtiyor = true;
		}
	}
	
	/**
	 * Each online entry takes two stripes, the title and then the right-aligned value, with a
	 * splitter line between them and 10 px of extra gap, so 90 px in all.
	 */
	private void OnlineStatisticsSatirYaz(String baslik, String deger){
		StatisticsSatirYaz(baslik, "", onlineStatsColor);
		
		// Draw the splitter line
  		game.batch.setColor(onlineStatsSplitterColor);
  		game.batch.draw(game.txtButonPaketi, ilkSatir.x-300, ilkSatir.y + satirOffset.y - 44, 1050, 10, 569, 275, 100, 30, false, false);
		game.batch.setColor(Color.WHITE);
		
		StatisticsSatirYaz("", deger, onlineStatsColor);
		satirOffset.y -= 10;
	}
		
	/**
	 * Stripe colours alternate by row parity. The value is right-aligned to x+450; for example, a
	 * value 60 px wide starts at x+390.
	 */
	private void StatisticsSatirYaz(String baslik, String deger, Color yaziRenk) {
			
		if( bitmapSatirNo%2==0 ) {
	  		game.batch.setColor(0, 0, 1, 0.2f);				
		}
		else {

	  		game.batch.setColor(0, 0.5f, 1, 0.2f);
		}
				
		// Draw the stripe bg
  		game.batch.draw(game.txtButonPaketi, ilkSatir.x-300, ilkSatir.y + satirOffset.y - 34, 1050, 40, 569, 275, 100, 30, false, false);
  		game.batch.setColor(Color.WHITE);
  				
		satirOffset.x = 0;
		game.fontHiero.draw(game.batch, baslik, ilkSatir.x + satirOffset.x, ilkSatir.y + satirOffset.y);
		satirOffset.x = 450 - new GlyphLayout(game.fontHiero, deger).width;
		game.fontHiero.draw(game.batch, deger, ilkSatir.x + satirOffset.x, ilkSatir.y + satirOffset.y);

		satirOffset.y -= 40;
		
		bitmapSatirNo++;
	}
	
	/**
	 * Resets the row cursor below the column titles, then draws the rows, then the blockers over
	 * them, then the titles, so the titles stay visible above the blockers.
	 */
	private void HighScoresCizim() {
  		ilkSatir.x = game.cLeft;
  		ilkSatir.y = game.cTop-170-game.yOteleme;
  		satirOffset.y = 0;		
  		bitmapSatirNo = 0;

  		if( yerelPuanlarGosteriliyor ){
  			
  			if( klasikTipPuanlariGosteriliyor ){
  		    	HighScoresSatirlariYazLocal();
  			}

  			BlockerCiz(false);
  			
  			// Draw titles
  			game.fontHiero.draw(game.batch, "Levels", game.cLeft+58, game.cTop-100-game.yOteleme);
			game.fontHiero.draw(game.batch, "Difficulty", game.cLeft+175, game.cTop-100-game.yOteleme);
			game.fontHiero.draw(game.batch, "Score", game.cLeft+330, game.cTop-100-game.yOteleme);		

	  		// Draw explanation
  			game.fontHiero.draw(game.batch, "(Classic Level Pack Local Scores)", game.cLeft+27, game.cTop-610-game.yOteleme);
  		}
  		else {
  			// Merges rows received by the score service. If the first row is a "-" placeholder the
  			// list is wiped first. When the list is empty, get(0) throws, the catch leaves
  			// dummyData true, and clearing an empty list does nothing.
  			if( game.sd.puanSatirinaEklemeYapilacak==true ) {
  				boolean dummyData=true;
  				
  				try { dummyData = game.sd.globalPuanSatirlari.get(0).sira.equalsIgnoreCase("-"); }
  				catch (Exception e){ }
  				
  				if( dummyData ) game.sd.globalPuanSatirlari.clear();
  				game.sd.globalPuanSatirlari.addAll(game.sd.alinanPuanSatirlari); // add received elements to global score lines
		  		game.sd.puanSatirinaEklemeYapilacak = false;
  			}

  			// Rows are drawn only while game.enableInput is true.
  			if( game.enableInput ) HighScoresSatirlariYazGlobal();
	  		
	  		int esitlik = game.ayarlar.oyuncuAdi.compareToIgnoreCase("NoName");
			BlockerCiz(esitlik==0);

	  		// Draw explanation
	  		game.fontHiero.draw(game.batch, "(Extreme Challenge Online Scores)", game.cLeft+7, game.cTop-650-game.yOteleme);
	  		
	  		DrawUsersHighestOrRecommendGettingAName();	
	  		
	  		// Draw titles
	  		game.fontHiero.draw(game.batch, "Name", game.cLeft+95, game.cTop-100-game.yOteleme);
	  		game.fontHiero.draw(game.batch, "Score", game.cLeft+330, game.cTop-100-game.yOteleme);
  		}

	}

	/**
	 * Covers the area above and below the score window with opaque blocks so rows scrolled outside
	 * it are hidden, with a pulsing strip at the lower edge. The buttons are drawn again at the
	 * end so the tabs are not hidden under the blocks.
	 */
	private void BlockerCiz(boolean largeLowerBlock) {
		
		// UPPER BLOCKER
		game.batch.draw(game.txtButonPaketi, game.cLeft-250, game.cTop-160-game.yOteleme + 27, 1300, 500, 927, 286, 45, 25, false, false);
		
		// LOWER BLOCKER UPPER
		game.batch.draw(game.txtButonPaketi, game.cLeft-250, game.cTop-160-game.yOteleme, 1300, 27, 976, 285, 47, 27, false, false);

		// LOWER BLOCKER LOWER
		if( blockerGitGelAlphaArtiyor ){
			// Alpha moves at 1 per second and is clamped to 0.5 and 1 at each turn, so one full
			// pulse takes about a second.
			blockerGitGelAlpha+=game.deltaTime*1;
			
			if( blockerGitGelAlpha>=1 ){
				blockerGitGelAlphaArtiyor=false;
				blockerGitGelAlpha=1;
			}
		}
		else {
			blockerGitGelAlpha-=game.deltaTime*1;
			
			if( blockerGitGelAlpha<=0.5f ){
				blockerGitGelAlphaArtiyor=true;
				blockerGitGelAlpha=0.5f;
			}		
		}

		game.batch.setColor(1,1,1,blockerGitGelAlpha);
		game.batch.draw(game.txtButonPaketi, game.cLeft-250, game.cTop-625-game.yOteleme + 40, 1300, 27, 976, 285, 47, 27, false, true);
		game.batch.setColor(Color.WHITE);
		
		game.batch.draw(game.txtButonPaketi, game.cLeft-250, game.cTop-625-game.yOteleme + 40 - 500, 1300, 500, 927, 286, 45, 25,
				false, false);
		
		ButonlariCiz();
	}
	
	
	/**
	 * One row per stored local score, numbered from 1 and placed 40 px apart.
	 */
	private void HighScoresSatirlariYazLocal() {

	  	for(int i=0; i<game.py.yerelPuanlar.size(); i++){
	  		PuanSatiriAlternatingBackgroundCiz(false);
	  		
	  		satirOffset.x=0;
		  	game.fontHiero.draw(game.batch, "#"+Integer.toString(i+1), game.cLeft,
		  			ilkSatir.y + satirOffset.y+5);
			game.fontHiero.draw(game.batch, game.py.yerelPuanlar.get(i).levels, game.cLeft+58, ilkSatir.y + satirOffset.y+5);
			game.fontHiero.draw(game.batch, game.py.yerelPuanlar.get(i).difficulty, game.cLeft+175, ilkSatir.y + satirOffset.y+5);
			game.fontHiero.draw(game.batch, Integer.toString(game.py.yerelPuanlar.get(i).puan),
					game.cLeft+330, ilkSatir.y + satirOffset.y+5);
		
			satirOffset.y -= 40;
			bitmapSatirNo++;
	  	}
	}

	
	private void HighScoresSatirlariYazGlobal() {

		int startIndex, puanSatiriAdeti;
		
		// On a download error, scroll back a little so that scrolling down again retries the fetch
		if( game.sd.puanCekimPatladi ){
			game.sd.puanCekimPatladi = false;
			globalHighScoresY-=50;
			if( globalHighScoresY<0 ) globalHighScoresY=0;
		}
		
		// Integer division, so 250 loaded rows give sayfa 2; TouchDrag uses this value for its
		// fetch threshold.
		game.sd.sayfa = game.sd.globalPuanSatirlari.size()/100;
		
		
		// Index of the first visible row
		startIndex = (globalHighScoresY-100)/40;
  		puanSatiriAdeti = game.sd.globalPuanSatirlari.size();
  		
  		if( startIndex<0 ) startIndex=0;
		satirOffset.y -= (float) (startIndex*40);
		
		// Keeps the stripe parity as if the skipped rows had been drawn, so colours do not flicker
		// while scrolling.
		if( startIndex%2==1 ) bitmapSatirNo++;
		
	  	// At most 25 rows are drawn, from startIndex up to the end of the list.
	  	for(int i=startIndex; i<startIndex+25 && i<puanSatiriAdeti; i++){

	  		PuanSatiriAlternatingBackgroundCiz(true);

	  		satirOffset.x=0;
		  	game.fontHiero.draw(game.batch, "#"+Integer.toString(i+1), game.cLeft-3,
		  			ilkSatir.y + satirOffset.y + 5 +globalHighScoresY);
			game.fontHiero.draw(game.batch, game.sd.globalPuanSatirlari.get(i).ad, game.cLeft+95, ilkSatir.y + satirOffset.y + 5+globalHighScoresY);
			
			GlyphLayout txt = new GlyphLayout(game.fontHiero, game.sd.globalPuanSatirlari.get(i).ad);
			
			// Long names lose one character at a time until they fit in 230 px. The shortened name
			// is written back to the row, so from the next frame it is drawn short.
			while (txt.width > 230) {
				game.sd.globalPuanSatirlari.get(i).ad = game.sd.globalPuanSatirlari.get(i).ad.substring(0, game.sd.globalPuanSatirlari.get(i).ad.length()-1);
				txt.setText(game.fontHiero, game.sd.globalPuanSatirlari.get(i).ad);
			}
			
			game.fontHiero.draw(game.batch, game.sd.globalPuanSatirlari.get(i).puan,
					game.cLeft+330, ilkSatir.y + satirOffset.y + 5+globalHighScoresY);
		
			satirOffset.y -= 40;
			bitmapSatirNo++;
	  	}
	}
		

	private void PuanSatiriAlternatingBackgroundCiz(boolean global) {
		// Alternate the high score row background colors.
  		if( bitmapSatirNo%2==0 ) {
	  		game.batch.setColor(0, 0, 1, 0.3f);
				
		}
		else {
	  		game.batch.setColor(0, 0.5f, 1, 0.3f);
		}
		
  		// The stripe sits 29 px below the text baseline, and global rows add the scroll offset the
  		// same way their text does.
  		float currentRowY = ilkSatir.y + satirOffset.y - 29;
  			  		
  		if (global) currentRowY += globalHighScoresY;
  		game.batch.draw(game.txtButonPaketi, ilkSatir.x-300, currentRowY, 1050, 40, 4, 783, 100, 40, false, false);
  		
  		game.batch.setColor(Color.WHITE);
	}
	

	/**
	 * Pulses the green channel between 0.6 and 1 at 2 per second. It then shows the player's best
	 * score, or a hint to set a name when the name equals "NoName" ignoring case. The return value
	 * is zero exactly in the hint case.
	 */
	private int DrawUsersHighestOrRecommendGettingAName() {
		
  		if( greenArtiyor==true){
  			green+=game.deltaTime*2;
  			if(green>1){
  				green=1;
  				greenArtiyor=false;
  			}
  		}
  		else {
  			green-=game.deltaTime*2;
  			if(green<.6f){
  				green=.6f;
  				greenArtiyor=true;
  			}  			
  		}

	  	int esitlik;
	  	esitlik = game.ayarlar.oyuncuAdi.compareToIgnoreCase("NoName");
		
	  	
		if( esitlik != 0 ){
			
			game.fontHiero.setColor(0, green, 0,1);
			game.fontHiero.draw(game.batch, "Your Highest Score:", game.cLeft+25, game.cTop-610-game.yOteleme);
			game.fontHiero.draw(game.batch, game.sd.oyuncununEnYuksegi, game.cLeft+320, game.cTop-610-game.yOteleme);
			game.fontHiero.setColor(Color.WHITE);
		}
		else {
			
			game.fontHiero.setColor(0, green, 0,1);	
			game.fontHiero.draw(game.batch, "You haven't picked a user name yet",
					game.cLeft, game.cTop-590-game.yOteleme);
			
			game.fontHiero.draw(game.batch, "Go to Settings > Profile to do so",
					game.cLeft+16, game.cTop-620-game.yOteleme);
			game.fontHiero.setColor(1,1,1,1);	

		}
		
		return esitlik;
	}

	/**
	 * Saves the shared font scale and restores it at the end. Difficulty 1, 2 and 3 map to the
	 * easy, normal and hard labels; any other value draws no difficulty text.
	 */
	private void ProfileCizim() {
		float orij = game.fontHiero.getScaleX();
	  		
		game.fontHiero.getData().setScale(1);
		game.fontHiero.draw(game.batch, game.dil.strYourUserNameIs[game.dil.oyunDili], game.cLeft-16,
				game.cTop-20-game.yOteleme, 480, Align.center, true);
		game.fontHiero.getData().setScale(1.5f);
		game.fontHiero.draw(game.batch, game.ayarlar.oyuncuAdi, game.cLeft-16,
				game.cTop-60-game.yOteleme, 480, Align.center, true);

		game.fontHiero.getData().setScale(1);
		game.fontHiero.draw(game.batch, game.dil.strGameDifficultyIs[game.dil.oyunDili], game.cLeft-16,
				game.cTop-300-game.yOteleme, 480, Align.center, true);
		
		game.fontHiero.getData().setScale(1.5f);
		switch(game.ayarlar.zorlukSeviyesi){
			case 1:
				game.fontHiero.draw(game.batch, game.dil.strEasy[game.dil.oyunDili], game.cLeft-16,
						game.cTop-340-game.yOteleme, 480, Align.center, true);
				
				break;

			case 2:
				game.fontHiero.draw(game.batch, game.dil.strNormal[game.dil.oyunDili], game.cLeft-16,
						game.cTop-340-game.yOteleme, 480, Align.center, true);
				break;
						
			case 3:
				game.fontHiero.draw(game.batch, game.dil.strHard[game.dil.oyunDili], game.cLeft-16,
						game.cTop-340-game.yOteleme, 480, Align.center, true);
				break;
		}
		
	  	game.fontHiero.getData().setScale(orij);
	}

	private void btnLeadBolt() {
		System.out.println("No more ads!");
	}
	
	/**
	 * Opens the profile menu with settings as its back target, and asks for a name at once if the
	 * player still has the default one.
	 */
	private void btnProfile() {
		game.aktifMenu=game.menuler.get(10);
		game.backMenu = game.menuler.get(2);

	  	if ( game.oyuncuAdi.equals("NoName") ){
	  		btnChangeUserName();
	  	}
	
	}
	
	/**
	 * The text dialog is asynchronous, so input runs later, after the user submits. The dialog is
	 * prefilled with "NoName".
	 */
	public void btnChangeUserName() {
		
		Input.TextInputListener dialog = new Input.TextInputListener(){

		@Override
			public void input( String text ){
				game.overlay.Sakla();
  				
  				// Names failing AlfaNumerikMi show an error overlay. Submitting "NoName" itself is
  				// ignored after the overlay is hidden.
  				if (game.AlfaNumerikMi(text) ){
  					if( text.equals("NoName")==false ){
  						
	  					// Yeni kullaniciyi kaydet
	  					ServisOyuncuKaydi servis = new ServisOyuncuKaydi(game, text);
	  					
						// The service runner is reset before the registration service starts, and
						// a connecting overlay is shown while it runs.
						game.sd.Reset();
	  					game.sd.Baslat(10, servis);

  						game.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11);
  					} 
  					
  				}
  				else {
  					game.overlay.Goster(Enums.OverlayTipi.ALPHANUMERIC_ERROR, 4);
  				}
  				
				
			}
			@Override
			public void canceled() {		}};
		
			Gdx.input.getTextInput(dialog, "Choose your username", "NoName", "");	
			
	}

	/**
	 * Cycles difficulty 1, 2, 3, then back to 1; any value of 3 or more goes to 1.
	 */
	private void btnChangeDifficulty() {
		if (game.ayarlar.zorlukSeviyesi < 3)
			game.ayarlar.ZorlukSeviyesiniKaydet(game.ayarlar.zorlukSeviyesi+1);
		else {
			game.ayarlar.ZorlukSeviyesiniKaydet(1);
		}
	}
	
	private void btnPlay() {
		game.aktifMenu = game.menuler.get(1);
		game.backMenu = game.menuler.get(0);
	}

	/**
	 * Loads level bolumNo, resets ball, tail, power-ups, gifts, score and session time, sets
	 * classic mode with yedekHak 2, unpauses into PLAYING, and swaps menu music for game music.
	 */
	private void btnGrid(int bolumNo) {
		
				game.by.BolumuYukle(bolumNo);	
				game.oyunaBaslananBolum = bolumNo;
			
				game.oyun.KuyruguResetle();			
				game.oyun.TopuResetle();
				game.oyun.PowerUplariResetle();	
				game.oyun.HediyeleriResetle();
				game.achi.timePlayedThisSession=0;
				game.oyun.PuaniSifirla();			

			
				game.oyun.oyunuKaybettinEkrani=false;
				game.oyunTipi=Enums.OyunTipi.KLASIK;
				game.yedekHak=2;
				
				game.gameState = Enums.GameState.PLAYING;
				game.paused=false;
			
		      	if(game.ayarlar.playMenuMusic) { game.menuMusic.stop(); }
		      	if(game.ayarlar.playGameMusic) { game.gameMusic.play(); }

	}

	
	private void btnAchievements() {	
		game.aktifMenu = game.menuler.get(6);	
		game.backMenu = game.menuler.get(0);
	}

	private void btnHighScores() {	
		game.aktifMenu = game.menuler.get(7);	
		game.backMenu = game.menuler.get(6);
	}
	
	private void btnLocalScores(int butonIndex) {
		// Needs the global tab right after the local tab in the list. The tapped tab gets the ON
		// look and the inert type, and its neighbour gets the OFF look and the active type.
		butonlar.get(butonIndex).srcY = game.s.SECIMGOSTERICI_SRCY_ON;
		butonlar.get(butonIndex).butonTipi = game.s.BUTON_SECIMGOSTERICI_LOCAL_ON;
		butonlar.get(butonIndex+1).srcY = game.s.SECIMGOSTERICI_SRCY_OFF;
		butonlar.get(butonIndex+1).butonTipi = game.s.BUTON_SECIMGOSTERICI_GLOBAL_OFF;
		yerelPuanlarGosteriliyor=true;
	}

	/**
	 * The mirror of btnLocalScores: it needs the local tab right before the global tab in the
	 * list.
	 */
	private void btnGlobalScores(int butonIndex) {
		butonlar.get(butonIndex).srcY = game.s.SECIMGOSTERICI_SRCY_ON;
		butonlar.get(butonIndex).butonTipi = game.s.BUTON_SECIMGOSTERICI_GLOBAL_ON;
		butonlar.get(butonIndex-1).srcY = game.s.SECIMGOSTERICI_SRCY_OFF;
		butonlar.get(butonIndex-1).butonTipi = game.s.BUTON_SECIMGOSTERICI_LOCAL_OFF;
		yerelPuanlarGosteriliyor=false;
		

		// Resets paging and scroll, then seeds 50 "-" placeholder rows so the list has content
		// while loading. TouchDrag and HighScoresCizim check for that "-" to hold the scroll and
		// to replace the placeholders with real rows.
		game.sd.sayfa=0;
		globalHighScoresY=0;
		game.sd.globalPuanSatirlari = new ArrayList<GlobalPuanSatiri>();
		for(int i=0;i<50;i++)
			game.sd.globalPuanSatirlari.add(new GlobalPuanSatiri("-", "---", "---"));	

			
		// A fresh queue for rows the service delivers; HighScoresCizim moves them into the visible
		// list.
		game.sd.alinanPuanSatirlari = new LinkedList<GlobalPuanSatiri>();
			
		game.sd.Baslat(10, new ServisYuksekPuanlariGetir(game, game.sd.sayfa));
	}

	

	private void btnRewards() {
		
		new WebServisErisici(Enums.WebService.YENI_OYUNCU_KAYDI,"asd", 3, game);
	}

	/**
	 * Clears statisticsAreReady so the screen shows the loading animation until the statistics
	 * arrive, then opens the statistics menu with achievements as its back target.
	 */
	private void btnStatistics() {

		game.statisticsAreReady = false;
		new ServisIstatistikleriGetir( game );
		
		game.aktifMenu = game.menuler.get(9);

		game.backMenu = game.menuler.get(6);
	}

	
	private void btnAyarlar() {
		game.aktifMenu = game.menuler.get(2);
		game.backMenu = game.menuler.get(0);
	}

	
	private void btnGrafikAyarlari() {
		game.aktifMenu = game.menuler.get(3);
		game.backMenu = game.menuler.get(2);
	}

	private void btnBallTail() {

	  	// Uses the shared field iter, so this must only be called from the TouchUp loop while iter
	  	// still points at the tapped button. OFF turns the option off, ON turns it on, and
	  	// other values change nothing.
	  	tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
	  	tempBtn.NextState();
	  	if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF ) {
	  		// Each toggle both stores the preference in kayitDosyasi and applies it at once
	  		// through ayarlar.
	  		game.kayitDosyasi.putBoolean("ballTail", false);
	  		game.ayarlar.DisableBallTail();
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON ) {
	  		game.kayitDosyasi.putBoolean("ballTail", true);
	  		game.ayarlar.EnableBallTail();
	  	}

	}

	private void btnParticles() {
		
	  	// Maps the option value to a stored level: OFF to 0, HIGH to 2, LOW to 1. Any other value
	  	// saves nothing.
	  	tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
	  	tempBtn.NextState();
	  	if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF ) {
	  		game.ayarlar.ParcacikSeviyesiniKaydet(0);
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_HIGH ) {
	  		game.ayarlar.ParcacikSeviyesiniKaydet(2);
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_LOW ) {
	  		game.ayarlar.ParcacikSeviyesiniKaydet(1);
	  	}		
	}

	/**
	 * Same toggle pattern as the ball tail: OFF stores and disables, ON stores and enables, and
	 * other values change nothing.
	 */
	private void btnGlowFX() {

	  	tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
	  	tempBtn.NextState();
	  	
	  	if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF ) {
	  		game.kayitDosyasi.putBoolean("glowFX", false);
	  		game.ayarlar.DisableGlowEffects();
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON ) {
	  		game.kayitDosyasi.putBoolean("glowFX", true);
	  		game.ayarlar.EnableGlowEffects();
	  	}
	}


	/**
	 * Besides saving the setting, this shows or hides the button at index 4 of this menu, which
	 * must be a MenuButonuSecenekli or the cast throws.
	 */
	private void btnBG() {	
	  	tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
	  	tempBtn.NextState();
	  	if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF ) {
	  		game.kayitDosyasi.putBoolean("background", false);
	  		game.ayarlar.DisableBackground();
	  		( (MenuButonuSecenekli)butonlar.get(4)).butonGizli = true;
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON ) {
	  		game.kayitDosyasi.putBoolean("background", true);
	  		game.ayarlar.EnableBackground();
	  		( (MenuButonuSecenekli)butonlar.get(4)).butonGizli = false;
	  	}
	}

	/**
	 * Applies the rotation setting first and then stores it; other option values change nothing.
	 */
	private void btnBGAnim() {	

	  	tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
	  	tempBtn.NextState();
	  	if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF ) {
	  		game.ayarlar.DisableBackgroundRotation();
	  		game.kayitDosyasi.putBoolean("backgroundAnimation", false);
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON ) {
	  		game.ayarlar.EnableBackgroundRotation();
	  		game.kayitDosyasi.putBoolean("backgroundAnimation", true);
	  	}
	}


	private void btnSesAyarlari() {
		game.aktifMenu = game.menuler.get(4);
		game.backMenu = game.menuler.get(2);
	}

	/**
	 * Sound effects, game music and menu music all use the same pattern: advance the option, then
	 * store and apply only ON or OFF.
	 */
	private void btnSesEfektleri() {
	  	tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
	  	tempBtn.NextState();
	  	if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF ) {
	  		game.kayitDosyasi.putBoolean("soundFX", false);
	  		game.ayarlar.DisableSoundFX();
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON ) {
	  		game.kayitDosyasi.putBoolean("soundFX", true);
	  	game.ayarlar.EnableSoundFX();
	  	}
	}

	private void btnMuzikOyun() {

	  	tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
	  	tempBtn.NextState();
	  	if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF ) {
	  		game.kayitDosyasi.putBoolean("gameMusic", false);
	  		game.ayarlar.DisableGameMusic();
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON ) {
	  		game.kayitDosyasi.putBoolean("gameMusic", true);
	  		game.ayarlar.EnableGameMusic();
	  	}
	
	}

	private void btnMuzikMenu() {

	  	tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
	  	tempBtn.NextState();
	  	if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF ) {
	  		game.kayitDosyasi.putBoolean("menuMusic", false);
	  		game.ayarlar.DisableMenuMusic();
	  	}
	  	else if( tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON ) {
	  		game.kayitDosyasi.putBoolean("menuMusic", true);
	  		game.ayarlar.EnableMenuMusic();
	  	}
		
	}

	
	/**
	 * Packs 1 to 3 parse their level file, rebuild the grid level picker for it, and open the
	 * picker with the pack menu as its back target.
	 */
	private void btnLevelPack1() {
		
		game.by.BolumDosyasiniIsle(game.s.LEVELPACK1);
		game.mf.GridBolumSeciciyiDuzenle(game.s.LEVELPACK1);

		game.aktifMenu = game.menuler.get(5);
		game.backMenu = game.menuler.get(1);
	}

	private void btnLevelPack2() {
		
		game.by.BolumDosyasiniIsle(game.s.LEVELPACK2);
		game.mf.GridBolumSeciciyiDuzenle(game.s.LEVELPACK2);
		
		game.aktifMenu = game.menuler.get(5);
		game.backMenu = game.menuler.get(1);
	}

	private void btnLevelPack3() {
		
		game.by.BolumDosyasiniIsle(game.s.LEVELPACK3);
		game.mf.GridBolumSeciciyiDuzenle(game.s.LEVELPACK3);
		
		game.aktifMenu = game.menuler.get(5);
		game.backMenu = game.menuler.get(1);
	}

	
	/**
	 * Resets the ball, tail, power-ups and gifts and enters PLAYING without loading a level here
	 * and without changing the music.
	 */
	private void btnLevelPack4() {
		game.oyun.KuyruguResetle();
		game.oyun.TopuResetle();
		game.oyun.PowerUplariResetle();
		game.oyun.HediyeleriResetle();
		
		game.gameState = Enums.GameState.PLAYING;
	}

	private void btnSequelOnMarket() {
		game.market.MarketeGitSequel(game.sequelPackageName);
	}

	
	/**
	 * Clears the lost-game screen flag and starts the weekly level service.
	 */
	private void btnLevelOfTheWeek() {

		game.oyun.oyunuKaybettinEkrani=false;
		game.sd.Baslat(10, new ServisHaftaninBolumu( game ));
		
	}
	
	/**
	 * Builds an extreme level with argument 80, starts at level 1 with reset play state and
	 * yedekHak 2, switches to extreme mode, starts a new extreme run through xt, and swaps menu
	 * music for game music.
	 */
	private void btnLevelExtreme() {

		game.by.ExtremeBolumOlustur(80);
				
      	game.oyunaBaslananBolum=1;
		
		game.oyun.KuyruguResetle();
		game.oyun.TopuResetle();
		game.oyun.PowerUplariResetle();	
		game.oyun.HediyeleriResetle();
		game.achi.timePlayedThisSession=0;
		game.oyun.PuaniSifirla();
	
		game.oyun.oyunuKaybettinEkrani=false;
		game.oyunTipi=Enums.OyunTipi.EXTREME_CHALLENGE;
		game.yedekHak=2;
		
		game.gameState = Enums.GameState.PLAYING;
		game.paused=false;
	
		game.xt.aktif = true;
		game.xt.YeniExtremeOyun();
		
      	if(game.ayarlar.playMenuMusic) { game.menuMusic.stop(); }
      	if(game.ayarlar.playGameMusic) { game.gameMusic.play(); }
      	
	}

	private void btnCredits() {
		game.aktifMenu = game.menuler.get(11);
		game.backMenu = game.menuler.get(0);
	  }

}
