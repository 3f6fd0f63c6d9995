/*
 * Runs a web-service task under a time limit on a background thread, blocking game input
 * meanwhile. The constructor disables input and starts the thread; run hands the task for
 * servisTipi to a single-thread executor, waits up to timeout seconds, then shuts it down and
 * re-enables input.
 */
package com.lorlenex;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class WebServisErisici implements Runnable
{
	int timeout = 5;
	Thread thread;
	Game g;
	Enums.WebService servisTipi;
	String veri;
	
	public WebServisErisici(Enums.WebService servisTipi, String veri, int timeout, Game g)
	{
		this.g = g;
		g.enableInput = false;
		this.servisTipi = servisTipi;
		this.timeout = timeout;
		this.veri = veri;
		thread = new Thread(this);
		thread.start();
	}
	
	@Override
	public void run()
	{	
		ExecutorService executor = Executors.newSingleThreadExecutor();
    	
		//yeni oyuncu kaydı
	    if(servisTipi == Enums.WebService.YENI_OYUNCU_KAYDI)
		{
			try 
	    	{
	    		// invokeAll returns when the task ends or the timeout passes, cancelling it if
	    		// unfinished; its result is not read here.
	    		executor.invokeAll(Arrays.asList(new ServisYeniOyuncu(veri, g)), timeout, TimeUnit.SECONDS);
	    	} 
	    	catch (InterruptedException e)
	    	{
	    		e.printStackTrace();
	    	}	
		}
		
	    executor.shutdown();
	    g.enableInput = true;
	}
}
