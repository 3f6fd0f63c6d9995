/*
 * Turns a market code into the flags that decide the main menu's fourth slot; only code 20 sets
 * one, and any other code leaves both off.
 */
package com.lorlenex;

/**
 * Market flags for the main menu's fourth slot. With neither set, the slot shows "THANKS!".
 */
public class PazarModu {

	boolean showTopApps = false, showBuyFromSamsung = false;

	public PazarModu(int kod) {
		switch (kod) {
			// Code 20: AnaMenu fills the slot only when marketer is already 1; otherwise
			// ServisMarketer adds it once the server's flag is on.
			case 20: showBuyFromSamsung = true; break;
			default: break;
		}
	}
}
