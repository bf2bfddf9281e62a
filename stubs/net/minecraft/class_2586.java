// Stand-in for Minecraft 1.20.1 BlockEntity.
package net.minecraft;

public abstract class class_2586 {
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { field_11867 = pos.method_10062(); cachedState = state; }

    protected void method_11007(class_2487 nbt) {}
    public void method_11014(class_2487 nbt) {}
    public final class_2487 method_38244() { var nbt = new class_2487(); method_11007(nbt); return nbt; }
    public class_2487 method_16887() { return new class_2487(); }
    public class_2596<?> method_38235() { return null; }
    /**
     * Does nothing here, while Minecraft marks the chunk dirty and updates comparators when a
     * world is set.
     */
    public void method_5431() {}
    public class_2680 method_11010() { return cachedState; }
    public void method_31664(class_2680 state) { cachedState = state; }
    public void method_31662(class_1937 world) { field_11863 = world; }
    public class_2338 method_11016() { return field_11867; }
}
