package com.midadex.realmwalker.entity.brain;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;

/**
 * Small bridge that exposes a {@link MobBrain} to vanilla's goal selector.
 *
 * <p>The goal runs on the server while the host mob has a target, claiming the movement
 * and look controls. While running, the mob is flagged as attacking and the brain is
 * ticked; when the target is lost the flag is cleared and the brain is notified.
 */
public final class MobBrainGoal extends class_1352 {
    private final class_1308 entity;
    private final MobBrain brain;

    public MobBrainGoal(class_1308 entity, MobBrain brain) {
        this.entity = entity;
        this.brain = brain;
        // Claiming both controls keeps other goals that use movement or look from running
        // alongside.
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public void method_6269() {
        entity.method_19540(true);
        super.method_6269();
    }

    @Override
    public boolean method_6264() {
        // Starts only on the server. Continuing checks the target alone, since a running goal
        // already started server-side.
        return entity.method_5968() != null && !entity.method_37908().method_8608();
    }

    @Override
    public boolean method_6266() {
        return entity.method_5968() != null;
    }

    @Override
    public boolean method_38846() {
        // Not requesting every-tick updates, so the brain ticks on the goal selector's schedule.
        return false;
    }

    @Override
    public void method_6268() {
        brain.tick();
    }

    @Override
    public void method_6270() {
        // Runs whenever the goal stops, including an interruption by another goal, not only when
        // the target is gone.
        entity.method_19540(false);
        brain.onTargetLost();
    }
}
