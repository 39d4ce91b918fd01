package org.apache.commons.io.function;

import java.util.Objects;

/**
 * The default body of {@link IOTriFunction}.
 */
public final class Q_2 {
    private Q_2() {}

    public static <T, U, V, R, W> IOTriFunction<T, U, V, W> a(IOTriFunction<T, U, V, R> function,
            IOFunction<? super R, ? extends W> after) {
        Objects.requireNonNull(after, "after");
        return (t, u, v) -> after.apply(function.apply(t, u, v));
    }
}
