/*
 * Runs long fights between a player kept at the origin and simulacra of given kits. After each
 * world tick it records every MoveType found in the private activeMove field of the entity's
 * SimulacrumBrain. setUp prepares the two reflective Field handles before each test, and tick
 * reuses them. One test covers kits 0 to 3 and expects every move to appear, the player to be
 * targeted, the entity to close within 3 blocks and method_7904 on field_8255 to report true at
 * least once. The other expects two simplified copies to use only three moves and leave each other
 * unharmed.
 */
package com.midadex.realmwalker.combat;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.entity.*;
import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;
import com.midadex.realmwalker.entity.brain.kit.MoveType;
import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SimulacrumCombatTest {
    TestHost h = new TestHost();
    class_3222 p = h.player("Alex", 0, 0);
    Field brain, move;

    @BeforeEach
    void setUp() throws Exception {
        p.method_5996(class_5134.field_23716).method_6192(1024);
        p.method_6033(1024);
        brain = RealmwalkerSimulacrumEntity.class.getDeclaredField("brain");
        move = SimulacrumBrain.class.getDeclaredField("activeMove");
        brain.setAccessible(true);
        move.setAccessible(true);
    }

    RealmwalkerSimulacrumEntity sim(int kit, double x, double z) {
        RealmwalkerSimulacrumEntity s = RealmwalkerEntities.SIMULACRUM.method_5883(h.world);
        class_2487 nbt = new class_2487();
        byte[] kits = new byte[8];
        Arrays.fill(kits, (byte) kit);
        nbt.method_10570("KitAssignment", kits);
        // Variant is given the same number as the kit.
        nbt.method_10569("Variant", kit);
        s.method_5749(nbt);
        s.method_5814(x, 64, z);
        h.world.method_8649(s);
        return s;
    }

    void tick(RealmwalkerSimulacrumEntity s, Set<MoveType> seen) throws Exception {
        h.tick(1);
        MoveType m = (MoveType) move.get(brain.get(s));
        if (m != null) seen.add(m);
    }

    @Test
    void attackedSimulacrumFightsWithEveryMove() throws Exception {
        p.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8255));
        Set<MoveType> seen = EnumSet.noneOf(MoveType.class);
        boolean shieldDown = false;
        for (int kit = 0; kit < 4; kit++) {
            RealmwalkerSimulacrumEntity s = sim(kit, 12, 0);
            p.attack(s);
            double closest = 99;
            for (int t = 0; t < 1100; t++) {
                // The player is moved back to the origin on every tick, so only the simulacrum's
                // own movement changes the distance.
                p.method_5814(0, 64, 0);
                // For the first 400 ticks the simulacrum is sent back to x 12 whenever it comes
                // within 10, which keeps it at least 10 away through that span.
                if (t < 400 && s.method_5739(p) < 10) s.method_5814(12, 64, 0);
                // For the first 700 ticks, whenever method_6039 is false, the player uses the
                // field_8255 stack in field_5810 again.
                if (t < 700 && !p.method_6039()) p.interactItem(class_1268.field_5810);
                tick(s, seen);
                shieldDown |= p.method_7357().method_7904(class_1802.field_8255);
                // closest counts only after tick 400, once the push-back has stopped, so the final
                // approach is the simulacrum's own.
                if (t > 400) closest = Math.min(closest, s.method_5739(p));
            }
            assertSame(p, s.method_5968());
            assertTrue(closest < 3);
            s.method_31472();
        }
        // The moves seen are pooled across all four kits, so no single kit has to show every move.
        assertEquals(EnumSet.allOf(MoveType.class), seen);
        assertTrue(shieldDown);
    }

    @Test
    void simplifiedCopiesSkipHeavyMovesAndSpareEachOther() throws Exception {
        Set<MoveType> seen = EnumSet.noneOf(MoveType.class);
        RealmwalkerSimulacrumEntity a = sim(3, 6, 0), b = sim(3, 0, 1);
        a.setSimplified(true);
        b.setSimplified(true);
        p.attack(a);
        for (int t = 0; t < 1200; t++) {
            p.method_5814(0, 64, 0);
            tick(a, seen);
        }
        // b must still read 80 after 1200 ticks beside a's fight, so a's attacks did not lower it.
        assertEquals(80, b.method_6032());
        assertEquals(EnumSet.of(MoveType.COMBO, MoveType.GAP_CLOSER, MoveType.REPOSITION), seen);
        // p's method_6032 must end below the 1024 set in setUp, so a did land moves on the player.
        assertTrue(p.method_6032() < 1024);
    }
}
