/*
 * Pairs a SoundPool with the id it returned on load; play passes both channel volumes and rate
 * with priority 0 and no loop.
 */
package com.prideto.rts.gameFramework.sound;

import android.media.SoundPool;

/**
 * One loaded sound in a SoundPool.
 */
public class Sound {
	public boolean alwaysAudible;
	final SoundPool pool;
	final int soundId;

	Sound(SoundPool pool, int soundId) {
		this.pool = pool;
		this.soundId = soundId;
	}

	public void play(float leftVolume, float rightVolume, float rate) {
		pool.play(soundId, leftVolume, rightVolume, 0, 0, rate);
	}
}
