// Stand-in for Minecraft's Language (net.minecraft.util.Language).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * en_us translations read with Gson from every assets/&lt;namespace&gt;/lang/en_us.json on the
 * classpath (the context class loader's and this class's), loaded once per namespace.
 */
public final class class_2477 {
    private static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
    private static volatile boolean scanned;

    private class_2477() {}

    /** The translation of the key, or null. */
    public static String get(String key) {
        String value = TRANSLATIONS.get(key);
        if (value != null) return value;
        // The namespace is usually one of the key's dot-separated parts (item.<ns>.<path>).
        for (String part : key.split("\\.")) {
            if (!part.isEmpty() && class_2960.isNamespaceValid(part)) loadNamespace(part);
        }
        value = TRANSLATIONS.get(key);
        if (value != null) return value;
        scanAll();
        return TRANSLATIONS.get(key);
    }

    public static boolean hasTranslation(String key) { return get(key) != null; }

    /** Forgets what was loaded, so files added later are read on the next lookup. */
    public static synchronized void reload() {
        TRANSLATIONS.clear();
        LOADED.clear();
        scanned = false;
    }

    private static Set<ClassLoader> loaders() {
        Set<ClassLoader> set = new HashSet<>();
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null) set.add(context);
        set.add(class_2477.class.getClassLoader());
        return set;
    }

    private static void loadNamespace(String namespace) {
        if (!LOADED.add(namespace)) return;
        String resource = "assets/" + namespace + "/lang/en_us.json";
        Set<String> seen = new HashSet<>();
        for (ClassLoader loader : loaders()) {
            try {
                Enumeration<URL> urls = loader.getResources(resource);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if (seen.add(url.toString())) {
                        try (InputStream in = url.openStream()) {
                            read(in);
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + resource, e);
            }
        }
    }

    /** Finds every namespace under assets/ on the classpath and loads its en_us file. */
    private static synchronized void scanAll() {
        if (scanned) return;
        scanned = true;
        Set<String> namespaces = new HashSet<>();
        for (ClassLoader loader : loaders()) {
            try {
                Enumeration<URL> urls = loader.getResources("assets");
                while (urls.hasMoreElements()) collectNamespaces(urls.nextElement(), namespaces);
            } catch (IOException ignored) {
                // a broken classpath entry holds no translations
            }
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) collectFromPath(Path.of(entry), namespaces);
        }
        namespaces.forEach(class_2477::loadNamespace);
    }

    private static void collectNamespaces(URL url, Set<String> namespaces) throws IOException {
        if ("file".equals(url.getProtocol())) {
            try {
                Path dir = Path.of(url.toURI());
                try (Stream<Path> children = Files.list(dir)) {
                    children.filter(Files::isDirectory).forEach(p -> namespaces.add(p.getFileName().toString()));
                }
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        } else if ("jar".equals(url.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                collectFromJar(jar, namespaces);
            }
        }
    }

    private static void collectFromPath(Path path, Set<String> namespaces) {
        try {
            if (Files.isDirectory(path)) {
                Path assets = path.resolve("assets");
                if (Files.isDirectory(assets)) {
                    try (Stream<Path> children = Files.list(assets)) {
                        children.filter(Files::isDirectory).forEach(p -> namespaces.add(p.getFileName().toString()));
                    }
                }
            } else if (Files.isRegularFile(path) && path.toString().endsWith(".jar")) {
                try (JarFile jar = new JarFile(path.toFile())) {
                    collectFromJar(jar, namespaces);
                }
            }
        } catch (IOException ignored) {
            // an unreadable classpath entry holds no translations
        }
    }

    private static void collectFromJar(JarFile jar, Set<String> namespaces) {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            if (name.startsWith("assets/") && name.endsWith("/lang/en_us.json")) {
                String[] parts = name.split("/");
                if (parts.length == 4) namespaces.add(parts[1]);
            }
        }
    }

    private static void read(InputStream in) {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonPrimitive()) TRANSLATIONS.put(e.getKey(), e.getValue().getAsString());
        }
    }
}
