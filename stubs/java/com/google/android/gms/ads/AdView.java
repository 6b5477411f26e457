// Stand-in for Google Mobile Ads' banner AdView (ad service, not rebuilt): a load shows a plain
// solid bar at once; each call is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.DKGRAY);
		Log.i("Ads", "banner loaded");
	}

	/**
	 * This only logs; the library's pause also stops ad refreshing and processing.
	 */
	public void pause() {
		Log.i("Ads", "banner paused");
	}

	public void resume() {
		Log.i("Ads", "banner resumed");
	}

	public void destroy() {
		Log.i("Ads", "banner destroyed");
	}
}
