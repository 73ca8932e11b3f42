// Stand-in for Cloth Config's PartitioningSerializer (me.shedaniel.autoconfig.serializer.PartitioningSerializer).
package me.shedaniel.autoconfig.serializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Splits a {@link GlobalData} config into one file per module: every field whose type is a
 * {@link ConfigData} annotated with {@link Config} is kept by the inner serializer under
 * {@code <global name>/<module name>}.
 */
public final class PartitioningSerializer<T extends PartitioningSerializer.GlobalData, M extends ConfigData> implements ConfigSerializer<T> {
    private final Class<T> configClass;
    private final Map<Field, ConfigSerializer<M>> serializers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private PartitioningSerializer(Config definition, Class<T> configClass, ConfigSerializer.Factory<M> factory) {
        this.configClass = configClass;
        for (Field field : configClass.getDeclaredFields()) {
            if (!isModule(field)) {
                continue;
            }
            field.setAccessible(true);
            String name = definition.name() + "/" + field.getType().getAnnotation(Config.class).name();
            serializers.put(field, factory.create(named(name), (Class<M>) field.getType()));
        }
    }

    public static <T extends GlobalData, M extends ConfigData> ConfigSerializer.Factory<T> wrap(ConfigSerializer.Factory<M> inner) {
        return (definition, configClass) -> new PartitioningSerializer<>(definition, configClass, inner);
    }

    private static boolean isModule(Field field) {
        return !Modifier.isStatic(field.getModifiers())
                && ConfigData.class.isAssignableFrom(field.getType())
                && field.getType().isAnnotationPresent(Config.class);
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
        T config = construct();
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
        T config = construct();
        for (Map.Entry<Field, ConfigSerializer<M>> entry : serializers.entrySet()) {
            try {
                entry.getKey().set(config, entry.getValue().createDefault());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return config;
    }

    private T construct() {
        try {
            var constructor = configClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Cannot construct " + configClass, e);
        }
    }

    /** Base of a config whose modules each live in their own file. */
    public abstract static class GlobalData implements ConfigData {
        protected GlobalData() {}
    }
}
