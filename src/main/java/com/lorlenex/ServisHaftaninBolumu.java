/*
 * Downloads the level-of-the-week file on its own thread and, unless interrupted meanwhile, loads
 * it and starts a level-of-the-week game. The constructor turns input off and starts the thread.
 * run shows the connecting overlay, reads the whole body into data, and on success resets the
 * game, sets its state to PLAYING and switches the music. A failed download leaves data null, so
 * nothing further happens here.
 */
package com.lorlenex;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ServisHaftaninBolumu implements Runnable
{

	Game g;
	Thread thread;
	
	boolean interrupted;	
	byte[] data = null;
	
	public ServisHaftaninBolumu(Game g)
	{
		this.g=g;
		g.enableInput = false;
		thread = new Thread(this);
		thread.start();		
	}
	
	@Override
	public void run()
	{		
		g.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11f);
		try 
		{
			
			URL source = new URL("http://app.service.example/lotw/LevelOfTheWeek.txt");
            InputStream is = source.openStream();

            ByteArrayOutputStream os = new ByteArrayOutputStream();

            byte[] buffer = new byte[4096]; 
            // read returns -1 only at end of stream, so every chunk of up to 4096 bytes is copied
            // until then.
            while (true) 
            {
                int len = is.read(buffer);
                if (len < 0) 
                    break;
                os.write(buffer, 0, len);
            }

            os.close();
            is.close();

            data = os.toByteArray();

		}
		catch (Exception ex){}
		
    	// ServisDenetleyici sets interrupted on a timeout, and then the downloaded data is dropped
    	// and no game starts.
    	if(!interrupted)
    	{
    		if (data!=null)
    		{
    			g.sd.Reset();
    			g.overlay.Sakla();

    			try
    			{
    				g.by.HaftaninBolumunuYukle(data);
    				
    				g.oyun.KuyruguResetle();
    				g.oyun.TopuResetle();
    				g.oyun.PowerUplariResetle();
    				g.oyun.HediyeleriResetle();
    				g.oyunTipi = Enums.OyunTipi.LEVEL_OF_THE_WEEK;
    				g.achi.timePlayedThisSession = 0f;

    				g.oyun.PuaniSifirla();
    				g.yedekHak = 2;
    				g.paused = false;
    				g.enableInput = true;
    				g.gameState = Enums.GameState.PLAYING;

    				if(g.ayarlar.playMenuMusic)
    					g.menuMusic.stop();
    				
    				if(g.ayarlar.playGameMusic)
    					g.gameMusic.play();
    			}
    			catch(Exception ex)
    			{
    				// The level could not be loaded: the same error as a timeout, and input back.
    				g.overlay.Goster(Enums.OverlayTipi.CONNECTION_ERROR,1.75f);
    				g.enableInput = true;
    			}
    		}
    	}
	}
	
}
