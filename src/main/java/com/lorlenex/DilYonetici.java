/*
 * Holds the menu's label strings as per-language arrays, read at index oyunDili.
 */
package com.lorlenex;

/**
 * Menu texts, one entry per language; index 0 is English, the only one.
 */
public class DilYonetici {

	/**
	 * Must stay 0: each array holds only the English entry, so any other index is out of range.
	 */
	int oyunDili = 0;

	String[] strBricksDestroyed = {"Bricks Destroyed"};
	String[] strTotalTimePlayed = {"Total Time Played"};
	String[] strPowerUpsCollected = {"Power-ups Collected"};
	String[] strTotalLevelsCompleted = {"Levels Completed"};
	String[] strBallsLost = {"Balls Lost"};
	String[] strYourUserNameIs = {"Your user name is"};
	String[] strGameDifficultyIs = {"Game difficulty is"};
	String[] strEasy = {"Easy"};
	String[] strNormal = {"Normal"};
	String[] strHard = {"Hard"};

	public DilYonetici(Game g) {
	}
}
