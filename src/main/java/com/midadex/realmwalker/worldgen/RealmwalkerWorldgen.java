package com.midadex.realmwalker.worldgen;

import dev.architectury.registry.level.biome.BiomeModifications;

import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Registers the simulacrum shrine feature and injects its placed feature into biomes
 * via the Architectury biome-modification API.
 */
public final class RealmwalkerWorldgen
{
    /**
     * Null until register() assigns it, which is why it is not final.
     */
    public static class_3031<class_3111> SHRINE;

    /**
     * The key id "realmwalker_shrine" differs from the feature id "shrine" registered below; the
     * two are separate registry entries.
     */
    public static final class_5321<class_6796> SHRINE_PLACED = class_5321.method_29179(class_7924.field_41245,
            class_2960.method_60655("realmwalker", "realmwalker_shrine"));

    private RealmwalkerWorldgen()
    {
    }

    public static void register()
    {
        SHRINE = class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("realmwalker", "shrine"), new ShrineFeature());
    }

    public static void injectBiomes()
    {
        // Add the shrine to every biome that carries none of the three excluded tags.
        BiomeModifications.addProperties(ctx ->
                        !ctx.hasTag(class_6908.field_36518)
                                && !ctx.hasTag(class_6908.field_37394)
                                && !ctx.hasTag(class_6908.field_36509),
                (ctx, props) -> props.getGenerationProperties().addFeature(class_2893.class_2895.field_13173, SHRINE_PLACED));
        // This also registers the spawn drain, so calling injectBiomes twice registers the tick
        // listener twice.
        ShrineSpawnManager.register();
    }
}
