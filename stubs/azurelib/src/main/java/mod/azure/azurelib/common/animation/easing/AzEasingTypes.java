// Stand-in for AzureLib's easing types (mod.azure.azurelib.common.animation.easing.AzEasingTypes).
package mod.azure.azurelib.common.animation.easing;

/** Curves that shape a controller's blend from one animation into the next (t and result in 0..1). */
public enum AzEasingTypes {
    LINEAR {
        @Override
        public double apply(double t) {
            return t;
        }
    },
    /** Catmull-Rom spline through the points 0, 0, 1, 1: slow start, slow end. */
    CATMULLROM {
        @Override
        public double apply(double t) {
            return 0.5 * (t + 3 * t * t - 2 * t * t * t);
        }
    };

    public abstract double apply(double t);
}
