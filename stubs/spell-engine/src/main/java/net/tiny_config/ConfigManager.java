// Stand-in for tiny_config's ConfigManager (net.tiny_config.ConfigManager).
package net.tiny_config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps one config object and its JSON file, config/[directory/]name.json under the loader's
 * config folder. The object is created once; refresh() loads the file into it, so references to
 * it (and to its maps and lists) stay valid.
 */
public class ConfigManager<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger("tiny_config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public final String name;
    public final T value;
    private String directory;
    private boolean sanitize;

    public ConfigManager(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public Builder<T> builder() {
        return new Builder<>(this);
    }

    public Path path() {
        Path folder = FabricLoader.getInstance().getConfigDir();
        if (directory != null && !directory.isEmpty()) {
            folder = folder.resolve(directory);
        }
        return folder.resolve(name + ".json");
    }

    /**
     * Reads the file into value: fields the file names replace the current ones (maps and lists
     * keep their identity and get the file's content), fields it lacks keep their defaults. With
     * sanitize on, the file is then rewritten so it holds every field. A file that does not parse
     * is left alone and value keeps what it had.
     */
    @SuppressWarnings("unchecked")
    public void refresh() {
        Path path = path();
        if (Files.exists(path)) {
            T loaded;
            try (Reader reader = Files.newBufferedReader(path)) {
                loaded = (T) GSON.fromJson(reader, value.getClass());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (JsonParseException e) {
                LOGGER.error("Could not parse config {}: {}", path, e.getMessage());
                return;
            }
            if (loaded != null) {
                copyInto(loaded, value);
            }
        }
        if (sanitize) {
            save();
        }
    }

    public void save() {
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(value, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void copyInto(Object from, Object to) {
        for (Class<?> type = to.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object loaded = field.get(from);
                    Object current = field.get(to);
                    if (current instanceof Map map) {
                        map.clear();
                        if (loaded instanceof Map) {
                            map.putAll((Map) loaded);
                        }
                    } else if (current instanceof Collection collection) {
                        collection.clear();
                        if (loaded instanceof Collection) {
                            collection.addAll((Collection) loaded);
                        }
                    } else if (!Modifier.isFinal(modifiers)) {
                        field.set(to, loaded);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static class Builder<T> {
        private final ConfigManager<T> manager;

        Builder(ConfigManager<T> manager) {
            this.manager = manager;
        }

        public Builder<T> setDirectory(String directory) {
            manager.directory = directory;
            return this;
        }

        public Builder<T> sanitize(boolean sanitize) {
            manager.sanitize = sanitize;
            return this;
        }

        public ConfigManager<T> build() {
            return manager;
        }
    }
}
