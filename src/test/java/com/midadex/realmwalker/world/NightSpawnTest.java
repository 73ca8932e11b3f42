package com.midadex.realmwalker.world;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class NightSpawnTest {
    TestHost h = new TestHost();
    class_3218 w = h.world;
    class_3222 p = h.player("P", 0.5, 0.5);

    @BeforeEach
    void night() {
        w.loadChunksAround(p.method_24515(), 4);
        w.method_8450().setBoolean(class_1928.field_19396, false);
        w.setTimeOfDay(14000);
    }

    List<RealmwalkerSimulacrumEntity> sims() {
        return w.getEntityList().stream().filter(e -> e.method_5805() && e instanceof RealmwalkerSimulacrumEntity)
                .map(RealmwalkerSimulacrumEntity.class::cast).toList();
    }

    int untilSpawn(int max) {
        for (int i = 1; i <= max; i++) {
            h.tick(1);
            if (!sims().isEmpty()) return i;
        }
        return -1;
    }

    @Test
    void nightSimulacrumWandersIgnoresUntilHitAndDespawns() {
        long t0 = System.nanoTime();
        assertTrue(untilSpawn(240000) > 0);
        System.out.println("spawn took ms " + (System.nanoTime() - t0) / 1e6);
        RealmwalkerSimulacrumEntity s = sims().get(0);
        double d = Math.hypot(s.method_23317() - p.method_23317(), s.method_23321() - p.method_23321());
        assertTrue(s.isEventSpawned() && d > 23 && d < 49, "d=" + d);
        class_243 start = s.method_19538();
        h.tick(400);
        assertNull(s.method_5968());
        assertTrue(s.method_19538().method_1022(start) > 1);
        p.attack(s);
        h.tick(2);
        assertSame(p, s.method_5968());
        p.method_31472();
        for (int i = 0; i < 7000 && s.method_5805(); i++) h.tick(1);
        System.out.println("age " + s.field_6012 + " removed " + s.method_31481() + " parts " + w.getParticles().size());
        assertTrue(!s.method_5805() && s.field_6012 >= 6000);
        assertTrue(w.getParticles().stream().anyMatch(r -> r.count() == 30 && r.x() == s.method_23317()));
        System.out.println("total ms " + (System.nanoTime() - t0) / 1e6);
    }
}
