/*
 * Checks that the compatibility weapons are registered with the numbers in STATED, and that edited
 * config files are what a fresh JVM builds from. The first test rebuilds each STATED line from the
 * item registry, the weapon config, loot tier, rarity, repair checks, spell container and spell
 * power, then compares whole strings. The second copies two config files into a sibling folder
 * with their first damage set to 11.5. It then runs this class's main in a child JVM pointed at
 * that folder and expects 11.5 printed twice.
 */
package com.midadex.realmwalker.compat;

import static com.midadex.realmwalker.compat.spellengine.SpellEngineCompat.*;
import static com.midadex.realmwalker.item.RealmwalkerItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.realmwalker.*;
import java.lang.management.ManagementFactory;
import java.nio.file.*;
import java.util.List;
import net.fabric_extras.ranged_weapon.api.CustomBow;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.spell_engine.api.spell.container.SpellContainers;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_power.api.*;
import org.junit.jupiter.api.*;

class SpellEngineCompatTest {
    // name damage speed [attr=value/op] loot,rarity,repair(Fragment/Diamond) spells power
    static final String STATED = """
tenspeed_saber 6.0 -2.4 [haste=0.15/1] 33F MELEE[tenspeed] [0.0]
ambrose_hook 5.0 -2.0 [damage=0.6/1] 33F MELEE[dagger] [0.0]
witch_hunter_cleaver 7.0 -2.4 [chance=0.1/1] 33F MELEE[axe] [0.0]
staff_of_annihilation 4.0 -3.0 [haste=0.1/1, fire=8.0/0, frost=8.0/0, arcane=8.0/0] 33F MAGIC[annihilation] [8.0]
emil_pursuit true 33F - [0.0]
tenspeed_saber_masterwork 8.0 -2.3 [haste=0.25/1] 44D MELEE[tenspeed] [0.0]
ambrose_hook_masterwork 7.0 -1.9 [damage=1.0/1] 44D MELEE[dagger] [0.0]
witch_hunter_cleaver_masterwork 9.0 -2.3 [chance=0.18/1] 44D MELEE[axe] [0.0]
staff_of_annihilation_masterwork 6.0 -2.9 [haste=0.18/1, fire=10.0/0, frost=10.0/0, arcane=10.0/0] 44D MAGIC[annihilation] [10.0]
emil_pursuit_masterwork true 44D - [0.0]
void_edge 0.0 -2.4 [] 54D MAGIC[] [7.0]""";
    @Test
    void registersWeaponsWithStatedNumbers() {
        var p = new TestHost().player("p", 0, 0);
        // The attribute is set to 7, so subtracting 7 from method_45325 leaves only what the held
        // item adds. For example, 13.0 minus 7 prints 6.0 for tenspeed_saber.
        p.method_5996(class_5134.field_23721).method_6192(7);
        for (var line : STATED.split("\n")) {
            String n = line.split(" ")[0];
            var it = class_7923.field_41178.method_10223(Realmwalker.id(n));
            var s = new class_1799(it);
            p.method_6122(class_1268.field_5808, s);
            var c = itemConfig.value.weapons.get(n);
            var con = SpellContainers.BY_ITEM.get(it);
            // Items without a weapons entry are cast to CustomBow. Their line shows whether the
            // bow's config is the very object held in ranged_weapons, printing true.
            assertEquals(line, (n + " " + (c == null ? ((CustomBow) it).config() == rangedConfig.value.ranged_weapons.get(n)
                    : p.method_45325(class_5134.field_23721) - 7 + " " + c.attack_speed + " " + c.attributes.stream().map(m -> m.attribute + "=" + m.value + "/" + m.operation.ordinal()).toList())
                    + " " + Equipment.LOOT.get(Realmwalker.id(n)).tier() + s.method_57824(class_9334.RARITY)
                    + (it.method_7878(s, new class_1799(FRAGMENT_OF_THE_UNORIGINAL)) ? "F" : "") + (it.method_7878(s, new class_1799(MASTERWORK_DIAMOND)) ? "D" : "")
                    + " " + (con == null ? "-" : con.content() + "" + con.spellChoices()) + " " + SpellSchools.all().stream().filter(SpellSchool::isMagicArchetype).map(sc -> sc.getValue(SpellSchool.Trait.POWER, p)).distinct().toList())
                    .replaceAll("spell_power:|critical_strike:|realmwalker:weapon/|field_890", ""));
            // For LoreItem entries the second tooltip line must equal the translated tooltip key.
            if (it instanceof LoreItem) assertEquals(class_2561.method_43471("item.realmwalker." + n + ".tooltip").getString(),
                    s.method_7950(class_1792.class_9635.DEFAULT, p, class_1836.BASIC).get(1).getString());
        }
    }

    // The mod starts once per JVM, so the next start is another JVM, on a config folder whose
    // first damage in each file was edited before it: the items it builds carry the edits.
    @Test
    void editedConfigIsWhatTheNextStartBuilds() throws Exception {
        new TestHost();
        // edited-config is created next to the normal config folder, so the originals are left as
        // they were.
        Path from = FabricLoader.getInstance().getConfigDir(), dir = from.resolveSibling("edited-config");
        Files.createDirectories(dir.resolve("realmwalker"));
        for (var file : List.of("realmwalker/equipment.json", "realmwalker/ranged_weapons.json")) {
            // replaceFirst edits only the first damage entry in each of the two files.
            Files.writeString(dir.resolve(file), Files.readString(from.resolve(file)).replaceFirst("damage\": [0-9.]+", "damage\": 11.5"));
        }
        // The child reuses this process's -javaagent argument and class path; orElseThrow fails
        // the test if no agent was given.
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent")).findFirst().orElseThrow();
        // The child's stderr is passed through to this process, and only its stdout is read.
        var start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent, "-Dfabric.configDir=" + dir,
                "-cp", System.getProperty("java.class.path"), SpellEngineCompatTest.class.getName()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // readAllBytes returns only once the child closes its stdout, so the exit code is checked
        // after all output is in.
        String out = new String(start.getInputStream().readAllBytes());
        assertEquals(0, start.waitFor());
        assertEquals("11.5 11.5", out.strip());
    }

    /** The next start: prints the attack damage tenspeed_saber gives its holder and emil_pursuit's damage. */
    public static void main(String[] args) {
        var p = new TestHost().player("p", 0, 0);
        // With the attribute at 0, method_45325 prints only what the saber adds, which the test
        // expects to be the edited 11.5.
        p.method_5996(class_5134.field_23721).method_6192(0);
        p.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(Realmwalker.id("tenspeed_saber"))));
        System.out.println(p.method_45325(class_5134.field_23721) + " " + ((CustomBow) class_7923.field_41178.method_10223(Realmwalker.id("emil_pursuit"))).config().damage);
    }
}
