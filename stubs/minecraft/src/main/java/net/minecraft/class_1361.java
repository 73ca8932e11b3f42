// Stand-in for Minecraft's LookAtEntityGoal (net.minecraft.entity.ai.goal.LookAtEntityGoal).
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    protected final float chance;
    protected class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this(mob, targetType, range, 0.02F);
    }

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        this.chance = chance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    /** Now and then picks the mob's target, else the closest entity of the type within range. */
    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43057() >= chance) return false;
        if (mob.method_5968() != null) {
            this.target = mob.method_5968();
        } else {
            class_238 box = mob.method_5829().method_1009(range, 3.0, range);
            // Filters candidates by a plain squared-distance check from the mob, while Minecraft's
            // goal screens them with a target predicate and uses the world's closest-player search
            // for player targets.
            List<? extends class_1309> found = mob.method_37908().method_8390(targetType, box,
                    e -> e != mob && e.method_5805() && e.method_5858(mob) <= (double) range * range);
            class_1309 closest = null;
            for (class_1309 e : found) {
                if (closest == null || e.method_5858(mob) < closest.method_5858(mob)) closest = e;
            }
            this.target = closest;
        }
        return target != null;
    }

    @Override
    public boolean method_6266() {
        if (target == null || !target.method_5805()) return false;
        if (mob.method_5858(target) > (double) (range * range)) return false;
        return lookTime > 0;
    }

    @Override
    public void method_6269() {
        this.lookTime = method_38847(40 + mob.method_59922().method_43048(40));
    }

    @Override
    public void method_6270() {
        this.target = null;
    }

    @Override
    public void method_6268() {
        if (target != null && target.method_5805()) {
            mob.method_5988().method_6230(target.method_23317(), target.method_23320(), target.method_23321());
            lookTime--;
        }
    }
}
