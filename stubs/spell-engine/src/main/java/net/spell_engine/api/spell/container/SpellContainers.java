// Stand-in for Spell Engine's SpellContainers (net.spell_engine.api.spell.container.SpellContainers).
package net.spell_engine.api.spell.container;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;

public final class SpellContainers {
    public static final Map<class_1792, SpellContainer> BY_ITEM = new HashMap<>();

    private SpellContainers() { }

    public static SpellContainer forMeleeWeapon() {
        return new SpellContainer(SpellContainer.ContentType.MELEE, 1, List.of());
    }

    public static SpellContainer forMagicWeapon() {
        return new SpellContainer(SpellContainer.ContentType.MAGIC, 3, List.of());
    }
}
