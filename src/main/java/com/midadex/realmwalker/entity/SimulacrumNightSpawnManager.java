/*
 * Drives a night-time event spawn of one simulacrum in the overworld off each server-level tick.
 * The three static counters are shared by every call: a 1200-tick check timer feeds a 24000-tick
 * delay, which gates a night check and a rising percentage roll. A won roll calls trySpawn, which
 * picks a random player and asks findSpawnPos for a ring position checked by isValidSpawn, and the
 * chance resets only when an entity is actually added.
 */
package com.midadex.realmwalker.entity;

import dev.architectury.event.events.common.TickEvent;

import java.util.List;

import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

/**
 * Every {@code 20 * 60} overworld ticks this scheduler counts down its spawn delay; once
 * the delay has run out and it is night, it has a chance to spawn a single
 * {@link RealmwalkerSimulacrumEntity} in a loaded chunk 24 to 48 blocks from a random
 * player. The spawn-chance meter starts low, increments by {@code 25} per roll (capped
 * at {@code 75}), and on success resets to {@code 25}.
 */
public final class SimulacrumNightSpawnManager {
    private static final int CHECK_INTERVAL = 20 * 60;
    /**
     * Spent in steps of CHECK_INTERVAL, so 24000 / 1200 = 20 checks pass before a spawn is even
     * considered.
     */
    private static final int SPAWN_DELAY = 24000;
    private static final int CHANCE_MIN = 25;
    private static final int CHANCE_MAX = 75;
    private static final int CHANCE_RAISE = 25;
    private static final int SPAWN_RING_MIN = 24;
    private static final int SPAWN_RING_MAX = 48;
    /**
     * Each attempt draws a new angle and distance, so up to 10 ring points are tried per spawn.
     */
    private static final int SPAWN_ATTEMPTS = 10;
    private static final int DESPAWN_DELAY = 6000;

    /**
     * Static state is shared by the one overworld and lasts for the JVM's lifetime, not per world
     * load.
     */
    private static int spawnTimer = CHECK_INTERVAL;
    private static int spawnDelay = SPAWN_DELAY;
    private static int spawnChance = CHANCE_MIN;

    private SimulacrumNightSpawnManager() {
    }

    public static void register() {
        TickEvent.SERVER_LEVEL_POST.register(SimulacrumNightSpawnManager::tick);
    }

    /**
     * Returns at once for other dimensions and when the mob-spawning game rule is off, so the
     * counters freeze during those ticks.
     */
    private static void tick(class_3218 world) {
        if (!world.method_27983().equals(class_1937.field_25179)) {
            return;
        }
        if (!world.method_8450().method_8355(class_1928.field_19390)) {
            return;
        }
        if (--spawnTimer > 0) {
            return;
        }
        spawnTimer = CHECK_INTERVAL;

        spawnDelay -= CHECK_INTERVAL;
        if (spawnDelay > 0) {
            return;
        }
        // Reset before the night check, so a check that lands in daytime waits another full 24000
        // ticks.
        spawnDelay = SPAWN_DELAY;

        if (!world.method_23886()) {
            return;
        }

        // The chance rises before the roll, so the first roll uses 50. It stays raised after a
        // failed roll or a failed spawn.
        spawnChance = class_3532.method_15340(spawnChance + CHANCE_RAISE, CHANCE_MIN, CHANCE_MAX);
        // nextInt(100) yields 0..99 and only values above the chance skip, so chance 50 wins on 51
        // of 100 values and the 75 cap wins on 76.
        if (world.method_8409().method_43048(100) > spawnChance) {
            return;
        }

        if (trySpawn(world)) {
            spawnChance = CHANCE_MIN;
        }
    }

    private static boolean trySpawn(class_3218 world) {
        List<class_3222> players = world.method_18456();
        if (players.isEmpty()) {
            return false;
        }
        // Picks uniformly among the overworld's players, so one player far from everyone else is
        // as likely a center as any other.
        class_3222 player = players.get(world.method_8409().method_43048(players.size()));
        class_2338 playerPos = player.method_24515();

        class_2338 spawnPos = findSpawnPos(world, playerPos);
        if (spawnPos == null) {
            return false;
        }

        RealmwalkerSimulacrumEntity simulacrum = RealmwalkerEntities.SIMULACRUM.method_5883(world);
        if (simulacrum == null) {
            return false;
        }
        // Centres the entity on the block and gives it a random yaw in [0, 360). It sets position
        // before initialization and adds the entity to the world last.
        simulacrum.method_5808(spawnPos.method_10263() + 0.5D, spawnPos.method_10264(), spawnPos.method_10260() + 0.5D,
                world.method_8409().method_43057() * 360.0F, 0.0F);
        simulacrum.method_5943(world, world.method_8404(spawnPos), class_3730.field_16467, null);
        simulacrum.markEventSpawned(DESPAWN_DELAY);
        world.method_8649(simulacrum);
        return true;
    }

    /**
     * Returns the first valid surface point or null after SPAWN_ATTEMPTS misses. Null makes
     * trySpawn fail and leaves the chance raised.
     */
    private static class_2338 findSpawnPos(class_3218 world, class_2338 playerPos) {
        class_5819 random = world.method_8409();
        for (int attempt = 0; attempt < SPAWN_ATTEMPTS; attempt++) {
            double angle = random.method_43058() * Math.PI * 2.0D;
            // Distance is uniform in [24, 48). For example angle 0 and dist 30.4 round to x + 30,
            // z + 0.
            double dist = SPAWN_RING_MIN + random.method_43058() * (SPAWN_RING_MAX - SPAWN_RING_MIN);
            int x = playerPos.method_10263() + (int) Math.round(Math.cos(angle) * dist);
            int z = playerPos.method_10260() + (int) Math.round(Math.sin(angle) * dist);
            // Shifting by 4 turns block coordinates into chunk coordinates (x = -1 gives chunk
            // -1). Points in unloaded chunks are skipped, not loaded.
            if (!world.method_8393(x >> 4, z >> 4)) {
                continue;
            }
            // Only x and z of the query matter; the heightmap gives the surface column position
            // for the entity's feet.
            class_2338 top = world.method_8598(class_2902.class_2903.field_13203, new class_2338(x, 0, z));
            if (isValidSpawn(world, top)) {
                return top;
            }
        }
        return null;
    }

    /**
     * Needs no fluid at the feet, a solid-topped block below, and a collision-free box of the
     * simulacrum's size at the centred position.
     */
    private static boolean isValidSpawn(class_3218 world, class_2338 pos) {
        if (!world.method_8316(pos).method_15769()) {
            return false;
        }
        class_2338 below = pos.method_10074();
        if (!world.method_8320(below).method_26212(world, below)) {
            return false;
        }
        return world.method_18026(RealmwalkerEntities.SIMULACRUM.method_18386()
                .method_30231(pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D));
    }
}
