/*
 * Reports an installation to the web service on a background thread, sending the version and a
 * location as one comma-joined string. The constructor builds that string and starts the thread;
 * run sends it and discards the reply and any error.
 */
package com.lorlenex;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisYeniKurulum implements Runnable
{
	//Çağrılacak servisin başlığı
	private String NAMESPACE = "http://service.example/";
	
	//Sunucunun adresi, ait olduğu subdomain
	private String URL = "http://tuglalarandroid.service.example/TuglalarAndroid.asmx";
	
	//Webservis çağrılırken kullanılan SOAP_ACTION
	private String SOAP_ACTION = "http://service.example/YeniKurulum";
	private String METHOD_NAME = "YeniKurulum";
	
	Game g;
	Thread thread;
	
	int versiyon;
	String lokasyon;
	String gelenVeri = "";
	
	//yapıcı metot
	//lokasyon yoksa "Bilinmiyor" gönderilir
	public ServisYeniKurulum(int versiyon, String lokasyon)
	{
		// A null location becomes "Bilinmiyor" and others are trimmed, so versiyon 25 with null
		// sends "25,Bilinmiyor"; the null check comes first because trim would otherwise throw.
		if(lokasyon == null)
		{
			lokasyon = "Bilinmiyor";
		}
		
		this.gelenVeri = Integer.toString(versiyon) + "," + lokasyon.trim();
		
		thread = new Thread(this);
		thread.start();
	}
	
	@Override
	public void run()
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			
	    //parametreleri isteğe ekliyoruz. Bunlar bilginin anahtari (string) ve degeri.
		request.addProperty("gelenVeri", gelenVeri);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		    
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);			  
		    
		try 
		{
			androidHttpTransport.call(SOAP_ACTION, envelope);
		} 
		catch (Exception e){}
	}
}
