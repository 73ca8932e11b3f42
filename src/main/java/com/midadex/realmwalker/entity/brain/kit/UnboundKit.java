/*
 * Reskins the Simulacrum from move to move by handing each call to one of four realm kits chosen
 * at random. Calls that start a move (gap-closer, reposition, cross-cut tell, guard breaker,
 * volley, sword wave, signature, and the first combo swing) roll a new delegate and store it as
 * current. The follow-up calls that tick, draw or resolve a move go to that stored delegate. A
 * move's start must run before its follow-ups, or they land on whichever kit was picked last.
 */
package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;

import net.minecraft.class_1309;
import net.minecraft.class_243;

public class UnboundKit extends SimulacrumKit {

    /**
     * The four realm kits share this kit's brain, so they act on the same boss and world.
     */
    private final SimulacrumKit[] delegates;

    /**
     * Null until the first pick; written only by pick().
     */
    private SimulacrumKit current;

    public UnboundKit(SimulacrumBrain brain) {
        super(brain);
        this.delegates = new SimulacrumKit[]{
                new OverworldKit(brain),
                new NetherKit(brain),
                new EndKit(brain),
                new DeepKit(brain)
        };
    }

    @Override
    protected MoveSpec[] buildSpecs() {
        // This table belongs to the wrapper itself; each delegate authors its own in its own
        // constructor.
        return new MoveSpec[]{
                new MoveSpec(MoveType.COMBO, 36, 4, 22, 16, 4.0F, 5.5F),
                new MoveSpec(MoveType.GAP_CLOSER, 80, 4, 10, 8, 12.0F, 12.0F),
                new MoveSpec(MoveType.REPOSITION, 50, 0, 6, 6, 0.0F, 0.0F),
                new MoveSpec(MoveType.CROSS_CUT, 240, 14, 10, 14, 8.0F, 3.0F),
                new MoveSpec(MoveType.GUARD_BREAKER, 120, 14, 2, 12, 3.5F, 4.0F),
                new MoveSpec(MoveType.PROJECTILE, 90, 6, 9, 10, 24.0F, 8.0F),
                new MoveSpec(MoveType.SWORD_WAVE, 140, 10, 30, 12, 22.0F, 6.0F),
                new MoveSpec(MoveType.SIGNATURE, 200, 12, 4, 14, 8.0F, 3.0F)
        };
    }

    // Rolls a random delegate kit and makes it the current one.
    private SimulacrumKit pick() {
        // The bound is the array length, so with four delegates the roll is an index from 0 to 3.
        this.current = this.delegates[this.self().method_59922().method_43048(this.delegates.length)];
        return this.current;
    }

    private SimulacrumKit current() {
        // Falls back to the first delegate when a follow-up call arrives before any pick has
        // happened.
        return this.current != null ? this.current : this.delegates[0];
    }

    // The first swing picks the delegate for the whole combo; every hit is that delegate's swing.
    @Override
    public void onComboHit(int index, class_1309 target) {
        if (index == 0) {
            this.pick();
        }
        this.current().onComboHit(index, target);
    }

    @Override
    public void startGapCloser(class_1309 target) {
        this.pick().startGapCloser(target);
    }

    @Override
    public void tickGapCloser(class_1309 target) {
        this.current().tickGapCloser(target);
    }

    @Override
    public void doReposition(class_1309 target) {
        this.pick().doReposition(target);
    }

    @Override
    public void spawnCrossCut(class_243 center) {
        this.pick().spawnCrossCut(center);
    }

    @Override
    public void drawCrossCut(class_243 center) {
        this.current().drawCrossCut(center);
    }

    // The current delegate resolves the cross-cut through a randomly chosen escalation:
    // echo, cascade or repeat.
    @Override
    public void resolveCrossCut(class_243 center) {
        SimulacrumKit kit = this.current();
        // The roll gives 0, 1 or 2, so each escalation is chosen about one time in three; default
        // covers 2.
        switch (this.self().method_59922().method_43048(3)) {
            case 0 -> kit.echoCrossCut(center);
            case 1 -> kit.cascadeCrossCut(center);
            default -> kit.repeatCrossCut(center);
        }
    }

    @Override
    public void startGuardBreaker(class_1309 target) {
        this.pick().startGuardBreaker(target);
    }

    @Override
    public void resolveGuardBreaker(class_1309 target) {
        this.current().resolveGuardBreaker(target);
    }

    // One freshly picked delegate tells the volley, then either repeats or echoes it.
    @Override
    public void fireProjectile(class_1309 target) {
        SimulacrumKit kit = this.pick();
        kit.telegraph(MoveType.PROJECTILE);
        // A coin flip: true repeats the volley every 4 ticks, false echoes it every 6 ticks.
        if (this.self().method_59922().method_43056()) {
            kit.repeatVolley(target);
        } else {
            kit.echoVolley(target);
        }
    }

    @Override
    public void fireSwordWave(class_1309 target) {
        this.pick().fireSwordWave(target);
    }

    @Override
    public void startSignature(class_1309 target) {
        this.pick().startSignature(target);
    }

    @Override
    public void tickSignature(class_1309 target) {
        this.current().tickSignature(target);
    }

    @Override
    public void resolveSignature(class_1309 target) {
        this.current().resolveSignature(target);
    }
}
