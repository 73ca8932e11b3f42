/*
 * Starts the mod through TestHost and checks that masterwork_diamond is registered, while the six
 * compatibility weapons and their _masterwork forms are not.
 */
package com.midadex.realmwalker.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.*;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class WithoutSpellEngineTest {
    @Test
    void modStartsWithoutCompatWeapons() {
        new TestHost();
        assertTrue(class_7923.field_41178.method_10250(Realmwalker.id("masterwork_diamond")));
        // Each id is passed as the failure message, so a failing check names the id that was
        // found.
        for (String n : "tenspeed_saber ambrose_hook witch_hunter_cleaver staff_of_annihilation emil_pursuit void_edge".split(" "))
            for (String v : new String[] {n, n + "_masterwork"}) assertFalse(class_7923.field_41178.method_10250(Realmwalker.id(v)), v);
    }
}
