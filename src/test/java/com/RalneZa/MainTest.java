/*
 * Robolectric tests for the Main launcher screen. Each test gets a fresh activity that setUp has
 * already created, started and resumed. click presses a button by id, checks the 50 ms vibration
 * and then takes the next intent the activity started. assertViews builds on click to require a
 * VIEW intent with an exact data string.
 */
package com.RalneZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;

	@Before
	public void setUp() {
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Clicks the button, checks the 50 ms vibration and returns the activity it started. */
	private Intent click(int id) {
		Vibrator vibrator = main.getSystemService(Vibrator.class);
		// Cancelling first clears the shadow's vibration state, so the checks that follow only
		// pass if this click itself vibrated.
		vibrator.cancel();
		main.findViewById(id).performClick();
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		// Robolectric hands back started intents in order, so each call takes the intent from this
		// click.
		return shadowOf(main).getNextStartedActivity();
	}

	private void assertViews(int id, String uri) {
		Intent browse = click(id);
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(uri, browse.getDataString());
	}

	@Test
	public void startOpensTheTuner() {
		assertEquals(new ComponentName(main, RalneZa.class), click(R.id.start).getComponent());
	}

	@Test
	public void wbAndMoreSearchThePublisher() {
		assertViews(R.id.wb, "market://search?q=pub:\"Sample Publisher\"");
		assertViews(R.id.more, "market://search?q=pub:\"Sample Publisher\"");
		// With no app for the market: scheme, neither button may crash the screen.
		shadowOf(main.getApplication()).checkActivities(true);
		main.findViewById(R.id.wb).performClick();
		main.findViewById(R.id.more).performClick();
		// Reaching this line means neither click threw, and the screen must also not have started
		// finishing.
		assertFalse(main.isFinishing());
	}

	@Test
	public void appButtonsOpenTheirDetailsPages() {
		// The %s takes each app's package suffix; for example, appone gives
		// ...details?id=com.example.appone&feature=search_result.
		String details = "https://market.android.com/details?id=com.example.%s&feature=search_result";
		assertViews(R.id.one, String.format(details, "appone"));
		assertViews(R.id.two, String.format(details, "apptwo"));
		assertViews(R.id.three, String.format(details, "appthree"));
	}
}
