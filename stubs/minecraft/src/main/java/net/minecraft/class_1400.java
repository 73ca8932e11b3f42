// Stand-in for Minecraft's ActiveTargetGoal (net.minecraft.entity.ai.goal.ActiveTargetGoal).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> targetClass;
    protected final int reciprocalChance;
    private final Predicate<class_1309> predicate;
    protected class_1309 targetEntity;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, Predicate<class_1309> predicate) {
        super(mob, checkVisibility);
        this.targetClass = targetClass;
        this.reciprocalChance = method_38848(reciprocalChance);
        this.predicate = predicate;
    }

    /** Now and then looks for the closest matching entity within follow range (4 blocks up and down). */
    @Override
    public boolean method_6264() {
        if (reciprocalChance > 0 && mob.method_59922().method_43048(reciprocalChance) != 0) return false;
        findClosestTarget();
        return targetEntity != null;
    }

    protected void findClosestTarget() {
        double range = getFollowRange();
        class_238 box = mob.method_5829().method_1009(range, 4.0, range);
        List<T> found = mob.method_37908().method_8390(targetClass, box, this::isValidTarget);
        T closest = null;
        for (T candidate : found) {
            // The range is a fixed radius here. Minecraft scales it by how noticeable the target
            // is (smaller for sneaking or invisible targets) and never lets it drop below 2
            // blocks.
            if (mob.method_5858(candidate) > range * range) continue;
            if (closest == null || mob.method_5858(candidate) < mob.method_5858(closest)) closest = candidate;
        }
        this.targetEntity = closest;
    }

    private boolean isValidTarget(T candidate) {
        if (!canTrack(candidate)) return false;
        if (predicate != null && !predicate.test(candidate)) return false;
        return !checkVisibility || mob.method_6057(candidate);
    }

    @Override
    public void method_6269() {
        mob.method_5980(targetEntity);
        this.target = targetEntity;
        super.method_6269();
    }
}
