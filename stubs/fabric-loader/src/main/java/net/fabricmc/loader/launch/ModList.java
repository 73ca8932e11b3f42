// Stand-in for Fabric Loader's mod discovery (reads fabric.mod.json files from the classpath).
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads every fabric.mod.json on the classpath into its id, entrypoints and mixin configs. */
public final class ModList {
    /** `related`: ids named under "depends", "recommends" and "suggests"; their entrypoints run first. */
    public record Mod(String id, List<String> mainEntrypoints, List<String> clientEntrypoints, List<String> mixins,
                      List<String> related) {
    }

    private ModList() {
    }

    public static List<Mod> read() {
        ClassLoader loader = ModList.class.getClassLoader();
        List<Mod> mods = new ArrayList<>();
        try {
            // Only fabric.mod.json files at the classpath root are found here; mods nested in
            // another mod's jar (its "jars" list) are not read, unlike Fabric Loader, which loads
            // them too.
            Enumeration<URL> urls = loader.getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(parse(JsonParser.parseReader(reader).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read fabric.mod.json files", e);
        }
        return mods;
    }

    private static Mod parse(JsonObject json) {
        JsonObject entrypoints = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
        return new Mod(json.get("id").getAsString(),
                values(entrypoints.get("main")),
                values(entrypoints.get("client")),
                values(json.get("mixins")),
                related(json));
    }

    private static List<String> related(JsonObject json) {
        List<String> ids = new ArrayList<>();
        for (String key : List.of("depends", "recommends", "suggests")) {
            if (json.has(key) && json.get(key).isJsonObject()) {
                ids.addAll(json.getAsJsonObject(key).keySet());
            }
        }
        return ids;
    }

    /** The mods ordered so each comes after the mods it names as related (classpath order otherwise). */
    public static List<Mod> inDependencyOrder(List<Mod> mods) {
        Map<String, Mod> byId = new LinkedHashMap<>();
        for (Mod mod : mods) {
            byId.putIfAbsent(mod.id(), mod);
        }
        List<Mod> ordered = new ArrayList<>();
        Set<String> visited = new HashSet<>();
        for (Mod mod : byId.values()) {
            visit(mod, byId, visited, ordered);
        }
        return ordered;
    }

    private static void visit(Mod mod, Map<String, Mod> byId, Set<String> visited, List<Mod> ordered) {
        if (!visited.add(mod.id())) {
            return;
        }
        for (String id : mod.related()) {
            Mod other = byId.get(id);
            if (other != null) {
                visit(other, byId, visited, ordered);
            }
        }
        ordered.add(mod);
    }

    /** A list of strings, or of objects naming the string in `value` (entrypoints) or `config` (mixins). */
    private static List<String> values(JsonElement element) {
        List<String> out = new ArrayList<>();
        if (element == null || !element.isJsonArray()) {
            return out;
        }
        for (JsonElement entry : (JsonArray) element) {
            if (entry.isJsonPrimitive()) {
                out.add(entry.getAsString());
            } else {
                JsonObject object = entry.getAsJsonObject();
                // Only value or config is read: an entrypoint's adapter and a mixin config's
                // environment are ignored, so client-only mixin configs are added on a server as
                // well, unlike Fabric Loader, which honours both.
                out.add((object.has("value") ? object.get("value") : object.get("config")).getAsString());
            }
        }
        return out;
    }
}
