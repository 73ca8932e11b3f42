// Stand-in for Minecraft's ParticleEffect (net.minecraft.particle.ParticleEffect).
package net.minecraft;

public interface class_2394 {
    /** The particle type's id, e.g. minecraft:flame. */
    class_2960 getId();
}
