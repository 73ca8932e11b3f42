package com.midadex.realmwalker.compat.spellengine;

import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.spell_engine.api.item.weapon.StaffItem;

/**
 * The void_edge staff. While an entity holds it in the main hand, SpellEngineCompat's power
 * source adds the entity's attack damage to every magic school's power.
 */
public class Voidforge extends StaffItem {
    public Voidforge(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }
}
