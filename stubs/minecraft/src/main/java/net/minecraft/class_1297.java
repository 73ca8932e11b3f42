// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity).
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final class_1299<?> type;
    private class_1937 world;
    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid;
    protected final class_5819 random = class_5819.method_43047();
    protected final class_2945 field_6011;
    private final class_8109 damageSources = new class_8109();

    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    public float field_5982;
    public float field_6004;
    private class_238 boundingBox;
    private class_4048 dimensions;

    public int field_6012;
    public boolean field_6037;
    protected boolean onGround;
    private boolean noGravity;
    private boolean invisible;
    private int fireTicks;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.uuid = UUID.randomUUID();
        this.dimensions = type.method_18386();
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.build();
        method_5814(0.0, 0.0, 0.0);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);

    // ── identity ─────────────────────────────────────────────────────────────

    public class_1299<?> getType() { return type; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }
    public class_5819 method_59922() { return random; }
    public class_8109 method_48923() { return damageSources; }

    public class_2561 method_5477() {
        class_2960 typeId = class_7923.field_41177.method_10221(type);
        if (typeId == null) return class_2561.method_43470(getClass().getSimpleName());
        return class_2561.method_43471("entity." + typeId.method_12836() + "." + typeId.method_12832());
    }

    // ── position and rotation ────────────────────────────────────────────────

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public float getWidth() { return dimensions.width(); }
    public float method_17682() { return dimensions.height(); }
    public float getStandingEyeHeight() { return dimensions.eyeHeight(); }
    public double method_23320() { return y + getStandingEyeHeight(); }
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = dimensions.method_30231(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        this.field_5982 = this.yaw;
        this.field_6004 = this.pitch;
    }

    /** Teleports to the spot (server-side move request). */
    public void method_5859(double x, double y, double z) {
        method_5808(x, y, z, yaw, pitch);
    }

    public class_238 method_5829() { return boundingBox; }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    /**
     * Pitch is clamped to -90..90 on every set here, while Minecraft's setPitch only rejects
     * non-finite values and leaves clamping to callers such as refreshPositionAndAngles.
     */
    public void method_36457(float pitch) { this.pitch = Math.max(-90.0F, Math.min(90.0F, pitch)); }
    public void method_5636(float bodyYaw) { }
    public void method_5847(float headYaw) { }
    public float getHeadYaw() { return 0.0F; }

    /** Facing direction from pitch and yaw. */
    public class_243 method_5720() {
        return rotationVector(pitch, yaw);
    }

    protected static class_243 rotationVector(float pitch, float yaw) {
        double f = Math.toRadians(pitch);
        double g = Math.toRadians(-yaw);
        double h = Math.cos(g), i = Math.sin(g), j = Math.cos(f), k = Math.sin(f);
        return new class_243(i * j, -k, h * j);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    // ── velocity and movement ────────────────────────────────────────────────

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void setVelocity(double x, double y, double z) { this.velocity = new class_243(x, y, z); }
    public void method_5762(double dx, double dy, double dz) {
        this.velocity = velocity.method_1031(dx, dy, dz);
    }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean hasNoGravity() { return noGravity; }

    /**
     * Moves by (dx, dy, dz), stopped by blocks with a collision shape (each treated as a full cube),
     * axis by axis: y first, then x, then z. Steps up to {@code stepHeight} when blocked sideways on the ground.
     * Returns the movement actually made.
     */
    public class_243 move(double dx, double dy, double dz, double stepHeight) {
        // Only blocks count here, each as a full cube, whereas Minecraft collides against each
        // block's exact shape, the world border and hard-collision entities, and moves along z
        // before x when z is the larger horizontal movement.
        class_238 box = boundingBox;
        double my = clipAxis(box, 1, dy);
        boolean verticalCollision = Math.abs(my - dy) > 1.0E-7;
        box = offset(box, 0, my, 0);
        double mx = clipAxis(box, 0, dx);
        box = offset(box, mx, 0, 0);
        double mz = clipAxis(box, 2, dz);
        box = offset(box, 0, 0, mz);
        boolean grounded = dy < 0 && verticalCollision;
        if ((mx != dx || mz != dz) && stepHeight > 0 && (onGround || grounded)) {
            class_238 start = offset(boundingBox, 0, my, 0);
            double up = clipAxis(start, 1, stepHeight);
            class_238 stepped = offset(start, 0, up, 0);
            double sx = clipAxis(stepped, 0, dx);
            stepped = offset(stepped, sx, 0, 0);
            double sz = clipAxis(stepped, 2, dz);
            stepped = offset(stepped, 0, 0, sz);
            double down = clipAxis(stepped, 1, -up);
            stepped = offset(stepped, 0, down, 0);
            if (sx * sx + sz * sz > mx * mx + mz * mz) {
                box = stepped;
                mx = sx;
                mz = sz;
                my = my + up + down;
                grounded = true;
            }
        }
        this.onGround = grounded;
        method_5814(x + mx, box.field_1322, z + mz);
        double vx = mx != dx ? 0.0 : velocity.field_1352;
        double vy = verticalCollision ? 0.0 : velocity.field_1351;
        double vz = mz != dz ? 0.0 : velocity.field_1350;
        this.velocity = new class_243(vx, vy, vz);
        return new class_243(mx, my, mz);
    }

    private static class_238 offset(class_238 b, double dx, double dy, double dz) {
        return new class_238(b.field_1323 + dx, b.field_1322 + dy, b.field_1321 + dz, b.field_1320 + dx, b.field_1325 + dy, b.field_1324 + dz);
    }

    /** How far the box may move along one axis (0 = x, 1 = y, 2 = z) before touching a solid block. */
    private double clipAxis(class_238 box, int axis, double delta) {
        if (delta == 0.0 || world == null) return delta;
        class_238 swept = switch (axis) {
            case 0 -> delta > 0 ? new class_238(box.field_1320, box.field_1322, box.field_1321, box.field_1320 + delta, box.field_1325, box.field_1324)
                    : new class_238(box.field_1323 + delta, box.field_1322, box.field_1321, box.field_1323, box.field_1325, box.field_1324);
            case 1 -> delta > 0 ? new class_238(box.field_1323, box.field_1325, box.field_1321, box.field_1320, box.field_1325 + delta, box.field_1324)
                    : new class_238(box.field_1323, box.field_1322 + delta, box.field_1321, box.field_1320, box.field_1322, box.field_1324);
            default -> delta > 0 ? new class_238(box.field_1323, box.field_1322, box.field_1324, box.field_1320, box.field_1325, box.field_1324 + delta)
                    : new class_238(box.field_1323, box.field_1322, box.field_1321 + delta, box.field_1320, box.field_1325, box.field_1321);
        };
        double eps = 1.0E-7;
        int x0 = class_3532.method_15357(swept.field_1323 + eps), x1 = class_3532.method_15357(swept.field_1320 - eps);
        int y0 = class_3532.method_15357(swept.field_1322 + eps), y1 = class_3532.method_15357(swept.field_1325 - eps);
        int z0 = class_3532.method_15357(swept.field_1321 + eps), z1 = class_3532.method_15357(swept.field_1324 - eps);
        double allowed = delta;
        for (int bx = x0; bx <= x1; bx++) {
            for (int by = y0; by <= y1; by++) {
                for (int bz = z0; bz <= z1; bz++) {
                    if (!isSolidAt(world, bx, by, bz)) continue;
                    double limit = switch (axis) {
                        case 0 -> delta > 0 ? bx - box.field_1320 : bx + 1 - box.field_1323;
                        case 1 -> delta > 0 ? by - box.field_1325 : by + 1 - box.field_1322;
                        default -> delta > 0 ? bz - box.field_1324 : bz + 1 - box.field_1321;
                    };
                    if (delta > 0) allowed = Math.min(allowed, Math.max(0.0, limit));
                    else allowed = Math.max(allowed, Math.min(0.0, limit));
                }
            }
        }
        return allowed;
    }

    /** True when the block at the position has a non-empty collision shape. */
    public static boolean isSolidAt(class_1937 world, int bx, int by, int bz) {
        class_2338 pos = new class_2338(bx, by, bz);
        class_2680 state = world.method_8320(pos);
        return state != null && !state.method_26220(world, pos).method_1110();
    }

    // ── ticking ──────────────────────────────────────────────────────────────

    /** One game tick: age, previous rotation, fire. Subclasses add their behaviour after super. */
    public void method_5773() {
        baseTick();
    }

    protected void baseTick() {
        this.field_5982 = yaw;
        this.field_6004 = pitch;
        this.field_6012++;
        if (world != null && !world.method_8608()) {
            // There is no fire-immunity check here; Minecraft lowers a fire-immune entity's fire
            // by four ticks at a time without damaging it.
            if (fireTicks > 0) {
                if (fireTicks % 20 == 0) {
                    method_5643(damageSources.onFire(), 1.0F);
                }
                fireTicks--;
            }
            // A fixed -128 is used here, while Minecraft compares with the world's bottom Y minus
            // 64, which equals -128 only for a world whose floor is at -64.
            if (y < -128.0) {
                tickInVoid();
            }
        }
    }

    protected void tickInVoid() {
        method_31472();
    }

    // ── fire ─────────────────────────────────────────────────────────────────

    public void method_56073(int ticks) {
        if (this.fireTicks < ticks) this.fireTicks = ticks;
    }
    public boolean isOnFire() { return fireTicks > 0; }

    // ── damage, interaction, life ────────────────────────────────────────────

    /** Plain entities take no damage. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }

    /**
     * Nothing here sets the flag, so this is always false, while Minecraft reads it from the
     * tracked entity flags and has setInvisible.
     */
    public boolean method_5767() { return invisible; }

    /** Whether projectiles can hit this entity: only living ones can. */
    public boolean canBeHitByProjectile() { return false; }

    // ── sound and drops ──────────────────────────────────────────────────────

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (world != null) {
            // There is no silent flag here; Minecraft skips the sound for a silent entity.
            world.method_8465(null, x, y, z, sound, getSoundCategory(), volume, pitch);
        }
    }

    public class_3419 getSoundCategory() { return class_3419.field_15254; } // NEUTRAL

    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world == null || world.method_8608()) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        item.setToDefaultPickupDelay();
        world.method_8649(item);
        return item;
    }

    // ── NBT ──────────────────────────────────────────────────────────────────

    public class_2487 method_5647(class_2487 nbt) {
        class_2960 typeId = class_7923.field_41177.method_10221(type);
        if (typeId != null) nbt.method_10582("id", typeId.toString());
        // Position, motion and rotation are stored under separate keys here, while Minecraft
        // writes them as the lists Pos, Motion and Rotation and stores Fire as a short.
        nbt.method_10549("PosX", x);
        nbt.method_10549("PosY", y);
        nbt.method_10549("PosZ", z);
        nbt.method_10549("MotionX", velocity.field_1352);
        nbt.method_10549("MotionY", velocity.field_1351);
        nbt.method_10549("MotionZ", velocity.field_1350);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10556("OnGround", onGround);
        nbt.method_10556("NoGravity", noGravity);
        nbt.method_25927("UUID", uuid);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (nbt.method_10545("PosX")) {
            method_5814(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"));
        }
        if (nbt.method_10545("MotionX")) {
            setVelocity(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        }
        method_36456(nbt.method_10583("Yaw"));
        method_36457(nbt.method_10583("Pitch"));
        this.field_5982 = yaw;
        this.field_6004 = pitch;
        this.fireTicks = nbt.method_10550("Fire");
        this.onGround = nbt.method_10577("OnGround");
        this.noGravity = nbt.method_10577("NoGravity");
        if (nbt.method_25928("UUID")) this.uuid = nbt.method_25926("UUID");
        method_5749(nbt);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[id=" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
