/*
 * Lists the four realm variants, each pairing two packed colour ints with a particle effect, and
 * maps any integer onto one of them.
 */
package com.midadex.realmwalker.entity.variant;

import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2960;

public enum RealmwalkerVariant {
    OVERWORLD("overworld", 0x6B8E5A, 0x2E4B2E, class_2398.field_11249),
    NETHER("nether", 0x7A2E2E, 0xE25822, class_2398.field_22246),
    END("end", 0x2E2A4B, 0xB07CE0, class_2398.field_11214),
    DEEP("deep", 0x1F3A3A, 0x4FC3C7, class_2398.field_38002);

    private final String key;
    private final int primaryColor;
    private final int secondaryColor;
    private final class_2394 particlePalette;

    RealmwalkerVariant(String key, int primaryColor, int secondaryColor, class_2394 particlePalette) {
        this.key = key;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.particlePalette = particlePalette;
    }

    public int primaryColor() {
        return primaryColor;
    }

    public int secondaryColor() {
        return secondaryColor;
    }

    public class_2394 particlePalette() {
        return particlePalette;
    }

    public class_2960 texturePath() {
        return class_2960.method_60655("realmwalker", "textures/mob/realmwalker.png");
    }

    /**
     * Wraps any int, negatives included, onto the constants with floorMod. With four values, 5
     * gives NETHER and -1 gives DEEP, so callers never get an out-of-bounds index.
     */
    public static RealmwalkerVariant fromIndex(int index) {
        RealmwalkerVariant[] values = values();
        return values[Math.floorMod(index, values.length)];
    }
}
