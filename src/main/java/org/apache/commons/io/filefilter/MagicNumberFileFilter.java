/*
 * Opens a candidate file read-only, reads as many bytes as the magic number from the byte offset,
 * and accepts it only when they equal the magic number.
 */
package org.apache.commons.io.filefilter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.apache.commons.io.RandomAccessFiles;
import org.apache.commons.io.function.Erase;
import org.apache.commons.io.v_2;

/**
 * Accepts a file whose bytes at the offset are the magic number.
 */
public class MagicNumberFileFilter implements IOFileFilter {
    private final byte[] magicNumbers;
    private final long byteOffset;

    public MagicNumberFileFilter(byte[] magicNumbers, long byteOffset) {
        if (magicNumbers.length == 0 || byteOffset < 0) {
            throw new IllegalArgumentException("The magic number must contain at least one byte, at an offset of 0 or more");
        }
        // Cloned so the caller's later changes to the array cannot alter the filter.
        this.magicNumbers = magicNumbers.clone();
        this.byteOffset = byteOffset;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile() || !file.canRead()) {
            return false;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            return (Boolean) new v_2(this, 2).apply(raf);
        } catch (IOException e) {
            // A read failure counts as rejection.
            return false;
        }
    }

    /** Whether the file's bytes at the offset are the magic number; an IOException passes unchanged. */
    public static boolean a(MagicNumberFileFilter filter, RandomAccessFile raf) {
        try {
            // A file that ends early yields a shorter array and fails the match: a 4-byte magic
            // number at offset 10 in a 12-byte file reads only 2 bytes.
            return Arrays.equals(filter.magicNumbers, RandomAccessFiles.read(raf, filter.byteOffset, filter.magicNumbers.length));
        } catch (IOException e) {
            throw Erase.rethrow(e);
        }
    }
}
