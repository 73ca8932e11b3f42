/*
 * Launches the mod outside JUnit and builds a server world with a floor of field_10340 at y 63
 * from -32 to 32. Steve takes a stack of two Resonant Artifacts and uses one, and the result of
 * that summon is printed. Up to 200 server ticks of fighting follow. Every 15 ticks Steve steps to
 * 2 blocks from the simulacrum and strikes it. Every 10 ticks a report prints both sides' numbers
 * and the particle and sound ids recorded since the last report. A finishing hit of 100 is dealt
 * if both are still alive, and the outcome is printed.
 */
package com.midadex.realmwalker.example;

import com.midadex.realmwalker.entity.RealmwalkerSimulacrumEntity;
import com.midadex.realmwalker.item.RealmwalkerItems;

import java.util.TreeSet;

import net.fabricmc.loader.launch.FabricLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Starts the mod in the stand-in server, calls a Simulacrum with a Resonant Artifact and fights it. */
public final class RealmwalkerExample {
    public static void main(String[] args) {
        FabricLauncher.launch(false);
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        world.layFloor(63, -32, -32, 32, 32, class_2246.field_10340.method_9564());
        class_3222 player = new class_3222(server, world, "Steve");
        player.method_5814(0.5, 64, 0.5);
        world.method_8649(player);
        player.method_6122(class_1268.field_5808, new class_1799(RealmwalkerItems.RESONANT_ARTIFACT, 2));

        player.interactItem(class_1268.field_5808);
        RealmwalkerSimulacrumEntity sim = world.getEntityList().stream()
                .filter(e -> e instanceof RealmwalkerSimulacrumEntity).map(e -> (RealmwalkerSimulacrumEntity) e)
                .findFirst().orElseThrow();
        System.out.printf("Used the artifact: %d left, cooldown %s%n", player.method_6047().method_7947(),
                player.method_7357().method_7904(RealmwalkerItems.RESONANT_ARTIFACT));
        System.out.printf("Spawned %s (%s variant) at %s, health %.1f, target %s%n",
                sim.method_5477().getString(), sim.getVariant(), sim.method_24515(), sim.method_6032(),
                sim.method_5968() == null ? "none" : sim.method_5968().method_5477().getString());

        player.attack(sim);
        int particles = 0, sounds = 0;
        // The loop stops early once method_5805 turns false for the simulacrum or the player's
        // method_6032 reaches 6 or less.
        for (int t = 1; t <= 200 && sim.method_5805() && player.method_6032() > 6; t++) {
            server.tick();
            if (t % 15 == 0) { // Steve steps up to it and strikes
                // d points from the simulacrum to the player and is made 2 long. For example, the
                // player at x 10 and the simulacrum at x 0 give (2, 0), so Steve stands 2 blocks
                // away on the side he was on.
                class_243 d = player.method_19538().method_1020(sim.method_19538()).method_1029().method_1021(2);
                player.method_5814(sim.method_23317() + d.field_1352, 64, sim.method_23321() + d.field_1350);
                player.attack(sim);
            }
            if (t % 10 == 0) {
                // The TreeSet sorts and removes duplicates, so each report lists each kind of
                // particle or sound once.
                TreeSet<String> seen = new TreeSet<>();
                world.getParticles().subList(particles, world.getParticles().size())
                        .forEach(p -> seen.add("particle " + p.type().getId()));
                world.getSounds().subList(sounds, world.getSounds().size())
                        .forEach(s -> seen.add("sound " + s.sound().method_14833()));
                // The counts move forward, so the next report covers only what was recorded after
                // this one.
                particles = world.getParticles().size();
                sounds = world.getSounds().size();
                System.out.printf("tick %3d: simulacrum %.1f hp, %.1f blocks away; player %.1f hp; %s%n", t,
                        sim.method_6032(), Math.sqrt(sim.method_5858(player)), player.method_6032(), seen);
            }
        }
        if (sim.method_5805() && player.method_5805()) {
            // The 100 is given to method_5643 with a player-attack source, so one call can finish
            // the fight.
            sim.method_5643(player.method_48923().playerAttack(player), 100);
            System.out.printf("Steve finishes it with a strong hit: simulacrum %.1f hp%n", sim.method_6032());
        }
        System.out.printf("Simulacrum %s; player %.1f hp with %d Fragment(s) of the Unoriginal%n",
                sim.method_5805() ? "alive" : "defeated", player.method_6032(),
                player.method_31548().count(RealmwalkerItems.FRAGMENT_OF_THE_UNORIGINAL));
    }
}
