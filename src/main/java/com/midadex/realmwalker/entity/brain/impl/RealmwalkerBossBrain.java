/*
 * Runs the boss's combat AI on top of the simulacrum brain, using the unbound kit and two
 * health-phase callbacks. The first callback spawns three weakened copies around the boss and
 * applies two hidden effects. The second clears those effects, lowers cooldowns and sets unbound.
 * After that, each combat tick also sends a particle swirl to nearby players and records the
 * target's position into a 60-slot history. Three countdowns fire hazards that use the target's
 * current position or positions read back from that history. Cascade and splitter strikes are
 * deferred through RealmwalkerScheduler.
 */
package com.midadex.realmwalker.entity.brain.impl;

import com.midadex.realmwalker.entity.RealmwalkerBossEntity;
import com.midadex.realmwalker.entity.RealmwalkerEntities;
import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;
import com.midadex.realmwalker.entity.brain.PhaseTransition;
import com.midadex.realmwalker.entity.brain.kit.EndKit;
import com.midadex.realmwalker.entity.brain.kit.SimulacrumKits;
import com.midadex.realmwalker.util.RealmwalkerScheduler;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5250;
import net.minecraft.class_5819;

/**
 * Brain for the Realmwalker boss.
 *
 * <p>Builds on the simulacrum brain ({@link SimulacrumBrain}) with the unbound kit and
 * two phase transitions, both with stance forced to {@code ENGAGED}.
 *
 * <p>At 66% the boss summons three simplified simulacrum copies at 40% health and
 * briefly shields itself with status effects. At 33% it drops into its unbound phase:
 * those effects are cleared, cooldowns are scaled to 60%, a particle maelstrom swirls
 * around it, and timed hazards strike at the target's current and past positions.
 */
public class RealmwalkerBossBrain extends SimulacrumBrain {

    /**
     * Health fractions in descending order, each forcing the ENGAGED stance with empty lists and
     * naming the callback to run. The callbacks are method references bound to this instance.
     */
    private final List<PhaseTransition> phases = List.of(
            new PhaseTransition(0.66f, Stance.ENGAGED, List.of(), List.of(), this::onEnterSwarm),
            new PhaseTransition(0.33f, Stance.ENGAGED, List.of(), List.of(), this::onEnterUnbound)
    );

    private static final double MAELSTROM_RADIUS = 3.6D;
    /**
     * Ticks for the swirl radius to ramp from zero to MAELSTROM_RADIUS.
     */
    private static final int MAELSTROM_GROW = 30;
    /**
     * 48 blocks squared; particles farther than that from a player are not sent to them.
     */
    private static final double PARTICLE_RANGE_SQ = 2304.0D;
    /**
     * Ring capacity; every lookback passed to positionAgo must stay below 60 or it yields null.
     */
    private static final int HISTORY_SIZE = 60;
    private static final int CASCADE_DELAY = 25;
    private static final int SPLITTER_WINDUP = 20;
    private static final int SPLITTER_LOOKBACK = 40;
    private static final int PROJECTILE_LOOKBACK = 20;
    private static final double VOICE_RANGE = 32.0D;

    /**
     * A separate kit used only for crashSplitter, untouched when refreshKit swaps the main kit.
     */
    private final EndKit splitterKit = new EndKit(this);
    /**
     * Set once by onEnterUnbound; nothing shown clears it, so the unbound hazards stay active
     * afterwards.
     */
    private boolean unbound;
    private int maelstromTick;
    /** Ring buffer of the target's positions, one entry per combat tick. */
    private final class_243[] targetHistory = new class_243[HISTORY_SIZE];
    /**
     * -1 marks an empty history; the first record moves the head to slot 0.
     */
    private int historyHead = -1;
    /**
     * The first cascade fires 50 unbound ticks with a target after entry, then every 70 to 99. The
     * splitter starts at 120 then 110 to 199, and bolts at 35 then 30 to 44.
     */
    private int cascadeTimer = 50;
    private int splitterTimer = 120;
    private int projectileTimer = 35;

    public RealmwalkerBossBrain(RealmwalkerBossEntity boss) {
        super(boss);
    }

    @Override
    public void refreshKit() {
        // Carries the simplified flag and cooldown scalar over to the fresh unbound kit. A refresh
        // after the unbound phase keeps its 0.6 scalar. Without a prior kit it uses false and 1.0.
        boolean wasSimplified = kit() != null && kit().isSimplified();
        float scalar = kit() != null ? kit().cooldownScalar() : 1.0F;
        setKit(SimulacrumKits.unbound(this));
        kit().setSimplified(wasSimplified);
        kit().setCooldownScalar(scalar);
    }

    @Override
    protected List<PhaseTransition> definePhaseTransitions() {
        return phases;
    }

    private void onEnterSwarm() {
        // Without a server world it returns before announcing, spawning or applying effects.
        class_3218 world = serverWorld();
        if (world == null) {
            return;
        }
        announce("Must I do everything myself!?", class_3417.field_14908);
        for (int i = 0; i < 3; i++) {
            RealmwalkerSimulacrumEntity copy = RealmwalkerEntities.SIMULACRUM.method_5883(world);
            if (copy == null) {
                continue;
            }
            // Copies go at 0, 120 and 240 degrees, 3 blocks from the boss at its height and facing
            // its yaw.
            double angle = i * (Math.PI * 2.0D / 3.0D);
            copy.method_5808(self().method_23317() + Math.cos(angle) * 3.0D, self().method_23318(),
                    self().method_23321() + Math.sin(angle) * 3.0D,
                    self().method_36454(), 0.0F);
            // Randomising, challenger and target are set before the copy is added to the world.
            copy.randomize();
            copy.setChallengerUuid(self().getChallengerUuid());
            if (self().method_5968() != null) {
                copy.method_5980(self().method_5968());
            }
            world.method_8649(copy);
            // Simplified mode and health are applied after spawning. Health is 40% of max, e.g.
            // 100 max gives 40.
            copy.setSimplified(true);
            copy.method_6033(copy.method_6063() * 0.4F);
        }
        // Both effects last 120 ticks with ambient and particle display off. An amplifier of 99
        // means level 100.
        self().method_6092(new class_1293(class_1294.field_5907, 120, 99, false, false));
        self().method_6092(new class_1293(class_1294.field_5905, 120, 0, false, false));
    }

    private void onEnterUnbound() {
        announce("Behold: the machine at maximum efficiency!", class_3417.field_14858);
        // Removes the swarm effects in case this phase starts within their 120 ticks.
        self().method_6016(class_1294.field_5907);
        self().method_6016(class_1294.field_5905);
        kit().setCooldownScalar(0.6F);
        unbound = true;
    }

    @Override
    protected void executeCurrentCombatState() {
        // Parent behaviour always runs first; the extras below run only once unbound.
        super.executeCurrentCombatState();
        if (!unbound) {
            return;
        }
        class_3218 world = serverWorld();
        if (world == null) {
            return;
        }
        emitMaelstrom(world);
        class_1309 target = self().method_5968();
        // Called even without a target so the history advances one slot per call, storing null.
        // Lookbacks that land on such a slot skip their hazard.
        recordTargetPosition(target);
        if (target == null) {
            return;
        }
        // Hazard countdowns only advance while a target exists.
        tickCascadeHazard(world, target);
        tickSplitterHazard(world);
        tickProjectileHazard(world);
    }

    /**
     * Swirls several particle layers around the boss; each particle gets a tangential
     * velocity plus an inward (or, for the core layer, outward) drift. The radius grows
     * to full size over the first ticks of the phase.
     */
    private void emitMaelstrom(class_3218 world) {
        maelstromTick++;
        // Tick 1 gives 3.6 × 1/30 = 0.12, below 0.2, so nothing is emitted. Tick 2 gives 0.24, and
        // tick 30 onward gives the full 3.6.
        double radius = MAELSTROM_RADIUS * Math.min(1.0D, maelstromTick / (double) MAELSTROM_GROW);
        if (radius < 0.2D) {
            return;
        }
        class_5819 random = self().method_59922();
        double cx = self().method_23317();
        double cy = self().method_23318();
        double cz = self().method_23321();
        for (int i = 0; i < 24; i++) {
            double angle = random.method_43058() * Math.PI * 2.0D;
            double r = radius * (0.1D + random.method_43058() * 0.9D);
            double tang = 0.04D + r / radius * 0.1D;
            double inward = 0.018D + random.method_43058() * 0.018D;
            // The velocity adds the tangent (-sin, cos) × tang to the inward vector (-cos, -sin) ×
            // inward. At angle 0 the particle sits at +r on x and moves along +z while drifting
            // back toward the centre.
            spawnDirected(world, class_2398.field_11214, cx + Math.cos(angle) * r, cy + random.method_43058() * 2.2D,
                    cz + Math.sin(angle) * r, -Math.sin(angle) * tang - Math.cos(angle) * inward,
                    0.01D + random.method_43058() * 0.015D, Math.cos(angle) * tang - Math.sin(angle) * inward);
        }
        // Layers run every tick (24 particles), every 2nd (14), every 3rd (12) and every 4th (10).
        if (maelstromTick % 2 == 0) {
            for (int i = 0; i < 14; i++) {
                double angle = random.method_43058() * Math.PI * 2.0D;
                double r = radius * (0.6D + random.method_43058() * 0.4D);
                double tang = 0.07D + random.method_43058() * 0.04D;
                double inward = 0.01D + random.method_43058() * 0.012D;
                spawnDirected(world, class_2398.field_11249, cx + Math.cos(angle) * r, cy + random.method_43058() * 2.2D,
                        cz + Math.sin(angle) * r, -Math.sin(angle) * tang - Math.cos(angle) * inward,
                        0.005D + random.method_43058() * 0.008D, Math.cos(angle) * tang - Math.sin(angle) * inward);
            }
        }
        if (maelstromTick % 3 == 0) {
            for (int i = 0; i < 12; i++) {
                double angle = random.method_43058() * Math.PI * 2.0D;
                // The square root spreads these ground-level particles evenly over the disk's area
                // instead of bunching them at the centre.
                double r = radius * Math.sqrt(random.method_43058());
                double tang = 0.012D + random.method_43058() * 0.01D;
                double inward = 0.008D + random.method_43058() * 0.006D;
                spawnDirected(world, class_2398.field_11233, cx + Math.cos(angle) * r,
                        cy + 0.04D + random.method_43058() * 0.06D, cz + Math.sin(angle) * r,
                        -Math.sin(angle) * tang - Math.cos(angle) * inward, 0.002D,
                        Math.cos(angle) * tang - Math.sin(angle) * inward);
            }
        }
        if (maelstromTick % 4 == 0) {
            for (int i = 0; i < 10; i++) {
                double angle = random.method_43058() * Math.PI * 2.0D;
                // The core stays within 35% of the radius, and its radial term has its sign
                // flipped so particles drift outward.
                double r = radius * (random.method_43058() * 0.35D);
                double tang = 0.02D + random.method_43058() * 0.02D;
                double outward = 0.01D + random.method_43058() * 0.01D;
                spawnDirected(world, class_2398.field_11216, cx + Math.cos(angle) * r, cy + random.method_43058() * 2.4D,
                        cz + Math.sin(angle) * r, -Math.sin(angle) * tang + Math.cos(angle) * outward,
                        0.04D + random.method_43058() * 0.04D, Math.cos(angle) * tang + Math.sin(angle) * outward);
            }
        }
    }

    /** Sends one particle with an exact velocity to every nearby player. */
    private void spawnDirected(class_3218 world, class_2394 particle, double x, double y, double z, double vx,
            double vy, double vz) {
        for (class_3222 player : world.method_18456()) {
            if (player.method_5649(x, y, z) < PARTICLE_RANGE_SQ) {
                // Count 0 makes the client treat the three delta values as this particle's
                // velocity at speed 1.0. The true flag requests long-distance display.
                world.method_14166(player, particle, true, x, y, z, 0, vx, vy, vz, 1.0D);
            }
        }
    }

    private void recordTargetPosition(class_1309 target) {
        // Wraps from 59 to 0, overwriting the oldest entry.
        historyHead = (historyHead + 1) % HISTORY_SIZE;
        targetHistory[historyHead] = target != null ? target.method_19538() : null;
    }

    private class_243 positionAgo(int ticks) {
        if (historyHead >= 0 && ticks >= 0 && ticks < HISTORY_SIZE) {
            // floorMod keeps the index in range when going back past slot 0. For example, head 5
            // and 20 ticks give floorMod(-15, 60) = 45. Slots not yet filled return null.
            return targetHistory[Math.floorMod(historyHead - ticks, HISTORY_SIZE)];
        }
        return null;
    }

    private void tickCascadeHazard(class_3218 world, class_1309 target) {
        if (--cascadeTimer > 0) {
            return;
        }
        cascadeTimer = 70 + self().method_59922().method_43048(30);
        // The target position is captured now, so the cast lands where the target stood even if it
        // moves during the delay.
        class_243 center = target.method_19538();
        self().method_5783(class_3417.field_14908, 0.8F, 1.2F);
        RealmwalkerScheduler.repeat(world, 0, 5, 5, i -> kit().drawCrossCut(center));
        RealmwalkerScheduler.schedule(world, CASCADE_DELAY, () -> kit().castCascadeCrossCut(center));
    }

    private void tickSplitterHazard(class_3218 world) {
        if (--splitterTimer > 0) {
            return;
        }
        splitterTimer = 110 + self().method_59922().method_43048(90);
        self().method_5783(class_3417.field_14858, 1.0F, 0.7F);
        // The history is read when the windup ends, not when scheduled. It aims at where the
        // target was 40 recorded ticks before that moment, from the boss's position at that time.
        RealmwalkerScheduler.schedule(world, SPLITTER_WINDUP, () -> {
            class_243 aim = positionAgo(SPLITTER_LOOKBACK);
            if (aim != null) {
                splitterKit.crashSplitter(self().method_19538(), yawToward(aim));
            }
        });
    }

    private void tickProjectileHazard(class_3218 world) {
        if (--projectileTimer > 0) {
            return;
        }
        // The timer resets even when no aim is found, so a missing history slot drops that whole
        // volley.
        projectileTimer = 30 + self().method_59922().method_43048(15);
        class_243 aim = positionAgo(PROJECTILE_LOOKBACK);
        if (aim == null) {
            return;
        }
        self().method_5783(class_3417.field_15000, 0.8F, 1.1F);
        for (int i = 0; i < 3; i++) {
            kit().fireBoltAt(aim, 1.5F, 3.0F);
        }
    }

    private float yawToward(class_243 point) {
        double dx = point.field_1352 - self().method_23317();
        double dz = point.field_1350 - self().method_23321();
        // atan2 gives degrees from +x toward +z; subtracting 90 makes 0 face +z. A point straight
        // along +z gives 90 − 90 = 0, and one along +x gives −90.
        return (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
    }

    private void announce(String line, class_3414 voice) {
        class_3218 world = serverWorld();
        if (world == null) {
            return;
        }
        // The speaker prefix and the quoted line are styled separately and joined into one chat
        // component.
        class_5250 message = class_2561.method_43470("The First Echo: ")
                .method_27692(class_124.field_1064)
                .method_10852(class_2561.method_43470("\"" + line + "\"")
                        .method_27695(class_124.field_1076, class_124.field_1056));
        double rangeSq = VOICE_RANGE * VOICE_RANGE;
        for (class_3222 player : world.method_18456()) {
            // Inclusive test against 32 squared = 1024. The false argument sends it to chat rather
            // than the overlay.
            if (player.method_5858(self()) <= rangeSq) {
                player.method_7353(message, false);
            }
        }
        // The voice sound plays from the boss whether or not any player was in range.
        self().method_5783(voice, 1.0F, 1.0F);
    }
}
