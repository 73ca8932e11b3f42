// Stand-in for AzureLib's animation command (mod.azure.azurelib.common.animation.dispatch.command.AzCommand).
package mod.azure.azurelib.common.animation.dispatch.command;

import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.AzAnimatorAccessor;
import mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_1297;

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

    public void sendForEntity(class_1297 entity) {
        AzAnimator<?> animator = AzAnimatorAccessor.getOrCreate(entity);
        if (animator != null) {
            animator.dispatch(this);
        }
    }
}
