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

    public record QueryArgs(class_1309 entity) { }

    record Source(Trait trait, ToDoubleFunction<QueryArgs> function) { }

    public final class_2960 id;
    public final Archetype archetype;
    class_6880<class_1320> attribute;
    private final List<Source> sources = new ArrayList<>();

    SpellSchool(class_2960 id, Archetype archetype) {
        this.id = id;
        this.archetype = archetype;
    }

    public boolean isMagicArchetype() {
        return archetype == Archetype.MAGIC;
    }

    public void addSource(Trait trait, Apply apply, ToDoubleFunction<QueryArgs> function) {
        sources.add(new Source(trait, function));
    }

    public double getValue(Trait trait, class_1309 entity) {
        double value = entity.method_6127().method_45331(attribute) ? entity.method_45325(attribute) : 0;
        var args = new QueryArgs(entity);
        for (var source : sources) {
            if (source.trait() == trait) {
                value += source.function().applyAsDouble(args);
            }
        }
        return value;
    }
}
