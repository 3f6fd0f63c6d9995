/*
 * Holds the player's settings, loads them from g.kayitDosyasi into its own flags and the game's
 * objects, and saves them back when they change. KayitliAyarlariYukle reads every stored choice,
 * builds or frees the matching music, background and particle resources on g, and sets the option
 * buttons in menus 3 and 4 to match. The Enable and Disable pairs, the Kaydet methods and the
 * loaders are also called one by one when an option changes. Resources are disposed before they
 * are replaced, and disabling frees them and requests garbage collection.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;

 public class Ayarlar {
	 public boolean drawGlowEffects = true, drawBallTail = true, drawBackground = true, rotateBackground = true, playSoundFX = true, playGameMusic = true, playMenuMusic = true;
	 /**
	  * particleEffects holds a quality from 0 to 2, where 0 and 1 both use the light assets;
	  * zorlukSeviyesi holds a difficulty from 1 to 3.
	  */
	 public int particleEffects = 2, zorlukSeviyesi = 2, oyuncuAdiSorBirDefa=0, oyunYeniKuruldu=1, marketer = 0;
	 float volumeMenuMusic = 0.65f, volumeGameMusic = 0.1f;
	 /**
	  * Set from the difficulty: 1 gives 0.67, 2 gives 1 and 3 gives 1.33. Any other stored level
	  * leaves it unchanged, which is 0 at first.
	  */
	 float kuyrukZorlukKatsayisi;
	 Game g;
	 public String oyuncuAdi;
	 	
	 /**
	  * g.kayitDosyasi must be ready before construction, because the saved sequel package name
	  * ("no" when absent) is read before ServisSequelRelease starts.
	  */
	 public Ayarlar(Game g){
		 this.g =g;
		 g.sequelPackageName = LoadSequel();
		 new ServisSequelRelease(g);
	 }
	 
     /**
      * Needs g.menuler already built, with MenuButonuSecenekli buttons at the indexes used below,
      * or the casts and gets fail. Option index 0 means on and 1 means off, and every stored flag
      * defaults to on.
      */
     public void KayitliAyarlariYukle(){
    	 
    	 oyuncuAdiSorBirDefa = g.kayitDosyasi.getInteger("oyuncuAdiSorBirDefa", 0);
    	 oyunYeniKuruldu = g.kayitDosyasi.getInteger("oyunYeniKuruldu", 1);
    	 // ServisMarketer is started only while marketer is 0 and pazarModuKodu is 20.
    	 if(marketer == 0 && g.pazarModuKodu == 20 ){
    		 new ServisMarketer(g);
    	 }
    	 OyuncuAdiniYukle();
    	 ZorlukSeviyesiniYukle();
    	 ParcacikSeviyesiniYukle();
    	 
    	 // menuler: 4 = ses ayarları, 3 = grafik ayarları
    	 if(g.kayitDosyasi.getBoolean("soundFX", true)){
    		 EnableSoundFX();
    		 ((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(0)).aktifSecenekIndex = 0;
    	 } else{
    		 DisableSoundFX();
    		 ((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(0)).aktifSecenekIndex = 1;
    	 }
    	 
    	 if(g.kayitDosyasi.getBoolean("gameMusic", true)){
    		 EnableGameMusic();
    		 ((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(1)).aktifSecenekIndex = 0;
    	 } else{
    		 DisableGameMusic();
    		 ((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(1)).aktifSecenekIndex = 1;
    	 }
    	 
    	 if(g.kayitDosyasi.getBoolean("menuMusic", true)){
    		 EnableMenuMusic();
    		 ((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(2)).aktifSecenekIndex = 0;
    	 } else{
    		 DisableMenuMusic();
    		 ((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(2)).aktifSecenekIndex = 1;
    	 }
    	 
    	 if(g.kayitDosyasi.getBoolean("ballTail", true)){
    		 EnableBallTail();
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(0)).aktifSecenekIndex = 0;
    	 } else{
    		 DisableBallTail();
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(0)).aktifSecenekIndex = 1;
    	 }
    	 
    	 if(g.kayitDosyasi.getBoolean("glowFX", true)){
    		 EnableGlowEffects();
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(2)).aktifSecenekIndex = 0;
    	 } else{
    		 DisableGlowEffects();
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(2)).aktifSecenekIndex = 1;
    	 }
    	 
    	 // The background setting also controls the rotation button (menu 3, option 4), hiding it
    	 // when the background is off.
    	 if(g.kayitDosyasi.getBoolean("background", true)){
    		 EnableBackground();
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(3)).aktifSecenekIndex = 0;
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(4)).butonGizli = false;			
    	 } else{
    		 DisableBackground();
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(3)).aktifSecenekIndex = 1;
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(4)).butonGizli = true;
    	 }
    	 
    	 if(g.kayitDosyasi.getBoolean("backgroundAnimation", true)){
    		 EnableBackgroundRotation();
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(4)).aktifSecenekIndex = 0;
    	 } else{
    		 DisableBackgroundRotation();
    		 ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(4)).aktifSecenekIndex = 1;
    	 }
    	 
     }
     
     /**
      * Only the stored value is written; the marketer field is left as it is.
      */
     public void MarketerKaydet(){
    	 g.kayitDosyasi.putInteger("marketer", 1);
     }
     
     /**
      * The game's copy is updated first so the new name is used at once, and then it is stored for
      * LoadSequel.
      */
     public void SaveSequel(String sequel){
    	 g.sequelPackageName = sequel;
   	     g.kayitDosyasi.putString("sequel", sequel);
     }
     
     public String LoadSequel(){
    	 return g.kayitDosyasi.getString("sequel","no");
     }
     
     
     /**
      * A stored value outside 0 to 2 leaves particleEffects and g.takeOff as they were.
      */
     public void ParcacikSeviyesiniYukle(){
    	 int value = g.kayitDosyasi.getInteger("particleEffects", 2);
    	 switch(value){
    	 case 0:
    		 particleEffects = 0;
    		 g.takeOff = new Parcacik(Enums.ParcacikTipi.TAKEOFF_LW);
    		break;
    	 case 1:
    		 particleEffects = 1;
    		 g.takeOff = new Parcacik(Enums.ParcacikTipi.TAKEOFF_LW);
    		break;
    	 case 2:
    		 g.takeOff = new Parcacik(Enums.ParcacikTipi.TAKEOFF);
    		 particleEffects = 2;
    		break;
    		default:
    			break;
    	 }
    	 AraGecisAnimasyonunuDegistir();
    	 // Steps the particle option button forward until its shown index equals particleEffects,
    	 // so menu 3 matches the loaded level.
    	 MenuButonuSecenekli tmp = (MenuButonuSecenekli) g.menuler.get(3).butonlar.get(1);
    	 while(tmp.aktifSecenekIndex != particleEffects){
    		 tmp.NextState();
    	 }

     }
     
     /**
      * g.takeOff must already exist, as it does after ParcacikSeviyesiniYukle, because its effect
      * is disposed first. Both tail slots are rebuilt for the new level, and the red one in slot 0
      * becomes the active effect.
      */
     public void ParcacikSeviyesiniKaydet(int seviye){
    	 particleEffects = seviye;
    	 g.kayitDosyasi.putInteger("particleEffects",seviye);
    	 g.takeOff.effect.dispose();
    	 // In this class both slots are filled and cleared together, so only slot 0 is checked.
    	 if(g.parcaciklar[0] != null){ g.parcaciklar[0].effect.dispose(); g.parcaciklar[1].effect.dispose(); }
    	 switch(seviye){
    	 case 0:
    		 g.takeOff = new Parcacik(Enums.ParcacikTipi.TAKEOFF_LW);
    		 g.parcaciklar[0] = new Parcacik(Enums.ParcacikTipi.KUYRUK_KIRMIZI_LW,true);
    		 g.parcaciklar[1] = new Parcacik(Enums.ParcacikTipi.KUYRUK_MAVI_LW,false);
    		 g.effectAktif = g.parcaciklar[0].effect;
    		 break;
    	 case 1:
    		 g.takeOff = new Parcacik(Enums.ParcacikTipi.TAKEOFF_LW);
    		 g.parcaciklar[0] = new Parcacik(Enums.ParcacikTipi.KUYRUK_KIRMIZI_LW,true);
    		 g.parcaciklar[1] = new Parcacik(Enums.ParcacikTipi.KUYRUK_MAVI_LW,false);
    		 g.effectAktif = g.parcaciklar[0].effect;
    		 break;
    	 case 2:
    		 g.takeOff = new Parcacik(Enums.ParcacikTipi.TAKEOFF);
    		 g.parcaciklar[0] = new Parcacik(Enums.ParcacikTipi.KUYRUK_KIRMIZI,true);
    		 g.parcaciklar[1] = new Parcacik(Enums.ParcacikTipi.KUYRUK_MAVI,false);
    		 g.effectAktif = g.parcaciklar[0].effect;
    		 break;
    		default:
    			break;
    	 }
    	 
    	 AraGecisAnimasyonunuDegistir();
     }
     
     /**
      * Frees the previous transition effect, loads the light or full version according to
      * particleEffects, and copies its emitter list into g.emitterAraEkran. allowCompletion lets
      * the effect stop after its current cycle.
      */
     private void AraGecisAnimasyonunuDegistir(){
    	 if(g.effectAraEkran != null) g.effectAraEkran.dispose();
    	 switch(particleEffects){
    	 case 0:
    		 g.effectAraEkran = new ParticleEffect();
    		 g.effectAraEkran.load(Gdx.files.internal("Parcaciklar/BolumGecis_cnt_LW.p"), Gdx.files.internal("Parcaciklar/"));
    		 g.emitterAraEkran = new Array<ParticleEmitter>(g.effectAraEkran.getEmitters());
    		 g.effectAraEkran.allowCompletion();
    		break;
    	 case 1:
    		 g.effectAraEkran = new ParticleEffect();
    		 g.effectAraEkran.load(Gdx.files.internal("Parcaciklar/BolumGecis_cnt_LW.p"), Gdx.files.internal("Parcaciklar/"));
    		 g.emitterAraEkran = new Array<ParticleEmitter>(g.effectAraEkran.getEmitters());
    		 g.effectAraEkran.allowCompletion();
    		break;
    	 case 2:
    		 g.effectAraEkran = new ParticleEffect();
    		 g.effectAraEkran.load(Gdx.files.internal("Parcaciklar/BolumGecis_cnt.p"), Gdx.files.internal("Parcaciklar/"));
    		 g.emitterAraEkran = new Array<ParticleEmitter>(g.effectAraEkran.getEmitters());
    		 g.effectAraEkran.allowCompletion();
    		break;
    		default:
    			break;
    	 }
     }
     
     public void OyuncuAdiniYukle(){
    	 oyuncuAdi = g.kayitDosyasi.getString("oyuncuAdi", "NoName");    
    	 g.oyuncuAdi = oyuncuAdi;
     }
     
     public void OyuncuAdiniDegistir(String yeniAd){
    	 g.kayitDosyasi.putString("oyuncuAdi", yeniAd);
    	 oyuncuAdi = yeniAd;
    	 g.oyuncuAdi = yeniAd;
    	 g.sd.oyuncununEnYuksegi = "";
     }
     
     public void EnableBackground(){
    	 // Small screens load the mini texture. Either way, Arkaplan centres it on the play area
    	 // using yenix0, yeniy0, iGen and iYuk.
    	 if(!g.kucukEkran){
    		 g.arkaplan = new Arkaplan(new Texture(Gdx.files.internal("EN_ARKAPLAN.png")), g.yenix0, g.yeniy0, g.iGen, g.iYuk);
    	 } else{
    		 g.arkaplan = new Arkaplan(new Texture(Gdx.files.internal("EN_ARKAPLAN_MINI.png")), g.yenix0, g.yeniy0, g.iGen, g.iYuk);
    	 }
    	 drawBackground = true;
    	 g.kayitDosyasi.putBoolean("background", true);
     }
     
     public void DisableBackground(){
    	 // The texture is disposed before the reference is dropped because textures hold native
    	 // memory the collector does not free; afterwards g.arkaplan is null.
    	 if(g.arkaplan != null){
    		 g.arkaplan.texture.dispose();
    		 g.arkaplan = null;
    	 }
    	 drawBackground = false;
    	 g.kayitDosyasi.putBoolean("background", false);
    	 System.gc();
     }
     
     public void EnableBackgroundRotation(){
    	 rotateBackground = true;
     }
     
     public void DisableBackgroundRotation(){
    	 rotateBackground = false;
     }

 	 /**
 	  * Rebuilds both tail effects at the current quality and starts the one that fits the ball's
 	  * state. In the normal state red starts and blue is allowed to finish, and DURDURULAMAZ does
 	  * the reverse. In any other state neither effect starts and g.effectAktif keeps its old
 	  * value.
 	  */
 	 public void EnableBallTail(){
  	    drawBallTail = true;
  	    if(g.parcaciklar[0] != null){ g.parcaciklar[0].effect.dispose(); g.parcaciklar[1].effect.dispose(); }
	 	 if(particleEffects == 2){
			 g.parcaciklar[0] = new Parcacik(Enums.ParcacikTipi.KUYRUK_KIRMIZI,true);
			 g.parcaciklar[1] = new Parcacik(Enums.ParcacikTipi.KUYRUK_MAVI,false);
		 } else {
			 g.parcaciklar[0] = new Parcacik(Enums.ParcacikTipi.KUYRUK_KIRMIZI_LW,true);
			 g.parcaciklar[1] = new Parcacik(Enums.ParcacikTipi.KUYRUK_MAVI_LW,false);
		 }
	 	if(g.top.topState == Enums.TopState.TOPSTATE_NORMAL){
 		 g.parcaciklar[0].effect.start();
 		 	g.parcaciklar[1].effect.allowCompletion();
 		 	g.effectAktif = g.parcaciklar[0].effect;
	   	 } else if(g.top.topState == Enums.TopState.TOPSTATE_DURDURULAMAZ){
	   		 g.parcaciklar[0].effect.allowCompletion();
		 	g.parcaciklar[1].effect.start();
		 	g.effectAktif = g.parcaciklar[1].effect;
	   	 }
     }
     
     public void DisableBallTail(){
    	 drawBallTail = false;
     	// Each effect is disposed and its references cleared before the slots themselves are
     	// emptied; the second loop covers the indexes below g.parcacikDizisi.
     	for(Parcacik p :  g.parcaciklar){
     		if(p != null){
	   			 p.effect.dispose();
	   			 p.effect = null;
	   			 p.emitter = null;
     		}
     	}
     	for(int i = 0; i < g.parcacikDizisi; i++){
     		g.parcaciklar[i]= null;
     	}
     	
     	System.gc();
     }
     
     public void DisableGlowEffects(){
    	 drawGlowEffects = false;
     }
     
     public void EnableGlowEffects(){
    	 drawGlowEffects = true;
     }
     
     public void EnableSoundFX(){
    	 playSoundFX = true;
    	 // The level-complete clip is reloaded on every enable, freeing the previous one, and is
    	 // set to play once at volume 0.35.
    	 if(g.levelComplete != null) g.levelComplete.dispose();
         g.levelComplete = Gdx.audio.newMusic(Gdx.files.internal("Sesler/Level-Complete.ogg"));
         g.levelComplete.setLooping(false);
         g.levelComplete.setVolume(0.35f);
     }
     
     public void DisableSoundFX(){
    	 playSoundFX = false;
     }
     
     public void EnableMenuMusic(){
        	 // Unlike game music, menu music starts playing as soon as it is enabled, looping at
        	 // volumeMenuMusic.
        	 g.menuMusic = Gdx.audio.newMusic(Gdx.files.internal("Sesler/ShowYourMoves.ogg"));
             g.menuMusic.setLooping(true);
             g.menuMusic.setVolume(volumeMenuMusic);
             playMenuMusic = true;
             g.menuMusic.play();
     }
     
     public void DisableMenuMusic(){
    	 playMenuMusic =  false;
    	 // The music is stopped before disposal, and the null check covers music that was never
    	 // enabled.
    	 if(g.menuMusic != null){
    		 g.menuMusic.stop();
    		 g.menuMusic.dispose();
    	 }
    	 System.gc();
     }
     
     public void EnableGameMusic(){
    	 // Loaded and set to loop at volumeGameMusic, but not started here.
    	 g.gameMusic = Gdx.audio.newMusic(Gdx.files.internal("Sesler/Main2.ogg"));
         g.gameMusic.setLooping(true);
         g.gameMusic.setVolume(volumeGameMusic);
         playGameMusic = true;
     }
     
     public void DisableGameMusic(){
    	 playGameMusic = false;
    	 if(g.gameMusic != null){
    		 g.gameMusic.stop();
    		 g.gameMusic.dispose();
    	 }
    	 System.gc();
     }
     
     public void ZorlukSeviyesiniYukle(){
    	 // Defaults to 2 when nothing is stored; a stored 3, for example, sets the tail multiplier
    	 // to 1.33.
    	 zorlukSeviyesi = g.kayitDosyasi.getInteger("zorlukSeviyesi", 2);
    	 switch(zorlukSeviyesi){
    	 case 1: kuyrukZorlukKatsayisi = 0.67f; break;
    	 case 2: kuyrukZorlukKatsayisi = 1f; break;
    	 case 3: kuyrukZorlukKatsayisi = 1.33f; break;
    	 }
     }

     public void ZorlukSeviyesiniKaydet(int seviye){
    	 // Uses the same mapping as ZorlukSeviyesiniYukle, but the value is saved before it is
    	 // applied.
    	 g.kayitDosyasi.putInteger("zorlukSeviyesi", seviye);
    	 zorlukSeviyesi = seviye;
    	 switch(zorlukSeviyesi){
    	 case 1: kuyrukZorlukKatsayisi = 0.67f; break;
    	 case 2: kuyrukZorlukKatsayisi = 1f; break;
    	 case 3: kuyrukZorlukKatsayisi = 1.33f; break;
    	 }
     }
     
     public void YildizlariOku(){}
     
     public void YildizlariKaydet(){}
     
 }
