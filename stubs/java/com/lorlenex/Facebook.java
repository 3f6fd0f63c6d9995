/*
 * Listeners only ever receive onComplete, and they receive it synchronously inside authorize; the
 * error and cancel callbacks are never called.
 */
package com.lorlenex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the sign-in service: nothing leaves the device. Signing in succeeds at once with a
 * token valid for one hour, and every request is kept in istekler for tests to read.
 */
public class Facebook {
	/** One request as it was made. */
	public static class Istek {
		public final String yol;
		public final Bundle parametreler;
		public final String yontem;

		Istek(String yol, Bundle parametreler, String yontem) {
			this.yol = yol;
			this.parametreler = parametreler;
			this.yontem = yontem;
		}
	}

	// Requests come from a worker thread, so the list is synchronized.
	public static final List<Istek> istekler = Collections.synchronizedList(new ArrayList<Istek>());

	private static int sonFotoId = 0;

	private String accessToken;
	private long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	/**
	 * The app id is ignored, so even null is accepted.
	 */
	public Facebook(String appId) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		// Here an expiry of 0 counts as invalid, whereas the SDK treats 0 as never expiring.
		return accessToken != null && System.currentTimeMillis() < accessExpires;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		accessToken = "deneme-token";
		accessExpires = System.currentTimeMillis() + 3600 * 1000L;

		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", "3600");
		listener.onComplete(values);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		// authorize starts no activity, so there is nothing to finish here
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) {
		istekler.add(new Istek(graphPath, parameters, httpMethod));

		if (graphPath.equals("me")) return "{\"id\":\"1\",\"name\":\"Deneme Oyuncu\"}";

		synchronized (istekler) {
			return "{\"id\":\"" + (++sonFotoId) + "\"}";
		}
	}
}
