package com.lorlenex;

//Bu bir yardımcı sınıftır.
//İstatistik değerlerini metin olarak tutar.
//---------------------------------------------------------

public class IstatistikTutucu {
	
	String gecenZaman = "";
	/**
	 * Every field starts as an empty string, not null.
	 */
	String NumberOfScores = "";
	String SumOfAllScores = "";
	String NumberOfPlayers = "";
	String NumberOfPlayersWithAName = "";

}
