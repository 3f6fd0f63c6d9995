package com.lorlenex;

//Bu interface, platforma özel sınıflar tarafından uygulanır ve uygulama listesini gösterme işlemini sağlar.
//------------------------------------------------------------------------------------------------------------

public interface IDriantGames {
	
	/**
	 * Takes no arguments and returns nothing; all behaviour is in the implementing class.
	 */
	void UygulamalariGoster();
}
