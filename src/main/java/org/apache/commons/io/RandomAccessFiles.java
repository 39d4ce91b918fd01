package org.apache.commons.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Reads from random access files.
 */
public final class RandomAccessFiles {
    private RandomAccessFiles() {}

    /** Up to length bytes from the position; fewer where the file ends first. */
    public static byte[] read(RandomAccessFile raf, long position, int length) throws IOException {
        raf.seek(position);
        // A negative length fails here with NegativeArraySizeException, before IOUtils.read checks
        // it.
        byte[] buffer = new byte[length];
        int count = IOUtils.read(new v_2(raf, 3), buffer, 0, length);
        // Past the end of the file the count is 0 and an empty array comes back. A full read
        // returns the buffer without copying.
        return count == length ? buffer : Arrays.copyOf(buffer, count);
    }
}
