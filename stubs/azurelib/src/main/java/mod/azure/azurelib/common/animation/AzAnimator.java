// Stand-in for AzureLib's animator base (mod.azure.azurelib.common.animation.AzAnimator).
package mod.azure.azurelib.common.animation;

import mod.azure.azurelib.common.animation.controller.AzAnimationController;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;

import net.minecraft.class_2960;

public abstract class AzAnimator<T> {

    private final AzAnimatorConfig config;
    private final AzAnimationControllerContainer<T> controllerContainer = new AzAnimationControllerContainer<>();
    private boolean controllersRegistered;
    private T animatable;

    protected AzAnimator(AzAnimatorConfig config) {
        this.config = config;
    }

    public abstract void registerControllers(AzAnimationControllerContainer<T> container);

    public abstract class_2960 getAnimationLocation(T animatable);

    public abstract double currentTick();

    public void attach(T animatable) {
        this.animatable = animatable;
    }

    public T getAnimatable() {
        return animatable;
    }

    public AzAnimationControllerContainer<T> getControllerContainer() {
        if (!controllersRegistered) {
            controllersRegistered = true;
            registerControllers(controllerContainer);
        }
        return controllerContainer;
    }

    public void dispatch(AzCommand command) {
        AzAnimationController<T> controller = getControllerContainer().get(command.controllerName());
        if (controller == null) {
            throw new IllegalArgumentException("No animation controller named " + command.controllerName());
        }
        AzAnimation animation = AzAnimationFile.load(getAnimationLocation(animatable)).get(command.animationName());
        if (animation != null) {
            controller.play(animation, command);
        } else if (config.failOnUnknownAnimation()) {
            throw new IllegalArgumentException("Unknown animation " + command.animationName()
                    + " in " + getAnimationLocation(animatable));
        }
    }
}
