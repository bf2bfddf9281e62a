// Stand-in for Minecraft 1.20.1 Registries: the registries the mod writes to and reads from.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_2370<>("minecraft:air");
    public static final class_7922<class_1792> field_41178 = new class_2370<>("minecraft:air");
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(null);
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>(null);
    public static final class_2378<class_1761> field_44687 = new class_2370<>(null);

    private class_7923() {}
}
