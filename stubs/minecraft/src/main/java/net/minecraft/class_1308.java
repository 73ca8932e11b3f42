// Stand-in for Minecraft's MobEntity (net.minecraft.entity.mob.MobEntity).
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201;
    protected final class_1355 field_6185;
    protected final class_1333 lookControl;
    protected final class_1408 navigation;
    private class_1309 target;
    private boolean attacking;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6201 = new class_1355();
        this.field_6185 = new class_1355();
        this.lookControl = new class_1333(this);
        this.navigation = createNavigation(world);
        if (world != null && !world.method_8608()) {
            method_5959();
        }
    }

    /** Registers the mob's goals; called once from the constructor on the server. */
    protected void method_5959() {
    }

    protected class_1408 createNavigation(class_1937 world) {
        return new class_1408(this, world);
    }

    @Override
    protected class_5132.class_5133 createDefaultAttributes() {
        return method_26828();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    public boolean method_6510() { return attacking; }

    public void method_19540(boolean attacking) { this.attacking = attacking; }

    public boolean method_5947() { return persistent; }

    /** Most yaw the look control turns per tick when no limit is given. */
    public int method_5986() { return 10; }

    public int method_5978() { return 40; }

    /** Spawn setup: a small random bonus on the follow range. */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        class_1324 followRange = method_5996(class_5134.field_23717);
        if (followRange != null) {
            double bonus = (random.method_43058() - random.method_43058()) * 0.11485;
            followRange.overwriteModifier(new class_1322(class_2960.method_60655("minecraft", "random_spawn_bonus"), bonus,
                    class_1322.class_1323.field_6330));
        }
        return entityData;
    }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!method_5805()) return class_1269.field_5811;
        return method_5992(player, hand);
    }

    /**
     * Runs the selectors: every other tick (odd ages after the first) only the running goals that
     * ask for every-tick updates are ticked; otherwise goals are stopped, started and all ticked.
     * Then navigation moves the mob and the look control turns it.
     */
    @Override
    protected void tickAi() {
        if (target != null && (!target.method_5805() || target.method_37908() != method_37908())) {
            this.target = null;
        }
        if (field_6012 % 2 != 0 && field_6012 > 1) {
            field_6185.method_19048(false);
            field_6201.method_19048(false);
        } else {
            field_6185.method_6275();
            field_6201.method_6275();
        }
        navigation.method_6360();
        lookControl.method_6231();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.persistent = nbt.method_10577("PersistenceRequired");
    }
}
