/*
 * Holds the mod id and logger, and splits setup into separate static steps for configuration,
 * effects, entities, items and worldgen features. A final init adds biome generation and registers
 * the night spawn manager. Each step only delegates to the class that owns that registry, so the
 * order in which callers invoke these methods sets the registration order.
 */
package com.midadex.realmwalker;

import com.midadex.realmwalker.compat.RealmwalkerCompat;
import com.midadex.realmwalker.config.RealmwalkerConfig;
import com.midadex.realmwalker.effect.RealmwalkerEffects;
import com.midadex.realmwalker.entity.RealmwalkerEntities;
import com.midadex.realmwalker.entity.SimulacrumNightSpawnManager;
import com.midadex.realmwalker.item.RealmwalkerItems;
import com.midadex.realmwalker.worldgen.RealmwalkerWorldgen;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Realmwalker {
    public static final String MOD_ID = "realmwalker";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private Realmwalker() {}

    /**
     * Builds an identifier in this mod's namespace, so id("bolt") gives realmwalker:bolt.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    public static void initConfig() {
        RealmwalkerConfig.register();
    }

    public static void registerEffects() {
        RealmwalkerEffects.register();
    }

    public static void registerEntities() {
        RealmwalkerEntities.register();
    }

    public static void registerItems() {
        // Spawn eggs are registered before the other items, and compat setup runs only after both.
        RealmwalkerEntities.registerSpawnEggs();
        RealmwalkerItems.register();
        RealmwalkerCompat.init();
    }

    public static void registerFeatures() {
        RealmwalkerWorldgen.register();
    }

    public static void init() {
        RealmwalkerWorldgen.injectBiomes();
        SimulacrumNightSpawnManager.register();
        LOGGER.info("Realmwalker initialized.");
    }
}
