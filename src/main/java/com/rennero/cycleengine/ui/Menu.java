/*
 * Level-select screen backed by a native game library: it reads how many levels are unlocked,
 * highlights the unlocked buttons, and starts the game activity after telling native code which
 * level to play. On each creation it also shows either a remote full-screen ad, at most once every
 * 62 seconds, or a local promotion for an app that is not installed. It then loads the banner,
 * whose pause, resume and destroy calls follow the activity lifecycle.
 */
package com.rennero.cycleengine.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.rennero.adclient.LocalAd;
import com.rennero.cycleengine.SniperHunt;
import com.rennero.sniperhunt.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Menu extends Cocos2dxActivity{
	
    static {
        // Runs once when the class loads, so the native methods below are bound before onCreate
        // calls getMaxLevel.
        Log.v("KM","Loading native library");
    	System.loadLibrary("game");
        Log.v("KM","Loaded native library");
    }
	
    static private native int getMaxLevel();
    static private native void setCurrentLevel(int level);
    
	/**
	 * A false value skips the ad logic for one creation only, because onCreate sets it back to
	 * true so the next creation shows ads again.
	 */
	public static boolean showAd = true;
	public static int levels = 0;
	AdView adView = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starter);
        super.setPackageName(getApplication().getPackageName());
        levels = getMaxLevel();
        Log.v("KM","levels :" + levels);
        // levels counts unlocked levels beyond the first: with levels 2, buttons 2 and 3 are
        // highlighted, and each onLevelN below requires levels of at least N minus 1.
        if(levels > 0){
        	ImageView levelBtn = findViewById(R.id.levelbtn2);
        	levelBtn.setImageResource(R.drawable.level_2_selected);
        }
        if(levels > 1){
        	ImageView levelBtn = findViewById(R.id.levelbtn3);
        	levelBtn.setImageResource(R.drawable.level_3_selected);
        }     
        if(levels > 2){
        	ImageView levelBtn = findViewById(R.id.levelbtn4);
        	levelBtn.setImageResource(R.drawable.level_4_selected);
        }  		
        if(levels > 3){
        	ImageView levelBtn = findViewById(R.id.levelbtn5);
        	levelBtn.setImageResource(R.drawable.level_5_selected);
        }     
        if(levels > 4){
        	ImageView levelBtn = findViewById(R.id.levelbtn6);
        	levelBtn.setImageResource(R.drawable.level_6_selected);
        }          
        if(showAd){
        	/// control the level wide ad view time interval
        	SharedPreferences prefs = getSharedPreferences("ADS",MODE_PRIVATE);
        	// Defaults to 0 when never stored, so the first run always passes the 62-second check.
        	long lastAdTime = prefs.getLong("lastad", 0);
        	// if last level wide ad displayed more than 62 seconds ago.. display again
        	if((System.currentTimeMillis() - lastAdTime) > 62000){
        		InterstitialAd interstitial = new InterstitialAd(this);
        		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        		interstitial.setAdListener(
        				new AdListener(){
        					@Override
        					public void onAdLoaded() {
                            	// Shown only once loading succeeds.
                            	interstitial.show();
                            }
        				}
        				);
        		interstitial.loadAd(new AdRequest.Builder().build());

        		// update the last ad time
        		SharedPreferences.Editor editor = prefs.edit();
        		// The timestamp is stored when the request is made, not when the ad appears, so
        		// the 62-second wait starts even if loading never finishes.
        		editor.putLong("lastad", System.currentTimeMillis());
        		editor.commit();        		
        	}else {
            	// otherwise show a local ad for an app that is not installed yet
	        	// One random pick; if that app is already installed, no promo is shown this time.
	        	int index = new Random().nextInt(LocalAd.images.length);
	        	String pack = LocalAd.apps[index];
	        	boolean installed = false;
	        	try{
	        		// getPackageInfo throws NameNotFoundException when the package is absent,
	        		// which is how installed ends up false.
	        		getPackageManager().getPackageInfo(pack, 0);
	        		installed = true;
	        	}catch(PackageManager.NameNotFoundException e){
	        		installed = false;
	        	}
	        	if(!installed){
	        		// Set before startActivity because LocalAd reads these statics when it builds
	        		// its view and when it handles the tap.
	        		LocalAd.image = LocalAd.images[index];
	        		LocalAd.url = LocalAd.urls[index];
	        		startActivity(new Intent(this, LocalAd.class));
	        	}
        	}
        }else {
        	showAd = true;
        }
        
        adView = this.findViewById(R.id.adView);
		// The banner request is made on every creation, whichever ad branch ran above.
		adView.loadAd(new AdRequest.Builder().build());
    }

    public void onLevel1(View view) {
    	setCurrentLevel(1);
    	startActivity(new Intent(this, SniperHunt.class));
    }
    
    public void onLevel2(View view) {
    	// A tap on a locked level is ignored.
    	if(levels >= 1) {
        	setCurrentLevel(2);
    		startActivity(new Intent(this, SniperHunt.class));
    	}
    }
    
    public void onLevel3(View view) {
    	if(levels >= 2) {
        	setCurrentLevel(3);
    		startActivity(new Intent(this, SniperHunt.class));
    	}
    }

    public void onLevel4(View view) {
    	if(levels >= 3) {
        	setCurrentLevel(4);
    		startActivity(new Intent(this, SniperHunt.class));
    	}
    }
    public void onLevel5(View view) {
    	if(levels >= 4) {
        	setCurrentLevel(5);
    		startActivity(new Intent(this, SniperHunt.class));
    	}
    }

    public void onLevel6(View view) {
    	if(levels >= 5) {
        	setCurrentLevel(6);
    		startActivity(new Intent(this, SniperHunt.class));
    	}
    }

    @Override
    public void onPause(){
    	// The banner is paused and destroyed before the activity's own teardown, and resumed after
    	// the activity resumes.
    	if(adView != null)
    		adView.pause();
    	super.onPause();
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	if(adView != null)
    		adView.resume();
    }
    
    @Override
    public void onDestroy(){
    	if(adView != null)
    		adView.destroy();
    	super.onDestroy();
    }    
}
