/*
 * Draws one fixed-size button from a shared texture with its word centred on it, and tests touches
 * against the same rectangle. The constructor picks the source region and the word from the button
 * type. Ciz draws both inside a begun batch with the shared g.fontHiero, and TiklamaKontrolu
 * compares a touch point with the drawn rectangle.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * The game's own buttons: pause and the pop-up buttons. The source area on the given texture
 * follows the type.
 */
public class Buton {

	Texture texture;
	SpriteBatch batch;
	int x, y, srcX, srcY, srcWidth, srcHeight;
	Game g;
	String etiket;

	public Buton(Texture texture, SpriteBatch batch, int x, int y, Enums.ButonTipi tip, Enums.GameState state,
			BitmapYazici yazici, String text, Yazi yazi, boolean aktif, Game g) {
		this.texture = texture;
		this.batch = batch;
		this.x = x;
		this.y = y;
		this.g = g;

		switch (tip) {
			case PAUSE_RESUME: Alan(560, 1, 64, 64, "II"); break;
			// Pop-up buttons, 432x100 on the frame texture.
			case CONTINUE: Alan(540, 0, 432, 100, "CONTINUE"); break;
			case RETRY_LEVEL: Alan(540, 100, 432, 100, "RETRY"); break;
			case EXIT_TO_MENU: Alan(540, 200, 432, 100, "QUIT TO MENU"); break;
			case RETURN_TO_MENU: Alan(540, 300, 432, 100, "RETURN TO MENU"); break;
			case FACEBOOK_SCORE_SUBMISSION: Alan(540, 400, 432, 100, "SHARE SCORE"); break;
			// MenuEkrani draws these two from txtCerceve, beside the 132x55 apps region at 260,424.
			case MINI_RATE: Alan(392, 424, 128, 55, "RATE"); break;
			case MINI_UPDATE: Alan(392, 479, 128, 55, "UPDATE"); break;
			default: break;
		}
	}

	/**
	 * Sets the source rectangle, which is also the button's size on screen, because Ciz draws it
	 * unscaled.
	 */
	private void Alan(int srcX, int srcY, int srcWidth, int srcHeight, String etiket) {
		this.srcX = srcX;
		this.srcY = srcY;
		this.srcWidth = srcWidth;
		this.srcHeight = srcHeight;
		this.etiket = etiket;
	}

	public boolean TiklamaKontrolu(int x, int y, int cTop, int cLeft) {
		// The edges count as inside: a 432-wide button at x 24 takes touches from 24 to 456, both
		// included.
		return x >= this.x && x <= this.x + srcWidth && y >= this.y && y <= this.y + srcHeight;
	}

	/**
	 * Needs the batch begun.
	 */
	public void Ciz() {
		batch.draw(texture, x, y, srcX, srcY, srcWidth, srcHeight);
		// The word in black, centred on the button's plain art.
		g.fontHiero.setColor(Color.BLACK);
		// The font's y is the top of the capitals, so adding half the height and half the cap
		// height centres them: on a 100-high button with 20 px caps the tops sit at y+60 and the
		// baseline at y+40.
		g.fontHiero.draw(batch, etiket, x, y + srcHeight / 2f + g.fontHiero.getCapHeight() / 2f, srcWidth, Align.center, false);
		// g.fontHiero is shared through Game, so white is put back for whatever draws with it
		// next.
		g.fontHiero.setColor(Color.WHITE);
	}
}
