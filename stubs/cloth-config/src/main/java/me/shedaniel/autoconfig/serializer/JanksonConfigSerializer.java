// Stand-in for Cloth Config's JanksonConfigSerializer (me.shedaniel.autoconfig.serializer.JanksonConfigSerializer).
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.fabricmc.loader.api.FabricLoader;

/** Keeps a config as JSON5 in {@code <config folder>/<name>.json5}, through Jankson. */
public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Config definition;
    private final Class<T> configClass;
    private final Jankson jankson;

    public JanksonConfigSerializer(Config definition, Class<T> configClass, Jankson jankson) {
        this.definition = definition;
        this.configClass = configClass;
        this.jankson = jankson;
    }

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this(definition, configClass, Jankson.builder().build());
    }

    private Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json5");
    }

    @Override
    public void serialize(T config) throws SerializationException {
        Path path = getConfigPath();
        try {
            Files.createDirectories(path.getParent());
            JsonElement json = jankson.toJson(config);
            addComments(config, json);
            Files.writeString(path, json.toJson(true, true), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public T deserialize() throws SerializationException {
        Path path = getConfigPath();
        if (!Files.exists(path)) {
            return createDefault();
        }
        try {
            return jankson.fromJson(jankson.load(path.toFile()), configClass);
        } catch (IOException | SyntaxError | RuntimeException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public T createDefault() {
        try {
            var constructor = configClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Cannot construct " + configClass, e);
        }
    }

    /**
     * Jankson only knows its own comment annotation, so the text of each field's shadowed
     * {@link Comment} is set on the entry here, also inside nested objects.
     */
    private static void addComments(Object value, JsonElement json) {
        if (!(json instanceof JsonObject object) || value == null) {
            return;
        }
        for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())
                        || !object.containsKey(field.getName())) {
                    continue;
                }
                Comment comment = field.getAnnotation(Comment.class);
                if (comment != null) {
                    object.setComment(field.getName(), comment.value());
                }
                if (!field.getType().isPrimitive() && !field.getType().getName().startsWith("java.")) {
                    try {
                        field.setAccessible(true);
                        addComments(field.get(value), object.get(field.getName()));
                    } catch (IllegalAccessException | RuntimeException e) {
                        // An unreadable field keeps its entry without nested comments.
                    }
                }
            }
        }
    }
}
