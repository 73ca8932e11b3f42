// Stand-in for Spell Engine's config file shapes (net.spell_engine.api.config.ConfigFile).
package net.spell_engine.api.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigFile {
    public static class Equipment {
        public Map<String, WeaponConfig> weapons = new LinkedHashMap<>();
    }
}
