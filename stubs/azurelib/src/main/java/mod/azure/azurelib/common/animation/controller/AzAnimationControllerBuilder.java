// Stand-in for AzureLib's controller builder (mod.azure.azurelib.common.animation.controller.AzAnimationControllerBuilder).
package mod.azure.azurelib.common.animation.controller;

import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.easing.AzEasingTypes;

public class AzAnimationControllerBuilder<T> {

    private final AzAnimator<T> animator;
    private final String name;
    private int transitionLength;
    private AzEasingTypes easingType = AzEasingTypes.LINEAR;

    public AzAnimationControllerBuilder(AzAnimator<T> animator, String name) {
        this.animator = animator;
        this.name = name;
    }

    public AzAnimationControllerBuilder<T> setTransitionLength(int ticks) {
        this.transitionLength = ticks;
        return this;
    }

    public AzAnimationControllerBuilder<T> setEasingType(AzEasingTypes easingType) {
        this.easingType = easingType;
        return this;
    }

    public AzAnimationController<T> build() {
        return new AzAnimationController<>(animator, name, transitionLength, easingType);
    }
}
