package com.midadex.realmwalker.item;

import static com.midadex.realmwalker.item.RealmwalkerItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.*;
import com.midadex.realmwalker.effect.RealmwalkerEffects;
import com.midadex.realmwalker.encounter.RealmwalkerEncounterManager;
import com.midadex.realmwalker.entity.*;
import com.midadex.realmwalker.entity.projectile.*;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class RealmwalkerItemsTest {
    static final class_1268 MAIN = class_1268.field_5808;
    TestHost host;
    class_3222 p;

    @BeforeEach
    void setUp() {
        host = new TestHost();
        p = host.player("Steve", 0.5, 0.5);
    }

    List<class_1297> of(class_1299<?> type) {
        return host.world.getEntityList().stream().filter(e -> e.getType() == type).toList();
    }

    RealmwalkerSimulacrumEntity sim(UUID challenger) {
        var s = RealmwalkerEntities.SIMULACRUM.method_5883(host.world);
        s.method_5814(8.5, 64, 8.5);
        s.setChallengerUuid(challenger);
        host.world.method_8649(s);
        return s;
    }

    void summons(class_1792 item, class_1299<?> type) {
        p.method_6122(MAIN, new class_1799(item, item.method_7882()));
        p.interactItem(MAIN);
        var s = (RealmwalkerSimulacrumEntity) of(type).get(0);
        double d = Math.max(Math.abs(s.method_23317() - 0.5), Math.abs(s.method_23321() - 0.5));
        assertTrue(d >= 2 && d <= 3 && s.method_23318() == 64, s.toString());
        assertEquals(p.method_5667(), s.getChallengerUuid());
        assertSame(p, s.method_5968());
        assertEquals(MoveTypeCount, s.getKitAssignment().length);
        assertEquals(class_3417.field_26979, host.world.getSounds().get(0).sound());
        assertFalse(host.world.getParticles().isEmpty());
        assertEquals(40, p.method_7357().getRemainingTicks(item));
        assertEquals(item.method_7882() - 1, p.method_31548().count(item));
    }

    static final int MoveTypeCount = com.midadex.realmwalker.entity.brain.kit.MoveType.values().length;

    @Test
    void artifactSummonsSimulacrum() {
        summons(RESONANT_ARTIFACT, RealmwalkerEntities.SIMULACRUM);
    }

    @Test
    void maskSummonsBoss() {
        summons(MASK_OF_THE_FIRST_ECHO, RealmwalkerEntities.REALMWALKER_BOSS);
    }

    @Test
    void noStandableSpotSpendsNothing() {
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) for (int y = 60; y < 68; y++)
            if (x != 0 || z != 0 || y < 64 || y > 65) host.world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
        p.method_6122(MAIN, new class_1799(RESONANT_ARTIFACT, 3));
        p.interactItem(MAIN);
        assertTrue(of(RealmwalkerEntities.SIMULACRUM).isEmpty());
        assertEquals(3, p.method_31548().count(RESONANT_ARTIFACT));
        assertFalse(p.method_7357().method_7904(RESONANT_ARTIFACT));
    }

    @Test
    void deathRewardsChallengerAndKiller() {
        class_3222 killer = host.player("Alex", 5.5, 0.5);
        var s = sim(p.method_5667());
        s.method_5643(s.method_48923().playerAttack(killer), 1000);
        assertEquals(1, p.method_31548().count(FRAGMENT_OF_THE_UNORIGINAL));
        assertEquals(1, killer.method_31548().count(FRAGMENT_OF_THE_UNORIGINAL));
    }

    @Test
    void fragmentDropsAtBodyOrFullPlayer() {
        for (class_3222 owner : new class_3222[] {null, p}) {
            for (int i = 0; i < 36; i++) p.method_31548().method_5447(i, new class_1799(MASK_OF_THE_FIRST_ECHO));
            var s = sim(owner == null ? null : owner.method_5667());
            s.method_5643(s.method_48923().generic(), 1000);
            class_1297 at = owner == null ? s : p;
            var drops = host.world.method_8390(class_1542.class, at.method_5829().method_1014(1), e -> e.method_6983().method_31574(FRAGMENT_OF_THE_UNORIGINAL));
            assertEquals(1, drops.size());
            drops.get(0).method_31472();
        }
    }

    @Test
    void saveAndLoadKeepsFields() {
        var s = RealmwalkerEntities.SIMULACRUM.method_5883(host.world);
        s.randomize();
        s.setVariant(RealmwalkerVariant.END);
        s.setAnchorPos(new class_2338(1, 2, 3));
        s.setChallengerUuid(p.method_5667());
        s.markEventSpawned(77);
        var bolt = new RealmwalkerBoltEntity(host.world, s, RealmwalkerVariant.NETHER, 9);
        bolt.setHomingTarget(p);
        var wave = new SwordWaveEntity(host.world, s, RealmwalkerVariant.DEEP, 11, 2.5f);
        wave.method_5773();
        var keys = List.of("Variant", "KitAssignment", "AnchorPos", "Challenger", "DespawnDelay", "Damage", "HomingTarget", "Scale", "TicksAlive");
        var seen = new HashSet<String>();
        for (class_1297 e : List.of(s, bolt, wave)) {
            class_2487 nbt = e.method_5647(new class_2487());
            class_1297 copy = e.getType().method_5883(host.world);
            copy.method_5651(nbt);
            assertEquals(nbt, copy.method_5647(new class_2487()));
            seen.addAll(nbt.method_10541());
        }
        assertTrue(seen.containsAll(keys), seen.toString());
        class_2487 legacy = s.method_5647(new class_2487());
        legacy.remove("KitAssignment");
        var loaded = RealmwalkerEntities.SIMULACRUM.method_5883(host.world);
        loaded.method_5651(legacy);
        assertEquals(MoveTypeCount, loaded.getKitAssignment().length);
    }

    @Test
    void tabListsItemsAndEggsSpawnTheirEntity() {
        var eggs = Map.of(RealmwalkerEntities.SIMULACRUM_SPAWN_EGG, RealmwalkerEntities.SIMULACRUM, RealmwalkerEntities.REALMWALKER_BOSS_SPAWN_EGG, RealmwalkerEntities.REALMWALKER_BOSS);
        var shown = GROUP.getDisplayStacks().stream().map(class_1799::method_7909).toList();
        assertTrue(shown.containsAll(List.of(RESONANT_ARTIFACT, FRAGMENT_OF_THE_UNORIGINAL, MASK_OF_THE_FIRST_ECHO, MASTERWORK_DIAMOND)));
        assertTrue(shown.containsAll(eggs.keySet()));
        eggs.forEach((egg, type) -> {
            p.method_6122(MAIN, new class_1799(egg));
            p.interactItem(MAIN);
            assertEquals(1, of(type).size());
        });
    }

    @Test
    void tooltipsTranslatedWithLoreFromId() {
        int lore = 0;
        for (class_1792 item : class_7923.field_41178) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            if (!id.method_12836().equals("realmwalker")) continue;
            var lines = new class_1799(item).method_7950(class_1792.class_9635.DEFAULT, p, class_1836.BASIC);
            lines.forEach(t -> assertNotEquals(t.getKey(), t.getString()));
            if (item instanceof LoreItem) {
                lore++;
                String want = class_2477.get("item.realmwalker." + id.method_12832() + ".tooltip");
                assertTrue(want != null && lines.stream().anyMatch(t -> t.getString().equals(want)), id.toString());
            }
        }
        assertEquals(8, lore);
        assertEquals("Use to call The First Echo.", new class_1799(MASK_OF_THE_FIRST_ECHO).method_7950(class_1792.class_9635.DEFAULT, p, class_1836.BASIC).get(1).getString());
        assertEquals("Use to call a Simulacrum from another realm.", new class_1799(RESONANT_ARTIFACT).method_7950(class_1792.class_9635.DEFAULT, p, class_1836.BASIC).get(1).getString());
    }

    @Test
    void encounterStoresReturnPointAndStabilizedFollowsEffect() {
        class_1799 mask = new class_1799(MASK_OF_THE_FIRST_ECHO);
        RealmwalkerEncounterManager.beginEncounter(host.world, p, mask);
        class_2487 nbt = mask.method_57824(class_9334.field_49628).copyNbt();
        assertEquals("minecraft:overworld", nbt.method_10558("ReturnDimension"));
        assertEquals(p.method_24515(), class_2338.method_10092(nbt.method_10537("ReturnPos")));
        assertFalse(RealmwalkerEncounterManager.isStabilized(p));
        p.method_6092(new class_1293(RealmwalkerEffects.STABILIZED, 5));
        assertTrue(RealmwalkerEncounterManager.isStabilized(p));
        host.tick(6);
        assertFalse(RealmwalkerEncounterManager.isStabilized(p));
    }
}
