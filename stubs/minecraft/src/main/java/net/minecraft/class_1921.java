// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer).
package net.minecraft;

import java.util.Objects;

/** How something is drawn: a named layer, with the texture it binds. */
public final class class_1921 {
    private final String name;
    private final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent", texture); }

    public static class_1921 getEntityCutoutNoCull(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); }

    public String getName() { return name; }

    public class_2960 getTexture() { return texture; }

    @Override
    public boolean equals(Object o) { return o instanceof class_1921 l && l.name.equals(name) && Objects.equals(l.texture, texture); }

    @Override
    public int hashCode() { return Objects.hash(name, texture); }

    @Override
    public String toString() { return "RenderLayer[" + name + ", " + texture + "]"; }
}
