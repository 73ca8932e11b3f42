// Stand-in for Cloth Config's AutoConfig (me.shedaniel.autoconfig.AutoConfig).
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {}

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> serializerFactory) {
        ConfigHolder<T> holder = new ConfigManager<>(configClass.getAnnotation(Config.class), configClass, serializerFactory);
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        // A class that was never registered gives null in this stub, unlike Cloth Config, which
        // throws.
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }
}
