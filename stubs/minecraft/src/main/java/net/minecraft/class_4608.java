// Stand-in for Minecraft's OverlayTexture (net.minecraft.client.render.OverlayTexture).
package net.minecraft;

public final class class_4608 {
    private class_4608() {}

    public static int method_23625(int u, int v) { return u | v << 16; }

    /** No hurt tint, no white flash. */
    public static final int field_21444 = method_23625(0, 10);
}
