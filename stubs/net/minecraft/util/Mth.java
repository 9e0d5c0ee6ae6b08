// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }

    public static float rotLerp(float delta, float start, float end) {
        float turn = ((end - start) % 360 + 540) % 360 - 180;
        return start + delta * turn;
    }

    /**
     * These are exact here, whereas Minecraft's sin and cos read a lookup table.
     */
    public static float sin(float radians) { return (float) Math.sin(radians); }
    public static float cos(float radians) { return (float) Math.cos(radians); }
}
