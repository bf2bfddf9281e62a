// Stand-in for Minecraft 1.20.1 ParticleTypes.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11202 = new class_2400();

    private class_2398() {}
}
