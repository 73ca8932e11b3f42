package com.midadex.realmwalker.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.Realmwalker;
import com.midadex.realmwalker.TestHost;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

// Runs in its own surefire execution, with the Spell Engine, Spell Power and Ranged Weapon API stand-ins off the classpath.
class WithoutSpellEngineTest {
    @Test
    void modStartsWithoutCompatWeapons() {
        new TestHost();
        assertTrue(class_7923.field_41178.method_10250(Realmwalker.id("masterwork_diamond")));
        for (String n : "tenspeed_saber ambrose_hook witch_hunter_cleaver staff_of_annihilation emil_pursuit void_edge".split(" ")) {
            assertFalse(class_7923.field_41178.method_10250(Realmwalker.id(n)), n);
            assertFalse(class_7923.field_41178.method_10250(Realmwalker.id(n + "_masterwork")), n);
        }
    }
}
