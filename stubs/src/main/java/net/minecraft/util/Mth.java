// Stand-in for Minecraft's Mth, not the real game.
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    private Mth() {
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Exact here; the game reads cosine from a precomputed sine table, so its results differ
     * slightly.
     */
    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }
}
