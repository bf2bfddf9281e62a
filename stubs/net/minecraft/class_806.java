// Stand-in for Minecraft 1.20.1 ModelOverrideList.
package net.minecraft;

import java.util.List;

public class class_806 {
    public static final class_806 field_4292 = new class_806(null, null, List.of());

    /**
     * Ignores all arguments; no overrides apply.
     */
    public class_806(class_7775 baker, class_793 parent, List<?> overrides) {}

    public class_1087 method_3495(class_1087 model, class_1799 stack, class_638 world, class_1309 entity, int seed) { return model; }
}
