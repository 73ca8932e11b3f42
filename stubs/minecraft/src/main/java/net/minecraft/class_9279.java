// Stand-in for Minecraft's NbtComponent (net.minecraft.component.type.NbtComponent).
package net.minecraft;

public record class_9279(class_2487 nbt) {
    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10553()); }

    public class_2487 copyNbt() { return nbt.method_10553(); }
}
