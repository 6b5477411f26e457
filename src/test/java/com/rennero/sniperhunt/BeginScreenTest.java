/*
 * Tests the start screen as the app's launcher entry: it finds the activity through the package
 * manager's launch intent rather than naming the class, then takes the first child of the content
 * frame as the StarterView. Touches go straight to the view's onTouchEvent at fractions of the
 * display size. The result of each touch is the next activity the screen started, or null if it
 * started none.
 */
package com.rennero.sniperhunt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.rennero.cycleengine.ui.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeginScreenTest {
	/**
	 * Set by open before every test; each test opens a fresh screen.
	 */
	private Activity screen;
	private StarterView view;

	// The app's start: the launcher intent opens BeginScreen with its StarterView on the whole screen.
	@Test
	public void start() throws Exception {
		open();
		assertTrue(screen instanceof BeginScreen);
		Display display = screen.getWindowManager().getDefaultDisplay();
		assertEquals(display.getWidth(), view.getWidth());
		assertEquals(display.getHeight(), view.getHeight());
		assertNotNull(view.getBackground());
	}

	@Test
	public void startBandOpensMenu() throws Exception {
		open();
		// Half the width at 47% of the height lies in the start band.
		assertEquals(Menu.class.getName(), touch(MotionEvent.ACTION_DOWN, 0.5f, 0.47f).getComponent().getClassName());
	}

	@Test
	public void promoCellsOpenStorePages() throws Exception {
		open();
		// At 65% of the height, the left tenth hits the Aladdin cell and the middle hits Fat Boy;
		// the bottom-right corner hits Voice Lock.
		assertStore("market://search?q=Aladdin", touch(MotionEvent.ACTION_DOWN, 0.1f, 0.65f));
		assertStore("market://details?id=com.rennero.fatboyrun", touch(MotionEvent.ACTION_DOWN, 0.5f, 0.65f));
		assertStore("market://search?q=Voice+Lock", touch(MotionEvent.ACTION_DOWN, 0.9f, 0.9f));
	}

	@Test
	public void titleAndMovesOpenNothing() throws Exception {
		open();
		// 20% of the height is the title area, and a move over the start band opens nothing, so
		// only a press acts.
		assertNull(touch(MotionEvent.ACTION_DOWN, 0.5f, 0.2f));
		assertNull(touch(MotionEvent.ACTION_MOVE, 0.5f, 0.47f));
	}

	private void open() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher target is not an Activity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		screen = Robolectric.buildActivity(type, launch).setup().get();
		// The cast fails if StarterView is not the layout's root view.
		view = (StarterView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	private Intent touch(int action, float x, float y) {
		Display display = screen.getWindowManager().getDefaultDisplay();
		long now = SystemClock.uptimeMillis();
		// Display coordinates match view coordinates only because start checks that the view fills
		// the display; down time equals event time and the meta state is 0.
		view.onTouchEvent(MotionEvent.obtain(now, now, action, display.getWidth() * x, display.getHeight() * y, 0));
		// Consuming the intent here means each touch sees only what it launched itself.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static void assertStore(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}
}
