// Stand-in for Spell Engine's RPG-series bow presets (net.spell_engine.rpg_series.item.RangedWeapons).
package net.spell_engine.rpg_series.item;

import java.util.function.Supplier;

import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.minecraft.class_1856;

public final class RangedWeapons {
    private RangedWeapons() { }

    /**
     * A short bow of the tier: draws in 16 ticks (a vanilla bow takes 20), arrow damage 5 plus
     * the tier number, vanilla arrow speed, durability 384 plus 128 a tier, loot of that tier.
     */
    public static RangedWeapon.Entry shortBow(String namespace, String name, Equipment.Tier tier, Supplier<class_1856> repairIngredient) {
        var config = new RangedConfig(16, 5 + tier.number, 3f);
        return new RangedWeapon.Entry(namespace, name, Equipment.WeaponType.SHORT_BOW, config,
                384 + 128 * tier.number, repairIngredient)
                .loot(Equipment.LootProperties.of(tier.number));
    }
}
