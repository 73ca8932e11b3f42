// Stand-in for Architectury's BiomeProperties (dev.architectury.hooks.level.biome.BiomeProperties).
package dev.architectury.hooks.level.biome;

public interface BiomeProperties {
    interface Mutable {
        GenerationProperties.Mutable getGenerationProperties();
    }
}
