package org.apache.commons.io.charset;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.function.Supplier;

import org.apache.commons.io.w_2;

/**
 * Charset encoder helpers.
 */
public final class CharsetEncoders {
    private CharsetEncoders() {}

    /** The encoder, or the default charset's where it is null. */
    public static CharsetEncoder toCharsetEncoder(CharsetEncoder charsetEncoder) {
        return toCharsetEncoder(charsetEncoder, new w_2(3));
    }

    /** The encoder, or the supplied one where it is null. */
    public static CharsetEncoder toCharsetEncoder(CharsetEncoder charsetEncoder, Supplier<CharsetEncoder> defaultSupplier) {
        // The supplier is called only when the encoder is null.
        return charsetEncoder != null ? charsetEncoder : defaultSupplier.get();
    }

    public static CharsetEncoder a() {
        // A new encoder on each call, since one CharsetEncoder must not be shared between
        // concurrent encodings.
        return Charset.defaultCharset().newEncoder();
    }
}
