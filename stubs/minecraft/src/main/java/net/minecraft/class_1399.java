// Stand-in for Minecraft's RevengeGoal (net.minecraft.entity.ai.goal.RevengeGoal).
package net.minecraft;

public class class_1399 extends class_1405 {
    private final Class<?>[] noRevengeTypes;
    private int lastAttackedTime = -1;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        this.noRevengeTypes = noRevengeTypes;
    }

    /** Starts when the mob was hit again (new attack time) by an attacker it may track. */
    @Override
    public boolean method_6264() {
        int attackedTime = mob.getLastAttackedTime();
        class_1309 attacker = mob.method_6065();
        if (attackedTime == lastAttackedTime || attacker == null) return false;
        for (Class<?> type : noRevengeTypes) {
            if (type.isAssignableFrom(attacker.getClass())) return false;
        }
        return canTrack(attacker);
    }

    @Override
    public void method_6269() {
        mob.method_5980(mob.method_6065());
        this.target = mob.method_5968();
        this.lastAttackedTime = mob.getLastAttackedTime();
        this.maxTimeWithoutVisibility = 300;
        super.method_6269();
    }
}
