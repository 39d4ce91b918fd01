package org.apache.commons.io.function;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Objects;
import java.util.function.BiFunction;

/**
 * The default bodies of {@link IOBiFunction}.
 */
public final class j_2 {
    private j_2() {}

    public static <T, U, R, V> IOBiFunction<T, U, V> a(IOBiFunction<T, U, R> function, IOFunction<? super R, ? extends V> after) {
        Objects.requireNonNull(after, "after");
        return (t, u) -> after.apply(function.apply(t, u));
    }

    /** A BiFunction whose IOException comes out as UncheckedIOException. */
    public static <T, U, R> BiFunction<T, U, R> b(IOBiFunction<T, U, R> function) {
        return (t, u) -> {
            try {
                return function.apply(t, u);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }
}
