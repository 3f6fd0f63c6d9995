package com.lorlenex;

import java.util.LinkedList;

/**
 * Keeps the local top-ten score list and saves it to and loads it from kayitDosyasi.
 */
public class PuanYonetici {
	
	Game g;
	
	LinkedList<PuanSatiriYerel> yerelPuanlar;
	
	public PuanYonetici(Game game)
	{		
		g = game;
		yerelPuanlar = new LinkedList<PuanSatiriYerel>();
	}
	
	/** 10. sıradan daha iyi puan yaptıysa yeni puanı listeye ekler, 10. puanı listeden atar.
	 * hem puanı atılan oyuncu oyundan düşecek hem de yerel puanlarda "top 10" özelliği korunacak
	 *  */
	public void YerelPuanEkle(int puan, int bitisBolumu)
	{
		// hiç puan almadan kaybettiyse listeye ekleme
		if(puan > 0)
		{
			String zorlukSeviyesi;
			switch (g.ayarlar.zorlukSeviyesi) {
			case 1:
				zorlukSeviyesi = "Easy";
				break;
				
			case 2:
				zorlukSeviyesi = "Normal";
				break;
			
			case 3:
				zorlukSeviyesi = "Hard";
				break;
			
			default:
				zorlukSeviyesi = "---";
				break;
			}
			
			String oynananBolumler = Integer.toString(g.oyunaBaslananBolum);
			
			// eğer direkt başladığı bölümde ölmediyse tekli bölüm yerine 4-8 gibi bir değer ata
			if(g.oyunaBaslananBolum != g.bolumNo)
				oynananBolumler += "-" + Integer.toString(bitisBolumu);
				
			PuanSatiriYerel yeniPuanSatiri = 
					new PuanSatiriYerel(oynananBolumler, zorlukSeviyesi, puan);
			
			// A new score goes before the first lower score, so a tie lands below the existing
			// entries. removeLast keeps the list length unchanged. A score lower than every entry
			// is not added.
			if(yerelPuanlar.size() > 0)
			{
				for(int i=0; i<yerelPuanlar.size(); i++)
				{
					if(yerelPuanlar.get(i).puan < puan)
					{
						yerelPuanlar.add(i, yeniPuanSatiri);
						yerelPuanlar.removeLast();
						break;
					}
				}
			}
			else
			{
				yerelPuanlar.add(yeniPuanSatiri);
				yerelPuanlar.removeLast();
			}
			
			DosyayaKaydetYerelPuan();
		}
	}
	
	public void DosyayaKaydetYerelPuan()
	{
		String kaydedilecek = "";
		for(PuanSatiriYerel ps : yerelPuanlar)
		{
			// The format is "levels,difficulty,score," repeated, with a trailing comma.
			// DosyadanOku reads it back in groups of three.
			kaydedilecek += ps.levels + "," + ps.difficulty + "," + Integer.toString(ps.puan) + ",";
		}
		
		g.kayitDosyasi.putString("yerelPuanlar",kaydedilecek);
	}
	
	/** Yerel puan listesini varsa dosyadan okur. */
	public void DosyadanOku()
	{
		// The default is ten empty rows. String.split drops the trailing empty field, so the count
		// of fields stays a multiple of three.
		String yerelStrParcali[] =
				g.kayitDosyasi.getString("yerelPuanlar",
						"---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,")
				.split(",");
		
		for(int i=0; i<yerelStrParcali.length; i+=3){
			PuanSatiriYerel ps =
					new PuanSatiriYerel(yerelStrParcali[i], yerelStrParcali[i+1], Integer.parseInt((yerelStrParcali[i+2])));
			
			yerelPuanlar.add(ps);
		}
		// eğer listede yer alan puan sayısı 10'un altındaysa eksiğini listeye ekle
		if(yerelPuanlar.size() < 10)
		{
			int fark = 10 - yerelPuanlar.size();
			for(int i=0; i<fark; i++){
				PuanSatiriYerel ps = new PuanSatiriYerel("---", "---", 0);
				yerelPuanlar.add(ps);
			}
		}
		
		SiralamayiOku();
	}
	
	public void SiralamayiOku()
	{
	}
	
	
	/** sıralama oyun içinde gösterilecek olan puan listesindeki tek satırı temsil eder */
	public class PuanSatiriYerel
	{		
		String levels;
		String difficulty;
		int puan;

		public PuanSatiriYerel(String levels, String difficulty, int puan) {
			super();
			this.levels = levels;
			this.difficulty = difficulty;
			this.puan = puan;
		}
	}
}
