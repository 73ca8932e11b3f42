package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;

import java.util.Arrays;

/**
 * Builds the kits a {@link SimulacrumBrain} runs, so brains never name the kit classes.
 */
public final class SimulacrumKits {

    private SimulacrumKits() {
    }

    /**
     * A kit whose moves each come from one of the four realm kits, as {@code assignment} picks per
     * {@link MoveType} ordinal. A short or missing assignment is padded with zeros (Overworld), so
     * an old or damaged save still gets a working kit.
     */
    public static ScrambledKit scrambled(byte[] assignment, SimulacrumBrain brain) {
        int moves = MoveType.values().length;
        byte[] full = assignment == null ? new byte[moves]
                : assignment.length >= moves ? assignment : Arrays.copyOf(assignment, moves);
        return new ScrambledKit(brain, full);
    }

    /** The boss's kit: every move from a realm kit rolled anew each time. */
    public static UnboundKit unbound(SimulacrumBrain brain) {
        return new UnboundKit(brain);
    }
}
