// Stand-in for tiny_config's ConfigManager (net.tiny_config.ConfigManager).
package net.tiny_config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public final String name;
    // Not final: refresh() replaces it with the object read from the file.
    public T value;
    private String directory;
    private boolean sanitize;

    public ConfigManager(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public Builder<T> builder() {
        return new Builder<>(this);
    }

    private Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(directory).resolve(name + ".json");
    }

    @SuppressWarnings("unchecked")
    public void refresh() {
        Path path = path();
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                value = (T) GSON.fromJson(reader, value.getClass());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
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
