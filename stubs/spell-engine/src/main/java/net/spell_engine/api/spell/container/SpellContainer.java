// Stand-in for Spell Engine's SpellContainer (net.spell_engine.api.spell.container.SpellContainer).
package net.spell_engine.api.spell.container;

import java.util.List;

public record SpellContainer(ContentType content, int maxSpellCount, List<String> spellChoices) {
    public enum ContentType { MELEE, MAGIC }
}
