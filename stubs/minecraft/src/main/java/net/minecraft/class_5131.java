// Stand-in for Minecraft's AttributeContainer (net.minecraft.entity.attribute.AttributeContainer).
package net.minecraft;

import java.util.Map;

public class class_5131 {
    private final Map<class_1320, class_1324> instances;

    public class_5131(class_5132 defaults) {
        // Every default instance is created up front, where Minecraft creates one only when it is
        // first requested.
        this.instances = defaults.createInstances();
    }

    public class_1324 method_45329(class_6880<class_1320> attribute) {
        return instances.get(attribute.comp_349());
    }

    public boolean method_45331(class_6880<class_1320> attribute) {
        return instances.containsKey(attribute.comp_349());
    }

    public double method_26852(class_6880<class_1320> attribute) {
        class_1324 instance = instances.get(attribute.comp_349());
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.comp_349());
        return instance.method_6201();
    }
}
