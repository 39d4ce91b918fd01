/*
 * An output stream for failure paths: write, flush and close each throw whatever the supplier
 * returns at that call, checked or not. With no argument the supplier is w_2(7).
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.OutputStream;
import java.util.function.Supplier;

import org.apache.commons.io.function.Erase;
import org.apache.commons.io.w_2;

/**
 * An output stream that fails every call with the exception its supplier gives.
 */
public class BrokenOutputStream extends OutputStream {
    private final Supplier<Throwable> exceptionSupplier;

    public BrokenOutputStream() {
        this(new w_2(7));
    }

    public BrokenOutputStream(Supplier<Throwable> exceptionSupplier) {
        this.exceptionSupplier = exceptionSupplier;
    }

    @Override
    public void write(int b) throws IOException {
        // OutputStream's array writes call this once per byte, so they fail at the first byte. A
        // zero-length array write never calls it and returns normally.
        throw Erase.rethrow(exceptionSupplier.get());
    }

    @Override
    public void flush() throws IOException {
        throw Erase.rethrow(exceptionSupplier.get());
    }

    @Override
    public void close() throws IOException {
        throw Erase.rethrow(exceptionSupplier.get());
    }

    public static IOException d() {
        return new IOException("Broken output stream");
    }
}
