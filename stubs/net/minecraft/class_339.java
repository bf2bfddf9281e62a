// Stand-in for Minecraft 1.20.1 ClickableWidget.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    protected int field_22758, field_22759;
    private int field_22760, field_22761;
    private class_2561 field_22754;
    private class_7919 field_41095;
    private boolean focused;
    protected boolean field_22762;
    public boolean field_22763 = true, field_22764 = true;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x; field_22761 = y; field_22758 = width; field_22759 = height; field_22754 = message;
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        field_22762 = mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
        // No tooltip is applied here, while Minecraft applies the tooltip after drawing.
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override public boolean method_25402(double x, double y, int button) {
        if (!field_22763 || !field_22764 || button != 0 || !method_25361(x, y)) return false;
        // Passes null because this stub's sound method plays nothing, while Minecraft passes the
        // client's sound manager.
        method_25354(null);
        method_25348(x, y);
        return true;
    }

    protected boolean method_25361(double x, double y) { return method_25405(x, y); }
    @Override public boolean method_25405(double x, double y) {
        return field_22763 && field_22764 && x >= field_22760 && y >= field_22761 && x < field_22760 + field_22758 && y < field_22761 + field_22759;
    }
    public void method_25348(double x, double y) {}
    /**
     * Plays nothing, while Minecraft plays the button click sound on the given manager.
     */
    public void method_25354(class_1144 soundManager) {}
    public class_2561 method_25369() { return field_22754; }
    public void method_25355(class_2561 message) { field_22754 = message; }
    public class_7919 method_51254() { return field_41095; }
    public void method_47400(class_7919 tooltip) { field_41095 = tooltip; }
    public boolean method_25367() { return field_22762 || focused; }
    @Override public void method_25365(boolean focused) { this.focused = focused; }
    @Override public boolean method_25370() { return focused; }
    @Override public int method_46426() { return field_22760; }
    @Override public int method_46427() { return field_22761; }
    @Override public void method_46421(int x) { field_22760 = x; }
    @Override public void method_46419(int y) { field_22761 = y; }
}
