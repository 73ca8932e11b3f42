/*
 * Exercises the mod's world-side behaviour through a TestHost with one player P at 0.5, 0.5. It
 * covers night Simulacrum spawns and their lifetime, shrine generation with an anchored
 * Simulacrum, and the artifact's rate in chosen loot tables. It also covers the spawn-chance cycle
 * across daytime, a game rule and unloaded chunks, and shrine placement across separate worlds.
 * JUnit makes a new instance per test method, so each test gets a fresh host, and setUp first
 * loads chunks within 4 of P and sets game rule field_19396 to false. The helpers list live
 * Simulacra, scan one block layer, make floored extra worlds and estimate drop rates.
 */
package com.midadex.realmwalker.world;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;
import com.midadex.realmwalker.item.RealmwalkerItems;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class WorldTest {
    TestHost h = new TestHost();
    class_3218 w = h.world;
    class_3222 p = h.player("P", 0.5, 0.5);

    @BeforeEach
    void setUp() {
        w.loadChunksAround(p.method_24515(), 4);
        w.method_8450().setBoolean(class_1928.field_19396, false);
    }

    /**
     * Keeps only entities for which method_5805() holds, so Simulacra that were removed never
     * count toward a spawn.
     */
    List<RealmwalkerSimulacrumEntity> sims(class_3218 world) {
        return world.getEntityList().stream().filter(e -> e.method_5805() && e instanceof RealmwalkerSimulacrumEntity)
                .map(RealmwalkerSimulacrumEntity.class::cast).toList();
    }

    // Ticks until a live Simulacrum is there: the number of ticks, or -1.
    int untilSpawn(int max) {
        for (int i = 1; i <= max; i++) {
            h.tick(1);
            if (!sims(w).isEmpty()) return i;
        }
        return -1;
    }

    /**
     * Scans only the y 63 layer over x and z from -160 to 319 (a 480 by 480 square), in x-major
     * order; matching blocks at other heights are not found.
     */
    List<class_2338> find(class_3218 world, class_2248 block) {
        List<class_2338> l = new ArrayList<>();
        for (int x = -160; x < 320; x++) for (int z = -160; z < 320; z++)
            if (world.method_8320(new class_2338(x, 63, z)).method_27852(block)) l.add(new class_2338(x, 63, z));
        return l;
    }

    /**
     * Creates an extra world under namespace t and lays field_10340 as a floor at y 63 from 0,0 to
     * 320,320, so shrine generation in two worlds can be compared.
     */
    class_3218 world(String id) {
        class_3218 d = h.server.createWorld(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("t", id)));
        d.layFloor(63, 0, 0, 320, 320, class_2246.field_10340.method_9564());
        return d;
    }

    /**
     * Averages the RESONANT_ARTIFACT count, summing stack sizes, over 20000 rolls using a
     * generator built from the fixed argument 3. For example, 2400 artifacts in total gives 0.12.
     */
    double rate(String table) {
        class_52 t = h.server.getLootTable(class_52.key(table));
        class_5819 r = class_5819.method_43049(3);
        int n = 0;
        for (int i = 0; i < 20000; i++)
            for (class_1799 s : t.generate(r)) if (s.method_7909() == RealmwalkerItems.RESONANT_ARTIFACT) n += s.method_7947();
        return n / 20000.0;
    }

    @Test
    void nightSimulacrumWandersIgnoresPlayerUntilHitAndDespawns() {
        // At time 14000 a Simulacrum must appear within 240000 ticks, be event-spawned, and stand
        // more than 23 and less than 49 blocks horizontally from P.
        w.setTimeOfDay(14000);
        assertTrue(untilSpawn(240000) > 0);
        RealmwalkerSimulacrumEntity s = sims(w).get(0);
        double x = s.method_23317(), z = s.method_23321(), d = Math.hypot(x - 0.5, z - 0.5);
        assertTrue(s.isEventSpawned() && d > 23 && d < 49);
        // Ticks until method_5649 to its spawn point at y 64 reaches 4, or 3000 ticks pass. It
        // must have moved with method_5968 still null, so P has not been taken as a target.
        for (int i = 0; i < 3000 && s.method_5649(x, 64, z) < 4; i++) h.tick(1);
        assertTrue(s.method_5968() == null && s.method_5649(x, 64, z) >= 4);
        // One hit from P must make P its method_5968 target within two ticks.
        p.attack(s);
        h.tick(2);
        assertSame(p, s.method_5968());
        // After P is removed, up to 7000 ticks let it go. It must end removed with field_6012 at
        // least 6000, and a particle record of count 30 at its x must exist.
        p.method_31472();
        for (int i = 0; i < 7000 && s.method_5805(); i++) h.tick(1);
        assertTrue(s.method_31481() && s.field_6012 >= 6000);
        assertTrue(w.getParticles().stream().anyMatch(r -> r.count() == 30 && r.x() == s.method_23317()));
    }

    @Test
    void shrinesOnDryAllowedLandGetAnAnchoredSimulacrum() {
        // Lays field_10340 over ±160 and field_10382 over z -160 to -49. It then generates chunks
        // -10 to 9 on both axes, giving every chunk with z above 3 the deep_ocean biome first.
        w.layFloor(63, -160, -160, 160, 160, class_2246.field_10340.method_9564());
        w.layFloor(63, -160, -160, 160, -49, class_2246.field_10382.method_9564());
        for (int x = -10; x < 10; x++) for (int z = -10; z < 10; z++) {
            if (z > 3) w.setBiome(new class_1923(x, z), class_1959.key("deep_ocean"));
            w.generateChunk(new class_1923(x, z));
        }
        List<class_2338> cs = find(w, class_2246.field_10552);
        // Each field_10552 block must come with exactly 16 field_10056 blocks. Every field_10552
        // must lie strictly between z -48 and 64, that is off the field_10382 band and short of
        // chunk z 4, which starts at block 64.
        assertEquals(16 * cs.size(), find(w, class_2246.field_10056).size());
        assertTrue(cs.size() > 0 && cs.stream().allMatch(c -> c.method_10260() > -48 && c.method_10260() < 64));
        // After one tick, each shrine needs a Simulacrum standing at method_10084 of its anchor,
        // and the anchors must match the field_10552 positions one for one.
        h.tick(1);
        List<class_2338> at = sims(w).stream().filter(s -> s.method_24515().equals(s.getAnchorPos().method_10084()))
                .map(RealmwalkerSimulacrumEntity::getAnchorPos).toList();
        assertTrue(at.size() == cs.size() && at.containsAll(cs));
    }

    @Test
    void artifactJoinsChosenLootTablesAtTheirChance() {
        // The tolerance is 0.01 on the 20000-roll mean; the simple dungeon must give exactly 0.
        assertEquals(0.12, rate("archaeology/desert_pyramid"), 0.01);
        assertEquals(0.20, rate("chests/ancient_city"), 0.01);
        assertEquals(0, rate("chests/simple_dungeon"));
    }

    @Test
    void dayCycleLostRuleOffPausesUnloadedSkippedRaisedChanceKept() {
        w.setTimeOfDay(14000);
        // The world's random is replaced so nextInt(b) returns min(roll[0], b - 1). With roll 0
        // every roll is the lowest value; raising roll[0] makes rolls harder to pass.
        int[] roll = {0};
        w.setRandom(new class_5819.Local(new Random(1) {
            public int nextInt(int b) { return Math.min(roll[0], b - 1); }
        }));
        assertTrue(untilSpawn(24000) > 0); // a spawn restarts the cycle at chance 25
        sims(w).get(0).method_31472();
        w.setTimeOfDay(1000);
        assertEquals(-1, untilSpawn(24000));
        w.setTimeOfDay(14000);
        assertEquals(24000, untilSpawn(24000));
        sims(w).get(0).method_31472();
        // With rule field_19390 off for 3000 ticks and then chunks -4 to 4 unloaded on both axes,
        // no spawn may come in the next 24000 ticks.
        w.method_8450().setBoolean(class_1928.field_19390, false);
        h.tick(3000);
        w.method_8450().setBoolean(class_1928.field_19390, true);
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) w.method_14178().unloadChunk(x, z);
        assertEquals(-1, untilSpawn(24000));
        // After reloading, even roll 60 must spawn at exactly tick 24000, so the chance raised
        // before the unload is still in effect.
        w.loadChunksAround(p.method_24515(), 4);
        roll[0] = 60; // passes only at chance 75
        assertEquals(24000, untilSpawn(24000));
    }

    @Test
    void waterAbortsWholeShrineSpawnWaitsForItsLoadedChunkInItsWorld() {
        // Worlds a and b are separate floored worlds created with the same helper. The loop scans
        // a's chunks over a 20 by 20 grid, x fastest, and stops at the first one whose
        // generateChunk result is above 0, taking it as k.
        class_3218 a = world("a"), b = world("b");
        class_1923 k = null;
        for (int i = 0; k == null && i < 400; i++) if (a.generateChunk(new class_1923(i % 20, i / 20)) > 0) k = new class_1923(i % 20, i / 20);
        class_2338 c = find(a, class_2246.field_10552).get(0);
        // b gets one field_10382 block 3 blocks along x from a's field_10552 before generating its
        // own chunk k. That generation must then place nothing at all: 0 is returned and no
        // field_10056 appears in b.
        b.method_8501(c.method_10069(3, 0, 0), class_2246.field_10382.method_9564());
        assertEquals(0, b.generateChunk(k));
        assertEquals(List.of(), find(b, class_2246.field_10056));
        // With k unloaded in a and loaded only in w, one tick must spawn no Simulacrum in either
        // world. Only after k is loaded again in a does a Simulacrum anchored at c appear there.
        a.method_14178().unloadChunk(k.field_9181, k.field_9180);
        w.method_14178().loadChunk(k.field_9181, k.field_9180);
        h.tick(1);
        assertEquals(List.of(), sims(a));
        assertEquals(List.of(), sims(w));
        a.method_14178().loadChunk(k.field_9181, k.field_9180);
        h.tick(1);
        assertEquals(c, sims(a).get(0).getAnchorPos());
    }
}
