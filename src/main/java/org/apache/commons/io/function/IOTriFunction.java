package org.apache.commons.io.function;

import java.io.IOException;
import java.util.Objects;

/**
 * A function of three arguments that throws {@link IOException}.
 */
@FunctionalInterface
public interface IOTriFunction<T, U, V, R> {
    R apply(T t, U u, V v) throws IOException;

    default <W> IOTriFunction<T, U, V, W> andThen(IOFunction<? super R, ? extends W> after) {
        Objects.requireNonNull(after, "after");
        // after gets this function's result. An IOException from either passes out unchanged.
        return (t, u, v) -> after.apply(apply(t, u, v));
    }
}
