package org.apache.commons.io.function;

import java.io.IOException;
import java.util.Objects;
import java.util.function.BiFunction;

/**
 * Like {@link BiFunction} but throws {@link IOException}.
 */
@FunctionalInterface
public interface IOBiFunction<T, U, R> {
    R apply(T t, U u) throws IOException;

    /**
     * This function runs first and after gets its result. An IOException from either passes out
     * unchanged, and a null after fails when composing.
     */
    default <V> IOBiFunction<T, U, V> andThen(IOFunction<? super R, ? extends V> after) {
        Objects.requireNonNull(after, "after");
        return (t, u) -> after.apply(apply(t, u));
    }

    /** A BiFunction whose IOException comes out as UncheckedIOException. */
    default BiFunction<T, U, R> asBiFunction() {
        return (t, u) -> Uncheck.get(() -> apply(t, u));
    }
}
