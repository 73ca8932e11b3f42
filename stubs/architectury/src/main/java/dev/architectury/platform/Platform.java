// Stand-in for Architectury's Platform (dev.architectury.platform.Platform).
package dev.architectury.platform;

import net.fabricmc.loader.api.FabricLoader;

public final class Platform {
    private Platform() {}

    /** Whether a mod with this id is loaded, as the Fabric loader knows it. */
    public static boolean isModLoaded(String id) {
        return FabricLoader.getInstance().isModLoaded(id);
    }
}
