// Stand-in for Spell Power's SpellSchools (net.spell_power.api.SpellSchools).
package net.spell_power.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_1657;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class SpellSchools {
    private static final List<SpellSchool> ALL = new ArrayList<>();

    public static final SpellSchool ARCANE = add("arcane", SpellSchool.Archetype.MAGIC);
    public static final SpellSchool FIRE = add("fire", SpellSchool.Archetype.MAGIC);
    public static final SpellSchool FROST = add("frost", SpellSchool.Archetype.MAGIC);
    public static final SpellSchool HEALING = add("healing", SpellSchool.Archetype.MAGIC);
    public static final SpellSchool LIGHTNING = add("lightning", SpellSchool.Archetype.MAGIC);
    public static final SpellSchool SOUL = add("soul", SpellSchool.Archetype.MAGIC);
    public static final SpellSchool PHYSICAL_MELEE = add("physical_melee", SpellSchool.Archetype.MELEE);

    /** Spell casting speed, a secondary stat (spell_power:haste). */
    public static class_6880<class_1320> HASTE;

    private SpellSchools() { }

    private static SpellSchool add(String name, SpellSchool.Archetype archetype) {
        var school = new SpellSchool(class_2960.method_60655("spell_power", name), archetype);
        ALL.add(school);
        return school;
    }

    public static List<SpellSchool> all() {
        return List.copyOf(ALL);
    }

    /**
     * Registers each magic school's power attribute (spell_power:fire, ...) and spell haste, and
     * gives them to every player created afterwards; physical melee reads the vanilla attack
     * damage. Runs once, from the mod initializer.
     */
    public static void registerAttributes() {
        if (HASTE != null) {
            return;
        }
        for (var school : ALL) {
            if (school.isMagicArchetype()) {
                school.attribute = class_2378.method_47985(class_7923.field_41190, school.id,
                        new class_1329("attribute.name.spell_power." + school.id.method_12832(), 0, 0, 2048));
                class_1657.EXTRA_ATTRIBUTES.add(school.attribute);
            } else {
                school.attribute = class_5134.field_23721;
            }
        }
        HASTE = class_2378.method_47985(class_7923.field_41190, class_2960.method_60655("spell_power", "haste"),
                new class_1329("attribute.name.spell_power.haste", 100, 0, 2048));
        class_1657.EXTRA_ATTRIBUTES.add(HASTE);
    }
}
