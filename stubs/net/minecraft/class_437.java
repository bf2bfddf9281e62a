// Stand-in for Minecraft 1.20.1 Screen, folded with its parent element: children, focus, input and rendering.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    public static boolean shiftDown;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) { field_22785 = title; }

    /**
     * Reads a settable flag instead of the keyboard state Minecraft queries.
     */
    public static boolean method_25442() { return shiftDown; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {}
    public List<class_364> method_25396() { return children; }

    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        focused = element;
        if (element != null) element.method_25365(true);
    }

    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        drawables.add(widget);
        children.add(widget);
        return widget;
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (var drawable : List.copyOf(drawables)) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Draws nothing, unlike Minecraft's background.
     */
    public void method_25420(class_332 context) {}
    public void method_25393() {}
    public boolean method_25421() { return true; }
    public void method_25419() { field_22787.method_1507(null); }

    @Override public boolean method_25402(double x, double y, int button) {
        for (var child : List.copyOf(children)) if (child.method_25402(x, y, button)) {
            method_25395(child);
            if (button == 0) dragging = true;
            return true;
        }
        return false;
    }

    @Override public boolean method_25406(double x, double y, int button) {
        dragging = false;
        for (var child : List.copyOf(children)) if (child.method_25405(x, y)) return child.method_25406(x, y, button);
        return false;
    }

    @Override public boolean method_25403(double x, double y, int button, double dx, double dy) {
        return focused != null && dragging && button == 0 && focused.method_25403(x, y, button, dx, dy);
    }

    @Override public boolean method_25401(double x, double y, double amount) {
        for (var child : List.copyOf(children)) if (child.method_25405(x, y)) return child.method_25401(x, y, amount);
        return false;
    }

    @Override public boolean method_25404(int key, int scanCode, int modifiers) {
        // Escape closes even when method_25421 returns false; Minecraft checks it first.
        if (key == 256) { method_25419(); return true; }
        return focused != null && focused.method_25404(key, scanCode, modifiers);
    }

    @Override public boolean method_25400(char chr, int modifiers) { return focused != null && focused.method_25400(chr, modifiers); }
}
