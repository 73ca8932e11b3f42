/*
 * Checks in one test that building a TestHost leaves the mod's setup in place. It expects a
 * realmwalker/server.json5 config file containing requireAll, and registry entries under the mod's
 * id for stabilized, bolt, sword_wave, seven items and shrine. It also expects values of 80 and
 * 400 from new SIMULACRUM and REALMWALKER_BOSS entities, and the mask among the GROUP_KEY tab's
 * display stacks. Finally, the artifact must be an item entry in the buried-treasure chest table,
 * and SHRINE_PLACED must be among the plains features at one generation step.
 */
package com.midadex.realmwalker.start;

import static com.midadex.realmwalker.Realmwalker.id;
import static com.midadex.realmwalker.entity.RealmwalkerEntities.*;
import static com.midadex.realmwalker.item.RealmwalkerItems.*;
import static com.midadex.realmwalker.worldgen.RealmwalkerWorldgen.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import java.nio.file.Files;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void startRegistersTheMod() throws Exception {
        TestHost h = new TestHost();
        var items = class_7923.field_41178;
        assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("realmwalker/server.json5")).contains("requireAll"));
        assertTrue(class_7923.field_41174.method_10250(id("stabilized")));
        assertEquals(80, SIMULACRUM.method_5883(h.world).method_6063());
        assertEquals(400, REALMWALKER_BOSS.method_5883(h.world).method_6063());
        assertTrue(class_7923.field_41177.method_10250(id("bolt")) && class_7923.field_41177.method_10250(id("sword_wave")));
        // Each name is also the assertion message, so a failure reports which item id is missing.
        for (String n : "simulacrum_spawn_egg realmwalker_spawn_egg resonant_artifact fragment_of_the_unoriginal mask_of_the_first_echo masterwork_diamond void_edge".split(" "))
            assertTrue(items.method_10250(id(n)), n);
        assertTrue(class_7923.field_44687.method_29107(GROUP_KEY).getDisplayStacks().stream().anyMatch(s -> s.method_7909() == MASK_OF_THE_FIRST_ECHO));
        // Passes if any pool holds an entry of type class_77 whose item is RESONANT_ARTIFACT;
        // entries of other kinds are skipped by the instanceof pattern.
        assertTrue(h.server.getLootTable(class_52.key("chests/buried_treasure")).getPools().stream()
                .anyMatch(p -> p.getEntries().stream().anyMatch(e -> e instanceof class_77 i && i.getItem() == RESONANT_ARTIFACT)));
        assertNotNull(class_7923.field_41144.method_10223(id("shrine")));
        assertTrue(h.server.getBiome(class_1959.key("plains")).getFeatures(class_2893.class_2895.field_13173).contains(SHRINE_PLACED));
    }
}
