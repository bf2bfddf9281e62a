// Stand-in for Minecraft 1.20.1 Bootstrap: fills the vanilla registries.
package net.minecraft;

public final class class_2966 {
    public static void method_12851() {
        class_2246.field_10124.hashCode();
        class_1802.field_8162.hashCode();
    }

    private class_2966() {}
}
