/*
 * Runs the round. Guncelle advances the paddle, the power-up timers and the Extreme rows, takes a
 * spare life for a lost ball, and ends the game or starts the level transition when the board is
 * clear. EkraniCiz then paints the playfield back to front in one batch, with the pause, lost or
 * won pop-up on top as chosen by the flags OyunBitti sets. The score lives in the first
 * game-screen Yazi, so PuaniArttir, PuaniOku and PuaniSifirla all work on that number.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;

/**
 * Runs one frame of play (Guncelle), draws the play screen with its pop-ups (EkraniCiz) and keeps
 * the round's state: the score, the ball on the paddle and the end-of-game flags.
 */
public class OyunYonetici {
	// Topun Normal zorlukta saniyedeki hizi; zorluk katsayisi (0.67, 1, 1.33) ile carpilir
	final float TOP_HIZI = 600;
	// Gecis (NEXT_LEVEL) suresi; gecis 8.4 saniyeden geri sayan adimlari kullanir
	final float GECIS_SURESI = 9;

	Game g;

	boolean gameLost = false, gameWon = false, oyunuKaybettinEkrani = false, facebookCiz = false;
	// Top sopaya geri konduktan sonra yeniden atilana kadar hediyeler dusmez
	boolean topResetleniyor = false;

	public OyunYonetici(Game g) {
		this.g = g;
	}

	public void Guncelle() {
		g.sopa.PeriyodikIslemler();
		g.pw.ZamanlayicilariIslet();

		// Extreme state outlives its game, so it runs only while an Extreme game is played.
		if (g.oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE) g.xt.PeriyodikIslemler();

		// Acik alttan dusen top bir yedek hak goturur
		if (g.topHareketli && g.top.y + g.top.yukseklik < g.cBottom) {
			// The loss is counted even when a spare life is left.
			g.achi.BallsLostArttirVeKaydet();
			if (g.yedekHak > 0) {
				g.yedekHak--;
				// With a spare left, the ball goes back onto the paddle and waits for a launch.
				TopuResetle();
			} else {
				OyunBitti(false);
				// Only an Extreme game shows the share button on the lost pop-up.
				facebookCiz = g.oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE;
			}
		}

		// In Extreme rows keep coming, so an empty board ends nothing.
		if (g.bolumdekiTuglaAdeti <= 0 && g.oyunTipi != Enums.OyunTipi.EXTREME_CHALLENGE && g.gameState == Enums.GameState.PLAYING) {
			// This runs only while PLAYING, so once OyunBitti sets PAUSED a clear board is not
			// counted again.
			g.achi.BitirilenBolumSayisiniArttirVeKaydet();
			// The last level of the pack, or the single weekly level, ends the game as won; any
			// earlier level leads to the next one through the transition.
			if (g.bolumNo >= g.toplamBolumAdeti || g.oyunTipi == Enums.OyunTipi.LEVEL_OF_THE_WEEK) {
				// Stars are kept only for the first level pack; bolumNo here is the 1-based number
				// YildizSayisiniGuncelle expects.
				if (g.by.aktifBolumPaketi == g.s.LEVELPACK1) g.yt.YildizSayisiniGuncelle(g.bolumNo);
				// As the transition does, so the grid shows the last level's stars
				if (g.oyunTipi == Enums.OyunTipi.KLASIK) g.mf.GridBolumSeciciyiDuzenle(g.by.aktifBolumPaketi);
				OyunBitti(true);
			} else {
				// The transition gets the score as it stands now.
				g.gecis.gercekPuan = PuaniOku();
				g.gecis.GecisOlustur(Enums.GecisTipi.NEXT_LEVEL, GECIS_SURESI, Enums.GameState.PLAYING);
			}
		}
	}

	private void OyunBitti(boolean kazandi) {
		// Exactly one of won or lost is set, and the lost-screen flag follows lost.
		gameWon = kazandi;
		gameLost = !kazandi;
		oyunuKaybettinEkrani = !kazandi;
		// Both paused and PAUSED are set, and paused is what makes EkraniCiz draw the pop-up.
		g.paused = true;
		g.gameState = Enums.GameState.PAUSED;
	}

	public void EkraniCiz() {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		g.camera.update();
		g.batch.setProjectionMatrix(g.camera.combined);

		// The drawing order is the depth order: later draws cover earlier ones, so the frame glows
		// lie over the explosions and the pop-up lies over everything.
		g.batch.begin();
		g.ec.ArkaplaniCiz();
		g.ec.TuglalariCiz();
		g.ec.KuyrukEfektiniCiz();
		g.ec.ToplariCiz();
		g.ec.AtisAcisiOkunuCiz();
		g.ec.TakeOffCiz();
		g.sopa.Ciz();
		g.ec.HediyeleriCiz();
		g.ec.LazerleriCiz();
		g.ec.PatlamalariCiz();
		g.balonlar.Ciz();
		g.ec.CerceveCiz();
		g.ec.UI();
		g.ec.YazilariYaz();
		g.pw.UICiz();
		g.btnPauseResume.Ciz();

		if (g.paused) {
			// Pop-up: paused (0), lost (1) or won (2), over a shade
			g.batch.draw(g.txtOverlays, g.cLeft - 200, g.cBottom - 200, 880, 1200, 460, 55, 50, 35, false, false);
			// Lost is tested before won; with neither set, the pop-up is the pause menu.
			if (gameLost) {
				g.yazici.Yaz(g.yazilarPopUpMenu.get(1));
				g.btnRetryLevel.Ciz();
				g.btnQuitToMenu.Ciz();
				if (facebookCiz) g.btnFacebookScore.Ciz();
			} else if (gameWon) {
				g.yazici.Yaz(g.yazilarPopUpMenu.get(2));
				g.btnReturnToMenu.Ciz();
			} else {
				g.yazici.Yaz(g.yazilarPopUpMenu.get(0));
				g.btnContinue.Ciz();
				g.btnQuitToMenu.Ciz();
			}
		}
		g.batch.end();
	}

	/** Launches the ball along the aim arrow, which is turned atisAcisi degrees from straight up. */
	public void TakeOff() {
		g.topHareketli = true;
		topResetleniyor = false;
		// For example, Normal's coefficient of 1 gives 600 per second. At atisAcisi 30 the
		// velocity is -300 across and about 520 up, so positive angles lean left.
		float hiz = TOP_HIZI * g.ayarlar.kuyrukZorlukKatsayisi;
		g.top.hiz.set(-hiz * MathUtils.sinDeg(g.atisAcisi), hiz * MathUtils.cosDeg(g.atisAcisi));
		g.sopa.topYapiskanOffset = 0;

		// The effect starts at the bottom centre of the ball.
		g.takeOff.effect.setPosition(g.top.x + g.top.yaricap, g.top.y);
		g.takeOff.effect.start();
	}

	public void TopuResetle() {
		g.topHareketli = false;
		topResetleniyor = true;
		g.sopa.topYapiskanOffset = 0;
		g.top.hiz.set(0, 0);
		// The ball is centred on the paddle, one pixel above its top, with no speed.
		g.top.x = g.sopa.x + g.sopa.genislik * 0.5f - g.top.yaricap;
		g.top.y = g.sopa.y + g.sopa.yukseklik + 1;
	}

	public void PowerUplariResetle() {
		g.pw.PowerUplariSifirla();
	}

	public void HediyeleriResetle() {
		for (Nesne hediye : g.hediyeler) hediye.aktif = false;
	}

	public void LazerleriResetle() {
		for (Lazer lazer : g.lazerler) lazer.aktif = false;
	}

	/** Rebuilds the tail effects for the particle level; nothing to do while the tail is off. */
	public void KuyruguResetle() {
		if (g.ayarlar.drawBallTail) g.ayarlar.EnableBallTail();
	}

	// Puan, ekrandaki ilk yazinin sayisidir (Lazer de ona ekler)
	public void PuaniArttir(int puan) {
		g.yazilarOyunEkrani.get(0).Ekle(puan);
	}

	public int PuaniOku() {
		return g.yazilarOyunEkrani.get(0).sayi;
	}

	public void PuaniSifirla() {
		// Subtracting the current value brings the number to 0 through the Yazi's own method, then
		// the shown text is rebuilt.
		g.yazilarOyunEkrani.get(0).Cikar(PuaniOku());
		g.ec.PuanStringiniGuncelle();
	}

	public void YedekHakArttirmayiDene() {
		// The count never goes above yedekHakMax.
		if (g.yedekHak < g.yedekHakMax) g.yedekHak++;
	}
}
