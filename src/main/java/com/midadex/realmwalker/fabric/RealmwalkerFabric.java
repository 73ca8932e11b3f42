package com.midadex.realmwalker.fabric;

import com.midadex.realmwalker.Realmwalker;

import net.fabricmc.api.ModInitializer;

public final class RealmwalkerFabric implements ModInitializer {
    /**
     * The order matters: the spawn eggs in registerItems() read the entity types, and init() logs
     * only once every registry holds the mod's entries.
     */
    @Override
    public void onInitialize() {
        Realmwalker.initConfig();
        Realmwalker.registerEffects();
        Realmwalker.registerEntities();
        Realmwalker.registerItems();
        Realmwalker.registerFeatures();
        Realmwalker.init();
    }
}
