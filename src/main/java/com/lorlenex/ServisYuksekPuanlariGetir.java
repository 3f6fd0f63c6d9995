/*
 * Fetches one page of the high-score table for the current player on a background thread and
 * unpacks it into g.sd. The constructor blocks input and starts the thread; run shows the
 * connecting overlay, sends the stored name and page, splits the comma-separated reply into rows
 * and the player's best score, raises puanSatirinaEklemeYapilacak and re-enables input. Any
 * failure raises puanCekimPatladi instead.
 */
package com.lorlenex;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisYuksekPuanlariGetir implements Runnable
{
	//Çağrılacak servisin başlığı
	private String NAMESPACE = "http://service.example/";
	
	//Sunucunun adresi, ait olduğu subdomain
	private String URL = "http://tuglalarandroid.service.example/TuglalarAndroid.asmx";
	
	//Webservis çağrılırken kullanılan SOAP_ACTION
	private String SOAP_ACTION = "http://service.example/YuksekPuanlariCekLINQ";
	private String METHOD_NAME = "YuksekPuanlariCekLINQ";
	boolean interrupted = false;
	int sayfa = 0;
	
	Game g;
	Thread thread;

	String oyuncuAdi;
	
	public ServisYuksekPuanlariGetir(Game g, int sayfa)
	{
		this.g = g;
		this.sayfa = sayfa;
		g.enableInput = false;
		thread = new Thread(this);
		thread.start();
	}
	
	@Override
	public void run() 
	{
		g.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11);
		
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

	    //parametreleri isteğe ekliyoruz. Bunlar bilginin anahtari (string) ve degeri.
		request.addProperty("kullaniciAdi", g.ayarlar.oyuncuAdi);
		request.addProperty("sayfa", sayfa);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	    envelope.dotNet = true;

	    envelope.setOutputSoapObject(request);
	    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);			  
	    
	    try 
	    {
	    	androidHttpTransport.call(SOAP_ACTION, envelope);
	    	
	    	
	    	//göndermeye başarıyla başladık ve bu metot kesilmedi. Geri dönüşü al
			if(!interrupted)
			{
				g.overlay.Sakla();
				g.sd.Reset();
				//response ataması
				g.sd.sunucuCevabi = envelope.getResponse().toString();
				g.sd.alinanPuanSatirlari.clear();
				
				/*
				 * Cevap virgülle ayrılmış bir dizi: ilk hücre oyuncunun en yüksek puanı,
				 * ardından her puan satırı üç hücrede tutuluyor.
				 */
				
				String[] parcali = g.sd.sunucuCevabi.split(",");
			
				// Reads exactly 100 rows: i runs 1, 4, ... 298, each row taking cells i to i+2, so
				// the reply needs at least 301 cells; a shorter one throws into the outer catch
				// with the rows read so far left in the list.
				for(int i=1; i<299; i=i+3)
				{
					g.sd.alinanPuanSatirlari.add(new GlobalPuanSatiri(parcali[i], parcali[i+1], parcali[i+2]));
				}
				
				g.sd.puanSatirinaEklemeYapilacak = true;
				
				try
				{
					// Cell 0 is the player's best; e.g. a reply starting "1500,a,b,c" gives best
					// "1500" and first row (a, b, c).
					g.sd.oyuncununEnYuksegi = parcali[0];
				}
				catch(Exception e){}
				g.enableInput = true;
				
			}
	    } 
		catch (Exception e)
		{
			g.sd.puanCekimPatladi = true;
		}
	}
}
