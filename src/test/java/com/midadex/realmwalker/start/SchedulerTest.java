/*
 * Tests the mod's tick scheduler and spell sequencer by registering the same calls on a server
 * world and on a client world object. It then ticks the host twelve times and compares a log
 * against the exact expected list. Each log entry is stamped with w.method_8510() at the moment it
 * runs, which the expected lists show as the tick number. So a string such as 6:r1 fixes both when
 * a task ran and in what order.
 */
package com.midadex.realmwalker.start;

import static com.midadex.realmwalker.util.RealmwalkerScheduler.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.util.*;
import com.midadex.realmwalker.util.SpellSequencer.*;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

// Calls also go to a client world: nothing may run there.
class SchedulerTest {
    TestHost h = new TestHost();
    class_3218 w = h.world;
    class_638 c = new class_638();
    List<String> log = new ArrayList<>();

    void log(Object o) {
        log.add(w.method_8510() + ":" + o);
    }

    @Test
    void schedulerRunsTasksOnLaterServerTicks() {
        assertTrue(w instanceof WorldScheduler);
        for (class_1937 x : List.of(w, c)) {
            schedule(x, 3, () -> log("s"));
            // A delay of 0 still runs on the next tick, not during the call, as 1:now shows.
            schedule(x, 0, () -> log("now"));
            // Going by the expected log: the first run is at tick 2, then one every 4 ticks, three
            // runs in all (ticks 2, 6, 10), each given its run index.
            repeat(x, 2, 3, 4, i -> log("r" + i));
            // Logged at ticks 1 and 2 only: at index 1 the callback returns false (1 < 1 fails),
            // which ends the repetition.
            repeatWhile(x, 1, 5, 1, i -> { log("w" + i); return i < 1; });
        }
        h.tick(12);
        // Same-tick order is not registration order: w0, registered after now, is logged before it
        // at tick 1.
        assertEquals(List.of("1:w0", "1:now", "2:r0", "2:w1", "3:s", "6:r1", "10:r2"), log);
    }

    @Test
    void sequencersStepOnLaterServerTicks() {
        class_243 o = new class_243(10, 64, 10);
        List<class_243> r = new ArrayList<>();
        for (class_1937 x : List.of(w, c)) {
            SpellSequencer.echo(x, EchoSpec.greaterSpellEcho(), e -> log("e" + e.areaMultiplier() + "/" + e.damageMultiplier()));
            SpellSequencer.echo(x, EchoSpec.spellEcho().withInterval(0), e -> log("z" + e.index()));
            SpellSequencer.repeat(x, RepeatSpec.unleash(), 5, e -> log("u" + e.damageMultiplier()));
            SpellSequencer.cascade(x, o, new class_243(0, 0, 3), CascadeSpec.spellCascade(2.5), a -> log(a.position() + "x" + a.areaMultiplier()));
            SpellSequencer.cascadeRandomAxis(x, o, CascadeSpec.spellCascade(2), a -> r.add(a.position().method_1020(o)));
        }
        h.tick(12);
        // The fixed cascade from o along (0,0,3) with spellCascade(2.5) lands at z 7.5, 10.0 and
        // 12.5 (2.5 apart) on ticks 1, 3 and 5, with the middle step at area 0.8 and both ends at
        // 0.64.
        assertEquals(List.of("1:e1.0/1.0", "1:z0", "1:u1.0", "1:(10.0, 64.0, 7.5)x0.64000005",
                "2:z1", "3:(10.0, 64.0, 10.0)x0.8", "4:u0.5", "5:e1.5/1.3",
                "5:(10.0, 64.0, 12.5)x0.64000005", "7:u0.5", "9:e2.0/1.6"), log);
        // The random-axis cascade is checked through its offsets from o. The first offset has
        // length 2, the third is its exact negation, and field_1351 of the first is 0.
        assertEquals(2, r.get(0).method_1033(), 1e-9);
        assertEquals(0, r.get(0).method_1019(r.get(2)).method_1033(), 1e-9);
        assertEquals(0, r.get(0).field_1351);
    }
}
