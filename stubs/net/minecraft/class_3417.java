// Stand-in for Minecraft 1.20.1 SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14737 = new class_3414();
    /**
     * Reads a settable flag, not the keyboard state that Minecraft queries.
     */
    public static final class_3414 field_17710 = new class_3414();

    private class_3417() {}
}
