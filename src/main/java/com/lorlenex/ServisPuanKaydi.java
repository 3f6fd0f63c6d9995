/*
 * Sends one ready-made string to the score-saving web method on a background thread and ignores
 * the outcome. The constructor stores the string and starts the thread at once, so creating the
 * object is the only call needed; run builds a SOAP 1.1 request in .NET style and returns after
 * the call.
 */
package com.lorlenex;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisPuanKaydi implements Runnable
{
	//Çağrılacak servisin başlığı
		private String NAMESPACE = "http://service.example/";
		
		//Sunucunun adresi, ait olduğu subdomain
		private String URL = "http://tuglalarandroid.service.example/TuglalarAndroid.asmx";
		
		//Webservis çağrılırken kullanılan SOAP_ACTION
		private String SOAP_ACTION = "http://service.example/PuanKaydet";
		private String METHOD_NAME = "PuanKaydet";
		
		Game g;
		Thread thread;
		
		String oyuncuAdi;
		String gelenVeri;
	
	//yapıcı metot
	public ServisPuanKaydi(String gelenVeri)
	{
		this.gelenVeri = gelenVeri;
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
	    	// The reply is not read and any failure is swallowed, so the caller gets no signal
	    	// either way.
	    	androidHttpTransport.call(SOAP_ACTION, envelope);
	    } 
		catch (Exception e){}
	}  
}
