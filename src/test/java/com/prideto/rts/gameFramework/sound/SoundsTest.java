/*
 * Runs Sounds under Robolectric: each test resets the shared engine, builds MainActivity to set
 * the view half-size and load every raw sound, plays, then reads volumes and rate back from the
 * shadow SoundPool. Playing at (cx, cy) gives full volume, so the tests treat it as the view
 * center.
 */
package com.prideto.rts.gameFramework.sound;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.prideto.rts.MainActivity;
import com.prideto.rts.R;
import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.utility.LoadOptions;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSoundPool.Playback;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
	private Activity activity;
	private GameEngine engine;
	private float cx;
	private float cy;

	/**
	 * getInstance returns one object for the whole run, so each field a test changes is reset
	 * before the activity is built.
	 */
	@Before
	public void start() {
		engine = GameEngine.getInstance();
		engine.settings = new GameEngine.Settings();
		engine.speedControl = new GameEngine.SpeedControl();
		engine.dampenSounds = false;
		engine.gameSpeed = 1;
		engine.zoomLevel = 1;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		cx = engine.viewpointHalfWidth;
		cy = engine.viewpointHalfHeight;
	}

	/** The play of move since the last call, or null. */
	private Playback played() {
		ShadowSoundPool pool = shadowOf(Sounds.move.pool);
		List<Playback> plays = pool.getResourcePlaybacks(R.raw.move);
		// Clearing after each read means the next call sees only newer plays; null means move did
		// not play.
		pool.clearPlayed();
		return plays.isEmpty() ? null : plays.get(0);
	}

	private void assertPlayed(float volume, float rate) {
		Playback play = played();
		// Both channels must match; no test expects panning.
		assertEquals(volume, play.leftVolume, 1e-6f);
		assertEquals(volume, play.rightVolume, 1e-6f);
		assertEquals(rate, play.rate, 0);
	}

	@Test
	public void startLoadsEverySoundByName() throws Exception {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels / 2f, cx, 0);
		assertEquals(metrics.heightPixels / 2f, cy, 0);
		for (Field raw : R.raw.class.getFields()) {
			Sounds.getSound(raw.getName()).play(1, 1, 1);
			// All sounds share one pool, so move's shadow pool records every resource.
			assertTrue(raw.getName(), shadowOf(Sounds.move.pool).wasResourcePlayed(raw.getInt(null)));
		}
		assertSame(Sounds.move, Sounds.getSound("move"));
		assertSame(Sounds.attack, Sounds.getSound("attac"));
	}

	@Test
	public void getSoundThrowsOnAnUnknownName() {
		RuntimeException e = assertThrows(RuntimeException.class, () -> Sounds.getSound("nothing"));
		assertEquals("Could not find sound:nothing", e.getMessage());
	}

	@Test
	public void loadSoundFromAFile() {
		Sound boom = Sounds.loadSound("mods/boom.wav", new LoadOptions());
		assertSame(boom, Sounds.getSound("boom"));
		boom.play(1, 1, 1);
		assertTrue(shadowOf(boom.pool).wasPathPlayed("mods/boom.wav"));
	}

	@Test
	public void playSoundEverywhereAtSettingsVolume() {
		engine.settings.masterVolume = 0.5f;
		engine.settings.gameVolume = 0.8f;
		// 2 × 0.5 master × 0.8 game = 0.8.
		Sounds.playSound(Sounds.move, 2);
		assertPlayed(0.8f, 1);
	}

	@Test
	public void mutedSoundsDoNotPlay() {
		engine.settings.enableSounds = false;
		Sounds.playSound(Sounds.move, 1);
		Sounds.playSoundAt(Sounds.move, 1, 1, cx, cy);
		assertNull(played());
		engine.settings.enableSounds = true;
		engine.settings.masterVolume = 0.09f;
		engine.settings.gameVolume = 0.1f;
		Sounds.playSound(Sounds.move, 1);
		Sounds.playSoundAt(Sounds.move, 1, 1, cx, cy);
		// 0.09 × 0.1 = 0.009 is too quiet to play.
		assertNull(played());
	}

	@Test
	public void playSoundAtAMapPosition() {
		engine.settings.masterVolume = 0.5f;
		Sounds.playSoundAt(Sounds.move, 0.8f, 1.5f, cx + 10, cy);
		assertPlayed(0.4f, 1.5f);
		Sounds.playSound(Sounds.move, 0.8f, cx, cy + 10);
		assertPlayed(0.4f, 1);
	}

	@Test
	public void distanceFadesCullsAndCutsOff() {
		// At 1.5 half-widths from center, 0.8 is expected to fade to 0.4; at 2.1 half-widths away,
		// it is cut off.
		Sounds.playSound(Sounds.move, 0.8f, cx * 2.5f, cy);
		assertPlayed(0.4f, 1);
		Sounds.playSound(Sounds.move, 1, cx, cy + cx * 2.1f);
		assertNull(played());
		Sounds.playSound(Sounds.move, 0.05f, cx, cy);
		assertNull(played());
		// alwaysAudible lets a quiet 0.05 play and keeps a sound three half-widths away playing at
		// 0.05.
		Sounds.move.alwaysAudible = true;
		Sounds.playSound(Sounds.move, 0.05f, cx, cy);
		assertPlayed(0.05f, 1);
		Sounds.playSound(Sounds.move, 1, cx * 4, cy);
		assertPlayed(0.05f, 1);
	}

	@Test
	public void dampeningSpeedZoomAndClampScaleTheVolume() {
		engine.dampenSounds = true;
		Sounds.playSound(Sounds.move, 1, cx, cy);
		// Dampening alone silences a full-volume sound at center.
		assertNull(played());
		engine.dampenSounds = false;
		engine.gameSpeed = 3;
		Sounds.playSound(Sounds.move, 0.9f, cx, cy);
		assertPlayed(0.9f, 1);
		engine.speedControl.enabled = true;
		Sounds.playSound(Sounds.move, 0.9f, cx, cy);
		// Speed divides volume only while speed control is enabled: 0.9 / 3 = 0.3.
		assertPlayed(0.3f, 1);
		engine.gameSpeed = 1;
		engine.zoomLevel = 0.25;
		Sounds.playSound(Sounds.move, 0.8f, cx, cy);
		// 0.8 × 4 × 0.0625 = 0.2.
		assertPlayed(0.8f * 4 * 0.0625f, 1);
		engine.settings.masterVolume = 0.5f;
		// A request of 12 at master 0.5 is expected at 0.5, not 6, so the request is capped.
		Sounds.playSound(Sounds.move, 12, cx, cy);
		assertPlayed(0.5f, 1);
	}
}
