package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * Like {@link Supplier} but throws {@link IOException}.
 */
@FunctionalInterface
public interface IOSupplier<T> {
    T get() throws IOException;

    /** A Supplier whose IOException comes out as UncheckedIOException. */
    default Supplier<T> asSupplier() {
        // Each get of the returned Supplier calls this supplier again, so nothing is cached.
        return () -> Uncheck.get(this);
    }

    /** Gets the value; an IOException comes out as UncheckedIOException. */
    default T getUnchecked() {
        return Uncheck.get(this);
    }
}
