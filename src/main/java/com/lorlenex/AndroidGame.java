/*
 * Android activity that hosts the libGDX Game in a full-screen RelativeLayout and answers the
 * game's platform requests with intents. It opens store pages, an e-mail chooser, a Facebook
 * activity and a web page, and it checks whether a package is installed. onCreate builds the
 * layout and calls OyunuYukle, which creates the Game with this activity as every callback, embeds
 * the game's view and then writes a preference value.
 */
package com.lorlenex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidGame extends AndroidApplication implements IActivityRequestHandler,MarketUpdateHandler, IFacebookRequest, IMail, IDriantGames{
	View gameView = null;
	WebView engine;
        RelativeLayout layout;
	Thread t;
	
	private Facebook facebook;

	    private String messageToPost;
		
	  private final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	    private final String[] PERMISSIONS =
	        new String[] {"publish_stream"};
	 
	    private final String TOKEN = "access_token";
	    private final String EXPIRES = "expires_in";
	    private final String KEY = "facebook-credentials";
	
    private void PaidPrefEnabler() {
    	// Any failure is printed and swallowed so start-up goes on. commit writes synchronously,
    	// and its boolean result is ignored.
    	try{
    		
    		   SharedPreferences testPrefs = getSharedPreferences("DenemeGDXKayitliAyarlar", MODE_WORLD_READABLE);
    		   SharedPreferences.Editor editor = testPrefs.edit().putInt("paidPrefEnabler",123456);
    		    editor.commit();
    		    
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    	
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, which is why this runs
		// before setContentView in OyunuYukle.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		 layout = new RelativeLayout(this);
		OyunuYukle();	
	}

		public void OyunuYukle(){
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // This activity is passed as all five constructor arguments because it implements each of
        // the request interfaces itself.
        Game oyun = new Game(this, this, this, this, this);
        // initializeForView returns the game's View instead of making it the content, so it can be
        // nested inside layout.
        gameView = initializeForView(oyun, new AndroidApplicationConfiguration());
		
        layout.addView(gameView);
        setContentView(layout);
        PaidPrefEnabler();
	}

	@Override
	public void MarketeGit(){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorlenex"));
	    startActivity(browserIntent);
	}
	
	@Override
	public void MarketeGitSequel(String sequelPackage){
		// The package name is appended unchanged to the store URI.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+sequelPackage));
	    startActivity(browserIntent);
	}
	
	@Override
	public void MailGonder(){
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		String[] mailto = {"support@studio.example"};
		sendIntent.putExtra(Intent.EXTRA_EMAIL,  mailto);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "");
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Send e-mail with..."));
	}
	
	public void FacebookCagrisi(String [] gelenVeri){
		Intent intent = new Intent(this,FacebookDenemeActivity.class);
		// Only the first element is forwarded; an empty array throws
		// ArrayIndexOutOfBoundsException.
		intent.putExtra("gelenVeri",gelenVeri[0]);
		startActivity(intent);
	}
	
	@Override
	public void IstekGonder(String [] veri){
		FacebookCagrisi(veri);
	}
	  	      
		  @Override
		  public void UygulamalariGoster(){
	    	     String url = "http://games.example/help.aspx";
	    	     
	    	    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
	    	   i.setData(Uri.parse(url));
	    	             startActivity(i);
	      }


		@Override
		public boolean AppInstalledOrNot(String uri) {
			PackageManager packageManager = getPackageManager();
			
			boolean app_installed = false;
			// getPackageInfo throws NameNotFoundException when the package is absent, so reaching
			// the next line means it is installed. The returned info is discarded.
			try {
			    packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			     app_installed = true;
			}
			catch (PackageManager.NameNotFoundException e) {
			     app_installed = false;
			}
			
			return app_installed;
		}
		
		
		
}
