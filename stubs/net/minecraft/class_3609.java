// Stand-in for Minecraft 1.20.1 FlowableFluid.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    /**
     * Ignores falling, unlike Minecraft.
     */
    public class_3610 method_15729(boolean falling) { return new class_3610(this, true); }
    public int method_15789(class_4538 world) { return 5; }
}
