// Stand-in for AzureLib's play behaviours (mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors).
package mod.azure.azurelib.common.animation.play_behavior;

public enum AzPlayBehaviors {
    LOOP,
    PLAY_ONCE
}
