/*
 * Builds the game's menu screens and refills the level-select grid on demand. MenuleriOlustur
 * appends twelve MenuEkrani objects to g.menuler, and the index each one lands at is how other
 * code finds it: builders wire backMenu to earlier indices (0 main, 1 pack picker, 2 settings, 6
 * achievements), and GridBolumSeciciyiDuzenle fetches index 5. Every button is positioned relative
 * to g.cLeft and g.cTop, with g.yOteleme subtracted from each y. The builders share the scratch
 * fields geciciButon, sayfaNo and butonNo, so these values only mean something inside the builder
 * that last set them.
 */
package com.lorlenex;

import com.badlogic.gdx.math.Vector2;

public class MenuFabrikasi {
	
	/**
	 * Scratch references reused by every builder; each one only points at the button created most
	 * recently.
	 */
	MenuButonu geciciButon;
	MenuButonuSecenekli geciciButonSecenekli;
	MenuEkrani menuGrid;
	
	/**
	 * sayfaNo counts pages in the pack picker, and butonNo counts level buttons while the grid is
	 * built.
	 */
	int sayfaNo=0,butonNo=0;
	boolean tiklanabilir=false;
	/**
	 * Shared game object: its menuler receives the screens, and cLeft, cTop and yOteleme anchor
	 * all coordinates.
	 */
	Game g;
	Vector2 gridBoyut;
	
	public MenuFabrikasi(Game g){
		
		this.g=g;
		gridBoyut=new Vector2();
		
	}
	
	/**
	 * The order of these calls fixes the indices. Each backMenu lookup reads an index that is
	 * already filled at that point, for example AyarlarGrafik reading index 2 works because
	 * Ayarlar is added third. Reordering would hand out the wrong menu or make get fail, and
	 * GridBolumSecici must stay at index 5.
	 */
	public void MenuleriOlustur(){
		
		g.menuler.add(AnaMenu());
		g.menuler.add(BolumPaketiSecici());
		g.menuler.add(Ayarlar());
		g.menuler.add(AyarlarGrafik());
		g.menuler.add(AyarlarSes());
		g.menuler.add(GridBolumSecici());
		g.menuler.add(Achievements());
		g.menuler.add(HighScores());
		g.menuler.add(Rewards());
		g.menuler.add(Statistics());
		g.menuler.add(AyarlarProfil());
		g.menuler.add(Credits());
		
	}
	
	private MenuEkrani Rewards() {
		
		
		MenuEkrani menu=new MenuEkrani(g);
		// Index 2 is the screen with the GRAPHICS, SOUND and PROFILE buttons.
		menu.backMenu=g.menuler.get(2);
		return menu;
		
	}

	private MenuEkrani AnaMenu(){
		
		MenuEkrani menu=new MenuEkrani(g);
		
		// The four main buttons stack 115 units apart, starting at cTop-212.
		menu.butonlar.add(new MenuButonu(g.cLeft+14,g.cTop-212-g.yOteleme,g.s.BUTON_PLAY,menu,"PLAY",true)
		);
		
		menu.butonlar.add(new MenuButonu(g.cLeft+14,g.cTop-327-g.yOteleme,g.s.BUTON_SETTINGS,menu,"SETTINGS",true)
		);
		
		menu.butonlar.add(new MenuButonu(g.cLeft+14,g.cTop-442-g.yOteleme,g.s.BUTON_ACHIEVEMENTS,menu,"ACHIEVEMENTS",true)
		);
		
		// get(size-1) is the button that was just added.
		menu.butonlar.get(menu.butonlar.size()-1).KarakterArasiFarkiDegistir(30);
		
		menu.butonlar.add(new MenuButonu(g.cLeft+14,g.cTop-557-g.yOteleme,g.s.BUTON_CREDITS,menu,"CREDITS",true)
		);
		
		menu.butonlar.get(menu.butonlar.size()-1).KarakterArasiFarkiDegistir(30);
		menu.butonlar.get(menu.butonlar.size()-1).yazi.x-=144;
		
		
		// A fifth button shares the CREDITS row, 186 units further right. Its label is TOP APPS,
		// AD FREE! (Samsung branch with marketer==1) or THANKS!. effectPislik is placed at
		// cLeft+314, cTop-508, which is 114 units right of and 49 units above that button's
		// origin.
		if(g.pazar.showTopApps){
		
			menu.butonlar.add(new MenuButonu(g.cLeft+200,g.cTop-557-g.yOteleme,g.s.BUTON_LEADBOLT,menu,"TOP APPS",true));
			menu.butonlar.get(menu.butonlar.size()-1).KarakterArasiFarkiDegistir(30);
			menu.butonlar.get(menu.butonlar.size()-1).yazi.x-=105;
			g.effectPislik.setPosition(g.cLeft+314, g.cTop-508-g.yOteleme);
		
		}
		else if(g.pazar.showBuyFromSamsung){ //samsung adfree button
			
		
			if(g.ayarlar.marketer==1){
				
				menu.butonlar.add(new MenuButonu(g.cLeft+200,g.cTop-557-g.yOteleme,g.s.BUTON_LEADBOLT,menu,"AD FREE!",true));
				menu.butonlar.get(menu.butonlar.size()-1).KarakterArasiFarkiDegistir(30);
				menu.butonlar.get(menu.butonlar.size()-1).yazi.x-=105;
				g.effectPislik.setPosition(g.cLeft+314, g.cTop-508-g.yOteleme);
			
			}
			else{
				// No fifth button is added here, so the effect is parked at x = cLeft+3140, far to
				// the right of every button.
				g.effectPislik.setPosition(g.cLeft+3140, g.cTop-508-g.yOteleme);
			}
			
			
		}
		else{
			
			menu.butonlar.add(new MenuButonu(g.cLeft+200,g.cTop-557-g.yOteleme,g.s.BUTON_LEADBOLT,menu,"THANKS!",true));
			menu.butonlar.get(menu.butonlar.size()-1).KarakterArasiFarkiDegistir(30);
			menu.butonlar.get(menu.butonlar.size()-1).yazi.x-=105;
			g.effectPislik.setPosition(g.cLeft+314, g.cTop-508-g.yOteleme);
			
		}

		return menu;
		
	}
	
	private MenuEkrani BolumPaketiSecici(){
		
// sayfaNo is shared between builders, so it is reset before it counts pages here.
sayfaNo=0;
		
		MenuEkrani menu=new MenuEkrani(g);
		
		menu.sayfalarArasiBosluk=317;
		menu.scrollable=true;
		menu.backMenu=g.menuler.get(0);
		
		menu.ilkButonOrijinalX=g.cLeft+113;
		menu.suAnkiX=menu.ilkButonOrijinalX;
		
			// Page i's button sits at ilkButonOrijinalX + 317*i, so page 2 is at cLeft+113+634.
			geciciButon=new MenuButonu(menu.ilkButonOrijinalX,g.cTop-280-g.yOteleme,g.s.BUTON_LEVELPACK1,menu,"Classic Levelpack",true,sayfaNo);
			geciciButon.tiklamaEfektiVar=false;
			menu.butonlar.add(geciciButon);
			// inceAyar must be set before YaziyiButonunUstundeOrtala, which adds it to yazi.x as
			// its last step; setting it afterwards would not move the label.
			geciciButon.inceAyar=5;
			YaziyiButonunUstundeOrtala(geciciButon);
			
			geciciButon.aciklamaSatirlari=
					g.yazici.YaziOlustur("This level pack contains levels that offer the joy of old school brick breaker games");
			
			geciciButon.aciklamaSatirlari.x=g.cLeft-35;
			geciciButon.aciklamaSatirlari.y=g.cTop-420-g.yOteleme;
			geciciButon.aciklamaSatirlari.buyukluk=0.65f;
			
			geciciButon.aciklamaSatirlari.xOrijin/=4;
			
			sayfaNo++;
			
		// The sequel page is inserted only when sequelPackageName is not "no" (case-insensitive)
		// and the app is not installed. When it is inserted, the extreme and weekly pages each
		// shift one page right.
		if(!g.sequelPackageName.equalsIgnoreCase("no")){
			
			boolean sequelInstalled = g.myRequestHandler.AppInstalledOrNot(g.sequelPackageName);
			
			if(!sequelInstalled){
				
				geciciButon=new MenuButonu(menu.ilkButonOrijinalX+menu.sayfalarArasiBosluk*sayfaNo,
						g.cTop-280-g.yOteleme,g.s.BUTON_SEQUEL_FROMLEVELPACK,menu,"Lorlenex 2",true,sayfaNo);
					geciciButon.tiklamaEfektiVar=false;
					menu.butonlar.add(geciciButon);
			
					geciciButon.inceAyar=-16;
					YaziyiButonunUstundeOrtala(geciciButon);
					
					geciciButon.aciklamaSatirlari=
							g.yazici.YaziOlustur("    DOWNLOAD     LORLENEX II     FOR FREE");
					
					geciciButon.aciklamaSatirlari.x=g.cLeft-10;
					geciciButon.aciklamaSatirlari.y=g.cTop-450-g.yOteleme;
					geciciButon.aciklamaSatirlari.buyukluk=0.65f;
					
					geciciButon.aciklamaSatirlari.xOrijin/=2;
					geciciButon.aciklamaSatirlari.karakterArasiFark=36;
					
					sayfaNo++;
					
			}
			
		}
			
			
			//extreme level pack button
			geciciButon=new MenuButonu(menu.ilkButonOrijinalX+menu.sayfalarArasiBosluk*sayfaNo,
											g.cTop-280-g.yOteleme,g.s.BUTON_LEVELEXTREME,menu,"Extreme Challenge",true,sayfaNo);
			geciciButon.tiklamaEfektiVar=false;
			menu.butonlar.add(geciciButon);
			geciciButon.inceAyar=5;
			YaziyiButonunUstundeOrtala(geciciButon);
		
			geciciButon.aciklamaSatirlari=
					g.yazici.YaziOlustur("New bricks keep spawning as the game keeps getting harder! How long can you survive?");
			
			geciciButon.aciklamaSatirlari.x=g.cLeft-85;
			geciciButon.aciklamaSatirlari.y=g.cTop-420-g.yOteleme;
			geciciButon.aciklamaSatirlari.buyukluk=0.65f;
			
			geciciButon.aciklamaSatirlari.xOrijin/=2;
			
			sayfaNo++;
			
			//level of the week button
			geciciButon=new MenuButonu(menu.ilkButonOrijinalX+menu.sayfalarArasiBosluk*sayfaNo,g.cTop-280-g.yOteleme,g.s.BUTON_LEVELOFTHEWEEK,menu,"Level of the Week!",true,sayfaNo);
			geciciButon.tiklamaEfektiVar=false;
			menu.butonlar.add(geciciButon);
			geciciButon.inceAyar=11;
			YaziyiButonunUstundeOrtala(geciciButon);
			
			geciciButon.aciklamaSatirlari=
					g.yazici.YaziOlustur("Download and play the level of this week!");
			
			geciciButon.aciklamaSatirlari.x=g.cLeft+10;
			geciciButon.aciklamaSatirlari.y=g.cTop-420-g.yOteleme;
			geciciButon.aciklamaSatirlari.buyukluk=0.65f;
			
			geciciButon.aciklamaSatirlari.xOrijin/=7;
			
			
			// sayfaNo is not incremented after the last button, so sayfaSayisi gets the last
			// page's index: 2 without the sequel page, 3 with it.
			menu.sayfaSayisi=sayfaNo;
			// Records the last page button's x alongside ilkButonOrijinalX.
			menu.sonButonOrijinalX=menu.butonlar.get(menu.butonlar.size()-1).x;
		
		return menu;
		
	}
	
	private MenuEkrani GridBolumSecici(){
		
		
		// The menu is an empty shell; its buttons are filled later by GridBolumSeciciyiDuzenle.
		MenuEkrani menu=new MenuEkrani(g);
		
		sayfaNo=0;
		menu.gridMenu=true;
		menu.scrollable=true;
		menu.backMenu=g.menuler.get(1);
		
		return menu;
		
	}
	
	public void GridBolumSeciciyiDuzenle(int levelPack){
		
		// Index 5 is the grid built by GridBolumSecici. Clearing first means each call replaces
		// the previous pack's buttons instead of appending to them.
		menuGrid=g.menuler.get(5);
		menuGrid.butonlar.clear();
		
		menuGrid.gridTipi=g.s.LEVELPACKS_TIPLER[levelPack];
		
		// For any other grid type, the grid is left with no buttons.
		if(menuGrid.gridTipi==0){
			
			menuGrid.atLevel=g.kayitDosyasi.getInteger(g.s.LEVELPACKS_STR[levelPack], 1);
			
			g.by.BolumDosyasiniIsle(levelPack); //g.toplamBolumAdeti is set here.
			
			// There are 16 levels per 4x4 page, so 40 levels give ceil(2.5) = 3 pages, the last
			// holding 8 buttons.
			menuGrid.sayfaSayisi=(int)Math.ceil(g.toplamBolumAdeti/16f);
			menuGrid.butonSayisi=0;
			menuGrid.butonlarArasiBosluk=118;
			butonNo=0;
			menuGrid.ilkButonOrijinalX=g.cLeft;
			menuGrid.sayfalarArasiBosluk=480;
			
			// The loops fill each page row by row, left to right. When toplamBolumAdeti is 0,
			// sayfaSayisi is 0 and no button is made.
			for(int cizilenSayfa=0; cizilenSayfa<menuGrid.sayfaSayisi ;cizilenSayfa++){
				
			for(int gridY=0;gridY<4;gridY++){ //y

			for(int gridX=0;gridX<4;gridX++){ //x
				
				
			// atLevel acts as an unlock count: with atLevel 3, buttons 1 to 3 are clickable and
			// button 4 is not.
			tiklanabilir=butonNo<menuGrid.atLevel;
			butonNo++;

			// For example, level 18 sits on page 1 at x = cLeft + 118 + 480.
			geciciButon=new MenuButonu(g.cLeft+menuGrid.butonlarArasiBosluk*gridX+cizilenSayfa*menuGrid.sayfalarArasiBosluk,
					g.cTop-200-menuGrid.butonlarArasiBosluk*gridY-g.yOteleme,g.s.BUTON_GRID,
					menuGrid,butonNo,tiklanabilir,cizilenSayfa);
			geciciButon.yildizli=true;
			// Star counts are read only for LEVELPACK1. butonNo has already been incremented, so
			// butonNo-1 is the zero-based level index.
			if(levelPack==g.s.LEVELPACK1){
			geciciButon.yildizSayisi=g.yt.yildizlar.get(0).get(butonNo-1);
				}
			
			menuGrid.butonlar.add(geciciButon);
			
			// This return leaves all three loops at once, so the last page holds only the
			// remaining levels.
			if(butonNo==g.toplamBolumAdeti){
				
				return;
				
			}

			}
			
			}
			}
			
			
		}
		
		
		
	}
	
	
	private MenuEkrani Ayarlar(){
		
		MenuEkrani menu=new MenuEkrani(g);
		
		menu.backMenu=g.menuler.get(0);
		
		// The three settings buttons are spaced 150 units apart.
		geciciButon=new MenuButonu(g.cLeft+14,g.cTop-258-g.yOteleme,g.s.BUTON_GRAPHICS,menu,"GRAPHICS",true);
		menu.butonlar.add(geciciButon);
		
		geciciButon=new MenuButonu(g.cLeft+14,g.cTop-408-g.yOteleme,g.s.BUTON_SOUND,menu,"SOUND",true);
		menu.butonlar.add(geciciButon);
		
		geciciButon=new MenuButonu(g.cLeft+14,g.cTop-558-g.yOteleme,g.s.BUTON_PROFILE,menu,"PROFILE",true);
		menu.butonlar.add(geciciButon);
		
		
		return menu;
		
	}
	
	private MenuEkrani AyarlarGrafik(){
		
		
		MenuEkrani menu=new MenuEkrani(g);
		
		// Each option button receives its states in order, and aktifSecenekIndex indexes into that
		// array.
		geciciButonSecenekli=new MenuButonuSecenekli(g.cLeft+14,g.cTop-180-g.yOteleme,g.s.BUTON_GRAPHICS_BALLTAIL,menu,"Ball Trail",true,
															new int[]{g.s.BUTON_STATE_ON,g.s.BUTON_STATE_OFF},g);
		
		menu.butonlar.add(geciciButonSecenekli);
		
		geciciButonSecenekli=new MenuButonuSecenekli(g.cLeft+14,g.cTop-295-g.yOteleme,g.s.BUTON_GRAPHICS_PARTICLES,menu,"Particles",true,
				new int[]{g.s.BUTON_STATE_OFF,g.s.BUTON_STATE_LOW,g.s.BUTON_STATE_HIGH},g);

		geciciButonSecenekli.yazi.x-=20;
		// This index points into {OFF,LOW,HIGH}, so 2 selects HIGH.
		geciciButonSecenekli.aktifSecenekIndex=2;
		menu.butonlar.add(geciciButonSecenekli);
		
		geciciButonSecenekli=new MenuButonuSecenekli(g.cLeft+14,g.cTop-410-g.yOteleme,g.s.BUTON_GRAPHICS_GLOWFX,menu,"Glow FX",true,
				new int[]{g.s.BUTON_STATE_ON,g.s.BUTON_STATE_OFF},g);
		
		menu.butonlar.add(geciciButonSecenekli);
		geciciButonSecenekli.yazi.x-=55;
		
		geciciButonSecenekli=new MenuButonuSecenekli(g.cLeft+14,g.cTop-525-g.yOteleme,g.s.BUTON_GRAPHICS_BACKGROUND,menu,"Background",true,
				new int[]{g.s.BUTON_STATE_ON,g.s.BUTON_STATE_OFF},g);
		
		menu.butonlar.add(geciciButonSecenekli);
		
		geciciButonSecenekli=new MenuButonuSecenekli(g.cLeft+14,g.cTop-640-g.yOteleme,g.s.BUTON_GRAPHICS_BACKGROUNDANIMATION,menu,"Bg FX",true,
				new int[]{g.s.BUTON_STATE_ON,g.s.BUTON_STATE_OFF},g);
		menu.butonlar.add(geciciButonSecenekli);
		geciciButonSecenekli.yazi.x-=90;
		
		// The bound 5 matches the five buttons added above; a sixth row would be skipped by this
		// loop unless the bound changes.
		for(int i=0;i<5;i++){
			menu.butonlar.get(i).yazi.karakterArasiFark=30;
			menu.butonlar.get(i).yazi.buyukluk=0.75f;
		}
		
		menu.backMenu=g.menuler.get(2);
		
		return menu;
	}
	
	private MenuEkrani AyarlarSes(){
		
		MenuEkrani menu=new MenuEkrani(g);
		
		geciciButonSecenekli=new MenuButonuSecenekli(g.cLeft+14,g.cTop-180-g.yOteleme,g.s.BUTON_SOUND_SOUNDFX,menu,"Sound FX",true,
															new int[]{g.s.BUTON_STATE_ON,g.s.BUTON_STATE_OFF},g);
		menu.butonlar.add(geciciButonSecenekli);
		geciciButonSecenekli.yazi.x-=40;
		geciciButonSecenekli=new MenuButonuSecenekli(g.cLeft+14,g.cTop-295-g.yOteleme,g.s.BUTON_SOUND_MUSIC_GAME,menu,"Game Music",true,
				new int[]{g.s.BUTON_STATE_ON,g.s.BUTON_STATE_OFF},g);
		menu.butonlar.add(geciciButonSecenekli);
		geciciButonSecenekli=new MenuButonuSecenekli(g.cLeft+14,g.cTop-410-g.yOteleme,g.s.BUTON_SOUND_MUSIC_MENU,menu,"Menu Music",true,
				new int[]{g.s.BUTON_STATE_ON,g.s.BUTON_STATE_OFF},g);
		menu.butonlar.add(geciciButonSecenekli);
		
		// The bound 3 matches the three sound buttons above.
		for(int i=0;i<3;i++){
			menu.butonlar.get(i).yazi.karakterArasiFark=30;
			menu.butonlar.get(i).yazi.buyukluk=0.75f;
		}
		
		menu.backMenu=g.menuler.get(2);
		
		return menu;
		
	}
	
	private MenuEkrani AyarlarProfil(){
		
		MenuEkrani menu=new MenuEkrani(g);
		
		// Both buttons read CHANGE; they differ only by button id and height.
		geciciButon=new MenuButonu(g.cLeft+14,g.cTop-220-g.yOteleme,g.s.BUTON_CHANGE_USER_NAME,menu,"CHANGE",true);
		menu.butonlar.add(geciciButon);
		
		geciciButon=new MenuButonu(g.cLeft+14,g.cTop-500-g.yOteleme,g.s.BUTON_CHANGE_DIFFICULTY,menu,"CHANGE",true);
		menu.butonlar.add(geciciButon);
		
		menu.backMenu=g.menuler.get(2);
		
		return menu;
		
		
		
	}
	
	
	private MenuEkrani Achievements(){
		
		MenuEkrani menu=new MenuEkrani(g);
		
		menu.backMenu=g.menuler.get(0);
		
		geciciButon=new MenuButonu(g.cLeft+14,g.cTop-258-g.yOteleme,g.s.BUTON_HIGH_SCORES,menu,"HIGH SCORES",true);
		menu.butonlar.add(geciciButon);
		// Wider character spacing (35) is applied to each label right after its button is added.
		menu.butonlar.get(menu.butonlar.size()-1).KarakterArasiFarkiDegistir(35);
		
		geciciButon=new MenuButonu(g.cLeft+14,g.cTop-408-g.yOteleme,g.s.BUTON_STATISTICS,menu,"STATISTICS",true);
		menu.butonlar.add(geciciButon);
		menu.butonlar.get(menu.butonlar.size()-1).KarakterArasiFarkiDegistir(35);
		
	
		
		return menu;
		
	}
	
	private MenuEkrani HighScores(){
		
		MenuEkrani menu=new MenuEkrani(g);
		
		menu.backMenu=g.menuler.get(6);
		
		
		
		// MenuEkrani draws the tabs' words over them; etiket only names them.
		geciciButon=new MenuButonu(g.cLeft,g.cTop-70-g.yOteleme,g.s.BUTON_SECIMGOSTERICI_LOCAL_ON,menu,"",true);
		// LOCAL starts with the ON sprite and GLOBAL with the OFF sprite.
		geciciButon.etiket="LOCAL";
		menu.butonlar.add(geciciButon);
		
		geciciButon=new MenuButonu(g.cLeft+230,g.cTop-70-g.yOteleme,g.s.BUTON_SECIMGOSTERICI_GLOBAL_OFF,menu,"",true);
		geciciButon.etiket="GLOBAL";
		menu.butonlar.add(geciciButon);
		
		
	
		
		
		return menu;
		
	}
	
	private MenuEkrani Statistics(){
		
		
		MenuEkrani menu=new MenuEkrani(g);
		
		// Statistics has no buttons and leads back to index 6.
		menu.backMenu=g.menuler.get(6);
		
		
	
		
		return menu;
		
	}
	
	private MenuEkrani Credits(){
		
		MenuEkrani menu=new MenuEkrani(g);
		
		// Credits has no buttons and leads back to the main menu.
		menu.backMenu=g.menuler.get(0);
		
		
		
	
		
		return menu;
		
	}
	
	
	private void MenuyuGrideCevir(MenuEkrani menu, int x, int y){
		
		menu.gridMenu=true;
		gridBoyut.set(x,y);
		
	}
	
	/**
	 * Scales and spaces the label, then places it horizontally. x is half of (button x + srcWidth)
	 * minus half the label's width, where the width is yaziDizisi.length * karakterArasiFark *
	 * buyukluk. The result is truncated to int, and inceAyar is added last. Example: button x 113,
	 * srcWidth 250, 17 entries, spacing 30: 181.5 - 127.5 = 54, plus inceAyar 5 gives 59.
	 */
	public void YaziyiButonunUstundeOrtala(MenuButonu geciciButon){
		

		//aralari kac olacak
		geciciButon.yazi.buyukluk=0.5f;
		geciciButon.KarakterArasiFarkiDegistir(30);
		geciciButon.yazi.OrijiniResetle();
		geciciButon.yazi.x=(int)((geciciButon.x+geciciButon.srcWidth)/2
				-geciciButon.yazi.yaziDizisi.length*geciciButon.yazi.karakterArasiFark
				*geciciButon.yazi.buyukluk/2);
		// For example, with srcHeight 147 the label sits at button y + 50 - 110, which is 60 units
		// below the button's y.
		geciciButon.yazi.y=geciciButon.y+(geciciButon.srcHeight-47)/2-110;
		geciciButon.yazi.x+=geciciButon.inceAyar;
		
		
	}
	
	
	
}
