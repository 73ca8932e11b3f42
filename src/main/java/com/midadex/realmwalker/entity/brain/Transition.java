package com.midadex.realmwalker.entity.brain;

import java.util.function.Predicate;

/**
 * A rule that moves a {@link MobBrain} from one state to another.
 *
 * <p>The rule fires from {@code from} once {@code condition} holds on the current stimulus and the
 * brain has stayed in {@code from} for at least {@code minTicksInState} brain ticks. The minimum
 * keeps a state from flickering when a reading wobbles around a threshold.
 *
 * @param from            the state this rule leaves
 * @param condition       what the stimulus must show for the rule to fire
 * @param to              the state entered when the rule fires
 * @param minTicksInState brain ticks the brain must have spent in {@code from} first
 */
public record Transition(BrainState from, Predicate<AIStimulus> condition, BrainState to, int minTicksInState) {

    /** Whether this rule fires for a brain in {@code current} for {@code ticksInState} ticks. */
    public boolean canFire(BrainState current, int ticksInState, AIStimulus stimulus) {
        // The cheap state checks come first, so the predicate only runs for rules that apply.
        return this.from == current && ticksInState >= this.minTicksInState && this.condition.test(stimulus);
    }
}
