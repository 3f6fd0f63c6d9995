/*
 * Checks the rules of play against a running Cihaz, mostly by placing the ball by hand and calling
 * single collision steps rather than playing whole frames. Adim and SopayaDus start the ball one
 * step short of the spot they name, so one call of the collision code lands it there. Bolum2 and
 * BolumuBitir reach and leave levels through the real grid and transition. g is read from c.oyun
 * only after a level is entered.
 */
package com.lorlenex;

import static com.lorlenex.OyunTest.BolumeGir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorlenex.Enums.GameState;
import com.lorlenex.Enums.NesneTipi;
import org.junit.Test;

/** The rules that play rests on: bounces, brick lives, timers, spare lives, the end of a pack. */
public class KuralTest extends CihazTesti {
  Game g;

  /** Puts the moving ball at (x, y) with a per-step move and runs one collision step. */
  void Adim(float x, float y, float hx, float hy) {
    g.topHareketli = true;
    g.top.x = x - hx;
    g.top.y = y - hy;
    g.top.hiz.set(hx, hy);
    g.ck.YeniCakisDeneme(true);
  }

  /**
   * Subtracting 9 puts the ball's centre at topMerkezX, since the ball is 18 wide in these tests.
   * The ball starts 2 under sopaTepe and moves down by 3, so it already overlaps the paddle when
   * CakisTopSopa runs.
   */
  void SopayaDus(float topMerkezX) {
    g.topHareketli = true;
    g.top.x = topMerkezX - 9;
    g.top.y = g.ck.sopaTepe - 2;
    g.top.hiz.set(0, -3);
    g.ck.CakisTopSopa(g.top, g.sopa);
  }

  /** Level 2 through the grid (saved progress unlocks it). */
  void Bolum2() {
    Baslat();
    // Saving 2 under lpClassic1 before entering unlocks level 2 in the grid.
    c.oyun.kayitDosyasi.putInteger("lpClassic1", 2);
    BolumeGir(c, 2);
    g = c.oyun;
  }

  @Test
  public void sekmeler() {
    Bolum2();
    // Walls: sides and top turn the ball; the open bottom lets it go
    Adim(g.cLeft - 1, 0, -3, 2);
    // From cLeft + 2 with hx -3, the ball is clamped back to cLeft, its x speed flips to +3, and
    // its y speed is kept.
    assertTrue(g.top.x == g.cLeft && g.top.hiz.x == 3 && g.top.hiz.y == 2);
    Adim(g.cRight - 17, 0, 3, 2);
    // The ball is 18 wide: the right wall stops it with its left edge at cRight - 18.
    assertTrue(g.top.x == g.cRight - 18 && g.top.hiz.x == -3);
    Adim(0, g.cTop - 17, 1, 3);
    assertTrue(g.top.hiz.y == -3 && g.top.hiz.x == 1);
    Adim(0, g.cBottom - 1, 1, -3);
    // A falling ball keeps hiz.y at -3 at the bottom, with no bounce.
    assertEquals(-3, g.top.hiz.y, 0);

    // The lone unbreakable brick (row 4, column 6: x 20..60, y 182..202): side face, bottom face
    Adim(5, 183, 3, 1);
    // The ball at x 5 reaches 23, past the brick's left edge at 20. It is pushed back to x 2 (20 -
    // 18), and only the x speed flips.
    assertTrue(g.top.hiz.x == -3 && g.top.hiz.y == 1 && g.top.x == 2);
    Adim(31, 167, 1, 3);
    // The ball's top at 167 + 18 = 185 passes the brick's bottom at 182. It is set to 164 (182 -
    // 18), and only the y speed flips.
    assertTrue(g.top.hiz.x == 1 && g.top.hiz.y == -3 && g.top.y == 164);

    // Red bricks under row 8's columns 4 and 6 make two stacks; each side face is open. A ball
    // grazing a stack's seam from the side meets the lower brick's top face, closed by the upper.
    g.tuglaDegerleri.set(275 + 103, (byte) 2);
    g.tuglaDegerleri.set(275 + 105, (byte) 2);
    // Level 2 is reloaded after the data edit so that the added bricks are in tuglaHavuzu before
    // the next step.
    g.by.BolumuYukle(2);
    Adim(60 - 3, 101, -3, -1);
    // Only hiz.x flips and hiz.y stays -1, so the covered top face gave no vertical bounce.
    assertTrue(g.top.hiz.x == 3 && g.top.hiz.y == -1);
    // Still so when the upper brick (grey x1) breaks in that step
    Adim(-75, 101, 3, -1);
    // Index 92 is that upper brick. The bounce is still horizontal only, so a brick removed during
    // the step still closes the face below it.
    assertFalse(g.tuglaHavuzu[92].aktif);
    assertTrue(g.top.hiz.x == -3 && g.top.hiz.y == -1);

    // Paddle: the angle grows with the distance from the middle, up to 60 degrees
    float orta = g.sopa.x + g.sopa.genislik / 2f;
    SopayaDus(orta);
    assertEquals(0, g.top.hiz.x, 1e-4);
    assertEquals(3, g.top.hiz.y, 1e-4);
    // Straight down at the middle, the speed turns fully upward with its size of 3 kept, and the
    // ball is set to sopaTepe + 1, just clear of the paddle.
    assertEquals(g.ck.sopaTepe + 1, g.top.y, 0);
    SopayaDus(orta + (g.sopa.genislik / 2f + 9) / 2);
    // Halfway from the middle to genislik / 2 + 9 gives half of the 60 degree limit, so the angle
    // grows in step with the offset.
    assertEquals(30, Math.toDegrees(Math.atan2(g.top.hiz.x, g.top.hiz.y)), 0.01);
    SopayaDus(g.sopa.x - 9);
    // A centre 9 left of the paddle, where the ball's right edge meets the paddle's left end,
    // gives the full -60 degrees.
    assertEquals(-60, Math.toDegrees(Math.atan2(g.top.hiz.x, g.top.hiz.y)), 0.01);
    // A rising ball passes the paddle
    g.top.hiz.set(0, 3);
    g.ck.CakisTopSopa(g.top, g.sopa);
    assertEquals(3, g.top.hiz.y, 0);
  }

  @Test
  public void tuglaCanlari() {
    Bolum2();
    assertEquals(4, g.bolumdekiTuglaAdeti);
    Nesne gri = g.tuglaHavuzu[71];
    // Each of the first three hits steps the grey brick down one life, from x3 to x1. It stays
    // active and scores nothing until the fourth hit breaks it for 15 points and lowers the count
    // by one.
    NesneTipi[] adimlar = {NesneTipi.TUGLA_GRIx3, NesneTipi.TUGLA_GRIx2, NesneTipi.TUGLA_GRIx1};
    for (NesneTipi tip : adimlar) {
      g.ck.TopTuglayaCarpti(gri);
      assertTrue(gri.aktif && gri.tip == tip);
    }
    assertEquals(0, g.oyun.PuaniOku());
    g.ck.TopTuglayaCarpti(gri);
    assertFalse(gri.aktif);
    assertEquals(15, g.oyun.PuaniOku());
    assertEquals(3, g.bolumdekiTuglaAdeti);

    Nesne olumsuz = g.tuglaHavuzu[50];
    // parliyor is cleared first so the assertion shows the hits set it again. The TUGLA_OLUMSUZ
    // brick survives three hits, with no points and no change to the count.
    olumsuz.parliyor = false;
    for (int i = 0; i < 3; i++) g.ck.TopTuglayaCarpti(olumsuz);
    assertTrue(olumsuz.aktif && olumsuz.parliyor && olumsuz.tip == NesneTipi.TUGLA_OLUMSUZ);
    assertEquals(15, g.oyun.PuaniOku());
    assertEquals(3, g.bolumdekiTuglaAdeti);
  }

  @Test
  public void zamanlayicilar() {
    Zamanlayici z = new Zamanlayici();
    // A timer that was never started does not fire.
    assertFalse(z.Tick(1));
    z.Start(1, true);
    assertFalse(z.Tick(0.4f));
    // One-shot: 0.4 + 0.7 passes the 1 second period, so the tick returns true. The timer stops
    // with kalanSure at 0 rather than -0.1, and later ticks return false.
    assertTrue(z.Tick(0.7f));
    assertFalse(z.aktif);
    assertEquals(0, z.kalanSure, 0);
    assertFalse(z.Tick(5));

    z.Start(1, false);
    assertFalse(z.Tick(0.6f));
    assertTrue(z.Tick(0.6f));
    // Repeating: 1.2 seconds fires once, and the 0.2 overshoot comes off the next period, leaving
    // 0.8 with the timer still active.
    assertEquals(0.8f, z.kalanSure, 1e-5);
    assertTrue(z.aktif);
    z.AddTime(2);
    assertFalse(z.Tick(2.5f));
    // AddTime adds to the time left: 0.8 + 2 - 2.5 = 0.3, so the tick does not fire yet.
    assertEquals(0.3f, z.kalanSure, 1e-5);
    z.Stop();
    assertFalse(z.Tick(10));
    assertEquals(0, z.kalanSure, 0);

    // A period set at the tick times the interval that starts there, as Extreme's rows: 5.5, 5.39, 5.28
    z.Start(5.5f, false);
    for (float aralik : new float[] {5.5f, 5.39f, 5.28f}) {
      assertEquals(aralik, z.kalanSure, 0.005f);
      assertTrue(z.Tick(z.kalanSure));
      // kalanSure is read at the top of the next pass, after SetPeriod: 5.5 * 0.98 = 5.39, then
      // 5.39 * 0.98 is about 5.28.
      z.SetPeriod(z.periyod * 0.98f);
    }
  }

  @Test
  public void topHiziZorlugaGore() {
    Baslat();
    c.oyun.ayarlar.ZorlukSeviyesiniKaydet(1); // Easy
    BolumeGir(c, 1);
    g = c.oyun;
    // The tap at (240, 700) launches the held ball, as topHareketli shows.
    c.Dokun(240, 700);
    assertTrue(g.topHareketli);
    // On Easy the launch speed is 600 scaled by 0.67. After the difficulty changes to Hard and the
    // ball is reset, the next launch uses 1.33.
    assertEquals(600 * 0.67f, g.top.hiz.len(), 1);
    g.ayarlar.ZorlukSeviyesiniKaydet(3); // Hard
    g.oyun.TopuResetle();
    c.Dokun(240, 700);
    assertEquals(600 * 1.33f, g.top.hiz.len(), 1);
  }

  @Test
  public void yedekHaklar() {
    Baslat();
    BolumeGir(c, 1);
    g = c.oyun;
    TopDusur();
    // Level 1 starts with 2 spare lives. One fall leaves 1, stops the ball and puts it 1 above the
    // paddle's top edge.
    assertEquals(1, g.yedekHak);
    assertFalse(g.topHareketli);
    assertEquals(g.sopa.y + g.sopa.yukseklik + 1, g.top.y, 0);

    // A cleared level gives one back (1 -> 2), but never above the max (3)
    BolumuBitir();
    assertEquals(2, g.yedekHak);
    g.yedekHak = 3;
    BolumuBitir();
    assertEquals(3, g.bolumNo);
    assertEquals(3, g.yedekHak);

    // With 3 spare lives, each fall takes one and play goes on even at 0. Only the fall after that
    // ends the game, leaving it paused on game over.
    for (int hak = 2; hak >= 0; hak--) {
      TopDusur();
      assertEquals(hak, g.yedekHak);
      assertEquals(GameState.PLAYING, g.gameState);
    }
    TopDusur();
    assertTrue(g.oyun.gameLost && g.paused);
    assertEquals(GameState.PAUSED, g.gameState);
  }

  void TopDusur() {
    g.topHareketli = true;
    // Puts the moving ball 30 past the open bottom, so the next frame counts it as lost.
    g.top.y = g.cBottom - 30;
    c.Kare();
  }

  /** Breaks every brick of the level, then lets the transition run quickly. */
  void BolumuBitir() {
    int bolum = g.bolumNo;
    // TUGLA_OLUMSUZ bricks are skipped because they survive hits, and the while loop would not end
    // on them.
    for (Nesne t : g.tuglaHavuzu) while (t.aktif && t.tip != NesneTipi.TUGLA_OLUMSUZ) g.ck.TopTuglayaCarpti(t);
    c.Kare();
    assertEquals(GameState.TRANSITION_GENERAL, g.gameState);
    c.Kare();
    // The transition is shortened to 0.05 once it is under way, so that Bekle's one second is
    // enough to reach the next level.
    g.gecis.gecisSuresi = 0.05f;
    assertTrue(Bekle(c, 1, () -> g.gameState == GameState.PLAYING));
    assertEquals(bolum + 1, g.bolumNo);
  }

  @Test
  public void paketinSonu() {
    Baslat();
    c.oyun.kayitDosyasi.putInteger("lpClassic1", 3);
    BolumeGir(c, 3);
    g = c.oyun;
    // Level 3 has 6 bricks, and breaking them all in one pass ends the Classic pack.
    assertEquals(6, g.bolumdekiTuglaAdeti);
    for (Nesne t : g.tuglaHavuzu) if (t.aktif) g.ck.TopTuglayaCarpti(t);
    int puan = g.oyun.PuaniOku();
    c.Kare();
    // The last level ends in the won pop-up, with stars saved, not in a transition
    assertTrue(g.oyun.gameWon && !g.oyun.gameLost && !g.gecis.gecisYasaniyor);
    assertEquals(GameState.PAUSED, g.gameState);
    assertTrue(c.Ekran().contains("RETURN TO MENU"));
    // Level 3 is index 2 of pack 0's star list. The saved yildizlar0 string holds one value per
    // level, here 0,0,2 because only level 3 was played.
    assertEquals(2, (int) g.yt.yildizlar.get(0).get(2));
    assertEquals("0,0,2", g.kayitDosyasi.getString("yildizlar0", ""));
    // RETURN TO MENU at (240, 576) goes back to the grid (menuler index 5) and records the run's
    // score with levels "3".
    c.Dokun(240, 576);
    assertEquals(GameState.MENU, g.gameState);
    assertFalse(g.oyun.gameWon || g.paused);
    assertSame(g.menuler.get(5), g.aktifMenu);
    assertEquals("the grid shows the last level's stars", 2, g.aktifMenu.butonlar.get(2).yildizSayisi);
    assertEquals(puan, g.py.yerelPuanlar.get(0).puan);
    assertEquals("3", g.py.yerelPuanlar.get(0).levels);
  }
}
