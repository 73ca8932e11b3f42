// Stand-in for Architectury's GenerationProperties (dev.architectury.hooks.level.biome.GenerationProperties).
package dev.architectury.hooks.level.biome;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public interface GenerationProperties {
    interface Mutable {
        Mutable addFeature(class_2893.class_2895 step, class_5321<class_6796> feature);
    }
}
