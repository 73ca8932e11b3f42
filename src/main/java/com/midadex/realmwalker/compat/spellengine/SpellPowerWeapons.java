package com.midadex.realmwalker.compat.spellengine;

import java.util.List;

import net.spell_engine.rpg_series.item.Weapon;

/**
 * Weapons that need Spell Power; SpellEngineCompat calls contribute only when it is present.
 */
public final class SpellPowerWeapons {
    private SpellPowerWeapons() {}

    public static void contribute(List<Weapon.Entry> entries) {
        // No Spell Power-only weapons exist yet, so nothing is added.
    }
}
