/*
 * Adds a cycling option to a menu button: NextState steps through secenekler, and Ciz draws the
 * current state's icon beside the label.
 */
package com.lorlenex;

/**
 * A menu button with options. secenekler holds S.BUTON_STATE_* values, and the current one is
 * drawn at the button's right end. A hidden button is not drawn and takes no touch.
 */
public class MenuButonuSecenekli extends MenuButonu {

	int[] secenekler;
	int aktifSecenekIndex = 0;
	boolean butonGizli = false;

	public MenuButonuSecenekli(int x, int y, int butonTipi, MenuEkrani menu, String label, boolean tiklanabilir,
			int[] secenekler, Game g) {
		super(x, y, butonTipi, menu, label, tiklanabilir);
		this.secenekler = secenekler;
	}

	public void NextState() {
		// Wraps to the first option after the last; secenekler must hold at least one entry, or
		// the modulo divides by zero.
		aktifSecenekIndex = (aktifSecenekIndex + 1) % secenekler.length;
	}

	@Override
	public boolean TiklamaAlaniIcindeMi(int x, int y) {
		return !butonGizli && super.TiklamaAlaniIcindeMi(x, y);
	}

	@Override
	public void Ciz() {
		if (butonGizli) return;

		// The icon is drawn 10 px from the right end and centred on the height; state value 2
		// reads the strip two icon heights below its start.
		super.Ciz();
		// One row of the state strip per state value.
		g.batch.draw(g.txtButonPaketi, x + srcWidth - g.s.BUTON_STATE_STD_WIDTH - 10, y + (srcHeight - g.s.BUTON_STATE_STD_HEIGHT) / 2,
				g.s.BUTON_STATE_STD_XBASLANGIC,
				g.s.BUTON_STATE_STD_YBASLANGIC + secenekler[aktifSecenekIndex] * g.s.BUTON_STATE_STD_HEIGHT,
				g.s.BUTON_STATE_STD_WIDTH, g.s.BUTON_STATE_STD_HEIGHT);
	}
}
