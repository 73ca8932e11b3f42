/*
 * Supplies the Overworld variant's move table and changes two moves: cross-cut victims get a short
 * status effect through pulseStatus and the hit resolves through echoCrossCut, while the signature
 * applies a stronger version of that effect and bursts palette particles at the target's feet.
 * Other behaviour comes from SimulacrumKit.
 */
package com.midadex.realmwalker.entity.brain.kit;

import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Overworld kit: cross cut echoes and briefly applies a status effect to its victims.
 *
 * Signature: applies a strong status effect to the target and bursts palette particles at its feet.
 */
public class OverworldKit extends SimulacrumKit {

    public OverworldKit(SimulacrumBrain brain) {
        super(brain);
    }

    @Override protected RealmwalkerVariant variant() { return RealmwalkerVariant.OVERWORLD; }

    @Override
    protected MoveSpec[] buildSpecs() {
        // When a ScrambledKit assigns this kit to a move type, that move's spec lookup is
        // forwarded here.
        return new MoveSpec[]{
                new MoveSpec(MoveType.COMBO,          36,  4, 22, 16,  4.0F, 5.5F),
                new MoveSpec(MoveType.GAP_CLOSER,     80,  4, 10,  8, 12.0F, 12.0F),
                new MoveSpec(MoveType.REPOSITION,     50,  0,  6,  6,  0.0F, 0.0F),
                new MoveSpec(MoveType.CROSS_CUT,     240, 14, 10, 14,  8.0F, 3.0F),
                new MoveSpec(MoveType.GUARD_BREAKER, 120, 14,  2, 12,  3.5F, 4.0F),
                new MoveSpec(MoveType.PROJECTILE,     90,  6,  2, 10, 24.0F, 8.0F),
                new MoveSpec(MoveType.SWORD_WAVE,    150, 10, 30, 12, 22.0F, 6.0F),
                new MoveSpec(MoveType.SIGNATURE,     200, 20,  0, 10,  8.0F, 3.0F),
        };
    }

    /**
     * Built with 20 and 0, the same effect the signature applies with larger numbers.
     */
    @Override protected void applyCrossCutSecondary(class_1309 victim) {
        pulseStatus(victim, new class_1293(class_1294.field_5909, 20, 0));
    }
    /**
     * Reuses the inherited echoCrossCut helper, where NetherKit resolves through cascadeCrossCut.
     */
    @Override public void resolveCrossCut(class_243 center) { echoCrossCut(center); }

    @Override
    public void resolveSignature(class_1309 target) {
        // Applied directly rather than through pulseStatus, and before the world lookup, so the
        // effect lands even when serverWorld() returns null.
        target.method_6092(new class_1293(class_1294.field_5909, 80, 6, false, true, true));
        class_3218 world = serverWorld();
        // A null world only skips the burst: 24 particles spread 0.4 across and 0.1 up, just above
        // the target's position.
        if (world != null) world.method_14199(palette(), target.method_23317(), target.method_23318() + 0.1, target.method_23321(),
                24, 0.4, 0.1, 0.4, 0.02);
    }
}
