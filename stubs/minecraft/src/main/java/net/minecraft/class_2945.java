// Stand-in for Minecraft's DataTracker (net.minecraft.entity.data.DataTracker): the entity's tracked values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class class_2945 {
    private static final Map<Class<?>, Integer> CLASS_TO_LAST_ID = new HashMap<>();

    private final class_1297 trackedEntity;
    private final Map<Integer, Entry<?>> entries;
    private boolean dirty;

    private class_2945(class_1297 trackedEntity, Map<Integer, Entry<?>> entries) {
        this.trackedEntity = trackedEntity;
        this.entries = entries;
    }

    /**
     * Gives the next id for the class: ids continue after those of the nearest superclass that
     * registered data, so each entity class hierarchy has distinct ids.
     */
    public static synchronized <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        int id;
        if (CLASS_TO_LAST_ID.containsKey(entityClass)) {
            id = CLASS_TO_LAST_ID.get(entityClass) + 1;
        } else {
            id = 0;
            Class<?> c = entityClass;
            while (c != null && c != class_1297.class) {
                c = c.getSuperclass();
                if (CLASS_TO_LAST_ID.containsKey(c)) {
                    id = CLASS_TO_LAST_ID.get(c) + 1;
                    break;
                }
            }
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        CLASS_TO_LAST_ID.put(entityClass, id);
        return handler.method_12717(id);
    }

    private <T> Entry<T> getEntry(class_2940<T> key) {
        @SuppressWarnings("unchecked")
        Entry<T> entry = (Entry<T>) entries.get(key.method_12713());
        if (entry == null) {
            throw new IllegalArgumentException("Data value " + key.method_12713() + " is not registered for " + trackedEntity);
        }
        return entry;
    }

    public <T> T method_12789(class_2940<T> key) {
        return getEntry(key).value;
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        Entry<T> entry = getEntry(key);
        // A changed value does not call back into the entity here, unlike Minecraft's DataTracker,
        // which notifies it through onTrackedDataSet.
        if (!java.util.Objects.equals(value, entry.value)) {
            entry.value = key.method_12712().method_12714(value);
            entry.dirty = true;
            this.dirty = true;
        }
    }

    private static final class Entry<T> {
        final class_2940<T> data;
        T value;
        boolean dirty;

        Entry(class_2940<T> data, T value) {
            this.data = data;
            this.value = value;
        }
    }

    public static class class_9222 {
        private final class_1297 entity;
        private final Map<Integer, Entry<?>> entries = new TreeMap<>();

        public class_9222(class_1297 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            int id = data.method_12713();
            if (entries.containsKey(id)) {
                throw new IllegalArgumentException("Duplicate id value for " + id + "!");
            }
            entries.put(id, new Entry<>(data, data.method_12712().method_12714(value)));
            return this;
        }

        public class_2945 build() {
            return new class_2945(entity, entries);
        }
    }
}
