package com.midadex.realmwalker.client.render;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;

import mod.azure.azurelib.common.render.entity.AzEntityModelRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityRenderer;

/**
 * Draws the simulacrum's geo model. The model, texture and render type all come from the
 * renderer's config, so nothing is added here.
 */
public class SimulacrumModelRenderer extends AzEntityModelRenderer<RealmwalkerSimulacrumEntity> {

    public SimulacrumModelRenderer(AzEntityRenderer<RealmwalkerSimulacrumEntity> renderer) {
        super(renderer);
    }
}
