// Stand-in for Minecraft's PlacedFeature (net.minecraft.world.gen.feature.PlacedFeature).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A configured feature with its placement modifiers, read from
 * data/<ns>/worldgen/placed_feature/<path>.json. Modifiers understood: rarity_filter, in_square,
 * heightmap, biome, count.
 */
public record class_6796(class_2975<?> feature, List<JsonObject> placement) {
    public static class_6796 load(class_2960 id) {
        JsonObject json = readData(id, "worldgen/placed_feature").getAsJsonObject();
        class_2975<?> feature = class_2975.load(class_2960.method_12829(json.get("feature").getAsString()));
        List<JsonObject> placement = new ArrayList<>();
        if (json.has("placement")) {
            json.getAsJsonArray("placement").forEach(e -> placement.add(e.getAsJsonObject()));
        }
        return new class_6796(feature, placement);
    }

    /**
     * Runs the placement modifiers from the origin (the chunk's corner at the world's bottom), then the
     * feature at each position left. {@code self} is this feature's key, for the biome check.
     * Returns how many positions the feature generated at.
     */
    public int generate(class_3218 world, class_5819 random, class_2338 origin, class_5321<class_6796> self) {
        List<class_2338> positions = new ArrayList<>(List.of(origin));
        for (JsonObject modifier : this.placement) {
            positions = this.apply(modifier, positions, world, random, self);
        }
        int placed = 0;
        for (class_2338 pos : positions) {
            if (this.feature.method_12862(world, random, pos)) {
                placed++;
            }
        }
        return placed;
    }

    private List<class_2338> apply(JsonObject modifier, List<class_2338> positions, class_3218 world, class_5819 random,
                                   class_5321<class_6796> self) {
        class_2960 type = class_2960.method_12829(modifier.get("type").getAsString());
        List<class_2338> out = new ArrayList<>();
        for (class_2338 pos : positions) {
            switch (type.method_12832()) {
                case "rarity_filter" -> {
                    if (random.method_43057() < 1.0F / modifier.get("chance").getAsInt()) {
                        out.add(pos);
                    }
                }
                case "in_square" -> out.add(pos.method_10069(random.method_43048(16), 0, random.method_43048(16)));
                case "heightmap" -> {
                    class_2902.class_2903 heightmap = class_2902.class_2903.byName(modifier.get("heightmap").getAsString());
                    int y = world.method_8624(heightmap, pos.method_10263(), pos.method_10260());
                    if (y > world.getBottomY()) {
                        out.add(new class_2338(pos.method_10263(), y, pos.method_10260()));
                    }
                }
                case "biome" -> {
                    // The biome is looked up for the whole chunk, while Minecraft's biome filter
                    // checks the biome at the position itself.
                    if (world.getBiome(new class_1923(pos)).hasFeature(self)) {
                        out.add(pos);
                    }
                }
                case "count" -> {
                    // Count must be a plain integer here; Minecraft also accepts an int provider
                    // such as a uniform range, which getAsInt cannot read from an object.
                    for (int i = modifier.get("count").getAsInt(); i > 0; i--) {
                        out.add(pos);
                    }
                }
                default -> throw new IllegalStateException("Unknown placement modifier " + type);
            }
        }
        return out;
    }

    /** Parses data/<namespace>/<folder>/<path>.json from the classpath. */
    static JsonElement readData(class_2960 id, String folder) {
        // Files are read straight from the classpath, while Minecraft loads placed features
        // through registries built from data packs.
        String name = "data/" + id.method_12836() + "/" + folder + "/" + id.method_12832() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = class_6796.class.getClassLoader();
        }
        try (InputStream in = loader.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("Missing data file " + name);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read data file " + name, e);
        }
    }
}
