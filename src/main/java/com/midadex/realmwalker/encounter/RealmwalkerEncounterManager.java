package com.midadex.realmwalker.encounter;

import com.midadex.realmwalker.Realmwalker;
import com.midadex.realmwalker.effect.RealmwalkerEffects;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Entry point for the Realmwalker encounter. So far it only stores the
 * player's return location in the mask; the rest of the encounter is not
 * implemented yet.
 */
public final class RealmwalkerEncounterManager {

    private RealmwalkerEncounterManager() {}

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Start the Realmwalker encounter for the given player.
     *
     * @param world   server world the player is standing in
     * @param player  the challenging player
     * @param mask    the stack that receives the return point
     */
    public static void beginEncounter(class_3218 world, class_3222 player, class_1799 mask) {
        // Persist the player's return point in the stack for later retrieval.
        // TODO: teleport to the greyscale realm, grant Stabilized, spawn the First Echo.
        var nbt = new class_2487();
        // The dimension is saved as its identifier in text form.
        nbt.method_10582("ReturnDimension", world.method_27983().method_29177().toString());
        // The block position is packed into one long and needs the matching unpack when read back.
        nbt.method_10544("ReturnPos", player.method_24515().method_10063());
        // Replaces the whole component with a new compound, so any data the stack held there
        // before is dropped.
        mask.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        Realmwalker.LOGGER.info("Realmwalker encounter requested by {} at {}. "
                + "TODO: teleport to greyscale realm, grant Stabilized, spawn First Echo.",
                player.method_5477().getString(), player.method_24515());
    }

    /** Returns {@code true} if {@code entity} currently carries the Stabilized effect. */
    public static boolean isStabilized(class_1309 entity) {
        // The null check keeps this usable before the effects are registered; it then returns
        // false.
        return RealmwalkerEffects.STABILIZED != null && entity.method_6059(RealmwalkerEffects.STABILIZED);
    }

    /** Not implemented yet; does nothing. */
    public static void enforceStabilization(class_3222 player) {
    }
}
