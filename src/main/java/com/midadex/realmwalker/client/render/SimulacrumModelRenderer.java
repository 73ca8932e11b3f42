/*
 * Binds AzureLib's entity model renderer to the Simulacrum entity type without adding behaviour;
 * the constructor passes the owning entity renderer to the base class.
 */
package com.midadex.realmwalker.client.render;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;

import mod.azure.azurelib.common.render.entity.AzEntityModelRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityRenderer;

public class SimulacrumModelRenderer extends AzEntityModelRenderer<RealmwalkerSimulacrumEntity> {

    public SimulacrumModelRenderer(AzEntityRenderer<RealmwalkerSimulacrumEntity> renderer) {
        super(renderer);
    }
}
