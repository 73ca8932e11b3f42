// Stand-in for Fabric Loader's ClientModInitializer (net.fabricmc.api.ClientModInitializer).
package net.fabricmc.api;

/** A mod's `client` entrypoint: run once when the client starts, after every `main` entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
