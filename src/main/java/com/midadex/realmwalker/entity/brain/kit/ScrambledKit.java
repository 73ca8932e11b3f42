/*
 * Builds one of each of the four base kits and forwards every move call to the kit chosen for that
 * move type, so one simulacrum can mix moves from different variants. The constructor fills the
 * routing table once; every override then looks up kit(type) and delegates, so each phase of a
 * move reaches the same sub-kit.
 */
package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;

import net.minecraft.class_1309;
import net.minecraft.class_243;

/**
 * Scrambled kit: each move is delegated to one of the four base kits, chosen per move
 * by the low two bits of the matching entry in the assignment array.
 */
public class ScrambledKit extends SimulacrumKit {

    /**
     * Several entries may point to the same sub-kit instance.
     */
    private final SimulacrumKit[] moveKits;   // indexed by MoveType.ordinal()

    /**
     * assignment needs at least one entry per MoveType; a shorter array throws
     * ArrayIndexOutOfBoundsException while the constructor runs.
     */
    public ScrambledKit(SimulacrumBrain brain, byte[] assignment) {
        super(brain);
        // Index order fixes the mapping: 0 Overworld, 1 Nether, 2 End, 3 Deep; all four share this
        // brain.
        SimulacrumKit[] all = {
                new OverworldKit(brain), new NetherKit(brain), new EndKit(brain), new DeepKit(brain)
        };
        this.moveKits = new SimulacrumKit[MoveType.values().length];
        for (MoveType type : MoveType.values()) {
            // Masking keeps the low two bits of any byte: 6 gives 2 (End), and -1 sign-extends but
            // still gives 3 (Deep).
            moveKits[type.ordinal()] = all[assignment[type.ordinal()] & 3];
        }
    }

    private SimulacrumKit kit(MoveType type) {
        return moveKits[type.ordinal()];
    }

    @Override public MoveSpec spec(MoveType type) { return kit(type).spec(type); }
    @Override protected MoveSpec[] buildSpecs() { return new MoveSpec[0]; }   // unused — spec() delegates

    /**
     * Interval and hit count both come from the COMBO kit so combo timing matches that kit's hits.
     */
    @Override
    public int comboInterval() {
        return kit(MoveType.COMBO).comboInterval();
    }

    @Override
    public int comboHits() {
        return kit(MoveType.COMBO).comboHits();
    }

    @Override public void telegraph(MoveType type) { kit(type).telegraph(type); }

    @Override public void onComboHit(int index, class_1309 target) {
        kit(MoveType.COMBO).onComboHit(index, target);
    }

    @Override public void startGapCloser(class_1309 target) { kit(MoveType.GAP_CLOSER).startGapCloser(target); }
    @Override public void tickGapCloser(class_1309 target) { kit(MoveType.GAP_CLOSER).tickGapCloser(target); }
    @Override public void doReposition(class_1309 target) { kit(MoveType.REPOSITION).doReposition(target); }

    /**
     * Spawn, draw and resolve all go to the same CROSS_CUT kit, so the three phases stay
     * consistent.
     */
    @Override public void spawnCrossCut(class_243 center) { kit(MoveType.CROSS_CUT).spawnCrossCut(center); }
    @Override public void drawCrossCut(class_243 center) { kit(MoveType.CROSS_CUT).drawCrossCut(center); }
    @Override public void resolveCrossCut(class_243 center) { kit(MoveType.CROSS_CUT).resolveCrossCut(center); }

    @Override public void startGuardBreaker(class_1309 target) { kit(MoveType.GUARD_BREAKER).startGuardBreaker(target); }
    @Override public void resolveGuardBreaker(class_1309 target) { kit(MoveType.GUARD_BREAKER).resolveGuardBreaker(target); }

    @Override public void fireProjectile(class_1309 target) { kit(MoveType.PROJECTILE).fireProjectile(target); }
    @Override public void fireSwordWave(class_1309 target) { kit(MoveType.SWORD_WAVE).fireSwordWave(target); }

    @Override public void startSignature(class_1309 target) { kit(MoveType.SIGNATURE).startSignature(target); }
    @Override public void tickSignature(class_1309 target) { kit(MoveType.SIGNATURE).tickSignature(target); }
    @Override public void resolveSignature(class_1309 target) { kit(MoveType.SIGNATURE).resolveSignature(target); }
}
