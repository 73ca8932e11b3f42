// Stand-in for Spell Power's mod initializer (net.spell_power.SpellPowerMod).
package net.spell_power;

import net.fabricmc.api.ModInitializer;
import net.spell_power.api.SpellSchools;

public class SpellPowerMod implements ModInitializer {
    @Override
    public void onInitialize() {
        SpellSchools.registerAttributes();
    }
}
