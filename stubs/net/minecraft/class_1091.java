// Stand-in for Minecraft 1.20.1 ModelIdentifier.
package net.minecraft;

public class class_1091 extends class_2960 {
    private final String variant;

    public class_1091(String namespace, String path, String variant) { super(namespace, path); this.variant = variant; }

    public String method_4740() { return variant; }
    @Override public String toString() { return super.toString() + "#" + variant; }
}
