// Stand-in for Mojang's DataFixerUpper Codec, not the real one: encodes to plain Java values.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object encoded);

    /**
     * A non-number gives a ClassCastException here. DataFixerUpper's Codec reports a failed decode
     * in a DataResult instead.
     */
    Codec<Float> FLOAT = of(value -> value, encoded -> ((Number) encoded).floatValue());
    Codec<Double> DOUBLE = of(value -> value, encoded -> ((Number) encoded).doubleValue());

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object encoded) { return decoder.apply(encoded); }
        };
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            List<Object> out = new ArrayList<>();
            list.forEach(value -> out.add(encode(value)));
            return out;
        }, encoded -> {
            List<A> out = new ArrayList<>();
            ((List<?>) encoded).forEach(value -> out.add(decode(value)));
            return out;
        });
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return of(value -> encode(from.apply(value)), encoded -> to.apply(decode(encoded)));
    }
}
