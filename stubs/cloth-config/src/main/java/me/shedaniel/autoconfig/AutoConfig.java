// Stand-in for Cloth Config's AutoConfig (me.shedaniel.autoconfig.AutoConfig).
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<? extends ConfigData>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {}

    /** Reads the config named by the class's @Config through the serializer, writing its file first when missing. */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> serializerFactory) {
        Config definition = configClass.getAnnotation(Config.class);
        if (definition == null) {
            throw new IllegalArgumentException(configClass + " is not annotated with @Config");
        }
        if (HOLDERS.containsKey(configClass)) {
            throw new IllegalStateException("Config '" + configClass + "' already registered");
        }
        ConfigHolder<T> holder = new ConfigManager<>(definition, configClass, serializerFactory);
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) {
            throw new RuntimeException("Config '" + configClass + "' has not been registered");
        }
        return holder;
    }
}
