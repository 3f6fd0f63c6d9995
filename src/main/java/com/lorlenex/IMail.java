package com.lorlenex;

//Bu interface, platforma özel sınıflar tarafından uygulanır ve e-posta gönderme işlemini sağlar.
//------------------------------------------------------------------------------------------------------------

public interface IMail 
{	
	/**
	 * Takes no arguments, so any mail content has to come from the implementation.
	 */
	void MailGonder();
}
