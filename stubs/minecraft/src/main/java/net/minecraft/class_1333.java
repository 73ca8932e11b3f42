// Stand-in for Minecraft's LookControl (net.minecraft.entity.ai.control.LookControl).
package net.minecraft;

public class class_1333 {
    protected final class_1308 entity;
    protected float maxYawChange;
    protected float maxPitchChange;
    protected int lookAtTimer;
    protected double x, y, z;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6230(double x, double y, double z) {
        method_20248(x, y, z, entity.method_5986(), entity.method_5978());
    }

    public void method_35111(class_1297 target) {
        method_6226(target, entity.method_5986(), entity.method_5978());
    }

    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        double eyeY = target instanceof class_1309 ? target.method_23320() : (target.method_5829().field_1322 + target.method_5829().field_1325) / 2.0;
        method_20248(target.method_23317(), eyeY, target.method_23321(), maxYawChange, maxPitchChange);
    }

    public void method_20248(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
        this.lookAtTimer = 2;
    }

    /**
     * While a look target is set, turns head, body yaw and pitch toward it by at most the allowed
     * change per tick; otherwise the head settles back to the body.
     */
    public void method_6231() {
        if (lookAtTimer > 0) {
            lookAtTimer--;
            double dx = x - entity.method_23317();
            double dy = y - entity.method_23320();
            double dz = z - entity.method_23321();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > 1.0E-5 || horizontal > 1.0E-5) {
                float targetYaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
                float targetPitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
                float headYaw = class_1408.approachAngle(entity.getHeadYaw(), targetYaw, maxYawChange);
                // Minecraft's LookControl turns only the head toward the target and leaves the
                // entity's yaw and body yaw alone. This stub sets both of them to the new head yaw
                // as well, so the whole mob turns with its gaze.
                entity.method_5847(headYaw);
                entity.method_36456(headYaw);
                entity.method_5636(headYaw);
                entity.method_36457(class_1408.approachAngle(entity.method_36455(), targetPitch, maxPitchChange));
            }
        } else {
            entity.method_5847(class_1408.approachAngle(entity.getHeadYaw(), entity.method_43078(), 10.0F));
        }
    }
}
