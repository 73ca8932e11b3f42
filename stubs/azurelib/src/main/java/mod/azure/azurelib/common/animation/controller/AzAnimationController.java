// Stand-in for AzureLib's animation controller (mod.azure.azurelib.common.animation.controller.AzAnimationController).
package mod.azure.azurelib.common.animation.controller;

import mod.azure.azurelib.common.animation.AzAnimation;
import mod.azure.azurelib.common.animation.AzAnimator;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.common.animation.easing.AzEasingTypes;
import mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors;

/**
 * Plays one animation at a time against its animator's clock. A new animation blends in over the
 * transition length, shaped by the easing type. Sending the animation that is already playing
 * keeps its place and takes the new command's settings (e.g. a new speed).
 */
public class AzAnimationController<T> {

    private final AzAnimator<T> animator;
    private final String name;
    private final int transitionLength;
    private final AzEasingTypes easingType;

    private AzAnimation current;
    private AzCommand currentCommand;
    private String previousAnimation;
    /** Animation ticks played so far: clock ticks times speed. */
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

    public int transitionLength() {
        return transitionLength;
    }

    public AzEasingTypes easingType() {
        return easingType;
    }

    public void play(AzAnimation animation, AzCommand command) {
        update();
        if (current != null && current.name().equals(animation.name())) {
            currentCommand = command;
            return;
        }
        previousAnimation = current == null ? null : current.name();
        current = animation;
        currentCommand = command;
        position = 0.0;
        transitionStart = lastTick;
        transitionTicks = command.transitionLength() > 0 ? Math.round(command.transitionLength()) : transitionLength;
    }

    public void stop() {
        update();
        if (current != null) {
            previousAnimation = current.name();
        }
        current = null;
        currentCommand = null;
    }

    /** The animation playing now, or null (nothing sent yet, or a play-once animation ended). */
    public AzAnimation getCurrentAnimation() {
        update();
        return current;
    }

    /** The command that the playing animation runs under, or null. */
    public AzCommand getCurrentCommand() {
        update();
        return currentCommand;
    }

    public boolean isPlaying() {
        return getCurrentAnimation() != null;
    }

    /** The animation this controller blends from (the one before the current), or null. */
    public String getPreviousAnimation() {
        return previousAnimation;
    }

    /** Where the playing animation is, in animation ticks; 0 when nothing plays. */
    public double getAnimationTick() {
        update();
        if (current == null) {
            return 0.0;
        }
        double span = span();
        double played;
        if (currentCommand.playBehavior() == AzPlayBehaviors.LOOP) {
            double period = span + currentCommand.loopDelay();
            played = period <= 0 ? 0.0 : Math.min(position % period, span);
        } else {
            played = Math.min(position, span);
        }
        return currentCommand.reverse() ? end() - played : currentCommand.startTick() + played;
    }

    /** Weight of the current animation against the previous one: 0 at the switch, 1 once the transition is over. */
    public double getTransitionWeight() {
        update();
        if (transitionTicks <= 0) {
            return 1.0;
        }
        double t = (lastTick - transitionStart) / transitionTicks;
        return easingType.apply(Math.max(0.0, Math.min(1.0, t)));
    }

    private double end() {
        return currentCommand.endTick() > 0 ? currentCommand.endTick() : current.lengthTicks();
    }

    private double span() {
        return Math.max(0.0, end() - currentCommand.startTick());
    }

    /** Moves the play position on to the animator's clock and ends a finished play-once animation. */
    private void update() {
        double now = animator.currentTick();
        if (current != null) {
            position += (now - lastTick) * currentCommand.speed();
            if (currentCommand.playBehavior() == AzPlayBehaviors.PLAY_ONCE && position >= span()) {
                previousAnimation = current.name();
                current = null;
                currentCommand = null;
            }
        }
        lastTick = now;
    }
}
