/*
 * Callable that sleeps for 4 seconds and returns null; an interruption ends the sleep early and
 * still returns null.
 */
package com.lorlenex;

import java.util.concurrent.Callable;

class Task implements Callable<String> 
{
	@Override
	public String call() throws Exception {
	    // Runs on a background thread, so the UI does not freeze.
	    
	    try
	    {
	    	Thread.sleep(4000);
	    }
		catch(InterruptedException e)
		{
			
		}
	    
	    return null;
	}
}
