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
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.api.spell.container.SpellContainers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Weapon {
    private static final Logger LOGGER = LoggerFactory.getLogger("spell_engine");

    private Weapon() { }

    /** Builds a weapon item from its material and settings, e.g. a sword class's constructor. */
    @FunctionalInterface
    public interface Factory {
        class_1792 create(class_1832 material, class_1792.class_1793 settings);
    }

    /** A tool material that keeps everything of a base material but its repair ingredient. */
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
        public final String namespace;
        public final String name;
        public final CustomMaterial material;
        public final Factory factory;
        public final WeaponConfig defaults;
        public final Equipment.WeaponType category;
        public class_1814 rarity;
        public Equipment.LootProperties lootProperties;
        public SpellContainer spellContainer;
        public final List<String> spellChoices = new ArrayList<>();
        private class_1792 item;

        public Entry(String namespace, String name, CustomMaterial material, Factory factory,
                     WeaponConfig defaults, Equipment.WeaponType category) {
            this.namespace = namespace;
            this.name = name;
            this.material = material;
            this.factory = factory;
            this.defaults = defaults;
            this.category = category;
        }

        public class_2960 id() {
            return class_2960.method_60655(namespace, name);
        }

        /** Adds a bonus to the default config. */
        public Entry attribute(AttributeModifier modifier) {
            defaults.add(modifier);
            return this;
        }

        public Entry loot(Equipment.LootProperties lootProperties) {
            this.lootProperties = lootProperties;
            return this;
        }

        public Entry spellContainer(SpellContainer spellContainer) {
            this.spellContainer = spellContainer;
            return this;
        }

        /** Adds a spell pool the holder chooses the weapon's spells from. */
        public Entry withSpellChoices(String choice) {
            spellChoices.add(choice);
            return this;
        }

        /** The registered item; null until register() ran for this entry. */
        public class_1792 item() {
            return item;
        }
    }

    /**
     * For each entry: takes its config from the map (putting the entry's default there when the
     * map lacks it), builds the item through the factory with the material, rarity, durability and
     * the config's attack damage, attack speed and attribute bonuses, registers it as
     * namespace:name and adds it to the creative tab of the given key.
     */
    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries, class_5321<class_1761> groupKey) {
        class_1761 group = group(groupKey);
        for (var entry : entries) {
            var config = configs.computeIfAbsent(entry.name, name -> entry.defaults);
            var settings = new class_1792.class_1793().method_7895(entry.material.method_8025())
                    .method_57348(modifiers(entry.id(), config));
            if (entry.rarity != null) {
                settings.method_7894(entry.rarity);
            }
            var item = entry.factory.create(entry.material, settings);
            class_2378.method_10230(class_7923.field_41178, entry.id(), item);
            entry.item = item;
            if (entry.spellContainer != null) {
                var container = entry.spellContainer;
                for (var choice : entry.spellChoices) {
                    container = container.withSpellChoice(choice);
                }
                SpellContainers.bind(item, container);
            }
            if (entry.lootProperties != null) {
                Equipment.LOOT.put(entry.id(), entry.lootProperties);
            }
            group.addDisplayStack(new class_1799(item));
        }
    }

    static class_1761 group(class_5321<class_1761> groupKey) {
        class_1761 group = class_7923.field_44687.method_29107(groupKey);
        if (group == null) {
            throw new IllegalStateException("Item group not registered: " + groupKey.method_29177());
        }
        return group;
    }

    /**
     * The main-hand modifiers a weapon with this config gives: attack damage and attack speed
     * (added to the holder's base values), then each configured bonus whose attribute exists;
     * bonuses for attributes of absent mods are skipped.
     */
    static class_9285 modifiers(class_2960 weaponId, WeaponConfig config) {
        var builder = class_9285.builder();
        builder.add(class_5134.field_23721,
                new class_1322(class_1792.BASE_ATTACK_DAMAGE_MODIFIER_ID, config.attack_damage, class_1322.class_1323.field_6328), class_9274.MAINHAND);
        builder.add(class_5134.field_23723,
                new class_1322(class_1792.BASE_ATTACK_SPEED_MODIFIER_ID, config.attack_speed, class_1322.class_1323.field_6328), class_9274.MAINHAND);
        for (var bonus : config.attributes) {
            class_6880<class_1320> attribute = attribute(bonus.attribute);
            if (attribute == null) {
                LOGGER.warn("Skipping {} bonus of {}: no such attribute", bonus.attribute, weaponId);
                continue;
            }
            builder.add(attribute, new class_1322(weaponId, bonus.value, bonus.operation), class_9274.MAINHAND);
        }
        return builder.build();
    }

    static class_6880<class_1320> attribute(String id) {
        class_2960 parsed = id == null ? null : class_2960.method_12829(id);
        if (parsed == null) {
            return null;
        }
        class_1320 attribute = class_7923.field_41190.method_10223(parsed);
        return attribute == null ? null : class_7923.field_41190.method_47983(attribute);
    }
}
