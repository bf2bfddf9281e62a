// Stand-in for Minecraft 1.20.1 BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) { super(settings); this.block = block; }

    @Override public String method_7876() { return block.method_9539(); }

    /**
     * Skips Minecraft's collision check, placement sound and onPlaced call.
     */
    public class_1269 method_7712(class_1750 context) {
        var world = context.method_8045();
        var state = context.method_7716() ? block.method_9605(context) : null;
        if (state == null || !world.method_8652(context.method_8037(), state, 11)) return class_1269.field_5814;
        var player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
        return class_1269.method_29236(world.method_8608());
    }
}
