/*
 * Robolectric tests for the RalneZa tuner screen, covering tone playback, vibration, lifecycle,
 * back and volume keys, and touches. setUp registers a media entry for each raw tone, then builds
 * the activity through its lifecycle. The helpers read the private mediaPlayer field by
 * reflection, send synthetic touch and key events, and find the drawable behind a background.
 * assertPlays combines them: a press swaps the background, and a release vibrates, starts the
 * matching tone looping on a new player and releases the old one.
 */
package com.RalneZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RalneZaTest {
	/**
	 * Order matters: entry i pairs with the i-th string button in stringButtonsPlayTheirTones, and
	 * the last entry is the tone for the all button.
	 */
	private static final int[] RAWS = {R.raw.ee, R.raw.a, R.raw.d, R.raw.g, R.raw.b, R.raw.e, R.raw.eeadgbe};
	private ActivityController<RalneZa> controller;
	private RalneZa tuner;

	@Before
	public void setUp() {
		for (int raw : RAWS) {
			// MediaInfo(1000, 0) gives each source a 1000 ms duration and no preparation delay.
			// Without an entry, the shadow player cannot use that source.
			ShadowMediaPlayer.addMediaInfo(source(raw), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// Sources are registered before the activity is built, so any player it sets up during
		// creation already finds them.
		controller = Robolectric.buildActivity(RalneZa.class).setup();
		tuner = controller.get();
	}

	private static DataSource source(int raw) {
		// This URI must equal the one the activity hands the player; otherwise the registered info
		// and the getDataSource comparison both miss.
		return DataSource.toDataSource("android.resource://com.RalneZa/" + raw);
	}

	private MediaPlayer player() throws Exception {
		// The test is tied to this private field's name, and renaming it makes every test throw
		// NoSuchFieldException.
		Field field = RalneZa.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return (MediaPlayer) field.get(tuner);
	}

	private void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private int background(View view) {
		// This returns the drawable resource id the background was loaded from, so it can be
		// compared with R.drawable ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private boolean key(int code, int repeat) {
		// The last argument is the repeat count, and the result says whether the screen consumed
		// the key.
		return tuner.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat));
	}

	/** Presses and releases the button, then checks that raw now plays, looping, and the old player is released. */
	private void assertPlays(int id, int raw) throws Exception {
		View button = tuner.findViewById(id);
		MediaPlayer old = player();
		touch(button, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.transparent2, background(button));
		Vibrator vibrator = tuner.getSystemService(Vibrator.class);
		// Cancelling between press and release means the vibration checks only pass if the release
		// itself vibrated.
		vibrator.cancel();
		touch(button, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.transparent, background(button));
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		MediaPlayer now = player();
		assertEquals(source(raw), shadowOf(now).getDataSource());
		assertTrue(now.isPlaying());
		assertTrue(now.isLooping());
		// END is the state a player reaches once release() has been called on it.
		assertEquals(State.END, shadowOf(old).getState());
	}

	@Test
	public void opensWithTitleAndAdView() {
		assertEquals(tuner.getString(R.string.app_name), tuner.getTitle());
		assertTrue(tuner.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void stringButtonsPlayTheirTones() throws Exception {
		int[] ids = {R.id.ee, R.id.a, R.id.d, R.id.g, R.id.b, R.id.e};
		for (int i = 0; i < ids.length; i++) {
			assertPlays(ids[i], RAWS[i]);
		}
		// Leaving the screen silences the tone, and coming back plays it again.
		MediaPlayer playing = player();
		controller.pause().stop();
		assertFalse(playing.isPlaying());
		controller.restart().resume();
		assertTrue(playing.isPlaying());
	}

	@Test
	public void allPlaysEveryString() throws Exception {
		assertPlays(R.id.ee, R.raw.ee);
		assertPlays(R.id.all, R.raw.eeadgbe);
	}

	@Test
	public void stopReleasesTheToneAndLeavesAnIdlePlayer() throws Exception {
		assertPlays(R.id.ee, R.raw.ee);
		// The second pass stops an idle player that never played, and it must still be released
		// and replaced by a new idle one.
		for (int press = 0; press < 2; press++) {
			MediaPlayer before = player();
			tuner.findViewById(R.id.stop).performClick();
			assertEquals(State.END, shadowOf(before).getState());
			assertNotSame(before, player());
			assertEquals(State.IDLE, shadowOf(player()).getState());
		}
	}

	@Test
	public void backStopsTheToneAndCloses() throws Exception {
		assertPlays(R.id.ee, R.raw.ee);
		MediaPlayer playing = player();
		// A back event with repeat count 1 is consumed but neither closes the screen nor stops the
		// tone. Only repeat 0 does both.
		assertTrue(key(KeyEvent.KEYCODE_BACK, 1));
		assertFalse(tuner.isFinishing());
		assertTrue(playing.isPlaying());
		assertTrue(key(KeyEvent.KEYCODE_BACK, 0));
		assertTrue(tuner.isFinishing());
		assertEquals(State.END, shadowOf(playing).getState());
	}

	@Test
	public void volumeKeysAdjustMusicAndEveryKeyIsConsumed() {
		AudioManager audio = tuner.getSystemService(AudioManager.class);
		int volume = 5;
		// Starting at 5 leaves room for one step each way, and the assertions expect each volume
		// key to change the level by exactly one.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP, 0));
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN, 0));
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// A key with no role on this screen is still reported as consumed.
		assertTrue(key(KeyEvent.KEYCODE_A, 0));
	}

	@Test
	public void touchOtherThanDownOrUpPlaysNothing() throws Exception {
		MediaPlayer idle = player();
		View button = tuner.findViewById(R.id.ee);
		// MOVE is neither down nor up, so the player, its playing state and the button background
		// must all stay as they were.
		touch(button, MotionEvent.ACTION_MOVE);
		assertSame(idle, player());
		assertFalse(idle.isPlaying());
		assertEquals(R.drawable.transparent, background(button));
	}
}
