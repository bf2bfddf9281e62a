// Stand-in for Minecraft 1.20.1 AbstractBlock with its Settings and AbstractBlockState.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    public class_4970(class_2251 settings) { field_23155 = settings; }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }
    public class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }
    public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }
    /**
     * Always 15, where Minecraft derives opacity from the block's shape.
     */
    public int method_9505(class_2680 state, class_1922 world, class_2338 pos) { return 15; }
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1081(0, 0, 0, 1, 1, 1); }
    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9530(state, world, pos, context); }

    public static class class_2251 {
        private ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Sounds, strength, nonOpaque and the predicate are ignored; only luminance is kept.
         */
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_22488() { return this; }
        public class_2251 method_26236(class_4973 predicate) { return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
    }

    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        public class_2248 method_26204() { return field_24739; }
        public int method_26213() { return field_24739.field_23155.luminance.applyAsInt((class_2680) this); }
        public class_3610 method_26227() { return field_24739.method_9545((class_2680) this); }
        public class_2680 method_26186(class_2470 rotation) { return field_24739.method_9598((class_2680) this, rotation); }
    }
}
