// Stand-in for Minecraft's WanderAroundGoal (net.minecraft.entity.ai.goal.WanderAroundGoal).
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected final int chance;
    protected double targetX, targetY, targetZ;

    public class_1379(class_1314 mob, double speed) {
        this(mob, speed, 120);
    }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.mob = mob;
        this.speed = speed;
        this.chance = chance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    /** Now and then (one in chance/2 updates) picks a standable spot nearby. */
    @Override
    public boolean method_6264() {
        // Minecraft's WanderAroundGoal also refuses to start while a passenger controls the mob,
        // and for a despawnable mob once its despawn counter reaches 100; this stub checks
        // neither.
        if (mob.method_59922().method_43048(method_38848(chance)) != 0) return false;
        class_243 pos = method_6302();
        if (pos == null) return false;
        this.targetX = pos.field_1352;
        this.targetY = pos.field_1351;
        this.targetZ = pos.field_1350;
        return true;
    }

    /** A random standable spot up to 10 blocks away horizontally and 7 vertically, or null. */
    protected class_243 method_6302() {
        class_5819 random = mob.method_59922();
        class_1937 world = mob.method_37908();
        class_2338 base = mob.method_24515();
        for (int attempt = 0; attempt < 10; attempt++) {
            int x = base.method_10263() + random.method_43048(21) - 10;
            int z = base.method_10260() + random.method_43048(21) - 10;
            for (int dy = 7; dy >= -7; dy--) {
                int y = base.method_10264() + dy;
                // Only block solidity is tested here, where Minecraft searches through its
                // path-targeting helper that weighs path penalties.
                if (class_1297.isSolidAt(world, x, y - 1, z) && !class_1297.isSolidAt(world, x, y, z)
                        && !class_1297.isSolidAt(world, x, y + 1, z)) {
                    return new class_243(x + 0.5, y, z + 0.5);
                }
            }
        }
        return null;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6337(targetX, targetY, targetZ, speed);
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }
}
