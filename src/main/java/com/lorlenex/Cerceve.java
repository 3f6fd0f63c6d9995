/*
 * Holds the four frame glows and their draw positions, all set once from Game's frame lines cLeft,
 * cRight, cTop and cBottom.
 */
package com.lorlenex;

import com.badlogic.gdx.math.Vector2;

/**
 * The frame's four glow sides, with the positions EkranaCizici draws them at. The transition
 * narrows the left and right sides toward the middle and PozisyonuResetle puts them back.
 */
public class Cerceve {
	GlowEffect sol, sag, ust, alt;
	Vector2 solP, sagP, ustP, altP;
	float solPXOrijinal, sagPXOrijinal;

	public Cerceve(Game g) {
		sol = new GlowEffect(Enums.NesneTipi.GLOW_FRAME);
		sag = new GlowEffect(Enums.NesneTipi.GLOW_FRAME);
		ust = new GlowEffect(Enums.NesneTipi.GLOW_FRAME);
		alt = new GlowEffect(Enums.NesneTipi.GLOW_FRAME);

		// The side glows (100 px wide) are centred on the frame lines; the top and bottom glows
		// are the top region turned about its centre, which lands 284 px right of ustP.x.
		solPXOrijinal = g.cLeft - 56;
		// The side glows start 40 px above cBottom; the top and bottom glows sit 60 px left of
		// cLeft and 50 px below their lines.
		sagPXOrijinal = g.cRight - 44;
		solP = new Vector2(solPXOrijinal, g.cBottom + 40);
		sagP = new Vector2(sagPXOrijinal, g.cBottom + 40);
		ustP = new Vector2(g.cLeft - 60, g.cTop - 50);
		altP = new Vector2(g.cLeft - 60, g.cBottom - 50);
	}

	/**
	 * Only the x of the side glows is restored; y and the top and bottom positions are not touched
	 * here.
	 */
	public void PozisyonuResetle() {
		solP.x = solPXOrijinal;
		sagP.x = sagPXOrijinal;
	}
}
