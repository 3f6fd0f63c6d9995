/*
 * Reads the first line of a remote text file on its own thread. When that line parses to 1, it
 * saves the setting and adds a labelled BUTON_LEADBOLT button to the first menu on the render
 * thread. A missing line or a non-number throws and is dropped, so nothing changes.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class ServisMarketer implements Runnable {

	Game g;
	Thread thread;

	public ServisMarketer(Game g) {
		this.g = g;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		try {
			URL dosya = new URL(
					"http://app.service.example/Marketer22.txt");
			InputStream openStream = dosya.openStream();
			InputStreamReader isr = new InputStreamReader(openStream);
			BufferedReader in = new BufferedReader(isr);
			String marketer = in.readLine();
			in.close();
			int guncelMarketer = Integer.parseInt(marketer);
			if (guncelMarketer == 1) {
				// The menu's buttons are drawn and touched on the render thread, so the button is
				// added there.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						g.ayarlar.marketer = 1;
						g.ayarlar.MarketerKaydet();
						g.menuler.get(0).butonlar
								.add(new MenuButonu(g.cLeft + 200, g.cTop - 557
										- g.yOteleme, g.s.BUTON_LEADBOLT,
										g.menuler.get(0), "TOP APPS",
										true));
						// The button just added is the list's last element, so size() - 1 picks it
						// for the letter spacing and the text shift below.
						g.menuler
								.get(0)
								.butonlar
								.get(g.menuler.get(0).butonlar.size() - 1)
								.KarakterArasiFarkiDegistir(30);
						g.menuler
								.get(0)
								.butonlar
								.get(g.menuler.get(0).butonlar.size() - 1).yazi.x -= 105;
						g.effectPislik.setPosition(g.cLeft + 314, g.cTop - 508
								- g.yOteleme);
					}
				});
			}
		} catch (Exception ex) {
		}
	}
}
