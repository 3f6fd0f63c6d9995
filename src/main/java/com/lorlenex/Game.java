/*
 * Runs a libGDX breakout-style game as one listener for both the app lifecycle and input. create
 * builds the manager objects and a preferences wrapper that writes through on every put. render
 * then drives a state machine: LOADING runs once to adapt to the screen, load assets and build the
 * objects; SPLASH_SCREEN and MENU follow, then PLAYING and PAUSED. The frame edges (cLeft, cTop
 * and so on), yenix0/yeniy0 and the camera zoom come from EkranAdaptasyonu. X(), Y(), the touch
 * callbacks and all object placement read them, so setup must finish before input or play.
 */
package com.lorlenex;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Owns every game object and manager, passing itself to each so they can reach the shared fields
 * below; input callbacks and render both run on the render thread.
 */
public class Game implements ApplicationListener, InputProcessor {
  public SpriteBatch batch;
  public OrthographicCamera camera;
  /**
   * Ball position at the start of the current PLAYING frame, copied in render before input and
   * update; it is allocated in BaslangicHazirligi, so PLAYING must not be reached before loading.
   */
  Vector2 topunOncekiKonumu;
  
  public IActivityRequestHandler myRequestHandler;
  public MarketUpdateHandler market;
  public IFacebookRequest facebookRequest;
  public IMail mailRequest; 
  public IDriantGames leadBolt;
 
  Sound tuglaKirildi;
  Sound hediyeAlindi;
  Sound sndLogoLorlenex;
  Sound sndMouseUp;
  Sound sndLaserFire;
  Sound[] tuglaSesleri;
  
  Music menuMusic;
  Music gameMusic;
  Music levelComplete;
    
  // Resizing
  public int eGen, eYuk;

  // Resizing degerleri
  public short iGen = 480;
  /**
   * Half of the 480 by 800 design size; X() and Y() add these halves when they turn touch pixels
   * into world coordinates.
   */
  public short iGenYarim = 240;
  public short iYuk = 800;
  public short iYukYarim = 400;
  /**
   * Frame rectangle in design units, relative to the lower-left corner; EkranAdaptasyonu adds
   * yenix0/yeniy0 to turn it into cLeft, cRight, cTop and cBottom.
   */
  public int cercX = 16, cercY = 16;
  public int cercGen = 448, cercYuk = 666;
  
  /**
   * World coordinates of the screen's lower-left corner; they start at 0 and EkranAdaptasyonu
   * lowers them by half the zoomed screen size.
   */
  public float yenix0 = 0, yeniy0 = 0;
  
  /**
   * Set in create when the screen is at most 401 pixels high.
   */
  public boolean kucukEkran = false;
  
  Parcacik [] parcaciklar;
  int parcacikDizisi = 5;
  
  
  DownloadYonetici dl = null;  
  ServisDenetleyici sd;
  ServisVersiyonDenetleyici svd;
  S s;
  

  // Internet/Yarismali Baglantilar
  Date sonIstatistikRequestTarihi;
  IstatistikTutucu istatistikler;
  SoapTest st;
  boolean statisticsAreReady = false;
    
  // Dosya kaydedicisi
  Preferences kayitDosyasi;
    
  // Yonetici nesneleri
  BolumYonetici by;
  OyunYonetici oyun;
  Ayarlar ayarlar;
  /**
   * Code passed to PazarModu at construction and also sent, in parentheses, with the first-install
   * report in BaslangicHazirligi.
   */
  int pazarModuKodu = 20;
  public PazarModu pazar = new PazarModu(pazarModuKodu);  
  PuanYonetici py;
  ExtremeYonetici xt;
  BitmapYazici yazici;
  CakismaKontrolu ck;
  MenuFabrikasi mf;
  Random rastgele;
  YildizTakipcisi yt;
  EkranaCizici ec;
  BaloncukEfekti balonlar;
  DilYonetici dil;
  GecisDuzenleyici gecis;
  Achievements achi;
  Overlay overlay;
  Arkaplan arkaplan;
  
  int oyunaBaslananBolum = 1;
  
  Enums.GameState gameState;
  Enums.OyunTipi oyunTipi;
  
  BitmapFont fontHiero;
  
  // Help texts
  ArrayList<Yazi> yazilarCredits;
  ArrayList<Yazi> yazilarOyunEkrani;
  ArrayList<Yazi> yazilarPopUpMenu;
  
  Array emitterAraEkran;
  ParticleEffect effectAraEkran;
  
  int toplamBolumAdeti = 0;
  
  public int bolumdekiTuglaAdeti = 0;
  
  /**
   * Loop counter kept as a field and reused by the setup loops in BaslangicHazirligi.
   */
  int iter1;
  /**
   * Frame edges in world coordinates, set by EkranAdaptasyonu; when width is the limiting axis,
   * cTop and cBottom also include yOteleme.
   */
  public int cTop, cLeft, cRight, cBottom;
  boolean oyunYeniYuklendi = true;
  
  // Nesneler
  GlowEffect []glow;
  Cerceve cerceve;
  LinkedList<Byte> tuglaDegerleri;
  
  /**
   * Brick slots; BaslangicHazirligi allocates 275 but leaves them empty here.
   */
  Nesne[] tuglalar;
  Nesne[] tuglaHavuzu;
  Nesne[] hediyeler;
  LinkedList<Buton> butonlar;
  Sopa sopa;
  Lazer[] lazerler;
  PowerupTracker pw;
  
  
  Nesne top;
  
  // Parcaciklar
  ParticleEffect effectPutur;
  Array emitterPutur;
  ParticleEffect effectPislik;
  Array emitterPislik;
  LinkedList<PatlamaEfekti> patlamalar;
  ParticleEffect effectLogoLorlenex;
  Array emitterLogoLorlenex;
  ParticleEffect effectAktif;
    
  Parcacik takeOff;
  /**
   * Set back to 0 whenever play leaves for the menu.
   */
  int cycle = 0;
  int efektTekrarAdeti;
  Vector2 efektTekrarAdimBuyuklugu;
  Buton btnPauseResume;  
  Buton btnContinue;  
  Buton btnQuitToMenu; 
  Buton btnRetryLevel; 
  Buton btnReturnToMenu;
  Buton btnFacebookScore;
  Buton btnMiniRate;
  Buton btnMiniUpdate;
  
  /**
   * Gates OyunInput during play and all menu touch and key handling.
   */
  boolean enableInput = true;
  public float accelX = 0;
  
  // Utility Variables
  public float deltaTime;
  float efektTekrarDeltaTime;
  
  MenuEkrani aktifMenu;
  MenuEkrani backMenu;
  ArrayList<MenuEkrani> menuler;
   
  // Pause flag
  boolean paused = false;
  
  //Texturelar
  Texture txtPaket1;
  Texture txtCerceve;
  Texture txtButonPaketi;  
  Texture txtOverlays;  
  Texture txtBosses;
  Texture txtSplashScreen;
  Texture txtPatlamalar;
  Texture txtPatlamalarBuyuk;
  boolean testModu = false;  
  
  // Download yonetimi icin
  float gecenZaman;
  /**
   * volatile makes a write from any thread visible to the render thread without locking.
   */
  volatile boolean downloadSuruyor = false;
  float downloadGecenSure = 0;
  float downloadTimeout = 10;
  
  /**
   * Spare lives; every retry in UIButonuTiklandiMi resets them to 2.
   */
  int yedekHak = 2;
  int yedekHakMax = 3;
  
  /**
   * Distance the ball covers this frame, and the longest single step CakismalariKontrolEt allows
   * before splitting the move.
   */
  float adimMesafesi;
  int adimSayisi = 1;
  int minimumAdimMesafesi = 4;
  
  int bolumNo = 1;
  float atisAcisi = 0;
  /**
   * Vertical shift added to cTop/cBottom and subtracted from the mini buttons' y when width limits
   * the scale; 0 otherwise.
   */
  public int yOteleme;
  
  /**
   * While false the ball rides on the paddle, and a touch-up above the frame bottom line launches
   * it.
   */
  boolean topHareketli = false;
  boolean introyuGec = false;
  
  boolean logoSesiCalindi = false;
  boolean splashIslemiBitti = false;
  boolean splashSonrasiIsımKontroluYapildi = false;
  
  /**
   * Player name from preferences; "NoName" when none is stored, which the MENU branch of render
   * uses to ask for a name once.
   */
  String oyuncuAdi;  
  private boolean resizeDurumu;
  
  /**
   * One or more ASCII letters or digits; AlfaNumerikMi uses matches(), so the whole string must
   * fit, and any space or accented letter fails.
   */
  public Pattern ALPHANUMERIC = Pattern.compile("[A-Za-z0-9]+");
  String sequelPackageName;
  
  
  
  /**
   * Only stores the platform handlers; all libGDX setup waits for create.
   */
  public Game(IActivityRequestHandler handler, MarketUpdateHandler market, IFacebookRequest facebookRequest, IMail mailRequest, IDriantGames drigamesRequest){
    this.myRequestHandler = handler;
    this.market = market;
    this.facebookRequest = facebookRequest;
    this.mailRequest = mailRequest;
    this.leadBolt = drigamesRequest;
  }
   
  //------------------\\
  
  @Override
  public void create() {
    // Builds the managers in order, reads the market setting and screen size, creates the camera
    // and batch, and leaves gameState at LOADING so the first render frame loads assets.
    s = new S();
    svd = new ServisVersiyonDenetleyici();
    
    // Android keeps puts in an editor until flush(), so each put is flushed at once and read back.
    final Preferences kayit = Gdx.app.getPreferences("DenemeGDXKayitliAyarlar");
    // Every Preferences call goes through Method.invoke, so all later settings writes are saved at
    // once. An exception from the wrapped object reaches callers wrapped rather than as itself.
    kayitDosyasi = (Preferences) Proxy.newProxyInstance(Preferences.class.getClassLoader(), new Class<?>[] {Preferences.class},
        (proxy, metot, args) -> { Object r = metot.invoke(kayit, args); if (metot.getName().startsWith("put")) kayit.flush(); return r; });
    dil = new DilYonetici(this);
    
    rastgele = new Random();
   
    // SoapTest
    st = new SoapTest(this);
    
    // Registering this object sends keyDown and touch events to the methods below; catching the
    // back key stops Android from closing the app, so keyDown can handle it.
    Gdx.input.setInputProcessor(this);
    Gdx.input.setCatchBackKey(true);
 
    gameState = Enums.GameState.LOADING;
    

    yazici = new BitmapYazici(this);
    
    ck = new CakismaKontrolu(this);
    
    by = new BolumYonetici(this);
    ec = new EkranaCizici(this);
    gecis = new GecisDuzenleyici(this);
    achi = new Achievements(this);
    
    ayarlar = new Ayarlar(this);
    ayarlar.marketer = kayitDosyasi.getInteger("marketer", 0);
    
    mf = new MenuFabrikasi(this);
    
    oyun = new OyunYonetici(this);
    // Ekran özellikleri
    eGen = Gdx.graphics.getWidth();
    eYuk = Gdx.graphics.getHeight();
    // A height of 400 or 401 pixels counts as a small screen; 402 does not.
    if(eYuk <= 401){
      kucukEkran = true;
    }
    // Viewport in raw pixels; EkranAdaptasyonu later scales zoom so the 480 by 800 design fits.
    camera = new OrthographicCamera(eGen, eYuk);
    
    
    batch = new SpriteBatch();
    py = new PuanYonetici(this);
    
    xt = new ExtremeYonetici(this);
    
    balonlar = new BaloncukEfekti(this);
    
    // ServisDenetleyici
    sd = new ServisDenetleyici(this);
    
    // İstatistikler
    istatistikler = new IstatistikTutucu();
    
    py.DosyadanOku();
    
    // The array is sized by parcacikDizisi, 5 here, with slots left null.
    parcaciklar = new Parcacik[parcacikDizisi];
  }
  
  @Override
  public void dispose () {
    System.gc();
  }
  
  @Override
  public void pause () {
    // Mutes rather than stops each track that is enabled and loaded; resume restores the saved
    // volumes.
    if(ayarlar.playGameMusic && gameMusic != null) gameMusic.setVolume(0);
    if(ayarlar.playMenuMusic && menuMusic != null) menuMusic.setVolume(0);
  }
  
  @Override
  public void resume () {
    if(ayarlar.playGameMusic && gameMusic != null) gameMusic.setVolume(ayarlar.volumeGameMusic);
    if(ayarlar.playMenuMusic && menuMusic != null) menuMusic.setVolume(ayarlar.volumeMenuMusic);	  
  }
  
  boolean cakismaBreak = false;
  
  public void CakismaTopTugla(){
    cakismaBreak = false;
  }
  

  /**
   * Called once per frame. It advances the service timer, then runs the branch for the current
   * gameState. The overlay is drawn last, in any state.
   */
  @Override
  public void render () {    
    // Zaman yenileme
    deltaTime = Gdx.graphics.getDeltaTime();
    
    // Servis Denetleyici Zamanlayiciyi Calistir
    sd.ZamanlayiciyiIslet();
    
    if (gameState == Enums.GameState.PLAYING) {      
      topunOncekiKonumu.x = top.x;
      topunOncekiKonumu.y = top.y;
      achi.GecenZamaniArttir(deltaTime);
      
      // OyunInput can switch to PAUSED, so the update is guarded by a second check; collisions and
      // drawing still run once more in that frame.
      if (enableInput) OyunInput();
      if(gameState == Enums.GameState.PLAYING)
        oyun.Guncelle();
      CakismalariKontrolEt();
      oyun.EkraniCiz();
    }
    else if(gameState==Enums.GameState.PAUSED){
      oyun.EkraniCiz();   
    }
    else if(gameState==Enums.GameState.SPLASH_SCREEN){
      SplashScreenCiz();
      if(introyuGec) gameState = Enums.GameState.MENU;
 
    }
    else if(gameState == Enums.GameState.LOADING){
      // Order matters: EkranAdaptasyonu sets cLeft/cTop before BaslangicHazirligi places objects
      // with them, and TextureYukle loads the textures that the ball, gifts and buttons are built
      // from. All of this happens in a single frame.
      gecenZaman = 0;
      EkranAdaptasyonu();
      TextureYukle();
      MuzikVeSesYukle();
      BaslangicHazirligi();
      gameState=Enums.GameState.SPLASH_SCREEN;
    }
    else if(gameState == Enums.GameState.MENU){
      aktifMenu.MenuyuCalistir();
      // Runs on the first menu frame only. If the name is still the default and has not been asked
      // for before, the flag is saved at once and the first menu opens its name dialog.
      if(!splashSonrasiIsımKontroluYapildi){
        splashSonrasiIsımKontroluYapildi = true;
        if(oyuncuAdi.equals("NoName") && ayarlar.oyuncuAdiSorBirDefa == 0){
          kayitDosyasi.putInteger("oyuncuAdiSorBirDefa", 1);
          ayarlar.oyuncuAdiSorBirDefa = 1;
          menuler.get(0).btnChangeUserName();
        }
      }        
    }
    else if(gecis.gecisYasaniyor){
      gecis.GecisSureciniIslet();
    }
    
    if(overlay.aktif){
      overlay.Ciz();
      // justTouched fires once per tap, so the overlay gets one event per touch.
      if(Gdx.input.justTouched()) overlay.Input(X(), Y());
    }
  }
  
  boolean ilkSplash = true;
  /**
   * Two phases. First the splash image shows for 2 seconds and fades out during the second one.
   * Then the logo sound plays once and the logo particle effect runs until 3.4 scaled seconds pass
   * or the effect completes. Either way the state becomes MENU.
   */
  public void SplashScreenCiz(){
    Gdx.gl.glClearColor(0f, 0f, 0f, 0);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)  ; // SplashScreen yi ciz      
    
    camera.update();
    batch.setProjectionMatrix(camera.combined);    
    batch.begin();
    if(ilkSplash){
      // Frame time is capped at 0.03 s, so a long frame, such as the one right after loading,
      // cannot skip the fade.
      if(deltaTime < 0.03) gecenZaman += deltaTime;
      else gecenZaman += 0.03f;
    
      if(gecenZaman>2){
        ilkSplash = false;
        gecenZaman = 0;
      }
      else{
        // Alpha is 2 - t: at t = 1.5 the image is drawn at 0.5, reaching 0 at t = 2.
        if(gecenZaman > 1) 
          batch.setColor(1, 1, 1, 2-gecenZaman);
        else 
          batch.setColor(Color.WHITE);   
      
        // Draws the 512 by 512 source region scaled up to 650 by 650, offset left of and above the
        // screen's lower-left corner.
        batch.draw(txtSplashScreen,
               yenix0-85,yeniy0+60, 
               650, 650,
               0, 0,
               512, 512,
               false, false  
              );
        // The batch color tints every later draw, so it is reset to white right after the faded
        // image.
        batch.setColor(Color.WHITE);
      }        
    }
    else{
      if(!logoSesiCalindi) {
        if(ayarlar.playSoundFX) 
          sndLogoLorlenex.play();
        logoSesiCalindi = true;
      }
      
      effectLogoLorlenex.setPosition(yenix0+238, 125);
      // The same scaled delta drives the effect and the timer, so both advance alike; a 1/60 s
      // frame adds about 0.0198.
      effectLogoLorlenex.draw(batch, Gdx.graphics.getDeltaTime()*1.25f-0.001f);   
      gecenZaman+= Gdx.graphics.getDeltaTime()*1.25f-0.001f;
      if(gecenZaman > 3.4f){
        gameState = Enums.GameState.MENU;
        splashIslemiBitti = true;
      }
    }
    // This check runs in both phases, so a finished effect ends the splash even during the image
    // phase.
    if(effectLogoLorlenex.isComplete()){
      gameState = Enums.GameState.MENU;
      splashIslemiBitti = true;
    }
    
    batch.end();
  }

  /**
   * Moves collision checks in sub-steps. Example: speed 600 and delta 0.02 give 12 units; 12 > 4,
   * so adimSayisi = 3 + 1 = 4. The velocity is then replaced by the per-step displacement (3
   * units) for the loop and scaled back afterwards. adimSayisi is only raised here and never set
   * back to 1, so a slow frame reuses the last count.
   */
  public void CakismalariKontrolEt(){
    adimMesafesi = top.hiz.len() * deltaTime;
    
    // Eger top cok cabuk hareket ediyorsa
    // hareketi minimumAdimMesafesi'nden kisa
    // adimlara bol ve her adimda cakismayi kontrol et.
    if(adimMesafesi > minimumAdimMesafesi){
      
      adimSayisi = ((int) (adimMesafesi/minimumAdimMesafesi)) + 1;
    }
     
    top.hiz.x = (top.hiz.x * deltaTime) / adimSayisi;
    top.hiz.y = (top.hiz.y * deltaTime) / adimSayisi;
    
    for(int i = 0; i < adimSayisi; i++){
      // During this loop the checks see top.hiz as a per-sub-step displacement, not a per-second
      // velocity.
      ck.YeniCakisDeneme(true);
      ck.CakisTopSopa(top, sopa);
    }
    // Laser hits are checked once per frame, outside the ball sub-steps.
    ck.CakisLazerTugla();
    
    top.hiz.x = (top.hiz.x / deltaTime) * adimSayisi;
    top.hiz.y = (top.hiz.y / deltaTime) * adimSayisi;
    
    
    // Hediye Nesneleri
      for(Nesne hediye : hediyeler){
        if(hediye != null && hediye.aktif){
          if(!oyun.topResetleniyor) hediye.y -= (hediye.hiz.y * deltaTime);
          if(hediye.y < (yeniy0-50)) hediye.aktif = false;
          if(ck.CakisHediyeSopa(hediye, sopa)){
            achi.PowerupAlindi();
            hediye.aktif = false;
            if(ayarlar.playSoundFX) hediyeAlindi.play(0.85f); 
            oyun.PuaniArttir(hediye.puansalDeger);
            pw.HediyeAlindi(hediye.tip);
            ec.PuanStringiniGuncelle();
            balonlar.Olustur((int)(hediye.x+hediye.genislikYarim), (int)(hediye.y), hediye.baloncukRenk);   
          }
        }
      } 
  }
  
  private void OyunInput(){
    
    Gdx.input.isKeyPressed(Keys.W);
    Gdx.input.isKeyPressed(Keys.E);

        // Only touches below the frame's top edge move the paddle, so the pause button above it
        // does not drag the paddle.
        if(Gdx.input.isTouched() && Y() < cTop){
          
          // Centers the paddle on the touch, then clamps it so it can overhang each side wall by
          // at most 12 units.
          sopa.x = X() - sopa.genislik/2;
          
          
          if(sopa.x < yenix0 + cercX - 12) sopa.x = yenix0 + cercX - 12;
          else if(sopa.x + sopa.genislik > (yenix0 + cercX + cercGen) + 12) sopa.x = yenix0 + cercX + cercGen - sopa.genislik + 12;
          
          // Before launch the ball sticks to the paddle center, shifted left by its radius and the
          // paddle's topYapiskanOffset.
          if(!topHareketli) top.x = (sopa.x + (sopa.genislik * 0.5f ) - top.yaricap - sopa.topYapiskanOffset);
        }
        
        Gdx.input.justTouched();

      // Polled every frame while playing; the paused flag keeps a held key from re-entering.
      if((Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)) && !paused){
        paused = true;
        gameState = Enums.GameState.PAUSED;
      }     
  }
  
  private void MuzikVeSesYukle(){
    tuglaKirildi = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKir.ogg"));
    hediyeAlindi = Gdx.audio.newSound(Gdx.files.internal("Sesler/HediyeAl.wav"));
    sndLogoLorlenex = Gdx.audio.newSound(Gdx.files.internal("Sesler/Lorlenex-Logo.mp3"));
    sndMouseUp = Gdx.audio.newSound(Gdx.files.internal("Sesler/click.ogg"));
    sndLaserFire = Gdx.audio.newSound(Gdx.files.internal("Sesler/LaserFire.wav"));
    tuglaSesleri = new Sound[10];
    // Index 0 holds the frame hit sound; indexes 1 to 7 hold the numbered brick sounds.
    tuglaSesleri[0] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/cerceve.wav"));
    tuglaSesleri[1] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/1.wav"));
    tuglaSesleri[2] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/2.wav"));
    tuglaSesleri[3] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/3.wav"));
    tuglaSesleri[4] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/4.wav"));
    tuglaSesleri[5] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/5.wav"));
    tuglaSesleri[6] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/6.wav"));
    tuglaSesleri[7] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/7.wav"));
  }

  private void TextureYukle(){
    
    
    txtSplashScreen = new Texture(Gdx.files.internal("Menuler/01_SplashScreen.png"));
    txtPaket1 = new Texture(Gdx.files.internal("TexturePaketi21.png"));
    txtCerceve = new Texture(Gdx.files.internal("BasicFrame_Portrait16.png"));
    
    yazici.txtFontPaketi = new Texture(Gdx.files.internal("Fontlar2.png"));
    txtButonPaketi = new Texture(Gdx.files.internal("ButonPaketi20.png"));
    txtOverlays = new Texture(Gdx.files.internal("Overlays5.png"));    
    txtPatlamalar = new Texture(Gdx.files.internal("PatlamaPaketi3.png"));
    txtPatlamalarBuyuk = new Texture(Gdx.files.internal("PatlamaPaketiBuyuk.png"));
    
    
    // Linear filtering because the camera zoom scales every texture away from its pixel size.
    txtPaket1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    txtCerceve.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    txtSplashScreen.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    txtButonPaketi.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    txtOverlays.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    yazici.txtFontPaketi.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    txtPatlamalar.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    txtPatlamalarBuyuk.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    
  
    fontHiero = new BitmapFont(Gdx.files.internal("HieroFontlar/Stats.fnt"), false);
    // Shrinks the font by 0.1 from its loaded scale.
    fontHiero.getData().setScale(fontHiero.getScaleX() - 0.1f);
    
    fontHiero.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    
    fontHiero.setUseIntegerPositions(true);
    fontHiero.usesIntegerPositions();
    
    overlay = new Overlay(this);
    
    // Parcaciklar ***     
    
    effectLogoLorlenex = new ParticleEffect();

    // Image files are looked up in the effect's own folder. The effect starts here but is drawn
    // only in the splash's second phase.
    effectLogoLorlenex.load(Gdx.files.internal("Parcaciklar/LogoLorlenex/Logo_v1.04.p"), Gdx.files.internal("Parcaciklar/LogoLorlenex/"));  
    effectLogoLorlenex.setPosition(0, 100);
    emitterLogoLorlenex = new Array<ParticleEmitter>(effectLogoLorlenex.getEmitters());
    effectLogoLorlenex.start();
    
    effectPutur = new ParticleEffect();
    effectPutur.load(Gdx.files.internal("Parcaciklar/putur.p"), Gdx.files.internal("Parcaciklar/"));  
    emitterPutur = new Array<ParticleEmitter>(effectPutur.getEmitters());


    effectPislik = new ParticleEffect();
    
    effectPislik.load(Gdx.files.internal("Parcaciklar/Pislik.p"), Gdx.files.internal("Parcaciklar/"));  
    emitterPislik = new Array<ParticleEmitter>(effectPislik.getEmitters());
    
    pw = new PowerupTracker(this);
  }

  
  /**
   * Preallocates pools so play creates no objects: 100 gifts, 20 explosions and 20 lasers. It
   * builds the menus and places the paddle, ball, buttons and texts relative to cLeft/cTop, so it
   * needs EkranAdaptasyonu and TextureYukle to have run first.
   */
  private void BaslangicHazirligi(){
  
    tuglalar = new Nesne[275];
    hediyeler = new Nesne[100];
    lazerler = new Lazer[20];
    
    for(iter1 = 0; iter1 < hediyeler.length; iter1++){
      hediyeler[iter1] = new Nesne(0, 0, txtPaket1, false, Enums.NesneTipi.HEDIYE_YEDEKHAK);
    }
    
    patlamalar = new LinkedList<PatlamaEfekti>();
    
    for(iter1 = 0; iter1 < 20; iter1++){      
      patlamalar.add(new PatlamaEfekti(this));    
    }
    
    
    
    for(iter1 = 0; iter1 < lazerler.length; iter1++){
      lazerler[iter1] = new Lazer(this);
    }
    tuglaDegerleri = new LinkedList<Byte>();
    butonlar = new LinkedList<Buton>();
    cerceve = new Cerceve(this);
    yazilarOyunEkrani = new ArrayList<Yazi>();
    yazilarCredits = new ArrayList<Yazi>();
    yazilarPopUpMenu = new ArrayList<Yazi>();
    menuler = new ArrayList<MenuEkrani>();
    topunOncekiKonumu = new Vector2();
    efektTekrarAdimBuyuklugu = new Vector2();
    
    oyuncuAdi = kayitDosyasi.getString("oyuncuAdi", "NoName");
    

    mf.MenuleriOlustur();
    // The first menu built is the starting menu, and render's name prompt relies on index 0.
    aktifMenu = menuler.get(0);
    
    
    
    yazilarOyunEkrani.add(new Yazi(0, 8, cLeft-10, cTop + 60));
    yazilarCredits.add(new Yazi(new int[] {24, 0, 21, 10, 13, 81, 17, 13, 25, 21}, cLeft + 80, cTop - 178));
    yazilarCredits.add(new Yazi(new int[] {13, 37, 59, 43, 48, 81, 15, 32, 34, 14, 37, 49, 36}, cLeft + 74, cTop - 260));
    yazilarCredits.add(new Yazi(new int[] {9, 32, 46, 57, 45, 81, 17, 45, 57, 53}, cLeft + 110, cTop - 342));
    yazilarCredits.add(new Yazi(new int[] {24, 58, 53, 45, 37, 53, 81, 30, 42, 46, 36, 42, 53, 42, 47}, cLeft + 53, cTop - 380));
    yazilarCredits.add(new Yazi(new int[] {15, 57, 54, 56, 32, 38, 32, 81, 2, 37, 47, 81, 13, 32, 54, 32, 51, 33, 32, 55, 42}, cLeft - 12, cTop - 468));
    
    // Paddle starts 42 units left of the design center and 562 below cTop; ck.sopaTepe stores its
    // top edge for collision tests.
    sopa = new Sopa(this, (int)(yenix0+iGen/2.0f-42), cTop - 562);    
    ck.sopaTepe = (int) (sopa.y + sopa.yukseklik);
    

    // Ball starts centered one unit above the paddle's top.
    top = new Nesne(sopa.x + sopa.genislik / 2, sopa.y + sopa.yukseklik + 1, 0, 0, txtPaket1, 21, 0, 18, 18, 23, Enums.NesneTipi.TOP_YESIL);
    
    by.TuglaHavuzuOlustur();
    
    
    
        
    btnPauseResume = new Buton(txtButonPaketi, batch, 
        cLeft + 375, cTop + 32, Enums.ButonTipi.PAUSE_RESUME, Enums.GameState.PLAYING, 
        yazici, "", null, true, this);
    // Continue and Retry share a spot, as do Quit and Return; UIButonuTiklandiMi picks which one
    // to test from gameLost/gameWon.
    btnContinue = new Buton(txtCerceve, batch, 
        cLeft + 8, cTop - 383, Enums.ButonTipi.CONTINUE, Enums.GameState.PAUSED,
        yazici, "", null, false, this);
    btnQuitToMenu = new Buton(txtCerceve, batch, 
        cLeft + 8, cTop - 508, Enums.ButonTipi.EXIT_TO_MENU, Enums.GameState.PAUSED,
        yazici, "", null, false, this);
    
    btnRetryLevel = new Buton(txtCerceve, batch, 
        cLeft + 8, cTop - 383, Enums.ButonTipi.RETRY_LEVEL, Enums.GameState.PAUSED,
        yazici, "", null, false, this);
    btnReturnToMenu = new Buton(txtCerceve, batch, 
        cLeft + 8, cTop - 508, Enums.ButonTipi.RETURN_TO_MENU, Enums.GameState.PAUSED,
        yazici, "", null, false, this);
    
    btnFacebookScore = new Buton(txtCerceve, batch, 
        cLeft + 8, cTop - 183, Enums.ButonTipi.FACEBOOK_SCORE_SUBMISSION, Enums.GameState.PAUSED,
        yazici, "", null, false, this); 
    
    // Lowered by yOteleme so they stay on screen when the frame is shifted.
    btnMiniRate = new Buton(txtButonPaketi, batch, 
        cLeft + 196, (cTop - 670) - yOteleme, Enums.ButonTipi.MINI_RATE, Enums.GameState.PAUSED,
        yazici, "", null, false, this);    
    btnMiniUpdate = new Buton(txtButonPaketi, batch, 
        cRight - 128, (cTop - 670) - yOteleme, Enums.ButonTipi.MINI_UPDATE, Enums.GameState.PAUSED,
        yazici, "", null, false, this);
    
    
    int[] strint = new int[11];
    strint[0] = 7; strint[1] = 32; strint[2] = 47; strint[3] = 37; strint[4] = 81;
    strint[5] = 19; strint[6] = 32; strint[7] = 57; strint[8] = 54; strint[9] = 37;
    strint[10] = 36;
    yazilarPopUpMenu.add(new Yazi(strint, cLeft + 68, btnContinue.y+140));
    int[] strint2 = new int[9];
    strint2[0] = 7; strint2[1] = 32; strint2[2] = 47; strint2[3] = 37; strint2[4] = 81;
    strint2[5] = 17; strint2[6] = 59; strint2[7] = 37; strint2[8] = 53;
    
    yazilarPopUpMenu.add(new Yazi(strint2, cLeft + 68, btnContinue.y+140));
    // The popup texts share a position, and two of them get a custom character spacing.
    yazilarPopUpMenu.get(1).karakterArasiFark = 35;
    
    int [] strint3 = new int[13];
    strint3[0] = 7; strint3[2] = 15; strint3[3] = 5; strint3[4] = 81;
    strint3[5] = 2; strint3[6] = 17; strint3[7] = 15; strint3[8] = 19;
    strint3[9] = 14; strint3[10] = 5; strint3[11] = 24; strint3[12] = 5;
    yazilarPopUpMenu.add(new Yazi(strint3, cLeft + 10, btnContinue.y+140));
    
    yazilarPopUpMenu.get(2).karakterArasiFark = 32;
    
    
    // Kaydedilmis ayarlar yuklenir
    ayarlar.KayitliAyarlariYukle();
    
    yt = new YildizTakipcisi(this); 
    
    
    // Servis Gonderimleri
    if(ayarlar.oyunYeniKuruldu == 1 && achi.totalTimePlayed == 0){
      kayitDosyasi.putInteger("oyunYeniKuruldu", 0);
      ayarlar.oyunYeniKuruldu = 0;    	
      new ServisYeniKurulum(svd.kuruluVersiyon, "("+Integer.toString(pazarModuKodu)+") "+ Locale.getDefault().getDisplayName());
    }
  }
  
  
  /**
   * Only records the new size; the frame edges, offsets and zoom keep the values from loading.
   */
  @Override
  public void resize(int width, int height) {
    eGen = Gdx.graphics.getWidth(); 
    eYuk = Gdx.graphics.getHeight();
  }
  
  // Pause Button
  public void PauseButonuTiklandi(){
    // Toggles between PLAYING and PAUSED when the pause button is hit; any other state is left
    // alone.
    if (btnPauseResume.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)){      
      if (gameState == Enums.GameState.PLAYING) {
        paused = true;
        gameState = Enums.GameState.PAUSED;        
      }
      else if (gameState == Enums.GameState.PAUSED) {
        paused = false;
        gameState = Enums.GameState.PLAYING;
      }
    }
  
  }
  
  // UI inputlari kontrol etmek icin
  public void UIButonuTiklandiMi(){
    // A lost game offers retry, quit or score sharing, a won game offers return, and a plain pause
    // offers continue or quit.
    if(oyun.gameLost){
      if (btnRetryLevel.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)){
        if(oyunTipi == Enums.OyunTipi.KLASIK){
          // Classic retry records the local score first, then reloads the same level and resets
          // the ball, power-ups, gifts, score and lives.
          py.YerelPuanEkle(oyun.PuaniOku(), bolumNo);
          by.BolumuYukle(bolumNo);
          oyunaBaslananBolum = bolumNo;
          oyun.KuyruguResetle();
          oyun.TopuResetle();
          oyun.PowerUplariResetle();
          oyun.HediyeleriResetle();
          achi.timePlayedThisSession = 0;
          oyun.PuaniSifirla();
          oyun.oyunuKaybettinEkrani = false;
          oyunTipi = Enums.OyunTipi.KLASIK;
          
          yedekHak = 2;
          gameState = Enums.GameState.PLAYING;
        }
        else if(oyunTipi == Enums.OyunTipi.LEVEL_OF_THE_WEEK){
          by.HaftaninBolumunuYukle(by.haftaninBolumuRetry);
          oyunTipi = Enums.OyunTipi.LEVEL_OF_THE_WEEK;
          oyun.PuaniSifirla();
          oyun.KuyruguResetle();
          oyun.TopuResetle();
          oyun.PowerUplariResetle();
          oyun.HediyeleriResetle();
          oyun.PuaniSifirla();
          oyun.oyunuKaybettinEkrani = false;
          achi.timePlayedThisSession = 0;
          yedekHak = 2;
          gameState = Enums.GameState.PLAYING;          
        }
        else if(oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE){
          // Extreme retry submits the current score before building a fresh extreme level and
          // restarting the extreme session.
          ck.ExtremePuaniniGonder();
          by.ExtremeBolumOlustur(80);
          oyunaBaslananBolum = 1;
          oyun.KuyruguResetle();
          oyun.TopuResetle();
          oyun.PowerUplariResetle();
          oyun.HediyeleriResetle();
          achi.timePlayedThisSession = 0;
          oyun.PuaniSifirla();
          oyun.oyunuKaybettinEkrani = false;
          oyunTipi = Enums.OyunTipi.EXTREME_CHALLENGE;
          yedekHak = 2;
          gameState = Enums.GameState.PLAYING;
          xt.aktif = true;
          xt.YeniExtremeOyun();
        }
        // Runs for every retry type, so the result flags are cleared even when the game type
        // matches none of the branches.
        oyun.gameLost = false;
        oyun.gameWon = false;
        paused = false;
      }
      else if(btnQuitToMenu.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)){
        // Quit saves the end-of-level stats; a classic score is stored locally, and an extreme
        // score is submitted.
        oyun.gameLost = false; 
        oyun.gameWon = false;
        paused = false;
        cycle = 0; 
        gameState = Enums.GameState.MENU;
        achi.KayitBolumSonu();
        achi.timePlayedThisSession = 0;
        if(oyunTipi == Enums.OyunTipi.KLASIK)
          py.YerelPuanEkle(oyun.PuaniOku(), bolumNo);
        else if(oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE)
          ck.ExtremePuaniniGonder();
      }
      else if(btnFacebookScore.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)){        
        // Sends the current score; the flag is cleared to stop drawing the share option.
        FacebookSkorGonder(oyun.PuaniOku());
        oyun.facebookCiz = false;
      }
    }
    else if(oyun.gameWon){
      if(btnReturnToMenu.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)){
        oyun.gameLost = false;
        oyun.gameWon = false;
        paused = false;
        cycle = 0; 
        gameState = Enums.GameState.MENU;
        achi.KayitBolumSonu();
        achi.timePlayedThisSession = 0;
        if(oyunTipi == Enums.OyunTipi.KLASIK)
          py.YerelPuanEkle(oyun.PuaniOku(), bolumNo);
      }
    }
    else{
      if (btnContinue.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {
        paused = false;
        gameState = Enums.GameState.PLAYING;
      }
      else if (btnQuitToMenu.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {
        oyun.gameLost = false;
        oyun.gameWon = false;
        paused = false;
        cycle = 0; 
        gameState = Enums.GameState.MENU;
        achi.KayitBolumSonu();
        achi.timePlayedThisSession = 0;
        if(oyunTipi == Enums.OyunTipi.KLASIK)
          py.YerelPuanEkle(oyun.PuaniOku(), bolumNo);
        else if(oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE)
          ck.ExtremePuaniniGonder();
      }
    }
  }
  
  
  
  public float X(){
    // Turns a touch pixel into world x: pixel times zoom, plus twice yenix0, plus 240. Example on
    // a 480 by 800 screen with zoom 1: yenix0 = -240, so pixel 100 gives -140.
    return Gdx.input.getX()*camera.zoom+(2*yenix0)+iGenYarim;
  }
  
  public float Y(){
    // Flips y, since touch y counts from the top. Example on a 480 by 800 screen: yeniy0 = -400,
    // so pixel 300 gives (800 - 300) - 800 + 400 = 100.
    return (((eYuk - Gdx.input.getY())*camera.zoom)+2*yeniy0)+iYukYarim; 
  }
  
  

  
  // Adaptasyon Degerleri
  public void EkranAdaptasyonu(){
   // Resizing ana değerleri ***
    if(((float)iGen/eGen) > ((float)iYuk/eYuk)){
      // Scales by the tighter axis. For 720 by 1280, 480/720 = 0.667 beats 800/1280 = 0.625, so
      // width limits and zoom becomes 0.667 times its current value.
      resizeDurumu = true;
      camera.zoom = camera.zoom * (iGen / (float)eGen);
    }
    else{
      resizeDurumu = false;
      camera.zoom = camera.zoom * (iYuk / (float)eYuk);
    }
    // Zoom is multiplied and the offsets are lowered from their current values, so each call
    // compounds on the previous one. For 720 by 1280 at zoom 1: yenix0 = -240 and yeniy0 ≈ -426.7.
    yenix0 -= (eGen/2)*camera.zoom;
    yeniy0 -= (eYuk/2)*camera.zoom;
    
    cLeft = (int) (yenix0 + cercX);
    cRight = (int) (yenix0 + cercX + cercGen);
    cTop = (int) (yeniy0 + cercY + cercYuk);
    cBottom = (int) (yeniy0 + cercY);
    
    yOteleme = 0;
    if(resizeDurumu){
      // Centers the design on the spare axis. In the 720 by 1280 case the camera y becomes -(853.3
      // - 800)/2 ≈ -26.7.
      camera.position.y = -(((-yeniy0*2)-iYuk)/2f);
    }
    else{
      camera.position.x = -(((-yenix0*2)-iGen)/2f);
    }
    
    // Popup menu degerleri 
    if(resizeDurumu) {
      // In that case yOteleme = 26, and cTop = (int)(-426.7 + 682) + 26 = 281.
      yOteleme = -(int) camera.position.y;
      cTop += yOteleme;
      cBottom +=yOteleme;
    }
    camera.update();
  }
  
  
  // Input Kontrolleri
  @Override
  public boolean keyDown(int keycode) {
    if(enableInput){
      // Back or DEL while paused returns to the menu, saving stats for every game type plus the
      // classic score or the extreme submission. In the menu, the key goes to the active menu's
      // back handling.
      if(paused && (keycode == Keys.BACK || keycode == Keys.DEL)){
        cycle = 0;
        gameState = Enums.GameState.MENU;
        if(oyunTipi == Enums.OyunTipi.KLASIK){
          py.YerelPuanEkle(oyun.PuaniOku(), bolumNo);
          achi.KayitBolumSonu();
          oyun.gameLost = false;
          oyun.gameWon = false;
        }
        if(oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE){
          ck.ExtremePuaniniGonder();
          achi.KayitBolumSonu();
        }
        if(oyunTipi == Enums.OyunTipi.LEVEL_OF_THE_WEEK){
          achi.KayitBolumSonu();
        }
        paused = false;
      }      
      else if(gameState == Enums.GameState.MENU && (keycode == Keys.BACK || keycode == Keys.DEL)) aktifMenu.BackButton();
    }
    // Returning false leaves the event unmarked as handled.
    return false;
  }
 

  @Override
  public boolean keyUp(int keycode) {
    return false;
  }

  @Override
  public boolean keyTyped(char character) {
    return false;
  }

  @Override
  public boolean touchDown(int x, int y, int pointer, int button) {
    // Menu handlers receive world coordinates from X() and Y(), not the raw pixel arguments.
    if(gameState == Enums.GameState.PLAYING || gameState == Enums.GameState.PAUSED) PauseButonuTiklandi();
    if(gameState == Enums.GameState.MENU && enableInput) aktifMenu.TouchDown((int) X(), (int) Y());
    return false;
  }

  @Override
  public boolean touchUp(int x, int y, int pointer, int button) {
    // The last branch checks no game state, so it is reached from every state except PAUSED and
    // MENU with input on.
    if(gameState == Enums.GameState.MENU && enableInput) aktifMenu.TouchUp((int) X(), (int) Y());
    else if(gameState==Enums.GameState.PAUSED) UIButonuTiklandiMi();
    else if(!topHareketli && !gecis.gecisYasaniyor && (Y() < cTop)) oyun.TakeOff(); // Top ciksin
    return false;
  }

  @Override
  public boolean touchDragged(int x, int y, int pointer) {
    if(gameState == Enums.GameState.MENU && enableInput) aktifMenu.TouchDrag((int) X(), (int) Y());
    return false;
  }

  @Override
  public boolean mouseMoved(int x, int y) {
    return false;
  }

  @Override
  public boolean scrolled(float amountX, float amountY) {
    return false;
  }

  
  public boolean AlfaNumerikMi(String text){
    // Null gives false instead of throwing.
    return text == null ? false : ALPHANUMERIC.matcher(text).matches(); 
  }
  
  /**
   * Takes the first idle explosion from the pool of 20; if all are busy, the request is dropped.
   */
  public void YeniPatlamaBaslat(int x, int y, int efektNo, float sure, boolean buyuk){
    for(PatlamaEfekti pe : patlamalar){
      if(!pe.aktif){
        pe.PatlamaBaslat(efektNo, sure, x, y, buyuk);
        break;
      }
    }
  }
  
  public void FacebookSkorGonder(int skor){
    // Sends the score as a one-element string array; any exception is swallowed so a failed
    // request never stops the game.
    try{
      String[] gonderilecekler = {Integer.toString(skor)};
      facebookRequest.IstekGonder(gonderilecekler);
    }catch (Exception e){
    
    }    
  }
}
