// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer).
package net.minecraft;

/**
 * Only a name and texture, unlike Minecraft's layers, which also carry rendering state.
 */
public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent", texture); }
}
