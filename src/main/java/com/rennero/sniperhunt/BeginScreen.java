/*
 * Shows the begin layout and provides public callbacks that either open the level menu or send the
 * user to a store page. Each promo callback passes one fixed market URL to openStore, which wraps
 * it in a view intent. The tests reach these callbacks by touching the StarterView, so touch
 * handling and the URLs here must stay in step with BeginScreenTest.
 */
package com.rennero.sniperhunt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rennero.cycleengine.ui.Menu;

/**
 * Start screen: StarterView maps touches to the start band and the promo cells.
 */
public class BeginScreen extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.begin);
	}

	public void onStartGame() {
		// The intent carries no extras, so Menu must work out the unlocked levels itself.
		startActivity(new Intent(this, Menu.class));
	}

	public void onAladdin() {
		openStore("market://search?q=Aladdin");
	}

	public void onFatBoy() {
		openStore("market://details?id=com.rennero.fatboyrun");
	}

	public void onPhotoCube() {
		openStore("market://search?q=Photo+Cube");
	}

	public void onPhotoEraser() {
		openStore("market://search?q=Photo+Eraser");
	}

	public void onModiChase() {
		openStore("market://search?q=Modi+Chase");
	}

	public void onVoiceLock() {
		openStore("market://search?q=Voice+Lock");
	}

	// Opens the store page as its own task, as LocalAd.onAdClick does.
	private void openStore(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// setFlags replaces every earlier flag, and the tests require the flags to equal exactly
		// this value.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
