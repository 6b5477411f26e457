/*
 * Launches the local promo activity under Robolectric with the second image and URL preselected in
 * LocalAd's static fields. It checks that the full-screen image shows that drawable, that a tap
 * starts a store view intent with only the new-task flag, and that tapping the image's sibling
 * view finishes the activity.
 */
package com.rennero.adclient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennero.sniperhunt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalAdTest {
	@Test
	public void showsPromoOpensStoreAndCloses() {
		// These statics are set before the build so the created activity shows this pair.
		LocalAd.image = LocalAd.images[1];
		LocalAd.url = LocalAd.urls[1];
		LocalAd ad = Robolectric.buildActivity(LocalAd.class).setup().get();
		ImageView full = ad.findViewById(R.id.fullscreen);
		assertEquals(LocalAd.images[1], shadowOf(full.getDrawable()).getCreatedFromResId());

		full.performClick();
		Intent store = shadowOf(ad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(LocalAd.urls[1], store.getDataString());
		// Compared for equality, so any extra flag fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());

		((ViewGroup) full.getParent()).getChildAt(1).performClick();
		assertTrue(ad.isFinishing());
	}
}
