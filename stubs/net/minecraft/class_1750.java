// Stand-in for Minecraft 1.20.1 ItemPlacementContext: places next to the clicked block, on its clicked side.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) { super(player.method_37908(), player, stack, hit); }

    @Override public class_2338 method_8037() { return super.method_8037().method_10093(method_8038()); }

    public boolean method_7716() {
        var block = method_8045().method_8320(method_8037()).method_26204();
        return block == class_2246.field_10124 || block == class_2246.field_10382;
    }
}
