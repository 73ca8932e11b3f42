/*
 * AzureLib renderer for the simulacrum model, shared by entity types that differ only in texture.
 * Every entity it draws uses the same geometry file and whatever texture id the constructor
 * received.
 */
package com.midadex.realmwalker.client.render;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;

import mod.azure.azurelib.common.render.entity.AzEntityRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityRendererConfig;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

public class SimulacrumRenderer extends AzEntityRenderer<RealmwalkerSimulacrumEntity> {

    public static final class_2960 MODEL = class_2960.method_60655("realmwalker", "geo/realmwalker.geo.json");
    public static final class_2960 DEFAULT_TEXTURE = class_2960.method_60655("realmwalker", "textures/mob/realmwalker.png");
    public static final class_2960 BOSS_TEXTURE = class_2960.method_60655("realmwalker", "textures/mob/realmwalker_boss.png");

    public SimulacrumRenderer(class_5617.class_5618 context, class_2960 id) {
        // Both lambdas ignore the entity, so the model and texture are fixed for each renderer
        // instance, and the texture id also picks the texture for the render type.
        super(AzEntityRendererConfig.builder(entity -> MODEL, entity -> id)
                .setModelRenderer(SimulacrumModelRenderer::new)
                .setAnimatorProvider(SimulacrumAnimationProvider::new)
                .setPipelineContext(SimulacrumPipelineContext::new)
                .setRenderType(class_1921.method_23580(id))
                .setRenderType(entity -> class_1921.method_23580(id))
                .build(), context);
    }
}
