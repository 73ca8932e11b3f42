// Stand-in for Spell Power's SpellSchool (net.spell_power.api.SpellSchool).
package net.spell_power.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToDoubleFunction;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

public class SpellSchool {
    public enum Archetype { MAGIC, MELEE }
    public enum Trait { POWER }
    public enum Apply { ADD }

    /** What a source is asked about: the entity whose power is being read. */
    public record QueryArgs(class_1309 entity) { }

    public record Source(Trait trait, Apply apply, ToDoubleFunction<QueryArgs> function) { }

    public final class_2960 id;
    public final Archetype archetype;
    /** The attribute holding the entity's own power in this school; set when registered. */
    public class_6880<class_1320> attribute;
    private final List<Source> sources = new ArrayList<>();

    public SpellSchool(class_2960 id, Archetype archetype) {
        this.id = id;
        this.archetype = archetype;
    }

    public boolean isMagicArchetype() {
        return archetype == Archetype.MAGIC;
    }

    public void addSource(Trait trait, Apply apply, ToDoubleFunction<QueryArgs> function) {
        sources.add(new Source(trait, apply, function));
    }

    /**
     * The entity's value of the trait: its school attribute (where it has one) plus every
     * registered source for that trait, each asked about this entity.
     */
    public double getValue(Trait trait, class_1309 entity) {
        double value = 0;
        if (trait == Trait.POWER && attribute != null && entity.method_6127().method_45331(attribute)) {
            value += entity.method_45325(attribute);
        }
        var args = new QueryArgs(entity);
        for (var source : sources) {
            if (source.trait() == trait && source.apply() == Apply.ADD) {
                value += source.function().applyAsDouble(args);
            }
        }
        return value;
    }
}
