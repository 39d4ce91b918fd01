/*
 * A reader for failure paths: reads and close throw whatever the supplier returns at that call,
 * checked or not. With no argument the supplier is w_2(5).
 */
package org.apache.commons.io.input;

import java.io.IOException;
import java.io.Reader;
import java.util.function.Supplier;

import org.apache.commons.io.function.Erase;
import org.apache.commons.io.w_2;

/**
 * A reader that fails every call with the exception its supplier gives.
 */
public class BrokenReader extends Reader {
    private final Supplier<Throwable> exceptionSupplier;

    public BrokenReader() {
        this(new w_2(5));
    }

    public BrokenReader(Supplier<Throwable> exceptionSupplier) {
        this.exceptionSupplier = exceptionSupplier;
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        // Reader's other read methods route through this one, so each of them fails the same way.
        throw Erase.rethrow(exceptionSupplier.get());
    }

    @Override
    public void close() throws IOException {
        throw Erase.rethrow(exceptionSupplier.get());
    }

    public static IOException c() {
        return new IOException("Broken reader");
    }
}
