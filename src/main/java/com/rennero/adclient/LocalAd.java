/*
 * Shows a full-screen promotional image. Tapping it opens the matching store link, and closing
 * just finishes. Callers pick the promotion by setting the static image and url before starting
 * this activity.
 */
package com.rennero.adclient;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.rennero.sniperhunt.R;

public class LocalAd extends Activity {
	protected static final String TAG = "KM";
	/**
	 * images, urls and apps are parallel: one index selects the picture, link and package of one
	 * promotion, so their lengths and order must stay equal.
	 */
	public static int [] images = {R.drawable.gamead_callannounce,
		R.drawable.gamead_circus,
		R.drawable.gamead_faboy,
	};
	public static String [] urls = {
		"market://details?id=com.mah.calltalk",
		"market://details?id=com.rennero.circustrainer",
		"market://details?id=com.rennero.fatboyrun",
		
	};
	public static String [] apps = {
		"com.mah.calltalk",
		"com.rennero.circustrainer",
		"com.rennero.fatboyrun",		
	};
	public static String url = urls[0];
	public static int   image = images[0];
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.localad);
        ImageView fullPage = this.findViewById(R.id.fullscreen);
        fullPage.setImageResource(image);
    }
    
    public void onClose(View view){
    	finish();
    }

    public void onAdClick(View view) {
    	Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	startActivity(intent);
    }
}
