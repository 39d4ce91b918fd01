/*
 * Collects bytes in an array that starts at 1024 bytes and is replaced by a larger copy whenever a
 * write would overflow it; toByteArray copies out only the filled part.
 */
package org.apache.commons.io.output;

import java.io.OutputStream;
import java.util.Arrays;

/**
 * A byte array output stream without locks, for one thread.
 */
public class UnsynchronizedByteArrayOutputStream extends OutputStream {
    private byte[] buffer = new byte[1024];
    private int count;

    @Override
    public void write(int b) {
        ensure(count + 1);
        buffer[count++] = (byte) b;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        ensure(count + length);
        System.arraycopy(bytes, offset, buffer, count, length);
        count += length;
    }

    private void ensure(int size) {
        if (size > buffer.length) {
            // Grows to at least double the current size: at 1024, needing 1100 gives 2048, while
            // needing 5000 gives exactly 5000.
            buffer = Arrays.copyOf(buffer, Math.max(size, buffer.length * 2));
        }
    }

    public byte[] toByteArray() {
        // Returns a copy, so later writes don't change an array already handed out.
        return Arrays.copyOf(buffer, count);
    }
}
