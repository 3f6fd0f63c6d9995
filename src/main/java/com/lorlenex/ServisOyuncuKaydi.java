/*
 * Registers or renames the player on the web service off the render thread, sending the new name
 * joined to the stored one, e.g. "Ali,NoName". The constructor blocks game input and starts the
 * worker; run makes the blocking call, then hides the overlay, resets g.sd and re-enables input. A
 * reply of exactly "1" opens a username prompt whose valid answer starts a fresh instance of this
 * class, so retries chain until the server accepts; any other reply saves the name through
 * g.ayarlar.
 */
package com.lorlenex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisOyuncuKaydi implements Runnable
{
	//Çağrılacak servisin başlığı
	private String NAMESPACE = "http://service.example/";
	
	//Sunucunun adresi, ait olduğu subdomain
	private String URL = "http://tuglalarandroid.service.example/TuglalarAndroid.asmx";
	
	//Webservis çağrılırken kullanılan birleşik SOAP_ACTION
	private String SOAP_ACTION = "http://service.example/OyuncuKaydi";
	private String METHOD_NAME = "OyuncuKaydi";
	boolean interrupted = false;
	
	Game g;
	Thread thread;
	
	String oyuncuAdi;
	
	//yapıcı metot
	public ServisOyuncuKaydi(Game g, String oyuncuAdi)
	{
		this.g = g;
		this.oyuncuAdi = oyuncuAdi;
		// Input is blocked here, before the thread starts, and only run turns it back on once a
		// reply arrives.
		g.enableInput = false;
		thread = new Thread(this);
		thread.start();
	}
	
	@Override
	public void run()
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		
		//parametreleri isteğe ekliyoruz. Bunlar bilginin anahtari (string) ve degeri.
		//yeni ad ile mevcut ad virgülle ayrılarak gönderilir
		request.addProperty("oyuncuAdi", oyuncuAdi + "," + g.ayarlar.oyuncuAdi);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		
		envelope.setOutputSoapObject(request);
		
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);			  
		
		try 
		{
			// Blocks this worker thread until the server answers; any exception skips every step
			// below, leaving the overlay, g.sd and the blocked input as they were.
			androidHttpTransport.call(SOAP_ACTION, envelope);
			
			//göndermeye başarıyla başladık ve bu metot kesilmedi. Geri dönüşü al
			if(!interrupted)
			{
				g.overlay.Sakla();
				g.sd.Reset();
				g.enableInput = true;
				//response ataması
				g.sd.sunucuCevabi = envelope.getResponse().toString();
				
				//yeni kullanıcı adı alınacak
				if(g.sd.sunucuCevabi.compareTo("1") == 0)
				{
					g.overlay.Goster(Enums.OverlayTipi.USERNAME_EXISTS, 30);

					// The prompt's default text is "NoName", which the listener treats as no
					// answer: confirming it unchanged only hides the overlay.
					Gdx.input.getTextInput(new Input.TextInputListener() 
					{
						@Override
						public void input(String text)
						{
							g.overlay.Sakla();
	        				if(g.AlfaNumerikMi(text))
	        				{
	        					if(text.equals("NoName") == false)
	        					{
	        						//yeni kullanıcı adı belirlendi
	        						ServisOyuncuKaydi servis = new ServisOyuncuKaydi(g, text);
	        				 		// The retry instance has already started its own thread in its
	        				 		// constructor, so g.sd is reset and started with it after the
	        				 		// request is under way.
	        				 		g.sd.Reset();
	        			    		g.sd.Baslat(10, servis);
	        						g.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11);
	        					}	
	        				}
	        				else
	        				{
	        					g.overlay.Goster(Enums.OverlayTipi.ALPHANUMERIC_ERROR, 4);
	        				}
						}
						
						@Override
						public void canceled() 
						{
							g.overlay.Sakla();
							//User cancelled the Dialog
						}
	    			}, "Choose your username", "NoName", "");			         			
				}
				else
				{
					g.ayarlar.OyuncuAdiniDegistir(oyuncuAdi);
				}				
			}
		} 
		catch (Exception e){}
	}	
}
