/*
 * An input stream for failure paths: read, available and close each throw whatever the supplier
 * returns at that call, checked or not. With no argument it uses w_2(4) as the supplier.
 */
package org.apache.commons.io.input;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;

import org.apache.commons.io.function.Erase;
import org.apache.commons.io.w_2;

/**
 * An input stream that fails every call with the exception its supplier gives.
 */
public class BrokenInputStream extends InputStream {
    private final Supplier<Throwable> exceptionSupplier;

    public BrokenInputStream() {
        this(new w_2(4));
    }

    public BrokenInputStream(Supplier<Throwable> exceptionSupplier) {
        this.exceptionSupplier = exceptionSupplier;
    }

    @Override
    public int read() throws IOException {
        // Erase.rethrow throws before it returns, and the outer throw only tells the compiler the
        // method cannot end normally. Inherited array reads also reach this method, though an
        // array read of length 0 returns 0 first.
        throw Erase.rethrow(exceptionSupplier.get());
    }

    @Override
    public int available() throws IOException {
        throw Erase.rethrow(exceptionSupplier.get());
    }

    @Override
    public void close() throws IOException {
        throw Erase.rethrow(exceptionSupplier.get());
    }

    public static IOException d() {
        return new IOException("Broken input stream");
    }
}
