/*
 * A filter reader whose reads and close run through Uncheck.get, turning IOException into
 * UncheckedIOException. The Builder supplies only the wrapped reader.
 */
package org.apache.commons.io.input;

import java.io.FilterReader;
import java.io.Reader;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.function.Uncheck;
import org.apache.commons.io.v_2;

/**
 * A FilterReader whose IOExceptions come out as UncheckedIOException.
 */
public class UncheckedFilterReader extends FilterReader {
    public static class Builder extends AbstractStreamBuilder<Builder> {
        private Reader reader;

        public Builder setReader(Reader reader) {
            this.reader = reader;
            return this;
        }

        public UncheckedFilterReader get() {
            return (UncheckedFilterReader) new v_2(this, 8).getUnchecked();
        }

        public static UncheckedFilterReader b(Builder builder) {
            return new UncheckedFilterReader(builder.reader);
        }
    }

    UncheckedFilterReader(Reader reader) {
        super(reader);
    }

    @Override
    public int read() {
        // super::read names FilterReader's read, so the override does not call itself.
        return Uncheck.get(super::read);
    }

    @Override
    public int read(char[] buffer, int offset, int length) {
        // Reader's read(char[]) goes through this method, so it comes out unchecked too.
        return Uncheck.get(() -> super.read(buffer, offset, length));
    }

    @Override
    public void close() {
        Uncheck.get(() -> {
            super.close();
            return null;
        });
    }
}
