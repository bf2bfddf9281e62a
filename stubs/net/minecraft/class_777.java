// Stand-in for Minecraft 1.20.1 BakedQuad.
package net.minecraft;

public class class_777 {
    protected final int[] field_4175;
    protected final int field_4174;
    protected final class_2350 field_4178;
    protected final class_1058 field_4176;
    private final boolean shade;

    public class_777(int[] vertexData, int colorIndex, class_2350 face, class_1058 sprite, boolean shade) {
        field_4175 = vertexData; field_4174 = colorIndex; field_4178 = face; field_4176 = sprite; this.shade = shade;
    }

    public int[] method_3357() { return field_4175; }
    public boolean method_3360() { return field_4174 != -1; }
    public class_2350 method_3358() { return field_4178; }
    public class_1058 method_35788() { return field_4176; }
    public boolean method_24874() { return shade; }
}
