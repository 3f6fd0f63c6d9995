/*
 * Fetches global statistics over SOAP on its own thread and fills g.istatistikler. The constructor
 * stamps the request time into g.sonIstatistikRequestTarihi. run applies an answer only if that
 * stamp still equals its own, so a newer request makes older answers be ignored. The answer is
 * split on commas into five fields, four of them given dot separators, and statisticsAreReady is
 * set last.
 */
package com.lorlenex;

import java.util.Calendar;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisIstatistikleriGetir implements Runnable
{

	private String NAMESPACE = "http://service.example/";
	private String URL = "http://app.service.example/TuglalarAndroid.asmx";
	
	private String SOAP_ACTION = "http://service.example/IstatistikleriGetir";
	private String METHOD_NAME = "IstatistikleriGetir";	
	    
	
	Game g;	
	boolean interrupted = false;
	Thread thread;

	String oyuncuAdi;
	
	Date startTime = null;
	
	public ServisIstatistikleriGetir(Game g)
	{
		this.g=g;
				
		// The request's time is set before its thread starts, which compares it with the answer.
		Calendar cal = Calendar.getInstance();
		startTime = cal.getTime();
		g.sonIstatistikRequestTarihi = (Date)startTime.clone();
		
		thread = new Thread(this);
		thread.start();
		
	}
	@Override
	public void run() 
	{		
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		
		SoapSerializationEnvelope envelope =
			new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		
		try 
		{
			androidHttpTransport.call(SOAP_ACTION, envelope);
			if(g.sonIstatistikRequestTarihi.equals(startTime))
			{
				String str = envelope.getResponse().toString();
				// Fewer than five parts throws an ArrayIndexOutOfBoundsException, caught below, so
				// statisticsAreReady stays unset while fields already assigned keep their new
				// values.
				String[] parcali = str.split(",");
				
				g.istatistikler.gecenZaman = parcali[0];
				g.istatistikler.NumberOfScores = SayiyiNoktala(parcali[1]);
				g.istatistikler.SumOfAllScores= SayiyiNoktala(parcali[2]);
				g.istatistikler.NumberOfPlayers= SayiyiNoktala(parcali[3]);
				g.istatistikler.NumberOfPlayersWithAName= SayiyiNoktala(parcali[4]);		
				g.statisticsAreReady = true;
			}
		} catch (Exception e) {
			
		}
	}
	
	private String SayiyiNoktala(String sayi)
	{
		String frm = sayi;
		
		char[] frmArray = frm.toCharArray();
		// There is one dot for each full group of three after the first digit: "1234567" gives
		// (7-1)/3 = 2 dots and returns "1.234.567", "12" gets none, and an empty string returns
		// empty.
		int eklenecekNoktaSayisi = (frmArray.length-1) / 3;				
		frm = "";
		
		for(int i=frmArray.length-1;i>=0;i--)
		{
			frm += frmArray[frmArray.length-1-i];
			if(i % 3 == 0)
				if(eklenecekNoktaSayisi>0)
				{
					eklenecekNoktaSayisi--;
					frm += ".";
				}
		}
		
		return frm;
	}
	
}
