/*
 * Fetches one line of text from the game's server on a background thread and hands it to
 * g.ayarlar.SaveSequel.
 */
package com.lorlenex;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class ServisSequelRelease implements Runnable {

	Game g;
	Thread thread;

	public ServisSequelRelease(Game g) {
		this.g = g;
		thread = new Thread(this);
		// The thread starts in the constructor, so building the object is enough to send the
		// request.
		thread.start();
	}

	// Started from the Ayarlar constructor; by the time the server answers, g.ayarlar is set.
	@Override
	public void run() {
		try {
			URL dosya = new URL(
					"http://app.service.example/SequelRelease.txt");
			InputStream openStream = dosya.openStream();
			InputStreamReader isr = new InputStreamReader(openStream);
			BufferedReader in = new BufferedReader(isr);
			// Only the first line is read, and closing the reader also closes the stream under it.
			String sequel = in.readLine();
			in.close();
			// Any failure along the way, such as no network, ends the thread quietly before this
			// call, so nothing is saved.
			g.ayarlar.SaveSequel(sequel);
		} catch (Exception ex) {
		}
	}
}
