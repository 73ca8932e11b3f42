// Stand-in for Minecraft's OverlayTexture (net.minecraft.client.render.OverlayTexture).
package net.minecraft;

public final class class_4608 {
    private class_4608() {}

    public static final int field_21444 = 10 << 16;
}
