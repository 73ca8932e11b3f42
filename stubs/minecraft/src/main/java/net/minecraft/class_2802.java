// Stand-in for Minecraft's ChunkManager (net.minecraft.world.chunk.ChunkManager).
package net.minecraft;

public abstract class class_2802 {
    /** isChunkLoaded */
    public abstract boolean method_12123(int chunkX, int chunkZ);
}
