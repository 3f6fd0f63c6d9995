/*
 * Keeps three fixed pools of five bubble particle effects, one pool per colour code 1, 2 and 3,
 * all loaded once in the constructor. Olustur restarts an idle effect from the matching pool at a
 * given point, and Ciz advances and draws every effect still running, using the batch and frame
 * time read from g. Effects are reused rather than created per burst, so at most five bubbles of
 * one colour can be live at once.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;

public class BaloncukEfekti {
	
	/**
	 * Colour codes handed to Baloncuk; they match the case labels 1 to 3 in Olustur.
	 */
	int YESIL;
	int MOR;
	int KIRMIZI;
	
	int havuzBuyuklugu;

	Baloncuk[] yesilHavuz, morHavuz, kirmiziHavuz;
	
	Game g;
	
	public BaloncukEfekti(Game g) {
		this.g = g;

		YESIL = 1;
		MOR = 2;
		KIRMIZI = 3;
		
		havuzBuyuklugu = 5;
		
		yesilHavuz = new Baloncuk[havuzBuyuklugu];
		morHavuz = new Baloncuk[havuzBuyuklugu];
		kirmiziHavuz = new Baloncuk[havuzBuyuklugu];
		
		for (int i = 0; i < havuzBuyuklugu; i++) {
			yesilHavuz[i] = new Baloncuk(YESIL);
			morHavuz[i] = new Baloncuk(MOR);
			kirmiziHavuz[i] = new Baloncuk(KIRMIZI);
		}
	}
	
	/**
	 * Takes the first finished effect in the pool for tip and starts it 11 px left of x. If all
	 * five are still running, or tip is not 1 to 3, nothing is started.
	 */
	public void Olustur(int x, int y, int tip) {
		switch (tip) {
		case 1:
			for (int i = 0; i < havuzBuyuklugu; i++) {
				if (yesilHavuz[i].effectBalon.isComplete()) {
					yesilHavuz[i].effectBalon.setPosition(x-11, y);
					yesilHavuz[i].effectBalon.start();
					break;
				}
			}
			break;
		case 2:
			for (int i = 0; i < havuzBuyuklugu; i++) {
				if (morHavuz[i].effectBalon.isComplete()) {
					morHavuz[i].effectBalon.setPosition(x-11, y);
					morHavuz[i].effectBalon.start();
					break;
				}
			}
			break;
		case 3:
			for (int i = 0; i < havuzBuyuklugu; i++) {
				if (kirmiziHavuz[i].effectBalon.isComplete()) {
					kirmiziHavuz[i].effectBalon.setPosition(x-11, y);
					kirmiziHavuz[i].effectBalon.start();
					break;
				}
			}
			break;
		}
	}
	
	public void Ciz() {
		for (int i = 0; i < havuzBuyuklugu; i++) {
			// draw(batch, delta) also advances the effect, so an effect that is not drawn here is
			// not updated either.
			if (!yesilHavuz[i].effectBalon.isComplete()) yesilHavuz[i].effectBalon.draw(g.batch, g.deltaTime);
			if (!morHavuz[i].effectBalon.isComplete()) morHavuz[i].effectBalon.draw(g.batch, g.deltaTime);
			if (!kirmiziHavuz[i].effectBalon.isComplete()) kirmiziHavuz[i].effectBalon.draw(g.batch, g.deltaTime);
		}
	}
	
	private class Baloncuk {
		ParticleEffect effectBalon;
		Array emitterBalon;
		
		/**
		 * tip must be 1, 2 or 3: any other value leaves effectBalon null, and the emitter copy
		 * below then throws.
		 */
		public Baloncuk(int tip) {
			switch (tip) {
			case 1: 
				effectBalon = new ParticleEffect();
				effectBalon.load(Gdx.files.internal("Parcaciklar/Baloncuklar/BalonYesil.p"), Gdx.files.internal("Parcaciklar/Baloncuklar/"));
				break;
			case 2:
				effectBalon = new ParticleEffect();
				effectBalon.load(Gdx.files.internal("Parcaciklar/Baloncuklar/BalonMor.p"), Gdx.files.internal("Parcaciklar/Baloncuklar/"));
				break;
			case 3:
				effectBalon = new ParticleEffect();
				effectBalon.load(Gdx.files.internal("Parcaciklar/Baloncuklar/BalonKirmizi.p"), Gdx.files.internal("Parcaciklar/Baloncuklar/"));
				break;
			}
			
			emitterBalon = new Array<ParticleEmitter>(effectBalon.getEmitters());
		}
	}
}
