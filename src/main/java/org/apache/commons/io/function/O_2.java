package org.apache.commons.io.function;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

/**
 * The default bodies of {@link IOSupplier}.
 */
public final class O_2 {
    private O_2() {}

    /** A Supplier whose IOException comes out as UncheckedIOException. */
    public static <T> Supplier<T> a(IOSupplier<T> supplier) {
        return () -> b(supplier);
    }

    /** Gets the value; an IOException comes out as UncheckedIOException. */
    public static <T> T b(IOSupplier<T> supplier) {
        try {
            return supplier.get();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
