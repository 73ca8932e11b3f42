/*
 * Binds AzureLib's renderer pipeline context to the Simulacrum entity type; it overrides nothing,
 * so all of its work comes from the base class.
 */
package com.midadex.realmwalker.client.render;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;

import mod.azure.azurelib.common.render.entity.AzEntityRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityRendererPipelineContext;

public class SimulacrumPipelineContext extends AzEntityRendererPipelineContext<RealmwalkerSimulacrumEntity> {

    public SimulacrumPipelineContext(AzEntityRenderer<RealmwalkerSimulacrumEntity> renderer) {
        super(renderer);
    }
}
