/*
 * Moves the ball and resolves its collisions with the frame sides, the bricks and the paddle, plus
 * the laser and gift checks. YeniCakisDeneme runs once per sub-step. It collects every brick the
 * ball overlaps, picks at most one bounce per axis from the ball's offset and the acikYuzler
 * open-face table, and only then damages the bricks through TopTuglayaCarpti.
 * KomsulukIliskileriniDuzenle builds the open-face table for each level and KomsulukGuncelle keeps
 * it current as bricks break, so a face shared with a live neighbour gives way to an open face on
 * the other axis.
 */
package com.lorlenex;

import com.badlogic.gdx.math.MathUtils;

/**
 * Collisions of the ball with the frame, the paddle and the bricks, and of lasers and gifts. While
 * Game runs the sub-steps, top.hiz holds the move of one sub-step, not of one second.
 */
public class CakismaKontrolu {
	Game g;

	// Sopanin ust kenari; Game sopayi olusturunca atar
	int sopaTepe;

	// Her tugla hucresinin dort yuzu (S.top, bottom, left, right) topa acik mi
	boolean[][] acikYuzler = new boolean[275][4];

	// Sopanin ucuna carpan top dikeyden en fazla bu kadar (derece) sapar
	final float MAKS_SEKME_ACISI = 60;

	// Bricks the ball touches in one step (at most 2 x 2)
	Nesne[] vurulanlar = new Nesne[4];

	public CakismaKontrolu(Game g) {
		this.g = g;
	}

	/** Moves the ball one sub-step and bounces it off the frame and the bricks. */
	public void YeniCakisDeneme(boolean topuHareketEttir) {
		Nesne top = g.top;
		// Nothing moves or collides while the ball waits on the paddle with topHareketli false.
		if (!g.topHareketli) return;

		// With topuHareketEttir false the step only resolves overlaps where the ball already is.
		if (topuHareketEttir) {
			top.x += top.hiz.x;
			top.y += top.hiz.y;
		}

		// Cerceve: yanlar ve ust hep kapali, alt yalnizca CERCEVE_ALT_KAPALI gucuyle
		if (top.x < g.cLeft) {
			top.x = g.cLeft;
			// Math.abs is used rather than a sign flip, so a ball still past the wall on the next
			// sub-step keeps heading inward instead of turning back out.
			top.hiz.x = Math.abs(top.hiz.x);
			CerceveyeCarpti(g.cerceve.sol);
		} else if (top.x + top.genislik > g.cRight) {
			top.x = g.cRight - top.genislik;
			top.hiz.x = -Math.abs(top.hiz.x);
			CerceveyeCarpti(g.cerceve.sag);
		}
		if (top.y + top.yukseklik > g.cTop) {
			top.y = g.cTop - top.yukseklik;
			top.hiz.y = -Math.abs(top.hiz.y);
			CerceveyeCarpti(g.cerceve.ust);
		} else if (top.y < g.cBottom && g.pw.dunyaGuc == g.pw.CERCEVE_ALT_KAPALI) {
			// The bottom is tested only when the top was not hit, and only under the closing
			// power; otherwise the ball may leave, and Guncelle counts it lost.
			top.y = g.cBottom;
			top.hiz.y = Math.abs(top.hiz.y);
			CerceveyeCarpti(g.cerceve.alt);
		}

		// Tuglalar: a side is bounced at most once per step, even when two bricks are hit at once.
		boolean durdurulamaz = top.topState == Enums.TopState.TOPSTATE_DURDURULAMAZ;
		int yatayYon = 0, duseyYon = 0, vurulan = 0;
		for (Nesne tugla : g.tuglaHavuzu) {
			if (!tugla.aktif || !CakisIkiDortgen((int) top.x, (int) top.genislik, (int) top.y, (int) top.yukseklik,
					(int) tugla.x, (int) tugla.genislik, (int) tugla.y, (int) tugla.yukseklik)) continue;

			if (!durdurulamaz) {
				// dx and dy run from the brick's centre to the ball's centre (top.yaricap offsets
				// its corner), so their signs tell which side of the brick the ball is on.
				float dx = (top.x + top.yaricap) - (tugla.x + tugla.genislikYarim);
				float dy = (top.y + top.yaricap) - (tugla.y + tugla.yukseklikYarim);
				int yatayYuz = dx < 0 ? g.s.left : g.s.right;
				int duseyYuz = dy < 0 ? g.s.bottom : g.s.top;
				boolean[] acik = acikYuzler[tugla.tuglaNo];

				// The face hit is on the axis of the smaller overlap, unless a neighbour closes it.
				boolean yatay = Math.abs(dx) / tugla.genislikYarim > Math.abs(dy) / tugla.yukseklikYarim;
				// Worked case: a brick with half sizes 20 and 10 and a ball at dx -18, dy 5 gives
				// 0.9 against 0.5, so the left face is hit. If a neighbour closes the left face
				// and the top face is open, the bounce goes vertical instead.
				if (yatay && !acik[yatayYuz] && acik[duseyYuz]) yatay = false;
				else if (!yatay && !acik[duseyYuz] && acik[yatayYuz]) yatay = true;

				// yatayYon -1 means the ball is left of the brick and will head left; the last
				// brick judged on an axis sets that axis's direction.
				if (yatay) yatayYon = dx < 0 ? -1 : 1;
				else duseyYon = dy < 0 ? -1 : 1;
			}
			// An unstoppable ball still records the hit, so it breaks bricks, but it sets no
			// bounce and passes through.
			vurulanlar[vurulan++] = tugla;
		}
		// Hit only once every face is judged: a break opens its neighbours' faces.
		for (int i = 0; i < vurulan; i++) TopTuglayaCarpti(vurulanlar[i]);
		if (yatayYon != 0) {
			// The sub-step's move is undone before the turn, so the ball goes back to where it was
			// before it entered the brick.
			top.x -= top.hiz.x;
			top.hiz.x = yatayYon * Math.abs(top.hiz.x);
		}
		if (duseyYon != 0) {
			top.y -= top.hiz.y;
			top.hiz.y = duseyYon * Math.abs(top.hiz.y);
		}
	}

	private void CerceveyeCarpti(GlowEffect kenar) {
		// Flashes that side's glow and plays sound 0, which is kept for the frame; brick hits use
		// sounds 1 to 7.
		kenar.FrameHitAlpha();
		if (g.ayarlar.playSoundFX) g.tuglaSesleri[0].play(1);
	}

	/**
	 * Bounces a falling ball off the paddle: the further from the middle it lands, the wider the
	 * angle. The sticky paddle holds it where it landed until the next release.
	 */
	public void CakisTopSopa(Nesne top, Sopa sopa) {
		// Only a falling ball bounces, so a ball already sent up is not turned again while it
		// still overlaps the paddle.
		if (!g.topHareketli || top.hiz.y >= 0) return;
		// The ball must reach down to sopaTepe and overlap the paddle horizontally; a ball whose
		// top is already below the paddle's bottom is let through.
		if (top.y > sopaTepe || top.y + top.yukseklik < sopa.y || top.x + top.genislik < sopa.x || top.x > sopa.x + sopa.genislik) return;

		// oran is the ball centre's offset from the paddle centre over half the paddle plus the
		// radius, so ±1 means the ball just touches an end. For a 100-wide paddle and radius 8, a
		// centre 29 px right of the middle gives 29 / 58 = 0.5 and a 30 degree bounce to the
		// right.
		float oran = ((top.x + top.yaricap) - (sopa.x + sopa.genislik / 2f)) / (sopa.genislik / 2f + top.yaricap);
		float aci = MathUtils.clamp(oran, -1f, 1f) * MAKS_SEKME_ACISI;
		// The speed is kept and only its direction changes: at 30 degrees a speed of 600 becomes
		// 300 across and about 520 up.
		float hiz = top.hiz.len();
		top.hiz.set(hiz * MathUtils.sinDeg(aci), hiz * MathUtils.cosDeg(aci));
		// Lifting the ball to one pixel over sopaTepe means it no longer overlaps the paddle on
		// the next sub-step.
		top.y = sopaTepe + 1;

		if (sopa.yapiskan) {
			g.topHareketli = false;
			top.hiz.set(0, 0);
			// The offset is how far the ball lies left of the paddle's centred spot; TakeOff and
			// TopuResetle set it back to 0.
			sopa.topYapiskanOffset = (sopa.x + sopa.genislik * 0.5f - top.yaricap) - top.x;
		}
	}

	public void CakisLazerTugla() {
		for (Lazer lazer : g.lazerler) {
			if (lazer.aktif) lazer.HareketEtVeCakismaKontroluYap();
		}
	}

	public boolean CakisHediyeSopa(Nesne hediye, Sopa sopa) {
		// The paddle's size fields go in as they are; only the float positions and the gift's
		// sizes are cut to int.
		return CakisIkiDortgen((int) hediye.x, (int) hediye.genislik, (int) hediye.y, (int) hediye.yukseklik,
				(int) sopa.x, sopa.genislik, (int) sopa.y, sopa.yukseklik);
	}

	public boolean CakisIkiDortgen(int x1, int gen1, int y1, int yuk1, int x2, int gen2, int y2, int yuk2) {
		// The comparisons are strict, so rectangles that only share an edge do not collide: 0..10
		// and 10..20 on x fail because 10 < 10 is false.
		return x1 < x2 + gen2 && x2 < x1 + gen1 && y1 < y2 + yuk2 && y2 < y1 + yuk1;
	}

	/** A brick hit, as Lazer handles a laser hit, plus an explosion where a brick breaks. */
	public void TopTuglayaCarpti(Nesne tugla) {
		// Every hit restarts the flash from zero brightness, whether the brick breaks or not.
		tugla.parliyor = true;
		tugla.parlaklikMiktari = 0;

		// can is not lowered here. A grey brick steps down through TuglaTipiDegistir, and any
		// other brick with can above 1 only flashes and plays a sound.
		if (tugla.can == 1) {
			// The unbreakable brick only flashes.
			if (tugla.tip != Enums.NesneTipi.TUGLA_OLUMSUZ) {
				g.oyun.PuaniArttir(tugla.puansalDeger);
				g.ec.PuanStringiniGuncelle();
				tugla.aktif = false;
				// The neighbours' faces open at once, so the next collisions in this level can
				// bounce off them.
				KomsulukGuncelle(tugla.tuglaNo);
				// This count reaching 0 is what ends a non-Extreme level in OyunYonetici.Guncelle.
				g.bolumdekiTuglaAdeti -= 1;
				g.achi.TuglaKirildi();
				g.pw.RastgeleHediyeOlustur(tugla);
				// The explosion starts 12 px left of and 22 px below the brick's corner, uses one
				// of the small sheet's rows 0 to 4, and lasts half a second.
				g.YeniPatlamaBaslat((int) tugla.x - 12, (int) tugla.y - 22, g.rastgele.nextInt(5), 0.5f, false);
			}
		}
		else if (tugla.can == 2 && tugla.tip == Enums.NesneTipi.TUGLA_GRIx2) tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx1);
		else if (tugla.can == 3 && tugla.tip == Enums.NesneTipi.TUGLA_GRIx3) tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx2);
		else if (tugla.can == 4 && tugla.tip == Enums.NesneTipi.TUGLA_GRIx4) tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx3);

		// One of sounds 1 to 7, picked at random.
		if (g.ayarlar.playSoundFX) g.tuglaSesleri[g.rastgele.nextInt(7) + 1].play(1);
	}

	/** Works out the open faces of every cell of level bolumNo (from 0) from tuglaDegerleri. */
	public void KomsulukIliskileriniDuzenle(int bolumNo) {
		// tuglaDegerleri holds every level back to back, 275 cells each, with 0 for an empty cell,
		// so level 2 starts at index 550.
		int ilk = bolumNo * 275;
		for (int i = 0; i < 275; i++) {
			// Cells run row by row from the top: if a row holds 11 cells, cell 23 is row 2, column
			// 1.
			int satir = i / g.s.yatayTuglaAdeti, sutun = i % g.s.yatayTuglaAdeti;
			// Edge cells are open toward the frame, and || stops before reading a neighbour
			// outside this level's cells.
			acikYuzler[i][g.s.top] = satir == 0 || g.tuglaDegerleri.get(ilk + i - g.s.yatayTuglaAdeti) == 0;
			acikYuzler[i][g.s.bottom] = satir == g.s.duseyTuglaAdeti - 1 || g.tuglaDegerleri.get(ilk + i + g.s.yatayTuglaAdeti) == 0;
			acikYuzler[i][g.s.left] = sutun == 0 || g.tuglaDegerleri.get(ilk + i - 1) == 0;
			acikYuzler[i][g.s.right] = sutun == g.s.yatayTuglaAdeti - 1 || g.tuglaDegerleri.get(ilk + i + 1) == 0;
		}
	}

	/** A broken brick opens the faces of its neighbours that touched it. */
	public void KomsulukGuncelle(short tuglaNo) {
		// Only neighbours inside the grid are touched; an empty neighbour's faces change nothing,
		// because inactive bricks are skipped in the collision loop.
		int satir = tuglaNo / g.s.yatayTuglaAdeti, sutun = tuglaNo % g.s.yatayTuglaAdeti;
		if (satir > 0) acikYuzler[tuglaNo - g.s.yatayTuglaAdeti][g.s.bottom] = true;
		if (satir < g.s.duseyTuglaAdeti - 1) acikYuzler[tuglaNo + g.s.yatayTuglaAdeti][g.s.top] = true;
		if (sutun > 0) acikYuzler[tuglaNo - 1][g.s.right] = true;
		if (sutun < g.s.yatayTuglaAdeti - 1) acikYuzler[tuglaNo + 1][g.s.left] = true;
	}

	/** Called when an Extreme game ends: its score goes to the global board. */
	public void ExtremePuaniniGonder() {
		g.st.PuanKaydet(g.oyuncuAdi, g.oyun.PuaniOku());
	}
}
