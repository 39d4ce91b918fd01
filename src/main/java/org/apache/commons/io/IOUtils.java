package org.apache.commons.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/**
 * Stream utilities.
 */
public class IOUtils {
    public static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * One buffer per thread, reused on every call, so a caller must be done with it before the
     * same thread asks again.
     */
    private static final ThreadLocal<byte[]> SCRATCH_BYTE_BUFFER = new x_2(new w_2(1), 0);

    private IOUtils() {}

    public static byte[] byteArray() {
        return new byte[DEFAULT_BUFFER_SIZE];
    }

    public static char[] d() {
        return new char[DEFAULT_BUFFER_SIZE];
    }

    /** This thread's scratch buffer, zeroed, for data that is written and never read back. */
    public static byte[] getScratchByteArrayWriteOnly() {
        byte[] buffer = SCRATCH_BYTE_BUFFER.get();
        // Zeroed on each call so no bytes from an earlier use show through.
        Arrays.fill(buffer, (byte) 0);
        return buffer;
    }

    /** Closes the closeable unless it is null. */
    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }

    /** Closes the closeable unless it is null, ignoring an IOException. */
    public static void closeQuietly(Closeable closeable) {
        try {
            // Only IOException is swallowed. A RuntimeException from close still propagates.
            close(closeable);
        } catch (IOException ignored) {
            // quietly
        }
    }

    /** Reads the whole stream; more than Integer.MAX_VALUE bytes is an IllegalArgumentException. */
    public static byte[] toByteArray(InputStream input) throws IOException {
        // Both streams are closed on every exit, including the IllegalArgumentException past the
        // threshold.
        try (UnsynchronizedByteArrayOutputStream bytes = new UnsynchronizedByteArrayOutputStream();
                ThresholdingOutputStream output = new ThresholdingOutputStream(Integer.MAX_VALUE,
                        new ResourceConsumer(3), new v_2(bytes, 1))) {
            input.transferTo(output);
            return bytes.toByteArray();
        }
    }

    /** The stream that toByteArray writes to. */
    public static UnsynchronizedByteArrayOutputStream b(UnsynchronizedByteArrayOutputStream bytes, ThresholdingOutputStream output) {
        return bytes;
    }

    /** What toByteArray does past its threshold. */
    public static void c(ThresholdingOutputStream output) {
        throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
    }

    /** Reads until length bytes are read or the input ends; the count read. */
    public static int read(InputStream input, byte[] buffer, int offset, int length) throws IOException {
        return read(new v_2(input, 0), buffer, offset, length);
    }

    static int read(IOTriFunction<byte[], Integer, Integer, Integer> input, byte[] buffer, int offset, int length)
            throws IOException {
        // Checked before any read. A length of 0 returns 0 without calling the input.
        if (length < 0) {
            throw new IllegalArgumentException("Length must not be negative: " + length);
        }
        int remaining = length;
        while (remaining > 0) {
            // Writes at the next free slot. With offset 4, length 10 and 6 bytes read so far, the
            // remaining 4 bytes start at index 10.
            int count = input.apply(buffer, offset + length - remaining, remaining);
            // End of input ends the loop early, so the count falls below length only when the
            // input ran out.
            if (count == -1) {
                break;
            }
            remaining -= count;
        }
        return length - remaining;
    }
}
