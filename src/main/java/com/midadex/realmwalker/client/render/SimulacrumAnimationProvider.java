/*
 * Supplies AzureLib animation for the simulacrum. It sets up one controller named base_controller,
 * reads animations from animations/simulacrum.animation.json, and adds a Dispatcher that sends
 * named animation commands to that controller for one entity. registerControllers turns the
 * builders list into live controllers. Every Dispatcher command targets base_controller, so that
 * name must stay in step with the builder's name. Fixed animations reuse static commands, while
 * speed-dependent ones build a new command on each call.
 */
package com.midadex.realmwalker.client.render;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;

import java.util.List;

import mod.azure.azurelib.common.animation.AzAnimatorConfig;
import mod.azure.azurelib.common.animation.controller.AzAnimationController;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerBuilder;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.common.animation.easing.AzEasingTypes;
import mod.azure.azurelib.common.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class SimulacrumAnimationProvider extends AzEntityAnimator<RealmwalkerSimulacrumEntity> {

    private static final class_2960 ANIMATIONS = class_2960.method_60655("realmwalker", "animations/simulacrum.animation.json");

    /**
     * Built with this while the instance is being constructed. The controller blends between
     * animations over a transition length of 2 using Catmull-Rom easing.
     */
    public List<AzAnimationControllerBuilder> builders = List.of(
            AzAnimationController.builder(this, "base_controller")
                    .setTransitionLength(2).setEasingType(AzEasingTypes.CATMULLROM)
    );

    public SimulacrumAnimationProvider() {
        super(AzAnimatorConfig.defaultConfig());
    }

    public void registerControllers(AzAnimationControllerContainer<RealmwalkerSimulacrumEntity> container) {
        // On each call, builds a fresh controller from every builder and adds it to the given
        // container.
        for (AzAnimationControllerBuilder builder : builders)
            container.add(builder.build());
    }

    @Override
    public @NotNull class_2960 getAnimationLocation(RealmwalkerSimulacrumEntity animatable) {
        return ANIMATIONS;
    }

    /**
     * Wraps one entity so callers can trigger animations by method name instead of building
     * commands, and each method sends its command for that entity.
     */
    public record Dispatcher(RealmwalkerSimulacrumEntity entity) {
        /**
         * Idle, walk, run and the hostile poses use looping playback, while the swings, special,
         * charge, sweep and root play once.
         */
        private static final AzCommand IDLE = AzCommand.create("base_controller", "animation.trespasser.idle", AzPlayBehaviors.LOOP);
        private static final AzCommand WALK = AzCommand.create("base_controller", "animation.trespasser.walking", AzPlayBehaviors.LOOP);
        /**
         * The swing commands map to differently numbered animations: SWING1 plays swing3 and
         * SWING2 plays swing4.
         */
        private static final AzCommand SWING1 = AzCommand.create("base_controller", "animation.trespasser.swing3", AzPlayBehaviors.PLAY_ONCE);
        private static final AzCommand SWING2 = AzCommand.create("base_controller", "animation.trespasser.swing4", AzPlayBehaviors.PLAY_ONCE);
        private static final AzCommand SWING_2H = AzCommand.create("base_controller", "animation.trespasser.jumpswing", AzPlayBehaviors.PLAY_ONCE);
        /**
         * SPECIAL and CHARGE_UP play the same charge_up animation under two method names.
         */
        private static final AzCommand SPECIAL = AzCommand.create("base_controller", "animation.trespasser.charge_up", AzPlayBehaviors.PLAY_ONCE);
        private static final AzCommand CHARGE_UP = AzCommand.create("base_controller", "animation.trespasser.charge_up", AzPlayBehaviors.PLAY_ONCE);
        private static final AzCommand CHARGE_SWEEP = AzCommand.create("base_controller", "animation.trespasser.sweep", AzPlayBehaviors.PLAY_ONCE);
        private static final AzCommand ROOT = AzCommand.create("base_controller", "animation.trespasser.root", AzPlayBehaviors.PLAY_ONCE);

        /**
         * Speed goes in the fifth argument, with the remaining numbers zero and the flag false.
         * Because the speed varies per call, these helpers build a new command each time instead
         * of keeping a static one.
         */
        private static AzCommand run(float speed) {
            return AzCommand.create("base_controller", "animation.trespasser.running", AzPlayBehaviors.LOOP, 0f, speed, 0f, 0f, 0f, false);
        }
        private static AzCommand hostilePose(float speed) {
            return AzCommand.create("base_controller", "animation.trespasser.hostile", AzPlayBehaviors.LOOP, 0f, speed, 0f, 0f, 0f, false);
        }
        private static AzCommand hostileWalk(float speed) {
            // Unlike the others, this walk loop is named under animation.unknown rather than
            // animation.trespasser.
            return AzCommand.create("base_controller", "animation.unknown.walk_loop", AzPlayBehaviors.LOOP, 0f, speed, 0f, 0f, 0f, false);
        }

        public void idle() { IDLE.sendForEntity(entity); }
        public void setWalk() { WALK.sendForEntity(entity); }
        public void setRun(float speed) { run(speed).sendForEntity(entity); }
        public void setHostilePose(float speed) { hostilePose(speed).sendForEntity(entity); }
        public void setWalkingHostilePose(float speed) { hostileWalk(speed).sendForEntity(entity); }
        public void setSwing1() { SWING1.sendForEntity(entity); }
        public void setSwing2() { SWING2.sendForEntity(entity); }
        public void setSwing2h() { SWING_2H.sendForEntity(entity); }
        public void setSpecial() { SPECIAL.sendForEntity(entity); }
        public void setChargeUp() { CHARGE_UP.sendForEntity(entity); }
        public void setChargeSweep() { CHARGE_SWEEP.sendForEntity(entity); }
        public void setRoot() { ROOT.sendForEntity(entity); }
    }
}
