// Stand-in for Minecraft's ConfiguredFeature (net.minecraft.world.gen.feature.ConfiguredFeature).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A registered feature with its configuration, read from data/<ns>/worldgen/configured_feature/<path>.json. */
public record class_2975<FC>(class_3031<FC> feature, FC config) {
    @SuppressWarnings("unchecked")
    public static class_2975<?> load(class_2960 id) {
        JsonObject json = class_6796.readData(id, "worldgen/configured_feature").getAsJsonObject();
        class_2960 type = class_2960.method_12829(json.get("type").getAsString());
        class_3031<Object> feature = (class_3031<Object>) class_7923.field_41144.method_10223(type);
        if (feature == null) {
            throw new IllegalStateException("Configured feature " + id + " names unregistered feature " + type);
        }
        JsonElement config = json.has("config") ? json.get("config") : new JsonObject();
        return new class_2975<>(feature, feature.getCodec().parse(config));
    }

    /** generate: runs the feature at the position. */
    public boolean method_12862(class_5281 world, class_5819 random, class_2338 origin) {
        // Calls the feature directly, with no chunk generator and no isValidForSetBlock check on
        // the origin, both of which Minecraft's ConfiguredFeature applies.
        return this.feature.method_13151(new class_5821<>(world, random, origin, this.config));
    }
}
