/*
 * Plays an Extreme Challenge game on the device c from CihazTesti until the score has at least two
 * digits, uses up the misses, taps SHARE SCORE and opens the activity that the tap started. It
 * then checks what that activity did: a toast, and exactly two new Facebook requests, "me" and
 * then a "me/photos" POST. The POST's message must name the score, and its 480 by 250 PNG must
 * show each digit's glyph at its computed place.
 */
package com.lorlenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing an Extreme score: the picture with the score's digits is posted. The default (legacy) graphics mode
 * keeps real pixels and PNGs, and runs on Arm too (the native graphics runtime has no Linux Arm build).
 */
public class PaylasimTest extends CihazTesti {
  @Test
  public void extremePuaniResmeYazilipPaylasilir() {
    Baslat();
    c.Iptal();
    Game g = c.oyun;
    CevrimiciTest.ExtremeAc(c);
    int sutun = 1; // straight up under the fullest column (1..9): its bricks break for score
    // A strict greater-than keeps the lower column on ties, so column 1 stays chosen when no
    // column has more active bricks.
    for (int k = 1; k < 10; k++) if (Say(g, k) > Say(g, sutun)) sutun = k;
    // Column k maps to x = 40 + 40k, so column 3 gives x 160 at y 700, low on the screen.
    c.Dokun(40 + 40 * sutun, 700);
    long son = System.nanoTime() + 5_000_000_000L;
    while (g.oyun.PuaniOku() < 10 && System.nanoTime() < son) c.Kare();
    g.xt.tuglaKacirmaHakki.Cikar(6); // out of misses
    c.Kare();
    String puan = String.valueOf(g.oyun.PuaniOku());
    // Two or more digits make the pixel loop below compare glyphs at more than one position.
    assertTrue(puan.length() > 1);
    int once = Facebook.istekler.size();
    c.Dokun(240, 250); // SHARE SCORE
    c.Ekran();
    assertEquals(puan, c.niyetler.get(c.niyetler.size() - 1).getStringExtra("gelenVeri"));
    c.EtkinligiAc();
    assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
    // Sharing adds exactly two requests, so indexes once and once + 1 are the new ones.
    assertEquals(once + 2, Facebook.istekler.size());
    assertEquals("me", Facebook.istekler.get(once).yol);
    Facebook.Istek foto = Facebook.istekler.get(once + 1);
    assertEquals("me/photos POST", foto.yol + " " + foto.yontem);
    Bundle p = foto.parametreler;
    assertTrue(p.getString("message").contains(" " + puan + " points"));
    byte[] png = p.getByteArray("picture");
    Bitmap resim = BitmapFactory.decodeByteArray(png, 0, png.length);
    assertEquals(480, resim.getWidth());
    assertEquals(250, resim.getHeight());
    Resources k = c.etkinlik.getResources();
    for (int i = 0; i < puan.length(); i++) {
      // the middle of digit i: 45 px glyphs 40 px apart, centred on x 240, from y 60
      Bitmap rakam = BitmapFactory.decodeResource(k, k.getIdentifier("n" + puan.charAt(i), "drawable", "com.lorlenex"));
      // The digits are centred on x 240. For the score "123" that gives sample points at x 200,
      // 240 and 280, and y 82 is 60 + 22.
      assertEquals(rakam.getPixel(20, 22), resim.getPixel(240 - puan.length() * 20 + i * 40 + 20, 82));
    }
  }

  static int Say(Game g, int sutun) {
    int n = 0;
    // The pool holds 25 rows of 11, at index row * 11 + column. Stepping by 11 from sutun visits
    // that column's 25 cells.
    for (int i = sutun; i < 275; i += 11) if (g.tuglaHavuzu[i].aktif) n++;
    return n;
  }
}
