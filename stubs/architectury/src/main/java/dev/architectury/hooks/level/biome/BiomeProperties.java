// Stand-in for Architectury's BiomeProperties (dev.architectury.hooks.level.biome.BiomeProperties).
package dev.architectury.hooks.level.biome;

public interface BiomeProperties {
    /** The properties of a biome that a modifier may change. */
    interface Mutable {
        GenerationProperties.Mutable getGenerationProperties();
    }
}
