// Stand-in for Spell Engine's RPG-series Weapon registration (net.spell_engine.rpg_series.item.Weapon).
package net.spell_engine.rpg_series.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.api.spell.container.SpellContainers;

public final class Weapon {
    private Weapon() { }

    public interface Factory {
        class_1792 create(class_1832 material, class_1792.class_1793 settings);
    }

    public static class CustomMaterial implements class_1832 {
        private final class_1832 base;
        private final Supplier<class_1856> repairIngredient;

        private CustomMaterial(class_1832 base, Supplier<class_1856> repairIngredient) {
            this.base = base;
            this.repairIngredient = repairIngredient;
        }

        public static CustomMaterial matching(class_1832 base, Supplier<class_1856> repairIngredient) {
            return new CustomMaterial(base, repairIngredient);
        }

        @Override
        public int method_8025() {
            return base.method_8025();
        }

        @Override
        public float method_8027() {
            return base.method_8027();
        }

        @Override
        public float method_8028() {
            return base.method_8028();
        }

        @Override
        public int method_8026() {
            return base.method_8026();
        }

        @Override
        public class_1856 method_8023() {
            return repairIngredient.get();
        }
    }

    public static class Entry {
        final String namespace;
        final String name;
        final CustomMaterial material;
        final Factory factory;
        final WeaponConfig defaults;
        public class_1814 rarity;
        Equipment.LootProperties loot;
        SpellContainer spellContainer;
        final List<String> spellChoices = new ArrayList<>();

        public Entry(String namespace, String name, CustomMaterial material, Factory factory,
                     WeaponConfig defaults, Equipment.WeaponType category) {
            this.namespace = namespace;
            this.name = name;
            this.material = material;
            this.factory = factory;
            this.defaults = defaults;
        }

        public Entry attribute(AttributeModifier modifier) {
            defaults.attributes.add(modifier);
            return this;
        }

        public Entry loot(Equipment.LootProperties loot) {
            this.loot = loot;
            return this;
        }

        public Entry spellContainer(SpellContainer spellContainer) {
            this.spellContainer = spellContainer;
            return this;
        }

        public Entry withSpellChoices(String choice) {
            spellChoices.add(choice);
            return this;
        }
    }

    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries, class_5321<class_1761> groupKey) {
        for (var entry : entries) {
            var id = class_2960.method_60655(entry.namespace, entry.name);
            var config = configs.computeIfAbsent(entry.name, name -> entry.defaults);
            var settings = new class_1792.class_1793().method_7895(entry.material.method_8025())
                    .method_57348(modifiers(id, config));
            if (entry.rarity != null) {
                settings.method_7894(entry.rarity);
            }
            var item = class_2378.method_10230(class_7923.field_41178, id, entry.factory.create(entry.material, settings));
            if (entry.spellContainer != null) {
                var container = entry.spellContainer;
                SpellContainers.BY_ITEM.put(item, new SpellContainer(container.content(), container.maxSpellCount(), List.copyOf(entry.spellChoices)));
            }
            Equipment.LOOT.put(id, entry.loot);
            class_7923.field_44687.method_29107(groupKey).addDisplayStack(new class_1799(item));
        }
    }

    static class_9285 modifiers(class_2960 weaponId, WeaponConfig config) {
        var builder = class_9285.builder()
                .add(class_5134.field_23721, new class_1322(class_1792.BASE_ATTACK_DAMAGE_MODIFIER_ID, config.attack_damage, class_1322.class_1323.field_6328), class_9274.MAINHAND)
                .add(class_5134.field_23723, new class_1322(class_1792.BASE_ATTACK_SPEED_MODIFIER_ID, config.attack_speed, class_1322.class_1323.field_6328), class_9274.MAINHAND);
        for (var bonus : config.attributes) {
            class_1320 attribute = class_7923.field_41190.method_10223(class_2960.method_12829(bonus.attribute));
            if (attribute != null) {
                builder.add(class_7923.field_41190.method_47983(attribute), new class_1322(weaponId, bonus.value, bonus.operation), class_9274.MAINHAND);
            }
        }
        return builder.build();
    }
}
