// Stand-in for DataFixerUpper's Codec: decodes plain values and maps, encodes back to them.
package com.mojang.serialization;

import com.mojang.serialization.codecs.PrimitiveCodec;

public interface Codec<A> {
    PrimitiveCodec<String> STRING = String.class::cast;
    PrimitiveCodec<Boolean> BOOL = Boolean.class::cast;
    PrimitiveCodec<Integer> INT = value -> ((Number) value).intValue();

    A decode(Object input);
    default Object encode(A value) { return value; }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(this, name, defaultValue); }
}
