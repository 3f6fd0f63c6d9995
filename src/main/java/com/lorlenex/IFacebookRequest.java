package com.lorlenex;

//Bu interface, platforma özel sınıflar tarafından uygulanır ve istek gönderme işlemini sağlar.
//------------------------------------------------------------------------------------------------------------------------------------

public interface IFacebookRequest {
	
	/**
	 * The array is passed through unchanged; what it must contain is up to the implementation.
	 */
	void IstekGonder(String istekler[]); 
	
}
