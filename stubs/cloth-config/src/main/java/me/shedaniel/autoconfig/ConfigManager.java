// Stand-in for Cloth Config's ConfigManager (me.shedaniel.autoconfig.ConfigManager).
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigManager<T extends ConfigData> implements ConfigHolder<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger("AutoConfig");

    private final Class<T> configClass;
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigManager(Config definition, Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        this.configClass = configClass;
        this.serializer = factory.create(definition, configClass);
        if (load()) {
            save();
        }
    }

    @Override
    public T getConfig() {
        return config;
    }

    @Override
    public void save() {
        try {
            serializer.serialize(config);
        } catch (ConfigSerializer.SerializationException e) {
            LOGGER.error("Failed to save config '{}'", configClass, e);
        }
    }

    @Override
    public boolean load() {
        try {
            // No validatePostLoad step runs on the loaded object here, unlike Cloth Config's
            // manager.
            config = serializer.deserialize();
            return true;
        } catch (ConfigSerializer.SerializationException e) {
            LOGGER.error("Failed to load config '{}', using default!", configClass, e);
            config = serializer.createDefault();
            return false;
        }
    }
}
