/*
 * Checks the first and later starts on the Robolectric device that CihazTesti provides: the
 * loading and splash order, the name prompt, the install report, and the menu buttons that depend
 * on the server's version, its marketer flag and the sequel package. The second test turns the
 * server flags off and puts them back afterwards, so the other tests see the defaults.
 */
package com.lorlenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BaslangicTest extends CihazTesti {
  static long Adet(MenuEkrani m, int tip) {
    // Counts a menu's buttons of one type code, such as 333 for the fourth main-menu slot and 31
    // for the sequel page.
    return m.butonlar.stream().filter(b -> b.butonTipi == tip).count();
  }

  @Test
  public void ilkAcilisAnaMenuVeSunucuDenetimleri() {
    int kurulum = sunucu.kurulumlar;
    c = new Cihaz();
    c.yazdir = false;
    assertEquals(Enums.GameState.LOADING, c.oyun.gameState);
    // One frame takes the game from loading to the splash screen.
    c.Kare();
    assertEquals(Enums.GameState.SPLASH_SCREEN, c.oyun.gameState);
    long t = System.nanoTime();
    c.AnaMenuyuBekle();
    // More than 4 s must pass between the splash and the main menu.
    assertTrue("the splash takes its time", System.nanoTime() - t > 4e9);
    assertEquals(Enums.GameState.MENU, c.oyun.gameState);
    assertTrue(c.oyun.menuMusic.isPlaying());
    assertEquals("install reported", kurulum + 1, sunucu.kurulumlar);
    assertNotNull("name prompt on first start", c.Diyalog());
    c.Iptal();
    assertEquals("NoName", c.oyun.oyuncuAdi);
    assertTrue("update button", c.Ekran().contains("UPDATE"));
    // The marketer button may arrive after the menu appears, so up to 30 frames are waited for it.
    for (int i = 0; i < 30 && Adet(c.oyun.menuler.get(0), 333) == 0; i++) c.Kare();
    assertEquals("marketer's 4th button", 1, Adet(c.oyun.menuler.get(0), 333));
    assertTrue(c.Ekran().contains("TOP APPS"));
    c.Kapat();

    // A second start reads the saved state: no prompt, no second install report, and the fourth
    // button present from the start.
    Baslat();
    assertNull("no prompt on the next start", c.Diyalog());
    assertEquals("install reported once", kurulum + 1, sunucu.kurulumlar);
    assertEquals(1, Adet(c.oyun.menuler.get(0), 333));
    assertEquals("sequel page", 1, Adet(c.oyun.menuler.get(1), 31));
    c.Kapat();

    PackageInfo p = new PackageInfo();
    p.packageName = sunucu.sequel;
    // Installing a package with the sequel's name makes the menu drop the sequel page on the next
    // start.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    Baslat();
    assertEquals("no sequel page once it is installed", 0, Adet(c.oyun.menuler.get(1), 31));
  }

  @Test
  public void sunucuBayraklariKapaliysaEkButonYok() {
    // The server runs on its own thread, so its fields are changed under its lock, and the finally
    // block restores them for the other tests.
    synchronized (sunucu) {
      sunucu.versiyon = "25";
      sunucu.marketer = "0";
    }
    try {
      Baslat();
      assertFalse("same version: no update button", c.Ekran().contains("UPDATE"));
      assertEquals("no 4th button", 0, Adet(c.oyun.menuler.get(0), 333));
    } finally {
      synchronized (sunucu) {
        sunucu.versiyon = "26";
        sunucu.marketer = "1";
      }
    }
  }
}
