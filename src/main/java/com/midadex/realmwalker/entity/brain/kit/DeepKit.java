/*
 * Supplies the Deep variant's move table and hook overrides to SimulacrumBrain, which reads the
 * specs for ranges, timing and cooldowns and calls these hooks as an active move's timer crosses
 * its phase boundaries. Most overrides reuse the base kit's helpers, and several call the
 * superclass hook first and then add a status pulse or knockback on top.
 */
package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * DEEP — kit for the Deep variant of the Simulacrum.
 */
public class DeepKit extends SimulacrumKit {
    public DeepKit(SimulacrumBrain brain) { super(brain); }

    @Override protected RealmwalkerVariant variant() { return RealmwalkerVariant.DEEP; }

    /**
     * Columns are cooldown, windup, active and recovery in ticks, then start and continue range in
     * blocks; the brain multiplies the cooldown by cooldownScalar and rounds it with a floor of 1,
     * so COMBO's 40 becomes 20 at a scalar of 0.5.
     */
    @Override protected MoveSpec[] buildSpecs() {
        return new MoveSpec[] {
            //        type               cd  win act rec start  cont
            new MoveSpec(MoveType.COMBO,         40, 6, 28, 18, 4.0F, 5.5F),
            new MoveSpec(MoveType.GAP_CLOSER,    85, 6, 12,  8, 12.0F, 12.0F),
            new MoveSpec(MoveType.REPOSITION,    60, 0,  8,  6, 0.0F, 0.0F),
            new MoveSpec(MoveType.CROSS_CUT,    260, 16, 12, 14, 8.0F, 3.0F),
            new MoveSpec(MoveType.GUARD_BREAKER, 130, 18,  2, 14, 3.5F, 4.0F),
            new MoveSpec(MoveType.PROJECTILE,     95,  8,  9, 12, 24.0F, 8.0F),
            new MoveSpec(MoveType.SWORD_WAVE,    160, 12, 30, 14, 22.0F, 6.0F),
            new MoveSpec(MoveType.SIGNATURE,     210, 16,  4, 18, 8.0F, 3.0F),
        };
    }

    /**
     * With COMBO's windup of 6 and active of 28, the brain lands hit n at timer 6 + 12n while it
     * stays below 34, so hits can fall only on ticks 6, 18 and 30, and fewer if comboHits() is
     * smaller.
     */
    @Override public int comboInterval() { return 12; }

    @Override public void onComboHit(int index, class_1309 target) {
        super.onComboHit(index, target);
        // The last hit of the combo applies a short status effect.
        if (index == this.comboHits() - 1) {
            this.pulseStatus(target, new class_1293(class_1294.field_5909, 20, 0));
        }
    }

    @Override public void tickGapCloser(class_1309 target) {
        this.dashTowards(target, 1.5);
    }

    @Override public void fireProjectile(class_1309 target) {
        this.telegraph(MoveType.PROJECTILE);
        this.repeatVolley(target);
    }

    @Override public void doReposition(class_1309 target) {
        // A brief status effect on itself, then the reposition.
        this.pulseStatus(this.self(), new class_1293(class_1294.field_5907, 12, 1));
        this.repositionAround(target, 5.0);
    }

    @Override protected void applyCrossCutSecondary(class_1309 victim) {
        this.pulseStatus(victim, new class_1293(class_1294.field_5909, 20, 0));
        victim.method_5762(0.0, 0.4, 0.0);
        victim.field_6037 = true;
    }

    @Override public void resolveGuardBreaker(class_1309 target) {
        super.resolveGuardBreaker(target);
        this.knockback(target, 0.6);
    }

    @Override protected int shieldDisableTicks() { return 100; }

    @Override public void resolveSignature(class_1309 target) {
        this.self().method_6104(class_1268.field_5808);
        class_3218 world = this.serverWorld();
        if (world == null) return;
        // An 8-block inflation on every side matches SIGNATURE's start range of 8, so a target
        // close enough to start the move is inside the box.
        class_238 area = this.self().method_5829().method_1014(8.0);
        for (class_1309 victim : world.method_8390(class_1309.class, area,
                e -> e != this.self())) {
            victim.method_5643(this.self().method_48923().method_48812(this.self()),
                    this.meleeDamage() * 1.5F);
            this.pulseStatus(victim, new class_1293(class_1294.field_5909, 20, 1));
            this.knockback(victim, 0.9);
        }
        this.emitAtSelf(64);
        sculkNovaRing();
    }

    /** A ring of palette particles spreading outward along the floor. */
    private void sculkNovaRing() {
        class_3218 world = this.serverWorld();
        if (world == null) return;
        class_243 center = this.self().method_19538();
        // Point i sits at angle i/256 of a full turn, so i = 64 gives dx 0 and dz 1; with a
        // particle count of 0, the offsets (dx·0.6, 0, dz·0.6) act as an outward velocity.
        int points = 256;
        for (int i = 0; i < points; i++) {
            double angle = (double) i / points * Math.PI * 2.0;
            double dx = Math.cos(angle);
            double dz = Math.sin(angle);
            world.method_14199(palette(), center.field_1352 + dx, center.field_1351 + 0.1, center.field_1350 + dz, 0,
                    dx * 0.6, 0.0, dz * 0.6, 1.0);
        }
    }
}
