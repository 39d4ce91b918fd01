package org.apache.commons.io.input;

import java.io.FilterInputStream;
import java.io.InputStream;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.function.O_2;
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
        return O_2.b(super::read);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return O_2.b(() -> super.read(buffer, offset, length));
    }

    @Override
    public void close() {
        O_2.b(() -> {
            super.close();
            return null;
        });
    }
}
