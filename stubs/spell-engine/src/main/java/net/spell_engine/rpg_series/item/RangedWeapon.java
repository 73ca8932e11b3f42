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
        public final String namespace;
        public final String name;
        public final Equipment.WeaponType category;
        public final RangedConfig defaults;
        public final int durability;
        public final Supplier<class_1856> repairIngredient;
        public class_1814 rarity;
        public Equipment.LootProperties lootProperties;
        private class_1792 item;

        public Entry(String namespace, String name, Equipment.WeaponType category, RangedConfig defaults,
                     int durability, Supplier<class_1856> repairIngredient) {
            this.namespace = namespace;
            this.name = name;
            this.category = category;
            this.defaults = defaults;
            this.durability = durability;
            this.repairIngredient = repairIngredient;
        }

        public class_2960 id() {
            return class_2960.method_60655(namespace, name);
        }

        public Entry loot(Equipment.LootProperties lootProperties) {
            this.lootProperties = lootProperties;
            return this;
        }

        /** The registered item; null until register() ran for this entry. */
        public class_1792 item() {
            return item;
        }
    }

    /**
     * For each entry: takes its config from the map (putting the entry's default there when the
     * map lacks it), builds a bow with that config, durability, rarity and repair ingredient,
     * registers it as namespace:name and adds it to the creative tab of the given key.
     */
    public static void register(Map<String, RangedConfig> configs, List<Entry> entries, class_5321<class_1761> groupKey) {
        class_1761 group = Weapon.group(groupKey);
        for (var entry : entries) {
            var config = configs.computeIfAbsent(entry.name, name -> entry.defaults);
            var settings = new class_1792.class_1793().method_7895(entry.durability);
            if (entry.rarity != null) {
                settings.method_7894(entry.rarity);
            }
            var item = new CustomBow(settings, config, entry.repairIngredient);
            class_2378.method_10230(class_7923.field_41178, entry.id(), item);
            entry.item = item;
            if (entry.lootProperties != null) {
                Equipment.LOOT.put(entry.id(), entry.lootProperties);
            }
            group.addDisplayStack(new class_1799(item));
        }
    }
}
