/*
 * Draws the bolt projectile as an item model turned to its interpolated flight direction, with an
 * extra roll chosen by the bolt's variant. The rotations, roll and scale are applied inside a
 * pushed matrix that is popped before the base renderer runs, so the base renderer's drawing is
 * not affected by them.
 */
package com.midadex.realmwalker.client.render;

import com.midadex.realmwalker.entity.projectile.RealmwalkerBoltEntity;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

// Bolt rendered as an item, with a roll that depends on the Realmwalker's variant.
public class RealmwalkerBoltRenderer extends class_897<RealmwalkerBoltEntity> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("realmwalker", "textures/entity/bolt.png");

    private final class_918 itemRenderer;

    public RealmwalkerBoltRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.itemRenderer = ctx.method_32168();
    }

    @Override
    public void method_3936(RealmwalkerBoltEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();

        // Yaw uses angle interpolation, so it takes the short way across the wrap: from 350 to 10
        // at tickDelta 0.5 it gives 0 (or 360), where a plain lerp would give 180. Pitch uses a
        // plain lerp.
        float flightYaw   = class_3532.method_17821(tickDelta, entity.field_5982, entity.method_36454());
        float flightPitch = class_3532.method_16439(tickDelta, entity.field_6004, entity.method_36455());

        // Yaw is applied about Y before pitch about X, and the order matters because the X
        // rotation then acts in the already-yawed frame.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(flightYaw - 90.0F));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(flightPitch + 90.0F));

        // Roll around Z depends on the variant
        float roll = rollFor(entity.getVariant());
        matrices.method_22907(class_7833.field_40718.rotationDegrees(roll));

        // Shrinks the item uniformly to 85% of its size after all rotations.
        matrices.method_22905(0.85F, 0.85F, 0.85F);

        // The entity id is passed as the render seed, so each bolt keeps the same seed from frame
        // to frame.
        itemRenderer.method_23178(entity.getRenderStack(),
                class_811.field_4319,
                light, class_4608.field_21444,
                matrices, vertexConsumers,
                entity.method_37908(), entity.method_5628());

        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    private float rollFor(RealmwalkerVariant variant) {
        // The switch has no default, so it must name every RealmwalkerVariant constant to compile,
        // and a null variant throws NullPointerException.
        return switch (variant) {
            case OVERWORLD, DEEP -> 45.0F;  // tilted
            case NETHER, END     -> 0.0F;   // upright
        };
    }

    @Override
    public class_2960 method_3931(RealmwalkerBoltEntity entity) { return TEXTURE; }
}
