/*
 * Turns a reader into a byte stream by reading all of it into memory on the first read, then
 * serving bytes from a CharSequenceInputStream over that text. encoded() builds that stream once
 * and caches it, so the reader is consumed at most once, and both read methods go through it.
 */
package org.apache.commons.io.input;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.CharsetEncoder;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.t_2;

/**
 * The bytes of a reader's characters in a charset; the reader is read to its end at the first read.
 */
public class ReaderInputStream extends InputStream {
    private final Reader reader;
    private final CharsetEncoder encoder;
    private final int bufferSize;
    private InputStream encoded;

    public static class Builder extends AbstractStreamBuilder<Builder> {
        private Reader reader;

        public Builder setReader(Reader reader) {
            this.reader = reader;
            return this;
        }

        public ReaderInputStream get() {
            return new ReaderInputStream(reader, (CharsetEncoder) new t_2(this, 2).get(), getBufferSize());
        }

        public static CharsetEncoder b(Builder builder) {
            return builder.getCharset().newEncoder();
        }
    }

    ReaderInputStream(Reader reader, CharsetEncoder encoder, int bufferSize) {
        this.reader = reader;
        this.encoder = encoder;
        this.bufferSize = bufferSize;
    }

    private InputStream encoded() throws IOException {
        if (encoded == null) {
            StringBuilder text = new StringBuilder();
            // bufferSize also sizes this char array, so it must be above zero for the loop to
            // advance.
            char[] buffer = new char[bufferSize];
            for (int count; (count = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, count);
            }
            encoded = new CharSequenceInputStream(text, bufferSize, encoder);
        }
        return encoded;
    }

    @Override
    public int read() throws IOException {
        return encoded().read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return encoded().read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        // Only the reader is closed; the cached stream holds no resource of its own, and bytes
        // cached before close stay readable.
        reader.close();
    }
}
