// Stand-in for AzureLib's animator base (mod.azure.azurelib.common.animation.AzAnimator).
package mod.azure.azurelib.common.animation;

import java.util.Map;

import mod.azure.azurelib.common.animation.controller.AzAnimationController;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;

import net.minecraft.class_2960;

/**
 * Plays animations of one animatable on its controllers. The controllers are registered on first
 * use (not in the constructor, so subclass fields set up their builders first).
 */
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

    /** The animator's clock, in ticks, that controllers measure play time against. */
    public abstract double currentTick();

    public AzAnimatorConfig config() {
        return config;
    }

    /** Binds the animator to the animatable it animates. */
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

    /** Animations of the animatable's animation file, by name. */
    public Map<String, AzAnimation> animations() {
        return AzAnimationFile.load(getAnimationLocation(animatable));
    }

    /** Plays the command's animation on the command's controller. */
    public void dispatch(AzCommand command) {
        AzAnimationController<T> controller = getControllerContainer().get(command.controllerName());
        if (controller == null) {
            throw new IllegalArgumentException("No animation controller named " + command.controllerName());
        }
        AzAnimation animation = animations().get(command.animationName());
        if (animation == null) {
            if (config.failOnUnknownAnimation()) {
                throw new IllegalArgumentException("Unknown animation " + command.animationName()
                        + " in " + getAnimationLocation(animatable));
            }
            return;
        }
        controller.play(animation, command);
    }
}
