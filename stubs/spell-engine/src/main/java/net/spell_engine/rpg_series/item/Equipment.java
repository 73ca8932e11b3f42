// Stand-in for Spell Engine's RPG-series Equipment types (net.spell_engine.rpg_series.item.Equipment).
package net.spell_engine.rpg_series.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class Equipment {
    /** The loot tier of every registered weapon, by item id: loot tables of that tier carry it. */
    public static final Map<class_2960, LootProperties> LOOT = new LinkedHashMap<>();

    private Equipment() { }

    public enum WeaponType { SWORD, DAMAGE_STAFF, SHORT_BOW }

    /** Equipment tiers; the number is the loot tier and scales a tiered item's stats. */
    public enum Tier {
        TIER_3(3), TIER_4(4);

        public final int number;

        Tier(int number) {
            this.number = number;
        }
    }

    public record LootProperties(int tier) {
        public static LootProperties of(int tier) {
            return new LootProperties(tier);
        }
    }
}
