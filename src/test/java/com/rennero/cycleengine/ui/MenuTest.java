/*
 * Drives the level menu under Robolectric to check level unlocking, game launch, ad order and the
 * banner lifecycle. Ads are observed only through messages logged under the "Ads" tag. Several
 * tests open Menu twice: the first open shows an interstitial and stores a time under "lastad" in
 * the ADS preferences, and a second open right after it takes the local promo path instead.
 */
package com.rennero.cycleengine.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.rennero.adclient.LocalAd;
import com.rennero.cycleengine.SniperHunt;
import com.rennero.sniperhunt.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Surefire sets GAME_MAX_LEVEL=3 for the native stand-in.
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Before
	public void reset() {
		// showAd and the log are static and shared between tests, so both are reset before each
		// test.
		Menu.showAd = true;
		ShadowLog.clear();
	}

	@Test
	public void unlocksLevelsFromGameProgress() {
		Menu menu = open();
		assertEquals(3, Menu.levels);
		int[] buttons = {R.id.levelbtn2, R.id.levelbtn3, R.id.levelbtn4, R.id.levelbtn5, R.id.levelbtn6};
		int[] unlocked = {R.drawable.level_2_selected, R.drawable.level_3_selected, R.drawable.level_4_selected,
				R.drawable.level_5_selected, R.drawable.level_6_selected};
		for (int i = 0; i < buttons.length; i++) {
			ImageView button = menu.findViewById(buttons[i]);
			// With three levels unlocked, i < 3 covers levelbtn2 to levelbtn4; levelbtn5 and
			// levelbtn6 must not show their selected drawable.
			assertEquals(i < 3, shadowOf(button.getDrawable()).getCreatedFromResId() == unlocked[i]);
		}
	}

	@Test
	public void openLevelStartsGameLockedLevelNothing() {
		Menu menu = open();
		// levelbtn3 is within the three unlocked levels, so the click starts the game.
		menu.findViewById(R.id.levelbtn3).performClick();
		Intent game = shadowOf(menu).getNextStartedActivity();
		assertEquals(SniperHunt.class.getName(), game.getComponent().getClassName());
		// Building SniperHunt from the captured intent checks that the game activity comes up
		// without finishing.
		assertFalse(Robolectric.buildActivity(SniperHunt.class, game).setup().get().isFinishing());
		// levelbtn5 lies beyond level 3, and getNextStartedActivity has already consumed the game
		// intent, so null means this click started nothing.
		menu.findViewById(R.id.levelbtn5).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void interstitialFirstThenLocalPromoWithin62s() {
		open();
		assertTrue(adLog().contains("interstitial shown"));
		// A positive timestamp proves the interstitial path recorded when it ran.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ADS", 0).getLong("lastad", 0) > 0);
		ShadowLog.clear();
		// The second open sees that recent timestamp, so it skips the interstitial and starts
		// LocalAd.
		Intent promo = shadowOf(open()).getNextStartedActivity();
		assertFalse(adLog().contains("interstitial shown"));
		assertEquals(LocalAd.class.getName(), promo.getComponent().getClassName());
		// The chosen image must sit at the same index in images as the chosen url in urls, so the
		// two arrays are kept parallel.
		assertEquals(LocalAd.images[Arrays.asList(LocalAd.urls).indexOf(LocalAd.url)], LocalAd.image);
	}

	@Test
	public void installedAppGetsNoPromo() {
		// With every promoted package installed, no candidate is left for the promo.
		for (String app : LocalAd.apps) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		// The first open uses up the interstitial, so only the second open could start a promo.
		open();
		assertNull(shadowOf(open()).getNextStartedActivity());
	}

	@Test
	public void showAdFalseSkipsAdsOnce() {
		Menu.showAd = false;
		Menu menu = open();
		assertFalse(adLog().contains("interstitial shown"));
		assertNull(shadowOf(menu).getNextStartedActivity());
		// The skip lasts for one open: Menu sets showAd back to true.
		assertTrue(Menu.showAd);
	}

	@Test
	public void bannerFollowsActivity() {
		Robolectric.buildActivity(Menu.class).setup().pause().resume().pause().stop().destroy();
		// setup loads and resumes the banner; stop logs nothing; destroy comes last.
		assertEquals(List.of("banner loaded", "banner resumed", "banner paused", "banner resumed", "banner paused",
				"banner destroyed"), adLog().stream().filter(m -> m.startsWith("banner")).collect(Collectors.toList()));
	}

	private static Menu open() {
		return Robolectric.buildActivity(Menu.class).setup().get();
	}

	private static List<String> adLog() {
		return ShadowLog.getLogsForTag("Ads").stream().map(l -> l.msg).collect(Collectors.toList());
	}
}
