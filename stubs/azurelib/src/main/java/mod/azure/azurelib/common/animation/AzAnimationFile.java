// Stand-in for AzureLib's animation file loading and cache (mod.azure.azurelib.common.animation.AzAnimationFile).
package mod.azure.azurelib.common.animation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;

/**
 * Reads animation files from the classpath at assets/&lt;namespace&gt;/&lt;path&gt;, in the Bedrock
 * layout: {"animations": {"name": {"animation_length": seconds, "loop": true|false}}}.
 * Each file is read once.
 */
public final class AzAnimationFile {

    private static final Map<class_2960, Map<String, AzAnimation>> CACHE = new ConcurrentHashMap<>();

    private AzAnimationFile() {
    }

    /** The animations of the file, by name; an error if the file is missing or malformed. */
    public static Map<String, AzAnimation> load(class_2960 location) {
        return CACHE.computeIfAbsent(location, AzAnimationFile::read);
    }

    private static Map<String, AzAnimation> read(class_2960 location) {
        String resource = "assets/" + location.method_12836() + "/" + location.method_12832();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = AzAnimationFile.class.getClassLoader();
        }
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("Animation file not found: " + resource);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject animations = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations");
                if (animations == null) {
                    throw new IllegalStateException("Animation file has no \"animations\" object: " + resource);
                }
                Map<String, AzAnimation> result = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> entry : animations.entrySet()) {
                    JsonObject body = entry.getValue().getAsJsonObject();
                    double length = body.has("animation_length") ? body.get("animation_length").getAsDouble() : 0.0;
                    boolean loop = body.has("loop") && body.get("loop").getAsBoolean();
                    result.put(entry.getKey(), new AzAnimation(entry.getKey(), length, loop));
                }
                return Collections.unmodifiableMap(result);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read animation file " + resource, e);
        }
    }
}
