package org.apache.commons.io.build;

import java.nio.charset.Charset;
import java.util.function.IntUnaryOperator;

/**
 * The settings shared by the stream builders: a buffer size, checked against a maximum, and a
 * charset.
 */
public abstract class AbstractStreamBuilder<B extends AbstractStreamBuilder<B>> {
    private int bufferSize = 8192;
    /**
     * With the default maximum, any int size passes the check.
     */
    private int bufferSizeMax = Integer.MAX_VALUE;
    private Charset charset = Charset.defaultCharset();
    private final IntUnaryOperator bufferSizeChecker = new b_2(this);

    public int getBufferSize() {
        return bufferSize;
    }

    public Charset getCharset() {
        return charset;
    }

    /** Sets the buffer size; one above the maximum is an IllegalArgumentException. */
    public B setBufferSize(int bufferSize) {
        // Checked only against the current maximum, so set the maximum before the size. Lowering
        // the maximum later does not recheck a size already set.
        this.bufferSize = bufferSizeChecker.applyAsInt(bufferSize);
        return (B) this;
    }

    public B setBufferSizeMax(int bufferSizeMax) {
        this.bufferSizeMax = bufferSizeMax;
        return (B) this;
    }

    public B setCharset(Charset charset) {
        // Null resets to the default charset instead of being stored.
        this.charset = charset == null ? Charset.defaultCharset() : charset;
        return (B) this;
    }

    public static int a(AbstractStreamBuilder builder, int size) {
        // A size equal to the maximum is allowed.
        if (size > builder.bufferSizeMax) {
            throw new IllegalArgumentException(String.format("Request %,d exceeds maximum %,d", size, builder.bufferSizeMax));
        }
        return size;
    }
}
