// Stand-in for Minecraft 1.20.1 SimpleRegistry, folded with SimpleDefaultedRegistry: a null default id makes it plain.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final class_2960 defaultId;

    public class_2370(String defaultId) { this.defaultId = defaultId == null ? null : new class_2960(defaultId); }

    <V extends T> V add(class_2960 id, V entry) {
        // Adds at any time, with no freezing as in Minecraft, and a repeated id replaces its entry
        // in byId.
        byId.put(id, entry);
        ids.put(entry, id);
        return entry;
    }

    @Override public T method_10223(class_2960 id) {
        T entry = byId.get(id);
        return entry != null || defaultId == null ? entry : byId.get(defaultId);
    }

    @Override public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    @Override public class_2960 method_10221(T entry) { return ids.getOrDefault(entry, defaultId); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
