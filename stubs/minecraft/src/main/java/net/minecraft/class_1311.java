// Stand-in for Minecraft's SpawnGroup (net.minecraft.entity.SpawnGroup).
package net.minecraft;

/**
 * Only the monster and misc groups exist in this stub; Minecraft defines several more spawn
 * groups.
 */
public enum class_1311 {
    field_6302("monster", 70, false),
    field_17715("misc", -1, true);

    private final String name;
    private final int capacity;
    private final boolean peaceful;

    class_1311(String name, int capacity, boolean peaceful) {
        this.name = name;
        this.capacity = capacity;
        this.peaceful = peaceful;
    }

    public String getName() { return name; }
}
