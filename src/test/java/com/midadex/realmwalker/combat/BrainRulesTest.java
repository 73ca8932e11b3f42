/*
 * Checks timing and choice rules inside SimulacrumBrain by reading its private fields through
 * reflection. Each scenario places a simulacrum at (0, 64, 5), adds it to the world and has the
 * player strike it. The test then moves the player to a set distance along x from the simulacrum
 * and runs two world ticks per step. After each step it reads activeMove, moveTimer, nextComboHit,
 * currentCombatState or the cooldown map. setUp raises the player's attribute and method_6033
 * value before every test.
 */
package com.midadex.realmwalker.combat;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.entity.*;
import com.midadex.realmwalker.entity.brain.MobBrain;
import com.midadex.realmwalker.entity.brain.impl.SimulacrumBrain;
import com.midadex.realmwalker.entity.brain.kit.MoveType;
import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BrainRulesTest {
    TestHost h = new TestHost();
    class_3222 p = h.player("Alex", 0, 0);

    @BeforeEach
    void setUp() {
        p.method_5996(class_5134.field_23716).method_6192(1024);
        p.method_6033(1024);
    }

    /**
     * getDeclaredField only finds fields declared on c itself, so a field inherited from MobBrain,
     * such as cooldowns, must be read with MobBrain.class passed and not the runtime class.
     */
    static Object get(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    SimulacrumBrain brain(RealmwalkerSimulacrumEntity s) throws Exception {
        return (SimulacrumBrain) get(s, RealmwalkerSimulacrumEntity.class, "brain");
    }

    Object move(RealmwalkerSimulacrumEntity s, String name) throws Exception {
        return get(brain(s), SimulacrumBrain.class, name);
    }

    /**
     * Simplified is set after the entity joins the world, and the player's attack comes before any
     * tick runs.
     */
    RealmwalkerSimulacrumEntity spawn(RealmwalkerSimulacrumEntity s, boolean simple) {
        s.method_5814(0, 64, 5);
        h.world.method_8649(s);
        s.setSimplified(simple);
        p.attack(s);
        return s;
    }

    /**
     * All eight KitAssignment bytes get the same value, so the result does not depend on which
     * entry the entity reads.
     */
    RealmwalkerSimulacrumEntity sim(int kit, boolean simple) {
        RealmwalkerSimulacrumEntity s = RealmwalkerEntities.SIMULACRUM.method_5883(h.world);
        class_2487 nbt = new class_2487();
        byte[] kits = new byte[8];
        Arrays.fill(kits, (byte) kit);
        nbt.method_10570("KitAssignment", kits);
        s.method_5749(nbt);
        return spawn(s, simple);
    }

    // Target d blocks from s for one brain tick (two world ticks).
    void at(RealmwalkerSimulacrumEntity s, double d) {
        for (int i = 0; i < 2; i++) {
            p.method_5814(s.method_23317() + d, 64, s.method_23321());
            h.tick(1);
        }
    }

    // Ticks until a move starts: its cooldown left / its spec cooldown.
    double startedCooldownRatio(RealmwalkerSimulacrumEntity s) throws Exception {
        // The loop ends only on the step where a move is active with moveTimer 0, which is the
        // step it began; it keeps stepping for as long as no move starts.
        do at(s, 2); while (move(s, "activeMove") == null || (int) move(s, "moveTimer") != 0);
        MoveType m = (MoveType) move(s, "activeMove");
        Map<?, ?> left = (Map<?, ?>) get(get(brain(s), MobBrain.class, "cooldowns"), MobBrain.Cooldowns.class, "remaining");
        // Worked example: a spec cooldown of 20 with 12 remaining gives 0.6, while an untouched
        // cooldown gives 1.
        return (int) left.get(m.cooldownKey()) / (double) brain(s).kit().spec(m).cooldown();
    }

    @Test
    void unboundPhaseScalesCooldownsToSixtyPercent() throws Exception {
        RealmwalkerSimulacrumEntity b = spawn(RealmwalkerEntities.REALMWALKER_BOSS.method_5883(h.world), false);
        assertEquals(1, startedCooldownRatio(b));
        // Worked example: a method_6063 of 100 gives 33.5. The attack and three ticks that follow
        // come before the second measurement.
        b.method_6033(b.method_6063() * 0.33F + 0.5F);
        p.attack(b);
        h.tick(3);
        assertEquals(0.6, startedCooldownRatio(b), 0.02);
    }

    @Test
    void comboHitsLandAtTheKitsIntervalAndCount() throws Exception {
        String got = "";
        for (int kit : new int[] {0, 3}) {
            RealmwalkerSimulacrumEntity s = sim(kit, true);
            List<Integer> hits = new ArrayList<>();
            // n carries the previous nextComboHit, so a rise in k marks a new hit, logged as
            // moveTimer minus one. The loop stops once COMBO is no longer active after the first
            // hit, or after 99 steps.
            for (int t = 0, n = 0, k; t < 99 && (hits.isEmpty() || move(s, "activeMove") == MoveType.COMBO); t++, n = k) {
                at(s, 2);
                k = (int) move(s, "nextComboHit");
                if (k > n) hits.add((int) move(s, "moveTimer") - 1);
            }
            got += hits;
            s.method_31472();
        }
        // Kit 0 lands three hits 5 steps apart (4, 9, 14); kit 3 lands three hits 12 steps apart
        // (6, 18, 30).
        assertEquals("[4, 9, 14][6, 18, 30]", got);
    }

    @Test
    void modeFlipsOnlyPastItsBandAfterTenTicks() throws Exception {
        RealmwalkerSimulacrumEntity s = sim(0, true);
        StringBuilder seen = new StringBuilder();
        // Each pair is a distance and a step count: 15 steps at 3, one at 1, 10 at 6, 10 at 1, and
        // 15 at 3.
        double[][] walk = {{3, 15}, {1, 1}, {6, 10}, {1, 10}, {3, 15}};
        for (double[] w : walk)
            for (int i = 0; i < w[1]; i++) {
                at(s, w[0]);
                seen.append(get(brain(s), MobBrain.class, "currentCombatState").toString().charAt(0));
            }
        // Traced: the state is P for the 15 steps at 3 and turns R on the single step at 1. It
        // stays R for nine steps at 6 and turns P on the tenth. It stays P for nine steps at 1 and
        // turns R on the tenth, then stays R for all 15 steps at 3.
        assertEquals("P".repeat(15) + "R".repeat(10) + "P".repeat(10) + "R".repeat(16), seen.toString());
    }

    @Test
    void movesStartByPriorityOnlyInsideTheirRanges() throws Exception {
        StringBuilder got = new StringBuilder();
        // negative distance: a simplified copy
        for (double d : new double[] {2, 9, 23, -2, -4.2, -6, -13}) {
            RealmwalkerSimulacrumEntity s = sim(0, d < 0);
            Object m = null;
            // Up to six brain ticks are allowed for a move to start; a null after six means none
            // started at that distance.
            for (int t = 0; t < 6 && m == null; t++) {
                at(s, Math.abs(d));
                m = move(s, "activeMove");
            }
            got.append(m).append(' ');
            s.method_31472();
        }
        // A full copy starts SIGNATURE at 2, SWORD_WAVE at 9 and nothing at 23. A simplified copy
        // starts COMBO at 2, REPOSITION at 4.2, GAP_CLOSER at 6 and nothing at 13.
        assertEquals("SIGNATURE SWORD_WAVE null COMBO REPOSITION GAP_CLOSER null ", got.toString());
    }
}
