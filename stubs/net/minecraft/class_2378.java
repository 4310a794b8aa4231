package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's registry: values stored under their ids, each id once. */
public class class_2378<T> {

    private final Map<class_2960, class_6880<T>> entries = new LinkedHashMap<>();

    public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        class_6880<T> entry = new class_6880<>(id, value);
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return entry;
    }

    /** The entry under id, or null. */
    public class_6880<T> get(class_2960 id) {
        return entries.get(id);
    }
}
