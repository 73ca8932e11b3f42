// Stand-in for Cloth Config's PartitioningSerializer (me.shedaniel.autoconfig.serializer.PartitioningSerializer).
package me.shedaniel.autoconfig.serializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public final class PartitioningSerializer<T extends PartitioningSerializer.GlobalData, M extends ConfigData> implements ConfigSerializer<T> {
    private final Class<T> configClass;
    private final Map<Field, ConfigSerializer<M>> serializers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private PartitioningSerializer(Config definition, Class<T> configClass, ConfigSerializer.Factory<M> factory) {
        this.configClass = configClass;
        for (Field field : configClass.getFields()) {
            Config module = field.getType().getAnnotation(Config.class);
            if (module != null && ConfigData.class.isAssignableFrom(field.getType())) {
                serializers.put(field, factory.create(named(definition.name() + "/" + module.name()), (Class<M>) field.getType()));
            }
        }
    }

    public static <T extends GlobalData, M extends ConfigData> ConfigSerializer.Factory<T> wrap(ConfigSerializer.Factory<M> inner) {
        return (definition, configClass) -> new PartitioningSerializer<>(definition, configClass, inner);
    }

    private static Config named(String name) {
        return new Config() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Config.class;
            }
        };
    }

    static <C> C construct(Class<C> type) {
        try {
            // The constructor is not made accessible first, so a private no-argument constructor
            // fails here with a RuntimeException. Cloth Config sets it accessible before calling
            // it.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(T config) throws SerializationException {
        for (Map.Entry<Field, ConfigSerializer<M>> entry : serializers.entrySet()) {
            try {
                entry.getValue().serialize((M) entry.getKey().get(config));
            } catch (IllegalAccessException e) {
                throw new SerializationException(e);
            }
        }
    }

    @Override
    public T deserialize() throws SerializationException {
        T config = construct(configClass);
        for (Map.Entry<Field, ConfigSerializer<M>> entry : serializers.entrySet()) {
            try {
                entry.getKey().set(config, entry.getValue().deserialize());
            } catch (IllegalAccessException e) {
                throw new SerializationException(e);
            }
        }
        return config;
    }

    @Override
    public T createDefault() {
        T config = construct(configClass);
        for (Map.Entry<Field, ConfigSerializer<M>> entry : serializers.entrySet()) {
            try {
                entry.getKey().set(config, entry.getValue().createDefault());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return config;
    }

    public abstract static class GlobalData implements ConfigData {
    }
}
