// Stand-in for Minecraft 1.20.1 TextFieldWidget: text, max length, placeholder and listener; Backspace deletes.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String field_2092 = "";
    private int field_2108 = 32;
    private Consumer<String> listener;
    private class_2561 placeholder;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 text) { super(x, y, width, height, text); }

    public void method_1880(int maxLength) { field_2108 = maxLength; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }
    public boolean method_20315() { return field_22764 && method_25370() && field_22763; }

    public void method_1852(String text) {
        field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text;
        if (listener != null) listener.accept(field_2092);
    }

    @Override public boolean method_25404(int key, int scanCode, int modifiers) {
        // Handles only Backspace, removing the last character; Minecraft also handles cursor keys
        // and deletes at the cursor.
        if (!method_20315() || key != 259 || field_2092.isEmpty()) return false;
        method_1852(field_2092.substring(0, field_2092.length() - 1));
        return true;
    }

    @Override public boolean method_25400(char chr, int modifiers) {
        if (!method_20315()) return false;
        // Appends any character, unfiltered, at the end.
        if (field_2092.length() < field_2108) method_1852(field_2092 + chr);
        return true;
    }

    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {}
}
