// Stand-in for Minecraft 1.20.1 MinecraftClient: player, world, current screen, window size and renderers that draw nothing.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public int scaledWidth = 480, scaledHeight = 270;
    private final class_918 itemRenderer = new class_918();
    private final class_4599 buffers = new class_4599();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
    public class_918 method_1480() { return itemRenderer; }
    public class_4599 method_22940() { return buffers; }

    /**
     * Skips removed() on the old screen, and null just clears, while Minecraft may open another
     * screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, scaledWidth, scaledHeight);
    }
}
