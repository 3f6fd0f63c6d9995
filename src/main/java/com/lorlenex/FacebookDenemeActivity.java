/*
 * Shares the player's score as a photo post. onCreate restores a stored access token from
 * SharedPreferences, then either posts at once or starts authorization; on success
 * LoginDialogListener saves the new token and then posts. postToWall draws the score from the
 * gelenVeri extra onto a template image using digit bitmaps, encodes it as PNG, and sends it with
 * the message to me/photos on a background thread. Toasts are passed to the UI thread. The
 * activity finishes after posting, on failure or cancellation, or when an activity result arrives.
 */
package com.lorlenex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FacebookDenemeActivity extends Activity{	
	private Facebook facebook;
    private final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private final String[] PERMISSIONS =new String[] {"publish_stream"}; //permissions that are needed to post to the wall
    private final String TOKEN = "access_token";
    private final String EXPIRES = "expires_in";
    private final String KEY = "facebook-credentials";
    
    /**
     * Set once a photo request returns; after that, postToWall does nothing for this instance.
     */
    boolean postedThisTime = false;
	private String messageToPost;
	
	
	public boolean saveCredentials(Facebook facebook) {
	    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, MODE_PRIVATE).edit();
	    editor.putString(TOKEN, facebook.getAccessToken());
	    editor.putLong(EXPIRES, facebook.getAccessExpires());
	    // commit writes synchronously and returns whether the preferences were saved.
	    return editor.commit();
	}
	
	public boolean restoreCredentials(Facebook facebook) {
	    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, MODE_PRIVATE);
	    facebook.setAccessToken(sharedPreferences.getString(TOKEN,  null));
	    // With nothing stored, the token is null and the expiry is 0.
	    facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
	    return facebook.isSessionValid();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebook = new Facebook(APP_ID);
        // Its result is ignored; the branch below asks isSessionValid again.
        restoreCredentials(facebook);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.facebook_dialog);
        
        //retrieve the message passed from Lorlenex
        String message = getIntent().getStringExtra("facebookMessage");
        
        // Requires a gelenVeri extra: getExtras() returns null for an intent without extras, which
        // would throw here.
        messageToPost = "I have scored " + getIntent().getExtras().getString("gelenVeri") + " points in Lorlenex's Extreme Challenge Mode. Lorlenex is a free Android game that can be downloaded at https://play.google.com/store/apps/details?id=com.lorlenex";
        
        if(!facebook.isSessionValid()){
            loginAndPostToWall();
        }else{
            postToWall(messageToPost);
        }
    }
	
	public void doNotShare(View button){
        finish();
    }
    
    public void share(View button){
        try {
        	if(!facebook.isSessionValid()){
        		loginAndPostToWall();
        	}else{
        		postToWall(messageToPost);
        	}
        } catch (Exception e){}
    }
	
    public void loginAndPostToWall(){
        facebook.authorize(FacebookDenemeActivity.this, PERMISSIONS, -1, new LoginDialogListener());
    }
    
    public Bitmap BitmapYukle(int no){
		InputStream is;
		Bitmap bmp;
		is = getResources().openRawResource(no);
		bmp  = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) { }
		
		return bmp;
    }
    
    public byte[] ResmiByteDizisineDonustur(String puan){
    	// The template is scaled to 480x250 before the score is drawn onto it.
    	Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.scoretemplate), 480, 250, true);
    	
    	// Array position equals the digit, so sayilar[d] is the image for digit d.
    	Bitmap[] sayilar = {
    			BitmapYukle(R.drawable.n0),
    			BitmapYukle(R.drawable.n1),
    			BitmapYukle(R.drawable.n2),
    			BitmapYukle(R.drawable.n3),
    			BitmapYukle(R.drawable.n4),
    			BitmapYukle(R.drawable.n5),
    			BitmapYukle(R.drawable.n6),
    			BitmapYukle(R.drawable.n7),
    			BitmapYukle(R.drawable.n8),
    			BitmapYukle(R.drawable.n9)
    	};
    	
    	BitmapOlusturucu bo = new BitmapOlusturucu(puan, bmp, sayilar);
    	bmp = bo.EklemeYap();
    	
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();  
    	// PNG is lossless, so the quality value 100 does not change the output.
    	bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
    	
    	return baos.toByteArray();
    }
    
	/**
	 * The target bitmap must be mutable and at least as large as the icon, otherwise setPixel
	 * throws.
	 */
	public Bitmap EklemeYap(Bitmap bmp, String puan) {
		/* Copies the launcher icon's pixels onto the top-left corner of the given bitmap */
		Bitmap parcaBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		int toplam = parcaBmp.getWidth()*parcaBmp.getHeight();
		
		int width = parcaBmp.getWidth();
		  int height = parcaBmp.getHeight();
		  for (int y = 0; y < height; y++) {
		   for (int x = 0; x < width; x++) {
		    bmp.setPixel(x, y, parcaBmp.getPixel(x,y));
		   }
		  }
		
		return bmp;
	}
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	System.out.println("DEVLOG activity result cagirildi");
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the SDK so that a pending authorize call can deliver its callback to
        // LoginDialogListener before the activity closes.
        facebook.authorizeCallback(requestCode, resultCode, data);
        
        finish();
    }
    
    class LoginDialogListener implements Facebook.DialogListener {
        public void onComplete(Bundle values) {
            saveCredentials(facebook);
            // messageToPost is set in onCreate before authorization starts, so it is normally
            // non-null here.
            if (messageToPost != null){
                postToWall(messageToPost);
            }
        }

        public void onFacebookError(FacebookError error) {
            showToast("Authentication with Facebook failed!");
            finish();
        }
        public void onError(DialogError error) {
            showToast("Authentication with Facebook failed!");
            finish();
        }
        public void onCancel() {
            showToast("Authentication with Facebook cancelled!");
            finish();
        }
    }
		
    public void postToWall(final String message){
    	if(!postedThisTime){
	    	final Bundle parameters = new Bundle();
	    	parameters.putString("message", message);
	    	parameters.putString("description", "topic share");
	    	
	    	String puan = getIntent().getExtras().getString("gelenVeri");
	    	byte[] resim = ResmiByteDizisineDonustur(puan);
	    	
	    	parameters.putByteArray("picture", resim);
	    	
	    	try {
	    	    // The network request runs off the main thread, since Android rejects network
	    	    // calls on the UI thread.
	    	    Thread thread = new Thread(){
	    	        public void run() {
	    	            try{
	    	                String me = facebook.request("me");
	    	                String response = facebook.request("me/photos", parameters, "POST");
	    	                postedThisTime=true;
	    	                // A null body, an empty body or the literal text "false" counts as a
	    	                // blank response.
	    	                if(response != null && !response.equals("") && !response.equals("false")){
	    	                    showToast("Message posted to your facebook wall!");
	    	                }else{
	    	                    showToast("Blank response.");
	    	                }
	    	            }catch (Exception e) {
	    	                showToast("Failed to post to wall!");
	    	                finish();
	    	                e.printStackTrace();
	    	            }
	    	        }
	    	    };
	    	    thread.start();
	    	    // Finishes right after starting the thread. The thread keeps running, and its
	    	    // toasts use the application context, so they still show.
	    	    finish();
	    	}catch(Exception e){
	    	    showToast("Failed to post to wall!");
	    	    e.printStackTrace();
	    	    finish();
	    	}
    	}
	}
		
    private void showToast(final String message){
        //toasts may be requested from the posting thread, so show them on the UI thread
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
