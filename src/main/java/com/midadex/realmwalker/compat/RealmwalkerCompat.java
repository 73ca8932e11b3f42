package com.midadex.realmwalker.compat;

import com.midadex.realmwalker.compat.spellengine.SpellEngineCompat;

import dev.architectury.platform.Platform;

/**
 * Hooks into optional mods. Static members only.
 */
public final class RealmwalkerCompat {
    private RealmwalkerCompat() {}

    /**
     * The Spell Engine weapons are registered only when Spell Engine is loaded; without it this
     * does nothing.
     */
    public static void init() {
        if (Platform.isModLoaded("spell_engine")) {
            SpellEngineCompat.register();
        }
    }

    public static boolean isSpellPowerPresent() {
        return Platform.isModLoaded("spell_power");
    }
}
