// Stand-in for Architectury's BiomeModifications (dev.architectury.registry.level.biome.BiomeModifications).
package dev.architectury.registry.level.biome;

import dev.architectury.hooks.level.biome.BiomeProperties;
import dev.architectury.hooks.level.biome.GenerationProperties;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6862;
import net.minecraft.server.MinecraftServer;

public final class BiomeModifications {
    private BiomeModifications() {}

    public static void addProperties(Predicate<BiomeContext> predicate, BiConsumer<BiomeContext, BiomeProperties.Mutable> modifier) {
        MinecraftServer.BIOME_MODIFIERS.add(biome -> {
            BiomeContext context = new BiomeContext(biome);
            if (predicate.test(context)) {
                modifier.accept(context, new MutableProperties(biome));
            }
        });
    }

    public static final class BiomeContext {
        private final class_1959 biome;

        BiomeContext(class_1959 biome) {
            this.biome = biome;
        }

        public boolean hasTag(class_6862<class_1959> tag) {
            return biome.hasTag(tag);
        }
    }

    /**
     * Only generation properties exist here; Architectury's mutable biome properties also expose
     * climate, effects and spawn settings.
     */
    private record MutableProperties(class_1959 biome) implements BiomeProperties.Mutable, GenerationProperties.Mutable {
        @Override
        public GenerationProperties.Mutable getGenerationProperties() {
            return this;
        }

        @Override
        public GenerationProperties.Mutable addFeature(class_2893.class_2895 step, class_5321<class_6796> feature) {
            biome.addFeature(step, feature);
            return this;
        }
    }
}
