/*
 * Stamps the decimal digits of a score string into a bitmap in place, copying a 45 x 45 pixel
 * glyph from rakamlar for each digit, with the array indexed by digit value.
 */
package com.lorlenex;

import android.graphics.Bitmap;

public class BitmapOlusturucu {
	String puan;
	Bitmap bitmap;
	Bitmap[] rakamlar;

	char[] basamaklar;

	public BitmapOlusturucu(String puan, Bitmap bitmap, Bitmap[] rakamlar) {
		this.puan = puan;
		this.bitmap = bitmap;
		this.rakamlar = rakamlar;
	}

	public Bitmap EklemeYap() {

		basamaklar = puan.toCharArray();

		for (int i = 0; i < basamaklar.length; i++) {
			RakamEkle(Integer.parseInt(Character.toString(basamaklar[i])), i);
		}

		return bitmap;
	}

	private void RakamEkle(int rakam, int basamak) {
		int genislik, yukseklik;
		genislik = 45;
		yukseklik = 45;
		
		for (int y = 0; y < yukseklik; y++) {
			for (int x = 0; x < genislik; x++) {
				// Glyph x starts at 240 minus 20 per digit and steps 40 px, so three digits land
				// at 180, 220 and 260, 60 px down.
				bitmap.setPixel(x + 240 - basamaklar.length * 20 + basamak * 40, y + 60, rakamlar[rakam].getPixel(x, y));
			}
		}
	}
}
