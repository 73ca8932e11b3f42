/*
 * Tests the advancement gate read from realmwalker/server.json5 by rewriting that file between
 * steps and restoring the original text after each test. edit writes the text, reloads the
 * AutoConfig holder and clears RealmwalkerConfig's cached instance, so the next mayEngage call
 * sees the new values. gate checks that attacks and interactions are refused with a message until
 * the player holds mine_diamond. The other test covers requireAll, creative players and an id that
 * no player holds.
 */
package com.midadex.realmwalker.config;

import static com.midadex.realmwalker.config.RealmwalkerConfig.mayEngage;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.entity.RealmwalkerEntities;
import java.nio.file.*;
import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class RealmwalkerConfigTest {
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("realmwalker/server.json5");
    static final class_2960 DIAMOND = class_2960.method_60655("minecraft", "story/mine_diamond");
    /**
     * GATE is left open: each test appends the value for mine_diamond and whatever follows, such
     * as smelt_iron or requireAll.
     */
    static final String GATE = "{respectAdvancements: true, advancements: {\"realmwalker:none\": true, \"minecraft:story/mine_diamond\": ";
    TestHost h = new TestHost();
    class_3222 p = h.player("P", 0.5, 0.5);
    String orig;

    @BeforeEach
    void read() throws Exception {
        orig = Files.readString(FILE);
    }

    @AfterEach
    void restore() throws Exception {
        edit(orig);
    }

    // As the mod reads it: the holder, then get().
    void edit(String json5) throws Exception {
        Files.writeString(FILE, json5);
        AutoConfig.getConfigHolder(RealmwalkerConfigWrapper.class).load();
        var cached = RealmwalkerConfig.class.getDeclaredField("instance");
        cached.setAccessible(true);
        // The cached field is static, so null is passed as the target object.
        cached.set(null, null);
    }

    @Test
    void gate() throws Exception {
        assertTrue(orig.contains("// Respect"));
        assertTrue(mayEngage(p));
        // The stored file has respectAdvancements false, which the first mayEngage returning true
        // confirms; the replace turns the gate on.
        edit(orig.replace("\"respectAdvancements\": false", "\"respectAdvancements\": true"));
        var sim = RealmwalkerEntities.SIMULACRUM.method_5883(h.world);
        h.world.method_8649(sim);
        assertFalse(p.attack(sim));
        assertEquals(class_1269.field_5814, p.interact(sim, class_1268.field_5808));
        assertEquals("The Simulacrum is intangible to you.", p.getActionBar().get(0).getString());
        p.method_14236().grant(DIAMOND);
        assertNotEquals(class_1269.field_5814, p.interact(sim, class_1268.field_5808));
        assertTrue(p.attack(sim));
    }

    @Test
    void allOrAnyCreativeUnknownIds() throws Exception {
        var f = h.player("A", 3.5, 0.5);
        p.method_14236().grant(DIAMOND);
        // Without requireAll, p holding only mine_diamond is refused while smelt_iron is also
        // listed, and a creative f is allowed.
        edit(GATE + "true, \"minecraft:story/smelt_iron\": true}}");
        assertFalse(mayEngage(p));
        f.setCreative(true);
        assertTrue(mayEngage(f));
        // With requireAll false, one granted id is enough for p, while f, no longer creative and
        // holding nothing, is refused.
        edit(GATE + "true, \"minecraft:story/smelt_iron\": true}, requireAll: false}");
        assertTrue(mayEngage(p));
        f.setCreative(false);
        assertFalse(mayEngage(f));
        // With mine_diamond set to false, p, who holds it, is refused, while f, who holds none, is
        // allowed.
        edit(GATE + "false}}");
        assertFalse(mayEngage(p));
        assertTrue(mayEngage(f));
    }
}
