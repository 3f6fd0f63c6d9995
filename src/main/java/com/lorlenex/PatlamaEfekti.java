/*
 * Plays one explosion at a time. PatlamaBaslat sets the sheet, row, place and duration. Islet,
 * called once per frame inside a begun batch, steps through eight frames by the share of that time
 * that has passed.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Texture;

/**
 * An explosion played frame by frame from an explosion sheet: the small sheet holds one row of
 * 64x64 frames per effect number, the big sheet rows of 128x128 frames. It runs for its given time.
 */
public class PatlamaEfekti {
	final int KARE_ADETI = 8;

	Game g;
	boolean aktif = false;

	Texture doku;
	int boyut, efektNo, x, y;
	float sure, gecenSure;

	public PatlamaEfekti(Game g) {
		this.g = g;
	}

	public void PatlamaBaslat(int efektNo, float sure, int x, int y, boolean buyuk) {
		this.efektNo = efektNo;
		this.sure = sure;
		this.x = x;
		this.y = y;
		doku = buyuk ? g.txtPatlamalarBuyuk : g.txtPatlamalar;
		boyut = buyuk ? 128 : 64;
		gecenSure = 0;
		aktif = true;
	}

	/** Draws the current frame and advances it; the batch must already be begun. */
	public void Islet() {
		if (!aktif) return;

		gecenSure += g.deltaTime;
		// The frame that passes the duration draws nothing and frees the effect for PatlamaBaslat
		// to start again.
		if (gecenSure >= sure) {
			aktif = false;
			return;
		}

		// The frame is the elapsed share times 8, from 0 to 7: with sure 0.5 and 0.2 s gone, 0.4 x
		// 8 = 3.2 gives frame 3, drawn from x 192 on the small sheet.
		int kare = (int) (gecenSure / sure * KARE_ADETI);
		g.batch.draw(doku, x, y, kare * boyut, efektNo * boyut, boyut, boyut);
	}
}
