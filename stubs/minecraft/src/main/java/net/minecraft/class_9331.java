// Stand-in for Minecraft's ComponentType (net.minecraft.component.ComponentType).
package net.minecraft;

/** The key of one data component of an item stack, holding values of type T. */
public final class class_9331<T> {
    private final String name;

    public class_9331(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return "minecraft:" + name; }
}
