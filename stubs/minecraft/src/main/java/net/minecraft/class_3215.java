// Stand-in for Minecraft's ServerChunkManager (net.minecraft.server.world.ServerChunkManager).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Keeps which chunks of a server world are loaded and which were generated. */
public class class_3215 extends class_2802 {
    private final Set<Long> loaded = new HashSet<>();
    private final Set<Long> generated = new HashSet<>();

    @Override
    public boolean method_12123(int chunkX, int chunkZ) {
        // A chunk counts as loaded only between loadChunk and unloadChunk calls, while Minecraft's
        // ServerChunkManager checks its chunk holders for a full chunk.
        return this.loaded.contains(class_1923.method_8331(chunkX, chunkZ));
    }

    public void loadChunk(int chunkX, int chunkZ) {
        this.loaded.add(class_1923.method_8331(chunkX, chunkZ));
    }

    public void unloadChunk(int chunkX, int chunkZ) {
        this.loaded.remove(class_1923.method_8331(chunkX, chunkZ));
    }

    public boolean isGenerated(int chunkX, int chunkZ) {
        return this.generated.contains(class_1923.method_8331(chunkX, chunkZ));
    }

    void markGenerated(int chunkX, int chunkZ) {
        this.generated.add(class_1923.method_8331(chunkX, chunkZ));
    }
}
