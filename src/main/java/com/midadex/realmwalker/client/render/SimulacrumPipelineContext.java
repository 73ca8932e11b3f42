package com.midadex.realmwalker.client.render;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;

import mod.azure.azurelib.common.render.entity.AzEntityRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityRendererPipelineContext;

/**
 * Per-draw state of the simulacrum renderer. The render layer is taken from the renderer's
 * config, so nothing is added here.
 */
public class SimulacrumPipelineContext extends AzEntityRendererPipelineContext<RealmwalkerSimulacrumEntity> {

    public SimulacrumPipelineContext(AzEntityRenderer<RealmwalkerSimulacrumEntity> renderer) {
        super(renderer);
    }
}
