// Stand-in for Fabric Loader's ModInitializer (net.fabricmc.api.ModInitializer).
package net.fabricmc.api;

/** A mod's `main` entrypoint: run once when the game starts, on client and server. */
public interface ModInitializer {
    void onInitialize();
}
