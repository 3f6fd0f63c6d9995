/*
 * Checks on a background thread, started by the constructor, whether the server publishes a higher
 * build number than the installed one, and leaves the answer in yeniVersiyonVar.
 */
package com.lorlenex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class ServisVersiyonDenetleyici implements Runnable 
{
    Thread thread;
    boolean yeniVersiyonVar = false;
    int kuruluVersiyon = 25;
    Game g;
    
    public ServisVersiyonDenetleyici() 
    {
        thread = new Thread(this);
        thread.start();
	}
    
    @Override
    public void run() 
    {
		try 
		{
			URL url = new URL( "http://tuglalarandroid.service.example/versiyon.txt");
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

			String guncelVersiyon = in.readLine();

			in.close();
			
			// A missing or non-numeric first line makes parseInt throw, which the catch turns into
			// false; e.g. "26" against 25 sets true, "25" leaves false.
			int guncelVersiyonInt = Integer.parseInt(guncelVersiyon);
			
			//eğer daha yeni bir versiyon varsa
			if(kuruluVersiyon < guncelVersiyonInt)
			{
				yeniVersiyonVar = true;
			}
		} 
		catch (Exception e) 
		{
			yeniVersiyonVar = false;
		}
    }
}
