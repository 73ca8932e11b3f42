// Stand-in for AzureLib's play behaviours (mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors).
package mod.azure.azurelib.common.animation.play_behavior;

/** What a controller does when its animation reaches the end. */
public enum AzPlayBehaviors {
    /** Starts again from the beginning. */
    LOOP,
    /** Stops; the controller then plays nothing until the next command. */
    PLAY_ONCE
}
