/*
 * Base for the Robolectric tests. One Sunucu is started once for the whole run, and the JVM's HTTP
 * proxy points at its port. Each test builds a Cihaz through Baslat, runs frames with Bekle, and
 * has its device closed and the proxy reset by kapat afterwards.
 */
package com.lorlenex;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the tests: the game starts as the phone starts it (Cihaz), against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class CihazTesti {
  /**
   * Static and created only once, so every test class in the run shares the same server.
   */
  static Sunucu sunucu;
  Cihaz c;

  @BeforeClass
  public static void sunucuyuBaslat() throws IOException {
    if (sunucu == null) sunucu = Sunucu.Baslat(0);
    SunucuyaBaglan(sunucu.port);
  }

  /** Points the JVM's HTTP proxy setting at a port; a closed one means no server. */
  static void SunucuyaBaglan(int port) {
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", Integer.toString(port));
  }

  /** Starts the game and waits for the main menu. */
  Cihaz Baslat() {
    c = new Cihaz();
    c.yazdir = false;
    c.AnaMenuyuBekle();
    return c;
  }

  /** Frames until the condition holds or the seconds run out. */
  static boolean Bekle(Cihaz c, float saniye, BooleanSupplier kosul) {
    long bitis = System.nanoTime() + (long) (saniye * 1e9);
    while (!kosul.getAsBoolean() && System.nanoTime() < bitis) c.Kare();
    // Checked once more so that a condition met on the final frame before the deadline still
    // counts.
    return kosul.getAsBoolean();
  }

  @After
  public void kapat() {
    if (c != null) c.Kapat();
    // Reset after every test, since a test may aim the proxy at another port and the next test
    // expects the shared server.
    SunucuyaBaglan(sunucu.port);
  }
}
