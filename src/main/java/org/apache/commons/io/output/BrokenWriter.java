/*
 * A Writer whose write, flush and close all fail. Each call asks the supplier for a Throwable and
 * hands it to Erase.rethrow, and that result is thrown. The inherited write(int) and write(String)
 * methods of java.io.Writer route into write(char[], int, int), so every kind of write fails the
 * same way.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Supplier;

import org.apache.commons.io.function.Erase;
import org.apache.commons.io.w_2;

/**
 * A writer that fails every call with the exception its supplier gives.
 */
public class BrokenWriter extends Writer {
    /**
     * The supplier is called again on each failing call, so each call can throw a fresh Throwable.
     */
    private final Supplier<Throwable> exceptionSupplier;

    public BrokenWriter() {
        this(new w_2(8));
    }

    public BrokenWriter(Supplier<Throwable> exceptionSupplier) {
        this.exceptionSupplier = exceptionSupplier;
    }

    @Override
    public void write(char[] buffer, int offset, int length) throws IOException {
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

    /**
     * Builds a new IOException on every call, so BrokenWriter::d can serve as the Supplier.
     */
    public static IOException d() {
        return new IOException("Broken writer");
    }
}
