// Stand-in for Minecraft 1.20.1 PlayerInventory: 36 main slots, 4 armour slots and the off hand in one array.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public int field_7545;
    private final class_1799[] stacks = new class_1799[41];

    public class_1661(class_1657 player) { field_7546 = player; Arrays.fill(stacks, class_1799.field_8037); }

    @Override public int method_5439() { return stacks.length; }
    @Override public class_1799 method_5438(int slot) { return stacks[slot]; }
    @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
    @Override public void method_5431() {}
    public class_1799 method_7391() { return stacks[field_7545]; }
}
