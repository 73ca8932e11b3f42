// Stand-in for Minecraft's SwimGoal (net.minecraft.entity.ai.goal.SwimGoal).
package net.minecraft;

import java.util.EnumSet;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18407));
    }

    /** Starts while the mob's feet are in a fluid. */
    @Override
    public boolean method_6264() {
        class_2338 feet = mob.method_24515();
        return !mob.method_37908().method_8316(feet).method_15769();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    /** Keeps afloat: usually pushes upward. */
    @Override
    public void method_6268() {
        if (mob.method_59922().method_43057() < 0.8F) {
            mob.method_5762(0.0, 0.04, 0.0);
        }
    }
}
