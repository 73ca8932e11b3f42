// Stand-in for Minecraft's Biome (net.minecraft.world.biome.Biome).
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A biome: its key, the tags it carries and the placed features it generates per step. */
public class class_1959 {
    /** Vanilla biome tags the stand-in knows: tag path -> biome paths. */
    private static final Map<String, Set<String>> VANILLA_TAGS = Map.of(
            "is_ocean", Set.of("ocean", "deep_ocean", "warm_ocean", "lukewarm_ocean", "deep_lukewarm_ocean",
                    "cold_ocean", "deep_cold_ocean", "frozen_ocean", "deep_frozen_ocean"),
            "is_nether", Set.of("nether_wastes", "crimson_forest", "warped_forest", "soul_sand_valley", "basalt_deltas"),
            "is_end", Set.of("the_end", "end_highlands", "end_midlands", "small_end_islands", "end_barrens"));

    private final class_5321<class_1959> key;
    private final Set<class_2960> tags;
    private final Map<class_2893.class_2895, List<class_5321<class_6796>>> features = new EnumMap<>(class_2893.class_2895.class);

    public class_1959(class_5321<class_1959> key, Set<class_2960> tags) {
        this.key = key;
        this.tags = Set.copyOf(tags);
    }

    /** A biome with the vanilla tags its id carries and no features yet. */
    public static class_1959 create(class_5321<class_1959> key) {
        Set<class_2960> tags = new HashSet<>();
        class_2960 id = key.method_29177();
        if (id.method_12836().equals("minecraft")) {
            VANILLA_TAGS.forEach((tag, biomes) -> {
                if (biomes.contains(id.method_12832())) {
                    tags.add(class_2960.method_60655("minecraft", tag));
                }
            });
        }
        return new class_1959(key, tags);
    }

    /** The key of the vanilla biome minecraft:path. */
    public static class_5321<class_1959> key(String path) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("minecraft", path));
    }

    public class_5321<class_1959> getKey() {
        return this.key;
    }

    public boolean hasTag(class_6862<class_1959> tag) {
        return this.tags.contains(tag.id());
    }

    /** Adds a placed feature to the step (once). */
    public void addFeature(class_2893.class_2895 step, class_5321<class_6796> feature) {
        List<class_5321<class_6796>> list = this.features.computeIfAbsent(step, s -> new ArrayList<>());
        if (!list.contains(feature)) {
            list.add(feature);
        }
    }

    public List<class_5321<class_6796>> getFeatures(class_2893.class_2895 step) {
        return List.copyOf(this.features.getOrDefault(step, List.of()));
    }

    /** Whether any step of this biome generates the placed feature. */
    public boolean hasFeature(class_5321<class_6796> feature) {
        return this.features.values().stream().anyMatch(list -> list.contains(feature));
    }

    @Override
    public String toString() {
        return "Biome{" + this.key.method_29177() + "}";
    }
}
