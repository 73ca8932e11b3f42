// Stand-in for AzureLib's animator settings (mod.azure.azurelib.common.animation.AzAnimatorConfig).
package mod.azure.azurelib.common.animation;

public record AzAnimatorConfig(boolean failOnUnknownAnimation) {

    public static AzAnimatorConfig defaultConfig() {
        return new AzAnimatorConfig(true);
    }
}
