/*
 * Keeps the game's sound effects in static fields and plays them with volume adjusted for settings
 * and camera position. loadSounds must run before any playback: it initializes the shared
 * SoundSystem with the Android context, loads raw resources into the fields, then calls
 * finishLoading. Both playback paths first consult isSoundEnabled and finally scale by master and
 * game volume. playSoundAt additionally lowers volume for dampening, high game speed, far zoom and
 * distance from the view center, and can drop the sound entirely. getSound looks a sound up by
 * name in the same SoundSystem.
 */
package com.prideto.rts.gameFramework.sound;

import android.content.Context;

import com.prideto.rts.R;
import com.prideto.rts.gameFramework.GameEngine;
import com.prideto.rts.gameFramework.MathUtils;
import com.prideto.rts.gameFramework.utility.LoadOptions;

final public class Sounds {
	public static Sound attack;
	public static Sound move;
	public static Sound click;
	public static Sound interfaceError;
	public static Sound missileFire;
	public static Sound missileHit;
	public static Sound unitExplode;
	public static Sound buildingExplode;
	public static Sound tankFiring;
	public static Sound cannonFiring;
	public static Sound gunFire;
	public static Sound firing3;
	public static Sound firing4;
	public static Sound largeGunFire1;
	public static Sound largeGunFire2;
	public static Sound lightingBurst;
	public static Sound plasmaFire;
	public static Sound plasmaFire2;
	public static Sound bugDie;
	public static Sound bugAttack;
	public static Sound nukeExplode;
	public static Sound nukeLaunch;
	public static Sound laserDeflect;
	public static Sound laserDeflect2;
	/**
	 * Single shared instance; every load, name lookup and finishLoading call in this class goes
	 * through it.
	 */
	public static SoundSystem soundSystem = new SoundSystemImpl();

	private static boolean isSoundEnabled() {
		GameEngine engine = GameEngine.getInstance();
		// A product below 0.01 counts as muted even when enableSounds is true, e.g. master 0.1
		// times game 0.05 gives 0.005 and returns false.
		if (engine.settings.masterVolume * engine.settings.gameVolume < 0.01f) {
			return false;
		}
		return engine.settings.enableSounds;
	}

	public static void init() {

	}

	public static void loadSounds(Context context) {
		soundSystem.init(context);
		attack = soundSystem.loadSound(R.raw.attack);
		
		attack = soundSystem.loadSound(R.raw.biu);
		attack = soundSystem.loadSound(R.raw.biu2);
		attack = soundSystem.loadSound(R.raw.biu3);
		attack = soundSystem.loadSound(R.raw.bring);
		attack = soundSystem.loadSound(R.raw.cs);
		attack = soundSystem.loadSound(R.raw.death1);
		attack = soundSystem.loadSound(R.raw.death2);
		attack = soundSystem.loadSound(R.raw.death3);
		attack = soundSystem.loadSound(R.raw.dedede);
		attack = soundSystem.loadSound(R.raw.duwu);
		attack = soundSystem.loadSound(R.raw.flame);
		attack = soundSystem.loadSound(R.raw.flz);
		attack = soundSystem.loadSound(R.raw.hj);
		attack = soundSystem.loadSound(R.raw.hp);
		attack = soundSystem.loadSound(R.raw.jie);
		attack = soundSystem.loadSound(R.raw.jq);
		attack = soundSystem.loadSound(R.raw.l);
		attack = soundSystem.loadSound(R.raw.laser);
		attack = soundSystem.loadSound(R.raw.mcdj);
		attack = soundSystem.loadSound(R.raw.ps);
		attack = soundSystem.loadSound(R.raw.psong);
		attack = soundSystem.loadSound(R.raw.rewo);
		attack = soundSystem.loadSound(R.raw.rocket);
		attack = soundSystem.loadSound(R.raw.sh);
		attack = soundSystem.loadSound(R.raw.t);
		attack = soundSystem.loadSound(R.raw.xflz);
		attack = soundSystem.loadSound(R.raw.zhang);
		
		attack = soundSystem.loadSound(R.raw.attac);
		move = soundSystem.loadSound(R.raw.move);
		click = soundSystem.loadSound(R.raw.click);
		missileFire = soundSystem.loadSound(R.raw.missile_fire);
		missileHit = soundSystem.loadSound(R.raw.missile_hit);
		unitExplode = soundSystem.loadSound(R.raw.unit_explode);
		buildingExplode = soundSystem.loadSound(R.raw.buiding_explode);
		tankFiring = soundSystem.loadSound(R.raw.tank_firing);
		cannonFiring = soundSystem.loadSound(R.raw.cannon_firing);
		gunFire = soundSystem.loadSound(R.raw.gun_fire);
		lightingBurst = soundSystem.loadSound(R.raw.lighting_burst);
		plasmaFire = soundSystem.loadSound(R.raw.plasma_fire);
		plasmaFire2 = soundSystem.loadSound(R.raw.plasma_fire2);

		firing3 = soundSystem.loadSound(R.raw.firing3);
		firing4 = soundSystem.loadSound(R.raw.firing4);

		largeGunFire1 = soundSystem.loadSound(R.raw.large_gun_fire1);
		largeGunFire2 = soundSystem.loadSound(R.raw.large_gun_fire2);

		bugDie = soundSystem.loadSound(R.raw.bug_die);
		bugAttack = soundSystem.loadSound(R.raw.bug_attack);

		interfaceError = soundSystem.loadSound(R.raw.interface_error);

		nukeExplode = soundSystem.loadSound(R.raw.nuke_explode);
		nukeLaunch = soundSystem.loadSound(R.raw.nuke_launch);

		laserDeflect = soundSystem.loadSound(R.raw.laser_deflect);
		laserDeflect2 = soundSystem.loadSound(R.raw.laser_deflect2);

		// Called once, after every loadSound call in this method.
		soundSystem.finishLoading();
	}

	public static Sound getSound(String name) {
		Sound s = soundSystem.soundsByName.get(name);
		// An unknown name throws instead of returning null, so callers never receive null from
		// here.
		if (s == null) throw new RuntimeException("Could not find sound:" + name);
		return s;
	}

	public static void playSound(Sound sound, float volume) {
		if (isSoundEnabled() == false) return;
		GameEngine engine = GameEngine.getInstance();
		// Only the settings scale is applied here, with no distance attenuation or clamp, so
		// master 0.5 and game 0.8 turn volume 1 into 0.4.
		volume *= engine.settings.masterVolume * engine.settings.gameVolume;
		sound.play(volume, volume, 1.0f);
	}

	public static void playSound(Sound sound, float volume, float x, float y) {
		// Plays at normal pitch by fixing playbackRate at 1.
		playSoundAt(sound, volume, 1, x, y);
	}

	public static void playSoundAt(Sound sound, float volume, float playbackRate, float originx, float originy) {
		if (isSoundEnabled() == false) return;
		GameEngine engine = GameEngine.getInstance();

		if (engine.dampenSounds) {
			// Dampening cuts volume to one twentieth, e.g. 1 becomes 0.05.
			volume = volume / 20;
		}

		if (engine.speedControl.isEnabled() && engine.gameSpeed > 1.5) {
			// Above 1.5x speed, volume falls in proportion to speed: at speed 3, volume 0.6
			// becomes 0.2.
			volume = volume / engine.gameSpeed;
		}

		// View center is the viewpoint origin plus half its size, truncated to int before
		// measuring distance.
		int centerx = (int) (engine.viewpointX + engine.viewpointHalfWidth);
		int centery = (int) (engine.viewpointY + engine.viewpointHalfHeight);
		float distSquared = MathUtils.distanceSquared(centerx, centery, originx, originy);
		// The cutoff radius is the full view width, e.g. half width 400 gives 800, compared
		// against the squared distance so no square root is needed for the check.
		float maxDist = engine.viewpointHalfWidth * 2.0f;

		// When zoomed out past 0.5, volume is multiplied by 4 times the eased zoom value, so it
		// scales with zoom rather than staying fixed.
		if (engine.zoomLevel < 0.5) {
			float zoom = (float) engine.zoomLevel;
			zoom = MathUtils.ease(zoom, 2);
			volume = volume * 4.0f * zoom;
		}

		// Sounds louder than 1 after the adjustments above, and alwaysAudible sounds, skip the
		// off-screen cutoff and continue to the distance fade.
		if (volume <= 1 && sound.alwaysAudible == false) {
			if (distSquared > maxDist * maxDist)
			{
				return;
			}
		}

		// fade out linearly beyond half the view width
		float dist = (float) Math.sqrt(distSquared);
		// With a half width of 400, a distance of 600 gives a factor of 1 - 200/400 = 0.5. The factor
		// stops at 0.05 for alwaysAudible sounds and at 0 for the rest, so it never turns negative.
		if (dist > engine.viewpointHalfWidth) {
			volume *= Math.max(sound.alwaysAudible ? 0.05f : 0,
					1 - ((dist - engine.viewpointHalfWidth) / engine.viewpointHalfWidth));
		}

		//cut off if really far away
		if (volume <= 0.05f && sound.alwaysAudible == false) {
			return;
		}

		// Clamped before the settings scale, so the final volume never exceeds master times game
		// volume.
		if (volume > 1) volume = 1;

		volume *= engine.settings.masterVolume * engine.settings.gameVolume;

		// Left and right get the same volume, so there is no stereo panning by position.
		sound.play(volume, volume, playbackRate);
	}

	/**
	 * Loads from a file path with options through the shared SoundSystem, unlike loadSounds, which
	 * uses resource ids.
	 */
	public static Sound loadSound(String filePath, LoadOptions loadOptions) {
		return soundSystem.loadSound(filePath, loadOptions);
	}


}
