// Stand-in for DataFixerUpper's Products, for six record fields.
package com.mojang.datafixers;

import java.util.List;
import java.util.Map;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    final class P6<F, T1, T2, T3, T4, T5, T6> {
        private final App<F, T1> t1;
        private final App<F, T2> t2;
        private final App<F, T3> t3;
        private final App<F, T4> t4;
        private final App<F, T5> t5;
        private final App<F, T6> t6;

        public P6(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6) {
            this.t1 = t1; this.t2 = t2; this.t3 = t3; this.t4 = t4; this.t5 = t5; this.t6 = t6;
        }

        /**
         * The instance argument is ignored, unlike DataFixerUpper, which combines the six fields
         * through it; here each field is decoded from and encoded into a map.
         */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
            return (App<F, R>) new RecordCodecBuilder<Object, R>(
                    map -> function.apply(field(t1, map), field(t2, map), field(t3, map), field(t4, map), field(t5, map), field(t6, map)),
                    (value, map) -> List.of(t1, t2, t3, t4, t5, t6).forEach(field -> ((RecordCodecBuilder<Object, ?>) field).encoder.accept(value, map)));
        }

        @SuppressWarnings("unchecked")
        private static <T> T field(App<?, T> field, Map<String, Object> map) { return ((RecordCodecBuilder<?, T>) field).decoder.apply(map); }
    }
}
