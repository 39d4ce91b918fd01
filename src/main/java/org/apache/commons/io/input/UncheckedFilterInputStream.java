/*
 * A filter stream whose reads and close run through Uncheck.get, turning IOException into
 * UncheckedIOException. The Builder supplies only the wrapped stream.
 */
package org.apache.commons.io.input;

import java.io.FilterInputStream;
import java.io.InputStream;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.function.Uncheck;
import org.apache.commons.io.v_2;

/**
 * A FilterInputStream whose IOExceptions come out as UncheckedIOException.
 */
public class UncheckedFilterInputStream extends FilterInputStream {
    public static class Builder extends AbstractStreamBuilder<Builder> {
        private InputStream inputStream;

        public Builder setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
            return this;
        }

        public UncheckedFilterInputStream get() {
            return (UncheckedFilterInputStream) new v_2(this, 7).getUnchecked();
        }

        public static UncheckedFilterInputStream b(Builder builder) {
            return new UncheckedFilterInputStream(builder.inputStream);
        }
    }

    UncheckedFilterInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public int read() {
        // super::read names FilterInputStream's read, so the override does not call itself.
        return Uncheck.get(super::read);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // FilterInputStream's read(byte[]) calls this method, so it comes out unchecked as well.
        return Uncheck.get(() -> super.read(buffer, offset, length));
    }

    @Override
    public void close() {
        // Returning null only fits the supplier shape that Uncheck.get takes.
        Uncheck.get(() -> {
            super.close();
            return null;
        });
    }
}
