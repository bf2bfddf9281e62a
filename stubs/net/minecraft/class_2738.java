// Stand-in for Minecraft 1.20.1 WallMountLocation.
package net.minecraft;

public enum class_2738 implements class_3542 {
    field_12475, field_12471, field_12473;

    @Override public String method_15434() { return new String[] {"floor", "wall", "ceiling"}[ordinal()]; }
}
