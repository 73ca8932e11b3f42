// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec).
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.function.Supplier;

/** Turns a JSON element (such as a configured feature's "config") into a value. */
@FunctionalInterface
public interface Codec<A> {
    A parse(JsonElement json);

    /** A codec that decodes any input to the supplied value, as Codec.unit does. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return json -> value.get();
    }
}
