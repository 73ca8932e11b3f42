// Stand-in for an animation entry of AzureLib's loaded animation files (mod.azure.azurelib.common.animation.AzAnimation).
package mod.azure.azurelib.common.animation;

/**
 * One animation of an animation file.
 *
 * @param lengthSeconds "animation_length" of the file, in seconds
 * @param loop          the file's "loop" flag
 */
public record AzAnimation(String name, double lengthSeconds, boolean loop) {

    /** Length in game ticks (20 a second). */
    public double lengthTicks() {
        return lengthSeconds * 20.0;
    }
}
