// Stand-in for DataFixerUpper's RecordCodecBuilder over plain maps.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public final Function<Map<String, Object>, F> decoder;
    public final BiConsumer<O, Map<String, Object>> encoder;

    public RecordCodecBuilder(Function<Map<String, Object>, F> decoder, BiConsumer<O, Map<String, Object>> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    @SuppressWarnings("unchecked")
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        var record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        return new Codec<>() {
            // Any input that is not a map throws ClassCastException here; DataFixerUpper instead
            // returns an error result.
            @Override public O decode(Object input) { return record.decoder.apply((Map<String, Object>) input); }
            @Override public Object encode(O value) {
                Map<String, Object> map = new LinkedHashMap<>();
                record.encoder.accept(value, map);
                return map;
            }
        };
    }

    public static final class Mu<O> {}

    public static final class Instance<O> implements Applicative<Mu<O>, Instance<O>> {
        public <T1, T2, T3, T4, T5, T6> Products.P6<Mu<O>, T1, T2, T3, T4, T5, T6> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3,
                App<Mu<O>, T4> t4, App<Mu<O>, T5> t5, App<Mu<O>, T6> t6) {
            return new Products.P6<>(t1, t2, t3, t4, t5, t6);
        }
    }
}
