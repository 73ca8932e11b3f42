// Stand-in for Minecraft's SwordItem (net.minecraft.item.SwordItem).
package net.minecraft;

/**
 * Only repair by material is kept, with no mining or hit handling.
 */
public class class_1829 extends class_1792 {
    private final class_1832 material;

    public class_1829(class_1832 material, class_1793 settings) {
        super(settings);
        this.material = material;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return material.method_8023().method_8093(ingredient);
    }
}
