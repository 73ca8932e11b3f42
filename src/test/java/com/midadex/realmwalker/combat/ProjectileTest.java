/*
 * Exercises RealmwalkerBoltEntity and SwordWaveEntity on their own, with a player named Owner as
 * the owner of every projectile. The bolt helper fires a bolt along a given x direction at 1.4,
 * gives it a homing target and adds it to the world. The tests then run world ticks and check
 * removal, velocity, each target's method_6032 value and the variant's side effect on targets.
 */
package com.midadex.realmwalker.combat;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.entity.projectile.*;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ProjectileTest {
    TestHost h = new TestHost();
    class_3222 owner = h.player("Owner", 0, 0);

    RealmwalkerBoltEntity bolt(RealmwalkerVariant v, double dx, class_3222 target) {
        RealmwalkerBoltEntity b = new RealmwalkerBoltEntity(h.world, owner, v, 5);
        // The direction (dx, 0, 0) with 1.4 and 0 is what the later velocity check compares
        // against: (1.4, 0, 0) when dx is 1.
        b.method_7485(dx, 0, 0, 1.4F, 0);
        b.setHomingTarget(target);
        h.world.method_8649(b);
        return b;
    }

    @Test
    void boltHomesOntoItsTargetWithTheVariantEffect() {
        for (RealmwalkerVariant v : List.of(RealmwalkerVariant.NETHER, RealmwalkerVariant.END, RealmwalkerVariant.DEEP)) {
            // Each target is created at (16, 1.5) through the player call, off the x line the bolt
            // is fired along.
            class_3222 t = h.player(v.name(), 16, 1.5);
            RealmwalkerBoltEntity b = bolt(v, 1, t);
            h.tick(20);
            assertTrue(b.method_31481());
            // The value 15 is 5 below the 20 the owner still shows, matching the 5 passed to the
            // bolt constructor.
            assertEquals(15, t.method_6032(), 0.01);
            assertTrue(switch (v) {
                case NETHER -> t.isOnFire();
                case END -> t.method_18798().field_1352 < 0;
                default -> t.method_6059(class_1294.field_5909);
            });
            t.method_31472();
        }
        assertEquals(20, owner.method_6032());
    }

    @Test
    void boltFliesStraightPastItsTargetAndLapsesOrHitsBlocks() {
        // This target is created at (-4, 3) while the bolt flies toward +x, and the test expects
        // the bolt's velocity to stay exactly (1.4, 0, 0).
        RealmwalkerBoltEntity away = bolt(RealmwalkerVariant.OVERWORLD, 1, h.player("Behind", -4, 3));
        var down = new RealmwalkerBoltEntity(h.world, owner, RealmwalkerVariant.OVERWORLD, 5);
        down.method_7485(0, -1, 0, 1.4F, 0);
        h.world.method_8649(down);
        // After 80 ticks the downward bolt is gone and the other is still present. One more tick
        // removes it.
        h.tick(80);
        assertTrue(down.method_31481());
        assertFalse(away.method_31481());
        assertEquals(0, away.method_18798().method_1020(new class_243(1.4, 0, 0)).method_1033(), 1e-6);
        h.tick(1);
        assertTrue(away.method_31481());
    }

    @Test
    void waveFliesStraightAndHitsEachLivingOnce() {
        class_3222 a = h.player("A", 3, 6), b = h.player("B", 6, 6);
        // The wave is placed at z 6, where both players stand, and moves 0.2 per tick along x. In
        // 38 ticks it covers 7.6 blocks, passing A at x 3 and B at x 6.
        SwordWaveEntity w = new SwordWaveEntity(h.world, owner, RealmwalkerVariant.DEEP, 4, 1);
        w.method_5814(0, 64.5, 6);
        w.method_18799(new class_243(0.2, 0, 0));
        SwordWaveEntity floor = new SwordWaveEntity(h.world, owner, RealmwalkerVariant.DEEP, 4, 1);
        floor.method_18799(new class_243(0, -0.85, 0));
        h.world.method_8649(w);
        h.world.method_8649(floor);
        h.tick(38);
        assertTrue(floor.method_31481());
        assertEquals(0, w.method_18798().method_1020(new class_243(0.2, 0, 0)).method_1033(), 1e-6);
        assertEquals(16, a.method_6032(), 0.01);
        // Both at 16 means one hit of 4 each; a second hit on either would show 12.
        assertEquals(16, b.method_6032(), 0.01);
        assertTrue(b.method_6059(class_1294.field_5909));
        assertFalse(w.method_31481());
        h.tick(1);
        assertTrue(w.method_31481());
    }
}
