package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Nether kit: melee, cross cut, guard breaker and signature all set the target on fire.
 *
 * Signature: a lunging strike that ignites the target, launches both fighters upward,
 * raises a pillar of flame at each of them and draws a rising arc of fire toward the target.
 */
public class NetherKit extends SimulacrumKit {

    public NetherKit(SimulacrumBrain brain) {
        super(brain);
    }

    @Override protected RealmwalkerVariant variant() { return RealmwalkerVariant.NETHER; }

    @Override
    protected MoveSpec[] buildSpecs() {
        return new MoveSpec[]{
                new MoveSpec(MoveType.COMBO,          32,  4, 20, 14,  4.0F, 5.5F),
                new MoveSpec(MoveType.GAP_CLOSER,     70,  4, 10,  6, 12.0F, 12.0F),
                new MoveSpec(MoveType.REPOSITION,     45,  0,  6,  6,  0.0F, 0.0F),
                new MoveSpec(MoveType.CROSS_CUT,     220, 12, 10, 12,  8.0F, 3.0F),
                new MoveSpec(MoveType.GUARD_BREAKER, 110, 13,  2, 12,  3.5F, 4.0F),
                new MoveSpec(MoveType.PROJECTILE,     80,  6,  9, 10, 24.0F, 8.0F),
                new MoveSpec(MoveType.SWORD_WAVE,    140,  9, 30, 12, 22.0F, 6.0F),
                new MoveSpec(MoveType.SIGNATURE,     180, 12,  6, 16,  8.0F, 3.0F),
        };
    }

    // OVERRIDES — nether burn everywhere.
    @Override public int comboInterval() { return 9; }
    /**
     * Burn length is set per move: melee 30, cross cut 40, guard breaker 20, signature 40.
     */
    @Override protected void applyMeleeSecondary(class_1309 target) {
        target.method_56073(30);
    }
    @Override protected void applyCrossCutSecondary(class_1309 victim) {
        victim.method_56073(40);
    }
    @Override public void resolveCrossCut(class_243 center)        { cascadeCrossCut(center); }
    @Override public void resolveGuardBreaker(class_1309 target) {
        super.resolveGuardBreaker(target);
        // Runs after the base guard breaker resolves, so the burn is added on top of its usual
        // effect.
        target.method_56073(20);
    }

    @Override
    public void resolveSignature(class_1309 target) {
        self().method_6104(class_1268.field_5808);

        // Leap and slash.
        lunge(target, 1.9);
        applyMelee(target, 1.6F);
        target.method_56073(40);

        // Launch both straight up.
        launchUp(target, 0.5);
        launchUp(self(), 0.5);

        // A pillar of fire at each current position.
        flamePillar(self().method_19538(), 1.1, 3.0);
        flamePillar(target.method_19538(), 1.1, 3.0);

        // Fire along a rising arc toward the target.
        risingFlameArc(target);
    }

    /**
     * Only the vertical component is set. Both fighters get the same 0.5, so they rise together.
     */
    private void launchUp(class_1297 entity, double power) {
        entity.method_5762(0.0, power, 0.0);
        entity.field_6037 = true;
    }

    /** A ring of flame particles stacked up to the given height. */
    private void flamePillar(class_243 base, double radius, double height) {
        // Particles go out only through the server world. With none available, the pillar is
        // skipped.
        class_3218 world = serverWorld();
        if (world == null) return;
        int points = 8;
        // A 0.5 step with height 3.0 gives layers at 0, 0.5 … 3.0. That makes 7 rings of 8 points,
        // one every 45 degrees, or 56 particles.
        for (double y = 0; y <= height; y += 0.5) {
            for (int i = 0; i < points; i++) {
                double angle = ((double) i / points) * Math.PI * 2;
                double x = base.field_1352 + Math.cos(angle) * radius;
                double z = base.field_1350 + Math.sin(angle) * radius;
                world.method_14199(class_2398.field_11240, x, base.field_1351 + y, z, 0, 0, 0.25, 0, 1.0);
            }
        }
    }

    /**
     * A rising arc of flame in the vertical plane through the simulacrum and the target,
     * centred slightly in front of the simulacrum.
     */
    private void risingFlameArc(class_1309 target) {
        class_3218 world = serverWorld();
        if (world == null) return;
        class_243 flat = target.method_19538().method_1020(self().method_19538());
        class_243 forward = new class_243(flat.field_1352, 0, flat.field_1350);
        // When the target is straight above or below, the flat offset is near zero and normalising
        // it would be unstable. The simulacrum's own vector is used instead.
        forward = forward.method_1027() < 1.0E-6 ? self().method_5720() : forward.method_1029();
        class_243 center = self().method_19538().method_1019(forward.method_1021(0.6));
        double radius = 2.0;
        int steps = 18;
        for (int i = 0; i <= steps; i++) {
            // There are 19 points from -20 to 120 degrees, about 7.8 apart. With radius 2, the
            // first point is 1.88 ahead of the centre and 0.28 below its height. At 90 degrees a
            // point is 2.4 up, directly over the centre. The last point is 1.0 behind and 2.13 up.
            double t = Math.toRadians(-20 + (140.0 * i / steps));   // rises to ~120 deg
            double horizontal = Math.cos(t) * radius;
            double x = center.field_1352 + forward.field_1352 * horizontal;
            double z = center.field_1350 + forward.field_1350 * horizontal;
            double y = center.field_1351 + Math.sin(t) * radius + 0.4;
            world.method_14199(class_2398.field_11240, x, y, z, 0, 0, 0.15, 0, 1.0);
        }
    }
}
