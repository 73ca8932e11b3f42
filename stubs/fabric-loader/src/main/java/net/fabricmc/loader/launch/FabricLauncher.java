// Stand-in for Fabric Loader's game launch (net.fabricmc.loader.impl.launch): runs the mods' entrypoints.
package net.fabricmc.loader.launch;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Starts the mods once per JVM: every `main` entrypoint, then (for a client) every `client` entrypoint;
 * a mod's entrypoints run after those of the mods it depends on, recommends or suggests.
 * Mixins are applied by the agent ({@link MixinAgent}) given as -javaagent.
 */
public final class FabricLauncher {
    private static boolean mainDone;
    private static boolean clientDone;

    private FabricLauncher() {
    }

    /** Idempotent: each kind of entrypoint runs at most once per JVM. */
    public static synchronized void launch(boolean client) {
        List<ModList.Mod> mods = ModList.inDependencyOrder(ModList.read());
        if (!mainDone) {
            mainDone = true;
            for (ModList.Mod mod : mods) {
                for (String name : mod.mainEntrypoints()) {
                    create(name, ModInitializer.class).onInitialize();
                }
            }
        }
        if (client && !clientDone) {
            clientDone = true;
            for (ModList.Mod mod : mods) {
                for (String name : mod.clientEntrypoints()) {
                    create(name, ClientModInitializer.class).onInitializeClient();
                }
            }
        }
    }

    private static <T> T create(String className, Class<T> type) {
        try {
            Class<?> cls = Class.forName(className, true, FabricLauncher.class.getClassLoader());
            return type.cast(cls.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
