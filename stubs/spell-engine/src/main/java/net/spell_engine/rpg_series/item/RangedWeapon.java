// Stand-in for Spell Engine's RPG-series ranged weapon registration (net.spell_engine.rpg_series.item.RangedWeapon).
package net.spell_engine.rpg_series.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabric_extras.ranged_weapon.api.CustomBow;
import net.fabric_extras.ranged_weapon.api.RangedConfig;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class RangedWeapon {
    private RangedWeapon() { }

    public static class Entry {
        final String namespace;
        final String name;
        final RangedConfig defaults;
        final int durability;
        final Supplier<class_1856> repairIngredient;
        final Equipment.LootProperties loot;
        public class_1814 rarity;

        Entry(String namespace, String name, RangedConfig defaults, int durability,
              Supplier<class_1856> repairIngredient, Equipment.LootProperties loot) {
            this.namespace = namespace;
            this.name = name;
            this.defaults = defaults;
            this.durability = durability;
            this.repairIngredient = repairIngredient;
            this.loot = loot;
        }
    }

    public static void register(Map<String, RangedConfig> configs, List<Entry> entries, class_5321<class_1761> groupKey) {
        for (var entry : entries) {
            var id = class_2960.method_60655(entry.namespace, entry.name);
            var config = configs.computeIfAbsent(entry.name, name -> entry.defaults);
            var settings = new class_1792.class_1793().method_7895(entry.durability);
            if (entry.rarity != null) {
                settings.method_7894(entry.rarity);
            }
            var item = class_2378.method_10230(class_7923.field_41178, id, new CustomBow(settings, config, entry.repairIngredient));
            Equipment.LOOT.put(id, entry.loot);
            class_7923.field_44687.method_29107(groupKey).addDisplayStack(new class_1799(item));
        }
    }
}
