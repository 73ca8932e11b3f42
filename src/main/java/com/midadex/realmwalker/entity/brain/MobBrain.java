package com.midadex.realmwalker.entity.brain;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_5134;

/**
 * A small state machine that drives a mob in combat, ticked by {@link MobBrainGoal}.
 *
 * <p>The brain holds two states: a stance (the mob's overall disposition) and a combat state
 * (what it is doing now). Each tick it re-reads its {@link AIStimulus}, counts its cooldowns down,
 * lets at most one {@link Transition} fire for each state, and then runs the current combat state.
 * {@link PhaseTransition}s change the rules once, when a hit takes the mob's health down to their
 * fraction.
 */
public abstract class MobBrain {
    protected final class_1308 entity;
    protected final AIStimulus stimulus;
    protected final Cooldowns cooldowns = new Cooldowns();

    protected BrainState currentStance;
    protected BrainState currentCombatState;

    /** The combat state the brain starts in and returns to when the target is lost. */
    private final BrainState initialCombatState;
    private int ticksInStance;
    private int ticksInCombatState;

    /**
     * The rules in force, phases' additions included, and the phases that have not fired yet.
     * Filled on first use rather than in the constructor: subclasses often build their lists
     * from their own fields, which are still unset while this constructor runs.
     */
    private List<Transition> activeStanceTransitions;
    private List<Transition> activeCombatTransitions;
    private List<PhaseTransition> pendingPhases;

    protected MobBrain(class_1308 entity, BrainState initialStance, BrainState initialCombatState) {
        this.entity = entity;
        this.currentStance = initialStance;
        this.currentCombatState = initialCombatState;
        this.initialCombatState = initialCombatState;
        // createStimulus() may read this.entity, which is set above.
        this.stimulus = this.createStimulus();
    }

    /** The stimulus this brain reads, with the brain's own distance bands. */
    protected abstract AIStimulus createStimulus();

    /** Rules that move the stance. */
    protected abstract List<Transition> stanceTransitions();

    /** Rules that move the combat state. */
    protected abstract List<Transition> combatStateTransitions();

    /** The health phases of this brain, in any order. */
    protected abstract List<PhaseTransition> definePhaseTransitions();

    /** Acts out the current combat state for one tick. */
    protected abstract void executeCurrentCombatState();

    /** One brain tick: perceive, cool down, change state, act. */
    public void tick() {
        this.ensureRules();
        this.stimulus.refresh();
        this.cooldowns.tick();

        this.ticksInStance++;
        this.ticksInCombatState++;
        // Only the first matching rule fires, so a state reached this tick must wait its own
        // minimum before it can be left again.
        Transition stance = this.firstFiring(this.activeStanceTransitions, this.currentStance, this.ticksInStance);
        if (stance != null) {
            this.currentStance = stance.to();
            this.ticksInStance = 0;
        }
        Transition combat = this.firstFiring(this.activeCombatTransitions, this.currentCombatState,
                this.ticksInCombatState);
        if (combat != null) {
            this.currentCombatState = combat.to();
            this.ticksInCombatState = 0;
        }

        this.executeCurrentCombatState();
    }

    private Transition firstFiring(List<Transition> rules, BrainState current, int ticksInState) {
        for (Transition rule : rules) {
            if (rule.canFire(current, ticksInState, this.stimulus)) {
                return rule;
            }
        }
        return null;
    }

    private void ensureRules() {
        if (this.activeStanceTransitions != null) {
            return;
        }
        this.activeStanceTransitions = new ArrayList<>(this.stanceTransitions());
        this.activeCombatTransitions = new ArrayList<>(this.combatStateTransitions());
        this.pendingPhases = new ArrayList<>(this.definePhaseTransitions());
        // Highest fraction first, so a single hit crossing two phases enters them in the order a
        // slower fight would have.
        this.pendingPhases.sort(Comparator.comparingDouble(PhaseTransition::healthFraction).reversed());
    }

    /**
     * Called just before a hit of {@code amount} is applied. Enters every phase whose health
     * fraction the hit brings the mob down to.
     */
    public void onDamageTaken(float amount) {
        this.ensureRules();
        float max = this.entity.method_6063();
        if (max <= 0.0F || !this.entity.method_5805()) {
            return;
        }
        float health = this.entity.method_6032() - amount;
        // A killing blow starts no phase: the fight is over. A hit softened by armour that leaves
        // the mob alive still counts, and otherwise the next hit below the line will.
        if (health <= 0.0F) {
            return;
        }
        float fraction = health / max;
        List<PhaseTransition> crossed = new ArrayList<>();
        for (Iterator<PhaseTransition> it = this.pendingPhases.iterator(); it.hasNext(); ) {
            PhaseTransition phase = it.next();
            if (fraction <= phase.healthFraction()) {
                crossed.add(phase);
                it.remove();
            }
        }
        // Entered after the scan, so an entrance that hurts the mob cannot disturb the list.
        for (PhaseTransition phase : crossed) {
            this.enterPhase(phase);
        }
    }

    private void enterPhase(PhaseTransition phase) {
        this.currentStance = phase.stance();
        this.ticksInStance = 0;
        this.activeStanceTransitions.addAll(phase.stanceTransitions());
        this.activeCombatTransitions.addAll(phase.combatTransitions());
        phase.onEnter().run();
    }

    /** The target is gone: the next fight starts from the initial combat state. */
    public void onTargetLost() {
        this.currentCombatState = this.initialCombatState;
        this.ticksInCombatState = 0;
    }

    /**
     * Strikes every living entity other than the mob and {@code target} that stands within
     * {@code range} blocks and {@code halfAngleDeg} degrees either side of the line from the mob
     * to {@code target}. The target itself is left to the caller, who deals its own damage to it;
     * bystanders take the mob's plain attack damage.
     */
    public void performArcDamage(class_1309 target, float halfAngleDeg, float range) {
        if (this.entity.method_37908().method_8608() || range <= 0.0F) {
            return;
        }
        class_243 origin = this.entity.method_19538();
        class_243 forward = target != null ? target.method_19538().method_1020(origin) : class_243.field_1353;
        // Level arc: height does not matter inside the box. With the target straight above or
        // below, the mob's own facing gives the direction.
        forward = new class_243(forward.field_1352, 0.0, forward.field_1350);
        if (forward.method_1027() < 1.0E-6) {
            class_243 look = this.entity.method_5720();
            forward = new class_243(look.field_1352, 0.0, look.field_1350);
        }
        if (forward.method_1027() < 1.0E-6) {
            return;
        }
        forward = forward.method_1029();
        double minDot = Math.cos(Math.toRadians(halfAngleDeg));
        float damage = (float) this.entity.method_45325(class_5134.field_23721);
        class_1282 source = this.entity.method_48923().method_48812(this.entity);

        class_238 box = this.entity.method_5829().method_1014(range);
        List<class_1309> victims = this.entity.method_37908().method_8390(class_1309.class, box,
                e -> e != this.entity && e != target && e.method_5805());
        for (class_1309 victim : victims) {
            class_243 offset = victim.method_19538().method_1020(origin);
            offset = new class_243(offset.field_1352, 0.0, offset.field_1350);
            double distance = offset.method_1033();
            if (distance > range) {
                continue;
            }
            // Something standing inside the mob is in every arc.
            if (distance > 1.0E-3 && offset.method_1021(1.0 / distance).method_1026(forward) < minDot) {
                continue;
            }
            victim.method_5643(source, damage);
        }
    }

    /**
     * Named cooldowns counted in brain ticks. A key is ready until triggered, and again once its
     * ticks have run out.
     */
    public static final class Cooldowns {
        private final Map<String, Integer> remaining = new HashMap<>();

        public boolean isReady(String key) {
            return !this.remaining.containsKey(key);
        }

        /** Starts (or restarts) {@code key}'s cooldown; zero or less makes it ready at once. */
        public void trigger(String key, int ticks) {
            if (ticks > 0) {
                this.remaining.put(key, ticks);
            } else {
                this.remaining.remove(key);
            }
        }

        void tick() {
            this.remaining.replaceAll((key, ticks) -> ticks - 1);
            this.remaining.values().removeIf(ticks -> ticks <= 0);
        }
    }
}
