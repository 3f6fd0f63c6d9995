/*
 * Saves a score on the web service from a background thread. PuanKaydet stores the name and score,
 * sets islemTipi to 0 and starts a new thread per call; run dispatches on islemTipi, and only 0
 * leads anywhere, to PuanKaydetService, which sends both values and drops the reply and any error.
 */
package com.lorlenex;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapTest implements Runnable 
{
	Thread thread; //methodu çağrılan sunucu servisi
	
	//Çağrılacak servisin başlığı
	private final String NAMESPACE = "http://service.example/";
	
	//Sunucunun adresi, ait olduğu subdomain
	private final String URL = "http://tuglalarandroid.service.example/TuglalarAndroid.asmx";
	
	//Webservis çağrılırken kullanılan SOAP_ACTION
	private final String PuanKaydet_SOAP_ACTION = "http://service.example/PuanKaydet";
	private final String METHOD_NAME = "PuanKaydet";
	
	Game g;
	String kullaniciAdi = "42";
	int puan = -1;
	/**
	 * Stays -1 until PuanKaydet runs, so running this object as a Runnable before that does
	 * nothing.
	 */
	short islemTipi = -1;
	
	public SoapTest(Game g) 
	{
		this.g = g;
	}
	
	public void PuanKaydet(String kullaniciAdi, int puan)
	{
		//parametreler kaydedilir, servis ayrı bir thread'de çağrılır
		islemTipi = 0;
		this.kullaniciAdi = kullaniciAdi;
		this.puan = puan;		
		// The new thread reads kullaniciAdi and puan only when it builds the request, so it sends
		// whatever the latest PuanKaydet call left in them.
		thread = new Thread(this);
		thread.start();
	}
	
	private void PuanKaydetService()
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        
	    //parametreleri isteğe ekliyoruz. Bunlar bilginin anahtari (string) ve degeri.
		request.addProperty("kullaniciAdi", kullaniciAdi);
		request.addProperty("puan", puan);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	    envelope.dotNet = true;
	    
	    envelope.setOutputSoapObject(request);

	    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	    
	    try 
	    {
	    	androidHttpTransport.call(PuanKaydet_SOAP_ACTION, envelope);
	    } 
		catch (Exception e)
		{
		}
	}

	@Override
	public void run() 
	{
		if(islemTipi == 0)
		{
			PuanKaydetService();
		}		
	}
}
