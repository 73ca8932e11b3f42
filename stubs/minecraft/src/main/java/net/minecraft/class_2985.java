// Stand-in for Minecraft's PlayerAdvancementTracker (net.minecraft.advancement.PlayerAdvancementTracker).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_2985 {
    private final MinecraftServer server;
    private final class_3222 owner;
    private final Map<class_2960, class_167> progress = new HashMap<>();

    public class_2985(MinecraftServer server, class_3222 owner) {
        this.server = server;
        this.owner = owner;
    }

    /** The player's progress on the advancement (not done until granted). */
    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement.comp_1919(), id -> new class_167());
    }

    /** Completes the advancement for this player. */
    public void grant(class_2960 id) {
        progress.computeIfAbsent(id, k -> new class_167()).setDone(true);
    }

    public boolean isDone(class_2960 id) {
        class_167 p = progress.get(id);
        return p != null && p.method_740();
    }
}
