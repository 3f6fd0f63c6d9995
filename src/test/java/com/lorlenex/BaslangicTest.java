package com.lorlenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaslangicTest extends CihazTesti {
  @Test
  public void ilkAcilistaAnaMenuVeIsimSorusuBirKez() {
    Baslat();
    assertEquals(Enums.GameState.MENU, c.oyun.gameState);
    assertTrue(c.oyun.splashSonrasiIsımKontroluYapildi);
    assertNotNull("name prompt on first start", c.Diyalog());
    c.Iptal();
    assertEquals("NoName", c.oyun.oyuncuAdi);
    c.Kapat();

    Baslat();
    assertNull("no prompt on the next start", c.Diyalog());
  }
}
