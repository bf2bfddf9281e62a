// Stand-in for Minecraft 1.20.1 ItemStack: item, count and tag.
package net.minecraft;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

    public static class_1799 method_7915(class_2487 nbt) {
        host.Mixins.inject(class_1799.class, "method_7915", "HEAD", new CallbackInfoReturnable<class_1799>("method_7915", true), nbt);
        var stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10571("Count"));
        if (nbt.method_10545("tag")) stack.nbt = nbt.method_10562("tag").method_10553();
        return stack;
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { count -= amount; }
    public class_2487 method_7969() { return nbt; }
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }
    public class_2561 method_7964() { return method_7909().method_7864(this); }

    /**
     * An empty stack still gets a new copy here, while Minecraft's returns the shared empty stack.
     */
    public class_1799 method_7972() {
        var copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10553();
        return copy;
    }

    /**
     * Prints the tag after the item, which Minecraft's version leaves out.
     */
    @Override public String toString() { return count + " " + method_7909() + (nbt == null ? "" : " " + nbt); }
}
