// Stand-in for DataFixerUpper's MapCodec: one optional named field with its default.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;
    private final A defaultValue;

    MapCodec(Codec<A> codec, String name, A defaultValue) { this.codec = codec; this.name = name; this.defaultValue = defaultValue; }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // This stub writes the field even when the value equals its default, while
        // DataFixerUpper's optionalFieldOf leaves such a value out when encoding.
        return new RecordCodecBuilder<>(map -> map.containsKey(name) ? codec.decode(map.get(name)) : defaultValue,
                (value, map) -> map.put(name, codec.encode(getter.apply(value))));
    }
}
