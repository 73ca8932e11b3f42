// Stand-in for Minecraft's ItemEntity (net.minecraft.entity.ItemEntity).
package net.minecraft;

import java.util.List;
import java.util.UUID;

public class class_1542 extends class_1297 {
    private static final class_2940<Integer> COUNT = class_2945.method_12791(class_1542.class, class_2943.field_13327);
    private static final int DESPAWN_AGE = 6000;

    private class_1799 stack = class_1799.field_8037;
    private int itemAge;
    private int pickupDelay;
    private UUID throwerUuid;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack, world.method_8409().method_43058() * 0.2 - 0.1, 0.2, world.method_8409().method_43058() * 0.2 - 0.1);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        setVelocity(vx, vy, vz);
        method_6979(stack);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(COUNT, 0);
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
        field_6011.method_12778(COUNT, stack.method_7947());
    }

    public void setPickupDelay(int ticks) { this.pickupDelay = ticks; }
    public void setToDefaultPickupDelay() { this.pickupDelay = 10; }
    public void setThrower(class_1297 thrower) { this.throwerUuid = thrower.method_5667(); }

    /** Falls, slides, is picked up by a touching player once the delay is over, and despawns after 6000 ticks. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        // Unlike Minecraft's ItemEntity, the delay counts down even at 32767, Minecraft's
        // never-pick-up value, and the age below has no never-despawn value.
        if (pickupDelay > 0) pickupDelay--;
        class_243 v = method_18798();
        move(v.field_1352, v.field_1351, v.field_1350, 0.0);
        v = method_18798();
        // The ground factor uses the 0.6 of ordinary blocks, while Minecraft uses the slipperiness
        // of the block below. Items here also get no water or lava buoyancy, and nearby stacks
        // never merge.
        double friction = onGround ? 0.6 * 0.98 : 0.98;
        double gravity = hasNoGravity() ? 0.0 : 0.04;
        setVelocity(v.field_1352 * friction, (v.field_1351 - gravity) * 0.98, v.field_1350 * friction);
        if (method_37908().method_8608()) return;
        itemAge++;
        if (pickupDelay == 0) {
            List<class_1657> players = method_37908().method_8390(class_1657.class, method_5829().method_1009(1.0, 0.5, 1.0),
                    p -> p.method_5805());
            for (class_1657 player : players) {
                if (player.method_31548().method_7394(stack)) {
                    field_6011.method_12778(COUNT, stack.method_7947());
                }
                if (stack.method_7960()) {
                    method_31472();
                    return;
                }
            }
        }
        if (itemAge >= DESPAWN_AGE) method_31472();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Age", itemAge);
        nbt.method_10569("PickupDelay", pickupDelay);
        if (throwerUuid != null) nbt.method_25927("Thrower", throwerUuid);
        if (!stack.method_7960()) {
            class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
            if (id != null) {
                nbt.method_10582("Item", id.toString());
                nbt.method_10569("Count", stack.method_7947());
            }
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        this.itemAge = nbt.method_10550("Age");
        this.pickupDelay = nbt.method_10550("PickupDelay");
        this.throwerUuid = nbt.method_25928("Thrower") ? nbt.method_25926("Thrower") : null;
        if (nbt.method_10545("Item")) {
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(nbt.method_10558("Item")));
            if (item != null) method_6979(new class_1799(item, nbt.method_10550("Count")));
        }
    }
}
