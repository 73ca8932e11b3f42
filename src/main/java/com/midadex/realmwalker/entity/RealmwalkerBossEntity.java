/*
 * Boss form of the Simulacrum that swaps in RealmwalkerBossBrain, higher attribute values and a
 * shorter goal list. It inherits damage gating, drops, NBT and variant handling from
 * RealmwalkerSimulacrumEntity. Its attribute values come from createBossAttributes, which
 * RealmwalkerEntities registers for the boss type.
 */
package com.midadex.realmwalker.entity;

import com.midadex.realmwalker.entity.brain.MobBrainGoal;
import com.midadex.realmwalker.entity.brain.impl.RealmwalkerBossBrain;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * The First Echo — Realmwalker's boss. A {@link RealmwalkerSimulacrumEntity}
 * with higher statistics and its own brain.
 */
public class RealmwalkerBossEntity extends RealmwalkerSimulacrumEntity {

    public RealmwalkerBossEntity(class_1299<? extends RealmwalkerBossEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Returns true whatever the event-spawned flag is, whereas the parent returns that flag
     * negated.
     */
    @Override
    public boolean method_5947() {
        return true;
    }

    // ── Attributes ────────────────────────────────────────────────────────────

    public static class_5132.class_5133 createBossAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 400.0) // MAX_HEALTH
                .method_26868(class_5134.field_23721, 12.0)  // ATTACK_DAMAGE
                .method_26868(class_5134.field_23719, 0.30)  // MOVEMENT_SPEED
                .method_26868(class_5134.field_23717, 48.0)  // FOLLOW_RANGE
                .method_26868(class_5134.field_23718, 0.8)   // KNOCKBACK_RESISTANCE
                .method_26868(class_5134.field_47761, 1.0);  // STEP_HEIGHT
    }

    // ── Goals ─────────────────────────────────────────────────────────────────

    @Override
    protected void method_5959() {
        // Built before the goals so MobBrainGoal receives it. This override replaces the parent's,
        // so the parent's wander and look goals are not added.
        brain = new RealmwalkerBossBrain(this);

        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new MobBrainGoal(this, brain));
        this.field_6201.method_6277(9, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        // Unlike the parent's player-target goal, this one is not limited to recently damaged
        // instances.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
}
