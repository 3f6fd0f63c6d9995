/*
 * Builds a menu button from its type code, counts it into its menu, and draws it from
 * g.txtButonPaketi with a label, a level number or a lock. Hazirla sets the source rectangle
 * first, because both the label's placement and the touch test read its size. The label
 * constructors then make a Yazi through g.yazici, while grid buttons keep only their number. Ciz
 * tints a pressed button and resets the batch colour to white when done.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Color;

/**
 * A menu button. Its area on g.txtButonPaketi follows its type, and the constructor raises its
 * menu's butonSayisi, which MenuEkrani loops up to.
 */
public class MenuButonu {

	Game g;
	int x, y, srcX, srcY, srcWidth, srcHeight;
	int butonTipi, butonNo, sayfaNo, inceAyar, yildizSayisi;
	/**
	 * Ciz darkens the button while parmakUstunde is set; with tiklamaEfektiVar false the button
	 * never darkens.
	 */
	boolean yildizli = false, tiklanabilir, parmakUstunde = false, tiklamaEfektiVar = true;
	String etiket;
	Yazi yazi, aciklamaSatirlari;

	public MenuButonu(int x, int y, int butonTipi, MenuEkrani menu, String label, boolean tiklanabilir) {
		Hazirla(x, y, butonTipi, menu, tiklanabilir);
		etiket = label;
		yazi = g.yazici.YaziOlustur(label);
		// Labels start centred on a full main button from x, also on the half-width types 3 and
		// 333; MenuFabrikasi shifts them from there.
		yazi.x = x + (g.s.BTN1_SRCWIDTH - yazi.yaziDizisi.length * yazi.karakterArasiFark) / 2;
		// srcHeight is already set by Hazirla, so the label sits relative to this type's height;
		// the integer division rounds down.
		yazi.y = y + (srcHeight - 47) / 2;
	}

	public MenuButonu(int x, int y, int butonTipi, MenuEkrani menu, String label, boolean tiklanabilir, int sayfaNo) {
		// Sets the page for buttons placed on a paged menu; the others keep page 0.
		this(x, y, butonTipi, menu, label, tiklanabilir);
		this.sayfaNo = sayfaNo;
	}

	/**
	 * A level on the grid. It has no Yazi; Ciz draws butonNo with GridButonYaz.
	 */
	public MenuButonu(int x, int y, int butonTipi, MenuEkrani menu, int butonNo, boolean tiklanabilir, int sayfaNo) {
		Hazirla(x, y, butonTipi, menu, tiklanabilir);
		this.butonNo = butonNo;
		this.sayfaNo = sayfaNo;
		// The number is kept as text too, although Ciz draws butonNo.
		etiket = Integer.toString(butonNo);
	}

	private void Hazirla(int x, int y, int butonTipi, MenuEkrani menu, boolean tiklanabilir) {
		this.x = x;
		this.y = y;
		this.butonTipi = butonTipi;
		this.tiklanabilir = tiklanabilir;
		g = menu.game;
		// Every constructor goes through here, so butonSayisi counts each button once.
		menu.butonSayisi++;

		S s = g.s;
		switch (butonTipi) {
			case 4: case 5: case 6: case 7: case 20: case 30: case 31:
				Alan(s.BTNPACK_SRCX, s.BTNPACK_SRCY, s.BTNPACK_SRCWIDTH, s.BTNPACK_SRCHEIGHT); break;
			case 19:
				Alan(s.BTNGRID_SRCX, s.BTNGRID_SRCY, s.BTNGRID_SRCWIDTH, s.BTNGRID_SRCHEIGHT); break;
			case 24: case 26:
				Alan(s.SECIMGOSTERICI_SRCX, s.SECIMGOSTERICI_SRCY_ON, s.SECIMGOSTERICI_SRCWIDTH, s.SECIMGOSTERICI_SRCHEIGHT); break;
			case 25: case 27:
				Alan(s.SECIMGOSTERICI_SRCX, s.SECIMGOSTERICI_SRCY_OFF, s.SECIMGOSTERICI_SRCWIDTH, s.SECIMGOSTERICI_SRCHEIGHT); break;
			// CREDITS shares its row with the 333 slot at cLeft+200: it takes the left 186 px of
			// a main button and 333 the rest, so their touch areas do not overlap.
			case 3:
				Alan(s.BTN1_SRCX, s.BTN1_SRCY, 186, s.BTN1_SRCHEIGHT); break;
			case 333:
				Alan(s.BTN1_SRCX + 186, s.BTN1_SRCY, s.BTN1_SRCWIDTH - 186, s.BTN1_SRCHEIGHT); break;
			default:
				Alan(s.BTN1_SRCX, s.BTN1_SRCY, s.BTN1_SRCWIDTH, s.BTN1_SRCHEIGHT); break;
		}
	}

	private void Alan(int srcX, int srcY, int srcWidth, int srcHeight) {
		this.srcX = srcX;
		this.srcY = srcY;
		this.srcWidth = srcWidth;
		this.srcHeight = srcHeight;
	}

	/**
	 * The edges are inclusive; the rectangle is the unscaled source size placed at x, y.
	 */
	public boolean TiklamaAlaniIcindeMi(int x, int y) {
		return x >= this.x && x <= this.x + srcWidth && y >= this.y && y <= this.y + srcHeight;
	}

	public void KarakterArasiFarkiDegistir(int fark) {
		// Only the spacing changes: yazi.x stays where the constructor centred it, and a grid
		// button has no yazi to change.
		yazi.karakterArasiFark = fark;
	}

	/**
	 * Needs g.batch begun. A pressed button is drawn darker.
	 */
	public void Ciz() {
		// The tint stays on the batch for the label, lock and stars too, until the reset at the
		// end.
		if (parmakUstunde && tiklamaEfektiVar) g.batch.setColor(0.6f, 0.6f, 0.6f, 1);

		g.batch.draw(g.txtButonPaketi, x, y, srcX, srcY, srcWidth, srcHeight);

		if (butonTipi == g.s.BUTON_GRID) {
			// A level not yet open shows the lock instead of its number.
			if (tiklanabilir) g.yazici.GridButonYaz(butonNo, this);
			else g.batch.draw(g.txtButonPaketi, x + (srcWidth - g.s.LOCK_SRCWIDTH) / 2, y + (srcHeight - g.s.LOCK_SRCHEIGHT) / 2,
					g.s.LOCK_SRCX, g.s.LOCK_SRCY, g.s.LOCK_SRCWIDTH, g.s.LOCK_SRCHEIGHT);

			// The transition's star at half size, in a row along the bottom.
			for (int i = 0; yildizli && i < yildizSayisi; i++)
				g.batch.draw(g.txtButonPaketi, x + 6 + i * 28, y + 2, 27, 25, 83, 703, 54, 51, false, false);
		}
		else g.yazici.Yaz(yazi, yazi.buyukluk, false);

		// The colour is put back so whatever the batch draws next is not darkened.
		g.batch.setColor(Color.WHITE);
	}
}
