// Stand-in for AzureLib's animation file loading and cache (mod.azure.azurelib.common.animation.AzAnimationFile).
package mod.azure.azurelib.common.animation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;

public final class AzAnimationFile {

    private static final Map<class_2960, Map<String, AzAnimation>> CACHE = new ConcurrentHashMap<>();

    private AzAnimationFile() {
    }

    public static Map<String, AzAnimation> load(class_2960 location) {
        return CACHE.computeIfAbsent(location, AzAnimationFile::read);
    }

    private static Map<String, AzAnimation> read(class_2960 location) {
        String resource = "assets/" + location.method_12836() + "/" + location.method_12832();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("Animation file not found: " + resource);
            }
            JsonObject animations = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("animations");
            Map<String, AzAnimation> result = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : animations.entrySet()) {
                double length = entry.getValue().getAsJsonObject().get("animation_length").getAsDouble();
                result.put(entry.getKey(), new AzAnimation(entry.getKey(), length));
            }
            return result;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read animation file " + resource, e);
        }
    }
}
