// Stand-in for Minecraft's TrackTargetGoal (net.minecraft.entity.ai.goal.TrackTargetGoal).
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 mob;
    protected final boolean checkVisibility;
    protected class_1309 target;
    private int timeWithoutVisibility;
    protected int maxTimeWithoutVisibility = 60;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.mob = mob;
        this.checkVisibility = checkVisibility;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    /** Keeps the target while it stays trackable, in follow range and (if checked) in sight for long enough. */
    @Override
    public boolean method_6266() {
        class_1309 current = mob.method_5968();
        if (current == null) current = this.target;
        if (current == null || !canTrack(current)) return false;
        double range = getFollowRange();
        if (mob.method_5858(current) > range * range) return false;
        if (checkVisibility) {
            if (mob.method_6057(current)) {
                timeWithoutVisibility = 0;
            } else if (++timeWithoutVisibility > method_38848(maxTimeWithoutVisibility)) {
                return false;
            }
        }
        mob.method_5980(current);
        return true;
    }

    protected double getFollowRange() {
        // Without a follow-range attribute this stub falls back to 16 blocks. Minecraft's
        // TrackTargetGoal reads the attribute directly, which throws when the mob lacks it.
        return mob.method_6127().method_45331(class_5134.field_23717) ? mob.method_45325(class_5134.field_23717) : 16.0;
    }

    @Override
    public void method_6269() {
        this.timeWithoutVisibility = 0;
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
        this.target = null;
    }

    /** Alive, in the same world, not the mob itself, and not a creative player. */
    protected boolean canTrack(class_1309 candidate) {
        if (candidate == null || candidate == mob || !candidate.method_5805()) return false;
        if (candidate.method_37908() != mob.method_37908()) return false;
        return !(candidate instanceof class_1657 player && player.method_7337());
    }
}
