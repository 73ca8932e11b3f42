// Stand-in for Minecraft's ProjectileEntity (net.minecraft.entity.projectile.ProjectileEntity).
package net.minecraft;

import java.util.UUID;

/**
 * Owner checks here look only at the owner entity, where Minecraft also counts entities that share
 * its vehicle.
 */
public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    /** The owner: the cached entity while it is present, else looked up by UUID in the server world. */
    public class_1297 method_24921() {
        if (owner != null && !owner.method_31481()) return owner;
        if (ownerUuid != null && method_37908() instanceof class_3218 serverWorld) {
            this.owner = serverWorld.method_14190(ownerUuid);
            return owner;
        }
        return null;
    }

    @Override
    public void method_5773() {
        if (!leftOwner) leftOwner = shouldLeaveOwner();
        super.method_5773();
    }

    /** True once the projectile's swept box no longer touches its owner. */
    private boolean shouldLeaveOwner() {
        class_1297 o = method_24921();
        if (o == null) return true;
        // Only the owner's box is tested; Minecraft tests each hittable entity in the box that
        // shares the owner's root vehicle.
        class_238 swept = sweep(method_5829(), method_18798()).method_1014(1.0);
        return !o.method_5829().method_994(swept);
    }

    static class_238 sweep(class_238 box, class_243 v) {
        return new class_238(
                Math.min(box.field_1323, box.field_1323 + v.field_1352), Math.min(box.field_1322, box.field_1322 + v.field_1351),
                Math.min(box.field_1321, box.field_1321 + v.field_1350), Math.max(box.field_1320, box.field_1320 + v.field_1352),
                Math.max(box.field_1325, box.field_1325 + v.field_1351), Math.max(box.field_1324, box.field_1324 + v.field_1350));
    }

    /**
     * Launches along (x, y, z) at the given speed with a random spread scaled by divergence, and
     * faces that way.
     */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 dir = new class_243(x, y, z).method_1029();
        double spread = 0.0172275 * divergence;
        dir = dir.method_1031(spread * (random.method_43058() - random.method_43058()),
                spread * (random.method_43058() - random.method_43058()),
                spread * (random.method_43058() - random.method_43058()));
        class_243 velocity = dir.method_1021(speed);
        method_18799(velocity);
        double horizontal = velocity.method_37267();
        method_36456((float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(velocity.field_1351, horizontal)));
        this.field_5982 = method_36454();
        this.field_6004 = method_36455();
    }

    /** Hits living things that are alive; not the owner until the projectile has left it. */
    protected boolean method_26958(class_1297 entity) {
        if (!entity.canBeHitByProjectile()) return false;
        class_1297 o = method_24921();
        return o == null || leftOwner || entity != o;
    }

    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            method_7454((class_3966) hitResult);
        } else if (type == class_239.class_240.field_1332) {
            method_24920((class_3965) hitResult);
        }
    }

    protected void method_7454(class_3966 hit) {
    }

    /**
     * Empty here; Minecraft passes a block hit on to the struck block's state.
     */
    protected void method_24920(class_3965 hit) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
        nbt.method_10556("LeftOwner", leftOwner);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
            this.owner = null;
        }
        this.leftOwner = nbt.method_10577("LeftOwner");
    }
}
