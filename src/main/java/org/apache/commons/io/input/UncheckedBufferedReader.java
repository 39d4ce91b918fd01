/*
 * Wraps a reader in a BufferedReader whose read, readLine and close run through Uncheck.get, so an
 * IOException leaves as UncheckedIOException and callers need no throws clause. The Builder keeps
 * the reader and takes its buffer size from AbstractStreamBuilder.
 */
package org.apache.commons.io.input;

import java.io.BufferedReader;
import java.io.Reader;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.function.Uncheck;
import org.apache.commons.io.v_2;

/**
 * A BufferedReader whose IOExceptions come out as UncheckedIOException.
 */
public class UncheckedBufferedReader extends BufferedReader {
    public static class Builder extends AbstractStreamBuilder<Builder> {
        private Reader reader;

        public Builder setReader(Reader reader) {
            this.reader = reader;
            return this;
        }

        public UncheckedBufferedReader get() {
            return (UncheckedBufferedReader) new v_2(this, 6).getUnchecked();
        }

        public static UncheckedBufferedReader b(Builder builder) {
            return new UncheckedBufferedReader(builder.reader, builder.getBufferSize());
        }
    }

    UncheckedBufferedReader(Reader reader, int bufferSize) {
        super(reader, bufferSize);
    }

    @Override
    public int read() {
        // super::read binds to BufferedReader's read, not to this override, so the call does not
        // recurse.
        return Uncheck.get(super::read);
    }

    @Override
    public int read(char[] buffer, int offset, int length) {
        return Uncheck.get(() -> super.read(buffer, offset, length));
    }

    @Override
    public String readLine() {
        return Uncheck.get(super::readLine);
    }

    @Override
    public void close() {
        // The lambda returns null only because Uncheck.get takes a supplier; close has no result.
        Uncheck.get(() -> {
            super.close();
            return null;
        });
    }
}
