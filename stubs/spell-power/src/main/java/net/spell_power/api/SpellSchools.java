// Stand-in for Spell Power's SpellSchools (net.spell_power.api.SpellSchools).
package net.spell_power.api;

import java.util.List;

import net.minecraft.class_1329;
import net.minecraft.class_1657;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public final class SpellSchools {
    /**
     * Only four schools exist here, while Spell Power also defines others, such as healing,
     * lightning and soul.
     */
    private static final List<SpellSchool> ALL = List.of(
            new SpellSchool(class_2960.method_60655("spell_power", "arcane"), SpellSchool.Archetype.MAGIC),
            new SpellSchool(class_2960.method_60655("spell_power", "fire"), SpellSchool.Archetype.MAGIC),
            new SpellSchool(class_2960.method_60655("spell_power", "frost"), SpellSchool.Archetype.MAGIC),
            new SpellSchool(class_2960.method_60655("spell_power", "physical_melee"), SpellSchool.Archetype.MELEE));

    private SpellSchools() { }

    public static List<SpellSchool> all() {
        return ALL;
    }

    public static void registerAttributes() {
        for (var school : ALL) {
            if (school.isMagicArchetype()) {
                school.attribute = class_2378.method_47985(class_7923.field_41190, school.id,
                        new class_1329("attribute.name.spell_power." + school.id.method_12832(), 0, 0, 2048));
                class_1657.EXTRA_ATTRIBUTES.add(school.attribute);
            } else {
                school.attribute = class_5134.field_23721;
            }
        }
        class_1657.EXTRA_ATTRIBUTES.add(class_2378.method_47985(class_7923.field_41190, class_2960.method_60655("spell_power", "haste"),
                new class_1329("attribute.name.spell_power.haste", 100, 0, 2048)));
    }
}
