// Stand-in for Minecraft's DefaultFeatureConfig (net.minecraft.world.gen.feature.DefaultFeatureConfig).
package net.minecraft;

import com.mojang.serialization.Codec;

/** The empty configuration. */
public final class class_3111 {
    /** INSTANCE */
    public static final class_3111 field_13603 = new class_3111();
    /** CODEC */
    public static final Codec<class_3111> field_24893 = Codec.unit(() -> field_13603);

    private class_3111() {
    }
}
