package com.midadex.realmwalker.entity.brain;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * What a {@link MobBrain} perceives about its target, read once per brain tick.
 *
 * <p>Transitions and state code read these fields instead of querying the world themselves, so
 * every decision within one tick sees the same picture. The four thresholds are the brain's
 * distance bands, kept here so rules can compare {@link #targetDistance} against them.
 */
public class AIStimulus {
    private final class_1308 mob;

    /** Within this distance the target is in melee reach. */
    public final float meleeThreshold;
    /** Within this distance the mob is engaged with the target. */
    public final float engagementThreshold;
    /** Beyond this distance the target has got away. */
    public final float fleeThreshold;
    /** Beyond this distance the target is at range, where ranged moves make sense. */
    public final float rangedThreshold;

    /** Distance to the target in blocks; {@link Float#MAX_VALUE} with no target, so "too close"
     *  rules never fire and "too far" rules always do. */
    public float targetDistance = Float.MAX_VALUE;
    /** The target is a player holding a raised shield. */
    public boolean playerIsBlocking;
    /** The mob can see the target (no solid block between their eyes). */
    public boolean lineOfSightToTarget;
    /** The target's movement per tick, measured from its position between refreshes. */
    public class_243 targetVelocity = class_243.field_1353;

    /** The target seen on the previous refresh and where and when it stood then. */
    private class_1309 lastTarget;
    private class_243 lastTargetPos;
    private int lastRefreshAge;

    public AIStimulus(class_1308 mob, float meleeThreshold, float engagementThreshold, float fleeThreshold,
                      float rangedThreshold) {
        // Only stores values: brains build their stimulus while the mob is still being
        // constructed, before it has a world position or a target.
        this.mob = mob;
        this.meleeThreshold = meleeThreshold;
        this.engagementThreshold = engagementThreshold;
        this.fleeThreshold = fleeThreshold;
        this.rangedThreshold = rangedThreshold;
    }

    /** Re-reads every field from the mob and its current target. */
    public void refresh() {
        class_1309 target = this.mob.method_5968();
        if (target == null) {
            this.clear();
            return;
        }
        class_243 pos = target.method_19538();
        this.targetDistance = this.mob.method_5739(target);
        this.playerIsBlocking = target instanceof class_1657 && target.method_6039();
        this.lineOfSightToTarget = this.mob.method_6057(target);
        // A server rarely knows a player's velocity (the client moves the player), so the velocity
        // is taken from how far the target moved since the last refresh, per tick. A new target
        // has no history yet and falls back to its own velocity.
        int age = this.mob.field_6012;
        if (target == this.lastTarget && this.lastTargetPos != null && age > this.lastRefreshAge) {
            this.targetVelocity = pos.method_1020(this.lastTargetPos).method_1021(1.0 / (age - this.lastRefreshAge));
        } else {
            this.targetVelocity = target.method_18798();
        }
        this.lastTarget = target;
        this.lastTargetPos = pos;
        this.lastRefreshAge = age;
    }

    /** The picture with no target: far away, unseen, still. */
    private void clear() {
        this.targetDistance = Float.MAX_VALUE;
        this.playerIsBlocking = false;
        this.lineOfSightToTarget = false;
        this.targetVelocity = class_243.field_1353;
        this.lastTarget = null;
        this.lastTargetPos = null;
    }
}
