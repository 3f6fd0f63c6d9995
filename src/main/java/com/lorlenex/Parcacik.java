/*
 * Loads a libGDX ParticleEffect whose file is chosen by its type, and keeps a separate Array of
 * its emitters.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;

/**
 * One particle effect per ParcacikTipi, loaded from Parcaciklar/. Unless it is started at once,
 * the effect is left complete, so it draws nothing until start() is called.
 */
public class Parcacik {
	ParticleEffect effect;
	Array<ParticleEmitter> emitter;

	public Parcacik(Enums.ParcacikTipi tip) {
		this(tip, false);
	}

	public Parcacik(Enums.ParcacikTipi tip, boolean hemenBaslat) {
		String dosya;
		switch (tip) {
		case KUYRUK_KIRMIZI: dosya = "KuyrukKirmizi.p"; break;
		case KUYRUK_MAVI: dosya = "KuyrukMavi.p"; break;
		case KUYRUK_KIRMIZI_LW: dosya = "KuyrukKirmizi_LW.p"; break;
		case KUYRUK_MAVI_LW: dosya = "KuyrukMavi_LW.p"; break;
		case BOLUM_GECME_EFEKTI: dosya = "BolumGecmeEfekti.p"; break;
		case BOLUM_GECME_EFEKTI_ATESLER: dosya = "BolumGecmeEfektiAtesler.p"; break;
		case TAKEOFF_LW: dosya = "TakeOff_LW.p"; break;
		// Any type not listed loads TakeOff.p.
		default: dosya = "TakeOff.p"; break;
		}

		effect = new ParticleEffect();
		// The second handle is the folder the effect's images are read from, here the same folder
		// as the .p file.
		effect.load(Gdx.files.internal("Parcaciklar/" + dosya), Gdx.files.internal("Parcaciklar/"));
		// The new Array holds the same emitter objects, so changes made through it reach the
		// effect.
		emitter = new Array<ParticleEmitter>(effect.getEmitters());

		if (hemenBaslat) effect.start();
		else effect.allowCompletion();
	}
}
