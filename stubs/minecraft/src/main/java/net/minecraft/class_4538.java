// Stand-in for Minecraft's WorldView (net.minecraft.world.WorldView).
package net.minecraft;

public interface class_4538 extends class_1941 {
    /** isClient */
    boolean method_8608();

    /** isChunkLoaded(chunkX, chunkZ) */
    boolean method_8393(int chunkX, int chunkZ);

    /** getTopPosition: the column's position just above the top block the heightmap counts. */
    class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos);

    /** getTopY */
    int method_8624(class_2902.class_2903 heightmap, int x, int z);
}
