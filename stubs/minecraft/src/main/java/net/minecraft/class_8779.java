// Stand-in for Minecraft's AdvancementEntry (net.minecraft.advancement.AdvancementEntry): an advancement by id.
package net.minecraft;

/**
 * This holds only the id, while Minecraft's AdvancementEntry also carries the advancement itself.
 */
public final class class_8779 {
    private final class_2960 id;

    public class_8779(class_2960 id) {
        this.id = id;
    }

    public class_2960 comp_1919() { return id; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_8779 other && other.id.equals(id);
    }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() { return id.toString(); }
}
