/*
 * Runs the menus by touch on a Cihaz: moving between screens, settings that last across a restart,
 * the intents the app starts, and sliding pack pages. Taps aim at buttons. Buton finds one by its
 * trimmed label on the active menu, and Dokun taps its centre, turned into screen pixels by EkranX
 * and EkranY. Ekran names the active screen by its index in menuler. Kaydet and a second Baslat
 * after Kapat show what survives a restart, and Niyet reads the started intents.
 */
package com.lorlenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends CihazTesti {
  static final String MAGAZA = "market://details?id=";

  /** Saves a setting as an earlier start would have. */
  static void Kaydet(String ad, String deger) {
    // Writes straight into the preferences the game loads, so it must run before Baslat to take
    // effect at start.
    RuntimeEnvironment.getApplication().getSharedPreferences("DenemeGDXKayitliAyarlar", 0).edit().putString(ad, deger).commit();
  }

  /** Starts a player who already has a name, so no prompt covers the menu. */
  void Ali() {
    Kaydet("oyuncuAdi", "Ali");
    Baslat();
  }

  String Ekran() {
    // Relies on EKRANLAR having the same order as menuler.
    return Cihaz.EKRANLAR[c.oyun.menuler.indexOf(c.oyun.aktifMenu)];
  }

  MenuButonu Buton(String etiket) {
    // Labels are trimmed before comparing. A missing label fails the test and names the screen
    // shown.
    for (MenuButonu b : c.oyun.aktifMenu.butonlar) if (b.etiket.trim().equals(etiket)) return b;
    throw new AssertionError(etiket + " not on " + Ekran());
  }

  void Dokun(float x, float y, float gen, float yuk) {
    // Takes a rectangle in game coordinates and taps its centre, turned into screen pixels.
    c.Dokun(c.EkranX(x + gen / 2), c.EkranY(y + yuk / 2));
  }

  void Dokun(String etiket) {
    MenuButonu b = Buton(etiket);
    Dokun(b.x, b.y, b.srcWidth, b.srcHeight);
  }

  void Dokun(Buton b) {
    Dokun(b.x, b.y, b.srcWidth, b.srcHeight);
  }

  int Secenek(String etiket) {
    MenuButonuSecenekli b = (MenuButonuSecenekli) Buton(etiket);
    // Returns the chosen option's value, not its index.
    return b.secenekler[b.aktifSecenekIndex];
  }

  /** The last intent started, once the app has started this many. */
  Intent Niyet(int adet) {
    c.Ekran();
    // The exact count is asserted too, so an extra or missing intent fails the test.
    assertEquals(adet, c.niyetler.size());
    return c.niyetler.get(adet - 1);
  }

  /** Frames until a page scroll has snapped. */
  void Otur() {
    // Stops after 120 frames even if the menu still scrolls, so a scroll that never settles shows
    // up in the position asserts instead of hanging the test.
    for (int i = 0; i < 120 && c.oyun.aktifMenu.otomatikScroll; i++) c.Kare();
  }

  /** A drag held still before release, so it is no flick. */
  void YavasSurukle(int dx) {
    c.Bas(240, 300);
    for (int i = 1; i <= 10; i++) c.Tasi(240 + dx * i / 10, 300);
    // The pause of 1.5 seconds before release takes away the drag's speed, so only the distance
    // decides whether the page changes.
    c.Bekle(1.5f);
    c.Birak(240 + dx, 300);
    Otur();
  }

  void Fiske(int dx) {
    // A quick drag of 200 px, which changes the page in the tests below.
    c.Surukle(240, 300, 240 + dx, 300);
    Otur();
  }

  @Test
  public void menulerVeGeriTusu() {
    Ali();
    // pairs: a button to tap ("<" for back), then the screen that shows
    String[] adimlar = {"PLAY", "BolumPaketiSecici", "Classic Levelpack", "GridBolumSecici", "<", "BolumPaketiSecici",
      "<", "AnaMenu", "SETTINGS", "Ayarlar", "GRAPHICS", "AyarlarGrafik", "<", "Ayarlar", "SOUND", "AyarlarSes", "<", "Ayarlar",
      "PROFILE", "AyarlarProfil", "<", "Ayarlar", "<", "AnaMenu", "ACHIEVEMENTS", "Achievements", "HIGH SCORES", "HighScores",
      "<", "Achievements", "STATISTICS", "Statistics", "<", "Achievements", "<", "AnaMenu", "CREDITS", "Credits", "<", "AnaMenu"};
    // Each pair is checked right after its tap or back press, and a failure names the step.
    for (int i = 0; i < adimlar.length; i += 2) {
      if (adimlar[i].equals("<")) c.Geri();
      else Dokun(adimlar[i]);
      assertEquals("after " + adimlar[i], adimlar[i + 1], Ekran());
    }
    PrintStream konsol = System.out;
    ByteArrayOutputStream yazilan = new ByteArrayOutputStream();
    // TOP APPS is checked through what it prints. System.out is restored in finally even if the
    // tap throws.
    System.setOut(new PrintStream(yazilan, true));
    try {
      Dokun("TOP APPS");
    } finally {
      System.setOut(konsol);
    }
    assertTrue(yazilan.toString().contains("No more ads!"));
    assertEquals("AnaMenu", Ekran());
    c.Geri();
    assertTrue("back on the main menu exits", c.kapandi);
  }

  @Test
  public void grafikVeSesAyarlariKalir() {
    Ali();
    Ayarlar a = c.oyun.ayarlar;
    Dokun("SETTINGS");
    Dokun("GRAPHICS");
    Dokun("Ball Trail");
    Dokun("Glow FX");
    Dokun("Bg FX");
    // Each tap switches its option off. With these off, parcaciklar[0] is not allocated.
    assertFalse(a.drawBallTail || a.drawGlowEffects || a.rotateBackground);
    assertNull(c.oyun.parcaciklar[0]);
    Dokun("Background");
    assertFalse(a.drawBackground);
    assertNull(c.oyun.arkaplan);
    // Bg FX is only listed while Background is on, as the later check after turning Background
    // back on shows.
    assertFalse("Bg FX hidden", c.Ekran().contains("Bg FX"));
    // Particles steps through three levels and wraps: four taps read 0, 1, 2, 0, so it ends at 0.
    for (int seviye : new int[] {0, 1, 2, 0}) {
      Dokun("Particles");
      assertEquals(seviye, a.particleEffects);
    }
    c.Geri();
    Dokun("SOUND");
    Dokun("Sound FX");
    Dokun("Game Music");
    Dokun("Menu Music");
    assertFalse(a.playSoundFX || a.playGameMusic || a.playMenuMusic || c.oyun.menuMusic.isPlaying());
    // Kapat and then Baslat restart on the saved settings, so everything below checks what was
    // stored.
    c.Kapat();

    Baslat();
    a = c.oyun.ayarlar;
    assertFalse(a.drawBallTail || a.drawGlowEffects || a.rotateBackground || a.drawBackground);
    assertFalse(a.playSoundFX || a.playGameMusic || a.playMenuMusic);
    assertEquals(0, a.particleEffects);
    // With menu music off at start, menuMusic is not created. Turning the option on later creates
    // it and plays it.
    assertNull(c.oyun.menuMusic);
    Dokun("SETTINGS");
    Dokun("GRAPHICS");
    // Every graphics switch left off shows option value 1 after the restart.
    for (String s : new String[] {"Ball Trail", "Particles", "Glow FX", "Background"}) assertEquals(s, 1, Secenek(s));
    assertFalse(c.Ekran().contains("Bg FX"));
    Dokun("Background");
    assertNotNull(c.oyun.arkaplan);
    assertTrue(c.Ekran().contains("Bg FX"));
    c.Geri();
    Dokun("SOUND");
    for (String s : new String[] {"Sound FX", "Game Music", "Menu Music"}) assertEquals(s, 1, Secenek(s));
    Dokun("Menu Music");
    assertTrue(c.oyun.menuMusic.isPlaying());
  }

  @Test
  public void profilZorlukDegisirVeKalir() {
    Ali();
    Dokun("SETTINGS");
    Dokun("PROFILE");
    // At first start the profile shows the saved name and difficulty 2.
    assertTrue(c.Ekran().contains("ekran: AyarlarProfil\n  oyuncu: Ali  zorluk: 2"));
    // Normal, Hard, Easy, Normal, Hard
    for (int z : new int[] {3, 1, 2, 3}) {
      // The difficulty button is the second one on the screen. Taps move 2 to 3 to 1 to 2 to 3,
      // wrapping after 3.
      MenuButonu b = c.oyun.aktifMenu.butonlar.get(1);
      Dokun(b.x, b.y, b.srcWidth, b.srcHeight);
      assertEquals(z, c.oyun.ayarlar.zorlukSeviyesi);
    }
    c.Kapat();
    Baslat();
    assertTrue(c.Ekran().contains("zorluk: 3"));
    // After the restart difficulty 3 is in force, and kuyrukZorlukKatsayisi is 1.33, the same
    // factor as the Hard ball speed in KuralTest.
    assertEquals(1.33f, c.oyun.ayarlar.kuyrukZorlukKatsayisi, 0);
  }

  @Test
  public void krediPostaMagazaVeUygulamalar() {
    Ali();
    Game g = c.oyun;
    Dokun("CREDITS");
    assertEquals("Credits", Ekran());
    // A rectangle 200 px left of btnMiniRate and 132 wide is tapped. On Credits it starts a
    // chooser that wraps an ACTION_SEND intent.
    Dokun(g.btnMiniRate.x - 200, g.btnMiniRate.y, 132, g.btnMiniRate.srcHeight);
    Intent n = Niyet(1);
    assertEquals(Intent.ACTION_CHOOSER, n.getAction());
    assertEquals(Intent.ACTION_SEND, n.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
    Dokun(g.btnMiniUpdate);
    // btnMiniUpdate opens the store page for the com.lorlenex package.
    assertEquals(MAGAZA + "com.lorlenex", Niyet(2).getDataString());
    Dokun(g.btnMiniRate);
    Niyet(2); // no rate button before enough play time
    // Raising totalTimePlayed to 800 lets the rate button start the store intent.
    g.achi.totalTimePlayed = 800;
    Dokun(g.btnMiniRate);
    assertEquals(MAGAZA + "com.lorlenex", Niyet(3).getDataString());
    c.Geri();
    // On the main menu the same rectangle starts an ACTION_VIEW of a web page instead.
    Dokun(g.btnMiniRate.x - 200, g.btnMiniRate.y, 132, g.btnMiniRate.srcHeight);
    n = Niyet(4);
    assertEquals(Intent.ACTION_VIEW, n.getAction());
    assertEquals("http://games.example/help.aspx", n.getDataString());
  }

  @Test
  public void devamOyunuSayfasiMagazayiAcar() {
    Kaydet("sequel", sunucu.sequel); // the name an earlier start saved
    Ali();
    Dokun("PLAY");
    // One flick left moves to the next pack page, where the Lorlenex 2 button opens the store at
    // the saved sequel name.
    Fiske(-200);
    Dokun("Lorlenex 2");
    assertEquals(MAGAZA + sunucu.sequel, Niyet(1).getDataString());
  }

  @Test
  public void paketSayfalariKayarVeKilitliBolumBaslamaz() {
    Ali();
    Dokun("PLAY");
    MenuEkrani m = c.oyun.aktifMenu;
    // Positions are measured from the first button's starting x. Each page moves every button by
    // sayfalarArasiBosluk.
    int x0 = m.ilkButonOrijinalX, bosluk = m.sayfalarArasiBosluk, son = m.sayfaSayisi;
    // Title heights are recorded so that the check after paging can show they never move up or
    // down.
    int[] yaziY = m.butonlar.stream().mapToInt(b -> b.yazi.y).toArray();
    // the Classic description wraps by words within 340 px: This level pack / contains levels /
    // that offer the joy / of old school brick / breaker games
    assertEquals(4, c.oyun.yazici.satirNo);
    YavasSurukle(-100); // under half a page: springs back
    assertEquals(x0, m.butonlar.get(0).x);
    // Pages run from 0 to son. Each 200 px drag made at rest moves one page, and the extra round
    // at son + 1 shows a drag past the last page stays there.
    for (int s = 1; s <= son + 1; s++) {
      YavasSurukle(-200);
      assertEquals("drag to page " + s, x0 - bosluk * Math.min(s, son), m.butonlar.get(0).x);
      if (s >= son) continue;
      YavasSurukle(-100);
      assertEquals("spring back to page " + s, x0 - bosluk * s, m.butonlar.get(0).x);
    }
    // Flicks right go back one page each. The last one, at page 0, stays there, because s = -1
    // expects page 0.
    for (int s = son - 1; s >= -1; s--) {
      Fiske(200);
      assertEquals("flick to page " + s, x0 - bosluk * Math.max(s, 0), m.butonlar.get(0).x);
    }
    Fiske(-200);
    assertEquals(x0 - bosluk, m.butonlar.get(0).x);
    // Each button sits one bosluk right of the one before it, and no page change moved any title
    // up or down.
    for (int i = 0; i < m.butonlar.size(); i++) {
      assertEquals(m.butonlar.get(0).x + bosluk * i, m.butonlar.get(i).x);
      assertEquals("title height of page " + i, yaziY[i], m.butonlar.get(i).yazi.y);
    }
    // Back to page 0 so that the Classic pack button is on screen.
    Fiske(200);

    // the Classic grid opens levels up to the saved progress; a locked one does not start
    Dokun("Classic Levelpack");
    assertTrue(Buton("1").tiklanabilir);
    assertFalse(Buton("2").tiklanabilir);
    // Tapping locked level 2 is ignored, and the grid stays.
    Dokun("2");
    assertEquals("GridBolumSecici", Ekran());
    c.Geri();
    // Saving progress 2 and reopening the grid unlocks level 2 only, and tapping it starts play
    // there.
    c.oyun.kayitDosyasi.putInteger("lpClassic1", 2);
    Dokun("Classic Levelpack");
    assertFalse(Buton("3").tiklanabilir);
    Dokun("2");
    assertEquals(Enums.GameState.PLAYING, c.oyun.gameState);
    assertEquals(2, c.oyun.bolumNo);
  }
}
