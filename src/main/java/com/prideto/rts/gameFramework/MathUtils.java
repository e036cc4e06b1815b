/*
 * Float helpers: squared distance without a square root, and a power curve: ease(0.5, 2) gives
 * 0.25.
 */
package com.prideto.rts.gameFramework;

final public class MathUtils {
	public static float distanceSquared(float x1, float y1, float x2, float y2) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		return dx * dx + dy * dy;
	}

	public static float ease(float value, float power) {
		return (float) Math.pow(value, power);
	}
}
