// Stand-in for AzureLib's animation command (mod.azure.azurelib.common.animation.dispatch.command.AzCommand).
package mod.azure.azurelib.common.animation.dispatch.command;

import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.AzAnimatorAccessor;
import mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_1297;

/**
 * An order to play one animation on one controller.
 *
 * @param transitionLength ticks of blending into the animation; 0 keeps the controller's own length
 * @param speed            play rate (1 = as authored)
 * @param startTick        tick of the animation where playing starts
 * @param endTick          tick of the animation where playing ends; 0 means its full length
 * @param loopDelay        ticks a looping animation waits at its end before starting again
 * @param reverse          plays the span backwards
 */
public record AzCommand(String controllerName, String animationName, AzPlayBehaviors playBehavior,
                        float transitionLength, float speed, float startTick, float endTick,
                        float loopDelay, boolean reverse) {

    public static AzCommand create(String controllerName, String animationName, AzPlayBehaviors playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior, 0f, 1f, 0f, 0f, 0f, false);
    }

    public static AzCommand create(String controllerName, String animationName, AzPlayBehaviors playBehavior,
                                   float transitionLength, float speed, float startTick, float endTick,
                                   float loopDelay, boolean reverse) {
        return new AzCommand(controllerName, animationName, playBehavior, transitionLength, speed,
                startTick, endTick, loopDelay, reverse);
    }

    /**
     * Makes the entity's animator play this command. The stand-in has no network: the command
     * goes straight to the animator of this entity object, made by the animator provider that a
     * renderer registered for its class. An entity with no such provider (no client renderer was
     * created) has nobody to show the animation, and the command is dropped.
     */
    public void sendForEntity(class_1297 entity) {
        AzAnimator<?> animator = AzAnimatorAccessor.getOrCreate(entity);
        if (animator != null) {
            animator.dispatch(this);
        }
    }
}
