/*
 * Encodes a character sequence to bytes lazily, as they are read. bytes is a small buffer kept in
 * read mode between calls; when a read finds it drained, fill encodes more of chars into it, and a
 * fill that adds nothing marks the end. Once all characters are encoded, the encoder is flushed so
 * any bytes it still holds come out.
 */
package org.apache.commons.io.input;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.t_2;
import org.apache.commons.io.v_2;

/**
 * The bytes of a character sequence in a charset, encoded as they are read; characters that the
 * charset cannot encode become its replacement.
 */
public class CharSequenceInputStream extends InputStream {
    private final CharsetEncoder encoder;
    private final CharBuffer chars;
    private final ByteBuffer bytes;

    public static class Builder extends AbstractStreamBuilder<Builder> {
        private CharSequence charSequence = "";

        public Builder setCharSequence(CharSequence charSequence) {
            this.charSequence = charSequence;
            return this;
        }

        public CharSequenceInputStream get() {
            return (CharSequenceInputStream) new v_2(this, 4).getUnchecked();
        }

        public static CharSequenceInputStream b(Builder builder) {
            return new CharSequenceInputStream(builder.charSequence, builder.getBufferSize(),
                    (CharsetEncoder) new t_2(builder, 1).get());
        }

        public static CharsetEncoder c(Builder builder) {
            return builder.getCharset().newEncoder();
        }
    }

    CharSequenceInputStream(CharSequence charSequence, int bufferSize, CharsetEncoder encoder) {
        // With REPLACE, bad or unencodable characters become the encoder's replacement bytes
        // instead of an error result.
        this.encoder = encoder.onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        this.chars = CharBuffer.wrap(charSequence);
        // The buffer must fit the worst-case encoding of one character, or encode could not
        // progress. For example, bufferSize 1 with maxBytesPerChar 3.0 still gives 3 bytes.
        this.bytes = ByteBuffer.allocate(Math.max(bufferSize, (int) Math.ceil(encoder.maxBytesPerChar())));
        // The new buffer is flipped so that it reads as empty, which makes the first read call
        // fill.
        this.bytes.flip();
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masking gives 0..255, so the byte 0xFF returns 255 rather than -1, the end marker.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        while (total < length) {
            if (!bytes.hasRemaining()) {
                fill();
                if (!bytes.hasRemaining()) {
                    break;
                }
            }
            int count = Math.min(length - total, bytes.remaining());
            bytes.get(buffer, offset + total, count);
            total += count;
        }
        // A request for zero bytes returns 0, never -1, even at the end.
        return total == 0 && length > 0 ? -1 : total;
    }

    private void fill() throws IOException {
        // compact keeps any unread bytes at the front and puts the buffer in write mode for
        // encode; the closing flip returns it to read mode.
        bytes.compact();
        if (chars.hasRemaining()) {
            CoderResult result = encoder.encode(chars, bytes, true);
            if (result.isError()) {
                result.throwException();
            }
        }
        if (!chars.hasRemaining()) {
            encoder.flush(bytes);
        }
        bytes.flip();
    }
}
