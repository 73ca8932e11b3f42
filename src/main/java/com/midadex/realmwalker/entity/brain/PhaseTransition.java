package com.midadex.realmwalker.entity.brain;

import java.util.List;

/**
 * A one-time change of behaviour when the mob's health falls to a fraction of its maximum.
 *
 * <p>When a hit takes the health to {@code healthFraction} or below, the brain forces
 * {@code stance}, adds {@code stanceTransitions} and {@code combatTransitions} to the rules it
 * already runs, and calls {@code onEnter}. Each phase fires at most once per brain.
 *
 * @param healthFraction    health / max health at or below which the phase begins (0.66 = 66%)
 * @param stance            the stance forced when the phase begins
 * @param stanceTransitions stance rules added for the rest of the fight
 * @param combatTransitions combat-state rules added for the rest of the fight
 * @param onEnter           the phase's own entrance (summons, effects, lines)
 */
public record PhaseTransition(float healthFraction, BrainState stance, List<Transition> stanceTransitions,
                              List<Transition> combatTransitions, Runnable onEnter) {
}
