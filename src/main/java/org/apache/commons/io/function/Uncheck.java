package org.apache.commons.io.function;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Calls IO code so that its IOException comes out as UncheckedIOException; the as* adapters of
 * the IO function interfaces go through it.
 */
public final class Uncheck {
    private Uncheck() {}

    /** Gets the value; an IOException comes out as UncheckedIOException. */
    public static <T> T get(IOSupplier<T> supplier) {
        try {
            return supplier.get();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
