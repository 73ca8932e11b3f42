// Stand-in for AzureLib's animator settings (mod.azure.azurelib.common.animation.AzAnimatorConfig).
package mod.azure.azurelib.common.animation;

/**
 * @param failOnUnknownAnimation when true, a command naming an animation that the animator's
 *                               animation file lacks is an error; when false it is ignored
 */
public record AzAnimatorConfig(boolean failOnUnknownAnimation) {

    public static AzAnimatorConfig defaultConfig() {
        return new AzAnimatorConfig(true);
    }
}
