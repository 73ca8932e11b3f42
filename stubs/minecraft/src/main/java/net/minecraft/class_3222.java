// Stand-in for Minecraft's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final class_2985 advancementTracker;

    /** A player in the world; add it with {@code world.method_8649(player)}. */
    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
        this.advancementTracker = new class_2985(server, this);
    }

    @Override
    public MinecraftServer method_5682() { return server; }

    public class_2985 method_14236() { return advancementTracker; }
}
