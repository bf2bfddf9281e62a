// Stand-in for Minecraft 1.20.1 VoxelShapes.
package net.minecraft;

public final class class_259 {
    public static class_265 method_1073() { return new class_265(new double[3], new double[3]); }
    /**
     * No bounds check, while Minecraft throws when a minimum exceeds its maximum.
     */
    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(new double[] {minX, minY, minZ}, new double[] {maxX, maxY, maxZ});
    }

    private class_259() {}
}
