package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;

/**
 * Builds the kits a {@link SimulacrumBrain} runs, so brains never name the kit classes.
 */
public final class SimulacrumKits {

    private SimulacrumKits() {
    }

    /**
     * A kit whose moves each come from one of the four realm kits, as {@code assignment} picks per
     * {@link MoveType} ordinal (one byte per move; callers pass a full-length array).
     */
    public static ScrambledKit scrambled(byte[] assignment, SimulacrumBrain brain) {
        return new ScrambledKit(brain, assignment);
    }

    /** The boss's kit: every move from a realm kit rolled anew each time. */
    public static UnboundKit unbound(SimulacrumBrain brain) {
        return new UnboundKit(brain);
    }
}
