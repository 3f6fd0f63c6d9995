/*
 * Draws text and numbers through the batch on g, using a bitmap font atlas that must be assigned
 * to txtFontPaketi before any draw, since the constructor leaves it null. YaziOlustur first turns
 * a string into an array of glyph indices. The Yaz and SatirSatirYaz methods then map each index
 * to a 47 x 47 cell of a nine-column grid and draw the glyphs left to right, advancing by the
 * Yazi's character spacing. GridButonYaz instead draws small numbers on buttons from a digit row
 * of g.txtButonPaketi. Loop counters are fields shared by all methods, so no method may run while
 * another is still in its loop.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class BitmapYazici {

	/**
	 * Horizontal distance of the next glyph from yazi.x. It is reset to 0 at the start of each
	 * draw and, when wrapping, at each new line.
	 */
	float offset;

	Game g;

	public Texture txtFontPaketi;

	int harfArasiBosluk = 2;
	int karakterAdeti = 0;
	int targetX, targetY, srcX, srcY;

	Color renk;

	/**
	 * Current wrapped line, and the index of the next space (or the text length when no space is
	 * left); only SatirSatirYaz uses these.
	 */
	int satirNo = 0;
	int sonrakiSpace = -1;

	int iter = 0;
	int iter2 = 0;
	int buffer;
	char[] text, karakterler = new char[81];

	public BitmapYazici(Game g) {
		this.g = g;
		this.renk = Color.BLUE;
	}

	/**
	 * Draws glyphs unscaled. Each index picks row index / 9 and column index % 9, with 55 and 56
	 * px pitches: 'a' is 32, which gives row 3, column 5 and source (289, 176).
	 */
	public void Yaz(Yazi yazi) {
		karakterAdeti = yazi.yaziDizisi.length;

		offset = 0;

		for (iter = 0; iter < karakterAdeti; iter++) {
			srcY = yazi.yaziDizisi[iter] / 9 * 55 + 11;
			srcX = yazi.yaziDizisi[iter] % 9 * 56 + 9;

			g.batch.draw(txtFontPaketi, yazi.x + offset, yazi.y, srcX, srcY, 47, 47);

			offset += yazi.karakterArasiFark;
		}
	}

	/**
	 * Scales each glyph about the origin (yazi.xOrijin, 24) inside its own cell. The advance is
	 * multiplied by the same factor, so spacing grows and shrinks with glyph size.
	 */
	public void Yaz(Yazi yazi, float buyukluk, boolean ortadan) {
		karakterAdeti = yazi.yaziDizisi.length;

		offset = 0;

		for (iter = 0; iter < karakterAdeti; iter++) {
			srcY = yazi.yaziDizisi[iter] / 9 * 55 + 11;
			srcX = yazi.yaziDizisi[iter] % 9 * 56 + 9;
			
			g.batch.draw(txtFontPaketi, yazi.x + offset, yazi.y, yazi.xOrijin, 24, 47, 47, buyukluk, buyukluk, 0, srcX, srcY, 47, 47, false, false);

			offset += yazi.karakterArasiFark * buyukluk;
		}
	}
	
	/**
	 * Works like the scaled draw, but each glyph is turned by aci degrees about its own origin.
	 * Glyph positions still run along the x axis, so the line itself does not rotate.
	 */
	public void Yaz(Yazi yazi, float buyukluk, float aci, boolean ortadan) {
		karakterAdeti = yazi.yaziDizisi.length;

		offset = 0;

		for (iter = 0; iter < karakterAdeti; iter++) {
			srcY = yazi.yaziDizisi[iter] / 9 * 55 + 11;
			srcX = yazi.yaziDizisi[iter] % 9 * 56 + 9;
			
			g.batch.draw(txtFontPaketi, yazi.x + offset, yazi.y, yazi.xOrijin, 24, 47, 47, buyukluk, buyukluk, aci, srcX, srcY, 47, 47, false, false);

			offset += yazi.karakterArasiFark * buyukluk;
		}
	}

	/**
	 * This is a word-wrapping draw. A line break is only considered at the first glyph and at
	 * spaces (index 81). The next space is looked up after the current glyph, so the width tested
	 * is that of the word that follows; the last word runs to the end of the text.
	 */
	public void SatirSatirYaz(Yazi yazi, float buyukluk, int maxSatirUzunluguPixel, float satirArasiBosluk) {
		karakterAdeti = yazi.yaziDizisi.length;

		offset = 0;
		// These are fields that keep their values from the last call, so they must be reset before
		// each wrap.
		satirNo = 0;
		sonrakiSpace = -1;

		for (iter = 0; iter < karakterAdeti; iter++) {
			srcY = yazi.yaziDizisi[iter] / 9 * 55 + 11;
			srcX = yazi.yaziDizisi[iter] % 9 * 56 + 9;
			
			g.batch.draw(txtFontPaketi, yazi.x + offset, yazi.y - satirNo * satirArasiBosluk, yazi.xOrijin, 24, 47, 47, buyukluk, buyukluk, 0, srcX, srcY, 47, 47, false, false);

			offset += yazi.karakterArasiFark * buyukluk;
			
			// Worked case with spacing 20, scale 1 and limit 200: at the space at index 5, offset
			// is already 120. The next space is at 11, so the 5-glyph word adds 100, and 220
			// exceeds 200. The word therefore starts a new line, while the space stays at the end
			// of the old one.
			if (iter == 0 || yazi.yaziDizisi[iter] == 81) {
				sonrakiSpace = karakterAdeti;
				for (iter2 = iter + 1; iter2 < karakterAdeti; iter2++) {
					if (yazi.yaziDizisi[iter2] == 81) {
						sonrakiSpace = iter2;
						break;
					}
				}
				
				// A new line starts when either test passes: the next word would pass the limit, or
				// the next glyph alone would pass it. Each line is drawn satirArasiBosluk lower than
				// the one before.
				if (offset + yazi.karakterArasiFark * buyukluk * (sonrakiSpace - iter - 1) > maxSatirUzunluguPixel || offset + yazi.karakterArasiFark * buyukluk > maxSatirUzunluguPixel) {
					offset = 0;
					satirNo++;
				}
			}
		}
	}

	/**
	 * Uses the same wrapping as the overload above, but tints every glyph with renk, a parameter
	 * that hides the field of that name. After each glyph the batch colour is set to white, not
	 * back to its colour before the call.
	 */
	public void SatirSatirYaz(Yazi yazi, float buyukluk, int maxSatirUzunluguPixel, float satirArasiBosluk, Color renk) {
		karakterAdeti = yazi.yaziDizisi.length;

		offset = 0;
		satirNo = 0;
		sonrakiSpace = -1;

		for (iter = 0; iter < karakterAdeti; iter++) {
			srcY = yazi.yaziDizisi[iter] / 9 * 55 + 11;
			srcX = yazi.yaziDizisi[iter] % 9 * 56 + 9;
			
			g.batch.setColor(renk);
			g.batch.draw(txtFontPaketi, yazi.x + offset, yazi.y - satirNo * satirArasiBosluk, yazi.xOrijin, 24, 47, 47, buyukluk, buyukluk, 0, srcX, srcY, 47, 47, false, false);
			g.batch.setColor(Color.WHITE);

			offset += yazi.karakterArasiFark * buyukluk;
			
			if (iter == 0 || yazi.yaziDizisi[iter] == 81) {
				sonrakiSpace = karakterAdeti;
				for (iter2 = iter + 1; iter2 < karakterAdeti; iter2++) {
					if (yazi.yaziDizisi[iter2] == 81) {
						sonrakiSpace = iter2;
						break;
					}
				}
				
				if (offset + yazi.karakterArasiFark * buyukluk * (sonrakiSpace - iter - 1) > maxSatirUzunluguPixel || offset + yazi.karakterArasiFark * buyukluk > maxSatirUzunluguPixel) {
					offset = 0;
					satirNo++;
				}
			}
		}
	}

	/**
	 * Expects 0 to 999. Digits come from one row of the button atlas at RAKAMGRID_SRCY, one
	 * RAKAMGRID_WIDTH cell per digit from RAKAMGRID_SRCX. Digits are placed 28 px apart and shifted
	 * left as the count grows, so the number stays centred on the button.
	 */
	public void GridButonYaz(int sayi, MenuButonu buton) {
		offset = 0;
		buffer = sayi;
		karakterAdeti = 1;

		// Counts digits by threshold: 0 to 9 is one digit, 10 to 99 is two, and 100 and up is
		// three.
		if (sayi > 9)
			karakterAdeti = 2;
		if (sayi > 99)
			karakterAdeti = 3;

		if (karakterAdeti == 1) {
			g.batch.draw(g.txtButonPaketi, buton.x + 27, buton.y + 30, sayi * g.s.RAKAMGRID_WIDTH + g.s.RAKAMGRID_SRCX, g.s.RAKAMGRID_SRCY,
					g.s.RAKAMGRID_WIDTH, g.s.RAKAMGRID_HEIGHT);
		} else if (karakterAdeti == 2) {
			g.batch.draw(g.txtButonPaketi, buton.x + 12, buton.y + 30, sayi / 10 * g.s.RAKAMGRID_WIDTH + g.s.RAKAMGRID_SRCX, g.s.RAKAMGRID_SRCY,
					g.s.RAKAMGRID_WIDTH, g.s.RAKAMGRID_HEIGHT);
			g.batch.draw(g.txtButonPaketi, buton.x + 40, buton.y + 30, (sayi % 10) * g.s.RAKAMGRID_WIDTH + g.s.RAKAMGRID_SRCX, g.s.RAKAMGRID_SRCY,
					g.s.RAKAMGRID_WIDTH, g.s.RAKAMGRID_HEIGHT);
		} else if (karakterAdeti == 3) {
			// Splits the number into digits by subtraction: 305 gives 3, then (305 - 300) / 10 =
			// 0, then 5. Each digit picks its cell in the digit row at digit * RAKAMGRID_WIDTH +
			// RAKAMGRID_SRCX.
			int yuzlerBasamagi = sayi / 100;
			int onlarBasamagi = (sayi - yuzlerBasamagi * 100) / 10;
			int birlerBasamagi = (sayi - yuzlerBasamagi * 100 - onlarBasamagi * 10);

			g.batch.draw(g.txtButonPaketi, buton.x - 3, buton.y + 30, yuzlerBasamagi * g.s.RAKAMGRID_WIDTH + g.s.RAKAMGRID_SRCX, g.s.RAKAMGRID_SRCY,
					g.s.RAKAMGRID_WIDTH, g.s.RAKAMGRID_HEIGHT);
			g.batch.draw(g.txtButonPaketi, buton.x + 25, buton.y + 30, onlarBasamagi * g.s.RAKAMGRID_WIDTH + g.s.RAKAMGRID_SRCX, g.s.RAKAMGRID_SRCY,
					g.s.RAKAMGRID_WIDTH, g.s.RAKAMGRID_HEIGHT);
			g.batch.draw(g.txtButonPaketi, buton.x + 53, buton.y + 30, birlerBasamagi * g.s.RAKAMGRID_WIDTH + g.s.RAKAMGRID_SRCX, g.s.RAKAMGRID_SRCY,
					g.s.RAKAMGRID_WIDTH, g.s.RAKAMGRID_HEIGHT);
		}
	}
	
	/**
	 * Builds a new Yazi from one glyph index per char of yazi. It draws nothing, but it does
	 * overwrite the shared counter iter.
	 */
	public Yazi YaziOlustur(String yazi) {
		return new Yazi(SayiDizisineCevir(yazi));
	}

	private int[] SayiDizisineCevir(String yazi) {
		char[] parcalanmis = yazi.toCharArray();
		int[] sonuc = new int[parcalanmis.length];

		for (iter = 0; iter < parcalanmis.length; iter++) {
			sonuc[iter] = SayisalKarsilikYazi(parcalanmis[iter]);
		}
		return sonuc;
	}

	private int SayisalKarsilikYazi(char k) {
		int sonuc;

		switch (k) {
		case '0':
			sonuc = 64;
			break;
		case '1':
			sonuc = 65;
			break;
		case '2':
			sonuc = 66;
			break;
		case '3':
			sonuc = 67;
			break;
		case '4':
			sonuc = 68;
			break;
		case '5':
			sonuc = 69;
			break;
		case '6':
			sonuc = 70;
			break;
		case '7':
			sonuc = 71;
			break;
		case '8':
			sonuc = 72;
			break;
		case '9':
			sonuc = 73;
			break;
		case ':':
			sonuc = 74;
			break;
		case '=':
			sonuc = 75;
			break;
		case '(':
			sonuc = 76;
			break;
		case ')':
			sonuc = 77;
			break;
		case '?':
			sonuc = 78;
			break;
		case ' ':
			sonuc = 81;
			break;
		case '!':
			sonuc = 79;
			break;
		case '\"':
			sonuc = 80;
			break;
		case 'a':
			sonuc = 32;
			break;
		case 'b':
			sonuc = 33;
			break;
		case 'c':
			sonuc = 34;
			break;
		case '\u00E7':
			sonuc = 35;
			break;
		case 'd':
			sonuc = 36;
			break;
		case 'e':
			sonuc = 37;
			break;
		case 'f':
			sonuc = 38;
			break;
		case 'g':
			sonuc = 39;
			break;
		case '\u011F':
			sonuc = 40;
			break;
		case 'h':
			sonuc = 41;
			break;
		case '\u0131':
			sonuc = 42;
			break;
		case 'i':
			sonuc = 43;
			break;
		case 'j':
			sonuc = 44;
			break;
		case 'k':
			sonuc = 45;
			break;
		case 'l':
			sonuc = 46;
			break;
		case 'm':
			sonuc = 47;
			break;
		case 'n':
			sonuc = 48;
			break;
		case 'o':
			sonuc = 49;
			break;
		case '\u00F6':
			sonuc = 50;
			break;
		case 'p':
			sonuc = 51;
			break;
		case 'q':
			sonuc = 52;
			break;
		case 'r':
			sonuc = 53;
			break;
		case 's':
			sonuc = 54;
			break;
		case '\u015F':
			sonuc = 55;
			break;
		case 't':
			sonuc = 56;
			break;
		case 'u':
			sonuc = 57;
			break;
		case '\u00FC':
			sonuc = 58;
			break;
		case 'v':
			sonuc = 59;
			break;
		case 'w':
			sonuc = 60;
			break;
		case 'x':
			sonuc = 61;
			break;
		case 'y':
			sonuc = 62;
			break;
		case 'z':
			sonuc = 63;
			break;
		case 'A':
			sonuc = 0;
			break;
		case 'B':
			sonuc = 1;
			break;
		case 'C':
			sonuc = 2;
			break;
		case '\u00C7':
			sonuc = 3;
			break;
		case 'D':
			sonuc = 4;
			break;
		case 'E':
			sonuc = 5;
			break;
		case 'F':
			sonuc = 6;
			break;
		case 'G':
			sonuc = 7;
			break;
		case '\u011E':
			sonuc = 8;
			break;
		case 'H':
			sonuc = 9;
			break;
		case 'I':
			sonuc = 10;
			break;
		case '\u0130':
			sonuc = 11;
			break;
		case 'J':
			sonuc = 12;
			break;
		case 'K':
			sonuc = 13;
			break;
		case 'L':
			sonuc = 14;
			break;
		case 'M':
			sonuc = 15;
			break;
		case 'N':
			sonuc = 16;
			break;
		case 'O':
			sonuc = 17;
			break;
		case '\u00D6':
			sonuc = 18;
			break;
		case 'P':
			sonuc = 19;
			break;
		case 'Q':
			sonuc = 20;
			break;
		case 'R':
			sonuc = 21;
			break;
		case 'S':
			sonuc = 22;
			break;
		case '\u015E':
			sonuc = 23;
			break;
		case 'T':
			sonuc = 24;
			break;
		case 'U':
			sonuc = 25;
			break;
		case '\u00DC':
			sonuc = 26;
			break;
		case 'V':
			sonuc = 27;
			break;
		case 'W':
			sonuc = 28;
			break;
		case 'X':
			sonuc = 29;
			break;
		case 'Y':
			sonuc = 30;
			break;
		case 'Z':
			sonuc = 31;
			break;
		// Characters not in the table are drawn as a space.
		default:
			sonuc = 81;
		}

		return sonuc;
	}

}
