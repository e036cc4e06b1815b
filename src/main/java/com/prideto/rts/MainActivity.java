/*
 * Sets the shared engine's view half-size from the screen's pixels, then loads the game's sounds
 * through Sounds.
 */
package com.prideto.rts;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.sound.Sounds;

/**
 * The launcher: gives the engine its view size from the screen and loads the game's sounds.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		GameEngine engine = GameEngine.getInstance();
		// Dividing by 2f keeps a float, so an odd width of 1081 gives 540.5, not 540.
		engine.viewpointHalfWidth = metrics.widthPixels / 2f;
		engine.viewpointHalfHeight = metrics.heightPixels / 2f;
		Sounds.loadSounds(this);
	}
}
