/*
 * Loads sounds into one SoundPool that all Sound objects share, and names each by its resource
 * entry name or bare file name; a name loaded twice keeps only the later Sound.
 */
package com.prideto.rts.gameFramework.sound;

import android.content.Context;
import android.media.SoundPool;

import com.prideto.rts.gameFramework.utility.LoadOptions;

import java.io.File;

/**
 * The SoundSystem on Android's SoundPool.
 */
public class SoundSystemImpl extends SoundSystem {
	private Context context;
	private SoundPool pool;

	@Override
	public void init(Context context) {
		this.context = context;
		// At most ten streams play at once.
		pool = new SoundPool.Builder().setMaxStreams(10).build();
	}

	@Override
	public Sound loadSound(int resId) {
		// For R.raw.move the key is move.
		return register(context.getResources().getResourceEntryName(resId), pool.load(context, resId, 1));
	}

	@Override
	public Sound loadSound(String filePath, LoadOptions loadOptions) {
		String name = new File(filePath).getName();
		int dot = name.lastIndexOf('.');
		// The path mods/boom.wav gives boom; dot > 0 keeps a name like .wav whole.
		if (dot > 0) name = name.substring(0, dot);
		return register(name, pool.load(filePath, 1));
	}

	@Override
	public void finishLoading() {
		// SoundPool loads each sound in the background as it is asked for: a batch needs no last step.
	}

	private Sound register(String name, int soundId) {
		Sound sound = new Sound(pool, soundId);
		soundsByName.put(name, sound);
		return sound;
	}
}
