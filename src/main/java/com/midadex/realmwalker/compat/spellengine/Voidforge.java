package com.midadex.realmwalker.compat.spellengine;

import net.minecraft.class_1792;
import net.minecraft.class_1832;

/**
 * The void_edge staff, with its lore line like the other staffs. While an entity holds it in
 * the main hand, SpellEngineCompat's power source adds the entity's attack damage to every
 * magic school's power.
 */
public class Voidforge extends LoreStaffItem {
    public Voidforge(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }
}
