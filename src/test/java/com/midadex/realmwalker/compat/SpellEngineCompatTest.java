package com.midadex.realmwalker.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.LoreItem;
import com.midadex.realmwalker.Realmwalker;
import com.midadex.realmwalker.TestHost;
import com.midadex.realmwalker.compat.spellengine.SpellEngineCompat;
import com.midadex.realmwalker.item.RealmwalkerItems;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabric_extras.ranged_weapon.api.CustomBow;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.spell_engine.api.spell.container.SpellContainers;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpellEngineCompatTest {
    static final String STATED = """
            tenspeed_saber 6.0 -2.4 [spell_power:haste=0.15/1] 3 field_8903 MELEE[realmwalker:weapon/tenspeed] F
            ambrose_hook 5.0 -2.0 [critical_strike:damage=0.6/1] 3 field_8903 MELEE[realmwalker:weapon/dagger] F
            witch_hunter_cleaver 7.0 -2.4 [critical_strike:chance=0.1/1] 3 field_8903 MELEE[realmwalker:weapon/axe] F
            staff_of_annihilation 4.0 -3.0 [spell_power:haste=0.1/1, spell_power:fire=8.0/0, spell_power:frost=8.0/0, spell_power:arcane=8.0/0] 3 field_8903 MAGIC[realmwalker:weapon/annihilation] F
            emil_pursuit bow 3 field_8903 - F
            tenspeed_saber_masterwork 8.0 -2.3 [spell_power:haste=0.25/1] 4 field_8904 MELEE[realmwalker:weapon/tenspeed] D
            ambrose_hook_masterwork 7.0 -1.9 [critical_strike:damage=1.0/1] 4 field_8904 MELEE[realmwalker:weapon/dagger] D
            witch_hunter_cleaver_masterwork 9.0 -2.3 [critical_strike:chance=0.18/1] 4 field_8904 MELEE[realmwalker:weapon/axe] D
            staff_of_annihilation_masterwork 6.0 -2.9 [spell_power:haste=0.18/1, spell_power:fire=10.0/0, spell_power:frost=10.0/0, spell_power:arcane=10.0/0] 4 field_8904 MAGIC[realmwalker:weapon/annihilation] D
            emil_pursuit_masterwork bow 4 field_8904 - D
            void_edge 0.0 -2.4 [] 5 field_8904 MAGIC[] D""";
    final Path dir = FabricLoader.getInstance().getConfigDir().resolve("realmwalker");
    class_3222 p;

    @BeforeEach
    void start() {
        p = new TestHost().player("p", 0, 0);
    }

    static class_1792 item(String n) {
        return class_7923.field_41178.method_10223(Realmwalker.id(n));
    }

    @Test
    void registersWeaponsWithStatedNumbersAndFiles() throws Exception {
        String equipment = Files.readString(dir.resolve("equipment.json")), ranged = Files.readString(dir.resolve("ranged_weapons.json"));
        for (String line : STATED.split("\n")) {
            String n = line.split(" ")[0];
            class_1792 it = item(n);
            class_1799 s = new class_1799(it);
            p.method_6122(class_1268.field_5808, s);
            var c = SpellEngineCompat.itemConfig.value.weapons.get(n);
            var con = SpellContainers.BY_ITEM.get(it);
            assertEquals(line, n + " " + (c == null ? ((CustomBow) it).config() == SpellEngineCompat.rangedConfig.value.ranged_weapons.get(n) ? "bow" : "?"
                    : c.attack_damage + " " + c.attack_speed + " " + c.attributes.stream().map(m -> m.attribute + "=" + m.value + "/" + m.operation.ordinal()).toList())
                    + " " + Equipment.LOOT.get(Realmwalker.id(n)).tier() + " " + s.method_57824(class_9334.RARITY) + " " + (con == null ? "-" : con.content() + "" + con.spellChoices())
                    + " " + (it.method_7878(s, new class_1799(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL)) ? "F" : "") + (it.method_7878(s, new class_1799(RealmwalkerItems.MASTERWORK_DIAMOND)) ? "D" : ""));
            assertTrue((c == null ? ranged : equipment).contains("\"" + n + "\""));
            if (c != null) assertEquals(1 + c.attack_damage, p.method_45325(class_5134.field_23721), 1e-6);
            if (it instanceof LoreItem) assertEquals(class_2561.method_43471("item.realmwalker." + n + ".tooltip").getString(),
                    s.method_7950(class_1792.class_9635.DEFAULT, p, class_1836.BASIC).get(1).getString());
        }
        p.method_6122(class_1268.field_5808, new class_1799(item("staff_of_annihilation")));
        assertEquals(8, p.method_45325(class_7923.field_41190.method_47983(class_7923.field_41190.method_10223(class_2960.method_60655("spell_power", "fire")))));
    }

    @Test
    void voidforgeAddsAttackDamageToMagicPowerOnlyWhileHeld() {
        p.method_5996(class_5134.field_23721).method_6192(7);
        var magic = SpellSchools.all().stream().filter(SpellSchool::isMagicArchetype).toList();
        double[] bare = magic.stream().mapToDouble(sc -> sc.getValue(SpellSchool.Trait.POWER, p)).toArray();
        for (String n : new String[] {"void_edge", "staff_of_annihilation"}) {
            p.method_6122(class_1268.field_5808, new class_1799(item(n)));
            for (int i = 0; i < 3; i++) assertEquals(bare[i] + (n == "void_edge" ? 7 : 8), magic.get(i).getValue(SpellSchool.Trait.POWER, p), n);
        }
    }

    @Test
    void editedEquipmentIsReadBack() throws Exception {
        Path file = dir.resolve("equipment.json");
        String text = Files.readString(file);
        try {
            Files.writeString(file, text.replaceFirst("(\"tenspeed_saber\": \\{\\s*\"attack_damage\": )6.0", "$19.5"));
            SpellEngineCompat.itemConfig.refresh();
            assertEquals(9.5f, SpellEngineCompat.itemConfig.value.weapons.get("tenspeed_saber").attack_damage);
        } finally {
            Files.writeString(file, text);
            SpellEngineCompat.itemConfig.refresh();
        }
    }
}
