package org.apache.commons.io.input;

import java.io.BufferedReader;
import java.io.Reader;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.function.O_2;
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
        return O_2.b(super::read);
    }

    @Override
    public int read(char[] buffer, int offset, int length) {
        return O_2.b(() -> super.read(buffer, offset, length));
    }

    @Override
    public String readLine() {
        return O_2.b(super::readLine);
    }

    @Override
    public void close() {
        O_2.b(() -> {
            super.close();
            return null;
        });
    }
}
