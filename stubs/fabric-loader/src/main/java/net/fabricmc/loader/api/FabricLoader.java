// Stand-in for Fabric Loader's FabricLoader (net.fabricmc.loader.api.FabricLoader).
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.loader.launch.ModList;

/** The loader's view of the installed mods: every fabric.mod.json on the classpath. */
public final class FabricLoader {
    private static FabricLoader instance;

    private final Set<String> modIds;

    private FabricLoader(Set<String> modIds) {
        this.modIds = modIds;
    }

    public static synchronized FabricLoader getInstance() {
        if (instance == null) {
            Set<String> ids = new LinkedHashSet<>();
            for (ModList.Mod mod : ModList.read()) {
                ids.add(mod.id());
            }
            instance = new FabricLoader(ids);
        }
        return instance;
    }

    public boolean isModLoaded(String id) {
        return modIds.contains(id);
    }

    /** The config folder: system property `fabric.configDir`, else ./config. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "config")).toAbsolutePath();
    }
}
