// Stand-in for Minecraft 1.20.1 Item.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {}

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }

    /**
     * Unlike Minecraft, slashes in the path are not turned into dots.
     */
    public String method_7876() {
        var id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    @Override public class_1792 method_8389() { return this; }
    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }

    public static class class_1793 {}
}
