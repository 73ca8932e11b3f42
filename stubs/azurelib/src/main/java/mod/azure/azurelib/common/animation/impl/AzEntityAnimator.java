// Stand-in for AzureLib's entity animator (mod.azure.azurelib.common.animation.impl.AzEntityAnimator).
package mod.azure.azurelib.common.animation.impl;

import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.AzAnimatorConfig;

import net.minecraft.class_1297;

public abstract class AzEntityAnimator<T extends class_1297> extends AzAnimator<T> {

    protected AzEntityAnimator(AzAnimatorConfig config) {
        super(config);
    }

    @Override
    public double currentTick() {
        return getAnimatable().field_6012;
    }
}
