/*
 * Registers a player name with the web service as a Callable meant to run under an executor that
 * bounds it with a timeout. call sends the name, parses the reply as an int into the volatile
 * sonuc so other threads see it, and always returns null; sonuc stays -1 unless a numeric reply
 * arrives.
 */
package com.lorlenex;

import java.util.concurrent.Callable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

//Oyuncu kaydı yapan servis. Sunucunun cevabı sonuc alanına yazılır
class ServisYeniOyuncu implements Callable<String> 
{
	private final String NAMESPACE = "http://service.example/";
	private final String URL = "http://tuglalarandroid.service.example/TuglalarAndroid.asmx";
	private final String SOAP_ACTION = "http://service.example/OyuncuKaydi";
	private final String METHOD_NAME = "OyuncuKaydi";
	
	Game g;
	String oyuncuAdi;
	volatile int sonuc = -1;
	//servise verilmesi gereken bilgileri burada tutuyoruz
	public ServisYeniOyuncu(String oyuncuAdi, Game g) 
	{
	    this.oyuncuAdi = oyuncuAdi;
	    this.g = g;
	}
	
	@Override
	public String call() throws Exception 
	{
	    // Runs on a background thread, so the UI does not freeze.
	    // The caller limits this call with a timeout.
	    
	    try
	    {
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				
		    //parametreleri isteğe ekliyoruz. Bunlar bilginin anahtari (string) ve degeri.
			request.addProperty("oyuncuAdi", oyuncuAdi);
	
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		    envelope.dotNet = true;
		    
		    envelope.setOutputSoapObject(request);
	
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		    
		    androidHttpTransport.call(SOAP_ACTION, envelope);
		    
		    // A non-numeric reply throws NumberFormatException, which is not caught here and
		    // leaves call with sonuc still -1.
		    sonuc = Integer.parseInt(envelope.getResponse().toString());

		    // The short sleep gives a cancelled task a point to notice interruption and return
		    // null quietly.
		    Thread.sleep(1);
	    }
	    catch(InterruptedException e)
	    {
	    	return null;
	    }
	    return null;
	}
}
