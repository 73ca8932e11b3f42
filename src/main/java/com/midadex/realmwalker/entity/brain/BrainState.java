package com.midadex.realmwalker.entity.brain;

/**
 * A named state a {@link MobBrain} can be in: a stance (how the mob holds itself overall) or a
 * combat state (what it is doing right now). Brains declare their states as enums implementing
 * this, so transitions can name them without knowing the concrete brain.
 */
public interface BrainState {
    /** A stable name for the state, for logs and debugging. */
    String id();
}
