/*
 * Covers the mod's items in a TestHost world. The tests check summoning with the artifact and the
 * mask, and refusal when blocks fill the space around the player. They check rewards and drops
 * when a simulacrum dies, and NBT round trips for the simulacrum, bolt and wave. They also cover
 * the creative tab and spawn eggs, tooltips, and encounter data with the STABILIZED effect. All
 * helpers share the one world and player. use gives a stack and uses it, then returns how many
 * remain. kill adds a simulacrum at (8.5, 64, 8.5) and deals 1000 from a given source.
 */
package com.midadex.realmwalker.item;

import static com.midadex.realmwalker.encounter.RealmwalkerEncounterManager.*;
import static com.midadex.realmwalker.entity.RealmwalkerEntities.*;
import static com.midadex.realmwalker.entity.variant.RealmwalkerVariant.*;
import static com.midadex.realmwalker.item.RealmwalkerItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.*;
import com.midadex.realmwalker.effect.RealmwalkerEffects;
import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;
import com.midadex.realmwalker.entity.projectile.*;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class RealmwalkerItemsTest {
    TestHost h = new TestHost();
    class_3218 w = h.world;
    class_3222 p = h.player("P", 0.5, 0.5);

    List<class_1297> of(class_1299<?> t) {
        return w.getEntityList().stream().filter(e -> e.getType() == t).toList();
    }

    int use(class_1792 item, int n) {
        p.method_6122(class_1268.field_5808, new class_1799(item, n));
        p.interactItem(class_1268.field_5808);
        return p.method_31548().count(item);
    }

    void kill(UUID challenger, class_1282 by) {
        var s = SIMULACRUM.method_5883(w);
        s.method_5814(8.5, 64, 8.5);
        s.setChallengerUuid(challenger);
        w.method_8649(s);
        s.method_5643(by, 1000);
    }

    void summons(class_1792 item, class_1299<?> type) {
        // Starting from 2 with one left proves exactly one was used.
        assertEquals(1, use(item, 2));
        var s = (RealmwalkerSimulacrumEntity) of(type).get(0);
        // method_5858 is squared distance, as its square root is reported as blocks in the example
        // class, so 4 to 18 means about 2 to 4.24 blocks.
        double d = s.method_5858(p);
        assertTrue(d >= 4 && d <= 18 && s.method_23318() == 64);
        assertEquals(p.method_5667(), s.getChallengerUuid());
        assertSame(p, s.method_5968());
        assertNotNull(s.getKitAssignment());
        assertFalse(w.getSounds().isEmpty());
        assertFalse(w.getParticles().isEmpty());
        // Every successful summon leaves a 40-tick cooldown on the item used.
        assertEquals(40, p.method_7357().getRemainingTicks(item));
    }

    @Test
    void artifact() {
        summons(RESONANT_ARTIFACT, SIMULACRUM);
    }

    @Test
    void mask() {
        summons(MASK_OF_THE_FIRST_ECHO, REALMWALKER_BOSS);
    }

    @Test
    void noStandableSpotUsesNothing() {
        // Layers are laid at y 64 to 67 from -3 to 3 around the player; after that nothing is
        // used, nothing spawns and no cooldown is set.
        for (int y = 64; y < 68; y++) w.layFloor(y, -3, -3, 3, 3, class_2246.field_10340.method_9564());
        assertEquals(3, use(RESONANT_ARTIFACT, 3));
        assertTrue(of(SIMULACRUM).isEmpty());
        assertFalse(p.method_7357().method_7904(RESONANT_ARTIFACT));
    }

    @Test
    void deathRewards() {
        var k = h.player("A", 5.5, 0.5);
        // P is the challenger and A makes the kill, so each receives one fragment.
        kill(p.method_5667(), p.method_48923().playerAttack(k));
        assertEquals(1, p.method_31548().count(FRAGMENT_OF_THE_UNORIGINAL));
        assertEquals(1, k.method_31548().count(FRAGMENT_OF_THE_UNORIGINAL));
    }

    @Test
    void dropsAtBodyOrFullPlayer() {
        // Every main slot is filled, so P has no room to take a drop.
        p.method_31548().main.replaceAll(x -> new class_1799(MASK_OF_THE_FIRST_ECHO));
        kill(null, p.method_48923().generic());
        kill(p.method_5667(), p.method_48923().generic());
        // The unchallenged death drops at the body's x of 8.5. The death challenged by P, whose
        // inventory is full, drops at P's x of 0.5.
        assertEquals(List.of(8.5, 0.5), of(class_1299.field_6052).stream().map(class_1297::method_23317).toList());
    }

    @Test
    void saveAndLoad() {
        var s = SIMULACRUM.method_5883(w);
        s.randomize();
        s.setVariant(END);
        s.setAnchorPos(new class_2338(1, 2, 3));
        s.setChallengerUuid(p.method_5667());
        s.markEventSpawned(77);
        var bolt = new RealmwalkerBoltEntity(w, s, NETHER, 9);
        bolt.setHomingTarget(p);
        var wave = new SwordWaveEntity(w, s, DEEP, 11, 2.5f);
        wave.method_5773();
        Map.of(s, List.of("Variant", "KitAssignment", "AnchorPos", "Challenger", "DespawnDelay"), bolt, List.of("Variant", "Damage", "HomingTarget"),
                wave, List.of("Variant", "Damage", "Scale", "TicksAlive")).forEach((e, keys) -> {
            var nbt = e.method_5647(new class_2487());
            var copy = e.getType().method_5883(w);
            copy.method_5651(nbt);
            // Saving the loaded copy must give the same compound, so a load-then-save loses
            // nothing for these three types.
            assertEquals(nbt, copy.method_5647(new class_2487()));
            assertTrue(nbt.method_10541().containsAll(keys));
        });
        // A save without a kit keeps its variant over 16 loads each, which a random roll would not.
        for (var variant : List.of(NETHER, DEEP)) {
            var kitless = SIMULACRUM.method_5883(w);
            kitless.setVariant(variant);
            var nbt = kitless.method_5647(new class_2487());
            for (int i = 0; i < 16; i++) {
                var legacy = SIMULACRUM.method_5883(w);
                legacy.method_5651(nbt);
                assertEquals(variant, legacy.getVariant());
                // Each load must also fill in a kit assignment with eight entries.
                assertEquals(8, legacy.getKitAssignment().length);
            }
        }
    }

    @Test
    void tabAndEggs() {
        assertTrue(GROUP.getDisplayStacks().stream().map(class_1799::method_7909).toList().containsAll(List.of(RESONANT_ARTIFACT,
                FRAGMENT_OF_THE_UNORIGINAL, MASK_OF_THE_FIRST_ECHO, MASTERWORK_DIAMOND, SIMULACRUM_SPAWN_EGG, REALMWALKER_BOSS_SPAWN_EGG)));
        use(SIMULACRUM_SPAWN_EGG, 1);
        use(REALMWALKER_BOSS_SPAWN_EGG, 1);
        // Entities are expected in creation order: the player first, then each egg's entity in the
        // order used.
        assertEquals(List.of(p.getType(), SIMULACRUM, REALMWALKER_BOSS), w.getEntityList().stream().map(class_1297::getType).toList());
    }

    List<String> tip(class_1792 item) {
        return new class_1799(item).method_7950(class_1792.class_9635.DEFAULT, p, class_1836.BASIC).stream().map(class_2561::getString).toList();
    }

    @Test
    void tooltips() {
        int lore = 0;
        for (class_1792 item : class_7923.field_41178) {
            String id = class_7923.field_41178.method_10221(item).toString();
            if (!id.startsWith("realmwalker:")) continue;
            // A tooltip showing realmwalker. means a raw key was shown in place of its
            // translation.
            assertFalse(tip(item).toString().contains("realmwalker."), id);
            // An item counts toward lore when it is a LoreItem and its tooltip holds the
            // translated tooltip key; exactly eight of the mod's items must.
            lore += item instanceof LoreItem && tip(item).contains(class_2477.get("item." + id.replace(':', '.') + ".tooltip")) ? 1 : 0;
        }
        assertEquals(8, lore);
        assertEquals("Use to call The First Echo.", tip(MASK_OF_THE_FIRST_ECHO).get(1));
        assertEquals(2, tip(RESONANT_ARTIFACT).size());
    }

    @Test
    void encounterAndStabilized() {
        var mask = new class_1799(MASK_OF_THE_FIRST_ECHO);
        beginEncounter(w, p, mask);
        // The mask's custom data must hold the dimension and the method_10063 value of the
        // player's block position at the start.
        var nbt = mask.method_57824(class_9334.field_49628).copyNbt();
        assertEquals("minecraft:overworld", nbt.method_10558("ReturnDimension"));
        assertEquals(p.method_24515().method_10063(), nbt.method_10537("ReturnPos"));
        // The effect lasts 5 ticks, so it is present now and gone after 6 ticks.
        p.method_6092(new class_1293(RealmwalkerEffects.STABILIZED, 5));
        assertTrue(isStabilized(p));
        h.tick(6);
        assertFalse(isStabilized(p));
    }
}
