/*
 * Sword item built on Spell Engine's SpellSwordItem that puts the LoreItem custom lore into its
 * tooltip, next to whatever lines the superclass adds.
 */
package com.midadex.realmwalker.compat.spellengine;

import com.midadex.realmwalker.LoreItem;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.spell_engine.api.item.weapon.SpellSwordItem;

public class LoreSpellSwordItem extends SpellSwordItem implements LoreItem {
    public LoreSpellSwordItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Lore is added before the superclass call, so any lines it appends come ahead of those
        // the superclass appends afterwards.
        this.appendCustomLore(stack, context, tooltip);
        super.method_7851(stack, context, tooltip, type);
    }
}
