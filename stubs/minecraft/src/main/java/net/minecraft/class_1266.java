// Stand-in for Minecraft's LocalDifficulty (net.minecraft.world.LocalDifficulty).
package net.minecraft;

public class class_1266 {
    private final float localDifficulty;

    public class_1266(float localDifficulty) {
        this.localDifficulty = localDifficulty;
    }

    public float method_5457() { return localDifficulty; }

    /** Difficulty clamped to 0..1 the way vanilla does (2.0 → 0, 4.0 → 1). */
    public float method_5458() {
        if (localDifficulty < 2.0F) return 0.0F;
        return localDifficulty > 4.0F ? 1.0F : (localDifficulty - 2.0F) / 2.0F;
    }
}
