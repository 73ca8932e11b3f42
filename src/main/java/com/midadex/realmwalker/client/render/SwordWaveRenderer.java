/*
 * Registers a renderer for the sword wave that draws nothing, so the entity has no visible model.
 */
package com.midadex.realmwalker.client.render;

import com.midadex.realmwalker.entity.projectile.SwordWaveEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class SwordWaveRenderer extends class_897<SwordWaveEntity> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("realmwalker", "textures/entity/bolt.png");

    public SwordWaveRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    /**
     * The empty body also skips the base renderer's drawing, since super is never called.
     */
    @Override
    public void method_3936(SwordWaveEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Nothing is drawn for this entity.
    }

    @Override
    public class_2960 method_3931(SwordWaveEntity entity) { return TEXTURE; }
}
