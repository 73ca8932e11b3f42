// Stand-in for Spell Engine's SpellContainer (net.spell_engine.api.spell.container.SpellContainer).
package net.spell_engine.api.spell.container;

import java.util.ArrayList;
import java.util.List;

/**
 * What spells an item offers: its content type, how many spells it holds at most, and the spell
 * choice ids (spell pools) its holder picks from.
 */
public record SpellContainer(ContentType content, int maxSpellCount, List<String> spellChoices) {
    public enum ContentType { MELEE, MAGIC }

    public SpellContainer withSpellChoice(String choice) {
        var choices = new ArrayList<>(spellChoices);
        choices.add(choice);
        return new SpellContainer(content, maxSpellCount, List.copyOf(choices));
    }
}
