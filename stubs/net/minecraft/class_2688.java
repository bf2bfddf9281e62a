// Stand-in for Minecraft 1.20.1 State: a property map; with() answers the canonical state of the owner's table.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> entries;
    Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) { field_24739 = owner; this.entries = entries; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        var value = entries.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property.method_11899() + " as it does not exist in " + field_24739);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        var key = new HashMap<>(entries);
        if (key.put(property, value) == null || !table.containsKey(key)) throw new IllegalArgumentException("Cannot set property " + property.method_11899() + " to " + value);
        return table.get(key);
    }

    /**
     * Lists only values in map order, without property names, unlike Minecraft's name=value list.
     */
    @Override public String toString() { return field_24739 + "" + entries.values(); }
}
