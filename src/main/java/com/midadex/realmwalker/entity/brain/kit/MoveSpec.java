package com.midadex.realmwalker.entity.brain.kit;

/**
 * The timing and reach of one move in a kit. Times are in brain ticks.
 *
 * @param type          the move
 * @param cooldown      ticks from the move's start until it may start again (before the kit's
 *                      cooldown scalar)
 * @param windup        ticks of tell before the move takes effect
 * @param active        ticks the move is in effect
 * @param recovery      ticks after the active part before the brain is free again
 * @param startRange    the farthest the target may be for the move to start
 * @param continueRange the farthest the target may be for the move to keep going (for the
 *                      barrage, the least distance it is thrown from)
 */
public record MoveSpec(MoveType type, int cooldown, int windup, int active, int recovery,
                       float startRange, float continueRange) {

    /** The whole move, tell to recovery. */
    public int total() {
        return this.windup + this.active + this.recovery;
    }
}
