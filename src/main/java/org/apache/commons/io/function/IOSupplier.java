package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Like {@link Supplier} but throws {@link IOException}; the default bodies stand in {@link O_2}.
 */
@FunctionalInterface
public interface IOSupplier<T> {
    T get() throws IOException;

    default Supplier<T> asSupplier() {
        return O_2.a(this);
    }

    default T getUnchecked() {
        return O_2.b(this);
    }
}
