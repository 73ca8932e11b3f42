/*
 * Runs a boss fight through a TestHost player whose attributes are raised through
 * method_5996/method_6192 and method_6033 before anything else. The player uses
 * MASK_OF_THE_FIRST_ECHO to bring a RealmwalkerBossEntity into the world and then strikes it at
 * set tick gaps. After the first hit the test expects three simplified copies with method_6032 at
 * 32, and two effects on the boss. After the later hits it expects method_6032 at 120, both
 * effects gone and two chat lines. A final 300-tick run checks for particles and bolts.
 */
package com.midadex.realmwalker.combat;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.entity.*;
import com.midadex.realmwalker.entity.projectile.RealmwalkerBoltEntity;
import com.midadex.realmwalker.item.RealmwalkerItems;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class BossPhaseTest {
    @Test
    void bossAnnouncesSummonsAndUnbindsAtItsPhases() {
        TestHost h = new TestHost();
        class_3222 p = h.player("Alex", 0, 0);
        p.method_5996(class_5134.field_23716).method_6192(1024);
        p.method_6033(1024);
        p.method_5996(class_5134.field_23721).method_6192(140);
        p.method_6122(class_1268.field_5808, new class_1799(RealmwalkerItems.MASK_OF_THE_FIRST_ECHO));
        p.interactItem(class_1268.field_5808);
        // The mask use is what adds the boss, so orElseThrow fails the test at once if none
        // appeared.
        RealmwalkerBossEntity boss = (RealmwalkerBossEntity) h.world.getEntityList().stream()
                .filter(e -> e instanceof RealmwalkerBossEntity).findFirst().orElseThrow();
        p.attack(boss);
        // The exact-class check leaves out the boss, which is itself assignable to
        // RealmwalkerSimulacrumEntity, so only the three copies are counted.
        assertEquals(3, h.world.getEntityList().stream().filter(e -> e.getClass() == RealmwalkerSimulacrumEntity.class
                && ((RealmwalkerSimulacrumEntity) e).isSimplified() && ((RealmwalkerSimulacrumEntity) e).method_6032() == 32).count());
        assertTrue(boss.method_6059(class_1294.field_5907) && boss.method_6059(class_1294.field_5905));
        // the crossing hit met the phase's resistance
        h.tick(130);
        p.attack(boss);
        h.tick(20);
        p.attack(boss);
        assertEquals(120, boss.method_6032());
        assertFalse(boss.method_6059(class_1294.field_5907) || boss.method_6059(class_1294.field_5905));
        assertEquals(List.of("The First Echo: \"Must I do everything myself!?\"",
                "The First Echo: \"Behold: the machine at maximum efficiency!\""),
                p.getMessages().stream().map(class_2561::getString).toList());
        // Only particles recorded after this index are checked, so ones left by the summons and
        // earlier hits cannot satisfy the asserts below.
        int seen = h.world.getParticles().size();
        boolean bolts = false;
        for (int t = 0; t < 300; t++) {
            h.tick(1);
            // Bolts are sampled on every tick and OR-ed into the flag, so a bolt that is removed
            // before the loop ends still counts.
            bolts |= h.world.getEntityList().stream().anyMatch(e -> e instanceof RealmwalkerBoltEntity);
        }
        List<class_1937.ParticleRecord> later = h.world.getParticles().subList(seen, h.world.getParticles().size());
        assertTrue(later.stream().anyMatch(r -> r.type() == class_2398.field_11233));
        assertTrue(later.stream().anyMatch(r -> r.type() == class_2398.field_11249 && r.dy() == -0.6));
        assertTrue(bolts);
    }
}
