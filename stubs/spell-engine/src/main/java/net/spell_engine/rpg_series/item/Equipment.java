// Stand-in for Spell Engine's RPG-series Equipment types (net.spell_engine.rpg_series.item.Equipment).
package net.spell_engine.rpg_series.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class Equipment {
    public static final Map<class_2960, LootProperties> LOOT = new HashMap<>();

    private Equipment() { }

    public enum WeaponType { SWORD, DAMAGE_STAFF }

    public enum Tier {
        TIER_3(3), TIER_4(4);

        final int number;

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
