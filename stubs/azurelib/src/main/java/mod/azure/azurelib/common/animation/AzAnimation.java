// Stand-in for an animation entry of AzureLib's loaded animation files (mod.azure.azurelib.common.animation.AzAnimation).
package mod.azure.azurelib.common.animation;

public record AzAnimation(String name, double lengthSeconds) {

    public double lengthTicks() {
        return lengthSeconds * 20.0;
    }
}
