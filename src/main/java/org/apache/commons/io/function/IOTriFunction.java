package org.apache.commons.io.function;

import java.io.IOException;

/**
 * A function of three arguments that throws {@link IOException}; the default body stands in
 * {@link Q_2}.
 */
@FunctionalInterface
public interface IOTriFunction<T, U, V, R> {
    R apply(T t, U u, V v) throws IOException;

    default <W> IOTriFunction<T, U, V, W> andThen(IOFunction<? super R, ? extends W> after) {
        return Q_2.a(this, after);
    }
}
