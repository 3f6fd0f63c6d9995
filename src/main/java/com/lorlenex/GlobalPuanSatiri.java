package com.lorlenex;

//Bu sınıfta global puanlama tablosunda veya günlük/haftalık/aylık puanlama tablolarında bir puanlama
//satırında bulunması gereken veriler tutulmaktadır.
//------------------------------------------------------------------------------------

public class GlobalPuanSatiri {
	
	String ad; //Oyuncunun adı
	String puan; //Oyuncunun puanı
	String sira; //Oyuncunun puandaki sırası
	
	
	//Constructor
	public GlobalPuanSatiri(String sira, String ad, String puan)
	{
		// Rank and score are stored as strings, as given, and never parsed.
		this.sira = sira;
		this.ad = ad;
		this.puan = puan;
	}

}
