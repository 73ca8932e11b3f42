package com.midadex.realmwalker;

import net.fabricmc.loader.launch.FabricLauncher;
import net.minecraft.class_2246;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The host's part for tests: the mod started through the loader, a server, a floor, a player. */
public final class TestHost {
    public final MinecraftServer server;
    public final class_3218 world;

    public TestHost() {
        FabricLauncher.launch(false);
        server = new MinecraftServer();
        world = server.method_30002();
        // A stone floor whose top face is y = 64, so entities stand at y = 64.
        world.layFloor(63, -64, -64, 64, 64, class_2246.field_10340.method_9564());
    }

    public class_3222 player(String name, double x, double z) {
        class_3222 player = new class_3222(server, world, name);
        player.method_5814(x, 64, z);
        world.method_8649(player);
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }
}
