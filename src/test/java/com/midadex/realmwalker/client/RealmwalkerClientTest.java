/*
 * Client tests, run after the loader starts in client mode. They check that every mod entity gets
 * a renderer and that item tooltips carry their lore lines. They also check that the Simulacrum's
 * base animation and its speed follow its velocity and attacking flag, and that the boss and the
 * Simulacrum draw with different textures. The last checks cover the item each bolt variant draws
 * and its transform. Helpers build renderers from one shared context and read the current base
 * animation with its common prefix removed.
 */
package com.midadex.realmwalker.client;

import static com.midadex.realmwalker.entity.RealmwalkerEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.Realmwalker;
import com.midadex.realmwalker.client.render.*;
import com.midadex.realmwalker.entity.*;
import com.midadex.realmwalker.entity.projectile.*;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import java.util.List;
import mod.azure.azurelib.common.animation.AzAnimatorAccessor;
import mod.azure.azurelib.common.render.entity.AzEntityRenderer;
import net.fabricmc.loader.launch.FabricLauncher;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

class RealmwalkerClientTest {
    /**
     * Shared by every renderer the tests create, so items drawn by any of them collect in the one
     * list the bolt checks read.
     */
    static final class_5617.class_5618 CTX = new class_5617.class_5618();

    @BeforeAll
    static void start() { FabricLauncher.launch(true); }

    /**
     * With an entity given, draws it once with yaw and partial tick 0, a fresh matrix stack, a
     * buffer source that returns null and light 7.
     */
    static <T extends class_1297> class_897<T> draw(class_1299<T> type, T entity) {
        class_897<T> r = EntityRendererRegistry.createRenderer(type, CTX);
        if (entity != null) r.method_3936(entity, 0, 0, new class_4587(), layer -> null, 7);
        return r;
    }

    static List<String> tooltip(String id) {
        return new class_1799(class_7923.field_41178.method_10223(Realmwalker.id(id)))
                .method_7950(class_1792.class_9635.DEFAULT, null, class_1836.BASIC).stream().map(class_2561::getString).toList();
    }

    /**
     * Names outside the shared prefix, such as the walk loop's, come back whole.
     */
    static String anim(class_1297 e) {
        return AzAnimatorAccessor.currentAnimation(e, "base_controller").replace("animation.trespasser.", "");
    }

    @Test
    void clientStartRegistersRenderersAndLore() {
        // No entity is given, so only renderer creation is checked.
        for (var type : List.of(SIMULACRUM, REALMWALKER_BOSS, BOLT, SWORD_WAVE)) assertNotNull(draw(type, null));
        for (String n : List.of("emil_pursuit", "emil_pursuit_masterwork")) assertEquals("No quarry outruns it twice.", tooltip(n).get(1));
        // Only the name line: the diamond has no lore.
        assertEquals(1, tooltip("masterwork_diamond").size());
    }

    @Test
    void animationsPlayAndRenderersDraw() {
        class_638 w = new class_638();
        draw(SIMULACRUM, null);
        var sim = new RealmwalkerSimulacrumEntity(SIMULACRUM, w);
        w.method_8649(sim);
        // velocity (x0.98 a client tick), attacking, animation, speed
        Object[][] states = {{0.0, false, "idle", 1.0}, {0.04, false, "walking", 1.0}, {0.0, true, "hostile", 1.0},
                {0.04, true, "animation.unknown.walk_loop", 0.784}, {0.15, true, "running", 0.735}};
        // Each row sets the flag and velocity, ticks once, then checks animation and playback
        // speed; an attacker at 0.04 walks at 0.784, while at 0.15 it runs at 0.735.
        for (Object[] s : states) {
            sim.method_19540((Boolean) s[1]);
            sim.method_18799(new class_243((Double) s[0], 0, 0));
            w.tickEntities();
            assertEquals(s[2], anim(sim));
            assertEquals((Double) s[3], AzAnimatorAccessor.get(sim).getControllerContainer().get("base_controller").getCurrentCommand().speed(), 1e-5);
        }
        String[] swings = {"swing3", "swing4", "jumpswing"};
        // Swing indexes 0 to 2 play three distinct swings, the last a jumping one.
        for (int i = 0; i < 3; i++) {
            sim.playComboSwing(i);
            assertEquals(swings[i], anim(sim));
        }
        sim.playCrossCutCharge();
        assertEquals("charge_up", anim(sim));
        sim.playCrossCutSweep();
        assertEquals("sweep", anim(sim));
        // The special move reuses the cross-cut's charge-up animation.
        sim.playSpecial();
        assertEquals("charge_up", anim(sim));
        // The first draw record shows which texture was bound: the default for a Simulacrum, the
        // boss texture for the boss.
        assertEquals(SimulacrumRenderer.DEFAULT_TEXTURE, ((AzEntityRenderer<?>) draw(SIMULACRUM, sim)).getDraws().get(0).texture());
        var boss = new RealmwalkerBossEntity(REALMWALKER_BOSS, w);
        assertEquals(SimulacrumRenderer.BOSS_TEXTURE, ((AzEntityRenderer<?>) draw(REALMWALKER_BOSS, boss)).getDraws().get(0).texture());

        // Expected bolt item for each variant, indexed by the variant's ordinal.
        class_1792[] items = {class_1802.field_27063, class_1802.field_8894, class_1802.field_8634, class_1802.field_38746};
        var bolt = new RealmwalkerBoltEntity(BOLT, w);
        // Each draw appends here, so the newest entry belongs to the bolt just drawn.
        var drawn = CTX.method_32168().getRenderedItems();
        for (RealmwalkerVariant v : RealmwalkerVariant.values()) {
            bolt.setVariant(v);
            draw(BOLT, bolt);
            var item = drawn.get(drawn.size() - 1);
            assertEquals(items[v.ordinal()], item.stack().method_7909(), v.name());
            // roll 45 for Overworld and Deep, else 0
            assertTrue(new Matrix4f().rotateY(-1.5707964F).rotateX(1.5707964F).rotateZ(v.ordinal() % 3 == 0 ? 0.7853982F : 0)
                    .scale(0.85F).equals(item.matrix(), 1e-5F), v.name());
        }
        // Four items in all, one per bolt variant: drawing the sword wave adds none.
        draw(SWORD_WAVE, new SwordWaveEntity(SWORD_WAVE, w));
        assertEquals(4, drawn.size());
    }
}
