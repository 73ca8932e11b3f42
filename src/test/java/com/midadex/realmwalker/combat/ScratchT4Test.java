package com.midadex.realmwalker.combat;

import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.entity.*;
import com.midadex.realmwalker.entity.brain.*;
import com.midadex.realmwalker.entity.brain.impl.*;
import com.midadex.realmwalker.entity.projectile.*;
import com.midadex.realmwalker.entity.variant.RealmwalkerVariant;
import java.lang.reflect.Field;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ScratchT4Test {
    static Object get(Object o, Class<?> c, String f) throws Exception { Field x = c.getDeclaredField(f); x.setAccessible(true); return x.get(o); }
    TestHost h = new TestHost();
    RealmwalkerSimulacrumEntity sim(int k, double x) {
        RealmwalkerSimulacrumEntity s = RealmwalkerEntities.SIMULACRUM.method_5883(h.world);
        s.method_5814(x, 64, 0);
        class_2487 n = new class_2487(); n.method_10569("Variant", k); n.method_10570("KitAssignment", new byte[]{(byte)k,(byte)k,(byte)k,(byte)k,(byte)k,(byte)k,(byte)k,(byte)k});
        s.method_5749(n); s.method_5814(x, 64, 0);
        h.world.method_8649(s); return s;
    }
    Object move(RealmwalkerSimulacrumEntity s) throws Exception { return get(get(s, RealmwalkerSimulacrumEntity.class, "brain"), SimulacrumBrain.class, "activeMove"); }

    @Test void shield() throws Exception {
        class_3222 p = h.player("Alex", 0, 0);
        p.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8255));
        RealmwalkerSimulacrumEntity s = sim(0, 2.5);
        p.attack(s);
        Object last = null;
        for (int t = 0; t < 300; t++) {
            if (!p.method_6039()) p.interactItem(class_1268.field_5810);
            h.tick(1);
            Object m = move(s); if (m != last && m != null) System.out.println("shield t" + t + " " + m + " d=" + s.method_5739(p) + " hp=" + p.method_6032() + " cd=" + p.method_7357().method_7904(class_1802.field_8255) + " blocking=" + p.method_6039());
            last = m;
            if (m != null && m.toString().equals("GUARD_BREAKER")) {}
        }
        System.out.println("cooldown " + p.method_7357().method_7904(class_1802.field_8255));
    }

    @Test void barrage() throws Exception {
        class_3222 p = h.player("Alex", 0, 0);
        RealmwalkerSimulacrumEntity s = sim(3, 14);
        p.attack(s);
        Object last = null;
        for (int t = 0; t < 600; t++) {
            h.tick(1);
            if (s.method_5739(p) < 10) { p.method_5814(s.method_23317() - 12, 64, 0); }
            Object m = move(s); if (m != last && m != null) System.out.println("barrage t" + t + " " + m + " d=" + s.method_5739(p) + " hp=" + p.method_6032());
            last = m;
            long bolts = h.world.getEntityList().stream().filter(e -> e instanceof RealmwalkerBoltEntity).count();
            long waves = h.world.getEntityList().stream().filter(e -> e instanceof SwordWaveEntity).count();
            if (bolts + waves > 0 && t % 5 == 0) System.out.println(" t" + t + " bolts " + bolts + " waves " + waves + " hp " + p.method_6032());
            if (p.method_6032() < 8) p.method_6033(20);
        }
    }

    @Test void simplifiedAndFriends() throws Exception {
        class_3222 p = h.player("Alex", 0, 0);
        RealmwalkerSimulacrumEntity a = sim(0, 3), b = sim(1, 1.5);
        b.method_5814(0, 64, 1.2);
        a.setSimplified(true); b.setSimplified(true);
        p.attack(a); p.method_5814(0,64,0);
        java.util.Set<Object> seen = new java.util.HashSet<>();
        for (int t = 0; t < 600; t++) {
            h.tick(1);
            Object m = move(a); if (m != null) seen.add(m);
            if (p.method_6032() < 8) p.method_6033(20);
            if (t % 50 == 0) System.out.println("t" + t + " a d=" + a.method_5739(p) + " bhp=" + b.method_6032() + " ahp " + a.method_6032() + " b-target " + b.method_5968());
        }
        System.out.println("simplified seen " + seen);
    }
}
