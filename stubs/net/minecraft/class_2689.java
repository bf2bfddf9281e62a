// Stand-in for Minecraft 1.20.1 StateManager: every combination of the property values, one instance each.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final List<S> states = new ArrayList<>();

    class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> maps = List.of(Map.of());
        // Combines properties in the order they were added, while Minecraft orders them by name,
        // which can change which state comes first and so which is the default.
        for (var property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (var map : maps) for (Comparable<?> value : property.method_11898()) {
                var entries = new HashMap<>(map);
                entries.put(property, value);
                next.add(entries);
            }
            maps = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
        for (var map : maps) {
            S state = factory.apply(owner, map);
            state.table = table;
            table.put(map, state);
            states.add(state);
        }
    }

    public S method_11664() { return states.get(0); }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) { return new class_2689<>(owner, properties, factory); }
    }
}
