// Stand-in for Minecraft's EntityData (net.minecraft.entity.EntityData): data shared between entities spawned together.
package net.minecraft;

public interface class_1315 {
}
