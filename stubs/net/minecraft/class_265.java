// Stand-in for Minecraft 1.20.1 VoxelShape: one box.
package net.minecraft;

public class class_265 {
    private final double[] min, max;

    class_265(double[] min, double[] max) { this.min = min; this.max = max; }

    /**
     * Empty shapes give 0, while Minecraft gives positive infinity here and negative infinity from
     * method_1105.
     */
    public double method_1091(class_2350.class_2351 axis) { return min[axis.ordinal()]; }
    public double method_1105(class_2350.class_2351 axis) { return max[axis.ordinal()]; }
    public boolean method_1110() { return max[0] <= min[0] || max[1] <= min[1] || max[2] <= min[2]; }
}
