// Stand-in for Minecraft's EntityDimensions (net.minecraft.entity.EntityDimensions).
package net.minecraft;

public final class class_4048 {
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final boolean fixed;

    public class_4048(float width, float height, float eyeHeight, boolean fixed) {
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.fixed = fixed;
    }

    /** Dimensions that scale with the entity; eyes at 85% of the height. */
    public static class_4048 method_18385(float width, float height) {
        return new class_4048(width, height, height * 0.85F, false);
    }

    public float width() { return width; }
    public float height() { return height; }
    public float eyeHeight() { return eyeHeight; }
    public boolean fixed() { return fixed; }

    public class_4048 scaled(float ratio) {
        return fixed || ratio == 1.0F ? this : new class_4048(width * ratio, height * ratio, eyeHeight * ratio, false);
    }

    /** The box of an entity standing with its feet centred at (x, y, z). */
    public class_238 method_30231(double x, double y, double z) {
        double hw = width / 2.0;
        return new class_238(x - hw, y, z - hw, x + hw, y + height, z + hw);
    }
}
