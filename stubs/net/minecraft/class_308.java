// Stand-in for Minecraft 1.20.1 DiffuseLighting.
package net.minecraft;

public class class_308 {
    public static void method_24211() {}
}
