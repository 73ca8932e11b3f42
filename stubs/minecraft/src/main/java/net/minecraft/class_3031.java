// Stand-in for Minecraft's Feature (net.minecraft.world.gen.feature.Feature).
package net.minecraft;

import com.mojang.serialization.Codec;

/** A feature places blocks at a context's origin; its codec reads its configuration. */
public abstract class class_3031<FC> {
    private final Codec<FC> configCodec;

    public class_3031(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    public Codec<FC> getCodec() {
        return this.configCodec;
    }

    /** generate: returns whether anything was placed. */
    public abstract boolean method_13151(class_5821<FC> context);
}
