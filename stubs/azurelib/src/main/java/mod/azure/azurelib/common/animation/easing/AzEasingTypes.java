// Stand-in for AzureLib's easing types (mod.azure.azurelib.common.animation.easing.AzEasingTypes).
package mod.azure.azurelib.common.animation.easing;

public enum AzEasingTypes {
    LINEAR {
        @Override
        public double apply(double t) {
            return t;
        }
    },
    CATMULLROM {
        @Override
        public double apply(double t) {
            return 0.5 * (t + 3 * t * t - 2 * t * t * t);
        }
    };

    public abstract double apply(double t);
}
