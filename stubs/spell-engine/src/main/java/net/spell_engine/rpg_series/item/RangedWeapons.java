// Stand-in for Spell Engine's RPG-series bow presets (net.spell_engine.rpg_series.item.RangedWeapons).
package net.spell_engine.rpg_series.item;

import java.util.function.Supplier;

import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.minecraft.class_1856;

public final class RangedWeapons {
    private RangedWeapons() { }

    public static RangedWeapon.Entry shortBow(String namespace, String name, Equipment.Tier tier, Supplier<class_1856> repairIngredient) {
        return new RangedWeapon.Entry(namespace, name, new RangedConfig(16, 5 + tier.number, 3f),
                384 + 128 * tier.number, repairIngredient, Equipment.LootProperties.of(tier.number));
    }
}
