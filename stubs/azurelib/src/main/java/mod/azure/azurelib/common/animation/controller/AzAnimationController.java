// Stand-in for AzureLib's animation controller (mod.azure.azurelib.common.animation.controller.AzAnimationController).
package mod.azure.azurelib.common.animation.controller;

import mod.azure.azurelib.common.animation.AzAnimation;
import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.common.animation.easing.AzEasingTypes;
import mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors;

public class AzAnimationController<T> {

    private final AzAnimator<T> animator;
    private final String name;
    private final int transitionLength;
    private final AzEasingTypes easingType;

    private AzAnimation current;
    private AzCommand currentCommand;
    private double position;
    private double lastTick;
    private double transitionStart;
    private int transitionTicks;

    public AzAnimationController(AzAnimator<T> animator, String name, int transitionLength, AzEasingTypes easingType) {
        this.animator = animator;
        this.name = name;
        this.transitionLength = transitionLength;
        this.easingType = easingType;
    }

    public static <T> AzAnimationControllerBuilder<T> builder(AzAnimator<T> animator, String name) {
        return new AzAnimationControllerBuilder<>(animator, name);
    }

    public String name() {
        return name;
    }

    public void play(AzAnimation animation, AzCommand command) {
        update();
        boolean same = current != null && current.name().equals(animation.name());
        current = animation;
        currentCommand = command;
        if (!same) {
            position = 0.0;
            transitionStart = lastTick;
            transitionTicks = command.transitionLength() > 0 ? Math.round(command.transitionLength()) : transitionLength;
        }
    }

    public AzAnimation getCurrentAnimation() {
        update();
        return current;
    }

    public AzCommand getCurrentCommand() {
        update();
        return currentCommand;
    }

    public double getAnimationTick() {
        update();
        if (current == null) {
            return 0.0;
        }
        double span = span();
        double played = currentCommand.playBehavior() == AzPlayBehaviors.LOOP
                ? Math.min(position % (span + currentCommand.loopDelay()), span)
                : Math.min(position, span);
        return currentCommand.reverse() ? end() - played : currentCommand.startTick() + played;
    }

    public double getTransitionWeight() {
        update();
        double t = transitionTicks <= 0 ? 1.0 : (lastTick - transitionStart) / transitionTicks;
        return easingType.apply(Math.min(1.0, t));
    }

    private double end() {
        return currentCommand.endTick() > 0 ? currentCommand.endTick() : current.lengthTicks();
    }

    private double span() {
        return end() - currentCommand.startTick();
    }

    private void update() {
        double now = animator.currentTick();
        if (current != null) {
            position += (now - lastTick) * currentCommand.speed();
            if (currentCommand.playBehavior() == AzPlayBehaviors.PLAY_ONCE && position >= span()) {
                current = null;
                currentCommand = null;
            }
        }
        lastTick = now;
    }
}
