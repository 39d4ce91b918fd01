/*
 * Passes reads through to the wrapped stream. The single-byte read borrows a one-byte array held
 * per thread by a ThreadLocal instead of allocating one on each call.
 */
package org.apache.commons.io.input;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.w_2;
import org.apache.commons.io.x_2;

/**
 * Reads its stream through; a one-byte read goes through this thread's one-byte buffer.
 */
public class ReadAheadInputStream extends FilterInputStream {
    private static final ThreadLocal<byte[]> BYTE_ARRAY_1 = new x_2(new w_2(6), 2);

    public ReadAheadInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public int read() throws IOException {
        byte[] one = BYTE_ARRAY_1.get();
        // Masking maps the byte to 0..255, so only the end of stream returns -1.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
    }

    public static byte[] d() {
        return new byte[1];
    }
}
