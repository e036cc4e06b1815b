/*
 * Declares loading from a resource id or a file path, each result kept under a name in
 * soundsByName; the Android version needs init before any load.
 */
package com.prideto.rts.gameFramework.sound;

import android.content.Context;

import com.prideto.rts.gameFramework.utility.LoadOptions;

import java.util.HashMap;

/**
 * Loads sounds and keeps them by name.
 */
public abstract class SoundSystem {
	public final HashMap<String, Sound> soundsByName = new HashMap<>();

	public abstract void init(Context context);

	public abstract Sound loadSound(int resId);

	public abstract Sound loadSound(String filePath, LoadOptions loadOptions);

	public abstract void finishLoading();
}
