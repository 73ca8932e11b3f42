// Stand-in for Minecraft's ClientWorld (net.minecraft.client.world.ClientWorld).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** A client world: no server; the host ticks its entities with tickEntities(). */
public class class_638 extends class_1937 {
    private final Set<Long> loadedChunks = new HashSet<>();

    public class_638() {
        this(field_25179);
    }

    public class_638(class_5321<class_1937> key) {
        super(null, key, true);
    }

    /** Advances time and ticks every entity, as the client does each frame tick. */
    public void tickEntities() {
        this.tickTime();
        this.tickEntityList();
    }

    public void loadChunk(int chunkX, int chunkZ) {
        this.loadedChunks.add(class_1923.method_8331(chunkX, chunkZ));
    }

    @Override
    public boolean method_8393(int chunkX, int chunkZ) {
        return this.loadedChunks.contains(class_1923.method_8331(chunkX, chunkZ));
    }
}
