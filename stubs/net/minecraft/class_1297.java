// Stand-in for Minecraft 1.20.1 Entity.
package net.minecraft;

public abstract class class_1297 {
    protected class_1937 field_6002;
    private class_243 field_22467 = new class_243(0, 0, 0);
    public float field_6031;
    private boolean sneaking;

    public class_1937 method_37908() { return field_6002; }
    public void method_5814(double x, double y, double z) { field_22467 = new class_243(x, y, z); }
    public double method_5707(class_243 pos) { return field_22467.method_1025(pos); }
    public class_2350 method_5735() { return class_2350.method_10150(field_6031); }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    /**
     * Always true here, unlike Minecraft, where removed or dead entities are not alive.
     */
    public boolean method_5805() { return true; }
    public boolean method_7325() { return false; }
}
