// Stand-in for Minecraft 1.20.1 PressableWidget.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    public abstract void method_25306();
    @Override public void method_25348(double x, double y) { method_25306(); }
    /**
     * Draws nothing, unlike Minecraft.
     */
    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {}
}
