// Stand-in for Minecraft 1.20.1 ModelIdentifier.
package net.minecraft;

public class class_1091 extends class_2960 {
    private final String variant;

    public class_1091(String namespace, String path, String variant) { super(namespace, path); this.variant = variant; }

    @Override public boolean equals(Object o) { return o instanceof class_1091 id && super.equals(o) && id.variant.equals(variant); }
    @Override public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }
    @Override public String toString() { return super.toString() + "#" + variant; }
}
