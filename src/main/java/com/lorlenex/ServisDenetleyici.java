/*
 * Watches one running network service at a time and cancels it when its time limit passes. A
 * Baslat overload records the service and restarts the clock. Each ZamanlayiciyiIslet call adds
 * g.deltaTime, and past the limit it marks that service interrupted, shows the connection error
 * and turns input back on. It also holds the global score rows and flags shared with worker
 * threads.
 */
package com.lorlenex;

import java.util.ArrayList;
import java.util.LinkedList;

public class ServisDenetleyici {
	
	boolean servisCalisiyor = false;
	
	float defaultTimeout = 5f;
	float timeout;
	float gecenSure;
	
	volatile String sunucuCevabi = "";
	
	Game g;
	
	ServisOyuncuKaydi servisOyuncuKaydi = null;
	ServisYuksekPuanlariGetir servisYuksekPuanlariGetir = null;	
	ServisHaftaninBolumu servisHaftaninBolumu = null;
		
	/**
	 * volatile makes a write from a service thread visible to other threads at once;
	 * puanCekimPatladi is set here only when a high-score fetch times out.
	 */
	volatile boolean puanSatirinaEklemeYapilacak = false;
	volatile boolean puanCekimPatladi = false;
	String oyuncununEnYuksegi = "";
	int sayfa = 0;
	
	ArrayList<GlobalPuanSatiri> globalPuanSatirlari;
	LinkedList<GlobalPuanSatiri> alinanPuanSatirlari;
	
	public ServisDenetleyici(Game g)
	{
		this.g=g;
		globalPuanSatirlari = new ArrayList<GlobalPuanSatiri>();
		
		// Fifty placeholder rows exist from the start, so indexes 0 to 49 find a row before any
		// score arrives.
		for(int i=0;i<50;i++)
			globalPuanSatirlari.add(new GlobalPuanSatiri("-", "---", "---"));
		
		alinanPuanSatirlari = new LinkedList<GlobalPuanSatiri>();
	}	
	
	public void Reset()
	{
		servisCalisiyor = false;
		timeout = defaultTimeout;
		gecenSure = 0f;
	}
	
	/**
	 * Each overload leaves exactly one service field non-null, and that field picks the branch
	 * taken in ZamanlayiciyiIslet.
	 */
	public void Baslat(float timeoutDeger, ServisOyuncuKaydi servis)
	{
		servisCalisiyor = true;
		gecenSure = 0f;
		timeout = timeoutDeger;
		servisOyuncuKaydi = servis;
		servisYuksekPuanlariGetir = null;
		servisHaftaninBolumu = null;
	}
	
	public void Baslat(float timeoutDeger, ServisYuksekPuanlariGetir servis)
	{
		servisCalisiyor = true;
		gecenSure = 0f;
		timeout = timeoutDeger;
		servisOyuncuKaydi = null;
		servisYuksekPuanlariGetir = servis;
		servisHaftaninBolumu = null;
	}
	
	public void Baslat(float timeoutDeger, ServisHaftaninBolumu servis)
	{
		servisCalisiyor = true;
		gecenSure = 0f;
		timeout = timeoutDeger;
		servisOyuncuKaydi = null;
		servisYuksekPuanlariGetir = null;
		servisHaftaninBolumu = servis;
	}
	
	public void ZamanlayiciyiIslet()
	{
		if(servisCalisiyor)
		{
			// With timeout 5 and deltaTime 0.02, 251 calls bring gecenSure to about 5.02, and the
			// next call takes the timeout branch.
			if(gecenSure<=timeout)
				gecenSure += g.deltaTime;
			else
			{
				if (servisOyuncuKaydi!=null)
				{									
					servisCalisiyor=false;
					servisOyuncuKaydi.interrupted=true;
					g.overlay.Sakla();
					g.overlay.Goster(Enums.OverlayTipi.CONNECTION_ERROR,1.75f);
					g.enableInput = true;
				}
				else if(servisYuksekPuanlariGetir!=null)
				{
					servisCalisiyor=false;
					servisYuksekPuanlariGetir.interrupted = true;
					puanCekimPatladi=true;
					g.overlay.Sakla();
					g.overlay.Goster(Enums.OverlayTipi.CONNECTION_ERROR,1.75f);
					g.enableInput = true;
				}
				else if(servisHaftaninBolumu!=null)
				{
					servisCalisiyor=false;
					servisHaftaninBolumu.interrupted = true;
					g.overlay.Sakla();
					g.overlay.Goster(Enums.OverlayTipi.CONNECTION_ERROR,1.75f);
					g.enableInput = true;
				}
			}
		}		
	}	
}
