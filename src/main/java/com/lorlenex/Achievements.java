/*
 * Keeps lifetime play statistics. The constructor loads them from g.kayitDosyasi, gameplay calls
 * increase the counters, and the counters are written back either at once (levels completed, balls
 * lost) or together through KayitBolumSonu. Play time collects in a per-session float and is added
 * to the long total only at level end.
 */
package com.lorlenex;

public class Achievements {
	int bricksBroken, levelsCompleted, achievementsEarned, ballsLost , powerupsCollected, fastestLevelCompletion, rewardsEarned, achievementPoints;
	long totalTimePlayed;
	float timePlayedThisSession = 0;
	Game g;
	
	public Achievements(Game oyun){
		g = oyun;
		Yukle();
	}
	
	public void TuglaKirildi(){
		bricksBroken++;
	}
	
	public void KaydetBricksBroken(){
		g.kayitDosyasi.putInteger("bricksBroken", bricksBroken);
	}
	
	public void GecenZamaniArttir(float gecenZaman){
		timePlayedThisSession += gecenZaman;
	}
	
	private void GecenZamaniToplamaEkle(){
		// The cast drops the fraction, so a session value of 12.8 adds 12 to the total.
		totalTimePlayed += (int)timePlayedThisSession;
	}
	
	private void KaydetOynananZaman(){
		g.kayitDosyasi.putLong("totalTimePlayed", totalTimePlayed);
	}
	
	public void PowerupAlindi(){
		powerupsCollected++;
	}
	
	public void BitirilenBolumSayisiniArttirVeKaydet(){
		levelsCompleted++;
		g.kayitDosyasi.putInteger("levelsCompleted", levelsCompleted);
	}
	
	public void BallsLostArttirVeKaydet(){
		ballsLost++;
		g.kayitDosyasi.putInteger("ballsLost", ballsLost);
	}
	
	public void KaydetPowerupsCollected(){
		g.kayitDosyasi.putInteger("powerupsCollected", powerupsCollected);
	}
	
	/**
	 * Missing keys read as 0. achievementsEarned, rewardsEarned and the other counters not read
	 * here start at 0 on every run.
	 */
	private void Yukle(){
		bricksBroken = g.kayitDosyasi.getInteger("bricksBroken", 0);
		totalTimePlayed = g.kayitDosyasi.getLong("totalTimePlayed", 0);
		powerupsCollected = g.kayitDosyasi.getInteger("powerupsCollected",0);
		levelsCompleted = g.kayitDosyasi.getInteger("levelsCompleted", 0);
		ballsLost = g.kayitDosyasi.getInteger("ballsLost", 0);
	}
	// --------------------- Kayıt Kodları ------- 

	public void KayitBolumSonu(){
		KaydetBricksBroken();
		// The session time must be added before KaydetOynananZaman runs, or the stored total would
		// not include it.
		GecenZamaniToplamaEkle();
		KaydetOynananZaman();
		KaydetPowerupsCollected();
	}
	
	public void KaydetOyundanCikis(){
		
	}
	
	public void KayitHerSey(){
		KaydetBricksBroken();
		KaydetOynananZaman();
		
	}
}
