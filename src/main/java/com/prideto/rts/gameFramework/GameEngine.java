/*
 * Holds one engine, made on the first getInstance call, whose public fields carry sound settings,
 * dampening, speed and viewpoint; callers read and write them directly.
 */
package com.prideto.rts.gameFramework;

/**
 * The one game engine: the settings and view state that the sounds read.
 */
public class GameEngine {
	private static GameEngine instance;

	public Settings settings = new Settings();
	public boolean dampenSounds;
	public SpeedControl speedControl = new SpeedControl();
	public float gameSpeed = 1;
	public float viewpointX;
	public float viewpointY;
	public float viewpointHalfWidth;
	public float viewpointHalfHeight;
	public double zoomLevel = 1;

	/**
	 * Every caller gets the same object, so changes made anywhere are seen by all.
	 */
	public static GameEngine getInstance() {
		if (instance == null) instance = new GameEngine();
		return instance;
	}

	public static class Settings {
		public float masterVolume = 1;
		public float gameVolume = 1;
		public boolean enableSounds = true;
	}

	public static class SpeedControl {
		public boolean enabled;

		public boolean isEnabled() {
			return enabled;
		}
	}
}
