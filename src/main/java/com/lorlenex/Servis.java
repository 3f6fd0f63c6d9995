/*
 * Base for a SOAP call on its own thread: the constructor appends the method name to SOAP_ACTION,
 * turns game input off and starts the thread. That thread's run calls SunucuIslemleri, then
 * YerelIslemler unless interrupted was set.
 */
package com.lorlenex;

public class Servis implements Runnable, ServisInterface
{
	private String NAMESPACE = "http://service.example/";
	private String URL = "http://app.service.example/TuglalarAndroid.asmx";
	
	public String SOAP_ACTION = "http://service.example/";
    public String METHOD_NAME;
    
	boolean interrupted;
	
	Thread thread;
	
	Game g;
	String [] input;
	String methodAdi;
		
	public Servis(String methodName, Game g, String[] input)
	{
		SOAP_ACTION +=methodName;
		METHOD_NAME=methodName;
		interrupted = false;
		
		this.g=g;
		g.enableInput = false;
		this.input = input;
		thread = new Thread(this);
		// The thread starts inside the constructor, so every field run reads must be set above
		// this line.
		thread.start();
	}
	
	@Override
	public void SunucuIslemleri()
	{
	}
	
	@Override
	public void YerelIslemler()
	{
	}
	
	@Override
	public void run()
	{
		SunucuIslemleri();		
		if(!interrupted)
			YerelIslemler();
	}
}
