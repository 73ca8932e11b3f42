// Stand-in for Minecraft's MathHelper (net.minecraft.util.math.MathHelper).
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

    /**
     * This uses the exact Math.atan2, while Minecraft computes atan2 with a table-based
     * approximation, so the low bits can differ.
     */
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }

    public static int method_15357(double value) { return (int) Math.floor(value); }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }

    public static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static float method_17821(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }
}
