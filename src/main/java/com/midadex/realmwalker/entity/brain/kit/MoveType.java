package com.midadex.realmwalker.entity.brain.kit;

import java.util.Locale;

/**
 * The moves a Simulacrum can make, in the order of the kits' spec tables. The order is saved:
 * a Simulacrum's kit assignment holds one byte per move at the move's ordinal, so new moves go at
 * the end.
 */
public enum MoveType {
    COMBO,
    GAP_CLOSER,
    REPOSITION,
    CROSS_CUT,
    GUARD_BREAKER,
    PROJECTILE,
    SWORD_WAVE,
    SIGNATURE;

    private final String cooldownKey;

    MoveType() {
        // Built once, so the brain's per-tick cooldown checks do not allocate.
        this.cooldownKey = "move." + this.name().toLowerCase(Locale.ROOT);
    }

    /** The key of this move's cooldown in the brain's cooldown table. */
    public String cooldownKey() {
        return this.cooldownKey;
    }
}
