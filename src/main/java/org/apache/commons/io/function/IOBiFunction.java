package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.BiFunction;

/**
 * Like {@link BiFunction} but throws {@link IOException}; the default bodies stand in {@link j_2}.
 */
@FunctionalInterface
public interface IOBiFunction<T, U, R> {
    R apply(T t, U u) throws IOException;

    default <V> IOBiFunction<T, U, V> andThen(IOFunction<? super R, ? extends V> after) {
        return j_2.a(this, after);
    }

    default BiFunction<T, U, R> asBiFunction() {
        return j_2.b(this);
    }
}
