/*
 * A countdown driven by Tick once per frame. Start sets both the period and the time left,
 * SetPeriod and AddTime adjust them while it runs, and Stop halts it.
 */
package com.lorlenex;

/**
 * Counts down kalanSure by the frame time. A one-shot timer stops when it runs out; a periodic
 * one starts its next period at once. A period set at the tick times the interval that starts there.
 */
public class Zamanlayici {
	float kalanSure = 0;
	float periyod = 0;
	boolean aktif = false;
	boolean tekSeferlik = true;

	public void Start(float sure, boolean tekSeferlik) {
		this.periyod = sure;
		this.kalanSure = sure;
		this.tekSeferlik = tekSeferlik;
		aktif = true;
	}

	/** Returns true on the frame the time runs out. A stopped timer never fires. */
	public boolean Tick(float gecenZaman) {
		if (!aktif) return false;

		kalanSure -= gecenZaman;
		if (kalanSure > 0) return false;

		// Adding the period keeps the overshoot: with 0.1 s left and a 0.25 s frame it fires, and
		// the next run of a 1.0 s period has 0.85 s left. A frame longer than a whole period still
		// fires once, leaving the rest for the following frames.
		if (tekSeferlik) Stop();
		else kalanSure += periyod;
		return true;
	}

	public void SetPeriod(float periyod) {
		// The time left moves by the change, so time already run still counts: 2 s left of 5.5,
		// changed to 5.39, leaves 1.89.
		kalanSure += periyod - this.periyod;
		this.periyod = periyod;
	}

	public void AddTime(float sure) {
		kalanSure += sure;
	}

	public void Stop() {
		aktif = false;
		kalanSure = 0;
	}
}
