package com.midadex.realmwalker.entity.brain.impl;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;
import com.midadex.realmwalker.entity.brain.AIStimulus;
import com.midadex.realmwalker.entity.brain.BrainState;
import com.midadex.realmwalker.entity.brain.MobBrain;
import com.midadex.realmwalker.entity.brain.PhaseTransition;
import com.midadex.realmwalker.entity.brain.Transition;
import com.midadex.realmwalker.entity.brain.kit.MoveSpec;
import com.midadex.realmwalker.entity.brain.kit.MoveType;
import com.midadex.realmwalker.entity.brain.kit.SimulacrumKit;
import com.midadex.realmwalker.entity.brain.kit.SimulacrumKits;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * The Simulacrum combat brain. One shared brain serves all variants; each
 * variant expresses its own moveset through the {@link SimulacrumKit}.
 *
 * <p>While a move is active its timing (windup, active, recovery) is advanced
 * and the kit's phase hooks fire in order. Otherwise the brain moves according
 * to the current {@link Mode} and, with line of sight, picks the first move whose
 * range and cooldown allow it. Moves may lock the facing through {@link #lockFacing()}.</p>
 */
public class SimulacrumBrain extends MobBrain {
    /** Informational stance; the Simulacrum is always engaged while alive. */
    public enum Stance implements BrainState {
        ENGAGED;
        @Override public String id() { return this.name(); }
    }

    /** Combat modes switched by {@link #combatStateTransitions()}. */
    public enum Mode implements BrainState {
        PRESSURING, REPOSITIONING;
        @Override public String id() { return this.name(); }
    }

    // ---- range thresholds (block-distance bands) ----
    /** Melee reach; beyond it the Simulacrum walks toward the target. */
    private static final float MELEE_THRESHOLD = 3.0F;
    /** Engagement distance passed to the stimulus. */
    private static final float ENGAGEMENT_THRESHOLD = 16.0F;
    /** Flee distance passed to the stimulus. */
    private static final float FLEE_THRESHOLD = 22.0F;

    /** Distance within which a Reposition may be chosen. */
    private static final float REPOSITION_RANGE = 10.0F;

    // ---- barrage pacing (engine ticks) ----
    /** Ticks between barrage throws when the barrage continues. */
    private static final int BARRAGE_REPEAT_DELAY = 12;
    /** Most swords thrown in one barrage. */
    private static final int MAX_BARRAGES = 4;

    // ---- identity ----
    private final RealmwalkerSimulacrumEntity simulacrum;
    private SimulacrumKit kit;

    // ---- active move timing ----
    private MoveType activeMove;
    private MoveSpec activeSpec;
    /** Most recent move to START — keeps COMBO from being chained straight after
     *  itself while a Reposition is available. */
    private MoveType lastStartedMove;
    private int moveTimer;
    /** Hit counter for multi-hit moves (combo). */
    private int nextComboHit;
    /** Target position captured when the Cross Cut started. */
    private class_243 crossCutCenter = class_243.field_1353;
    /** Consecutive ticks the player has held a shield up — drives the Guard Breaker read. */
    private int blockHeldTicks;
    /** Barrage pacing: ticks until the next throw, swords thrown so far, and whether
     *  a move has locked the facing. */
    private int barrageCooldown;
    private int barragesFired;
    private boolean facingLocked;

    public SimulacrumBrain(RealmwalkerSimulacrumEntity simulacrum) {
        // Starts ENGAGED and PRESSURING. stanceTransitions() is empty, so the stance never leaves
        // ENGAGED.
        super(simulacrum, Stance.ENGAGED, Mode.PRESSURING);
        this.simulacrum = simulacrum;
        // Default all-zero assignment; refreshKit() later reads the entity's own.
        this.kit = SimulacrumKits.scrambled(new byte[MoveType.values().length], this);
    }

    // ============================================================
    // Kit access — the atomic moves and effects
    // ============================================================

    /** The Simulacrum this brain drives. */
    public RealmwalkerSimulacrumEntity self() { return this.simulacrum; }

    /** The server world, or null off-server. */
    public class_3218 serverWorld() {
        return this.simulacrum.method_37908() instanceof class_3218 world ? world : null;
    }

    /** Resolve a sword arc against {@code target}. */
    public void arc(class_1309 target, float halfAngleDeg, float range) {
        this.performArcDamage(target, halfAngleDeg, range);
    }

    /** Pins the facing for the rest of the current move. */
    public void lockFacing() { this.facingLocked = true; }

    public SimulacrumKit kit() { return this.kit; }

    public void setKit(SimulacrumKit kit) { this.kit = kit; }

    /**
     * Rebuilds the kit from the entity's kit assignment, keeping whether the kit
     * was simplified and its cooldown scalar.
     */
    public void refreshKit() {
        // scrambled() builds a fresh kit, so the simplified flag and cooldown scalar are read from
        // the old kit first and copied onto the new one. With no old kit they default to false and
        // 1.0.
        boolean wasSimplified = this.kit != null && this.kit.isSimplified();
        float scalar = this.kit != null ? this.kit.cooldownScalar() : 1.0F;
        byte[] assignment = this.simulacrum.getKitAssignment();
        // A missing or wrong-length assignment is replaced by a zeroed array with one byte per
        // MoveType.
        if (assignment == null || assignment.length != MoveType.values().length) {
            assignment = new byte[MoveType.values().length];
        }
        this.kit = SimulacrumKits.scrambled(assignment, this);
        this.kit.setSimplified(wasSimplified);
        this.kit.setCooldownScalar(scalar);
    }

    // ============================================================
    // Stimulus
    // ============================================================

    @Override
    protected AIStimulus createStimulus() {
        return new AIStimulus(this.entity,
                MELEE_THRESHOLD,
                ENGAGEMENT_THRESHOLD,
                FLEE_THRESHOLD,
                8.0F);
    }

    // ============================================================
    // Transitions — kept trivial; decisions live in the active move
    // ============================================================

    @Override
    protected List<Transition> stanceTransitions() { return List.of(); }

    @Override
    protected List<Transition> combatStateTransitions() {
        // The mode enters REPOSITIONING below 1.8 blocks (3.0 × 0.6) and leaves above 4.5 (3.0 ×
        // 1.5). The gap between the two keeps the mode from flipping every tick near a single
        // distance.
        return List.of(
                // PRESSURING -> REPOSITIONING once the target is too close.
                new Transition(Mode.PRESSURING, s -> s.targetDistance < MELEE_THRESHOLD * 0.6F,
                        Mode.REPOSITIONING, 10),
                // REPOSITIONING -> PRESSURING once pulled out past the working band.
                new Transition(Mode.REPOSITIONING, s -> s.targetDistance > MELEE_THRESHOLD * 1.5F,
                        Mode.PRESSURING, 10)
        );
    }

    @Override
    protected List<PhaseTransition> definePhaseTransitions() {
        return List.of();
    }

    // ============================================================
    // State execution
    // ============================================================

    @Override
    protected void executeCurrentCombatState() {
        class_1309 target = this.simulacrum.method_5968();
        if (target == null) return;

        // Keep looking at the target unless a move has locked the facing.
        if (!this.facingLocked) {
            this.simulacrum.method_5988().method_6226(target, 360.0F, 360.0F);
        }

        // Counts consecutive blocking ticks, also while a move runs, so a shield raised mid-move
        // can already meet Guard Breaker's 8 ticks when the move ends. Any non-blocking tick
        // resets it. A tick with no target returns above and leaves it unchanged.
        this.blockHeldTicks = this.stimulus.playerIsBlocking ? this.blockHeldTicks + 1 : 0;

        // An active move owns the tick: there is no movement and no new selection until it ends or
        // is cancelled.
        if (this.activeMove != null) {
            this.advanceActiveMove(target);
            return;
        }

        this.handleMovement(target);

        // Movement still runs without line of sight; only move selection needs it.
        if (this.stimulus.lineOfSightToTarget) {
            this.selectMove(target);
        }
    }

    /** Retreat when repositioning; otherwise close in to melee range. */
    private void handleMovement(class_1309 target) {
        if (this.currentCombatState == Mode.REPOSITIONING) {
            // Back off to keep spacing.
            class_243 away = this.simulacrum.method_19538()
                    .method_1020(target.method_19538()).method_1029().method_1021(4.0);
            class_243 retreat = this.simulacrum.method_19538().method_1019(away);
            this.simulacrum.method_5942().method_6337(retreat.field_1352, retreat.field_1351, retreat.field_1350, 1.1);
        } else if (this.stimulus.targetDistance > MELEE_THRESHOLD) {
            // Within MELEE_THRESHOLD while pressuring, no new path is issued.
            this.simulacrum.method_5942().method_6335(target, 0.75);
        }
    }

    /**
     * Picks the first move, in priority order, whose range and cooldown allow it.
     */
    private void selectMove(class_1309 target) {
        // Branch order is priority: at most one move starts per tick, and a lower branch is
        // reached only when every check above it fails. If none passes, nothing starts and the
        // next tick retries.
        float dist = this.stimulus.targetDistance;

        // 1. Guard Breaker answers a shield held for at least 8 ticks.
        //    Simplified kits never read the shield.
        if (!this.kit.isSimplified()
                && this.stimulus.playerIsBlocking && this.blockHeldTicks >= 8
                && dist <= this.spec(MoveType.GUARD_BREAKER).startRange() && this.ready(MoveType.GUARD_BREAKER)) {
            this.startMove(MoveType.GUARD_BREAKER, target);
        }
        // Simplified kits never raise a Signature or a Cross Cut.
        else if (!this.kit.isSimplified() && dist <= this.spec(MoveType.SIGNATURE).startRange() && this.ready(MoveType.SIGNATURE)) {
            this.startMove(MoveType.SIGNATURE, target);
        } else if (!this.kit.isSimplified() && dist <= this.spec(MoveType.CROSS_CUT).startRange()
                && this.isTargetPredictable() && this.ready(MoveType.CROSS_CUT)) {
            this.startMove(MoveType.CROSS_CUT, target);
        }
        // 2. Sword Wave covers the band just beyond COMBO's reach.
        //    Simplified kits skip it.
        else if (!this.kit.isSimplified() && dist > this.spec(MoveType.COMBO).startRange() && dist <= this.spec(MoveType.SWORD_WAVE).startRange()
                && this.ready(MoveType.SWORD_WAVE)) {
            // With DeepKit specs the band is 4 < dist ≤ 22 (COMBO start 4.0, SWORD_WAVE start
            // 22.0).
            this.startMove(MoveType.SWORD_WAVE, target);
        }
        // 3. COMBO is the melee baseline — except right after another COMBO while a
        //    Reposition is ready and the target is within reposition range.
        else if (dist <= this.spec(MoveType.COMBO).startRange() && this.ready(MoveType.COMBO)
                && (this.lastStartedMove != MoveType.COMBO
                    || !this.ready(MoveType.REPOSITION)
                    || !(dist <= REPOSITION_RANGE))) {
            // A repeat COMBO is blocked only when all three hold: last move COMBO, REPOSITION
            // ready, and dist ≤ 10. A COMBO started by a hand-off also counts as the last move.
            this.startMove(MoveType.COMBO, target);
        }
        // 4. Gap closer from beyond the close band.
        else if (dist > MELEE_THRESHOLD * 1.5F && dist <= this.spec(MoveType.GAP_CLOSER).startRange()
                && this.ready(MoveType.GAP_CLOSER)) {
            // The 4.5-block floor matches the REPOSITIONING exit distance. With DeepKit the band
            // is 4.5 < dist ≤ 12.
            this.startMove(MoveType.GAP_CLOSER, target);
        }
        // 5. Barrage from range while the gap closer is on cooldown.
        else if (!this.kit.isSimplified()
                && dist > this.spec(MoveType.PROJECTILE).continueRange()
                && !this.ready(MoveType.GAP_CLOSER)
                && this.ready(MoveType.PROJECTILE)) {
            // Here continueRange is the minimum distance. With DeepKit a barrage needs more than 8
            // blocks.
            this.startMove(MoveType.PROJECTILE, target);
        }
        // 6. Reposition fallback within reposition range.
        else if (dist <= REPOSITION_RANGE && this.ready(MoveType.REPOSITION)) {
            this.startMove(MoveType.REPOSITION, target);
        }
    }

    /** A move may start once its own cooldown has expired. */
    private boolean ready(MoveType type) {
        return this.cooldowns.isReady(type.cooldownKey());
    }

    private MoveSpec spec(MoveType type) { return this.kit.spec(type); }

    /** Cross Cut requires a near-stationary target — it's a read against stillness. */
    private boolean isTargetPredictable() {
        return this.stimulus.targetVelocity.method_37268() < 0.02;
    }

    // ============================================================
    // Move commit & per-move timing
    // ============================================================

    private void startMove(MoveType type, class_1309 target) {
        this.activeMove = type;
        this.activeSpec = this.spec(type);
        this.lastStartedMove = type;
        // A previous move's lock must not leak into this one.
        this.facingLocked = false;
        // Per-move counters restart, so a chained move gets its own start hook on its first tick.
        this.moveTimer = 0;
        this.nextComboHit = 0;
        this.barragesFired = 0;
        // A barrage waits out its windup before the first throw.
        this.barrageCooldown = type == MoveType.PROJECTILE ? this.activeSpec.windup() : 0;
        // The cooldown starts when the move starts, so it runs down during the move itself.
        // Example: cooldown 40 with scalar 0.5 gives 20 ticks. Any product that rounds to 0 is
        // raised to 1.
        this.cooldowns.trigger(type.cooldownKey(),
                Math.max(1, Math.round(this.activeSpec.cooldown() * this.kit.cooldownScalar())));

        // The center is fixed now, and later target movement does not shift the cut. Cross Cut
        // therefore requires a near-still target.
        if (type == MoveType.CROSS_CUT) this.crossCutCenter = target.method_19538();
        // The gap closer keeps its pathing; every other move stops in place.
        if (type != MoveType.GAP_CLOSER) {
            this.simulacrum.method_5942().method_6340();
        }
    }

    private void advanceActiveMove(class_1309 target) {
        // moveTimer is 0 only on a move's first tick. This includes a COMBO started by a hand-off,
        // since startMove resets it.
        if (this.moveTimer == 0) {
            this.startHook(target);
        }

        // Barrages pace themselves and end through cancelMove().
        if (this.activeMove == MoveType.PROJECTILE) {
            // Barrage timing comes from barrageCooldown, not from the spec's phases or total().
            this.tickBarrage(target);
            this.moveTimer++;
            return;
        }

        int windup = this.activeSpec.windup();
        int activeEnd = windup + this.activeSpec.active();
        // A COMBO whose target leaves continue range cancels itself inside this call, so
        // activeMove may be null afterwards.
        this.handleMovePhase(target, this.moveTimer, windup, activeEnd);

        // GAP_CLOSER hands off to COMBO as soon as combo range opens after its windup;
        // GAP_CLOSER and REPOSITION also hand off when they finish.
        if (this.activeMove == MoveType.GAP_CLOSER && this.moveTimer >= windup
                && this.comboChainReady(target)) {
            this.cancelMove();
            this.startMove(MoveType.COMBO, target);
            return;
        }
        this.moveTimer++;
        // The null check covers a cancel inside handleMovePhase. The move type is saved before
        // cancelMove() clears it.
        if (this.activeMove != null && this.moveTimer >= this.activeSpec.total()) {
            MoveType finished = this.activeMove;
            this.cancelMove();
            if (this.canChainFrom(finished) && this.comboChainReady(target)) {
                this.startMove(MoveType.COMBO, target);
            }
        }
    }

    /** The moves that hand off to a combo when they finish. */
    private boolean canChainFrom(MoveType type) {
        return type == MoveType.GAP_CLOSER || type == MoveType.REPOSITION;
    }

    /** Can an immediate COMBO hand-off start right now? Requires combo range and
     *  an expired combo cooldown. */
    private boolean comboChainReady(class_1309 target) {
        return this.stimulus.targetDistance <= this.spec(MoveType.COMBO).startRange()
                && this.ready(MoveType.COMBO);
    }

    /** First tick of a move — fire its start hook, or the kit's telegraph. */
    private void startHook(class_1309 target) {
        // PROJECTILE, COMBO, REPOSITION, CROSS_CUT and SWORD_WAVE get the generic telegraph. The
        // three named moves use their own start hook instead.
        switch (this.activeMove) {
            case GAP_CLOSER -> { this.kit.startGapCloser(target); }
            case GUARD_BREAKER -> this.kit.startGuardBreaker(target);
            case SIGNATURE -> this.kit.startSignature(target);
            default -> this.kit.telegraph(this.activeMove);
        }
    }

    /** Per-phase move hooks, fired in order as the timer crosses each boundary. */
    private void handleMovePhase(class_1309 target, int t, int windup, int activeEnd) {
        switch (this.activeMove) {
            case GAP_CLOSER -> {
                if (t >= windup && t < activeEnd) this.kit.tickGapCloser(target);
            }
            case GUARD_BREAKER -> { if (t == windup) this.kit.resolveGuardBreaker(target); }
            // The resolve step runs only if total() exceeds activeEnd. Otherwise the move ends at
            // the increment after tick activeEnd − 1.
            case SIGNATURE -> {
                if (t >= windup && t < activeEnd) this.kit.tickSignature(target);
                else if (t == activeEnd) this.kit.resolveSignature(target);
            }
            case COMBO -> {
                // Hits land on ticks windup + k × comboInterval, while the count is below
                // comboHits() and the tick is before activeEnd. With DeepKit (windup 6, active 28,
                // interval 12) these are ticks 6, 18 and 30 at most. A hit at 42 would fall past
                // activeEnd 34.
                if (t >= windup && t < activeEnd && this.nextComboHit < this.kit.comboHits()
                        && (t - windup) == this.nextComboHit * this.kit.comboInterval()) {
                    // A target that has left continue range ends the combo.
                    if (this.stimulus.targetDistance > this.activeSpec.continueRange()) { this.cancelMove(); return; }
                    this.kit.onComboHit(this.nextComboHit, target);
                    this.nextComboHit++;
                }
            }
            case REPOSITION -> { if (t == windup) this.kit.doReposition(target); }
            case CROSS_CUT -> {
                // Plays on the first tick, alongside the generic telegraph from startHook.
                if (t == 0) this.simulacrum.playCrossCutCharge();
                if (t == windup) { this.kit.spawnCrossCut(this.crossCutCenter); }
                else if (t > windup && t < activeEnd) { this.kit.drawCrossCut(this.crossCutCenter); }
                else if (t == activeEnd) { this.kit.resolveCrossCut(this.crossCutCenter); this.simulacrum.playCrossCutSweep(); }
            }
            case SWORD_WAVE -> { if (t == windup) this.kit.fireSwordWave(target); }
            default -> {}
        }
    }

    /** One barrage tick: wait out the gap, then swing and throw one sword. The
     *  barrage ends after MAX_BARRAGES throws or when the continue roll fails. */
    private void tickBarrage(class_1309 target) {
        // The countdown starts at the spec's windup. With DeepKit (windup 8), the first throw
        // comes on move tick 8. With BARRAGE_REPEAT_DELAY 12, later throws come on ticks 21, 34
        // and 47 at most.
        if (this.barrageCooldown > 0) { this.barrageCooldown--; return; }

        this.simulacrum.playRandomSwing();
        this.kit.fireProjectile(target);
        this.barragesFired++;
        // Continue with a one-in-three chance until the throw limit is reached.
        if (this.barragesFired >= MAX_BARRAGES
                || this.simulacrum.method_59922().method_43048(3) != 0) {
            this.cancelMove();
        } else {
            this.barrageCooldown = BARRAGE_REPEAT_DELAY;
        }
    }

    private void cancelMove() {
        // The cooldown was triggered at start, so cancelling does not refund it. moveTimer is left
        // as is, because startMove resets it.
        this.activeMove = null;
        this.activeSpec = null;
        this.facingLocked = false;
    }

}
