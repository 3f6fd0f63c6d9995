/*
 * Plays whole levels through touches, tilt and frames on a Cihaz, and checks what a player meets:
 * launching, breaking bricks, the level transition, lost lives, game over and retry, each
 * power-up, and pausing. BolumeGir is the shared way in, also used by KuralTest. It taps through
 * the main menu, the pack page and the grid, and turns off random gifts so that only gifts placed
 * by Hediye appear. TopuKacir and Hediye then run frames until a condition holds and fail if it
 * never does.
 */
package com.lorlenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.lorlenex.Enums.GameState;
import com.lorlenex.Enums.NesneTipi;
import org.junit.Test;

/** Jobs 3 to 5 (classic play, power-ups, pause) as a player drives them. */
public class OyunTest extends CihazTesti {
  /** From the main menu: PLAY, Classic pack, a level of the grid; random gifts off. */
  static void BolumeGir(Cihaz c, int bolum) {
    // Closes any dialog first, so the taps also work at a first start, when a prompt covers the
    // menu.
    if (c.Diyalog() != null) c.Iptal();
    c.Dokun(240, 284);
    c.Dokun(240, 310);
    // Grid cells lie 118 px apart from x 60, so level 3 is tapped at 60 + 236 = 296.
    c.Dokun(60 + 118 * (bolum - 1), 270);
    assertEquals(GameState.PLAYING, c.oyun.gameState);
    // A chance of 0 keeps broken bricks from dropping random gifts.
    c.oyun.pw.hediyeDusmeIhtimali = 0;
  }

  /** Launches from the middle, moves the paddle aside and waits for the ball to fall out. */
  void TopuKacir() {
    int hak = c.oyun.yedekHak;
    c.Dokun(240, 700);
    c.Dokun(40, 700);
    // After launching, the tap far left moves the paddle away from where the ball falls. The wait
    // ends once a spare life is lost or the game is lost, within 5 seconds.
    assertTrue(Bekle(c, 5, () -> c.oyun.yedekHak < hak || c.oyun.oyun.gameLost));
  }

  /** A gift of this type just above the paddle, caught a few frames later. */
  void Hediye(NesneTipi tip) {
    Game g = c.oyun;
    Nesne h = g.hediyeler[0];
    int puan = g.oyun.PuaniOku();
    h.PooldanHediye(tip, null);
    h.x = g.sopa.x + 20;
    // hediyeler[0] is reused and placed 3 px above the paddle's top, so it is caught within the
    // one second wait.
    h.y = g.sopa.y + g.sopa.yukseklik + 3;
    assertTrue(Bekle(c, 1, () -> !h.aktif));
    // Catching a gift adds its puansalDeger to the score.
    assertEquals(puan + h.puansalDeger, g.oyun.PuaniOku());
  }

  @Test
  public void klasikOyun() {
    Baslat();
    // Closes the dialog shown at this first start before the menu taps.
    c.Iptal();
    c.Dokun(240, 284);
    c.Dokun(240, 310);
    Game g = c.oyun;
    MenuEkrani grid = g.menuler.get(5);
    assertSame(grid, g.aktifMenu);
    assertTrue(grid.butonlar.get(0).tiklanabilir);
    assertFalse(grid.butonlar.get(1).tiklanabilir);
    c.Dokun(60, 270);
    assertEquals(1, g.bolumNo);
    g.pw.hediyeDusmeIhtimali = 0;

    // The paddle follows the finger, but not above the frame top
    c.Bas(100, 700);
    // A press at screen x 100 puts the paddle centre at -140 in game coordinates. Moving the
    // finger to y 60 leaves it there.
    assertEquals(-140, g.sopa.x + g.sopa.genislik / 2f, 1);
    c.Tasi(400, 60);
    assertEquals(-140, g.sopa.x + g.sopa.genislik / 2f, 1);
    c.Tasi(240, 700);
    c.Egim(0.5f);
    int tip = g.gecis.tipNo;
    c.Birak(240, 700);
    assertTrue(g.topHareketli);
    // A tilt of 0.5 at release angles the launch: the x speed is -600 * sin 4 degrees, about
    // -41.9.
    assertEquals(-600 * MathUtils.sinDeg(4), g.top.hiz.x, 1);
    c.Egim(0);

    // The brick breaks, then the transition: stars, the counted score, a tip
    assertTrue(Bekle(c, 3, () -> g.gameState == GameState.TRANSITION_GENERAL));
    // By the time the transition starts, the score is 7.
    assertEquals(7, g.oyun.PuaniOku());
    boolean sayiliyor = false;
    while (g.gameState == GameState.TRANSITION_GENERAL) {
      c.Kare();
      // sayiliyor records that partway through, with gecisSuresi under 6, the shown score was
      // still counting up toward 7.
      sayiliyor |= g.gecis.gecisSuresi < 6 && Integer.parseInt(g.ec.puanStr) < 7;
    }
    assertTrue(sayiliyor);
    assertEquals("7", g.ec.puanStr);
    // Explosion 1 happened and explosion 2 did not, which matches the 2 stars saved below.
    assertTrue(g.gecis.patlamaGerceklesti[1] && !g.gecis.patlamaGerceklesti[2]);
    // Each transition moves the tip index on by one, wrapping at EN_TIPS.length.
    assertEquals((tip + 1) % g.s.EN_TIPS.length, g.gecis.tipNo);

    // Level 2, one spare life back, progress and stars saved and in the grid
    assertEquals(2, g.bolumNo);
    // Level 1 began with 2 spare lives, and clearing it gave one back.
    assertEquals(3, g.yedekHak);
    assertEquals(2, g.kayitDosyasi.getInteger("lpClassic1", 1));
    assertEquals(2, (int) g.yt.yildizlar.get(0).get(0));
    assertTrue(grid.butonlar.get(1).tiklanabilir);
    assertFalse(grid.butonlar.get(2).tiklanabilir);
    assertEquals(2, grid.butonlar.get(0).yildizSayisi);

    // Lost balls cost spare lives, then the game-over pop-up
    TopuKacir();
    assertEquals(2, g.yedekHak);
    while (!g.oyun.gameLost) TopuKacir();
    assertEquals(GameState.PAUSED, g.gameState);
    assertTrue(c.Ekran().contains("RETRY"));
    int puan = g.oyun.PuaniOku();

    // Retry replays the level with 2 spare lives; the score is kept
    c.Dokun(240, 450);
    assertEquals(GameState.PLAYING, g.gameState);
    assertEquals(2, g.bolumNo);
    assertEquals(2, g.yedekHak);
    assertEquals(4, g.bolumdekiTuglaAdeti);
    assertEquals(0, g.oyun.PuaniOku());
    assertEquals(puan, g.py.yerelPuanlar.get(0).puan);
    assertEquals("1-2", g.py.yerelPuanlar.get(0).levels);

    // Quit to Menu from the game-over pop-up keeps that score too
    while (!g.oyun.gameLost) TopuKacir();
    int puan2 = g.oyun.PuaniOku();
    // Quit to Menu at (240, 576) stores a second score entry with levels "2".
    c.Dokun(240, 576);
    assertEquals(GameState.MENU, g.gameState);
    assertEquals(puan2, g.py.yerelPuanlar.get(1).puan);
    assertEquals("2", g.py.yerelPuanlar.get(1).levels);
  }

  @Test
  public void gucler() {
    Baslat();
    c.oyun.kayitDosyasi.putInteger("lpClassic1", 2);
    BolumeGir(c, 2);
    Game g = c.oyun;
    PowerupTracker pw = g.pw;
    // The ball is launched first, so the sticky paddle has a moving ball to catch.
    c.Dokun(240, 700);

    // Sticky paddle: the ball stays on it until the next release
    Hediye(NesneTipi.HEDIYE_SOPA_YAPISKAN);
    // The sticky paddle uses hediyeUI slot 1 and timerSopa. The ball is held on its next paddle
    // hit and then does not move.
    assertTrue(g.sopa.yapiskan && pw.hediyeUI[1].aktif && pw.timerSopa.kalanSure > 11);
    assertTrue(Bekle(c, 3, () -> !g.topHareketli));
    float y = g.top.y;
    c.Bekle(0.3f);
    assertEquals(y, g.top.y, 0);

    // Unstoppable ball: through both bricks of column 5 without turning
    Hediye(NesneTipi.HEDIYE_TOP_DURDURULAMAZ);
    assertTrue(pw.hediyeUI[0].aktif && pw.timerTop.kalanSure > 9);
    c.Dokun(240, 700);
    // Once y passes 170 with the ball still rising, it has gone through bricks 93 and 71 without
    // turning.
    assertTrue(Bekle(c, 2, () -> g.top.y > 170));
    assertTrue(g.top.hiz.y > 0);
    assertFalse(g.tuglaHavuzu[93].aktif || g.tuglaHavuzu[71].aktif);
    assertTrue(Bekle(c, 3, () -> !g.topHareketli));

    // Laser paddle, under column 4 with the ball held: a laser breaks its brick
    c.Bas(180, 700);
    Hediye(NesneTipi.HEDIYE_SOPA_LAZER);
    // The laser replaces the sticky paddle, since both use slot 1 and timerSopa.
    assertTrue(g.sopa.lazerAktif && !g.sopa.yapiskan && pw.hediyeUI[1].aktif && pw.timerSopa.kalanSure > 5);
    assertTrue(Bekle(c, 2, () -> !g.tuglaHavuzu[92].aktif));
    // Shortening timerSopa to 0.05 makes the laser expire within Bekle's second, and its slot
    // clears.
    pw.timerSopa.kalanSure = 0.05f;
    assertTrue(Bekle(c, 1, () -> !g.sopa.lazerAktif));
    assertFalse(pw.hediyeUI[1].aktif);

    // Longer, then shorter paddle
    Hediye(NesneTipi.HEDIYE_SOPA_UZATICI);
    // Each width change starts from the current width: lengthened to 107, then shortened to 85 and
    // then 58, with slot 1 lit throughout.
    assertEquals(107, g.sopa.genislik);
    Hediye(NesneTipi.HEDIYE_SOPA_KISALTICI);
    assertEquals(85, g.sopa.genislik);
    Hediye(NesneTipi.HEDIYE_SOPA_KISALTICI);
    assertEquals(58, g.sopa.genislik);
    assertTrue(pw.hediyeUI[1].aktif);

    // Closed bottom frame: the ball bounces off the bottom, no life lost
    Hediye(NesneTipi.HEDIYE_CERCEVE_ALT);
    // The closed bottom frame uses slot 2 and timerDunya.
    assertTrue(pw.hediyeUI[2].aktif && pw.timerDunya.kalanSure > 14);
    c.Birak(180, 700);
    // The held press is released and the paddle moved far right, so the ball falls past it. With
    // the bottom closed it comes back up, and no spare life is lost.
    c.Dokun(440, 700);
    assertTrue(Bekle(c, 4, () -> g.top.y < g.cBottom + 5));
    assertTrue(Bekle(c, 1, () -> g.top.hiz.y > 0));
    c.Kare();
    assertEquals(2, g.yedekHak);
  }

  @Test
  public void duraklatma() {
    Baslat();
    BolumeGir(c, 1);
    Game g = c.oyun;
    c.Egim(-5);
    c.Dokun(240, 700);

    // The pause button toggles; the ball stays still meanwhile
    c.Dokun(423, 54);
    assertEquals(GameState.PAUSED, g.gameState);
    float y = g.top.y;
    c.Bekle(0.2f);
    assertEquals(y, g.top.y, 0);
    c.Dokun(423, 54);
    assertEquals(GameState.PLAYING, g.gameState);
    c.Kare();
    assertTrue(g.top.y != y);

    // Back pauses; Continue goes on
    c.Geri();
    assertTrue(g.paused && c.Ekran().contains("CONTINUE"));
    // Continue sits at (240, 450), the same spot as Retry on the game-over pop-up.
    c.Dokun(240, 450);
    assertEquals(GameState.PLAYING, g.gameState);

    // Background silences the music, foreground brings it back
    c.Arkaplan();
    assertEquals(0, g.gameMusic.getVolume(), 0);
    c.OnPlan();
    assertEquals(g.ayarlar.volumeGameMusic, g.gameMusic.getVolume(), 0);

    // Quit to Menu from the pause pop-up
    c.Geri();
    c.Dokun(240, 576);
    assertEquals(GameState.MENU, g.gameState);

    // Back while paused returns to the menu, the level grid it was started from
    c.Dokun(60, 270);
    c.Geri();
    assertEquals(GameState.PAUSED, g.gameState);
    c.Geri();
    assertEquals(GameState.MENU, g.gameState);
    assertFalse(g.paused);
    assertSame(g.menuler.get(5), g.aktifMenu);
  }
}
