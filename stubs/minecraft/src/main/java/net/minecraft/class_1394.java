// Stand-in for Minecraft's WanderAroundFarGoal (net.minecraft.entity.ai.goal.WanderAroundFarGoal).
package net.minecraft;

public class class_1394 extends class_1379 {
    protected final float probability;

    public class_1394(class_1314 mob, double speed) {
        this(mob, speed, 0.001F);
    }

    public class_1394(class_1314 mob, double speed, float probability) {
        super(mob, speed);
        this.probability = probability;
    }

    /** Mostly a dry spot (tries a few times to avoid fluids); with the small probability any spot. */
    @Override
    protected class_243 method_6302() {
        if (mob.method_59922().method_43057() < probability) return super.method_6302();
        for (int attempt = 0; attempt < 5; attempt++) {
            class_243 pos = super.method_6302();
            if (pos == null) return null;
            class_2338 feet = new class_2338(class_3532.method_15357(pos.field_1352), class_3532.method_15357(pos.field_1351),
                    class_3532.method_15357(pos.field_1350));
            if (mob.method_37908().method_8316(feet).method_15769()) return pos;
        }
        return null;
    }
}
