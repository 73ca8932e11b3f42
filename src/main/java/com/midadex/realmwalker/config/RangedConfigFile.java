package com.midadex.realmwalker.config;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabric_extras.ranged_weapon.api.RangedConfig;

/**
 * Contents of the ranged_weapons config file.
 */
public class RangedConfigFile {

    /**
     * Bow configs keyed by weapon id, e.g. emil_pursuit. Empty until the file is read or the bows
     * are registered, which adds the default of each bow the file lacks.
     */
    public Map<String, RangedConfig> ranged_weapons = new LinkedHashMap<>();
}
