// Stand-in for Spell Engine's SpellContainers (net.spell_engine.api.spell.container.SpellContainers).
package net.spell_engine.api.spell.container;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;

public final class SpellContainers {
    private static final Map<class_1792, SpellContainer> BY_ITEM = new HashMap<>();

    private SpellContainers() { }

    /** A melee weapon holds one weapon skill. */
    public static SpellContainer forMeleeWeapon() {
        return new SpellContainer(SpellContainer.ContentType.MELEE, 1, List.of());
    }

    /** A magic weapon holds up to three spells. */
    public static SpellContainer forMagicWeapon() {
        return new SpellContainer(SpellContainer.ContentType.MAGIC, 3, List.of());
    }

    /** Gives an item its container; Spell Engine's weapon registration calls this. */
    public static void bind(class_1792 item, SpellContainer container) {
        BY_ITEM.put(item, container);
    }

    /** The container an item was given, or null. */
    public static SpellContainer of(class_1792 item) {
        return BY_ITEM.get(item);
    }
}
