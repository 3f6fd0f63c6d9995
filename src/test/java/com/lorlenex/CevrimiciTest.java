/*
 * Drives the game on a test device against a local server and checks the online features end to
 * end: an Extreme game with falling rows and score submission, downloading and replaying the Level
 * of the Week, changing the player name, local and paged global high scores, statistics, and the
 * error overlay and input release when a service times out. Helpers read the brick pool and the
 * server's score list. The server's fields are read and changed under its lock, because its thread
 * serves them at the same time.
 */
package com.lorlenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The jobs that talk to the game server: Extreme, Level of the Week, the name, high scores, statistics. */
public class CevrimiciTest extends CihazTesti {
  /** PLAY, drags the pack selector to the Extreme page and taps it. */
  static void ExtremeAc(Cihaz c) {
    // Taps PLAY on the main menu.
    c.Dokun(240, 284);
    MenuEkrani m = c.oyun.aktifMenu;
    // Finds the page that holds the Extreme button, type 30.
    int sayfa = m.butonlar.stream().filter(b -> b.butonTipi == 30).findFirst().get().sayfaNo;
    for (int i = 0; i < sayfa; i++) {
      // Each right-to-left drag turns one page, and the auto-scroll is finished frame by frame
      // before the next drag.
      c.Surukle(400, 400, 100, 400);
      while (m.otomatikScroll) c.Kare();
    }
    c.Dokun(240, 310);
  }

  /** The bricks in play, slot by slot. */
  String Tahta() {
    StringBuilder s = new StringBuilder();
    // Each slot gives its type, or '-' when inactive, so two boards can be compared as strings.
    for (Nesne t : c.oyun.tuglaHavuzu) s.append(t.aktif ? t.tip : "-").append(' ');
    return s.toString();
  }

  int TuglaSay(int ilk, int son) {
    int n = 0;
    // Counts the active bricks from slot ilk up to, but not including, son.
    for (int i = ilk; i < son; i++) if (c.oyun.tuglaHavuzu[i].aktif) n++;
    return n;
  }

  @Test
  public void extremeSatirlarIniyorKacirmalarBitinceOyunBiter() {
    Baslat();
    c.Yaz("T3Ekstrem");
    Game g = c.oyun;
    assertTrue(Bekle(c, 3, () -> g.oyuncuAdi.equals("T3Ekstrem")));
    ExtremeAc(c);
    assertEquals(Enums.OyunTipi.EXTREME_CHALLENGE, g.oyunTipi);
    // The first 15 rows of 11 slots hold the opening bricks: 80 of them, all active, while the 10
    // rows below stay empty.
    long dolu = g.tuglaDegerleri.subList(0, 165).stream().filter(b -> b != 0).count();
    assertEquals(80, dolu);
    assertEquals(dolu, g.bolumdekiTuglaAdeti);
    assertEquals(dolu, TuglaSay(0, 275));
    assertEquals(0, TuglaSay(165, 275));
    // The game starts with six misses and a row every 5.5 s.
    assertEquals(6, g.xt.tuglaKacirmaHakki.sayi);
    assertEquals(5.5f, g.xt.timer.periyod, 1e-4);
    c.Dokun(240, 700); // launch straight up
    Enums.NesneTipi[] tipler = new Enums.NesneTipi[275];
    for (int i = 0; i < 275; i++) tipler[i] = g.tuglaHavuzu[i].aktif ? g.tuglaHavuzu[i].tip : null;
    // Setting kalanSure to 0 makes the next frame's Tick fire and bring a new row.
    g.xt.timer.kalanSure = 0; // fast-forward to the first row
    c.Kare();
    // Each row shortens the period, here from 5.5 to 5.39.
    assertEquals(5.39f, g.xt.timer.periyod, 1e-4);
    // Every brick has moved down one row, 11 slots on, and the new top row holds 3 bricks.
    for (int i = 0; i < 264; i++) if (tipler[i] != null) assertEquals(tipler[i], g.tuglaHavuzu[i + 11].tip);
    assertEquals(3, TuglaSay(0, 11));
    // Starting from 1.52, the assertion expects the shortened period to be 1.5 and no lower.
    g.xt.timer.periyod = 1.52f;
    g.xt.timer.kalanSure = 0;
    c.Kare();
    assertEquals(1.5f, g.xt.timer.periyod, 1e-4);
    long t0 = System.nanoTime();
    // Plays until the game is lost, for at most 30 s of real time.
    while (!g.oyun.gameLost && System.nanoTime() - t0 < 30e9) {
      int alt = TuglaSay(264, 275), hak = g.xt.tuglaKacirmaHakki.sayi, satir = g.xt.satirTuglaSayisiIndex;
      c.Kare();
      // Whenever a row arrives, each brick that was in the bottom row costs one miss, and the
      // count stops at 0.
      if (g.xt.satirTuglaSayisiIndex != satir) assertEquals(Math.max(0, hak - alt), g.xt.tuglaKacirmaHakki.sayi);
    }
    // The lost pop-up of an Extreme game carries the share button.
    assertTrue(c.Ekran().contains("SHARE SCORE"));
    int puan = g.oyun.PuaniOku(), kayit = PuanSay("T3Ekstrem");
    // RETRY restarts with a full board and six misses, and the finished game's score reaches the
    // server.
    c.Dokun(240, 450); // RETRY
    assertEquals(Enums.GameState.PLAYING, g.gameState);
    assertEquals(g.tuglaDegerleri.stream().filter(b -> b != 0).count(), g.bolumdekiTuglaAdeti);
    assertEquals(6, g.xt.tuglaKacirmaHakki.sayi);
    assertTrue(Bekle(c, 3, () -> PuanSay("T3Ekstrem") == kayit + 1));
    // Using up the misses ends the second game on the next frame, and QUIT TO MENU then sends that
    // score too.
    g.xt.tuglaKacirmaHakki.Cikar(6); // out of misses again
    c.Kare();
    c.Dokun(240, 575); // QUIT TO MENU
    assertEquals(Enums.GameState.MENU, g.gameState);
    assertTrue(Bekle(c, 3, () -> PuanSay("T3Ekstrem") == kayit + 2));
    // Goes back to the main menu, then opens HIGH SCORES and its Global tab.
    c.Geri();
    c.Dokun(240, 514);
    c.Dokun(240, 330);
    c.Dokun(350, 150); // Global tab
    // The global list holds its first 100 rows, and the player's best there is the first game's
    // score.
    assertTrue(Bekle(c, 3, () -> g.sd.globalPuanSatirlari.size() == 100 && g.enableInput));
    assertEquals(String.valueOf(puan), g.sd.oyuncununEnYuksegi);
    assertTrue(g.sd.globalPuanSatirlari.stream().anyMatch(r -> r.ad.equals("T3Ekstrem") && r.puan.equals(String.valueOf(puan))));
  }

  @Test
  public void haftaninBolumuIndirilirOynanirTekrarlanir() {
    Baslat();
    c.Iptal();
    Game g = c.oyun;
    c.Dokun(240, 284);
    MenuEkrani m = g.aktifMenu;
    // Drags until the last page, where the Level of the Week sits.
    while (m.sayfaNo < m.sayfaSayisi) {
      c.Surukle(400, 400, 100, 400);
      while (m.otomatikScroll) c.Kare();
    }
    c.Dokun(240, 310);
    // The download shows CONNECTING first and must start play within 3 s.
    assertTrue(Bekle(c, 1, () -> g.overlay.tip == Enums.OverlayTipi.CONNECTING));
    assertTrue(Bekle(c, 3, () -> g.gameState == Enums.GameState.PLAYING));
    assertEquals(Enums.OyunTipi.LEVEL_OF_THE_WEEK, g.oyunTipi);
    // Slot i is active exactly when the server's level byte i + 1 is not 0; byte 0 is not a cell.
    for (int i = 0; i < 275; i++) assertEquals(sunucu.bolum[i + 1] != 0, g.tuglaHavuzu[i].aktif);
    int tugla = g.bolumdekiTuglaAdeti;
    String tahta = Tahta();
    c.Dokun(240, 700); // straight up: breaks a brick, then the paddle moves away
    assertTrue(Bekle(c, 3, () -> g.bolumdekiTuglaAdeti < tugla));
    // Each time the ball is back on the paddle, the finger is lifted and pressed again at the
    // opposite side, 60 or 420, so the paddle keeps away from the ball until the lives run out.
    float x = 60;
    c.Bas(x, 700);
    while (!g.oyun.gameLost) {
      assertTrue(Bekle(c, 5, () -> !g.topHareketli || g.oyun.gameLost));
      if (g.oyun.gameLost) break;
      c.Birak(x, 700);
      x = 480 - x;
      c.Bas(x, 700);
    }
    c.Birak(x, 700);
    // RETRY must restore the same board, the brick count, two spare lives and a score of 0.
    c.Dokun(240, 450); // RETRY
    assertEquals(tugla, g.bolumdekiTuglaAdeti);
    assertEquals(tahta, Tahta());
    assertEquals(2, g.yedekHak);
    assertEquals(0, g.oyun.PuaniOku());

    // a level file cut short: the connection-error overlay, and the menu takes input again
    c.Geri(); // pause, then QUIT TO MENU
    c.Dokun(240, 575);
    byte[] bolum = sunucu.bolum;
    synchronized (sunucu) {
      // The finally block puts the full level back even when the assertion fails, so the later
      // steps and tests get a good level.
      sunucu.bolum = new byte[] {1, 2, 2};
    }
    try {
      c.Dokun(240, 310);
      assertTrue(Bekle(c, 3, () -> g.overlay.tip == Enums.OverlayTipi.CONNECTION_ERROR && g.enableInput));
    } finally {
      synchronized (sunucu) {
        sunucu.bolum = bolum;
      }
    }
    // The error overlay goes away by itself within 3 s.
    assertTrue(Bekle(c, 3, () -> !g.overlay.aktif));

    // no server: the connection-error overlay after the 10 s timeout
    SunucuyaBaglan(9);
    long t0 = System.nanoTime();
    c.Dokun(240, 310);
    assertTrue(Bekle(c, 1, () -> g.overlay.aktif && g.overlay.tip == Enums.OverlayTipi.CONNECTING));
    assertTrue(Bekle(c, 12, () -> g.overlay.tip == Enums.OverlayTipi.CONNECTION_ERROR));
    // The error comes only after the timeout, more than 9.5 s after the tap, and the game stays in
    // the menu.
    assertTrue(System.nanoTime() - t0 > 9.5e9);
    assertEquals(Enums.GameState.MENU, g.gameState);
  }

  @Test
  public void profilAdiDegisirSunucudaKaydedilir() {
    Baslat();
    c.Iptal();
    Game g = c.oyun;
    c.Dokun(240, 400);
    c.Dokun(240, 630); // Settings > Profile: NoName opens the dialog
    c.Yaz("T3 Ad!");
    // A name with a space and '!' is refused on the device with ALPHANUMERIC_ERROR.
    assertTrue(Bekle(c, 1, () -> g.overlay.aktif && g.overlay.tip == Enums.OverlayTipi.ALPHANUMERIC_ERROR));
    c.Dokun(240, 290); // CHANGE
    Object ilk = c.Diyalog();
    // A name the server already holds brings USERNAME_EXISTS and a new dialog object for another
    // try.
    c.Yaz("Ayse");
    assertTrue(Bekle(c, 3, () -> g.overlay.tip == Enums.OverlayTipi.USERNAME_EXISTS && c.Diyalog() != null));
    assertTrue(c.Diyalog() != ilk);
    c.Yaz("T3Yeni");
    // An accepted name is saved under "oyuncuAdi", shown on screen and held by the server.
    assertTrue(Bekle(c, 3, () -> g.oyuncuAdi.equals("T3Yeni")));
    assertEquals("T3Yeni", g.kayitDosyasi.getString("oyuncuAdi"));
    assertTrue(c.Ekran().contains("oyuncu: T3Yeni"));
    assertTrue(Yazilan().contains("T3Yeni"));
    synchronized (sunucu) {
      assertTrue(sunucu.oyuncular.contains("T3Yeni"));
    }
  }

  @Test
  public void yuksekPuanlarYerelVeGlobalSayfaSayfa() {
    Baslat();
    c.Iptal();
    Game g = c.oyun;
    synchronized (sunucu) {
      // Gives the server a known score for T3Puan, checked at the end of the test.
      sunucu.puanlar.add(new Sunucu.Puan("T3Puan", 4321));
    }
    // Adds eleven local scores in mixed order; the Local tab must show the best ten from 1000 down
    // and drop 50.
    for (int p : new int[] {300, 900, 100, 700, 500, 200, 1000, 800, 400, 600, 50}) g.py.YerelPuanEkle(p, 1);
    c.Dokun(240, 514);
    c.Dokun(240, 330); // HIGH SCORES, Local tab
    List<String> y = Yazilan();
    // Each rank text is followed, three texts later, by its score.
    for (int i = 0; i < 10; i++) assertEquals(String.valueOf(1000 - 100 * i), y.get(y.indexOf("#" + (i + 1)) + 3));
    assertTrue(!y.contains("#11") && !y.contains("50"));

    c.Dokun(350, 150); // Global tab
    assertTrue(Bekle(c, 3, () -> g.sd.globalPuanSatirlari.size() == 100));
    List<Sunucu.Puan> sirali;
    synchronized (sunucu) {
      sirali = new ArrayList<>(sunucu.puanlar);
    }
    sirali.sort((a, b) -> b.puan() - a.puan());
    GlobalPuanSatiri ilk = g.sd.globalPuanSatirlari.get(0);
    // Row 1 must be the server's highest score.
    assertEquals("1," + sirali.get(0).ad() + "," + sirali.get(0).puan(), ilk.sira + "," + ilk.ad + "," + ilk.puan);
    y = Yazilan();
    // With no name chosen, this message replaces the player's best.
    assertTrue(y.contains("You haven't picked a user name yet"));
    // Dragging down the list fetches the next 100 rows, which start at rank 101.
    for (int i = 0; i < 3; i++) c.Surukle(240, 650, 240, 250); // scroll down the list
    assertTrue(Bekle(c, 3, () -> g.sd.globalPuanSatirlari.size() == 200));
    assertEquals("101", g.sd.globalPuanSatirlari.get(100).sira);

    // Switching tabs fetches the list again, now with the player's best.
    g.ayarlar.OyuncuAdiniDegistir("T3Puan");
    c.Dokun(130, 150);
    c.Dokun(350, 150);
    assertTrue(Bekle(c, 3, () -> g.sd.oyuncununEnYuksegi.equals("4321")));
    y = Yazilan();
    assertTrue(y.contains("Your Highest Score:") && y.contains("4321"));
  }

  @Test
  public void istatistiklerYerelVeGlobal() {
    Baslat();
    c.Iptal();
    Game g = c.oyun;
    g.achi.bricksBroken = 1234;
    // 3725 s must show as 1h 2m 5s.
    g.achi.totalTimePlayed = 3725;
    SunucuyaBaglan(9); // no answer: the loading animation stays
    c.Dokun(240, 514);
    c.Dokun(240, 480); // STATISTICS
    c.Bekle(0.5f);
    assertTrue(!g.statisticsAreReady);
    // With no answer the global figures never arrive, but the local ones are still drawn.
    List<String> y = Yazilan();
    assertTrue(y.contains("1234") && y.contains("1h 2m 5s") && !y.contains("Number of Players"));
    // Back on the real port, reopening the page loads the four global figures.
    SunucuyaBaglan(sunucu.port);
    c.Geri();
    c.Dokun(240, 480);
    assertTrue(Bekle(c, 3, () -> g.statisticsAreReady));
    y = Yazilan();
    String[] beklenen;
    synchronized (sunucu) {
      beklenen = new String[] {Noktali(sunucu.puanlar.size()), Noktali(sunucu.puanlar.stream().mapToLong(Sunucu.Puan::puan).sum()),
        Noktali(sunucu.kurulumlar), Noktali(sunucu.oyuncular.size())};
    }
    String[] basliklar = {"Number of Scores Submitted", "Sum of All Scores Submitted", "Number of Players", "Number of Players with a Name"};
    // Each figure is the third text after its heading, grouped with dots as Noktali formats it, so
    // 12345 reads 12.345.
    for (int i = 0; i < 4; i++) assertEquals(beklenen[i], y.get(y.indexOf(basliklar[i]) + 3));
  }

  @Test
  public void servislerZamanAsimindaHataGosterirGirdiyiAcar() {
    Baslat();
    c.Iptal();
    Game g = c.oyun;
    SunucuyaBaglan(9);
    // Starts a name registration directly, with a 0.5 s limit, against a port nothing answers on.
    ServisOyuncuKaydi kayit = new ServisOyuncuKaydi(g, "T3Zaman");
    g.sd.Baslat(0.5f, kayit);
    assertTrue(Bekle(c, 2, () -> kayit.interrupted));
    // The timeout must show the error, give input back and leave the name as it was.
    assertTrue(g.overlay.aktif && g.overlay.tip == Enums.OverlayTipi.CONNECTION_ERROR && g.enableInput);
    assertEquals("NoName", g.oyuncuAdi);

    // a failed page fetch scrolls the list back a little, so that scrolling down asks again
    c.Dokun(240, 514);
    c.Dokun(240, 330);
    MenuEkrani m = g.aktifMenu;
    m.yerelPuanlarGosteriliyor = false;
    // Scrolls the global list far down, as if the next page were due.
    m.globalHighScoresY = 3600;
    ServisYuksekPuanlariGetir puanlar = new ServisYuksekPuanlariGetir(g, 1);
    g.sd.Baslat(0.5f, puanlar);
    assertTrue(Bekle(c, 2, () -> puanlar.interrupted));
    assertTrue(g.overlay.tip == Enums.OverlayTipi.CONNECTION_ERROR && g.enableInput);
    c.Kare();
    // After the failed page the list moves back 50 px, from 3600 to 3550, and the failure flag is
    // cleared, so the next scroll down asks again.
    assertEquals(3550, m.globalHighScoresY);
    assertTrue(!g.sd.puanCekimPatladi);
  }

  static String Noktali(long n) {
    // The German locale groups thousands with dots, so 1234567 becomes 1.234.567.
    return String.format(java.util.Locale.GERMANY, "%,d", n);
  }

  /** The texts of one frame, as the device notes them. */
  List<String> Yazilan() {
    // Runs one frame so that c.yazilar holds that frame's texts.
    c.Kare();
    return c.yazilar;
  }

  int PuanSay(String ad) {
    // The count is taken under the lock because the server thread adds scores.
    synchronized (sunucu) {
      return (int) sunucu.puanlar.stream().filter(p -> p.ad().equals(ad)).count();
    }
  }
}
