// Stand-in for Minecraft's EntityNavigation (net.minecraft.entity.ai.pathing.EntityNavigation): straight-line movement.
package net.minecraft;

public class class_1408 {
    protected final class_1308 entity;
    protected final class_1937 world;
    private class_1297 targetEntity;
    private class_243 targetPos;
    private double speed;

    public class_1408(class_1308 entity, class_1937 world) {
        this.entity = entity;
        this.world = world;
    }

    /** Starts walking toward the entity (following it as it moves). */
    public boolean method_6335(class_1297 target, double speed) {
        if (target == null) return false;
        this.targetEntity = target;
        this.targetPos = null;
        this.speed = speed;
        return true;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetPos = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        this.targetEntity = null;
        this.targetPos = null;
    }

    public boolean method_6357() {
        return targetEntity == null && targetPos == null;
    }

    /** The point being walked to, or null when idle. */
    public class_243 getTargetPos() {
        if (targetEntity != null) return targetEntity.method_19538();
        return targetPos;
    }

    /**
     * Walks one step of speed x movement speed in a straight horizontal line toward the destination,
     * turning the mob's body toward it; stops on arrival (for an entity: when the two boxes are about to touch).
     */
    public void method_6360() {
        if (method_6357()) return;
        if (targetEntity != null && (targetEntity.method_31481() || targetEntity.method_37908() != entity.method_37908())) {
            method_6340();
            return;
        }
        class_243 dest = getTargetPos();
        double dx = dest.field_1352 - entity.method_23317();
        double dz = dest.field_1350 - entity.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double stopAt = targetEntity != null ? (entity.getWidth() + targetEntity.getWidth()) / 2.0 : 0.0;
        double remaining = dist - stopAt;
        double step = speed * entity.getMovementSpeed();
        if (remaining <= 1.0E-3 || step <= 0.0) {
            if (targetEntity == null) method_6340();
            return;
        }
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        entity.method_36456(approachAngle(entity.method_36454(), yaw, 90.0F));
        entity.method_5636(entity.method_36454());
        double move = Math.min(step, remaining);
        entity.addWalk(dx / dist * move, dz / dist * move);
        if (targetEntity == null && move >= remaining) {
            method_6340();
        }
    }

    static float approachAngle(float from, float to, float max) {
        float delta = wrapDegrees(to - from);
        if (delta > max) delta = max;
        if (delta < -max) delta = -max;
        return from + delta;
    }

    static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
