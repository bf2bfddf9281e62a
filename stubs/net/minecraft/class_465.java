// Stand-in for Minecraft 1.20.1 HandledScreen: centred panel, background, widgets, then foreground; closing closes the menu.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176, field_2779 = 166, field_2776, field_2800;
    protected final T field_2797;

    protected class_465(T handler, class_1661 inventory, class_2561 title) { super(title); field_2797 = handler; }

    @Override protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        // No slots or items are drawn here; Minecraft draws them in this translated pass.
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0);
        method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
    protected void method_2388(class_332 context, int mouseX, int mouseY) {}
    protected void method_2380(class_332 context, int x, int y) {}
    @Override public final void method_25393() { method_37432(); }
    protected void method_37432() {}
    @Override public boolean method_25421() { return false; }
    @Override public void method_25419() { field_22787.field_1724.method_7346(); super.method_25419(); }
}
