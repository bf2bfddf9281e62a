// Stand-in for Minecraft 1.20.1 Property.
package net.minecraft;

import java.util.Collection;

/**
 * Equality is identity here, not Minecraft's comparison by name and values.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Collection<T> values;

    protected class_2769(String name, Collection<T> values) { this.name = name; this.values = values; }

    public String method_11899() { return name; }
    public Collection<T> method_11898() { return values; }
}
